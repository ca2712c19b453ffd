// Stand-in for the app's backend: start, account, home, notifications, content, ideas and referral endpoints.
package backend;

import static backend.Backend.*;

import java.util.*;

final class AccountHandlers {
    private AccountHandlers() { }

    static void register(Backend b) {
        b.route("settings", AccountHandlers::settings);
        b.route("home", AccountHandlers::home);
        b.route("send_otp", AccountHandlers::sendOtp);
        b.route("verifyOTP", AccountHandlers::verifyOtp);
        b.route("register", AccountHandlers::register);
        b.route("login", AccountHandlers::login);
        b.route("login_username.php", AccountHandlers::username);
        b.route("forgot_password", r -> { r.params.put("type", "forgot"); return sendOtp(r); });
        b.route("reset_password", AccountHandlers::resetPassword);
        b.route("recover_account", AccountHandlers::recover);
        b.route("profile", AccountHandlers::profile);
        b.route("change_password", AccountHandlers::changePassword);
        b.route("notifications", AccountHandlers::notifications);
        b.route("content", AccountHandlers::content);
        b.route("submit-idea", AccountHandlers::idea);
        b.route("earn", AccountHandlers::earn);
    }

    static String hash(Backend b) { return Integer.toHexString(b.settings.toString().hashCode()); }

    /** The data[] of settings for the device's prefs, or null when the device's hash is current. */
    static List<Object> data(Backend b, String deviceHash, User u) {
        if (hash(b).equals(deviceHash)) return null;
        List<Object> l = new ArrayList<>();
        for (Map.Entry<String, String> e : b.settings.entrySet()) l.add(obj("data_key", e.getKey(), "data", e.getValue()));
        l.add(obj("data_key", "setting_hash", "data", hash(b)));
        if (u != null) l.add(obj("data_key", "code", "data", u.code));
        return l;
    }

    static Object settings(Req r) {
        Backend b = r.b;
        User u = b.users.get(b.sessions.getOrDefault(r.param("session"), ""));
        Map<String, Object> m = ok("hash", hash(b));
        long version = b.setting("min_app_version", 0), sent;
        try { sent = Long.parseLong(r.param("app_version")); } catch (NumberFormatException e) { sent = 0; }
        m.put("update", sent < version ? "1" : "0");
        m.put("update_link", b.settings.getOrDefault("update_link", ""));
        if (!r.param("session").isEmpty()) m.put("auth", u != null);
        List<Object> data = data(b, r.param("hash"), u);
        if (data != null) m.put("data", data);
        return m;
    }

    static Object home(Req r) {
        Backend b = r.b;
        User u = r.user();
        int unread = 0;
        for (Notification n : b.notifications) if (n.id > u.seenNotification) unread++;
        Map<String, Object> out = ok("auth", true, "wallet", String.valueOf(u.wallet), "new_notification", String.valueOf(unread),
                "result", GameHandlers.mainMarkets(b));
        if (!b.images.isEmpty()) out.put("images", rows(b.images, "image", "data"));
        if (b.popup != null) out.put("msgs", obj("id", b.popup[0], "image_msg", b.popup[1], "text_msg", b.popup[2]));
        if (!r.param("hash").isEmpty()) {
            List<Object> data = data(b, r.param("hash"), u);
            if (data != null) out.put("data", data);
        }
        return out;
    }

    static Object sendOtp(Req r) {
        Backend b = r.b;
        String mobile = r.param("mobile"), type = r.param("type").isEmpty() ? "signup" : r.param("type");
        if (!mobile.matches("\\d{10}")) throw fail("Enter a valid 10 digit mobile number");
        if (type.equals("signup") && b.users.containsKey(mobile)) throw fail("Mobile number already registered");
        if (!type.equals("signup") && !b.users.containsKey(mobile)) throw fail("Mobile number not registered");
        issue(b, mobile, type);
        return ok("msg", "OTP Sent", "message", "OTP Sent");
    }

    static String issue(Backend b, String mobile, String type) {
        String otp = b.otp();
        b.otps.put(mobile + "|" + type, otp);
        b.lastOtp.put(mobile, otp);
        return otp;
    }
    static void checkOtp(Backend b, String mobile, String type, String otp) {
        String want = b.otps.get(mobile + "|" + type);
        if (want == null || !want.equals(otp)) throw fail("Invalid OTP");
        b.otps.remove(mobile + "|" + type);
    }
    static Object verifyOtp(Req r) {
        String type = r.param("type").isEmpty() ? "signup" : r.param("type");
        checkOtp(r.b, r.param("mobile"), type, r.param("otp"));
        if (type.equals("signup")) r.b.verified.add(r.param("mobile"));
        return ok("msg", "OTP verified", "message", "OTP verified");
    }

