// Stand-in for the app's backend: markets, rates, bets, bid and result history, charts.
package backend;

import static backend.Backend.*;

import java.time.LocalDate;
import java.util.*;

final class GameHandlers {
    private GameHandlers() { }

    static void register(Backend b) {
        b.route("rates", GameHandlers::rates);
        b.route("games", GameHandlers::games);
        b.route("bazar", GameHandlers::bazar);
        b.route("starline_markets", GameHandlers::starlineMarkets);
        b.route("starline_timings", GameHandlers::starlineTimings);
        b.route("delhi_markets", GameHandlers::delhiMarkets);
        b.route("place_bet", GameHandlers::placeBet);
        b.route("bid_history", GameHandlers::bidHistory);
        b.route("result_history", GameHandlers::resultHistory);
        b.route("chart_menu", GameHandlers::chartMenu);
        b.prefix("results/jodi", r -> chart(r, r.param("_rest"), false));
        b.prefix("chart/jodi", r -> chart(r, r.param("_rest"), false));
        b.prefix("results/panel", r -> chart(r, r.param("_rest"), true));
        b.prefix("chart/panel", r -> chart(r, r.param("_rest"), true));
        b.route("chart2/getChart.php", r -> chart(r, r.param("market"), false));
        b.route("chart/starline", GameHandlers::starlineChart);
    }

    // ---- market state ----
    static boolean off(Backend b, Market m) { return m.days.charAt(b.today().getDayOfWeek().getValue() - 1) != '1'; }

    /** Does the market take bids now for this session (OPEN, CLOSE or "" = open)? */
    static boolean open(Backend b, Market m, String session) {
        if (off(b, m)) return false;
        Result res = b.peekResult(m.name, b.today());
        boolean close = m.kind.equals("main") && "CLOSE".equalsIgnoreCase(session);
        return close ? b.now().toLocalTime().isBefore(m.close) && res.close.isEmpty()
                : b.now().toLocalTime().isBefore(m.open) && res.open.isEmpty();
    }
    static String digit(String panna) {
        int s = 0;
        for (char c : panna.toCharArray()) s += c - '0';
        return String.valueOf(s % 10);
    }

    static String resultText(Backend b, Market m, LocalDate d) {
        Result r = b.peekResult(m.name, d);
        switch (m.kind) {
            case "starline": return r.open.isEmpty() ? "***-*" : r.open + "-" + digit(r.open);
            case "delhi": return r.open.isEmpty() ? "**" : r.open;
            default:
                if (r.open.isEmpty()) return "***-**-***";
                if (r.close.isEmpty()) return r.open + "-" + digit(r.open) + "*-***";
                return r.open + "-" + digit(r.open) + digit(r.close) + "-" + r.close;
        }
    }

    static boolean panna(String s) {
        if (!s.matches("\\d{3}")) return false;
        int a = v(s.charAt(0)), c = v(s.charAt(1)), e = v(s.charAt(2));
        return a <= c && c <= e;
    }
    private static int v(char c) { return c == '0' ? 10 : c - '0'; }

    /** single, jodi, singlepatti, doublepatti, triplepatti, halfsangam, fullsangam, or null. */
    static String classify(String n) {
        if (n.contains("-")) {
            String[] p = n.split("-");
            if (p.length != 2) return null;
            if (panna(p[0]) && panna(p[1])) return "fullsangam";
            if ((p[0].matches("\\d") && panna(p[1])) || (panna(p[0]) && p[1].matches("\\d"))) return "halfsangam";
            return null;
        }
        if (n.matches("\\d")) return "single";
        if (n.matches("\\d\\d")) return "jodi";
        if (!panna(n)) return null;
        int same = (n.charAt(0) == n.charAt(1) ? 1 : 0) + (n.charAt(1) == n.charAt(2) ? 1 : 0);
        return same == 2 ? "triplepatti" : same == 1 ? "doublepatti" : "singlepatti";
    }

