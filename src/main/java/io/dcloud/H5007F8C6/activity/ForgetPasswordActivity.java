/*
 * Resets a forgotten password in two server steps: the entered SMS code is checked first, and only
 * after that succeeds is the password update sent. getCode requests a code and locks its button
 * for 60 seconds behind a countdown. onCommit validates the form and starts the check;
 * Confirm_sms_codeSuccess then calls update_pwd, and update_pwdSuccess closes the screen. The
 * three presenters are attached in initData and report back through the callbacks below, each
 * switching to the UI thread before touching views.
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

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.confirm_sms_code.Confirm_sms_codePresenter;
import io.dcloud.H5007F8C6.mvp.confirm_sms_code.Confirm_sms_codeView;
import io.dcloud.H5007F8C6.mvp.forgetSmsCode.ForgetSmsCodePresenter;
import io.dcloud.H5007F8C6.mvp.forgetSmsCode.ForgetSmsCodeView;
import io.dcloud.H5007F8C6.mvp.update_pwd.Update_pwdPresenter;
import io.dcloud.H5007F8C6.mvp.update_pwd.Update_pwdView;

/**
 * 找回密码：获取短信验证码，先校验验证码，成功后再设置新密码（与修改密码同一流程，没有原密码）。
 */
public class ForgetPasswordActivity extends BaseActivity implements Update_pwdView, ForgetSmsCodeView, Confirm_sms_codeView {
    //toolbar
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.activity_forget_password_et_phone)
    EditText etPhone;   //手机号
    @BindView(R.id.activity_forget_password_et_code)
    EditText etCode;    //验证码
    @BindView(R.id.activity_forget_password_tv_getCode)
    TextView tvCode;    //获取验证码
    @BindView(R.id.activity_forget_password_et_new_pass)
    EditText etNewPass; //新密码
    @BindView(R.id.activity_forget_password_et_new_pass2)
    EditText etNewPass2; //确认新密码

    /**
     * 校验和修改密码都用点击提交时的手机号。
     */
    String phoneStr;

    Update_pwdPresenter update_pwdPresenter;
    ForgetSmsCodePresenter forgetSmsCodePresenter;
    Confirm_sms_codePresenter confirm_sms_codePresenter;
    /**
     * Holds the latest countdown so onDestroy can cancel it. A later getCode call, possible once
     * the countdown ends, replaces it.
     */
    CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "找回密码");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        tvCode.setText("获取验证码");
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

    public void getCode(View v) {
        // Only emptiness of the phone field is checked. The button is disabled and grayed as soon
        // as the request is sent, before any reply, so an error reply still leaves it locked until
        // the countdown ends.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            centerToast("请输入手机号");
            return;
        }
        forgetSmsCodePresenter.forgetSmsCode(etPhone.getText().toString());
        tvCode.setClickable(false);
        ((TextView) v).setTextColor(Color.parseColor("#AEAEAE"));

        // 60000 ms in total, ticking every 1000 ms. Integer division shows whole seconds; for
        // example, 45500 ms left displays 重新获取(45s).
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {// 计时过程
                tvCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {// 计时完毕时触发
                // Clickability comes back only here, when the countdown ends.
                tvCode.setClickable(true);
                tvCode.setText("重新获取");
                ((TextView) v).setTextColor(Color.parseColor("#ff2d71b3"));
            }
        }.start();
    }

    public void onCommit(View v) {
        // The checks run in the order phone, new password, confirmation, match, code, and the
        // first one that fails shows its message and stops the submit.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            centerToast("请输入手机号");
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
        if (!etNewPass.getText().toString().equals(etNewPass2.getText().toString())) {
            centerToast("新密码不一致");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            centerToast("请输入验证码");
            return;
        }

        // The phone is captured now so the later update uses the number that was verified. The new
        // password and code are read from the fields again when the check succeeds.
        phoneStr = etPhone.getText().toString();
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
        // Reached only after the code check succeeds. It sends the captured phoneStr with the
        // field values as they stand at this moment.
        runOnUiThread(() -> {
            // 找回密码没有原密码，原密码一项传空
            update_pwdPresenter.update_pwd(phoneStr, "", etNewPass.getText().toString(), etCode.getText().toString());
        });
    }

    @Override
    public void failure(String msg) {
        // Any failure of the code check shows the same fixed message rather than the server's
        // text.
        runOnUiThread(() -> showToast("请输入正确的验证码"));
    }

    @Override
    public void update_pwdSuccess(String msg) {
        // The screen closes only after the password update succeeds.
        runOnUiThread(() -> {
            centerToast(msg);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops its ticks from updating tvCode after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
