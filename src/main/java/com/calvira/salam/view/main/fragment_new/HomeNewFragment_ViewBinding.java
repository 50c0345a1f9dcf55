/*
 * Connects HomeNewFragment to its layout. The constructor fills its three view fields and sends
 * search_button and add_room_button clicks to its onClick through debounced listeners. unbind
 * reverses this once: it clears the fields and detaches both listeners.
 */
package com.calvira.salam.view.main.fragment_new;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class HomeNewFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the binding as already released.
     */
    private HomeNewFragment target;

    private View searchButtonView;

    private View addRoomButtonView;

    @UiThread
    public HomeNewFragment_ViewBinding(HomeNewFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or has the wrong type, so the layout must
        // provide all three.
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", ProgressLinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.homeRecommendChatRoomList = Utils.findRequiredViewAsType(source, R.id.home_recommend_chat_room_list, "field 'homeRecommendChatRoomList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.search_button, "method 'onClick'");
        searchButtonView = view;
        // Debouncing drops clicks that come too quickly after one another before they reach
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_room_button, "method 'onClick'");
        addRoomButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeNewFragment target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressLayout = null;
        target.refreshLayout = null;
        target.homeRecommendChatRoomList = null;

        // Listeners are removed so the views no longer reach back to the fragment.
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
        addRoomButtonView.setOnClickListener(null);
        addRoomButtonView = null;
    }
}