    static Object register(Req r) {
        Backend b = r.b;
        String mobile = r.param("mobile"), name = r.param("name"), password = r.params.getOrDefault("password", ""),
                code = r.param("referral_code");
        if (!mobile.matches("\\d{10}")) throw fail("Enter a valid 10 digit mobile number");
        if (b.users.containsKey(mobile)) throw fail("Mobile number already registered");
        if (name.isEmpty()) throw fail("Enter name");
        if (password.isEmpty()) throw fail("Enter password");
        if (!b.verified.contains(mobile)) throw fail("Verify your mobile number first");
        User referrer = null;
        if (!code.isEmpty()) {
            for (User x : b.users.values()) if (x.code.equalsIgnoreCase(code)) referrer = x;
            if (referrer == null) throw fail("Invalid referral code");
        }
        User u = b.newUser(mobile, name, password);
        b.verified.remove(mobile);
        long bonus = b.setting("signup_bonus", 0);
        if (bonus > 0) b.move(u, bonus, true, "bonus", "Signup bonus");
        if (referrer != null) refer(b, u, referrer);
        return ok("api_token", b.login(u), "name", u.name, "mobile", u.mobile, "email", u.email, "is_admin", 0,
                "username", "0", "msg", "Account created");
    }

    static void refer(Backend b, User u, User referrer) {
        u.referredBy = referrer.mobile;
        long bonus = b.setting("referral_bonus", 0);
        if (bonus > 0) b.move(referrer, bonus, true, "referral", "Referral bonus for " + u.name);
    }
    static Object login(Req r) {
        User u = r.b.byMobile(r.param("mobile"));
        if (!u.password.equals(r.params.getOrDefault("password", ""))) throw fail("Wrong password");
        return ok("api_token", r.b.login(u), "name", u.name, "email", u.email, "mobile", u.mobile, "is_admin", u.admin ? 1 : 0,
                "username", u.username.isEmpty() ? "0" : u.username, "msg", "Login successful");
    }

    static Object username(Req r) {
        User u = r.b.byMobile(r.param("mobile"));
        String name = r.param("name");
        if (name.isEmpty()) throw fail("Enter username");
        for (User x : r.b.users.values()) if (x != u && x.username.equalsIgnoreCase(name)) throw fail("Username already taken");
        u.username = name;
        return ok("msg", "Username saved", "message", "Username saved", "username", name);
    }

    static Object resetPassword(Req r) {
        User u = r.b.byMobile(r.param("mobile"));
        String password = r.params.getOrDefault("password", "");
        if (password.isEmpty()) throw fail("Enter password");
        checkOtp(r.b, u.mobile, "forgot", r.param("otp"));
        u.password = password;
        return ok("msg", "Password changed", "message", "Password changed");
    }

    static Object recover(Req r) {
        User u = r.b.byMobile(r.param("mobile"));
        return ok("otp", issue(r.b, u.mobile, "recover"), "data", obj("mobile", u.mobile, "name", u.name, "session", r.b.login(u)), "msg", "OTP Sent");
    }

    static Object profile(Req r) {
        User u = r.b.byMobile(r.param("mobile"));
        if (r.params.containsKey("name")) {
            if (r.param("name").isEmpty()) throw fail("Enter name");
            u.name = r.param("name");
            u.email = r.param("email");
        }
        return ok("msg", "Profile updated", "message", "Profile updated", "name", u.name, "email", u.email, "mobile", u.mobile);
    }

    static Object changePassword(Req r) {
        User u = r.user();
        String password = r.params.getOrDefault("password", "");
        if (password.isEmpty()) throw fail("Enter password");
        if (r.params.containsKey("old_password") && !u.password.equals(r.params.get("old_password"))) throw fail("Wrong current password");
        u.password = password;
        return ok("msg", "Password updated successfully", "message", "Password updated successfully");
    }

    static Object notifications(Req r) {
        User u = r.user();
        List<Object> data = new ArrayList<>();
        int last = 0;
        for (Notification n : r.b.notifications) {
            data.add(0, obj("id", String.valueOf(n.id), "date", n.date, "title", n.title, "notification", n.text));
            last = Math.max(last, n.id);
        }
        u.seenNotification = last;
        return ok("lastNotificationId", String.valueOf(last), "data", data);
    }

    static Object content(Req r) {
        r.user();
        String key = r.param("onlyContent", "getContent"), html = r.b.contents.get(key);
        if (html == null) throw fail("No content for " + key);
        Map<String, Object> m = ok("content", html);
        if (key.equals("videos")) m.put("data", rows(r.b.videos, "title", "link"));
        return m;
    }

    static Object idea(Req r) {
        r.user();
        if (r.param("idea").isEmpty()) throw fail("Enter idea");
        r.b.ideas.add(r.param("idea"));
        return ok("msg", "Idea received by our team", "message", "Idea received by our team");
    }

    static Object earn(Req r) {
        Backend b = r.b;
        User u = r.user();
        // A code sent here makes its owner this user's referrer, once
        String code = r.param("referral_code");
        if (!code.isEmpty() && u.referredBy.isEmpty()) {
            User referrer = null;
            for (User x : b.users.values()) if (x.code.equalsIgnoreCase(code) && x != u) referrer = x;
            if (referrer == null) throw fail("Invalid referral code");
            refer(b, u, referrer);
        }
        int count = 0;
        for (User x : b.users.values()) if (x.referredBy.equals(u.mobile)) count++;
        long earned = 0;
        for (Txn t : b.txns) if (t.mobile.equals(u.mobile) && t.kind.equals("referral")) earned += t.amount;
        return ok("code", u.code, "referrals", String.valueOf(count), "earnings", String.valueOf(earned),
                "data", "Your referral code: " + u.code + "\nFriends joined: " + count + "\nEarned: \u20b9" + earned
                        + "\nYou get \u20b9" + b.setting("referral_bonus", 0) + " for every friend who signs up with your code.");
    }
}
