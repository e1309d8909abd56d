/*
 * Provides the area-editing toolbar for a program canvas hosted by MainActivity: it zooms the
 * program container, adds, deletes, reorders, resizes, enlarges and rotates the partition views
 * (DragScaleView) and writes each change through the per-type DB helpers. init registers for
 * EventBus, reads the zoom from the activity and calls initView, which wires the activity-owned
 * crop overlay (CropImageView) and module mask (ModuleMaskingView). initDragView then binds the
 * overlay to the activity's current view. Overlay, popup and mask callbacks lay that view out and
 * call updateViewData to redraw its content at the new size. The zoom value, the lock flag, the
 * last known area box (popX/popY/popWidth/popHeight) and the field view are shared between the
 * click handlers, these callbacks and the EventBus subscriber.
 */
package com.ralmezo.ledapp.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledapp.activity.EditingProgramsActivity;
import com.ralmezo.ledapp.activity.MainActivity;
import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.ScaleEntity;
import com.ralmezo.ledapp.entity.db.BxCount;
import com.ralmezo.ledapp.entity.db.BxDial;
import com.ralmezo.ledapp.entity.db.BxHumidity;
import com.ralmezo.ledapp.entity.db.BxModule;
import com.ralmezo.ledapp.entity.db.BxPicUnit;
import com.ralmezo.ledapp.entity.db.BxPicture;
import com.ralmezo.ledapp.entity.db.BxTemp;
import com.ralmezo.ledapp.entity.db.BxText;
import com.ralmezo.ledapp.entity.db.BxTextUnit;
import com.ralmezo.ledapp.entity.db.BxTime;
import com.ralmezo.ledapp.entity.db.BxVoice;
import com.ralmezo.ledapp.entity.db.BxVoiceUnit;
import com.ralmezo.ledapp.event.ClickEvent;
import com.ralmezo.ledapp.event.RefreshContainerEvent;
import com.ralmezo.ledapp.event.ResetAreaEvent;
import com.ralmezo.ledapp.event.TextRotateEvent;
import com.ralmezo.ledapp.helper.dbhelper.BxCountDB;
import com.ralmezo.ledapp.helper.dbhelper.BxDialDB;
import com.ralmezo.ledapp.helper.dbhelper.BxHumidityDB;
import com.ralmezo.ledapp.helper.dbhelper.BxModuleDB;
import com.ralmezo.ledapp.helper.dbhelper.BxPicUnitDB;
import com.ralmezo.ledapp.helper.dbhelper.BxPictureDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTempDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextUnitDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTimeDB;
import com.ralmezo.ledapp.helper.dbhelper.BxVoiceDB;
import com.ralmezo.ledapp.helper.dbhelper.BxVoiceUnitDB;
import com.ralmezo.ledapp.module.moduleArea.ModuleCfg;
import com.ralmezo.ledapp.module.moduleArea.data.ModuleAreaParam;
import com.ralmezo.ledapp.module.moduleArea.views.ModuleMaskingView;
import com.ralmezo.ledapp.popupwindow.AddAreaPopup1;
import com.ralmezo.ledapp.popupwindow.AreaPopupWindow;
import com.ralmezo.ledapp.popupwindow.HintPop1;
import com.ralmezo.ledapp.popupwindow.TipPopup;
import com.ralmezo.ledapp.util.DrawViewUtil;
import com.ralmezo.ledapp.util.ProgramTextUtils;
import com.ralmezo.ledapp.util.ProgramVoiceUtils;
import com.ralmezo.ledapp.util.ThreadPoolUtil;
import com.ralmezo.ledapp.view.CropImageView;
import com.ralmezo.ledapp.view.DragLayout;
import com.ralmezo.ledapp.view.DragScaleView;
import com.ralmezo.ledapp.view.ScrollViewCustom;
import com.ralmezo.ledapp.view.preview.MyCountClock;
import com.ralmezo.ledshow.R;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Nearly every action works on the activity's current view, so most methods assume
 * getCurrentView() is non-null and will throw if no area is selected.
 */
public class AddAreaFragment extends MyBaseFragment {

    @BindView(R.id.rl_location)
    RelativeLayout rl_location;
    @BindView(R.id.iv_edit_area_fragment_stretch)
    ImageView iv_edit_area_fragment_stretch;
    @BindView(R.id.iv_edit_area_fragment_rotate)
    ImageView iv_edit_area_fragment_rotate;
    @BindView(R.id.iv_zoom_fit)
    ImageView iv_zoom_fit;
    @BindView(R.id.tv_edit_area_fragment_size)
    TextView tvSize;
    @BindView(R.id.iv_edit_area_fragment_compress)
    ImageView iv_edit_area_fragment_compress;
    @BindView(R.id.tv_edit_area_fragment_location)
    TextView tvLocation;
    @BindView(R.id.tv_add_area_fragment_percentage)
    TextView tvScale;
    @BindView(R.id.iv_edit_area_fragment_enlarge)
    ImageView iv_edit_area_fragment_enlarge;
    @BindView(R.id.iv_edit_area_fragment_location)
    Button iv_edit_area_fragment_location;
    @BindView(R.id.iv_add_area_fragment_enlarge)
    ImageView iv_add_area_fragment_enlarge;
    @BindView(R.id.iv_add_area_fragment_narrow)
    ImageView iv_add_area_fragment_narrow;
    @BindView(R.id.iv_edit_area_fragment_forward)
    ImageView iv_edit_area_fragment_forward;
    @BindView(R.id.iv_edit_area_fragment_backward)
    ImageView iv_edit_area_fragment_backward;
    @BindView(R.id.iv_add_area_fragment_setting)
    ImageView ivProgramProperty;
    /**
     * Not bound by ButterKnife. initView looks it up in the activity layout. It is public because
     * the module-entry click reads its area params through the activity's addAreaFragment
     * reference.
     */
    public ModuleMaskingView mMaskingView;
    @BindView(R.id.iv_edit_area_fragment_delete)
    ImageView ivAreaDelete;
    @BindView(R.id.iv_edit_area_fragment_down)
    ImageView ivAreaDown;
    @BindView(R.id.iv_edit_area_fragment_up)
    ImageView ivAreaUp;
    @BindView(R.id.iv_edit_area_fragment_setting)
    ImageView ivEditArea; /*区域编辑*/
    @BindView(R.id.iv_add_area_fragment_add)
    ImageView iv_add_area_fragment_add;
    @BindView(R.id.iv_islock)
    public CheckBox iv_islock;
    @BindView(R.id.iv_edit_area_fragment_enter)
    ImageView iv_edit_area_fragment_enter; //模组
    @BindView(R.id.iv_scoll_right)
    ImageView iv_scoll_right;
    @BindView(R.id.scroview)
    ScrollViewCustom scroview;
    /**
     * Crop overlay found in the activity layout rather than in this fragment's view. It is shown
     * over the selected area by initDragView and hidden on delete, enlarge, deselect and
     * onDestroyView.
     */
    public CropImageView dragView;
    DragLayout drawer;
    /**
     * Last view taken from the activity by a callback. updateViewData falls back to it when no
     * view is passed, so a callback must assign it before calling the no-view form.
     */
    DragScaleView view;
    /**
     * Both the lowest zoom and the step for single zoom taps, so a tap changes the zoom by ten
     * percentage points.
     */
    private final float MIN_SCALE = 0.1f;
    private int screenW;
    private int screenH;
    /**
     * Local copy of the zoom. The activity's value, set in scaleProgramContainer, is the one the
     * zoom methods read back, so this copy mainly guards the lower bound and feeds saveScale.
     */
    private float scale = 1.0f;
    /**
     * While true, the mask's drag callbacks ignore touches, so the canvas cannot be panned. It is
     * persisted per program under "isLock" plus programId with a default of true.
     */
    public boolean isLock = true;
    public boolean isLock() {
        return this.isLock;
    }

    public void setLock(boolean isLock) {
        this.isLock = isLock;
    }

    /**
     * Both accessors cast to MainActivity, so the fragment only works inside that activity. The
     * callbacks compare getAttachedActivity() with null before use.
     */
    private MainActivity getParentActivity() {
        return (MainActivity) getActivity();
    }

    private MainActivity getAttachedActivity() {
        return (MainActivity) mContext;
    }
    private BxCurProgramInfo getCurProgram(){
        return BxCurProgramInfo.getInstance();
    }

    protected int getContentView() {
        return R.layout.add_area_fragment;
    }

    /**
     * Filled from the "screenIp" argument in init. The module-entry intent takes the IP from the
     * activity instead.
     */
    String ipAddr = "";

    /**
     * The isRegistered guard matters because EventBus throws when the same subscriber registers
     * twice. onDestroy unregisters it.
     */
    protected void init() {
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        scale = getParentActivity().getScale();
        // Converts the zoom factor to a whole percentage for the label. For example, 0.75 becomes
        // 7500 after both multiplications, stays 7500 after rounding, is 75.0 after division, and
        // is shown as "75%". For 0.333 the label shows "33%" because the int cast drops the
        // fraction.
        float bigScale = Math.round(scale * 100.00f * 100) / (float) 100.00;
        tvScale.setText((int) bigScale + "%");//获取页面默认的缩放大小
        if(getArguments()!=null){
            this.ipAddr = getArguments().getString("screenIp");
        }
        initView();
    }

