/*
 * Checks three pages: each of the consent popup's two links opens PrivacyActivity with the
 * matching title and text, the about page shows the app name and a fixed version, and the one-key
 * power page switches a Device on loopback off and on. The power test first stores a screen record
 * and a current program. It then taps the page, waits on the status text through await, and reads
 * the Device and the database. await is also imported statically by the other test classes here.
 */
package com.ralmezo.ledapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.popupwindow.Privacy;
import com.ralmezo.ledapp.protocol.BxDeviceType;
import com.ralmezo.ledshow.R;

import device.Device;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The consent popup's links open the policy and the agreement pages, the about page shows the
 * version. The one-key power page switches the (stand-in) controller off and on.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesAndPowerTest {

    /**
     * The cast means the id must name a TextView, or a subclass of it, in that activity's layout;
     * any other view fails the test with a ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void consentLinksOpenThePolicyAndTheAgreement() {
        Activity host = Robolectric.setupActivity(Activity.class);
        // Each row holds the link's view id, the expected page title and the expected body text;
        // each pass taps one link on a new Privacy popup.
        int[][] links = {{R.id.tv_privacy_policy, R.string.lbl_privacy_policy, R.string.privacy_policy_text},
                {R.id.tv_user_agreement, R.string.lbl_user_agreement, R.string.user_agreement_text}};
        for (int[] link : links) {
            new Privacy(host, null).getContentView().findViewById(link[0]).performClick();
            // Runs what the click posted to the main looper, so the started intent is recorded
            // before it is read from the host.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(host).getNextStartedActivity();
            // The page is built from the captured intent, so the title and body checked below
            // depend on what the popup put into that intent.
            Activity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            assertEquals(host.getString(link[1]), text(page, R.id.tv_app_title_title));
            assertEquals(host.getString(link[2]), text(page, R.id.tv_privacy_content));
        }
    }

    @Test
    public void aboutShowsTheVersion() {
        Activity about = Robolectric.setupActivity(AboutActivity.class);
        assertEquals(about.getString(R.string.app_name), text(about, R.id.tv_about_app_name));
        assertEquals("V1.0", text(about, R.id.tv_about_version));
    }

    @Test
    public void oneKeySwitchesTheScreenOffAndOn() throws Exception {
        // Started before the page opens; the finally block stops it even when an assertion fails,
        // so a later test can start its own Device.
        Device device = new Device(BxDeviceType.BX6Q2, 128, 64, 255).start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            BxScreen screen = new BxScreen();
            screen.setDeviceType(BxDeviceType.BX6Q2);
            screen.setIpAddr("127.0.0.1");
            // The loopback address is where the page sends its commands; the id returned by
            // addEntity ties the program below to this record.
            long screenId = BxScreenDB.getInstance(app).addEntity(screen);
            BxProgram program = new BxProgram();
            program.setScreenId(screenId);
            BxCurProgramInfo.getInstance().curProgram = program;

            Activity page = Robolectric.setupActivity(TurnOnActivity.class);
            assertEquals(app.getString(R.string.onkey_screen_on), text(page, R.id.tv_onkey_status));
            page.findViewById(R.id.mtv_onkey_turn_off).performClick();
            // Polls the status text because the reply arrives on a worker thread; the Device flag
            // and the stored on/off value of 0 are checked only after the text changes.
            await(() -> text(page, R.id.tv_onkey_status).equals(app.getString(R.string.onkey_screen_off)));
            assertFalse(device.screenOn);
            assertEquals(0, BxScreenDB.getInstance(app).getEntity(screenId).getOnff());

            shadowOf(Looper.getMainLooper()).idle();
            page.findViewById(R.id.mtv_onkey_turn_on).performClick();
            await(() -> text(page, R.id.tv_onkey_status).equals(app.getString(R.string.onkey_screen_on)));
            assertTrue(device.screenOn);
        } finally {
            BxCurProgramInfo.setInstance(null);
            device.stop();
        }
    }

    /** Runs the main looper until the worker thread's reply has been handled. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is tested before each sleep, so one that is already true returns at once;
        // otherwise up to 1000 rounds of 10 ms each idle the main looper, about 10 seconds in all,
        // before the final assert fails the test.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
