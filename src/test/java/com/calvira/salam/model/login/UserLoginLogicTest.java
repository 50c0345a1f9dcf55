package com.calvira.salam.model.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.socket.bean.send.UnicastBean;
import com.calvira.salam.socket.listener.ConnectionListener;
import com.calvira.salam.socket.listener.MessageListener;
import com.calvira.salam.socket.manage.WebSocketManager;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;
import com.lormevan.base.net.http.HttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * The account requests of the login and register screens, through UserLoginLogic and HttpUtils as
 * the app sends them, against the server stand-in that the address setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginLogicTest {

    private SalamStubServer server;
    private Context context;
    private final UserLoginLogic logic = new UserLoginLogic();

    @Before
    public void setUp() throws Exception {
        server = SalamStubServer.start().useAsAppServer();
        context = RuntimeEnvironment.getApplication();
        // The application read the address before the test started the stand-in; read it again.
        HttpUtils.getInstance(context).getConfiguration().baseUrl(UserUtils.getBaseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        // Removes the address property once the server is stopped, so it does not carry into later
        // tests.
        System.clearProperty(SalamStubServer.API_PROPERTY);
    }

    /**
     * Filled by the subscriber's callbacks: value on success, error on failure; done marks that a
     * callback has run.
     */
    private static final class Result<T> {
        T value;
        ResponseThrowable error;
        boolean done;
    }

    private static <T> Result<T> await(Observable<T> observable) throws InterruptedException {
        Result<T> result = new Result<>();
        observable.subscribe(new RxSubscriber<T>() {
            @Override
            public void onSuccess(T data) {
                result.value = data;
                result.done = true;
            }

            @Override
            protected void onError(ResponseThrowable ex) {
                result.error = ex;
                result.done = true;
            }
        });
        // Waits until a callback has run, with a limit of 10_000; the assertion after it turns a
        // timeout into a "no answer" failure instead of a Result whose value and error are both
        // null.
        SignInFlow.idleUntil(() -> result.done, 10_000);
        assertTrue("no answer", result.done);
        return result;
    }

    /** Registers mobile with the code the stand-in sent to it, as RegisterActivity does. */
    private void register(String mobile, String password) throws InterruptedException {
        assertNull(await(logic.getCode(context, mobile, "968")).error);
        String code = server.lastCode(mobile);
        assertNotNull(code);
        Result<String> registered = await(logic.toRegiste(context, mobile, UserUtils.buildSignedKey(password), code, "968"));
        assertNull(registered.error);
    }

    @Test
    public void rejectedActionsReachOnErrorWithTheServersInfo() throws Exception {
        register("5550102", "secret1");

        Result<User> wrongPassword = await(logic.userMobileLogin(context, "5550102", UserUtils.buildSignedKey("secret2"), "968"));
        assertNull(wrongPassword.value);
        // The refusal keeps the server's status 430 as the error code and its info as the message,
        // and no User is delivered.
        assertEquals(430, wrongPassword.error.code);
        assertEquals("wrong password", wrongPassword.error.message);

        await(logic.getCode(context, "5550103", "968"));
        String wrongCode = "123456".equals(server.lastCode("5550103")) ? "654321" : "123456";
        Result<String> register = await(logic.toRegiste(context, "5550103", UserUtils.buildSignedKey("secret1"), wrongCode, "968"));
        assertEquals("wrong verification code", register.error.message);

        // The number registered at the start of the test, so the server's duplicate message comes
        // back.
        Result<String> taken = await(logic.toRegiste(context, "5550102", UserUtils.buildSignedKey("secret1"), "000000", "968"));
        assertEquals("this mobile number is already registered", taken.error.message);
    }

    @Test
    public void signedInUserLogsInOnTheSocket() throws Exception {
        register("5550104", "secret1");
        User user = await(logic.userMobileLogin(context, "5550104", UserUtils.buildSignedKey("secret1"), "968")).value;
        // socket.login takes an int id, so the id string is parsed here; a non-numeric id would
        // fail with NumberFormatException.
        int userId = Integer.parseInt(user.getUser_id());

        // A blocking queue carries codes from the socket's listener calls to the test thread,
        // which waits on it with a time limit.
        BlockingQueue<Integer> codes = new LinkedBlockingQueue<>();
        WebSocketManager socket = WebSocketManager.Companion.getInstance();
        socket.setMessageListener(new MessageListener() {
            @Override public void onBroadcast(String data) { }
            @Override public void onUnicast(UnicastBean unicast) { }
            @Override public void onError(String message) { }
            @Override public void onErrorCode(int code) { codes.add(code); }
            @Override public void onDone() { }
        });
        // As SalamService does: the login goes out once the socket is open.
        socket.setConnectionListener(new ConnectionListener() {
            @Override public void onReconnect(boolean state) { }
            @Override public void onClosed() { socket.login(userId, user.getToken()); }
            @Override public void onFailure(Throwable error) { }
            @Override public void onConnectError(Throwable error) { }
        });
        socket.connect(System.getProperty(SalamStubServer.SOCKET_PROPERTY));

        // poll gives null after 10 seconds without a code, which fails the comparison; the first
        // code reported must be 1.
        assertEquals(Integer.valueOf(1), codes.poll(10, TimeUnit.SECONDS));
        assertFalse(socket.isNotLoggedIn());
    }
}
