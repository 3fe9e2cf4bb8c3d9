package com.kear.mvp.base;

/**
 * 所有 View 的基础接口。Presenters call these around every request: showLoading before it is
 * sent, hideLoading when a reply or an error arrives, showError with the server msg or the
 * transport error text.
 */
public interface BaseView {

    void showLoading(String msg);

    void hideLoading();

    void showError(String errorMsg);
}
