/*
 * Shows the five noble levels as tabs of privilege lists, with the price and buy button of the
 * selected level in a bottom bar. initData builds the five pages and shows the days left, and
 * initView hooks the page listener and asks the presenter for the price list, which comes back
 * through getVipList. Every handler reads the shared selectedPosition, a zero-based tab index, so
 * level numbers are always selectedPosition + 1. A purchase runs from buy click to confirm dialog,
 * progress HUD and presenter.purchaseVip, then ends in purchaseVip, which saves the new level and
 * expiry and refreshes the days, or in showErrorWithStatus.
 */
package com.calvira.salam.view.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.bean.mine.PropItemBean;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.SpanUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.model.mine.VipDetailLogic;
import com.calvira.salam.presenter.mine.impl.VipDetailPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.VipDetailContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.fragment.NoblePrivilegeListFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

import java.util.List;

/**
 * 贵族详情页
 */
public class NobleDetailsActivity extends ModelActivity<VipDetailLogic, VipDetailPresenterImp> implements VipDetailContract.View {

    /**
     * View fields are package-private so NobleDetailsActivity_ViewBinding, in the same package,
     * can assign and clear them.
     */
    ImageView imgNoble;
    TextView tvVip;
    TextView tvVipTime;
    TextView tvPrivilegeCount;
    SmartTabLayout tabLayout;
    ViewPager viewPager;
    TextView price1;
    TextView price2;
    AppCompatButton buy;
    ConstraintLayout bottomLayout;
    /**
     * Cached from VipUtils by showVipDaysLeft. 0 means no active level, and updateVipTimeVisibility
     * then leaves tvVipTime as it is.
     */
    private int currentVipLevel = 0;
    /**
     * Zero-based tab index; tab 0 is level 1, tab 4 is level 5.
     */
    private int selectedPosition = 0;
    /**
     * Stays null until getVipList accepts a list of 1 to 5 entries; entry i belongs to level i +
     * 1.
     */
    private List<PropItemBean> vipList;
    /**
     * Set by showSelectedLevelPrices and read by the buy listener when it is clicked and
     * confirmed.
     */
    private PropItemBean selectedProp;

    // Reloads the current noble level and shows its remaining days
    private void showVipDaysLeft() {
        currentVipLevel = VipUtils.getVipLevel();
        if (currentVipLevel > 0) {
            // Expiry minus now in seconds; integer division truncates, so 200,000 seconds gives
            // 200000 / 86400 = 2 days, not 2.3.
            int seconds = (int) (VipUtils.getVipExpireTime() - TimeUtils.currentTimeSeconds());
            int dayCount = seconds / 24 / 60 / 60;
            tvVipTime.setText(StringFormatter.formatResourceWithLocale(2131756255, String.valueOf(dayCount)));
        }
        updateVipTimeVisibility();
    }

    /**
     * Created on the first confirmed purchase and reused after that; both result callbacks dismiss
     * it only if it exists.
     */
    private SVProgressHUD progressHUD;

    @Override
    protected void initData(Bundle bundle) {
        // One argument bundle per page; "type" 1 to 5 tells each NoblePrivilegeListFragment which
        // level it lists, matching tab index + 1.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 3);
        Bundle bundle4 = new Bundle();
        bundle4.putInt("type", 4);
        Bundle bundle5 = new Bundle();
        bundle5.putInt("type", 5);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(getString(2131755732), NoblePrivilegeListFragment.class, bundle1)
                .add(getString(2131755733), NoblePrivilegeListFragment.class, bundle2)
                .add(getString(2131755734), NoblePrivilegeListFragment.class, bundle3)
                .add(getString(2131755735), NoblePrivilegeListFragment.class, bundle4)
                .add(getString(2131755736), NoblePrivilegeListFragment.class, bundle5)
                .create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(fragmentManager, pages);
        // The adapter goes on the pager first because the tab layout builds its tabs from the
        // pager's adapter.
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        tvVip.setText(getString(2131755732));
        // Privilege count is fixed text, formatted here as "(4/15)" whatever level is shown.
        tvPrivilegeCount.setText(StringFormatter.formatStringWithLocale("(%d/15)", 4));

        // selectedPosition is still 0 here, so the remaining time shows only if the current level
        // is 1.
        showVipDaysLeft();
    }

