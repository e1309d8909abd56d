/*
 * Edits the clock-dial properties of one program area: the dial style, the dial color, the color
 * of each hand and the width of each hand. Setup binds eight item rows, loads the dial record
 * whose id the DragScaleView reports, and fills the rows from it, while the screen record of the
 * current program decides which color palette applies. A tap on a row opens a RightBubblePop just
 * above that row with the current choice preselected. Every pick updates the row, changes the
 * shared dial record, writes it through BxDialDB and then pushes the record to the preview so the
 * on-screen clock redraws.
 */
package com.ralmezo.ledapp.view.area;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.db.BxDial;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.helper.dbhelper.BxDialDB;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.popupwindow.RightBubblePop;
import com.ralmezo.ledapp.view.DragScaleView;
import com.ralmezo.ledapp.view.MyBaseView;
import com.ralmezo.ledapp.view.item.ProgramItemColorView;
import com.ralmezo.ledapp.view.item.ProgramItemNormalView;
import com.ralmezo.ledapp.view.preview.MyDial;
import com.ralmezo.ledshow.R;

/**
 * Attribute panel for a dial area; the layout comes from getContentView(), and the row lookups and
 * data loading happen in the init() and data() overrides.
 */
public class DialAreaView extends MyBaseView {

    /**
     * The drag-and-scale box being edited; its database id selects the dial record, and its
     * content is the MyDial preview that is refreshed after each change.
     */
    private final DragScaleView curView;

    public DialAreaView(Context context, DragScaleView curView) {
        super(context);
        // Assigned before initView() is called, because initData() reads curView.getDataBaseId()
        // and needs the field already set on any path from initView() into data().
        this.curView=curView;
        initView();
    }

    ProgramItemNormalView iv_dial_style;
    ProgramItemColorView iv_dial_color;
    ProgramItemColorView iv_hour_color;
    ProgramItemColorView iv_minute_color;
    ProgramItemColorView iv_second_color;
    ProgramItemNormalView iv_hour_width;
    ProgramItemNormalView iv_minute_width;
    ProgramItemNormalView iv_second_width;
    /**
     * Labels for the hand-width list; a picked entry is parsed with Integer.parseInt, so each
     * entry has to be a plain integer string or the pick throws NumberFormatException.
     */
    String[] widthTypes;
    BxScreen bxScreen = null;
    /**
     * Labels for dial styles, indexed directly by the stored dial style number.
     */
    String[] dialTypes;
    /**
     * Filled in initData() only for color modes 1, 3 and 7; the color pickers search it by color
     * value and index it by the picked position.
     */
    int[] colorTypes; // 屏色类型
    long screenId;
    /**
     * The dial record that every picker edits; the same instance is changed, saved and handed to
     * the preview, and it is null when no record matches curView's id, which makes click() ignore
     * taps.
     */
    private BxDial mSelectedDial;

    @Override
    protected void init() {
        // Each lookup is cast to the row type that the layout uses for that id; a mismatch would
        // throw ClassCastException here.
        iv_dial_style = (ProgramItemNormalView) findViewById(R.id.iv_dial_style);
        iv_dial_color = (ProgramItemColorView) findViewById(R.id.iv_dial_color);
        iv_hour_color = (ProgramItemColorView) findViewById(R.id.iv_hour_color);
        iv_minute_color = (ProgramItemColorView) findViewById(R.id.iv_minute_color);
        iv_second_color = (ProgramItemColorView) findViewById(R.id.iv_second_color);
        iv_hour_width = (ProgramItemNormalView) findViewById(R.id.iv_hour_width);
        iv_minute_width = (ProgramItemNormalView) findViewById(R.id.iv_minute_width);
        iv_second_width = (ProgramItemNormalView) findViewById(R.id.iv_second_width);
    }

    @Override
    protected void data() {
        initData();
    }

