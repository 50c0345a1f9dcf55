package com.lormevan.base.model;

import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter and the model that a screen names in its generic arguments
 * (e.g. {@code XActivity extends ModelActivity<XLogic, XPresenterImp>}) and binds them together
 * with the screen's view.
 */
public class ContractProxy {

    private static volatile ContractProxy instance;

    private ContractProxy() {
    }

    public static ContractProxy getInstance() {
        if (instance == null) {
            synchronized (ContractProxy.class) {
                if (instance == null) {
                    instance = new ContractProxy();
                }
            }
        }
        return instance;
    }

    /**
     * The model class given at {@code index} among the generic arguments of clazz or of its nearest
     * parameterized superclass; null when none is given there (raw or type-variable arguments).
     */
    public static Class getModelClazz(Class clazz, int index) {
        return typeArgument(clazz, index, BaseModel.class);
    }

    /**
     * Same as getModelClazz, for the presenter argument.
     */
    public static Class getPresenterClazz(Class clazz, int index) {
        return typeArgument(clazz, index, BasePresenter.class);
    }

    private static Class typeArgument(Class clazz, int index, Class<?> bound) {
        for (Class c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < 0 || index >= args.length) {
                continue;
            }
            Type arg = args[index];
            if (arg instanceof ParameterizedType) {
                arg = ((ParameterizedType) arg).getRawType();
            }
            if (arg instanceof Class && bound.isAssignableFrom((Class) arg)) {
                return (Class) arg;
            }
        }
        return null;
    }

    /**
     * A new presenter of the given class, or null when it cannot be created.
     */
    public <P extends BasePresenter> P presenter(Class<P> clazz) {
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates the model of the given class and attaches it to the presenter.
     */
    public BaseModel bindModel(Class clazz, BasePresenter presenter) {
        if (clazz == null || presenter == null) {
            return null;
        }
        try {
            BaseModel model = (BaseModel) clazz.newInstance();
            presenter.attachModel(model);
            return model;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void bindView(BaseView view, BasePresenter presenter) {
        if (presenter != null) {
            presenter.attachView(view);
        }
    }

    public void unbindView(BaseView view, BasePresenter presenter) {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public void unbindModel(Class clazz, BasePresenter presenter) {
        if (presenter != null) {
            presenter.detachModel();
        }
    }
}
