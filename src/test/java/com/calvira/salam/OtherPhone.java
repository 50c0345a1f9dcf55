package com.calvira.salam;

import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.login.UserLoginLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;

import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

import rx.Observable;

/**
 * A second user on another phone: an account made through the app's own requests, for which a test
 * sends requests the way the app sends them (the app's own request classes, built while this
 * user's id and token are the signed-in ones, then given back).
 */
public final class OtherPhone {

    public final User user;

    private OtherPhone(User user) {
        this.user = user;
    }

    /** Registers and signs in a phone account, leaving the phone's own sign-in as it was. */
    public static OtherPhone register(SalamStubServer server, String mobile, String password) throws InterruptedException {
        SignInFlow.registerPhone(server, mobile, password);
        return new OtherPhone(SignInFlow.await(new UserLoginLogic().userMobileLogin(RuntimeEnvironment.getApplication(),
                mobile, UserUtils.buildSignedKey(password), "966")));
    }

    public String id() {
        return user.getUser_id();
    }

    /** Sends the request that request builds, as this user, and waits for its answer. */
    public <T> T send(Supplier<Observable<T>> request) throws InterruptedException {
        String id = UserUtils.getUserId();
        String token = UserUtils.getToken();
        Observable<T> built;
        try {
            SharedPrefUtils.put("id", user.getUser_id());
            SharedPrefUtils.put("token", user.getToken());
            built = request.get();
        } finally {
            SharedPrefUtils.put("id", id);
            SharedPrefUtils.put("token", token);
        }
        return SignInFlow.await(built);
    }
}
