/*
 * Shows the detail page for one item named by the "id" extra. initView sets up the toolbar, the
 * status bar and the WebView. initData then starts the detail query and, two seconds later, a
 * random advert query. When the detail arrives, queryProductSalesByIdSuccess fills the title,
 * date, source, attachment label, HTML body, entry button and bottom toolbar, and keeps the result
 * in resultData and the entry fields. The attachment and entry-button click handlers read that
 * stored state, so they rely on the detail having loaded first.
 */
package io.dcloud.H5007F8C6.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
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
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.mvp.queryProductSalesById.QueryProductSalesByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryProductSalesById.QueryProductSalesByIdView;
import io.dcloud.H5007F8C6.mvp.randomAdvert.RandomAdvertPresenter;
import io.dcloud.H5007F8C6.mvp.randomAdvert.RandomAdvertView;
import io.dcloud.H5007F8C6.system.CSGXApplication;
import io.dcloud.H5007F8C6.system.ConfigData;
import io.dcloud.H5007F8C6.tools.ActivityTools;
import io.dcloud.H5007F8C6.tools.AdGoToTools;
import io.dcloud.H5007F8C6.tools.FindHtmlAllImg;
import io.dcloud.H5007F8C6.tools.ImagePreviewTools;
import io.dcloud.H5007F8C6.tools.SaveImgTools;
import io.dcloud.H5007F8C6.view.MJavascriptInterface;
import io.dcloud.H5007F8C6.view.MyWebViewClient;
import io.dcloud.H5007F8C6.wxapi.WXTools;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 惠企活动详情页面
 */
public class ActivityInfoActivity extends BaseActivity implements QueryProductSalesByIdView, RandomAdvertView {
    /**
     * Set in initView and cleared in onDestroy only if it still points at this object, so
     * destroying an older instance does not null out a newer one that has already replaced it.
     */
    public static ActivityInfoActivity instance = null;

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

    @BindView(R.id.activity_activity_info_tv_title)
    TextView tvArticleTitle;
    @BindView(R.id.activity_activity_info_date)
    TextView tvDatetime;
    @BindView(R.id.activity_activity_info_tv_source)
    TextView tvSource;
    @BindView(R.id.activity_activity_info_iv_cover)
    ImageView ivCover;
    @BindView(R.id.activity_activity_info_webView)
    WebView mWebView;
    @BindView(R.id.attachment_tv_view)
    TextView tvAttachment;
    @BindView(R.id.activity_activity_info_tv_state_btn)
    TextView tvStateBtn;
    @BindView(R.id.view_info_ad_cl_bg)
    ConstraintLayout clAdBg;
    @BindView(R.id.view_info_ad_iv)
    ImageView ivAd;

    /**
     * Set to this activity in initView and used as the context when a long-pressed image is saved.
     */
    Context mContext;

    /**
     * Type code passed together with id to setBottomFun and to WXTools.gotoWxChar.
     */
    private final String INFO_TYPE = "18";
    /**
     * The detail id from the intent extras, used for the query, the bottom toolbar and the
     * mini-program jump; site is only ever tested for emptiness.
     */
    String id = "";
    String site = null;
    QueryProductSalesByIdPresenter queryProductSalesByIdPresenter;
    RandomAdvertPresenter randomAdvertPresenter;
    /**
     * Last detail result; onStateBtn reads shareType from it, so it is null until the query has
     * succeeded.
     */
    private ExtendMap<String, Object> resultData;

