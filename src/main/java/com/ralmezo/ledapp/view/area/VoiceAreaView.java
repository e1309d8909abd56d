/*
 * Edits one voice-text program area. It loads the BxVoiceUnit whose id the given DragScaleView
 * carries, fills the editing controls from it, and attaches listeners. Each listener writes a
 * change back to the entity, saves it through BxVoiceUnitDB and redraws the area's preview bitmap.
 * Values that change continuously (text, font size, spacing, stay time) are first stored in
 * fields. A reusable runnable posted to a main-thread Handler then applies them after a delay, so
 * a burst of changes ends in a single save. Background colour and dazzle settings open fragments
 * in the container identified by parentId, while colour, font, line mode, effect and speed are
 * picked from bubble pop-ups anchored near their controls.
 */
package com.ralmezo.ledapp.view.area;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.ralmezo.ledapp.activity.VoiceSetActivity;
import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.entity.db.BxVoiceUnit;
import com.ralmezo.ledapp.event.ScrollToTopEvent;
import com.ralmezo.ledapp.fragment.BgColorFragment;
import com.ralmezo.ledapp.fragment.DazzleFragment;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.helper.dbhelper.BxVoiceUnitDB;
import com.ralmezo.ledapp.listener.KeyboardChangeListener;
import com.ralmezo.ledapp.popupwindow.LeftBubblePop;
import com.ralmezo.ledapp.popupwindow.RightBubblePop;
import com.ralmezo.ledapp.popupwindow.SeekBarPop;
import com.ralmezo.ledapp.popupwindow.TextSizePop;
import com.ralmezo.ledapp.util.BxFontUtil;
import com.ralmezo.ledapp.util.ProgramVoiceUtils;
import com.ralmezo.ledapp.view.DragScaleView;
import com.ralmezo.ledapp.view.MyBaseView;
import com.ralmezo.ledapp.view.ScrollViewCustom;
import com.ralmezo.ledapp.view.item.ProgramItemNormalView;
import com.ralmezo.ledshow.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Layout-bound editor for a single voice area; its fields bind the toolbar and property rows, and
 * mSelectedVoice is the one entity that every listener updates and saves.
 */
public class VoiceAreaView extends MyBaseView {
    @BindView(R.id.btn_letter_spacing)
    Button btn_letter_spacing;
    @BindView(R.id.btn_line_spacing)
    Button btn_line_spacing;
    private BxFontUtil bxFontUtil;
    /**
     * Font colour palette for the screen's colour mode, filled in initData for modes 1, 3 and 7;
     * the colour pop-ups return a position that is used as an index into this array.
     */
    int[] colorTypes;
    private Typeface curTypeFace;
    @BindView(R.id.et_text_edit_activity)
    EditText et_text_edit_activity;
    @BindView(R.id.iv_scoll_right)
    ImageView iv_scoll_right;
    @BindView(R.id.iv_text_edit_activity_action_bar_center)
    RadioButton iv_text_edit_activity_action_bar_center;
    @BindView(R.id.iv_text_edit_activity_action_bar_color)
    MyTextView iv_text_edit_activity_action_bar_color;
    @BindView(R.id.iv_text_edit_activity_action_bar_in)
    RadioButton iv_text_edit_activity_action_bar_in;
    @BindView(R.id.iv_text_edit_activity_action_bar_italics)
    CheckBox iv_text_edit_activity_action_bar_italics;
    @BindView(R.id.iv_text_edit_activity_action_bar_left)
    RadioButton iv_text_edit_activity_action_bar_left;
    @BindView(R.id.iv_text_edit_activity_action_bar_lower)
    RadioButton iv_text_edit_activity_action_bar_lower;
    @BindView(R.id.iv_text_edit_activity_action_bar_right)
    RadioButton iv_text_edit_activity_action_bar_right;
    @BindView(R.id.iv_text_edit_activity_action_bar_thickening)
    CheckBox iv_text_edit_activity_action_bar_thickening;
    @BindView(R.id.iv_text_edit_activity_action_bar_underline)
    CheckBox iv_text_edit_activity_action_bar_underline;
    @BindView(R.id.iv_text_edit_activity_action_bar_upper)
    RadioButton iv_text_edit_activity_action_bar_upper;
    /**
     * Display-mode labels, where index 0 is single line and index 1 is multi line, matching how
     * setSingleLine maps the chosen index to the entity flag.
     */
    private String[] line;

    @BindView(R.id.ll_letter_spacing)
    LinearLayout ll_letter_spacing;
    @BindView(R.id.ll_text_edit_activity)
    LinearLayout ll_text_edit_activity;
    /**
     * Staged values written by pop-up callbacks and read later by the matching runnable, so each
     * runnable always applies the most recent value rather than the one current when it was
     * posted.
     */
    private int mLetterSpacing;
    private int mLineSpacing;
    /**
     * Entity being edited; it is loaded by database id in initData and again in updateView, and
     * every change made in this view is written to it before BxVoiceUnitDB.updateEntity saves it.
     */
    private BxVoiceUnit mSelectedVoice;
    private int mStayTime;
    private String mText;
    private int mTextSize;
    @BindView(R.id.mtv_text_edit_activity_action_bar_font_size)
    MyTextView mtv_text_edit_activity_action_bar_font_size;
    @BindView(R.id.mtv_text_edit_activity_action_bar_typeface)
    MyTextView mtv_text_edit_activity_action_bar_typeface;
    @BindView(R.id.pinv_bg_color_type)
    ProgramItemNormalView pinv_bg_color;
    @BindView(R.id.pinv_bg_dazzle)
    ProgramItemNormalView pinv_bg_dazzle;
    @BindView(R.id.pinv_multi_line_display)
    ProgramItemNormalView pinv_multi_line_display;
    @BindView(R.id.pinv_residence_time)
    ProgramItemNormalView pinv_residence_time;
    @BindView(R.id.pinv_speed_class)
    ProgramItemNormalView pinv_speed_class;
    @BindView(R.id.pinv_stunt_mode)
    ProgramItemNormalView pinv_stunt_mode;
    @BindView(R.id.pinv_voice_set)
    ProgramItemNormalView pinv_voice_set;

