/*
 * Edits a chat room's details. Text fields are posted as a type-plus-value pair through
 * CommonApi.postResult, and the avatar is uploaded as a multipart image. Both calls build their
 * params with getChatRoomInfoEditParams and turn the disk-cache flag off.
 */
package com.calvira.salam.model.chatRoom;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.SalamRoomApi;
import com.calvira.salam.bean.salamRoom.SalamRoomInfoEditResult;
import com.calvira.salam.model.ChatRoomParamsMapUtils;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomInfoEditContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;

import rx.Observable;

/**
 * 修改聊天室信息
 */

public class ChatRoonInfoEditLogic implements ChatRoomInfoEditContract.Model {

    /**
     * type and value go as a pair to the shared edit builder, which editAvatar also uses, so a
     * change to that builder affects both calls.
     */
    @Override
    public Observable<String> editInfo(Context context, String roomId, int type, String value) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(ChatRoomParamsMapUtils.getChatRoomInfoEditParams(roomId, type, value))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<SalamRoomInfoEditResult> editAvatar(Context context, String roomId, int type, String path) {
        // path is not checked here, and OkHttp reads the file only when the body is written. The
        // image goes under the "thumb" field with its own file name.
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("thumb", file.getName(), requestFile);
        // The image travels in the multipart part, while the edit params are reused with an empty
        // value. The response is a SalamRoomInfoEditResult rather than a String.
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(SalamRoomApi.class)
                .upLoadChatRoomAvatar(body, ChatRoomParamsMapUtils.getChatRoomInfoEditParams(roomId, type, ""))
                .compose(new DefaultTransformer<>());
    }
}
