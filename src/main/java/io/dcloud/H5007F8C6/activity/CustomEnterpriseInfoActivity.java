/*
 * Shows one enterprise's custom-product page and lets the user send a request to it. initView
 * reads entId and entName from the launching Intent and closes the screen when entId is empty.
 * initData then attaches two presenters: the info presenter is asked for the enterprise's data
 * right away, and the apply presenter is kept for later submissions. entCustomInfoSuccess splits
 * the returned image strings into the banner and the detail list, and commitDesc checks the three
 * inputs and sends them. Each presenter callback that touches widgets moves back to the UI thread
 * with runOnUiThread first.
 */
package io.dcloud.H5007F8C6.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.CustomEnterpriseInfoAdapter;
import io.dcloud.H5007F8C6.mvp.addCustomApply.AddCustomApplyPresenter;
import io.dcloud.H5007F8C6.mvp.addCustomApply.AddCustomApplyView;
import io.dcloud.H5007F8C6.mvp.entCustomInfo.EntCustomInfoPresenter;
import io.dcloud.H5007F8C6.mvp.entCustomInfo.EntCustomInfoView;
import io.dcloud.H5007F8C6.tools.ImagePreviewTools;
import io.dcloud.H5007F8C6.tools.MyImageLoader4;
import io.dcloud.H5007F8C6.view.NoScrollListview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 企业定制产品详情
 */

public class CustomEnterpriseInfoActivity extends BaseActivity implements EntCustomInfoView, AddCustomApplyView {

    Toolbar toolbar;
    TextView tvTitle;

    Banner mBanner;

    /**
     * Banner image loader, created with the activity and handed to mBanner in initBanner.
     */
    MyImageLoader4 imageLoader = new MyImageLoader4();

    NoScrollListview noScrollListview;

    /**
     * Enterprise id from the Intent extras. It goes with the info request and with every apply
     * request, so an empty id ends the activity in initView.
     */
    private String entId;
    private String entName;

    EditText etName;

    EditText etPhone;

    EditText etDesc;

    TextView tvCall;

