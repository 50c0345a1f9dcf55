package com.calvira.salam.base.fragment;

import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.baseui.BaseFragment;

/**
 * <p>
 * Mvp模式实现基类
 */
public abstract class BaseMvpActivity<M extends BaseModel, P extends BasePresenter> extends BaseFragment<M, P> {

}
