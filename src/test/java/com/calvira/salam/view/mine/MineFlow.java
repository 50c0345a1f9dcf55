package com.calvira.salam.view.mine;

import com.calvira.salam.Phone;
import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.model.mine.TaskLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

/** What the mine-area tests share: a user signed in on the phone, on the mine tab, and coins earned the app's way. */
final class MineFlow {

    private MineFlow() {
    }

    /** Registers and signs in a phone user, then starts the app from its launcher and opens the mine tab. */
    static Phone onMineTab(SalamStubServer server, String mobile) throws InterruptedException {
        signIn(server, mobile);
        return openMineTab();
    }

    static User signIn(SalamStubServer server, String mobile) throws InterruptedException {
        User user = SignInFlow.signedInPhoneUser(server, mobile, "secret1");
        SharedPrefUtils.put("isLogin", true);
        return user;
    }

    static Phone openMineTab() {
        Phone phone = Phone.launch();
        phone.current(MainActivity.class);
        return phone.tap(R.id.activity_main_mine);
    }

    /** The daily sign-in's coins, through the app's own request for the signed-in user. */
    static void earnCoins() throws InterruptedException {
        SignInFlow.await(new TaskLogic().toSign(RuntimeEnvironment.getApplication()));
    }

    /** Waits for the message the screen shows (its answer may still be on the way). */
    static void toast(Phone phone, String text) {
        phone.waitUntil("the message \"" + text + "\"", () -> text.equals(Phone.toast()));
    }

    /** Waits until the list with this id shows count rows. */
    static void rows(Phone phone, int listId, int count) {
        phone.waitUntil(count + " rows", () -> phone.shows(listId) && phone.count(listId) == count);
    }
}
