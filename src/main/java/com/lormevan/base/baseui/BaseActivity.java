/*
 * Base activity that builds its screen from a layout id, can place it under a toolbar, binds views
 * with ButterKnife, and connects a presenter to its model and view through ContractProxy. onCreate
 * runs in a fixed order: inflate, set content, bind views, create the presenter, then initData and
 * initView, and finally push the activity onto ActivityStack. A presenter is created only when a
 * presenter class resolves from the subclass's generic arguments, and onStart tries again if it is
 * still null. onDestroy undoes the bindings and removes the activity from the stack, and a
 * progress HUD created on first use backs showProgress and dismissProgress.
 */
package com.lormevan.base.baseui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.model.ContractProxy;
import com.lormevan.base.util.ActivityStack;
import com.lormevan.base.util.WindowUtils;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

public abstract class BaseActivity<M extends BaseModel, P extends BasePresenter> extends RxAppCompatActivity {

    protected View contentView;

    /**
     * Fills the parent in both directions; it is used when contentView is added below the toolbar.
     */
    private ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    protected CommonToolbar toolbar;

    protected Unbinder unbinder;

    private SVProgressHUD progressHud;

    public P presenter;

    /**
     * The presenter's context is set to this activity before binding, and it is set again inside
     * bindPresenter.
     */
    private void initPresenter() {
        if (getPresenterClass() != null) {
            presenter = createPresenter();
            presenter.mContext = this;
            bindPresenter();
        }
    }

    private void bindPresenter() {
        // A presenter that reports its view as already bound is not bound again, so repeated calls
        // from onStart do not bind twice.
        if (null != presenter && !presenter.isViewBind()) {
            // Binding needs both a model class and a view; if either is null, the presenter exists
            // but stays unbound.
            if (getModelClass() != null && getBaseView() != null) {
                ContractProxy.getInstance().bindModel(getModelClass(), presenter);
                ContractProxy.getInstance().bindView(getBaseView(), presenter);
                presenter.mContext = this;
            }
        }
    }

    /**
     * Unchecked cast of the object ContractProxy builds for the presenter class to whatever type
     * the caller expects.
     */
    private <T>T createPresenter() {
        return (T) ContractProxy.getInstance().presenter(getPresenterClass());
    }

    private void setupContentView() {
        toolbar = getToolbar();

        // With a toolbar, the content goes into a vertical LinearLayout below it and the toolbar
        // becomes the support action bar; without one, contentView is set directly.
        if (toolbar != null) {
            LinearLayout ll = new LinearLayout(this);
            ll.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setFitsSystemWindows(true);

            ll.addView(toolbar);
            ll.addView(contentView, layoutParams);
            setContentView(ll);

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            WindowUtils.setRootViewFitsSystemWindows(this, false);
            WindowUtils.setTranslucentStatus(this);

            // A dark toolbar calls setStatusBarDarkTheme with false; otherwise it is called with
            // true, and when that returns false a fixed status-bar color is set instead.
            if (toolbar.isDarkTheme()) {
                WindowUtils.setStatusBarDarkTheme(this, false);
            } else {
                if (!WindowUtils.setStatusBarDarkTheme(this, true)) {
                    WindowUtils.setStatusBarColor(this, 0x55000000);
                }
            }
        } else {
            setContentView(contentView);
        }
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract BaseView getBaseView();

    protected abstract int getLayoutId();

    protected abstract CommonToolbar getToolbar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A zero layout id skips inflation, view binding, presenter setup and both init hooks, but
        // the activity is still pushed onto the stack.
        if (getLayoutId() != 0) {
            contentView = getLayoutInflater().inflate(getLayoutId(), null);
            setupContentView();
            // Binding runs after setContentView so the annotated views are already in the window's
            // hierarchy.
            unbinder = ButterKnife.bind(this);

            initPresenter();

            initData(savedInstanceState);

            initView();
        }

        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
        // Unbinds the view and then the model from the presenter and clears the field; the stack
        // entry is removed in every case.
        if (null != presenter) {
            ContractProxy.getInstance().unbindView(getBaseView(), presenter);
            ContractProxy.getInstance().unbindModel(getModelClass(), presenter);
            presenter = null;
        }
        ActivityStack.getInstance().remove(this);
    }

    @Override
    protected void onStart() {
        // Covers cases where onCreate did not create a presenter, such as a zero layout id.
        if (null == presenter) {
            initPresenter();
        }
        super.onStart();
    }

    protected Class getModelClass() {
        // Passes index 0, the position of M in the type parameters; getPresenterClass passes 1 for
        // P.
        return ContractProxy.getModelClazz(this.getClass(), 0);
    }

    protected Class getPresenterClass() {
        return ContractProxy.getPresenterClazz(getClass(), 1);
    }

    /**
     * 显示加载进度
     *
     * @param msg 提示信息
     */
    protected void showProgress(String msg) {
        // The HUD is created once, on first use, and reused afterwards.
        if (progressHud == null) {
            progressHud = new SVProgressHUD(this);
        }
        progressHud.showWithStatus(msg);
    }

    /**
     * 取消显示
     */
    protected void dismissProgress() {
        // Does nothing when no HUD exists yet or it is not showing.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }
}
