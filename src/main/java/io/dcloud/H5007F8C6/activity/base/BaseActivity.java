package io.dcloud.H5007F8C6.activity.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.T;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.LoginActivity;
import io.dcloud.H5007F8C6.mvp.updateCollectionStatus.UpdateCollectionStatusPresenter;
import io.dcloud.H5007F8C6.mvp.updateCollectionStatus.UpdateCollectionStatusView;
import io.dcloud.H5007F8C6.system.CSGXApplication;
import io.dcloud.H5007F8C6.system.ConfigData;
import io.dcloud.H5007F8C6.view.RewritePopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类
 * <p>
 * onCreate sets the layout of getLayoutId(), binds the views (ButterKnife), then calls initView()
 * and initData(savedInstanceState) in that order, so initData can use what initView set up.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 页面切换动画
     */
    public enum TransitionMode {
        FADE
    }

    /**
     * 详情页底部功能栏回调
     */
    public interface BottomFunCallback {
        void onBack();

        void onShare();

        void onAa(int textZoom);

        void onLink(String link);
    }

    /**
     * 收藏状态回调, state 0 = 未收藏, 1 = 已收藏
     */
    public interface CollectionCallback {
        void onCollect(int state);
    }

    private static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * The app's download page (the link MyTabFragment shares); an article link adds the deep-link
     * query StartActivity reads (type = infoType, id).
     */
    private static final String SHARE_URL = "https://www.appsite.example/app/download.html";
    /**
     * "Aa" 字号: names shown and the WebView text zoom of each.
     */
    private static final String[] TEXT_ZOOM_NAMES = {"小", "标准", "大", "特大"};
    private static final int[] TEXT_ZOOMS = {85, 100, 120, 140};

    /**
     * 需要进行检测的权限数组: camera (photos), storage (downloads, saved images), location (maps),
     * phone state (push device id).
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * 收藏状态, 0 = 未收藏. Detail screens set it from their record; setBottomFun reads it.
     */
    protected int isCollection;
    public ImageLoader imageLoader;

    private RewritePopwindow sharePopwindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getOverridePendingTransitionMode() == TransitionMode.FADE) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        CSGXApplication.getInstance().addActivity(this);
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(this);
        // Universal Image Loader keeps the first configuration, so later calls leave it in place.
        ImageLoader.getInstance().init(configuration);
        imageLoader = ImageLoader.getInstance();

        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        CSGXApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        if (getOverridePendingTransitionMode() == TransitionMode.FADE) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * 加载布局
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件, called after the views are bound.
     */
    public abstract void initView();

    /**
     * 初始化数据, called after initView.
     */
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * 页面切换动画, null = 系统默认
     */
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    public void showToast(String info) {
        T.showShort(this, info);
    }

    public void centerToast(String content) {
        Toast toast = Toast.makeText(getApplicationContext(), content, Toast.LENGTH_SHORT);
        // 居中显示
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /*
     * 页面跳转（无参）
     * */
    public void forward(Class<?> clazz) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        startActivity(intent);
    }

    /**
     * 页面跳转（有参）
     */
    public void forward(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 关闭软键盘
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 设置标题栏: the title goes into tvTitle, and the back arrow finishes the screen (callers may
     * set their own navigation listener afterwards).
     */
    public void setToolbar(Toolbar toolbar, TextView tvTitle, String title) {
        tvTitle.setText(title);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * 检查权限, requests those of the given permissions not granted yet.
     */
    public void checkPermissions(String... permissions) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(perm);
            }
        }
        if (needRequestPermissionList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]),
                    PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * 详情页底部功能栏: back, share (the share sheet, which also holds the collect button), "Aa"
     * text size and copy link. infoType and id name the record for collecting and for the link.
     */
    public void setBottomFun(Activity activity, String infoType, String id, String title, String remark,
                             LinearLayout llBack, LinearLayout llShare, LinearLayout llAa, LinearLayout llLink,
                             BottomFunCallback cb, CollectionCallback collect) {
        String link = SHARE_URL + "?type=" + infoType + "&id=" + id;

        llBack.setOnClickListener(v -> cb.onBack());

        llShare.setOnClickListener(v -> {
            sharePopwindow = new RewritePopwindow(activity, v1 -> {
                sharePopwindow.dismiss();
                updateCollection(activity, infoType, id, title, remark, collect);
            }, isCollection, title, remark, link);
            sharePopwindow.showAtLocation(llShare, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            cb.onShare();
        });

        llAa.setOnClickListener(v -> {
            int checkedItem = -1;
            for (int i = 0; i < TEXT_ZOOMS.length; i++) {
                if (TEXT_ZOOMS[i] == CSGXApplication.textZoom) {
                    checkedItem = i;
                }
            }
            new AlertDialog.Builder(activity)
                    .setTitle("字号设置")
                    .setSingleChoiceItems(TEXT_ZOOM_NAMES, checkedItem, (dialog, which) -> {
                        int textZoom = TEXT_ZOOMS[which];
                        CSGXApplication.textZoom = textZoom;
                        // The file and key CSGXApplication reads at start.
                        getSharedPreferences("csgx", Context.MODE_PRIVATE).edit().putInt("textZoom", textZoom).apply();
                        dialog.dismiss();
                        cb.onAa(textZoom);
                    })
                    .show();
        });

        llLink.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("link", link));
            cb.onLink(link);
        });
    }

    /**
     * 收藏、取消收藏. Not logged in: opens the login screen like the detail screens do. Otherwise
     * the server toggles the state; the new state is stored in isCollection and passed to collect
     * on the UI thread.
     */
    private void updateCollection(Activity activity, String infoType, String id, String title, String remark,
                                  CollectionCallback collect) {
        if (TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken())) {//未登录
            Bundle bundle = new Bundle();
            bundle.putInt("loginType", 1);
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 302);
            return;
        }
        UpdateCollectionStatusPresenter updateCollectionStatusPresenter = new UpdateCollectionStatusPresenter();
        updateCollectionStatusPresenter.attachView(new UpdateCollectionStatusView() {
            @Override
            public void updateCollectionStatusSuccess(ExtendMap<String, Object> map) {
                int state = map.getInt("isCollection");
                runOnUiThread(() -> {
                    isCollection = state;
                    collect.onCollect(state);
                });
            }

            @Override
            public void showLoading(String msg) {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showError(String errorMsg) {
                runOnUiThread(() -> showToast(errorMsg));
            }
        });
        updateCollectionStatusPresenter.updateCollectionStatus(infoType, id, title, remark);
    }
}
