/*
 * Defines the MVP contract for the task screen. Model methods return RxJava Observables for
 * signing in, claiming rewards, the task list and the sign count. Presenter methods trigger them
 * without a Context, and the View receives the results through callbacks.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.TaskBean;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface TasksContract {

    /**
     * These are distinct codes, so View.actionSuccess can tell a sign-in from a reward claim.
     */
    int ACTION_SIGN = 1;
    int ACTION_GET_REWARD = 2;


    interface Model extends BaseModel {
        Observable<Integer> toSign(Context context);

        Observable<String> toGetReward(Context context, String id);

        Observable<List<TaskBean>> getTaskList(Context context);

        Observable<String> getSignNumber(Context context);
    }

    interface View extends BaseView {
        void actionSuccess(int action, String key, String value);

        /**
         * Model.getTaskList emits one list but this callback takes two, so splitting the tasks
         * between them is left to the Presenter.
         */
        void getTaskList(List<TaskBean> introductionList, List<TaskBean> dayTasks);

        void getSignNumber(int number);
    }

    abstract class Presenter extends BasePresenter<TasksContract.View, TasksContract.Model> {
        public abstract void toSign();

        public abstract void toGetReward(TaskBean bean);

        public abstract void getTaskList();

        public abstract void getSignNumber();
    }
}