    static final String[] MAIN_GAMES = {"single", "jodi", "singlepatti", "doublepatti", "triplepatti", "halfsangam", "fullsangam"};

    static boolean allowed(Market m, String cls) {
        return m.kind.equals("main") || (m.kind.equals("starline") ? !cls.equals("jodi") && !cls.contains("sangam")
                : cls.equals("single") || cls.equals("jodi"));
    }
    static String rateKey(Market m, String cls) { return m.kind.equals("main") ? cls : (m.kind.equals("starline") ? "star." : "delhi.") + cls; }

    static double multiplier(String rate) {
        if (rate == null) return 0;
        String[] p = rate.split("-");
        return p.length == 2 ? Double.parseDouble(p[1].trim()) / Double.parseDouble(p[0].trim()) : Double.parseDouble(rate.trim());
    }
    static String rate(Backend b, String key) { return b.rates.getOrDefault(key, ""); }

    // ---- answers ----
    static Object rates(Req r) {
        r.user();
        Map<String, Object> m = ok(), star = obj(), delhi = obj();
        for (String k : MAIN_GAMES) m.put(k, rate(r.b, k));
        for (String k : new String[]{"sp", "dp", "tp", "cp", "fp"}) m.put(k, rate(r.b, k));
        for (String k : new String[]{"single", "singlepatti", "doublepatti", "triplepatti"}) star.put(k, rate(r.b, "star." + k));
        for (String k : new String[]{"single", "jodi"}) delhi.put(k, rate(r.b, "delhi." + k));
        m.put("star", star);
        m.put("delhi", delhi);
        return m;
    }

    /** A market as home, bazar and games answer it. */
    static Map<String, Object> marketJson(Backend b, Market m) {
        boolean o = open(b, m, "OPEN"), c = open(b, m, "CLOSE");
        return obj("id", String.valueOf(m.id), "market", m.name, "name", m.name, "result", resultText(b, m, b.today()),
                "is_open", o ? "1" : "0", "is_close", c ? "1" : "0", "open_time", off(b, m) ? "HOLIDAY" : m.openStr,
                "close_time", m.closeStr, "time", m.openStr + " - " + m.closeStr, "open", o || c ? "1" : "0");
    }
    static List<Object> mainMarkets(Backend b) {
        List<Object> l = new ArrayList<>();
        for (Market m : b.markets.values()) if (m.kind.equals("main")) l.add(marketJson(b, m));
        return l;
    }

    static Object games(Req r) {
        r.user();
        Market m = r.b.market(r.param("market"));
        if (m == null) throw fail("Unknown market");
        List<Object> l = new ArrayList<>();
        for (String g : MAIN_GAMES) if (allowed(m, g)) l.add(obj("game", g, "rate", rate(r.b, rateKey(m, g))));
        Map<String, Object> out = ok();
        out.putAll(marketJson(r.b, m));
        out.put("games", l);
        return out;
    }

    static Object bazar(Req r) { r.user(); return ok("data", mainMarkets(r.b)); }

