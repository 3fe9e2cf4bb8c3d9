/*
 * Shows one notice in detail and lets the user act on it. initData reads the "id" and "site"
 * extras, asks QueryNoticeFileByIdPresenter for that notice, and two seconds later asks
 * RandomAdvertPresenter for an advert. queryNoticeFileByIdSuccess fills the header views and cover
 * image, and wraps the HTML content for the WebView. It also sets up the attachment label, the
 * entry state button and the bottom function bar. It stores resultData, entryId, entryType and the
 * attachment lists, and the click handlers toAttachment and onStateBtn, wired by the view binding
 * class, read these fields later. The static instance points at the live activity and is cleared
 * in onDestroy only while it still refers to this object.
 */
package io.dcloud.H5007F8C6.activity;

import android.app.AlertDialog;
import android.content.Context;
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

import butterknife.BindView;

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
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.mvp.queryNoticeFileById.QueryNoticeFileByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryNoticeFileById.QueryNoticeFileByIdView;
import io.dcloud.H5007F8C6.mvp.randomAdvert.RandomAdvertPresenter;
import io.dcloud.H5007F8C6.mvp.randomAdvert.RandomAdvertView;
import io.dcloud.H5007F8C6.system.CSGXApplication;
import io.dcloud.H5007F8C6.system.ConfigData;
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
 * Implements both presenter view interfaces, so each presenter reports its result through the
 * matching success method once attachView has been called.
 */
public class NotificationInfoActivity extends BaseActivity implements QueryNoticeFileByIdView, RandomAdvertView {

    /**
     * Set in initView; onDestroy clears it only if it still equals this object, so destroying an
     * older instance does not erase a newer one that replaced it.
     */
    public static NotificationInfoActivity instance = null;
    Context mContext;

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

    @BindView(R.id.activity_notification_info_tv_title)
    TextView tvArticleTitle;
    @BindView(R.id.activity_notification_info_date)
    TextView tvDatetime;
    @BindView(R.id.activity_notification_info_tv_source)
    TextView tvSource;
    @BindView(R.id.activity_notification_info_iv_cover)
    ImageView ivCover;
    @BindView(R.id.activity_notification_info_webView)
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
     * Parallel to adjunctNameList, index for index, and filled only when the notice returns both
     * JSON strings; toAttachment turns both back into JSON for the file list screen.
     */
    private ArrayList<String> adjunctList;
    private ArrayList<String> adjunctNameList;

    QueryNoticeFileByIdPresenter queryNoticeFileByIdPresenter;
    RandomAdvertPresenter randomAdvertPresenter;

    /**
     * Last notice result; onStateBtn reads "shareType" from it, so it must have been set before
     * the state button is tapped.
     */
    private ExtendMap<String, Object> resultData;

