/*
 * Shows a sign-in dialog with a four-column grid of sign-in slots, a hint giving the consecutive
 * sign-in count, and a sign button. show asks the presenter for the count. getSignNumber then
 * updates the grid and the hint and arms the button, which asks the presenter to sign. On a
 * successful type 1 action, the slot list is swapped for the reward amount, a one-shot animation
 * plays, and the dialog closes when it ends. Each show also records the current time in shared
 * preferences.
 */
package com.calvira.salam.view.mine.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.common.utils.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.bean.TaskBean;
import com.calvira.salam.bean.TaskSignBean;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.mine.TaskLogic;
import com.calvira.salam.presenter.mine.impl.TaskPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.TasksContract;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.common.wedget.dialog2.PopupConfig;
import com.calvira.salam.view.mine.adapter.TaskSignAdapter;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.lormevan.base.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务进度 签到信息 任务列表
 */
public class TasksProgressDialog extends MvpPopup<TaskLogic, TaskPresenterImp>
        implements TasksContract.View {

    @BindView(R.id.sign_recycler)
    RecyclerView signRecycler;
    @BindView(R.id.btn_sign)
    AppCompatButton sign;
    @BindView(R.id.svgaImageView)
    SVGAImageView svgaImageView;
    @BindView(R.id.continuous_sign_day)
    TextView signNumberHint;
    @BindView(R.id.sign_list)
    LinearLayout signList;
    @BindView(R.id.reward_gold)
    TextView rewardGold;
    /**
     * Created in initViews. getSignNumber checks it for null before use.
     */
    private TaskSignAdapter signAdapter;

    public TasksProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initViews() {
        View root = LayoutInflater.from(context2).inflate(R.layout.dialog_task_progress, contentContainer);
        ButterKnife.bind(this, root);
        // Each row has four spans, and each item's width comes from its bean through the span
        // lookup below.
        signRecycler.setLayoutManager(new GridLayoutManager(context2, 4));
        // The spacing values are converted from dp to pixels so the gaps scale with screen
        // density.
        signRecycler.addItemDecoration(new ColorDividerDecoration(context2, R.color.dark_translucent,
                ScreenUtils.dpToPx(context2, 8), ScreenUtils.dpToPx(context2, 10)));
        List<TaskSignBean> list = buildSignList();
        signAdapter = new TaskSignAdapter(0, list);
        // Reads spans from the same list given to the adapter, so the indices line up as long as
        // that list is not replaced.
        signAdapter.setSpanSizeLookup((layoutManager, position) -> list.get(position).getSpanSize());
        signRecycler.setAdapter(signAdapter);
    }

    @Override
    protected void initParams() {
        PopupConfig config = this.config;
        config.dialogMode = true;
        config.dialogStyle = R.style.DialogTheme;
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Seven fixed slots; the last one is built with different values from the first six.
     */
    private List<TaskSignBean> buildSignList() {
        List<TaskSignBean> list = new ArrayList<>();
        list.add(new TaskSignBean(1, 1));
        list.add(new TaskSignBean(1, 1));
        list.add(new TaskSignBean(1, 1));
        list.add(new TaskSignBean(1, 1));
        list.add(new TaskSignBean(1, 1));
        list.add(new TaskSignBean(1, 1));
        list.add(new TaskSignBean(2, 2));
        return list;
    }

    @Override
    public void show() {
        super.show();
        // The count is requested after the popup opens, and the sign button gets its click handler
        // only when the reply arrives in getSignNumber.
        presenter.getSignNumber();
        // Stores the time as epoch milliseconds under last_sign_dialog_show_time.
        SharedPrefUtils.putLong("last_sign_dialog_show_time", System.currentTimeMillis());
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.show(BaseApplication.getInstance(), msg);
    }

    @Override
    public void getTaskList(List<TaskBean> newUserList, List<TaskBean> normalList) {
    }

    @Override
    public void getSignNumber(int signCount) {
        if (signAdapter != null) {
            // Tells the adapter how many slots are done, then redraws all items so the new count
            // shows.
            signAdapter.setFinishedCount(signCount);
            signAdapter.notifyDataSetChanged();
        }
        // For example, a count of 3 is passed as the string "3" into the hint format.
        signNumberHint.setText(StringFormatter.formatResourceWithLocale(R.string.continuous_sign_hint, new Object[]{String.valueOf(signCount)}));
        // Set again on every reply, replacing the previous handler. With a null presenter the tap
        // does nothing.
        sign.setOnClickListener(v -> {
            if (presenter != null) {
                presenter.toSign();
            }
        });
    }

    /**
     * 显示金币动画
     */
    private void showRewardAnimation(String reward) {
        // Hides the slot list and shows the amount in its place before the animation runs.
        rewardGold.setVisibility(View.VISIBLE);
        signList.setVisibility(View.GONE);
        rewardGold.setText(StringFormatter.formatResourceWithLocale(R.string.d_gold, new Object[]{reward}));
        // With one loop, onFinished follows a single play, and that callback closes the dialog.
        svgaImageView.setLoops(1);
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                TasksProgressDialog.this.dismiss();
            }

            @Override
            public void onStep(int step, double frameRatio) {
            }

            @Override
            public void onRepeat() {
            }
        });
        svgaImageView.startAnimation();
    }

    @Override
    public void actionSuccess(int type, String tax, String exp) {
        // Only type 1 shows the reward, using tax as the amount. Other types are ignored.
        if (type == 1) {
            showRewardAnimation(tax);
        }
    }

}
