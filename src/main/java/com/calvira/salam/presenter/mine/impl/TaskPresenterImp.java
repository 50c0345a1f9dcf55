/*
 * Presenter for the task and sign-in screen: it loads the sign-in count and the task list, and
 * sends sign-in and reward-claim requests. Each method makes one model call through addSubscribe.
 * getTaskList splits the server's list into two lists for the view. Both actions report back
 * through the view's actionSuccess, with 1 for signing in and 2 for a claimed reward, and errors
 * for these actions show t.message. Failed loads are dropped without telling the view.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.R;
import com.calvira.salam.bean.TaskBean;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.presenter.mine.interfaces.TasksContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.ArrayList;
import java.util.List;

public class TaskPresenterImp extends TasksContract.Presenter{
    /**
     * 获取签到数
     */
    @Override
    public void getSignNumber() {
        addSubscribe(
                mModel.getSignNumber(mContext)
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            protected void onError(ResponseThrowable t) {
                            }

                            @Override
                            public void onSuccess(String number) {
                                // A null or empty count leaves the view untouched rather than
                                // showing zero.
                                if (number == null || number.isEmpty())
                                    return;
                                // Whitespace is trimmed before parsing, so " 5 " becomes 5.
                                mView.getSignNumber(Integer.valueOf(number.trim()));
                            }
                        })
        );
    }

    /**
     * 获取任务列表
     */
    @Override
    public void getTaskList() {
        addSubscribe(
                mModel.getTaskList(mContext)
                        .subscribe(new RxSubscriber<List<TaskBean>>() {
                            @Override
                            protected void onError(ResponseThrowable t) {
                            }

                            @Override
                            public void onSuccess(List<TaskBean> taskBeans) {
                                // A null list means the view is not called; an empty list still
                                // produces two empty lists.
                                if (taskBeans == null)
                                    return;
                                List<TaskBean> noviceList = new ArrayList<>();
                                List<TaskBean> growUpList = new ArrayList<>();
                                // Tasks are split by isGrowingUp and keep their order within each
                                // list; for example A(novice), B(grow-up), C(novice) gives novice
                                // [A, C] and grow-up [B].
                                for (TaskBean task : taskBeans) {
                                    if (task.isGrowingUp()) {
                                        growUpList.add(task);
                                    } else {
                                        noviceList.add(task);
                                    }
                                }
                                mView.getTaskList(noviceList, growUpList);
                            }
                        })
        );
    }

    /**
     * 获取奖励
     */
    @Override
    public void toGetReward(final TaskBean taskBean) {
        // The TaskBean is final so the callback can read its gold amount and type after the
        // request finishes; only its task type is sent to the server.
        addSubscribe(
                mModel.toGetReward(mContext, taskBean.getTask_type())
                        .subscribe(new RxSubscriber<String>() {
                            @Override
                            protected void onError(ResponseThrowable t) {
                                mView.showErrorWithStatus(t.message);
                            }

                            @Override
                            public void onSuccess(String message) {
                                // The success text is built locally from a string resource and the
                                // task's gold amount; the server's message is ignored.
                                mView.actionSuccess(2, StringFormatter.formatResourceWithLocale(
                                        R.string.reward_number_get_success, taskBean.getTask_gold()), taskBean.getTask_type());
                            }
                        })
        );
    }

    @Override
    public void toSign() {
        addSubscribe(
                mModel.toSign(mContext)
                        .subscribe(new RxSubscriber<Integer>() {
                            @Override
                            protected void onError(ResponseThrowable t) {
                                mView.showErrorWithStatus(t.message);
                            }

                            @Override
                            public void onSuccess(Integer number) {
                                // The sign-in result is turned into text with number + "", and the
                                // third argument is empty because there is no task type for a
                                // sign-in.
                                mView.actionSuccess(1, number + "", "");
                            }
                        })
        );
    }
}
