/*
 * Runs the main screen menu's controller jobs against one Device on loopback that every test in
 * the class shares: remote control, brightness, the power schedule, time sync, screen lock and the
 * Wi-Fi module. Each test starts from cleared app data and a fresh main screen whose first screen
 * record points at 127.0.0.1. A test opens a page through the menu, taps or drags its views, waits
 * for the loading popup to close through awaitReply, and then checks the Device's fields and the
 * stored screen record. No code here resets the Device between tests, so files and state set in
 * one test remain for the next.
 */
package com.ralmezo.ledapp.activity;

import static com.ralmezo.ledapp.activity.PagesAndPowerTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.ralmezo.ledapp.StartApp;
import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.protocol.BxDeviceType;
import com.ralmezo.ledapp.view.item.ProgramItemSwitchView;
import com.ralmezo.ledshow.R;

import device.Device;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The controller jobs of the main screen's menu against the stand-in controller: remote
 * control, brightness, the power schedule, time sync and screen lock, the Wi-Fi module's name
 * and password.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {
    private static Device device;
    private MainActivity main;

    @BeforeClass
    public static void startDevice() throws Exception {
        device = new Device(BxDeviceType.BX6Q2, 128, 64, 255).start();
    }

    @AfterClass
    public static void stopDevice() {
        device.stop();
    }

    @Before
    public void setUp() {
        // Data is cleared first, so screen() reads the record of this run's fresh start and not
        // one left by an earlier test.
        StartApp.clearData();
        main = StartApp.mainScreen();
        // as a search would have found it
        BxScreen screen = screen();
        screen.setIpAddr("127.0.0.1");
        screen.setDeviceType(BxDeviceType.BX6Q2);
        BxScreenDB.getInstance(main).updateEntity(screen);
    }

    @After
    public void tearDown() {
        StartApp.stopAll();
    }

    private BxScreen screen() {
        // Reads the database again on every call, so assertions see what the page stored.
        return BxScreenDB.getInstance(main).getAll().get(0);
    }

    /** Taps an item of the main screen's menu. */
    private void menu(int item) {
        StartApp.click(main, R.id.iv_app_title_right);
        // The menu is a popup opened by the title bar's right icon, so the item is looked up in
        // that popup's content view.
        StartApp.click(StartApp.popup().getContentView(), item);
    }

    /** Taps a menu item and returns the page it opens. */
    private Activity open(int item) {
        menu(item);
        return StartApp.start(StartApp.nextStarted());
    }

    /** A finger's tap on a check box (its listener acts on pressed boxes only). */
    private static void tap(View box) {
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
        StartApp.idle();
    }

    /** A vertical drag from y0 to y1 over a view. */
    private static void drag(View view, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        // The down event is at y0, the move to y1 is 10 ms later and the up is 20 ms after the
        // down, all at x 1; a y of 10000 lies far past the view, so the drag runs beyond its end.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 1, y1, 0));
        StartApp.idle();
    }

    /** Waits until the loading popup of the job is gone. */
    private static void awaitReply() throws InterruptedException {
        await(() -> !StartApp.popup().isShowing());
    }

    @Test
    public void remoteControlDrivesTheController() throws Exception {
        // Three stored programs let the lock box and the number keys choose between P001 and P003.
        device.files.put("P001", new Device.StoredFile(0, new byte[4], new byte[16]));
        device.files.put("P002", new Device.StoredFile(0, new byte[4], new byte[16]));
        device.files.put("P003", new Device.StoredFile(0, new byte[4], new byte[16]));
        Activity remote = open(R.id.ll_popup_menu_item3);

        // The screen starts on, so ticking this box switches it off.
        tap(remote.findViewById(R.id.cb_turn_on));
        awaitReply();
        assertFalse(device.screenOn);
        // The lock box locks the first stored program, P001; the after arrow then moves the lock
        // to P002.
        tap(remote.findViewById(R.id.cb_lock));
        awaitReply();
        assertEquals("P001", device.lockedProgram);
        StartApp.click(remote, R.id.iv_after);
        awaitReply();
        assertEquals("P002", device.lockedProgram);
        StartApp.click(remote, R.id.ll_number_3);
        // One idle second after typing 3 closes the number, and P003 is locked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // a digit typed while that lock is at work starts the next number
        StartApp.click(remote, R.id.ll_number_1);
        await(() -> "P003".equals(device.lockedProgram));
        // After the P003 job, another second turns the 1 typed meanwhile into a number of its own,
        // and P001 is locked.
        awaitReply();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        awaitReply();
        assertEquals("P001", device.lockedProgram);

        // Brightness is dragged downward and volume upward; the results expected below are
        // brightness 0 and volume 10.
        drag(remote.findViewById(R.id.fl_brightness_full), 0, 10000);
        awaitReply();
        drag(remote.findViewById(R.id.fl_volume_full), 10000, 0);
        awaitReply();
        // The & 0xff mask reads the brightness byte as unsigned; the record then holds on/off 0
        // from the first tap, brightness 0 and volume 10.
        assertEquals(Arrays.asList(0, 10), Arrays.asList(device.brightness[0] & 0xff, device.volume));
        BxScreen stored = screen();
        assertEquals(Arrays.asList(0, 0, 10), Arrays.asList(stored.getOnff(), stored.getBrightness(), stored.getVolume()));

        // a page shown as on a device: the worker leaves its boxes to the main thread; volume 0 unticks its box
        shown(remote);
        // A downward drag on volume this time, which takes it to 0.
        drag(remote.findViewById(R.id.fl_volume_full), 0, 10000);
        awaitReply();
        assertEquals(0, device.volume);
        assertFalse(((CheckBox) remote.findViewById(R.id.cb_volume)).isChecked());
        // and with the card out of reach the tapped boxes go back
        stored.setIpAddr("127.0.0.2");
        BxScreenDB.getInstance(main).updateEntity(stored);
        Activity away = open(R.id.ll_popup_menu_item3);
        for (int box : new int[] {R.id.cb_turn_on, R.id.cb_lock, R.id.cb_volume}) {
            // The state is read before the tap, so the assertion can check that the failed job put
            // the box back.
            boolean was = ((CheckBox) away.findViewById(box)).isChecked();
            shown(away);
            tap(away.findViewById(box));
            awaitReply();
            assertEquals(was, ((CheckBox) away.findViewById(box)).isChecked());
        }
        // a saved screen deleted before this one: the volume box sends this screen's own level
        BxScreen kept = new BxScreen();
        kept.setDeviceType(BxDeviceType.BX6Q2);
        kept.setIpAddr("127.0.0.1");
        kept.setVolume(7);
        // The new record carries volume 7. Deleting the old record and pointing the current
        // program at keptId makes the volume box read this record's level.
        long keptId = BxScreenDB.getInstance(main).addEntity(kept);
        BxScreenDB.getInstance(main).deleteEntity(stored.getId());
        BxCurProgramInfo.getInstance().curProgram.setScreenId(keptId);
        Activity moved = open(R.id.ll_popup_menu_item3);
        tap(moved.findViewById(R.id.cb_volume));
        awaitReply();
        assertEquals(7, device.volume);
    }

    /** Draws a page as a device shows it: a drawn box's ripple runs on the main thread only. */
    private static void shown(Activity page) {
        View root = page.getWindow().getDecorView();
        // Draws the decor view into an off-screen bitmap of the same size; createBitmap throws on
        // a 0 width or height, so the page must already be laid out.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void brightnessIsSetByHandAndByTheClock() throws Exception {
        Activity page = open(R.id.ll_popup_menu_item6);
        ((SeekBar) page.findViewById(R.id.sb_brightness_manual_fragment)).setProgress(9);
        // Manual brightness 9 is expected in entry 20 of the Device's table and in the screen
        // record.
        StartApp.click(page, R.id.mtv_brightness_manual_fragment_determine);
        awaitReply();
        assertEquals(9, device.brightness[20]);
        assertEquals(9, screen().getBrightness());

        StartApp.click(page, R.id.rb_timing);
        // slot 1 from 06:00 at 16, slot 2 from 18:00 at 5
        StartApp.click(page, R.id.btn_brightness_automatic_fragment_1);
        StartApp.click(page, R.id.cb_brightness_automatic_fragment_2);
        ((SeekBar) page.findViewById(R.id.sb_brightness_automatic_fragment_2)).setProgress(5);
        StartApp.click(page, R.id.btn_brightness_automatic_fragment_2);
        // The time picker is a Dialog rather than a popup, so it is reached through ShadowDialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.hour)).setCurrentItem(18);
        StartApp.click(picker.getWindow().getDecorView(), R.id.mtv_popup_window_determine);
        StartApp.click(page, R.id.mtv_brightness_automatic_fragment);
        awaitReply();
        // A 48-entry table in which 06:00 is entry 12 and 18:00 is entry 36, so each entry covers
        // half an hour; entries 12 to 35 hold 16, entries 36 to 47 hold 5, and entries 0 to 11
        // stay 0.
        byte[] table = new byte[48];
        Arrays.fill(table, 12, 36, (byte) 16);
        Arrays.fill(table, 36, 48, (byte) 5);
        assertArrayEquals(table, device.brightness);
        assertEquals("18:00", screen().getBrightTime2());
    }

    @Test
    public void powerScheduleIsSetAndCancelled() throws Exception {
        Activity page = open(R.id.ll_popup_menu_item4);
        StartApp.click(page, R.id.rb_timing);
        // The first timer's switch also acts on pressed taps only, so it goes through tap.
        tap(((ProgramItemSwitchView) page.findViewById(R.id.iv_timing1)).getStw_on());
        StartApp.click(page, R.id.iv_on_time1);
        View pop = StartApp.popup().getContentView();
        // the on time a wheel step later: 08:00
        View hour = pop.findViewById(R.id.fragmen_open).findViewById(R.id.hour);
        // Dragging from the wheel's middle up to a sixth of its height moves the hour one step, to
        // 08:00.
        drag(hour, hour.getHeight() / 2f, hour.getHeight() / 6f);
        StartApp.click(pop, R.id.mtv_popup_window_determine);
        StartApp.click(page, R.id.tv_confirm);
        awaitReply();
        // The first two bytes carry the new 08:00 on-time, and the record keeps it as 08:00:00.
        assertArrayEquals(new byte[] {8, 0, 21, 0}, device.timing);
        assertEquals("08:00:00", screen().getPowerOnHour1());

        StartApp.click(page, R.id.tv_cancel);
        awaitReply();
        // Cancelling leaves the Device with an empty timing table and clears the first timer in
        // the record.
        assertEquals(0, device.timing.length);
        assertFalse(screen().isPower1());
    }

    @Test
    public void menuSyncsTheClockAndLocksTheScreen() throws Exception {
        // The clock is cleared first, so assertNotNull shows that the sync wrote it.
        device.clock = null;
        menu(R.id.ll_popup_menu_item5);
        awaitReply();
        assertNotNull(device.clock);

        menu(R.id.tv_popup_menu_item7);
        awaitReply();
        assertEquals(Arrays.asList(true, 1), Arrays.asList(device.screenLocked, screen().getScreenLocked()));
        StartApp.click(main, R.id.iv_app_title_right);
        // When the menu is opened again, the same item now reads as unlock.
        TextView item = StartApp.popup().getContentView().findViewById(R.id.tv_popup_menu_item7);
        assertEquals(main.getString(R.string.unlock_screen), item.getText().toString());
        // Passing the item itself as the root works because a view's findViewById returns that
        // view when its own id matches.
        StartApp.click(item, R.id.tv_popup_menu_item7);
        awaitReply();
        assertEquals(Arrays.asList(false, 0), Arrays.asList(device.screenLocked, screen().getScreenLocked()));
    }

    @Test
    public void wifiNameAndPasswordReachTheModule() throws Exception {
        Activity page = open(R.id.ll_popup_menu_item2);
        assertEquals("BX-WIFI", ((EditText) page.findViewById(R.id.et_wifi_name)).getText().toString());
        ((EditText) page.findViewById(R.id.et_wifi_name)).setText("LED-2");
        ((EditText) page.findViewById(R.id.et_wifi_password)).setText("abcd1234");
        StartApp.click(page, R.id.btn_wifi_setting);
        // the loading popup gives way to the hint
        await(() -> StartApp.popup().getContentView().findViewById(R.id.hint_text) != null);
        assertEquals(Arrays.asList("LED-2", "abcd1234"), Arrays.asList(device.apSsid, device.apPassword));
        assertEquals(Arrays.asList("LED-2", "abcd1234"), Arrays.asList(screen().getWifiAp(), screen().getWifiPwd()));
        View hint = StartApp.popup().getContentView();
        assertEquals(page.getString(R.string.set_wifi_pwd_caution), ((TextView) hint.findViewById(R.id.hint_text)).getText().toString());
        StartApp.click(hint, R.id.mtv_popup_window_determine);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
        // back while the module is still at work: the page shows no hint once it is closed
        page.findViewById(R.id.btn_wifi_setting).performClick();
        // Back is pressed while the job is still running; awaitReply then lets the reply arrive
        // after the page has closed.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        awaitReply();
    }
}
