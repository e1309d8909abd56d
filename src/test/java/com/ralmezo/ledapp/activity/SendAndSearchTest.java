/*
 * Runs the main screen's controller jobs end to end against a Device on loopback: sending ticked
 * programs, searching and taking on the controller's size and colour, reading programs back, and
 * setting screen parameters behind a password. Each test starts from cleared data and a fresh main
 * screen. connectTo starts a Device of the wanted model and size and points the first screen
 * record at 127.0.0.1. Tests then tap views, wait through await for a toast, a popup or a
 * finishing activity, and check the Device's stored files, some decoded with DataExFactory, and
 * the database records. place sets an area's x, y, width, height and content, and text reads them
 * back.
 */
package com.ralmezo.ledapp.activity;

import static com.ralmezo.ledapp.activity.PagesAndPowerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmezo.ledapp.StartApp;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.entity.db.BxText;
import com.ralmezo.ledapp.entity.db.BxTextUnit;
import com.ralmezo.ledapp.entity.db.BxTime;
import com.ralmezo.ledapp.entity.db.BxVoiceUnit;
import com.ralmezo.ledapp.helper.dbhelper.BxProgramDB;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextUnitDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTimeDB;
import com.ralmezo.ledapp.helper.dbhelper.BxVoiceUnitDB;
import com.ralmezo.ledapp.popupwindow.SeekResultPopup1;
import com.ralmezo.ledapp.protocol.BxDeviceType;
import com.ralmezo.ledapp.view.item.ProgramItemCheckView;
import com.ralmezo.ledshow.R;

import device.Device;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import milato.bx05.Bx5GScreenProfile;
import milato.bx05.message.file.ProgramFile;
import milato.bx05.series.Bx5G;
import milato.bx06.Bx6GScreenProfile;
import milato.bx06.message.area.TextCaptionArea;
import milato.bx06.message.file.ControllerConfigFile;
import milato.bx06.series.Bx6Q;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import uia.message.DataExFactory;

