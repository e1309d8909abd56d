/*
 * Edits one text unit of the current program and redraws its on-canvas preview. initData loads the
 * BxTextUnit whose id comes from the DragScaleView, fills every control from it and then attaches
 * change listeners. Each edit changes that one entity in memory, saves it with
 * BxTextUnitDB.updateEntity and usually calls updateTextPreview, which renders a bitmap into the
 * DragScaleView's ImageView. Values that come from sliders or typing are debounced: the handler
 * stores the latest value in a field and reposts a single runnable on the main-thread Handler.
 * Background and dazzle settings open fragments into the container given to the constructor.
 */
package com.ralmezo.ledapp.view.area;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.entity.db.BxTextUnit;
import com.ralmezo.ledapp.event.ScrollToTopEvent;
import com.ralmezo.ledapp.fragment.BgColorFragment;
import com.ralmezo.ledapp.fragment.DazzleFragment;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextUnitDB;
import com.ralmezo.ledapp.listener.KeyboardChangeListener;
import com.ralmezo.ledapp.popupwindow.LeftBubblePop;
import com.ralmezo.ledapp.popupwindow.RightBubblePop;
import com.ralmezo.ledapp.popupwindow.SeekBarPop;
import com.ralmezo.ledapp.popupwindow.TextSizePop;
import com.ralmezo.ledapp.util.BxFontUtil;
import com.ralmezo.ledapp.util.ProgramTextUtils;
import com.ralmezo.ledapp.view.DragScaleView;
import com.ralmezo.ledapp.view.MyBaseView;
import com.ralmezo.ledapp.view.ScrollViewCustom;
import com.ralmezo.ledapp.view.item.ProgramItemNormalView;
import com.ralmezo.ledshow.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends MyBaseView and supplies its layout through getContentView, its setup through init and
 * data, and its click dispatch through click.
 */
public class TextAreaView extends MyBaseView {
    /**
     * On-canvas area being edited. getDataBaseId selects the text unit, its width and height size
     * the preview bitmap, and getContent is cast to ImageView to show it.
     */
    private final DragScaleView curView;
    /**
     * Multi-line labels: index 0 is shown when the unit is single line and index 1 when it is not,
     * both in initData and in setSingleLine.
     */
    private String[] line;
    /**
     * Font names offered by setTextType, matched against font to preselect the current one.
     */
    private String[] types;
    /**
     * Entity being edited, shared by every handler. Only updateTextPreview and ChangeTextRunnable
     * test it for null. The other handlers require initData to have loaded it.
     */
    private BxTextUnit mSelectedText;
    /**
     * Typeface built by setFontStatus from the base font and the bold and italic flags.
     */
    private Typeface curTypeFace;
    /**
     * Font index returned by bxFontUtil in setFontStatus. It keeps -1 until that lookup runs.
     */
    private int position = -1;
    /**
     * Local style flags toggled by setFont and read by setFontStatus. They start false, whatever
     * the entity holds.
     */
    private boolean isBold = false;
    private boolean isItalic = false;
    private boolean isUnderline = false;
    /**
     * Latest editor text, written by the TextWatcher and saved by ChangeTextRunnable when it runs.
     */
    private String mText;
    /**
     * Palette for the screen's color mode, filled in initData for modes 1, 3 and 7 only.
     * setTextColor and the color popups index into it.
     */
    int[] colorTypes;
    /**
     * True while the option strip is scrolled to its left end. It decides which way the arrow
     * button scrolls and which arrow icon is shown.
     */
    boolean isLeft = true;
    /**
     * Screen of the current program, loaded in initData. Its color mode picks the palette and the
     * color popup variant.
     */
    BxScreen bxScreen = null;
    private int mTextSize;
    private String font;
    private String fontSize;
    private int textType;
    /**
     * Font helper used by setFontStatus. When it is null, the base typeface passed to
     * Typeface.create is null.
     */
    private BxFontUtil bxFontUtil;
    /**
     * Effect names indexed by the stored effect value. A stored -1 is shown as entry 4.
     */
    private String[] stunt;
    long screenId;
    private int screenW;
    private int screenH;
    /**
     * Pending slider values. Each is set by a popup callback and read by the matching runnable
     * when the debounce delay ends.
     */
    private int mLetterSpacing;
    private int mLineSpacing;
    private int mStayTime;

    /**
     * Main-looper handler, so the debounced runnables touch views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Each runnable is a single instance, so removeCallbacks followed by postDelayed cancels the
     * previous pending run. Only the last value chosen within the delay is saved.
     */
    private final ChangeTextSizeRunnable mChangeTextSizeRunnable = new ChangeTextSizeRunnable();
    private final ChangeLetterSpacingRunnable mChangeLetterSpacingRunnable = new ChangeLetterSpacingRunnable();
    private final ChangeLineSpacingRunnable mChangeLineSpacingRunnable = new ChangeLineSpacingRunnable();
    private final ChangeStayTimeRunnable mChangeStayTimeRunnable = new ChangeStayTimeRunnable();
    private final ChangeTextRunnable mChangeTextRunnable = new ChangeTextRunnable();
    /**
     * Cast to Activity for the popups, fragments and KeyboardChangeListener, so it must be an
     * Activity.
     */
    private final Context mContext;
    /**
     * Fragment manager and container id that setBgColor and setDazzle use to replace the current
     * fragment.
     */
    FragmentManager mChildFragmentManager;
    int parentId;

