/*
 * Base fragment that inflates its layout once and keeps the root view across view recreations. It
 * binds views with ButterKnife and connects a presenter to its model and view through
 * ContractProxy. The first onCreateView inflates, binds, creates the presenter and calls initData,
 * while initView runs later in onActivityCreated. lazyLoadData runs at most once, when the view
 * has been created and the user-visible hint is true, whichever of the two happens last. onStart
 * and onViewCreated retry presenter creation while it is null, and onDestroy unbinds the views and
 * the presenter.
 */
package com.lormevan.base.baseui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.model.ContractProxy;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

public abstract class BaseFragment<M extends BaseModel, P extends BasePresenter> extends RxFragment {

    protected P presenter;

    protected View rootView;

    /**
     * Holds the host activity, captured in onCreate; it is null before then.
     */
    protected Context context = null;

    protected Unbinder unbinder;

    /**
     * Set once lazyLoadData has run and never reset in this class, so lazy loading happens once
     * per fragment instance.
     */
    protected boolean dataLoaded;

    /**
     * True after onViewCreated; lazy loading waits for it.
     */
    private boolean viewCreated;

    protected SVProgressHUD progressHud;

    /**
     * The presenter's context is the host activity, not the fragment.
     */
    private void initPresenter() {
        if (getPresenterClass() != null) {
            presenter = createPresenter();
            presenter.mContext = getActivity();
            bindPresenter();
        }
    }

    private void bindPresenter() {
        if (null != presenter && !presenter.isViewBind()) {
            if (getModelClass() != null && getBaseView() != null) {
                ContractProxy.getInstance().bindModel(getModelClass(), presenter);
                ContractProxy.getInstance().bindView(getBaseView(), presenter);
                presenter.mContext = getActivity();
            }
        }
    }

    private <T>T createPresenter() {
        return (T) ContractProxy.getInstance().presenter(getPresenterClass());
    }

    /**
     * 获取当前View
     */
    protected abstract BaseView getBaseView();

    /**
     * 懒加载数据，进入当前页面的时候触发
     */
    protected abstract void lazyLoadData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    /**
     * 设置布局ID
     *
     * @return 布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A kept rootView is detached from its old parent so it can be added to the new container;
        // binding and initialization are not repeated.
        if (null != rootView) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            if (getLayoutId() != 0) {
                // attachToRoot is false because the framework adds the returned view to the
                // container itself.
                rootView = inflater.inflate(getLayoutId(), container, false);
            } else {
                // With a zero layout id, the superclass's view is used instead.
                rootView = super.onCreateView(inflater, container, savedInstanceState);
            }
            unbinder = ButterKnife.bind(this, rootView);

            initPresenter();

            initData(savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs after the host activity is created, later than initData in onCreateView.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
        // The presenter field is left set after unbinding, unlike BaseActivity, which clears it.
        if (null != presenter) {
            ContractProxy.getInstance().unbindView(getBaseView(), presenter);
            ContractProxy.getInstance().unbindModel(getModelClass(), presenter);
        }
    }

    @Override
    public void onStart() {
        if (null == presenter) {
            initPresenter();
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is marked ready before the visibility check, so a fragment that is already
        // visible loads now.
        viewCreated = true;
        lazyLoadIfVisible();

        if (null == presenter) {
            initPresenter();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a check; becoming hidden does nothing.
        if (isVisibleToUser) {
            lazyLoadIfVisible();
        }
    }

    /**
     * Example: a pager page marked visible before its view exists skips loading at that point;
     * onViewCreated later finds both conditions true and loads once.
     */
    private void lazyLoadIfVisible() {
        if (getUserVisibleHint() && !dataLoaded && viewCreated) {
            dataLoaded = true;
            lazyLoadData();
        }
    }

    protected Class getModelClass() {
        return ContractProxy.getModelClazz(this.getClass(), 0);
    }

    protected Class getPresenterClass() {
        return ContractProxy.getPresenterClazz(getClass(), 1);
    }

    protected void showProgress(String msg) {
        if (progressHud == null) {
            // Uses getContext(); the HUD is created once and then reused.
            progressHud = new SVProgressHUD(getContext());
        }
        progressHud.showWithStatus(msg);
    }

    protected void dismiss() {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }
}
