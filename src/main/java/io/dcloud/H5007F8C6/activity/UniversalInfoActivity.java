/*
 * Shows one article from one of three sources, chosen by the gotoType extra, with a bottom bar for
 * back, share, text size, link and collecting. initView reads id and gotoType and sets the toolbar
 * title, and initData relies on that gotoType to create, attach and call the matching presenter.
 * All three success callbacks funnel into successResult, which fills the views on the UI thread
 * and registers the bottom bar with the collect type given by infoType. Errors only show a toast.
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

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.queryBlueprintById.QueryBlueprintByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryBlueprintById.QueryBlueprintByIdView;
import io.dcloud.H5007F8C6.mvp.queryGeneralMessageById.QueryGeneralMessageByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryGeneralMessageById.QueryGeneralMessageByIdView;
import io.dcloud.H5007F8C6.mvp.queryReferenceMessageById.QueryReferenceMessageByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryReferenceMessageById.QueryReferenceMessageByIdView;
import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.CSGXApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通用详情：gotoType 1 规划蓝图，2 综合信息（工业博览资讯），3 参考信息（决策参考）。
 * 标题、日期、来源、封面、正文，底部返回/分享/字号/链接/收藏。
 */
public class UniversalInfoActivity extends BaseActivity implements QueryBlueprintByIdView, QueryGeneralMessageByIdView, QueryReferenceMessageByIdView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.information_progress_bar)
    ProgressBar progressBar;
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
    @BindView(R.id.view_bottom_info_function_ll_back)
    LinearLayout llBack;
    @BindView(R.id.view_bottom_info_function_ll_share)
    LinearLayout llShare;
    @BindView(R.id.view_bottom_info_function_ll_aa)
    LinearLayout llAa;
    @BindView(R.id.view_bottom_info_function_ll_link)
    LinearLayout llLink;

    String id = "";
    /**
     * 1 规划蓝图，2 综合信息，3 参考信息。
     */
    int gotoType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_universal_info;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        // getInt returns 0 when gotoType is missing, which falls to the default branch: blueprint
        // title, blueprint presenter and collect type 6.
        gotoType = bundle.getInt("gotoType");

        String title;
        switch (gotoType) {
            case 2:
                title = "资讯信息";
                break;
            case 3:
                title = "决策参考";
                break;
            default:
                title = "规划蓝图";
                break;
        }
        setToolbar(toolbar, tvTitle, title);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        //设置文字大小
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Each presenter is a local created for one request, and only the one matching gotoType is
        // created and attached, so only its success callback can reach this activity.
        switch (gotoType) {
            case 2:
                QueryGeneralMessageByIdPresenter queryGeneralMessageByIdPresenter = new QueryGeneralMessageByIdPresenter();
                queryGeneralMessageByIdPresenter.attachView(this);
                queryGeneralMessageByIdPresenter.queryGeneralMessageById(id);
                break;
            case 3:
                QueryReferenceMessageByIdPresenter queryReferenceMessageByIdPresenter = new QueryReferenceMessageByIdPresenter();
                queryReferenceMessageByIdPresenter.attachView(this);
                queryReferenceMessageByIdPresenter.queryReferenceMessageById(id);
                break;
            default:
                QueryBlueprintByIdPresenter queryBlueprintByIdPresenter = new QueryBlueprintByIdPresenter();
                queryBlueprintByIdPresenter.attachView(this);
                queryBlueprintByIdPresenter.queryBlueprintById(id);
                break;
        }
    }

    @Override
    public void queryBlueprintByIdSuccess(ExtendMap<String, Object> json) {
        successResult(json);
    }

    @Override
    public void queryGeneralMessageByIdSuccess(ExtendMap<String, Object> result) {
        successResult(result);
    }

    @Override
    public void queryReferenceMessageByIdSuccess(ExtendMap<String, Object> result) {
        successResult(result);
    }

    /**
     * 收藏类型：规划蓝图 6，综合信息 7，参考信息 15（与我的收藏里的 infoType 相同）。
     */
    private String infoType() {
        switch (gotoType) {
            case 2:
                return "7";
            case 3:
                return "15";
            default:
                return "6";
        }
    }

    private void successResult(ExtendMap<String, Object> result) {
        // Posted to the UI thread because every step updates views.
        runOnUiThread(() -> {
            //是否被收藏过
            isCollection = result.getInt("isCollection");

            tvArticleTitle.setText(result.getString("title"));

            // updateTime must be a decimal epoch-millisecond string, or Long.parseLong throws
            // NumberFormatException; when it is empty the date view keeps its layout text.
            // Example: 86400000 formats as 1970-01-02 in a UTC default time zone.
            if (!TextUtils.isEmpty(result.getString("updateTime"))) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                tvDatetime.setText(sdf.format(new Date(Long.parseLong(result.getString("updateTime")))));
            }

            tvSource.setText(result.getString("source"));

            /** *********************封面  start ****************************/
            if (TextUtils.isEmpty(result.getString("coverimg"))) {
                ivCover.setVisibility(View.GONE);
            } else {
                RoundedCorners roundedCorners = new RoundedCorners(10);
                RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(AppConfig.BASE_IMAGE_URL + result.getString("coverimg"));
                RequestOptions requestOptions = new RequestOptions().
                        placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate();
                requestBuilder.apply(requestOptions).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
            }
            /** *********************封面  end ****************************/

            String content = result.getString("content");
            StringBuffer sb = new StringBuffer();
            // Null or empty content becomes an empty body inside a minimal HTML page.
            sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            sb.append(TextUtils.isEmpty(content) ? "" : content);
            sb.append("</body>\n" +
                    "</html>");
            // A null base URL loads the page as about:blank, so relative paths in content are not
            // resolved against a server.
            mWebView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);

            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar is hidden at 100 and shows the current percentage before that.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });

            // Null or empty title and remark are turned into empty strings before being handed to
            // setBottomFun.
            String title = result.getString("title");
            String remark = result.getString("remark");

            //监听底部点击事件
            setBottomFun(this, infoType(), id,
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
                            WebSettings webSettings = mWebView.getSettings();
                            // Only this WebView takes the zoom chosen in the bottom bar; the
                            // starting value came from CSGXApplication.textZoom.
                            webSettings.setTextZoom(textZoom);
                        }

                        @Override
                        public void onLink(String urlPrefix) {
                            centerToast("复制成功");
                        }
                    },
                    infoType -> {
                        // The callback receives the new state: 0 means no longer collected and any
                        // other value means collected, and isCollection is updated first so it
                        // matches the toast.
                        isCollection = infoType;
                        if (infoType == 0) {
                            Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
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
        // Only a toast is shown, so the views keep their layout defaults.
        runOnUiThread(() -> showToast(errorMsg));
    }
}
