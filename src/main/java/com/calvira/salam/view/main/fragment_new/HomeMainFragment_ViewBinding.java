/*
 * Wires HomeMainFragment to its inflated layout. The constructor looks up four views into the
 * fragment's fields and gives five views a debounced click listener that forwards to the
 * fragment's onClick. The views with listeners are kept so unbind can detach them; unbind also
 * clears the fragment's fields. Binding needs an already inflated layout, and unbind may run only
 * once.
 */
package com.calvira.salam.view.main.fragment_new;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeMainFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check in unbind relies on this.
     */
    private HomeMainFragment target;

    /**
     * Kept only so unbind can remove the listener from this view; the same holds for the four
     * fields below.
     */
    private View searchButtonView;

    private View rankingButtonView;

    private View addRoomButtonView;

    private View familySquareButtonView;

    private View flashSpaceView;

    @UiThread
    public HomeMainFragment_ViewBinding(HomeMainFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is absent or the view has
        // another type. A layout change therefore fails at bind time rather than as a later null.
        target.homeRecommendBanner = Utils.findRequiredViewAsType(source, R.id.home_recommend_banner, "field 'homeRecommendBanner'", Banner.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.search_button, "method 'onClick'");
        searchButtonView = view;
        // The debouncing listener drops clicks that follow one another too quickly, so a fast
        // double tap reaches onClick once.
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
        view = Utils.findRequiredView(source, R.id.ranking_button, "method 'onClick'");
        rankingButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.family_square_button, "method 'onClick'");
        familySquareButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.flash_space, "method 'onClick'");
        flashSpaceView = view;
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
        HomeMainFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared so the fragment holds no views after its layout is gone.
        target.homeRecommendBanner = null;
        target.viewPager = null;
        target.smartTabLayout = null;
        target.refreshLayout = null;

        // Removing each listener breaks the link from the view back to the fragment.
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
        addRoomButtonView.setOnClickListener(null);
        addRoomButtonView = null;
        rankingButtonView.setOnClickListener(null);
        rankingButtonView = null;
        familySquareButtonView.setOnClickListener(null);
        familySquareButtonView = null;
        flashSpaceView.setOnClickListener(null);
        flashSpaceView = null;
    }
}