    /**
     * mContext and curView are assigned before initView. The fragment manager and container id are
     * assigned after it and are only read later, by the click handlers that open fragments.
     */
    public TextAreaView(Context context, int size, DragScaleView curView,
                        FragmentManager childFragmentManager, int replaceId) {

        super(context);
        this.mContext = context;
        this.curView = curView;
        initView();
        mChildFragmentManager = childFragmentManager;
        this.parentId = replaceId;

    }

    public void setScreenW(int screenW) {
        this.screenW = screenW;
    }

    public void setScreenH(int screenH) {
        this.screenH = screenH;
    }

    @BindView(R.id.ll_text_edit_activity)
    LinearLayout ll_text_edit_activity;
    @BindView(R.id.iv_text_edit_activity_action_bar_color)
    MyTextView iv_text_edit_activity_action_bar_color;
    @BindView(R.id.iv_text_edit_activity_action_bar_thickening)
    CheckBox iv_text_edit_activity_action_bar_thickening;
    @BindView(R.id.iv_text_edit_activity_action_bar_italics)
    CheckBox iv_text_edit_activity_action_bar_italics;
    @BindView(R.id.iv_text_edit_activity_action_bar_underline)
    CheckBox iv_text_edit_activity_action_bar_underline;
    @BindView(R.id.iv_text_edit_activity_action_bar_upper)
    RadioButton iv_text_edit_activity_action_bar_upper;
    @BindView(R.id.iv_text_edit_activity_action_bar_lower)
    RadioButton iv_text_edit_activity_action_bar_lower;
    @BindView(R.id.iv_text_edit_activity_action_bar_center)
    RadioButton iv_text_edit_activity_action_bar_center;
    @BindView(R.id.iv_text_edit_activity_action_bar_left)
    RadioButton iv_text_edit_activity_action_bar_left;
    @BindView(R.id.iv_text_edit_activity_action_bar_right)
    RadioButton iv_text_edit_activity_action_bar_right;
    @BindView(R.id.iv_text_edit_activity_action_bar_in)
    RadioButton iv_text_edit_activity_action_bar_in;

    @BindView(R.id.mtv_text_edit_activity_action_bar_font_size)
    MyTextView mtv_text_edit_activity_action_bar_font_size;

    @BindView(R.id.mtv_text_edit_activity_action_bar_typeface)
    MyTextView mtv_text_edit_activity_action_bar_typeface;

    @BindView(R.id.iv_scoll_right)
    ImageView iv_scoll_right;
    @BindView(R.id.scroview)
    ScrollViewCustom scroview;
    @BindView(R.id.et_text_edit_activity)
    EditText et_text_edit_activity;
    @BindView(R.id.pinv_multi_line_display)
    ProgramItemNormalView pinv_multi_line_display;
    @BindView(R.id.pinv_stunt_mode)
    ProgramItemNormalView pinv_stunt_mode;
    @BindView(R.id.pinv_speed_class)
    ProgramItemNormalView pinv_speed_class;
    @BindView(R.id.pinv_residence_time)
    ProgramItemNormalView pinv_residence_time;
    @BindView(R.id.rg_align_horizontal)
    RadioGroup rg_align_horizontal;
    @BindView(R.id.rg_align_vertical)
    RadioGroup rg_align_vertical;
    @BindView(R.id.pinv_bg_color_type)
    ProgramItemNormalView pinv_bg_color;
    @BindView(R.id.pinv_bg_dazzle)
    ProgramItemNormalView pinv_bg_dazzle;
    @BindView(R.id.btn_letter_spacing)
    Button btn_letter_spacing;
    @BindView(R.id.btn_line_spacing)
    Button btn_line_spacing;

    @Override
    protected void init() {
        // TAG is inherited from MyBaseView and set to this class's simple name.
        TAG = this.getClass().getSimpleName();
        line = mContext.getResources().getStringArray(R.array.line);
        types = mContext.getResources().getStringArray(R.array.textType);

        // On finger release this starts the scroll view's scroller task. Returning false leaves
        // the touch to the scroll view's own handling.
        scroview.setOnTouchListener((view1, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                scroview.startScrollerTask();
            }

            return false;
        });

        // Edge callbacks keep the arrow icon and isLeft in step when the user scrolls by hand.
        // Stops and middle positions change nothing.
        scroview.setOnScrollStopListner(new ScrollViewCustom.OnScrollStopListner() {
            @Override
            public void onScrollToRightEdge() {
                iv_scoll_right.setImageResource(R.mipmap.scoll_left);
                isLeft = false;
            }

            @Override
            public void onScrollStoped() {

            }

            @Override
            public void onScrollToLeftEdge() {
                iv_scoll_right.setImageResource(R.mipmap.scoll_right);
                isLeft = true;
            }

            @Override
            public void onScrollToMiddle() {

            }
        });

