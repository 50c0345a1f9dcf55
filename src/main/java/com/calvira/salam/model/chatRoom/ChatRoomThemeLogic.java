/*
 * Manages chat-room themes: listing themes by type, switching a room's theme, and the custom-theme
 * flow of fetching custom-theme info and then uploading an image. Every request turns the
 * disk-cache flag off, takes its parameter map from ChatRoomParamsMapUtils, and composes
 * DefaultTransformer onto the returned Observable. The class implements two contracts, so one
 * instance can serve both the Model and ThemeListModel roles.
 */
package com.calvira.salam.model.chatRoom;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.SalamRoomApi;
import com.calvira.salam.bean.salamRoom.RoomThemeCustomBean;
import com.calvira.salam.bean.salamRoom.RoomThemes;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomThemeContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.List;

import rx.Observable;

public class ChatRoomThemeLogic implements ChatRoomThemeContract.Model, ChatRoomThemeContract.ThemeListModel {

    /**
     * Builds its params with getUpLoadCustomThemeCost(roomId), not a separate info builder, and
     * returns the result as a RoomThemeCustomBean.
     */
    @Override
    public Observable<RoomThemeCustomBean> toGetCustomInfo(Context context, String roomId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .getRoomThemeCustomBean(ChatRoomParamsMapUtils.getUpLoadCustomThemeCost(roomId))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> toUpLoadTheme(Context context, String roomId, String path) {
        // path is not checked for existence here. OkHttp reads the file's bytes only when the
        // request body is written, not when the body is created.
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The image is sent under the form field "thumb", with the file's own name as its
        // filename. The room id travels separately in the params map.
        MultipartBody.Part body = MultipartBody.Part.createFormData("thumb", file.getName(), requestFile);
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .upLoadChatRoomTheme(body, ChatRoomParamsMapUtils.getUpLoadCustomTheme(roomId))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Switches the theme through CommonApi.postResult, so only a String result comes back, not the
     * new theme.
     */
    @Override
    public Observable<String> onThemeChange(Context context, String roomId, String themeId) {

        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getRoomThemeChangeParams(roomId, themeId))
                .compose(new DefaultTransformer<>());
    }

    /**
     * type only shapes the params map; it is passed through without any check.
     */
    @Override
    public Observable<List<RoomThemes>> getThemesList(Context context, int type) {

        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .getChatRoomThemeList(ChatRoomParamsMapUtils.getRoomThemeListParams(type))
                .compose(new DefaultTransformer<>());
    }

}
