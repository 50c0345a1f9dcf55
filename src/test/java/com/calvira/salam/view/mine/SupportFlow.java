package com.calvira.salam.view.mine;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.calvira.salam.Phone;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.view.login.SignInFlow;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * What the support tests share: pictures in the phone's storage, another user's phone (its requests sent
 * by the app's own classes under its login), and the app started from the launcher with a saved login.
 */
public final class SupportFlow {

    private SupportFlow() {
    }

    /** A picture file in the phone's storage, in one colour. */
    public static File picture(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** What the gallery hands back when these pictures are chosen. */
    public static Intent chosen(File... pictures) {
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(pictures[0]));
        for (int i = 1; i < pictures.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(pictures[i])));
        }
        Intent answer = new Intent().setData(Uri.fromFile(pictures[0]));
        answer.setClipData(clip);
        return answer;
    }

    /** What user's phone gets for a request that the app's classes build, sent under user's login. */
    public static <T> T as(User user, Callable<Observable<T>> request) throws Exception {
        UserUtils.saveUserInfo(user);
        return SignInFlow.await(request.call());
    }

    /** The app started from the launcher, signed in as user. */
    public static Phone launchAs(User user) {
        UserUtils.saveUserInfo(user);
        SharedPrefUtils.put("isLogin", true);
        return Phone.launch();
    }
}
