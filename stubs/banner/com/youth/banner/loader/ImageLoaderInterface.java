/*
 * Stand-in for youth Banner 1.4.x's com.youth.banner.loader.ImageLoaderInterface: the app's loader
 * makes the view of each banner page and shows one image item in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
