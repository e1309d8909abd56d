/*
 * Starts each test from cleared data on the main screen StartApp opens, then works the program
 * editor through its views: the add-area popup, each area's editor tab, bubble lists in popups,
 * dialogs, the program tab, the language screen and the share popup. After each change it rereads
 * the row from the database through stored, which first clears the DAO session so edits an editor
 * holds only in memory don't count. Pixel previews drawn with real native graphics show whether an
 * area was redrawn. Several editors store a setting only after a delay, so later advances the main
 * looper's clock before anything is read back.
 */
package com.ralmezo.ledapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.ralmezo.ledapp.StartApp;
import com.ralmezo.ledapp.application.MyApp;
import com.ralmezo.ledapp.entity.db.BxHumidity;
import com.ralmezo.ledapp.entity.db.BxPicUnit;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.entity.db.BxTemp;
import com.ralmezo.ledapp.entity.db.BxTextUnit;
import com.ralmezo.ledapp.entity.db.BxTime;
import com.ralmezo.ledapp.entity.db.BxVoiceUnit;
import com.ralmezo.ledapp.helper.BxScreenHelperG6;
import com.ralmezo.ledapp.helper.dbhelper.BxCountDB;
import com.ralmezo.ledapp.helper.dbhelper.BxDialDB;
import com.ralmezo.ledapp.helper.dbhelper.BxHumidityDB;
import com.ralmezo.ledapp.helper.dbhelper.BxPicUnitDB;
import com.ralmezo.ledapp.helper.dbhelper.BxPictureDB;
import com.ralmezo.ledapp.helper.dbhelper.BxProgramDB;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTempDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextUnitDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTimeDB;
import com.ralmezo.ledapp.helper.dbhelper.BxVoiceDB;
import com.ralmezo.ledapp.helper.dbhelper.BxVoiceUnitDB;
import com.ralmezo.ledapp.helper.dbhelper.MyBaseDB;
import com.ralmezo.ledapp.protocol.BxDeviceType;
import com.ralmezo.ledapp.util.GifUtils;
import com.ralmezo.ledapp.view.DragScaleView;
import com.ralmezo.ledapp.view.area.CountAreaView;
import com.ralmezo.ledapp.view.area.DialAreaView;
import com.ralmezo.ledapp.view.area.HumidityAreaView;
import com.ralmezo.ledapp.view.area.PictureAreaView;
import com.ralmezo.ledapp.view.area.TempAreaView;
import com.ralmezo.ledapp.view.area.TextAreaView;
import com.ralmezo.ledapp.view.area.TimeAreaView;
import com.ralmezo.ledapp.view.area.VoiceAreaView;
import com.ralmezo.ledapp.view.item.ProgramItemNormalView;
import com.ralmezo.ledapp.view.item.ProgramItemSwitchView;
import com.ralmezo.ledshow.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Add each kind of area, the area editors and their previews, the program tab, languages and
 * the share link, from the first start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorsTest {
    /**
     * The main screen under test. Tests that restart the app assign the new instance here.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Wipes stored data before each test, so every test begins with a first start.
        StartApp.clearData();
        main = StartApp.mainScreen();
    }

    @After
    public void tearDown() {
        // Stops every activity the test opened.
        StartApp.stopAll();
    }

    /** The editor the selected area's tab shows. */
    private <T extends View> T editor(Class<T> type) {
        // The editor frame holds exactly one child, the editor for the selected tab. The cast
        // fails when another kind of editor is shown.
        ViewGroup content = main.findViewById(R.id.fl_partition_type_content);
        assertEquals(1, content.getChildCount());
        return type.cast(content.getChildAt(0));
    }

    /** Adds an area of one kind through the add popup: the new area is selected. */
    private DragScaleView add(int kind) {
        // Opens the add popup from the title bar and clicks one kind's row. The popup's content
        // view is looked up after the first click.
        StartApp.click(main, R.id.iv_add_area);
        StartApp.click(StartApp.popup().getContentView(), kind);
        return main.getCurrentView();
    }

    /** Runs the main looper past a delay the editors wait before they store a setting. */
    private static void later(long millis) {
        // Advances the main looper's clock by millis, running every message that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A row of the list the popup shown last holds. */
    private static View row(int position) {
        RecyclerView list = StartApp.popup().getContentView().findViewById(R.id.recyclerview);
        // A RecyclerView makes no view holders until it is measured and laid out. A 1000×3000
        // frame is enough for the rows used here, whose holders would otherwise be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks a row of the bubble list popup shown last. */
    private static void pick(int position) {
        // Clicks the row's radio button, then waits 300 ms for the delayed store.
        row(position).findViewById(R.id.item_rb).performClick();
        later(300);
    }

    /** What the area shows on the canvas. */
    private static Bitmap preview(View area) {
        // Sized to the area's laid-out bounds. A width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(area.getWidth(), area.getHeight(), Bitmap.Config.ARGB_8888);
        area.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The screen of the first start becomes a 6-series one, which offers voice areas. */
    private void sixSeries() {
        BxScreen screen = BxScreenDB.getInstance(main).getAll().get(0);
        // Stored in place, so screens built from the database afterwards see the new device type.
        screen.setDeviceType(BxDeviceType.BX6Q2);
        BxScreenDB.getInstance(main).updateEntity(screen);
    }

    /** A row as the database holds it (not the copy an editor keeps). */
    private <T> T stored(MyBaseDB<T> db, long id) {
        // Clearing the greenDAO session empties its identity cache, so getEntity reads the row
        // from the database rather than returning an object an editor already holds.
        MyApp.getDaoSession(main).clear();
        return db.getEntity(id);
    }

    /** Adds an area, clicks a row of its editor and picks an entry of the list that opens. */
    private long addAndPick(int kind, int row, int entry) {
        DragScaleView area = add(kind);
        // The picture before the change, compared after the pick to show that the area redrew.
        Bitmap shown = preview(area);
        // Clicks the given row inside the new area's editor frame.
        StartApp.click(main.findViewById(R.id.fl_partition_type_content), row);
        pick(entry);
        assertFalse(shown.sameAs(preview(area)));
        return area.getDataBaseId();
    }

    @Test
    public void eachKindAddsItsRowViewAndTab() {
        sixSeries();
        StartApp.stopAll();
        // A fresh start reads the device type sixSeries stored, so the voice kind is offered in
        // the add popup.
        main = StartApp.mainScreen(); // a later start opens the stored screen
        // Each entry holds the popup row to click, the partition type the area reports, the DAO
        // helper that must hold its row, and the editor class the tab must show.
        Object[][] kinds = {
                {R.id.ll_popup_window_area_text, "text", BxTextDB.getInstance(main), TextAreaView.class},
                {R.id.ll_popup_window_area_time, "time", BxTimeDB.getInstance(main), TimeAreaView.class},
                {R.id.ll_popup_window_area_dial, "dial", BxDialDB.getInstance(main), DialAreaView.class},
                {R.id.ll_popup_window_area_count, "count", BxCountDB.getInstance(main), CountAreaView.class},
                {R.id.ll_popup_window_area_temp, "temp", BxTempDB.getInstance(main), TempAreaView.class},
                {R.id.ll_popup_window_area_humidity, "humidity", BxHumidityDB.getInstance(main), HumidityAreaView.class},
                {R.id.ll_popup_window_area_voice, "voice", BxVoiceDB.getInstance(main), VoiceAreaView.class},
                {R.id.ll_popup_window_area_pic, "picture", BxPictureDB.getInstance(main), PictureAreaView.class}};
        // Counts areas the first start already has, so each add must raise the count by exactly
        // one.
        int areas = main.getViews().size();
        long[] ids = new long[kinds.length];
        for (int i = 0; i < kinds.length; i++) {
            Object[] kind = kinds[i];
            DragScaleView area = add((Integer) kind[0]);
            ids[i] = area.getDataBaseId();
            areas++;
            // Kinds are compared by the partition type string the area reports.
            assertEquals(kind[1], area.getPartitionType());
            // The area's database id must already name a stored row of its kind.
            assertNotNull(((MyBaseDB<?>) kind[2]).getEntity(area.getDataBaseId()));
            assertEquals(areas, main.getViews().size());
            assertTrue(main.getViews().contains(area));
            // Tab 0 belongs to the program, so there is one tab per area plus one.
            assertEquals(areas + 1, main.getTabLayout().getTabCount());
            // The new area's tab is selected: its list index plus one, for the program tab.
            assertEquals(main.getViews().indexOf(area) + 1, main.getTabLayout().getSelectedTabPosition());
            // Fails through the cast if the selected tab shows another editor.
            editor((Class<? extends View>) kind[3]);
        }
        // Text and voice take HomeActivity's default style on every start; a clock shows the time.
        BxTextUnit text = BxTextUnitDB.getInstance(main).getByTextIdNone(ids[0]).get(0);
        // ids[6] is the voice area, seventh in kinds.
        BxVoiceUnit voice = BxVoiceUnitDB.getInstance(main).getByTextIdNone(ids[6]).get(0);
        assertEquals(main.getString(R.string.default_font), text.getFontName());
        assertEquals(main.getString(R.string.default_font), voice.getFontName());
        // Font size 16, checked on both text and voice units.
        assertEquals(16, text.getFontSize());
        assertEquals(16, voice.getFontSize());
        // The stored time format must convert to a time style. A null style would fail here.
        assertNotNull(BxScreenHelperG6.convertToTimeStyle(BxTimeDB.getInstance(main).getEntity(ids[1]).getTimeFormat()));
    }

    @Test
    public void textEditorStoresItsSettingsAndRedrawsThePreview() {
        // A unit stored without a cool background path (as a read-back may leave it) still opens that panel.
        BxTextUnit unit = BxTextUnitDB.getInstance(main).getEntity(main.getViews().get(0).getDataBaseId());
        // Stores a unit with no cool-background path and zoom mode 1, then restarts so the screen
        // is built from that row.
        unit.setMCoolBgPaths(null);
        unit.setMBackgroundZoomMode(1);
        BxTextUnitDB.getInstance(main).updateEntity(unit);
        StartApp.stopAll();
        main = StartApp.mainScreen();
        // After the restart, area 0 is the text area of the first start, and its editor is the one
        // shown.
        DragScaleView area = main.getViews().get(0);
        TextAreaView editor = editor(TextAreaView.class);
        long id = area.getDataBaseId();
        // Font size before the change. The plus button below must raise it by exactly one.
        int size = BxTextUnitDB.getInstance(main).getEntity(id).getFontSize();
        Bitmap shown = preview(area);

        ((EditText) editor.findViewById(R.id.et_text_edit_activity)).setText("LED 42");
        // The typed text is stored only after a delay, so the clock is moved on 500 ms.
        later(500);
        StartApp.click(editor, R.id.mtv_text_edit_activity_action_bar_font_size);
        StartApp.click(StartApp.popup().getContentView(), R.id.btn_plus);
        // The size popup stores after a delay too.
        later(300);
        StartApp.click(editor, R.id.iv_text_edit_activity_action_bar_color);
        // Row 1 of the colour list. Further down it is read back as opaque green, 0xFF00FF00.
        pick(1);
        StartApp.click(editor, R.id.iv_text_edit_activity_action_bar_thickening);
        // The right-align button, read back below as alignment 3.
        StartApp.click(editor, R.id.iv_text_edit_activity_action_bar_right);
        StartApp.click(editor, R.id.pinv_stunt_mode);
        // Row 4 of the effect list is stored as display effect 4, with stay time 0.
        pick(4);
        StartApp.click(editor, R.id.pinv_bg_color_type);
        ViewGroup panel = main.findViewById(R.id.fl_partition_type_replace);
        // A recent colour, picked after a classic one, is sent again when the switch turns on.
        RecyclerView classic = panel.findViewById(R.id.rv_custom_color);
        // Picks classic colour 2 first, then recent colour 0. The recent pick is the later one,
        // and its colour is what must be sent when the switch turns on.
        StartApp.click(classic.findViewHolderForAdapterPosition(2).itemView, R.id.view_color);
        RecyclerView recent = panel.findViewById(R.id.rv_recent_color);
        StartApp.click(recent.findViewHolderForAdapterPosition(0).itemView, R.id.view_color);
        StartApp.click(panel, R.id.stw_on);
        // The stored background colour must equal the bg_color_3 resource right after the switch
        // turns on.
        assertEquals(main.getColor(R.color.bg_color_3), BxTextUnitDB.getInstance(main).getEntity(id).getBackColor());
        // The panels list their pictures on a background of their own that covers the rows.
        StartApp.click(panel, R.id.pinv_bg_color_type);
        // Row 1 of the background-type list switches the panel to pictures, read back as
        // background type 1.
        pick(1);
        assertEquals(main.getString(R.string.zoom_mode2), ((ProgramItemNormalView) panel.findViewById(R.id.pinv_zoom_mode)).getTextContent());
        RecyclerView cool = panel.findViewById(R.id.rv_cool_background);
        // The cool-background list has 92 entries, and entry 51 is picked.
        assertEquals(92, cool.getAdapter().getItemCount());
        cool.findViewHolderForAdapterPosition(51).itemView.findViewById(R.id.imageView).performClick();
        // Opening the dazzle panel is what puts the panel's own child in front, checked next.
        StartApp.click(editor, R.id.pinv_bg_dazzle);
        View own = panel.getChildAt(0);
        // An opaque background at full panel height, so rows behind it cannot show through.
        assertEquals(PixelFormat.OPAQUE, own.getBackground().getOpacity());
        assertEquals(panel.getHeight(), own.getHeight());
        StartApp.click(panel, R.id.stw_on);
        RecyclerView dazzles = panel.findViewById(R.id.rv_dazzle);
        // 12 dazzle styles. Entry 3 is picked and stored as dazzle type 3.
        assertEquals(12, dazzles.getAdapter().getItemCount());
        dazzles.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.imageView).performClick();

        BxTextUnit stored = stored(BxTextUnitDB.getInstance(main), id);
        assertEquals("LED 42", stored.getContentText());
        assertEquals(size + 1, stored.getFontSize());
        // Opaque green in ARGB, the colour of row 1 picked earlier.
        assertEquals(0xFF00FF00, stored.getFontColor());
        assertTrue(stored.getIsBold());
        assertEquals(3, stored.getAlignment());
        assertEquals(4, stored.getDisplayEffects());
        assertEquals(0, stored.getStayTime());
        assertTrue(stored.isBgColorOpen());
        assertEquals(1, stored.getMBackgroundType());
        // Entry 51 of the list is stored as an asset URL ending in 51.GIF.
        assertEquals("file:///android_asset/cool_background/51.GIF", stored.getMCoolBgPaths());
        assertEquals(1, GifUtils.gifSeparate(stored.getMCoolBgPaths().substring(22), main).length);
        assertTrue(stored.getMIsDazzleOpen());
        assertEquals(3, stored.getMDazzleType());
        // All these changes must also have redrawn the area's preview.
        assertFalse(shown.sameAs(preview(area)));
    }

    @Test
    public void clockCountAndSensorEditorsStoreAndRedraw() {
        // The 6-series device type is set here for this test's editors.
        sixSeries();
        // Row 1 of the date list turns the date on, with format 1.
        BxTime time = stored(BxTimeDB.getInstance(main), addAndPick(R.id.ll_popup_window_area_time, R.id.iv_data, 1));
        assertTrue(time.getDateEnable());
        assertEquals(1, time.getDateFormat());
        long dial = addAndPick(R.id.ll_popup_window_area_dial, R.id.iv_dial_style, 1);
        assertEquals(1, stored(BxDialDB.getInstance(main), dial).getDialStyle());
        long count = addAndPick(R.id.ll_popup_window_area_count, R.id.iv_time_color, 1);
        // Row 1 of the count colour list, the same opaque green the text colour list gives.
        assertEquals(0xFF00FF00, stored(BxCountDB.getInstance(main), count).getCountColor());
        long temp = addAndPick(R.id.ll_popup_window_area_temp, R.id.pinv_temp_company, 1);
        // Row 1 of the unit list changes the unit text the temperature area stores after N/A.
        assertEquals("N/A\u2109", stored(BxTempDB.getInstance(main), temp).getContentText());
        long humidity = addAndPick(R.id.ll_popup_window_area_humidity, R.id.pinv_temp_company, 1);
        // The unit pick above goes through addAndPick. The access-location pick is extra and is
        // checked only in the database.
        StartApp.click(editor(HumidityAreaView.class), R.id.pinv_temp_access_location);
        pick(1);
        BxHumidity sensor = stored(BxHumidityDB.getInstance(main), humidity);
        assertEquals(1, sensor.getValueUnitType());
        // Row 1 of the location list is stored as this address string.
        assertEquals("0x100", sensor.getSensorAddress());
    }

    @Test
    public void voiceEditorSettingsAndPlayModeAreStored() {
        sixSeries();
        DragScaleView area = add(R.id.ll_popup_window_area_voice);
        Bitmap shown = preview(area);
        VoiceAreaView editor = editor(VoiceAreaView.class);
        ((EditText) editor.findViewById(R.id.et_text_edit_activity)).setText("Welcome");
        // Text typed in the voice editor is also stored after a delay, and it redraws the area.
        later(500);
        assertFalse(shown.sameAs(preview(area)));

        StartApp.click(editor, R.id.pinv_voice_set);
        // The voice settings button launches a screen of its own. It is started from the captured
        // intent.
        Activity voiceSet = StartApp.start(StartApp.nextStarted());
        StartApp.click(voiceSet, R.id.tv_voice_speed);
        // Row 2 of the speed list is stored as speed 2.
        pick(2);
        StartApp.click(voiceSet, R.id.tv_voice_play_mode);
        Activity playMode = StartApp.start(StartApp.nextStarted());
        // The custom option is stored as play mode 1, with the typed text as its custom content.
        StartApp.click(playMode, R.id.rb_custom);
        ((EditText) playMode.findViewById(R.id.et_custom_content)).setText("Hello");
        StartApp.click(playMode, R.id.tv_right_save);
        // The area editor opens on the area added last and stretches its text.
        StartApp.click(main, R.id.iv_edit_area_fragment_enter);
        // The editor launched from the main screen is started, and its stretch button is pressed
        // once.
        StartApp.click(StartApp.start(StartApp.nextStarted()), R.id.iv_edit_area_fragment_stretch);

        BxVoiceUnit unit = stored(BxVoiceUnitDB.getInstance(main), area.getDataBaseId());
        assertEquals("Welcome", unit.getContentText());
        assertEquals(2, unit.getSpeed());
        assertEquals(1, unit.getPlayMode());
        assertEquals("Hello", unit.getCustomContent());
        // One stretch press leaves a height scale of 1.1, within 0.001.
        assertEquals(1.1f, unit.getHeightScale(), 0.001f);
    }

    @Test
    public void aChosenFontIsStoredAndAStayTimeKept() {
        sixSeries();
        long text = main.getViews().get(0).getDataBaseId();
        BxTextUnit unit = BxTextUnitDB.getInstance(main).getEntity(text);
        // Changed straight in the database without a restart. The stay time of 12 must outlive the
        // font change made through the editor below.
        unit.setDisplayEffects(1);
        unit.setStayTime(12);
        BxTextUnitDB.getInstance(main).updateEntity(unit);
        long voice = add(R.id.ll_popup_window_area_voice).getDataBaseId();
        // The voice editor's font is picked first, while the voice area is selected.
        StartApp.click(editor(VoiceAreaView.class), R.id.mtv_text_edit_activity_action_bar_typeface);
        pick(2);
        for (DragScaleView area : main.getViews()) {
            // Clicks the text area so its editor replaces the voice one.
            if ("text".equals(area.getPartitionType())) {
                area.callOnClick();
            }
        }
        StartApp.idle();
        StartApp.click(editor(TextAreaView.class), R.id.mtv_text_edit_activity_action_bar_typeface);
        pick(1);

        String[] fonts = main.getResources().getStringArray(R.array.textType);
        // Each editor stores the font name at the picked index of R.array.textType: 2 for voice, 1
        // for text.
        assertEquals(fonts[2], stored(BxVoiceUnitDB.getInstance(main), voice).getFontName());
        BxTextUnit stored = stored(BxTextUnitDB.getInstance(main), text);
        assertEquals(fonts[1], stored.getFontName());
        // Picking a font left the stay time as it was.
        assertEquals(12, stored.getStayTime());
    }

    @Test
    public void aCancelledAlarmThresholdIsNotStored() {
        DragScaleView area = add(R.id.ll_popup_window_area_humidity);
        HumidityAreaView editor = editor(HumidityAreaView.class);
        StartApp.click(editor, R.id.pinv_temp_alarm_conditions);
        Dialog alarm = ShadowDialog.getLatestDialog();
        ((EditText) alarm.findViewById(R.id.et_alarm_conditions)).setText("50");
        // Cancels the dialog after typing 50, so the threshold must not change.
        StartApp.click(alarm.getWindow().getDecorView(), R.id.mtv_popup_window_cancle);
        StartApp.click(editor, R.id.pinv_temp_accuracy);
        // Confirms another dialog, which saves the area. A value left over from the cancelled
        // dialog would be stored then.
        StartApp.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.mtv_popup_window_determine);

        assertEquals("0", stored(BxHumidityDB.getInstance(main), area.getDataBaseId()).getThresholdValue());

        // Alarm type 1, as a controller reads it back, opens the humidity and temperature editors too.
        BxHumidity readBack = stored(BxHumidityDB.getInstance(main), area.getDataBaseId());
        // Alarm type 1, written straight to the row.
        readBack.setOocType(1);
        BxHumidityDB.getInstance(main).updateEntity(readBack);
        // Selects the program tab before clicking the area, so the area click shows its tab again
        // and the editor is built from the updated row.
        main.getTabLayout().getTabAt(0).select();
        area.callOnClick();
        StartApp.idle();
        // Alarm type 1 with threshold 0 is shown as "<0".
        assertEquals("<0", ((ProgramItemNormalView) editor(HumidityAreaView.class)
                .findViewById(R.id.pinv_temp_alarm_conditions)).getTextContent());
        DragScaleView temp = add(R.id.ll_popup_window_area_temp);
        BxTemp tempBack = stored(BxTempDB.getInstance(main), temp.getDataBaseId());
        tempBack.setOocType(1);
        BxTempDB.getInstance(main).updateEntity(tempBack);
        main.getTabLayout().getTabAt(0).select();
        temp.callOnClick();
        StartApp.idle();
        assertEquals("<0", ((ProgramItemNormalView) editor(TempAreaView.class)
                .findViewById(R.id.pinv_temp_alarm_conditions)).getTextContent());
    }

    /** Writes a one-colour PNG, a picture for the picker to hand back. */
    private Uri image(String name, int color) throws Exception {
        // A 16×8 bitmap of one colour. PNG is lossless, so the quality of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Written to the app cache, the directory the stored picture paths are later checked
        // against.
        File file = new File(main.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single event whose down time and event time are both now. The looper is idled after
        // each one.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        StartApp.idle();
    }

    private static Intent picked(ClipData clip) {
        // A picker result carrying every picked URI in its clip data.
        Intent intent = new Intent();
        intent.setClipData(clip);
        return intent;
    }

    @Test
    public void picturesArePickedOrderedAndTimed() throws Exception {
        DragScaleView area = add(R.id.ll_popup_window_area_pic);
        Bitmap shown = preview(area);
        RecyclerView list = editor(PictureAreaView.class).findViewById(R.id.recyclerview);
        // Row 0 opens the picker. Pictures added by it follow at positions 1 and 2.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        ClipData picked = ClipData.newRawUri("", image("red.png", Color.RED));
        picked.addItem(new ClipData.Item(image("blue.png", Color.BLUE)));
        ShadowActivity shadow = shadowOf(main);
        // Answers the picker request the main screen started, with both files, so onActivityResult
        // receives the result as a multi-pick.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(picked));
        StartApp.idle();

        List<BxPicUnit> units = BxPicUnitDB.getInstance(main).getByPictureId(area.getDataBaseId());
        assertEquals(2, units.size());
        // Picked pictures are stored under the cache directory.
        assertTrue(units.get(0).getLocalPath().startsWith(main.getCacheDir().getPath()));
        // The preview may change only after work that runs outside the main looper, so the loop
        // sleeps real time as well as idling. After 200 tries, about 2 seconds, it gives up and
        // the pixel check below fails.
        for (int i = 0; i < 200 && shown.sameAs(preview(area)); i++) {
            Thread.sleep(10);
            StartApp.idle();
        }
        // The first picture, red, fills the middle of the preview.
        assertEquals(Color.RED, preview(area).getPixel(area.getWidth() / 2, area.getHeight() / 2));

        PictureAreaView editor = editor(PictureAreaView.class);
        StartApp.click(editor, R.id.iv_stunt);
        // Row 1 of the effect list is stored as display effect 1.
        pick(1);
        StartApp.click(editor, R.id.iv_speed);
        // Row 2 of the speed list is stored as display speed 3, so the row number is not the
        // stored value.
        pick(2);
        StartApp.click(editor, R.id.iv_time);
        StartApp.click(StartApp.popup().getContentView(), R.id.btn_plus);
        // One press of plus, stored after a delay, gives a stay time of 6.
        later(300);
        // The settings land on the first picture, the red one.
        BxPicUnit red = stored(BxPicUnitDB.getInstance(main), units.get(0).getId());
        assertEquals(1, red.getDisplayEffects());
        assertEquals(3, red.getDisplaySpeed());
        assertEquals(6, red.getStayTime());

        // A long press on the first picture drags it behind the second.
        list = editor.findViewById(R.id.recyclerview);
        View from = list.findViewHolderForAdapterPosition(1).itemView;
        View to = list.findViewHolderForAdapterPosition(2).itemView;
        float x = from.getX() + from.getWidth() / 2f;
        float y = from.getY() + from.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Holding past the long-press timeout starts the drag.
        later(ViewConfiguration.getLongPressTimeout() + 100);
        // A 1-pixel move first, then a move by the gap between the two rows plus 5 pixels, so the
        // first picture passes the second.
        touch(list, MotionEvent.ACTION_MOVE, x + 1, y);
        touch(list, MotionEvent.ACTION_MOVE, x + to.getLeft() - from.getLeft() + 5, y);
        touch(list, MotionEvent.ACTION_UP, x + to.getLeft() - from.getLeft() + 5, y);
        // Gives the drop time to settle and store the new order.
        later(1000);
        // The red picture now comes second (order 1) and the blue one first (order 0).
        assertEquals(1, stored(BxPicUnitDB.getInstance(main), units.get(0).getId()).getOrder());
        assertEquals(0, stored(BxPicUnitDB.getInstance(main), units.get(1).getId()).getOrder());
    }

    @Test
    public void programTabStoresNamePlayWindowWeekdaysAndBorder() {
        long textId = main.getViews().get(0).getDataBaseId();
        // Tab 0 shows the program's settings in detail_page.
        main.getTabLayout().getTabAt(0).select();
        StartApp.idle();
        View tab = main.findViewById(R.id.detail_page);
        StartApp.click(tab, R.id.iv_program_name);
        View pop = StartApp.popup().getContentView();
        ((EditText) pop.findViewById(R.id.et_name)).setText("Shop");
        StartApp.click(pop, R.id.mtv_popup_window_determine);
        StartApp.click(tab, R.id.iv_by_time);
        pop = StartApp.popup().getContentView();
        // Switches the play mode to a count and types 3. Both are read back below as play mode 1
        // and play time 3.
        StartApp.click(pop, R.id.btn_count);
        ((EditText) pop.findViewById(R.id.et_count)).setText("3");
        StartApp.click(pop, R.id.mtv_popup_window_determine);
        Switch window = ((ProgramItemSwitchView) tab.findViewById(R.id.iv_fixed_time)).getStw_on();
        // The switch is marked pressed, as a touch would leave it, before the click toggles the
        // fixed play window.
        window.setPressed(true);
        window.performClick();
        StartApp.click(tab, R.id.iv_begin_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.hour)).setCurrentItem(8);
        StartApp.click(picker.getWindow().getDecorView(), R.id.mtv_popup_window_determine);
        StartApp.click(tab, R.id.iv_week_show);
        pop = StartApp.popup().getContentView();
        // The expected mask 0x3F has its six low bits set, after one weekday box is clicked.
        StartApp.click(pop, R.id.cb_checkbox7);
        StartApp.click(pop, R.id.mtv_popup_window_determine);
        StartApp.click(tab, R.id.iv_program_frame_type);
        // Border row 1 is stored as border type 1, with borders enabled.
        row(1).findViewById(R.id.pop_borders_item).performClick();
        StartApp.click(StartApp.popup().getContentView(), R.id.mtv_popup_window_determine);

        // The program being edited is read back by the id the main screen holds.
        BxProgram program = stored(BxProgramDB.getInstance(main), main.getProgramId());
        assertEquals("Shop", program.getName());
        assertEquals(1, program.getPlayMode());
        assertEquals(3, program.getPlayTime());
        assertTrue(program.getIsFixedPlay());
        assertEquals("08:00:00", program.getPeriodOnTime());
        assertEquals(0x3F, program.getPlayWeek());
        assertEquals(1, program.getBordersType());
        assertTrue(program.getBordersEnable());
        // The area moves inside the border.
        assertEquals(program.getBordersHeight(), stored(BxTextDB.getInstance(main), textId).getY());
    }

    @Test
    public void aRejectedStartDateIsNotStoredByALaterSave() {
        main.getTabLayout().getTabAt(0).select();
        StartApp.idle();
        View tab = main.findViewById(R.id.detail_page);
        Switch window = ((ProgramItemSwitchView) tab.findViewById(R.id.iv_fixed_time)).getStw_on();
        window.setPressed(true);
        window.performClick();
        // The begin date shown before the picker opens. A rejected date must leave it unchanged.
        String start = ((ProgramItemNormalView) tab.findViewById(R.id.iv_begin_data)).getTextContent();
        StartApp.click(tab, R.id.iv_begin_data);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Twenty years on: later than the end date, ten years on.
        WheelView year = picker.findViewById(R.id.year);
        // Twenty years past the current item, which is later than the end date (ten years on), so
        // the date is rejected.
        year.setCurrentItem(year.getCurrentItem() + 20);
        StartApp.click(picker.getWindow().getDecorView(), R.id.mtv_popup_window_determine);
        assertEquals(start, ((ProgramItemNormalView) tab.findViewById(R.id.iv_begin_data)).getTextContent());
        // Renaming the program saves it whole.
        StartApp.click(tab, R.id.iv_program_name);
        View pop = StartApp.popup().getContentView();
        ((EditText) pop.findViewById(R.id.et_name)).setText("Shop");
        // Confirming the rename saves the whole program, including whatever begin date the editor
        // holds.
        StartApp.click(pop, R.id.mtv_popup_window_determine);

        BxProgram program = stored(BxProgramDB.getInstance(main), main.getProgramId());
        assertEquals("Shop", program.getName());
        // The saved start date must still equal the label, so the rejected date never reached the
        // entity that was saved.
        assertEquals(start, program.getAgingStartDate());
    }

    @Test
    public void anEmptyPlayCountKeepsThePlayMode() {
        main.getTabLayout().getTabAt(0).select();
        StartApp.idle();
        View tab = main.findViewById(R.id.detail_page);
        // Read before the change, for comparing both fields afterwards.
        BxProgram before = stored(BxProgramDB.getInstance(main), main.getProgramId());
        StartApp.click(tab, R.id.iv_by_time);
        View pop = StartApp.popup().getContentView();
        StartApp.click(pop, R.id.btn_count);
        ((EditText) pop.findViewById(R.id.et_count)).setText("");
        StartApp.click(pop, R.id.mtv_popup_window_determine);

        BxProgram program = stored(BxProgramDB.getInstance(main), main.getProgramId());
        assertEquals(before.getPlayMode(), program.getPlayMode());
        assertEquals(before.getPlayTime(), program.getPlayTime());
    }

    /** Clicks an item of a main screen's menu. */
    private static void menu(MainActivity main, int item) {
        // The menu popup is looked up after the title-bar click opens it.
        StartApp.click(main, R.id.iv_app_title_right);
        StartApp.click(StartApp.popup().getContentView(), item);
    }

    /** Picks a language from the menu of a main screen; the app relaunches to its main screen. */
    private static MainActivity chooseLanguage(MainActivity main, int language) {
        // Item 10 of the menu opens the language screen.
        menu(main, R.id.ll_popup_menu_item10);
        Activity languages = StartApp.start(StartApp.nextStarted());
        StartApp.click(languages, language);
        StartApp.click(languages, R.id.tv_determine);
        // Confirming a language finishes this main screen, and the app launches HomeActivity and
        // then a new main screen, started here in that order.
        assertTrue(main.isFinishing());
        assertEquals(HomeActivity.class, StartApp.start(StartApp.nextStarted()).getClass());
        return (MainActivity) StartApp.start(StartApp.nextStarted());
    }

    /** The send button of a main screen, the languages item of its menu, the effect its text area editor shows. */
    private static void assertShows(MainActivity main, String send, String languages, String effect) {
        // The send button's label in the chosen language.
        assertEquals(send, ((TextView) main.findViewById(R.id.tv_send)).getText().toString());
        StartApp.click(main, R.id.iv_app_title_right);
        assertEquals(languages, ((TextView) StartApp.popup().getContentView().findViewById(R.id.tv_popup_menu_item10)).getText().toString());
        // Dismissed, so the next popup lookup finds a new popup rather than this menu.
        StartApp.popup().dismiss();
        ViewGroup editor = main.findViewById(R.id.fl_partition_type_content);
        // The editor shown on this main screen at this point must be one with an effect row, and
        // that row must show the expected label.
        assertEquals(effect, ((ProgramItemNormalView) editor.getChildAt(0).findViewById(R.id.pinv_stunt_mode)).getTextContent());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void aChosenLanguageShowsOnEveryScreenAndSurvivesARestartAndFollowingTheSystemIsKept() {
        // Each entry: the language button, then the labels expected for send, for the languages
        // menu item and for the default effect.
        Object[][] choices = {
                {R.id.rb_languages_activity_russian, "Отправить", "Язык", "Непрерывно влево"},
                {R.id.rb_languages_activity_traditional_chinese, "傳送", "語言", "連續左移"},
                {R.id.rb_languages_activity_vietnamese, "Gửi", "Ngôn ngữ", "Liên tục sang trái"},
                // The system language of this test is Simplified Chinese.
                {R.id.rb_languages_activity_following_system, "发送", "语言", "连续左移"}};
        for (Object[] choice : choices) {
            main = chooseLanguage(main, (Integer) choice[0]);
            // Checked twice: right after the relaunch, and again after all activities stop and a
            // fresh start runs.
            assertShows(main, (String) choice[1], (String) choice[2], (String) choice[3]);
            StartApp.stopAll();
            main = StartApp.mainScreen();
            assertShows(main, (String) choice[1], (String) choice[2], (String) choice[3]);
        }
        menu(main, R.id.ll_popup_menu_item10);
        Activity languages = StartApp.start(StartApp.nextStarted());
        // After the last choice, following the system is still the checked option on the language
        // screen.
        assertTrue(((RadioButton) languages.findViewById(R.id.rb_languages_activity_following_system)).isChecked());
    }

    @Test
    public void shareCopiesTheStoreLink() {
        // Item 11 opens the share popup. Its share button puts the store link on the clipboard,
        // read back as the clip's first item.
        menu(main, R.id.ll_popup_menu_item11);
        StartApp.click(StartApp.popup().getContentView(), R.id.mtv_share_popup_window);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://play.google.com/store/apps/details?id=com.ralmezo.ledshowtw",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
