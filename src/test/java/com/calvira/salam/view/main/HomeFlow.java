package com.calvira.salam.view.main;

import com.calvira.salam.OtherPhone;
import com.calvira.salam.Phone;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;

/** What the home and discovery tests share: other users who make rooms in their countries, and the rows a list shows. */
final class HomeFlow {

    private HomeFlow() {
    }

    /** Another user, from a country (its id in the country list), who creates a room (named after them); returns its id. */
    static String room(OtherPhone owner, String country) {
        owner.request("change_user", "country", "country", country);
        return owner.request("room", "createroom").getAsJsonObject().get("room_id").getAsString();
    }

    /** Another user enters a room as the app does (room:joinroom). */
    static void enter(OtherPhone user, String roomId) {
        user.request("room", "joinroom", "room_id", roomId, "password", "");
    }

    /** The phone's signed-in user sends a request that the app's own params builder made, as the app sends it. */
    static void send(java.util.Map<String, String> params) throws InterruptedException {
        SignInFlow.await(com.lormevan.base.net.http.HttpUtils.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .setLoadDiskCache(false).getRetrofitClient().builder(com.calvira.salam.api.CommonApi.class).postResult(params)
                .compose(new com.lormevan.base.net.transformer.DefaultTransformer<>()));
    }

    /** Another user gives a gift from the catalogue to a user in a room, as the gift dialog sends it (SendGift type 1). */
    static void gift(OtherPhone sender, String roomId, String receiverId, String giftId, int number) {
        sender.request("SendGift", "", "room_id", roomId, "gift_id", giftId, "gift_number", String.valueOf(number),
                "type", "1", "beneficiary", receiverId);
    }

    /** Another user with coins to give: their daily sign-in's. */
    static OtherPhone giver(SalamStubServer server, String mobile, String nickname) {
        OtherPhone user = user(server, mobile, nickname);
        user.request("task", "sign");
        return user;
    }

    static OtherPhone user(SalamStubServer server, String mobile, String nickname) {
        return OtherPhone.signUp(server, mobile, "secret2", nickname);
    }

    /**
     * The names (the view with nameId) of the rooms or users that a shown list holds, top first, once it holds count
     * of them (a header or a load-more footer has none).
     */
    static java.util.List<String> names(Phone phone, int listId, int nameId, int count) {
        java.util.List<String> names = new java.util.ArrayList<>();
        phone.waitUntil(count + " rows", () -> {
            names.clear();
            names.addAll(names(phone, listId, nameId));
            return names.size() == count;
        });
        return names;
    }

    static java.util.List<String> names(Phone phone, int listId, int nameId) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; phone.shows(listId) && i < phone.count(listId); i++) {
            android.widget.TextView name = phone.item(listId, i).findViewById(nameId);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }
}
