/*
 * Shows one work-news article. initView sets up the toolbar, status bar and WebView. initData
 * reads the "id" and optional "site" extras, asks QueryWorkNewsByIdPresenter for the article and,
 * two seconds later, asks RandomAdvertPresenter for an ad. Both presenters answer through
 * queryAllWorkNewsSuccess and randomAdvertSuccess, which switch to the UI thread before filling
 * views. The article callback fills the title, date, source and cover, loads the content HTML into
 * the WebView and wires the bottom bar through setBottomFun. It also stores the attachment lists
 * that toAttachment later sends on as JSON.
 */
package io.dcloud.H5007F8C6.activity;

import android.app.AlertDialog;
import android.content.Context;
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

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.queryWorkNewsById.QueryWorkNewsByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryWorkNewsById.QueryWorkNewsByIdView;
import io.dcloud.H5007F8C6.mvp.randomAdvert.RandomAdvertPresenter;
import io.dcloud.H5007F8C6.mvp.randomAdvert.RandomAdvertView;
import io.dcloud.H5007F8C6.system.CSGXApplication;
import io.dcloud.H5007F8C6.tools.AdGoToTools;
import io.dcloud.H5007F8C6.tools.FindHtmlAllImg;
import io.dcloud.H5007F8C6.tools.ImagePreviewTools;
import io.dcloud.H5007F8C6.tools.SaveImgTools;
import io.dcloud.H5007F8C6.view.MJavascriptInterface;
import io.dcloud.H5007F8C6.view.MyWebViewClient;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class WorkDynamicInfoActivity extends BaseActivity implements QueryWorkNewsByIdView, RandomAdvertView {
    /**
     * Passed to setBottomFun as the favorite type for every article this screen shows.
     */
    private final String INFO_TYPE = "0";   //收藏类型  0工作动态
    String id = "";
    /**
     * Stays null unless the extras carry "site"; a non-empty value makes initData give the toolbar
     * navigation icon a handler that calls finish().
     */
    String site = null;

    ProgressBar progressBar;
    Toolbar toolbar;
    TextView tvTitle;

    LinearLayout llBack;
    LinearLayout llShare;
    LinearLayout llAa;
    LinearLayout llLink;

    TextView tvArticleTitle;    //新闻标题
    TextView tvDatetime;     //新闻日期
    TextView tvSource;     //新闻来源
    ImageView ivCover;      //首页图片
    WebView mWebView;       //富文本控件
    TextView tvAttachment;  //附件按钮
    ConstraintLayout clAdBg;
    ImageView ivAd;


    QueryWorkNewsByIdPresenter queryWorkNewsByIdPresenter;
    RandomAdvertPresenter randomAdvertPresenter;
    /**
     * Set to this in initView; the long-press save callback passes it to SaveImgTools, so initView
     * must run before any long press.
     */
    Context mContext;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_dynamic_info;
    }

    @Override
    public void initView() {
        mContext = this;

        setToolbar(toolbar,tvTitle,"工作动态详情");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        WebSettings setting = mWebView.getSettings();
        // The starting text zoom comes from the app-wide CSGXApplication.textZoom; onAa in the
        // bottom-bar callback later replaces it for this page.
        setting.setTextZoom(CSGXApplication.textZoom); //设置字体大小


        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        //允许HTTPS页面加载HTTP内容
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Only image hits (plain images or images inside links) open the save dialog, but the
        // listener returns true in every case, which consumes the long press so the WebView's own
        // long-press handling does not run.
        mWebView.setOnLongClickListener(v -> {  //长按保存图片
            WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
            // 如果是图片类型或者是带有图片链接的类型
            if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // 弹出保存图片的对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("保存图片到本地");
                builder.setPositiveButton("确认", (dialog, which) -> {
                    // For these two hit types getExtra holds the image URL; Glide decodes it into
                    // a full Bitmap and only then does SaveImgTools write it, so nothing is saved
                    // if the load fails.
                    String picUrl = hitTestResult.getExtra();   //获取长按的图片的URL
                    Glide.with(this)   //获取原图bitmap
                            .asBitmap()
                            .load(picUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    SaveImgTools.saveImageToGallery(mContext, resource);    //保存到本地
                                }
                            });

                });
                builder.setNegativeButton("取消", (dialog, which) -> {
                });
                AlertDialog dialog = builder.create();
                dialog.show();

            }
            return true;
        });


        // The ad block starts hidden and is shown only by randomAdvertSuccess when a non-empty ad
        // arrives.
        clAdBg.setVisibility(View.GONE);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The extras must be non-null and carry an "id" string; without extras the next line
        // throws NullPointerException, and a missing id sends null to the presenter.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        site = bundle.getString("site");
        if (!TextUtils.isEmpty(site)) {
            toolbar.setNavigationOnClickListener(v -> {
                finish();
            });

        }
        queryWorkNewsByIdPresenter = new QueryWorkNewsByIdPresenter();
        // The view is attached before queryWorkNewsById is called, so this activity is registered
        // when the request starts.
        queryWorkNewsByIdPresenter.attachView(this);
        queryWorkNewsByIdPresenter.queryWorkNewsById(id);
        randomAdvertPresenter = new RandomAdvertPresenter();
        randomAdvertPresenter.attachView(this);
        // Handler() binds to the calling thread's Looper, here the main thread, so the ad request
        // runs there 2000 ms later, after the article request has already been issued.
        Handler handler0 = new Handler();
        handler0.postDelayed(() -> {
            randomAdvertPresenter.randomAdvert();
        }, 2000);
    }

    /**
     * Both lists stay null until an article callback carries both JSON strings; toAttachment
     * serializes whatever they hold, and Gson writes a null list as the text "null".
     */
    private ArrayList<String> adjunctList;
    private ArrayList<String> adjunctNameList;
    @Override
    public void queryAllWorkNewsSuccess(ExtendMap<String, Object> data) {
        // runOnUiThread runs the block at once when already on the main thread and otherwise posts
        // it there, so views are touched only from the UI thread whatever thread the presenter
        // calls back on.
        runOnUiThread(() -> {
            //附件 pdf图片列表
            String adjunctListJson = data.getString("adjunctList");
            String adjunctNameListJson = data.getString("adjunctNameList");
            // The attachment view is made visible only when both JSON strings parse into non-empty
            // lists; in every other case its visibility stays as the layout set it.
            if (!TextUtils.isEmpty(adjunctListJson) && !TextUtils.isEmpty(adjunctNameListJson)) {
                adjunctList = new Gson().fromJson(adjunctListJson, new TypeToken<List<String>>(){}.getType());
                adjunctNameList = new Gson().fromJson(adjunctNameListJson, new TypeToken<List<String>>(){}.getType());
                if (adjunctList != null && adjunctList.size() > 0 && adjunctNameList != null && adjunctNameList.size() > 0) {
                    tvAttachment.setVisibility(View.VISIBLE);   //附件按钮
                }
            }

            //是否被收藏过
            isCollection = data.getInt("isCollection");

            //新闻标题
            String title = data.getString("title");
            tvArticleTitle.setText(title);

            //时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime must be epoch milliseconds written as digits: "86400000" prints as
            // 1970-01-02 in a UTC time zone, while a null or non-numeric value makes
            // Long.parseLong throw NumberFormatException.
            String time = data.getString("updateTime");
            String value = sdf.format(new Date(Long.parseLong(time)));
            tvDatetime.setText(value);

            //来源
            String source = data.getString("source");
            tvSource.setText(source);

            //pic封面
            String pic = data.getString("coverimg");
            // Both branches leave the cover hidden; with a non-empty coverimg the image is still
            // loaded into ivCover with rounded corners, and a tap handler is set that previews
            // that single path.
            if (TextUtils.isEmpty(pic)) {
                ivCover.setVisibility(View.GONE);
            } else {
                ivCover.setVisibility(View.GONE);   //封面不显示
                // 10 is the corner radius in pixels that RoundedCorners applies to the loaded
                // bitmap.
                RoundedCorners roundedCorners = new RoundedCorners(10); //设置圆角项目
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.default_icon)
                        .fallback(R.drawable.default_icon)
                        .error(R.drawable.default_icon)
                        .dontAnimate();

                // The cover URL is AppConfig.BASE_IMAGE_URL with coverimg appended directly, with
                // no separator added.
                RequestBuilder<Bitmap> load = Glide.with(this).asBitmap().load(AppConfig.BASE_IMAGE_URL + pic);

                load.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)
                        .format(DecodeFormat.PREFER_ARGB_8888)).into(ivCover);

                //点击预览封面大图
                ivCover.setOnClickListener(v -> ImagePreviewTools.showPreview(this, 0, Arrays.asList(pic)));
            }

            //富文本
            String content = data.getString("content");
            StringBuffer detail = new StringBuffer();
            // The content is wrapped in a minimal html/body skeleton, and a null or empty content
            // still yields an empty page instead of the text "null".
            detail.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            detail.append(TextUtils.isEmpty(content) ? "" : content);
            detail.append("</body>\n" +
                    "</html>");
            String url = detail.toString();
            // A null base URL makes the page load as about:blank, so relative src or href values
            // in the content have no host to resolve against.
            mWebView.loadDataWithBaseURL(null, url,
                    "text/html", "utf-8", null);

            //提取图片地址数组
            String[] imgs = FindHtmlAllImg.returnImageUrlsFromHtml(url);
            //注册给页面js调用的接口，名称为imagelistener
            mWebView.addJavascriptInterface(new MJavascriptInterface(this, imgs), "imagelistener");
            mWebView.setWebViewClient(new MyWebViewClient());

            //添加进度条
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Progress arrives as 0 to 100: 100 hides the bar, and any lower value shows
                    // it set to that value.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }

                }
            });

            //底部功能栏设置
            String title0 = data.getString("title");
            String remark = data.getString("remark");
            // A null title or remark is replaced with "" before it reaches setBottomFun.
            setBottomFun(this, INFO_TYPE, id, TextUtils.isEmpty(title0) ? "" : title0, TextUtils.isEmpty(remark) ? "" : remark,
                    llBack, llShare, llAa, llLink,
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
                            WebSettings setting = mWebView.getSettings();
                            setting.setTextZoom(textZoom);
                        }
                        @Override
                        public void onLink(String link) {
                            centerToast("复制成功");
                        }
                    },
                    state -> {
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
     * Called by the attachment view's click binding; the two lists go to OfficeFileListActivity as
     * JSON strings under the same keys the article response used.
     */
    public void toAttachment(View view) {
        Bundle bundle = new Bundle();
        String json1 = new Gson().toJson(adjunctList);
        bundle.putString("adjunctList", json1);
        String json2 = new Gson().toJson(adjunctNameList);
        bundle.putString("adjunctNameList", json2);
        forward(OfficeFileListActivity.class, bundle);
    }


    @Override
    public void randomAdvertSuccess(ExtendMap<String, Object> data) {
        runOnUiThread(() -> {
            // A null or empty ad map keeps the ad block hidden; otherwise the block is shown and
            // the image URL is AppConfig.BASE_IMAGE_URL plus the "image" value.
            if (data == null || data.size() == 0) {   //无数据
                clAdBg.setVisibility(View.GONE);
            } else {
                clAdBg.setVisibility(View.VISIBLE);
                String image = data.getString("image");
                // Glide is given the application context, so this request follows the app's
                // lifecycle rather than this activity's.
                Glide.with(getApplicationContext())
                        .load(AppConfig.BASE_IMAGE_URL + image)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.default_icon)
                                .fallback(R.drawable.default_icon)
                                .error(R.drawable.default_icon)
                                .dontAnimate()
                                .format(DecodeFormat.PREFER_ARGB_8888)).into(ivAd);
                // The click passes the whole ad map, not just the image, to AdGoToTools.adGoTo.
                ivAd.setOnClickListener(v -> {
                    //广告点击跳转
                    AdGoToTools adGoToTools = new AdGoToTools(this);
                    adGoToTools.adGoTo(data);
                });
            }
        });
    }
}
