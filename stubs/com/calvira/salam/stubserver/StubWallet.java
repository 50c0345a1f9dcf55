/*
 * The server stand-in's wallet actions (an area of StubStore): the recharge products (seeded), trade
 * numbers and the Google Play purchases that paid them (checked with Google Play's stand-in, each
 * purchase token credited once), Alipay, WeChat and PayPal orders (those services answer unpaid),
 * agent transfers, the diamond exchange at the seeded rate, withdrawals, Alipay bindings and each
 * account's bills (the gifts that StubGifts records are billed to their receivers as diamonds received;
 * the diamonds received since the user last opened the wallet are the mine tab's new income). The agent role is a staff role of the stand-in's setting (salam.staff.agent names
 * the agents' account ids, comma-separated). Field names are the Gson names of bean.Recharge,
 * bean.Bate, bean.Record, bean.CashProportion, bean.AliPayInfo, bean.mine.TransferRecord and
 * pay.WeChatParam.
 */
package com.calvira.salam.stubserver;

import com.android.vending.billing.GooglePlayStandIn;
import com.calvira.salam.stubserver.StubStore.Account;
import com.calvira.salam.stubserver.StubStore.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

final class StubWallet implements StubStore.Area {

    private static final int PAGE_SIZE = 20;
    /** Recharge products: id (also the Google Play product id), price in dollars, coins. */
    private static final String[][] PRODUCTS = {
            {"7", "0.99", "700"}, {"8", "4.99", "3500"}, {"9", "9.99", "7050"},
            {"10", "49.99", "35300"}, {"11", "99.99", "70800"}, {"12", "199.99", "142000"},
    };
    /** What an agent may transfer: id, dollars, coins. */
    private static final String[][] TRANSFER_AMOUNTS = {{"1", "0.10", "100"}, {"2", "1.00", "1000"}, {"3", "10.00", "10000"}};
    /** Withdrawals: id, diamonds, dollars. */
    private static final String[][] WITHDRAWALS = {{"1", "1000", "10"}, {"2", "5000", "50"}};
    /** Coins for a diamond: the rate times the discount in percent. */
    private static final double TOBALANCE_BATE = 1;
    private static final double TOBALANCE_DISCOUNT = 80;
    private static final double RECHARGE_BATE = 700;

    /** Each account's bills by the kind that "record" asks for (income, pay, recharge, tixian, tobalance). */
    private static final Map<Account, Map<String, List<JsonObject>>> bills = new WeakHashMap<>();
    /** When each account last opened the wallet (income:newtime newincome), in ms. */
    private static final Map<Account, Long> incomeSeen = new WeakHashMap<>();

    /** A trade number: for whom and what; closed once paid or cancelled. */
    private static final class Trade {
        final String number;
        final int userId;
        final String[] product;
        boolean closed;

        Trade(String number, int userId, String[] product) {
            this.number = number;
            this.userId = userId;
            this.product = product;
        }
    }

    private final StubStore store;
    private final Map<String, Trade> trades = new HashMap<>();
    private final Set<String> creditedTokens = new HashSet<>();
    private final Map<Integer, JsonObject> alipayAccounts = new HashMap<>();
    private final Map<Integer, List<JsonObject>> transfers = new HashMap<>();
    /** How many of StubGifts' records are billed to their receivers. */
    private int giftsBilled;

    StubWallet(StubStore store) {
        this.store = store;
    }

