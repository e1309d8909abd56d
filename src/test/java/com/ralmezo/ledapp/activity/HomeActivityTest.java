/*
 * Covers the first-start consent popup and a later start through the StartApp helpers, with data
 * cleared before each test and every activity stopped after it. Accepting with the box ticked must
 * store one screen and one program and start MainActivity with their ids, size and type as extras.
 * Declining, or accepting without the tick, must store nothing. A second launch once data exists
 * skips the popup and forwards to the stored program.
 */
package com.ralmezo.ledapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.ralmezo.ledapp.StartApp;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.helper.dbhelper.BxProgramDB;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledshow.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The first start asks for consent; accepting creates the default screen and program and
 * opens the main screen, declining closes the app; later starts open the stored program.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        // Wiped data makes every test a first start, so the consent popup appears.
        StartApp.clearData();
    }

    @After
    public void tearDown() {
        // Stops what the test launched so the next test starts with nothing running.
        StartApp.stopAll();
    }

    @Test
    public void acceptingCreatesTheDefaultScreenAndOpensItsProgram() {
        Activity home = StartApp.launch();
        View privacy = StartApp.popup().getContentView();
        ((CheckBox) privacy.findViewById(R.id.cb_privacy_popup_window)).setChecked(true);
        StartApp.click(privacy, R.id.mtv_popup_window_determine);

        // The default screen is 64x32 of type X-W3, and these values travel as extras together
        // with the new ids.
        Intent main = StartApp.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        List<BxScreen> screens = BxScreenDB.getInstance(home).getAll();
        assertEquals(1, screens.size());
        BxScreen screen = screens.get(0);
        List<BxProgram> programs = BxProgramDB.getInstance(home).getByScreenId(screen.getId());
        assertEquals(1, programs.size());
        assertEquals(home.getString(R.string.new_program), programs.get(0).getName());
        // getLongExtra defaults to 0, so a missing extra cannot match a stored id.
        assertEquals(programs.get(0).getId().longValue(), main.getLongExtra("programId", 0));
        assertEquals(screen.getId().longValue(), main.getLongExtra("screenId", 0));
        assertEquals(64, main.getIntExtra("width", 0));
        assertEquals(32, main.getIntExtra("height", 0));
        assertEquals("X-W3", main.getStringExtra("screenType"));
        assertNotNull(main.getSerializableExtra("RichEditConfig"));
    }

    @Test
    public void decliningClosesTheApp() {
        Activity home = StartApp.launch();
        StartApp.click(StartApp.popup().getContentView(), R.id.mtv_popup_window_cancle);

        assertTrue(home.isFinishing());
        assertTrue(BxScreenDB.getInstance(home).getAll().isEmpty());
    }

    @Test
    public void acceptingWithoutTheTickOnlyReminds() {
        Activity home = StartApp.launch();
        PopupWindow privacy = StartApp.popup();
        // Without the tick the determine button only shows a toast: the popup stays, home keeps
        // running and no activity is started.
        StartApp.click(privacy.getContentView(), R.id.mtv_popup_window_determine);

        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(privacy.isShowing());
        assertFalse(home.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(BxScreenDB.getInstance(home).getAll().isEmpty());
    }

    @Test
    public void aLaterStartOpensTheStoredProgram() {
        // A full first start creates the stored data; stopping everything makes the next launch a
        // later start.
        MainActivity first = StartApp.mainScreen();
        long programId = first.getProgramId();
        StartApp.stopAll();

        Activity home = StartApp.launch();
        Intent main = StartApp.nextStarted();
        // A later start shows no consent popup and goes straight to MainActivity with the stored
        // program's id.
        assertFalse(StartApp.popup().isShowing());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(programId, main.getLongExtra("programId", 0));
        assertEquals(1, BxScreenDB.getInstance(home).getAll().size());
        // Home finishes itself after forwarding.
        assertTrue(home.isFinishing());
    }
}
