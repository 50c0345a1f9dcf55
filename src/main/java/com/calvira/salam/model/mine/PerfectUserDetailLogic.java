/*
 * Updates the user's profile fields and uploads a new avatar for PerfectUserDetailContract.
 * editUserInfo posts nickname, sex, age and birth through CommonApi without needing a Context.
 * editAvatar sends the image file as a multipart part to UserApi's upLoadThumb together with a
 * parameter map.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.UserApi;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.PerfectUserDetailContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

import rx.Observable;

public class PerfectUserDetailLogic implements PerfectUserDetailContract.Model {

    @Override
    public Observable<String> editUserInfo(String nickname, String sex, int age, String birth) {
        return HttpUtils.getInstance()
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getUserInfoEditParams(nickname, sex, age, birth))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> editAvatar(Context context, String fileUrl, String path) {
        // The File only wraps the path; OkHttp's file-backed RequestBody reads the file when the
        // body is written, so a missing or unreadable path fails during the request, not at this
        // line.
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is named "thumb" and carries the file's own name; changing this string changes
        // the form field the server receives.
        MultipartBody.Part part = MultipartBody.Part.createFormData("thumb",
                file.getName(),
                body);

        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .upLoadThumb(part, UserParamsMapUtils.getUpLoadThumbParams(fileUrl))
                .compose(new DefaultTransformer<>());
    }
}
