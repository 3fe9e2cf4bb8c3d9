package io.dcloud.H5007F8C6.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ImageLoaderUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import butterknife.BindView;
import butterknife.BindViews;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.bean.HeadUploadVo;
import io.dcloud.H5007F8C6.mvp.addRecruitmentInformation.AddRecruitmentInformationPresenter;
import io.dcloud.H5007F8C6.mvp.addRecruitmentInformation.AddRecruitmentInformationView;
import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.tools.ImageSelectTools;
import io.dcloud.H5007F8C6.tools.xUtilsTools;
import io.dcloud.H5007F8C6.view.dialog.MoneySelDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 添加招聘信息. The recruitment counterpart of AddRecruitmentActivity: no sex or resume field, and
 * the form goes to addRecruitmentInformation.
 */
public class AddRecruitmentActivity2 extends BaseActivity implements AddRecruitmentInformationView {

    AddRecruitmentInformationPresenter addRecruitmentInformationPresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_add_recruitment2_et_name)
    EditText etName;
    @BindView(R.id.activity_add_recruitment2_et_station)
    EditText etStation;
    @BindView(R.id.activity_add_recruitment2_et_money)
    EditText etMoney;
    @BindView(R.id.activity_add_recruitment2_et_tel)
    EditText etTel;
    @BindView(R.id.activity_add_recruitment2_et_address)
    EditText etAddress;
    @BindView(R.id.activity_add_recruitment2_et_intro)
    EditText etIntro;
    @BindView(R.id.activity_add_recruitment2_iv_head)
    ImageView ivHead;
    /**
     * Server path of the uploaded image. It stays empty until an upload reports status 1, and
     * onCommit refuses to send while it is empty.
     */
    private String IMG_PATH = "";
    /**
     * All six are required: 0 name, 1 station, 2 money, 3 tel, 4 address, 5 intro.
     */
    @BindViews({R.id.activity_add_recruitment2_et_name, R.id.activity_add_recruitment2_et_station,
            R.id.activity_add_recruitment2_et_money, R.id.activity_add_recruitment2_et_tel,
            R.id.activity_add_recruitment2_et_address, R.id.activity_add_recruitment2_et_intro})
    EditText[] etInputs;

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "招聘登记");
        ImmersionBar.with(this) .fitsSystemWindows(true) .statusBarColor(R.color.white)  .statusBarDarkFont(true).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter must be attached here before onCommit uses it.
        addRecruitmentInformationPresenter = new AddRecruitmentInformationPresenter();
        addRecruitmentInformationPresenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_recruitment2;
    }

    public void onUploadImage(View view) {
        //上传图片: album or camera, cropped 1:1, answered in onActivityResult with 188
        new ImageSelectTools(this, null).showPopueWindow(true, 188);
    }

    /**
     * Returns true when the form is not ready, after toasting the first problem. Callers stop on
     * true.
     */
    private boolean justInput() {
        for (int i = 0; i < etInputs.length; i++) {
            String tempStr = etInputs[i].getText().toString();
            // Only the first blank field is reported.
            if (TextUtils.isEmpty(tempStr)) {
                centerToast("有必填项未填写");
                return true;
            }
        }

        if (TextUtils.isEmpty(IMG_PATH)) {
            centerToast("请先上传图片");
            return true;
        }
        return false;
    }

    /**
     * Bound to the commit button by the view binding. The keys are the ones the recruitment detail
     * and list read back: issuer, station, remuneration, contactNumber, address, intro, remake.
     */
    public void onCommit(View view) {
        if (justInput()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("issuer", etName.getText().toString());
        map.put("station", etStation.getText().toString());
        map.put("remuneration", etMoney.getText().toString());
        map.put("contactNumber", etTel.getText().toString());
        map.put("address", etAddress.getText().toString());
        map.put("intro", etIntro.getText().toString());
        map.put("remake", IMG_PATH);

        addRecruitmentInformationPresenter.addRecruitmentInformation(map);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> centerToast(errorMsg));
    }

    @Override
    public void addRecruitmentInformationSuccess(String msg) {
        // The toast and finish are posted to the UI thread, whatever thread the presenter reports
        // on.
        runOnUiThread(() -> {
            centerToast("发布成功");
            finish();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code passed to ImageSelectTools in onUploadImage.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images.size() <= 0) {
                return;
            }
            // The picker crops, so the cut path is the file to upload. If no such file exists,
            // nothing is uploaded.
            final String imgPath = images.get(0).getCutPath();
            File imgFile = new File(imgPath);
            if (!imgFile.exists()) {
                return;
            }
            xUtilsTools.getInstance().uploadHeadImg(imgPath, new xUtilsTools.FileUploadCallback() {
                @Override
                public void uploadSucceed(String result) {
                    Gson gson = new Gson();
                    HeadUploadVo vo = gson.fromJson(result, new TypeToken<HeadUploadVo>() {
                    }.getType());
                    // Only status 1 counts as success. Any other status keeps the previous
                    // IMG_PATH and shows a toast.
                    if (vo.status == 1) {
                        // The relative path is stored as returned; only the display URL gets the
                        // host prefix.
                        IMG_PATH = vo.result;
                        runOnUiThread(() -> imageLoader.getInstance().displayImage(AppConfig.BASE_IMAGE_URL + IMG_PATH, ivHead, ImageLoaderUtil.image_cycle_none));
                    } else {
                        runOnUiThread(() -> centerToast("图片上传失败"));
                    }
                }

                @Override
                public void uploadFailure(String result) {
                    runOnUiThread(() -> centerToast("图片上传失败"));
                }
            });
        }
    }

    /**
     * The chosen label itself is sent as "remuneration" (same labels as AddRecruitmentActivity).
     */
    private String[] moneyTexts = {"面议","计件工资", "2K-4K/月","4K-6K/月", "6K-8K/月", "8K-10K/月", "10K-12K/月",
            "12K-14K/月", "14K-16K/月", "16K-18K/月", "18K-20K/月","20K-30K/月", "30K-50K/月", "50K-80K/月", "80K-100K/月", "100K以上/月"};

    /**
     * Bound to a click on the salary field. The field is filled only by this dialog's callback.
     */
    public void onSelMoney(View view) {
        MoneySelDialog moneySelDialog = new MoneySelDialog(this, "请选择薪资", moneyTexts);
        moneySelDialog.setSelTextCallback((text) -> {
            etMoney.setText(text);
        });
        moneySelDialog.show();
    }
}
