package com.kear.mvp.base;

/**
 * Presenter 基类。Callers create the presenter, attach their view once and never detach it;
 * getView returns null until a view is attached.
 */
public class BasePresenter<V extends BaseView> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
