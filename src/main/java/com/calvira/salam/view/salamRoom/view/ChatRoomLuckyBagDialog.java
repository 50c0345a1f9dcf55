/*
 * A popup that shows two lucky-bag tabs and the user's credit balance. setupTabs shows it, builds
 * the pager, asks the presenter for credit and registers on the default EventBus. The presenter
 * answers through getCredit, and any EmptyModel posted on the bus closes the popup. Dismissal
 * unregisters it from the bus, and the other contract callbacks are accepted and ignored.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.RedLuckyBag;
import com.calvira.salam.g.a.util.Navigator;
import com.calvira.salam.feature.room.event.EmptyModel;
import com.calvira.salam.model.chatRoom.ChatRoomLuckyBagLogic;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomLuckyBagPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomLuckyBagContract;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.salamRoom.luckybag.fragment.FragmentLuckyBag;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatRoomLuckyBagDialog extends MvpPopup<ChatRoomLuckyBagLogic, ChatRoomLuckyBagPresenterImp> implements ChatRoomLuckyBagContract.View {
    ViewPager mViewPager;
    SmartTabLayout mTabLayout;
    TextView mTvBalance;

    private FragmentPagerItemAdapter pagerAdapter;

    public ChatRoomLuckyBagDialog(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(2131493407, contentContainer));
    }

    @Override
    protected void initParams() {
        this.config.cancelable = true;
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Shows the popup and then fills it, so call it once per showing: EventBus rejects a second
     * registration of the same subscriber, and the unregister happens only in the dismiss
     * listener. Both tabs use FragmentLuckyBag and differ only in the "lucky_tag" argument, 1 for
     * the first tab and 2 for the second.
     */
    public void setupTabs(AppCompatActivity activity) {
        super.show();

        Bundle bundleMy = new Bundle();
        bundleMy.putInt("lucky_tag", 1);

        Bundle bundleAll = new Bundle();
        bundleAll.putInt("lucky_tag", 2);
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(context);
        creator.add(2131755552, FragmentLuckyBag.class, bundleMy);
        creator.add(2131755553, FragmentLuckyBag.class, bundleAll);

        FragmentPagerItems pages = creator.create();
        pagerAdapter = new FragmentPagerItemAdapter(fm, pages);
        mViewPager.setAdapter(pagerAdapter);

        // The tab strip is attached after the adapter is set, because it builds its tabs from the
        // pager's adapter.
        mTabLayout.setViewPager(mViewPager);

        if (presenter != null) {
            presenter.getCredit();
        }
        EventBus.getDefault().register(this);

        setDismissListener(popup -> EventBus.getDefault().unregister(this));
    }


    /**
     * Runs on the main thread and dismisses for any EmptyModel, whatever it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDimiss(EmptyModel model) {
        this.dismiss();
    }

    @Override
    public void sendSuccess(RedLuckyBag data) {
        //nothing
    }

    @Override
    public void receivered(RedLuckyBag data) {
        //nothing
    }

    @Override
    public void getCredit(double credit) {
        // The credit is truncated toward zero before display, so 12.9 shows as "12" and -3.7 as
        // "-3". Wrapping the long in BigDecimal prints it without a decimal point.
        mTvBalance.setText("" + new BigDecimal(new Double(credit).longValue()));
    }

    @Override
    public void showErrorWithStatus(String detail) {
        //nothing
    }

    @Override
    public void receiveredError(ResponseThrowable errDetail) {
        //nothing
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    /**
     * The view matched by the bare numeric id dismisses the popup. btn_close does not dismiss; it
     * only navigates.
     */
    public void OnClickEvent(View view) {
        switch (view.getId()) {
            case 2131297038:
                dismiss();
                break;
            case R.id.btn_close:
                Navigator.openAccountDetail(context);
                break;
        }
    }

}
