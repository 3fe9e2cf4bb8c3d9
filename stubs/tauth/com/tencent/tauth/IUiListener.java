/*
 * Stand-in for the QQ Connect SDK's com.tencent.tauth.IUiListener: told how a share ended.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
