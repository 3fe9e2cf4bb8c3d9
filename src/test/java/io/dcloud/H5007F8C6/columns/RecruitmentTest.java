/*
 * Covers the recruitment column opened from tile 9: its two lists, their detail screens and the
 * two add forms. The form tests log in and fill fields with type, pickSalary and the sex dialog.
 * pickPhoto attaches a picture by answering the form's ACTION_GET_CONTENT request with a PNG
 * written to the cache directory. submitWhenUploaded then repeats the commit until the form stops
 * asking for the picture, and stored reads back what Backend.SERVER kept.
 */
package io.dcloud.H5007F8C6.columns;

import static io.dcloud.H5007F8C6.columns.Screens.click;
import static io.dcloud.H5007F8C6.columns.Screens.follow;
import static io.dcloud.H5007F8C6.columns.Screens.shows;
import static io.dcloud.H5007F8C6.columns.Screens.tapRow;
import static io.dcloud.H5007F8C6.columns.Screens.tile;
import static io.dcloud.H5007F8C6.columns.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.AddRecruitmentActivity;
import io.dcloud.H5007F8C6.activity.AddRecruitmentActivity2;
import io.dcloud.H5007F8C6.activity.RecruitmentInfoActivity;
import io.dcloud.H5007F8C6.activity.RecruitmentInfoActivity2;
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.system.DbUserData;

/** 求职招聘: both lists with their details, and the two registration forms with a photo. */
@RunWith(RobolectricTestRunner.class)
public class RecruitmentTest {

    /**
     * One account, one job offer in recruitmentInformation (shown in the first list) and one job
     * seeker in jobInformation, whose sex is stored as "-1".
     */
    private static final String DATA = "{\"users\":[{\"id\":\"u1\",\"userName\":\"qiye\",\"password\":\"123456\","
            + "\"mobile\":\"13800000001\",\"entId\":\"e1\",\"entName\":\"星沙机械厂\",\"accountType\":\"1\"}],"
            + "\"recruitmentInformation\":[{\"id\":\"r1\",\"station\":\"焊工\",\"issuer\":\"星沙机械厂\",\"address\":\"长沙县\","
            + "\"remuneration\":\"6K-8K/月\",\"contactNumber\":\"0731-1\",\"intro\":\"持证上岗\"}],"
            + "\"jobInformation\":[{\"id\":\"j1\",\"station\":\"电工\",\"issuer\":\"李四\",\"address\":\"岳麓区\","
            + "\"remuneration\":\"面议\",\"contactNumber\":\"13900000003\",\"intro\":\"十年经验\",\"introduction\":\"踏实\",\"sex\":\"-1\"}]}";

