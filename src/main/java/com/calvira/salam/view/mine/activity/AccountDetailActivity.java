/*
 * Hosts two tabs, recharge and wallet detail, in a ViewPager driven by a SmartTabLayout, plus a
 * toolbar icon that opens WalletBillActivity. getToolbar returns null, and initData sets up the
 * layout's own Toolbar instead. Activity results go to GooglePayManager before anything else. Back
 * navigation can be blocked through setPreventBack while the user is restricted.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.pay.GooglePay.GooglePayManager;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.fragment.RechargeFragment;
import com.calvira.salam.view.mine.fragment.WalletFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

/**
 * 充值 / 钱包界面
 */
public class AccountDetailActivity extends ModelActivity {


    /**
     * Back is blocked only while both this flag and UserUtils.isRestricted() are true. Either one
     * alone lets back through.
     */
    public boolean preventBack = false;
    Toolbar toolbar;
    SmartTabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_detail;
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
    protected void initData(Bundle savedInstanceState) {

        setupToolbar(toolbar);

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        creator.add(R.string.mine_recharge_money, RechargeFragment.class);
        creator.add(R.string.account_wallet_detail, WalletFragment.class);

        FragmentPagerItems tabs = creator.create();

        // The adapter creates RechargeFragment and WalletFragment from their classes in the order
        // they were added, which sets the tab order.
        com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter adapter = new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(fragmentManager, tabs);
        viewPager.setAdapter(adapter);

        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void initView() {

    }

    public void setPreventBack(boolean preventBack) {
        this.preventBack = preventBack;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach GooglePayManager before the superclass, so the payment flow receives them
        // first.
        GooglePayManager.GetInstance().handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (UserUtils.isRestricted() && preventBack)
            return;
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is checked here as well, with the same test that onBackPressed uses, so the
        // key press is refused too.
        if (keyCode == KeyEvent.KEYCODE_BACK && UserUtils.isRestricted() && preventBack) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            Intent mainIntent = new Intent(this, WalletBillActivity.class);
            startActivity(mainIntent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This runs each time the menu is prepared, so the old item with id 1 is removed first to
        // keep a single bill icon. onOptionsItemSelected matches that same id 1.
        menu.removeItem(1);
        MenuItem mSearch = menu.add(Menu.NONE, 1, 0, "");
        mSearch.setIcon(R.mipmap.bill);
        mSearch.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }
}
