/*
 * Robolectric tests of the activity sign-up and goods-order flows against the Backend test server
 * loaded with DATA. Article pa1 opens a free sign-up form, and pa2 opens an order form with a
 * delivery choice, addresses, stock-limited options and freight. Each test opens a form through
 * the article's 立即报名 button and fills its rows by position in the content layout. It builds each
 * screen started for a result and hands the result back by hand, then checks toasts, view text and
 * the orders the server reports. The WeChat tests check the SDK's request log and build the signed
 * intent the pay entry screen receives.
 */
package io.dcloud.H5007F8C6.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zyyoona7.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.ActivityInfoActivity;
import io.dcloud.H5007F8C6.activity.ApplyActivity;
import io.dcloud.H5007F8C6.activity.ApplyAddAddressActivity;
import io.dcloud.H5007F8C6.activity.ApplySelAddressActivity;
import io.dcloud.H5007F8C6.activity.ApplySelTheGoodsActivity;
import io.dcloud.H5007F8C6.activity.MyBaoMingActivity;
import io.dcloud.H5007F8C6.system.ConfigData;
import io.dcloud.H5007F8C6.wxapi.WXPayEntryActivity;

/** Sign-up and order forms, delivery, addresses and WeChat payment, from an activity with an open entry. */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    /**
     * Builds an article whose entryId ties it to one of the entryInfos in DATA (pa1 to en1, pa2 to
     * en2); entryStatusDesc 立即报名 is the button text openForm waits for.
     */
    static String activity(String id, String entryId, int entryType) {
        return "{\"id\":\"" + id + "\",\"type\":\"1\",\"title\":\"活动" + id + "\",\"source\":\"工信局\",\"updateTime\":1705968000000,"
                + "\"coverimg\":\"\",\"content\":\"<p>正文</p>\",\"adjunctList\":[],\"adjunctNameList\":[],\"entryId\":\"" + entryId
                + "\",\"entryStatus\":1,\"entryType\":" + entryType + ",\"entryStatusDesc\":\"立即报名\",\"shareType\":\"1\"}";
    }

    /**
     * Builds one form row: type picks the kind of row, required is "1" or "0", code names the
     * field of the stored order the answer fills (linkName, linkPhone, num) and option lists
     * choices separated by |, such as 男|女.
     */
    static String item(int type, String name, String required, String code, String option) {
        return "{\"type\":" + type + ",\"name\":\"" + name + "\",\"isRequired\":\"" + required + "\",\"code\":\"" + code
                + "\",\"option\":\"" + option + "\"}";
    }

    /**
     * One user, two articles, their two entries, one default address for u1 and WeChat payment
     * ids. en1 is free with five rows and one option at price 0. en2 has freight 10, pickup and
     * shop delivery set to 1, and two options: 单日票 at 35.5 with stock 50 and 通票 at 80 with stock
     * 0, which the sold-out check relies on.
     */
    static final String DATA = "{\"users\":[{\"id\":\"u1\",\"entCode\":\"E001\",\"password\":\"123456\",\"realName\":\"张三\"}],"
            + "\"productSales\":[" + activity("pa1", "en1", 1) + "," + activity("pa2", "en2", 2) + "],"
            + "\"entryInfos\":[{\"id\":\"en1\",\"type\":1,\"title\":\"免费培训\",\"describe\":\"免费参加\",\"freight\":\"0\","
            + "\"userTake\":\"0\",\"shopSend\":\"0\",\"formList\":[" + item(1, "姓名", "1", "linkName", "") + ","
            + item(2, "手机号", "1", "linkPhone", "") + "," + item(5, "性别", "0", "", "男|女") + ","
            + item(6, "兴趣", "0", "", "A|B|C") + "," + item(8, "证件照", "1", "", "") + "],"
            + "\"detailList\":[{\"id\":\"d1\",\"name\":\"普通报名\",\"price\":0,\"stock\":100}]},"
            + "{\"id\":\"en2\",\"type\":2,\"title\":\"展会门票\",\"describe\":\"快递或自提\",\"freight\":\"10\",\"userTake\":\"1\","
            + "\"shopSend\":\"1\",\"formList\":[" + item(1, "姓名", "1", "linkName", "") + "," + item(4, "数量", "1", "num", "")
            + "," + item(3, "收货地址", "1", "", "") + "],\"detailList\":[{\"id\":\"d2\",\"name\":\"单日票\",\"price\":35.5,"
            + "\"stock\":50},{\"id\":\"d3\",\"name\":\"通票\",\"price\":80,\"stock\":0}]}],"
            + "\"addresses\":[{\"id\":\"ad1\",\"userId\":\"u1\",\"provinceName\":\"湖南省\",\"provinceCode\":\"430000\","
            + "\"cityName\":\"长沙市\",\"cityCode\":\"430100\",\"areaName\":\"岳麓区\",\"areaCode\":\"430104\","
            + "\"address\":\"示例路1号\",\"consignee\":\"张三\",\"mobile\":\"13800000001\",\"isDefault\":1}],"
            + "\"payment\":{\"appid\":\"wx0000000000000000\",\"partnerid\":\"1000000000\"}}";

    @Before
    public void setUp() {
        // Every test starts from DATA with E001, the user u1 that owns address ad1, logged in.
        Backend.load(DATA);
        Backend.loginAs("E001", "123456");
    }

    // ------------------------------------------------------------------ the program's steps

    /** The article, its sign-up button, and the form it opens once built. */
    private static ApplyActivity openForm(String articleId) {
        // The article screen reads the article to show from the "id" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityInfoActivity.class).putExtra("id", articleId);
        ActivityInfoActivity article = Robolectric.buildActivity(ActivityInfoActivity.class, intent).setup().get();
        // The article loads asynchronously, and the sign-up text only appears once its entry has
        // been read.
        Backend.waitFor(() -> Backend.texts(article).contains("立即报名"));
        tap(article.findViewById(R.id.activity_activity_info_tv_state_btn));
        // Robolectric does not start activities by itself, so the intent the button started is
        // taken and built into a real ApplyActivity.
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, started(article, ApplyActivity.class)).setup().get();
        ViewGroup content = apply.findViewById(R.id.activity_apply_ll_content);
        // The form's rows are only added after the entry arrives, so an empty content layout means
        // the form is not ready.
        Backend.waitFor(() -> content.getChildCount() > 0);
        return apply;
    }

    private static Intent started(Activity from, Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // taken only once, in start order.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The screen the view's click starts for a result, built. */
    private static <T extends Activity> ActivityController<T> clickFor(Activity from, View view, Class<T> type) {
        tap(view);
        // The result-request intent is what later lets returnTo hand the child's answer back to
        // this screen.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, next.intent).setup();
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void returnTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        // receiveResult calls the parent's onActivityResult with the child's result code and data,
        // as the system does after the child finishes.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** A user's tap: the click, then the main looper runs what it posted (ButterKnife re-arms its clicks). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown view with this text (the buttons a screen's own handler names by no id). */
    private static void click(Activity screen, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText searches the whole window for the label; exactly one match is
        // required, so a label shown twice fails the test instead of tapping the wrong view.
        screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(label, 1, found.size());
        tap(found.get(0));
    }

    private static View row(ApplyActivity apply, int i) {
        // Rows are found by position in the content layout, so adding or reordering form items
        // shifts every index the tests use.
        return ((ViewGroup) apply.findViewById(R.id.activity_apply_ll_content)).getChildAt(i);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void toast(String text) {
        // The toast may follow a network answer, so this waits until the latest toast has the text
        // instead of checking once.
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static RecyclerView rows(Activity screen, int id, int n) {
        RecyclerView list = screen.findViewById(id);
        // Waits until the adapter holds n items and n item views are laid out, so getChildAt(i) is
        // then the i-th row.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == n && list.getChildCount() == n);
        return list;
    }

    /** My orders; its pages are added 50 ms after it starts. */
    private static MyBaoMingActivity myOrders() {
        MyBaoMingActivity mine = Robolectric.buildActivity(MyBaoMingActivity.class).setup().get();
        // Advancing the main looper clock by 50 ms lets the delayed posts that add the pages run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return mine;
    }

    /** The user's orders as the server answers them. */
    private static JSONArray orders() throws Exception {
        // Asks the server directly with the current user's JWT in the Authorization header, so the
        // tests see what was stored rather than what the screens show.
        HttpURLConnection conn = (HttpURLConnection) new URL(Backend.SERVER.apiRoot() + "/entryInfo/queryEntryRecord_101").openConnection();
        conn.setRequestProperty("Authorization", ConfigData.getCurrentUser().getJwtToken());
        try (InputStream in = conn.getInputStream()) {
            // The records sit under result.companies in the answer.
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("result").getJSONArray("companies");
        }
    }

    /** The goods form with express delivery and the first address chosen, as a user does it. */
    private static ApplyActivity goodsFormReadyToPay() {
        // pa2's form has five rows for en2's three items: 0 delivery, 1 name, 2 quantity, 3
        // address and 4 the options, as every index below assumes.
        ApplyActivity apply = openForm("pa2");
        ((EditText) row(apply, 1).findViewById(R.id.view_apply_item3_et_content)).setText("李四");
        ApplySelTheGoodsActivity goods = clickFor(apply, row(apply, 0).findViewById(R.id.view_apply_item8_cl_sel_address),
                ApplySelTheGoodsActivity.class).get();
        // tv_type1 is express delivery (快递配送), which adds en2's freight.
        tap(goods.findViewById(R.id.activity_apply_sel_the_goods_tv_type1));
        click(goods, "提交");
        returnTo(apply, goods);
        ApplySelAddressActivity addresses = clickFor(apply, row(apply, 3).findViewById(R.id.view_apply_item6_cl_sel_address),
                ApplySelAddressActivity.class).get();
        // Tapping the only address row chooses it and finishes the list screen, which returnTo
        // checks.
        tap(rows(addresses, R.id.recyclerView, 1).getChildAt(0));
        returnTo(apply, addresses);
        return apply;
    }

    // ------------------------------------------------------------------ sign-up and order forms

    @Test
    public void signUpFormIsStoredAnsweredWithSuccessAndShownInMyOrders() throws Exception {
        ApplyActivity apply = openForm("pa1");
        // a sign-up submits from its own button; the price and pay bar are for orders only
        assertFalse(apply.findViewById(R.id.activity_apply_tv_payment).isShown());
        ((EditText) row(apply, 0).findViewById(R.id.view_apply_item3_et_content)).setText("李四");
        ((EditText) row(apply, 1).findViewById(R.id.view_apply_item2_et_content)).setText("13900000000");
        RadioGroup sex = row(apply, 2).findViewById(R.id.view_apply_item1_rg_group);
        // Child 1 of the group is the second option, 女, which the stored infoObject must show.
        sex.check(sex.getChildAt(1).getId());
        ((CheckBox) ((ViewGroup) row(apply, 3).findViewById(R.id.view_apply_item4_ll_cb)).getChildAt(1)).setChecked(true);
        // The picture row is required, so the submit below would be refused without it.
        pickImage(apply, row(apply, 4));

        tap(apply.findViewById(R.id.view_apply_bottom_btn_tv_commit));
        toast("报名成功");
        // Success finishes both the form and the article it came from, the latter reached through
        // ActivityInfoActivity's static instance.
        assertTrue(apply.isFinishing() && ActivityInfoActivity.instance.isFinishing());

        // DATA holds no orders, so the first record the server lists is this sign-up.
        JSONObject order = orders().getJSONObject(0);
        assertEquals("李四", order.getString("linkName"));
        assertEquals("13900000000", order.getString("linkPhone"));
        // d1 is en1's only option and counts as chosen without a tap.
        assertEquals("d1", order.getString("entryDetailId"));
        JSONObject info = order.getJSONObject("infoObject");
        // Choice rows without a code are stored in infoObject under the row's name, with the
        // chosen option text as value.
        assertEquals("女", info.getString("性别"));
        assertEquals("B", info.getString("兴趣"));
        // The picture is stored as the server's upload path, not as the local file.
        assertTrue(info.getString("证件照").startsWith("upload/"));

        MyBaoMingActivity mine = myOrders();
        // The order list shows the entry title and the option name on consecutive lines once its
        // pages have loaded.
        Backend.waitFor(() -> Backend.texts(mine).contains("免费培训\n普通报名"));
        assertTrue(Backend.texts(mine).contains("报名成功"));
    }

    /** Picks a picture for the image row through the picker stand-in and waits for its upload. */
    private static void pickImage(ApplyActivity apply, View imageRow) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ImageView image = imageRow.findViewById(R.id.view_apply_item9_iv_image);
        tap(image);
        // The tap on the image opens a popup; its album button is what sends ACTION_GET_CONTENT,
        // checked next.
        PopupWindow how = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(how.getContentView().findViewById(R.id.btn_pop_album));
        Intent picker = shadowOf(apply).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // An 8x8 JPEG written to the cache dir gives the picker result a real file for the app to
        // read and upload.
        File picture = new File(apply.getCacheDir(), "id.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivering RESULT_OK with the file Uri is what a gallery app returns to the form.
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // the uploaded picture is then shown from the server (Glide tags the view with its request)
        Backend.waitFor(() -> image.getTag() != null);
    }

    @Test
    public void aMissingImageIsRefusedWithTheAppsMessageAndNothingIsStored() throws Exception {
        ApplyActivity apply = openForm("pa1");
        ((EditText) row(apply, 0).findViewById(R.id.view_apply_item3_et_content)).setText("李四");
        // The refusal is shown at once, without a request, so the latest toast is read without
        // waiting.
        tap(apply.findViewById(R.id.view_apply_bottom_btn_tv_commit));
        assertEquals("请选择证件照图片", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
        // The server lists no orders, so the refused form sent nothing.
        assertEquals(0, orders().size());
    }

    @Test
    public void anOrderNeedsDeliveryAndAddressAndASoldOutOptionCannotBeChosen() {
        ApplyActivity apply = openForm("pa2");
        View detail = row(apply, 4);
        TextView total = apply.findViewById(R.id.activity_apply_tv_no_payment_price);
        // The first option 单日票 is preselected: 1 x 35.5 shows as ¥35.50.
        assertEquals("¥35.50", total.getText().toString());
        RecyclerView options = apply.findViewById(R.id.view_apply_item7_rvList);
        // The second option is scrolled into view first, since its view holder only exists once it
        // is laid out.
        options.scrollToPosition(1);
        Backend.waitFor(() -> options.findViewHolderForAdapterPosition(1) != null);
        tap(options.findViewHolderForAdapterPosition(1).itemView);
        // 通票 has stock 0, so the tap is refused and the option total stays at ¥35.50.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("¥35.50", text(detail, R.id.view_apply_item7_tv_total_price));

        tap(apply.findViewById(R.id.activity_apply_tv_payment));
        // With no delivery method chosen, payment stops at that first missing step.
        assertEquals("请选择收货方式", ShadowToast.getTextOfLatestToast());
        ApplySelTheGoodsActivity goods = clickFor(apply, row(apply, 0).findViewById(R.id.view_apply_item8_cl_sel_address),
                ApplySelTheGoodsActivity.class).get();
        // Submitting without tapping a method still sets a delivery choice, since the next refusal
        // moves on to the address.
        click(goods, "提交");
        returnTo(apply, goods);
        tap(apply.findViewById(R.id.activity_apply_tv_payment));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ delivery method

    @Test
    public void deliveryByExpressOrPickupRecomputesTheTotalWithTheFreight() {
        ApplyActivity apply = openForm("pa2");
        // One more 单日票 makes 2 x 35.5 = 71.00.
        tap(row(apply, 2).findViewById(R.id.view_apply_item5_iv_add));
        TextView total = apply.findViewById(R.id.activity_apply_tv_no_payment_price);
        assertEquals("¥71.00", total.getText().toString());

        View delivery = row(apply, 0).findViewById(R.id.view_apply_item8_cl_sel_address);
        ApplySelTheGoodsActivity goods = clickFor(apply, delivery, ApplySelTheGoodsActivity.class).get();
        // The screen lists en2's freight of 10 and the three delivery methods.
        assertTrue(Backend.texts(goods).contains("选择收货方式\n运费：10元\n快递配送\n用户自取\n商家配送"));
        tap(goods.findViewById(R.id.activity_apply_sel_the_goods_tv_type1));
        click(goods, "提交");
        returnTo(apply, goods);
        // Express adds the freight: 71.00 + 10 = 81.00.
        assertEquals("¥81.00", total.getText().toString());
        assertEquals("快递配送", text(row(apply, 0), R.id.view_apply_item8_tv_name_tel));
        assertEquals("运费：10元", text(row(apply, 0), R.id.view_apply_item8_tv_sel_address));

        goods = clickFor(apply, delivery, ApplySelTheGoodsActivity.class).get();
        tap(goods.findViewById(R.id.activity_apply_sel_the_goods_tv_type2));
        // Choosing pickup opens a dialog at once; dismissing it lets submit be tried with no time
        // chosen.
        ShadowDialog.getLatestDialog().dismiss();
        click(goods, "提交");
        assertEquals("请选择自取时间", ShadowToast.getTextOfLatestToast());
        // The latest dialog is the pickup-time picker with a day list and a slot list.
        Dialog times = ShadowDialog.getLatestDialog();
        ListView days = times.findViewById(R.id.dialog_indoor_the_repair_lv_list);
        ListView slots = times.findViewById(R.id.dialog_indoor_the_repair_lv_list2);
        days.performItemClick(null, 0, 0);
        // Slot position 1 is 10:00-12:00, as the assertions below show.
        slots.performItemClick(null, 1, 1);
        tap(times.findViewById(R.id.dialog_indoor_the_repair_tv_ok));
        // The day is read back from the list so the assertion does not fix one particular date.
        String day = days.getAdapter().getItem(0).toString();
        assertEquals("自取时间：" + day + " 10:00-12:00", text(goods.getWindow().getDecorView(), R.id.activity_apply_sel_the_goods_tv_text));
        click(goods, "提交");
        returnTo(apply, goods);
        // Pickup carries no freight, so the total falls back to 71.00.
        assertEquals("¥71.00", total.getText().toString());
        assertEquals("用户自取", text(row(apply, 0), R.id.view_apply_item8_tv_name_tel));
        // The form row keeps day and slot joined by &, unlike the screen's own text.
        assertEquals(day + "&10:00-12:00", text(row(apply, 0), R.id.view_apply_item8_tv_sel_address));
    }

    // ------------------------------------------------------------------ delivery addresses

    @Test
    public void addressesAreAddedEditedAndDeletedAtTheServer() {
        ApplyActivity apply = openForm("pa2");
        ActivityController<ApplySelAddressActivity> listScreen = clickFor(apply,
                row(apply, 3).findViewById(R.id.view_apply_item6_cl_sel_address), ApplySelAddressActivity.class);
        ApplySelAddressActivity addresses = listScreen.get();
        // Name and phone are shown together, separated by two spaces.
        assertEquals("张三  13800000001", text(rows(addresses, R.id.recyclerView, 1).getChildAt(0), R.id.adapter_my_address_item_tv_name_tel));

        // add: an empty form gets the app's message; the region comes from the address.json wheel
        click(addresses, "添加");
        ApplyAddAddressActivity add = Robolectric.buildActivity(ApplyAddAddressActivity.class,
                started(addresses, ApplyAddAddressActivity.class)).setup().get();
        // Saving an empty form is refused at once, before any request.
        tap(add.findViewById(R.id.activity_apply_add_address_tv_save));
        assertEquals("收货人信息不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.activity_apply_add_address_et_name)).setText("王五");
        ((EditText) add.findViewById(R.id.activity_apply_add_address_et_tel)).setText("13700000000");
        ((EditText) add.findViewById(R.id.activity_apply_add_address_et_info)).setText("新路2号");
        tap(add.findViewById(R.id.activity_apply_add_address_cl_sel_address));
        // The region dialog's province wheel is set to position 2 without animation and the other
        // wheels are left as they are; confirming gives 广东省,广州市,越秀区.
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelView<?>) wheel.findViewById(R.id.wv_province_region_wheel_dialog)).setSelectedItemPosition(2, false);
        tap(wheel.findViewById(R.id.tv_sure_region_wheel_dialog));
        assertEquals("广东省,广州市,越秀区", text(add.getWindow().getDecorView(), R.id.activity_apply_add_address_tv_address));
        // Marks the new address as the default.
        tap(add.findViewById(R.id.activity_apply_add_address_cl_def));
        tap(add.findViewById(R.id.activity_apply_add_address_tv_save));
        toast("保存成功");
        assertTrue(add.isFinishing());

        // back on the list it reloads: the new default address first, the old one no longer default
        listScreen.pause().stop().restart().start().resume();
        RecyclerView list = rows(addresses, R.id.recyclerView, 2);
        assertEquals("王五  13700000000", text(list.getChildAt(0), R.id.adapter_my_address_item_tv_name_tel));
        // Only one address stays default: the new one comes first with its mark, the old one
        // follows without it.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.adapter_my_address_item_tv_def).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.adapter_my_address_item_tv_def).getVisibility());

        // edit the old one
        ApplyAddAddressActivity edit = clickFor(addresses, list.getChildAt(1).findViewById(R.id.adapter_my_address_item_tv_edit),
                ApplyAddAddressActivity.class).get();
        // The edit screen is filled from the chosen address, region included.
        assertEquals("湖南省,长沙市,岳麓区", text(edit.getWindow().getDecorView(), R.id.activity_apply_add_address_tv_address));
        ((EditText) edit.findViewById(R.id.activity_apply_add_address_et_name)).setText("张三丰");
        tap(edit.findViewById(R.id.activity_apply_add_address_tv_save));
        toast("地址修改成功");
        listScreen.pause().stop().restart().start().resume();
        // The renamed entry appears only after the list reloads from the server.
        Backend.waitFor(() -> Backend.texts(addresses).contains("张三丰  13800000001"));

        // delete the new one
        tap(rows(addresses, R.id.recyclerView, 2).getChildAt(0).findViewById(R.id.adapter_my_address_item_tv_del));
        toast("成功删除地址");
        // After the deletion only the renamed old address is left.
        assertEquals("张三丰  13800000001", text(rows(addresses, R.id.recyclerView, 1).getChildAt(0), R.id.adapter_my_address_item_tv_name_tel));
    }

    @Test
    public void aChosenAddressFillsTheFormsAddressRow() {
        ApplyActivity apply = openForm("pa2");
        ApplySelAddressActivity addresses = clickFor(apply, row(apply, 3).findViewById(R.id.view_apply_item6_cl_sel_address),
                ApplySelAddressActivity.class).get();
        tap(rows(addresses, R.id.recyclerView, 1).getChildAt(0));
        returnTo(apply, addresses);
        assertEquals("张三  13800000001", text(row(apply, 3), R.id.view_apply_item6_tv_name_tel));
        // The address row joins province, city, area and street with commas.
        assertEquals("湖南省,长沙市,岳麓区,示例路1号", text(row(apply, 3), R.id.view_apply_item6_tv_sel_address));
    }

    // ------------------------------------------------------------------ WeChat payment

    @Test
    public void aPaidOrderHandsItsPayRequestToWeChatAndStaysUnpaid() throws Exception {
        ApplyActivity apply = goodsFormReadyToPay();
        // Clearing the log makes sure the sendReq line awaited below comes from this tap.
        ShadowLog.clear();
        tap(apply.findViewById(R.id.activity_apply_tv_payment));
        // The SDK logs sendReq under this tag when it hands the pay request over; no pay result
        // comes back, so the form stays open.
        Backend.waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq")));
        assertFalse(apply.isFinishing());

        JSONObject order = orders().getJSONObject(0);
        // One 单日票 at 35.5 plus freight 10 gives 45.50.
        assertEquals("45.50", order.getString("totalAmount"));
        assertEquals("ad1", order.getString("addressId"));
        // deliverType 1 is the express choice made in goodsFormReadyToPay, and status 0 is shown
        // as 待支付 in my orders.
        assertEquals("1", order.getString("deliverType"));
        assertEquals("0", order.getString("status"));
        MyBaoMingActivity mine = myOrders();
        Backend.waitFor(() -> Backend.texts(mine).contains("展会门票\n单日票"));
        assertTrue(Backend.texts(mine).contains("待支付"));
    }

    /**
     * The intent WeChat starts the pay entry with after a payment: the SDK's PayResp bundle, signed
     * as WeChat signs its messages (the SDK checks the token and the checksum).
     */
    private static Intent fromWeChat(int errCode) {
        PayResp resp = new PayResp();
        // errCode is the only field set; the result screen picks its message from it.
        resp.errCode = errCode;
        Bundle answer = new Bundle();
        // toBundle writes the response fields under the keys the SDK reads them back from.
        resp.toBundle(answer);
        String content = "weixin://pay";
        // The checksum comes from the SDK's own routine over content, SDK version and package, the
        // same three values put in the intent, so the entry screen accepts it.
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    @Test
    public void thePayResultScreenShowsWhatWeChatAnswersAndItsButtonReturns() {
        String[] shown = {"支付成功！", "支付失败！", "取消支付！"};
        // 0, -1 and -2 are the SDK's success, error and user-cancel codes; shown[i] is the message
        // expected for codes[i].
        int[] codes = {0, -1, -2};
        for (int i = 0; i < codes.length; i++) {
            // A fresh result screen is built for each code from its signed intent.
            WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(codes[i])).setup().get();
            assertEquals(shown[i], text(result.getWindow().getDecorView(), R.id.activity_w_x_pay_entry_tv_pay_result));
            // The back button finishes the result screen whatever the result was.
            tap(result.findViewById(R.id.activity_w_x_pay_entry_tv_back_home));
            assertTrue(result.isFinishing());
        }
    }
}
