/*
 * Collects enterprise registration details, requests an SMS verification code and submits the
 * form. enterType from the intent chooses the toolbar title and is sent as accountType. getCode
 * starts the code request together with a 60-second countdown that locks the code button. If the
 * request succeeds the countdown keeps running, but a failure reported to showError during a code
 * request cancels it and unlocks the button at once. Both presenters report errors to the same
 * showError, and isSendingCode tells them apart.
 */
package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.get_sms_code.Get_sms_codePresenter;
import io.dcloud.H5007F8C6.mvp.get_sms_code.Get_sms_codeView;
import io.dcloud.H5007F8C6.mvp.register.RegisterPresenter;
import io.dcloud.H5007F8C6.mvp.register.RegisterView;

import java.util.HashMap;

public class EnterpriseRegisterActivity extends BaseActivity implements RegisterView, Get_sms_codeView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_enterprise_register_et_entName)
    EditText etEntName;
    @BindView(R.id.activity_enterprise_register_et_entCode)
    EditText etEntCode;
    @BindView(R.id.activity_enterprise_register_et_name)
    EditText etName;
    @BindView(R.id.activity_enterprise_register_et_pass)
    EditText etPass;
    @BindView(R.id.activity_enterprise_register_et_pass2)
    EditText etPass2;
    @BindView(R.id.activity_enterprise_register_et_phone)
    EditText etPhone;
    @BindView(R.id.activity_enterprise_register_et_code)
    EditText etCode;
    @BindView(R.id.activity_enterprise_register_tv_getCode)
    TextView tvCode;

    /**
     * Read from the "enterType" int extra. The value 1 selects one title and any other value
     * selects the other; the raw number is also sent as accountType.
     */
    int enterType;

    Get_sms_codePresenter get_sms_codePresenter;
    RegisterPresenter registerPresenter;
    CountDownTimer countDownTimer;
    /**
     * True from a code request until its answer. RegisterPresenter reports to showError too, so
     * only a code request's failure unlocks the code button there.
     */
    boolean isSendingCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_register;
    }

    @Override
    public void initView() {
        enterType = getIntent().getExtras().getInt("enterType");
        if (enterType == 1){
            setToolbar(toolbar, tvTitle, "企业注册");
        }else{
            setToolbar(toolbar, tvTitle, "服务业企业注册");
        }
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // Back navigation on the toolbar opens RegisterSelectActivity and closes this screen,
        // instead of simply returning to the previous one.
        toolbar.setNavigationOnClickListener(view -> {
            forward(RegisterSelectActivity.class);
            finish();
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        get_sms_codePresenter = new Get_sms_codePresenter();
        get_sms_codePresenter.attachView(this);

        registerPresenter = new RegisterPresenter();
        registerPresenter.attachView(this);
    }

    @OnClick(R.id.activity_enterprise_register_tv_getCode)
    public void getCode(View view){
        // Only an empty phone field is rejected; the text is otherwise sent exactly as typed.
        if (TextUtils.isEmpty(etPhone.getText().toString())){
            centerToast("请输入手机号");
            return;
        }
        // Set before the request, so a failure reported through showError is recognised as a
        // code-request failure.
        isSendingCode = true;
        get_sms_codePresenter.get_sms_code(etPhone.getText().toString());
        // Stays disabled until onFinish re-enables it, so a code cannot be requested again within
        // 60 s, unless showError does when the code request fails.
        tvCode.setClickable(false);
        //倒计时
        countDownTimer = new CountDownTimer(60000,1000) {
            //第一个参数如果为60000，则代表总时间为60秒。
            //第二个参数表示间隔时间，这个参数直接关系到onTick()的回调频率，这里表示每1000毫秒（1秒）回调一次onTick
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so for example 59400 ms left shows as 59s.
                tvCode.setText("重新获取("+millisUntilFinished/1000+"s)");
            }
            //倒计时结束
            @Override
            public void onFinish() {
                tvCode.setClickable(true);
                tvCode.setText("重新获取");
            }
        }.start();
    }

    @OnClick(R.id.activity_enterprise_register_tv_register)
    public void onRegister(View view){
        // etPass2 is left out of this check because the equality check below already rejects an
        // empty confirmation whenever etPass is non-empty.
        if (TextUtils.isEmpty(etEntName.getText().toString()) ||
                TextUtils.isEmpty(etEntCode.getText().toString()) ||
                TextUtils.isEmpty(etName.getText().toString()) ||
                TextUtils.isEmpty(etPass.getText().toString()) ||
                TextUtils.isEmpty(etPhone.getText().toString()) ||
                TextUtils.isEmpty(etCode.getText().toString())){
            centerToast("有必填项未填写");
            return;
        }
        if (!etPass.getText().toString().equals(etPass2.getText().toString())){
            centerToast("两次输入密码不一致");
            return;
        }
        // The keys are the request field names; accountType carries enterType as a string, so for
        // example 1 is sent as "1".
        HashMap map = new HashMap<>();
        map.put("entName",etEntName.getText().toString());
        map.put("entCode",etEntCode.getText().toString());
        map.put("realName",etName.getText().toString());
        map.put("password",etPass.getText().toString());
        map.put("mobile",etPhone.getText().toString());
        map.put("vcode",etCode.getText().toString());
        map.put("accountType",enterType+"");
        registerPresenter.register(map);
    }

    @OnClick(R.id.activity_enterprise_register_tv_back_login)
    public void onBackLogin(View view){
        finish();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> {
            if (isSendingCode) {
                isSendingCode = false;
                // Cancelling stops further onTick and onFinish calls, so the countdown cannot
                // overwrite the label set on the next lines.
                countDownTimer.cancel();
                tvCode.setClickable(true);
                tvCode.setText("重新获取");
                centerToast(errorMsg);
            }
        });
    }

    @Override
    public void get_sms_codeSuccess(final String msg) {
        runOnUiThread(() -> {
            // Clearing the flag means a later register error will not touch the code button; the
            // countdown keeps running and re-enables the button in onFinish.
            isSendingCode = false;
            centerToast(msg);
        });
    }

    @Override
    public void registerSuccess(String msg) {
        runOnUiThread(() -> {
            // Shows a fixed message and ignores msg, then closes the screen.
            centerToast("注册成功");
            finish();
        });
    }

    @Override
    public void registerFail(final String msg) {
        runOnUiThread(() -> centerToast(msg));
    }

    @Override
    protected void onDestroy() {
        // The timer is null only if getCode never ran. Cancelling stops callbacks that would
        // otherwise update tvCode after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
