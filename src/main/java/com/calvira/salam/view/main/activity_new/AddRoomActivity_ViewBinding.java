/*
 * Binds AddRoomActivity's view fields from a layout root and sends clicks on the load-more icon,
 * the create card and the signature view to its onClick. Each click goes through a
 * DebouncingOnClickListener. unbind clears the fields and listeners and throws if it is called a
 * second time.
 */
package com.calvira.salam.view.main.activity_new;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddRoomActivity_ViewBinding implements Unbinder {
    private AddRoomActivity target;

    /**
     * The clicked views are kept only so unbind can remove their listeners.
     */
    private View viewLoadMore;
    private View viewRoomCreate;
    private View viewSignature;

    public AddRoomActivity_ViewBinding(final AddRoomActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so layout changes must keep these ids.
        target.mMyRoomList = Utils.findRequiredViewAsType(source, R.id.rv_room_list, "field 'mMyRoomList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The same view is both stored as mIvLoadMore and given the click listener, so it is
        // looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.iv_load_more, "field 'mIvLoadMore' and method 'onClick'");
        target.mIvLoadMore = Utils.castView(view, R.id.iv_load_more, "field 'mIvLoadMore'", ImageView.class);
        viewLoadMore = view;
        // A debouncing listener drops a second tap that comes before the first has been handled,
        // which keeps onClick from running twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mVpChatRoom = Utils.findRequiredViewAsType(source, R.id.vp_app, "field 'mVpChatRoom'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.cd_room_create, "field 'CdRoomCreate' and method 'onClick'");
        target.CdRoomCreate = Utils.castView(view, R.id.cd_room_create, "field 'CdRoomCreate'", CardView.class);
        viewRoomCreate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'mTagLayout'", SmartTabLayout.class);
        // tv_signature is not kept as a field; it is only looked up to attach the click listener.
        view = Utils.findRequiredView(source, R.id.tv_signature, "method 'onClick'");
        viewSignature = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddRoomActivity target = this.target;
        // A null target means unbind already ran; calling it again is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyRoomList = null;
        target.refreshLayout = null;
        target.mIvLoadMore = null;
        target.mVpChatRoom = null;
        target.CdRoomCreate = null;
        target.mTagLayout = null;

        // Listeners are removed so the views no longer call into the activity after unbinding.
        viewLoadMore.setOnClickListener(null);
        viewLoadMore = null;
        viewRoomCreate.setOnClickListener(null);
        viewRoomCreate = null;
        viewSignature.setOnClickListener(null);
        viewSignature = null;
    }
}