    static Object starlineMarkets(Req r) {
        r.user();
        List<Object> l = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Market m : r.b.markets.values())
            if (m.kind.equals("starline") && !seen.contains(m.group)) { seen.add(m.group); l.add(obj("name", m.group)); }
        return ok("data", l);
    }

    static List<Object> slots(Req r, String kind) {
        List<Object> l = new ArrayList<>();
        String group = r.param("market");
        boolean any = false;
        for (Market m : r.b.markets.values()) any |= m.kind.equals(kind) && m.group.equals(group);
        for (Market m : r.b.markets.values()) {
            if (!m.kind.equals(kind) || (any && !m.group.equals(group))) continue;
            String isOpen = open(r.b, m, "OPEN") ? "1" : "0", res = resultText(r.b, m, r.b.today());
            l.add(kind.equals("starline")
                    ? obj("name", m.name, "market", m.name, "time", m.closeStr, "is_open", isOpen, "result", res)
                    : obj("market", m.name, "name2", m.name2, "time", m.closeStr, "is_open", isOpen, "result", res));
        }
        return l;
    }

    static Object starlineTimings(Req r) {
        r.user();
        return ok("rates", obj("single", rate(r.b, "star.single"), "single_pana", rate(r.b, "star.singlepatti"),
                "double_pana", rate(r.b, "star.doublepatti"), "triple_pana", rate(r.b, "star.triplepatti")), "games", slots(r, "starline"));
    }
    static Object delhiMarkets(Req r) {
        r.user();
        return ok("rates", obj("single", rate(r.b, "delhi.single"), "jodi", rate(r.b, "delhi.jodi")), "games", slots(r, "delhi"));
    }
    static String[] list(String s) {
        if (s.isEmpty()) return new String[0];
        String[] p = s.split(",", -1);
        for (int i = 0; i < p.length; i++) p[i] = p[i].trim();
        return p;
    }

    static Object placeBet(Req r) {
        Backend b = r.b;
        User u = r.user();
        Market m = b.market(r.param("market", "bazar"));
        if (m == null) throw fail("Unknown market");
        String[] nums = list(r.param("number", "numbers")), amts = list(r.param("amount", "amounts"));
        String[] types = list(r.param("types"));
        if (nums.length == 0) throw fail("Add at least one bid");
        if (amts.length != 1 && amts.length != nums.length) throw fail("Numbers and amounts do not match");
        if (types.length > 1 && types.length != nums.length) throw fail("Numbers and sessions do not match");
        long min = b.setting("min_bet", 1), max = b.setting("max_bet", Long.MAX_VALUE), total = 0;
        List<Bid> out = new ArrayList<>();
        for (int i = 0; i < nums.length; i++) {
            String n = nums[i].replace(" ", ""), cls = classify(n);
            if (cls == null || !allowed(m, cls)) throw fail("Invalid number " + nums[i]);
            long a = amount(amts.length == 1 ? amts[0] : amts[i], "amount");
            if (a < min) throw fail("Minimum bid amount is " + min);
            if (a > max) throw fail("Maximum bid amount is " + max);
            String t = types.length > 1 ? types[i] : types.length == 1 ? types[0] : r.param("type");
            String session = !m.kind.equals("main") || cls.equals("jodi") || cls.contains("sangam") ? ""
                    : t.toUpperCase(Locale.ROOT).equals("CLOSE") ? "CLOSE" : "OPEN";
            if (!open(b, m, session)) throw fail("Bidding is closed for this session");
            Bid bd = new Bid();
            bd.mobile = u.mobile; bd.kind = m.kind; bd.market = m.name; bd.cls = cls; bd.number = n; bd.amount = a;
            bd.session = session; bd.game = r.param("game").isEmpty() ? cls : r.param("game");
            out.add(bd);
            total += a;
        }
        if (!r.param("total").isEmpty() && amount(r.param("total"), "total") != total) throw fail("Total does not match the bids");
        if (total > u.wallet) throw fail("Insufficient balance");
        List<Object> ids = new ArrayList<>();
        for (Bid bd : out) {
            bd.id = b.nextId++; bd.date = b.today(); bd.placed = b.now();
            b.bids.add(bd);
            b.move(u, bd.amount, false, "bid", "Bid " + bd.market + " " + bd.game + " " + bd.number
                    + (bd.session.isEmpty() ? "" : " " + bd.session)).bidId = bd.id;
            ids.add(String.valueOf(bd.id));
        }
        return ok("wallet", String.valueOf(u.wallet), "msg", "Bid placed successfully", "message", "Bid placed successfully",
                "bid_ids", ids);
    }

    static Map<String, Object> bidJson(Bid bd) {
        return obj("bid_id", String.valueOf(bd.id), "date", bd.placed.format(DATE), "time", bd.placed.format(TIME),
                "bazar", bd.market, "market", bd.market, "game", bd.game, "number", bd.number, "bet", bd.number,
                "amount", String.valueOf(bd.amount), "session", bd.session, "status", bd.status, "win_amount", String.valueOf(bd.win));
    }

    static Object bidHistory(Req r) {
        User u = r.user();
        String type = r.param("type").toLowerCase(Locale.ROOT);
        String kind = type.equals("main") ? "main" : type.equals("starline") ? "starline"
                : type.equals("jackpot") || type.equals("delhi") ? "delhi" : "";
        List<String> filter = new ArrayList<>();
        for (String f : list(r.param("filter").toLowerCase(Locale.ROOT))) if (!f.isEmpty()) filter.add(f);
        List<Bid> all = new ArrayList<>();
        for (Bid bd : r.b.bids)
            if (bd.mobile.equals(u.mobile) && (kind.isEmpty() || bd.kind.equals(kind))
                    && (filter.isEmpty() || filter.contains(bd.status.toLowerCase(Locale.ROOT)))
                    && (r.param("market").isEmpty() || Arrays.asList(list(r.param("market"))).contains(bd.market))) all.add(0, bd);
        return page(r, all, GameHandlers::bidJson);
    }

    static <T> Map<String, Object> page(Req r, List<T> all, java.util.function.Function<T, Object> row) {
        int size = 20, pages = Math.max(1, (all.size() + size - 1) / size), page;
        try { page = Math.max(0, Integer.parseInt(r.param("page"))); } catch (NumberFormatException e) { page = 0; }
        List<Object> data = new ArrayList<>();
        for (int i = page * size; i < Math.min(all.size(), page * size + size); i++) data.add(row.apply(all.get(i)));
        return ok("page", page, "pages", pages, "total", all.size(), "data", data);
    }

    static Object resultHistory(Req r) {
        Backend b = r.b;
        r.user();
        LocalDate d;
        try { d = r.param("date").isEmpty() ? b.today() : b.day(r.param("date")); } catch (RuntimeException e) { throw fail("Enter a valid date"); }
        String type = r.param("type").toLowerCase(Locale.ROOT);
        String kind = type.equals("starline") ? "starline" : type.equals("jackpot") || type.equals("delhi") ? "delhi" : "main";
        List<Object> l = new ArrayList<>();
        for (Market m : b.markets.values()) {
            if (!m.kind.equals(kind)) continue;
            Result res = b.peekResult(m.name, d);
            if (kind.equals("main"))
                l.add(obj("market", m.name, "open", res.open.isEmpty() ? "***" : res.open + "-" + digit(res.open),
                        "close", res.close.isEmpty() ? "***" : digit(res.close) + "-" + res.close));
            else l.add(obj("market", m.name, "open", resultText(b, m, d), "close", m.closeStr));
        }
        return ok("date", d.format(DATE), "results", l);
    }

    static Object chartMenu(Req r) {
        r.user();
        List<Object> l = new ArrayList<>();
        for (Market m : r.b.markets.values()) if (m.kind.equals("main")) l.add(m.name);
        return ok("markets", l);
    }
    static TreeSet<LocalDate> dates(Backend b, String market) {
        TreeSet<LocalDate> s = new TreeSet<>();
        for (String k : b.results.keySet())
            if (k.startsWith(market + "|") && !b.results.get(k).open.isEmpty()) s.add(LocalDate.parse(k.substring(market.length() + 1)));
        return s;
    }

    /** An HTML page with a table: one row a date, the cells from cell(market, date), a column a market. */
    static Raw table(Backend b, String title, List<Market> cols, List<String> heads, java.util.function.BiFunction<Market, LocalDate, String> cell) {
        TreeSet<LocalDate> days = new TreeSet<>();
        for (Market m : cols) days.addAll(dates(b, m.name));
        StringBuilder h = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body><h3>")
                .append(title).append("</h3><table border=\"1\"><tr><th>Date</th>");
        for (String s : heads) h.append("<th>").append(s).append("</th>");
        for (LocalDate d : days) {
            h.append("</tr><tr><td>").append(d.format(DATE)).append("</td>");
            for (Market m : cols) h.append("<td>").append(cell.apply(m, d)).append("</td>");
        }
        return Raw.html(h.append("</tr></table></body></html>").toString());
    }

    static Object chart(Req r, String name, boolean panel) {
        Market m = r.b.market(name);
        if (m == null) return new Raw(404, "text/html; charset=utf-8", ("Unknown market " + name).getBytes());
        return table(r.b, m.name + (panel ? " Panel Chart" : " Jodi Chart"), List.of(m), List.of(panel ? "Open - Jodi - Close" : "Jodi"),
                (x, d) -> { if (!x.kind.equals("main")) return resultText(r.b, x, d);
                    Result res = r.b.peekResult(x.name, d); String jodi = digit(res.open) + (res.close.isEmpty() ? "*" : digit(res.close));
                    return panel ? res.open + " - " + jodi + " - " + (res.close.isEmpty() ? "***" : res.close) : jodi; });
    }
    static Object starlineChart(Req r) {
        List<Market> slots = new ArrayList<>();
        List<String> heads = new ArrayList<>();
        for (Market m : r.b.markets.values()) if (m.kind.equals("starline")) { slots.add(m); heads.add(m.closeStr); }
        return table(r.b, "Starline Chart", slots, heads, (m, d) -> resultText(r.b, m, d));
    }

    // ---- results and settlement ----
    static void declare(Backend b, String market, String open, String close) {
        Market m = b.markets.get(market);
        if (m == null) throw new IllegalArgumentException("unknown market " + market);
        Result res = b.result(m.name, b.today());
        if (open != null) res.open = open;
        if (close != null) res.close = close;
        for (Bid bd : b.bids) {
            if (!bd.market.equals(m.name) || !bd.date.equals(b.today()) || !bd.status.equals("Pending")) continue;
            Boolean won = wins(bd, res);
            if (won == null) continue;
            bd.status = won ? "Win" : "Loss";
            if (won) {
                bd.win = Math.round(bd.amount * multiplier(b.rates.get(rateKey(m, bd.cls))));
                b.move(b.users.get(bd.mobile), bd.win, true, "win", "Win " + bd.market + " " + bd.game + " " + bd.number).bidId = bd.id;
            }
        }
    }

    /** True/false once the result decides the bid, null while it is still open. */
    static Boolean wins(Bid bd, Result r) {
        String p1 = r.open, p2 = r.close, n = bd.number;
        if (!bd.kind.equals("main")) {
            if (p1.isEmpty()) return null;
            if (bd.kind.equals("delhi")) return bd.cls.equals("jodi") ? n.equals(p1) : n.equals(p1.substring(0, 1));
            return bd.cls.equals("single") ? n.equals(digit(p1)) : n.equals(p1);
        }
        String side = bd.session.equals("CLOSE") ? p2 : p1, a = n.split("-")[0];
        if (bd.cls.equals("single")) return side.isEmpty() ? null : n.equals(digit(side));
        if (bd.cls.endsWith("patti")) return side.isEmpty() ? null : n.equals(side);
        if (p1.isEmpty()) return null;
        if (p2.isEmpty())                               // an open result that already misses decides it
            return (bd.cls.equals("jodi") ? n.startsWith(digit(p1)) : a.equals(a.length() == 1 ? digit(p1) : p1)) ? null : false;
        if (bd.cls.equals("jodi")) return n.equals(digit(p1) + digit(p2));
        String b = n.split("-")[1];
        if (bd.cls.equals("fullsangam")) return a.equals(p1) && b.equals(p2);
        return a.length() == 1 ? a.equals(digit(p1)) && b.equals(p2) : a.equals(p1) && b.equals(digit(p2));
    }
}
