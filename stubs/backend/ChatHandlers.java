// Stand-in for the app's backend: support chat (conversations, messages, uploaded files kept in memory).
package backend;

import static backend.Backend.*;

import java.time.format.DateTimeFormatter;
import java.util.*;

final class ChatHandlers {
    private ChatHandlers() { }

    static final DateTimeFormatter CHAT_TIME = DateTimeFormatter.ofPattern("hh:mm a, dd MMM", Locale.ENGLISH);

    static void register(Backend b) {
        b.route("conversations", ChatHandlers::list);
        b.prefix("conversations/search", ChatHandlers::search);
        b.prefix("conversations/findChat", ChatHandlers::findChat);
        b.route("conversations/chat", ChatHandlers::chat);
        b.prefix("conversations/chat", ChatHandlers::chat);
        b.route("conversations/send", ChatHandlers::send);
        b.route("conversations/send_to_all", ChatHandlers::sendToAll);
        b.route("chat_upload", ChatHandlers::upload);
    }

    static Conversation of(Backend b, String mobile) {
        for (Conversation c : b.chats) if (c.mobile.equals(mobile)) return c;
        Conversation c = new Conversation();
        c.id = b.nextId++; c.mobile = mobile;
        b.chats.add(c);
        return c;
    }

    /** The conversation named by id (an admin may open any, a user only their own; no id = one's own). */
    static Conversation pick(Req r, User u, String id) {
        if (id.isEmpty()) {
            if (u.admin) throw new Refuse(400, obj("success", false, "error", "chat_id required"));
            return of(r.b, u.mobile);
        }
        for (Conversation c : r.b.chats)
            if (String.valueOf(c.id).equals(id) && (u.admin || c.mobile.equals(u.mobile))) return c;
        throw new Refuse(404, obj("success", false, "error", "Chat not found"));
    }

    static Map<String, Object> msgJson(Message m) {
        return obj("id", String.valueOf(m.id), "content", m.content, "is_from_admin", m.fromAdmin ? 1 : 0, "attachment_url", m.url,
                "attachment_type", m.type, "formatted_time", m.time.format(CHAT_TIME), "thumbnail", m.thumb, "duration", m.duration);
    }

    static Object list(Req r) {
        User u = r.user();
        List<Object> l = new ArrayList<>();
        for (Conversation c : r.b.chats) {
            if (!u.admin && !c.mobile.equals(u.mobile)) continue;
            User other = r.b.users.get(c.mobile);
            Message last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
            String text = last == null ? "" : last.content.isEmpty() ? last.type : last.content;
            l.add(0, obj("id", String.valueOf(c.id), "chat_id", String.valueOf(c.id), "name", u.admin ? other.name : "Support",
                    "detail", u.admin ? other.mobile : "Admin", "mobile", other.mobile,
                    "last_message", text, "message", text,
                    "unread", u.admin ? c.unreadAdmin : c.unreadUser));
        }
        return l;
    }

    static Object search(Req r) {
        User u = r.user();
        String q = r.param("_rest").toLowerCase(Locale.ROOT);
        List<Object> l = new ArrayList<>();
        for (User x : r.b.users.values())
            if (x != u && x.admin != u.admin && (x.name.toLowerCase(Locale.ROOT).contains(q) || x.mobile.contains(q)))
                l.add(obj("id", String.valueOf(x.id), "name", x.name, "mobile", x.mobile, "detail", x.mobile));
        return l;
    }

    static Object findChat(Req r) {
        User u = r.user();
        User other = null;
        for (User x : r.b.users.values()) if (String.valueOf(x.id).equals(r.param("_rest"))) other = x;
        if (other == null) throw new Refuse(404, obj("success", false, "error", "User not found"));
        if (!u.admin && !other.admin) throw new Refuse(403, obj("success", false, "error", "Users can only chat with support"));
        return ok("id", String.valueOf(of(r.b, u.admin ? other.mobile : u.mobile).id));
    }

    static Object chat(Req r) {
        User u = r.user();
        Conversation c = pick(r, u, r.param("_rest"));
        User owner = r.b.users.get(c.mobile);
        int after;
        try { after = Math.max(0, Integer.parseInt(r.param("after"))); } catch (NumberFormatException e) { after = 0; }
        List<Object> l = new ArrayList<>();
        for (int i = after; i < c.messages.size(); i++) l.add(msgJson(c.messages.get(i)));
        if (u.admin) c.unreadAdmin = false; else c.unreadUser = false;
        return obj("id", String.valueOf(c.id), "user", obj("mobile", owner.mobile, "name", owner.name), "messages", l,
                "count", c.messages.size());
    }

    static Message post(Backend b, Conversation c, User from, String text) {
        Message m = new Message();
        m.id = b.nextId++; m.fromAdmin = from.admin; m.content = text; m.time = b.now();
        c.messages.add(m);
        if (from.admin) c.unreadUser = true; else c.unreadAdmin = true;
        return m;
    }
    static Object send(Req r) {
        User u = r.user();
        Conversation c = pick(r, u, r.param("chat_id"));
        if (r.param("message").isEmpty()) throw new Refuse(400, obj("success", false, "error", "Enter message"));
        return ok("id", String.valueOf(c.id), "message", msgJson(post(r.b, c, u, r.param("message"))));
    }

    static Object sendToAll(Req r) {
        User u = r.user();
        if (!u.admin) throw new Refuse(403, obj("success", false, "error", "Only support can send to all users"));
        if (r.param("message").isEmpty()) throw new Refuse(400, obj("success", false, "error", "Enter message"));
        int n = 0;
        for (User x : new ArrayList<>(r.b.users.values())) if (!x.admin) { post(r.b, of(r.b, x.mobile), u, r.param("message")); n++; }
        return List.of(obj("message", "Message sent to all users", "count", n));
    }

    static Object upload(Req r) {
        Backend b = r.b;
        User u = r.user();
        Blob file = r.parts.get("file");
        if (file == null) throw new Refuse(400, obj("success", false, "error", "No file"));
        Conversation c = pick(r, u, r.param("chat_id"));
        String name = r.fileNames.get("file"), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String type = name.startsWith("image.") ? "image" : name.startsWith("audio.") ? "audio" : name.startsWith("video.") ? "video" : "file";
        Message m = post(b, c, u, "");
        m.url = "uploads/chat/" + m.id + ext;
        m.type = type;
        m.duration = r.param("duration");
        b.files.put(m.url, file);
        Blob thumb = r.parts.get("thumbnail");
        if (thumb != null) { m.thumb = "uploads/chat/" + m.id + "_thumb.jpg"; b.files.put(m.thumb, thumb); }
        return ok("id", String.valueOf(c.id), "attachment_url", m.url, "attachment_type", m.type, "thumbnail", m.thumb,
                "duration", m.duration, "message", msgJson(m));
    }
}
