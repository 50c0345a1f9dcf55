package com.calvira.salam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import com.calvira.salam.stubgms.DynamicLinksStandIn;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as a user would: the manifest's launcher activity, the main looper run past the splash
 * delay, then prints the activity it reaches and writes a PNG of its screen (-Dapp.screenshot). The server
 * stand-in runs in the same process and the app is pointed at it. Not one of the
 * tests (its name doesn't end in Test): run it with {@code mvn test -Dtest=RunApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    @Test
    public void start() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        SalamStubServer server = SignInFlow.startServer();
        System.out.println("SERVER STAND-IN: " + server.getApiUrl() + " " + server.getSocketUrl());
        System.out.println("APPLICATION: " + ctx.getClass().getName());
        installPlayServices();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        System.out.println("LAUNCH INTENT: " + launch);
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = runUntilSettled(Robolectric.buildActivity(cls, launch).setup().get());
        System.out.println("RESUMED: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        String path = System.getProperty("app.screenshot", "target/screenshot.png");
        try (OutputStream os = new FileOutputStream(path)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("SCREENSHOT: " + path + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
    }

    /**
     * Creates the content providers that the manifest declares (the Facebook and Firebase SDKs start there), as
     * the phone does when the app's process starts; Robolectric leaves them to the test.
     */
    public static void startProviders() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
    }

    /**
     * Puts Google Play services (its dynamic-link stand-in, stubs/com/calvira/salam/stubgms) on the phone, as a phone
     * has it: Play services and the Play Store installed, and the client's bind Intent answered by its broker.
     */
    public static void installPlayServices() {
        Context ctx = RuntimeEnvironment.getApplication();
        for (PackageInfo info : DynamicLinksStandIn.packages()) {
            shadowOf(ctx.getPackageManager()).installPackage(info);
        }
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                DynamicLinksStandIn.bindIntent(), DynamicLinksStandIn.component(), DynamicLinksStandIn.broker());
    }

    /**
     * Runs the main looper past the splash delay and starts each activity the program asks for; returns the
     * last one started.
     */
    static Activity runUntilSettled(Activity shown) {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) break;
            if (next.getComponent() == null) {
                System.out.println("INTENT FOR ANOTHER APP: " + next);
                continue;
            }
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                shown = Robolectric.buildActivity(cls, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("not in the build: " + next, e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }
}