    private void initData() {
        // Width labels are loaded before anything else so the width pickers can index them by
        // position.
        widthTypes = mContext.getResources().getStringArray(R.array.dial_width_array);
        // The screen id comes from the globally current program, not from curView, so the palette
        // follows the screen that this program belongs to.
        screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
        bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
        // Color mode 1 loads time_color_array_one, mode 3 the second array and mode 7 the third;
        // the color setters use the same three codes to choose the popup type string, so the two
        // lists must stay in step.
        if (bxScreen.getColorMode() == 1) {
            colorTypes = mContext.getResources().getIntArray(R.array.time_color_array_one);
        } else if (bxScreen.getColorMode() == 3) {
            colorTypes = mContext.getResources().getIntArray(R.array.time_color_array_two);
        } else if (bxScreen.getColorMode() == 7) {
            colorTypes = mContext.getResources().getIntArray(R.array.time_color_array_three);
        }
        dialTypes = mContext.getResources().getStringArray(R.array.dial_type);
        // Dial record looked up by the box's database id; when it is null, the rows keep their
        // layout defaults and no picker can open.
        mSelectedDial = BxDialDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        if (mSelectedDial != null){
            // The stored style is a zero-based index into dialTypes, so style 2 shows the third
            // label.
            iv_dial_style.setContent(dialTypes[mSelectedDial.getDialStyle()]);
            iv_dial_color.setColor(mSelectedDial.getDialColor());
            iv_hour_color.setColor(mSelectedDial.getHourHandColor());
            iv_minute_color.setColor(mSelectedDial.getMinHandColor());
            iv_second_color.setColor(mSelectedDial.getSecondHandColor());
            // Widths are shown as plain numbers by string concatenation, the same form as the
            // integer strings in widthTypes.
            iv_hour_width.setContent(mSelectedDial.getHourHandWidth() + "");
            iv_minute_width.setContent(mSelectedDial.getMinHandWidth() + "");
            iv_second_width.setContent(mSelectedDial.getSecondHandWidth() + "");
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_dial_style;
    }

    /**
     * ButterKnife routes taps on all eight rows to this one handler.
     */
    @OnClick({R.id.iv_dial_style,
            R.id.iv_dial_color,
            R.id.iv_hour_color,
            R.id.iv_minute_color,
            R.id.iv_second_color,
            R.id.iv_hour_width,
            R.id.iv_minute_width,
            R.id.iv_second_width})
    @Override
    protected void click(View v) {
        // Every handler reads mSelectedDial, so taps are dropped while no dial record is loaded.
        if (mSelectedDial == null) {
            return;
        }
        // Each row id maps to exactly one handler, and an id that is not listed does nothing.
        switch (v.getId()) {
            case R.id.iv_dial_style:
                setDialStyle();
                break;
            case R.id.iv_dial_color:
                setDialColor();
                break;
            case R.id.iv_hour_color:
                setHourColor();
                break;
            case R.id.iv_minute_color:
                setMinuteColor();
                break;
            case R.id.iv_second_color:
                setSecondColor();
                break;
            case R.id.iv_hour_width:
                setHourWidth();
                break;
            case R.id.iv_minute_width:
                setMinuteWidth();
                break;
            case R.id.iv_second_width:
                seSecondWidth();
                break;
        }
    }

    //========================================================================== //
    // --------------------------设置指针宽度---------------------------------- //
    //========================================================================== //
    /**
     * 设置指针宽度-----时
     */
    private void setHourWidth() {
        // Stored widths start at one while popup positions start at zero, so the width minus one
        // is the preselected position; for example, width 3 preselects position 2.
        int curWidthType = mSelectedDial.getHourHandWidth() - 1;
        // The "dialWidth" key selects the popup's list type, and the lambda runs with the position
        // the user picks.
        RightBubblePop rightBubblePop = new RightBubblePop(curWidthType, (Activity) mContext, "dialWidth", position -> {
            iv_hour_width.setContent(widthTypes[position]);
            // The label is parsed back to an int for storage, so the saved width is whatever
            // number the picked label shows.
            mSelectedDial.setHourHandWidth(Integer.parseInt(widthTypes[position]));
            // The record is saved before the preview is refreshed, so the database and the drawn
            // clock agree.
            BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
            updateClockToUi();
        });
        // The popup is 28 percent of the screen height and a third of its width.
        rightBubblePop.setHeight((int) (rightBubblePop.getScreenHeight(mContext) * 0.28));
        rightBubblePop.setWidth(rightBubblePop.getScreenWidth(mContext) / 3);
        int[] location = new int[2];
        iv_hour_width.getLocationOnScreen(location);
        // The popup is placed from the top-right corner with a 30-pixel inset from the right edge,
        // and its y is the row's top on screen minus the popup height, so it ends where the row
        // starts; a row at y 1200 on a 2000-pixel-high screen gives a height of 560 and a y of
        // 640.
        rightBubblePop.showAtLocation(iv_hour_width, Gravity.TOP | Gravity.END, 30, location[1] - rightBubblePop.getHeight());
    }

    /**
     * 设置指针宽度-----分
     */
    private void setMinuteWidth() {
        // Applies the same shift from one-based width to zero-based position as the hour width,
        // here for the minute hand.
        int curWidthType = mSelectedDial.getMinHandWidth() - 1;
        // The pick updates only the minute-hand width field and row, then saves and redraws as the
        // other pickers do.
        RightBubblePop rightBubblePop = new RightBubblePop(curWidthType, (Activity) mContext, "dialWidth", position -> {
            iv_minute_width.setContent(widthTypes[position]);
            mSelectedDial.setMinHandWidth(Integer.parseInt(widthTypes[position]));
            BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
            updateClockToUi();
        });
        rightBubblePop.setHeight((int) (rightBubblePop.getScreenHeight(mContext) * 0.28));
        rightBubblePop.setWidth(rightBubblePop.getScreenWidth(mContext) / 3);
        int[] location = new int[2];
        iv_minute_width.getLocationOnScreen(location);
        rightBubblePop.showAtLocation(iv_minute_width, Gravity.TOP | Gravity.END, 30, location[1] - rightBubblePop.getHeight());
    }

    /**
     * 设置指针宽度-----秒
     */
    private void seSecondWidth() {
        // Second-hand counterpart of setHourWidth(): the stored width minus one is preselected,
        // and the parsed label goes to the second-hand width.
        int curWidthType = mSelectedDial.getSecondHandWidth() - 1;
        RightBubblePop rightBubblePop = new RightBubblePop(curWidthType, (Activity) mContext, "dialWidth", position -> {
            iv_second_width.setContent(widthTypes[position]);
            mSelectedDial.setSecondHandWidth(Integer.parseInt(widthTypes[position]));
            BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
            updateClockToUi();
        });
        rightBubblePop.setHeight((int) (rightBubblePop.getScreenHeight(mContext) * 0.28));
        rightBubblePop.setWidth(rightBubblePop.getScreenWidth(mContext) / 3);
        int[] location = new int[2];
        iv_second_width.getLocationOnScreen(location);
        rightBubblePop.showAtLocation(iv_second_width, Gravity.TOP | Gravity.END, 30, location[1] - rightBubblePop.getHeight());
    }

    //========================================================================== //
    // --------------------------时钟更新---------------------------------- //
    //========================================================================== //

    /**
     * 更新时钟
     */
    private void updateClockToUi() {
        ((MyDial) curView.getContent()).setDial(mSelectedDial);
        // After the record has been handed to the MyDial content (a cast that requires curView's
        // content to be a MyDial), setContent re-applies that same view together with the record
        // so the box redraws.
        curView.setContent(curView.getContent(), mSelectedDial);
    }

    //========================================================================== //
    // --------------------------设置表盘类型---------------------------------- //
    //========================================================================== //

    private void setDialStyle() {

        // The dial style is used unshifted as the popup position, because style values are already
        // zero-based indexes into dialTypes.
        int curDialStyle = mSelectedDial.getDialStyle();
        RightBubblePop rightBubblePop = new RightBubblePop(curDialStyle, (Activity) mContext, "dialType", position -> {
            iv_dial_style.setContent(dialTypes[position]);
            // The picked position itself is stored as the style, so it stays a valid index into
            // dialTypes for initData().
            mSelectedDial.setDialStyle(position);
            BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
            updateClockToUi();
        });

        // This popup is a little shorter than the others: 23 percent of the screen height instead
        // of 28.
        rightBubblePop.setHeight((int) (rightBubblePop.getScreenHeight(mContext) * 0.23f));
        rightBubblePop.setWidth(rightBubblePop.getScreenWidth(mContext) / 3);
        int[] location = new int[2];
        iv_dial_style.getLocationOnScreen(location);
        rightBubblePop.showAtLocation(iv_dial_style, Gravity.TOP | Gravity.END, 30, location[1] - rightBubblePop.getHeight());

    }

    //========================================================================== //
    // --------------------------设置表盘颜色---------------------------------- //
    //========================================================================== //
    /**
     * 设置表盘颜色
     */
    private void setDialColor() {
        // Finds the palette index of the stored dial color, defaulting to 0 when the color is not
        // in colorTypes; because the loop has no break, a color listed twice resolves to its last
        // index. For example, palette {a, b, c} with stored color b gives 1.
        int curTimeShowColor = 0;
        for (int i = 0; i < colorTypes.length; i++) {
            if (mSelectedDial.getDialColor() == colorTypes[i]) {
                curTimeShowColor = i;
            }
        }

        // Popup type string for each color mode; it stays null for any mode other than 1, 3 or 7.
        String showColorType = null;
        if (bxScreen.getColorMode() == 1) {   //单色
            showColorType = "colorTypeOne";
        } else if (bxScreen.getColorMode() == 3) {  //双色
            showColorType = "colorTypeTwo";
        } else if (bxScreen.getColorMode() == 7) {  //全彩
            showColorType = "colorTypeThree";
        }

        // Modes 1 and 3 go to showDialColor2, and mode 7 goes to showDialColor.
        if (bxScreen.getColorMode() != 7) {
            showDialColor2(showColorType, curTimeShowColor);
        } else {
            showDialColor(showColorType, curTimeShowColor);
        }
    }

    /**
     * 显示表盘颜色(单、双显)
     */
    private void showDialColor2(String showColorType, int curTimeShowColor1) {
        // A pick stores both the color value and its palette position through setDialColorNum,
        // keeping the two in agreement.
        RightBubblePop rightBubblePop = new RightBubblePop(curTimeShowColor1, (Activity) mContext, showColorType, position -> {
            iv_dial_color.setColor(colorTypes[position]);
            mSelectedDial.setDialColor(colorTypes[position]);
            mSelectedDial.setDialColorNum(position);
            BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
            updateClockToUi();
        });

        // Color popups are 28 percent of the screen height and 40 percent of its width, wider than
        // the width and style pickers.
        rightBubblePop.setHeight((int) (rightBubblePop.getScreenHeight(mContext) * 0.28));
        rightBubblePop.setWidth((int) (rightBubblePop.getScreenWidth(mContext) * 0.4));
        int[] location = new int[2];
        iv_dial_color.getLocationOnScreen(location);
        rightBubblePop.showAtLocation(iv_dial_color, Gravity.TOP | Gravity.END, 30, location[1] - rightBubblePop.getHeight());
    }

    /**
     * 显示表盘颜色(全彩)
     */
    private void showDialColor(String showColorType, int curTimeShowColor) {
        // Full-color path; it writes the same two dial-color fields as showDialColor2 and then
        // saves and redraws.
        RightBubblePop rightBubblePop = new RightBubblePop(curTimeShowColor, (Activity) mContext, showColorType, position -> {
            iv_dial_color.setColor(colorTypes[position]);
            mSelectedDial.setDialColor(colorTypes[position]);
            mSelectedDial.setDialColorNum(position);
            BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
            updateClockToUi();
        });

        rightBubblePop.setHeight((int) (rightBubblePop.getScreenHeight(mContext) * 0.28));
        rightBubblePop.setWidth((int) (rightBubblePop.getScreenWidth(mContext) * 0.4));
        int[] location = new int[2];
        iv_dial_color.getLocationOnScreen(location);
        rightBubblePop.showAtLocation(iv_dial_color, Gravity.TOP | Gravity.END, 30, location[1] - rightBubblePop.getHeight());
    }

    //========================================================================== //
    // --------------------------设置时针颜色---------------------------------- //
    //========================================================================== //
    /**
     * 设置时针颜色
     */
    private void setHourColor() {
        // Same index search as setDialColor(), run against the hour hand color; a color that is
        // not in the palette preselects position 0.
        int curTimeShowColor = 0;
        for (int i = 0; i < colorTypes.length; i++) {
            if (mSelectedDial.getHourHandColor() == colorTypes[i]) {
                curTimeShowColor = i;
            }
        }

        String showColorType = null;
        if (bxScreen.getColorMode() == 1) {   //单色
            showColorType = "colorTypeOne";
        } else if (bxScreen.getColorMode() == 3) {  //双色
            showColorType = "colorTypeTwo";
        } else if (bxScreen.getColorMode() == 7) {  //全彩
            showColorType = "colorTypeThree";
        }

        // Single- and two-color screens use showHourColor2, and full color uses showHourColor.
        if (bxScreen.getColorMode() != 7) {
            showHourColor2(showColorType, curTimeShowColor);
        } else {
            showHourColor(showColorType, curTimeShowColor);
        }
    }

    /**
     * 显示时针颜色(单、双显)
     */
    private void showHourColor2(String showColorType, int curTimeShowColor1) {
        // The picked palette entry becomes the hour hand color, and its position becomes the hour
        // color number.
        RightBubblePop rightBubblePop = new RightBubblePop(curTimeShowColor1, (Activity) mContext, showColorType, position -> {
            iv_hour_color.setColor(colorTypes[position]);
            mSelectedDial.setHourHandColor(colorTypes[position]);
            mSelectedDial.setHourHandColorNum(position);
            BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
            updateClockToUi();
        });

        rightBubblePop.setHeight((int) (rightBubblePop.getScreenHeight(mContext) * 0.28));
        rightBubblePop.setWidth((int) (rightBubblePop.getScreenWidth(mContext) * 0.4));
        int[] location = new int[2];
        iv_hour_color.getLocationOnScreen(location);
        rightBubblePop.showAtLocation(iv_hour_color, Gravity.TOP | Gravity.END, 30, location[1] - rightBubblePop.getHeight());
    }

    /**
     * 显示时针颜色(全彩)
     */
    private void showHourColor(String showColorType, int curTimeShowColor) {
        // Full-color path for the hour hand; it stores the value and position and then refreshes
        // the preview.
        RightBubblePop rightBubblePop = new RightBubblePop(curTimeShowColor, (Activity) mContext, showColorType, position -> {
            iv_hour_color.setColor(colorTypes[position]);
            mSelectedDial.setHourHandColor(colorTypes[position]);
            mSelectedDial.setHourHandColorNum(position);
            BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
            updateClockToUi();
        });

        rightBubblePop.setHeight((int) (rightBubblePop.getScreenHeight(mContext) * 0.28));
        rightBubblePop.setWidth((int) (rightBubblePop.getScreenWidth(mContext) * 0.4));
        int[] location = new int[2];
        iv_hour_color.getLocationOnScreen(location);
        rightBubblePop.showAtLocation(iv_hour_color, Gravity.TOP | Gravity.END, 30, location[1] - rightBubblePop.getHeight());
    }

    //========================================================================== //
    // --------------------------设置分针颜色---------------------------------- //
    //========================================================================== //
    /**
     * 设置分针颜色
     */
    private void setMinuteColor() {
        // Same index search as the other color setters, run against the minute hand color.
        int curTimeShowColor = 0;
        for (int i = 0; i < colorTypes.length; i++) {
            if (mSelectedDial.getMinHandColor() == colorTypes[i]) {
                curTimeShowColor = i;
            }
        }

        String showColorType = null;
        if (bxScreen.getColorMode() == 1) {   //单色
            showColorType = "colorTypeOne";
        } else if (bxScreen.getColorMode() == 3) {  //双色
            showColorType = "colorTypeTwo";
        } else if (bxScreen.getColorMode() == 7) {  //全彩
            showColorType = "colorTypeThree";
        }

        // Routes on the color mode, as the dial and hour color setters do.
        if (bxScreen.getColorMode() != 7) {
            showMinuteColor2(showColorType, curTimeShowColor);
        } else {
            showMinuteColor(showColorType, curTimeShowColor);
        }
    }

    /**
     * 设置分针颜色(单、双显)
     */
    private void showMinuteColor2(String showColorType, int curTimeShowColor1) {
        // The picked palette entry and its position go to the minute-hand fields before the save
        // and redraw.
        RightBubblePop rightBubblePop = new RightBubblePop(curTimeShowColor1, (Activity) mContext, showColorType, position -> {
            iv_minute_color.setColor(colorTypes[position]);
            mSelectedDial.setMinHandColor(colorTypes[position]);
            mSelectedDial.setMinHandColorNum(position);
            BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
            updateClockToUi();
        });

        rightBubblePop.setHeight((int) (rightBubblePop.getScreenHeight(mContext) * 0.28));
        rightBubblePop.setWidth((int) (rightBubblePop.getScreenWidth(mContext) * 0.4));
        int[] location = new int[2];
        iv_minute_color.getLocationOnScreen(location);
        rightBubblePop.showAtLocation(iv_minute_color, Gravity.TOP | Gravity.END, 30, location[1] - rightBubblePop.getHeight());
    }

    /**
     * 设置分针颜色(全彩)
     */
    private void showMinuteColor(String showColorType, int curTimeShowColor) {
        // Full-color path for the minute hand, storing the same two fields as showMinuteColor2.
        RightBubblePop rightBubblePop = new RightBubblePop(curTimeShowColor, (Activity) mContext, showColorType, position -> {
            iv_minute_color.setColor(colorTypes[position]);
            mSelectedDial.setMinHandColor(colorTypes[position]);
            mSelectedDial.setMinHandColorNum(position);
            BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
            updateClockToUi();
        });

        rightBubblePop.setHeight((int) (rightBubblePop.getScreenHeight(mContext) * 0.28));
        rightBubblePop.setWidth((int) (rightBubblePop.getScreenWidth(mContext) * 0.4));
        int[] location = new int[2];
        iv_minute_color.getLocationOnScreen(location);
        rightBubblePop.showAtLocation(iv_minute_color, Gravity.TOP | Gravity.END, 30, location[1] - rightBubblePop.getHeight());
    }

    //========================================================================== //
    // --------------------------设置秒针颜色----------------------------------- //
    //========================================================================== //
    /**
     * 设置秒针颜色
     */
    private void setSecondColor() {
        // Same index search, run against the second hand color; the last matching palette position
        // wins.
        int curTimeShowColor = 0;
        for (int i = 0; i < colorTypes.length; i++) {
            if (mSelectedDial.getSecondHandColor() == colorTypes[i]) {
                curTimeShowColor = i;
            }
        }

        String showColorType = null;
        if (bxScreen.getColorMode() == 1) {   //单色
            showColorType = "colorTypeOne";
        } else if (bxScreen.getColorMode() == 3) {  //双色
            showColorType = "colorTypeTwo";
        } else if (bxScreen.getColorMode() == 7) {  //全彩
            showColorType = "colorTypeThree";
        }

        // Modes 1 and 3 go to showSecondColor2, and mode 7 goes to showSecondColor.
        if (bxScreen.getColorMode() != 7) {
            showSecondColor2(showColorType, curTimeShowColor);
        } else {
            showSecondColor(showColorType, curTimeShowColor);
        }
    }

    /**
     * 设置秒针颜色(单、双显)
     */
    private void showSecondColor2(String showColorType, int curTimeShowColor1) {
        // The picked palette entry and its position go to the second-hand fields, then the record
        // is saved and the clock redrawn.
        RightBubblePop rightBubblePop = new RightBubblePop(curTimeShowColor1, (Activity) mContext, showColorType, position -> {
            iv_second_color.setColor(colorTypes[position]);
            mSelectedDial.setSecondHandColor(colorTypes[position]);
            mSelectedDial.setSecondHandColorNum(position);
            BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
            updateClockToUi();
        });

        rightBubblePop.setHeight((int) (rightBubblePop.getScreenHeight(mContext) * 0.28));
        rightBubblePop.setWidth((int) (rightBubblePop.getScreenWidth(mContext) * 0.4));
        int[] location = new int[2];
        iv_second_color.getLocationOnScreen(location);
        rightBubblePop.showAtLocation(iv_second_color, Gravity.TOP | Gravity.END, 30, location[1] - rightBubblePop.getHeight());
    }

    /**
     * 设置秒针颜色(全彩)
     */
    private void showSecondColor(String showColorType, int curTimeShowColor) {
        // Full-color path for the second hand, placed with the same 30-pixel inset and positioned
        // just above the row.
        RightBubblePop rightBubblePop = new RightBubblePop(curTimeShowColor, (Activity) mContext, showColorType, position -> {
            iv_second_color.setColor(colorTypes[position]);
            mSelectedDial.setSecondHandColor(colorTypes[position]);
            mSelectedDial.setSecondHandColorNum(position);
            BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
            updateClockToUi();
        });

        rightBubblePop.setHeight((int) (rightBubblePop.getScreenHeight(mContext) * 0.28));
        rightBubblePop.setWidth((int) (rightBubblePop.getScreenWidth(mContext) * 0.4));
        int[] location = new int[2];
        iv_second_color.getLocationOnScreen(location);
        rightBubblePop.showAtLocation(iv_second_color, Gravity.TOP | Gravity.END, 30, location[1] - rightBubblePop.getHeight());
    }


}
