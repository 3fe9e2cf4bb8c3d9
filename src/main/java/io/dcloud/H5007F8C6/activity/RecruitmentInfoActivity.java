/*
 * Shows one job-seeking entry fetched by the id passed in the launching intent. initData attaches
 * this activity to a QueryJobInformationByIdPresenter and requests the entry. The presenter
 * answers through queryJobInformationByIdSuccess, which fills the text views and loads the issuer
 * image with Glide. onCall later reads the phone number back from tvTel and dials it after the
 * user confirms. The view fields and the tap on tvTel are wired by
 * RecruitmentInfoActivity_ViewBinding, and the loading and error callbacks do nothing.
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
import io.dcloud.H5007F8C6.mvp.queryJobInformationById.QueryJobInformationByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryJobInformationById.QueryJobInformationByIdView;
import io.dcloud.H5007F8C6.system.AppConfig;

public class RecruitmentInfoActivity extends BaseActivity implements QueryJobInformationByIdView{
    /**
     * Created and attached in initData, so it is null before that method runs.
     */
    QueryJobInformationByIdPresenter queryJobInformationByIdPresenter;
    Toolbar toolbar;
    TextView tvTitle;
    TextView tvStation;
    ImageView ivHead;
    TextView tvName;
    TextView tvStation2;
    TextView tvMoney;
    TextView tvTel;
    TextView tvAddress;
    TextView tvIntro;
    TextView tvResumeText;
    TextView tvResume;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruitment_info;
    }

    /**
     * The number comes from the text on screen, not from the fetched data, so a tap before the
     * entry has loaded finds empty text and returns without a dialog.
     */
    public void onCall(View view){
        String tel = tvTel.getText().toString();
        if (TextUtils.isEmpty(tel))
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("提示");
        builder.setMessage("是否打电话给该联系人");
        builder.setNegativeButton("取消", null);
        // The confirm button builds a "tel:" URI from the captured text, e.g. "12345" becomes
        // "tel:12345", and starts an ACTION_CALL intent; the cancel button has no listener and
        // only closes the dialog.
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
        setToolbar(toolbar,tvTitle,"求职详情");
        // White status bar with dark icons; fitsSystemWindows keeps the layout below the status
        // bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The launching intent must carry a String extra "id"; it is handed unchanged to the
        // presenter.
        Bundle bundle = getIntent().getExtras();
        String id = bundle.getString("id");
        queryJobInformationByIdPresenter = new QueryJobInformationByIdPresenter();
        // The view is attached before the query so the presenter has a target for the result
        // callback.
        queryJobInformationByIdPresenter.attachView(this);
        queryJobInformationByIdPresenter.queryJobInformationById(id);
    }

    @Override
    public void queryJobInformationByIdSuccess(ExtendMap<String, Object> data) {
        // All view updates are posted to the UI thread, whatever thread the presenter calls back
        // on.
        runOnUiThread(()->{
            tvStation.setText(data.getString("station"));
            // Radius of 10 pixels; it is applied as a bitmap transform before the shared
            // placeholder options.
            RoundedCorners roundedCorners = new RoundedCorners(10);
            // The same default drawable covers loading, a null model and a failed load, and
            // dontAnimate shows the result without a cross-fade.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.def_qiye)
                    .fallback(R.drawable.def_qiye)
                    .error(R.drawable.def_qiye)
                    .dontAnimate();
            Glide.with(this)
                    .load(AppConfig.BASE_IMAGE_URL + data.getString("remake"))
                    .apply(RequestOptions.bitmapTransform(roundedCorners))
                    .apply(options)
                    .into(ivHead);
            tvName.setText(data.getString("issuer"));
            tvStation2.setText(data.getString("station"));
            tvMoney.setText(data.getString("remuneration"));
            tvTel.setText(data.getString("contactNumber"));
            tvAddress.setText(data.getString("address"));
            // Four tabs act as a first-line indent; an empty or missing intro becomes "", so the
            // view shows just the indent.
            tvIntro.setText("\t\t\t\t"+(TextUtils.isEmpty(data.getString("intro"))?"":data.getString("intro")));
            tvResume.setText("\t\t\t\t"+(TextUtils.isEmpty(data.getString("introduction"))?"":data.getString("introduction")));
            // Without an introduction the resume label is hidden, while tvResume keeps only its
            // tab indent.
            if (TextUtils.isEmpty(data.getString("introduction"))){
                tvResumeText.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Left empty, so no progress indicator or error message appears for this screen.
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
