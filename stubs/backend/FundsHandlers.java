// Stand-in for the app's backend: wallet, statements, deposits, withdrawals, payout details, transfers.
package backend;

import static backend.Backend.*;

import java.nio.charset.StandardCharsets;
import java.util.*;

final class FundsHandlers {
    private FundsHandlers() { }

    static void register(Backend b) {
        b.route("wallet", FundsHandlers::wallet);
        b.route("ledger", FundsHandlers::wallet);
        b.route("passbook", FundsHandlers::passbook);
        b.route("transactions", FundsHandlers::transactions);
        b.route("deposit_init", r -> depositStart(r, false));
        b.route("deposit_verify", FundsHandlers::depositVerify);
        b.route("deposit_gateway", r -> depositStart(r, true));
        b.prefix("pay", FundsHandlers::payPage);
        b.route("manual_deposit", FundsHandlers::manualOptions);
        b.route("manual_request", FundsHandlers::manualRequest);
        b.route("deposit_history", FundsHandlers::depositHistory);
        b.route("withdraw_info", FundsHandlers::withdrawInfo);
        b.route("withdraw", FundsHandlers::withdraw);
        b.route("bank_details", FundsHandlers::bankDetails);
        b.route("update_bank_details", FundsHandlers::updateBank);
        b.route("bank_history", FundsHandlers::bankHistory);
        b.route("withdraw_requests", FundsHandlers::withdrawRequests);
        b.route("transfer_coins", FundsHandlers::transfer);
        b.route("img_download.php", FundsHandlers::imgDownload);
    }

    /** One statement row; wallet, ledger, transactions and passbook all answer these fields. */
    static Map<String, Object> row(Backend b, Txn t) {
        Bid bd = null;
        for (Bid x : b.bids) if (x.id == t.bidId) bd = x;
        String amount = String.valueOf(t.amount);
        Map<String, Object> m = obj("date", t.date.format(STAMP), "amount", amount, "remark", t.remark, "type", t.credit ? "credit" : "debit",
                "kind", t.kind, "credit", t.credit ? amount : "0", "debit", t.credit ? "0" : amount, "balance", String.valueOf(t.after),
                "before", String.valueOf(t.before), "after", String.valueOf(t.after), "expandable", bd != null);
        m.putAll(obj("ex_type", bd == null ? t.kind : bd.session, "game", bd == null ? "" : bd.game, "market", bd == null ? "" : bd.market,
                "played", bd == null ? "" : bd.placed.format(STAMP), "win", bd == null ? "" : String.valueOf(bd.win),
                "bid", bd == null ? "" : String.valueOf(bd.amount), "status", bd == null ? "" : bd.status, "number", bd == null ? "" : bd.number));
        return m;
    }

    static Object wallet(Req r) {
        User u = r.b.byMobile(r.param("mobile"));
        List<Object> l = new ArrayList<>();
        for (Txn t : r.b.txnsOf(u.mobile)) l.add(row(r.b, t));
        return ok("wallet", String.valueOf(u.wallet), "data", l);
    }
    static Object passbook(Req r) { return GameHandlers.page(r, r.b.txnsOf(r.user().mobile), t -> row(r.b, t)); }

    static Object transactions(Req r) {
        User u = r.user();
        String type = r.param("type");
        List<Object> l = new ArrayList<>();
        for (Txn t : r.b.txnsOf(u.mobile)) if (type.isEmpty() || type.equals("all") || t.kind.equals(type)) l.add(row(r.b, t));
        return ok("data", l);
    }
    static long depositAmount(Backend b, String s) {
        long a = amount(s, "amount"), min = b.setting("min_deposit", 1), max = b.setting("max_deposit", Long.MAX_VALUE);
        if (a < min) throw fail("Minimum deposit is " + min);
        if (a > max) throw fail("Maximum deposit is " + max);
        return a;
    }
    static Deposit newDeposit(Backend b, User u, long amount, String mode, String status) {
        Deposit d = new Deposit();
        d.id = b.nextId++; d.mobile = u.mobile; d.amount = amount; d.mode = mode; d.status = status; d.date = b.now();
        b.deposits.add(d);
        return d;
    }

    /** deposit_init (an app payment checked later by deposit_verify) or deposit_gateway (a payment page here). */
    static Object depositStart(Req r, boolean page) {
        User u = r.user();
        Deposit d = newDeposit(r.b, u, depositAmount(r.b, r.param("amount")), page ? "Gateway" : "UPI", "Initiated");
        d.gateway = r.param(page ? "gateway" : "method");
        // the app makes the order key itself (deposit_money's hash_key); else one is made here
        d.hashKey = r.param("hash_key").isEmpty() ? "ORD" + d.id : r.param("hash_key");
        if (page) return ok("payment_url", r.b.url() + "pay/" + d.hashKey, "order_id", d.hashKey);
        d.hash = r.b.token();
        return ok("hash", d.hash, "hash_key", d.hashKey, "order_id", d.hashKey, "amount", String.valueOf(d.amount));
    }

