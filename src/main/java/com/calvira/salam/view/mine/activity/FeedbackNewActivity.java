/*
 * Hosts two tabs in a ViewPager: a feedback form and the user's own feedback list. The faqType
 * from the launch intent is passed to the first tab's fragment as "feedType". showMyFeedbackTab
 * switches to the second tab and posts an event on the default EventBus. onResume shows an unread
 * dot whenever the stored unread id list is non-empty.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.calvira.salam.common.utils.GsonUtils;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.widget.MySmartTabLayout;
import com.calvira.salam.feature.settings.model.PlaceholderBean;
import com.calvira.salam.view.common.activity.ModelTakePhotoActivity;
import com.calvira.salam.view.mine.fragment.FeedbackFragment;
import com.calvira.salam.view.mine.fragment.MyFeedbackFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.calvira.salam.R;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FeedbackNewActivity extends ModelTakePhotoActivity {

    MySmartTabLayout fragmentFindTab;
    ViewPager viewpager;
    Toolbar toolbar;
    FragmentPagerItemAdapter pagerAdapter;

    /**
     * 跳转app常见问题页面
     *
     * @param context
     */
    public static void start(Context context, int faqType) {
        Intent intent = new Intent(context, FeedbackNewActivity.class);
        intent.putExtra("faqType", faqType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return 2131492961;
    }

    @Override
    protected BaseView getBaseView() {
        // Returns null; this screen implements no view contract of its own.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // faqType defaults to 1 when the intent does not carry it.
        int faqType = getIntent().getIntExtra("faqType", 1);
        Bundle bundle = new Bundle();
        bundle.putInt("feedType", faqType);

        // The layout's own toolbar is set up here, which is why getToolbar returns null.
        setupToolbar(toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));

        FragmentManager manager = getSupportFragmentManager();

        FragmentPagerItems.Creator fragmentPagerItems = FragmentPagerItems.with(this);
        // Only the first tab receives the bundle; the second tab's fragment gets no arguments.
        fragmentPagerItems.add(2131755492, FeedbackFragment.class, bundle);
        fragmentPagerItems.add(2131755715, MyFeedbackFragment.class);
        FragmentPagerItems pagerItems = fragmentPagerItems.create();

        pagerAdapter = new FragmentPagerItemAdapter(manager, pagerItems);
        viewpager.setAdapter(pagerAdapter);
        // setViewPager is called after setAdapter so the tabs are built from the pager's pages.
        fragmentFindTab.setViewPager(viewpager);

    }

    @Override
    protected CommonToolbar getToolbar() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示我提交的反馈列表
     */
    public void showMyFeedbackTab() {

        // Index 1 is the MyFeedbackFragment tab, following the order in which tabs were added.
        viewpager.setCurrentItem(1);
        // Posts a PlaceholderBean on the default bus; any subscriber registered for that type
        // receives it.
        EventBus.getDefault().post(new PlaceholderBean());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dot is refreshed on every resume, for example after returning from the detail
        // screen, which removes ids under this same key. For example, "[\"12\"]" shows the dot and
        // "[]" hides it.
        String json = SharedPrefUtils.getString("web_socket_uni_cast_unread", "[]");
        List<String> faqIds = GsonUtils.createGson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        if (faqIds.size() > 0) {//有未读的反馈回复就显示小黄点
            fragmentFindTab.setUnRead(true);
        } else {
            fragmentFindTab.setUnRead(false);
        }
    }
}
