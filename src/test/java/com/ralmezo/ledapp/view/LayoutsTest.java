/*
 * Inflates the screen-parameter layout under the app theme and checks that rows show the strings
 * set in their layout attributes. The second test builds the clock preview through its
 * two-argument constructor, lays it out at 96 by 48 and draws it onto a bitmap; it passes if
 * drawing throws nothing.
 */
package com.ralmezo.ledapp.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralmezo.ledapp.entity.db.BxTime;
import com.ralmezo.ledapp.view.preview.MyTime;
import com.ralmezo.ledshow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings rows take their labels from the ParaItemPtt attributes written in the layouts; a view
 * built by the layout inflater draws.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void screenParameterRowsShowTheirLabels() {
        // The theme wrapper lets the layout's theme attributes resolve during inflation.
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(ctx).inflate(R.layout.activity_screen_parameter2, null);
        // The lookup goes through the row's id first, because several rows contain a child with
        // the id `title`.
        TextView title = root.findViewById(R.id.pin_screen_width).findViewById(R.id.title);
        assertEquals(ctx.getString(R.string.screen_width), title.getText().toString());
        // In this row the label is in `content`, not `title`.
        TextView content = root.findViewById(R.id.pis_oe_polarity).findViewById(R.id.content);
        assertEquals(ctx.getString(R.string.lbl_oe_polarity), content.getText().toString());
    }

    @Test
    public void aClockBuiltByTheLayoutInflaterDrawsItsTime() {
        // The cast picks the (Context, AttributeSet) constructor.
        MyTime clock = new MyTime(RuntimeEnvironment.getApplication(), (AttributeSet) null); // the inflater's constructor
        BxTime time = new BxTime();
        time.setDateEnable(true);
        time.setWeekEnable(true);
        time.setTimeEnable(true);
        time.setFontSize(12);
        clock.setTime(time);
        // The view is given its size before drawing; there is no assertion, so any exception in
        // `draw` fails the test.
        clock.layout(0, 0, 96, 48);
        clock.draw(new Canvas(Bitmap.createBitmap(96, 48, Bitmap.Config.ARGB_8888)));
    }
}
