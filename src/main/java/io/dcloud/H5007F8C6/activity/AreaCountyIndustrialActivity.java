/*
 * Shows the detail page for a single county-industry or park-tour record, picked by the "id" and
 * "areaType" intent extras. initView reads the extras and styles the screen, then initData
 * attaches the presenter that matches areaType and starts its query. Both success callbacks feed
 * the same successResult, which fills the title, date, source, cover image and HTML body and wires
 * up the bottom action bar. INFO_TYPE is chosen in initData and only read later in successResult,
 * so it always matches the request that was sent.
 */
package io.dcloud.H5007F8C6.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.queryCountyIndustrialById.QueryCountyIndustrialByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryCountyIndustrialById.QueryCountyIndustrialByIdView;
import io.dcloud.H5007F8C6.mvp.queryTheParkTourById.QueryTheParkTourByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryTheParkTourById.QueryTheParkTourByIdView;
import io.dcloud.H5007F8C6.system.CSGXApplication;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AreaCountyIndustrialActivity extends BaseActivity implements QueryCountyIndustrialByIdView, QueryTheParkTourByIdView {


    @BindView(R.id.information_progress_bar)
    ProgressBar progressBar;
    // 详情类型：13 区县产业，14 园区巡览
    private String INFO_TYPE = "13";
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
    @BindView(R.id.activity_universal_info_tv_title)
    TextView tvArticleTitle;
    @BindView(R.id.activity_universal_info_date)
    TextView tvDatetime;
    @BindView(R.id.activity_universal_info_tv_source)
    TextView tvSource;
    @BindView(R.id.activity_universal_info_iv_cover)
    ImageView ivCover;
    @BindView(R.id.activity_universal_info_webView)
    WebView mWebView;

    QueryCountyIndustrialByIdPresenter queryCountyIndustrialByIdPresenter;
    QueryTheParkTourByIdPresenter queryTheParkTourByIdPresenter;


    /**
     * Both are filled from the intent in initView; areaType stays -1 only until then, and any
     * value other than 0 or 1 leads initData to issue no request at all.
     */
    String id = "";
    int areaType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_county_industrial;
    }


    @Override
    public void initView() {
        // The intent must carry extras, or getExtras() returns null and this throws; a missing
        // "areaType" key reads as 0, so it falls back to the county-industry query.
        Bundle bundle = this.getIntent().getExtras();
        id = bundle.getString("id");
        areaType = bundle.getInt("areaType");
        setToolbar(toolbar, tvTitle, "");
        ImmersionBar.with(AreaCountyIndustrialActivity.this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
        WebSettings settings = mWebView.getSettings();
        // Applies the app-wide text zoom before any content loads, so the body opens at the size
        // last chosen through the Aa button.
        settings.setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Each branch creates and attaches its own presenter before querying, so the view
        // callbacks have a target; only the presenter for the chosen type is ever non-null.
        switch (areaType) {
            case 0:
                queryCountyIndustrialByIdPresenter = new QueryCountyIndustrialByIdPresenter();
                queryCountyIndustrialByIdPresenter.attachView(AreaCountyIndustrialActivity.this);
                queryCountyIndustrialByIdPresenter.queryCountyIndustrialById(id);
                INFO_TYPE = "13";
                break;
            case 1:
                queryTheParkTourByIdPresenter = new QueryTheParkTourByIdPresenter();
                queryTheParkTourByIdPresenter.attachView(AreaCountyIndustrialActivity.this);
                queryTheParkTourByIdPresenter.queryTheParkTourById(id);
                // "14" is passed to setBottomFun in successResult, so park-tour records go to the
                // bottom bar under a different type code than county records, which use "13".
                INFO_TYPE = "14";

                break;
            default:
        }
    }

    @Override
    public void queryCountyIndustrialByIdSuccess(ExtendMap<String, Object> map) {
        // Both record types share the same response keys here (countyName, updateTime, source,
        // coverimg, content, about), so one renderer serves both.
        successResult(map);
    }

    @Override
    public void queryTheParkTourByIdSuccess(ExtendMap<String, Object> map) {
        successResult(map);
    }


    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }


    private void successResult(ExtendMap<String, Object> map) {

        // Every view update is posted to the UI thread, so presenter callbacks can arrive on any
        // thread.
        runOnUiThread(() -> {

            isCollection = map.getInt("isCollection");
            tvArticleTitle.setText(map.getString("countyName"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime must be a numeric string of epoch milliseconds; a null or non-numeric
            // value makes Long.parseLong throw inside this runnable, and the views after this line
            // are not filled.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(map.getString("updateTime")))));
            tvSource.setText(map.getString("source"));
            String coverimg = map.getString("coverimg");
            // An empty or null cover path hides the image view instead of leaving an empty slot,
            // and tells the user the article has no picture.
            if (TextUtils.isEmpty(coverimg)) {
                showToast("该文章没有图片");
                ivCover.setVisibility(View.GONE);
            } else {
                ivCover.setVisibility(View.VISIBLE);
                RoundedCorners roundedCorners = new RoundedCorners(10);
                // The stored path is relative and is appended to the image base URL; the
                // RoundedCorners transform gives a 10-pixel corner radius.
                RequestBuilder<Drawable> rrb = Glide.with(this).load(AppConfig.BASE_IMAGE_URL + coverimg);
                RequestOptions options = new RequestOptions().placeholder(R.drawable.jiazai)
                        .fallback(R.drawable.jiazai)
                        .error(R.drawable.jiazai).dontAnimate();

                rrb.apply(RequestOptions.bitmapTransform(roundedCorners))
                        .into(ivCover);

            }

            String content = map.getString("content");
            StringBuffer stringBuffer = new StringBuffer();
            // The body fragment is wrapped in a minimal html/body shell; a null content value is
            // appended as the literal text "null".
            stringBuffer.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n")
                    .append(content)
                    .append("</body>\n" +
                            "</html>");

            String fa = stringBuffer.toString();
            /**
             * param1: 基准路径
             * param2：内容
             * param3：MIME类型
             * param4：字符编码格式
             * param5：历史记录地址
             */
            mWebView.loadDataWithBaseURL(null, fa, "text/html", "utf-8", null);
            // The bar is hidden only when progress reaches 100; for example, a value of 45 shows
            // the bar filled to 45.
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

            // 底部操作按钮
            String title = map.getString("countyName");
            String remark = map.getString("about");
            // Null or empty title and summary are replaced with "" before being handed to the
            // shared bottom bar, which also receives the type code and record id.
            setBottomFun(AreaCountyIndustrialActivity.this, INFO_TYPE, id, TextUtils.isEmpty(title) ? "" : title, TextUtils.isEmpty(remark) ? "" : remark, llBack, llShare, llAa, llLink, new BaseActivity.BottomFunCallback() {
                @Override
                public void onBack() {
                    finish();
                }

                @Override
                public void onShare() {

                }

                @Override
                public void onAa(int textZoom) {
                    // Changes only this page's WebView zoom; the value is supplied by the bottom
                    // bar's Aa control.
                    WebSettings settings = mWebView.getSettings();
                    settings.setTextZoom(textZoom);
                }

                @Override
                public void onLink(String link) {
                    centerToast("复制成功");
                }
            }, state -> {

                // The bar reports the new state: 0 means the record is no longer in favorites, and
                // any other value means it was added. It overwrites the flag read from the
                // response.
                isCollection = state;
                if (state == 0) {
                    Toast.makeText(AreaCountyIndustrialActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AreaCountyIndustrialActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

}
