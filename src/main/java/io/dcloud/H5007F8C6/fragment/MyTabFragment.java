/*
 * Drives the account tab: it shows the login state, avatar and push switch, and routes menu
 * entries to other screens. Every member-only action first checks for a non-empty JWT token on
 * ConfigData.getCurrentUser(). initData attaches the presenters, fetches the avatar when logged in
 * and starts a version query. onResume redraws the whole logged-in or logged-out layout each time
 * the fragment comes back. Presenter and upload callbacks reach the views through runOnUiThread.
 * Changing the avatar goes uploadHead, then the popup, then PictureSelector with request 188, then
 * onActivityResult, then the file upload, then update_headImgPresenter.
 */
package io.dcloud.H5007F8C6.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ImageLoaderUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.AboutMyActivity;
import io.dcloud.H5007F8C6.activity.AlterPasswordActivity;
import io.dcloud.H5007F8C6.activity.LinkClientActivity;
import io.dcloud.H5007F8C6.activity.LoginActivity;
import io.dcloud.H5007F8C6.activity.MyBaoMingActivity;
import io.dcloud.H5007F8C6.activity.MyCollectActivity;
import io.dcloud.H5007F8C6.activity.MyNotificationActivity;
import io.dcloud.H5007F8C6.activity.MyProjectReportActivity;
import io.dcloud.H5007F8C6.activity.UserAndPrivateActivity;
import io.dcloud.H5007F8C6.activity.UserAndPrivateActivity2;
import io.dcloud.H5007F8C6.bean.HeadUploadVo;
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.getHeadImg.GetHeadImgPresenter;
import io.dcloud.H5007F8C6.mvp.getHeadImg.GetHeadImgView;
import io.dcloud.H5007F8C6.mvp.queryVersin.QueryVersionPresenter;
import io.dcloud.H5007F8C6.mvp.queryVersin.QueryVersionView;
import io.dcloud.H5007F8C6.mvp.update_headImg.Update_headImgPresenter;
import io.dcloud.H5007F8C6.mvp.update_headImg.Update_headImgView;
import io.dcloud.H5007F8C6.mvp.userLogout.UserLogoutPresenter;
import io.dcloud.H5007F8C6.mvp.userLogout.UserLogoutView;
import io.dcloud.H5007F8C6.system.ConfigData;
import io.dcloud.H5007F8C6.system.DbUserData;
import io.dcloud.H5007F8C6.tools.VersionUpdateUtil;
import io.dcloud.H5007F8C6.tools.xUtilsTools;
import io.dcloud.H5007F8C6.view.CircleImageView;
import io.dcloud.H5007F8C6.view.RewritePopwindow;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的tab
 */

