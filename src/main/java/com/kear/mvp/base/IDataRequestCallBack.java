package com.kear.mvp.base;

/**
 * 网络请求回调。Both methods run on a request thread of ThreadPool, not on the main thread.
 * OnSuccessReturn gets the body text of an HTTP 200 reply; OnErrorReturn gets a String message
 * for a transport error or any other HTTP status.
 */
public interface IDataRequestCallBack {

    void OnSuccessReturn(Object obj);

    void OnErrorReturn(Object errorMsg);
}
