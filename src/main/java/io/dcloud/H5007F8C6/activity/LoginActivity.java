/*
 * Handles sign-in with either an account and password or a phone number and SMS code, and the
 * loginWay field decides which path onLogin takes. initData attaches three presenters, and this
 * activity acts as the view for all of them. Their success callbacks all lead to loginResult,
 * which stores the user record and token and then closes the screen. Failure callbacks show a
 * toast on the main thread. getCode starts a 60-second resend countdown, which onDestroy cancels;
 * the view fields are filled in by LoginActivity_ViewBinding before any handler runs.
 */
package io.dcloud.H5007F8C6.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.login.LoginPresenter;
import io.dcloud.H5007F8C6.mvp.login.LoginView;
import io.dcloud.H5007F8C6.mvp.login_sms_code.Login_sms_codePresenter;
import io.dcloud.H5007F8C6.mvp.login_sms_code.Login_sms_codeView;
import io.dcloud.H5007F8C6.mvp.phoneLogin.PhoneLoginPresenter;
import io.dcloud.H5007F8C6.mvp.phoneLogin.PhoneLoginView;
import io.dcloud.H5007F8C6.system.DbUserData;
import io.dcloud.H5007F8C6.tools.SaveImgTools;

public class LoginActivity extends BaseActivity implements LoginView, Login_sms_codeView, PhoneLoginView {

    LoginPresenter loginPresenter;
    Login_sms_codePresenter login_sms_codePresenter;
    Toolbar toolbar;
    TextView tvTitle;
    EditText etAccount;
    EditText etPassword;
    EditText etPhone;
    EditText etCode;
    ImageView ivRecode;
    LinearLayout llSwitchCode;
    LinearLayout llSwitchPwd;
    PhoneLoginPresenter phoneLoginPresenter;
    Context mContext;
    /**
     * 0 selects the account/password form and 1 selects the phone/code form; loginSwitch changes
     * it and onLogin branches on it.
     */
    private int loginWay=0;
    /**
     * Holds the most recent resend countdown so onDestroy can cancel it; each getCode call
     * replaces it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        setToolbar(toolbar,tvTitle,"登录");
        mContext=this;
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)     //状态栏颜色
                .statusBarDarkFont(true)
                .init();
        // Long-pressing the image offers to save its bitmap to the gallery; returning false leaves
        // the long click unconsumed.
        ivRecode.setOnLongClickListener(v -> {
            // 保存
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("提示");
            alertDialog.setMessage("是否保存图片到本地");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "保存", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Expects the image to hold a BitmapDrawable at this point, since the cast
                    // fails for any other drawable type.
                    Bitmap bm = ((BitmapDrawable) ivRecode.getDrawable()).getBitmap();
                    SaveImgTools.saveImageToGallery(mContext, bm);

                }
            });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialog.show();
            return false;
        });
        // Sets result code 401 for the caller up front, and nothing later in this class changes
        // it.
        setResult(401);
    }

    public void toRegister(View view) {
        forward(RegisterSelectActivity.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenters are created and attached only here, so onLogin and getCode depend on
        // initData having run before any click.
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
        login_sms_codePresenter=new Login_sms_codePresenter();
        login_sms_codePresenter.attachView(this);
        phoneLoginPresenter=new PhoneLoginPresenter();
        phoneLoginPresenter.attachView(this);
    }

    public void onLogin(View view) {
        // An empty field stops the request with a toast before any presenter call; a loginWay
        // other than 0 or 1 does nothing.
        switch (loginWay) {
            case 0:
                String account = etAccount.getText().toString();
                String password = etPassword.getText().toString();
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                    showToast("请输入手机号和密码");
                    return;
                }
                loginPresenter.login(account, password);
                break;
            case 1:
                String phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    showToast("请输入手机号和验证码");
                    return;
                }
                phoneLoginPresenter.phoneLogin(phone,code);
                break;
        }

    }

    public void onForgetPassword(View view) {
        forward(ForgetPasswordActivity.class);
        // Closes the login screen after opening password recovery, so going back from there does
        // not return here.
        finish();
    }


    public void loginSwitch(View view) {
        // Both switch links share this handler and are told apart by view id; each one shows its
        // own form and hides the other.
        switch (view.getId()) {
            case R.id.activity_login_tv_switch_code:
                loginWay = 1;
                llSwitchCode.setVisibility(View.VISIBLE);
                llSwitchPwd.setVisibility(View.GONE);
                break;
            case R.id.activity_login_tv_switch_pwd:
                loginWay = 0;
                llSwitchCode.setVisibility(View.GONE);
                llSwitchPwd.setVisibility(View.VISIBLE);
                break;
        }
    }
    public void getCode(View view) {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)){
            showToast("请输入手机号");
            return;
        }
        // The button is disabled as soon as the request is sent, whatever the outcome, so it waits
        // out the full countdown even when the send fails.
        login_sms_codePresenter.login_sms_code(phone);
        view.setClickable(false);
        ((TextView) view).setTextColor(Color.parseColor("#AEAEAE"));
        // Counts down 60000 ms in 1000 ms steps, and the label shows whole seconds left, so 45000
        // ms left reads 45s. onFinish re-enables the button and restores its color.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //监听计时逻辑  每1秒执行一次
                ((TextView) view).setText("重新获取(" + millisUntilFinished/1000 + "s)");
            }

            @Override
            public void onFinish() {
                //结束后逻辑
                view.setClickable(true);
                ((TextView) view).setText("重新获取");
                ((TextView) view).setTextColor(Color.parseColor("#ff2d71b3"));
            }
        }.start();
    }
    @Override
    public void loginSuccess(ExtendMap<String, Object> result) {
        loginResult(result);
    }

    @Override
    public void loginFail(final String errorMgs) {
        runOnUiThread(() -> showToast(errorMgs));
    }

    @Override
    public void phoneLoginSuccess(ExtendMap<String, Object> result) {
        loginResult(result);
    }

    @Override
    public void phoneLoginFail(String s) {
        runOnUiThread(() -> showToast(s));
    }

    /**
     * Both login paths end here. The whole result map is serialized to JSON for DbUserData, and
     * the jwtToken entry is stored under the Authorization key in the private csgx_auth
     * preferences.
     */
    private void loginResult(ExtendMap<String, Object> result) {
        String Authorization = result.getString("jwtToken");
        JSONObject json = new JSONObject(result);
        String userJson = json.toString();
        DbUserData.setT_user(userJson);
        //将JWT放入sp
        SharedPreferences sharedPreferences = getSharedPreferences("csgx_auth", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Authorization", Authorization);
        // commit writes synchronously, so the token is stored before the activity finishes.
        editor.commit();
        // The toast and finish go through runOnUiThread so they run on the main thread, whichever
        // thread the presenter calls back on.
        runOnUiThread(() ->
        {//进行ui相关操作
            showToast("登录成功");
            finish();
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(final String errorMsg) {
        runOnUiThread(() -> showToast(errorMsg));
    }

    @Override
    public void login_sms_codeSuccess(String s) {
        runOnUiThread(() -> showToast(s));
    }

    @Override
    protected void onDestroy() {
        // The timer stays null until getCode first runs; cancelling it stops pending ticks from
        // updating the button after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
