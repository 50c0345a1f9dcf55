/*
 * Runs a two-tab search screen: one tab searches chat rooms and the other searches users.
 * searchCurrentPage sends the trimmed query in editSearch to whichever fragment currentPage points
 * at. That method is reached in three ways: the keyboard's action key, a debounced text-change
 * stream once the text reaches 3 characters, and selecting the second tab. Each dispatched search
 * is logged to Firebase Analytics with its keyword, and the text-change subscription is kept in a
 * field so onDestroy can cancel it.
 */
package com.calvira.salam.view.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.common.utils.ToastUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.analytics.EventParams;
import com.calvira.salam.common.widget.ViewPager.LazyViewPager;
import com.calvira.salam.common.widget.ViewPager.RankingPagerAdapter;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.main.fragment.ChatRoomListSearchFragment;
import com.calvira.salam.view.main.fragment.UserListSearchFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.util.WindowUtils;
import com.lormevan.base.widget.CommonToolbar;

import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SearchActivity extends ModelActivity {

    TextView searchCancel;
    SmartTabLayout tabLayout;
    LazyViewPager viewPage;
    AppCompatEditText editSearch;

    /**
     * Kept as a field because searchCurrentPage asks it for the fragment at currentPage.
     */
    RankingPagerAdapter pagerAdapter;
    /**
     * Starts at 0 to match the pager's initial page, so a search made before any swipe goes to the
     * chat-room tab.
     */
    private int currentPage = 0;
    private Subscription textChangeSubscription;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupSearchTabs();
    }

    private void setupSearchTabs() {
        // Makes the status bar translucent over the content. When setStatusBarDarkTheme reports
        // false, a semi-transparent black (alpha 0x55 out of 0xFF) is set as the bar colour
        // instead.
        WindowUtils.setRootViewFitsSystemWindows(this, false);
        WindowUtils.setTranslucentStatus(this);
        if (!WindowUtils.setStatusBarDarkTheme(this, true)) {
            WindowUtils.setStatusBarColor(this, Color.argb(0x55, 0, 0, 0));
        }
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        // Index 0 is the chat-room search and index 1 the user search; the position == 1 check in
        // onPageSelected relies on this order.
        creator.add(2131755985, ChatRoomListSearchFragment.class);
        creator.add(2131755983, UserListSearchFragment.class);
        FragmentPagerItems pages = creator.create();

        pagerAdapter = new RankingPagerAdapter(getSupportFragmentManager(), pages);
        viewPage.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPage);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // currentPage decides which page's fragment searchCurrentPage searches.
                currentPage = position;
                // Only selecting the user tab re-runs the search, so a query typed on the
                // chat-room tab carries over to it; going back to index 0 does not search again.
                if (position == 1) {
                    AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Room_Search_Find_Someone", null);
                    searchCurrentPage();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                searchCurrentPage();
                return true;
            }
            return false;
        });
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Search, Send, Done, or an Enter key-down runs a search; returning false leaves the editor's
            // default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                searchCurrentPage();
            }
            return false;
        });
        // The debounce restarts its wait on every change and emits only the last change of a
        // burst. For example, typing "abc" quickly gives one emission, and because the trimmed
        // length is 3, it searches. "ab" also emits but is dropped by the length check in onNext.
        textChangeSubscription = com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(editSearch)
                .debounce(1000, TimeUnit.MILLISECONDS)//延迟1000毫秒
                .observeOn(AndroidSchedulers.mainThread())//操作UI主要在UI线程
                .subscribe(new Observer<com.jakewharton.rxbinding.widget.TextViewTextChangeEvent>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent charSequence) {
                        // This reads the field's current text, not the event's text. The
                        // 3-character threshold applies only to this automatic path; the action
                        // key needs nothing more than a non-empty query.
                        if (editSearch.getText().toString().trim().length() >= 3) {
                            searchCurrentPage();
                        }
                    }
                });

    }

    @Override
    protected void initView() {
    }

    private void searchCurrentPage() {
        // Because the query is trimmed, whitespace-only input counts as empty and shows the toast
        // instead of searching.
        String query = editSearch.getText().toString().trim();
        if (query.isEmpty()) {
            ToastUtils.show(this, 2131755981);
            return;
        }
        // If no fragment is returned for the current position, both the search and its analytics
        // event are skipped.
        Fragment fragment = pagerAdapter.getPage(currentPage);
        if (fragment == null) {
            return;
        }
        if (fragment instanceof ChatRoomListSearchFragment) {
            ((ChatRoomListSearchFragment) fragment).search(query);
        } else if (fragment instanceof UserListSearchFragment) {
            ((UserListSearchFragment) fragment).search(query);
        }
        // The event is logged whenever a fragment was found, with the trimmed query under
        // "keyword".
        FirebaseAnalytics firebaseAnalytics = AnalyticsManager.getInstance().getFirebaseAnalytics();
        EventParams params = AnalyticsManager.getInstance().newParams();
        params.putString("keyword", query);
        firebaseAnalytics.logEvent("SC_Home_Star_Search", params.toBundle());

    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 2131492976;
    }

    @Override
    protected CommonToolbar getToolbar() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops the debounced stream from calling searchCurrentPage after the views
        // are gone, and nulling the field makes a repeated call harmless.
        if (textChangeSubscription != null) {
            textChangeSubscription.unsubscribe();
            textChangeSubscription = null;
        }
        super.onDestroy();
    }


    /**
     * SearchActivity_ViewBinding binds this to clicks on the cancel text, which close the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
