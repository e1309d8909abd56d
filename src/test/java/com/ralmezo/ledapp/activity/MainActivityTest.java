/*
 * Exercises the main editing screen after a first start made in setUp, so each test begins with
 * one program holding one 64x32 text area. Touches go through the window as real MotionEvents
 * mapped from the selection overlay's coordinates, popups are driven by clicking their buttons,
 * and results are read back from the stored rows through the DB helpers. The template test also
 * checks that module mode is restored from the database after the process-wide ModuleCfg is
 * cleared, and the Wi-Fi tests talk to a Device running as a BX6Q2 controller. Helpers idle the
 * main looper because much of the work is posted or runs on threads.
 */
package com.ralmezo.ledapp.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmezo.ledapp.StartApp;
import com.ralmezo.ledapp.adapter.ProgramListAdapter;
import com.ralmezo.ledapp.entity.db.BxModule;
import com.ralmezo.ledapp.event.RefreshContainerEvent;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxText;
import com.ralmezo.ledapp.entity.db.BxTime;
import com.ralmezo.ledapp.firmware.WifiFirmware;
import com.ralmezo.ledapp.helper.dbhelper.BxModuleDB;
import com.ralmezo.ledapp.helper.dbhelper.BxProgramDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTimeDB;
import com.ralmezo.ledapp.module.moduleArea.ModuleCfg;
import com.ralmezo.ledapp.module.moduleArea.data.ModuleData;
import com.ralmezo.ledapp.popupwindow.ChangeWifiTipPop;
import com.ralmezo.ledapp.popupwindow.UpdateWifiFirmwareTip;
import com.ralmezo.ledapp.protocol.BxDeviceType;
import com.ralmezo.ledapp.view.DragScaleView;
import com.ralmezo.ledapp.view.item.ProgramItemCheckView;
import com.ralmezo.ledshow.R;

