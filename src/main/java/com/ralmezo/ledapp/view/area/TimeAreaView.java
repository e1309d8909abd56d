/*
 * Edits the clock settings of one time area on a program canvas and keeps its stored record and
 * on-canvas preview in step. data() loads the BxTime record chosen by curView's database id, the
 * owning screen and the option label arrays, then fills each setting row. Each row tap opens a
 * picker popup whose callback changes mSelectedTime, writes it back through BxTimeDB.updateEntity
 * and redraws the MyTimeView preview through updateClockToUi. The click handlers read
 * mSelectedTime, bxScreen and the arrays that initData sets, so data loading must come before any
 * tap. Font size changes are debounced on a main-looper Handler.
 */
package com.ralmezo.ledapp.view.area;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.entity.db.BxTime;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTimeDB;
import com.ralmezo.ledapp.popupwindow.RightBubblePop;
import com.ralmezo.ledapp.popupwindow.TextSizePop;
import com.ralmezo.ledapp.view.DragScaleView;
import com.ralmezo.ledapp.view.MyBaseView;
import com.ralmezo.ledapp.view.item.ProgramItemAlignView;
import com.ralmezo.ledapp.view.item.ProgramItemColorView;
import com.ralmezo.ledapp.view.item.ProgramItemNormalView;
import com.ralmezo.ledapp.view.preview.MyTimeView;
import com.ralmezo.ledshow.R;

public class TimeAreaView extends MyBaseView {
    @BindView(R.id.iv_text_size)
    ProgramItemNormalView iv_text_size;
    @BindView(R.id.iv_text_color)
    ProgramItemColorView iv_text_color;
    @BindView(R.id.iv_text_type)
    ProgramItemNormalView iv_text_type;
    @BindView(R.id.iv_text_align)
    ProgramItemAlignView iv_text_align;
    @BindView(R.id.iv_data)
    ProgramItemNormalView iv_data;
    @BindView(R.id.iv_week)
    ProgramItemNormalView iv_week;
    @BindView(R.id.iv_time)
    ProgramItemNormalView iv_time;
    @BindView(R.id.iv_single_line)
    ProgramItemNormalView iv_single_line;
    /**
     * Font type labels; setTextType finds the stored font type among these, and a picked index is
     * stored as the label text itself.
     */
    String[] types;
    String[] singleTypes;
    /**
     * Color values for the screen's color mode 1, 3 or 7; for any other mode initData leaves this
     * null.
     */
    int[] colorTypes;
    String[] dataTypes;
    String[] weekTypes;
    String[] timeTypes;
    long screenId;
    /**
     * Screen that owns the current program; its color mode picks the color array, the color popup
     * and whether the color row shows.
     */
    BxScreen bxScreen = null;

    /**
     * Area being edited; its database id selects the BxTime record, and its content is the
     * MyTimeView preview redrawn after each change.
     */
    private final DragScaleView curView;
    private BxTime mSelectedTime;
    /**
     * Last size picked in the size popup; the runnable reads it when it fires, so only the newest
     * value is applied.
     */
    private int mTextSize;
    /**
     * Bound to the main looper so the delayed runnable updates views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ChangeTextSizeRunnable mChangeTextSizeRunnable = new ChangeTextSizeRunnable();

    /**
     * Applies a debounced font size in one step: row label, record field, database write, then
     * preview redraw.
     */
    class ChangeTextSizeRunnable implements Runnable {
        @Override
        public void run() {
            iv_text_size.setContent(mTextSize + "");
            mSelectedTime.setFontSize(mTextSize);
            BxTimeDB.getInstance(mContext).updateEntity(mSelectedTime);
            updateClockToUi();
        }
    }

    /**
     * curView is assigned before initView(), since the data-loading code in this class reads
     * curView.getDataBaseId().
     */
    public TimeAreaView(Context context, DragScaleView curView) {
        super(context);
        this.curView = curView;
        initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_partition_type_time;
    }

