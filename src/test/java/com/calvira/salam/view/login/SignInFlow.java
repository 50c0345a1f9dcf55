package com.calvira.salam.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.calvira.salam.RunApp;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.login.UserLoginLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.lormevan.base.net.http.HttpUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import rx.Observable;

/** What the sign-in screen tests share: the server stand-in, waiting for its answers, an account made beforehand. */
public final class SignInFlow {

    private SignInFlow() {
    }

    public static SalamStubServer startServer() throws Exception {
        RunApp.startProviders();
        SalamStubServer server = SalamStubServer.start().useAsAppServer();
        // The application read the address before the test started the stand-in; read it again.
        HttpUtils.getInstance(RuntimeEnvironment.getApplication()).getConfiguration().baseUrl(UserUtils.getBaseUrl());
        return server;
    }

    /**
     * Stops the stand-in. The socket setting keeps the stopped server's address on this machine: the app's reconnect
     * between tests is then refused at once, where the address that the code names would have it wait on a lookup.
     */
    public static void stopServer(SalamStubServer server) {
        server.stop();
        System.clearProperty(SalamStubServer.API_PROPERTY);
        System.clearProperty(SalamStubServer.UPLOAD_PROPERTY);
    }

    /**
     * Runs the main looper until done holds (the stand-in answers on its own threads). The phone's clock moves on a
     * frame at a time: a screen that asked for a layout holds the looper's plain messages (an answer among them)
     * behind its barrier until its next frame is drawn.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        idleUntil(done, 20_000);
    }

    /** As idleUntil(done), waiting at most this many milliseconds of real time. */
    public static void idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen that activity started, which must be of type next. */
    public static Intent started(Activity activity, Class<? extends Activity> next) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started from " + activity.getClass().getSimpleName() + "; last message: "
                + ShadowToast.getTextOfLatestToast(), intent);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The value that observable delivers, waiting for the stand-in's answer; fails on an error. */
    public static <T> T await(Observable<T> observable) throws InterruptedException {
        Object[] result = new Object[2];
        observable.subscribe(value -> result[0] = value == null ? "" : value, error -> result[1] = error);
        idleUntil(() -> result[0] != null || result[1] != null);
        assertNull("request failed: " + result[1], result[1]);
        assertNotNull("no answer", result[0]);
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    /** A phone account made beforehand, with the code the stand-in sent to it, through the app's own requests. */
    public static void registerPhone(SalamStubServer server, String mobile, String password) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        UserLoginLogic logic = new UserLoginLogic();
        await(logic.getCode(context, mobile, "966"));
        await(logic.toRegiste(context, mobile, UserUtils.buildSignedKey(password), server.lastCode(mobile), "966"));
    }

    /** A phone account made beforehand and signed in, its user saved as the login screens save it. */
    public static User signedInPhoneUser(SalamStubServer server, String mobile, String password) throws InterruptedException {
        registerPhone(server, mobile, password);
        User user = await(new UserLoginLogic().userMobileLogin(RuntimeEnvironment.getApplication(), mobile,
                UserUtils.buildSignedKey(password), "966"));
        UserUtils.saveUserInfo(user);
        return user;
    }
}
