/*
 * Shows the detail of one enterprise named by the entId and entName extras, filling four tabbed
 * sections from two independent presenter requests started in initData.
 * queryCorporateNewsByIdSuccess fills the title, cover image, HTML introduction, an image grid
 * built from the cartImgList JSON array, and the contact section. queryAllProductByEntIdSuccess
 * fills the product grid, and tapping a product opens IndustrialProductsInfoActivity. Product taps
 * read the title, contact person and phone back from views filled by the other callback, so they
 * pass whatever those views hold at tap time. onSelItem switches tabs by resetting all four tab
 * labels and panels, then highlighting only the tapped one.
 */
package io.dcloud.H5007F8C6.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.ChainEnterpriseGridViewAdapter;
import io.dcloud.H5007F8C6.mvp.queryAllProductByEntId.QueryAllProductByEntIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllProductByEntId.QueryAllProductByEntIdView;
import io.dcloud.H5007F8C6.mvp.queryCorporateNewsById.QueryCorporateNewsByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryCorporateNewsById.QueryCorporateNewsByIdView;
import io.dcloud.H5007F8C6.tools.DialogUtil;
import io.dcloud.H5007F8C6.view.NoScrollGridView;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ChainEnterpriseInfoActivity extends BaseActivity implements QueryCorporateNewsByIdView, QueryAllProductByEntIdView {

    /**
     * Set from the launching Intent in initView; entId keys both requests, and entName becomes the
     * toolbar title.
     */
    String entId = "", entName = "";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_chain_enterprise_info_tv_video_intro)
    TextView tvVideoIntro;
    @BindView(R.id.activity_chain_enterprise_info_tv_title)
    TextView tvArticleTitle;
    @BindView(R.id.activity_chain_enterprise_info_iv_cover)
    ImageView ivCover;
    @BindView(R.id.activity_chain_enterprise_info_webView)
    WebView mWebView;
    @BindView(R.id.activity_chain_enterprise_info_item_2_gv)
    NoScrollGridView noScrollGridView2;
    @BindView(R.id.activity_chain_enterprise_info_item_2_ll)
    LinearLayout llNoContent2;
    @BindView(R.id.activity_chain_enterprise_info_item_3_gv)
    NoScrollGridView noScrollGridView3;
    @BindView(R.id.activity_chain_enterprise_info_ll_item_3_ll)
    LinearLayout llNoContent3;
    @BindView(R.id.activity_chain_enterprise_info_item_4_iv_logo)
    ImageView ivItem4Logo;
    @BindView(R.id.activity_chain_enterprise_info_item_4_tv_person)
    TextView tvItem4Person;
    @BindView(R.id.activity_chain_enterprise_info_item_4_tv_phone)
    TextView tvItem4Phone;
    @BindView(R.id.activity_chain_enterprise_info_item_4_tv_work_phone)
    TextView tvItem4WorkPhone;
    @BindView(R.id.activity_chain_enterprise_info_item_4_tv_address)
    TextView tvItem4Address;
    @BindView(R.id.activity_chain_enterprise_info_item_4_tv_email)
    TextView tvItem4Email;
    /**
     * Tab labels, in the same index order, 0 to 3, as llItems below; onSelItem relies on this
     * order to pair each label with its panel.
     */
    @BindViews({R.id.activity_chain_enterprise_info_tv_item1, R.id.activity_chain_enterprise_info_tv_item2,
            R.id.activity_chain_enterprise_info_tv_item3, R.id.activity_chain_enterprise_info_tv_item4})
    TextView[] tvItems;
    @BindViews({R.id.activity_chain_enterprise_info_ll_item1, R.id.activity_chain_enterprise_info_ll_item2,
            R.id.activity_chain_enterprise_info_ll_item3, R.id.activity_chain_enterprise_info_ll_item4})
    LinearLayout[] llItems;
    QueryCorporateNewsByIdPresenter queryCorporateNewsByIdPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chain_enterprise_info;
    }

    @Override
    public void initView() {
        // getExtras() is used without a null check, so this screen must be started with a Bundle
        // holding entId and entName.
        Bundle bundle = getIntent().getExtras();
        entId = bundle.getString("entId");
        entName = bundle.getString("entName");
        setToolbar(toolbar, tvTitle, entName);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true)
                .init();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The two requests are independent, so their success callbacks can run in either order;
        // each fills its own views.
        queryCorporateNewsByIdPresenter = new QueryCorporateNewsByIdPresenter();
        queryCorporateNewsByIdPresenter.attachView(this);
        queryCorporateNewsByIdPresenter.queryCorporateNewsById(entId);

        QueryAllProductByEntIdPresenter queryAllProductByEntIdPresenter = new QueryAllProductByEntIdPresenter();
        queryAllProductByEntIdPresenter.attachView(this);
        queryAllProductByEntIdPresenter.queryAllProductByEntId(entId);

    }

    @Override
    public void queryCorporateNewsByIdSuccess(final ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            // The video link only shows a toast; it never opens a video.
            tvVideoIntro.setOnClickListener(v -> {
                centerToast("暂无视频");
            });
            tvArticleTitle.setText(result.getString("entName"));
            // One 10-pixel RoundedCorners transform is shared by the cover load and the logo load
            // below.
            RoundedCorners roundedCorners = new RoundedCorners(10);
            // An empty or missing coverImg hides the cover. Otherwise the path is appended to
            // AppConfig.BASE_IMAGE_URL, and def_qiye is shown while loading, on error and when the
            // model is null.
            if (TextUtils.isEmpty(result.getString("coverImg"))) {
                ivCover.setVisibility(View.GONE);
            } else {
                RequestBuilder<Drawable> builder = Glide.with(ChainEnterpriseInfoActivity.this)
                        .load(AppConfig.BASE_IMAGE_URL + result.getString("coverImg"));
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.def_qiye)
                        .fallback(R.drawable.def_qiye)
                        .error(R.drawable.def_qiye)
                        .dontAnimate();
                // The placeholder options are applied first and the rounded-corner transform
                // after, so the loaded bitmap is drawn with rounded corners.
                builder.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
            }

            String content = result.getString("intro");

            // The intro field is inserted as-is into a minimal html and body shell, so any markup
            // it holds is rendered by the WebView, which loads the string as UTF-8 HTML with null
            // base and history URLs.
            StringBuffer sb = new StringBuffer();
            sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" + "\t<body>\n");
            sb.append(content);
            sb.append("</body>\n" + "</html>");

            String standard = sb.toString();
            String mimeType = "text/html";
            String enCoding = "utf-8";
            mWebView.loadDataWithBaseURL(null, standard, mimeType,
                    enCoding, null);


            // cartImgList arrives as a JSON array string, and each element is kept as a string. If
            // parsing fails, the stack trace is printed and whatever was added before the
            // exception is kept; an empty list shows llNoContent3 instead of the grid.
            List<String> cartImgList = new ArrayList<>();
            String tempCartImgList = result.getString("cartImgList");
            try {
                JSONArray jsonarray = new JSONArray(tempCartImgList);
                for (int i = 0; i < jsonarray.length(); i++) {
                    String tempStr = jsonarray.getString(i);
                    cartImgList.add(tempStr);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (cartImgList.size() > 0) {
                noScrollGridView3.setAdapter(new ChainEnterpriseGridViewAdapter(this, cartImgList));
                // Tapping a picture opens it in DialogUtil's image dialog with 4-pixel rounded
                // corners and the same def_qiye placeholders, using BASE_IMAGE_URL plus the tapped
                // list entry.
                noScrollGridView3.setOnItemClickListener((parent, view, position, id) -> {
                    RoundedCorners tempRoundedCorners = new RoundedCorners(4);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.def_qiye)
                            .fallback(R.drawable.def_qiye)
                            .error(R.drawable.def_qiye)
                            .dontAnimate();
                    RequestOptions requestOptions = options.transform(tempRoundedCorners);
                    DialogUtil.showImageDialog(ChainEnterpriseInfoActivity.this,
                            AppConfig.BASE_IMAGE_URL + cartImgList.get(position), requestOptions);
                });
            } else {
                llNoContent3.setVisibility(View.VISIBLE);
            }

            // With no logo, the default icon is set and the view is hidden. Otherwise the logo
            // loads through the application context, with default_icon placeholders and the shared
            // 10-pixel corners.
            if (TextUtils.isEmpty(result.getString("logo"))) {
                ivItem4Logo.setImageResource(R.drawable.default_icon);
                ivItem4Logo.setVisibility(View.GONE);
            } else {
                RequestBuilder<Drawable> builder = Glide.with(getApplicationContext())
                        .load(AppConfig.BASE_IMAGE_URL + result.getString("logo"));
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.default_icon)
                        .fallback(R.drawable.default_icon)
                        .error(R.drawable.default_icon)
                        .dontAnimate();
                builder.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivItem4Logo);
            }

            // Each contact field shows an empty string when its value is empty or missing, since
            // TextUtils.isEmpty treats null as empty.
            tvItem4Person.setText(TextUtils.isEmpty(result.getString("contactor")) ? "" : result.getString("contactor"));
            tvItem4Phone.setText(TextUtils.isEmpty(result.getString("contactMobile")) ? "" : result.getString("contactMobile"));
            tvItem4WorkPhone.setText(TextUtils.isEmpty(result.getString("telePhone")) ? "" : result.getString("telePhone"));
            tvItem4Address.setText(TextUtils.isEmpty(result.getString("entAddress")) ? "" : result.getString("entAddress"));
            tvItem4Email.setText(TextUtils.isEmpty(result.getString("email")) ? "" : result.getString("email"));
        });
    }

    @Override
    public void queryAllProductByEntIdSuccess(final List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // A null or empty product list shows llNoContent2; otherwise the grid shows each
            // product's imgUrl in list order.
            if (result != null && result.size() > 0) {
                List<String> pictureList = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    String tempStr = result.get(i).getString("imgUrl");
                    pictureList.add(tempStr);
                }
                noScrollGridView2.setAdapter(new ChainEnterpriseGridViewAdapter(this, pictureList));
                // The tap position indexes the original result list, which lines up because
                // pictureList was built from it one entry per product in the same order.
                noScrollGridView2.setOnItemClickListener((parent, view, position, id) -> {
                    ExtendMap<String, Object> tempMap = result.get(position);
                    String imgUrl = tempMap.getString("imgUrl");
                    String productName = tempMap.getString("productName");
                    String standrad = tempMap.getString("standrad");
                    // Title, person and phone come from views that queryCorporateNewsByIdSuccess
                    // fills, so they carry enterprise data only once that response has been
                    // applied.
                    String title = tvArticleTitle.getText().toString();
                    String person = tvItem4Person.getText().toString();
                    String phone = tvItem4Phone.getText().toString();
                    String remark = tempMap.getString("remark");
                    Bundle bundle = new Bundle();
                    bundle.putString("imgUrl", imgUrl);
                    bundle.putString("productName", productName);
                    bundle.putString("standrad", standrad);
                    bundle.putString("title", title);
                    bundle.putString("person", person);
                    bundle.putString("phone", phone);
                    bundle.putString("remark", remark);
                    forward(IndustrialProductsInfoActivity.class, bundle);
                });

            } else {
                llNoContent2.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Failures of either request leave the sections as they are; no message is shown.
     */
    @Override
    public void showError(String errorMsg) {

    }

    @OnClick({R.id.activity_chain_enterprise_info_tv_item1, R.id.activity_chain_enterprise_info_tv_item2,
            R.id.activity_chain_enterprise_info_tv_item3, R.id.activity_chain_enterprise_info_tv_item4})
    public void onSelItem(View view) {
        // Every tab is first reset to black text, the bg2 background and a hidden panel, so after
        // the switch exactly one tab is highlighted; for example, tapping item3 leaves only
        // llItems[2] visible.
        for (int i = 0; i < tvItems.length; i++) {
            tvItems[i].setTextColor(getResources().getColor(R.color.black_000000));
            tvItems[i].setBackgroundResource(R.drawable.shape_enterprise_item_bg2);
            llItems[i].setVisibility(View.GONE);
        }
        // Each case restores the highlight color, the selected background and panel visibility for
        // its own index; any other id leaves all tabs reset.
        switch (view.getId()) {
            case R.id.activity_chain_enterprise_info_tv_item1:
                tvItems[0].setTextColor(getResources().getColor(R.color.albumColorPrimary));
                tvItems[0].setBackgroundResource(R.drawable.shape_enterprise_item_bg);
                llItems[0].setVisibility(View.VISIBLE);
                break;
            case R.id.activity_chain_enterprise_info_tv_item2:
                tvItems[1].setTextColor(getResources().getColor(R.color.albumColorPrimary));
                tvItems[1].setBackgroundResource(R.drawable.shape_enterprise_item_bg);
                llItems[1].setVisibility(View.VISIBLE);
                break;
            case R.id.activity_chain_enterprise_info_tv_item3:
                tvItems[2].setTextColor(getResources().getColor(R.color.albumColorPrimary));
                tvItems[2].setBackgroundResource(R.drawable.shape_enterprise_item_bg);
                llItems[2].setVisibility(View.VISIBLE);
                break;
            case R.id.activity_chain_enterprise_info_tv_item4:
                tvItems[3].setTextColor(getResources().getColor(R.color.albumColorPrimary));
                tvItems[3].setBackgroundResource(R.drawable.shape_enterprise_item_bg);
                llItems[3].setVisibility(View.VISIBLE);
                break;
        }
    }
}
