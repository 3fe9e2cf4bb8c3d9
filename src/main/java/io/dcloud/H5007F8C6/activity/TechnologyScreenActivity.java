/*
 * Shows one record's details: title, optional cover image, remark and HTML content. initData reads
 * the id extra and asks QueryCSTADByIdPresenter for that record, and queryCSTADByIdSuccess fills
 * the views on the UI thread. showError only shows a toast, leaving the views as the layout
 * defines them. The WebView's text zoom starts from the app-wide CSGXApplication.textZoom value
 * set in initView.
 */
package io.dcloud.H5007F8C6.activity;

import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.queryCSTADById.QueryCSTADByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryCSTADById.QueryCSTADByIdView;
import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.CSGXApplication;

/**
 * 产研对接第一个列表（CSTAD）的详情：标题、封面、简介、正文；按 extras 里的 id 查询。
 */
public class TechnologyScreenActivity extends BaseActivity implements QueryCSTADByIdView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.information_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.activity_technology_screen_tv_title)
    TextView tvArticleTitle;
    @BindView(R.id.activity_technology_screen_iv_cover)
    ImageView ivCover;
    @BindView(R.id.activity_technology_screen_tv_remark)
    TextView tvRemark;
    @BindView(R.id.activity_technology_screen_webView)
    WebView mWebView;

    QueryCSTADByIdPresenter queryCSTADByIdPresenter;
    String id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_technology_screen;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "技术成果");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        //设置文字大小
        WebSettings webSettings = mWebView.getSettings();
        // setTextZoom takes a percentage, where 100 is the normal text size.
        webSettings.setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getString yields null when the extras carry no id key, and that null is what gets passed
        // to the query.
        id = getIntent().getExtras().getString("id");

        queryCSTADByIdPresenter = new QueryCSTADByIdPresenter();
        queryCSTADByIdPresenter.attachView(this);
        queryCSTADByIdPresenter.queryCSTADById(id);
    }

    @Override
    public void queryCSTADByIdSuccess(ExtendMap<String, Object> result) {
        // Posted to the UI thread because every step below updates views.
        runOnUiThread(() -> {
            tvArticleTitle.setText(result.getString("title"));

            // 封面：列表里显示的 logo
            if (TextUtils.isEmpty(result.getString("logo"))) {
                ivCover.setVisibility(View.GONE);
            } else {
                RoundedCorners roundedCorners = new RoundedCorners(10);
                RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(AppConfig.BASE_IMAGE_URL + result.getString("logo"));
                RequestOptions requestOptions = new RequestOptions().
                        placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate();
                // RoundedCorners(10) gives each corner a 10-pixel radius after decoding, applied
                // on top of the options above.
                requestBuilder.apply(requestOptions).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
            }

            tvRemark.setText(result.getString("remark"));

            String content = result.getString("content");
            StringBuffer sb = new StringBuffer();
            // The content becomes the body of a minimal HTML page; null or empty content yields an
            // empty body.
            sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            sb.append(TextUtils.isEmpty(content) ? "" : content);
            sb.append("</body>\n" +
                    "</html>");
            // With a null base URL the page loads as about:blank, so relative paths inside content
            // are not resolved against any server.
            mWebView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);

            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar is hidden once loading reaches 100 and shows the current percentage
                    // before that.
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
}