    /**
     * Passed to setBottomFun as its type argument, together with the notice id.
     */
    private final String INFO_TYPE = "1";
    String id = "";
    /**
     * When non-empty, initData makes the toolbar navigation button simply finish this activity.
     */
    String site = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_info;
    }

    @Override
    public void initView() {
        instance = this;
        mContext = this;

        setToolbar(toolbar, tvTitle, "");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();


        WebSettings settings = mWebView.getSettings();
        // Starts from the application-wide zoom; onAa later changes it for this WebView only.
        settings.setTextZoom(CSGXApplication.textZoom);
        // JavaScript must be on for page scripts to reach the "imagelistener" object registered
        // after the content is loaded.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 图片优化
        mWebView.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片
        mWebView.getSettings().setBlockNetworkImage(false);//不阻止加载网络图片
        // The mixed content setting exists only from API 21, so it is set only on those versions.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //长按图片保存到本地
        mWebView.setOnLongClickListener((v) -> {

            // The hit test reports what lies under the long press; for the two image types,
            // getExtra holds the image URL that the confirm button downloads.
            WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
            //如果是图片类型或者是带有图片链接的类型
            if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // 弹出保存图片的对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("保存图片到本地");
                builder.setPositiveButton("确认", (dialogInterface, i) -> {
                    String url = hitTestResult.getExtra();
                    //获取图片
                    Glide.with(NotificationInfoActivity.this)
                            .asBitmap()
                            .load(url)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    SaveImgTools.saveImageToGallery(mContext, resource);
                                }
                            });
                });
                builder.setNegativeButton("取消", (dialogInterface, i) -> {

                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
            // Returns true for every long press, including non-image ones, so the press is
            // consumed and the WebView's default long-press handling does not run.
            return true;
        });
        // The advert area stays hidden until randomAdvertSuccess gets a non-empty result.
        clAdBg.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // 站内信页面请求
        Bundle bundle = getIntent().getExtras();
        // The extras must be present; this id keys the notice query and is also passed to
        // setBottomFun and to WXTools.
        id = bundle.getString("id");

        site = bundle.getString("site");

        // With no site extra, the toolbar keeps whatever navigation handling setToolbar installed.
        if (!TextUtils.isEmpty(site)){
            toolbar.setNavigationOnClickListener((View v) -> {
                this.finish();
            });
        }

        queryNoticeFileByIdPresenter = new QueryNoticeFileByIdPresenter();
        queryNoticeFileByIdPresenter.attachView(this);
        // The result arrives in queryNoticeFileByIdSuccess.
        queryNoticeFileByIdPresenter.queryNoticeFileById(id);

        randomAdvertPresenter = new RandomAdvertPresenter();
        randomAdvertPresenter.attachView(this);
        // The Handler uses the calling thread's looper, and the advert request runs there 2000 ms
        // later.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            randomAdvertPresenter.randomAdvert();
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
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
     * Filled from the notice by queryNoticeFileByIdSuccess and read by onStateBtn; -1 and empty
     * mean no entry has been loaded.
     */
    int entryType = -1;
    String entryId = "";

    @Override
    public void queryNoticeFileByIdSuccess(ExtendMap<String, Object> result) {
       // Every step here touches views, so the whole body is posted to the UI thread whatever
       // thread the presenter calls back on.
       runOnUiThread(() -> {
           resultData = result;
           // adjunctList 附件列表
           String adjunctListJson = result.getString("adjunctList");
           // 文件原名
           String adjunctNameListJson = result.getString("adjunctNameList");

           // The attachment label is shown only if both JSON strings parse to non-empty lists;
           // otherwise it keeps its layout visibility.
           if (!TextUtils.isEmpty(adjunctListJson) && !TextUtils.isEmpty(adjunctNameListJson)) {
               // Gson builds an ArrayList for a List type token, which is why the result fits the
               // ArrayList field.
               adjunctList = new Gson().fromJson(adjunctListJson, new TypeToken<List<String>>(){}.getType());
               adjunctNameList = new Gson().fromJson(adjunctNameListJson, new TypeToken<List<String>>(){}.getType());
               if (adjunctList != null && adjunctList.size() > 0){
                   if (adjunctNameList != null && adjunctNameList.size() > 0 ){
                       //  有附件
                       tvAttachment.setVisibility(View.VISIBLE);
                   }
               }
           }

           // 底部功能：收藏
           isCollection = result.getInt("isCollection");
           //详情页标题
           tvArticleTitle.setText(result.getString("title"));
           SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
           // updateTime must be a decimal string of epoch milliseconds: null or non-numeric text
           // makes Long.parseLong throw. The date is formatted in the device's default time zone.
           tvDatetime.setText(sdf.format(new Date(Long.parseLong(result.getString("updateTime")))));
           tvSource.setText(result.getString("source"));
           if (TextUtils.isEmpty(result.getString("coverimg"))) {
               ivCover.setVisibility(View.GONE);
           } else {
               ivCover.setVisibility(View.VISIBLE);
               // Corner radius of 10 pixels, applied together with the ARGB_8888 decode format.
               RoundedCorners roundedCorners = new RoundedCorners(10);
               RequestBuilder<Bitmap> builder = Glide.with(this)
                       .asBitmap()
                       .load(AppConfig.BASE_IMAGE_URL + result.getString("coverimg"));
               RequestOptions options = new RequestOptions()
                       .placeholder(R.drawable.default_icon)
                       .fallback(R.drawable.default_icon)
                       .error(R.drawable.default_icon)
                       .dontAnimate();
               builder.apply(options.transform(roundedCorners).format(DecodeFormat.PREFER_ARGB_8888)).into(ivCover);
               ivCover.setOnClickListener((v) -> {
                   ImagePreviewTools.showPreview(this, 0, Arrays.asList(result.getString("coverimg")));
               });
           }

           String content = result.getString("content");
           // The notice content is an HTML fragment, so it is wrapped in html and body tags before
           // loading.
           StringBuffer sb = new StringBuffer();
           sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" + "\t<body>\n");
           sb.append(content);
           sb.append("</body>\n" + "</html>");
           String standard = sb.toString();
           // With a null base URL, WebView uses about:blank as the page origin.
           mWebView.loadDataWithBaseURL(null, standard, "text/html", "utf-8", null);
           // 将图片的条目传给本地，本地判断是哪条图片实现预览功能
           String[] imageUrls = FindHtmlAllImg.returnImageUrlsFromHtml(standard);
           MJavascriptInterface mJavascriptInterface = new MJavascriptInterface(this, imageUrls);
           mWebView.addJavascriptInterface(mJavascriptInterface, "imagelistener");
           mWebView.setWebViewClient(new MyWebViewClient());
           //进度条逻辑
           mWebView.setWebChromeClient(new WebChromeClient() {
               @Override
               public void onProgressChanged(WebView view, int newProgress) {
                   // Any value below 100 shows the bar with that progress; 100 hides it.
                   if (newProgress == 100) {
                       progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                   } else {
                       progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                       progressBar.setProgress(newProgress);//设置进度值
                   }
               }
           });

           entryId = result.getString("entryId");
           // An empty entryId hides the button with INVISIBLE, so it still takes up space in the
           // layout.
           if (TextUtils.isEmpty(entryId)) {
               tvStateBtn.setVisibility(View.INVISIBLE);
           } else {
               int entryStatus = result.getInt("entryStatus");
               entryType = result.getInt("entryType");
               if (entryType == 1) {
               }
               tvStateBtn.setVisibility(View.VISIBLE);
               // Status 0, 2 and 3 give a disabled button with the btn2 shape, and 1 gives a
               // clickable btn1 button; any other status keeps the previous clickable state and
               // background. setClickable(false) runs after the binding's setOnClickListener, so
               // in the disabled states onStateBtn is not reached.
               if (entryStatus == 0) {
                   tvStateBtn.setClickable(false);
                   tvStateBtn.setBackgroundResource(R.drawable.shape_info_state_btn2);
               } else if (entryStatus == 1) {
                   tvStateBtn.setClickable(true);
                   tvStateBtn.setBackgroundResource(R.drawable.shape_info_state_btn1);
               } else if (entryStatus == 2 || entryStatus == 3) {
                   tvStateBtn.setClickable(false);
                   tvStateBtn.setBackgroundResource(R.drawable.shape_info_state_btn2);
               }
               tvStateBtn.setText(result.getString("entryStatusDesc"));
           }

           String title = result.getString("title");
           String remark = result.getString("remark");


           // 加载底部功能组件并且接口改调
           setBottomFun(NotificationInfoActivity.this, INFO_TYPE, id, TextUtils.isEmpty(title) ? "" : title, TextUtils.isEmpty(remark) ? "": remark, llBack, llShare, llAa, llLink, new BottomFunCallback() {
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
                   WebSettings settings = mWebView.getSettings();
                   // Only this WebView's zoom changes; the application-wide textZoom read in
                   // initView is not touched here.
                   settings.setTextZoom(textZoom);
               }

               @Override
               public void onLink(String urlPrefix) {
                   centerToast("复制成功");
               }
           }, (state) -> {
               // Stores the new state in the inherited isCollection; 0 shows the uncollected
               // toast, and any other value shows the collected toast.
               isCollection = state;
               if (state == 0) {
                   Toast.makeText(NotificationInfoActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
               } else {
                   Toast.makeText(NotificationInfoActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
               }
           });
       });



    }

    /**
     * Bound to the attachment label's click; it re-serialises both lists under the same key names
     * that OfficeFileListActivity receives.
     */
    public void toAttachment(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("adjunctList", new Gson().toJson(adjunctList));
        bundle.putString("adjunctNameList", new Gson().toJson(adjunctNameList));
        forward(OfficeFileListActivity.class, bundle);
    }

    // 广告显示,  广告接口有值显示广告，没有则隐藏
    @Override
    public void randomAdvertSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            // A null or empty result hides the advert; otherwise the image path is joined to
            // BASE_IMAGE_URL and the whole result map is handed to AdGoToTools on click.
            if (result == null || result.size() == 0) {
                clAdBg.setVisibility(View.GONE);
            } else {
                clAdBg.setVisibility(View.VISIBLE);
                String image = result.getString("image");
                // Loaded with the application context, so the Glide request follows the
                // application lifecycle rather than this activity's.
                Glide.with(getApplicationContext())
                        .load(AppConfig.BASE_IMAGE_URL + image)
                        .apply(new RequestOptions().placeholder(R.drawable.default_icon)
                                .fallback(R.drawable.default_icon)
                                .error(R.drawable.default_icon)
                                .dontAnimate()
                                .format(DecodeFormat.PREFER_ARGB_8888))
                        .into(ivAd);
                ivAd.setOnClickListener((v) -> {
                    AdGoToTools adGoToTools = new AdGoToTools(this);
                    adGoToTools.adGoTo(result);
                });
            }
        });
    }


    /**
     * 微信小程序跳转提醒，或登录后进入报名等页面
     * @param view
     */
    public void onStateBtn(View view) {

        // shareType "2" only asks whether to open the mini program with this notice's id and "1",
        // then returns before any login check.
        if (resultData.getString("shareType").equals("2")) {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle("提示");
            dialog.setMessage("将跳转到授权小程序");
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", (dialog1, which) -> {

            });
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "跳转", (dialog1, which) -> {
                WXTools.gotoWxChar(this, id, "1");
            });
            dialog.show();
            return;
        }

        // 登录判断
        T_User user = ConfigData.getCurrentUser();

        // An empty JWT starts LoginActivity with loginType 1, and its result comes back under
        // request code 302.
        if (TextUtils.isEmpty(user.getJwtToken())) {
            Bundle bundle = new Bundle();
            bundle.putInt("loginType", 1);
            Intent intent = new Intent(NotificationInfoActivity.this, LoginActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 302);
            return;
        }


        Bundle bundle = new Bundle();
        bundle.putString("id",entryId);
        // entryType picks the title for ApplyActivity; any other value, including -1, leaves the
        // bundle with only the id.
        switch (entryType) {
            case 1:
                bundle.putString("title", "活动报名");
                break;
            case 2:
                bundle.putString("title", "订单确认");
                break;
            case 3:
                bundle.putString("title", "我要投票");
                break;
            case 4:
                bundle.putString("title", "我要参加");
                break;
            default:

        }

        if (!TextUtils.isEmpty(user.getJwtToken())) {
            forward(ApplyActivity.class, bundle);
        } else {
            showToast("请先登录！");
        }

    }
}
