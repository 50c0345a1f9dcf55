/*
 * Lists tasks in a vertical recycler and lets the user act on each one: a task in the GO state
 * navigates elsewhere, and a task in the GET state claims its reward through the presenter. Every
 * onResume shows the loading state and asks the presenter for the task list and the sign number,
 * and the callbacks fill the adapter and the counter text. The "task" argument chooses which of
 * the two returned lists is shown and which title the reward dialog uses.
 */
package com.calvira.salam.view.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.bean.TaskBean;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.g.a.util.Navigator;
import com.calvira.salam.model.mine.TaskLogic;
import com.calvira.salam.presenter.mine.impl.TaskPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.TasksContract;
import com.calvira.salam.view.main.activity.MainActivity;
import com.calvira.salam.view.mine.adapter.TaskItemAdapter;
import com.calvira.salam.view.mine.views.TaskGetGoldsDialog;
import com.calvira.salam.view.mine.views.TasksProgressDialog;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import com.calvira.salam.common.utils.ToastUtils;

import butterknife.BindView;

import java.util.List;

public class TaskFragment extends BaseMvpActivity<TaskLogic, TaskPresenterImp>
        implements TasksContract.View{

    @BindView(R.id.task_banner)
    ImageView taskBanner;
    @BindView(R.id.task_recycler)
    RecyclerView taskRecycler;
    @BindView(R.id.sign_number)
    TextView signNumber;
    @BindView(R.id.progress_activity)
    ProgressLinearLayout progressActivity;

   
    private TaskItemAdapter taskAdapter;

    @Override
    protected int getLayoutId() {
        return 2131493110;
    }

    @Override
    protected void initView() {
        // Tapping the banner opens a progress dialog; nothing here waits for it to close.
        taskBanner.setOnClickListener(v-> {
            new TasksProgressDialog(getContext()).show();
        });
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        taskRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        taskAdapter = new TaskItemAdapter(getContext());
        taskRecycler.setAdapter(taskAdapter);

        // Handles child-view clicks only; items whose status is neither GO nor GET are ignored.
        taskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TaskBean taskBean = (TaskBean) adapter.getItem(position);
            if (taskBean != null){
                if (taskBean.getStatus() == TaskBean.GO){
                    // Task type "8" opens account details; every other GO task returns to
                    // MainActivity.
                    if (taskBean.getTask_type().equals("8")){
                        Navigator.openAccountDetail(getContext());
                    }else {
                        Intent intent = new Intent(getContext(), MainActivity.class);
                        // SINGLE_TOP together with CLEAR_TOP reuses an existing MainActivity and
                        // finishes the activities above it, so no new copy is stacked.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }

                }else if (taskBean.getStatus() == TaskBean.GET){
                    // The reward result arrives in actionSuccess with action 2.
                    presenter.toGetReward(taskBean);
                }
            }
        });
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    public void getTaskList(List<TaskBean> taskList, List<TaskBean> authList) {
        // Leaves the loading state set in onResume; if the layout is already showing another
        // state, that state is kept.
        if (progressActivity.isLoadingCurrentState()) {
            progressActivity.showContent();
        }
        // A missing "task" argument defaults to 2, which shows authList; any other value shows
        // taskList. getArguments() must not be null here.
        if (2 == getArguments().getInt("task", 2)) {
            taskAdapter.setNewData(authList);
        }else {
            taskAdapter.setNewData(taskList);
        }
    }

    @Override
    public void getSignNumber(int number) {
        signNumber.setText(StringFormatter.formatResourceWithLocale(2131756178, new Object[]{String.valueOf(number)}));
    }

    @Override
    public void actionSuccess(int action, String msg, String taskId) {
        // Only action 2 is handled. The first row whose task_type equals taskId is set to status
        // 3, and the search stops there.
        if (action == 2){
            String title;
            int anInt = getArguments().getInt("task", 2);
            if (2 == anInt){
                title = getString(2131756177);
            }else {
                title = getString(2131756174);
            }
            // The dialog title follows the same "task" argument as the list choice.
            new TaskGetGoldsDialog(getContext()).showReward(msg, title);
            for (TaskBean taskBean:
                    taskAdapter.getData()) {
                if (taskBean.getTask_type().equals(taskId)){
                    taskBean.setStatus(3);
                    break;
                }
            }
            taskAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // Skips the toast when there is no context to show it in.
        if (getContext() != null){
            ToastUtils.showMessage(getContext(), msg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so returning from account details or MainActivity shows fresh
        // task statuses.
        progressActivity.showLoading();
        presenter.getTaskList();
        presenter.getSignNumber();
    }
}
