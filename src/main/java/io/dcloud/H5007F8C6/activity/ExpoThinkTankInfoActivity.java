/*
 * Shows one expert's profile: portrait, name, research field and an HTML introduction. initData
 * takes the id from the Intent, attaches this activity to its presenter and requests the record.
 * queryIndustrialCCGByIdSuccess then fills the views on the main thread, while showError reports
 * messages as a centered toast. The portrait can be tapped for a full preview, and the WebView
 * text size follows the app-wide zoom.
 */
package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.queryIndustrialCCGById.QueryIndustrialCCGByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryIndustrialCCGById.QueryIndustrialCCGByIdView;
import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.CSGXApplication;
import io.dcloud.H5007F8C6.tools.ImagePreviewTools;

import java.util.Arrays;

/**
 * 工业博览 - 智库建议 - 专家详情 Activity: portrait, name, research field and introduction.
 */
public class ExpoThinkTankInfoActivity extends BaseActivity implements QueryIndustrialCCGByIdView {

    /**
     * Expert id, set in initData before the query.
     */
    String id = "";

    @BindView(R.id.information_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_expo_think_tank_info_iv_head)
    ImageView ivHead;       //头像
    @BindView(R.id.activity_expo_think_tank_info_tv_name)
    TextView tvName;        //姓名
    @BindView(R.id.activity_expo_think_tank_info_tv_field)
    TextView tvField;       //研究领域
    @BindView(R.id.activity_expo_think_tank_info_webView)
    WebView mWebView;       //个人简介

    /**
     * Created and attached in initData; it is this page's only data source.
     */
    QueryIndustrialCCGByIdPresenter queryIndustrialCCGByIdPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expo_think_tank_info;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "智库专家");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Sets the app-wide zoom percentage once; no view on this page changes it afterwards.
        WebSettings setting = mWebView.getSettings();
        setting.setTextZoom(CSGXApplication.textZoom); //设置字体大小
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // No site extra is read here, so the toolbar keeps whatever navigation setToolbar gave it.
        super.initData(savedInstanceState);
        // ExpoThinkTankFragment sends only the expert's id.
        id = getIntent().getExtras().getString("id");

        queryIndustrialCCGByIdPresenter = new QueryIndustrialCCGByIdPresenter();
        queryIndustrialCCGByIdPresenter.attachView(this);
        // attachView comes first, so the presenter holds its view before the query is issued.
        queryIndustrialCCGByIdPresenter.queryIndustrialCCGById(id);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Posted to the main thread, because the presenter may report from another thread.
        runOnUiThread(() -> centerToast(errorMsg));
    }

    @Override
    public void queryIndustrialCCGByIdSuccess(ExtendMap<String, Object> result) {
        // All view updates run together in one main-thread task.
        runOnUiThread(() -> {
            //头像  a path relative to the image host, as in the think-tank grid
            String headPortrait = result.getString("headPortrait");
            // With no portrait, no load starts and no click listener is set, so the ImageView
            // keeps what the layout gave it.
            if (!TextUtils.isEmpty(headPortrait)) {
                // Loads BASE_IMAGE_URL + headPortrait without corner rounding, with default_icon
                // as placeholder and on error. The preview receives the relative path as its only
                // item, at index 0.
                Glide.with(this).load(AppConfig.BASE_IMAGE_URL + headPortrait)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.default_icon)
                                .fallback(R.drawable.default_icon)
                                .error(R.drawable.default_icon)
                                .dontAnimate())
                        .into(ivHead);
                //点击预览大图
                ivHead.setOnClickListener(v -> ImagePreviewTools.showPreview(this, 0, Arrays.asList(headPortrait)));
            }

            // Fixed labels are joined to the raw values, so a name of "X" shows as 姓名：X.
            tvName.setText("姓名：" + result.getString("name"));
            tvField.setText("研究领域：" + result.getString("field"));

            //简介
            String content = result.getString("content");
            // Missing content gives an empty body rather than leaving an earlier page.
            StringBuffer detail = new StringBuffer();
            detail.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            detail.append(TextUtils.isEmpty(content) ? "" : content);
            detail.append("</body>\n" +
                    "</html>");
            // With a null base URL, relative paths inside the introduction are not resolved
            // against the image host.
            mWebView.loadDataWithBaseURL(null, detail.toString(),
                    "text/html", "utf-8", null);

            //添加进度条
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar hides at 100 and shows the current percentage below that.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });
        });
    }

}
