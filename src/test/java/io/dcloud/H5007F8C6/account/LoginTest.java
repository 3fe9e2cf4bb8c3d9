/*
 * Drives the login screen opened from the My tab against a backend holding one enterprise account,
 * covering password and SMS-code login and their refusals. Each test types into the fields and
 * clicks login. Requests answer on other threads, so the tests wait on the main looper. A success
 * is checked by the screen finishing and its toast. After backToMain hands the result to
 * MainActivity, the stored user and the My tab are checked too.
 */
package io.dcloud.H5007F8C6.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.LoginActivity;
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.system.ConfigData;

/** Logging in from the My tab, with a password or with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountFlow {

    @Before
    public void setUp() {
        // Runs before every test, so each starts with only ENT_USER at the backend and no stored
        // user. Account E001, phone 13800000001 and password 123456 all come from that record.
        load(ENT_USER);
    }

    @Test
    public void passwordLoginStoresTheUserAndTheMyTabShowsTheEnterpriseName() {
        LoginActivity login = openLogin();
        type(login, R.id.activity_login_et_account, "E001");
        type(login, R.id.activity_login_et_password, "123456");
        click(login, R.id.activity_login_tv_login);
        // The answer comes off the main thread, so the test polls until the screen finishes
        // instead of asserting right after the click.
        Backend.waitFor(login::isFinishing);
        assertEquals("登录成功", toast());
        backToMain(login);

        T_User user = ConfigData.getCurrentUser();
        assertEquals("1", user.getAccountType());
        TextView name = main.get().findViewById(R.id.fragment_my_tab_tv_username);
        assertEquals("示例企业", name.getText().toString());
        assertEquals(View.GONE, main.get().findViewById(R.id.fragment_my_tab_tv_login).getVisibility());
        // the stored token is the one the stand-in issued: a call that needs it is answered
        assertEquals("1", call("/logVisit/getHeadImg", user.getJwtToken(), "").getString("status"));
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordIsRefusedAndNobodyIsLoggedIn() {
        LoginActivity login = openLogin();
        type(login, R.id.activity_login_et_account, "E001");
        // With the password empty, the refusal toast is there right after the click, with no wait.
        click(login, R.id.activity_login_tv_login);
        assertEquals("请输入手机号和密码", toast());

        type(login, R.id.activity_login_et_password, "654321");
        click(login, R.id.activity_login_tv_login);
        // A wrong password needs the backend's answer, so this toast is awaited. The screen then
        // stays open and no token is stored.
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertTrue(TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken()));
    }

    @Test
    public void smsCodeLoginWithTheSentCodeLogsIn() {
        LoginActivity login = openLogin();
        click(login, R.id.activity_login_tv_switch_code);
        type(login, R.id.activity_login_et_phone, "13800000001");
        click(login, R.id.activity_login_tv_getCode);
        type(login, R.id.activity_login_et_code, smsCode("13800000001"));
        click(login, R.id.activity_login_tv_login);
        Backend.waitFor(login::isFinishing);
        assertEquals("登录成功", toast());
        backToMain(login);

        TextView name = main.get().findViewById(R.id.fragment_my_tab_tv_username);
        assertEquals("示例企业", name.getText().toString());
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        LoginActivity login = openLogin();
        click(login, R.id.activity_login_tv_switch_code);
        type(login, R.id.activity_login_et_phone, "13800000001");
        click(login, R.id.activity_login_tv_getCode);
        String code = smsCode("13800000001");
        // Picks a code that differs from the sent one: 000000, unless that was the code sent, in
        // which case 111111.
        type(login, R.id.activity_login_et_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.activity_login_tv_login);
        waitForToast("验证码错误");
        assertFalse(login.isFinishing());
    }
}
