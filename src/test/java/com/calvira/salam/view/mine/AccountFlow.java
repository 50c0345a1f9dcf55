package com.calvira.salam.view.mine;

import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.mine.UserDetailLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity.MainActivity;

import com.lormevan.base.net.exception.ResponseThrowable;

import org.robolectric.RuntimeEnvironment;

import rx.Observable;

/** What the account and task tests share: a user signed in through the phone login screen, on the mine tab. */
final class AccountFlow {

    private AccountFlow() {
    }

    /** Registers mobile, starts the app, signs in through the phone login screen and opens the mine tab. */
    static Phone onMineTab(SalamStubServer server, String mobile, String password) throws InterruptedException {
        SignInFlow.registerPhone(server, mobile, password);
        return signedInOnMineTab(mobile, password);
    }

    /** Starts the app, signs in through the phone login screen with an account made before and opens the mine tab. */
    static Phone signedInOnMineTab(String mobile, String password) {
        Phone phone = Phone.launch().tap(R.id.phoneLogin);
        phone.type(R.id.account, mobile).type(R.id.pwd, password).tap(R.id.login);
        phone.waitUntil("the main screen shows", () -> phone.current() instanceof MainActivity);
        return phone.tap(R.id.activity_main_mine);
    }

    /** The signed-in user as the server now describes them. */
    static User me() throws InterruptedException {
        return SignInFlow.await(new UserDetailLogic().getUserDetail(RuntimeEnvironment.getApplication(), UserUtils.getUserId()));
    }

    /** The server's message of a refused request. */
    static String refusal(Observable<?> request) throws InterruptedException {
        String[] message = new String[1];
        request.subscribe(x -> message[0] = "accepted", e -> message[0] = ((ResponseThrowable) e).message);
        SignInFlow.idleUntil(() -> message[0] != null);
        return message[0];
    }
}
