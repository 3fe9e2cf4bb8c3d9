/*
 * Shows one 金融快讯 record: title, date, source, optional cover, HTML body and a bottom bar with
 * back, share, text size, link and collect actions. initData reads the id and an optional site
 * flag from the Intent, attaches this activity to its single presenter and starts the query. The
 * success callback renders the record on the main thread and passes the id and the fixed
 * collect-type code to setBottomFun. showError shows any reported message as a centered toast.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.queryFinancialExpressById.QueryFinancialExpressByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryFinancialExpressById.QueryFinancialExpressByIdView;
import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.CSGXApplication;
import io.dcloud.H5007F8C6.tools.ImagePreviewTools;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * 金融超市 - 金融快讯 - 详情展示 Activity
 */
public class FinancialExpressActivity extends BaseActivity implements QueryFinancialExpressByIdView {
    /**
     * Being final, every record on this page is collected under the same code.
     */
    private final String INFO_TYPE = "12";   //收藏类型  12 金融快讯
    /**
     * Record id, set in initData before the query and reused by the bottom bar.
     */
    String id = "";
    /**
     * Non-empty only when the launcher passes a site extra; in that case the toolbar's navigation
     * finishes the activity.
     */
    String site = null;

    /**
     * Assigned by FinancialExpressActivity_ViewBinding from the annotated ids; null before binding
     * and again after unbind.
     */
    @BindView(R.id.information_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.view_bottom_info_function_ll_back)
    LinearLayout llBack;
    @BindView(R.id.view_bottom_info_function_ll_share)
    LinearLayout llShare;
    @BindView(R.id.view_bottom_info_function_ll_aa)
    LinearLayout llAa;
    @BindView(R.id.view_bottom_info_function_ll_link)
    LinearLayout llLink;
    @BindView(R.id.activity_financial_express_tv_title)
    TextView tvArticleTitle;    //标题
    @BindView(R.id.activity_financial_express_date)
    TextView tvDatetime;     //日期
    @BindView(R.id.activity_financial_express_tv_source)
    TextView tvSource;     //来源
    @BindView(R.id.activity_financial_express_iv_cover)
    ImageView ivCover;      //封面
    @BindView(R.id.activity_financial_express_webView)
    WebView mWebView;       //富文本控件

    /**
     * Created and attached in initData; it is this page's only data source.
     */
    QueryFinancialExpressByIdPresenter queryFinancialExpressByIdPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_financial_express;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "金融快讯详情");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Starts from the app-wide zoom percentage; onAa replaces it later on these same settings.
        WebSettings setting = mWebView.getSettings();
        setting.setTextZoom(CSGXApplication.textZoom); //设置字体大小
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The caller's Bundle carries the record id.
        Bundle bundle = getIntent().getExtras();
        // getExtras() must be non-null, so the launcher has to pass a Bundle.
        id = bundle.getString("id");
        // Opened from a banner (BannerToActivityTools) the Bundle also carries site "8".
        site = bundle.getString("site");
        // Null and "" both count as empty here.
        if (!TextUtils.isEmpty(site)) {
            toolbar.setNavigationOnClickListener(v -> {
                finish();
            });
        }

        queryFinancialExpressByIdPresenter = new QueryFinancialExpressByIdPresenter();
        queryFinancialExpressByIdPresenter.attachView(this);
        // attachView precedes the query, so the presenter holds its view before any callback.
        queryFinancialExpressByIdPresenter.queryFinancialExpressById(id);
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
    public void queryFinancialExpressByIdSuccess(ExtendMap<String, Object> result) {
        // Renders the whole record in one main-thread task, in this order: collect state, text
        // fields, cover, body, then bottom bar.
        runOnUiThread(() -> {
            //是否被收藏过
            isCollection = result.getInt("isCollection");

            //标题
            String title = result.getString("title");
            tvArticleTitle.setText(title);

            //时间  updateTime is epoch milliseconds
            String time = result.getString("updateTime");
            // An empty time leaves the date view unchanged. Long.parseLong needs a plain decimal
            // string, and formatting uses the device's default time zone.
            if (!TextUtils.isEmpty(time)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                tvDatetime.setText(sdf.format(new Date(Long.parseLong(time))));
            }

            //来源
            tvSource.setText(result.getString("source"));

            //封面  a path relative to the image host
            String pic = result.getString("coverimg");
            // An empty cover removes the ImageView from layout and sets no preview listener.
            if (TextUtils.isEmpty(pic)) {
                ivCover.setVisibility(View.GONE);
            } else {
                ivCover.setVisibility(View.VISIBLE);
                RoundedCorners roundedCorners = new RoundedCorners(10); //设置圆角
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners)
                        .placeholder(R.drawable.default_icon)
                        .fallback(R.drawable.default_icon)
                        .error(R.drawable.default_icon)
                        .dontAnimate();
                // Loads BASE_IMAGE_URL + pic with 10-pixel rounded corners and default_icon as
                // placeholder and on error. The preview gets the relative pic as its only item, at
                // index 0.
                Glide.with(this).load(AppConfig.BASE_IMAGE_URL + pic).apply(options).into(ivCover);

                //点击预览封面大图
                ivCover.setOnClickListener(v -> ImagePreviewTools.showPreview(this, 0, Arrays.asList(pic)));
            }

            //富文本  the content HTML is wrapped in a minimal html/body page
            String content = result.getString("content");
            StringBuffer detail = new StringBuffer();
            detail.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            // Missing content yields an empty page body.
            detail.append(TextUtils.isEmpty(content) ? "" : content);
            detail.append("</body>\n" +
                    "</html>");
            // With a null base URL, relative paths in the content are not resolved against any
            // host; utf-8 keeps the Chinese text intact.
            mWebView.loadDataWithBaseURL(null, detail.toString(),
                    "text/html", "utf-8", null);

            //添加进度条
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Hidden at 100, otherwise shown with the current percentage.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });

            //底部功能栏设置
            String remark = result.getString("remark");
            // A null title or remark becomes "", so setBottomFun never gets null for them.
            setBottomFun(this, INFO_TYPE, id, TextUtils.isEmpty(title) ? "" : title, TextUtils.isEmpty(remark) ? "" : remark,
                    llBack, llShare, llAa, llLink,
                    new BottomFunCallback() {
                        @Override
                        public void onBack() {
                            // The bottom-bar back button closes the page even when no site extra
                            // was given.
                            finish();
                        }

                        @Override
                        public void onShare() {

                        }

                        @Override
                        public void onAa(int textZoom) {
                            // The text size picked in the bar applies to this WebView; 120 means
                            // 120 percent.
                            WebSettings setting = mWebView.getSettings();
                            setting.setTextZoom(textZoom);
                        }

                        @Override
                        public void onLink(String link) {
                            centerToast("复制成功");
                        }
                    },
                    state -> {
                        // 0 means not collected; any other value means collected.
                        isCollection = state;
                        // The new state is stored in the inherited isCollection before the toast
                        // text is chosen.
                        if (state == 0) {
                            Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                        }
                    });
        });
    }

}
