/*
 * Displays one record fetched by id as a name and an HTML body. initData takes the id from the
 * Intent and asks a SelectStandingBookByIdPresenter for it, and the answer arrives in
 * selectStandingBookByIdSuccess or showError. Unlike the other detail screens here, it has no
 * date, source, cover, bottom bar or collection state.
 */
package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.selectStandingBookById.SelectStandingBookByIdPresenter;
import io.dcloud.H5007F8C6.mvp.selectStandingBookById.SelectStandingBookByIdView;
import io.dcloud.H5007F8C6.system.CSGXApplication;

/**
 * 产业链 - 台账 - 详情展示 Activity. Shows the standing book's name and its HTML content.
 */
public class ChainStandingInfoActivity extends BaseActivity implements SelectStandingBookByIdView {

    /**
     * Holds the record id that initData reads and passes to the presenter.
     */
    String id = "";

    @BindView(R.id.information_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_chain_standing_info_tv_title)
    TextView tvArticleTitle;    //台账名称
    @BindView(R.id.activity_chain_standing_info_webView)
    WebView mWebView;       //富文本控件

    SelectStandingBookByIdPresenter selectStandingBookByIdPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chain_standing_info;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "台账详情");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        WebSettings setting = mWebView.getSettings();
        // The WebView starts at the app-wide text zoom percentage, and no bottom bar is set up
        // here to change it later.
        setting.setTextZoom(CSGXApplication.textZoom); //设置字体大小
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no extras on the Intent, getExtras() returns null and the chained getString throws.
        // A missing key yields a null id.
        super.initData(savedInstanceState);
        // ChainStandingFragment sends only the record id.
        id = getIntent().getExtras().getString("id");

        selectStandingBookByIdPresenter = new SelectStandingBookByIdPresenter();
        // Attached before querying so the presenter can report back to this view.
        selectStandingBookByIdPresenter.attachView(this);
        selectStandingBookByIdPresenter.selectStandingBookById(id);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // The toast is posted to the main thread, since the error may come from another thread.
        runOnUiThread(() -> centerToast(errorMsg));
    }

    @Override
    public void selectStandingBookByIdSuccess(ExtendMap<String, Object> result) {
        // The result may arrive on another thread, and view updates belong on the main thread.
        runOnUiThread(() -> {
            //名称  the same key the list row shows
            tvArticleTitle.setText(result.getString("name"));

            //富文本
            String content = result.getString("content");
            StringBuffer detail = new StringBuffer();
            detail.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            // Null or empty content is replaced by "", so a page with an empty body still loads.
            detail.append(TextUtils.isEmpty(content) ? "" : content);
            detail.append("</body>\n" +
                    "</html>");
            mWebView.loadDataWithBaseURL(null, detail.toString(),
                    "text/html", "utf-8", null);

            //添加进度条
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100 the progress bar is hidden; any lower value shows it with that value.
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
