/*
 * Runs the personal sign-up form. It asks Get_sms_codePresenter for an SMS code for the typed
 * phone number, then sends name, password, phone and code to RegisterPresenter. Both presenters
 * are created and attached in initData, and they must exist before either button is tapped.
 * getCode starts a 60 second resend timer and sets isSendingCode, which showError and
 * get_sms_codeSuccess later read and clear. Every presenter callback wraps its work in
 * runOnUiThread, so the views are touched on the UI thread whichever thread the presenter answers
 * on.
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

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.get_sms_code.Get_sms_codePresenter;
import io.dcloud.H5007F8C6.mvp.get_sms_code.Get_sms_codeView;
import io.dcloud.H5007F8C6.mvp.register.RegisterPresenter;
import io.dcloud.H5007F8C6.mvp.register.RegisterView;

import java.util.HashMap;

public class PersonRegisterActivity extends BaseActivity implements RegisterView, Get_sms_codeView {
    /**
     * The view fields are filled by PersonRegisterActivity_ViewBinding and set back to null by its
     * unbind.
     */
    Toolbar toolbar;
    TextView tvTitle;
    EditText etName;
    EditText etPass;
    EditText etPass2;
    EditText etPhone;
    EditText etCode;
    TextView tvCode;

    Get_sms_codePresenter get_sms_codePresenter;
    RegisterPresenter registerPresenter;
    /**
     * Null until the first getCode; each code request replaces it, and showError and onDestroy
     * cancel it.
     */
    CountDownTimer countDownTimer;
    /**
     * True from a code request until its answer. RegisterPresenter reports to showError too, so
     * only a code request's failure unlocks the code button there.
     */
    boolean isSendingCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_register;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "个人注册");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The toolbar arrow opens RegisterSelectActivity before closing this screen, while
        // onBackLogin only closes it.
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

    public void getCode(View v) {
        // Only emptiness is checked here; the number is passed on as typed.
        if (TextUtils.isEmpty(etPhone.getText().toString())){
            centerToast("请输入手机号");
            return;
        }
        // Set before the request so that a failure reported back to showError is recognised as a
        // code failure.
        isSendingCode = true;
        get_sms_codePresenter.get_sms_code(etPhone.getText().toString());
        // Disabling clicks blocks repeat requests until onFinish re-enables the view 60 seconds
        // later, or showError does when the code request fails.
        tvCode.setClickable(false);
        // 60 second resend cooldown, ticking once per second
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // l is the time left in milliseconds, and integer division drops the remainder, so
                // 42700 shows as 42s.
                tvCode.setText("重新获取(" + l / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                tvCode.setClickable(true);
                tvCode.setText("重新获取");
            }
        }.start();
    }

    public void onRegister(View loginView) {
        // etPass2 is left out of this check; if it is empty, the equality test below still rejects
        // it, since etPass is known to be non-empty.
        if (TextUtils.isEmpty(etName.getText().toString()) ||
                TextUtils.isEmpty(etPass.getText().toString()) ||
                TextUtils.isEmpty(etPhone.getText().toString()) ||
                TextUtils.isEmpty(etCode.getText().toString())) {
            centerToast("有必填项未填写");
            return;
        }
        if (!etPass.getText().toString().equals(etPass2.getText().toString())) {
            centerToast("两次输入密码不一致");
            return;
        }
        // The enterprise fields go out as empty strings and accountType as the fixed string 3.
        HashMap map = new HashMap<>();
        map.put("entName", "");
        map.put("entCode", "");
        map.put("realName", etName.getText().toString());
        map.put("password", etPass.getText().toString());
        map.put("mobile", etPhone.getText().toString());
        map.put("vcode", etCode.getText().toString());
        map.put("accountType", "3");
        registerPresenter.register(map);
    }

    public void onBackLogin(View registerView) {
        finish();
    }

    /**
     * The loading callbacks do nothing. A registration failure is shown through registerFail, a
     * failed code request through showError.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(()->{
            // Errors that arrive while no code request is pending, such as those from
            // registration, are dropped without a toast.
            if (isSendingCode) {
                isSendingCode = false;
                // Cancelling stops onFinish from firing later, so the next two lines put the
                // button in the state onFinish would leave.
                countDownTimer.cancel();
                tvCode.setClickable(true);
                tvCode.setText("重新获取");
                centerToast(errorMsg);
            }
        });
    }

    @Override
    public void get_sms_codeSuccess(String msg) {
        runOnUiThread(()->{
            // Clearing the flag here means a later error is no longer treated as a code failure,
            // so the cooldown keeps running.
            isSendingCode = false;
            centerToast(msg);
        });
    }

    @Override
    protected void onDestroy() {
        // countDownTimer is only set once getCode has run.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void registerSuccess(String msg) {
        runOnUiThread(()->{
            // The msg from the presenter is not shown; a fixed success text is shown instead, and
            // the screen closes.
            centerToast("注册成功");
            finish();
        });
    }

    @Override
    public void registerFail(String msg) {
        runOnUiThread(()->{
            // Unlike success, the form stays open with its input so the user can correct it.
            centerToast(msg);
        });
    }
}
