package com.ralmezo.ledapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The main screen's root: the editor in front and the program list as a drawer that is dragged in
 * from the side (openDrawer / closeDrawer / isDrawerOpen).
 */
public class DragLayout extends DrawerLayout {

    public DragLayout(Context context) {
        super(context);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