    @BindView(R.id.rg_align_horizontal)
    RadioGroup rg_align_horizontal;

    @BindView(R.id.rg_align_vertical)
    RadioGroup rg_align_vertical;
    /**
     * Screen id of the current program, used to load bxScreen.
     */
    long screenId;
    @BindView(R.id.scroview)
    ScrollViewCustom scroview;
    /**
     * Effect labels indexed by the stored display-effect number, with -1 shown as entry 4.
     */
    private String[] stunt;
    /**
     * Font names; the typeface pop-up returns an index into this array and the chosen name is
     * stored on the entity.
     */
    private String[] types;
    private boolean isBold = false;
    private boolean isItalic = false;
    private boolean isUnderline = false;
    /**
     * Which edge the horizontal toolbar is scrolled to; the arrow button flips it, and the
     * scroll-stop listener resets it when the user drags to an edge, so the next tap always
     * scrolls toward the opposite side.
     */
    boolean isLeft = true;
    /**
     * Screen record whose colour mode selects the palette and colour-type key, and whose device
     * type name decides whether the background options are shown.
     */
    BxScreen bxScreen = null;
    /**
     * Each runnable is created once and reused, so removeCallbacks can find and cancel a pending
     * run of the same instance before it is posted again.
     */
    private final ChangeTextSizeRunnable mChangeTextSizeRunnable = new ChangeTextSizeRunnable();
    private final ChangeLetterSpacingRunnable mChangeLetterSpacingRunnable = new ChangeLetterSpacingRunnable();
    private final ChangeLineSpacingRunnable mChangeLineSpacingRunnable = new ChangeLineSpacingRunnable();
    private final ChangeStayTimeRunnable mChangeStayTimeRunnable = new ChangeStayTimeRunnable();
    private final ChangeTextRunnable mChangeTextRunnable = new ChangeTextRunnable();
    /**
     * Bound to the main looper so that the delayed runnables update views and redraw the preview
     * on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Debounces typing: each edit stores the whole text and reschedules ChangeTextRunnable 500 ms
     * later, so typing "abc" quickly produces one save of "abc" about half a second after the last
     * key.
     */
    TextWatcher TextChangeListener = new TextWatcher() {
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
           VoiceAreaView.this. mText = editable.toString();
            // Cancelling first keeps at most one save pending; without it every keystroke would
            // write the entity and rebuild the preview bitmap.
            VoiceAreaView.this.mHandler.removeCallbacks(VoiceAreaView.this.mChangeTextRunnable);
            VoiceAreaView.this.mHandler.postDelayed(VoiceAreaView.this.mChangeTextRunnable, 500);
        }
    };
    /**
     * Cast to Activity for the pop-ups, the fragments and KeyboardChangeListener, so this view
     * must be created with an Activity context.
     */
    private final Context mContext;
    /**
     * Canvas area being edited; its database id selects the entity, its width and height size the
     * preview bitmap, and its content ImageView shows that bitmap.
     */
    private final DragScaleView curView;
    private String[] fonts;
    /**
     * Used by setBgColor and setDazzle to replace the parentId container with the matching
     * settings fragment.
     */
    FragmentManager mChildFragmentManager;
    private String font;
    private String fontSize;
    int parentId;

    public void setScreenW(int screenW) {

    }

    public void setScreenH(int screenH) {

    }

    /**
     * initView runs before mChildFragmentManager and parentId are assigned, so anything it
     * triggers synchronously sees them as null and 0; only the click handlers need them later.
     */
    public VoiceAreaView(Context context, DragScaleView view, FragmentManager manager,int parentId) {
        super(context);
        mContext = context;
        curView=view;
        initView();
        mChildFragmentManager=manager;
        this.parentId=parentId;
    }



    /**
     * Layout resource that MyBaseView inflates for this editor.
     */
    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_voice;
    }

    /**
     * Loads the line and font label arrays and wires the horizontal toolbar scroll: the scroll
     * view reports when it reaches an edge, and the arrow button jumps between the two edges.
     */
    @Override
    protected void init() {
        this.line = this.mContext.getResources().getStringArray(R.array.line);
        this.types = this.mContext.getResources().getStringArray(R.array.textType);
        this.scroview.setOnTouchListener((v, event) -> {
            // Action 1 is MotionEvent.ACTION_UP, so the scroller task starts when the finger
            // lifts; returning false leaves the touch for the scroll view itself to handle.
            if (event.getAction() == 1) {
                VoiceAreaView.this.scroview.startScrollerTask();
            }
            return false;
        });
        this.scroview.setOnScrollStopListner(new ScrollViewCustom.OnScrollStopListner() {
            public void onScrollStoped() {
            }

            // At the left edge the arrow points right and isLeft is set, so the next tap on the
            // arrow scrolls right.
            public void onScrollToLeftEdge() {
                VoiceAreaView.this.iv_scoll_right.setImageResource(R.mipmap.scoll_right);
                VoiceAreaView.this.isLeft=true;
            }

            public void onScrollToRightEdge() {
                VoiceAreaView.this.iv_scoll_right.setImageResource(R.mipmap.scoll_left);
                VoiceAreaView.this.isLeft=false;
            }

            public void onScrollToMiddle() {
            }
        });

        // Jumps to the edge opposite the one recorded in isLeft, then flips the icon and the flag
        // to match.
        iv_scoll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isLeft) {
                    iv_scoll_right.setImageResource(R.mipmap.scoll_left);
                    scroview.fullScroll(View.FOCUS_RIGHT);
                    isLeft=false;
                }else {
                    iv_scoll_right.setImageResource(R.mipmap.scoll_right);
                    scroview.fullScroll(View.FOCUS_LEFT);
                    isLeft=true;
                }
            }
        });
    }
    /**
     * Maps the left, center and right buttons to alignment codes 1, 2 and 3, the same codes
     * initData reads. Each case clears the up and down flags, saves and redraws. initData attaches
     * this listener only after it has checked the saved button, so restoring state does not
     * trigger a save.
     */
    private void initAlignHorizontal() {
        rg_align_horizontal.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.iv_text_edit_activity_action_bar_left:
                    iv_text_edit_activity_action_bar_left.setChecked(true);
                    this.mSelectedVoice.setAlignment(1);
                    this.mSelectedVoice.setUp(false);
                    this.mSelectedVoice.setDown(false);
                    BxVoiceUnitDB.getInstance(this.mContext).updateEntity(this.mSelectedVoice);
                    updateTextPreview();
                    break;
                case R.id.iv_text_edit_activity_action_bar_center:
                    iv_text_edit_activity_action_bar_center.setChecked(true);
                    this.mSelectedVoice.setAlignment(2);
                    this.mSelectedVoice.setUp(false);
                    this.mSelectedVoice.setDown(false);
                    BxVoiceUnitDB.getInstance(this.mContext).updateEntity(this.mSelectedVoice);
                    updateTextPreview();
                    break;
                case R.id.iv_text_edit_activity_action_bar_right:
                    iv_text_edit_activity_action_bar_right.setChecked(true);
                    this.mSelectedVoice.setAlignment(3);
                    this.mSelectedVoice.setUp(false);
                    this.mSelectedVoice.setDown(false);
                    BxVoiceUnitDB.getInstance(this.mContext).updateEntity(this.mSelectedVoice);
                    updateTextPreview();
                    break;
            }
        });
    }

    /**
     * Maps the upper, in and lower buttons to vertical alignment codes 1, 2 and 3. The case order
     * differs from the code order, e.g. in maps to 2 and lower to 3. Any other id, such as -1 when
     * the group is cleared, changes nothing.
     */
    private void initAlignVertical() {
        this.rg_align_vertical.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.iv_text_edit_activity_action_bar_in:
                        VoiceAreaView.this.iv_text_edit_activity_action_bar_in.setChecked(true);
                        VoiceAreaView.this.mSelectedVoice.setAlignments(2);
                        VoiceAreaView.this.mSelectedVoice.setUp(false);
                        VoiceAreaView.this.mSelectedVoice.setDown(false);
                        BxVoiceUnitDB.getInstance(VoiceAreaView.this.mContext).updateEntity(VoiceAreaView.this.mSelectedVoice);
                        VoiceAreaView.this.updateTextPreview();
                        return;
                    case R.id.iv_text_edit_activity_action_bar_lower:
                        VoiceAreaView.this.iv_text_edit_activity_action_bar_lower.setChecked(true);
                        VoiceAreaView.this.mSelectedVoice.setAlignments(3);
                        VoiceAreaView.this.mSelectedVoice.setUp(false);
                        VoiceAreaView.this.mSelectedVoice.setDown(false);
                        BxVoiceUnitDB.getInstance(VoiceAreaView.this.mContext).updateEntity(VoiceAreaView.this.mSelectedVoice);
                        VoiceAreaView.this.updateTextPreview();
                        return;
                    case R.id.iv_text_edit_activity_action_bar_upper:
                        VoiceAreaView.this.iv_text_edit_activity_action_bar_upper.setChecked(true);
                        VoiceAreaView.this.mSelectedVoice.setAlignments(1);
                        VoiceAreaView.this.mSelectedVoice.setUp(false);
                        VoiceAreaView.this.mSelectedVoice.setDown(false);
                        BxVoiceUnitDB.getInstance(VoiceAreaView.this.mContext).updateEntity(VoiceAreaView.this.mSelectedVoice);
                        VoiceAreaView.this.updateTextPreview();
                        return;
                    default:
                        return;
                }
            }
        });
    }

    @Override
    protected void data() {
        initData();
    }

    /**
     * Loads the entity and its screen, picks the colour palette and fills every control from
     * stored values. It then attaches the checkbox and alignment listeners and the text watcher,
     * decides whether stay time is shown, and shows or hides the background rows by device type.
     */
    public void initData() {
        this.stunt = this.mContext.getResources().getStringArray(R.array.textStunt);
        this.mSelectedVoice = BxVoiceUnitDB.getInstance(this.mContext).getEntity(this.curView.getDataBaseId());
        this. screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
        bxScreen = BxScreenDB.getInstance(this.mContext).getEntity( screenId);
        // Colour modes 1, 3 and 7 each have their own palette array; setTextColor uses the same
        // three modes to pick the pop-up's colour-type key.
        if (bxScreen.getColorMode() == 1) {
            colorTypes = mContext.getResources().getIntArray(R.array.time_color_array_one);
        } else if (bxScreen.getColorMode() == 3) {
            colorTypes = mContext.getResources().getIntArray(R.array.time_color_array_two);
        } else if (bxScreen.getColorMode() == 7) {
            colorTypes = mContext.getResources().getIntArray(R.array.time_color_array_three);
        }
       // Controls are filled, and the style and alignment listeners attached, only when the entity
       // was found for the area's id.
       if (mSelectedVoice!=null){

           this.font = this.mSelectedVoice.getFontName();
           this.fontSize = String.valueOf(this.mSelectedVoice.getFontSize());
           this.mtv_text_edit_activity_action_bar_typeface.setText(this.font);
           this.mtv_text_edit_activity_action_bar_font_size.setText(this.fontSize);
           this.et_text_edit_activity.setText(this.mSelectedVoice.getContentText());
           this.pinv_multi_line_display.setContent(this.mSelectedVoice.isSingleLine() ? this.line[0] : this.line[1]);
           // A stored effect of -1 is shown as stunt[4]; for example, a stored value of 2 shows
           // stunt[2]. setShowStunt uses the same default.
           int index = this.mSelectedVoice.getDisplayEffects() == -1 ? 4 : this.mSelectedVoice.getDisplayEffects();
           this.pinv_stunt_mode.setContent(this.stunt[index]);
           // A stored speed of -1 is shown as 9, matching the default that setSpeed preselects.
           this.pinv_speed_class.setContent((this.mSelectedVoice.getDisplaySpeed() == -1 ? 9 : this.mSelectedVoice.getDisplaySpeed()) + "");
           this.pinv_residence_time.setContent(this.mSelectedVoice.getStayTime() + this.mContext.getString(R.string.time_second));
           if (this.mSelectedVoice.getAlignment() == 1) {
               this.iv_text_edit_activity_action_bar_left.setChecked(true);
           } else if (this.mSelectedVoice.getAlignment() == 2) {
               this.iv_text_edit_activity_action_bar_center.setChecked(true);
           } else if (this.mSelectedVoice.getAlignment() == 3) {
               this.iv_text_edit_activity_action_bar_right.setChecked(true);
           }
           if (this.mSelectedVoice.getAlignments() == 1) {
               this.iv_text_edit_activity_action_bar_upper.setChecked(true);
           } else if (this.mSelectedVoice.getAlignments() == 2) {
               this.iv_text_edit_activity_action_bar_in.setChecked(true);
           } else if (this.mSelectedVoice.getAlignments() == 3) {
               this.iv_text_edit_activity_action_bar_lower.setChecked(true);
           }
           this.iv_text_edit_activity_action_bar_thickening.setChecked(this.mSelectedVoice.getIsBold());
           this.iv_text_edit_activity_action_bar_italics.setChecked(this.mSelectedVoice.getIsItalic());
           this.iv_text_edit_activity_action_bar_underline.setChecked(this.mSelectedVoice.getIsUnderline());
           this.iv_text_edit_activity_action_bar_color.setBackgroundColor(this.mSelectedVoice.getFontColor());
           // Letter spacing is offered only in single-line mode.
           if (this.mSelectedVoice.getSingleLine()) {
               this.btn_letter_spacing.setVisibility(View.VISIBLE);
               this.ll_letter_spacing.setVisibility(View.VISIBLE);
           } else {
               this.btn_letter_spacing.setVisibility(View.GONE);
               this.ll_letter_spacing.setVisibility(View.GONE);
           }
           // The spacing buttons show the "check" background for any nonzero value, e.g. -2 or 3,
           // and the "no check" background only for 0.
           if (this.mSelectedVoice.getLetterspacing() == 0) {
               this.btn_letter_spacing.setBackground(this.mContext.getResources().getDrawable(R.mipmap.bg_letter_spacing_no_check));
           } else {
               this.btn_letter_spacing.setBackground(this.mContext.getResources().getDrawable(R.mipmap.bg_letter_spacing_check));
           }
           if (this.mSelectedVoice.getLinespacing() == 0) {
               this.btn_line_spacing.setBackground(this.mContext.getResources().getDrawable(R.mipmap.bg_line_spacing_no_check));
           } else {
               this.btn_line_spacing.setBackground(this.mContext.getResources().getDrawable(R.mipmap.bg_line_spacing_check));
           }
           // Listeners are attached after the checkboxes were set from stored values, so that
           // initial setChecked calls do not rewrite the entity.
           setIsBold();
           setIsItalics();
           setUnderline();
           initAlignHorizontal();
           initAlignVertical();
           if (!this.mSelectedVoice.isBgColorOpen()) {
               this.pinv_bg_color.setContent(this.getContext().getString(R.string.close));
           } else {
               this.pinv_bg_color.setContent(this.getContext().getString(R.string.open));
           }
           if (!this.mSelectedVoice.getMIsDazzleOpen()) {
               this.pinv_bg_dazzle.setContent(this.getContext().getString(R.string.close));
           } else {
               this.pinv_bg_dazzle.setContent(this.getContext().getString(R.string.open));
           }
       }

        if (mSelectedVoice!=null){
            // Continuous effects have no stay time, so the row is hidden for them; setShowStunt
            // keeps the same rule when the effect changes.
            if (isContinuousEffect(mSelectedVoice.getDisplayEffects())) {
                pinv_residence_time.setVisibility(GONE);
            }else {
                pinv_residence_time.setVisibility(VISIBLE);
            }
        }

        new KeyboardChangeListener((Activity) this.mContext);
        // Added after setText loaded the stored text, so filling the field does not schedule a
        // save.
        this.et_text_edit_activity.addTextChangedListener(this.TextChangeListener);
        //筛选出支持背景色的设备：X-WJ
        if (!bxScreen.getDeviceType().getName().startsWith("X-WJ")) {
            // For other device types both background rows are hidden, background colour is forced
            // off and saved, and the preview is redrawn without it.
            pinv_bg_color.setVisibility(GONE);
            pinv_bg_dazzle.setVisibility(GONE);

            if (mSelectedVoice != null) {
                mSelectedVoice.setBgColorOpen(false);
                BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
            }
            updateTextPreview();
        }else {
            pinv_bg_color.setVisibility(VISIBLE);
            pinv_bg_dazzle.setVisibility(VISIBLE);
        }
    }

    /**
     * Stores the checkbox state directly as the bold flag, then saves and redraws; the italic and
     * underline listeners below work the same way.
     */
    private void setIsBold() {
        this.iv_text_edit_activity_action_bar_thickening.setOnCheckedChangeListener((buttonView, bold) -> {
            this.mSelectedVoice.setIsBold(bold);
            BxVoiceUnitDB.getInstance(this.mContext).updateEntity(this.mSelectedVoice);
            updateTextPreview();
        });
    }

    private void setIsItalics() {
        this.iv_text_edit_activity_action_bar_italics.setOnCheckedChangeListener((buttonView, italic) -> {
                    mSelectedVoice.setIsItalic(italic);
                    BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
                    updateTextPreview();
                });
    }

    private void setUnderline() {
        this.iv_text_edit_activity_action_bar_underline.setOnCheckedChangeListener((buttonView, underline) -> {
                    mSelectedVoice.setIsUnderline(underline);
                    BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
                    updateTextPreview();
                });
    }



    /**
     * Single ButterKnife click dispatcher; each id opens its own editor. The voice-set row starts
     * VoiceSetActivity with the area's database id under the "voiceId" extra.
     */
    @Override
    @OnClick({R.id.pinv_voice_set, R.id.pinv_multi_line_display, R.id.pinv_stunt_mode,
            R.id.pinv_speed_class, R.id.pinv_bg_dazzle, R.id.pinv_bg_color_type,
            R.id.iv_text_edit_activity_action_bar_color, R.id.btn_line_spacing,
            R.id.btn_letter_spacing, R.id.pinv_residence_time, R.id.mtv_text_edit_activity_action_bar_font_size,
            R.id.mtv_text_edit_activity_action_bar_typeface})
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.iv_text_edit_activity_action_bar_color:
                setTextColor();
                return;
            case R.id.mtv_text_edit_activity_action_bar_typeface:
                setTextType();
                return;
            case R.id.mtv_text_edit_activity_action_bar_font_size:
                setTextSize();
                return;
            case R.id.pinv_bg_color_type:
                setBgColor();
                return;
            case R.id.pinv_bg_dazzle:
                setDazzle();
                return;
            case R.id.pinv_multi_line_display:
                setSingleLine();
                return;
            case R.id.pinv_residence_time:
                setResidenceTime();
                return;
            case R.id.pinv_speed_class:
                setSpeed();
                return;
            case R.id.pinv_stunt_mode:
                setShowStunt();
                return;
            case R.id.btn_line_spacing:
                setLineSpacing();
                return;
            case R.id.btn_letter_spacing:
                setLetterSpacing();
                return;
            case R.id.pinv_voice_set:
                Intent intent = new Intent(mContext, VoiceSetActivity.class);
                intent.putExtra("voiceId",curView.getDataBaseId());
                mContext.startActivity(intent);

                return;
            default:
        }
    }

    /**
     * Replaces the parentId container with DazzleFragment and posts a ScrollToTopEvent on the
     * default EventBus. The fragment's callback stores the dazzle type and on/off state, updates
     * the row label and saves.
     */
    private void setDazzle() {

        DazzleFragment fragment = new DazzleFragment((Activity) mContext, mSelectedVoice, mChildFragmentManager, (dazzleType, isOpen) -> {
            mSelectedVoice.setMDazzleType(dazzleType);
            mSelectedVoice.setMIsDazzleOpen(isOpen);
            if (!mSelectedVoice.getMIsDazzleOpen()) {
                pinv_bg_dazzle.setContent(getContext().getString(R.string.close));
            } else {
                pinv_bg_dazzle.setContent(getContext().getString(R.string.open));
            }
            BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
        });

        mChildFragmentManager.beginTransaction().replace(parentId,fragment).commit();
        EventBus.getDefault().post(new ScrollToTopEvent());

    }

    /**
     * Replaces the container with BgColorFragment, passing the current on/off state. The main
     * callback stores position, colour and open flag, then saves, redraws and relabels the row.
     * Each BgChangeListener callback stores one sub-setting and saves it without redrawing.
     */
    private void setBgColor() {

        BgColorFragment fragment = new BgColorFragment((Activity) mContext, mSelectedVoice, (bgColorPos, backColor, isOpen) -> {
            mSelectedVoice.setSelectBgColorPos(bgColorPos);
            mSelectedVoice.setBackColor(backColor);
            mSelectedVoice.setBgColorOpen(isOpen);
            BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
            updateTextPreview();
            if (!mSelectedVoice.isBgColorOpen()) {
                pinv_bg_color.setContent(getContext().getString(R.string.close));
            } else {
                pinv_bg_color.setContent(getContext().getString(R.string.open));
            }
        }, mChildFragmentManager, mSelectedVoice.isBgColorOpen(), new BgColorFragment.BgChangeListener() {
            @Override
            public void onBackgroundTypeChange(int type) {
                mSelectedVoice.setMBackgroundType(type);
                BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
            }

            @Override
            public void onBackgroundZoomModeChange(int zoomMode) {
                mSelectedVoice.setMBackgroundZoomMode(zoomMode);
                BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
            }

            @Override
            public void onCoolBgPathsChange(String paths) {
                mSelectedVoice.setMCoolBgPaths(paths);
                BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
            }

            @Override
            public void onSimpleBgColorChange(int color) {
                mSelectedVoice.setMSimpleBgColor(color);
                BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
            }

            @Override
            public void onSimpleBgPathsChange(String paths) {
                mSelectedVoice.setMSelectSimplePaths(paths);
                BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
            }

            @Override
            public void onLineSpacingChange(int spacing) {
                mSelectedVoice.setMSimpleLineSpacing(spacing);
                BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
            }

            @Override
            public void onColumnSpacingChange(int spacing) {
                mSelectedVoice.setMSimpleColumnSpacing(spacing);
                BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
            }
        });

        mChildFragmentManager.beginTransaction().replace(parentId,fragment).commit();
        EventBus.getDefault().post(new ScrollToTopEvent());
    }

    /**
     * Finds the palette index of the current font colour, keeping the last match and defaulting to
     * 0; if the colour equals colorTypes[2], the pop-up preselects 2. The colour-type key follows
     * the screen mode, and mode 7 goes through showTextSpeed while the others use showTextSpeed2.
     */
    private void setTextColor() {
        int selectColor = 0;
        for (int i = 0; i < colorTypes.length; i++) {
            if (mSelectedVoice.getFontColor() == colorTypes[i]) {
                selectColor = i;
            }
        }
        String colorType = null;
        if (bxScreen.getColorMode() == 1) {
            colorType = "colorTypeOne";
        } else if (bxScreen.getColorMode() == 3) {
            colorType = "colorTypeTwo";
        } else if (bxScreen.getColorMode() == 7) {
            colorType = "colorTypeThree";
        }
        if (bxScreen.getColorMode() != 7) {
            showTextSpeed2(colorType, selectColor);
        } else {
            showTextSpeed(colorType, selectColor);
        }
    }

    /**
     * Shows the colour pop-up at 40% of screen width and 25% of height, placed 40 px left of the
     * colour button and directly above it. On a 1080x1920 screen it is 432x480 at y = buttonY -
     * 480. The chosen colour and its index are both saved.
     */
    private void showTextSpeed(String colorType, int selectColor) {
        LeftBubblePop pop = new LeftBubblePop(selectColor,colorType, (Activity) this.mContext,position -> {
            this.iv_text_edit_activity_action_bar_color.setBackgroundColor(this.colorTypes[position]);
            this.mSelectedVoice.setFontColor(this.colorTypes[position]);
            this.mSelectedVoice.setFontColorNum(position);
            BxVoiceUnitDB.getInstance(this.mContext).updateEntity(this.mSelectedVoice);
            updateTextPreview();
        });
        pop.setWidth((int) (pop.getScreenWidth(this.mContext) * 0.4));
        pop.setHeight((int) (pop.getScreenHeight(this.mContext) * 0.25));
        int[] location = new int[2];
        this.iv_text_edit_activity_action_bar_color.getLocationOnScreen(location);
        pop.showAtLocation(this, Gravity.START | Gravity.TOP, location[0] - 40, location[1] - pop.getHeight());
    }

    /**
     * Builds, sizes and places the same colour pop-up as showTextSpeed, with an identical
     * callback.
     */
    private void showTextSpeed2(String colorType, int selectColor) {
        LeftBubblePop pop = new LeftBubblePop(selectColor, colorType, (Activity) this.mContext, position -> {
            this.iv_text_edit_activity_action_bar_color.setBackgroundColor(this.colorTypes[position]);
            this.mSelectedVoice.setFontColor(this.colorTypes[position]);
            this.mSelectedVoice.setFontColorNum(position);
            BxVoiceUnitDB.getInstance(mContext).updateEntity(this.mSelectedVoice);
            updateTextPreview();
        });
        pop.setWidth((int) (pop.getScreenWidth(this.mContext) * 0.4));
        pop.setHeight((int) (pop.getScreenHeight(this.mContext) * 0.25));
        int[] location = new int[2];
        this.iv_text_edit_activity_action_bar_color.getLocationOnScreen(location);
        pop.showAtLocation(this, Gravity.START | Gravity.TOP, location[0] - 40, location[1] - pop.getHeight());
    }

    /**
     * Finds the current font's index in types, keeping the last match and defaulting to 1 when the
     * name is absent. The pop-up's selection stores the new name, updates the label and redraws.
     */
    private void setTextType() {
        int index = 1;
        for (int i = 0; i < this.types.length; i++) {
            if (this.font.equals(this.types[i])) {
                index = i;
            }
        }
        LeftBubblePop pop = new LeftBubblePop(index, "", (Activity) mContext, position -> {
            font = this.types[position];
            mSelectedVoice.setFontName(font);
            BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
            mtv_text_edit_activity_action_bar_typeface.setText(this.font);
            updateTextPreview();
        });

        int[] location = new int[2];
        mtv_text_edit_activity_action_bar_typeface.getLocationOnScreen(location);
        // Places the pop-up with its left edge at the typeface label and its bottom at the label's
        // top.
        pop.showAtLocation(this,Gravity.START | Gravity.TOP
                , location[0] , location[1] - pop.getHeight());
    }

    /**
     * Opens the font-size pop-up from the bottom; each change is staged and applied by
     * ChangeTextSizeRunnable 300 ms after the last one.
     */
    private void setTextSize() {
        TextSizePop pop = new TextSizePop(mSelectedVoice.getFontSize(), (Activity) this.mContext,
                this.mContext.getResources().getString(R.string.clock_font_size), (mTextSize) -> {
            this.mTextSize = mTextSize;
            mHandler.removeCallbacks(mChangeTextSizeRunnable);
            mHandler.postDelayed(mChangeTextSizeRunnable, 300);
        });
        pop.setAnimationStyle(R.style.pop_anim_style_upward);
        pop.showAtLocation(this, Gravity.BOTTOM, 0, 0);
    }


    private void setFont(View view) {
        view.setSelected(!view.isSelected());
        switch (view.getId()) {
            case R.id.iv_text_edit_activity_action_bar_italics:
                this.isItalic = !this.isItalic;
                this.mSelectedVoice.setIsItalic(this.isItalic);
                break;
            case R.id.iv_text_edit_activity_action_bar_thickening:
                this.isBold = !this.isBold;
                this.mSelectedVoice.setIsBold(this.isBold);
                break;
            case R.id.iv_text_edit_activity_action_bar_underline:
                this.isUnderline = !this.isUnderline;
                this.mSelectedVoice.setIsUnderline(this.isUnderline);
                break;
        }
        BxVoiceUnitDB.getInstance(this.mContext).updateEntity(this.mSelectedVoice);
        updateTextPreview();
    }


    /**
     * Preselects 0 for single line and 1 for multi line, and the callback stores single line as
     * index != 1. The pop-up is a sixth of the screen high and a third wide, 30 px from the right
     * edge, just above the row.
     */
    private void setSingleLine() {
        boolean isSingleLine = this.mSelectedVoice.getSingleLine();
        int selIndex = isSingleLine ? 0 : 1;
        RightBubblePop pop = new RightBubblePop(selIndex, (Activity) this.mContext,"line", index -> {
            this.pinv_multi_line_display.setContent(this.line[index]);
            this.mSelectedVoice.setSingleLine(!(index == 1));
            BxVoiceUnitDB.getInstance(this.mContext).updateEntity(this.mSelectedVoice);
            updateTextPreview();
        });
        pop.setHeight(pop.getScreenHeight(this.mContext) / 6);
        pop.setWidth(pop.getScreenWidth(this.mContext) / 3);
        int[] location = new int[2];
        this.pinv_multi_line_display.getLocationOnScreen(location);
        pop.showAtLocation(this.pinv_multi_line_display, Gravity.END | Gravity.TOP, 30, location[1] - pop.getHeight());
    }


    /**
     * Continuous effects force stay time to 0 and hide its row; any other effect resets stay time
     * to 5 seconds and shows it. Picking 6 stores 0, while picking 1 stores 5 and relabels the
     * row. Stay time and effect are saved together in one update.
     */
    private void setShowStunt() {
        int selIndex = this.mSelectedVoice.getDisplayEffects() == -1 ? 4 : this.mSelectedVoice.getDisplayEffects();
        RightBubblePop pop = new RightBubblePop(selIndex, (Activity) this.mContext,"stunt", position -> {
            this.pinv_stunt_mode.setContent(this.stunt[position]);
            if (isContinuousEffect(position)){
               this.mSelectedVoice.setStayTime(0);
               this.pinv_residence_time.setVisibility(View.GONE);
            }else {
               this.mSelectedVoice.setStayTime(5);
               this.pinv_residence_time.setVisibility(View.VISIBLE);
            }

            this.pinv_residence_time.setContent(this.mSelectedVoice.getStayTime() + mContext.getString(R.string.time_second));
            this.mSelectedVoice.setDisplayEffects(position);
            BxVoiceUnitDB.getInstance(this.mContext).updateEntity(this.mSelectedVoice);
        });
        pop.setWidth(pop.getScreenWidth(this.mContext) / 3);
        int[] location = new int[2];
        this.pinv_stunt_mode.getLocationOnScreen(location);
        pop.showAtLocation(this.pinv_stunt_mode, Gravity.END | Gravity.TOP, 30, location[1] - pop.getHeight());
    }

    private void setSpeed() {
        // Speed is stored 1-based while the pop-up is 0-based: a stored -1 becomes 9 and
        // preselects index 8, and choosing index 3 stores speed 4.
        int position = (this.mSelectedVoice.getDisplaySpeed() == -1 ? 9 : this.mSelectedVoice.getDisplaySpeed()) - 1;
        RightBubblePop pop = new RightBubblePop(position, (Activity) this.mContext, "speed", index -> {
            this.pinv_speed_class.setContent((index + 1) + "");
            this.mSelectedVoice.setDisplaySpeed(index + 1);
            BxVoiceUnitDB.getInstance(this.mContext).updateEntity(this.mSelectedVoice);
            updateTextPreview();
        });
        pop.setWidth(pop.getScreenWidth(this.mContext) / 3);
        int[] location = new int[2];
        this.pinv_speed_class.getLocationOnScreen(location);
        pop.showAtLocation(this.pinv_speed_class, Gravity.END | Gravity.TOP, 30, location[1] - pop.getHeight());
    }


    /**
     * Stay time is edited in the range 0 to 60 and applied 300 ms after the slider stops changing.
     */
    private void setResidenceTime() {
        SeekBarPop pop = new SeekBarPop(this.mSelectedVoice.getStayTime(), (Activity) this.mContext,
                this.mContext.getResources().getString(R.string.residence_time), (mStayTime) -> {
            this.mStayTime = mStayTime;
            mHandler.removeCallbacks(mChangeStayTimeRunnable);
            mHandler.postDelayed(mChangeStayTimeRunnable, 300);
        }, 0, 60);
        pop.setAnimationStyle(R.style.pop_anim_style_upward);
        pop.showAtLocation(pinv_residence_time, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Letter spacing ranges from -4 to 8 and is applied 300 ms after the last change. The pop-up
     * is anchored at the bottom via the residence-time row, as is the line-spacing pop-up.
     */
    private void setLetterSpacing() {
        SeekBarPop pop = new SeekBarPop(this.mSelectedVoice.getLetterspacing(), (Activity) this.mContext,
                this.mContext.getResources().getString(R.string.text_letter_spacing), (mLetterSpacing) -> {
            this.mLetterSpacing = mLetterSpacing;
            mHandler.removeCallbacks(mChangeLetterSpacingRunnable);
            mHandler.postDelayed(mChangeLetterSpacingRunnable, 300);
        }, -4,8);
        pop.setAnimationStyle(R.style.pop_anim_style_upward);
        pop.showAtLocation(pinv_residence_time, Gravity.BOTTOM, 0, 0);
    }


    private void setLineSpacing() {
        SeekBarPop pop = new SeekBarPop(this.mSelectedVoice.getLinespacing(), (Activity) this.mContext,
                this.mContext.getResources().getString(R.string.text_line_spacing), (mLineSpacing) -> {
            this.mLineSpacing = mLineSpacing;
            this.mHandler.removeCallbacks(this.mChangeLineSpacingRunnable);
            this.mHandler.postDelayed(this.mChangeLineSpacingRunnable, 300);
        },-4, 8);
        pop.setAnimationStyle(R.style.pop_anim_style_upward);
        pop.showAtLocation(pinv_residence_time, Gravity.BOTTOM, 0, 0);
    }




    /**
     * Applies the last staged font size to the label and the entity, then saves and redraws.
     */
    class ChangeTextSizeRunnable implements Runnable {
        ChangeTextSizeRunnable() {
        }

        public void run() {
            mtv_text_edit_activity_action_bar_font_size.setText(mTextSize + "");
            mSelectedVoice.setFontSize(mTextSize);
            BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
            updateTextPreview();
        }
    }

    /**
     * Applies the staged letter spacing, saves it and switches the button background between the
     * zero and nonzero images before redrawing.
     */
    class ChangeLetterSpacingRunnable implements Runnable {
        ChangeLetterSpacingRunnable() {
        }

        public void run() {
            mSelectedVoice.setLetterspacing(mLetterSpacing);
            BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);

            if (mSelectedVoice.getLetterspacing() == 0) {
                btn_letter_spacing.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_letter_spacing_no_check));
            } else {
                btn_letter_spacing.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_letter_spacing_check));
            }

            updateTextPreview();
        }
    }

    /**
     * Applies the staged line spacing the same way, with its own zero and nonzero button images.
     */
    class ChangeLineSpacingRunnable implements Runnable {
        ChangeLineSpacingRunnable() {
        }

        public void run() {
            mSelectedVoice.setLinespacing(mLineSpacing);
            BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);

            if (mSelectedVoice.getLinespacing() == 0) {
                btn_line_spacing.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_line_spacing_no_check));
            } else {
                btn_line_spacing.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.bg_line_spacing_check));
            }
            updateTextPreview();
        }
    }

    /**
     * Applies the staged stay time to the row label and the entity, then saves and redraws.
     */
    class ChangeStayTimeRunnable implements Runnable {
        ChangeStayTimeRunnable() {
        }

        public void run() {
            pinv_residence_time.setContent(mStayTime + mContext.getString(R.string.time_second));
            mSelectedVoice.setStayTime(mStayTime);
            BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
            updateTextPreview();
        }
    }

    /**
     * Saves the text staged by the watcher; it runs only once typing has paused for 500 ms.
     */
    class ChangeTextRunnable implements Runnable {
        ChangeTextRunnable() {
        }

        public void run() {
            mSelectedVoice.setContentText(mText);
            BxVoiceUnitDB.getInstance(mContext).updateEntity(mSelectedVoice);
            updateTextPreview();
        }
    }

    /**
     * Renders the entity into a bitmap the size of curView for the current card type and shows it
     * in the area's content view, which is cast to ImageView. Without an entity the area shows the
     * bar colour resource instead.
     */
    private void updateTextPreview() {
        if (this.curView != null) {
            if (this.mSelectedVoice == null) {
                ((ImageView) this.curView.getContent()).setImageResource(R.color.bar_color);
            } else {
                Bitmap bitmap = ProgramVoiceUtils.getDisplayText(this.mContext, this.mSelectedVoice, this.curView.getWidth(), this.curView.getHeight(), BxCurProgramInfo.getInstance().cardType);
                ((ImageView) this.curView.getContent()).setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Reloads the entity from the database, picking up changes saved outside this view, and
     * redraws the preview.
     */
    public void updateView() {
        this.mSelectedVoice = BxVoiceUnitDB.getInstance(this.mContext).getEntity(curView.getDataBaseId());
        updateTextPreview();
    }

    /**
     * Effects 4, 6, 30 and 32 count as continuous and have no stay time; every other value,
     * including -1, does not.
     */
    private boolean isContinuousEffect(int effects) {
        switch (effects) {
            case 4:
            case 6:
            case 30:
            case 32:
                return true;
            default:
                return false;
        }
    }


}