/**
 * Send the ticked programs, search the controller and keep its parameters, read programs back
 * and screen parameters behind the password, from the first start, against the stand-in
 * controller on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class SendAndSearchTest {
    private MainActivity main;
    /**
     * One per test, unlike the shared Device of RemoteControlTest; tearDown stops it if a test
     * started one.
     */
    private Device device;

    @Before
    public void setUp() {
        StartApp.clearData();
        main = StartApp.mainScreen();
    }

    @After
    public void tearDown() {
        StartApp.stopAll();
        if (device != null) {
            device.stop();
        }
    }

    /** Starts the stand-in controller (waiting while another run on this machine holds its ports). */
    private void startDevice(BxDeviceType model, int width, int height, int color) throws Exception {
        if (device != null) {
            // The previous Device is stopped first, so a test can switch model or size, as
            // tickedProgramsAreSent does.
            device.stop();
        }
        device = new Device(model, width, height, color);
        // start() is retried every 100 ms while it throws IOException; once 601 attempts have
        // failed, about a minute, the last IOException is rethrown.
        for (int i = 0; ; i++) {
            try {
                device.start();
                return;
            } catch (java.io.IOException taken) {
                if (i == 600) {
                    throw taken;
                }
                Thread.sleep(100);
            }
        }
    }

    /** Starts the stand-in and points the screen record at it (the app's own setting). */
    private void connectTo(BxDeviceType model, int width, int height, int color) throws Exception {
        startDevice(model, width, height, color);
        // Only the address and model of the first screen record, the one a fresh start creates,
        // are changed; its stored size and colour stay as they were.
        BxScreen screen = BxScreenDB.getInstance(main).getAll().get(0);
        screen.setIpAddr("127.0.0.1");
        screen.setDeviceType(model);
        BxScreenDB.getInstance(main).updateEntity(screen);
    }

    @Test
    public void tickedProgramsAreSent() throws Exception {
        RecyclerView recycler = main.findViewById(R.id.recycler);
        // Ticks the first program row through its check view's CheckBox;
        // findViewHolderForAdapterPosition returns null when that row is not bound.
        CheckBox tick = ((ProgramItemCheckView) recycler.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_program_item)).getCheckable();
        tick.setChecked(true);
        // The file name the controller stores the program under is P plus the index padded to
        // three digits; index 1, for example, gives P001.
        String program = String.format("P%03d", BxProgramDB.getInstance(main).getEntity(main.getProgramId()).getIndex());
        // The same ticked program is sent first to a BX6Q2 and then to a BX5A, each on a new
        // Device.
        for (BxDeviceType model : new BxDeviceType[] {BxDeviceType.BX6Q2, BxDeviceType.BX5A}) {
            connectTo(model, 64, 32, 1);
            StartApp.click(main, R.id.tv_send);
            await(() -> main.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(model.name(), device.files.containsKey(program));
            // The reset makes the next model's wait need a new send_success toast instead of
            // matching this one.
            ShadowToast.reset();
        }
    }

    @Test
    public void searchKeepsTheControllersParameters() throws Exception {
        // Ids are taken before the search, so the same records can be read again after it.
        long screenId = BxScreenDB.getInstance(main).getAll().get(0).getId();
        long programId = main.getProgramId();
        startDevice(BxDeviceType.BX6Q2, 48, 16, 1); // smaller than the 64x32 double-colour screen of the first start
        StartApp.click(main, R.id.tv_seek);
        // The search ends when a SeekResultPopup1 becomes the latest popup; await polls that
        // popup's class.
        await(() -> StartApp.popup() instanceof SeekResultPopup1);
        SeekResultPopup1 result = (SeekResultPopup1) StartApp.popup();
        assertEquals("BX-6Q2", ((TextView) result.findViewById(R.id.device)).getText().toString());
        StartApp.click(result.getContentView(), R.id.mtv_popup_window_determine);
        BxScreen screen = BxScreenDB.getInstance(main).getEntity(screenId);
        // Confirming copies the Device's model, its 48 by 16 size, colour mode 1 and the loopback
        // address into the same record.
        assertEquals(Arrays.asList(BxDeviceType.BX6Q2, 48, 16, 1, "127.0.0.1"), Arrays.asList(screen.getDeviceType(),
                screen.getScreenWidth(), screen.getScreenHeight(), screen.getColorMode(), screen.getIpAddr()));
        assertEquals(1, BxProgramDB.getInstance(main).getEntity(programId).getColorMode());
        // The first text area is resized to fill the new screen: x 0, y 0, 48 by 16.
        assertEquals(Arrays.asList(0, 0, 48, 16), text(programId).subList(0, 4));

        // Confirming restarts the main screen, and the new MainActivity is the one used from here
        // on.
        main = (MainActivity) StartApp.start(StartApp.nextStarted());
        BxProgramDB.getInstance(main).getEntity(programId).setChecked(true);
        StartApp.click(main, R.id.tv_send);
        await(() -> main.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast()));
        // The reopened screen gives a new text area the default style too.
        StartApp.click(main, R.id.iv_add_area);
        StartApp.click(StartApp.popup().getContentView(), R.id.ll_popup_window_area_text);
        assertEquals(16, BxTextUnitDB.getInstance(main).getByTextIdNone(main.getCurrentView().getDataBaseId()).get(0).getFontSize());
    }

    @Test
    public void searchLeavesABorderedAreaThatFitsTheScreen() throws Exception {
        long programId = main.getProgramId();
        BxProgram program = BxProgramDB.getInstance(main).getEntity(programId);
        program.setBordersEnable(true);
        program.setBordersType(1);
        BxProgramDB.getInstance(main).updateEntity(program);
        BxText text = BxTextDB.getInstance(main).getByProgramId(programId).get(0);
        // An area at x 40, y 2, 4 by 4 inside a bordered program: 40 + 4 = 44 and 2 + 4 = 6 both
        // fit 48 by 16, so the search must leave the area as it is.
        text.setX(40);
        text.setY(2);
        text.setWidth(4);
        text.setHeight(4);
        BxTextDB.getInstance(main).updateEntity(text);
        startDevice(BxDeviceType.BX6Q2, 48, 16, 1);
        StartApp.click(main, R.id.tv_seek);
        await(() -> StartApp.popup() instanceof SeekResultPopup1);
        StartApp.click(StartApp.popup().getContentView(), R.id.mtv_popup_window_determine);
        assertEquals(Arrays.asList(40, 2, 4, 4), text(programId).subList(0, 4));
    }

    @Test
    public void areasAfterAVoiceAreaReachA5SeriesController() throws Exception {
        connectTo(BxDeviceType.BX6Q2, 64, 32, 1); // a 6-series screen offers voice areas
        // The main screen is restarted so that it opens with the screen record's new model.
        StartApp.stopAll();
        main = StartApp.mainScreen();
        // Clicks the first area view so that place acts on it.
        main.getViews().get(0).performClick();
        // The layout is text at the top left at 32 by 16, voice at the top right at 32 by 16, and
        // the clock along the bottom at 64 by 16.
        place(0, 0, 32, 16, "Open");
        StartApp.click(main, R.id.iv_add_area);
        StartApp.click(StartApp.popup().getContentView(), R.id.ll_popup_window_area_voice);
        place(32, 0, 32, 16, null);
        StartApp.click(main, R.id.iv_add_area);
        StartApp.click(StartApp.popup().getContentView(), R.id.ll_popup_window_area_time);
        place(0, 16, 64, 16, null);

        connectTo(BxDeviceType.BX5A, 64, 32, 1); // the screen turns out to be a 5-series one
        BxProgram program = BxProgramDB.getInstance(main).getEntity(main.getProgramId());
        program.setChecked(true);
        StartApp.click(main, R.id.tv_send);
        await(() -> main.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast()));
        // Decodes the stored P file with the BXG5FAU message set and a 64 by 32 profile, the same
        // size the Device was given.
        ProgramFile sent = DataExFactory.deserialize("BXG5FAU", "file.ProgramFile",
                device.files.get(String.format("P%03d", program.getIndex())).data,
                new Bx5GScreenProfile(64, 32, new Bx5G(), Bx5GScreenProfile.ScreenColorType.DOUBLE).createMessageConst());
        assertEquals(2, sent.getAreas().size()); // the text and the clock; the voice area has none here
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // lays the lines out
    public void aVoiceAreaShownLineByLineGoesAtTheTextsSpeed() throws Exception {
        connectTo(BxDeviceType.BX6Q2, 64, 32, 1);
        StartApp.stopAll();
        main = StartApp.mainScreen();
        main.getViews().get(0).performClick();
        place(0, 0, 64, 16, "Open");
        // The text area gets display effect 1, and the voice area gets effect 1 and the text's own
        // speed, so both areas are expected to come out with equal page speeds.
        BxTextUnit text = BxTextUnitDB.getInstance(main).getByTextIdNone(main.getCurrentView().getDataBaseId()).get(0);
        text.setDisplayEffects(1);
        BxTextUnitDB.getInstance(main).updateEntity(text);
        StartApp.click(main, R.id.iv_add_area);
        StartApp.click(StartApp.popup().getContentView(), R.id.ll_popup_window_area_voice);
        place(0, 16, 64, 16, null);
        BxVoiceUnit voice = BxVoiceUnitDB.getInstance(main).getByTextIdNone(main.getCurrentView().getDataBaseId()).get(0);
        voice.setContentText("Hi");
        voice.setDisplayEffects(1);
        voice.setDisplaySpeed(text.getDisplaySpeed());
        BxVoiceUnitDB.getInstance(main).updateEntity(voice);

        BxProgram program = BxProgramDB.getInstance(main).getEntity(main.getProgramId());
        program.setChecked(true);
        StartApp.click(main, R.id.tv_send);
        await(() -> main.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast()));
        // The BX6Q context decodes the program file and then each of its first two areas as a
        // TextCaptionArea; only the first page's speed of each area is compared.
        Map<String, Object> context = new Bx6GScreenProfile(64, 32, new Bx6Q(), Bx6GScreenProfile.ScreenColorType.DOUBLE,
                Bx6GScreenProfile.ScreenMatrixType.RG).createMessageContext();
        milato.bx06.message.file.ProgramFile sent = DataExFactory.deserialize("BXG6FAU", "file.ProgramFile",
                device.files.get(String.format("P%03d", program.getIndex())).data, context);
        int[] speeds = new int[2];
        for (int i = 0; i < 2; i++) {
            TextCaptionArea area = DataExFactory.deserialize("BXG6FAU", "area.TextCaptionArea",
                    sent.getAreas().get(i).getData(), context);
            speeds[i] = area.getPages().get(0).getSpeed();
        }
        assertEquals(speeds[0], speeds[1]);
    }

    /** Moves the selected area through the exact x/y/w/h popup and, for a text, sets its content. */
    private void place(int x, int y, int w, int h, String text) {
        // The location popup opens from the top bar; the four fields are set as text and take
        // effect on confirm.
        StartApp.click(main.findViewById(R.id.fl_editing_programs_top), R.id.rl_location);
        View pop = StartApp.popup().getContentView();
        ((EditText) pop.findViewById(R.id.et_x)).setText(String.valueOf(x));
        ((EditText) pop.findViewById(R.id.et_y)).setText(String.valueOf(y));
        ((EditText) pop.findViewById(R.id.et_width)).setText(String.valueOf(w));
        ((EditText) pop.findViewById(R.id.et_height)).setText(String.valueOf(h));
        StartApp.click(pop, R.id.mtv_popup_window_determine);
        if (text != null) {
            // The content is written straight to the database, into the first text unit of the
            // selected view.
            BxTextUnit unit = BxTextUnitDB.getInstance(main).getByTextIdNone(main.getCurrentView().getDataBaseId()).get(0);
            unit.setContentText(text);
            BxTextUnitDB.getInstance(main).updateEntity(unit);
        }
    }

    private void readBack() {
        // Read-back asks for confirmation first, and the second click accepts it.
        StartApp.click(main, R.id.tv_read_back);
        StartApp.click(StartApp.popup().getContentView(), R.id.mtv_popup_window_determine);
    }

    /** A program's first text area as stored: x, y, width, height and content. */
    private List<Object> text(long programId) {
        // Only the first area and its first unit are read; a program that has neither makes get(0)
        // throw.
        BxText text = BxTextDB.getInstance(main).getByProgramId(programId).get(0);
        return Arrays.asList(text.getX(), text.getY(), text.getWidth(), text.getHeight(),
                BxTextUnitDB.getInstance(main).getByTextIdNone(text.getId()).get(0).getContentText());
    }

    @Test
    public void programsAreReadBackFromTheController() throws Exception {
        connectTo(BxDeviceType.XWJ4, 96, 32, 1);
        long first = main.getProgramId();
        main.getViews().get(0).performClick();
        place(0, 0, 32, 16, "Open");
        StartApp.click(main, R.id.iv_add_area);
        StartApp.click(StartApp.popup().getContentView(), R.id.ll_popup_window_area_time);
        place(32, 0, 32, 16, null);
        // Adds a second program named Shop, which becomes the program being edited.
        StartApp.click(main, R.id.cv_add_program);
        View pop = StartApp.popup().getContentView();
        ((EditText) pop.findViewById(R.id.et_name)).setText("Shop");
        StartApp.click(pop, R.id.mtv_popup_window_determine);
        long second = main.getProgramId();
        StartApp.click(main, R.id.iv_add_area);
        StartApp.click(StartApp.popup().getContentView(), R.id.ll_popup_window_area_text);
        place(0, 16, 64, 16, "Closed");
        for (BxProgram program : BxProgramDB.getInstance(main).getAll()) {
            program.setChecked(true);
        }

        readBack(); // the controller holds no J001 yet
        await(() -> main.getString(R.string.read_back_failure).equals(ShadowToast.getTextOfLatestToast()));
        // The failed read-back leaves both programs and the second program's area as they were.
        assertEquals(2, BxProgramDB.getInstance(main).getAll().size());
        assertEquals(Arrays.asList(0, 16, 64, 16, "Closed"), text(second));
        for (String reply : Arrays.asList("{\"playlist\":{\"program\":[{\"name\":\"Shop\"", "{\"playlist\":{\"program\":[]}}")) {
            // a cut-off reply or one with no program fails and leaves the local programs as they are
            device.files.put("J001", new Device.StoredFile(0, new byte[4], (reply + "\0\0\0\0").getBytes())); // + checksum
            ShadowToast.reset();
            readBack();
            await(() -> main.getString(R.string.read_back_failure).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(Arrays.asList(0, 16, 64, 16, "Closed"), text(second));
            assertEquals(1, BxScreenDB.getInstance(main).getAll().size());
        }
        // Removed before the send, so the final read-back does not meet one of the bad replies.
        device.files.remove("J001");

        StartApp.click(main, R.id.tv_send);
        await(() -> main.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast()));
        // Deletes the program being edited, the second one, leaving one program locally after the
        // send.
        StartApp.click(main, R.id.rl_delete);
        StartApp.click(StartApp.popup().getContentView(), R.id.mtv_popup_window_determine);
        assertEquals(1, BxProgramDB.getInstance(main).getAll().size());
        readBack();
        // A successful read-back finishes the main screen and starts a new one for the first
        // program's id.
        await(() -> main.isFinishing());
        assertEquals(first, StartApp.nextStarted().getLongExtra("programId", 0));
        // Both programs return under their earlier ids, with their names, text areas and the clock
        // as they were built above.
        assertEquals(Arrays.asList(main.getString(R.string.new_program), "Shop"), Arrays.asList(
                BxProgramDB.getInstance(main).getEntity(first).getName(), BxProgramDB.getInstance(main).getEntity(second).getName()));
        assertEquals(Arrays.asList(0, 0, 32, 16, "Open"), text(first));
        assertEquals(Arrays.asList(0, 16, 64, 16, "Closed"), text(second));
        BxTime time = BxTimeDB.getInstance(main).getByProgramId(first).get(0);
        assertEquals(Arrays.asList(32, 0, 32, 16), Arrays.asList(time.getX(), time.getY(), time.getWidth(), time.getHeight()));
    }

    @Test
    public void screenParametersReachTheControllerBehindThePassword() throws Exception {
        // A BX6M2 at 128 by 64 with colour 3; the page below changes only the width and the
        // colour, so the height of 64 is kept.
        connectTo(BxDeviceType.BX6M2, 128, 64, 3);
        StartApp.click(main, R.id.iv_app_title_right);
        StartApp.click(StartApp.popup().getContentView(), R.id.ll_popup_menu_item1);
        View pop = StartApp.popup().getContentView();
        EditText password = pop.findViewById(R.id.met_password);
        password.setText("123");
        StartApp.click(pop, R.id.mtv_popup_window_determine);
        // A wrong password clears the field and starts no activity.
        assertEquals("", password.getText().toString());
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
        password.setText("888");
        StartApp.click(pop, R.id.mtv_popup_window_determine);
        Activity page = StartApp.start(StartApp.nextStarted());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the search on opening
        await(() -> !StartApp.popup().isShowing());
        StartApp.click(page, R.id.pin_color_mode);
        pop = StartApp.popup().getContentView();
        StartApp.click(pop, R.id.rl_single_color);
        StartApp.click(pop, R.id.mtv_popup_window_determine);
        StartApp.click(page, R.id.pin_screen_width);
        pop = StartApp.popup().getContentView();
        ((EditText) pop.findViewById(R.id.et_name)).setText("96");
        StartApp.click(pop, R.id.mtv_popup_window_determine);
        StartApp.click(page, R.id.pin_scan_mode); // 1/8 scan
        pop = StartApp.popup().getContentView();
        ((RecyclerView) pop.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(3).itemView
                .findViewById(R.id.rtn_item).performClick();
        StartApp.click(pop, R.id.mtv_popup_window_determine);
        StartApp.click(page, R.id.pis_oe_polarity);
        StartApp.click(page, R.id.tv_confirm);
        await(() -> page.getString(R.string.set_success).equals(ShadowToast.getTextOfLatestToast()));
        // C000 is decoded without a profile context and must hold width 96, height 64 and colour
        // 1.
        ControllerConfigFile config = (ControllerConfigFile) DataExFactory.deserialize("BXG6FAU",
                "file.ControllerConfigFile", device.files.get("C000").data);
        assertEquals(Arrays.asList(96, 64, 1), Arrays.asList(config.getScreenWidth(), config.getScreenHeight(), config.getColor()));
        byte[] scan = device.files.get("S000").data;
        assertEquals(Arrays.asList(8, 1), Arrays.asList((int) scan[16], (int) scan[14])); // rows per data line, OE
        assertEquals(96, BxScreenDB.getInstance(main).getAll().get(0).getScreenWidth());

        // Back on the main screen, the current program follows the record's colour mode 1, and a
        // send keeps 1 in the stored program.
        StartApp.click(page, R.id.iv_left_back); // the main screen follows the screen record
        assertEquals(1, main.getCurProgram().colorMode);
        BxProgramDB.getInstance(main).getEntity(main.getProgramId()).setChecked(true);
        StartApp.click(main, R.id.tv_send);
        await(() -> main.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, BxProgramDB.getInstance(main).getEntity(main.getProgramId()).getColorMode());
    }

    /** Opens the screen parameter page with password 888 and waits out the search on opening. */
    private Activity openScreenParameters() throws Exception {
        StartApp.click(main, R.id.iv_app_title_right);
        StartApp.click(StartApp.popup().getContentView(), R.id.ll_popup_menu_item1);
        View pop = StartApp.popup().getContentView();
        ((EditText) pop.findViewById(R.id.met_password)).setText("888");
        StartApp.click(pop, R.id.mtv_popup_window_determine);
        Activity page = StartApp.start(StartApp.nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> !StartApp.popup().isShowing());
        return page;
    }

    @Test
    public void parameterSetKeepsTheScreensBrightness() throws Exception {
        connectTo(BxDeviceType.BX6M2, 128, 64, 3);
        // Every brightness entry is set to 9 before the page opens, so a 9 in the record after the
        // set came from the Device.
        Arrays.fill(device.brightness, (byte) 9);
        Activity page = openScreenParameters();
        StartApp.click(page, R.id.tv_confirm);
        await(() -> page.getString(R.string.set_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(9, BxScreenDB.getInstance(main).getAll().get(0).getBrightness());
    }

    @Test
    public void leavingDuringAnAutoScanDoesNotCrash() throws Exception {
        connectTo(BxDeviceType.BX6M2, 128, 64, 3);
        Activity page = openScreenParameters();
        // Starts an auto scan, which runs on a ScreenParameterActivity.AutoScanThread.
        StartApp.click(page, R.id.tv_autoScan_check);
        await(() -> page.getString(R.string.set_success).equals(ShadowToast.getTextOfLatestToast()));
        StartApp.click(page, R.id.iv_left_back);
        // Waits until no AutoScanThread is alive in the JVM before the final idle.
        await(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t instanceof ScreenParameterActivity.AutoScanThread));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the scan's own end message, then the finish
    }
}
