/*
 * Shows one management-regulation article chosen by id. initView sets the toolbar, the status bar
 * and the web view's text zoom from the app-wide setting, and initData reads the id from the
 * Intent and asks the presenter for the article. queryRegulationByIdSuccess fills in title, date
 * and source and wraps the HTML body for the web view. It also tracks load progress and hands
 * title, remark and the four bottom-bar views to setBottomFun. The callbacks given to setBottomFun
 * close the screen, change the text zoom, confirm a copy and update the collection state.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.queryRegulationById.QueryRegulationByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryRegulationById.QueryRegulationByIdView;
import io.dcloud.H5007F8C6.system.CSGXApplication;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 监管措施 - 管理办法 - 详情展示 Activity
 */

public class DeManageInfoActivity extends BaseActivity implements QueryRegulationByIdView {

    TextView tvArticleTitle;
    TextView tvDatetime;
    TextView tvSource;
    ImageView ivCover;
    WebView mWebView;

    ProgressBar progressBar;

    Toolbar toolbar;
    TextView tvTitle;

    LinearLayout llBack;
    LinearLayout llShare;
    LinearLayout llAa;
    LinearLayout llLink;

    QueryRegulationByIdPresenter queryRegulationByIdPresenter;

    /**
     * Type code passed to setBottomFun to identify this kind of article.
     */
    private final String INFO_TYPE = "5";
    /**
     * Article id from the Intent; it is used for the query and passed to setBottomFun.
     */
    String id = "";

    @Override
    protected int getLayoutId() {
        // Reuses the work-dynamic detail layout, which is why the bound ids carry that prefix.
        return R.layout.activity_work_dynamic_info;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "管理办法");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        //设置文字大小
        WebSettings webSettings = mWebView.getSettings();
        // The starting zoom comes from the shared application-level CSGXApplication.textZoom
        // value.
        webSettings.setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The launching Intent must carry an "id" extra.
        id = getIntent().getExtras().getString("id");

        queryRegulationByIdPresenter = new QueryRegulationByIdPresenter();
        queryRegulationByIdPresenter.attachView(this);
        queryRegulationByIdPresenter.queryProjectShowById(id);
    }

    /**
     * The loading and error callbacks are empty, so a failed query shows nothing to the user.
     */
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
    public void queryRegulationByIdSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            // isCollection is held outside this class. It is seeded from the result here and later
            // replaced by the collect callback.
            isCollection = result.getInt("isCollection");

            tvArticleTitle.setText(result.getString("title"));

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime arrives as a string of epoch milliseconds. For example, "86400000" (one
            // day) formats as 1970-01-02 in any time zone at or ahead of UTC.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(result.getString("updateTime")))));

            tvSource.setText(result.getString("source"));

            /** *********************封面  start ****************************/
            RoundedCorners roundedCorners = new RoundedCorners(10);

            // The cover path is appended to BASE_IMAGE_URL. The def_qiye drawable is shown while
            // loading, on a null source and on error, and corners are rounded with radius 10.
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(AppConfig.BASE_IMAGE_URL + result.getString("coverimg"));
            RequestOptions requestOptions = new RequestOptions().
                    placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate();
            requestBuilder.apply(requestOptions).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
            if (TextUtils.isEmpty(result.getString("coverimg"))) {
                ivCover.setVisibility(View.GONE);
            }
            ivCover.setVisibility(View.GONE);
            /** *********************封面  end ****************************/

            String content = result.getString("content");
            // The content is wrapped in a minimal html/body document; empty content gives an empty
            // body rather than the text "null".
            StringBuffer sb = new StringBuffer();
            sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            sb.append(TextUtils.isEmpty(content) ? "" : content);
            sb.append("</body>\n" +
                    "</html>");
            String standard = sb.toString();

            String mimeType = "text/html";
            String enCoding = "utf-8";
            // Loaded as UTF-8 text/html with no base URL and no history URL.
            mWebView.loadDataWithBaseURL(null, standard, mimeType, enCoding, null);

            // The progress bar shows the current percentage while the page loads and is hidden at
            // 100.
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

            // An empty title or remark is replaced with "" before being passed to setBottomFun.
            String title = result.getString("title");
            String remark = result.getString("remark");

            //监听底部点击事件
            setBottomFun(this, INFO_TYPE, id,
                    TextUtils.isEmpty(title) ? "" : title, TextUtils.isEmpty(remark) ? "" : remark, llBack, llShare, llAa, llLink,
                    new BottomFunCallback() {
                        @Override
                        public void onBack() {
                            finish();
                        }

                        @Override
                        public void onShare() {

                        }

                        @Override
                        public void onAa(int textZoom) {
                            // Applies the zoom chosen in the bottom bar to this web view.
                            WebSettings webSettings = mWebView.getSettings();
                            webSettings.setTextZoom(textZoom);
                        }

                        @Override
                        public void onLink(String urlPrefix) {
                            // Only a toast is shown here; urlPrefix is not used in this method.
                            centerToast("复制成功");
                        }
                    },
                    infoType -> {
                        // The collect callback's value replaces isCollection: 0 means not
                        // collected and any other value means collected, each with a matching
                        // toast.
                        isCollection = infoType;
                        if (infoType == 0) {
                            Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                        }
                    });
        });
    }

}
