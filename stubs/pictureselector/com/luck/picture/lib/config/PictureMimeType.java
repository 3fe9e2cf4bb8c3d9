/*
 * Stand-in for PictureSelector 2.2.x's com.luck.picture.lib.config.PictureMimeType: the kind of
 * media openGallery/openCamera pick (only images are asked for).
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