    static Object depositVerify(Req r) {
        User u = r.user();
        Deposit d = null;
        for (Deposit x : r.b.deposits)
            if (x.mobile.equals(u.mobile) && !x.hash.isEmpty() && x.hash.equals(r.param("hash"))
                    && (r.param("hash_key").isEmpty() || x.hashKey.equals(r.param("hash_key")))) d = x;
        if (d == null || !d.status.equals("Initiated"))
            throw new Refuse(200, obj("success", false, "title", "Payment not found", "msg", "No pending payment matches this order"));
        if (r.param("ref_no").isEmpty())
            throw new Refuse(200, obj("success", false, "title", "Payment failed", "msg", "No payment reference received"));
        d.transactionId = r.param("ref_no");
        settleDeposit(r.b, d.id, true);
        return ok("wallet", String.valueOf(u.wallet), "msg", "Coins added to wallet", "message", "Coins added to wallet");
    }

    static Object payPage(Req r) {
        String[] p = r.param("_rest").split("/");
        Deposit d = null;
        for (Deposit x : r.b.deposits) if (x.hashKey.equals(p[0]) && x.mode.equals("Gateway")) d = x;
        if (d == null) return Raw.html("<html><body>Unknown order</body></html>");
        if (p.length == 1)
            return Raw.html("<html><body><h3>Pay \u20b9" + d.amount + "</h3><a id=\"pay\" href=\"" + p[0] + "/success\">Pay</a> "
                    + "<a id=\"cancel\" href=\"" + p[0] + "/fail\">Cancel</a></body></html>");
        boolean paid = p[1].equals("success");
        if (d.status.equals("Initiated")) {
            d.transactionId = d.hashKey;
            if (paid) settleDeposit(r.b, d.id, true); else d.status = "Rejected";
        }
        Raw raw = new Raw(302, "text/html; charset=utf-8", new byte[0]);
        raw.headers.put("Location", paid && d.status.equals("Completed") ? "https://success.com/" : "https://failed.com/");
        return raw;
    }

    static void settleDeposit(Backend b, int id, boolean approve) {
        for (Deposit d : b.deposits) {
            if (d.id != id || d.status.equals("Completed") || d.status.equals("Rejected")) continue;
            d.status = approve ? "Completed" : "Rejected";
            if (approve) b.move(b.users.get(d.mobile), d.amount, true, "deposit", "Deposit " + d.mode
                    + (d.transactionId.isEmpty() ? "" : " " + d.transactionId));
        }
    }

    static Object manualOptions(Req r) {
        r.user();
        return ok("data", rows(r.b.manual, "upi_id", "bank_details", "qr_code"));
    }

    static Object manualRequest(Req r) {
        Backend b = r.b;
        User u = r.user();
        long amount = depositAmount(b, r.param("amount"));
        if (r.param("transaction_id").isEmpty()) throw fail("Enter transaction id");
        Deposit d = newDeposit(b, u, amount, r.param("deposit_mode").isEmpty() ? "Manual Deposit" : r.param("deposit_mode"), "Pending");
        d.transactionId = r.param("transaction_id");
        d.note = r.param("note");
        if (!r.param("image").isEmpty()) b.files.put(d.image = "uploads/deposit_" + d.id + ".jpg", decode(r.param("image"), "image/jpeg"));
        return ok("msg", "Deposit request submitted", "message", "Deposit request submitted", "id", String.valueOf(d.id));
    }

    static Object depositHistory(Req r) {
        User u = r.b.byMobile(r.param("mobile"));
        List<Object> l = new ArrayList<>();
        for (Deposit d : r.b.deposits)
            if (d.mobile.equals(u.mobile) && !d.status.equals("Initiated"))
                l.add(0, obj("amount", String.valueOf(d.amount), "transaction_id", d.transactionId, "note", d.note,
                        "date", d.date.format(STAMP), "status", d.status, "image", d.image, "mode", d.mode));
        return ok("data", l);
    }

    static String bank(User u, String k) { return u.bank.getOrDefault(k, ""); }

    static Object withdrawInfo(Req r) {
        User u = r.user();
        boolean has = !bank(u, "acno").isEmpty();
        return ok("content", r.b.contents.getOrDefault("withdraw_rules", ""), "wallet", String.valueOf(u.wallet),
                "bank_details_available", has, "bank_details", obj("acno", bank(u, "acno"), "name", bank(u, "name"),
                        "ifsc", bank(u, "ifsc"), "bank", bank(u, "bank")));
    }