    @Override
    protected void init() {
        // Alignment codes are 0 left, 1 center, 2 right, the same mapping initData uses to restore
        // the checked button; each change is written and redrawn at once.
        iv_text_align.getRg_check().setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.ck_left:
                    iv_text_align.setLeftCheck(true);
                    mSelectedTime.setAlignment(0);
                    BxTimeDB.getInstance(mContext).updateEntity(mSelectedTime);
                    updateClockToUi();
                    break;
                case R.id.ck_center:
                    iv_text_align.setCenetrCheck(true);
                    mSelectedTime.setAlignment(1);
                    BxTimeDB.getInstance(mContext).updateEntity(mSelectedTime);
                    updateClockToUi();
                    break;
                case R.id.ck_right:
                    iv_text_align.setRightCheck(true);
                    mSelectedTime.setAlignment(2);
                    BxTimeDB.getInstance(mContext).updateEntity(mSelectedTime);
                    updateClockToUi();
                    break;
            }
        });
    }

    @Override
    protected void data() {
        initData();
    }

    /**
     * Loads the record and every label array before filling the rows, because the fill steps below
     * index into these arrays.
     */
    private void initData() {
        mSelectedTime = BxTimeDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
        bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
        types = mContext.getResources().getStringArray(R.array.counttextType);
        singleTypes = mContext.getResources().getStringArray(R.array.timeSingleType);
        // Color modes 1, 3 and 7 each have their own color array.
        switch (bxScreen.getColorMode()) {
            case 1:
                colorTypes = mContext.getResources().getIntArray(R.array.time_color_array_one);
                break;
            case 3:
                colorTypes = mContext.getResources().getIntArray(R.array.time_color_array_two);
                break;
            case 7:
                colorTypes = mContext.getResources().getIntArray(R.array.time_color_array_three);
                break;
        }
        dataTypes = mContext.getResources().getStringArray(R.array.timeDataType);
        weekTypes = mContext.getResources().getStringArray(R.array.timeWeekType);
        timeTypes = mContext.getResources().getStringArray(R.array.timeType);

        // Rows are filled only when a record was found; the color row's visibility below depends
        // only on the screen.
        if (mSelectedTime != null) {
            String singleLine;
            // Index 0 of singleTypes means single line and 1 means multi-line, matching
            // setSingleLine's rule checkIndex == 0.
            if (mSelectedTime.getSingleLine()) {
                singleLine = singleTypes[0];
            } else {
                singleLine = singleTypes[1];
            }
            iv_single_line.setContent(singleLine);
            iv_text_size.setContent(mSelectedTime.getFontSize() + "");
            iv_text_color.setColor(mSelectedTime.getTextColor());
            // An empty stored font type shows the first counttextType entry, the same index
            // setTextType falls back to.
            iv_text_type.setContent(mSelectedTime.getFontType().equals("") ? mContext.getResources()
                    .getStringArray(R.array.counttextType)[0] : mSelectedTime.getFontType());
            // Stored format numbers are used straight as indexes into the label arrays, so each
            // must lie within its array.
            iv_data.setContent(dataTypes[mSelectedTime.getDateFormat()]);
            iv_week.setContent(weekTypes[mSelectedTime.getWeekFormat()]);
            iv_time.setContent(timeTypes[mSelectedTime.getTimeFormat()]);
            // Any alignment other than 0 or 1 shows as right-aligned.
            if (mSelectedTime.getAlignment() == 0) {
                iv_text_align.setLeftCheck(true);
            } else if (mSelectedTime.getAlignment() == 1) {
                iv_text_align.setCenetrCheck(true);
            } else {
                iv_text_align.setRightCheck(true);
            }
        }

        // In color mode 1 the color row is hidden, so setTextColor can only be reached in the
        // other modes.
        if (bxScreen.getColorMode() == 1) {
            iv_text_color.setVisibility(GONE);
        } else {
            iv_text_color.setVisibility(VISIBLE);
        }
    }

    /**
     * Sends each row tap to the picker for that setting.
     */
    @OnClick({R.id.iv_data, R.id.iv_week, R.id.iv_time, R.id.iv_text_type, R.id.iv_text_size, R.id.iv_text_color, R.id.iv_single_line})
    @Override
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.iv_data://日期格式
                setDataType();
                break;
            case R.id.iv_week://星期
                setWeekType();
                break;
            case R.id.iv_time: //时间格式
                setTimeType();
                break;
            case R.id.iv_text_type:
                setTextType();
                break;
            case R.id.iv_text_size:
                setTextSize();
                break;
            case R.id.iv_text_color:
                setTextColor();
                break;
            case R.id.iv_single_line:
                setSingleLine();
                break;

        }
    }

    /**
     * Choosing index 0 turns the date off, but only if week or time is still on, so date, week and
     * time are never all off; e.g. with week and time both off, picking 0 returns with the label,
     * record and database left as they were.
     */
    private void setDataType() {
        int checkId=mSelectedTime.getDateFormat();
        RightBubblePop popWindow = new RightBubblePop(checkId,(Activity) mContext,"timeDataType", checkIndex -> {
            if (checkIndex == 0) {
                if (!mSelectedTime.getWeekEnable() && !mSelectedTime.getTimeEnable())
                    return;
                mSelectedTime.setDateEnable(false);
            } else {
                mSelectedTime.setDateEnable(true);
            }
            mSelectedTime.setDateFormat(checkIndex);
            iv_data.setContent(dataTypes[checkIndex]);
            BxTimeDB.getInstance(mContext).updateEntity(mSelectedTime);
            updateClockToUi();
        });
        // Popup is a quarter of screen height and half its width, set 30 px in from the right edge
        // with its bottom at the row's top: a row at y 900 on a 2000 px screen gives height 500
        // and y 400.
        popWindow.setHeight(popWindow.getScreenHeight(mContext) / 4);
        popWindow.setWidth(popWindow.getScreenWidth(mContext) / 2);
        int[] location1 = new int[2];
        iv_data.getLocationOnScreen(location1);
        popWindow.showAtLocation(iv_data, (Gravity.END | Gravity.TOP), 30, location1[1] - popWindow.getHeight());
    }

    /**
     * Same rule as the date picker: index 0 turns the week off only while date or time stays on.
     */
    private void setWeekType() {
        int checkId=mSelectedTime.getWeekFormat();
        RightBubblePop popWindow = new RightBubblePop(checkId,(Activity) mContext,"timeWeekType", checkIndex -> {
            if (checkIndex == 0) {
                if (!mSelectedTime.getDateEnable() && !mSelectedTime.getTimeEnable())
                    return;
                mSelectedTime.setWeekEnable(false);
            } else {
                mSelectedTime.setWeekEnable(true);
            }
            mSelectedTime.setWeekFormat(checkIndex);
            iv_week.setContent(weekTypes[checkIndex]);
            BxTimeDB.getInstance(mContext).updateEntity(mSelectedTime);
            updateClockToUi();
        });
        popWindow.setHeight(popWindow.getScreenHeight(mContext) / 4);
        popWindow.setWidth(popWindow.getScreenWidth(mContext) / 2);
        int[] location1 = new int[2];
        iv_week.getLocationOnScreen(location1);
        popWindow.showAtLocation(iv_week, (Gravity.END | Gravity.TOP), 30, location1[1] - popWindow.getHeight());
    }


    /**
     * Index 0 turns the time off only while date or week stays on; otherwise the pick is ignored.
     */
    private void setTimeType() {
        int checkId=mSelectedTime.getTimeFormat();
        RightBubblePop popWindow = new RightBubblePop(checkId,(Activity) mContext,"timeType", checkIndex -> {
            if (checkIndex == 0) {
                if (!mSelectedTime.getDateEnable() && !mSelectedTime.getWeekEnable())
                    return;
                mSelectedTime.setTimeEnable(false);
            } else {
                mSelectedTime.setTimeEnable(true);
            }
            mSelectedTime.setTimeFormat(checkIndex);
            iv_time.setContent(timeTypes[checkIndex]);
            BxTimeDB.getInstance(mContext).updateEntity(mSelectedTime);
            updateClockToUi();
        });
        popWindow.setHeight(popWindow.getScreenHeight(mContext) / 4);
        popWindow.setWidth(popWindow.getScreenWidth(mContext) / 2);
        int[] location1 = new int[2];
        iv_time.getLocationOnScreen(location1);
        popWindow.showAtLocation(iv_time, (Gravity.END | Gravity.TOP), 30, location1[1] - popWindow.getHeight());
    }


    /**
     * Preselects the stored font type's index, with the last match winning; with no match, such as
     * an empty type, it stays 0. This path calls updateClockToUi with the picked index.
     */
    private void setTextType() {
        int checkId = 0;
        for (int i = 0; i < types.length; i++) {
            if (mSelectedTime.getFontType().equals(types[i])) {
                checkId = i;
            }
        }
        RightBubblePop popWindow = new RightBubblePop(checkId,(Activity) mContext,"counttextType", checkIndex -> {
            iv_text_type.setContent(types[checkIndex]);
            mSelectedTime.setFontType(types[checkIndex]);
            BxTimeDB.getInstance(mContext).updateEntity(mSelectedTime);
            updateClockToUi(checkIndex);
        });
        popWindow.setHeight(popWindow.getScreenHeight(mContext) / 4);
        popWindow.setWidth(popWindow.getScreenWidth(mContext) / 3);
        int[] location1 = new int[2];
        iv_text_type.getLocationOnScreen(location1);
        popWindow.showAtLocation(iv_text_type, (Gravity.END | Gravity.TOP), 30, location1[1] - popWindow.getHeight());
    }

    /**
     * Preselects the index of the stored color, or 0 when none matches, then opens the popup keyed
     * by color mode. Mode 7 gets a taller popup, and the other modes a shorter one.
     */
    private void setTextColor() {
        int checkId = 0;
        for (int i = 0; i < colorTypes.length; i++) {
            if (mSelectedTime.getTextColor() == colorTypes[i]) {
                checkId = i;
            }
        }
        String colorType = null;
        if (bxScreen.getColorMode() == 1){
            colorType = "colorTypeOne";
        }else if (bxScreen.getColorMode() == 3){
            colorType = "colorTypeTwo";
        }else if (bxScreen.getColorMode() == 7){
            colorType = "colorTypeThree";
        }
        if (bxScreen.getColorMode() != 7) {
            showTextSpeed2(colorType,checkId);
        } else {
            showTextSpeed(colorType,checkId);
        }

    }

    /**
     * Picker used in color mode 7; it stores both the color value and its index, then writes and
     * redraws.
     */
    private void showTextSpeed(String colorType, int checkId) {
        RightBubblePop popWindow = new RightBubblePop(checkId,(Activity) mContext,colorType, checkIndex -> {
            iv_text_color.setColor(colorTypes[checkIndex]);
            mSelectedTime.setTextColor(colorTypes[checkIndex]);
            mSelectedTime.setTextColorNum(checkIndex);
            BxTimeDB.getInstance(mContext).updateEntity(mSelectedTime);
            updateClockToUi();
        });
        popWindow.setHeight(popWindow.getScreenHeight(mContext) / 4);
        popWindow.setWidth(popWindow.getScreenWidth(mContext) / 2);
        int[] location1 = new int[2];
        iv_text_color.getLocationOnScreen(location1);
        popWindow.showAtLocation(iv_text_color, (Gravity.END | Gravity.TOP), 30, location1[1] - popWindow.getHeight());
    }

    /**
     * Same callback as showTextSpeed, but the popup is a fifth of screen height and not a quarter.
     */
    private void showTextSpeed2(String colorType, int checkId) {
        RightBubblePop popWindow = new RightBubblePop(checkId,(Activity) mContext,colorType, checkIndex -> {
            iv_text_color.setColor(colorTypes[checkIndex]);
            mSelectedTime.setTextColor(colorTypes[checkIndex]);
            mSelectedTime.setTextColorNum(checkIndex);
            BxTimeDB.getInstance(mContext).updateEntity(mSelectedTime);
            updateClockToUi();
        });
        popWindow.setHeight(popWindow.getScreenHeight(mContext) / 5);
        popWindow.setWidth(popWindow.getScreenWidth(mContext) / 2);
        int[] location1 = new int[2];
        iv_text_color.getLocationOnScreen(location1);
        popWindow.showAtLocation(iv_text_color, (Gravity.END | Gravity.TOP), 30, location1[1] - popWindow.getHeight());
    }

    /**
     * Each pick cancels the pending runnable and posts it again 300 ms later, so a burst of picks
     * leads to one write: choosing 12, 14 and 16 within 300 ms saves only 16.
     */
    private void setTextSize() {
        TextSizePop popWindow = new TextSizePop(mSelectedTime.getFontSize(),(Activity) mContext,
                mContext.getResources().getString(R.string.clock_font_size), textSize -> {
            mTextSize = textSize;
            mHandler.removeCallbacks(mChangeTextSizeRunnable);
            mHandler.postDelayed(mChangeTextSizeRunnable, 300);
        });
        popWindow.setAnimationStyle(R.style.pop_anim_style_upward);
        // Shown along the bottom of this view and animated upward, not next to the row.
        popWindow.showAtLocation(this, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Popup index 0 means single line and 1 means multi-line, so the current state is turned into
     * that index before the popup opens.
     */
    private void setSingleLine() {
        int currentItem = 1;
        if (!mSelectedTime.isSingleLine()) {
            currentItem = 1;
        } else {
            currentItem = 0;
        }
        RightBubblePop popWindow = new RightBubblePop(currentItem,(Activity) mContext,"isSingleLine", checkIndex -> {
            iv_single_line.setContent(singleTypes[checkIndex]);
            mSelectedTime.setSingleLine(checkIndex == 0);
            BxTimeDB.getInstance(mContext).updateEntity(mSelectedTime);
            updateClockToUi();
        });
        // Two options only, so the popup is a sixth of screen height and a third of its width.
        popWindow.setHeight(popWindow.getScreenHeight(mContext) / 6);
        popWindow.setWidth(popWindow.getScreenWidth(mContext) / 3);
        int[] location1 = new int[2];
        iv_single_line.getLocationOnScreen(location1);
        popWindow.showAtLocation(iv_single_line, (Gravity.END | Gravity.TOP), 30, location1[1] - popWindow.getHeight());
    }


    /**
     * Passes the picked font index to the preview along with the record, then sets the same
     * content view on curView again with the updated record; the cast needs curView's content to
     * be a MyTimeView.
     */
    private void updateClockToUi(int checkIndex) {
        ((MyTimeView) curView.getContent()).setTime(mSelectedTime, checkIndex);
        curView.setContent(curView.getContent(), mSelectedTime);
    }

    /**
     * Redraws the preview from the record alone, for every change except font type.
     */
    private void updateClockToUi() {
        ((MyTimeView) curView.getContent()).setTime(mSelectedTime);
        curView.setContent(curView.getContent(), mSelectedTime);
    }
}
