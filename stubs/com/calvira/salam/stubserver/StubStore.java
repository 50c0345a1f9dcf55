/*
 * Stand-in for the app's own server, which can't be had: the state it keeps (accounts, passwords,
 * SMS and mail codes, tokens, countries, profiles, uploaded avatars), in memory, and the actions
 * that the app's requests name. Field names of each answer are the Gson names of the app's beans
 * (bean.User, bean.CountryBean, bean.MineUnReadCount, bean.UpdataApk, bean.HomeRecommend).
 */
package com.calvira.salam.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StubStore {

    static final String UPLOAD_PATH = "/upload/";
    /** The secret that CommonParamsMapUtils.CODE_SECRET appends to every sms_new sign. */
    static final String CODE_SECRET = "YOUR_CODE_SECRET";
    /** Codes stay valid this long, as an SMS code does. */
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;

    /** An answer: status 200 with data, or another status with the reason in info. */
    public static final class Reply {
        final int status;
        final String info;
        final JsonElement data;

        private Reply(int status, String info, JsonElement data) {
            this.status = status;
            this.info = info;
            this.data = data;
        }

        static Reply ok(JsonElement data) {
            return new Reply(200, "success", data);
        }

        static Reply reject(int status, String info) {
            return new Reply(status, info, null);
        }
    }

    /** A file sent as a multipart part. */
    static final class Upload {
        final String field;
        final String fileName;
        final byte[] content;

        Upload(String field, String fileName, byte[] content) {
            this.field = field;
            this.fileName = fileName;
            this.content = content;
        }
    }

    static final class Account {
        int id;
        String mobile = "";
        String region = "";
        String mailbox = "";
        String passwordMd5 = "";
        String googleId = "";
        String facebookId = "";
        String token = "";
        String talkToken = "";
        String nickname = "";
        String avatar = "";
        String sex = "0";
        String country = "";
        String birthday = "";
        String sign = "";
        String superior = "";
        String pushId = "";
        String device = "";
        long firstTime;
        /** Coins (the app's credit1), diamonds (credit2), and the charm and wealth that gifts add up. */
        double coins;
        double diamonds;
        double charm;
        double wealth;
        final JsonArray backpack = new JsonArray();
        final JsonArray unreadNotices = new JsonArray();
        /** The gifts received, by gift id (gift_id, gift_name, thumb, number): the profile's gift wall. */
        final Map<String, JsonObject> giftWall = new LinkedHashMap<>();
    }

    private static final class Code {
        final String code;
        final long sentAt;

        Code(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    /**
     * An area's actions (rooms, gifts, wallet, ...), each in its own file beside this one: it answers the
     * actions it serves for the signed-in user me, and null for the others.
     */
    interface Area {
        Reply perform(Account me, String name, String op, JsonObject in, Upload upload, String baseUrl);

        /** Told of each area action that was served for me with success (the tasks count them). */
        default void served(Account me, String name, String op, JsonObject in) {
        }

        /** A websocket frame from the signed-in user me, answered by its "Ret" frame; null when not served. */
        default Reply frame(Account me, String messageId, JsonObject data) {
            return null;
        }

        /** Adds this area's fields to a user's JSON. */
        default void describe(Account a, JsonObject user) {
        }
    }

    /** The websocket side: its push API sends the frames that actions start. */
    StubSocketServer socket;
    final StubRooms rooms = new StubRooms(this);
    /** The gifts area: its records feed the rankings of other areas. */
    final StubGifts gifts = new StubGifts(this);
    /** The games area: room info shows a room's PK, gifts score in it. */
    final StubGames games = new StubGames(this);
    /** The profiles area: the rooms' gathers reach a user's fans. */
    final StubProfiles profiles;
    final StubHome home = new StubHome(this);

    private final List<Area> areas = new ArrayList<>();
    /** The messages area: other areas leave system notices through it. */
    final StubMessages messages = new StubMessages(this);
    private final SecureRandom random = new SecureRandom();
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<JsonObject> countries = new ArrayList<>();
    private int nextId = 100001;

    public StubStore() {
        String[][] seed = {
                {"Saudi Arabia", "966"}, {"United Arab Emirates", "971"}, {"Egypt", "20"}, {"Oman", "968"},
                {"Kuwait", "965"}, {"Qatar", "974"}, {"Bahrain", "973"}, {"Jordan", "962"}, {"Iraq", "964"},
                {"Morocco", "212"}, {"United States", "1"}, {"United Kingdom", "44"}, {"India", "91"},
        };
        for (int i = 0; i < seed.length; i++) {
            JsonObject country = new JsonObject();
            country.addProperty("id", String.valueOf(i + 1));
            country.addProperty("country_id", String.valueOf(i + 1));
            country.addProperty("country_name", seed[i][0]);
            country.addProperty("number", seed[i][1]);
            country.addProperty("country_flag", "");
            countries.add(country);
        }
        // The areas' actions, in the order they are asked.
        areas.add(new StubSupport(this));
        areas.add(messages);
        StubShop shop = new StubShop(this);
        profiles = new StubProfiles(this, shop);
        areas.add(profiles);
        areas.add(shop);
        areas.add(new StubTasks());
        areas.add(new StubAccount(this));
        areas.add(new StubWallet(this));
        areas.add(new StubRoomAdmin(this));
        areas.add(home);
        areas.add(rooms);
        areas.add(gifts);
        areas.add(new StubFamilies(this));
        areas.add(games);
        areas.add(new StubActivities(this));
        areas.add(new StubRankings(this));
    }

    /** A plain picture of one colour (PNG), as the seeded catalogues show. */
    static byte[] plainPicture(int width, int height, int color) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, color);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    public synchronized String lastCode(String target) {
        Code code = codes.get(target);
        return code == null ? null : code.code;
    }

    synchronized byte[] uploaded(String path) {
        return uploads.get(path.substring(UPLOAD_PATH.length()));
    }

    /** The user id whose token this is, or 0: for the websocket login. */
    synchronized int userWithToken(int userId, String token) {
        Account account = accounts.get(userId);
        return account != null && !token.isEmpty() && token.equals(account.token) ? userId : 0;
    }

    synchronized Reply frame(int userId, String messageId, JsonObject data) {
        for (Area area : areas) {
            Reply reply = area.frame(accounts.get(userId), messageId, data);
            if (reply != null) {
                return reply;
            }
        }
        return null;
    }

    synchronized Reply perform(String name, JsonObject in, Upload upload, String baseUrl) {
        String op = str(in, "op");
        switch (name + ":" + op) {
            case "list:country_list":
                JsonArray list = new JsonArray();
                countries.forEach(list::add);
                return Reply.ok(list);
            case "login:mobile":
                return "1".equals(str(in, "type")) ? passwordLogin(findBy(a -> a.mailbox, str(in, "mobile")), in)
                        : passwordLogin(findBy(a -> a.mobile, str(in, "mobile")), in);
            case "login:google":
                return thirdPartyLogin(in, "google_id", a -> a.googleId, (a, id) -> a.googleId = id);
            case "login:facebook":
                return thirdPartyLogin(in, "face_id", a -> a.facebookId, (a, id) -> a.facebookId = id);
            case "sms_new:":
                return sendSmsCode(in);
            case "sms_new:sendmail":
                return sendCode(str(in, "mailbox"), "3", str(in, "sign"));
            case "register:mobile":
                return registerMobile(in);
            case "change_info:forgotpassword":
                return forgotPassword(in);
            case "verify:":
                return checkVersion(in);
            default:
                break;
        }
        // Everything else acts for a signed-in user.
        Account me = accounts.get(intOf(str(in, "user_id")));
        if (me == null || me.token.isEmpty() || !me.token.equals(str(in, "token"))) {
            return Reply.reject(400, "please sign in again");
        }
        switch (name + ":" + op) {
            case "change_user:new_user":
                me.nickname = str(in, "nickname");
                if (me.avatar.isEmpty()) {
                    me.avatar = str(in, "thumb");
                }
                me.sex = str(in, "sex");
                me.country = str(in, "country");
                return Reply.ok(JsonNull.INSTANCE);
            case "change_info:setmailbox":
                return bindMailbox(me, in);
            case "index_center_service:read":
                return Reply.ok(me.unreadNotices.deepCopy());
            case "list:backpack":
                Account owner = accounts.get(intOf(str(in, "other_id")));
                return Reply.ok((owner == null ? me : owner).backpack.deepCopy());
            case "message:active":
                me.pushId = str(in, "push_id");
                me.device = str(in, "phone_name") + " " + str(in, "phone_version");
                return Reply.ok(JsonNull.INSTANCE);
            default:
                break;
        }
        for (Area area : areas) {
            Reply reply = area.perform(me, name, op, in, upload, baseUrl);
            if (reply != null) {
                if (reply.status == 200) {
                    areas.forEach(other -> other.served(me, name, op, in));
                }
                return reply;
            }
        }
        if ("change_user".equals(name)) {
            return changeUser(me, op, in, upload, baseUrl);
        }
        return Reply.reject(404, "unknown action");
    }

    // ---- accounts ----

    interface Field {
        String of(Account a);
    }

    private interface Setter {
        void set(Account a, String value);
    }

    /** True when the setting salam.staff.ROLE (account ids, comma-separated) names this account. */
    static boolean staff(String role, int id) {
        return java.util.Arrays.asList(System.getProperty("salam.staff." + role, "").split(",")).contains(String.valueOf(id));
    }

    /** The account with this id, or null. */
    Account account(int id) {
        return accounts.get(id);
    }

    Account findBy(Field field, String value) {
        if (value.isEmpty()) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (value.equals(field.of(a))) {
                return a;
            }
        }
        return null;
    }

    private Account create() {
        Account account = new Account();
        account.id = nextId++;
        account.firstTime = System.currentTimeMillis() / 1000;
        accounts.put(account.id, account);
        return account;
    }

    private Reply passwordLogin(Account account, JsonObject in) {
        if (account == null) {
            return Reply.reject(430, "this account does not exist");
        }
        if (account.passwordMd5.isEmpty() || !account.passwordMd5.equals(passwordMd5(str(in, "password")))) {
            return Reply.reject(430, "wrong password");
        }
        return Reply.ok(signIn(account, in, false));
    }

    private Reply thirdPartyLogin(JsonObject in, String key, Field field, Setter setter) {
        String id = str(in, key);
        if (id.isEmpty() || str(in, "access_token").isEmpty()) {
            return Reply.reject(430, "sign-in was not completed");
        }
        Account account = findBy(field, id);
        boolean created = account == null;
        if (created) {
            account = create();
            setter.set(account, id);
            account.superior = str(in, "superior");
        }
        return Reply.ok(signIn(account, in, created));
    }

    /** A new session: new tokens for the app and its chat login. */
    private JsonObject signIn(Account account, JsonObject in, boolean registered) {
        account.token = UUID.randomUUID().toString().replace("-", "");
        account.talkToken = UUID.randomUUID().toString().replace("-", "");
        if (in.has("push_id")) {
            account.pushId = str(in, "push_id");
        }
        return userJson(account, registered);
    }

    private Reply registerMobile(JsonObject in) {
        String mobile = str(in, "mobile");
        String password = passwordMd5(str(in, "password"));
        if (mobile.isEmpty() || password.isEmpty()) {
            return Reply.reject(430, "mobile number and password are required");
        }
        if (findBy(a -> a.mobile, mobile) != null) {
            return Reply.reject(430, "this mobile number is already registered");
        }
        if (!useCode(mobile, str(in, "code"))) {
            return Reply.reject(430, "wrong verification code");
        }
        Account account = create();
        account.mobile = mobile;
        account.region = str(in, "region");
        account.passwordMd5 = password;
        account.superior = str(in, "superior");
        return Reply.ok(new JsonPrimitive(String.valueOf(account.id)));
    }

    private Reply forgotPassword(JsonObject in) {
        String mobile = str(in, "mobile");
        String mailbox = str(in, "mailbox");
        Account account = mobile.isEmpty() ? findBy(a -> a.mailbox, mailbox) : findBy(a -> a.mobile, mobile);
        if (account == null) {
            return Reply.reject(430, "this account does not exist");
        }
        String password = passwordMd5(str(in, "password"));
        if (password.isEmpty()) {
            return Reply.reject(430, "a new password is required");
        }
        if (!useCode(mobile.isEmpty() ? mailbox : mobile, str(in, "code"))) {
            return Reply.reject(430, "wrong verification code");
        }
        account.passwordMd5 = password;
        account.token = "";
        return Reply.ok(JsonNull.INSTANCE);
    }

    private Reply bindMailbox(Account me, JsonObject in) {
        String mailbox = str(in, "mailbox");
        String password = passwordMd5(str(in, "password"));
        Account owner = findBy(a -> a.mailbox, mailbox);
        if (mailbox.isEmpty() || password.isEmpty()) {
            return Reply.reject(430, "mail address and password are required");
        }
        if (owner != null && owner != me) {
            return Reply.reject(430, "this mail address is already bound");
        }
        if (!useCode(mailbox, str(in, "code"))) {
            return Reply.reject(430, "wrong verification code");
        }
        me.mailbox = mailbox;
        me.passwordMd5 = password;
        return Reply.ok(JsonNull.INSTANCE);
    }

    private Reply changeUser(Account me, String op, JsonObject in, Upload upload, String baseUrl) {
        if (upload != null) {
            if (upload.content.length == 0) {
                return Reply.reject(430, "empty file");
            }
            String dot = upload.fileName.contains(".") ? upload.fileName.substring(upload.fileName.lastIndexOf('.')) : "";
            String key = me.id + "-" + op + "-" + (uploads.size() + 1) + dot;
            uploads.put(key, upload.content);
            String url = baseUrl + UPLOAD_PATH + key;
            if ("avatar".equals(op) || "thumb".equals(op)) {
                me.avatar = url;
            }
            return Reply.ok(new JsonPrimitive(url));
        }
        String value = str(in, op);
        switch (op) {
            case "nickname":
                me.nickname = value;
                break;
            case "sign":
                me.sign = value;
                break;
            case "birthday":
                me.birthday = value;
                break;
            case "country":
                me.country = value;
                break;
            case "sex":
                me.sex = value;
                break;
            case "first_time":
                me.firstTime = System.currentTimeMillis() / 1000;
                break;
            default:
                return Reply.reject(404, "unknown action");
        }
        return Reply.ok(JsonNull.INSTANCE);
    }

    JsonObject userJson(Account a, boolean registered) {
        JsonObject user = new JsonObject();
        String id = String.valueOf(a.id);
        user.addProperty("id", id);
        user.addProperty("user_id", id);
        user.addProperty("user_no", id);
        user.addProperty("member_number", id);
        user.addProperty("token", a.token);
        user.addProperty("talk_token", a.talkToken);
        user.addProperty("nickname", a.nickname);
        user.addProperty("avatar", a.avatar);
        user.addProperty("sex", a.sex);
        user.addProperty("mobile", a.mobile);
        user.addProperty("country", a.country);
        String flag = "";
        for (JsonObject c : countries) {
            if (c.get("id").getAsString().equals(a.country)) {
                flag = c.get("country_flag").getAsString();
            }
        }
        user.addProperty("country_flag", flag);
        user.addProperty("birthday", a.birthday);
        user.addProperty("sign", a.sign);
        user.addProperty("superior", a.superior);
        user.addProperty("superior_no", a.superior);
        user.addProperty("push_id", a.pushId);
        user.addProperty("first_time", a.firstTime);
        user.addProperty("is_register", registered ? 1 : 0);
        user.addProperty("credit1", a.coins);
        user.addProperty("credit2", a.diamonds);
        user.addProperty("is_service", staff("service", a.id) ? "1" : "0");
        user.addProperty("is_super", staff("super", a.id) ? 1 : 0);
        areas.forEach(area -> area.describe(a, user));
        return user;
    }

    /** The app sends its password as md5 with every hex digit lowered by 3, "-" and a random UUID. */
    static String passwordMd5(String signedKey) {
        if (signedKey.length() < 33 || signedKey.charAt(32) != '-') {
            return "";
        }
        char[] md5 = signedKey.substring(0, 32).toCharArray();
        for (int i = 0; i < md5.length; i++) {
            md5[i] = (char) (md5[i] + 3);
        }
        return new String(md5);
    }

    // ---- codes ----

    private Reply sendSmsCode(JsonObject in) {
        String type = str(in, "type");
        if ("2".equals(type)) {
            return sendCode(str(in, "mobile"), type, str(in, "sign"));
        }
        if ("1".equals(type)) {
            // To the signed-in user's own number.
            Account me = accounts.get(intOf(str(in, "user_id")));
            if (me == null || me.token.isEmpty() || !me.token.equals(str(in, "token"))) {
                return Reply.reject(400, "please sign in again");
            }
            if (!SalamStubServer.md5(type + CODE_SECRET).equals(str(in, "sign"))) {
                return Reply.reject(430, "bad sign");
            }
            return me.mobile.isEmpty() ? Reply.reject(430, "no mobile number is bound") : deliver(me.mobile);
        }
        return Reply.reject(430, "unknown code type");
    }

    private Reply sendCode(String target, String type, String sign) {
        if (target.isEmpty()) {
            return Reply.reject(430, "no number or mail address");
        }
        if (!SalamStubServer.md5(target + type + CODE_SECRET).equals(sign)) {
            return Reply.reject(430, "bad sign");
        }
        return deliver(target);
    }

    private Reply deliver(String target) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(target, new Code(code, System.currentTimeMillis()));
        return Reply.ok(JsonNull.INSTANCE);
    }

    /** True, and the code is spent, when it is the last one sent to target and still fresh. */
    boolean useCode(String target, String given) {
        Code code = codes.get(target);
        if (code == null || given.isEmpty() || !code.code.equals(given)
                || System.currentTimeMillis() - code.sentAt > CODE_LIFETIME_MS) {
            return false;
        }
        codes.remove(target);
        return true;
    }

    /**
     * The newest app version: the setting salam.stub.version, else the app's own version; the setting
     * salam.stub.version.forced=true makes updating to it compulsory.
     */
    private Reply checkVersion(JsonObject in) {
        String latestVersion = System.getProperty("salam.stub.version", "1.2.1");
        JsonObject apk = new JsonObject();
        apk.addProperty("version", latestVersion);
        boolean newer = compareVersions(latestVersion, str(in, "client_version")) > 0;
        apk.addProperty("is_update", Boolean.getBoolean("salam.stub.version.forced") ? "1" : "0");
        String text = newer ? "Version " + latestVersion + " is available." : "";
        apk.addProperty("content", text);
        apk.addProperty("content_en", text);
        apk.addProperty("content_ar", text);
        return Reply.ok(apk);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = intOf(i < x.length ? x[i] : "0") - intOf(i < y.length ? y[i] : "0");
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    static String str(JsonObject in, String key) {
        JsonElement value = in.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static int intOf(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
