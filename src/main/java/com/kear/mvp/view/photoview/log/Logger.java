package com.kear.mvp.view.photoview.log;

/**
 * Log output of the photo view.
 */
public interface Logger {

    int i(String tag, String msg);
}
