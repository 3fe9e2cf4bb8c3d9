/*
 * Drives the enterprise screens reached from the 5G chain's enterprise tab, using records loaded
 * into Backend before each test. Every test goes through enterprise(name). It lists the chain's
 * enterprises, narrows them by search and follows the row to the screen chosen by the record's
 * customStatus: 1 gives the custom page, 0 the profile. The custom-page tests fill the demand form
 * with type, submit it with commit and read what the server stored under customApplies. The
 * profile tests switch the profile's sections and check the WebView, image addresses and texts
 * each one shows.
 */
package io.dcloud.H5007F8C6.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.ChainEnterpriseInfoActivity;
import io.dcloud.H5007F8C6.activity.CustomEnterpriseInfoActivity;
import io.dcloud.H5007F8C6.activity.IndustrialProductsInfoActivity;
import io.dcloud.H5007F8C6.fragment.industryChainInfo.ChainEnterpriseFragment;

/** An enterprise of a chain (custom page and its demand form, profile with products). */
@RunWith(RobolectricTestRunner.class)
public class EnterprisePageTest {

    /**
     * The user is the account the first test logs in with, and its id u1 must come back as userId
     * on the stored demand. All three enterprises are in industry 25, so the enterprise tab lists
     * three. e2 has customStatus 1 and keeps its banner and detail images as one string joined by
     * '-'. e1 is a full profile with intro HTML, two honour images and contact fields. e4 has an
     * empty intro and no honours. pr3 belongs to e9, so e1's product grid must show only pr1 and
     * pr2.
     */
    static final String RECORDS = "{"
            + "\"users\":[{\"id\":\"u1\",\"mobile\":\"13800000001\",\"password\":\"123456\",\"realName\":\"张三\",\"accountType\":\"3\"}],"
            + "\"enterprises\":["
            + "{\"entId\":\"e1\",\"entName\":\"五星通信有限公司\",\"industryId\":\"25\",\"customStatus\":\"0\",\"coverImg\":\"upload/cover_e1.png\","
            + "\"intro\":\"<p>五星通信的企业简介</p>\",\"cartImgList\":[\"upload/h1.png\",\"upload/h2.png\"],\"logo\":\"upload/logo_e1.png\","
            + "\"contactor\":\"王经理\",\"contactMobile\":\"13900000000\",\"telePhone\":\"0731-1234567\",\"entAddress\":\"示例路1号\",\"email\":\"wx@example.com\"},"
            + "{\"entId\":\"e2\",\"entName\":\"星链定制科技\",\"industryId\":\"25\",\"customStatus\":\"1\","
            + "\"bannerImgs\":\"upload/b1.png-upload/b2.png\",\"detailImgs\":\"upload/d1.png-upload/d2.png\"},"
            + "{\"entId\":\"e4\",\"entName\":\"新芯电子\",\"industryId\":\"25\",\"customStatus\":\"0\",\"intro\":\"\",\"cartImgList\":[]}],"
            + "\"products\":["
            + "{\"id\":\"pr1\",\"entId\":\"e1\",\"imgUrl\":\"upload/p1.png\",\"productName\":\"5G工业模组\",\"standrad\":\"30×30mm\",\"remark\":\"工业级通信模组\"},"
            + "{\"id\":\"pr2\",\"entId\":\"e1\",\"imgUrl\":\"upload/p2.png\",\"productName\":\"5G网关\",\"standrad\":\"1U\",\"remark\":\"边缘网关\"},"
            + "{\"id\":\"pr3\",\"entId\":\"e9\",\"imgUrl\":\"upload/p3.png\",\"productName\":\"别家产品\"}]}";

    @Before
    public void setUp() {
        Backend.load(RECORDS);
    }

