/*
 * Lists chat rooms of one type in two tabs, a TypeOfChatRoomListFragment and a
 * TypeOfChatRoomDarenListFragment, both given the "chat_room_type" int extra. initData sets up the
 * bound toolbar, then reads the type, then builds the pager. The type only changes the second
 * tab's title, and the toolbar's home button acts as Back.
 */
package com.calvira.salam.view.main.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.main.fragment.TypeOfChatRoomDarenListFragment;
import com.calvira.salam.view.main.fragment.TypeOfChatRoomListFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

public class TypeOfChatRoomActivity extends ModelActivity {

    ViewPager viewPager;
    SmartTabLayout tabLayout;
    Toolbar toolbar;

    private int chatRoomType;

    private void setupPages() {
        // Both fragment entries share this one Bundle, so they receive the same chat_room_type.
        Bundle bundle = new Bundle();
        bundle.putInt("chat_room_type", chatRoomType);
        FragmentPagerItems.Creator creator;
        // Only the second tab's title differs between type 3 and every other value, including the
        // default 0; both branches use the same fragment classes and the same arguments.
        if (chatRoomType == 3) {
            creator = FragmentPagerItems.with(this)
                    .add(2131755639, TypeOfChatRoomListFragment.class, bundle)
                    .add(2131756251, TypeOfChatRoomDarenListFragment.class, bundle);
        } else {
            creator = FragmentPagerItems.with(this)
                    .add(2131755639, TypeOfChatRoomListFragment.class, bundle)
                    .add(2131755392, TypeOfChatRoomDarenListFragment.class, bundle);
        }
        FragmentPagerItems pages = creator.create();
        // The adapter is set before setViewPager so the tab strip can build its tabs from it.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupToolbar(toolbar);
        // Defaults to 0 when the extra is absent. It must be read before setupPages, which
        // copies it into the fragment arguments.
        chatRoomType = getIntent().getIntExtra("chat_room_type", 0);
        setupPages();
    }

    @Override
    protected int getLayoutId() {
        return 2131493268;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected CommonToolbar getToolbar() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is handled as a Back press and consumed; every other item falls
        // through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
