/*
 * Shows the five noble levels as tabs of privilege lists under a toolbar taken from the layout,
 * with the price and buy button of the selected level in a bottom bar. initData styles that
 * toolbar, builds the five pages and shows the days left, and initView hooks the page listener and
 * asks the presenter for the price list, which comes back through getVipList. All handlers share
 * selectedPosition, a zero-based tab index, so a level number is always selectedPosition + 1. A
 * purchase runs from buy click to confirm dialog, progress HUD and presenter.purchaseVip, then
 * ends in purchaseVip, which saves the new level and expiry, or in showErrorWithStatus.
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
import com.lormevan.base.util.WindowUtils;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

import java.util.List;

/**
 * 贵族详情页
 */
public class NobleDetailsNewActivity extends ModelActivity<VipDetailLogic, VipDetailPresenterImp> implements VipDetailContract.View {

    /**
     * View fields are package-private so NobleDetailsNewActivity_ViewBinding can assign and clear
     * them.
     */
    ImageView imgNoble;
    TextView tvVip;
    TextView tvVipTime;
    SmartTabLayout tabLayout;
    ViewPager viewPager;
    TextView price1;
    TextView price2;
    AppCompatButton buy;
    ConstraintLayout bottomLayout;
    /**
     * Toolbar from the layout; getToolbar supplies none, so this one is styled in initData.
     */
    CommonToolbar bar;
    /**
     * 0 means no active level. It is set only in showVipDaysLeft.
     */
    private int currentVipLevel = 0;
    /**
     * Zero-based tab index, read by every handler below; level = index + 1.
     */
    private int selectedPosition = 0;
    /**
     * Null until getVipList accepts 1 to 5 entries; entry i is level i + 1.
     */
    private List<PropItemBean> vipList;
    /**
     * Chosen by showSelectedLevelPrices and sent to the presenter when a purchase is confirmed.
     */
    private PropItemBean selectedProp;

    // Reloads the current noble level and shows its remaining days
    private void showVipDaysLeft() {
        currentVipLevel = VipUtils.getVipLevel();
        if (currentVipLevel > 0) {
            // Expiry minus now in seconds; dividing by 86,400 truncates, so 100,000 seconds shows
            // 1 day.
            int seconds = (int) (VipUtils.getVipExpireTime() - TimeUtils.currentTimeSeconds());
            int dayCount = seconds / 24 / 60 / 60;
            tvVipTime.setText(StringFormatter.formatResourceWithLocale(2131756255, String.valueOf(dayCount)));
        }
        updateVipTimeVisibility();
    }

    /**
     * Made on the first confirmed purchase and reused; dismissed only if it exists.
     */
    private SVProgressHUD progressHUD;

    @Override
    protected void initData(Bundle bundle) {
        // The toolbar and status bar share one colour resource, so the bar reads as one block
        // under the translucent status bar set in getToolbar.
        bar.setToolbarBackgroundColor(2131100072);
        bar.getStatusBar().setBackgroundColor(getResources().getColor(2131100072));
        bar.setBackButton(2131231700);
        bar.setToolbarTitle(2131755682);
        bar.setToolbarTitleColor(com.calvira.salam.R.color.white);
        // "type" 1 to 5 selects the level each NoblePrivilegeListFragment lists, matching tab
        // index + 1.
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
        // The adapter is set before setViewPager because the tabs are built from it.
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        tvVip.setText(getString(2131755732));

        // selectedPosition is still 0, so the days text shows only for a current level of 1.
        showVipDaysLeft();
    }

    // Shows the prices of the selected level and sets up the buy button
    private void showSelectedLevelPrices() {
        if (vipList != null) {
            // Guards get(): with 2 entries, tab index 2 needs size 3, so the bar keeps the
            // previous level's prices, selectedProp and listener.
            if (vipList.size() >= selectedPosition + 1) {
                selectedProp = vipList.get(selectedPosition);
                price1.setText(getString(2131755771, selectedProp.getPrice()));
                price2.setText(getString(2131755772, selectedProp.getDiscount_price()));
                price1.setTextColor(ResourceCompat.getColorCompat(this, 2131099939));

                // Default message; with no level (getVipLevel() 0) no branch below runs and the
                // button stays as it was.
                String alertMessage = getString(2131755767, VipUtils.getVipName(selectedPosition + 1));

                // With level 2: tab index 0 hides the button, index 1 gets the same-level text and
                // message, and index 3 gets the third branch.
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

                // A saved level that expired within the last 7 days (604,800 seconds) overrides
                // the cases above and always shows the button; expiry at now minus 2 days passes,
                // now minus 9 days fails.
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

                // Captured copy of the reassigned message; the listener is replaced on every call.
                String finalAlertMessage = alertMessage;
                buy.setOnClickListener((view) -> {
                    if (selectedProp == null) return;

                    if (selectedPosition + 1 > VipUtils.getVipLevel()) {
                        getString(2131755768,
                                VipUtils.getVipName(selectedPosition + 1));
                    }

                    // On confirm, the HUD shows and the presenter gets the selectedProp current at
                    // that moment.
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
        // Accepts 1 to 5 entries, one per tab; other sizes leave the bottom bar untouched.
        if (vipList.size() > 0 && vipList.size() < 6) {
            this.vipList = vipList;

            bottomLayout.setVisibility(View.VISIBLE);
            showSelectedLevelPrices();
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131492963;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Set before the two calls below, since both read it.
                selectedPosition = position;
                showSelectedLevelPrices();
                updateVipTimeVisibility();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The answer arrives through getVipList.
        presenter.getVipList();
    }

    @Override
    public void purchaseVip(PropItemBean prop, long vipExpirationTime) {
        if (progressHUD != null) {
            progressHUD.dismissImmediately();
        }

        ToastUtils.show(this, 2131755655);

        // Saves the level of the tab open when the result arrives, not one read from prop.
        SharedPrefUtils.put("user_noble_level", selectedPosition + 1);
        // Days as a whole number; non-numeric text throws NumberFormatException.
        int effectiveTime = Integer.valueOf(prop.getEffective_time());
        // A non-positive server expiry falls back to now + days × 86,400, e.g. 7 days adds 604,800
        // seconds; the product is computed in int.
        if (vipExpirationTime <= 0) {
            long expirationTime = (TimeUtils.currentTimeSeconds() + effectiveTime * 24 * 60 * 60);
            SharedPrefUtils.put("user_noble_level_time", expirationTime);
        } else {
            SharedPrefUtils.put("user_noble_level_time", vipExpirationTime);
        }

        // Re-reads level and expiry so the days text and its visibility update.
        showVipDaysLeft();
    }

    @Override
    public void showErrorWithStatus(String message) {
        // Hides the HUD if it was created, then shows the message as a toast.
        if (progressHUD != null) {
            progressHUD.dismissImmediately();
        }
        ToastUtils.show(this, message);
    }

    @Override
    protected CommonToolbar getToolbar() {
        // No toolbar is returned; the status bar is made translucent and the layout's bar is used.
        WindowUtils.setStatusBarDarkTheme(this, false);
        WindowUtils.setTranslucentStatus(this);
        return null;
    }
}