    // Shows the prices of the selected level and sets up the buy button
    private void showSelectedLevelPrices() {
        // Does nothing until a list is stored; the size check guards get(), e.g. with 3 entries
        // tab index 3 needs size 4, so prices, selectedProp and the buy listener keep their
        // previous values.
        if (vipList != null) {
            if (vipList.size() >= selectedPosition + 1) {
                selectedProp = vipList.get(selectedPosition);
                price1.setText(getString(2131755771, selectedProp.getPrice()));
                price2.setText(getString(2131755772, selectedProp.getDiscount_price()));
                price1.setTextColor(ResourceCompat.getColorCompat(this, 2131100037));
                // Recolours characters 0 to the price length of price1's text; a price "300"
                // colours the first 3 characters, and the rest keeps the colour set above.
                SpanUtils.setTextColorRange(price1, 0, selectedProp.getPrice().length(), 2131099936);

                // Default message; if getVipLevel() is 0 none of the branches below runs, so the
                // button keeps its current visibility and text.
                String alertMessage = getString(2131755767, VipUtils.getVipName(selectedPosition + 1));

                // With level 3: tab index 1 (level 2) hides the button, index 2 (level 3) takes
                // the same-level text and message, and index 4 (level 5) takes the third branch.
                if (VipUtils.getVipLevel() > selectedPosition + 1) {
                    buy.setVisibility(View.GONE);
                } else if(VipUtils.getVipLevel() == selectedPosition + 1) {
                    buy.setVisibility(View.VISIBLE);

                    buy.setText(2131755956);
                    alertMessage = getString(2131755770);

                } else if (VipUtils.getVipLevel() > 0) {
                    buy.setVisibility(View.VISIBLE);

                    buy.setText(2131755049);

                    alertMessage = getString(2131755768,
                            VipUtils.getVipName(selectedPosition + 1));
                }

                // Overrides the cases above when a saved level expired within the last 604,800
                // seconds (7 days): expiry at now minus 3 days passes, now minus 8 days fails, and
                // the button always shows.
                if (VipUtils.getSavedVipLevel() > 0 && VipUtils.getVipExpireTime() < TimeUtils.currentTimeSeconds() && VipUtils.getVipExpireTime() > TimeUtils.currentTimeSeconds() - (60 * 60 * 24 * 7)) {
                    buy.setVisibility(View.VISIBLE);

                    if (selectedPosition + 1 == VipUtils.getSavedVipLevel()) {
                        buy.setText(2131755956);
                        alertMessage = getString(2131755770);
                    } else {
                        buy.setText(2131755049);
                        alertMessage = getString(2131755767, VipUtils.getVipName(selectedPosition + 1));
                    }
                }

                // alertMessage is reassigned above, so a final copy is captured; each call
                // replaces the listener, fixing the message that was current when this method last
                // ran.
                String finalAlertMessage = alertMessage;
                buy.setOnClickListener((view) -> {
                    if (selectedProp == null) return;

                    if (selectedPosition + 1 > VipUtils.getVipLevel()) {
                        getString(2131755768,
                                VipUtils.getVipName(selectedPosition + 1));
                    }

                    // On confirm, the HUD is shown before the request and presenter.purchaseVip
                    // gets the selectedProp current at that moment.
                    DialogUtils.showConfirmDialog(this, getString(2131756166), finalAlertMessage, true, result -> {
                        if (progressHUD == null) {
                            progressHUD = new SVProgressHUD(this);
                        }
                        progressHUD.showWithStatus(getString(2131755618));
                        presenter.purchaseVip(selectedProp);
                    });
                });
            }
        }
    }

    // Shows the remaining time only on the page of the current level
    private void updateVipTimeVisibility() {
        if (currentVipLevel == 0) return;
        if (currentVipLevel == selectedPosition + 1) {
            tvVipTime.setVisibility(View.VISIBLE);
        } else if (tvVipTime.getVisibility() == View.VISIBLE) {
            tvVipTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void getVipList(List<PropItemBean> vipList) {
        // Only 1 to 5 entries, one per tab, are accepted; an empty list or one of 6 or more is
        // dropped, and the bottom bar stays as it was.
        if (vipList.size() > 0 && vipList.size() < 6) {
            this.vipList = vipList;

            bottomLayout.setVisibility(View.VISIBLE);
            showSelectedLevelPrices();
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131492962;
    }

    @Override
    protected BaseView getBaseView() {
        // The activity itself serves as the base class's view.
        return this;
    }

    @Override
    protected void initView() {
        // Registered on the tab layout, which relays the pager's page events.
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored first because showSelectedLevelPrices and updateVipTimeVisibility both read it.
                selectedPosition = position;
                tvVip.setText(getString(2131755732));
                showSelectedLevelPrices();
                updateVipTimeVisibility();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The list arrives later through getVipList, which then fills the bottom bar for the
        // selected tab.
        presenter.getVipList();
    }

    @Override
    public void purchaseVip(PropItemBean prop, long vipExpirationTime) {
        if (progressHUD != null) {
            progressHUD.dismissImmediately();
        }

        ToastUtils.show(this, 2131755655);

        // The saved level comes from the tab open when the result arrives (selectedPosition + 1),
        // not from prop.
        SharedPrefUtils.put("user_noble_level", selectedPosition + 1);
        // effective_time is parsed as whole days; a non-numeric string makes Integer.valueOf throw
        // NumberFormatException.
        int effectiveTime = Integer.valueOf(prop.getEffective_time());
        // A positive expiry from the server is stored as given; otherwise now plus days × 86,400
        // is stored, e.g. 30 days adds 2,592,000 seconds, with the product computed in int before
        // it is widened.
        if (vipExpirationTime <= 0) {
            long expirationTime = (TimeUtils.currentTimeSeconds() + effectiveTime * 24 * 60 * 60);
            SharedPrefUtils.put("user_noble_level_time", expirationTime);
        } else {
            SharedPrefUtils.put("user_noble_level_time", vipExpirationTime);
        }

        // Re-reads level and expiry through VipUtils so the days text and its visibility reflect
        // the purchase.
        showVipDaysLeft();
    }

    @Override
    public void showErrorWithStatus(String message) {
        // Failure path: the HUD is hidden if it was ever created, and the message is shown as a
        // toast.
        if (progressHUD != null) {
            progressHUD.dismissImmediately();
        }
        ToastUtils.show(this, message);
    }

    @Override
    protected CommonToolbar getToolbar() {
        // Supplies the page toolbar with a fixed title to the base class.
        CommonToolbar toolbar = new CommonToolbar.Builder()
                .setTitle(2131755682)
                .build(this);
        return toolbar;
    }
}
