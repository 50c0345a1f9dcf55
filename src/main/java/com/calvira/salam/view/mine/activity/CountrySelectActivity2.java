/*
 * Country picker with a single behaviour: tapping any row returns that CountryBean under "country"
 * with RESULT_OK and closes the screen. start opens it for a result with request code 4353, which
 * the caller's onActivityResult must match. initData prepares the list, shows the loading state
 * and requests countries from the presenter; getCountryList shows the content once they arrive. It
 * shares its layout with CountrySelectActivity but has no area-code display, confirmation dialog
 * or cache write.
 */
package com.calvira.salam.view.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.mine.CountrySelectLogic;
import com.calvira.salam.presenter.mine.impl.CountrySelectPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.CountrySelectContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.adapter.CountryAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

/**
 * 选择国家/地区
 */

public class CountrySelectActivity2 extends ModelActivity<CountrySelectLogic, CountrySelectPresenterImp> implements CountrySelectContract.View {


    RecyclerView recycler;
    ProgressLinearLayout progressLayout;

    private CountryAdapter countryAdapter;

    /**
     * Takes an Activity rather than any Context, because startActivityForResult is an Activity
     * method.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, CountrySelectActivity2.class);
        context.startActivityForResult(starter,4353);
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new ColorDividerDecoration(this,
                R.color.cl_decorative_line_light, 2, 5));
        countryAdapter = new CountryAdapter(this);
        recycler.setAdapter(countryAdapter);

        countryAdapter.setOnItemClickListener((parent, view, position, data) -> {
            // There is no confirmation step and no check on the item, so every tap ends the screen
            // with a result.
            Intent intent=new Intent();
            intent.putExtra("country",data);
            setResult(RESULT_OK,intent);
            finish();
        });
        progressLayout.showLoading();
        presenter.getCountryList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_select;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void getCountryList(List<CountryBean> list) {
        // Runs when the presenter delivers the list; setData followed by notifyDataSetChanged
        // refreshes every row.
        progressLayout.showContent();
        countryAdapter.setData(list);
        countryAdapter.notifyDataSetChanged();
    }

    /**
     * Errors leave the screen unchanged and show no message.
     */
    @Override
    public void showErrorWithStatus(String msg) {
    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.title_country_area)
                .build(this);
    }

}