    /**
     * Adds a bill to an account's list of that kind, newest first: "income" (diamonds), "pay" (coins),
     * "recharge", "tixian" (withdrawals) or "tobalance" (exchanges); type is bean.Record's type code
     * (for coins 1 recharge, 2 transfer sent, 8 transfer received, 22 exchange; for diamonds 2 gift
     * received, 3 exchanged); money and gold are the amounts that the bill shows.
     */
    static synchronized void bill(Account account, String kind, int type, double money, double gold) {
        List<JsonObject> list = bills.computeIfAbsent(account, a -> new HashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>());
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(list.size() + 1));
        record.addProperty("type", type);
        record.addProperty("money", money);
        record.addProperty("result_gold", gold);
        record.addProperty("createtime", System.currentTimeMillis() / 1000);
        list.add(0, record);
    }

    private static synchronized List<JsonObject> bills(Account account, String kind) {
        return new ArrayList<>(bills.getOrDefault(account, new HashMap<>()).getOrDefault(kind, new ArrayList<>()));
    }

    /** The diamonds that gifts brought this account since it last opened the wallet (MineUnReadCount.user_income). */
    static double newIncome(StubStore store, Account account) {
        long seen;
        synchronized (StubWallet.class) {
            seen = incomeSeen.getOrDefault(account, 0L);
        }
        double income = 0;
        for (StubGifts.Record gift : store.gifts.records()) {
            if (gift.receiver == account.id && gift.time > seen) {
                income += gift.value;
            }
        }
        return income;
    }

    /** A gift sent is a diamond bill of each receiver; opening the wallet marks the new income seen. */
    @Override
    public void served(Account me, String name, String op, JsonObject in) {
        if ("SendGift".equals(name) || "gift".equals(name)) {
            List<StubGifts.Record> gifts = store.gifts.records();
            for (StubGifts.Record gift : gifts.subList(giftsBilled, gifts.size())) {
                bill(store.account(gift.receiver), "income", 2, gift.value, 0);
            }
            giftsBilled = gifts.size();
        } else if ("income:newtime".equals(name + ":" + op) && "newincome".equals(StubStore.str(in, "type"))) {
            synchronized (StubWallet.class) {
                incomeSeen.put(me, System.currentTimeMillis());
            }
        }
    }

    /** The agent's fields of a user answer: its role, the coins it may transfer and what it transferred. */
    @Override
    public void describe(Account account, JsonObject user) {
        if (!StubStore.staff("agent", account.id)) {
            return;
        }
        double coins = 0;
        double dollars = 0;
        List<JsonObject> sent = transfers.getOrDefault(account.id, new ArrayList<>());
        for (JsonObject transfer : sent) {
            coins += transfer.get("money").getAsDouble();
            dollars += transfer.get("dollar").getAsDouble();
        }
        user.addProperty("agent", 1);
        user.addProperty("credit4", plain(account.coins));
        user.addProperty("transfer_money", plain(coins));
        user.addProperty("transfer_dollar", plain(dollars));
        user.addProperty("transfer_number", sent.size());
    }

    @Override
    public Reply perform(Account me, String name, String op, JsonObject in, StubStore.Upload upload, String baseUrl) {
        switch (name + ":" + op) {
            case "list:recharge_list":
                JsonArray products = table(PRODUCTS, "id", "money", "gold");
                products.forEach(p -> p.getAsJsonObject().add("pay_id", p.getAsJsonObject().get("id")));
                return Reply.ok(products);
            case "list:transfer_list":
                return Reply.ok(table(TRANSFER_AMOUNTS, "id", "money", "gold"));
            case "list:tixian_list":
                return Reply.ok(table(WITHDRAWALS, "id", "diamonds", "money"));
            case "list:bate_list":
                JsonObject bate = new JsonObject();
                bate.addProperty("recharge_bate", RECHARGE_BATE);
                bate.addProperty("tobalance_bate", TOBALANCE_BATE);
                bate.addProperty("tobalance_discount", TOBALANCE_DISCOUNT);
                return Reply.ok(bate);
            case "list:transfer":
                return Reply.ok(page(transfers.getOrDefault(me.id, new ArrayList<>()), in));
            case "list:alipay_info":
                JsonObject alipay = alipayAccounts.get(me.id);
                return Reply.ok(alipay == null ? new JsonObject() : alipay.deepCopy());
            case "change_info:setalipay":
                return bindAlipay(me, in);
            case "prepayment:":
                return prepayment(me, in);
            case "recharge:":
                return recharge(me, in);
            case "tobalance:":
                return exchange(me, in);
            case "tixian:":
                return withdraw(me, in);
            case "record:":
                if ("total_recharge".equals(StubStore.str(in, "type"))) {
                    double total = 0;
                    for (JsonObject bill : bills(me, "recharge")) {
                        total += bill.get("money").getAsDouble();
                    }
                    return Reply.ok(new JsonPrimitive(plain(total)));
                }
                return Reply.ok(page(bills(me, StubStore.str(in, "type")), in));
            case "index_query:":
                if (!"3".equals(StubStore.str(in, "type"))) {
                    return null;
                }
                // Looked up by number: no such user is an empty answer, which the app shows as not found.
                Account found = store.account(StubStore.intOf(StubStore.str(in, "key")));
                return Reply.ok(found == null ? JsonNull.INSTANCE : store.userJson(found, false));
            default:
                return null;
        }
    }

    // ---- recharge ----

    private Reply prepayment(Account me, JsonObject in) {
        switch (StubStore.str(in, "pay_type")) {
            case "google_prepayment":
                String[] product = find(PRODUCTS, StubStore.str(in, "product_id"));
                if (product == null) {
                    return Reply.reject(430, "unknown product");
                }
                String otherId = StubStore.str(in, "other_id");
                if (!otherId.isEmpty() && store.account(StubStore.intOf(otherId)) == null) {
                    return Reply.reject(430, "this user does not exist");
                }
                return Reply.ok(new JsonPrimitive(newTrade(me, product).number));
            case "cancel_order":
                Trade trade = trades.get(StubStore.str(in, "out_trade_no"));
                if (trade == null || trade.userId != me.id) {
                    return Reply.reject(430, "unknown trade number");
                }
                trade.closed = true;
                return Reply.ok(JsonNull.INSTANCE);
            default:
                return Reply.reject(404, "unknown action");
        }
    }

    private Reply recharge(Account me, JsonObject in) {
        switch (StubStore.str(in, "pay_type")) {
            case "new_google_pay":
                return googlePay(me, in);
            case "agent_pay":
                return transfer(me, in);
            case "alipay":
            case "wechat":
                String[] product = find(PRODUCTS, StubStore.str(in, "id"));
                if (product == null) {
                    return Reply.reject(430, "unknown product");
                }
                // An order that the payment service is to pay; Alipay and WeChat here never pay it.
                Trade trade = newTrade(me, product);
                if ("alipay".equals(StubStore.str(in, "pay_type"))) {
                    return Reply.ok(new JsonPrimitive("out_trade_no=" + trade.number + "&total_amount=" + product[1]
                            + "&subject=" + product[2] + "%20coins&sign=" + SalamStubServer.md5(trade.number)));
                }
                JsonObject wechat = new JsonObject();
                wechat.addProperty("appid", "wx-stand-in");
                wechat.addProperty("partnerid", "stand-in");
                wechat.addProperty("prepayid", trade.number);
                wechat.addProperty("noncestr", SalamStubServer.md5(trade.number + "nonce"));
                wechat.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wechat.addProperty("package", "Sign=WXPay");
                wechat.addProperty("sign", SalamStubServer.md5(trade.number));
                return Reply.ok(wechat);
            case "palpay":
                // PayPal answers unpaid: no payment was made for this charge.
                return Reply.reject(430, "the PayPal payment was not completed");
            default:
                return Reply.reject(404, "unknown action");
        }
    }

    /** A Google Play purchase: credited when Google Play says that its token bought this product, and only once. */
    private Reply googlePay(Account me, JsonObject in) {
        String token = StubStore.str(in, "receipt");
        String[] product = find(PRODUCTS, StubStore.str(in, "product_id"));
        if (product == null || !product[0].equals(GooglePlayStandIn.productOf(token))) {
            return Reply.reject(430, "the purchase could not be verified");
        }
        if (creditedTokens.contains(token)) {
            return Reply.reject(430, "this purchase was already credited");
        }
        Trade trade = trades.get(StubStore.str(in, "out_trade_no"));
        if (!StubStore.str(in, "out_trade_no").isEmpty()
                && (trade == null || trade.userId != me.id || trade.closed || trade.product != product)) {
            return Reply.reject(430, "unknown trade number");
        }
        String otherId = StubStore.str(in, "other_id");
        Account to = otherId.isEmpty() ? me : store.account(StubStore.intOf(otherId));
        if (to == null) {
            return Reply.reject(430, "this user does not exist");
        }
        creditedTokens.add(token);
        if (trade != null) {
            trade.closed = true;
        }
        double coins = Double.parseDouble(product[2]);
        to.coins += coins;
        bill(to, "recharge", 1, Double.parseDouble(product[1]), coins);
        bill(to, "pay", 1, coins, coins);
        return Reply.ok(JsonNull.INSTANCE);
    }

    private Reply transfer(Account me, JsonObject in) {
        if (!StubStore.staff("agent", me.id)) {
            return Reply.reject(430, "only agents can transfer coins");
        }
        String[] amount = find(TRANSFER_AMOUNTS, StubStore.str(in, "id"));
        Account to = store.account(StubStore.intOf(StubStore.str(in, "other_id")));
        if (amount == null) {
            return Reply.reject(430, "unknown amount");
        }
        if (to == null || to == me) {
            return Reply.reject(430, "this user does not exist");
        }
        double coins = Double.parseDouble(amount[2]);
        if (me.coins < coins) {
            return Reply.reject(411, "your credit is too low");
        }
        me.coins -= coins;
        to.coins += coins;
        JsonObject record = new JsonObject();
        record.addProperty("other_id", String.valueOf(to.id));
        record.addProperty("user_no", String.valueOf(to.id));
        record.addProperty("nickname", to.nickname);
        record.addProperty("avatar", to.avatar);
        record.addProperty("money", amount[2]);
        record.addProperty("dollar", amount[1]);
        record.addProperty("type", 0);
        record.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        transfers.computeIfAbsent(me.id, id -> new ArrayList<>()).add(0, record);
        bill(me, "pay", 2, coins, coins);
        bill(to, "pay", 8, coins, coins);
        bill(to, "recharge", 8, Double.parseDouble(amount[1]), coins);
        return Reply.ok(JsonNull.INSTANCE);
    }

    // ---- diamonds ----

    private Reply exchange(Account me, JsonObject in) {
        double diamonds = number(StubStore.str(in, "money"));
        if (diamonds <= 0) {
            return Reply.reject(430, "enter the diamonds to exchange");
        }
        if (diamonds > me.diamonds) {
            return Reply.reject(430, "not enough diamonds");
        }
        double coins = diamonds * TOBALANCE_BATE * TOBALANCE_DISCOUNT / 100;
        me.diamonds -= diamonds;
        me.coins += coins;
        bill(me, "income", 3, diamonds, 0);
        bill(me, "pay", 22, coins, coins);
        bill(me, "tobalance", 5, coins, coins);
        return Reply.ok(JsonNull.INSTANCE);
    }

    private Reply withdraw(Account me, JsonObject in) {
        String[] option = find(WITHDRAWALS, StubStore.str(in, "id"));
        if (option == null) {
            return Reply.reject(430, "choose an amount");
        }
        if (!alipayAccounts.containsKey(me.id)) {
            return Reply.reject(430, "bind an Alipay account first");
        }
        double diamonds = Double.parseDouble(option[1]);
        if (diamonds > me.diamonds) {
            return Reply.reject(430, "not enough diamonds");
        }
        // Held back until the withdrawal is paid out.
        me.diamonds -= diamonds;
        bill(me, "tixian", 4, Double.parseDouble(option[2]), 0);
        return Reply.ok(JsonNull.INSTANCE);
    }

    private Reply bindAlipay(Account me, JsonObject in) {
        String name = StubStore.str(in, "name");
        String number = StubStore.str(in, "alipay_number");
        if (name.isEmpty() || number.isEmpty()) {
            return Reply.reject(430, "name and Alipay account are required");
        }
        if (me.mobile.isEmpty() || !store.useCode(me.mobile, StubStore.str(in, "code"))) {
            return Reply.reject(430, "wrong verification code");
        }
        JsonObject account = new JsonObject();
        account.addProperty("realname", name);
        account.addProperty("zfb", number);
        alipayAccounts.put(me.id, account);
        return Reply.ok(JsonNull.INSTANCE);
    }

    // ---- helpers ----

    private Trade newTrade(Account me, String[] product) {
        Trade trade = new Trade("T" + me.id + "-" + (trades.size() + 1), me.id, product);
        trades.put(trade.number, trade);
        return trade;
    }

    private static String[] find(String[][] table, String id) {
        for (String[] row : table) {
            if (row[0].equals(id)) {
                return row;
            }
        }
        return null;
    }

    private static JsonArray table(String[][] rows, String... fields) {
        JsonArray list = new JsonArray();
        for (String[] row : rows) {
            JsonObject item = new JsonObject();
            for (int i = 0; i < fields.length; i++) {
                item.addProperty(fields[i], row[i]);
            }
            list.add(item);
        }
        return list;
    }

    private static JsonArray page(List<JsonObject> all, JsonObject in) {
        int page = Math.max(1, StubStore.intOf(StubStore.str(in, "page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            list.add(all.get(i).deepCopy());
        }
        return list;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String plain(double value) {
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }
}
