package com.calvira.salam.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.login.UserLoginLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.lormevan.base.net.http.HttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** What the sign-in screen tests share: the server stand-in, waiting for its answers, an account made beforehand. */
final class SignInFlow {

    private SignInFlow() {
    }

    static SalamStubServer startServer() throws Exception {
        startProviders();
        SalamStubServer server = SalamStubServer.start().useAsAppServer();
        // The application read the address before the test started the stand-in; read it again.
        HttpUtils.getInstance(RuntimeEnvironment.getApplication()).getConfiguration().baseUrl(UserUtils.getBaseUrl());
        return server;
    }

    /**
     * Creates the content providers that the manifest declares (the Facebook and Firebase SDKs start there), as
     * the phone does when the app's process starts; Robolectric leaves them to the test.
     */
    private static void startProviders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    static void stopServer(SalamStubServer server) {
        server.stop();
        System.clearProperty(SalamStubServer.API_PROPERTY);
        System.clearProperty(SalamStubServer.SOCKET_PROPERTY);
    }

    /** Runs the main looper until done holds (the stand-in answers on its own threads). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen that activity started, which must be of type next. */
    static Intent started(Activity activity, Class<? extends Activity> next) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started from " + activity.getClass().getSimpleName() + "; last message: "
                + ShadowToast.getTextOfLatestToast(), intent);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A phone account made beforehand, with the code the stand-in sent to it, through the app's own requests. */
    static void registerPhone(SalamStubServer server, String mobile, String password) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        UserLoginLogic logic = new UserLoginLogic();
        boolean[] done = new boolean[2];
        logic.getCode(context, mobile, "966").subscribe(x -> done[0] = true, e -> done[0] = true);
        idleUntil(() -> done[0]);
        logic.toRegiste(context, mobile, UserUtils.buildSignedKey(password), server.lastCode(mobile), "966")
                .subscribe(x -> done[1] = true, e -> done[1] = true);
        idleUntil(() -> done[1]);
        assertTrue(done[1]);
    }
}