    static Object withdraw(Req r) {
        Backend b = r.b;
        User u = r.user();
        String content = b.contents.getOrDefault(r.param("getContent").isEmpty() ? "withdraw_rules" : r.param("getContent"), "");
        String error = null;
        long amount = 0;
        try { amount = amount(r.param("amount"), "amount"); } catch (Refuse e) { error = "Enter a valid amount"; }
        long min = b.setting("min_withdraw", 1);
        boolean details = false;
        for (String k : new String[]{"acno", "upi", "gpay", "phonepe", "paytm"}) details |= !bank(u, k).isEmpty();
        if (error == null && !details) error = "Update your withdraw details first";
        if (error == null && amount < min) error = "Minimum withdraw is " + min;
        if (error == null && amount > u.wallet) error = "Insufficient balance";
        if (error != null) throw new Refuse(200, obj("success", false, "msg", error, "error", error, "content", content));
        Withdrawal w = new Withdrawal();
        w.id = b.nextId++; w.mobile = u.mobile; w.amount = amount; w.date = b.now();
        w.ac = bank(u, "acno").isEmpty() ? bank(u, "upi") : bank(u, "acno");
        w.bank = bank(u, "bank"); w.holder = bank(u, "name"); w.ifsc = bank(u, "ifsc");
        b.withdrawals.add(w);
        b.move(u, amount, false, "withdraw", "Withdraw request " + w.id);
        return ok("msg", "Withdraw request submitted", "message", "Withdraw request submitted", "wallet", String.valueOf(u.wallet),
                "content", content, "id", String.valueOf(w.id));
    }

    static void settleWithdrawal(Backend b, int id, boolean approve) {
        for (Withdrawal w : b.withdrawals) {
            if (w.id != id || !w.status.equals("Pending")) continue;
            w.status = approve ? "Successful" : "Rejected";
            if (!approve) b.move(b.users.get(w.mobile), w.amount, true, "withdraw", "Withdraw " + w.id + " refunded");
        }
    }
    static Object bankDetails(Req r) {
        User u = r.user();
        Map<String, Object> d = obj();
        for (String k : BANK_KEYS) d.put(k, bank(u, k));
        return ok("data", d);
    }

    static Object updateBank(Req r) {
        User u = r.user();
        Map<String, String> d = new LinkedHashMap<>();
        boolean any = false;
        for (String k : BANK_KEYS) { d.put(k, r.param(k)); any |= !r.param(k).isEmpty(); }
        if (!any) throw fail("Enter bank or UPI details");
        if (!d.get("acno").isEmpty() && d.get("name").isEmpty()) throw fail("Enter account holder name");
        if (!d.get("acno").isEmpty() && d.get("ifsc").isEmpty()) throw fail("Enter IFSC code");
        u.bank = d;
        Map<String, String> h = new LinkedHashMap<>(d);
        h.put("date", r.b.now().format(STAMP));
        h.put("status", "1");
        u.bankHistory.add(0, h);
        return ok("message", "Withdraw details updated", "msg", "Withdraw details updated");
    }

    static Object bankHistory(Req r) { return ok("data", new ArrayList<Object>(r.b.byMobile(r.param("mobile")).bankHistory)); }

    static Object withdrawRequests(Req r) {
        User u = r.user();
        List<Object> l = new ArrayList<>();
        for (Withdrawal w : r.b.withdrawals)
            if (w.mobile.equals(u.mobile))
                l.add(0, obj("id", String.valueOf(w.id), "amount", String.valueOf(w.amount), "ac", w.ac, "date", w.date.format(STAMP),
                        "status", w.status, "bank", w.bank, "holder", w.holder, "ifsc", w.ifsc));
        return ok("data", l);
    }

    static Object transfer(Req r) {
        Backend b = r.b;
        User u = r.user();
        if (!r.param("user").isEmpty() && !r.param("user").equals(u.mobile)) throw fail("Session does not match the sender");
        long amount = amount(r.param("amount"), "amount");
        if (!u.password.equals(r.params.getOrDefault("password", ""))) throw fail("Wrong password");
        User to = b.users.get(r.param("mobile"));
        if (to == null) throw fail("No user with mobile " + r.param("mobile"));
        if (to == u) throw fail("You cannot transfer to yourself");
        if (amount > u.wallet) throw fail("Insufficient balance");
        b.move(u, amount, false, "transfer", "Transfer to " + to.mobile);
        b.move(to, amount, true, "transfer", "Transfer from " + u.mobile);
        String msg = "\u20b9" + amount + " transferred to " + to.name;
        return ok("msg", msg, "message", msg, "wallet", String.valueOf(u.wallet));
    }

    /** A data: URL ("data:image/png;base64,..." or "data:text/plain,...") or bare base64, as a file. */
    static Blob decode(String s, String type) {
        boolean url = s.startsWith("data:") && s.contains(","), b64 = !url || s.substring(0, s.indexOf(',')).endsWith(";base64");
        if (url) { type = s.substring(5, s.indexOf(',')).split(";")[0]; s = s.substring(s.indexOf(',') + 1); }
        try {
            return new Blob(type.isEmpty() ? "application/octet-stream" : type, b64 ? Base64.getMimeDecoder().decode(s)
                    : java.net.URLDecoder.decode(s, StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) { throw fail("Bad image data"); }
    }

    static Object imgDownload(Req r) {
        String url;
        try { url = new String(HexFormat.of().parseHex(r.param("base64")), StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { url = ""; }
        if (!url.startsWith("data:")) throw fail("Bad image data");
        Blob f = decode(url, "");
        Raw raw = new Raw(200, f.type, f.data);
        raw.headers.put("Content-Disposition", "attachment; filename=\"download." + f.type.substring(f.type.indexOf('/') + 1) + "\"");
        return raw;
    }
}
