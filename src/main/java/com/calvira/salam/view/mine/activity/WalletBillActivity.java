/*
 * Lists the wallet's bill categories and opens the bill details screen for the one tapped.
 * onViewClicked maps the tapped view's id to a bill type number and starts the details screen with
 * it. The screen has no presenter view, so getBaseView returns null.
 */
package com.calvira.salam.view.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.calvira.salam.R;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

public class WalletBillActivity extends ModelActivity {


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_wallet_bill;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder().setTitle(R.string.diamond_bill).build(this);
    }

    public void onViewClicked(View view) {
        // the pay entry and any other view open bill type 1
        int type = 1;
        // For example, the recharge entry opens type 2, the get entry type 3 and agency-out type
        // 4.
        switch (view.getId()) {
            case R.id.tv_bill_recharge:
                type = 2;
                break;
            case R.id.tv_agency_out:
                type = 4;
                break;
            case R.id.tv_bill_get:
                type = 3;
                break;
            default:
                break;
        }
        BillDetailsActivity.start(this, type);
    }
}
