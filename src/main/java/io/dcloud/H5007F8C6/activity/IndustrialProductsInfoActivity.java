/*
 * Shows one industrial product's details using only values passed in the launching Intent's
 * extras; the only thing it fetches is the cover image. initView first sets up the toolbar and
 * status bar. It then reads seven string extras and loads the cover through Glide, with one
 * drawable used as placeholder, fallback and error image and rounded corners applied. Last, it
 * fills the text views. The view fields are assigned by IndustrialProductsInfoActivity_ViewBinding
 * and must be bound before initView runs.
 */
package io.dcloud.H5007F8C6.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.system.AppConfig;

/**
 * 工业产品详情
 */
public class IndustrialProductsInfoActivity extends BaseActivity {

    /**
     * These view fields are written by IndustrialProductsInfoActivity_ViewBinding and set back to
     * null by its unbind.
     */
    Toolbar toolbar;
    TextView tvTitle;
    ImageView ivCover;
    TextView tvName;
    TextView tvCode;
    TextView tvCom;
    TextView tvPerson;
    TextView tvPhone;
    TextView tvIntro;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_industrial_products_info;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "产品详情");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Each key must match the one the caller put in the Intent; a missing key makes getString
        // return null.
        Bundle extras = getIntent().getExtras();
        String imgUrl = extras.getString("imgUrl");
        String productName = extras.getString("productName");
        String standrad = extras.getString("standrad");
        String title = extras.getString("title");
        String person = extras.getString("person");
        String phone = extras.getString("phone");
        String remark = extras.getString("remark");

        // 10 is the corner radius in pixels, applied through bitmapTransform below.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        // The imgUrl extra is appended to AppConfig.BASE_IMAGE_URL, so the caller passes a path
        // relative to that base.
        RequestBuilder<Drawable> apply = Glide.with(this)
                .load(AppConfig.BASE_IMAGE_URL + imgUrl);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye)//图片加载出来前，显示的图片
                .fallback(R.drawable.def_qiye) //url为空的时候,显示的图片
                .error(R.drawable.def_qiye)//图片加载失败后，显示的图片
                .dontAnimate();//不要动画
        // apply is called twice so the placeholder options and the rounded-corner transform are
        // merged into one request before it targets ivCover.
        apply.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
        tvName.setText(productName);
        tvCode.setText(standrad);
        tvCom.setText(title);
        // The labels are added here in code, so the extras carry only the raw contact name and
        // phone number.
        tvPerson.setText("联系人：      " + person);
        tvPhone.setText("联系电话：   " + phone);
        tvIntro.setText(remark);
    }
}
