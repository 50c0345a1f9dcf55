/*
 * Agent transfer screen: the caller passes a TransferAccountsAgentInfo through start, and initData
 * shows its totals and sets up an amount grid and a user-search dialog; the presenter then fills
 * the grid through getTransferList. Picking a user sets selectedUser and tapping a grid cell sets
 * selectedRecharge, and updateTransferButton enables the transfer button only when both are set.
 * After the user confirms, presenter.rechargeByAgent runs, and the outcome arrives in
 * rechargeSuccess, which updates the local totals, or in showErrorWithStatus. Without agent info
 * initData returns early, leaving the grid, the dialog and the progress HUD unset.
 */
package com.calvira.salam.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.bean.Recharge;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.mine.TransferAccountsAgentInfo;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.common.widget.ItemLayout;
import com.calvira.salam.model.mine.TransferAccountLogic;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.presenter.mine.impl.TransferAccountsPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.TransferAccountsContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.adapter.TransferAccountsAmountAdapter;
import com.calvira.salam.view.mine.views.SearchUserWithIdDialog;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TransferAccountsActivity
        extends ModelActivity<TransferAccountLogic, TransferAccountsPresenterImp>
        implements TransferAccountsContract.View {
    RecyclerView amountRecycler;
    AppCompatButton choseUser, transfer;
    ItemLayout tvAmount1, tvAmount2, tvTimes;
    SVProgressHUD progressHud;
    CircleImageView userAvatar;
    TextView tvName;

    private TransferAccountsAmountAdapter adapter;

    /**
     * Read from the launching Intent and changed in place after each successful transfer, so the
     * summary rows include transfers made on this screen.
     */
    private TransferAccountsAgentInfo agentInfo;
    private User selectedUser;
    /**
     * Holds the element taken from adapter.getData() at the tapped position; it is replaced on
     * every tap.
     */
    private Recharge selectedRecharge;

    private void updateTransferButton() {
        if (transfer != null) {
            // Example: with a user picked but no amount, the expression is false and the button
            // stays disabled.
            transfer.setEnabled(!(selectedUser == null || selectedRecharge == null));
        }
    }

    private void showAgentSummary() {
        // Both gold totals are strings passed as the argument of the same format resource; the
        // times count becomes text by concatenation with an empty string.
        tvAmount1.setContent(getString(2131755570, agentInfo.getAvailable_gold()));
        tvAmount2.setContent(getString(2131755570, agentInfo.getTransferred_available_gold()));
        tvTimes.setContent("" + agentInfo.getTimes());
    }


    public static void start(Context context, TransferAccountsAgentInfo data) {
        Intent intent = new Intent(context, TransferAccountsActivity.class);
        // The key must match the one initData reads back with getSerializableExtra.
        intent.putExtra("TransferAccountsAgentInfo", data);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        agentInfo = (TransferAccountsAgentInfo) getIntent().getSerializableExtra("TransferAccountsAgentInfo");
        // Returning here also skips presenter.getTransferList, so the grid stays empty.
        if (agentInfo == null) {
            return;
        }

        showAgentSummary();

        progressHud = new SVProgressHUD(this);
        // With nested scrolling off, the grid does not take nested scroll events itself, and its
        // parent scrolls instead.
        amountRecycler.setNestedScrollingEnabled(false);
        // Two columns; the divider decoration gets 9 dp and 12 dp spacing, converted to pixels for
        // the screen's density.
        amountRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        amountRecycler.addItemDecoration(
                new ColorDividerDecoration(this, 2131100072,
                        ScreenUtils.dpToPx(this, 9.0F),
                        ScreenUtils.dpToPx(this, 12.0F)));

        adapter = new TransferAccountsAmountAdapter(this);
        amountRecycler.setAdapter(adapter);

        SearchUserWithIdDialog dialog = new SearchUserWithIdDialog(this);
        // Stores the chosen user, shows its avatar and "nickname（ID:user_no）", and re-checks the
        // button; the same dialog can be reopened to swap users.
        dialog.setCallback((ResultCallback<User>) data -> {
            TransferAccountsActivity.this.selectedUser = data;

            ImageLoader2.with(TransferAccountsActivity.this)
                    .load(data.getAvatar())
                    .into(userAvatar);
            tvName.setText(data.getNickname() + "（ID:" + data.getUser_no() + "）");
            updateTransferButton();
        });
        // Both the button and the avatar open the single dialog instance built above.
        choseUser.setOnClickListener(v -> dialog.show());
        userAvatar.setOnClickListener(v -> dialog.show());

        // Requested last, after the adapter exists, because getTransferList writes into adapter.
        presenter.getTransferList();
    }


    @Override
    public void getTransferList(List<Recharge> recharges) {
        // Replaces the list, and the click listener is set again on every call.
        adapter.setNewData(recharges);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears every marked item first, so after a tap only the tapped one is selected; for
            // example, tapping index 3 after index 1 leaves only index 3 selected.
            for (Recharge r : TransferAccountsActivity.this.adapter.getData()) {
                if (r.isSelected()) {
                    r.setSelected(false);
                }
            }
            TransferAccountsActivity.this.adapter.getData().get(position).setSelected(true);
            TransferAccountsActivity.this.selectedRecharge = TransferAccountsActivity.this.adapter.getData().get(position);
            // Redraws every cell, since both the old and the new selection change.
            TransferAccountsActivity.this.adapter.notifyDataSetChanged();
            updateTransferButton();
        });
    }

    @Override
    protected int getLayoutId() {
        return 2131492984;
    }


    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(2131756217)
                .showImageRight(2131231573, view -> startActivity(new Intent(this, TransferAccountsRecordActivity.class)))
                .build(this);
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    public void rechargeSuccess(Recharge data) {
        if (progressHud.isShowing())
            progressHud.dismissImmediately();

        ToastUtils.show(TransferAccountsActivity.this, 2131756223);
        updateTransferButton();

        // The local totals are updated after a success rather than reloaded.
        agentInfo.setTimes(agentInfo.getTimes() + 1);
        // Each total is a string: it is parsed with Double.valueOf, adjusted by the transferred
        // gold or money and written back with String.valueOf. For example, available "100" minus
        // gold "30" becomes "70.0". A non-numeric string throws NumberFormatException here.
        agentInfo.setAvailable_gold(String.valueOf(Double.valueOf(agentInfo.getAvailable_gold()) - Double.valueOf(data.getGold())));
        agentInfo.setTransferred_available_gold(String.valueOf(Double.valueOf(agentInfo.getTransferred_available_gold()) + Double.valueOf(data.getGold())));
        agentInfo.setTransferred_available_money(String.valueOf(Double.valueOf(agentInfo.getTransferred_available_money()) + Double.valueOf(data.getMoney())));


        // Redraws the summary rows from the updated agentInfo.
        showAgentSummary();

    }

    @Override
    @SuppressLint("StringFormatMatches")
    protected void initView() {
        transfer.setOnClickListener(v -> {
            // Taps are ignored unless both a user and an amount are chosen.
            if (selectedUser != null && selectedRecharge != null) {
                // For "en" and "in" locales the message is built by StringFormatter with money
                // first and user number second; other locales pass the user number and then the
                // money to getString.
                DialogUtils.showConfirmDialog(TransferAccountsActivity.this,
                        getString(2131756166),
                        (UserUtils.getCurrentLocale().getLanguage().equals("en") || UserUtils.getCurrentLocale().getLanguage().equals("in"))?
                                StringFormatter.formatResourceWithLocale(2131756222,new Object[]{selectedRecharge.getMoney(),selectedUser.getUser_no()})
                                :getString(2131756222, selectedUser.getUser_no(), selectedRecharge.getMoney()),
                        true,
                        dialog -> {
                            progressHud.show();
                            // Disabled before the request so a second tap cannot submit twice.
                            // Success or error re-enables it through updateTransferButton, because the
                            // selections stay set.
                            TransferAccountsActivity.this.transfer.setEnabled(false);
                            if (presenter != null) {

                                // Sends the user's id, not the user number shown in the label,
                                // together with the chosen Recharge item.
                                presenter.rechargeByAgent(selectedUser.getUser_id(), selectedRecharge);
                            }
                        });
            }
        });
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // progressHud is checked for null because initData returns before creating it when agent
        // info is missing.
        if (progressHud!=null && progressHud.isShowing())progressHud.dismissImmediately();
        // The message is shown as a toast exactly as received.
        ToastUtils.show(TransferAccountsActivity.this,msg);
        updateTransferButton();
    }
}
