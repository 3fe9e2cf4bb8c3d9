/*
 * Checks the enterprise-help column against Backend's stored records. One test logs in, fills and
 * submits the add form from tile 8, then opens the list screen with an explicit Intent through
 * Screens.open, searches it and follows a row to the detail. The other two check that a form with
 * a missing field stores nothing, and that while logged out the form and the detail both answer
 * with a dialog. setUp restores DATA and a fresh T_User before each test.
 */
package io.dcloud.H5007F8C6.columns;

import static io.dcloud.H5007F8C6.columns.Screens.follow;
import static io.dcloud.H5007F8C6.columns.Screens.shows;
import static io.dcloud.H5007F8C6.columns.Screens.tapRow;
import static io.dcloud.H5007F8C6.columns.Screens.tile;
import static io.dcloud.H5007F8C6.columns.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.AddEnterpriseDemandsActivity;
import io.dcloud.H5007F8C6.activity.EnterpriseHelpChainActivity;
import io.dcloud.H5007F8C6.activity.EnterpriseHelpInfoActivity;
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.system.DbUserData;

/**
 * 企业帮扶: tile 8 opens the add form; the list screen (EnterpriseHelpChainActivity) is one
 * nothing in the app opens, so it is started as the host would, and leads to the detail.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseHelpTest {

    /**
     * One enterprise account, qiye with password 123456 and accountType "1", and one stored demand
     * from 望城电子. The list therefore has one row before anything is submitted.
     */
    private static final String DATA = "{\"users\":[{\"id\":\"u1\",\"userName\":\"qiye\",\"password\":\"123456\","
            + "\"mobile\":\"13800000001\",\"entId\":\"e1\",\"entName\":\"星沙机械厂\",\"accountType\":\"1\"}],"
            + "\"enterpriseDemands\":[{\"id\":\"d1\",\"userId\":\"u1\",\"entName\":\"望城电子\",\"areaName\":\"望城区\","
            + "\"corporatePerson\":\"刘总\",\"contactMobile\":\"13900000002\",\"appealpoint\":\"用地审批慢\",\"status\":\"1\",\"createTime\":1704067200000}]}";

    @Before
    public void setUp() {
        Backend.load(DATA);
        DbUserData.setT_user(new T_User()); // logged out (the stored user outlives a test)
    }

    /**
     * Sets the text directly on the view found by id, so the id must name an EditText in that
     * activity or the cast fails.
     */
    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void theAddFormStoresTheDemandAndTheListShowsIt() {
        Backend.loginAs("qiye", "123456");
        Activity form = tile(8);
        assertTrue(form instanceof AddEnterpriseDemandsActivity);
        type(form, R.id.activity_add_enterprise_demands_et_unit, "星沙机械厂");
        type(form, R.id.activity_add_enterprise_demands_et_area, "长沙县");
        type(form, R.id.activity_add_enterprise_demands_et_person, "赵厂长");
        type(form, R.id.activity_add_enterprise_demands_et_tel, "13800000001");
        type(form, R.id.activity_add_enterprise_demands_et_info, "缺少技术工人");
        Screens.click(form, R.id.activity_add_enterprise_demands_tv_commit);
        // The form is expected to finish itself once the submit is answered; only then is the
        // success toast checked.
        until(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        Activity list = Screens.open(new Intent(RuntimeEnvironment.getApplication(), EnterpriseHelpChainActivity.class));
        shows(list, "星沙机械厂");
        assertTrue(Backend.texts(list).contains("望城电子"));
        // Of the two demands now listed, 望城电子 from DATA and the new 星沙机械厂, only the new one
        // matches 星沙.
        Screens.search(list, R.id.activity_enterprise_help_chain_et_search, "星沙");
        until(() -> Screens.rows(Screens.root(list), R.id.activity_enterprise_help_chain_recyclerView) == 1);
        tapRow(list, R.id.activity_enterprise_help_chain_recyclerView, 0);
        Activity detail = follow(list);
        assertTrue(detail instanceof EnterpriseHelpInfoActivity);
        shows(detail, "缺少技术工人");
        // 长沙县 is the area typed into the form, so the detail shows the submitted record and not
        // the one from DATA.
        assertTrue(Backend.texts(detail).contains("长沙县"));
    }

    @Test
    public void anEmptyFieldGetsItsMessageAndNothingIsStored() {
        Backend.loginAs("qiye", "123456");
        Activity form = tile(8);
        type(form, R.id.activity_add_enterprise_demands_et_unit, "星沙机械厂");
        // Only the unit is filled, so the next empty field, the area, decides which message
        // appears.
        Screens.click(form, R.id.activity_add_enterprise_demands_tv_commit);
        assertEquals("请输入所属区域", ShadowToast.getTextOfLatestToast());
        // The collection still holds just the one demand from DATA, so the failed submit stored
        // nothing.
        assertEquals(1, com.alibaba.fastjson.JSON.parseArray(Backend.SERVER.records("enterpriseDemands")).size());
    }

    @Test
    public void withoutLoginTheFormAsksToLogInAndTheDetailIsRefused() {
        Activity form = tile(8);
        // Logged out, a commit on the empty form brings up the login dialog rather than a field
        // message, so the login check comes before the field checks.
        Screens.click(form, R.id.activity_add_enterprise_demands_tv_commit);
        assertEquals("您尚未登录，是否去登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        Activity list = Screens.open(new Intent(RuntimeEnvironment.getApplication(), EnterpriseHelpChainActivity.class));
        shows(list, "望城电子");
        tapRow(list, R.id.activity_enterprise_help_chain_recyclerView, 0);
        Activity detail = follow(list);
        // The refusal dialog is awaited by its message, because a null or different latest dialog
        // would otherwise fail the cast and comparison.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().equals("您没有权限查看详情！"));
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        Screens.click(refused.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(detail.isFinishing());
        // Pressing the dialog's positive button finishes the detail, and the demand's appeal point
        // never reaches its texts.
        assertTrue(!Backend.texts(detail).contains("用地审批慢"));
    }
}
