/*
 * Lets the user add one photo through a bottom popup offering album, camera or cancel, then hands
 * off to PictureSelector. The hosting activity supplies the inflater context and the window whose
 * dim is toggled. An optional fragment becomes the picker's starting point instead of the
 * activity. Crop mode and request code are stored fields, so values set by the two-argument
 * showPopueWindow carry over to later no-argument calls.
 */
package io.dcloud.H5007F8C6.tools;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import io.dcloud.H5007F8C6.R;

/**
 * 选择图片工具类
 */
public class ImageSelectTools {


    /**
     * Required: it inflates the popup, gives the screen size, has its window dimmed, and starts
     * the picker when no fragment is given.
     */
    private Activity mActivity = null;
    /**
     * When non-null, both pickers are created from the fragment rather than the activity.
     */
    private Fragment mFragment = null;
    private boolean isEnableCrop = true;
    /**
     * Default request code; the picker result comes back to onActivityResult with this value.
     */
    private int request_code = 188;

    public ImageSelectTools(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public void showPopueWindow(boolean isEnableCrop, int requestCode) {
        // Overwrites the stored settings for this call and every later call on this instance.
        this.isEnableCrop = isEnableCrop;
        this.request_code = requestCode;
        initShowView();
    }

    public void showPopueWindow() {
        initShowView();
    }

    private void initShowView() {
        View popView = View.inflate(mActivity, R.layout.popupwindow_camera_need, null);
        TextView tv_title = popView.findViewById(R.id.popupwindow_camera_need_tv_title);
        Button bt_album = popView.findViewById(R.id.btn_pop_album);
        Button bt_camera = popView.findViewById(R.id.btn_pop_camera);
        Button bt_cancle = popView.findViewById(R.id.btn_pop_cancel);
        tv_title.setText("添加供需照片的方式");
        int weight = mActivity.getResources().getDisplayMetrics().widthPixels;
        // The popup spans the full screen width and a third of the height; for example, 1080×1920
        // px gives 1080×640.
        int height = mActivity.getResources().getDisplayMetrics().heightPixels * 1 / 3;
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.pop_animation);

        //点击空白区域，收起popueWindow
        popupWindow.setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside the popup, or a back press, dismiss
        // it.
        popupWindow.setOutsideTouchable(true);

        bt_album.setOnClickListener(v -> {
            // The picker starts before the popup is dismissed, and the dismiss listener then
            // restores the window.
            showAlbum();
            popupWindow.dismiss();
        });

        bt_camera.setOnClickListener(v -> {
            showCamera();
            popupWindow.dismiss();
        });

        bt_cancle.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        // Every close path, whether a button or an outside tap, ends here and undoes the 0.5 dim
        // applied just before showing.
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = mActivity.getWindow().getAttributes();
            lp1.alpha = 1f;
            mActivity.getWindow().setAttributes(lp1);
        });
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);
        // Anchored to the bottom of the window and raised 50 px.
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 50);

    }

    private void showCamera() {
        PictureSelector pictureSelector;
        // Same activity-or-fragment choice as showAlbum.
        if (mFragment == null) {
            pictureSelector = PictureSelector.create(mActivity);
        } else {
            pictureSelector = PictureSelector.create(mFragment);
        }
        // Camera capture with a square 1:1 crop when cropping is enabled, compression on, and no
        // rotation in the cropper.
        pictureSelector.openCamera(PictureMimeType.ofImage())      // 全部.media() Album按钮行为：PictureMimeType.ofAll()、PictureMimeType.ofImage()、ofVideo()、ofAudio()
                .previewImage(false)                    // 是否可预览图片 true or false
                .enableCrop(isEnableCrop)                       // 是否裁剪 true or false
                .compress(true)                          // 是否压缩 true or false
                .rotateEnabled(false)                    // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)                     // 裁剪是否可放大缩小图片 true or false
                .glideOverride(140, 140)             // glide 加载宽高，越小图片列表越流畅，
                //但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)                   // 裁剪比例，如16:9 3:2 3:4 1:1 可自定义
                .forResult(request_code);                     // 结果回调onActivityResult code
    }

    private void showAlbum() {
        PictureSelector pictureSelector;
        if (mFragment == null) {
            pictureSelector = PictureSelector.create(mActivity);
        } else {
            pictureSelector = PictureSelector.create(mFragment);
        }
        // The gallery is limited to exactly one image in single mode, four per row, with a camera
        // tile and the same crop and compression settings as the camera path.
        pictureSelector.openGallery(PictureMimeType.ofImage())      // 全部.media() Album按钮行为：PictureMimeType.ofAll()、PictureMimeType.ofImage()、ofVideo()、ofAudio()
                .maxSelectNum(1)                        // 最大图片选择数量 int
                .minSelectNum(1)                        // 最小选择数量 int
                .imageSpanCount(4)                      // 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)    // 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(false)                    // 是否可预览图片 true or false
                .isCamera(true)                         // 是否显示拍照按钮 true or false
                .isZoomAnim(true)                       // 图片列表点击 缩放效果
                .enableCrop(isEnableCrop)                       // 是否裁剪 true or false
                .compress(true)                          // 是否压缩 true or false
                .glideOverride(140, 140)             // glide 加载宽高，越小图片列表越流畅，    //但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)                   // 裁剪比例，如16:9 3:2 3:4 1:1 可自定义
                .rotateEnabled(false)                    // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)                     // 裁剪是否可放大缩小图片 true or false
                .forResult(request_code);                     // 结果回调onActivityResult code
    }

}