    /**
     * Sets up the horizontally scrolling toolbar. The scroll-stop listener and the arrow button
     * both keep isLeft and the arrow image matched to the edge the strip is showing.
     */
    protected void data() {
        // Returning false lets the ScrollView still handle the touch and scroll normally.
        // ACTION_UP only starts the custom scroll-stop detection that leads to the edge callbacks
        // below.
        scroview.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP) {
                scroview.startScrollerTask();
            }
            return false;
        });
        scroview.setOnScrollStopListner(new ScrollViewCustom.OnScrollStopListner() {
            @Override
            public void onScrollToRightEdge() {
                //向右滑动到最右端，按钮图片变化
                iv_scoll_right.setImageResource(R.mipmap.scoll_left);
                isLeft = false;

            }

            @Override
            public void onScrollToLeftEdge() {
                //向左滑动到最左端，按钮图片变化
                iv_scoll_right.setImageResource(R.mipmap.scoll_right);
                isLeft = true;
            }

            @Override
            public void onScrollToMiddle() {

            }

            @Override
            public void onScrollStoped() {

            }
        });
        // Jumps to the opposite edge on each tap and flips isLeft at once, without waiting for the
        // edge callback. The image shown is the arrow for the next jump.
        iv_scoll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLeft) {
                    iv_scoll_right.setImageResource(R.mipmap.scoll_left);
                    scroview.fullScroll(View.FOCUS_RIGHT);
                    isLeft = false;
                } else {
                    iv_scoll_right.setImageResource(R.mipmap.scoll_right);
                    scroview.fullScroll(View.FOCUS_LEFT);
                    isLeft = true;
                }
            }
        });
    }

    /**
     * One handler for all toolbar buttons. Most branches first show a TipPopup above the tapped
     * button with showUp and then run the action on the activity's current area.
     */
    @OnClick({R.id.iv_add_area_fragment_add, R.id.iv_add_area_fragment_setting, R.id.iv_add_area_fragment_enlarge, R.id.iv_add_area_fragment_narrow, R.id.iv_zoom_fit, R.id.iv_islock, R.id.iv_edit_area_fragment_backward, R.id.iv_edit_area_fragment_rotate, R.id.iv_edit_area_fragment_compress, R.id.iv_edit_area_fragment_stretch, R.id.iv_edit_area_fragment_forward, R.id.iv_edit_area_fragment_enter, R.id.iv_edit_area_fragment_enlarge,
            R.id.iv_edit_area_fragment_delete, R.id.iv_edit_area_fragment_location, R.id.iv_edit_area_fragment_down, R.id.iv_edit_area_fragment_up, R.id.rl_location})
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.iv_edit_area_fragment_up:
                showUp(v, new TipPopup(mActivity, mContext.getString(R.string.tip_move_up)));
                bringCurrentViewUp();
                break;
            case R.id.iv_add_area_fragment_add: /*添加区域*/
                AddAreaPopup1 addAreaPopup = new AddAreaPopup1(mActivity);
                addAreaPopup.showAtLocation(iv_add_area_fragment_add, Gravity.CENTER, 0, 0);
                break;
            case R.id.iv_edit_area_fragment_backward:
                showUp(v, new TipPopup(mActivity, mContext.getString(R.string.tip_text_down)));
                setIsUp(false);

                break;
            // Opens the module editor with the screen size, card type, colour mode, screen IP,
            // program id and the mask's area params.
            case R.id.iv_edit_area_fragment_enter:
                //进入模组
                Intent in = new Intent(getContext(), EditingProgramsActivity.class);
                in.putExtra("width", getAttachedActivity().screenW);
                in.putExtra("screenType", getCurProgram().cardType);
                in.putExtra("colorMode", BxCurProgramInfo.getInstance().colorMode);
                in.putExtra("height", getAttachedActivity().screenH);
                in.putExtra("screenIp", getAttachedActivity().ipAddr);
                in.putExtra("programId", getAttachedActivity().programId);
                Bundle bundle = new Bundle();
                // The cast compiles for any List, but at run time getAreaParams must return an
                // ArrayList of Parcelable items, or a ClassCastException is thrown here.
                bundle.putParcelableArrayList("areaParams", (ArrayList<? extends Parcelable>) getAttachedActivity().addAreaFragment.mMaskingView.getAreaParams());
                in.putExtras(bundle);
                mContext.startActivity(in);
                break;
            case R.id.iv_edit_area_fragment_rotate:
                showUp(v, new TipPopup(mActivity, mContext.getString(R.string.tip_rotate)));
                setRotate();
                break;
            case R.id.iv_edit_area_fragment_stretch:
                showUp(v, new TipPopup(mActivity, mContext.getString(R.string.tip_text_stretch)));
                setStretchValue(0.1f);
                break;
            case R.id.iv_edit_area_fragment_compress:
                showUp(v, new TipPopup(mActivity, mContext.getString(R.string.tip_text_compress)));
                setStretchValue(-0.1f);
                break;
            case R.id.iv_edit_area_fragment_forward:
                showUp(v, new TipPopup(mActivity, mContext.getString(R.string.tip_text_up)));
                setIsUp(true);
                break;
            case R.id.iv_edit_area_fragment_down:
                showUp(v, new TipPopup(mActivity, mContext.getString(R.string.tip_move_down)));
                bringCurrentViewDown();
                break;
            // After enlarging, the activity's location and size strings are rebuilt in the shapes
            // that initDragView parses. For example, left 10, top 20, right 110 and bottom 70 give
            // "(10,20" and ",100,50)". initDragView then reparses them into
            // popX/popY/popWidth/popHeight and shows the overlay again.
            case R.id.iv_edit_area_fragment_enlarge:
                showUp(v, new TipPopup(mActivity, mContext.getString(R.string.tip_full_screen)));
                setViewEnlarge();

                getAttachedActivity().setCurrAreaLocation("(" + getAttachedActivity().getCurrentView().getLeft() + "," + getAttachedActivity().getCurrentView().getTop());
                getAttachedActivity().setCurrAreaSize("," + (getAttachedActivity().getCurrentView().getRight() - getAttachedActivity().getCurrentView().getLeft()) + "," + (getAttachedActivity().getCurrentView().getBottom() - getAttachedActivity().getCurrentView().getTop()) + ")");

                initDragView();

                break;
            case R.id.iv_edit_area_fragment_delete:
                showUp(v, new TipPopup(mActivity, mContext.getString(R.string.tip_delete)));
                deleteArea();
                break;
            case R.id.rl_location:
                setAreaProperty();
                break;
            // Fit-to-screen: takes the activity's fit scale, applies it, and re-centres the
            // container parent with new FrameLayout params. It then drops the cached
            // "screenAreaEntity" entry for this program and stores the new scale.
            case R.id.iv_zoom_fit:
                showUp(v, new TipPopup(mActivity, mContext.getString(R.string.tip_adaptive)));
                scale = getParentActivity().getFitScale();

                scaleProgramContainer(getParentActivity().getFitScale());
                FrameLayout containerParent = getParentActivity().getContainerParent();
                // New params are copied from the current ones so the width and height stay the
                // same and only gravity and bottom margin change.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(containerParent.getLayoutParams());
                params.gravity = Gravity.CENTER;
                params.bottomMargin = 60;
                containerParent.setLayoutParams(params);

                spCache.remove("screenAreaEntity" + getAttachedActivity().programId);
                saveScale(scale);
                break;
            // Only shows the tip. The lock state itself changes in the checked-change listener set
            // in initView, which also persists it.
            case R.id.iv_islock:
                showUp(v, new TipPopup(mActivity, mContext.getString(R.string.tip_lock)));
                break;
            // zoomContainerOut updates the field scale, which saveScale then persists. The same
            // applies to the narrow button below.
            case R.id.iv_add_area_fragment_enlarge:
                showUp(v, new TipPopup(mActivity, mContext.getString(R.string.tip_enlarge)));
                zoomContainerOut();
                saveScale(scale);
                break;

            case R.id.iv_add_area_fragment_narrow:
                showUp(v, new TipPopup(mActivity, mContext.getString(R.string.tip_reduce)));
                zoomContainerIn();
                saveScale(scale);
                break;
        }
    }

    /**
     * Turns text or voice content by a quarter turn, wrapping to 0 at a full turn: 270 + 90 = 360
     * is stored as 0. It clears the move flag, saves the unit and posts a sticky TextRotateEvent
     * so subscribers redraw. Other area types are ignored.
     */
    private void setRotate() {

        if ("text".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            BxTextUnit bxTextUnit = getBxText();
            int rotate = bxTextUnit.getRotate() + 90;
            bxTextUnit.setRotate(rotate >= 360 ? 0 : rotate);
            bxTextUnit.setIsMoveFlag(false);
            BxTextUnitDB.getInstance(mContext).updateEntity(bxTextUnit);
            EventBus.getDefault().postSticky(new TextRotateEvent());
        } else if ("voice".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            Long id = getAttachedActivity().getCurrentView().getDataBaseId();
            BxVoice bxVoice = BxVoiceDB.getInstance(getContext()).getEntity(id);
            // get(0) expects at least one unit for the voice entity. An empty list throws
            // IndexOutOfBoundsException, and a missing entity makes getId() throw.
            BxVoiceUnit bxVoiceUnit = BxVoiceUnitDB.getInstance(mContext).getByTextIdNone(bxVoice.getId()).get(0);
            int rotate = bxVoiceUnit.getRotate() + 90;
            bxVoiceUnit.setRotate(rotate >= 360 ? 0 : rotate);

            bxVoiceUnit.setIsMoveFlag(false);
            bxVoiceUnit.setIsStretchFlag(false);
            BxVoiceUnitDB.getInstance(mContext).updateEntity(bxVoiceUnit);
            EventBus.getDefault().postSticky(new TextRotateEvent());
        }
    }

    /**
     * Sets the up and down flags as opposites and sets the move flag, so the saved unit carries a
     * single direction. The voice branch also clears the stretch flag before saving and posting
     * the sticky TextRotateEvent.
     */
    private void setIsUp(boolean isUp) {
        if ("text".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            BxTextUnit bxTextUnit = getBxText();
            bxTextUnit.setUp(isUp);
            bxTextUnit.setDown(!isUp);
            bxTextUnit.setIsMoveFlag(true);
            BxTextUnitDB.getInstance(mContext).updateEntity(bxTextUnit);
            EventBus.getDefault().postSticky(new TextRotateEvent());

        } else if ("voice".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            Long id = getAttachedActivity().getCurrentView().getDataBaseId();
            BxVoice bxVoice = BxVoiceDB.getInstance(getContext()).getEntity(id);
            BxVoiceUnit bxVoiceUnit = BxVoiceUnitDB.getInstance(mContext).getByTextIdNone(bxVoice.getId()).get(0);
            bxVoiceUnit.setUp(isUp);
            bxVoiceUnit.setDown(!isUp);
            bxVoiceUnit.setIsMoveFlag(true);
            bxVoiceUnit.setIsStretchFlag(false);
            BxVoiceUnitDB.getInstance(mContext).updateEntity(bxVoiceUnit);
            EventBus.getDefault().postSticky(new TextRotateEvent());
        }
    }

    /**
     * Stretch and compress reach this with +0.1 and -0.1. Types other than text and voice do
     * nothing.
     */
    private void setStretchValue(float v) {
        if ("text".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            setTextScale(v);
        } else if ("voice".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            setVoiceTextScale(v);
        }
    }

    /**
     * Adds the step to the stored height scale with no bound. For example, 1.0 becomes 1.1 after
     * one stretch tap and 0.9 after one compress tap. The unit is saved and a sticky
     * TextRotateEvent asks subscribers to redraw.
     */
    private void setTextScale(float value) {
        BxTextUnit bxTextUnit = getBxText();
        bxTextUnit.setHeightScale(bxTextUnit.getHeightScale() + value);
        BxTextUnitDB.getInstance(mContext).updateEntity(bxTextUnit);
        EventBus.getDefault().postSticky(new TextRotateEvent());
    }

    private void setVoiceTextScale(float value) {
        BxVoiceUnit bxVoice = getBxVoice();
        bxVoice.setHeightScale(bxVoice.getHeightScale() + value);
        BxVoiceUnitDB.getInstance(mContext).updateEntity(bxVoice);
        EventBus.getDefault().postSticky(new TextRotateEvent());
    }

    /**
     * Resolves the current view's database id to its BxText row, then returns that row's first
     * text unit. Both a missing row and an empty unit list throw.
     */
    private BxTextUnit getBxText() {
        Long id = getAttachedActivity().getCurrentView().getDataBaseId();
        BxText bxText = BxTextDB.getInstance(getContext()).getEntity(id);
        return BxTextUnitDB.getInstance(mContext).getByTextIdNone(bxText.getId()).get(0);
    }

    /**
     * Same lookup as getBxText for voice areas. It returns the first voice unit of the BxVoice row
     * behind the current view.
     */
    private BxVoiceUnit getBxVoice() {
        Long id = getAttachedActivity().getCurrentView().getDataBaseId();
        BxVoice bxVoice = BxVoiceDB.getInstance(getContext()).getEntity(id);
        return BxVoiceUnitDB.getInstance(mContext).getByTextIdNone(bxVoice.getId()).get(0);
    }

    /**
     * showUp(最终显示位置在锚点正上方，并且水平居中，)
     *
     * @param anchor
     */
    public void showUp(View anchor, TipPopup pop) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        pop.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - pop.getPopWidth() / 2, location[1] - pop.getPopHeight() - 90);
    }

    /**
     * Opens the numeric position and size dialog, seeded with the last known box, the screen size
     * and the program's border settings. Its callback re-lays out the current area, then updates
     * the stored box so the next dialog opens with the new values.
     */
    private void setAreaProperty() {
        /**设置区域属性**/
        boolean bordersEnable = getCurProgram().curProgram.getBordersEnable();
        int bordersHeight = getCurProgram().curProgram.getBordersHeight();
        AreaPopupWindow areaSettingPopupWindow = new AreaPopupWindow(mContext, mContext.getResources().getString(R.string.area_position),
                popX, popY, popWidth, popHeight,
                getAttachedActivity().getScreenW(), getAttachedActivity().getScreenH()
                , "main"
                , bordersEnable, bordersHeight,
                (left, top, right, bottom) -> {
                    if (getAttachedActivity() == null)
                        return;
                    view = getAttachedActivity().getCurrentView();

                    // The database size is updated before updateViewData so the redraw works from
                    // the saved partition.
                    getAttachedActivity().updatePartitionSize(view);

                    updateViewData(left, top, right, bottom);

                    popX = left;
                    popY = top;
                    popWidth = right - left;
                    popHeight = bottom - top;

                });
        areaSettingPopupWindow.showAtLocation(rl_location, Gravity.CENTER, 0, 0);
    }

    /**
     * Last known area box in container pixels, as x, y, width and height. initDragView, the
     * overlay's onChangeOver and the dialog callback refresh it, and setAreaProperty reads it to
     * seed the dialog.
     */
    private int popX = 0;
    private int popY = 0;
    private int popWidth = 0;
    private int popHeight = 0;

    /**
     * Applies a box sent on the main thread: it moves the current area, updates its database size,
     * refreshes its content and text preview, and posts a ClickEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ResetAreaEvent event) {

        if(event!=null){
            if (getAttachedActivity()==null)
                return;
            DragScaleView currentView = getAttachedActivity().getCurrentView();
            // layout() moves the view at once, but the next layout pass would move it back. The
            // LayoutParams margins set after it keep the new position through later passes.
            currentView.layout(event.getPopX(), event.getPopY(), event.getPopX() + event.getPopWidth(), event.getPopY() + event.getPopHeight());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(event.getPopWidth(), event.getPopHeight());
            layoutParams.leftMargin = event.getPopX();
            layoutParams.topMargin = event.getPopY();
            currentView.setLayoutParams(layoutParams);
            getAttachedActivity().getCurrentView().invalidate();
            //更新数据库数据值为当前图片宽高
            getAttachedActivity().updatePartitionSize(currentView);
            // 刷新数据
            if (currentView.getContent() != null) {
                currentView.setContent(currentView.getContent(), currentView.getPartition());
            }
            setTextPreview();
            EventBus.getDefault().post(new ClickEvent());
        }
    }

    /**
     * Deletes only after the user confirms. In module mode the activity hides the module mask for
     * the selected tab; otherwise the area is removed from the database and the canvas, and the
     * tabs are rebuilt.
     */
    private void deleteArea() {
        HintPop1 hintPop1 = new HintPop1(mContext.getString(R.string.is_delete), mActivity, mContext.getString(R.string.text_tip));
        hintPop1.showAtLocation(ivAreaDelete, Gravity.CENTER, 0, 0);
        hintPop1.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
            hintPop1.dismiss();
            if (ModuleCfg.getModuleCfg().getModuleMode()) {
                getAttachedActivity().concealModuleMask(getAttachedActivity().getTabLayout().getSelectedTabPosition());

            } else {
                // Tab index n maps to view index n - 1, so tab 0 is not an area. The current view
                // is reset from the selected tab so the deletion targets the area the tab shows.
                getAttachedActivity().currentView = getAttachedActivity().getViews().get(getAttachedActivity().getTabLayout().getSelectedTabPosition() - 1);
                deleteCurArea(true);
                getAttachedActivity().deleteReFreshTab(getAttachedActivity().getTabLayout().getSelectedTabPosition());
            }
        });
    }

    /**
     * Enlarges the current area to the full screen. With borders enabled it insets the area by the
     * border height on every side. For example, on a 128×64 screen with border 2, layout gets (2,
     * 2, 126, 62) and the params get width 124 and height 60. The overlay is hidden, the size
     * saved and the preview redrawn on the calling thread.
     */
    private void setViewEnlarge() {

        if(!getCurProgram().curProgram.getBordersEnable()){
            getParentActivity().getCurrentView().layout(0, 0, screenW, screenH);
            resetLayoutParams(0, 0, screenW, screenH, (View) getParentActivity().getCurrentView());
            ((MainActivity) getActivity()).onClickOverlay();
            dragView.setVisibility(View.GONE);

            getAttachedActivity().getCurrentView().invalidate();
            //更新数据库数据值为当前图片宽高
            getAttachedActivity().updatePartitionSize(getAttachedActivity().getCurrentView());
            // 刷新数据
            if (getAttachedActivity().getCurrentView().getContent() != null) {
                getAttachedActivity().getCurrentView().setContent(getAttachedActivity().getCurrentView().getContent(), getAttachedActivity().getCurrentView().getPartition());
            }
            //设置区域说明 完成
            setTextPreview();
        }else{
            // layout() takes right and bottom edges, so the border is subtracted once.
            // resetLayoutParams takes width and height, so the border is subtracted twice.
            getParentActivity().getCurrentView().layout(getCurProgram().curProgram.getBordersHeight(),
                    getCurProgram().curProgram.getBordersHeight(),
                    screenW - getCurProgram().curProgram.getBordersHeight(),
                    screenH - getCurProgram().curProgram.getBordersHeight());
            resetLayoutParams(getCurProgram().curProgram.getBordersHeight(),
                    getCurProgram().curProgram.getBordersHeight(),
                    screenW - getCurProgram().curProgram.getBordersHeight()*2,
                    screenH - getCurProgram().curProgram.getBordersHeight()*2, (View) getParentActivity().getCurrentView());
            ((MainActivity) getActivity()).onClickOverlay();
            dragView.setVisibility(View.GONE);

            getAttachedActivity().getCurrentView().invalidate();
            //更新数据库数据值为当前图片宽高
            getAttachedActivity().updatePartitionSize(getAttachedActivity().getCurrentView());
            // 刷新数据
            if (getAttachedActivity().getCurrentView().getContent() != null) {
                getAttachedActivity().getCurrentView().setContent(getAttachedActivity().getCurrentView().getContent(), getAttachedActivity().getCurrentView().getPartition());
            }
            //设置区域说明 完成
            setTextPreview();
        }
    }

    /**
     * Same enlargement for a given view instead of the current one. It ends with the asynchronous
     * setTextPreview(view), so the bitmap appears after a background render.
     */
    public void setViewEnlarge(DragScaleView view) {

        if(!getCurProgram().curProgram.getBordersEnable()){
            view.layout(0, 0, screenW, screenH);
            resetLayoutParams(0, 0, screenW, screenH, view);
            ((MainActivity) getActivity()).onClickOverlay();
            dragView.setVisibility(View.GONE);

            view.invalidate();
            //更新数据库数据值为当前图片宽高
            getAttachedActivity().updatePartitionSize(view);
            // 刷新数据
            if (view.getContent() != null) {
                view.setContent(view.getContent(), view.getPartition());
            }
            //设置区域说明 完成
            setTextPreview(view);
        }else{
            view.layout(getCurProgram().curProgram.getBordersHeight(),
                    getCurProgram().curProgram.getBordersHeight(),
                    screenW - getCurProgram().curProgram.getBordersHeight(),
                    screenH - getCurProgram().curProgram.getBordersHeight());


            resetLayoutParams(getCurProgram().curProgram.getBordersHeight(),
                    getCurProgram().curProgram.getBordersHeight(),
                    screenW - getCurProgram().curProgram.getBordersHeight()*2,
                    screenH - getCurProgram().curProgram.getBordersHeight()*2, view);
            ((MainActivity) getActivity()).onClickOverlay();
            dragView.setVisibility(View.GONE);

            view.invalidate();
            //更新数据库数据值为当前图片宽高
            getAttachedActivity().updatePartitionSize(view);
            // 刷新数据
            if (view.getContent() != null) {
                view.setContent(view.getContent(), view.getPartition());
            }
            //设置区域说明 完成
            setTextPreview(view);
        }

    }

    /**
     * Renders the first text or voice unit of the current area into a bitmap the size of the
     * view's width and cut height. The render runs on the calling thread and the result goes into
     * the content, which must be an ImageView. An empty unit list leaves the content unchanged.
     */
    public void setTextPreview() {
        if ("text".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            //创建绘图
            List<BxTextUnit> textUnilst = null;

            if ("text".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
                textUnilst = BxTextUnitDB.getInstance(mContext).getByTextIdNone(getAttachedActivity().getCurrentView().getDataBaseId());

            } else {
                textUnilst = BxTextUnitDB.getInstance(mContext).getSingleById(getAttachedActivity().getCurrentView().getDataBaseId());
            }

            // Guards against areas with no units, which would otherwise throw on get(0).
            if (textUnilst.size() != 0) {
                BxTextUnit bxTextUnit = textUnilst.get(0);

                Bitmap bitmaps = ProgramTextUtils.getDisplayText(mContext, bxTextUnit, getAttachedActivity().getCurrentView().getWidth(), getAttachedActivity().getCurrentView().getCutHeight(), BxCurProgramInfo.getInstance().cardType);
                ((ImageView) getAttachedActivity().getCurrentView().getContent()).setImageBitmap(bitmaps);

            }
        } else if ("voice".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            //创建绘图
            List<BxVoiceUnit> textUnilst = null;

            if ("voice".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
                textUnilst = BxVoiceUnitDB.getInstance(mContext).getByTextIdNone(getAttachedActivity().getCurrentView().getDataBaseId());
            } else {
                textUnilst = BxVoiceUnitDB.getInstance(mContext).getSingleById(getAttachedActivity().getCurrentView().getDataBaseId());
            }

            if (textUnilst.size() != 0) {
                BxVoiceUnit bxVoiceUnit = textUnilst.get(0);

                Bitmap bitmaps = ProgramVoiceUtils.getDisplayText(mContext, bxVoiceUnit, getAttachedActivity().getCurrentView().getWidth(), getAttachedActivity().getCurrentView().getCutHeight(), BxCurProgramInfo.getInstance().cardType);
                ((ImageView) getAttachedActivity().getCurrentView().getContent()).setImageBitmap(bitmaps);

            }
        }
    }


    /**
     * Works like setTextPreview() but for a given view. The database read runs on the caller's
     * thread, the bitmap is drawn on a ThreadPoolUtil worker, and the result is posted back with
     * excuteMain because views may only be changed on the UI thread.
     */
    public void setTextPreview(DragScaleView childView) {
        if ("text".equals(childView.getPartitionType())) {
            //创建绘图
            List<BxTextUnit> textUnilst = null;

            if ("text".equals(childView.getPartitionType())) {
                textUnilst = BxTextUnitDB.getInstance(mContext).getByTextIdNone(childView.getDataBaseId());

            } else {
                textUnilst = BxTextUnitDB.getInstance(mContext).getSingleById(childView.getDataBaseId());
            }

            if (textUnilst.size() != 0) {
                BxTextUnit bxTextUnit = textUnilst.get(0);
                // bxTextUnit is captured before the hand-off, so the worker draws the values read
                // at call time even if the row changes later.
                ThreadPoolUtil.excute(() -> {
                    Bitmap bitmaps = ProgramTextUtils.getDisplayText(mContext, bxTextUnit, childView.getWidth(), childView.getCutHeight(), BxCurProgramInfo.getInstance().cardType);
                    ThreadPoolUtil.excuteMain(() -> {
                        ((ImageView) childView.getContent()).setImageBitmap(bitmaps);
                    });
                });
            }
        } else if ("voice".equals(childView.getPartitionType())) {
            //创建绘图
            List<BxVoiceUnit> textUnilst = null;

            if ("voice".equals(childView.getPartitionType())) {
                textUnilst = BxVoiceUnitDB.getInstance(mContext).getByTextIdNone(childView.getDataBaseId());
            } else {
                textUnilst = BxVoiceUnitDB.getInstance(mContext).getSingleById(childView.getDataBaseId());
            }

            if (textUnilst.size() != 0) {
                BxVoiceUnit bxVoiceUnit = textUnilst.get(0);

                ThreadPoolUtil.excute(() -> {
                    Bitmap bitmaps = ProgramVoiceUtils.getDisplayText(mContext, bxVoiceUnit, childView.getWidth(), childView.getCutHeight(), BxCurProgramInfo.getInstance().cardType);
                    ThreadPoolUtil.excuteMain(() -> {
                        ((ImageView) childView.getContent()).setImageBitmap(bitmaps);
                    });
                });


            }
        }
    }

    /**
     * Stores the zoom as a ScaleEntity under "scaleEntity" plus programId, so each program keeps
     * its own zoom.
     */
    public void saveScale(float scale) {
        ScaleEntity scaleEntity = new ScaleEntity(getParentActivity().getProgramId(), scale);
        spCache.putBean("scaleEntity" + getAttachedActivity().programId, scaleEntity);
    }


    /**
     * Zooms out one step. It returns false with no change when the field scale is already at or
     * below 0.1.
     */
    public boolean zoomContainerIn() {
        if (scale <= MIN_SCALE) {
            return false;
        }

        // The step is taken from the activity's scale and rounded to one decimal. For example,
        // 0.83 - 0.1 = 0.73, which becomes 7 after ×10 and rounding, giving 0.7.
        scale = getParentActivity().getScale() - MIN_SCALE;
        //scale:保留一位小数
        scale = Math.round(scale * 10) / (float) 10;
        scaleProgramContainer(scale);
        return true;
    }

    /**
     * Pinch zoom-out in steps of 0.3. It returns false only when the field scale is at or below
     * 0.1; otherwise it applies a scale and returns true.
     */
    public boolean zoomContainerInMax() {
        if (scale <= MIN_SCALE) {
            return false;
        }
        // Above 0.3 the step is taken from the activity scale, so 1.0 becomes 0.7. At or below
        // 0.3, if the activity scale minus 0.3 would reach 0.1 or less, the scale snaps to 0.1;
        // otherwise the field scale is kept and only rounded.
        if (scale > 0.3f) {
            scale = getParentActivity().getScale() - 0.3f;
        } else if (getParentActivity().getScale() - 0.3f <= MIN_SCALE) {
            scale = 0.1f;
        }

        scale = Math.round(scale * 10) / (float) 10;
        scaleProgramContainer(scale);
        return true;
    }

    /**
     * Zooms in one step of 0.1 from the activity's scale, rounded to one decimal. There is no
     * upper bound and it always returns true.
     */
    public boolean zoomContainerOut() {
        scale = getParentActivity().getScale() + MIN_SCALE;
        scale = Math.round(scale * 10) / (float) 10;
        scaleProgramContainer(scale);
        return true;
    }

    /**
     * Pinch zoom-in in steps of 0.3, rounded to one decimal. For example, 0.7 becomes 1.0. There
     * is no upper bound.
     */
    public boolean zoomContainerOutMax() {
        scale = getParentActivity().getScale() + 0.3f;
        scale = Math.round(scale * 10) / (float) 10;
        scaleProgramContainer(scale);
        return true;
    }

    /**
     * Applies a zoom: it updates the percentage label, makes the value the activity's scale, and
     * scales the container parent on both axes.
     */
    public void scaleProgramContainer(float scale) {
        float bigScale = Math.round(scale * 100.00f * 100) / (float) 100.00;
        tvScale.setText((int) bigScale + "%");
        getParentActivity().setScale(scale);

        // setScaleX/setScaleY only change drawing, not layout, so area coordinates and database
        // sizes stay in screen pixels at every zoom.
        getParentActivity().getContainerParent().setScaleX(scale);
        getParentActivity().getContainerParent().setScaleY(scale);
    }

    /**
     * Syncs the field and label from the activity without applying the transform again, for when
     * the activity has already set the zoom.
     */
    public void setInitScale() {
        scale = getParentActivity().getScale();
        float bigScale = Math.round(scale * 100.00f * 100) / (float) 100.00;
        tvScale.setText((int) bigScale + "%");
    }

    /**
     * 初始化view
     */
    private void initView() {
        // The screen size is copied from the activity here and used by setViewEnlarge. The views
        // below are found in the activity layout, so they outlive this fragment's view.
        screenH = getAttachedActivity().getScreenH();
        screenW = getAttachedActivity().getScreenW();
        dragView = mActivity.findViewById(R.id.civ_editing_programs);
        dragView.setSpCache(spCache);

        mMaskingView = mActivity.findViewById(R.id.mmv);
        // Every mask touch goes to touchMaskEvent, and its return value decides whether the touch
        // is consumed.
        mMaskingView.setOnTouchListener((v, event) -> mMaskingView.touchMaskEvent(event));
        mMaskingView.setOnModuleChangeListener(new ModuleMaskingView.OnModuleChangeListener() {
            // Selects the area whose top-left corner matches the given point, refreshes its
            // content and calls its click handling. If several areas share that corner, each is
            // clicked in turn and the last one stays current.
            @Override
            public void onSwitchView(int left, int top) {
                for (DragScaleView view : getAttachedActivity().getViews()) {
                    if (view.getLeft() == left && view.getTop() == top) {
                        if (view.getContent() != null) {
                            view.setContent(view.getContent(), view.getPartition());
                        }
                        getAttachedActivity().setCurrentView(view);
                        if (getAttachedActivity().getCurrentView() != null) {
                            getAttachedActivity().getCurrentView().callOnClick();
                        }
                    }
                }
            }

            // Live resize while the mask is being dragged: views move at once through
            // syncAreasSize, with no database writes.
            @Override
            public void onSelectViewChange(List<ModuleAreaParam> areaParams, int outWidth) {
                syncAreasSize(areaParams, outWidth);
            }

            /**
             * 模组树值改变结束时调用
             */
            @Override
            public void onChangeOver(List<ModuleAreaParam> areaParams, int outWidth, int style) {
                // Final resize after a mask change: syncAreas writes each area's size and content,
                // and the new params are saved on the program's first BxModule row. get(0) needs
                // that row to exist. The location and size labels are then refreshed on the main
                // thread.
                syncAreas(areaParams, outWidth);
                List<BxModule> bxModuleList = BxModuleDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
                bxModuleList.get(0).setAreaParams(areaParams);
                BxModuleDB.getInstance(mContext).updateEntity(bxModuleList.get(0));
                if (getAttachedActivity().getCurrentView() != null) {
                    ThreadPoolUtil.excuteMain(() -> {
                        tvLocation.setText("(" + getAttachedActivity().getCurrentView().getLeft() + "," + getAttachedActivity().getCurrentView().getTop());
                        tvSize.setText("," + getAttachedActivity().getCurrentView().getWidth() + "," + getAttachedActivity().getCurrentView().getHeight() + ")");
                    });
                }
            }

            // While unlocked, it records the raw touch position as the start point that
            // moveLedScreen drags from.
            @Override
            public void onSyncCoordinate(MotionEvent event) {
                if (!isLock) {
                    getAttachedActivity().setOldX(event.getRawX());
                    getAttachedActivity().setOldY(event.getRawY());
                }
            }

            @Override
            public void onDragging(MotionEvent event) {
                if (!isLock) {
                    getAttachedActivity().moveLedScreen(event);
                }
            }

            // zoomContainerInMax runs first and returns true whenever the field scale is above
            // 0.1, so zoomContainerOutMax only runs when it returned false. The gesture's own
            // scale then replaces whichever step was applied.
            @Override
            public void onMoveScale(float scale) {
                if (zoomContainerInMax() || zoomContainerOutMax()) {
                    scaleProgramContainer(scale);
                    // Unlocks once the zoomed container is larger than the touch view on either
                    // axis. For example, 1000 px wide at 1.5 is 1500, which is more than a 1200 px
                    // touch view. Unchecking fires the listener, which sets isLock false and
                    // persists it, so the canvas can be panned.
                    if (getAttachedActivity().programContainer.getWidth() * scale > getAttachedActivity().touchView.getWidth() || getAttachedActivity().programContainer.getHeight() * scale > getAttachedActivity().touchView.getHeight()) {
                        iv_islock.setChecked(false);
                    }
                }
            }

            // Ends a pinch. Below 0.6 or above 1.6 a 0.3 zoom step is tried and, if applied,
            // nothing else happens. Otherwise ScaleY is rounded half-up to one decimal, so 1.25
            // becomes 1.3, then applied, saved and passed back to the mask.
            @Override
            public void onUpScale(float ScaleX, float ScaleY) {
                if (ScaleX < 0.6) {
                    //缩小
                    if (zoomContainerInMax())
                        return;
                }
                if (ScaleX > 1.6) {
                    //放大
                    if (zoomContainerOutMax())
                        return;
                }
                float scale = new BigDecimal(ScaleY).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                scaleProgramContainer(scale);
                saveScale(scale);
                mMaskingView.setScale(getAttachedActivity().scale);
            }

            // Gives the mask the activity's scale, which scaleProgramContainer keeps current.
            @Override
            public float getScale() {
                return getAttachedActivity().scale;
            }
        });
        drawer = mActivity.findViewById(R.id.drawer_layout);


        // initDragView reads the current view on every path, so it only runs when an area is
        // already selected.
        if (getAttachedActivity().getCurrentView() != null) {
            initDragView();
        }

        // Restores this program's lock state, with locked as the default, before the listener is
        // attached, so the restore does not write the state back.
        isLock = spCache.get("isLock" + getAttachedActivity().programId, true);

        iv_islock.setChecked(isLock);
        // Calling setChecked with the state it already has does not fire the listener again, so
        // this call causes no recursion. Each real change is saved under the program's key.
        iv_islock.setOnCheckedChangeListener((buttonView, isChecked) -> {
            iv_islock.setChecked(isChecked);

            if (isChecked) {
                //锁定
                isLock = true;
                spCache.put("isLock" + getAttachedActivity().programId, isLock);

            } else {
                //解锁
                isLock = false;
                spCache.put("isLock" + getAttachedActivity().programId, isLock);

            }
        });
        ivAreaDelete.setImageResource(R.mipmap.bg_delete);
        iv_edit_area_fragment_enlarge.setImageResource(R.mipmap.bg_zoom_max);
    }

    /**
     * Copies module positions onto areas, matched by zOrder, only while the mask is visible. Each
     * match moves at once through layout(). Its LayoutParams, database size and content redraw are
     * posted to the main thread.
     */
    private void syncAreas(List<ModuleAreaParam> areaParams, int outerWidth) {

        if (mMaskingView.getVisibility() == View.VISIBLE) {
            for (ModuleAreaParam areaParam : areaParams) {
                for (DragScaleView view : getAttachedActivity().getViews()) {
                    if (view.getzOrder() == areaParam.getzOrder()) {
                        // Module coordinates are offset by outerWidth on both axes. For example, x = 34
                        // with outerWidth = 10 puts the area's left edge at 24.
                        int childLeft = areaParam.getX() - outerWidth;
                        int childTop = areaParam.getY() - outerWidth;
                        int width = areaParam.getWidth();
                        int height = areaParam.getHeight();
                        view.layout(childLeft, childTop, childLeft + width, childTop + height);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                        layoutParams.leftMargin = childLeft;
                        layoutParams.topMargin = childTop;

                        // The lambda captures the matched view and its params, so each posted task
                        // updates its own area even after the loop has moved on.
                        ThreadPoolUtil.excuteMain(() -> {
                            view.setLayoutParams(layoutParams);
                            view.invalidate();
                            //更新数据库数据值为当前图片宽高
                            getAttachedActivity().updatePartitionSize(view);
                            updateViewData(view.getLeft(), view.getTop(), view.getRight(), view.getBottom(), view);

                        });


                    }
                }
            }
        }
    }

    /**
     * Same zOrder matching and outerWidth offset as syncAreas, but applied directly with no
     * visibility check, database write or redraw, so it stays cheap during a drag.
     */
    private void syncAreasSize(List<ModuleAreaParam> areaParams, int outerWidth) {
        for (ModuleAreaParam areaParam : areaParams) {
            for (DragScaleView view : getAttachedActivity().getViews()) {
                if (view.getzOrder() == areaParam.getzOrder()) {
                    int childLeft = areaParam.getX() - outerWidth;
                    int childTop = areaParam.getY() - outerWidth;
                    int width = areaParam.getWidth();
                    int height = areaParam.getHeight();
                    view.layout(childLeft, childTop, childLeft + width, childTop + height);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                    layoutParams.leftMargin = childLeft;
                    layoutParams.topMargin = childTop;

                    view.setLayoutParams(layoutParams);
                    view.invalidate();
                }
            }
        }
    }

    /**
     * Decides which text tools are shown. A text or voice area with at least one unit hides
     * forward and backward and shows rotate, stretch and compress; any other type hides all five.
     * A text or voice area with no row or no units leaves the buttons as they were.
     */
    public void initTextIcon() {
        if ("text".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            Long id = getAttachedActivity().getCurrentView().getDataBaseId();
            BxText bxText = BxTextDB.getInstance(getContext()).getEntity(id);
            if (bxText != null) {
                ArrayList<BxTextUnit> bxTextUnits = (ArrayList<BxTextUnit>) BxTextUnitDB.getInstance(mContext).getByTextIdNone(bxText.getId());
                if (bxTextUnits != null && bxTextUnits.size() > 0) {
                    iv_edit_area_fragment_forward.setVisibility(View.GONE);
                    iv_edit_area_fragment_backward.setVisibility(View.GONE);
                    iv_edit_area_fragment_rotate.setVisibility(View.VISIBLE);
                    iv_edit_area_fragment_stretch.setVisibility(View.VISIBLE);
                    iv_edit_area_fragment_compress.setVisibility(View.VISIBLE);
                    iv_edit_area_fragment_forward.setClickable(false);
                    iv_edit_area_fragment_backward.setClickable(false);
                    iv_edit_area_fragment_rotate.setClickable(true);
                    iv_edit_area_fragment_stretch.setClickable(true);
                    iv_edit_area_fragment_compress.setClickable(true);
                }
            }

        } else if ("voice".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            Long id = getAttachedActivity().getCurrentView().getDataBaseId();
            BxVoice bxVoice = BxVoiceDB.getInstance(getContext()).getEntity(id);
            if (bxVoice != null) {
                ArrayList<BxVoiceUnit> bxTextUnits = (ArrayList<BxVoiceUnit>) BxVoiceUnitDB.getInstance(mContext).getByTextIdNone(bxVoice.getId());
                if (bxTextUnits != null && bxTextUnits.size() > 0) {
                    iv_edit_area_fragment_forward.setVisibility(View.GONE);
                    iv_edit_area_fragment_backward.setVisibility(View.GONE);
                    iv_edit_area_fragment_rotate.setVisibility(View.VISIBLE);
                    iv_edit_area_fragment_stretch.setVisibility(View.VISIBLE);
                    iv_edit_area_fragment_compress.setVisibility(View.VISIBLE);
                    iv_edit_area_fragment_forward.setClickable(false);
                    iv_edit_area_fragment_backward.setClickable(false);
                    iv_edit_area_fragment_rotate.setClickable(true);
                    iv_edit_area_fragment_stretch.setClickable(true);
                    iv_edit_area_fragment_compress.setClickable(true);
                }
            }

        } else {
            iv_edit_area_fragment_forward.setVisibility(View.GONE);
            iv_edit_area_fragment_backward.setVisibility(View.GONE);
            iv_edit_area_fragment_rotate.setVisibility(View.GONE);
            iv_edit_area_fragment_stretch.setVisibility(View.GONE);
            iv_edit_area_fragment_compress.setVisibility(View.GONE);
        }
    }

    /**
     * Per-area lock flag, separate from the canvas lock isLock. initDragView fills it and passes
     * it to the crop overlay.
     */
    private boolean lock;

    /**
     * Only text, time, dial and voice areas store a lock. For other types the value set by the
     * caller is kept. A missing row throws on getIsLock, and a null partition type throws in the
     * string switch.
     */
    private void initAreaLockState() {

        Long id = getAttachedActivity().getCurrentView().getDataBaseId();

        switch (getAttachedActivity().getCurrentView().getPartitionType()) {
            case "text":
                BxText bxText = BxTextDB.getInstance(getContext()).getEntity(id);
                lock = bxText.getIsLock();
                break;
            case "time":
                BxTime bxTime = BxTimeDB.getInstance(getContext()).getEntity(id);
                lock = bxTime.getIsLock();
                break;
            case "dial": /*表盘*/
                BxDial bxDial = BxDialDB.getInstance(getContext()).getEntity(id);
                lock = bxDial.getIsLock();
                break;
            case "voice":
                BxVoice bxVoice = BxVoiceDB.getInstance(getContext()).getEntity(id);
                lock = bxVoice.getIsLock();
                break;
        }
    }

    /*根据当前区域的层级控制上移、下移按钮是否可用*/
    private void initDoweorUp() {
        // Reads the view's Z as its place in the stack, relying on resetZorder keeping Z values at
        // 0 to n - 1. With three children, Z 0 enables only Up, Z 2 only Down, and Z 1 both.
        RelativeLayout programContainer = getAttachedActivity().getProgramContainer();
        int childCount = (int) getAttachedActivity().getCurrentView().getZ();
        if (childCount < programContainer.getChildCount() - 1) {
            ivAreaUp.setClickable(true);
            ivAreaUp.setImageResource(R.mipmap.bg_up1);
        } else {
            ivAreaUp.setClickable(false);
            ivAreaUp.setImageResource(R.mipmap.bg_up);
        }
        if (childCount > 0) {
            ivAreaDown.setClickable(true);
            ivAreaDown.setImageResource(R.mipmap.bg_down1);
        } else {
            ivAreaDown.setClickable(false);
            ivAreaDown.setImageResource(R.mipmap.bg_down);
        }
    }

    /**
     * 初始化view:显示区域
     */

    public void initDragView() {

        // Sets the move buttons from the stack position first. Module mode then overrides them,
        // because module areas may not be reordered, enlarged or repositioned by hand.
        initDoweorUp();


        //初始化边框拖动控件
        initTextIcon();


        if (ModuleCfg.getModuleCfg().getModuleMode()) {
            ivAreaDown.setClickable(false);
            ivAreaDown.setImageResource(R.mipmap.bg_down);
            ivAreaUp.setClickable(false);
            ivAreaUp.setImageResource(R.mipmap.bg_up);
            iv_edit_area_fragment_enlarge.setClickable(false);
            iv_edit_area_fragment_enlarge.setImageResource(R.mipmap.bg_zoom_max1);
            /**区域位置*/
            rl_location.setClickable(false);
            rl_location.setVisibility(View.GONE);

        } else {
            iv_edit_area_fragment_enlarge.setImageResource(R.mipmap.bg_zoom_max);
            iv_edit_area_fragment_enlarge.setClickable(true);
            /**区域位置*/
            rl_location.setClickable(true);
            rl_location.setVisibility(View.VISIBLE);

        }


        // The location row is hidden when no location string exists.
        if (!TextUtils.isEmpty(getAttachedActivity().getCurrAreaLocation())) {
            tvLocation.setText(getAttachedActivity().getCurrAreaLocation());
            tvLocation.setVisibility(View.VISIBLE);
            rl_location.setVisibility(View.VISIBLE);
        } else {
            rl_location.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(getAttachedActivity().getCurrAreaSize())) {
            tvSize.setVisibility(View.VISIBLE);
            tvSize.setText(getAttachedActivity().getCurrAreaSize());
        }
        //重新给弹框坐标和宽高赋值
        String[] area = getAttachedActivity().getCurrAreaLocation().split(",");
        // Parses the strings built as "(x,y" and ",w,h)". For example, "(10,20" splits into "(10"
        // and "20", giving popX 10 after dropping "(" and popY 20. ",100,50)" splits into "",
        // "100" and "50)", giving width 100 and height 50 after dropping ")". Both strings must
        // have these shapes or the parsing throws.
        String x = area[0];
        popX = Integer.parseInt(x.substring(1));
        popY = Integer.parseInt(area[1]);
        String[] xywh = getAttachedActivity().getCurrAreaSize().split(",");
        String w = xywh[1];
        popWidth = Integer.parseInt(w);
        String h = xywh[2];
        popHeight = Integer.parseInt(h.substring(0, h.length() - 1));

        // The overlay lives outside the container, so the area's box is shifted by the container's
        // left and top into the parent's coordinates. The container rect and the zoom are passed
        // so the overlay can scale and clamp against the zoomed container.
        float scale = getAttachedActivity().getScale();
        float left = getAttachedActivity().getCurrentView().getLeft();
        float top = getAttachedActivity().getCurrentView().getTop();
        float right = getAttachedActivity().getCurrentView().getRight();
        float bottom = getAttachedActivity().getCurrentView().getBottom();
        float containerLeft = getAttachedActivity().getProgramContainer().getLeft();
        float containerTop = getAttachedActivity().getProgramContainer().getTop();
        float containerRight = getAttachedActivity().getProgramContainer().getRight();
        float containerBottom = getAttachedActivity().getProgramContainer().getBottom();
        RectF rectF = new RectF(left + containerLeft, top + containerTop, right + containerLeft, bottom + containerTop);
        RectF containerRect = new RectF(containerLeft, containerTop, containerRight, containerBottom);
        // lock is reset, then refreshed from the current area by initAreaLockState.
        lock = false;
        // Must run after the reset so the flag set for text, time, dial or voice areas is the one
        // passed on. Other types stay unlocked.
        initAreaLockState();
        dragView.setLock(lock);
        dragView.setPartitionType(getAttachedActivity().getCurrentView().getPartitionType());
        dragView.setRatioCropRect(rectF, containerRect, scale);
        // Overlay callbacks: live moves re-lay out the current area and its labels without saving,
        // and onChangeOver saves the size, redraws at the final box and stores it in
        // popX/popY/popWidth/popHeight.
        dragView.setOnCropLayoutChangeListener(new CropImageView.OnCropLayoutChangeListener() {
            @Override
            public void onCropLayoutChange(int left, int top, int right, int bottom) {
                // Each callback re-reads the current view instead of keeping one, so it always
                // acts on the area selected at the moment of the gesture.
                if (getAttachedActivity() == null)
                    return;
                view = getAttachedActivity().getCurrentView();
                view.layout(left, top, right, bottom);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((right - left), (bottom - top));
                layoutParams.leftMargin = left;
                layoutParams.topMargin = top;
                view.setLayoutParams(layoutParams);


                rl_location.setVisibility(View.VISIBLE);
                tvLocation.setText("(" + left + "," + top);
                tvSize.setText("," + (right - left) + "," + (bottom - top) + ")");


                getAttachedActivity().getCurrentView().invalidate();

            }

            // The database size is saved first; updateViewData then uses the field view just
            // assigned, since no view is passed.
            @Override
            public void onChangeOver(int left, int top, int right, int bottom) {
                if (getAttachedActivity() == null)
                    return;
                view = getAttachedActivity().getCurrentView();
                //更新数据库数据值为当前图片宽高
                getAttachedActivity().updatePartitionSize(view);

                updateViewData(left, top, right, bottom);
                popX = left;
                popY = top;
                popWidth = right - left;
                popHeight = bottom - top;
            }

            @Override
            public void onLockUp() {

            }

            @Override
            public void onLockDown() {
            }

            // A tap where areas overlap selects the topmost area under the point, handled by
            // changeOrder.
            @Override
            public void onClickNext(float x, float y) {
                //重叠区域点击
                changeOrder(x, y);
            }

            // After the activity handles the overlay tap, the current area's size is saved and its
            // content re-set, if an area is still selected.
            @Override
            public void onClickOverlay() {

                getAttachedActivity().onClickOverlay();
                view = getAttachedActivity().getCurrentView();

                if (view != null) {
                    //更新数据库数据值为当前图片宽高
                    getAttachedActivity().updatePartitionSize(view);

                    // 刷新数据
                    if (view.getContent() != null) {
                        view.setContent(view.getContent(), view.getPartition());
                    }

                }
            }
        });

        dragView.setVisibility(View.VISIBLE);
    }

    /**
     * Redraws an area for a new box. With no view argument the field view is used. Bitmaps are
     * sized from right - left and bottom - top, not from the view's current size. Text, voice,
     * temperature and humidity render on a worker and post the bitmap to the main thread; count
     * and other types re-set content on the calling thread.
     */
    public void updateViewData(int left, int top, int right, int bottom, DragScaleView... views) {
        DragScaleView childView;
        if (views.length == 0) {
            childView = view;
        } else {
            childView = views[0];
        }

        // For text and voice the unit list is read on the worker. An empty list throws there on
        // get(0), so no bitmap is produced. The content must be an ImageView when the bitmap
        // arrives.
        if ("text".equals(childView.getPartitionType())) {
            DragScaleView finalChildView = childView;
            ThreadPoolUtil.excute(() -> {
                List<BxTextUnit> textUnilst = BxTextUnitDB.getInstance(mContext).getByTextIdNone(finalChildView.getDataBaseId());
                BxTextUnit bxTextUnit = textUnilst.get(0);
                if (bxTextUnit != null) {
                    Bitmap bitmaps = ProgramTextUtils.getDisplayText(mContext, bxTextUnit, right - left, bottom - top, BxCurProgramInfo.getInstance().cardType);
                    ThreadPoolUtil.excuteMain(() -> {
                        if (finalChildView.getContent() != null) {
                            finalChildView.setContent(finalChildView.getContent(), finalChildView.getPartition());
                            ((ImageView) finalChildView.getContent()).setImageBitmap(bitmaps);
                        }
                    });
                }
            });
        } else if ("voice".equals(childView.getPartitionType())) {
            DragScaleView finalChildView1 = childView;
            ThreadPoolUtil.excute(() -> {
                List<BxVoiceUnit> textUnilst = BxVoiceUnitDB.getInstance(mContext).getByTextIdNone(finalChildView1.getDataBaseId());
                BxVoiceUnit bxVoiceUnit = textUnilst.get(0);
                if (bxVoiceUnit != null) {
                    Bitmap bitmaps = ProgramVoiceUtils.getDisplayText(mContext, bxVoiceUnit, right - left, bottom - top, BxCurProgramInfo.getInstance().cardType);
                    ThreadPoolUtil.excuteMain(() -> {
                        if (finalChildView1.getContent() != null) {
                            finalChildView1.setContent(finalChildView1.getContent(), finalChildView1.getPartition());
                            ((ImageView) finalChildView1.getContent()).setImageBitmap(bitmaps);
                        }
                    });
                }
            });
        } else if ("count".equals(childView.getPartitionType())) {
            // Before refreshing, the clock's day and fixed-text sub-boxes are saved as
            // "x,y,width,height" strings. The content must be a MyCountClock, and a missing row
            // throws.
            BxCount bxCount = BxCountDB.getInstance(mContext).getEntity(childView.getDataBaseId());
            //重置最新数据
            bxCount.setDayLocation(((MyCountClock) childView.getContent()).getDayLocation().getX() + "," + ((MyCountClock) childView.getContent()).getDayLocation().getY() + "," + ((MyCountClock) childView.getContent()).getDayLocation().getWidth() + "," + ((MyCountClock) childView.getContent()).getDayLocation().getHeight());
            bxCount.setFixedTextLocation(((MyCountClock) childView.getContent()).getFixedTextLocation().getX() + "," + ((MyCountClock) childView.getContent()).getFixedTextLocation().getY() + "," + ((MyCountClock) childView.getContent()).getFixedTextLocation().getWidth() + "," + ((MyCountClock) childView.getContent()).getFixedTextLocation().getHeight());
            BxCountDB.getInstance(mContext).updateEntity(bxCount);
            childView.setContent(childView.getContent(), childView.getPartition());
        } else if ("temp".equals(childView.getPartitionType())) {
            // The entity is read on the calling thread and captured by the render task. It is
            // saved at once, before the bitmap is ready. The humidity branch follows the same
            // order.
            DragScaleView finalChildView2 = childView;
            BxTemp bxTemp = BxTempDB.getInstance(mContext).getEntity(finalChildView2.getDataBaseId());
            ThreadPoolUtil.excute(() -> {
                Bitmap displayTemp = DrawViewUtil.getDisplayTemp(mContext, bxTemp, right - left, bottom - top);
                ThreadPoolUtil.excuteMain(() -> {
                    if (finalChildView2.getContent() != null) {
                        finalChildView2.setContent(finalChildView2.getContent(), finalChildView2.getPartition());
                        ((ImageView) finalChildView2.getContent()).setImageBitmap(displayTemp);
                    }
                });
            });
            BxTempDB.getInstance(mContext).updateEntity(bxTemp);
        } else if ("humidity".equals(childView.getPartitionType())) {
            DragScaleView finalChildView3 = childView;
            BxHumidity bxHumidity = BxHumidityDB.getInstance(mContext).getEntity(finalChildView3.getDataBaseId());
            ThreadPoolUtil.excute(() -> {
                Bitmap displayHumidity = DrawViewUtil.getDisplayHumidity(mContext, bxHumidity, right - left, bottom - top);
                ThreadPoolUtil.excuteMain(() -> {
                    if (finalChildView3.getContent() != null) {
                        finalChildView3.setContent(finalChildView3.getContent(), finalChildView3.getPartition());
                        ((ImageView) finalChildView3.getContent()).setImageBitmap(displayHumidity);
                    }
                });
            });
            BxHumidityDB.getInstance(mContext).updateEntity(bxHumidity);
        } else {
            if (childView.getContent() != null) {
                childView.setContent(childView.getContent(), childView.getPartition());
            }
        }
    }

    /**
     * x and y are in container coordinates. Every child must be a DragScaleView or the cast
     * throws.
     */
    private void changeOrder(float x, float y) {
        RelativeLayout programContainer = getAttachedActivity().getProgramContainer();
        int childCount = getAttachedActivity().getProgramContainer().getChildCount();
        List<DragScaleView> list = new ArrayList<>();
        list.clear();
        // Collects every area whose bounds contain the point. If none do, the selection is left
        // unchanged.
        for (int i = 0; i < childCount; i++) {
            DragScaleView v1 = (DragScaleView) programContainer.getChildAt(i);
            RectF rectF = new RectF(v1.getLeft(), v1.getTop(), v1.getRight(), v1.getBottom());
            if (rectF.contains(x, y)) {
                list.add(v1);
            }
        }
        int size = list.size();
        if (size == 0) {
            return;
        }

        DragScaleView childView = null;

        if (size == 1) {
            childView = list.get(0);


        } else {
            // Bubble sort in ascending zOrder, so the last item is the topmost. For example, A at
            // zOrder 1, B at 3 and C at 2 sort to A, C, B, and B is chosen.
            for (int j = 0; j < size - 1; j++) {
                for (int p = 1; p < size - j; p++) {
                    if (list.get(p - 1).getzOrder() > list.get(p).getzOrder()) {
                        /** 若前大于后，交换两者位置（按zOrder升序） */
                        DragScaleView t = list.get(p - 1);
                        list.set(p - 1, list.get(p));
                        list.set(p, t);
                    }
                }
            }

            childView = list.get(size - 1);

        }
        // The chosen area becomes current, its content is refreshed and callOnClick runs its click
        // handling, which in turn drives the selection UI.
        getAttachedActivity().setCurrentView(childView);
        view = getAttachedActivity().getCurrentView();
        if (view.getContent() != null) {
            view.setContent(view.getContent(), view.getPartition());
        }
        if (childView != null) {
            getAttachedActivity().setCurrentView(childView);
        }
        if (getAttachedActivity().getCurrentView() != null) {
            getAttachedActivity().getCurrentView().callOnClick();
        }

        view.invalidate();
    }

    /**
     * Takes width and height, not right and bottom, and keeps the position through margins across
     * later layout passes.
     */
    private void resetLayoutParams(int left, int top, int width, int height, View view) {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        view.setLayoutParams(layoutParams);

    }

    /**
     * Index in the activity's view list of the deleted area, found by matching Z against the
     * deleted zOrder. With several matches the last one wins.
     */
    private int deletePosition = 0;//删除位置

    /**
     * Deletes the current area: it records its list position, deletes its database rows and cached
     * entry by type, decrements the program's area count, removes the view and clears the
     * selection. With refresh it also renumbers the stack and selects the top area.
     */
    public void deleteCurArea(boolean refresh) {
        if (getAttachedActivity().getCurrentView() != null) {
            //分区数据库id
            long dataBaseId = getAttachedActivity().getCurrentView().getDataBaseId();

            int zOrder = getAttachedActivity().getCurrentView().getzOrder();

            // The index must be found before the view is removed, while it is still in the list.
            for (int i = 0; i < getAttachedActivity().getViews().size(); i++) {
                if (getAttachedActivity().getViews().get(i).getZ() == zOrder) {
                    deletePosition = i;
                }
            }

            //根据分区type类型，区别删除对应的数据库
            switch (getAttachedActivity().getCurrentView().getPartitionType()) {
                case "text": /*文本*/
                    deleteTextArea(dataBaseId);

                    break;
                case "time": /*时钟*/
                    deleteTimeArea(dataBaseId);

                    break;
                case "dial": /*表盘*/
                    deleteDialArea(dataBaseId);

                    break;
                case "voice": /*语音*/
                    deleteVoiceArea(dataBaseId);

                    break;

                case "count": /*计数*/
                    deleteCountArea(dataBaseId);

                    break;
                case "temp": /*温度*/
                    deleteTempArea(dataBaseId);

                    break;
                case "humidity": /*湿度*/
                    deleteHumidityArea(dataBaseId);
                    break;
                case "picture": /*图片*/
                    deletePictureArea(dataBaseId);

                    break;

            }


            // The shared area count drops by one for every deletion, whatever the type, and zero
            // hides the position and size labels below.
            BxCurProgramInfo.getInstance().totalPartitionNum--; /*总区域数 --*/
            getAttachedActivity().getProgramContainer().removeView(getAttachedActivity().getCurrentView());
            dragView.setVisibility(View.GONE);
            getAttachedActivity().setCurrentView(null);

            if (BxCurProgramInfo.getInstance().totalPartitionNum == 0) { /*当前节目没有区域*/
                rl_location.setVisibility(View.GONE);
                tvLocation.setVisibility(View.GONE);
                tvSize.setVisibility(View.GONE);
            }
            if (refresh) {
                resetZorder();
                RelativeLayout programContainer = getAttachedActivity().getProgramContainer();
                // getChildAt returns null for index -1, so once the last area is gone the current
                // view becomes null instead of throwing.
                DragScaleView childView = (DragScaleView) programContainer.getChildAt(programContainer.getChildCount() - 1);
                getAttachedActivity().setCurrentView(childView);
            }

        }
    }

    /**
     * Closes gaps in the stack after a removal: children are sorted by Z and given 0 to n - 1 in
     * that order, with the change written to the database. For example, Z values 0, 2 and 3 become
     * 0, 1 and 2.
     */
    private void resetZorder() {
        //删除操作后，重新设置z轴顺序
        RelativeLayout programContainer = getAttachedActivity().getProgramContainer();
        int childCount = programContainer.getChildCount();
        ArrayList<DragScaleView> dragScaleViews = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            DragScaleView childAt = (DragScaleView) programContainer.getChildAt(i);
            dragScaleViews.add(childAt);
        }
        /* 按照原有z轴顺序排序DragScaleView */
        sortByOrder(dragScaleViews);
        for (int i = dragScaleViews.size() - 1; i >= 0; i--) {
            DragScaleView childAt = dragScaleViews.get(i);
            childAt.setZ(i);
            childAt.setzOrder(i);
            updateZorder(childAt, i);
        }
    }


    /**
     * 删除时钟区域
     *
     * @param id
     */
    private void deleteTimeArea(long id) {
        // The row is deleted first, then the first cached entry with the same id is removed from
        // the program cache.
        BxTimeDB.getInstance(getContext()).deleteEntity(id); /*数据库*/

        // The break right after remove() matters: continuing a for-each over a list changed inside
        // the loop throws ConcurrentModificationException. Every delete helper below follows the
        // same pattern.
        for (BxTime bxTime : BxCurProgramInfo.getInstance().timeList) { /*删除对应区域的缓存*/
            if (bxTime.getId().longValue() == id) {
                BxCurProgramInfo.getInstance().timeList.remove(bxTime);
                break;
            }
        }
    }

    /**
     * 删除表盘区域
     *
     * @param id
     */
    private void deleteDialArea(long id) {
        // Removes the dial row, then its first matching entry in the program's dial cache.
        BxDialDB.getInstance(getContext()).deleteEntity(id);
        for (BxDial bxDial : BxCurProgramInfo.getInstance().dialList) {
            if (bxDial.getId().longValue() == id) {
                BxCurProgramInfo.getInstance().dialList.remove(bxDial);
                break;
            }
        }
    }

    /**
     * 删除文本区域
     *
     * @param id
     */
    private void deleteTextArea(long id) {

        // Removes the text row, then the first matching BxText in the program's text cache.
        BxTextDB.getInstance(getContext()).deleteEntity(id);
        for (BxText bxText : BxCurProgramInfo.getInstance().textList) {
            if (bxText.getId().longValue() == id) {
                BxCurProgramInfo.getInstance().textList.remove(bxText);
                break;
            }
        }
    }

    /**
     * 删除语音区域
     *
     * @param id
     */
    private void deleteVoiceArea(long id) {
        // Removes the voice row, then its cached entry.
        BxVoiceDB.getInstance(getContext()).deleteEntity(id); /*数据库*/
        for (BxVoice bxVoice : BxCurProgramInfo.getInstance().voiceList) {
            if (bxVoice.getId().longValue() == id) {
                BxCurProgramInfo.getInstance().voiceList.remove(bxVoice);
                break;
            }
        }
    }

    /**
     * 删除计数区域
     *
     * @param id
     */
    private void deleteCountArea(long id) {
        // Removes the count row, then its cached entry.
        BxCountDB.getInstance(getContext()).deleteEntity(id); /*数据库*/
        for (BxCount bxCount : BxCurProgramInfo.getInstance().countList) {
            if (bxCount.getId().longValue() == id) {
                BxCurProgramInfo.getInstance().countList.remove(bxCount);
                break;
            }
        }
    }

    /**
     * 删除区域-温度区域
     *
     * @param id
     */
    private void deleteTempArea(long id) {
        // Removes the temperature row, then its cached entry.
        BxTempDB.getInstance(getContext()).deleteEntity(id); /*数据库*/
        for (BxTemp bxTemp : BxCurProgramInfo.getInstance().tempList) { /*删除对应区域的缓存*/
            if (bxTemp.getId().longValue() == id) {
                BxCurProgramInfo.getInstance().tempList.remove(bxTemp);
                break;
            }
        }
    }

    /**
     * 删除区域-湿度区域
     *
     * @param id
     */
    private void deleteHumidityArea(long id) {
        // Removes the humidity row, then its cached entry.
        BxHumidityDB.getInstance(getContext()).deleteEntity(id); /*数据库*/
        for (BxHumidity bxHumidity : BxCurProgramInfo.getInstance().humidityList) { /*删除对应区域的缓存*/
            if (bxHumidity.getId().longValue() == id) {
                BxCurProgramInfo.getInstance().humidityList.remove(bxHumidity);
                break;
            }
        }
    }

    /**
     * 图片删除区域
     */
    private void deletePictureArea(long id) {
        // Picture areas own unit rows and files, so those are removed before the picture row
        // itself.
        List<BxPicUnit> bxPicUnits = BxPicUnitDB.getInstance(mContext).getByPictureId(id);
        if (bxPicUnits.size() != 0) {
            for (int i = 0; i < bxPicUnits.size(); i++) {
                // A send file is deleted only when it has a path that differs from the local path,
                // so a unit whose send path is its local path keeps that file. The boolean result
                // of File.delete is ignored, and the unit row is deleted either way.
                if (!TextUtils.isEmpty(bxPicUnits.get(i).getSendPath()) && !bxPicUnits.get(i).getSendPath().equals(bxPicUnits.get(i).getLocalPath())) {
                    new File(bxPicUnits.get(i).getSendPath()).delete();
                }
                BxPicUnitDB.getInstance(mContext).deleteEntity(bxPicUnits.get(i).getId());
            }
        }

        // Removes the picture row, then its first matching cached entry.
        BxPictureDB.getInstance(getContext()).deleteEntity(id); /*数据库*/
        for (BxPicture bxPicture : BxCurProgramInfo.getInstance().pictureList) { /*删除对应区域的缓存*/
            if (bxPicture.getId().longValue() == id) {
                BxCurProgramInfo.getInstance().pictureList.remove(bxPicture);
                break;
            }
        }
    }

    /**
     * 当前view下方，向下移动(互换ZOrder即可)
     */
    private void bringCurrentViewDown() {
        //与下方相邻区域互换Zorder，同时修改节目创建区域Tab切换
        int position = getParentActivity().getTabLayout().getSelectedTabPosition();
        // Moves the current area one place down the stack by swapping Z and zOrder with the
        // nearest lower area, saving both, then refreshes the buttons, posts a sticky
        // RefreshContainerEvent and selects the next tab.
        RelativeLayout programContainer = getAttachedActivity().getProgramContainer();

        // Z is a float and is cast to int here and for each child, which relies on resetZorder
        // keeping whole-number Z values.
        int oldZorder = (int) getAttachedActivity().getCurrentView().getZ();

        int childCount = programContainer.getChildCount();
        ArrayList<DragScaleView> dragScaleViews = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            DragScaleView childAt = (DragScaleView) programContainer.getChildAt(i);
            dragScaleViews.add(childAt);
        }
        /* 按照原有z轴顺序排序DragScaleView */
        sortByOrder(dragScaleViews);
        // Walking the ascending list from the top, the first child below the current area is its
        // nearest lower neighbour. For example, with Z 0, 1 and 2 and the current area at 2, the
        // child at 1 is found, and the two swap to 2 and 1. At the bottom nothing is found and
        // nothing changes.
        for (int i = dragScaleViews.size() - 1; i >= 0; i--) {
            DragScaleView child = dragScaleViews.get(i);
            int childZorder = (int) child.getZ();
            if (childZorder < oldZorder) {
                child.setZ(oldZorder);
                child.setzOrder(oldZorder);
                //更新分区 zIndex
                updateZorder(child,oldZorder);

                DragScaleView currentView = getAttachedActivity().getCurrentView();
                currentView.setZ(childZorder);
                currentView.setzOrder(childZorder);
                //更新分区 zIndex
                updateZorder(currentView,childZorder);
                break;
            }
        }
        // Refreshed after the swap so Up and Down reflect the new position.
        initDoweorUp();
        // The event carries the program id, 1 and the area's new Z, and is sticky so a subscriber
        // that registers later still receives it.
        EventBus.getDefault().postSticky(new RefreshContainerEvent(getAttachedActivity().programId, 1, (int) getAttachedActivity().getCurrentView().getZ()));

        // Moving down in the stack selects the tab at the next index.
        getParentActivity().getTabLayout().getTabAt(position + 1).select();
    }

    /**
     * Sorts in place by ascending Z. Equal values compare as -1, so no order is promised between
     * areas that share a Z.
     */
    private void sortByOrder(ArrayList<DragScaleView> dragScaleViews) {
        class SortByOrder implements Comparator {
            @Override
            public int compare(Object o1, Object o2) {

                if (((DragScaleView) o1).getZ() > ((DragScaleView) o2).getZ()) {
                    return 1;
                } else {
                    return -1;
                }
            }
        }
        Collections.sort(dragScaleViews, new SortByOrder());
    }

    /**
     * Writes a new stacking index to the table for the view's type. Types not listed are not
     * written.
     */
    public void updateZorder(DragScaleView view, int zOrder){
        switch (view.getPartitionType()) {
            case "text": /*文本*/
                BxTextDB.getInstance(getContext()).updateTextOrder(view.getDataBaseId(),zOrder);
                break;
            case "time": /*时钟*/
                BxTimeDB.getInstance(getContext()).updateTimeOrder(view.getDataBaseId(),zOrder);
                break;
            case "dial": /*表盘*/
                BxDialDB.getInstance(getContext()).updateDialOrder(view.getDataBaseId(),zOrder);
                break;
            case "voice": /*语音*/
                BxVoiceDB.getInstance(getContext()).updateVoiceOrder(view.getDataBaseId(),zOrder);
                break;

            case "count": /*计数*/
                BxCountDB.getInstance(getContext()).updateCountOrder(view.getDataBaseId(),zOrder);
                break;
            case "temp": /*温度*/
                BxTempDB.getInstance(getContext()).updateTempOrder(view.getDataBaseId(),zOrder);
                break;
            case "humidity": /*湿度*/
                BxHumidityDB.getInstance(getContext()).updateHumidityOrder(view.getDataBaseId(),zOrder);
                break;
            case "picture": /*图片*/
                BxPictureDB.getInstance(getContext()).updatePictureOrder(view.getDataBaseId(),zOrder);
                break;
        }
    }

    /**
     * 当前view上方，向上移动(互换ZOrder即可)
     */
    private void bringCurrentViewUp() {
        //与上方相邻区域互换Zorder，同时修改节目创建区域Tab切换
        int position = getParentActivity().getTabLayout().getSelectedTabPosition();
        // Mirror of bringCurrentViewDown: the ascending walk finds the nearest higher area, swaps
        // Z and zOrder with it and saves both. At the top nothing is found and nothing changes.
        RelativeLayout programContainer = getAttachedActivity().getProgramContainer();
        int oldZorder = (int) getAttachedActivity().getCurrentView().getZ();
        int childCount = programContainer.getChildCount();
        ArrayList<DragScaleView> dragScaleViews = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            DragScaleView childAt = (DragScaleView) programContainer.getChildAt(i);
            dragScaleViews.add(childAt);
        }
        /* 按照原有z轴顺序排序DragScaleView */
        sortByOrder(dragScaleViews);
        for (int i = 0; i < dragScaleViews.size(); i++) {
            DragScaleView child = dragScaleViews.get(i);
            int childZorder = (int) child.getZ();
            if (childZorder > oldZorder) {
                child.setZ(oldZorder);
                child.setzOrder(oldZorder);
                //更新分区 zIndex
                updateZorder(child,oldZorder);
                DragScaleView currentView = getAttachedActivity().getCurrentView();
                currentView.setZ(childZorder);
                currentView.setzOrder(childZorder);
                updateZorder(currentView,childZorder);
                break;
            }
        }
        initDoweorUp();
        EventBus.getDefault().postSticky(new RefreshContainerEvent(getAttachedActivity().programId, 1, (int) getAttachedActivity().getCurrentView().getZ()));
        // Moving up in the stack selects the tab at the previous index.
        getParentActivity().getTabLayout().getTabAt(position - 1).select();
    }

    /**
     * 隐藏左上角当前区域的坐标大小,和上下左右移动
     */

    public void refreshCoords() {

        // Clears the selection: hides the overlay and the position and size labels, and disables
        // the area tools with their inactive images.
        dragView.setVisibility(View.GONE);
        getAttachedActivity().setCurrentView(null);
        //重置和这个区域相关的数据
        rl_location.setVisibility(View.GONE);
        tvLocation.setVisibility(View.GONE);
        tvSize.setVisibility(View.GONE);

        ivAreaDelete.setClickable(false);
        ivAreaDelete.setImageResource(R.mipmap.bg_delete1);

        ivAreaDown.setClickable(false);
        ivAreaDown.setImageResource(R.mipmap.bg_down);
        ivAreaUp.setClickable(false);
        ivAreaUp.setImageResource(R.mipmap.bg_up);

        iv_islock.setClickable(false);
        iv_islock.setBackgroundResource(R.drawable.bg_lock1);

        iv_edit_area_fragment_enlarge.setClickable(false);
        iv_edit_area_fragment_enlarge.setImageResource(R.mipmap.bg_zoom_max1);

        iv_edit_area_fragment_rotate.setClickable(false);
        iv_edit_area_fragment_rotate.setImageResource(R.mipmap.bg_text_rotate1);

        iv_edit_area_fragment_stretch.setClickable(false);
        iv_edit_area_fragment_compress.setClickable(false);

        iv_edit_area_fragment_stretch.setVisibility(View.GONE);
        iv_edit_area_fragment_compress.setVisibility(View.GONE);
    }

    public void refreshCoords1() {
        // Re-enables the area tools after a selection. The plain enables for Up and Down are
        // replaced by initDoweorUp below, which needs a current view because it reads its Z.
        ivAreaDelete.setClickable(true);
        ivAreaDelete.setImageResource(R.mipmap.bg_delete);
        ivAreaDown.setClickable(true);
        ivAreaDown.setImageResource(R.mipmap.bg_down1);
        ivAreaUp.setClickable(true);
        ivAreaUp.setImageResource(R.mipmap.bg_up1);

        initDoweorUp();

        iv_islock.setClickable(true);
        iv_islock.setBackgroundResource(R.drawable.bg_screen_isclock);

        iv_edit_area_fragment_enlarge.setClickable(true);
        iv_edit_area_fragment_enlarge.setImageResource(R.mipmap.bg_zoom_max);

        iv_edit_area_fragment_rotate.setClickable(true);
        iv_edit_area_fragment_rotate.setImageResource(R.mipmap.bg_text_rotate);
        iv_edit_area_fragment_stretch.setVisibility(View.VISIBLE);
        iv_edit_area_fragment_compress.setVisibility(View.VISIBLE);
    }


    /**
     * Reloads this program's lock state. If the state differs, setChecked fires the listener,
     * which writes the same value back.
     */
    public void setLockState() {
        isLock = spCache.get("isLock" + getAttachedActivity().programId, true);
        iv_islock.setChecked(isLock);
    }

    public int getScreenW() {
        return screenW;
    }

    public int getScreenH() {
        return screenH;
    }

    /**
     * Setters return their argument. The stored size bounds setViewEnlarge, so it must match the
     * screen before an area is enlarged.
     */
    public int setScreenWidth(int screenWidth) {
        this.screenW = screenWidth;
        return screenWidth;
    }

    public int setScreenHeiht(int screenHeiht) {
        this.screenH = screenHeiht;
        return screenHeiht;
    }
    /**
     * True while the toolbar strip is at its left edge. It decides which way the arrow button
     * scrolls next and which arrow image is shown.
     */
    private boolean isLeft = true;

    /**
     * Results sent to this fragment are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestroyView()
    {
        // The overlay belongs to the activity layout, so it would stay visible after this
        // fragment's view is gone unless hidden here.
        if (dragView != null) {
            dragView.setVisibility(View.GONE);
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init, so no further events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
