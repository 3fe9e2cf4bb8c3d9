/*
 * Shows the HTML description of one industry, chosen by the industryId argument, in a WebView.
 * initView reads the argument and initData asks the presenter for that id at once. The success
 * callback then either shows the empty-result state or wraps the returned content in a minimal
 * HTML page and loads it. The four view fields are set by ChainCureentFragment_ViewBinding.
 */
package io.dcloud.H5007F8C6.fragment.industryChainInfo;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.queryAllIndustryImacecById.QueryAllIndustryImacecByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllIndustryImacecById.QueryAllIndustryImacecByIdView;
import io.dcloud.H5007F8C6.system.CSGXApplication;

/**
 * 产业链
 */

public class ChainCureentFragment extends BaseFragment implements QueryAllIndustryImacecByIdView {

    ProgressBar progressBar;
    LinearLayout llState1;
    LinearLayout llState2;
    WebView mWebView;
    QueryAllIndustryImacecByIdPresenter queryAllIndustryImacecByIdPresenter;
    /**
     * initView overwrites this with the "industryId" argument; Bundle.getInt gives 0 when that key
     * is absent.
     */
    private int industryId = 1;
    @Override
    public int getRootLayout() {
        return R.layout.fragment_chain_cureent;
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = getArguments();
        industryId = bundle.getInt("industryId");
        bundle.getString("title");
    }

    @Override
    public void initData() {
        super.initData();
        queryAllIndustryImacecByIdPresenter = new QueryAllIndustryImacecByIdPresenter();
        queryAllIndustryImacecByIdPresenter.attachView(this);
        // The id is sent as a string, so industryId 7 becomes "7".
        queryAllIndustryImacecByIdPresenter.queryAllIndustryImacecById(""+industryId);
    }

    @Override
    public void queryAllIndustryImacecByIdSuccess(final ExtendMap<String, Object> result) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(()->{
            // A null result shows llState1 and hides llState2; any other result swaps the two and
            // renders the result's content.
            if (result == null){
                llState1.setVisibility(View.VISIBLE);
                llState2.setVisibility(View.GONE);
            }else {

                llState1.setVisibility(View.GONE);
                llState2.setVisibility(View.VISIBLE);
                String content = result.getString("content");

                StringBuffer sb = new StringBuffer();
                sb.append("<html xmlns=\"http://www.w3.org/1999/html\">"+ "\n"+"\t<body>"+"\n");
                // Null or empty content still gives a well-formed page with an empty body.
                sb.append(TextUtils.isEmpty(content) ? "" : content);
                sb.append("</body>" +"\n"+ "</html>");

                String standard = sb.toString();
                String enCoding = "utf-8";
                String mimeType = "text/html";
                // The page is passed as a string with mime type text/html and UTF-8 encoding, and
                // with no base URL or history URL.
                mWebView.loadDataWithBaseURL(null, standard, mimeType, enCoding, null);
                mWebView.setWebChromeClient(new WebChromeClient() {
                    public void onProgressChanged(WebView view, int newProgress) {// 载入进度改变而触发
                        // The bar stays visible and tracks the percentage until the WebView
                        // reports 100, then it is hidden.
                        if (newProgress == 100) {
                            progressBar.setVisibility(View.GONE);//加载完毕进度条消失
                        } else {
                            progressBar.setVisibility(View.VISIBLE);//开始加载进度c
                            progressBar.setProgress(newProgress);//设置进度值
                        }

                    }
                });
                WebSettings webSettings = mWebView.getSettings();
                // Text scaling uses the app-wide CSGXApplication.textZoom value, a percentage
                // where 100 is normal size.
                webSettings.setTextZoom(CSGXApplication.textZoom);
            }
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

    }
}
