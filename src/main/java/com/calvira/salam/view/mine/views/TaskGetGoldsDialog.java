/*
 * Shows a dialog announcing a gold reward with a title and a formatted amount. It can be closed by
 * the close icon, the task button or a tap on the animation view. All three paths only dismiss it,
 * and nothing is reported back to the caller.
 */
package com.calvira.salam.view.mine.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.common.wedget.dialog2.PopupConfig;
import com.lormevan.base.base.BaseView;

/**
 * 领取金币提示弹框
 */
public class TaskGetGoldsDialog extends MvpPopup {

    @BindView(R.id.tv_reward_gold)
    TextView rewardGold;
    @BindView(R.id.tv_reward_title)
    TextView rewardTitle;
    @BindView(R.id.reward_close)
    ImageView rewardClose;

    public TaskGetGoldsDialog(Context context) {
        super(context);

    }

    /**
     * Shows the popup first, then fills the views. The amount is passed as the argument to the
     * d_gold string, for example "50".
     */
    public void showReward(String reward, String title) {
        super.show();
        rewardTitle.setText(title);
        rewardGold.setText(StringFormatter.formatResourceWithLocale(R.string.d_gold, new Object[]{reward}));
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initViews() {
        View root = LayoutInflater.from(this.context2).inflate(R.layout.dialog_task_reward, this.contentContainer);
        ButterKnife.bind(this, root);
    }

    @Override
    protected void initParams() {
        PopupConfig config = this.config;
        config.dialogMode = true;
        config.dialogStyle = R.style.DialogTheme;
    }

    @Override
    protected void initListeners() {
        // Bound in code, separately from the ButterKnife click handler below.
        rewardClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    @SuppressWarnings("WeakerAccess")
    @OnClick({R.id.svgaImageView, R.id.btn_task})
    public void onViewClicked(View view) {
        // The default label falls through to dismiss, so any view routed here closes the dialog.
        switch (view.getId()) {
            default:
            case R.id.svgaImageView:
            case R.id.btn_task:
                dismiss();
                break;
        }
    }

}