        // The arrow jumps to the opposite end of the strip, then swaps its icon and flips isLeft.
        iv_scoll_right.setOnClickListener(view -> {
            if (isLeft) {
                iv_scoll_right.setImageResource(R.mipmap.scoll_left);
                scroview.fullScroll(View.FOCUS_RIGHT);
                isLeft = false;
            } else {
                iv_scoll_right.setImageResource(R.mipmap.scoll_right);
                scroview.fullScroll(View.FOCUS_LEFT);
                isLeft = true;
            }

        });
    }

    /**
     * Horizontal alignment codes: 1 for the left button, 2 for center and 3 for right, the same
     * mapping initData uses to restore the check. Each choice also clears the up and down flags,
     * saves and redraws.
     */
    private void initAlignHorizontal() {
        rg_align_horizontal.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                case R.id.iv_text_edit_activity_action_bar_center:
                    iv_text_edit_activity_action_bar_center.setChecked(true);
                    mSelectedText.setAlignment(2);
                    mSelectedText.setUp(false);
                    mSelectedText.setDown(false);
                    BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
                    updateTextPreview();
                    break;
                case R.id.iv_text_edit_activity_action_bar_left:
                    iv_text_edit_activity_action_bar_left.setChecked(true);
                    mSelectedText.setAlignment(1);
                    mSelectedText.setUp(false);
                    mSelectedText.setDown(false);
                    BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
                    updateTextPreview();
                    break;
                case R.id.iv_text_edit_activity_action_bar_right:
                    iv_text_edit_activity_action_bar_right.setChecked(true);
                    mSelectedText.setAlignment(3);
                    mSelectedText.setUp(false);
                    mSelectedText.setDown(false);
                    BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
                    updateTextPreview();
                    break;
            }
        });
    }

    /**
     * Vertical alignment codes, stored with setAlignments: 1 for upper, 2 for middle and 3 for
     * lower. Each choice clears the up and down flags, saves and redraws.
     */
    private void initAlignVertical() {
        rg_align_vertical.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                case R.id.iv_text_edit_activity_action_bar_in:
                    iv_text_edit_activity_action_bar_in.setChecked(true);
                    mSelectedText.setAlignments(2);
                    mSelectedText.setUp(false);
                    mSelectedText.setDown(false);
                    BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
                    updateTextPreview();
                    break;
                case R.id.iv_text_edit_activity_action_bar_lower:
                    iv_text_edit_activity_action_bar_lower.setChecked(true);
                    mSelectedText.setAlignments(3);
                    mSelectedText.setUp(false);
                    mSelectedText.setDown(false);
                    BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
                    updateTextPreview();
                    break;
                case R.id.iv_text_edit_activity_action_bar_upper:
                    iv_text_edit_activity_action_bar_upper.setChecked(true);
                    mSelectedText.setAlignments(1);
                    mSelectedText.setUp(false);
                    mSelectedText.setDown(false);
                    BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
                    updateTextPreview();
                    break;
            }
        });
    }

    @Override
    protected void data() {
        initData();
    }

    /**
     * Loads the entity and screen, then restores each control. Listeners are attached only after
     * the values are set, so restoring does not write the entity back.
     */
    public void initData() {
        stunt = mContext.getResources().getStringArray(R.array.textStunt);
        // The result can be null. The two blocks that follow are then skipped and no style or
        // alignment listeners are attached.
        mSelectedText = BxTextUnitDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
        // bxScreen is dereferenced at once, so a screen row must exist for the program's screen
        // id.
        bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
        // A color mode other than 1, 3 or 7 leaves colorTypes unassigned.
        if (bxScreen.getColorMode() == 1) {
            colorTypes = mContext.getResources().getIntArray(R.array.time_color_array_one);
        } else if (bxScreen.getColorMode() == 3) {
            colorTypes = mContext.getResources().getIntArray(R.array.time_color_array_two);
        } else if (bxScreen.getColorMode() == 7) {
            colorTypes = mContext.getResources().getIntArray(R.array.time_color_array_three);
        }

        if (mSelectedText != null) {
            font = mSelectedText.getFontName();
            fontSize = String.valueOf(mSelectedText.getFontSize());
            mtv_text_edit_activity_action_bar_typeface.setText(font);
            mtv_text_edit_activity_action_bar_font_size.setText(fontSize);
            et_text_edit_activity.setText(mSelectedText.getContentText());
            pinv_multi_line_display.setContent(mSelectedText.isSingleLine() ? line[0] : line[1]);
            // A stored effect of -1 is shown as entry 4. Any other value indexes stunt directly,
            // so a stored 7 shows stunt[7].
            int stuntModePosition = mSelectedText.getDisplayEffects() == -1 ? 4 : mSelectedText.getDisplayEffects();
            pinv_stunt_mode.setContent(stunt[stuntModePosition]);
            // A stored speed of -1 is shown as 9.
            pinv_speed_class.setContent((mSelectedText.getDisplaySpeed() == -1 ? 9 : mSelectedText.getDisplaySpeed()) + "");
            pinv_residence_time.setContent(mSelectedText.getStayTime() + mContext.getString(R.string.time_second));

            if (mSelectedText.getAlignment() == 1) {
                iv_text_edit_activity_action_bar_left.setChecked(true);
            } else if (mSelectedText.getAlignment() == 2) {
                iv_text_edit_activity_action_bar_center.setChecked(true);
            } else if (mSelectedText.getAlignment() == 3) {
                iv_text_edit_activity_action_bar_right.setChecked(true);
            }

            if (mSelectedText.getAlignments() == 1) {
                iv_text_edit_activity_action_bar_upper.setChecked(true);
            } else if (mSelectedText.getAlignments() == 2) {
                iv_text_edit_activity_action_bar_in.setChecked(true);
            } else if (mSelectedText.getAlignments() == 3) {
                iv_text_edit_activity_action_bar_lower.setChecked(true);
            }

            iv_text_edit_activity_action_bar_thickening.setChecked(mSelectedText.getIsBold());
            iv_text_edit_activity_action_bar_italics.setChecked(mSelectedText.getIsItalic());
            iv_text_edit_activity_action_bar_underline.setChecked(mSelectedText.getIsUnderline());
            iv_text_edit_activity_action_bar_color.setBackgroundColor(mSelectedText.getFontColor());

            // Only a spacing of exactly 0 shows the unchecked background. Negative values from the
            // -4 to 8 slider count as set.
            if (mSelectedText.getLetterspacing() == 0) {
                btn_letter_spacing.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_letter_spacing_no_check));
            } else {
                btn_letter_spacing.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_letter_spacing_check));
            }

            if (mSelectedText.getLinespacing() == 0) {
                btn_line_spacing.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_line_spacing_no_check));
            } else {
                btn_line_spacing.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_line_spacing_check));
            }
            // These attach the bold, italic and underline listeners after the check boxes were set
            // at 327 to 329. Otherwise restoring the boxes would save and redraw.
            setIsBold();
            setIsItalics();
            setUnderline();
            // The alignment listeners are attached after the saved radio buttons were checked, for
            // the same reason.
            initAlignHorizontal();
            initAlignVertical();
            if (!mSelectedText.isBgColorOpen()) {
                pinv_bg_color.setContent(getContext().getString(R.string.close));
            } else {
                pinv_bg_color.setContent(getContext().getString(R.string.open));
            }
        }

        // Stay time follows the effect. Continuous effects get 0 and hide the row, and all others
        // keep their stored stay time and show it. This is set on the entity in memory only, and
        // the next updateEntity call stores it.
        if (mSelectedText != null) {
            if (isContinuousEffect(mSelectedText.getDisplayEffects())) {
                mSelectedText.setStayTime(0);
                pinv_residence_time.setVisibility(View.GONE);
            } else {
                pinv_residence_time.setVisibility(View.VISIBLE);

            }
        }

        // The instance is not kept, and the constructor needs mContext to be an Activity.
        new KeyboardChangeListener((Activity) mContext);

        // The watcher is added after setText at 304, so filling the editor does not schedule a
        // content save.
        et_text_edit_activity.addTextChangedListener(TextChangeListener);
    }

    /**
     * Saves and redraws on every toggle of the bold box. setIsItalics and setUnderline do the same
     * for their boxes.
     */
    private void setIsBold() {
        iv_text_edit_activity_action_bar_thickening.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mSelectedText.setIsBold(isChecked);
            BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
            updateTextPreview();
        });

    }

    private void setIsItalics() {
        iv_text_edit_activity_action_bar_italics.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mSelectedText.setIsItalic(isChecked);
            BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
            updateTextPreview();
        });
    }

    private void setUnderline() {
        iv_text_edit_activity_action_bar_underline.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mSelectedText.setIsUnderline(isChecked);
            BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
            updateTextPreview();
        });
    }

    /**
     * The switch maps each clicked view's id to its editor. An id with no case does nothing.
     */
    @Override
    @OnClick({2131297002, 2131297005, 2131297004, 2131297003, 2131296936, 2131296935, 2131296750, 2131296417,
            2131296418, 2131297000, 2131297001})
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.iv_text_edit_activity_action_bar_color:
                setTextColor();
                break;
            case R.id.mtv_text_edit_activity_action_bar_font_size:
                setTextSize();
                break;
            case R.id.mtv_text_edit_activity_action_bar_typeface:
                setTextType();
                break;
            case R.id.pinv_multi_line_display:
                setSingleLine();
                break;
            case R.id.pinv_stunt_mode:
                setShowStunt();
                break;
            case R.id.pinv_speed_class:
                setSpeed();
                break;
            case R.id.pinv_residence_time:
                setResidenceTime();
                break;
            case R.id.btn_letter_spacing:
                setLetterSpacing();
                break;
            case R.id.btn_line_spacing:
                setLineSpacing();
                break;
            case R.id.pinv_bg_color_type:
                setBgColor();
                break;
            case R.id.pinv_bg_dazzle:
                setDazzle();
                break;
        }
    }

    /**
     * Replaces the container's fragment with a BgColorFragment and then posts a ScrollToTopEvent
     * on the default EventBus. The transaction is committed without a back stack entry.
     */
    private void setBgColor() {

        // Final choice: stores the color position, the color and the open flag, saves, redraws,
        // and sets the row text to open or close from the stored flag.
        BgColorFragment bgColorFragment = new BgColorFragment((Activity) mContext, mSelectedText, (position, bgColor, status) -> {
            mSelectedText.setSelectBgColorPos(position);
            mSelectedText.setBackColor(bgColor);
            mSelectedText.setBgColorOpen(status);
            BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
            updateTextPreview();
            if (!mSelectedText.isBgColorOpen()) {
                pinv_bg_color.setContent(getContext().getString(R.string.close));
            } else {
                pinv_bg_color.setContent(getContext().getString(R.string.open));
            }
        }, mChildFragmentManager, mSelectedText.isBgColorOpen(), new BgColorFragment.BgChangeListener() {

            @Override
            public void onBackgroundTypeChange(int type) {
                mSelectedText.setMBackgroundType(type);
                BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
            }

            @Override
            public void onBackgroundZoomModeChange(int backgroundZoomMode) {
                mSelectedText.setMBackgroundZoomMode(backgroundZoomMode);
                BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
            }

            @Override
            public void onCoolBgPathsChange(String coolBgPaths) {
                mSelectedText.setMCoolBgPaths(coolBgPaths);
                BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
            }

            @Override
            public void onSimpleBgColorChange(int simpleBgColor) {
                mSelectedText.setMSimpleBgColor(simpleBgColor);
                BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
            }

            @Override
            public void onSimpleBgPathsChange(String simpleBgPaths) {
                mSelectedText.setMSelectSimple1(simpleBgPaths);
                BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
            }

            @Override
            public void onLineSpacingChange(int lineSpacing) {
                mSelectedText.setMSimpleLineSpacing(lineSpacing);
                BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
            }

            @Override
            public void onColumnSpacingChange(int columnSpacing) {
                mSelectedText.setMSimpleColumnSpacing(columnSpacing);
                BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
            }
        });
        mChildFragmentManager.beginTransaction().replace(parentId, bgColorFragment).commit();
        EventBus.getDefault().post(new ScrollToTopEvent());
    }

    /**
     * Opens a DazzleFragment in the same container. Its callback stores the type and open flag,
     * updates the row text and saves. It does not redraw the preview.
     */
    private void setDazzle() {
        DazzleFragment dazzleFragment = new DazzleFragment((Activity) mContext, mSelectedText, mChildFragmentManager, (position, status) -> {
            mSelectedText.setMDazzleType(position);
            mSelectedText.setMIsDazzleOpen(status);
            if (!mSelectedText.getMIsDazzleOpen()) {
                pinv_bg_dazzle.setContent(getContext().getString(R.string.close));
            } else {
                pinv_bg_dazzle.setContent(getContext().getString(R.string.open));
            }
            BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
        });
        mChildFragmentManager.beginTransaction().replace(parentId, dazzleFragment).commit();
        EventBus.getDefault().post(new ScrollToTopEvent());
    }

    /**
     * Finds the palette slot holding the current font color. Later matches overwrite earlier ones,
     * and no match leaves 0. For example, with the color at slot 2 only, the popup opens with slot
     * 2 selected.
     */
    private void setTextColor() {
        int index = 0;
        for (int i = 0; i < colorTypes.length; i++) {
            if (mSelectedText.getFontColor() == colorTypes[i]) {
                index = i;
            }

        }
        // The popup type string follows the color mode. Any mode other than 1, 3 or 7 passes null.
        String type = null;
        if (bxScreen.getColorMode() == 1) {
            type = "colorTypeOne";
        } else if (bxScreen.getColorMode() == 3) {
            type = "colorTypeTwo";
        } else if (bxScreen.getColorMode() == 7) {
            type = "colorTypeThree";
        }

        // Mode 7 uses showTextSpeed. Every other mode uses showTextSpeed2, which places the popup
        // 40 px further left.
        if (bxScreen.getColorMode() != 7) {
            showTextSpeed2(type, index);

        } else {
            showTextSpeed(type, index);
        }
    }

    /**
     * Sizes the popup to 40% of the screen width and 25% of its height. It is placed at the
     * swatch's x, with its bottom edge at the swatch's top. For example, with a swatch at y 900 on
     * a 2000 px screen, the height is 500 and the popup shows at y 400.
     */
    private void showTextSpeed(String type, int index) {
        // The chosen position indexes colorTypes. Both the color value and its index are saved
        // before the redraw.
        LeftBubblePop leftBubblePop = new LeftBubblePop(index, type, (Activity) mContext, position -> {
            iv_text_edit_activity_action_bar_color.setBackgroundColor(colorTypes[position]);
            mSelectedText.setFontColor(colorTypes[position]);
            mSelectedText.setFontColorNum(position);
            BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
            updateTextPreview();

        });

        int[] locationf = new int[2];
        leftBubblePop.setHeight((int) (leftBubblePop.getScreenHeight(mContext) * 0.25));
        leftBubblePop.setWidth((int) (leftBubblePop.getScreenWidth(mContext) * 0.4f));
        iv_text_edit_activity_action_bar_color.getLocationOnScreen(locationf);

        leftBubblePop.showAtLocation(this, Gravity.START | Gravity.TOP, locationf[0], locationf[1] - leftBubblePop.getHeight());

    }

    /**
     * Same popup and callback as showTextSpeed, with its x shifted 40 px left of the swatch.
     */
    private void showTextSpeed2(String type, int index) {
        int[] location = new int[2];
        LeftBubblePop leftBubblePop = new LeftBubblePop(index, type, (Activity) mContext, position -> {
            iv_text_edit_activity_action_bar_color.setBackgroundColor(colorTypes[position]);
            mSelectedText.setFontColor(colorTypes[position]);
            mSelectedText.setFontColorNum(position);
            BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
            updateTextPreview();

        });
        iv_text_edit_activity_action_bar_color.getLocationOnScreen(location);
        leftBubblePop.setWidth((int) (leftBubblePop.getScreenWidth(mContext) * 0.4));
        leftBubblePop.setHeight((int) (leftBubblePop.getScreenHeight(mContext) * 0.25));
        leftBubblePop.showAtLocation(this, Gravity.START | Gravity.TOP, location[0] - 40, location[1] - leftBubblePop.getHeight());
    }


    /**
     * Preselects the current font in the list, or index 1 when no name matches. font must be
     * non-null, as loaded in initData.
     */
    private void setTextType() {
        int index = 1;
        for (int i = 0; i < types.length; i++) {

            if (font.equals(types[i])) {
                index = i;
            }
        }
        // Empty type string for a font list. The choice updates font, the entity and the label,
        // then saves and redraws.
        LeftBubblePop leftBubblePop = new LeftBubblePop(index, "", (Activity) mContext, position -> {
            font = types[position];
            mSelectedText.setFontName(font);
            BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
            mtv_text_edit_activity_action_bar_typeface.setText(font);
            updateTextPreview();
        });
        int[] location = new int[2];

        mtv_text_edit_activity_action_bar_typeface.getLocationOnScreen(location);

        // No size is set here, so the upward offset uses whatever height the popup already has.
        leftBubblePop.showAtLocation(this, Gravity.START | Gravity.TOP, location[0], location[1] - leftBubblePop.getHeight());

    }

    /**
     * Each slider step only stores mTextSize and reposts the runnable. Steps 16, 17 and 18 made
     * within 300 ms save once, with 18.
     */
    private void setTextSize() {
        int value = mSelectedText.getFontSize();
        TextSizePop textSizePop = new TextSizePop(value, (Activity) mContext,
                mContext.getResources().getString(R.string.clock_font_size), size -> {
            mTextSize = size;
            mHandler.removeCallbacks(mChangeTextSizeRunnable);
            mHandler.postDelayed(mChangeTextSizeRunnable, 300);
        });
        textSizePop.setAnimationStyle(R.style.pop_anim_style_upward);
        textSizePop.showAtLocation(this, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Flips the view's selected state and the matching local flag, then copies that flag to the
     * entity, saves and redraws.
     */
    private void setFont(View v) {
        v.setSelected(!v.isSelected());
        switch (v.getId()) {
            case R.id.iv_text_edit_activity_action_bar_thickening:
                isBold = !isBold;
                mSelectedText.setIsBold(isBold);
                break;
            case R.id.iv_text_edit_activity_action_bar_italics:
                isItalic = !isItalic;
                mSelectedText.setIsItalic(isItalic);
                break;
            case R.id.iv_text_edit_activity_action_bar_underline:
                isUnderline = !isUnderline;
                mSelectedText.setIsUnderline(isUnderline);
                break;
        }
        BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
        updateTextPreview();
    }

    /**
     * Preselects 0 for single line and 1 for multi-line. Any choice other than 1 saves single line
     * as true.
     */
    private void setSingleLine() {
        int selected = mSelectedText.getSingleLine() ? 0 : 1;
        RightBubblePop rightBubblePop = new RightBubblePop(selected, (Activity) mContext, "line", position -> {
            pinv_multi_line_display.setContent(line[position]);
            mSelectedText.setSingleLine(position != 1);
            BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
            updateTextPreview();
        });
        // Popup is one sixth of the screen tall and one third wide, placed 30 px from the end edge
        // with its bottom at the row's top.
        rightBubblePop.setHeight(rightBubblePop.getScreenHeight(mContext) / 6);
        rightBubblePop.setWidth(rightBubblePop.getScreenWidth(mContext) / 3);
        int[] location = new int[2];
        pinv_multi_line_display.getLocationOnScreen(location);
        rightBubblePop.showAtLocation(pinv_multi_line_display, Gravity.END | Gravity.TOP, 30, location[1] - rightBubblePop.getHeight());
    }

    private void setShowStunt() {
        // A stored -1 preselects entry 4, matching what initData shows.
        int selected = mSelectedText.getDisplayEffects() == -1 ? 4 : mSelectedText.getDisplayEffects();
        RightBubblePop rightBubblePop = new RightBubblePop(selected, (Activity) mContext, "stunt", position -> {
            pinv_stunt_mode.setContent(stunt[position]);
            // A continuous effect sets stay time to 0 and hides its row. Any other choice resets
            // stay time to 5 seconds, even if a different time was saved. The row label is
            // refreshed either way.
            if (isContinuousEffect(position)) {
                mSelectedText.setStayTime(0);
                pinv_residence_time.setVisibility(View.GONE);
            } else {
                mSelectedText.setStayTime(5);
                pinv_residence_time.setVisibility(View.VISIBLE);
            }
            pinv_residence_time.setContent(mSelectedText.getStayTime() + mContext.getString(R.string.time_second));

            // The effect is stored after the stay time, and both are saved in one update. The
            // preview is not redrawn here.
            mSelectedText.setDisplayEffects(position);
            BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
        });
        rightBubblePop.setWidth(rightBubblePop.getScreenWidth(mContext) / 3);
        int[] location = new int[2];
        pinv_stunt_mode.getLocationOnScreen(location);
        rightBubblePop.showAtLocation(pinv_stunt_mode, Gravity.END | Gravity.TOP, 30, location[1] - rightBubblePop.getHeight());
    }

    private void setSpeed() {
        int selected = mSelectedText.getDisplaySpeed() == -1 ? 9 : mSelectedText.getDisplaySpeed();
        // Popup positions start at 0 and speeds at 1. A stored 3 preselects position 2, and
        // choosing position 0 saves speed 1. A stored -1 is treated as 9 and preselects 8.
        RightBubblePop rightBubblePop = new RightBubblePop(selected - 1, (Activity) mContext, "speed", position -> {
            pinv_speed_class.setContent((position + 1) + "");
            mSelectedText.setDisplaySpeed(position + 1);
            BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
            updateTextPreview();
        });
        rightBubblePop.setWidth(rightBubblePop.getScreenWidth(mContext) / 3);
        int[] location = new int[2];
        pinv_speed_class.getLocationOnScreen(location);

        rightBubblePop.showAtLocation(pinv_speed_class, Gravity.END | Gravity.TOP, 30, location[1] - rightBubblePop.getHeight());
    }

    private void setResidenceTime() {
        int value = mSelectedText.getStayTime();
        // Stay time slider ranges from 0 to 60. Values are debounced by 300 ms through
        // ChangeStayTimeRunnable.
        SeekBarPop textSizePop = new SeekBarPop(value, (Activity) mContext,
                mContext.getResources().getString(R.string.residence_time), staytime -> {
            mStayTime = staytime;
            mHandler.removeCallbacks(mChangeStayTimeRunnable);
            mHandler.postDelayed(mChangeStayTimeRunnable, 300);
        }, 0, 60);
        textSizePop.setAnimationStyle(R.style.pop_anim_style_upward);
        textSizePop.showAtLocation(pinv_residence_time, Gravity.BOTTOM, 0, 0);
    }

    private void setLetterSpacing() {
        int value = mSelectedText.getLetterspacing();
        // Letter spacing slider ranges from -4 to 8 and is anchored at the stay time row. Values
        // are debounced through ChangeLetterSpacingRunnable.
        SeekBarPop letterSpacingPop = new SeekBarPop(value, (Activity) mContext,
                mContext.getResources().getString(R.string.text_letter_spacing), space -> {
            mLetterSpacing = space;
            mHandler.removeCallbacks(mChangeLetterSpacingRunnable);
            mHandler.postDelayed(mChangeLetterSpacingRunnable, 300);
        }, -4, 8);
        letterSpacingPop.setAnimationStyle(R.style.pop_anim_style_upward);
        letterSpacingPop.showAtLocation(pinv_residence_time, Gravity.BOTTOM, 0, 0);
    }

    private void setLineSpacing() {
        int value = mSelectedText.getLinespacing();
        // Line spacing slider ranges from -4 to 8. Values are debounced through
        // ChangeLineSpacingRunnable.
        SeekBarPop lineSpacingPop = new SeekBarPop(value, (Activity) mContext,
                mContext.getResources().getString(R.string.text_line_spacing), space -> {
            mLineSpacing = space;
            mHandler.removeCallbacks(mChangeLineSpacingRunnable);
            mHandler.postDelayed(mChangeLineSpacingRunnable, 300);
        }, -4, 8);
        lineSpacingPop.setAnimationStyle(R.style.pop_anim_style_upward);
        lineSpacingPop.showAtLocation(pinv_residence_time, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Only afterTextChanged acts. Each edit stores the full text and pushes the save 500 ms
     * further out, so a burst of typing saves once.
     */
    TextWatcher TextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            mText = editable.toString();
            mHandler.removeCallbacks(mChangeTextRunnable);
            mHandler.postDelayed(mChangeTextRunnable, 500);
        }
    };

    /**
     * Reads mTextSize when it runs, so it applies the last size chosen. It updates the label,
     * saves and redraws.
     */
    class ChangeTextSizeRunnable implements Runnable {

        @Override
        public void run() {

            mtv_text_edit_activity_action_bar_font_size.setText(mTextSize + "");
            mSelectedText.setFontSize(mTextSize);
            BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
            updateTextPreview();
        }
    }

    /**
     * Saves the last letter spacing, then switches the button background between the zero and set
     * states before redrawing.
     */
    class ChangeLetterSpacingRunnable implements Runnable {

        @Override
        public void run() {
            mSelectedText.setLetterspacing(mLetterSpacing);
            BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
            if (mSelectedText.getLetterspacing() == 0) {
                btn_letter_spacing.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_letter_spacing_no_check));
            } else {
                btn_letter_spacing.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_letter_spacing_check));
            }
            updateTextPreview();
        }
    }

    /**
     * Saves the last line spacing, then switches the button background between the zero and set
     * states before redrawing.
     */
    class ChangeLineSpacingRunnable implements Runnable {

        @Override
        public void run() {
            mSelectedText.setLinespacing(mLineSpacing);
            BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
            if (mSelectedText.getLinespacing() == 0) {
                btn_line_spacing.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_line_spacing_no_check));
            } else {
                btn_line_spacing.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_line_spacing_check));
            }
            updateTextPreview();
        }
    }

    /**
     * Applies the last stay time to the row label and the entity, then saves and redraws.
     */
    class ChangeStayTimeRunnable implements Runnable {

        @Override
        public void run() {
            int resTime = mStayTime;
            pinv_residence_time.setContent(resTime + mContext.getString(R.string.time_second));
            mSelectedText.setStayTime(resTime);
            BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
            updateTextPreview();
        }
    }

    /**
     * Tries to load the entity again when it is null. If the row still does not exist, the typed
     * text is dropped.
     */
    class ChangeTextRunnable implements Runnable {

        @Override
        public void run() {
            if (mSelectedText == null) {
                mSelectedText = BxTextUnitDB.getInstance(mContext).getEntity(curView.getDataBaseId());
            }
            if (mSelectedText != null) {
                mSelectedText.setContentText(mText);
                BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
                updateTextPreview();
            }
        }
    }

    // Effects that run continuously get no stay time.
    private boolean isContinuousEffect(int effect) {
        // initData and setShowStunt both call this with the effect value, so they agree on when
        // the stay time row is hidden.
        return effect == 4 || effect == 6 || effect == 30 || effect == 32;
    }

    /**
     * Maps the flags to Typeface style constants: 0 for normal, 1 for bold, 2 for italic and 3 for
     * bold italic. For example, bold on and italic off gives 1.
     */
    private void setFontStatus() {
        Typeface t = null;

        if (isBold && isItalic) {
            textType = 3;
        } else if (isBold && !isItalic) {
            textType = 1;
        } else if (!isBold && isItalic) {
            textType = 2;
        } else {
            textType = 0;
        }
        if (bxFontUtil != null) {
            position = bxFontUtil.getTextPosition(font);

            t = bxFontUtil.createTextFont(position);
        }
        // With a null base, Typeface.create applies the style to the default family.
        curTypeFace = Typeface.create(t, textType);
        this.et_text_edit_activity.setTypeface(curTypeFace);

        // Sets or clears only the underline bit, keeping the editor's other paint flags.
        if (isUnderline) {
            this.et_text_edit_activity.setPaintFlags(et_text_edit_activity.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            this.et_text_edit_activity.setPaintFlags(et_text_edit_activity.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    /**
     * Does nothing without a canvas view. A missing entity fills the preview with bar_color.
     * Otherwise it renders a bitmap at the view's current size for the program's card type.
     */
    private void updateTextPreview() {
        if (curView == null) {
            return;
        }
        if (mSelectedText == null) {
            ((ImageView) curView.getContent()).setImageResource(R.color.bar_color);
        } else {
            Bitmap b = ProgramTextUtils.getDisplayText(mContext,
                    mSelectedText,
                    curView.getWidth(),
                    curView.getHeight(),
                    BxCurProgramInfo.getInstance().cardType);
            ((ImageView) curView.getContent()).setImageBitmap(b);
        }
    }

    /**
     * Reloads the entity from the database and redraws. This drops in-memory changes that were
     * never saved, such as the stay time of 0 that initData sets for a continuous effect.
     */
    public void updateView() {
        mSelectedText = BxTextUnitDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        updateTextPreview();
    }

    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_item;
    }
}