public class MyTabFragment extends BaseFragment implements UserLogoutView, Update_headImgView, GetHeadImgView, QueryVersionView {
    CircleImageView ivHead;
    TextView tvLogin;
    TextView tvUsername;
    /**
     * Both presenters stay null until initData creates them, which is why onResume checks
     * getHeadImgPresenter for null before calling it.
     */
    GetHeadImgPresenter getHeadImgPresenter;
    Update_headImgPresenter update_headImgPresenter;
    Switch switchPush;
    LinearLayout llLogout;
    ConstraintLayout clProjectReport;
    /**
     * Replaced by the list returned from each successful pick, so it holds only the latest
     * selection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Server-relative path of the last avatar uploaded with status 1; it stays empty until then.
     */
    private String IMG_PATH = "";
    QueryVersionPresenter queryVersionPresenter;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_my_tab;
    }

    @Override
    protected void initView(View rootView) {
        // The push flag lives in the "csgx_sp" file and is read as false when it has never been
        // saved.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("csgx_sp", Context.MODE_PRIVATE);
        //获取存入的值，如果没进行相应的存、取操作，返回默认值false
        boolean isPush = sharedPreferences.getBoolean("isPush", false);
        switchPush.setChecked(isPush);
        // The listener is attached after setChecked, so restoring the saved state neither rewrites
        // the preference nor shows a toast.
        switchPush.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("csgx_sp", Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sharedPreferences1.edit();
            //保存
            e.putBoolean("isPush", isChecked);
            // commit writes synchronously, so the flag is saved before the toast appears.
            e.commit();
            if (isChecked) {
                showToast("已开启推送");
            } else {
                showToast("已关闭推送");
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // 初始化，设置头像
        getHeadImgPresenter = new GetHeadImgPresenter();
        getHeadImgPresenter.attachView(this);
        // A non-empty JWT token counts as logged in; the same test gates every member-only action
        // below.
        T_User user = ConfigData.getCurrentUser();
        // 判断是否登录
        if (!TextUtils.isEmpty(user.getJwtToken())) {
            getHeadImgPresenter.getHeadImg();
        }

        update_headImgPresenter = new Update_headImgPresenter();
        update_headImgPresenter.attachView(this);
        queryVersionPresenter = new QueryVersionPresenter();
        queryVersionPresenter.attachView(this);
        // The version check runs on every initData, whether or not the user is logged in.
        queryVersionPresenter.queryVersion();
    }


    // 获取头像url
    @Override
    public void getHeadImgSuccess(String result) {
        // Callbacks may arrive off the main thread, so the views are touched only inside
        // runOnUiThread; an empty path shows the bundled default avatar.
        getActivity().runOnUiThread(() -> {
            if (TextUtils.isEmpty(result)) {
                ivHead.setImageResource(R.drawable.touxiang);
            } else {
                // The returned path is relative and gets AppConfig.BASE_IMAGE_URL prepended; the
                // image is circle-cropped, and placeholder, fallback and error all use the default
                // drawable, so a failed load still shows an avatar.
                RequestBuilder<Drawable> apply1 = Glide.with(this).load(AppConfig.BASE_IMAGE_URL + result).apply(RequestOptions.bitmapTransform(new CircleCrop()));
                RequestOptions options = new RequestOptions().placeholder(R.drawable.touxiang).fallback(R.drawable.touxiang).error(R.drawable.touxiang).dontAnimate();
                RequestBuilder<Drawable> apply = apply1.apply(options);
                apply.into(ivHead);
            }
        });
    }

    // 头像更改成功
    @Override
    public void update_headImgSuccess(String msg) {
        getActivity().runOnUiThread(() -> centerToast("修改头像成功"));
    }


    @Override
    public void onResume() {
        super.onResume();
        // 判断是否登录
        T_User user = ConfigData.getCurrentUser();
        // Rebuilding the layout on each resume is how the tab reflects a login finished on another
        // screen or a logout done here.
        if (!TextUtils.isEmpty(user.getJwtToken())) {
            tvLogin.setVisibility(View.GONE);
            tvUsername.setVisibility(View.VISIBLE);
            // 根据账号类型设置用户名
            switch (user.getAccountType()) {
                case "1":
                case "2":
                    tvUsername.setText(user.getEntName());
                    clProjectReport.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    tvUsername.setText(user.getRealName());
                    clProjectReport.setVisibility(View.GONE);
                    break;

            }
            // 头像设置
            if (TextUtils.isEmpty(user.getUserLogo())) {
                if (getHeadImgPresenter != null)
                    getHeadImgPresenter.getHeadImg();
            } else {
                if (getHeadImgPresenter != null)
                    getHeadImgPresenter.getHeadImg();
            }
            llLogout.setVisibility(View.VISIBLE);
        } else {
            clProjectReport.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            tvUsername.setVisibility(View.GONE);
            // Logged-out state: the default avatar replaces whatever was loaded and the logout row
            // is hidden.
            ivHead.setImageResource(R.drawable.touxiang);
            llLogout.setVisibility(View.GONE);
        }
    }

    // 登录
    public void toLogin(View view) {
        // Request code 302 has no case in onActivityResult, which handles only 188; the tab
        // refresh after login comes from onResume instead.
        startActivityForResult(new Intent(getActivity(), LoginActivity.class), 302);
    }

    /**
     * 清除缓存
     *
     * @param view
     */
    public void clearCache(View view) {
        // The dialog is built with create() so both button lambdas can dismiss the same instance.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setTitle("提示");
        dialog.setMessage("是否要清除应用缓存？");
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "清除", (clearDialog, which) -> {
            showToast("已清除应用缓存");
            dialog.dismiss();
        });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", (cancelDialog, which) -> {
            //取消操作
            dialog.dismiss();
        });
        dialog.show();
    }

    // 用户协议
    public void onService(View view) {
        forward(UserAndPrivateActivity.class);
    }

    // 隐私政策
    public void onPrivate(View view) {
        forward(UserAndPrivateActivity2.class);
    }

    // 项目申报查看
    public void projectReport(View view) {
        T_User user = ConfigData.getCurrentUser();
        if (!TextUtils.isEmpty(user.getJwtToken())) {
            // 判断账号类型
            switch (user.getAccountType()) {
                case "1":
                case "2":
                    forward(MyProjectReportActivity.class);
                    break;
                case "3":
                    showToast("个人用户不能查看");
                    break;
            }
        } else {
            centerToast("请先登录");
        }
    }

    // 我的报名
    public void onBaoMing(View view) {
        T_User user = ConfigData.getCurrentUser();
        if (!TextUtils.isEmpty(user.getJwtToken())) {
            forward(MyBaoMingActivity.class);
        } else {
            centerToast("请先登录");
        }
    }

    // 关于我们
    public void aboutMy(View view) {
        forward(AboutMyActivity.class);
    }

    // 联系我们
    public void linkClient(View view) {
        forward(LinkClientActivity.class);
    }


    // 分享应用
    public void shareApp(View view) {
        // The popup gets the share title, the description text and the download page URL, and is
        // shown centred along the bottom of the screen.
        RewritePopwindow mPopwindow = new RewritePopwindow(getActivity(), null, 1,
                "长沙工业企业必备APP", "长沙产业链官方信息平台，了解行业动态，关注政策信息，在线申报资金，参与产销对接，优选服务机构，更多惠企服务，尽在“长沙工信”！",  // 内容
                "https://www.appsite.example/app/download.html");
        //设置popupwindow位置
        mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopwindow.hintCollect();

    }

    // 我的收藏
    public void myCollect(View view) {
        T_User user = ConfigData.getCurrentUser();
        if (!TextUtils.isEmpty(user.getJwtToken())) {
            forward(MyCollectActivity.class);
        } else {
            centerToast("请先登录");
        }
    }

    // 注销账号
    public void cancelled(View view) {
        T_User user = ConfigData.getCurrentUser();
        if (!TextUtils.isEmpty(user.getJwtToken())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("注销后，该帐号的信息将会被清除!");
            // The buttons are swapped: the positive button is the one labelled cancel and does
            // nothing, while the negative button starts account deletion.
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setNegativeButton("注销帐号", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A new presenter is attached on each confirmation; its success arrives in
                    // userLogoutSuccess.
                    UserLogoutPresenter userLogoutPresenter = new UserLogoutPresenter();
                    userLogoutPresenter.attachView(MyTabFragment.this);
                    userLogoutPresenter.userLogout();
                }
            });
            builder.show();
        } else {
            centerToast("请先登录");
        }
    }

    @Override
    public void userLogoutSuccess(String msg) {
        getActivity().runOnUiThread(() -> {
            centerToast("注销成功");
            // After the server confirms the deletion, the local logout clears the stored user and
            // auth data and redraws the tab.
            logout(null);
        });
    }

    // 注销操作
    public void logout(View view) {
        //将user对象清空
        T_User t_user = new T_User();
        // Replaces the stored user with a freshly constructed T_User.
        DbUserData.setT_user(t_user);
        //SharedPreferences清空全部
        SharedPreferences sp = getActivity().getSharedPreferences("csgx_auth", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putString("Authorization", "");
        // SharedPreferences.Editor applies clear() before any puts when committing, whatever the
        // call order. The "csgx_auth" file therefore ends up holding only an empty Authorization
        // entry.
        e.clear();
        e.commit();
        // onResume is called directly so the logged-out layout is drawn at once, without waiting
        // for a lifecycle event.
        onResume();
    }

    // 修改密码
    public void alterPass(View view) {
        T_User user = ConfigData.getCurrentUser();
        if (!TextUtils.isEmpty(user.getJwtToken())) {
            Bundle bundle = new Bundle();
            // A missing or empty mobile number is passed as "", so the next screen always receives
            // a non-null phone string.
            bundle.putString("phone", TextUtils.isEmpty(user.getMobile()) ? "" : user.getMobile());
            forward(AlterPasswordActivity.class, bundle);
        } else {
            centerToast("请先登录");
        }
    }

    // 我的通知
    public void toNotification(View view) {
        T_User user = ConfigData.getCurrentUser();
        if (!TextUtils.isEmpty(user.getJwtToken())) {
            forward(MyNotificationActivity.class);
        } else {
            centerToast("请先登录");
        }
    }

    // 上传头像
    public void uploadHead(View view) {
        T_User user = ConfigData.getCurrentUser();
        if (!TextUtils.isEmpty(user.getJwtToken())) {
            showPopueWindow();
        } else {
            centerToast("请先登录");
        }
    }


    /**
     * Opens a bottom sheet with album, camera and cancel buttons and dims the activity window to
     * half opacity while it is open. Every way of closing it goes through dismiss, and the dismiss
     * listener restores the opacity to 1.
     */
    private void showPopueWindow() {
        View popView = View.inflate(getActivity(), R.layout.popupwindow_camera_need, null);
        Button bt_album = popView.findViewById(R.id.btn_pop_album);
        Button bt_camera = popView.findViewById(R.id.btn_pop_camera);
        Button bt_cancle = popView.findViewById(R.id.btn_pop_cancel);
        //获取屏幕的宽高
        int weight = getResources().getDisplayMetrics().widthPixels;
        // Full screen width by a third of the height, for example 1080 by 1920 pixels gives 1080
        // by 640.
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        //创建popueWindow
        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        //设置动画
        popupWindow.setAnimationStyle(R.style.pop_animation);
        //设置焦点
        popupWindow.setFocusable(true);
        //设置点击外部消失
        popupWindow.setOutsideTouchable(true);
        bt_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开相册
                showAlbum();
                // The picker is launched first and the popup dismissed afterwards; the dismiss
                // listener then undims the window.
                popupWindow.dismiss();
            }
        });
        bt_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开相机
                showCamera();
                popupWindow.dismiss();
            }
        });
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // The dim is applied before showing, and only the dismiss listener undoes it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
        // Anchored to the bottom of the window and raised 50 pixels from the edge.
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 50);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        getActivity().runOnUiThread(() -> showToast(errorMsg));
    }

    @Override
    public void signError() {
        // Handled like a logout: local user and auth data are cleared on the UI thread and the tab
        // redraws as logged out.
        getActivity().runOnUiThread(() -> logout(null));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and within it only request 188, the code both picker launches
        // use; canceled picks and other requests fall through.
        switch (resultCode) {
            // 结果回调
            case Activity.RESULT_OK:
                List<LocalMedia> images;
                if (requestCode == 188) {
                    images = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(images);
                    // selectList ends up holding the list returned by this pick.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (images.size() > 0) {
                        // 本地路径
                        String imgPath = images.get(0).getPath();
                        System.out.println(imgPath);
                        File imgFile = new File(imgPath);
                        // If the file does not exist, nothing is uploaded and no message is shown.
                        if (imgFile.exists()) {
                            xUtilsTools.getInstance().uploadHeadImg(imgPath, new xUtilsTools.FileUploadCallback() {
                                @Override
                                public void uploadSucceed(String result) {
                                    System.out.println(result);
                                    Gson gson = new Gson();
                                    HeadUploadVo vo = gson.fromJson(result, new TypeToken<HeadUploadVo>() {
                                    }.getType());
                                    // Status 1 means the upload worked, and vo.result carries the
                                    // server-relative path of the stored image.
                                    if (vo.status == 1) {
                                        String urlPath = vo.result;
                                        IMG_PATH = urlPath;
                                        System.out.println(urlPath);
                                        // Uploading only stores the file; this separate presenter
                                        // call sets it as the user's avatar, and its success shows
                                        // the toast in update_headImgSuccess.
                                        update_headImgPresenter.update_headImg(urlPath);
                                        // Shows the new image right away through ImageLoader with
                                        // a circular style, instead of waiting for the next avatar
                                        // fetch.
                                        ImageLoader.getInstance().displayImage(AppConfig.BASE_IMAGE_URL + urlPath, ivHead, ImageLoaderUtil.image_cycle_none);
                                    } else {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                centerToast("更换头像失败");
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void uploadFailure(String result) {
                                    System.out.println(result);
                                    getActivity().runOnUiThread(() -> centerToast("上传头像失败"));

                                }
                            });
                        }
                    }
                }
                break;
        }
    }

    /**
     * Camera capture with cropping and compression; the result comes back to onActivityResult
     * under request 188.
     */
    private void showCamera() {
        // 进入相机
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                // 是否可预览
                .previewImage(true)
                // 是否可裁剪
                .enableCrop(true)
                // 是否压缩
                .compress(true)
                // 是否旋转
                .rotateEnabled(false)
                // 是否可缩放
                .scaleEnabled(true)
                .forResult(188);
    }

    /**
     * Single-image gallery pick, four thumbnails per row at 140 by 140, cropped to a 1:1 square
     * and compressed; the in-picker camera is also allowed, and the result comes back under
     * request 188.
     */
    private void showAlbum() {
        // 打开相册
        PictureSelector.create(this)
                //选图
                .openGallery(PictureMimeType.ofImage())
                // 最大图片选择数量
                .maxSelectNum(1)
                // 最小选择数量
                .minSelectNum(1)
                // 每行显示个数
                .imageSpanCount(4)
                // 单选
                .selectionMode(1)
                // 是否可预览
                .previewImage(true)
                .isCamera(true)
                // 列表动画效果
                .isZoomAnim(true)
                // 是否可剪切
                .enableCrop(true)
                // 是否压缩
                .compress(true)
                .glideOverride(140, 140)
                .withAspectRatio(1, 1)
                // 是否旋转
                .rotateEnabled(false)
                // 是否可缩放
                .scaleEnabled(true)
                // 回调onResult
                .forResult(188);
    }


    // 版本更新
    @Override
    public void queryVersionSuccess(ExtendMap<String, Object> result) {
        getActivity().runOnUiThread(() -> {
            String downloadLink = result.getString("downloadLink");
            int version = result.getInt("version");
            String content = result.getString("content");
            String status = result.getString("status");
            int versionCode = AboutMyActivity.getAppVersionCode(getActivity());
            // Compares the server's integer version with the installed version code; for example,
            // server 12 against installed 10 shows the update prompt, while 10 against 10 does
            // nothing.
            if (version > versionCode) {
                // A status of "0" passes false to the update helper; any other value passes true.
                boolean isRape = !status.equals("0");
                VersionUpdateUtil.checkAppUpdate(getActivity(), downloadLink, content, isRape);
            }
        });


    }
}
