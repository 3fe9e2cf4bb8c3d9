/*
 * Robolectric tests for two password flows run against the Backend test server: changing a
 * logged-in user's password on the form opened from the My tab, and resetting it from the login
 * screen's forgotten-password link. Each test drives the screens with the AccountFlow helpers and
 * types the SMS code that smsCode gives for the phone. It then judges the outcome by login
 * attempts with the new and the old password. A refused change must therefore leave the old
 * password 123456 working.
 */
package io.dcloud.H5007F8C6.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.AlterPasswordActivity;
import io.dcloud.H5007F8C6.activity.ForgetPasswordActivity;
import io.dcloud.H5007F8C6.activity.LoginActivity;

/** Changing the password from the My tab, and resetting a forgotten one. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AccountFlow {

    @Before
    public void setUp() {
        // Each test starts from the ENT_USER data, where login E001 with password 123456 is the
        // account every test here changes.
        load(ENT_USER);
    }

    private AlterPasswordActivity openAlterPassword() {
        // The change form is reached from the My tab, so the user has to be logged in before the
        // tab is opened.
        Backend.loginAs("E001", "123456");
        openMyTab();
        AlterPasswordActivity form = startFromMain(R.id.fragment_my_tab_iv_alter_pass, AlterPasswordActivity.class);
        // Only the three password fields are filled here; the SMS code is left to each test
        // because the wrong-code test has to pick its own.
        type(form, R.id.activity_alter_password_et_pass, "123456");
        type(form, R.id.activity_alter_password_et_new_pass, "newpw1");
        type(form, R.id.activity_alter_password_et_new_pass2, "newpw1");
        return form;
    }

    @Test
    public void theChangedPasswordLogsInAndTheOldOneNoLonger() {
        AlterPasswordActivity form = openAlterPassword();
        // The phone field is filled from the logged-in account rather than typed, so the code is
        // requested for this number.
        assertEquals("13800000001", form.<android.widget.EditText>findViewById(R.id.activity_alter_password_et_phone).getText().toString());
        click(form, R.id.activity_alter_password_tv_getCode);
        type(form, R.id.activity_alter_password_et_code, smsCode("13800000001"));
        click(form, R.id.activity_alter_password_tv_commit);
        // A successful change finishes the form; waiting on isFinishing lets the request complete
        // before the toast is read.
        Backend.waitFor(form::isFinishing);
        assertEquals("密码修改成功", toast());

        // Logging in with the new password proves the server stored it, not just that the screen
        // said so.
        assertTrue(logsIn("E001", "newpw1"));
        assertFalse(logsIn("E001", "123456"));
    }

    @Test
    public void mismatchedNewPasswordsOrAWrongCodeChangeNothing() {
        AlterPasswordActivity form = openAlterPassword();
        // Only the repeated password now differs, so the mismatch is refused before any code is
        // even requested.
        type(form, R.id.activity_alter_password_et_new_pass2, "newpw2");
        click(form, R.id.activity_alter_password_tv_commit);
        assertEquals("新密码不一致", toast());

        type(form, R.id.activity_alter_password_et_new_pass2, "newpw1");
        click(form, R.id.activity_alter_password_tv_getCode);
        String code = smsCode("13800000001");
        // Picks a code that surely differs from the real one: 000000, or 111111 if the real code
        // happens to be 000000.
        type(form, R.id.activity_alter_password_et_code, code.equals("000000") ? "111111" : "000000");
        click(form, R.id.activity_alter_password_tv_commit);
        waitForToast("请输入正确的验证码");
        // The form stays open and the old password still logs in, so a wrong code changed nothing
        // at the server.
        assertFalse(form.isFinishing());
        assertTrue(logsIn("E001", "123456"));
    }

    @Test
    public void aForgottenPasswordIsResetThroughTheSmsCode() {
        LoginActivity login = openLogin();
        click(login, R.id.activity_login_tv_forget_password);
        // Following the link finishes the login screen as it opens the reset form.
        assertTrue(login.isFinishing());
        ForgetPasswordActivity form = next(login, ForgetPasswordActivity.class);
        type(form, R.id.activity_forget_password_et_phone, "13800000001");
        click(form, R.id.activity_forget_password_tv_getCode);
        type(form, R.id.activity_forget_password_et_code, smsCode("13800000001"));
        type(form, R.id.activity_forget_password_et_new_pass, "reset9");
        type(form, R.id.activity_forget_password_et_new_pass2, "reset9");
        click(form, R.id.activity_forget_password_tv_commit);
        Backend.waitFor(form::isFinishing);
        assertEquals("密码修改成功", toast());

        // Here the login name is the phone number rather than the entCode used by the change
        // tests.
        assertTrue(logsIn("13800000001", "reset9"));
        assertFalse(logsIn("13800000001", "123456"));
    }
}
