/*
 * Popup that owns a presenter built by ContractProxy from its generic type arguments, taking the
 * model from argument 0 and the presenter from argument 1. The constructor runs a fixed sequence:
 * initParams adjusts the new config, initPopup builds the views, initViews fills contentContainer,
 * initPresenter binds model and view, initListeners wires events, and applyBottomInset pads the
 * content. dismiss unbinds and drops the presenter unless keepPresenter is set, and show rebuilds
 * it when it is missing.
 */
package com.calvira.salam.view.common.wedget.dialog2;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.calvira.salam.common.utils.ScreenUtils;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.model.ContractProxy;

import java.lang.ref.WeakReference;

public abstract class MvpPopup<M extends BaseModel, P extends BasePresenter>  extends BasePopup {
    protected P presenter;

    /**
     * 显式destroy Presenter, 若 keepPresenter == true ,此调用无效
     */
    protected boolean keepPresenter = false;
    protected WeakReference<Context> contextRef;
    protected Context context2;

    /**
     * The abstract hooks run inside this constructor, before the subclass's field initializers, so
     * they cannot rely on subclass fields set at declaration.
     */
    public MvpPopup(Context context) {
        super(context);
        this.contextRef = new WeakReference<>(context);
        context2 = contextRef.get();
        // config must exist before initParams and createView read it.
        config = new PopupConfig();
        initParams();
        initPopup();
        initViews();
        initPresenter();
        initListeners();
        applyBottomInset();
    }


    protected abstract void initViews();

    protected abstract void initParams();

    protected abstract void initListeners();

    private void initPresenter() {
        if (null != getPresenterClass()) {
            // The presenter gets the context even when the binding below is skipped.
            presenter = (P) createPresenter();
            presenter.mContext = context2;
            bindPresenter();
        }
    }


    private void bindPresenter() {
        // Binding happens once per presenter, and only when both a model class and a view are
        // available.
        if (null != presenter && !presenter.isViewBind() && null != getModelClass() && null != getBaseView()) {
            ContractProxy.getInstance().bindModel(getModelClass(), presenter);
            ContractProxy.getInstance().bindView(getBaseView(), presenter);
            presenter.mContext = context2;
        }
    }

    private <T> T createPresenter() {
        return (T) ContractProxy.getInstance().presenter(getPresenterClass());
    }

    /**
     * Acts only in overlay mode, with config.gravity exactly BOTTOM and at least one content
     * child. It adds the navigation bar height to the first child's bottom padding; for example,
     * 16 px of padding plus a 48 px bar gives 64 px. Any exception leaves the padding unchanged.
     */
    private void applyBottomInset() {
        if (!isDialog()) {
            try {
                if (this.config.gravity != Gravity.BOTTOM) {
                    return;
                }
                if (this.contentContainer.getChildCount() > 0) {
                    int navBarHeight;
                    // For an Activity the bar must both exist and be shown; for any other context
                    // only whether it is shown is checked.
                    if (this.context2 instanceof Activity) {
                        if (ScreenUtils.hasNavigationBar((Activity) this.context2)) {
                            navBarHeight = ScreenUtils.isNavigationBarShown(this.context2) ? ScreenUtils.getNavigationBarHeight(this.context2) : 0;
                        } else {
                            navBarHeight = 0;
                        }
                    } else {
                        navBarHeight = ScreenUtils.isNavigationBarShown(this.context2) ? ScreenUtils.getNavigationBarHeight(this.context2) : 0;
                    }
                    View v = this.contentContainer.getChildAt(0);
                    if (v != null) {
                        int pdBottom = v.getPaddingBottom();
                        v.setPadding(v.getPaddingStart(), v.getPaddingTop(), v.getPaddingEnd(), navBarHeight + pdBottom);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void dismiss() {
        // Unbinding follows the base dismiss, so the presenter is gone while an exit animation may
        // still be running.
        super.dismiss();
        if (!keepPresenter && null != presenter) {
            ContractProxy.getInstance().unbindView(getBaseView(), presenter);
            ContractProxy.getInstance().unbindModel(getModelClass(), presenter);
            presenter = null;
        }
    }

    @Override
    public void show() {
        // Restores a presenter that an earlier dismiss dropped.
        if (null == presenter) {
            initPresenter();
        }
        super.show();
    }

    protected Class getModelClass() {
        return ContractProxy.getModelClazz(this.getClass(), 0);
    }

    protected Class getPresenterClass() {
        return ContractProxy.getPresenterClazz(this.getClass(), 1);
    }

    protected abstract BaseView getBaseView();

    protected void initPopup() {
        updateCancelable();
        createView();
        createAnimations();
        onViewReady();
    }


    /**
     * 显式 release Presenter,可用于退出 弹框
     */
    public void releasePresenter() {
        // Unbinds regardless of keepPresenter.
        if (null != presenter) {
            ContractProxy.getInstance().unbindView(getBaseView(), presenter);
            ContractProxy.getInstance().unbindModel(getModelClass(), presenter);
            presenter = null;
        }
    }
}
