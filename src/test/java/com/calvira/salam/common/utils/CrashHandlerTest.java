package com.calvira.salam.common.utils;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;

/** The application's crash handler: an exception that nothing catches is written to the app's log before the app ends. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    @SuppressWarnings("removal")
    public void anUncaughtExceptionIsWrittenToTheLog() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        SecurityManager before = System.getSecurityManager();
        // The handler ends the process as its last step; here that step is refused so that the test's JVM lives on.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("nobody caught this");
            });
            crashing.start();
            // Until the handler's last step is refused: the exit it asks for must not come after the guard is gone.
            crashing.join();
        } finally {
            System.setSecurityManager(before);
        }
        File log = new File(ctx.getExternalFilesDir("log"), "log.txt");
        assertTrue(log.exists());
        String written = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(written.contains("nobody caught this"));
        // The frames are the exception's own, down to the line that threw it.
        assertTrue(written.contains("at " + CrashHandlerTest.class.getName() + ".lambda$"));
    }
}
