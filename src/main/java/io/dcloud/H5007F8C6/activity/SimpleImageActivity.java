/*
 * Shows one image under a fixed "图片详情" title. The intent extra "banner" is a path appended to
 * AppConfig.BASE_IMAGE_URL, and Glide loads the resulting URL into ivCover, with the load tied to
 * this activity's lifecycle.
 */
package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.system.AppConfig;

/**
 * description：展示广告图界面
 */
public class SimpleImageActivity extends BaseActivity{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivCover)
    ImageView ivCover;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_image;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // If the extra is absent, the path is null, and string concatenation turns it into the
        // text "null" in the URL.
        String banner = bundle.getString("banner");
        setToolbar(toolbar, tvTitle, "图片详情");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        Glide.with(this).load(AppConfig.BASE_IMAGE_URL+banner).into(ivCover);
    }
}