    /**
     * Parallel lists of attachment values and names, parsed from JSON strings in the detail and
     * serialised back to JSON for OfficeFileListActivity.
     */
    private ArrayList<String> adjunctList, adjunctNameList;
    /**
     * entryType picks the title passed to ApplyActivity (1 to 4), and entryId is the id passed to
     * it; both are filled from the detail result.
     */
    int entryType = -1;
    String entryId = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_info;
    }

    @Override
    public void initView() {
        instance = this;
        mContext = ActivityInfoActivity.this;
        setToolbar(toolbar, tvTitle, "惠企活动详情");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        //字号设置
        WebSettings webSettings = mWebView.getSettings();
        // Starts from the app-wide zoom in CSGXApplication.textZoom; onAa later replaces it for
        // this page only.
        webSettings.setTextZoom(CSGXApplication.textZoom);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21, hence the version check; ALWAYS_ALLOW
            // lets the page load insecure resources alongside secure ones.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //图片长按事件
        mWebView.setOnLongClickListener(v -> {
            // Only a hit on a plain image or an image inside a link opens the save dialog; for
            // those hits getExtra holds the image URL, which Glide fetches as a Bitmap and passes
            // to SaveImgTools.
            WebView.HitTestResult result = mWebView.getHitTestResult();
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityInfoActivity.this);
                builder.setTitle("提示");
                builder.setMessage("保存图片到本地");
                builder.setPositiveButton("确认", (dialog, which) -> {
                    String picPath = result.getExtra();
                    Glide.with(ActivityInfoActivity.this)
                            .asBitmap()
                            .load(picPath)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    SaveImgTools.saveImageToGallery(mContext, resource);
                                }
                            });
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
            // Returning true consumes every long press, including non-image hits, so the WebView's
            // default long-press handling does not run.
            return true;
        });
        // The advert panel stays hidden until randomAdvertSuccess receives a non-empty result.
        clAdBg.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Callers must start this activity with extras that contain "id"; "site" is optional.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");

        site = bundle.getString("site");
        if (!TextUtils.isEmpty(site)) {
            // With a non-empty site extra, the toolbar's back arrow simply closes this page.
            toolbar.setNavigationOnClickListener(v -> finish());
        }

        queryProductSalesByIdPresenter = new QueryProductSalesByIdPresenter();
        queryProductSalesByIdPresenter.attachView(ActivityInfoActivity.this);
        // The view is attached before the request so the presenter has a target for
        // queryProductSalesByIdSuccess.
        queryProductSalesByIdPresenter.queryProductSalesById(id);

        randomAdvertPresenter = new RandomAdvertPresenter();
        randomAdvertPresenter.attachView(ActivityInfoActivity.this);
        // The advert request is posted 2000 ms after the detail request, on a Handler bound to
        // this thread's Looper.
        new Handler().postDelayed(() -> randomAdvertPresenter.randomAdvert(), 2000);

    }

    @Override
    public void queryProductSalesByIdSuccess(ExtendMap<String, Object> result) {
        // All view updates are posted with runOnUiThread, so the result can be delivered from any
        // thread.
        runOnUiThread(() -> {
            resultData = result;

            // 附件集合
            String adjunctStr = result.getString("adjunctList");
            String adjunctNameStr = result.getString("adjunctNameList");
            // Attachments are parsed only when both JSON strings are non-empty, and the label is
            // shown only when both lists are non-empty; for example "[\"a.pdf\"]" with "[]" parses
            // both lists but does not make the label visible.
            if (!TextUtils.isEmpty(adjunctStr) && !TextUtils.isEmpty(adjunctNameStr)) {
                adjunctList = new Gson().fromJson(adjunctStr, new TypeToken<List<String>>() {
                }.getType());
                adjunctNameList = new Gson().fromJson(adjunctNameStr, new TypeToken<List<String>>() {
                }.getType());

                if (adjunctList != null && adjunctList.size() > 0) {
                    if (adjunctNameList != null && adjunctNameList.size() > 0) {
                        tvAttachment.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Holds the favourite state from the result; the collection callback passed to
            // setBottomFun updates it later.
            isCollection = result.getInt("isCollection");

            //设置标题
            tvArticleTitle.setText(result.getString("title"));
            //设置时间
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime is parsed as epoch milliseconds and shown as year-month-day in the device
            // time zone; a missing or non-numeric value makes Long.parseLong throw.
            tvDatetime.setText(simpleDateFormat.format(new Date(Long.parseLong(result.getString("updateTime")))));
            //设置来源
            tvSource.setText(result.getString("source"));
            /*
             * 展示封面图片
             * */
            if (TextUtils.isEmpty(result.getString("coverimg"))) {
                ivCover.setVisibility(View.GONE);
            } else {
                ivCover.setVisibility(View.GONE);
                // Glide is not called once ActivityTools reports this activity destroyed. The
                // cover path is appended to AppConfig.BASE_IMAGE_URL, rounded with a 10 px radius
                // and decoded as ARGB_8888. Tapping the cover previews that single relative path.
                if (!ActivityTools.isDestroy(this)) {
                    RoundedCorners roundedCorners = new RoundedCorners(10);
                    RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(this)
                            .asBitmap()
                            .load(AppConfig.BASE_IMAGE_URL + result.getString("coverimg"));
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.drawable.default_icon)
                            .fallback(R.drawable.default_icon)
                            .error(R.drawable.default_icon)
                            .dontAnimate();
                    bitmapRequestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners).format(DecodeFormat.PREFER_ARGB_8888)).into(ivCover);
                    ivCover.setOnClickListener(v ->
                            ImagePreviewTools.showPreview(this, 0, Arrays.asList(result.getString("coverimg")))
                    );
                }
            }

            String content = result.getString("content");
            StringBuffer sb = new StringBuffer();
            // The content fragment is wrapped in a minimal html/body document, which is loaded
            // with a null base URL and no history URL.
            sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            sb.append(content);
            sb.append("</body>\n" +
                    "</html>");
            String htmlT = sb.toString();
            String mimeType = "text/html";
            String enCoding = "utf-8";
            mWebView.loadDataWithBaseURL(null, htmlT, mimeType, enCoding, null);
            // Image URLs are scanned from the whole wrapped HTML and handed to
            // MJavascriptInterface, which is exposed to page scripts as "imagelistener".
            String[] str = FindHtmlAllImg.returnImageUrlsFromHtml(htmlT);
            mWebView.addJavascriptInterface(new MJavascriptInterface(this, str), "imagelistener");
            mWebView.setWebViewClient(new MyWebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The progress bar is shown and updated while loading and hidden only when
                    // progress reaches exactly 100.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });

            // entryId is assigned inside the condition; when it is empty the entry button is
            // hidden with INVISIBLE, which keeps its layout space.
            if(TextUtils.isEmpty(entryId = result.getString("entryId"))){//是否为空
                tvStateBtn.setVisibility(View.INVISIBLE);
            } else {
                int entryStatus = result.getInt("entryStatus");
                entryType = result.getInt("entryType");

                if (entryType == 1) {
                }
                tvStateBtn.setVisibility(View.VISIBLE);
                // Status 1 makes the button clickable with the btn1 background; 0, 2 and 3 make it
                // unclickable with btn2; any other value leaves the previous clickable state and
                // background. The label comes from entryStatusDesc.
                if (entryStatus == 0) {
                    tvStateBtn.setClickable(false);
                    tvStateBtn.setBackgroundResource(R.drawable.shape_info_state_btn2);
                }else if (entryStatus == 1) {
                    tvStateBtn.setClickable(true);
                    tvStateBtn.setBackgroundResource(R.drawable.shape_info_state_btn1);
                }else if (entryStatus == 2 || entryStatus == 3) {
                    tvStateBtn.setClickable(false);
                    tvStateBtn.setBackgroundResource(R.drawable.shape_info_state_btn2);
                }

                tvStateBtn.setText(result.getString("entryStatusDesc"));
            }

            String title = result.getString("title");
            String remark = result.getString("remark");

            // Null or empty title and remark become "" before reaching setBottomFun, which wires
            // the four bottom buttons and reports back through BottomFunCallback and the
            // collection lambda.
            setBottomFun(this, INFO_TYPE, id,
                    TextUtils.isEmpty(title) ? "" : title,
                    TextUtils.isEmpty(remark) ? "" : remark,
                    llBack,
                    llShare,
                    llAa,
                    llLink,
                    new BottomFunCallback() {
                        @Override
                        public void onBack() {
                            if (TextUtils.isEmpty(site)) {
                                finish();
                            } else {
                                finish();
                            }
                        }

                        @Override
                        public void onShare() {

                        }

                        @Override
                        public void onAa(int textZoom) {
                            // Applies the zoom chosen in the bottom toolbar to this WebView only.
                            WebSettings webSettings = mWebView.getSettings();
                            webSettings.setTextZoom(textZoom);
                        }

                        @Override
                        public void onLink(String urlPrefix) {
                            centerToast("已复制");
                        }
                    }, state -> {
                        // Keeps the toggled state; 0 means the item was removed from favourites,
                        // and any other value means it was added.
                        isCollection = state;
                        if (state == 0) {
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

    }

    /**
     * Bound to the attachment label; passes both lists as JSON strings, and a list that was never
     * parsed is written by Gson as "null".
     */
    public void toAttachment(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("adjunctList", new Gson().toJson(adjunctList));
        bundle.putString("adjunctNameList", new Gson().toJson(adjunctNameList));
        forward(OfficeFileListActivity.class, bundle);
    }

    @Override
    public void randomAdvertSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            // A null or empty advert map keeps the panel hidden. Otherwise the image path is
            // appended to BASE_IMAGE_URL, and a tap hands the whole map to AdGoToTools.
            if (result == null || result.size() == 0) {
                clAdBg.setVisibility(View.GONE);
            } else {
                clAdBg.setVisibility(View.VISIBLE);
                String image = result.getString("image");
                // Uses the application context, so the request is tied to the application
                // lifecycle rather than to this activity.
                Glide.with(getApplicationContext())
                        .load(AppConfig.BASE_IMAGE_URL + image)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.default_icon)
                                .fallback(R.drawable.default_icon)
                                .error(R.drawable.default_icon)
                                .dontAnimate()
                                .format(DecodeFormat.PREFER_ARGB_8888))
                        .into(ivAd);

                ivAd.setOnClickListener(v -> {
                    AdGoToTools adTools = new AdGoToTools(ActivityInfoActivity.this);
                    adTools.adGoTo(result);
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void onStateBtn(View view) {
        // A shareType of "2" shows a confirm dialog that calls WXTools.gotoWxChar with id and
        // INFO_TYPE, and it returns before the login and entry checks; this needs resultData
        // loaded and shareType present.
        if(resultData.getString("shareType").equals("2")){//小程序授权
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle("提示");
            dialog.setMessage("将跳转到授权小程序");
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog1, which) -> {
            });
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "跳转", (dialog12, which) -> {
                WXTools.gotoWxChar(ActivityInfoActivity.this, id, INFO_TYPE);
            });
            dialog.show();

            return;
        }

        T_User tUser = ConfigData.getCurrentUser();
        // An empty JWT token counts as logged out: LoginActivity is opened for a result with
        // loginType 1 and request code 302.
        if (TextUtils.isEmpty(tUser.getJwtToken())) {//未登录
            Bundle bundle = new Bundle();
            bundle.putInt("loginType", 1);
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 302);
            return;
        }
        //已登录
        Bundle bundle = new Bundle();
        bundle.putString("id", entryId);
        // entryType decides the title; a value outside 1 to 4 forwards to ApplyActivity with only
        // the id.
        switch (entryType) {
            case 1:
                bundle.putString("title","活动报名");
                break;
            case 2:
                bundle.putString("title","订单确认");
                break;
            case 3:
                bundle.putString("title","我要投票");
                break;
            case 4:
                bundle.putString("title","我要参加");
                break;
        }
        if (!TextUtils.isEmpty(tUser.getJwtToken())) {//已登录
            forward(ApplyActivity.class,bundle);
        } else {
            showToast("请先登录！");
        }
    }
}
