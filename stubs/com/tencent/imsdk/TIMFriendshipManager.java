// Stand-in for the Tencent IM SDK (native code and a remote service, can't be had here): the signed-in user's profile, kept in memory.
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Map<String, Object> selfProfile = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callback) {
        selfProfile.putAll(profile);
        callback.onSuccess();
    }
}
