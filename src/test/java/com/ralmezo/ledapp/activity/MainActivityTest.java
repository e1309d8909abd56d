package com.ralmezo.ledapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmezo.ledapp.StartApp;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxText;
import com.ralmezo.ledapp.helper.dbhelper.BxProgramDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextDB;
import com.ralmezo.ledapp.view.DragScaleView;
import com.ralmezo.ledshow.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J2 (the canvas: select, move, zoom, delete an area) and J10 (the program drawer: new program,
 * delete, the last one stays), from the first start.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        StartApp.clearData();
        main = StartApp.mainScreen();
    }

    @After
    public void tearDown() {
        StartApp.stopAll();
    }

    @Test
    public void anAreaIsSelectedMovedZoomedAndDeleted() {
        // The first start puts the default text on the program.
        assertEquals(1, main.getViews().size());
        DragScaleView area = main.getViews().get(0);
        main.getTabLayout().getTabAt(0).select();
        StartApp.idle();
        assertEquals(null, main.getCurrentView());

        area.performClick();
        StartApp.idle();
        assertSame(area, main.getCurrentView());
        assertEquals(1, main.getTabLayout().getSelectedTabPosition());
        assertEquals(View.VISIBLE, main.findViewById(R.id.civ_editing_programs).getVisibility());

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
        assertEquals(Math.round((scale + 0.1f) * 10) / 10f, main.getScale(), 0.001f);
        assertEquals(main.getScale(), main.getContainerParent().getScaleX(), 0.001f);
        StartApp.click(main, R.id.iv_add_area_fragment_narrow);
        assertEquals(scale, main.getScale(), 0.001f);

        StartApp.click(main, R.id.iv_edit_area_fragment_delete);
        StartApp.click(StartApp.popup().getContentView(), R.id.mtv_popup_window_determine);
        assertTrue(BxTextDB.getInstance(main).getByProgramId(main.getProgramId()).isEmpty());
        assertTrue(main.getViews().isEmpty());
        assertEquals(1, main.getTabLayout().getTabCount());
    }

    @Test
    public void aNewProgramIsListedAndStoredAndTheLastOneStays() {
        long first = main.getProgramId();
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

        StartApp.click(main, R.id.rl_delete);
        StartApp.click(StartApp.popup().getContentView(), R.id.mtv_popup_window_determine);
        assertEquals(1, BxProgramDB.getInstance(main).getAll().size());
        assertEquals(first, main.getProgramId());

        StartApp.click(main, R.id.rl_delete);
        assertEquals(main.getString(R.string.least_program),
                ((TextView) StartApp.popup().getContentView().findViewById(R.id.tv_content)).getText().toString());
        assertEquals(1, BxProgramDB.getInstance(main).getAll().size());
    }
}
