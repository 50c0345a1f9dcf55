package com.calvira.salam.stubserver;

import com.google.gson.JsonObject;

/**
 * The server side of a test: the websocket notices that other areas' actions push through the messages area (a gather
 * invite, a gift), pushed here for a user whom the app signed in, as those
 * actions would push them.
 */
public final class ServerPush {

    private ServerPush() {
    }

    private static StubStore.Account account(SalamStubServer server, String userId) {
        return server.store().account(Integer.parseInt(userId));
    }

    /** What the room's owner fromUserId sends with room:gatherUser, as the gathered user's phone receives it. */
    public static boolean gatherInvite(SalamStubServer server, String toUserId, String fromName, String roomId,
                                       String roomName, String content) {
        JsonObject gather = new JsonObject();
        gather.addProperty("user_name", fromName);
        gather.addProperty("room_id", roomId);
        gather.addProperty("room_name", roomName);
        gather.addProperty("text_room", roomName);
        gather.addProperty("content", content);
        gather.addProperty("online_number", "1");
        return server.store().messages.push(account(server, toUserId), 2, gather);
    }

    /** A gift given in a room, as the gift banner reaches a user's phone. */
    public static boolean gift(SalamStubServer server, String toUserId, String sender, String receiver, String giftName) {
        JsonObject gift = new JsonObject();
        gift.addProperty("sender_name", sender);
        gift.addProperty("sender_level", "0");
        gift.addProperty("receiver_name", receiver);
        gift.addProperty("gift_name", giftName);
        gift.addProperty("gift_number", 1);
        gift.addProperty("room_id", "0");
        return server.store().messages.push(account(server, toUserId), 1, gift);
    }
}
