/*
 * Covers StartActivity's routing after its splash: a first run shows the agreement dialog, a later
 * run goes to MainActivity, and a site-7 banner sends the user through ADActivity first. Whether a
 * run is the first is read from the isFirstRun flag in the csgx_sp preferences, which tests preset
 * or check through prefs. launch builds the activity as the launcher would, splash advances the
 * main looper past the animation, and next reads the Intent the activity started. setUp loads
 * banners with no launch ad, so only the ad test sees one.
 */
package io.dcloud.H5007F8C6.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.ADActivity;
import io.dcloud.H5007F8C6.activity.MainActivity;
import io.dcloud.H5007F8C6.activity.StartActivity;

/** Launch (splash, first-run agreement, launch ad) and the agreement's exit and links. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Site 1 is the home carousel; only a site-7 banner is the launch ad. */
    static final String HOME_BANNER = "{\"id\":\"b2\",\"site\":1,\"type\":3,\"banner\":\"upload/home_1.png\",\"title\":\"首页横幅\"}";
    /**
     * NO_AD has only the home banner; AD adds a site-7 record with the banner path the ad screen
     * must receive.
     */
    static final String NO_AD = "{\"banners\":[" + HOME_BANNER + "]}";
    static final String AD = "{\"banners\":[" + HOME_BANNER
            + ",{\"id\":\"b1\",\"site\":7,\"type\":3,\"banner\":\"upload/start_ad.png\",\"title\":\"启动广告\"}]}";

    @Before
    public void setUp() {
        Backend.load(NO_AD);
    }

    /** As the launcher starts it. */
    private static Intent launcher() {
        // Same action and category as the launcher's Intent, aimed at StartActivity by class.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartActivity.class);
    }

    private static StartActivity launch() {
        return Robolectric.buildActivity(StartActivity.class, launcher()).setup().get();
    }

    /** The 1 s splash animation, frame by frame; StartActivity routes at its end. */
    private static void splash() {
        // 74 steps of 15 ms, 1110 ms in all, pass the 1 s animation; small steps keep the clock
        // moving frame by frame as on a device.
        for (int ms = 0; ms < 1100; ms += 15) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
        }
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("csgx_sp", Context.MODE_PRIVATE);
    }

    private static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // null when the activity started nothing, which the exit test relies on.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aFirstRunAsksForTheAgreementAndAgreeOpensMain() {
        StartActivity start = launch();
        splash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView agree = dialog.findViewById(R.id.view_dialog_user_private_tv_to_main);
        assertEquals("同意", agree.getText().toString());

        agree.performClick();

        // Agreeing writes false, so the next launch skips the dialog.
        assertFalse(prefs().getBoolean("isFirstRun", true));
        assertEquals(MainActivity.class.getName(), next(start));
        assertTrue(start.isFinishing());
    }

    @Test
    public void aLaterRunGoesStraightToMain() {
        // commit writes at once, before StartActivity reads the flag.
        prefs().edit().putBoolean("isFirstRun", false).commit();
        StartActivity start = launch();
        splash();

        // No dialog was created at all in this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), next(start));
        assertTrue(start.isFinishing());
    }

    @Test
    public void aSite7BannerShowsTheLaunchAdAndSkipOpensMain() {
        Backend.load(AD);
        prefs().edit().putBoolean("isFirstRun", false).commit();
        // Robolectric otherwise runs frames (the splash second) on every idle of the main looper;
        // paused, they come only as the clock moves, and the banner answer is in before it does
        ShadowChoreographer.setPaused(true);
        // Only create runs here, so the banner request can be answered before the splash clock
        // starts.
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class, launcher()).create();
        StartActivity start = controller.get();
        // The wait ends once the private bannerPath field, read by reflection, is no longer empty.
        Backend.waitFor(() -> !"".equals(ReflectionHelpers.getField(start, "bannerPath")));
        // The rest of the lifecycle runs only now, after the ad banner is known.
        controller.start().postCreate(null).resume().visible();
        splash();

        Intent adIntent = shadowOf(start).getNextStartedActivity();
        assertEquals(ADActivity.class.getName(), adIntent.getComponent().getClassName());
        // The ad screen receives the site-7 banner's path, not the home banner's.
        assertEquals("upload/start_ad.png", adIntent.getStringExtra("banner_path"));
        ADActivity ad = Robolectric.buildActivity(ADActivity.class, adIntent).setup().get();
        TextView skip = ad.findViewById(R.id.activity_ad_tv_skip);
        // Only the prefix of the skip label is checked, so the text after it may change.
        assertTrue(skip.getText().toString().startsWith("跳过 "));

        skip.performClick();
        // The main looper is idled after the click before reading what ADActivity started.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainActivity.class.getName(), next(ad));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void exitInTheAgreementLeavesAndTheNextRunAsksAgain() {
        StartActivity start = launch();
        splash();
        Dialog first = ShadowDialog.getLatestDialog();

        // Exit is the dialog's other button.
        first.findViewById(R.id.view_dialog_user_private_tv_exit).performClick();

        assertTrue(start.isFinishing());
        assertNull(next(start));
        // Exit writes no isFirstRun at all, so the flag's default keeps the next run a first run.
        assertFalse(prefs().contains("isFirstRun"));
        launch();
        splash();
        // A different dialog object that is showing proves the second launch asked again rather
        // than reusing the first.
        assertTrue(ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theAgreementsLinksSitOnTheirWords() {
        // (where they lead is tested with the My tab's agreement screens)
        launch();
        splash();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_user_private_tv_text);
        Spanned spanned = (Spanned) text.getText();
        // Exactly two clickable spans are expected; sorting them by start puts them in text order
        // before their words are compared.
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        Arrays.sort(links, Comparator.comparingInt(spanned::getSpanStart));
        assertEquals(2, links.length);
        assertEquals("服务协议", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        assertEquals("隐私政策", spanned.subSequence(spanned.getSpanStart(links[1]), spanned.getSpanEnd(links[1])).toString());
    }
}
