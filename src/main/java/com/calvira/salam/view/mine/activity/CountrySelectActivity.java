/*
 * Country picker that works in one of two modes, chosen by the boolean intent extra "area".
 * initData sets up the list and its click listener, reads the mode, shows the loading state and
 * asks the presenter for countries; getCountryList later swaps in the content. In area mode a tap
 * returns the whole CountryBean under "country" and caches its string form. Otherwise a
 * confirmation dialog appears, and confirming returns the country id under "content" with "tag"
 * set to "country". Both paths end with RESULT_OK and finish.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.common.utils.DiskCache;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.StringFormatter;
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

public class CountrySelectActivity extends ModelActivity<CountrySelectLogic, CountrySelectPresenterImp> implements CountrySelectContract.View {


    RecyclerView recycler;
    ProgressLinearLayout progressLayout;

    private CountryAdapter countryAdapter;
    /**
     * The click listener reads this at tap time, so setting it after the listener is registered
     * still takes effect.
     */
    private boolean areaMode = false;

    /**
     * An empty id sets no result and leaves the screen open.
     */
    private void returnCountry(String id) {
        if (!id.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("tag", "country");
            intent.putExtra("content", id);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new ColorDividerDecoration(this,
                R.color.cl_decorative_line_light, 2, 5));
        countryAdapter = new CountryAdapter(this);
        recycler.setAdapter(countryAdapter);

        countryAdapter.setOnItemClickListener((parent, view, position, data) -> {
            if (areaMode) {
                Intent intent = new Intent();
                intent.putExtra("country", data);
                // The cache is written under "country_default" before the result is set, so the
                // value stays even if the caller ignores the result.
                DiskCache.getInstance(CountrySelectActivity.this).put("country_default", data.toString());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // returnCountry runs only from the dialog callback, so nothing is returned until
                // the user confirms the country.
                DialogUtils.showTipsDialog(CountrySelectActivity.this,
                        StringFormatter.formatResourceWithLocale(R.string.hint_switch_country, data.getName()),
                        text -> returnCountry(data.getId()));
            }
        });
        // A missing extra reads as false, so the default is the dialog path with no area codes.
        if (getIntent() != null) {
            boolean area = getIntent().getBooleanExtra("area", false);
            if (area) {
                // Area-code display and the area tap path are switched on together, so what the
                // list shows matches what a tap returns.
                countryAdapter.setShowAreaCode(true);
                areaMode = true;
            }
        }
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
        // showContent replaces the loading view shown in initData, and notifyDataSetChanged
        // redraws the whole list, whether or not it is empty.
        progressLayout.showContent();
        countryAdapter.setData(list);
        countryAdapter.notifyDataSetChanged();
    }

    /**
     * No message is shown for errors, and the layout keeps whatever state it is in.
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
