/*
 * Builds a sign-up or order form at run time from an entry record fetched by the "id" extra, sends
 * the filled-in answers, and starts a WeChat payment when the server asks for one. initData
 * attaches three presenters and starts the query. queryEntryInfoByIdSuccess inflates one row per
 * form field into llContent, adds a priced-option picker and a submit area, and keeps the field
 * rows in childViewList in the same order as formList. onActivityResult writes picked images,
 * addresses and delivery choices back into those rows and into shared fields. onPayment then reads
 * every row back into a request map, and the noPayment and getEntryPayInfoSuccess callbacks hand
 * the signed order to WeChat. The total price is always recomputed from singlePrice, totalNum and
 * freight, and any of the three can change it.
 */
package io.dcloud.H5007F8C6.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.ApplyDetailAdapter;
import io.dcloud.H5007F8C6.bean.HeadUploadVo;
import io.dcloud.H5007F8C6.mvp.addEntryRecord.AddEntryRecordPresenter;
import io.dcloud.H5007F8C6.mvp.addEntryRecord.AddEntryRecordView;
import io.dcloud.H5007F8C6.mvp.getEntryPayInfo.GetEntryPayInfoPresenter;
import io.dcloud.H5007F8C6.mvp.getEntryPayInfo.GetEntryPayInfoView;
import io.dcloud.H5007F8C6.mvp.queryEntryInfoById.QueryEntryInfoByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryEntryInfoById.QueryEntryInfoByIdView;
import io.dcloud.H5007F8C6.tools.ImageSelectTools;
import io.dcloud.H5007F8C6.tools.xUtilsTools;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.util.DensityUtil;

/**
 * Presenter callbacks are wrapped in runOnUiThread before they touch views, so they need not
 * arrive on the main thread.
 */
