/*
 * Changes a password in two server steps, each gated by an SMS code. getCode asks for a code and
 * locks the code button for 60 seconds. onCommit checks the form locally and then asks for the
 * code to be confirmed. Only the confirm callback starts the actual password update, and its
 * success closes the screen. The three presenters are created in initData and deliver results
 * through the view callbacks below, each of which moves its work onto the UI thread.
 */
package io.dcloud.H5007F8C6.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.confirm_sms_code.Confirm_sms_codePresenter;
import io.dcloud.H5007F8C6.mvp.confirm_sms_code.Confirm_sms_codeView;
import io.dcloud.H5007F8C6.mvp.forgetSmsCode.ForgetSmsCodePresenter;
import io.dcloud.H5007F8C6.mvp.forgetSmsCode.ForgetSmsCodeView;
import io.dcloud.H5007F8C6.mvp.update_pwd.Update_pwdPresenter;
import io.dcloud.H5007F8C6.mvp.update_pwd.Update_pwdView;

public class AlterPasswordActivity extends BaseActivity implements Update_pwdView, ForgetSmsCodeView, Confirm_sms_codeView {
    //toolbar
    Toolbar toolbar;
    TextView tvTitle;

    EditText etPass;    //原密码
    EditText etNewPass; //新密码
    EditText etNewPass2; //确认新密码
    EditText etPhone;   //手机号
    EditText etCode;    //验证码
    TextView tvCode;    //获取验证码

    /**
     * Phone number passed in by the caller; confirmation and update always use this value.
     */
    String phoneStr;

    /**
     * Null until the first code request; kept so onDestroy can cancel it.
     */
    CountDownTimer countDownTimer;



    Update_pwdPresenter update_pwdPresenter;
    ForgetSmsCodePresenter forgetSmsCodePresenter;
    Confirm_sms_codePresenter confirm_sms_codePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_password;
    }

    @Override
    public void initView() {
        // getExtras() is used directly, so the activity expects to be started with an extras
        // bundle.
        phoneStr = getIntent().getExtras().getString("phone");
        setToolbar(toolbar, tvTitle, "修改密码");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();


        etPhone.setText(phoneStr);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        forgetSmsCodePresenter = new ForgetSmsCodePresenter();
        forgetSmsCodePresenter.attachView(this);

        confirm_sms_codePresenter = new Confirm_sms_codePresenter();
        confirm_sms_codePresenter.attachView(this);


        update_pwdPresenter = new Update_pwdPresenter();
        update_pwdPresenter.attachView(this);
    }

    public void getCode(View v){
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            centerToast("请输入手机号");
            return;
        }
        // The request uses the number currently typed in etPhone, which the user can edit after it
        // is prefilled.
        forgetSmsCodePresenter.forgetSmsCode(etPhone.getText().toString());
        // Blocks further requests until onFinish re-enables the button.
        tvCode.setClickable(false);
        ((TextView) v).setTextColor(Color.parseColor("#AEAEAE"));

        // Counts down 60 s in 1 s ticks; for example millisUntilFinished 45300 divided by 1000
        // gives 45, shown as "重新获取(45s)".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {// 计时过程
                tvCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {// 计时完毕时触发
                tvCode.setClickable(true);
                tvCode.setText("重新获取");
                ((TextView) v).setTextColor(Color.parseColor("#ff2d71b3"));

            }
        }.start();
    }

    public void onCommit(View v){
        if (TextUtils.isEmpty(etPass.getText().toString())) {
            centerToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(etNewPass.getText().toString())) {
            centerToast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(etNewPass2.getText().toString())) {
            centerToast("请再次输入新密码");
            return;
        }
        // Compared only after both fields are known to be non-empty.
        if(!etNewPass.getText().toString().equals(etNewPass2.getText().toString())){
            centerToast("新密码不一致");
            return;
        }

        if (TextUtils.isEmpty(etCode.getText().toString())) {
            centerToast("请输入验证码");
            return;
        }


        //先校验短信验证码，成功后再修改密码
        confirm_sms_codePresenter.confirm_sms_code(phoneStr, etCode.getText().toString());
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> showToast(errorMsg));
    }

    @Override
    public void forgetSmsCodeSuccess(String msg) {
        runOnUiThread(() -> showToast(msg));
    }

    @Override
    public void Confirm_sms_codeSuccess(String msg) {
        runOnUiThread(() -> {
            // Field values are read when the callback runs, not when commit was pressed.
            update_pwdPresenter.update_pwd(phoneStr, etPass.getText().toString(), etNewPass.getText().toString(), etCode.getText().toString());
        });
    }

    @Override
    public void failure(String msg) {
        // The server message is ignored and a fixed prompt is shown instead.
        runOnUiThread(() -> showToast("请输入正确的验证码"));
    }

    @Override
    public void update_pwdSuccess(String msg) {
        runOnUiThread(() -> {
            centerToast(msg);
            // The screen closes only after the update succeeds; errors leave the form filled in.
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
