package com.kear.mvp.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * Universal Image Loader display options.
 */
public class ImageLoaderUtil {

    /**
     * 圆形图片, no placeholder: the image shown as a circle, cached in memory and on disk.
     */
    public static DisplayImageOptions image_cycle_none = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .displayer(new CircleBitmapDisplayer())
            .build();
}
