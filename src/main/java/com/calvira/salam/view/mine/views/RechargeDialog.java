/*
 * Shows a centered, non-cancelable popup that lists recharge options, lets the user pick one, and
 * reports the picked index to a listener when the recharge button is pressed. initViews builds the
 * list and adapter, initListeners moves the selection flag between items, and showRechargeList
 * loads the data and opens the popup. setUser switches the header between a plain title and a user
 * card, and initPresenter switches it back. The adapter's selected index is the state shared by
 * the item click handler, the dismiss handler and the button handler.
 */
package com.calvira.salam.view.mine.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvira.salam.R;
import com.calvira.salam.bean.Recharge;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.common.wedget.dialog2.PopupConfig;
import com.calvira.salam.view.mine.adapter.RechargeNewListAdapter;
import com.lormevan.base.base.BaseView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RechargeDialog extends MvpPopup {

    @BindView(R.id.rv_recharge)
    public RecyclerView mRechargeListView;

    @BindView(R.id.user_icon)
    public CircleImageView mUserIcon;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @BindView(R.id.tv_user_name)
    public TextView mTvUserName;

    @BindView(R.id.tv_user_id)
    public TextView mTvUserID;

    /**
     * Holds the options and the selected index. It is created in initViews, so initListeners and
     * showRechargeList need initViews to have run first.
     */
    private RechargeNewListAdapter adapter;
    private RequestManager imageLoader;
    private User user;
    private ItemSelectListener selectListener;

    public RechargeDialog(Context context) {
        super(context);
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initViews() {
        // Inflates into contentContainer so the layout becomes the popup's body, and ButterKnife
        // then fills the @BindView fields from that root.
        View root = LayoutInflater.from(context2).inflate(R.layout.dialog_recharge, contentContainer);
        ButterKnife.bind(this, root);
        mRechargeListView.setLayoutManager(new LinearLayoutManager(context2));
        adapter = new RechargeNewListAdapter();
        mRechargeListView.setAdapter(adapter);
        imageLoader = ImageLoader2.with(context2);
        // On close, clears the selected flag on the item at the selected index. The index is
        // checked against the list size, so an empty or shorter list is skipped, and the index
        // itself is left unchanged.
        setDismissListener(dialog -> {
            List<Recharge> datas = adapter.getData();
            if (datas.size() > adapter.getSelectedIndex()) {
                datas.get(adapter.getSelectedIndex()).setSelected(false);
            }
        });
    }

    @Override
    protected void initParams() {
        PopupConfig config = this.config;
        config.dialogMode = true;
        config.backgroundColor = ResourceCompat.getColorCompat(context2, R.color.dark_translucent);
        config.gravity = Gravity.CENTER;
        config.matchParentHeight = false;
        // With back presses and outside taps turned off, the dialog is closed through the close
        // icon or the recharge button.
        config.cancelable = false;
        config.outsideTouchDismiss = false;
        config.enterAnim = R.anim.dialog_enter;
        config.exitAnim = R.anim.dialog_exit;
    }

    @Override
    protected void initListeners() {
        // Clears the flag on the old item, stores the new position and flags that item, then
        // redraws the whole list so both rows update. For example, moving from 0 to 2 unflags item
        // 0 and flags item 2.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ((Recharge) adapter.getData().get(RechargeDialog.this.adapter.getSelectedIndex())).setSelected(false);
            RechargeDialog.this.adapter.setSelectedIndex(position);
            ((Recharge) adapter.getData().get(position)).setSelected(true);
            RechargeDialog.this.adapter.notifyDataSetChanged();
        });
    }

    /**
     * A null user shows only the title, while a user shows the avatar, name and number instead of
     * the title.
     */
    public void setUser(User user) {
        this.user = user;
        if (this.user == null) {
            mTvTitle.setVisibility(View.VISIBLE);
            return;
        }
        mUserIcon.setVisibility(View.VISIBLE);
        mTvUserName.setVisibility(View.VISIBLE);
        mTvUserID.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.GONE);
        // With an empty id the user views are made visible, but their content is left as it was.
        if (this.user.getUser_id().isEmpty()) return;
        imageLoader.load(this.user.getAvatar()).into(mUserIcon);
        mTvUserName.setText(this.user.getNickname());
        // Produces, for example, "ID:1024" from user number 1024.
        mTvUserID.setText(String.format("ID:%s", this.user.getUser_no()));
    }

    public void showRechargeList(List<Recharge> rechargeList, boolean showBonusPrice, ItemSelectListener listener) {
        // The data is set before show so the list is filled when the popup appears, and the
        // listener replaces any earlier one.
        adapter.setNewData(rechargeList);
        adapter.setUseBonusPrice(showBonusPrice);
        this.selectListener = listener;
        super.show();
    }

    @SuppressWarnings("WeakerAccess")
    public void initPresenter() {
        // Resets the header to title-only mode and forgets the user, which is the reverse of
        // setUser with a user.
        mTvTitle.setVisibility(View.VISIBLE);
        mUserIcon.setVisibility(View.GONE);
        mTvUserName.setVisibility(View.GONE);
        mTvUserID.setVisibility(View.GONE);
        user = null;
    }

    @SuppressWarnings("WeakerAccess")
    @OnClick({R.id.btn_recharge, R.id.iv_close})
    public void viewClick(View view) {
        // The close icon just dismisses. The recharge button reports the selected index and
        // dismisses, but only when a listener is set; otherwise the click has no effect.
        if (view.getId() == R.id.iv_close) {
            dismiss();
        } else {
            if (selectListener != null) {
                selectListener.onItemSelected(adapter.getSelectedIndex());
                dismiss();
            }
        }
    }

    /**
     * Receives the adapter index of the chosen option.
     */
    public interface ItemSelectListener {
        void onItemSelected(int position);
    }
}