public class ApplyActivity extends BaseActivity implements QueryEntryInfoByIdView, AddEntryRecordView, GetEntryPayInfoView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_no_payment_price)
    TextView tvNoPaymentPrice;
    @BindView(R.id.ll_bottom_play)
    LinearLayout llBottomPlay;

    /**
     * Formats totalAmount with exactly two decimals, so 12.5 becomes "12.50". With no leading
     * digit pattern, values under one come out as ".50", for example.
     */
    DecimalFormat df = new DecimalFormat("#.00");
    private String id = "";
    private ExtendMap<String, Object> resultData;
    /**
     * Type 2 adds a delivery-method row ahead of the form fields, and that row shifts both the row
     * numbering and the indexes in childViewList by one.
     */
    private int applyType = 1;//1 报名  2爆款  3 门票 4 展会
    /**
     * When applyType is 2, index 0 holds the delivery row and form field i sits at index i+1.
     * Otherwise field i sits at index i. The detail section and the inline submit button are never
     * added here.
     */
    private List<View> childViewList = new ArrayList<>();
    /**
     * Starts at 1 to match the quantity row's initial "1". Only a quantity field that has a
     * non-empty code updates it.
     */
    private int totalNum = 1;//总数量
    /**
     * Always set to singlePrice * totalNum + freight. For example, 25 * 2 + "10" gives 60.00.
     */
    private float totalPrice = 0;//总价格
    /**
     * Holds the id of the currently selected detail option and is sent as entryDetailId. It stays
     * "" when detailList is empty.
     */
    private String entryId = "";//分组ID
    private float singlePrice = 0;//单价
    /**
     * Filled from the address picker's result code 2002. It is required before submitting only
     * when applyType is 2.
     */
    private String addressId = "";//收货地址ID
    private String userName = "";
    private String mobile = "";
    /**
     * Parsed from the "formList" string. Each entry's type, name, isRequired, code and option
     * drive both building and reading its row.
     */
    private List<ExtendMap<String, Object>> formList;//表单列表
    GetEntryPayInfoPresenter getEntryPayInfoPresenter;
    AddEntryRecordPresenter addEntryRecordPresenter;
    /**
     * Kept as a string and parsed with Float.parseFloat every time a total is computed, so it must
     * stay numeric. Delivery types "2" and "3" reset it to "0".
     */
    String freight = "0";
    /**
     * Holds "1", "2" or "3" from the delivery picker. It is "" until a choice is returned, and
     * that blocks submission for type 2.
     */
    String deliverType = "";
    String deliverTime = "";

    /**
     * Static handle so other screens can finish this one. It is set in initView and cleared in
     * onDestroy.
     */
    public static ApplyActivity instance = null;
    /**
     * The first element is the default selection chosen in initDetail.
     */
    private List<ExtendMap<String, Object>> detailList;
    private ApplyDetailAdapter applyDetailAdapter;
    /**
     * Created in initView. It is registered after a delay there and again right before each
     * payment request.
     */
    private IWXAPI api;

    /**
     * Name of the image field whose picker was opened last. The upload callback uses it to find
     * which row receives the uploaded picture.
     */
    String curImageText = "";//当前点击图片上传的text
    /**
     * 选中的图片列表
     */
    List<String> selectImgList = new ArrayList<>();
    /**
     * Replaced on each picker result with that result's list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Relative path returned by the last successful upload. AppConfig.BASE_IMAGE_URL is prefixed
     * to it for display.
     */
    private String IMG_PATH = "";
    /**
     * Maps an image field's name to its uploaded path, and onPayment requires an entry for every
     * image field. Because it is keyed by name, two image fields with the same name share one
     * entry.
     */
    Map<String, String> nameUrlMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the handle only when it still points at this instance, so a newer ApplyActivity
        // that has already replaced it keeps its handle.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void initView() {
        instance = this;//提供给其他页面进行活动销毁
        // The launching intent must carry extras with "id" and "title". getExtras returns null
        // when the intent has none.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        String title = bundle.getString("title");
        setToolbar(toolbar, tvTitle, title);
        // White status bar with dark icons, with content kept clear of the system bars.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        //微信初始化
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Registration runs two seconds later. getEntryPayInfoSuccess registers again right before
        // sending, so payment does not rely on this delayed call having run.
        new Handler().postDelayed(() -> {
            api.registerApp("YOUR_WECHAT_APP_ID");
        }, 2000);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The presenter is kept only locally. Its answer arrives in queryEntryInfoByIdSuccess,
        // which builds the whole form.
        QueryEntryInfoByIdPresenter queryEntryInfoByIdPresenter = new QueryEntryInfoByIdPresenter();
        queryEntryInfoByIdPresenter.attachView(this);
        queryEntryInfoByIdPresenter.queryEntryInfoById(id);

        // These two are kept in fields because onPayment and noPayment use them after setup.
        addEntryRecordPresenter = new AddEntryRecordPresenter();
        addEntryRecordPresenter.attachView(this);

        getEntryPayInfoPresenter = new GetEntryPayInfoPresenter();
        getEntryPayInfoPresenter.attachView(this);
    }

    @Override
    public void queryEntryInfoByIdSuccess(ExtendMap<String, Object> result) {
        // All view building runs on the UI thread because this callback may arrive on another
        // thread.
        runOnUiThread(() -> {
            tvLoading.setVisibility(View.GONE);
            resultData = result;
            applyType = result.getInt("type");
            if (applyType == 2) {
                // The delivery row is added before any form field, which puts it at childViewList
                // index 0. Every later index lookup adds 1 for type 2 because of this.
                View theGoodsView = initTheGoods(result.getString("freight"), result.getString("userTake"), result.getString("shopSend"));
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params1.bottomMargin = DensityUtil.dip2px(20);
                theGoodsView.setLayoutParams(params1);
                childViewList.add(theGoodsView);
                llContent.addView(theGoodsView);
            }
            //初始化表单
            formList = ResponseParse.parseMapListData(result.getString("formList"));
            for (int i = 0; i < formList.size(); i++) {
                ExtendMap<String, Object> tempMap = formList.get(i);
                int type = tempMap.getInt("type");
                // initForm throws IllegalStateException on an unknown field type, which stops
                // building the remaining rows.
                View childView = initForm(type, i, tempMap);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = DensityUtil.dip2px(20);
                childView.setLayoutParams(params);
                childViewList.add(childView);
                llContent.addView(childView);
            }

            detailList = ResponseParse.parseMapListData(result.getString("detailList"));

            // The detail section is built only when at least one option exists. Without it,
            // singlePrice stays 0 and entryId stays "".
            if (detailList != null && detailList.size() > 0) {
                View detailView = initDetail();
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params2.bottomMargin = DensityUtil.dip2px(60);
                detailView.setLayoutParams(params2);
                llContent.addView(detailView);
            }
            // Types 1, 3 and 4 hide the fixed bottom bar and append an inline submit block to the
            // end of the scrolling content. Type 2 keeps the fixed bar. Any other type changes
            // neither.
            switch (applyType) {
                case 3:
                case 1:
                case 4:
                    llBottomPlay.setVisibility(View.GONE);
                    tvDescribe.setVisibility(View.GONE);
                    View bottomBtnView = LayoutInflater.from(this).inflate(R.layout.view_apply_bottom_btn, null, false);
                    TextView tvBottomDescribe = bottomBtnView.findViewById(R.id.view_apply_bottom_btn_tv_describe);
                    TextView tvCommit = bottomBtnView.findViewById(R.id.view_apply_bottom_btn_tv_commit);
                    if (!TextUtils.isEmpty(result.getString("describe"))) {
                        tvBottomDescribe.setText("*" + result.getString("describe"));
                        tvBottomDescribe.setVisibility(View.VISIBLE);
                    } else {
                        tvBottomDescribe.setVisibility(View.GONE);
                    }
                    // The clicked view is passed on so onPayment can disable it while the request
                    // is in flight.
                    tvCommit.setOnClickListener(v -> {
                        onPayment(v);
                    });
                    llContent.addView(bottomBtnView);
                    break;
                case 2:
                    if (!TextUtils.isEmpty(result.getString("describe"))) {
                        tvDescribe.setVisibility(View.VISIBLE);
                        tvDescribe.setText("*" + result.getString("describe"));
                    }
                    llBottomPlay.setVisibility(View.VISIBLE);
                    break;
            }
        });
    }

    /**
     * Inflates the row for form entry i according to its type and returns it without attaching it.
     * Every branch sets a two-digit position label and the title, and adds an asterisk when
     * isRequired is "1". Apart from the image-field check, that mark is visual only, since
     * onPayment checks only image fields for presence.
     */
    private View initForm(int type, int i, ExtendMap<String, Object> tempMap) {
        View childView = null;
        switch (type) {
            case 1: //输入框文本
                childView = LayoutInflater.from(this).inflate(R.layout.view_apply_item3, null, false);
                TextView tvNumber = childView.findViewById(R.id.view_apply_item3_tv_number);
                TextView tvTitle = childView.findViewById(R.id.view_apply_item3_tv_title);
                EditText etContent = childView.findViewById(R.id.view_apply_item3_et_content);
                if (applyType == 2) {
                    // Labels are padded to two digits. With type 2 the delivery row already uses
                    // "01", so i=0 shows "02" and i=8 shows "10". Otherwise i=0 shows "01" and i=9
                    // shows "10".
                    tvNumber.setText((i < 8) ? ("0" + (i + 2)) : ((i + 2) + ""));
                } else {
                    tvNumber.setText((i < 9) ? ("0" + (i + 1)) : ((i + 1) + ""));
                }
                tvTitle.setText(tempMap.getString("name"));
                String isRequired = tempMap.getString("isRequired");
                if (isRequired.equals("1")) {
                    Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.asterisk);
                    // setCompoundDrawables draws a drawable using its bounds, so the bounds must
                    // be set to its intrinsic minimum size first or the asterisk would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvTitle.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            case 2://输入框数字
                childView = LayoutInflater.from(this).inflate(R.layout.view_apply_item2, null, false);
                TextView tvNumber2 = childView.findViewById(R.id.view_apply_item2_tv_number);
                TextView tvTitle2 = childView.findViewById(R.id.view_apply_item2_tv_title);
                if (applyType == 2) {
                    tvNumber2.setText((i < 8) ? ("0" + (i + 2)) : ((i + 2) + ""));
                } else {
                    tvNumber2.setText((i < 9) ? ("0" + (i + 1)) : ((i + 1) + ""));
                }
                tvTitle2.setText(tempMap.getString("name"));
                String isRequired2 = tempMap.getString("isRequired");
                if (isRequired2.equals("1")) {
                    Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.asterisk);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvTitle2.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            case 3: //收货地址
                childView = LayoutInflater.from(this).inflate(R.layout.view_apply_item6, null, false);
                TextView tvNumber3 = childView.findViewById(R.id.view_apply_item6_tv_number);
                TextView tvTitle3 = childView.findViewById(R.id.view_apply_item6_tv_title);
                View clSelAddress = childView.findViewById(R.id.view_apply_item6_cl_sel_address);
                // Opens the address picker with request code 2001. The picked address comes back
                // under result code 2002 in onActivityResult.
                clSelAddress.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", tempMap.getString("name"));//选择地址
                    Intent intent = new Intent(this, ApplySelAddressActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2001);
                });
                if (applyType == 2) {
                    tvNumber3.setText((i < 8) ? ("0" + (i + 2)) : ((i + 2) + ""));
                } else {
                    tvNumber3.setText((i < 9) ? ("0" + (i + 1)) : ((i + 1) + ""));
                }
                tvTitle3.setText(tempMap.getString("name"));
                String isRequired3 = tempMap.getString("isRequired");
                if (isRequired3.equals("1")) {
                    Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.asterisk);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvTitle3.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            case 4://数量
                childView = LayoutInflater.from(this).inflate(R.layout.view_apply_item5, null, false);
                TextView tvNumber5 = childView.findViewById(R.id.view_apply_item5_tv_number);
                TextView tvTitle5 = childView.findViewById(R.id.view_apply_item5_tv_title);
                TextView tvNum = childView.findViewById(R.id.view_apply_item5_tv_num);
                ImageView ivMinus = childView.findViewById(R.id.view_apply_item5_iv_minus);
                ivMinus.setOnClickListener(v -> {
                    int num = Integer.parseInt(tvNum.getText().toString());
                    // The count never drops below 1. Pressing minus at 1 leaves it at 1 and still
                    // refreshes the total.
                    if (num > 1) {
                        num--;
                    }
                    tvNum.setText(num + "");
                    // Only a quantity field that has a code drives the price. For example,
                    // singlePrice 25, num 3 and freight "10" show 85.00.
                    if (!TextUtils.isEmpty(tempMap.getString("code"))) {
                        totalNum = num;
                        totalPrice = singlePrice * num;
                        totalPrice += Float.parseFloat(freight);
                        tvNoPaymentPrice.setText("\u00a5" + String.format("%.2f", totalPrice));
                    }

                });
                ImageView ivAdd = childView.findViewById(R.id.view_apply_item5_iv_add);
                ivAdd.setOnClickListener(v -> {
                    int num = Integer.parseInt(tvNum.getText().toString());
                    // There is no upper limit here, and stock is checked only when a detail option
                    // is chosen.
                    num++;
                    tvNum.setText(num + "");
                    if (!TextUtils.isEmpty(tempMap.getString("code"))) {
                        totalNum = num;
                        totalPrice = singlePrice * num;
                        totalPrice += Float.parseFloat(freight);
                        tvNoPaymentPrice.setText("\u00a5" + String.format("%.2f", totalPrice));
                    }
                });
                // Starts at 1, which matches the initial totalNum.
                tvNum.setText("1");
                if (applyType == 2) {
                    tvNumber5.setText((i < 8) ? ("0" + (i + 2)) : ((i + 2) + ""));
                } else {
                    tvNumber5.setText((i < 9) ? ("0" + (i + 1)) : ((i + 1) + ""));
                }
                tvTitle5.setText(tempMap.getString("name"));
                String isRequired5 = tempMap.getString("isRequired");
                if (isRequired5.equals("1")) {
                    Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.asterisk);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvTitle5.setCompoundDrawables(drawable, null, null, null);
                }


                break;
            case 5: //单选按钮
            case 7: //单选框
                childView = LayoutInflater.from(this).inflate(R.layout.view_apply_item1, null, false);
                TextView tvNumber7 = childView.findViewById(R.id.view_apply_item1_tv_number);
                TextView tvTitle7 = childView.findViewById(R.id.view_apply_item1_tv_title);
                RadioGroup radioGroup = childView.findViewById(R.id.view_apply_item1_rg_group);
                String option = tempMap.getString("option");
                // split takes a regex, so the pipe is escaped to split on a literal '|'. For
                // example, "A|B|C" gives three buttons.
                String[] options = option.split("\\|");
                for (int i1 = 0; i1 < options.length; i1++) {
                    RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_apply_radio_button, null, false);
                    // Each button gets a unique generated id. RadioGroup needs distinct ids to
                    // keep exactly one button checked, and onPayment finds the checked button by
                    // that id.
                    radioButton.setId(View.generateViewId());
                    radioButton.setText(options[i1]);
                    // The first option is preselected, so a radio field always has a checked
                    // button when the form is read back.
                    if (i1 == 0) {
                        radioButton.setChecked(true);
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = DensityUtil.dip2px(15);
                    radioButton.setLayoutParams(params);

                    radioGroup.addView(radioButton);

                }
                if (applyType == 2) {
                    tvNumber7.setText((i < 8) ? ("0" + (i + 2)) : ((i + 2) + ""));
                } else {
                    tvNumber7.setText((i < 9) ? ("0" + (i + 1)) : ((i + 1) + ""));
                }
                tvTitle7.setText(tempMap.getString("name"));
                String isRequired7 = tempMap.getString("isRequired");
                if (isRequired7.equals("1")) {
                    Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.asterisk);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvTitle7.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            case 6://复选框
                childView = LayoutInflater.from(this).inflate(R.layout.view_apply_item4, null, false);
                TextView tvNumber6 = childView.findViewById(R.id.view_apply_item4_tv_number);
                TextView tvTitle6 = childView.findViewById(R.id.view_apply_item4_tv_title);
                LinearLayout llCb = childView.findViewById(R.id.view_apply_item4_ll_cb);
                String option6 = tempMap.getString("option");
                String[] options6 = option6.split("\\|");
                for (int i1 = 0; i1 < options6.length; i1++) {
                    // Checkboxes are added in option order, and onPayment reads them back by child
                    // index. The two orders must stay the same.
                    CheckBox checkBox = (CheckBox) LayoutInflater.from(this).inflate(R.layout.view_apply_check_box, null, false);
                    checkBox.setId(View.generateViewId());
                    checkBox.setText(options6[i1]);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = DensityUtil.dip2px(15);
                    checkBox.setLayoutParams(params);
                    llCb.addView(checkBox);
                }
                if (applyType == 2) {
                    tvNumber6.setText((i < 8) ? ("0" + (i + 2)) : ((i + 2) + ""));
                } else {
                    tvNumber6.setText((i < 9) ? ("0" + (i + 1)) : ((i + 1) + ""));
                }
                tvTitle6.setText(tempMap.getString("name"));
                String isRequired6 = tempMap.getString("isRequired");
                if (isRequired6.equals("1")) {
                    Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.asterisk);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvTitle6.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            case 8://图片上传
                childView = LayoutInflater.from(this).inflate(R.layout.view_apply_item9, null, false);
                TextView tvNumber9 = childView.findViewById(R.id.view_apply_item9_tv_number);
                TextView tvTitle9 = childView.findViewById(R.id.view_apply_item9_tv_title);
                ImageView ivImage = childView.findViewById(R.id.view_apply_item9_iv_image);
                if (applyType == 2) {
                    tvNumber9.setText((i < 8) ? ("0" + (i + 2)) : ((i + 2) + ""));
                } else {
                    tvNumber9.setText((i < 9) ? ("0" + (i + 1)) : ((i + 1) + ""));
                }
                tvTitle9.setText(tempMap.getString("name"));
                ivImage.setOnClickListener(v -> {
                    // Only the camera permission is checked. If it is missing, camera and storage
                    // permissions are requested and nothing opens, so the picker opens only on a
                    // later tap once the permission is granted.
                    int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                    if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{
                                        //相机权限
                                        Manifest.permission.CAMERA,
                                        //读权限
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        //写权限
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1);
                        showToast("需要拍照权限");
                    } else {
                        // Records which field this picture belongs to before the picker opens.
                        curImageText = tempMap.getString("name");
                        // Request code 88 matches the image branch in onActivityResult.
                        new ImageSelectTools(this, null).showPopueWindow(false, 88);
                    }
                });
                String isRequired9 = tempMap.getString("isRequired");
                if (isRequired9.equals("1")) {
                    Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.mipmap.asterisk);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvTitle9.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            default:
                // An unknown field type from the server aborts building with an exception.
                throw new IllegalStateException("Unexpected value: " + type);
        }
        return childView;
    }

    /**
     * Builds a horizontal list of priced options. The first option is selected up front, and
     * tapping another updates singlePrice, entryId and the displayed totals.
     */
    private View initDetail() {
        View detailView = LayoutInflater.from(this).inflate(R.layout.view_apply_item7, null, false);
        TextView tvTitle = detailView.findViewById(R.id.view_apply_item7_tv_title);
        TextView tvSinglePrice = detailView.findViewById(R.id.view_apply_item7_tv_total_price);
        RecyclerView rvDetail = detailView.findViewById(R.id.view_apply_item7_rvList);
        tvTitle.setText(resultData.getString("title"));
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDetail.setLayoutManager(llm);
        applyDetailAdapter = new ApplyDetailAdapter(this, detailList);
        applyDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExtendMap<String, Object> tempMap = detailList.get(position);
            int stock = tempMap.getInt("stock");
            // An option with zero or negative stock cannot be selected. A toast appears and the
            // previous selection and prices stay.
            if (stock <= 0) {
                showToast("库存不足");
                return;
            }
            applyDetailAdapter.setCurSelIndex(position);
            applyDetailAdapter.notifyDataSetChanged();
            singlePrice = tempMap.getFloat("price");
            tvSinglePrice.setText("\u00a5" + String.format("%.2f", singlePrice));
            // A price of 0 hides the price label rather than showing 0.00.
            if (singlePrice == 0) {
                tvSinglePrice.setVisibility(View.GONE);
            } else {
                tvSinglePrice.setVisibility(View.VISIBLE);
            }
            // Uses the current quantity and freight, so switching options after changing them
            // keeps the total consistent.
            totalPrice = singlePrice * totalNum;
            totalPrice += Float.parseFloat(freight);
            tvNoPaymentPrice.setText("\u00a5" + String.format("%.2f", totalPrice));
            entryId = tempMap.getString("id");
        });
        rvDetail.setAdapter(applyDetailAdapter);

        ExtendMap<String, Object> tempMap = detailList.get(0);
        singlePrice = tempMap.getFloat("price");
        // The starting total uses quantity 1 and leaves out freight, which is still "0" because no
        // delivery choice has been made yet.
        totalPrice = singlePrice * 1;
        tvSinglePrice.setText("\u00a5" + String.format("%.2f", singlePrice));
        if (singlePrice == 0) {
            tvSinglePrice.setVisibility(View.GONE);
        } else {
            tvSinglePrice.setVisibility(View.VISIBLE);
        }
        tvNoPaymentPrice.setText("\u00a5" + String.format("%.2f", totalPrice));
        entryId = tempMap.getString("id");

        // For types 1 and 3, a single free option leaves nothing to choose or pay, so the section
        // is hidden. entryId is still set from that option.
        if (applyType == 1 && detailList.size() == 1 && totalPrice == 0) {
            detailView.setVisibility(View.GONE);
        }

        if (applyType == 3 && detailList.size() == 1 && totalPrice == 0) {
            detailView.setVisibility(View.GONE);
        }
        return detailView;
    }

    /**
     * Builds the delivery-method row shown only for type 2. The freight and the two pickup and
     * delivery settings pass straight through to the picker, whose answer returns under result
     * code 3002.
     */
    private View initTheGoods(String freight, String userTake, String shopSend) {
        View theGoodsView = LayoutInflater.from(this).inflate(R.layout.view_apply_item8, null, false);
        TextView tvNumber = theGoodsView.findViewById(R.id.view_apply_item8_tv_number);
        TextView tvTitle = theGoodsView.findViewById(R.id.view_apply_item8_tv_title);
        View clSelAddress = theGoodsView.findViewById(R.id.view_apply_item8_cl_sel_address);
        clSelAddress.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "选择收货方式");
            bundle.putString("freight", freight);//运费
            bundle.putString("userTake", userTake);//用户自取;
            bundle.putString("shopSend", shopSend);//商家配送;
            Intent intent = new Intent(ApplyActivity.this, ApplySelTheGoodsActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 3001);
        });
        // This row is always first, so it takes label "01".
        tvNumber.setText("01");
        tvTitle.setText("选择收货方式");
        return theGoodsView;
    }

    /**
     * Checks the type 2 delivery prerequisites, then reads every form row back from childViewList
     * in formList order. A field with a code goes into the top-level map under that code, and one
     * without a code goes into infoObject under its name. Fixed order keys are then added and the
     * record is sent.
     */
    public void onPayment(View view) {
        if (applyType == 2) {
            // Delivery time is required for every delivery type except "1". Since deliverType
            // starts as "", a type 2 order with no delivery choice stops here with the
            // delivery-method toast.
            if (!deliverType.equals("1")) {
                if (TextUtils.isEmpty(deliverTime)) {
                    showToast("请选择收货方式");
                    return;
                }
            }
            if (TextUtils.isEmpty(addressId)) {
                showToast("请选择收货地址");
                return;
            }
        }
        // With no form fields there is nothing to read back, so submission stops with a generic
        // toast.
        if (formList == null || formList.size() <= 0) {
            showToast("异常");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        Map<String, String> infoObject = new HashMap<>();
        for (int i = 0; i < formList.size(); i++) {
            ExtendMap<String, Object> tempMap = formList.get(i);
            View childView;
            if (applyType == 2) {
                // Skips the delivery row at index 0 for type 2, so formList and childViewList stay
                // aligned.
                childView = childViewList.get(i + 1);
            } else {
                childView = childViewList.get(i);
            }
            int type = tempMap.getInt("type");
            switch (type) {
                case 1: //输入框文本
                    TextView tvTitle = childView.findViewById(R.id.view_apply_item3_tv_title);
                    EditText etContent = childView.findViewById(R.id.view_apply_item3_et_content);
                    // The presence of a code decides whether the value travels as a top-level
                    // parameter or inside infoObject.
                    if (TextUtils.isEmpty(tempMap.getString("code"))) {
                        infoObject.put(tempMap.getString("name"), etContent.getText().toString());
                    } else {
                        map.put(tempMap.getString("code"), etContent.getText().toString());
                    }
                    break;
                case 2://输入框数字
                    TextView tvTitle2 = childView.findViewById(R.id.view_apply_item2_tv_title);
                    EditText etContent2 = childView.findViewById(R.id.view_apply_item2_et_content);
                    if (TextUtils.isEmpty(tempMap.getString("code"))) {
                        infoObject.put(tempMap.getString("name"), etContent2.getText().toString());
                    } else {
                        map.put(tempMap.getString("code"), etContent2.getText().toString());
                    }
                    break;
                // An address field adds nothing here, because the chosen address is sent as
                // addressId.
                case 3: //收货地址
                    TextView tvTitle3 = childView.findViewById(R.id.view_apply_item6_tv_title);
                    break;
                case 4://数量
                    TextView tvTitle4 = childView.findViewById(R.id.view_apply_item5_tv_title);
                    TextView tvNum = childView.findViewById(R.id.view_apply_item5_tv_num);
                    if (TextUtils.isEmpty(tempMap.getString("code"))) {
                        infoObject.put(tempMap.getString("name"), tvNum.getText().toString());
                    } else {
                        // A coded quantity is sent as an Integer, while an uncoded one goes into
                        // infoObject as text.
                        map.put(tempMap.getString("code"), Integer.parseInt(tvNum.getText().toString()));
                    }
                    break;
                case 5: //单选按钮
                case 7: //单选框
                    TextView tvTitle7 = childView.findViewById(R.id.view_apply_item1_tv_title);
                    RadioGroup radioGroup = childView.findViewById(R.id.view_apply_item1_rg_group);
                    // A radio field always has a checked button, since the first one is
                    // preselected and radio buttons cannot be unchecked by tapping.
                    int radioButtonId = radioGroup.getCheckedRadioButtonId();
                    RadioButton radioButton = childView.findViewById(radioButtonId);
                    if (TextUtils.isEmpty(tempMap.getString("code"))) {
                        infoObject.put(tempMap.getString("name"), radioButton.getText().toString());
                    } else {
                        map.put(tempMap.getString("code"), radioButton.getText().toString());
                    }
                    break;
                case 6://复选框
                    TextView tvTitle6 = childView.findViewById(R.id.view_apply_item4_tv_title);
                    LinearLayout llCb = childView.findViewById(R.id.view_apply_item4_ll_cb);
                    // Checked options are joined with '|' and the trailing pipe is removed. For
                    // example, checking A and C of "A|B|C" gives "A|C". If nothing is checked, no
                    // key is written.
                    StringBuffer sb = new StringBuffer();
                    String option6 = tempMap.getString("option");
                    String[] options6 = option6.split("\\|");
                    for (int i1 = 0; i1 < options6.length; i1++) {
                        CheckBox checkBox = (CheckBox) llCb.getChildAt(i1);
                        if (checkBox.isChecked()) {
                            sb.append(options6[i1]).append("|");
                        }
                    }
                    if (!TextUtils.isEmpty(sb.toString())) {
                        if (TextUtils.isEmpty(tempMap.getString("code"))) {
                            infoObject.put(tempMap.getString("name"), sb.toString().substring(0, sb.toString().length() - 1));
                        } else {
                            map.put(tempMap.getString("code"), sb.toString().substring(0, sb.toString().length() - 1));
                        }
                    }
                    break;
                case 8: //图片上传
                    // An image field without an uploaded path stops the whole submission with a
                    // toast before any request is sent, whatever its isRequired flag.
                    if (nameUrlMap.size() == 0 || TextUtils.isEmpty(nameUrlMap.get(tempMap.getString("name")))) {
                        showToast("请选择" + tempMap.getString("name") + "图片");
                        return;
                    }

                    infoObject.put(tempMap.getString("name"), nameUrlMap.get(tempMap.getString("name")));
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + type);
            }
        }
        // These keys are written after the loop, so they overwrite any form field whose code uses
        // the same name.
        map.put("entryId", resultData.getString("id"));
        map.put("entryDetailId", entryId);
        map.put("addressId", addressId);
        // The total goes out as a two-decimal string made by df, not as a float.
        map.put("totalAmount", df.format(totalPrice));
        map.put("deliverType", deliverType);
        map.put("deliverTime", deliverTime);
        map.put("infoObject", infoObject);
        Log.i("里层-配参结束", infoObject.toString());
        Log.i("外层-配参结束", map.toString());
        addEntryRecordPresenter.addEntryRecord(map);

        // The submit view is disabled for three seconds to block repeat taps. It is re-enabled on
        // that timer, whether or not a response has come.
        view.setClickable(false);
        new Handler().postDelayed(() -> {
            view.setClickable(true);
        }, 3000);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 88) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            selectList.addAll(images);
            selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection leaves everything unchanged.
            if (images.size() <= 0) {
                return;
            }
            // Only the first selected item is uploaded, and nothing happens if its file does not
            // exist.
            String imgPath = images.get(0).getPath();
            System.out.println(imgPath);
            File imgFile = new File(imgPath);
            if (imgFile.exists()) {
                xUtilsTools.getInstance().uploadHeadImg(imgPath, new xUtilsTools.FileUploadCallback() {
                    @Override
                    public void uploadSucceed(String result) {
                        System.out.println(result);
                        Gson gson = new Gson();
                        HeadUploadVo vo = gson.fromJson(result, new TypeToken<HeadUploadVo>() {

                        }.getType());
                        // A status of 1 means the upload succeeded, and result then holds the
                        // stored path. Any other status shows the failure toast.
                        if (vo.status == 1) {
                            String urlPath = vo.result;
                            IMG_PATH = urlPath;
                            System.out.println(urlPath);
                            for (int i = 0; i < formList.size(); i++) {
                                ExtendMap<String, Object> tempMap = formList.get(i);
                                int type = tempMap.getInt("type");
                                // Finds the first image field whose name matches the one recorded
                                // when its picker was opened.
                                if (type != 8 || !curImageText.equals(tempMap.getString("name"))) {
                                    continue;
                                }
                                View childView;
                                if (applyType == 2) {
                                    childView = childViewList.get(i + 1);
                                } else {
                                    childView = childViewList.get(i);
                                }
                                TextView tvNumber = childView.findViewById(R.id.view_apply_item9_tv_number);
                                TextView tvTitle = childView.findViewById(R.id.view_apply_item9_tv_title);
                                ImageView ivImage = childView.findViewById(R.id.view_apply_item9_iv_image);
                                // Records the path for onPayment's required-image check and for
                                // infoObject, then shows the image from the server URL.
                                nameUrlMap.put(tempMap.getString("name"), IMG_PATH);
                                Glide.with(ApplyActivity.this).load(AppConfig.BASE_IMAGE_URL + IMG_PATH).into(ivImage);
                                break;
                            }
                        } else {
                            runOnUiThread(() -> {
                                centerToast("图片上传失败");
                            });
                        }
                    }

                    @Override
                    public void uploadFailure(String result) {
                        System.out.println(result);
                        runOnUiThread(() -> {
                            centerToast("图片上传失败");
                        });

                    }
                });
            }
        }
        if (resultCode == 2002) {
            // Stores the address id and contact details, then fills in only the first address-type
            // field in formList.
            Bundle bundle = data.getExtras();
            addressId = bundle.getString("addressId");
            userName = bundle.getString("name");
            mobile = bundle.getString("tel");
            String address = bundle.getString("address");
            for (int i = 0; i < formList.size(); i++) {
                ExtendMap<String, Object> tempMap = formList.get(i);
                int type = tempMap.getInt("type");
                if (type == 3) {
                    View childView;
                    if (applyType == 2) {
                        childView = childViewList.get(i + 1);
                    } else {
                        childView = childViewList.get(i);
                    }
                    TextView tvNoAddress = childView.findViewById(R.id.view_apply_item6_tv_no_address);
                    tvNoAddress.setVisibility(View.GONE);
                    LinearLayout llSelAddress = childView.findViewById(R.id.view_apply_item6_ll_sel_address);
                    llSelAddress.setVisibility(View.VISIBLE);

                    TextView tvNameTel = childView.findViewById(R.id.view_apply_item6_tv_name_tel);
                    tvNameTel.setText(userName + "  " + mobile);
                    TextView tvSelAddress = childView.findViewById(R.id.view_apply_item6_tv_sel_address);
                    tvSelAddress.setText(address);

                    break;
                }
            }
        }
        if (resultCode == 3002) {
            Bundle bundle = data.getExtras();
            freight = bundle.getString("freight");
            deliverType = bundle.getString("deliverType");
            deliverTime = bundle.getString("deliverTime");
            // Index 0 is the delivery row only when applyType is 2, the one case where
            // initTheGoods adds it.
            View childView = childViewList.get(0);
            TextView tvNoAddress = childView.findViewById(R.id.view_apply_item8_tv_no_address);
            tvNoAddress.setVisibility(View.GONE);
            LinearLayout llSelAddress = childView.findViewById(R.id.view_apply_item8_ll_sel_address);
            llSelAddress.setVisibility(View.VISIBLE);

            TextView tvNameTel = childView.findViewById(R.id.view_apply_item8_tv_name_tel);
            TextView tvSelAddress = childView.findViewById(R.id.view_apply_item8_tv_sel_address);
            // Express delivery ("1") keeps the returned freight and shows either the merchant-paid
            // note when it is 0 or the amount. Pickup ("2") and shop delivery ("3") show the
            // chosen time and force freight to "0".
            switch (deliverType) {
                case "1":
                    tvNameTel.setText("快递配送");
                    if (Float.parseFloat(freight) == 0f) {
                        tvSelAddress.setText("运费由商家承担");
                    } else {
                        tvSelAddress.setText("运费：" + freight + "元");
                    }
                    break;
                case "2":
                    tvNameTel.setText("用户自取");
                    tvSelAddress.setText(deliverTime);
                    freight = "0";
                    break;
                case "3":
                    tvNameTel.setText("商家配送");
                    tvSelAddress.setText(deliverTime);
                    freight = "0";
                    break;
            }
            // The total is recomputed with the new freight. For example, singlePrice 30, totalNum
            // 2 and freight "8" give 68.00.
            totalPrice = singlePrice * totalNum;
            totalPrice += Float.parseFloat(freight);
            tvNoPaymentPrice.setText("\u00a5" + String.format("%.2f", totalPrice));
        }
    }

    @Override
    public void addEntryRecordSuccess(String msg) {
        runOnUiThread(() -> {
            showToast("报名成功");
            if (ActivityInfoActivity.instance != null) {
                ActivityInfoActivity.instance.finish();
            }
            if (NotificationInfoActivity.instance != null) {
                NotificationInfoActivity.instance.finish();
            }
            finish();
        });
    }

    @Override
    public void noPayment(String totalAmount, String serialNo) {
        runOnUiThread(() -> {
            getEntryPayInfoPresenter.getEntryPayInfo(serialNo, totalAmount, "1");
        });
    }

    @Override
    public void getEntryPayInfoSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            PayReq req = new PayReq();
            req.appId = result.getString("appid");
            req.partnerId = result.getString("partnerid");
            req.prepayId = result.getString("prepayid");
            req.nonceStr = result.getString("noncestr");
            req.timeStamp = result.getString("timestamp");
            req.packageValue = result.getString("package");
            req.sign = result.getString("sign");
            // This sorted map is only printed for logging and does not feed into req or its
            // signature.
            SortedMap<String, String> parameters = new TreeMap<String, String>();
            parameters.put("appid", req.appId);
            parameters.put("noncestr", req.nonceStr);
            parameters.put("package", req.packageValue);
            parameters.put("partnerid", req.partnerId);
            parameters.put("prepayid", req.prepayId);
            parameters.put("timestamp", req.timeStamp);
            System.out.println(parameters);
            boolean regiBoole = api.registerApp("YOUR_WECHAT_APP_ID");
            System.out.println("注册结果：" + regiBoole);
            Log.d("jim", "check args " + req.checkArgs());
            // sendReq returns whether the request was handed to WeChat, and that value is only
            // printed here.
            boolean reqBool = api.sendReq(req);
            System.out.println(reqBool);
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
        // Shows presenter errors as a toast on the UI thread.
        runOnUiThread(() -> {
            showToast(errorMsg);
        });
    }
}
