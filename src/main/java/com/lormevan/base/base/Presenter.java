/*
 * Contract for attaching a view and a model to a presenter, and for detaching them.
 */
package com.lormevan.base.base;

public interface Presenter<View, Model> {

    void attachView(View view);

    void attachModel(Model model);

    void detachView();

    void detachModel();

}
