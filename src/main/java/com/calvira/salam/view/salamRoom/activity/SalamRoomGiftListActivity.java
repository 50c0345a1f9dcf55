/*
 * Shows a four-column grid of gifts fetched by the presenter and returns the one the user picks to
 * the caller. initData reads the ids to hide from the "gift_ids" extra, sets up the grid and
 * adapter, shows the loading state and asks the presenter for the list. The answer arrives in
 * onGiftList, or a failure arrives in showErrorWithStatus. Tapping a gift puts it in the result
 * under "gift" and finishes the screen.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.bean.Gift;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.chatRoom.ChatRoomGiftListLogic;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomGiftListPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomGiftListContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.salamRoom.adapter.GiftListAdapter2;
import com.calvira.salam.R;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SalamRoomGiftListActivity extends ModelActivity<ChatRoomGiftListLogic, ChatRoomGiftListPresenterImp> implements ChatRoomGiftListContract.View {

    RecyclerView recycler;
    GiftListAdapter2 giftAdapter;
    ProgressLinearLayout progressLayout;
    List<String> giftIds = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        try {
            // getStringArrayListExtra returns null when the extra is absent, so giftIds may be
            // null here; onGiftList checks for that before filtering.
            giftIds = getIntent().getStringArrayListExtra("gift_ids");
        } catch (Exception e) {
        }
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        recycler.addItemDecoration(new ColorDividerDecoration(this,
                2131100072, ScreenUtils.dpToPx(this, 10), 0));
        giftAdapter = new GiftListAdapter2(this);
        recycler.setAdapter(giftAdapter);
        // The loading state stays until onGiftList switches to content or showErrorWithStatus
        // switches to the error view.
        progressLayout.showLoading();
        presenter.getGiftList();

    }

    @Override
    protected int getLayoutId() {
        return 2131492914;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {
        // giftAdapter is created in initData, so this listener can only be attached once initData
        // has run. A null selection is ignored and the screen stays open.
        giftAdapter.setOnItemSelectListener(gift -> {
            if (gift != null) {
                Intent intent = new Intent();
                intent.putExtra("gift", gift);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected CommonToolbar getToolbar() {
        floatEnabled = false;
        return new CommonToolbar.Builder()
                .setTitleTextColor(R.color.white)
                .setBackgroundColor(2131099745)
                .setBackButton(2131231470)
                .setTitle(2131755817)
                .isDarkTheme(true)
                .build(this);
    }

    @Override
    public void onGiftList(List<Gift> gifts) {
        progressLayout.showContent();
        List<Gift> filtered = new ArrayList<>();
        // With no ids to hide, the list is shown as received. Otherwise each gift whose id equals
        // any entry is left out; for gifts A, B and C with giftIds [B], the grid shows A and C.
        if (giftIds != null && giftIds.size() > 0) {

            for (Gift gift : gifts) {
                boolean enable = true;
                for (String giftId : giftIds) {
                    // equals is called on the string from giftIds, so a gift with a null id never
                    // matches and is kept.
                    if (giftId.equals(gift.getId()))
                        enable = false;
                }

                if (enable) {
                    filtered.add(gift);
                }
            }
            giftAdapter.setNewData(filtered);
        } else {
            giftAdapter.setNewData(gifts);
        }

    }

    @Override
    public void showErrorWithStatus(String s) {
        if (progressLayout != null) {
            progressLayout.showError(2131231353, s, s, "", (v) -> {
            });
        }
    }
}