    @Before
    public void setUp() {
        Backend.load(DATA);
        DbUserData.setT_user(new T_User()); // logged out (the stored user outlives a test)
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Taps the photo, picks "相册" in the popup and answers the picker with a picture file, as the host's gallery would. */
    private static void pickPhoto(Activity form, int photoId) throws IOException {
        // The tap must open a popup; the application's latest popup window is taken to be it, and
        // its album button is clicked.
        click(form, photoId);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.btn_pop_album));
        // The album button must have started an activity for result. Its intent is passed back
        // unchanged in receiveResult so the result is matched to that request.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // A real 40x40 PNG is written so that the Uri handed back points at an actual image
            // file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Picks the salary in the app's salary dialog. */
    private static void pickSalary(Activity form, int moneyId, int row) {
        click(form, moneyId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView rows = dialog.findViewById(R.id.dialog_the_repair_lv_list);
        // getChildAt only returns laid-out children, so row must be among the dialog list's
        // visible items; the same index serves as position and id.
        rows.performItemClick(rows.getChildAt(row), row, row);
        click(dialog.findViewById(R.id.dialog_the_repair_tv_ok));
    }

    private static JSONObject stored(String coll) {
        // Reads index 0, and the tests expect the entry just submitted there, ahead of the record
        // from DATA.
        return JSON.parseArray(Backend.SERVER.records(coll)).getJSONObject(0);
    }

    @Test
    public void bothListsOpenTheirDetails() {
        Activity lists = tile(9);
        shows(lists, "焊工");
        tapRow(lists, R.id.recyclerView, 0);
        Activity offer = follow(lists);
        assertTrue(offer instanceof RecruitmentInfoActivity2);
        shows(offer, "持证上岗");

        // tvSwitch2 shows the seekers list in recyclerView2; the offers' 焊工 is then no longer
        // among the texts.
        click(lists, R.id.tvSwitch2);
        shows(lists, "电工");
        assertFalse(Backend.texts(lists).contains("焊工"));
        tapRow(lists, R.id.recyclerView2, 0);
        Activity seeker = follow(lists);
        assertTrue(seeker instanceof RecruitmentInfoActivity);
        shows(seeker, "十年经验");
    }

    @Test
    public void theJobSeekerFormStoresTheEntryWithItsUploadedPhoto() throws IOException {
        Backend.loginAs("qiye", "123456");
        Activity lists = tile(9);
        // Switching to the seekers list first makes addForm open the job-seeker form rather than
        // the offer form.
        click(lists, R.id.tvSwitch2);
        Activity form = addForm(lists);
        assertTrue(form instanceof AddRecruitmentActivity);

        // Committing the empty form first yields the required-field message.
        click(form, R.id.activity_add_recruitment_tv_commit);
        assertEquals("有必填项未填写", ShadowToast.getTextOfLatestToast());
        type(form, R.id.activity_add_recruitment_et_name, "王五");
        click(form, R.id.activity_add_recruitment_et_sex);
        AlertDialog sex = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the sex dialog fills the field with 男, which is stored as "-1" (checked
        // below).
        shadowOf(sex).clickOnItem(0);
        type(form, R.id.activity_add_recruitment_et_station, "钳工");
        // Salary row 3 is stored as 4K-6K/月; on the offer form row 4 gives 6K-8K/月.
        pickSalary(form, R.id.activity_add_recruitment_et_money, 3);
        type(form, R.id.activity_add_recruitment_et_tel, "13700000005");
        type(form, R.id.activity_add_recruitment_et_address, "雨花区");
        type(form, R.id.activity_add_recruitment_et_intro, "吃苦耐劳");
        type(form, R.id.activity_add_recruitment_et_resume, "五年钳工");
        click(form, R.id.activity_add_recruitment_tv_commit);
        // With every text field filled but no picture, the commit asks for the upload instead.
        assertEquals("请先上传图片", ShadowToast.getTextOfLatestToast());

        pickPhoto(form, R.id.activity_add_recruitment_iv_head);
        submitWhenUploaded(form, R.id.activity_add_recruitment_tv_commit);
        ((SmartRefreshLayout) lists.findViewById(R.id.refreshLayout)).autoRefresh();
        shows(lists, "钳工");
        JSONObject entry = stored("jobInformation");
        assertEquals("钳工", entry.getString("station"));
        assertEquals("男", ((EditText) form.findViewById(R.id.activity_add_recruitment_et_sex)).getText().toString());
        assertEquals("-1", entry.getString("sex"));
        assertEquals("4K-6K/月", entry.getString("remuneration"));
        // remake holds the uploaded picture's path, which starts with upload/.
        assertTrue(entry.getString("remake").startsWith("upload/"));
    }

    /** "添加" opens the registration form of the list shown. */
    private static Activity addForm(Activity lists) {
        // tvAdd opens the form that belongs to the list currently shown, and follow returns that
        // form.
        click(lists, R.id.tvAdd);
        return follow(lists);
    }

    /** Submits once the photo's upload has answered (until then the form asks for the photo), then waits for the answer. */
    private static void submitWhenUploaded(Activity form, int commitId) {
        // Each attempt resets the toasts first, so a stale 请先上传图片 from an earlier try cannot end
        // or prolong the loop. Any other toast, or none at all, counts as the upload having
        // answered.
        until(() -> {
            ShadowToast.reset();
            click(form, commitId);
            return !"请先上传图片".equals(ShadowToast.getTextOfLatestToast());
        });
        // The publish answer may come later than the click, so its toast is awaited before the
        // form is checked as finishing.
        until(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
    }

    @Test
    public void theRecruitmentFormStoresTheOfferWithItsUploadedPhoto() throws IOException {
        Backend.loginAs("qiye", "123456");
        Activity lists = tile(9);
        // Without a tab switch the offers list is shown, so 添加 opens AddRecruitmentActivity2.
        Activity form = addForm(lists);
        assertTrue(form instanceof AddRecruitmentActivity2);
        type(form, R.id.activity_add_recruitment2_et_name, "星沙机械厂");
        type(form, R.id.activity_add_recruitment2_et_station, "数控操作工");
        pickSalary(form, R.id.activity_add_recruitment2_et_money, 4);
        type(form, R.id.activity_add_recruitment2_et_tel, "0731-2");
        type(form, R.id.activity_add_recruitment2_et_address, "长沙县");
        type(form, R.id.activity_add_recruitment2_et_intro, "包食宿");
        pickPhoto(form, R.id.activity_add_recruitment2_iv_head);
        submitWhenUploaded(form, R.id.activity_add_recruitment2_tv_commit);
        JSONObject offer = stored("recruitmentInformation");
        assertEquals("数控操作工", offer.getString("station"));
        assertEquals("6K-8K/月", offer.getString("remuneration"));
        assertTrue(offer.getString("remake").startsWith("upload/"));
    }
}
