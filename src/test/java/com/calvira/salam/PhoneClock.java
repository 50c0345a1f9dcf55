package com.calvira.salam;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * The phone's clock (registered in robolectric.properties): a thread other than the main one that calls
 * SystemClock.sleep waits until that much phone time has passed (the main looper's clock, which Phone.pass moves
 * on), as a sleeping thread does on a phone; Robolectric's own clock would jump forward at once instead. When the
 * clock is reset for the next test, the app's process is gone and the sleeping thread never wakes.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class PhoneClock extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        long start = SystemClock.uptimeMillis();
        while (SystemClock.uptimeMillis() < start + millis) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
                // SystemClock.sleep sleeps on through interrupts
            }
            while (SystemClock.uptimeMillis() < start) {
                // The clock was reset for the next test: this thread's process is gone, so it never wakes (an
                // exception would reach the app's crash handler, which ends the whole run).
                try {
                    Thread.sleep(Long.MAX_VALUE);
                } catch (InterruptedException ignored) {
                    // still gone
                }
            }
        }
    }
}
