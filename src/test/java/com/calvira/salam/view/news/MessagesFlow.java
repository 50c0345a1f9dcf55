package com.calvira.salam.view.news;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.calvira.salam.Phone;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.common.FeedBackLogic;
import com.calvira.salam.model.login.UserLoginLogic;
import com.calvira.salam.model.mine.FAQListLogic;
import com.calvira.salam.model.mine.FeedbackDetailLogic;
import com.calvira.salam.model.mine.UserDetailLogic;
import com.calvira.salam.model.mine.UserDetailsPageLogic;
import com.calvira.salam.stubserver.SalamStubServer;
import com.calvira.salam.view.login.SignInFlow;
import com.calvira.salam.view.main.activity.MainActivity;
import com.tencent.imsdk.TIMManager;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.Supplier;

import rx.Observable;

/** What the message tests share: a user signed in at the main screen, other users, their chat messages, the tab dots. */
final class MessagesFlow {

    static final String PASSWORD = "secret1";

    private MessagesFlow() {
    }

    /** Another phone's user: an account made and signed in through the app's own requests, not saved on this phone. */
    static User otherUser(SalamStubServer server, String mobile) throws InterruptedException {
        SignInFlow.registerPhone(server, mobile, PASSWORD);
        return SignInFlow.await(new UserLoginLogic().userMobileLogin(RuntimeEnvironment.getApplication(), mobile,
                UserUtils.buildSignedKey(PASSWORD), "966"));
    }

    /** Another phone's user with this nickname, which that user's phone set. */
    static User otherUser(SalamStubServer server, String mobile, String nickname) throws InterruptedException {
        User user = otherUser(server, mobile);
        as(user, () -> new UserDetailLogic().editInfo(RuntimeEnvironment.getApplication(), "nickname", nickname));
        return user;
    }

    /**
     * What another user's phone sends: the request that request builds with that user's id and token as the signed-in
     * ones (then given back), and its answer.
     */
    static <T> T as(User other, Supplier<Observable<T>> request) throws InterruptedException {
        String id = UserUtils.getUserId();
        String token = UserUtils.getToken();
        Observable<T> built;
        try {
            SharedPrefUtils.put("id", other.getUser_id());
            SharedPrefUtils.put("token", other.getToken());
            built = request.get();
        } finally {
            SharedPrefUtils.put("id", id);
            SharedPrefUtils.put("token", token);
        }
        return SignInFlow.await(built);
    }


    /** This phone's user, signed in as the login screens leave it, the program started from its launcher. */
    static Phone signedInAtMain(SalamStubServer server, String mobile) throws InterruptedException {
        SignInFlow.signedInPhoneUser(server, mobile, PASSWORD);
        SharedPrefUtils.put("isLogin", true);
        Phone phone = Phone.launch();
        phone.current(MainActivity.class);
        return phone;
    }

    /** follower follows the user with this id, as follower's phone asks (the profile's follow button's request). */
    static void follow(User follower, String userId) throws InterruptedException {
        as(follower, () -> new UserDetailsPageLogic().follow(RuntimeEnvironment.getApplication(), userId, true));
    }

    /** A ticket of this phone's user, sent from the feedback form's request, that the service staff answered. */
    static void answeredTicket(User staff, String question, String answer) throws InterruptedException {
        Context ctx = RuntimeEnvironment.getApplication();
        SignInFlow.await(new FeedBackLogic().toFeedBack(ctx, "1", question, "", new ArrayList<>()));
        String ticket = SignInFlow.await(new FAQListLogic().getMyFeedbackList(ctx, 1)).get(0).getId();
        as(staff, () -> new FeedbackDetailLogic().replyFeedback(ctx, ticket, answer, new ArrayList<>()));
    }

    /** The other user's phone sends a chat message to this one's user through the IM service. */
    static void chatFrom(User from, String nickname, String toUserId, String text) {
        TIMManager.getInstance().receive(UserUtils.getAppKey() + from.getUser_id(), nickname,
                UserUtils.getAppKey() + toUserId, text);
    }

    /** True when a main tab shows its unread dot (drawn at two thirds of its width, 7dp down). */
    static boolean dotShown(View tab) {
        Bitmap bitmap = Bitmap.createBitmap(tab.getWidth(), tab.getHeight(), Bitmap.Config.ARGB_8888);
        tab.draw(new Canvas(bitmap));
        return bitmap.getPixel(2 * tab.getWidth() / 3, ScreenUtils.dip2px(tab.getContext(), 7)) == 0xFFFF0038;
    }
}
