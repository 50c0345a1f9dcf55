/*
 * Base for room screens. Before the parent's onCreate runs, it builds an image request manager and
 * a chat ImageLoader that loads a thumbnail of each requested url into the given view; subclasses
 * read imageLoader, messagesAdapter and roomType, and getVoiceEngine reads the voice engine from
 * the room manager singleton.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.os.Bundle;

import com.bumptech.glide.RequestManager;
import com.stfalcon.chatkit.commons.ImageLoader;

import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.view.common.activity.ModelTakePhotoActivity;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;

import io.agora.rtc.RtcEngine;

/**
 * 房间基类
 */
public abstract class SalamRoomBaseActivity<M extends BaseModel,P extends BasePresenter> extends ModelTakePhotoActivity<M,P>
{
    /**
     * Captured by the imageLoader lambda, so it must be assigned before that loader is used.
     */
    private RequestManager requestManager;

    protected ImageLoader imageLoader;

    protected MessagesListAdapter<SalamRoomMessage> messagesAdapter;

    protected String roomType="0";

    @Override
    protected void onCreate(Bundle bundle)
    {
        // Built from the application instance passed to ImageLoader2 rather than from this
        // activity.
        this.requestManager=ImageLoader2.getRequestBuilder(BaseApplication.getInstance());

        // loads a 150px thumbnail of the given url into the view
        this.imageLoader=(view,url,payload)->requestManager.load(ImageUrlUtils.getThumbnailUrl(url,150)).into(view);

        // Both fields are set before super.onCreate, so any code the parent runs during onCreate
        // already finds imageLoader assigned.
        super.onCreate(bundle);
    }

    /**
     * The room's voice engine, held by SalamRoomManager.
     */
    protected RtcEngine getVoiceEngine()
    {
        // Asks the manager on every call instead of caching, so callers always get whichever
        // engine the manager holds at that moment.
        return SalamRoomManager.getInstance().getRtcEngine();
    }
}