import device.Device;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The canvas (select, drag and resize, move, zoom, delete an area), the program drawer (new
 * program, delete, the last one stays), a template from the add-area popup and the Wi-Fi module's
 * firmware from the menu (to the stand-in controller), from the first start.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Replaced during the template test after a restart, so tests must read this field rather than
     * keep an earlier copy.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Cleared data makes mainScreen go through consent and the default program every time.
        StartApp.clearData();
        main = StartApp.mainScreen();
    }

    @After
    public void tearDown() {
        StartApp.stopAll();
    }

    @Test
    public void anAreaIsSelectedMovedZoomedAndDeleted() {
        // The first start puts the default text on the program, selected, its frame placed.
        assertEquals(1, main.getViews().size());
        DragScaleView area = main.getViews().get(0);
        assertSame(area, main.getCurrentView());
        // Location and size are shown in two labels that split the "(x,y,w,h)" text after y, so
        // each label holds half of it.
        assertEquals("(0,0", ((TextView) main.findViewById(R.id.tv_edit_area_fragment_location)).getText().toString());
        assertEquals(",64,32)", ((TextView) main.findViewById(R.id.tv_edit_area_fragment_size)).getText().toString());

        // On the overlay the bottom right handle makes the 64x32 area 40x20, its body moves it.
        drag(60.25f, 28.25f, 40.25f, 20.25f);
        // The second drag starts inside the 40x20 body and moves the finger 10.25 right and 8.25
        // down, which comes to (10,8) in whole pixels.
        drag(20.25f, 10.25f, 30.5f, 18.5f);
        BxText moved = BxTextDB.getInstance(main).getByProgramId(main.getProgramId()).get(0);
        // The stored row and the view's bounds must agree, so the gesture is saved as well as
        // drawn.
        assertArrayEquals(new int[]{10, 8, 40, 20}, new int[]{moved.getX(), moved.getY(), moved.getWidth(), moved.getHeight()});
        assertArrayEquals(new int[]{10, 8, 40, 20}, new int[]{area.getLeft(), area.getTop(), area.getWidth(), area.getHeight()});
        assertEquals("(10,8", ((TextView) main.findViewById(R.id.tv_edit_area_fragment_location)).getText().toString());
        assertEquals(",40,20)", ((TextView) main.findViewById(R.id.tv_edit_area_fragment_size)).getText().toString());

        // Selecting tab 0 clears the current area; clicking the area selects it again, switches to
        // tab 1 and shows the overlay.
        main.getTabLayout().getTabAt(0).select();
        StartApp.idle();
        assertEquals(null, main.getCurrentView());
        area.performClick();
        StartApp.idle();
        assertSame(area, main.getCurrentView());
        assertEquals(1, main.getTabLayout().getSelectedTabPosition());
        assertEquals(View.VISIBLE, main.findViewById(R.id.civ_editing_programs).getVisibility());

        // Values typed into the location popup are checked on the stored text row, not on the
        // view.
        StartApp.click(main.findViewById(R.id.fl_editing_programs_top), R.id.rl_location);
        View pop = StartApp.popup().getContentView();
        ((EditText) pop.findViewById(R.id.et_x)).setText("10");
        ((EditText) pop.findViewById(R.id.et_y)).setText("5");
        ((EditText) pop.findViewById(R.id.et_width)).setText("30");
        ((EditText) pop.findViewById(R.id.et_height)).setText("20");
        StartApp.click(pop, R.id.mtv_popup_window_determine);
        BxText text = BxTextDB.getInstance(main).getByProgramId(main.getProgramId()).get(0);
        assertEquals(10, text.getX());
        assertEquals(5, text.getY());
        assertEquals(30, text.getWidth());
        assertEquals(20, text.getHeight());

        float scale = main.getScale();
        StartApp.click(main, R.id.iv_add_area_fragment_enlarge);
        // Enlarge adds 0.1 and rounds to one decimal: from 1.0, (1.0 + 0.1) × 10 = 11 gives 1.1;
        // the container parent's scaleX follows, and narrow takes the step back.
        assertEquals(Math.round((scale + 0.1f) * 10) / 10f, main.getScale(), 0.001f);
        assertEquals(main.getScale(), main.getContainerParent().getScaleX(), 0.001f);
        StartApp.click(main, R.id.iv_add_area_fragment_narrow);
        assertEquals(scale, main.getScale(), 0.001f);

        // Deleting the only area asks for confirmation, then removes its row and its view and
        // leaves a single tab.
        StartApp.click(main, R.id.iv_edit_area_fragment_delete);
        StartApp.click(StartApp.popup().getContentView(), R.id.mtv_popup_window_determine);
        assertTrue(BxTextDB.getInstance(main).getByProgramId(main.getProgramId()).isEmpty());
        assertTrue(main.getViews().isEmpty());
        assertEquals(1, main.getTabLayout().getTabCount());
    }

    /**
     * A finger pressed at (x, y) of the selection overlay, moved to (toX, toY) and lifted, through
     * the window of the screen as drawn (the overlay places its handles when it draws).
     */
    private void drag(float x, float y, float toX, float toY) {
        // Drawing the whole window first lets the overlay place its handles, which the touch
        // handling relies on.
        View root = main.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        Matrix toWindow = new Matrix();
        // transformMatrixToGlobal maps the overlay's local coordinates to window coordinates
        // through the scale and offsets of its ancestors, so callers give points in overlay units.
        main.findViewById(R.id.civ_editing_programs).transformMatrixToGlobal(toWindow);
        float[] points = {x, y, toX, toY};
        toWindow.mapPoints(points);
        long time = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // DOWN uses the start point, MOVE and UP both use the end point, so the move happens
            // in one step.
            int at = i == 0 ? 0 : 2;
            // All three events share one timestamp; the final 0 is the meta state.
            MotionEvent event = MotionEvent.obtain(time, time, actions[i], points[at], points[at + 1], 0);
            main.dispatchTouchEvent(event);
            event.recycle();
        }
        // Runs work the gesture posted before the caller checks the result.
        StartApp.idle();
    }

    @Test
    public void aNewProgramIsListedAndStoredAndTheLastOneStays() {
        long first = main.getProgramId();
        // Adding a program switches to it: the current id changes, the title shows its name and
        // the list shows two rows.
        StartApp.click(main, R.id.cv_add_program);
        View pop = StartApp.popup().getContentView();
        ((EditText) pop.findViewById(R.id.et_name)).setText("Second");
        StartApp.click(pop, R.id.mtv_popup_window_determine);

        List<BxProgram> programs = BxProgramDB.getInstance(main).getAll();
        assertEquals(2, programs.size());
        assertEquals("Second", BxProgramDB.getInstance(main).getEntity(main.getProgramId()).getName());
        assertNotEquals(first, main.getProgramId());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals("Second", ((TextView) main.findViewById(R.id.tv_center_title)).getText().toString());

        // Delete removes the current program after confirmation and falls back to the one that
        // remains.
        StartApp.click(main, R.id.rl_delete);
        StartApp.click(StartApp.popup().getContentView(), R.id.mtv_popup_window_determine);
        assertEquals(1, BxProgramDB.getInstance(main).getAll().size());
        assertEquals(first, main.getProgramId());

        // With one program left, delete shows the least_program notice instead, and nothing is
        // removed.
        StartApp.click(main, R.id.rl_delete);
        assertEquals(main.getString(R.string.least_program),
                ((TextView) StartApp.popup().getContentView().findViewById(R.id.tv_content)).getText().toString());
        assertEquals(1, BxProgramDB.getInstance(main).getAll().size());
    }

    /** The program row at a position of the drawer's list, laid out first. */
    private static ProgramItemCheckView programRow(RecyclerView list, int position) {
        // measure(0, 0) passes UNSPECIFIED specs, and a 1000x3000 layout is tall enough for every
        // row here to get a view holder, which findViewHolderForAdapterPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_program_item);
    }

    @Test
    public void deletingAProgramKeepsTheTicksOfTheOthers() {
        for (String name : new String[] {"Second", "Third"}) {
            StartApp.click(main, R.id.cv_add_program);
            View pop = StartApp.popup().getContentView();
            ((EditText) pop.findViewById(R.id.et_name)).setText(name);
            StartApp.click(pop, R.id.mtv_popup_window_determine);
        }
        RecyclerView list = main.findViewById(R.id.recycler);
        // Row 1 (Second) is ticked for sending and row 0 (the first program) is made current, so
        // the delete removes row 0.
        programRow(list, 1).getCheckable().performClick();
        programRow(list, 0).getclickable().performClick();
        StartApp.idle();
        StartApp.click(main, R.id.rl_delete);
        StartApp.click(StartApp.popup().getContentView(), R.id.mtv_popup_window_determine);
        StartApp.idle();

        // The rows move up one place and are bound again; "Second" stays ticked for sending.
        assertTrue(programRow(list, 0).getCheckable().isChecked());
        // The tick is kept on the BxProgram objects in the adapter's list as well as on the row
        // view; after the delete only Third's tick is clear.
        List<BxProgram> programs = ((ProgramListAdapter) list.getAdapter()).getList();
        assertEquals("Second", programs.get(0).getName());
        assertTrue(programs.get(0).isChecked());
        assertFalse(programs.get(1).isChecked());
    }

    @Test
    public void aTemplateReplacesTheAreasAndDeletingOneLeavesModuleMode() {
        // The module entry of the add-area popup opens the template grid.
        StartApp.click(main, R.id.iv_add_area);
        StartApp.click(StartApp.popup().getContentView(), R.id.ll_popup_window_area_module);
        View pop = StartApp.popup().getContentView();
        RecyclerView templates = pop.findViewById(R.id.module_recycler);
        // Grid entry 7: text and time, 3:1 side by side.
        templates.findViewHolderForAdapterPosition(7).itemView.performClick();
        // Confirming replaces the default area with the template's two areas.
        StartApp.click(pop, R.id.mtv_popup_window_determine);

        assertEquals(ModuleData.THREE_TO_ONE, ModuleCfg.getModuleCfg().getModuleData().getLayoutType());
        assertTrue(ModuleCfg.getModuleCfg().getModuleMode());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mmv).getVisibility());
        assertEquals(2, main.getViews().size());
        BxText text = BxTextDB.getInstance(main).getByProgramId(main.getProgramId()).get(0);
        BxTime time = BxTimeDB.getInstance(main).getByProgramId(main.getProgramId()).get(0);
        assertEquals(1, BxTextDB.getInstance(main).getByProgramId(main.getProgramId()).size());
        // A 3:1 split of the 64-wide screen gives the text 48 columns from x=0 and the time the
        // remaining 16 from x=48, both at full height 32, with z-orders 0 and 1.
        assertEquals(List.of(0, 0, 48, 32, 0), List.of(text.getX(), text.getY(), text.getWidth(), text.getHeight(), text.getZOrder()));
        assertEquals(List.of(48, 0, 16, 32, 1), List.of(time.getX(), time.getY(), time.getWidth(), time.getHeight(), time.getZOrder()));
        // The template is also stored as a BxModule row with its switch on and one area parameter
        // per area.
        BxModule module = BxModuleDB.getInstance(main).getByProgramId(main.getProgramId()).get(0);
        assertTrue(module.getModuleSwitch());
        assertEquals(2, module.getAreaParams().size());
        assertEquals(1, module.getAreaParams().get(1).getzOrder());

        // The template is in force again after a new start (the process forgets it) and after
        // switching to another program and back.
        ModuleCfg.getModuleCfg().setModuleMode(false);
        // Clearing the singleton's state mimics a fresh process, so anything restored afterwards
        // must come from the stored module row.
        ModuleCfg.getModuleCfg().setModuleData(null);
        StartApp.stopAll();
        main = StartApp.mainScreen();
        assertTrue(ModuleCfg.getModuleCfg().getModuleMode());
        assertEquals(ModuleData.THREE_TO_ONE, ModuleCfg.getModuleCfg().getModuleData().getLayoutType());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mmv).getVisibility());
        // A new program has no module, so the mode turns off; clicking row 0 returns to the first
        // program and turns it back on.
        StartApp.click(main, R.id.cv_add_program);
        StartApp.click(StartApp.popup().getContentView(), R.id.mtv_popup_window_determine);
        assertFalse(ModuleCfg.getModuleCfg().getModuleMode());
        RecyclerView programs = main.findViewById(R.id.recycler);
        ((ProgramItemCheckView) programs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_program_item)).getclickable().performClick();
        StartApp.idle();
        assertTrue(ModuleCfg.getModuleCfg().getModuleMode());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mmv).getVisibility());

        // A resize on the screen parameters page lays the template out over the new size.
        ModuleCfg.getModuleCfg().setFormatting(true);
        // With formatting on, a sticky refresh for a 128x32 screen lays the template out again:
        // 3:1 of 128 gives 96 and 32 columns.
        EventBus.getDefault().postSticky(new RefreshContainerEvent(main.getProgramId(), 4, 128, 32));
        StartApp.idle();
        // The rows are read again by id because the earlier objects still hold the old bounds.
        text = BxTextDB.getInstance(main).getEntity(text.getId());
        time = BxTimeDB.getInstance(main).getEntity(time.getId());
        assertEquals(List.of(0, 0, 96, 32), List.of(text.getX(), text.getY(), text.getWidth(), text.getHeight()));
        assertEquals(List.of(96, 0, 32, 32), List.of(time.getX(), time.getY(), time.getWidth(), time.getHeight()));

        // The module editor opens with the template's areas; one added there shows at once.
        StartApp.click(main, R.id.iv_edit_area_fragment_enter);
        // The editor is started from the intent the enter button produced and shows the same two
        // areas; adding a time area there makes three at once.
        EditingProgramsActivity editor = (EditingProgramsActivity) StartApp.start(StartApp.nextStarted());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.mmv).getVisibility());
        assertEquals(2, editor.getProgramContainer().getChildCount());
        StartApp.click(editor, R.id.iv_add_area_fragment_add);
        StartApp.click(StartApp.popup().getContentView(), R.id.ll_popup_window_area_time);
        assertEquals(3, editor.getProgramContainer().getChildCount());

        // Deleting an area on the main screen turns module mode off, hides the layout view and
        // stores the module switch as off.
        StartApp.click(main, R.id.iv_edit_area_fragment_delete);
        StartApp.click(StartApp.popup().getContentView(), R.id.mtv_popup_window_determine);
        assertFalse(ModuleCfg.getModuleCfg().getModuleMode());
        assertEquals(View.GONE, main.findViewById(R.id.mmv).getVisibility());
        assertEquals(2, main.getViews().size());
        assertFalse(BxModuleDB.getInstance(main).getByProgramId(main.getProgramId()).get(0).getModuleSwitch());
    }

    @Test
    public void theWifiModuleGetsTheFirmwareFromTheMenu() throws Exception {
        // Stopped in finally so a failed assertion does not leave it running.
        Device device = new Device(BxDeviceType.BX6Q2, 64, 32, 1).start();
        try {
            // Title menu, item 14, then confirm starts the Wi-Fi check, which runs on a thread;
            // await waits until its result popup shows.
            StartApp.click(main, R.id.iv_app_title_right);
            StartApp.click(StartApp.popup().getContentView(), R.id.ll_popup_menu_item14);
            StartApp.click(StartApp.popup().getContentView(), R.id.mtv_popup_window_determine);
            View choose = await(ChangeWifiTipPop.class);
            // The first tip reports the module's current version, which contains V1.0.
            assertTrue(((TextView) choose.findViewById(R.id.tv_tip)).getText().toString().contains("V1.0"));
            StartApp.click(choose, R.id.mtv_popup_window_determine);

            View done = await(UpdateWifiFirmwareTip.class);
            // The Device receives exactly the content of the bundled XW-WIFI-V2021082711.REL, and
            // the tip names that version.
            assertArrayEquals(new WifiFirmware(main, "XW-WIFI-V2021082711.REL").getContent(), device.wifiFirmware);
            assertEquals(main.getString(R.string.upgrade_firmware_succ) + "\n" + main.getString(R.string.current_firmware_version) + "V2021082711",
                    ((TextView) done.findViewById(R.id.tv_tip)).getText().toString());
            StartApp.click(done, R.id.mtv_popup_window_determine);

            // Repeating the check after the upgrade ends in the no-upgrade-needed tip, compared as
            // the exact text.
            StartApp.click(main, R.id.iv_app_title_right);
            StartApp.click(StartApp.popup().getContentView(), R.id.ll_popup_menu_item14);
            StartApp.click(StartApp.popup().getContentView(), R.id.mtv_popup_window_determine);
            View noNeed = await(ChangeWifiTipPop.class);
            assertEquals("查询到最新的WIFI固件版本 V2021082711\n已为本地最新WIFI固件，不需要升级",
                    ((TextView) noNeed.findViewById(R.id.tv_tip)).getText().toString());
        } finally {
            device.stop();
        }
    }

    @Test
    public void aWifiFirmwareOfWholePacketsIsSentToItsEnd() throws Exception {
        Device device = new Device(BxDeviceType.BX6Q2, 64, 32, 1).start();
        try {
            // two packets of 1024 bytes, no shorter tail
            byte[] image = new byte[2048];
            // The name bytes sit at offset 100 and the rest of the image is zero; the version
            // upgrade returns matches the one in both these bytes and the file name.
            byte[] name = "XW-WIFI-V2030010100".getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(name, 0, image, 100, name.length);
            // Overriding getContent swaps the bundled file for the 2048-byte image; 2048 is 2 ×
            // 1024, so the last packet is full and nothing trails it.
            WifiFirmware firmware = new WifiFirmware(main, "XW-WIFI-V2030010100.REL") {
                @Override
                public byte[] getContent() {
                    return image;
                }
            };
            // a module that takes a while over each packet
            device.wifiPacketTime = 200;
            // Even with 200 ms spent on each packet by the Device, upgrade returns the version and
            // the Device holds all 2048 bytes, the last full packet included.
            assertEquals("2030010100", firmware.upgrade());
            assertArrayEquals(image, device.wifiFirmware);
        } finally {
            device.stop();
        }
    }

    /** Runs the main looper until a popup of the type shows (the work runs on a thread). */
    private static View await(Class<? extends PopupWindow> type) throws InterruptedException {
        // Each round sleeps 10 ms for the worker thread and then idles the looper, for up to 1000
        // rounds.
        for (int i = 0; i < 1000 && !(type.isInstance(StartApp.popup()) && StartApp.popup().isShowing()); i++) {
            Thread.sleep(10);
            StartApp.idle();
        }
        // Only the type is asserted after the loop, so a popup of the right type that is not
        // showing still passes.
        assertTrue(type.isInstance(StartApp.popup()));
        return StartApp.popup().getContentView();
    }
}
