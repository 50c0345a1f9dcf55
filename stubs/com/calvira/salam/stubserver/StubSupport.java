/*
 * Stand-in for the app's own server, which can't be had: the support area's actions, with their
 * state in memory. The service centre's FAQ (seeded) and feedback tickets with their images,
 * replies, scores and read state; reports; the order hall's bans and the appeals on them; the plain
 * web pages at the addresses that the app's code names. Staff roles are the setting that
 * StubStore.staff reads: "service" answers tickets, "orderhall" works the order hall, "super" bans.
 * Field names are the Gson names of bean.mine.{FAQBean, FaqDetailBean, FeedbackBean,
 * CustomerFeedbackBean, FeedbackDetailBean, OrderHallBean, OrderHallAssistBean} and bean.User.
 */
package com.calvira.salam.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class StubSupport implements StubStore.Area {

    private static final int PAGE = 10;
    /** The FAQ: type (as ConfigLists.getFaqTypes names them), question, reply. */
    private static final String[][] FAQ = {
            {"4", "How do I recharge coins?", "Open Me, then Recharge, choose an amount and pay."},
            {"4", "My recharge did not arrive", "File a ticket with the order number and a screenshot."},
            {"1", "How do I change my nickname?", "Open your profile and tap the nickname."},
            {"3", "How do I create a room?", "Tap the plus on the home tab and name the room."},
    };
    /** The paths of the web pages that the app opens (NetWorkApi and the screens name them). */
    private static final List<String> PAGES = Arrays.asList("/help/set.html", "/protocol.html", "/wealth.html",
            "/room_lv.html", "/responsibility.html", "/app/index.php", "/action/dietmeal/Customer_android.html",
            "/action/dietmeal/Pay_android.html",
            "/activity/welcome.html", "/activity/rules.html", "/activity/weekend.html");

    private static final class Ticket {
        int id;
        StubStore.Account owner;
        String type;
        String question;
        String orderNumber;
        JsonArray images;
        long createTime;
        StubStore.Account replier;
        String reply = "";
        JsonArray replyImages = new JsonArray();
        long replyTime;
        int grade;
        boolean read;
    }

    private static final class Freeze {
        int id;
        StubStore.Account user;
        StubStore.Account admin;
        String reason;
        String url;
        long start;
        long end;
        final JsonArray appeals = new JsonArray();
    }

    private final StubStore store;
    private final List<Ticket> tickets = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<Freeze> freezes = new ArrayList<>();

    StubSupport(StubStore store) {
        this.store = store;
    }

    /** The plain page at a path that the app names, or null. */
    static String page(String path) {
        return PAGES.contains(path) ? "<html><head><title>" + path + "</title></head><body><p>" + path
                + "</p></body></html>" : null;
    }

    @Override
    public StubStore.Reply perform(StubStore.Account me, String name, String op, JsonObject in,
                                   StubStore.Upload upload, String baseUrl) {
        switch (name + ":" + op) {
            case "index_center_service:":
                return faqList(StubStore.str(in, "type"), page(in));
            case "index_center_service:getfaqquestion":
                return faqDetail(StubStore.intOf(StubStore.str(in, "qid")));
            case "index_center_service:submit":
                return submit(me, in);
            case "index_center_service:myfeedback":
                return myTickets(me, page(in));
            case "index_center_service:refreeback":
                return ticketsByType(me, StubStore.intOf(StubStore.str(in, "type")), page(in));
            case "index_center_service:reply":
            case "index_center_service:Qusetion-detail":
                return ticketDetail(me, op, ticket(in));
            case "index_center_service:replyback":
                return reply(me, ticket(in), in);
            case "index_center_service:FeedbackScore":
                return score(me, ticket(in), StubStore.intOf(StubStore.str(in, "score")));
            case "change_info:setfeedback":
                return report(me, in, upload);
            case "appeal:appeal_list":
                return freezeList(me, StubStore.intOf(StubStore.str(in, "type")), page(in));
            case "appeal:Complain_detail":
                Freeze freeze = freeze(StubStore.str(in, "frozen_id"));
                return freeze == null ? StubStore.Reply.reject(430, "no such record") : StubStore.Reply.ok(json(freeze, true));
            case "appeal:complain":
                return appeal(me, freeze(StubStore.str(in, "frozen_id")), StubStore.str(in, "reason"));
            case "appeal:finduser":
                return findBanned(StubStore.str(in, "user_no"));
            case "message:super":
            case "message:country_super":
                return ban(me, in);
            default:
                return null;
        }
    }

    private static int page(JsonObject in) {
        return Math.max(1, StubStore.intOf(StubStore.str(in, "page")));
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- the FAQ ----

    private static StubStore.Reply faqList(String type, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < FAQ.length; i++) {
            if (FAQ[i][0].equals(type)) {
                JsonObject faq = new JsonObject();
                faq.addProperty("id", String.valueOf(i + 1));
                faq.addProperty("question", FAQ[i][1]);
                list.add(faq);
            }
        }
        JsonArray out = new JsonArray();
        page(list, page).forEach(out::add);
        return StubStore.Reply.ok(out);
    }

    private static StubStore.Reply faqDetail(int id) {
        if (id < 1 || id > FAQ.length) {
            return StubStore.Reply.reject(430, "no such question");
        }
        JsonObject faq = new JsonObject();
        faq.addProperty("question", FAQ[id - 1][1]);
        faq.addProperty("reply", FAQ[id - 1][2]);
        faq.addProperty("image", "");
        return StubStore.Reply.ok(faq);
    }

    // ---- tickets ----

    private StubStore.Reply submit(StubStore.Account me, JsonObject in) {
        Ticket ticket = new Ticket();
        ticket.question = StubStore.str(in, "question_des").trim();
        ticket.type = StubStore.str(in, "type");
        if (ticket.question.isEmpty() || ticket.type.isEmpty()) {
            return StubStore.Reply.reject(430, "a type and a description are required");
        }
        ticket.id = tickets.size() + 1;
        ticket.owner = me;
        ticket.orderNumber = StubStore.str(in, "order_number");
        ticket.images = in.has("images") && in.get("images").isJsonArray() ? in.getAsJsonArray("images") : new JsonArray();
        ticket.createTime = now();
        tickets.add(ticket);
        return StubStore.Reply.ok(new JsonPrimitive(String.valueOf(ticket.id)));
    }

    private StubStore.Reply myTickets(StubStore.Account me, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = tickets.size() - 1; i >= 0; i--) {
            Ticket t = tickets.get(i);
            if (t.owner == me) {
                JsonObject row = new JsonObject();
                row.addProperty("id", String.valueOf(t.id));
                row.addProperty("question_des", t.question);
                row.addProperty("is_reply", t.replier == null ? 0 : 1);
                row.addProperty("is_read", t.read ? 1 : 0);
                list.add(row);
            }
        }
        JsonArray out = new JsonArray();
        page(list, page).forEach(out::add);
        return StubStore.Reply.ok(out);
    }

    /**
     * The service centre's lists, by the codes FAQActivity sends: 1 app problem, 2 suggestions,
     * 3 recharge, 4 the other types, 5 all, 6 answered by me.
     */
    private StubStore.Reply ticketsByType(StubStore.Account me, int type, int page) {
        if (!StubStore.staff("service", me.id)) {
            return StubStore.Reply.reject(430, "for the service team only");
        }
        List<JsonObject> list = new ArrayList<>();
        int answered = 0;
        for (int i = tickets.size() - 1; i >= 0; i--) {
            Ticket t = tickets.get(i);
            if (t.replier == me) {
                answered++;
            }
            boolean shown = type == 5 || type == 6 && t.replier == me
                    || type == 4 && !Arrays.asList("1", "2", "3").contains(t.type) || String.valueOf(type).equals(t.type);
            if (shown) {
                JsonObject row = new JsonObject();
                row.addProperty("id", String.valueOf(t.id));
                row.addProperty("qid", String.valueOf(t.id));
                row.addProperty("question_des", t.question);
                row.addProperty("user_id", String.valueOf(t.owner.id));
                row.addProperty("user_no", String.valueOf(t.owner.id));
                row.addProperty("create_time", String.valueOf(t.createTime));
                list.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", String.valueOf(answered));
        JsonArray result = new JsonArray();
        page(list, page).forEach(result::add);
        out.add("result", result);
        return StubStore.Reply.ok(out);
    }

    private Ticket ticket(JsonObject in) {
        int id = StubStore.intOf(StubStore.str(in, "qid"));
        return id >= 1 && id <= tickets.size() ? tickets.get(id - 1) : null;
    }

    /** "reply" is the service team's view of a ticket, "Qusetion-detail" its owner's, which reads the reply. */
    private StubStore.Reply ticketDetail(StubStore.Account me, String op, Ticket t) {
        boolean allowed = t != null && ("reply".equals(op) ? StubStore.staff("service", me.id) : t.owner == me);
        if (!allowed) {
            return StubStore.Reply.reject(530, "this ticket is not available");
        }
        if (t.owner == me && t.replier != null && !t.read) {
            t.read = true;
            me.unreadNotices.remove(new JsonPrimitive(String.valueOf(t.id)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", String.valueOf(t.id));
        out.addProperty("qid", String.valueOf(t.id));
        out.addProperty("user_id", String.valueOf(t.owner.id));
        out.addProperty("question_des", t.question);
        out.addProperty("order_number", t.orderNumber);
        out.add("images", t.images.deepCopy());
        out.addProperty("reply_id", t.replier == null ? "0" : String.valueOf(t.replier.id));
        out.addProperty("reply_desc", t.reply);
        out.add("reply_images", t.replyImages.deepCopy());
        out.addProperty("reply_time", t.replier == null ? "" : String.valueOf(t.replyTime));
        out.addProperty("grade", t.grade);
        return StubStore.Reply.ok(out);
    }

    private StubStore.Reply reply(StubStore.Account me, Ticket t, JsonObject in) {
        String text = StubStore.str(in, "reply_desc").trim();
        if (t == null || !StubStore.staff("service", me.id)) {
            return StubStore.Reply.reject(430, "for the service team only");
        }
        if (text.isEmpty()) {
            return StubStore.Reply.reject(430, "the reply is empty");
        }
        t.replier = me;
        t.reply = text;
        t.replyImages = in.has("reply_images") && in.get("reply_images").isJsonArray()
                ? in.getAsJsonArray("reply_images") : new JsonArray();
        t.replyTime = now();
        t.read = false;
        t.owner.unreadNotices.add(String.valueOf(t.id));
        store.messages.unicast(t.owner, 1, String.valueOf(t.id));
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    private static StubStore.Reply score(StubStore.Account me, Ticket t, int score) {
        if (t == null || t.owner != me || t.replier == null) {
            return StubStore.Reply.reject(430, "only an answered ticket of yours can be scored");
        }
        if (score < 1 || score > 5 || t.grade > 0) {
            return StubStore.Reply.reject(430, "a score from 1 to 5, once");
        }
        t.grade = score;
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    // ---- reports ----

    private StubStore.Reply report(StubStore.Account me, JsonObject in, StubStore.Upload upload) {
        if (StubStore.str(in, "feed_id").isEmpty() || StubStore.str(in, "text").trim().isEmpty()) {
            return StubStore.Reply.reject(430, "a type and a description are required");
        }
        JsonObject report = new JsonObject();
        report.addProperty("user_id", me.id);
        for (String key : new String[] {"feed_id", "text", "feed_number", "other_id", "room_id"}) {
            report.addProperty(key, StubStore.str(in, key));
        }
        report.addProperty("thumb_bytes", upload == null ? 0 : upload.content.length);
        reports.add(report);
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    // ---- the order hall: bans and appeals ----

    /**
     * operation_type 1 bans an account ("time" days, or for good), 2 its device, and the banned user's session ends;
     * others, and 1 with reason 7 (an avatar reset), are not this area's.
     */
    private StubStore.Reply ban(StubStore.Account me, JsonObject in) {
        String type = StubStore.str(in, "operation_type");
        if (!"1".equals(type) && !"2".equals(type) || "7".equals(StubStore.str(in, "reason"))) {
            return null;
        }
        StubStore.Account user = store.account(StubStore.intOf(StubStore.str(in, "other_id")));
        if (!StubStore.staff("super", me.id)) {
            return StubStore.Reply.reject(430, "for super administrators only");
        }
        if (user == null) {
            return StubStore.Reply.reject(430, "this user does not exist");
        }
        int days = StubStore.intOf(StubStore.str(in, "time"));
        Freeze freeze = new Freeze();
        freeze.id = freezes.size() + 1;
        freeze.user = user;
        freeze.admin = me;
        freeze.reason = StubStore.str(in, "reason");
        freeze.url = StubStore.str(in, "thumb");
        freeze.start = now();
        freeze.end = "1".equals(type) && days > 0 ? freeze.start + days * 86400L : freeze.start + 3650 * 86400L;
        freezes.add(freeze);
        store.messages.signOut(user);
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    private Freeze freeze(String id) {
        int i = StubStore.intOf(id);
        return i >= 1 && i <= freezes.size() ? freezes.get(i - 1) : null;
    }

    /** Type 1: the bans in force, open to appeals; type 2: all bans; newest first. */
    private StubStore.Reply freezeList(StubStore.Account me, int type, int page) {
        if (!StubStore.staff("orderhall", me.id)) {
            return StubStore.Reply.reject(430, "for the order hall staff only");
        }
        List<JsonObject> list = new ArrayList<>();
        for (int i = freezes.size() - 1; i >= 0; i--) {
            if (type == 2 || type == 1 && freezes.get(i).end > now()) {
                list.add(json(freezes.get(i), false));
            }
        }
        JsonArray out = new JsonArray();
        page(list, page).forEach(out::add);
        return StubStore.Reply.ok(out);
    }

    private StubStore.Reply appeal(StubStore.Account me, Freeze freeze, String reason) {
        if (freeze == null) {
            return StubStore.Reply.reject(430, "no such record");
        }
        if (reason.isEmpty()) {
            return StubStore.Reply.reject(430, "the appeal is empty");
        }
        JsonObject appeal = new JsonObject();
        appeal.addProperty("user_id", String.valueOf(me.id));
        appeal.addProperty("complain_nickname", me.nickname);
        appeal.addProperty("complain_avatar", me.avatar);
        appeal.addProperty("reason", reason);
        appeal.addProperty("add_time", String.valueOf(now()));
        freeze.appeals.add(appeal);
        return StubStore.Reply.ok(JsonNull.INSTANCE);
    }

    /** The user with this number while a ban holds, else one with no id (not found). */
    private StubStore.Reply findBanned(String userNo) {
        for (Freeze f : freezes) {
            if (String.valueOf(f.user.id).equals(userNo) && f.end > now()) {
                return StubStore.Reply.ok(store.userJson(f.user, false));
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("user_id", "");
        return StubStore.Reply.ok(none);
    }

    private static JsonObject json(Freeze f, boolean withAppeals) {
        JsonObject out = new JsonObject();
        out.addProperty("id", String.valueOf(f.id));
        out.addProperty("frozen_id", String.valueOf(f.id));
        out.addProperty("user_id", String.valueOf(f.user.id));
        out.addProperty("user_no", String.valueOf(f.user.id));
        out.addProperty("nickname", f.user.nickname);
        out.addProperty("avatar", f.user.avatar);
        out.addProperty("frozen_nickname", f.admin.nickname);
        boolean known = f.reason.matches("[1-6]");
        out.addProperty("reason_id", known ? f.reason : "0");
        out.addProperty("frozen_reason", known ? "" : f.reason);
        out.addProperty("frozen_url", f.url);
        out.addProperty("createtime", String.valueOf(f.start));
        out.addProperty("end_time", String.valueOf(f.end));
        out.addProperty("complain_number", f.appeals.size());
        if (withAppeals) {
            out.add("complain_list", f.appeals.deepCopy());
        }
        return out;
    }
}
