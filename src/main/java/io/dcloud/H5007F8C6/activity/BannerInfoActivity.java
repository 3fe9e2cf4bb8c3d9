/*
 * Displays one banner article fetched by the "id" intent extra. It shows the title, publish date,
 * source, a rounded cover image and an HTML body rendered in a WebView. initData starts the query,
 * and QueryBannerByIdSuccess fills the views on the UI thread while a progress bar tracks the page
 * load. Loading and error callbacks do nothing here.
 */
package io.dcloud.H5007F8C6.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.queryBannerById.QueryBannerByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryBannerById.QueryBannerByIdView;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BannerInfoActivity extends BaseActivity implements QueryBannerByIdView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner_info;
    }

    /**
     * Views injected by ButterKnife from the layout returned by getLayoutId.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_banner_info_tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.activity_banner_info_tv_datetime)
    TextView tvDatetime;
    @BindView(R.id.activity_banner_info_tv_source)
    TextView tvSource;
    @BindView(R.id.activity_banner_info_iv_cover)
    ImageView ivCover;
    @BindView(R.id.activity_banner_info_webview)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    QueryBannerByIdPresenter queryBannerByIdPresenter;

    /**
     * Empty until initData reads the intent extra, whose value is the one the query uses.
     */
    String id = "";

    @Override
    public void initView() {
        // Empty toolbar title; the article title goes into tvArticleTitle instead.
        setToolbar(toolbar, tvTitle, "");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Requires extras on the launching intent; getExtras() returns null otherwise and this
        // call throws.
        id = getIntent().getExtras().getString("id");
        queryBannerByIdPresenter = new QueryBannerByIdPresenter();
        queryBannerByIdPresenter.attachView(this);
        queryBannerByIdPresenter.queryBannerById(id);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void QueryBannerByIdSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            tvArticleTitle.setText(result.getString("title"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime is read as epoch milliseconds and shown in the device's default time
            // zone. A missing or non-numeric value makes parseLong throw NumberFormatException.
            // For example, "86400000" is exactly one day past the epoch and shows as the next
            // calendar day under UTC.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(result.getString("updateTime")))));
            tvSource.setText(result.getString("source"));

            // Corner radius in pixels, applied as a bitmap transformation on top of the other
            // options.
            RoundedCorners roundedCorners = new RoundedCorners(10);
            // The cover path from the record is appended directly to the image base URL.
            RequestBuilder<Drawable> load = Glide.with(BannerInfoActivity.this).load(AppConfig.BASE_IMAGE_URL + result.getString("coverimg"));
            RequestOptions requestOptions = new RequestOptions();
            // Placeholder, fallback and error all use the same default drawable, and dontAnimate
            // drops the fade-in.
            requestOptions.placeholder(R.drawable.def_qiye);
            requestOptions.fallback(R.drawable.def_qiye);
            requestOptions.error(R.drawable.def_qiye);
            requestOptions.dontAnimate();
            load.apply(requestOptions).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);

            String content = result.getString("content");

            // wrap the returned fragment in a full html document
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");

            // A null content is appended as the text "null", since StringBuffer.append does that.
            stringBuffer.append(content);

            stringBuffer.append("" +
                    "</body>\n" +
                    "</html>");

            content = stringBuffer.toString();

            // With a null base URL, relative links and image paths in the content have nothing to
            // resolve against; "utf-8" sets how the string is decoded.
            mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

            // Shows the progress bar with the current percent until the load reports 100, then
            // hides it.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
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
