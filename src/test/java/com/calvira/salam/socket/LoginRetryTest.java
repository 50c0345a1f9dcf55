/*
 * Builds a sign-in record that is old and has already been sent six times, and passes it to
 * LoginHandler.checkStatus with a listener made by a dynamic proxy. It expects the record to be
 * removed and error 300 to be reported.
 */
package com.calvira.salam.socket;

import static org.junit.Assert.assertEquals;

import com.calvira.salam.socket.bean.BaseBeanData;
import com.calvira.salam.socket.handler.LoginHandler;
import com.calvira.salam.socket.listener.MessageListener;
import com.calvira.salam.socket.retry.RetryAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/** The socket's sign-in that the server never acknowledges: the retry checker gives it up with error 300, as it does a room join. */
@RunWith(RobolectricTestRunner.class)
public class LoginRetryTest {

    @Test
    public void aLoginSentSixTimesWithoutAnAnswerIsDroppedWithError300() {
        BaseBeanData login = new BaseBeanData();
        // Stamped 61 seconds in the past and counted as sent six times.
        login.setTime(String.valueOf(System.currentTimeMillis() - 61_000));
        login.setRequestCount(6);
        int[] code = {0};
        // The proxy records the argument of onErrorCode and returns null from every call, which
        // fits the listener's void methods.
        MessageListener listener = (MessageListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{MessageListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onErrorCode")) {
                        code[0] = (int) args[0];
                    }
                    return null;
                });
        assertEquals(RetryAction.REMOVE, new LoginHandler().checkStatus(login, null, listener));
        assertEquals(300, code[0]);
    }
}
