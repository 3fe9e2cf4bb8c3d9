/*
 * Shows one recruitment entry fetched by the id passed in the launching intent. initData attaches
 * this activity to a QueryRecruitmentInformationByIdPresenter and requests the entry. The
 * presenter answers through queryRecruitmentInformationByIdSuccess, which fills the text views and
 * loads the entry image into ivResume. onCall later reads the phone number back from tvTel and
 * dials it after the user confirms. RecruitmentInfoActivity2_ViewBinding assigns the view fields
 * and routes taps on tvTel to onCall.
 */
package io.dcloud.H5007F8C6.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.queryRecruitmentInformationById.QueryRecruitmentInformationByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryRecruitmentInformationById.QueryRecruitmentInformationByIdView;
import io.dcloud.H5007F8C6.system.AppConfig;

public class RecruitmentInfoActivity2 extends BaseActivity implements QueryRecruitmentInformationByIdView{
    /**
     * Created and attached in initData; nothing else sets it.
     */
    QueryRecruitmentInformationByIdPresenter queryRecruitmentInformationByIdPresenter;
    Toolbar toolbar;
    TextView tvTitle;
    TextView tvStation;
    TextView tvName;
    TextView tvStation2;
    TextView tvMoney;
    TextView tvTel;
    TextView tvAddress;
    TextView tvIntro;
    ImageView ivResume;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruitment_info2;
    }

    /**
     * Reads the number from tvTel's current text, so before the success callback has run the text
     * is empty and the method returns without showing the dialog.
     */
    public void onCall(View view){
        String tel = tvTel.getText().toString();
        if (TextUtils.isEmpty(tel))
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("提示");
        builder.setMessage("是否打电话给该联系人");
        builder.setNegativeButton("取消", null);
        // On confirm the text is wrapped as a "tel:" URI, e.g. "12345" becomes "tel:12345", and
        // sent with ACTION_CALL; cancelling only closes the dialog.
        builder.setPositiveButton("拨号", (dialog, which) -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data = Uri.parse("tel:" + tel);
            intent.setData(data);
            startActivity(intent);
        });
        builder.show();
    }

    @Override
    public void initView() {
        setToolbar(toolbar,tvTitle,"招聘详情");
        // White status bar with dark icons, and fitsSystemWindows keeps the content below it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Expects a String extra "id" in the launching intent, which is passed as is to the
        // presenter.
        Bundle bundle = getIntent().getExtras();
        String id = bundle.getString("id");
        queryRecruitmentInformationByIdPresenter = new QueryRecruitmentInformationByIdPresenter();
        // Attaching first gives the presenter a view to report the result to.
        queryRecruitmentInformationByIdPresenter.attachView(this);
        queryRecruitmentInformationByIdPresenter.queryRecruitmentInformationById(id);
    }

    @Override
    public void queryRecruitmentInformationByIdSuccess(ExtendMap<String, Object> data) {
        // View changes are posted to the UI thread regardless of which thread the presenter calls
        // from.
        runOnUiThread(()->{
            tvStation.setText(data.getString("station"));
            tvName.setText(data.getString("issuer"));
            tvStation2.setText(data.getString("station"));
            tvMoney.setText(data.getString("remuneration"));
            tvTel.setText(data.getString("contactNumber"));
            tvAddress.setText(data.getString("address"));
            // Unlike the job-seeking screen, intro is appended after the tab indent with no empty
            // check.
            tvIntro.setText("\t\t\t\t"+data.getString("intro"));
            // A 15-pixel corner radius, applied before the shared placeholder, fallback and error
            // drawable.
            RoundedCorners roundedCorners = new RoundedCorners(15);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.def_qiye)
                    .fallback(R.drawable.def_qiye)
                    .error(R.drawable.def_qiye)
                    .dontAnimate();
            Glide.with(this)
                    .load(AppConfig.BASE_IMAGE_URL + data.getString("remake"))
                    .apply(RequestOptions.bitmapTransform(roundedCorners))
                    .apply(options)
                    .into(ivResume);
        });
    }

    /**
     * Empty, so this screen shows no loading state and no error text.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }
}