    /**
     * Kept as a field because commitDesc reuses it on each submission; it is attached in initData.
     */
    AddCustomApplyPresenter addCustomApplyPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_enterprise_info;
    }

    @Override
    public void initView() {
        // The caller must put entId and entName into the extras bundle.
        Bundle bundle = getIntent().getExtras();
        entId = bundle.getString("entId");
        entName = bundle.getString("entName");
        // For an empty or missing entId, a toast is shown and the screen finishes. The return
        // skips the toolbar setup, and initData also skips the request when entId is empty.
        if (TextUtils.isEmpty(entId)) {
            showToast("企业ID为空");
            finish();
            return;
        }

        // The title text is shrunk to 14 before setToolbar writes the enterprise name into it.
        tvTitle.setTextSize(14);
        setToolbar(toolbar, tvTitle, entName);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Dial flow for the contact number shown in tvCall. It does nothing when that text is empty;
     * otherwise it asks for confirmation and opens the dialer with a tel: URI, so the user still
     * places the call.
     */
    public void onCall(View view) {
        final String phoneNumber = tvCall.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否打电话给该联系人");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("拨号", (dialog, which) -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.DIAL");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data = Uri.parse("tel:" + phoneNumber);
            intent.setData(data);
            startActivity(intent);
        });
        builder.show();
    }

    /**
     * Reads name, phone and demand text and stops at the first empty one with its own toast. It
     * then sends entId with the three values under linkName, linkNumber and demandInfo. The inputs
     * are cleared only in addCustomApplySuccess, so a failed request leaves the text in place for
     * another try.
     */
    public void commitDesc(View view) {
        String strName = etName.getText().toString();
        String strPhone = etPhone.getText().toString();
        String strDesc = etDesc.getText().toString();

        if (TextUtils.isEmpty(strName)) {
            showToast("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(strPhone)) {
            showToast("请输入你的手机号");
            return;
        }

        if (TextUtils.isEmpty(strDesc)) {
            showToast("请输入你的需求");
            return;
        }

        // The button is disabled for 1500 ms only after all checks pass; a click stopped by a
        // check leaves it enabled.
        view.setClickable(false);
        //避免对申请请求中 重复点击
        new Handler().postDelayed(() -> view.setClickable(true), 1500);

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("entId", entId);
        hashMap.put("linkName", strName);
        hashMap.put("linkNumber", strPhone);
        hashMap.put("demandInfo", strDesc);
        addCustomApplyPresenter.addCustomApply(hashMap);
    }

    /**
     * Same confirm-then-dial flow as onCall, but a fixed number is used in both the message and
     * the tel: URI instead of the text of tvCall.
     */
    public void getCustom(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否打电话给：0000-00000000");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("拨号", (dialog, which) -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.DIAL");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data = Uri.parse("tel:" + "00000000000");
            intent.setData(data);
            startActivity(intent);
        });
        builder.show();
    }


    /**
     * Sets up the banner with the given image paths and starts it. Clicking a slide opens
     * ImagePreviewTools at that index over the same list.
     */
    private void initBanner(List<String> list) {
        //指示器样式
        mBanner.setBannerStyle(1);

        //设置图片加载器
        mBanner.setImageLoader(imageLoader);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        mBanner.setDelayTime(3500);
        //设置是否自动轮播（不设置则没有轮播）
        mBanner.isAutoPlay(true);

        //指示器位置
        mBanner.setIndicatorGravity(6);
        // The click listener below previews from this same list, so a slide index maps directly to
        // a path.
        mBanner.setImages(list);
        //设置点击监听
        mBanner.setOnBannerListener(position -> ImagePreviewTools.showPreview(this, position, list));
        //自定义ViewPager滑动监听器
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Held only locally: the info request is made once here, and its result comes back through
        // entCustomInfoSuccess.
        EntCustomInfoPresenter entCustomInfoPresenter = new EntCustomInfoPresenter();
        entCustomInfoPresenter.attachView(this);
        // Matches the check in initView, which finishes the activity when entId is empty, so no
        // request goes out for a missing id.
        if (!TextUtils.isEmpty(entId)) {
            entCustomInfoPresenter.entCustomInfo(entId);
        }

        addCustomApplyPresenter = new AddCustomApplyPresenter();
        addCustomApplyPresenter.attachView(this);

    }

    /**
     * bannerImgs and detailImgs hold image paths joined with "-". For example, "a.jpg-b.jpg-"
     * splits to ["a.jpg", "b.jpg"] because split drops trailing empty strings, and the loop also
     * skips the empty entry that "a.jpg--b.jpg" would produce.
     */
    @Override
    public void entCustomInfoSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            String bannerImgs = result.getString("bannerImgs");
            List<String> imagePathList = new ArrayList<>();
            String[] imgPathArray = bannerImgs.split("-");
            for (String imgPath : imgPathArray) {
                if (TextUtils.isEmpty(imgPath)) {
                    continue;
                }
                imagePathList.add(imgPath);
            }
            initBanner(imagePathList);

            String detailImgs = result.getString("detailImgs");
            // Detail paths are not filtered for empty entries, so the adapter and the preview get
            // the split array as is, and an item position indexes into that same array.
            String[] imgPathArray2 = detailImgs.split("-");
            noScrollListview.setAdapter(new CustomEnterpriseInfoAdapter(this, imgPathArray2));
            noScrollListview.setOnItemClickListener((parent, view, position, id) ->
                    ImagePreviewTools.showPreview(this, position, Arrays.asList(imgPathArray2)));
        });
    }

    /**
     * Clears the three inputs only after a successful submission, ready for a new request; msg is
     * not shown.
     */
    @Override
    public void addCustomApplySuccess(String msg) {
        runOnUiThread(() -> {
            showToast("提交成功");
            etName.setText("");
            etPhone.setText("");
            etDesc.setText("");
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Errors from either presenter appear as a toast.
     */
    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> showToast(errorMsg));
    }
}