    /** The 5G chain's enterprise tab, tapping the enterprise's row: the screen it opens. */
    private static Activity enterprise(String name) {
        FragmentActivity chain = Chain.chain("5G应用");
        // tv_text2 switches the chain screen to its enterprise tab, and Chain.page then finds that
        // tab's fragment by class.
        chain.findViewById(R.id.activity_industry_chain_info_tv_text2).performClick();
        View page = Chain.page(chain, ChainEnterpriseFragment.class);
        // the first page must be in before the search, whose page would otherwise be joined by it
        Chain.until(() -> Chain.rows(page, R.id.fragment_chain_enterprise_rvList) == 3);
        Chain.search(page, R.id.fragment_chain_enterprise_et_search, name);
        // Searching by the full name leaves a single row, so position 0 is the wanted enterprise
        // whatever order the list had.
        Chain.until(() -> Chain.rows(page, R.id.fragment_chain_enterprise_rvList) == 1);
        Chain.tapRow(page, R.id.fragment_chain_enterprise_rvList, 0);
        // The class of the returned screen depends on the tapped record's customStatus, which is
        // why callers check it with instanceof.
        return Chain.follow(chain);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String typed(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /** Taps 提交 and lets the 1.5 s guard against a second tap pass. */
    private static void commit(Activity activity) {
        activity.findViewById(R.id.activity_custom_enterprise_info_tv_commit).performClick();
        // 1600 ms is 100 ms past the guard, so commit calls made one after another in a test each
        // count as a fresh tap; idleFor also runs what the tap posted to the main looper within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    @Test
    public void theCustomPageShowsItsImagesAndStoresTheDemandSentFromIt() {
        // The login is what lets this submission succeed; the second test submits the same form
        // without it and is refused.
        Backend.loginAs("13800000001", "123456");
        Activity custom = enterprise("星链定制科技");
        assertTrue(custom instanceof CustomEnterpriseInfoActivity);
        String img = Backend.SERVER.imageRoot();
        // Four images are expected: bannerImgs and detailImgs each split on '-' into two
        // addresses, each prefixed with the image root, with the banners first in view order.
        // Waiting for the count keeps the equality below from running before the loads finish.
        Chain.until(() -> Chain.imageUrls(custom.getWindow().getDecorView()).size() == 4);
        assertEquals(Arrays.asList(img + "upload/b1.png", img + "upload/b2.png", img + "upload/d1.png", img + "upload/d2.png"),
                Chain.imageUrls(custom.getWindow().getDecorView()));

        type(custom, R.id.activity_custom_enterprise_info_et_name, "李四");
        type(custom, R.id.activity_custom_enterprise_info_et_phone, "13700000000");
        type(custom, R.id.activity_custom_enterprise_info_et_desc, "需要5G专网方案");
        commit(custom);
        Chain.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // After success the name and demand fields are emptied; the phone field is not checked.
        assertEquals("", typed(custom, R.id.activity_custom_enterprise_info_et_name));
        assertEquals("", typed(custom, R.id.activity_custom_enterprise_info_et_desc));
        // The stored application maps the form to linkName, linkNumber and demandInfo, adds the
        // page's entId e2 and takes userId from the login.
        JSONObject stored = JSON.parseArray(Backend.SERVER.records("customApplies")).getJSONObject(0);
        assertEquals("李四", stored.getString("linkName"));
        assertEquals("e2", stored.getString("entId"));
        assertEquals("13700000000", stored.getString("linkNumber"));
        assertEquals("需要5G专网方案", stored.getString("demandInfo"));
        assertEquals("u1", stored.getString("userId"));
    }

    @Test
    public void theDemandFormAsksForEachEmptyFieldAndKeepsTheInputWhenTheServerRefuses() {
        Activity custom = enterprise("星链定制科技");
        Chain.until(() -> Chain.imageUrls(custom.getWindow().getDecorView()).size() == 4);
        commit(custom);
        // The empty-field checks answer at once, so these toasts are read without waiting. Each
        // tap reports one missing field, in the order name, phone, demand.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(custom, R.id.activity_custom_enterprise_info_et_name, "李四");
        commit(custom);
        assertEquals("请输入你的手机号", ShadowToast.getTextOfLatestToast());
        type(custom, R.id.activity_custom_enterprise_info_et_phone, "13700000000");
        commit(custom);
        assertEquals("请输入你的需求", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", Backend.SERVER.records("customApplies"));

        // not logged in: the stand-in refuses, the screen shows its message and keeps the input
        type(custom, R.id.activity_custom_enterprise_info_et_desc, "需要5G专网方案");
        commit(custom);
        Chain.until(() -> ShadowToast.getTextOfLatestToast().contains("签名错误"));
        // Unlike the success case, the demand text stays in its field after the refusal.
        assertEquals("需要5G专网方案", typed(custom, R.id.activity_custom_enterprise_info_et_desc));
        assertEquals("[]", Backend.SERVER.records("customApplies"));
    }

    @Test
    public void theProfileShowsItsIntroHonoursContactAndProductsAndOpensAProduct() {
        Activity profile = enterprise("五星通信有限公司");
        // customStatus 0 sends e1 to the profile screen rather than the custom page.
        assertTrue(profile instanceof ChainEnterpriseInfoActivity);
        String img = Backend.SERVER.imageRoot();
        WebView intro = profile.findViewById(R.id.activity_chain_enterprise_info_webView);
        // The intro reaches the WebView through loadDataWithBaseURL, so the shadow's last such
        // call holds its text.
        Chain.until(() -> shadowOf(intro).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("五星通信的企业简介"));
        assertTrue(Backend.texts(profile).contains("五星通信有限公司"));

        // tv_item3 opens the honours section, whose images come from e1's cartImgList in list
        // order.
        profile.findViewById(R.id.activity_chain_enterprise_info_tv_item3).performClick();
        Chain.until(() -> true);
        assertEquals(Arrays.asList(img + "upload/h1.png", img + "upload/h2.png"),
                Chain.imageUrls(profile.findViewById(R.id.activity_chain_enterprise_info_ll_item3)));

        profile.findViewById(R.id.activity_chain_enterprise_info_tv_item4).performClick();
        Chain.until(() -> true);
        String contact = Backend.texts(profile);
        for (String shown : new String[]{"王经理", "13900000000", "0731-1234567", "示例路1号", "wx@example.com"}) {
            assertTrue(shown, contact.contains(shown));
        }

        profile.findViewById(R.id.activity_chain_enterprise_info_tv_item2).performClick();
        AdapterView<?> products = profile.findViewById(R.id.activity_chain_enterprise_info_item_2_gv);
        // the products come with a request of their own
        Chain.until(() -> Chain.imageUrls(products).size() == 2);
        assertEquals(Arrays.asList(img + "upload/p1.png", img + "upload/p2.png"), Chain.imageUrls(products));
        products.performItemClick(products.getChildAt(0), 0, 0);
        Activity product = Chain.follow(profile);
        assertTrue(product instanceof IndustrialProductsInfoActivity);
        String shown = Backend.texts(product);
        // The product screen shows the product's name, standard and remark along with its
        // enterprise's name and contact details.
        for (String text : new String[]{"5G工业模组", "30×30mm", "工业级通信模组", "五星通信有限公司", "王经理", "13900000000"}) {
            assertTrue(text, shown.contains(text));
        }
    }

    @Test
    public void aProfileWithoutProductsOrHonoursShowsTheirEmptyStates() {
        // e4 has an empty cartImgList and no product with its entId, so both empty-state layouts
        // must become visible once their requests return.
        Activity profile = enterprise("新芯电子");
        View noProducts = profile.findViewById(R.id.activity_chain_enterprise_info_item_2_ll);
        View noHonours = profile.findViewById(R.id.activity_chain_enterprise_info_ll_item_3_ll);
        Chain.until(() -> noProducts.getVisibility() == View.VISIBLE && noHonours.getVisibility() == View.VISIBLE);
        profile.findViewById(R.id.activity_chain_enterprise_info_tv_item2).performClick();
        Chain.until(() -> true);
        assertTrue(Backend.texts(profile).contains("暂无数据"));
    }
}
