/*
 * Shows the appeal detail of one order-hall entry and lets the viewer appeal it or, as a super
 * admin, act on its user. start() puts the target id in the Intent. initData reads it and sets up
 * the list, and initView shows the loading state and asks the presenter for the detail. The
 * presenter answers through getOrderHallDetail, which fills the views and stores orderBean and
 * userId for the later ban and appeal calls. An appeal goes through the edit screen and comes back
 * as request code 4354. onActivityResult submits it, and appealSubmit then reloads the detail.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.bean.mine.OrderHallAssistBean;
import com.calvira.salam.bean.mine.OrderHallBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.model.mine.OrderHallLogic;
import com.calvira.salam.presenter.mine.impl.OrderHallDetailPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.OrderHallContract;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.g.a.payment.PaymentChooser;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.adapter.OrderAppealAssistedAdapter;
import com.calvira.salam.view.salamRoom.helper.RoomDialogs;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderHallAppealDetailActivity extends ModelActivity<OrderHallLogic, OrderHallDetailPresenterImp> implements OrderHallContract.DetailView {

    Toolbar toolbar;
    TextView title;
    ImageView adminOperation;
    CircleImageView userAvatar;
    TextView userName;
    TextView userNo;
    TextView time;
    TextView superAdmin;
    TextView reason;
    AppCompatButton appeal;
    RecyclerView recycler;
    LinearLayout rootView;
    ProgressLinearLayout progressLayout;
    SVProgressHUD progressHud;
    /**
     * Holds null until the first getOrderHallDetail call, so the ban and appeal calls send
     * whatever id the latest loaded detail carried.
     */
    private String userId;
    /**
     * Set only from the launching Intent in initData; both the first load and the reload after a
     * successful appeal are skipped when it is null or empty.
     */
    private String targetId;
    OrderAppealAssistedAdapter appealAdapter;
    /**
     * Latest loaded detail, read by actionListener when showing the evidence image; null until the
     * presenter has answered.
     */
    private OrderHallBean orderBean;

    public static void start(Context context, String targetId) {
        Intent intent = new Intent(context, OrderHallAppealDetailActivity.class);
        // The key "target_id" must match the one read back in initData.
        intent.putExtra("target_id", targetId);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        title.setText(2131755783);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // getToolbar makes the status bar translucent, so the top padding is set to the status
            // bar height to keep the content from drawing under it.
            rootView.setPadding(rootView.getPaddingLeft(), ScreenUtils.getStatusBarHeight(this), rootView.getPaddingRight(), rootView.getPaddingBottom());
        }
        setupToolbar(toolbar);
        toolbar.setNavigationIcon(2131231469);
        targetId = getIntent().getStringExtra("target_id");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before initView, which attaches its item click listener.
        appealAdapter = new OrderAppealAssistedAdapter(this);
        recycler.setAdapter(appealAdapter);
    }

    @Override
    protected int getLayoutId() {
        return 2131492965;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {
        // The loading state ends only when getOrderHallDetail calls showContent, so with no target
        // id the screen stays in loading.
        progressLayout.showLoading();
        if (targetId != null && !targetId.isEmpty()) {
            presenter.getOrderHallDetail(targetId);
        }
        appeal.setOnClickListener(v -> {
            //只有vip10才可以申诉
            if (VipUtils.hasVipLevel(10)) {
                // The edit screen is started for result with code 4354, which onActivityResult
                // matches.
                OrderHallAppealEditActivity.start(OrderHallAppealDetailActivity.this);
            } else {
                // The level number fills the placeholder of the format string, so the message and
                // the check above must change together.
                ToastUtils.showToast(OrderHallAppealDetailActivity.this, getString(2131755082, "10"));
            }
        });
        appealAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // getItem can give null for a stale position, and such taps are ignored.
            OrderHallAssistBean assistBean = appealAdapter.getItem(position);
            if (assistBean != null) {
                UserDetailActivity.start(OrderHallAppealDetailActivity.this, assistBean.getUser_id());
            }
        });
    }

    @Override
    protected CommonToolbar getToolbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Returning null means no common toolbar is built; the layout's own Toolbar is used
        // through setupToolbar instead.
        return null;
    }

    @Override
    public void getOrderHallDetail(OrderHallBean orderBean) {
        this.orderBean = orderBean;
        progressLayout.showContent();
        userId = orderBean.getUser_id();
        ImageLoader2.with(this).load(orderBean.getAvatar()).into(userAvatar);
        userNo.setText("ID:" + orderBean.getUser_no());
        userName.setText(orderBean.getNickname());
        // Both Unix times are formatted as "yyyy-MM-dd HH:mm" and passed into one format string as
        // the start and end of the period.
        time.setText(getString(2131755784, TimeUtils.formatUnixTime(orderBean.getCreatetime(), "yyyy-MM-dd HH:mm"), TimeUtils.formatUnixTime(orderBean.getEnd_time(), "yyyy-MM-dd HH:mm")));
        superAdmin.setText(orderBean.getFrozen_nickname());
        reason.setText(orderBean.getFrozen_reason());
        appeal.setText(getString(2131755779, orderBean.getComplain_number()));
        // A null list leaves the rows already shown in place instead of clearing them.
        if (orderBean.getComplain_list() != null) {
            appealAdapter.setNewData(orderBean.getComplain_list());
        }
        userAvatar.setOnClickListener(v -> {
            UserDetailActivity.start(OrderHallAppealDetailActivity.this, orderBean.getUser_id());
        });
        //超管以上操作权限
        if (UserUtils.isSuperAdmin()) {
            adminOperation.setVisibility(View.VISIBLE);
            adminOperation.setOnClickListener(v -> {
                PaymentChooser chooser = new PaymentChooser(this);
                // The evidence option is offered only when a frozen URL exists, so VIEW_VIOLATION
                // never opens an empty image.
                if (!TextUtils.isEmpty(orderBean.getFrozen_url())) {
                    chooser.pickOptions(actionListener, PaymentChooser.ChooserOption.VIEW_VIOLATION,
                        PaymentChooser.ChooserOption.BANNED_7D, PaymentChooser.ChooserOption.BANNED_30D,
                        PaymentChooser.ChooserOption.BANNED_FOREVER, PaymentChooser.ChooserOption.BANNED_DEVICE);
                } else {
                    chooser.pickOptions(actionListener, PaymentChooser.ChooserOption.BANNED_7D, PaymentChooser.ChooserOption.BANNED_30D,
                        PaymentChooser.ChooserOption.BANNED_FOREVER, PaymentChooser.ChooserOption.BANNED_DEVICE);
                }
            });
        }
    }

    /**
     * Maps the chosen admin option to a confirm message and an action. Only the ban options pass
     * through the confirm dialog. VIEW_VIOLATION opens the image at once and returns.
     */
    ResultCallback<PaymentChooser.ChooserOption> actionListener = new ResultCallback<PaymentChooser.ChooserOption>() {
        @Override
        public void onResult(PaymentChooser.ChooserOption item) {
            String content = "";
            ResultCallback<String> listener = null;
            switch (item) {
                case VIEW_VIOLATION:
                    //查看违规证据
                    if (orderBean != null) {
                        RoomDialogs.showImageDialog(OrderHallAppealDetailActivity.this, orderBean.getFrozen_url());
                    }
                    return;
                case BANNED_7D:
                    //冻结帐号 7天
                    content = getString(2131756160);
                    // The lambda reads the userId field when the confirmation happens, not when
                    // the option was picked.
                    listener = result -> presenter.bannedId(userId, "", 7);
                    break;
                case BANNED_30D:
                    //冻结帐号 30天
                    content = getString(2131756160);
                    listener = result -> presenter.bannedId(userId, "", 30);
                    break;
                case BANNED_FOREVER:
                    //冻结帐号 10年 == 永久
                    content = getString(2131756160);
                    // 365 * 10 gives a duration of 3650 days.
                    listener = result -> presenter.bannedId(userId, "", 365 * 10);
                    break;
                case BANNED_DEVICE:
                    // 封禁当前设备ID
                    content = getString(2131756158);
                    listener = result -> presenter.bannedDevice(userId, "");
                    break;
                default:
                    return;
            }
            // Reached only from the four ban cases, so listener is never null here.
            DialogUtils.showConfirmDialog(OrderHallAppealDetailActivity.this, content, listener);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4354: result of the appeal text editor
        if (requestCode == 4354 && resultCode == RESULT_OK && data != null) {
            String explain = data.getStringExtra("explain");
            if (presenter != null) {
                // The HUD is created lazily and reused. It is dismissed in appealSubmit on success
                // or in showErrorWithStatus on failure.
                if (progressHud == null) {
                    progressHud = new SVProgressHUD(this);
                }
                progressHud.show();
                // userId comes from the loaded detail and targetId from the Intent, so both the
                // load and this submit depend on what start() passed.
                presenter.orderAppealSubmit(userId, targetId, explain);
            }
        }
    }

    @Override
    public void appealSubmit(String time) {
        if (progressHud != null) {
            progressHud.dismissImmediately();
        }
        ToastUtils.showToast(this, 2131755046);
        if (targetId != null && !targetId.isEmpty()) {
            presenter.getOrderHallDetail(targetId);
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // The null check covers errors that arrive before any submit has created the HUD, such as
        // a failed detail load.
        if (progressHud != null) {
            progressHud.dismissImmediately();
        }
        ToastUtils.showToast(this, msg);
    }
}
