/*
 * Stand-in for PictureSelector 2.2.x's com.luck.picture.lib.config.PictureConfig: the selection
 * modes selectionMode takes.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
}
