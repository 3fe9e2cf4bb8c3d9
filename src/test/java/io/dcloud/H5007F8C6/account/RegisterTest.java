/*
 * Robolectric tests of registration reached from the login screen's 注册 link, through the type
 * chooser, to the enterprise or person form. Enterprise types 1 and 2 and person type 3 each
 * register with an SMS code and are checked by logging in and reading accountType from the login
 * answer. Other tests show that a missing field, mismatched passwords or a wrong code leave no
 * account. They also show that asking a code for an already-registered phone is refused and leaves
 * the button usable.
 */
package io.dcloud.H5007F8C6.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.EnterpriseRegisterActivity;
import io.dcloud.H5007F8C6.activity.LoginActivity;
import io.dcloud.H5007F8C6.activity.PersonRegisterActivity;
import io.dcloud.H5007F8C6.activity.RegisterSelectActivity;

/** Registering an enterprise or a person from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AccountFlow {

    @Before
    public void setUp() {
        // ENT_USER already holds the phone 13800000001, which the last test relies on to be
        // refused.
        load(ENT_USER);
    }

    /** The register type chooser, reached from the My tab's 登录 and the login screen's 注册. */
    private RegisterSelectActivity openRegisterSelect() {
        LoginActivity login = openLogin();
        click(login, R.id.activity_login_tv_register);
        return next(login, RegisterSelectActivity.class);
    }

    /**
     * Opens the chooser, presses the given type button and fills every field except the SMS code;
     * the enterprise code is built from the phone (C13900000001), so two registrations in one test
     * never share it.
     */
    private EnterpriseRegisterActivity fillEnterprise(int button, String phone) {
        RegisterSelectActivity select = openRegisterSelect();
        click(select, button);
        EnterpriseRegisterActivity form = next(select, EnterpriseRegisterActivity.class);
        type(form, R.id.activity_enterprise_register_et_entName, "新材料公司");
        type(form, R.id.activity_enterprise_register_et_entCode, "C" + phone);
        type(form, R.id.activity_enterprise_register_et_name, "王五");
        type(form, R.id.activity_enterprise_register_et_pass, "abc123");
        type(form, R.id.activity_enterprise_register_et_pass2, "abc123");
        type(form, R.id.activity_enterprise_register_et_phone, phone);
        return form;
    }

    @Test
    public void anIndustrialAndAServiceEnterpriseRegisterAndThenLogIn() {
        // Index type - 1 maps each pass to its chooser button, type 1 to select_1 and type 2 to
        // select_2; the same number must come back as accountType.
        int[] buttons = {R.id.activity_register_select_1, R.id.activity_register_select_2};
        for (int type = 1; type <= 2; type++) {
            // Gives 13900000001 and 13900000002, one phone per type, so the second registration
            // does not meet an already-used number.
            String phone = "1390000000" + type;
            EnterpriseRegisterActivity form = fillEnterprise(buttons[type - 1], phone);
            click(form, R.id.activity_enterprise_register_tv_getCode);
            type(form, R.id.activity_enterprise_register_et_code, smsCode(phone));
            click(form, R.id.activity_enterprise_register_tv_register);
            Backend.waitFor(form::isFinishing);
            assertEquals("注册成功", toast());

            // loginAs answers the account as JSON, so accountType and entName show what the form
            // actually sent.
            JSONObject user = Backend.loginAs(phone, "abc123");
            assertEquals(String.valueOf(type), user.getString("accountType"));
            assertEquals("新材料公司", user.getString("entName"));
        }
    }

    @Test
    public void aMissingFieldMismatchedPasswordsOrAWrongCodeRegisterNobody() {
        // The code field is still empty, which is why this first submit reports a missing required
        // field.
        EnterpriseRegisterActivity form = fillEnterprise(R.id.activity_register_select_1, "13900000001");
        click(form, R.id.activity_enterprise_register_tv_register);
        assertEquals("有必填项未填写", toast());

        click(form, R.id.activity_enterprise_register_tv_getCode);
        String code = smsCode("13900000001");
        type(form, R.id.activity_enterprise_register_et_code, code);
        // A real code is now present, so only the repeated password differs and that check is the
        // one that fails.
        type(form, R.id.activity_enterprise_register_et_pass2, "abc124");
        click(form, R.id.activity_enterprise_register_tv_register);
        assertEquals("两次输入密码不一致", toast());

        type(form, R.id.activity_enterprise_register_et_pass2, "abc123");
        // Restores the matching password and types a code sure to be wrong: 000000, or 111111 if
        // the real code is 000000.
        type(form, R.id.activity_enterprise_register_et_code, code.equals("000000") ? "111111" : "000000");
        click(form, R.id.activity_enterprise_register_tv_register);
        waitForToast("验证码错误");
        assertFalse(form.isFinishing());
        // The failed attempts must leave no account behind, so this login is refused.
        assertFalse(logsIn("13900000001", "abc123"));
    }

    @Test
    public void aPersonRegistersAndThenLogsIn() {
        RegisterSelectActivity select = openRegisterSelect();
        click(select, R.id.activity_register_select_3);
        PersonRegisterActivity form = next(select, PersonRegisterActivity.class);
        type(form, R.id.activity_person_register_et_name, "赵六");
        type(form, R.id.activity_person_register_et_password, "pw6666");
        type(form, R.id.activity_person_register_et_password2, "pw6666");
        type(form, R.id.activity_person_register_et_phone, "13700000006");
        click(form, R.id.activity_person_register_tv_getCode);
        type(form, R.id.activity_person_register_et_code, smsCode("13700000006"));
        click(form, R.id.activity_person_register_tv_register);
        Backend.waitFor(form::isFinishing);
        assertEquals("注册成功", toast());

        assertTrue(logsIn("13700000006", "pw6666"));
        // The person form yields accountType 3, after the two enterprise types.
        assertEquals("3", Backend.loginAs("13700000006", "pw6666").getString("accountType"));
    }

    @Test
    public void aPhoneAlreadyRegisteredGetsNoCodeAndTheButtonIsFreeAgain() {
        RegisterSelectActivity select = openRegisterSelect();
        click(select, R.id.activity_register_select_3);
        PersonRegisterActivity form = next(select, PersonRegisterActivity.class);
        // 13800000001 belongs to the account loaded in setUp, so the code request is refused.
        type(form, R.id.activity_person_register_et_phone, "13800000001");
        click(form, R.id.activity_person_register_tv_getCode);
        waitForToast("该手机号已注册");
        // The sent-code message must not appear at all, showing no SMS was sent.
        assertFalse(ShadowToast.showedToast("短信发送成功,请注意接收"));
        // After the refusal the code button is clickable again, so the user can retry with another
        // number.
        assertTrue(form.findViewById(R.id.activity_person_register_tv_getCode).isClickable());
    }
}
