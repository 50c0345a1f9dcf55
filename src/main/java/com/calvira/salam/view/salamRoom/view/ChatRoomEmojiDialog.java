/*
 * Shows a popup grid of dynamic emoji that the current user can play on their own seat in the
 * room. initViews builds a two-row horizontal grid and fills it from the disk cache key
 * "cache_room_dynamic_emoji" when that key holds a list. It also attaches a paging helper whose
 * page count sizes the point indicator, and initListeners then hooks item clicks and page changes.
 * show asks the presenter for the list until a reply has arrived. getDynamicEmojiList replaces the
 * grid data, resizes the indicator and writes the fresh list back under the same cache key.
 * Tapping an emoji that has an svga value sends a seat operation message for the user's seat and
 * closes the dialog.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.DynamicEmoji;
import com.calvira.salam.common.utils.DiskCache;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.widget.SpeedRecyclerView;
import com.calvira.salam.model.chatRoom.DynamicEmojiLogic;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.presenter.chatRoom.impl.DynamicEmojiPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.DynamicEmojiContract;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.salamRoom.adapter.DynamicEmojiAdapter;
import com.calvira.salam.view.salamRoom.utils.RoomMessages;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.PageRecyclerView.PagingScrollHelper;
import com.lormevan.base.widget.PointIndicator;
import com.calvira.salam.common.utils.ToastUtils;

import java.util.List;

/*
    动态表情
 */
public class ChatRoomEmojiDialog extends MvpPopup<DynamicEmojiLogic, DynamicEmojiPresenterImp>
        implements DynamicEmojiContract.View {

    /**
     * Assigned by ChatRoomEmojiDialog_ViewBinding during ButterKnife.bind in initViews, so it is
     * null before initViews runs.
     */
    SpeedRecyclerView recycler;
    PointIndicator pointIndicator;

    private DynamicEmojiAdapter emojiAdapter;
    private PagingScrollHelper pagingHelper;
    /**
     * Set by the first presenter reply, even an empty one; cached data alone never sets it, so
     * show keeps requesting until a reply comes.
     */
    private boolean dataLoaded = false;
    /**
     * Stays null if DiskCache.getInstance throws, and getDynamicEmojiList then skips writing the
     * cache.
     */
    private DiskCache cacheManager;

    public ChatRoomEmojiDialog(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        // Inflates into contentContainer and binds in one step, which must come before any use of
        // recycler or pointIndicator below.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.dialog_room_emoji, contentContainer));
        // The layout manager set next is a horizontal grid with span count 2, so items fill two
        // rows and scroll sideways; for example, 10 emoji form 5 columns.
        recycler.setflingScale(0.7f);
        //设置层布局管理器
        recycler.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false));
        emojiAdapter = new DynamicEmojiAdapter(context);
        // Cache read failures are caught and printed, so the dialog still opens, with an empty
        // grid, and waits for the presenter.
        try {
            //加载缓存数据
            cacheManager = DiskCache.getInstance(context);
            List<DynamicEmoji> dynamicEmojis = cacheManager.getAsList("cache_room_dynamic_emoji", DynamicEmoji.class);
            // A cache miss returns null here and leaves the adapter empty.
            if (dynamicEmojis != null) emojiAdapter.setData(dynamicEmojis);
        }catch (Exception e) {
           e.printStackTrace();
        }
        recycler.setAdapter(emojiAdapter);
        // The helper is attached after setAdapter so that its page count covers the cached items;
        // the indicator's maximum is read in a post to the recycler, a later pass of the main loop
        // than this setup.
        pagingHelper = new PagingScrollHelper();
        pagingHelper.setUpRecycleView(recycler);
        ToastUtils.show("page_count="+pagingHelper.getPageCount());
        //更新页面指示器的数量
        recycler.post(() -> pointIndicator.setMaxPoint(pagingHelper.getPageCount()));
    }

    @Override
    protected void initParams() {
        config.backgroundColor = ResourceCompat.getColorCompat(context, R.color.lightShadow);
    }
    @Override
    protected void initListeners() {
        // Ignores the tap when the item is null or has no svga, or when the user holds no seat;
        // otherwise it sends the message and dismisses.
        emojiAdapter.setOnItemClickListener((adapter, view, position, item) -> {
            if (item == null || TextUtils.isEmpty(item.getFaceSvga())) {
                return;
            }
            // A negative index means the current user is not on any seat, so the click is ignored
            // and the dialog stays open.
            int mySeatPosition = SalamRoomManager.getInstance().findSeatIndex(UserUtils.getUserId());
            if (mySeatPosition < 0) {
                return;
            }
            TimeUtils.currentTimeSeconds();
            // The message carries the seat index and the svga value; for example, a user on seat 3
            // sends seatOperationJson(3, svga).
            SalamRoomManager.getInstance().sendMessage(RoomMessages.seatOperationJson(mySeatPosition, item.getFaceSvga()));
            dismiss();
        });
        //监听页面滚动
        pagingHelper.setOnPageChangeListener(index -> {
            // The indicator follows the paging helper's page index as the user swipes.
            pointIndicator.setCurrentPoint(index);
        });
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }


    @Override
    public void show() {
        // The list request is skipped while presenter is null and repeats on later shows until
        // dataLoaded is set.
        super.show();
        //防止重复刷新
        if (emojiAdapter != null && !dataLoaded && presenter != null) {
            presenter.getDynamicEmojiList();
        }
    }

    @Override
    public void getDynamicEmojiList(List<DynamicEmoji> data) {
        // Marked loaded before the size check, so an empty reply also stops further requests and
        // leaves any cached items on screen.
        dataLoaded = true;
        if (data.size() > 0) {
            // Replaces any items loaded from the cache in initViews.
            emojiAdapter.setData(data);
            emojiAdapter.notifyDataSetChanged();
            ToastUtils.show("page_count="+pagingHelper.getPageCount());
            //更新页面指示器的数量
            pointIndicator.setMaxPoint(pagingHelper.getPageCount());
            //刷新缓存数据
            if (cacheManager != null) cacheManager.put("cache_room_dynamic_emoji", data);
        }
    }

    @Override
    public void showErrorWithStatus(String errorMessage) {

    }

}
