/*
 * Hosts one of five list fragments in a single container, chosen by the "type" int extra that
 * start puts on the intent. initData sets the toolbar title for that type and adds the fragment
 * only on a fresh launch. When the activity is recreated, the FragmentManager restores the
 * fragment it already holds.
 */
package com.calvira.salam.view.main.activity_new;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.calvira.salam.R;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.main.fragment.HomeBroadCastFragment;
import com.calvira.salam.view.main.fragment.HomeDiscoverGiftWallFragment;
import com.calvira.salam.view.main.fragment.HomeGamePkListFragment;
import com.calvira.salam.view.main.fragment.HomeMainDiscoverFragment;
import com.calvira.salam.view.main.fragment.HomeNewRoomFragment;
import com.lormevan.base.baseui.BaseFragment;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

public class RoomListActivity extends ModelActivity {

    private HomeNewRoomFragment newRoomFragment;
    private HomeGamePkListFragment gamePkFragment;
    private HomeDiscoverGiftWallFragment giftWallFragment;
    private HomeBroadCastFragment broadCastFragment;
    private HomeMainDiscoverFragment discoverFragment;

    /**
     * Type 1 is the PK list, 2 new rooms, 3 gift wall, 4 broadcast and 5 the discover pager (gift
     * wall and red packets). Any other value leaves the screen empty.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, RoomListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


        // A missing extra falls back to 2, the new-rooms list.
        int type = getIntent().getIntExtra("type", 2);
        BaseFragment fragment;
        // The transaction is only committed after a known type has been picked.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (type) {
            case 1:
                toolbar.setToolbarTitle(R.string.ranking_pk_row);
                if (gamePkFragment == null) {
                    gamePkFragment = new HomeGamePkListFragment();
                }
                fragment = gamePkFragment;
                break;
            case 3:
                toolbar.setToolbarTitle(R.string.ranking_gift_wall);
                if (giftWallFragment == null) {
                    giftWallFragment = new HomeDiscoverGiftWallFragment();
                }
                fragment = giftWallFragment;
                break;
            case 4:
                toolbar.setToolbarTitle(R.string.ranking_broadcast_row);
                if (broadCastFragment == null) {
                    broadCastFragment = new HomeBroadCastFragment();
                }
                fragment = broadCastFragment;
                break;
            case 5:
                toolbar.setToolbarTitle(R.string.home_discover_list_Discovery);
                if (discoverFragment == null) {
                    discoverFragment = new HomeMainDiscoverFragment();
                }
                fragment = discoverFragment;
                break;
            // Only the new-rooms fragment takes arguments, passing its list type 2; they are set
            // only when the fragment is first created.
            case 2:
                toolbar.setToolbarTitle(R.string.ranking_new_row);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                if (newRoomFragment == null) {
                    newRoomFragment = new HomeNewRoomFragment();
                    newRoomFragment.setArguments(bundle);
                }
                fragment = newRoomFragment;
                break;
            // Returns before anything is added, leaving the screen empty with the default toolbar
            // title.
            default:
                return;
        }
        // On recreation the FragmentManager restores the earlier fragment, so adding again would
        // stack a second copy in fl_content.
        if (savedInstanceState == null) {
            transaction.add(R.id.fl_content,fragment);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_layout_content;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    /**
     * Starts with the new-rooms title; initData replaces it with the title for the requested type.
     */
    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.ranking_new_row)
                .build(this);
    }
}
