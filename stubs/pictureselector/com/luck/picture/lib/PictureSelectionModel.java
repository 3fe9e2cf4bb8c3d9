/*
 * Stand-in for PictureSelector 2.2.x's com.luck.picture.lib.PictureSelectionModel: the settings of
 * one request. forResult starts the host's picker or camera (see PictureSelector) and keeps these
 * settings for obtainMultipleResult; the ones that only shape the library's own album screen
 * (span count, zoom animation, camera tile, preview, glide size, compression, crop gestures) have
 * nothing to shape here.
 */
package com.luck.picture.lib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectionModel {

    /**
     * The settings of the last request started, which its answer is read with.
     */
    static PictureSelectionModel lastRequest;

    private final PictureSelector selector;
    final Context context;
    final int mimeType;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    boolean enableCrop = false;
    int aspectRatioX = 0;
    int aspectRatioY = 0;
    long requestTime;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.context = selector.mActivity.getApplicationContext();
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspect_ratio_x, int aspect_ratio_y) {
        this.aspectRatioX = aspect_ratio_x;
        this.aspectRatioY = aspect_ratio_y;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    /**
     * Asks the host for the pictures; the answer comes to onActivityResult with requestCode.
     */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1);
        }
        requestTime = System.currentTimeMillis();
        lastRequest = this;
        if (selector.mFragment != null) {
            selector.mFragment.startActivityForResult(intent, requestCode);
        } else {
            selector.mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Shows the picture at position of medias in the host's viewer.
     */
    public void openExternalPreview(int position, String directory_path, List<LocalMedia> medias) {
        LocalMedia media = medias.get(position);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(media.getPath()), media.getPictureType());
        selector.mActivity.startActivity(intent);
    }
}
