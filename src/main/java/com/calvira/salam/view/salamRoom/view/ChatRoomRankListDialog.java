/*
 * Popup with three swipeable tabs, each holding a ChatRoomRankingListFragment for the same room.
 * Each tab gets its own time_ranking_type: 1, 2 or 3. setupTabs builds the pager and shows the
 * popup for the first time. Each later show() asks every ranking page to reload its first page.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.calvira.salam.common.widget.ViewPager.LazyViewPager;
import com.calvira.salam.common.widget.ViewPager.RankingPagerAdapter;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.salamRoom.fragment.ChatRoomRankingListFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lormevan.base.base.BaseView;

public class ChatRoomRankListDialog extends MvpPopup {


    SmartTabLayout tabLayout;
    LazyViewPager viewPager;
    RankingPagerAdapter pagerAdapter;


    public ChatRoomRankListDialog(Context context) {
        super(context);
    }

    /**
     * Call this once the views are bound; it needs a support activity for the fragment manager.
     * Each call builds a new pager adapter, which replaces the old one.
     */
    public void setupTabs(AppCompatActivity context, String roomId) {
        // Each tab's arguments differ only in the ranking type; all three carry the same room_id.
        Bundle args1 = new Bundle();
        args1.putInt("time_ranking_type",1);
        args1.putString("room_id",roomId);
        Bundle args2 = new Bundle();
        args2.putInt("time_ranking_type",2);
        args2.putString("room_id",roomId);
        Bundle args3 = new Bundle();
        args3.putInt("time_ranking_type", 3);
        args3.putString("room_id", roomId);
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        FragmentPagerItems pages = FragmentPagerItems.with(context)
                .add(2131755882, ChatRoomRankingListFragment.class, args1)
                .add(2131755887, ChatRoomRankingListFragment.class, args2)
                .add(2131755884, ChatRoomRankingListFragment.class, args3)
                .create();


        // The pager adapter is kept in a field so that show() can reach the pages later.
        pagerAdapter = new RankingPagerAdapter(fragmentManager,pages);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // Calls super.show() directly, so the loadFirstPage loop in show() does not run on this
        // first display.
        super.show();
    }

    @Override
    public void show() {
        super.show();
        // Before setupTabs runs there are no pages, so show() only displays the popup.
        if (pagerAdapter == null)
            return;
        // Every later show calls loadFirstPage on each page that getPage returns as a ranking
        // fragment.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            final Fragment fragment = pagerAdapter.getPage(i);
            if (fragment instanceof ChatRoomRankingListFragment) {
                ((ChatRoomRankingListFragment)fragment).loadFirstPage();
            }
        }
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initViews() {
        View customView = LayoutInflater.from(context).inflate(2131493410, contentContainer);
        ButterKnife.bind(this,customView);
        // A tap on the root layout closes the popup.
        customView.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initListeners() {

    }
}
