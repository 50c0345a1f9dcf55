/*
 * Model behind the user detail screen. It edits the avatar, profile info and superior, reads the
 * backpack, getBate data, unread counts and user details, and posts a score. Each method is a
 * stateless chain from HttpUtils through getRetrofitClient and builder to one UserApi or CommonApi
 * endpoint, with a map from UserParamsMapUtils or CommonParamsMapUtils and a DefaultTransformer on
 * the reply. editAvatar is the only method that builds a multipart body first, and toScore is the
 * only one taking no Context.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.Bate;
import com.calvira.salam.bean.MineUnReadCount;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.model.CommonParamsMapUtils;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.UserDetailContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.List;

import rx.Observable;

public class UserDetailLogic implements UserDetailContract.Model {

    @Override
    public Observable<String> editAvatar(Context context, String userId, String avatar) {
        // avatar is treated as a local file path, and nothing here checks that the file exists.
        // OkHttp reads a file body only when it is written out, so a bad path fails during the
        // request rather than on this line.
        File file = new File(avatar);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under the form field name "thumb" with the file's own name, next to the
        // map from getUpLoadThumbParams(userId).
        MultipartBody.Part body = MultipartBody.Part.createFormData("thumb", file.getName(), requestBody);

        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .upLoadThumb(body, UserParamsMapUtils.getUpLoadThumbParams(userId))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * type and content go unchanged into getUserInfoEditParams; neither is validated here.
     */
    @Override
    public Observable<String> editInfo(Context context, String type, String content) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .userInfoEdit(UserParamsMapUtils.getUserInfoEditParams(type, content))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * numberCode is handed to getUserSuperiorEditParams and posted through the generic
     * CommonApi.postResult.
     */
    @Override
    public Observable<String> editSuperior(Context context, String numberCode) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getUserSuperiorEditParams(numberCode))
                .compose(new DefaultTransformer<String>());
    }

    @Override
    public Observable<List<BackPacket>> getBackPacket(Context context, String userId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getBackPacket(UserParamsMapUtils.getBackPacketParams(userId))
                .compose(new DefaultTransformer<List<BackPacket>>());
    }

    @Override
    public Observable<Bate> getBate(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getBate(CommonParamsMapUtils.getBateParams())
                .compose(new DefaultTransformer<Bate>());
    }

    @Override
    public Observable<MineUnReadCount> getNewCount(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getMineUnReadCount(UserParamsMapUtils.getMineUnReadCount())
                .compose(new DefaultTransformer<MineUnReadCount>());
    }

    /**
     * This is the only read in this class made with setLoadDiskCache(true); every other
     * context-taking method here passes false.
     */
    @Override
    public Observable<User> getUserDetail(Context context, String userId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getUserInfo(UserParamsMapUtils.getUserDetailParams(userId))
                .compose(new DefaultTransformer<User>());
    }

    /**
     * With no Context, this calls HttpUtils.getInstance() without an argument and makes no
     * setLoadDiskCache call, so that flag stays at whatever the instance already holds.
     */
    @Override
    public Observable<String> toScore(int score) {
        return HttpUtils.getInstance()
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getScoreParams(score))
                .compose(new DefaultTransformer<String>());
    }
}
