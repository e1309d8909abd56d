/*
 * Lets the user edit the areas of one LED program on screen: scale the program container, select
 * an area, move and resize it, change its stacking order, rotate or stretch its text, and delete
 * it. The selected area, the zoom scale and the "(l,t" / ",w,h)" location strings live in
 * EditingProgramsActivity, and area records live in BxCurProgramInfo and the per-type DB helpers,
 * so this fragment reads and writes them there rather than keeping its own copy. A CropImageView
 * overlay (dragView) drawn over the selected area reports drags back through its listener, which
 * moves the view, stores the size with updatePartitionSize and redraws the content with
 * updateViewData. In template mode a ModuleMaskingView lays the areas out from ModuleAreaParam
 * lists and saves those lists in the program's BxModule record. The fixed-screen flag and the zoom
 * scale are kept in spCache under keys that end in the program id.
 */
package com.ralmezo.ledapp.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledapp.activity.EditingProgramsActivity;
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
import com.ralmezo.ledapp.event.AddAreaEvent;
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
import com.ralmezo.ledapp.util.DrawViewUtil;
import com.ralmezo.ledapp.util.ProgramTextUtils;
import com.ralmezo.ledapp.util.ProgramVoiceUtils;
import com.ralmezo.ledapp.util.ThreadPoolUtil;
import com.ralmezo.ledapp.view.CropImageView;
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
 * Builds on MyBaseFragment, whose getContentView, init, data and click hooks it overrides, and
 * from which it takes mContext, mActivity, spCache and TAG.
 */
public class EditingProgramsFragment extends MyBaseFragment {
    /**
     * Checked means the program screen is fixed; initView restores it from spCache and its
     * listener copies each change into isLock and back to spCache.
     */
    @BindView(R.id.iv_islock)
    CheckBox iv_islock;

    /**
     * Made unclickable and given the greyed icon by refreshCoords when no area is left, and
     * enabled again by refreshCoords1.
     */
    @BindView(R.id.iv_edit_area_fragment_delete)
    ImageView ivAreaDelete;
    @BindView(R.id.iv_edit_area_fragment_down)
    ImageView ivAreaDown;
    @BindView(R.id.iv_edit_area_fragment_up)
    ImageView ivAreaUp;
    @BindView(R.id.iv_edit_area_fragment_enlarge)
    ImageView iv_edit_area_fragment_enlarge;
    @BindView(R.id.iv_edit_area_fragment_forward)
    ImageView iv_edit_area_fragment_forward;
    @BindView(R.id.iv_edit_area_fragment_backward)
    ImageView iv_edit_area_fragment_backward;
    /**
     * Raises the current text or voice unit's heightScale by 0.1 through setTextScale.
     */
    @BindView(R.id.iv_edit_area_fragment_stretch)
    ImageView iv_edit_area_fragment_stretch;
    /**
     * Lowers the current text or voice unit's heightScale by 0.1 through setTextScale.
     */
    @BindView(R.id.iv_edit_area_fragment_compress)
    ImageView iv_edit_area_fragment_compress;
    /**
     * Turns the current text or voice unit by 90 degrees per tap, through setRotate.
     */
    @BindView(R.id.iv_edit_area_fragment_rotate)
    ImageView iv_edit_area_fragment_rotate;

    @BindView(R.id.iv_add_area_fragment_back)
    ImageView iv_add_area_fragment_back;
    @BindView(R.id.iv_add_area_fragment_add)
    ImageView iv_add_area_fragment_add;
    /**
     * Shows the zoom scale as a whole percent, written by init, setInitScale and
     * scaleProgramContainer.
     */
    @BindView(R.id.tv_add_area_fragment_percentage)
    TextView tvScale;
    @BindView(R.id.iv_add_area_fragment_setting)
    ImageView ivProgramProperty;
    @BindView(R.id.iv_edit_area_fragment_location)
    Button iv_edit_area_fragment_location;
    /**
     * Holds "(left,top" and tvSize holds ",width,height)", so together they read "(l,t,w,h)";
     * initDragView parses the activity's copies of these strings by this exact format.
     */
    @BindView(R.id.tv_edit_area_fragment_location)
    TextView tvLocation;
    @BindView(R.id.rl_location)
    RelativeLayout rl_location;
    @BindView(R.id.tv_edit_area_fragment_size)
    TextView tvSize;
    @BindView(R.id.iv_edit_area_fragment_setting)
    ImageView ivEditArea;
    @BindView(R.id.scroview)
    ScrollViewCustom scroview;
    /**
     * Template overlay from the activity layout, looked up in onViewCreated, so it is null before
     * that runs.
     */
    private ModuleMaskingView mMaskingView;
    /**
     * Snapshot of the container's area views taken by initViews; the mask callbacks match template
     * params against it by zOrder or by top-left corner, and it is null until initViews runs.
     */
    private ArrayList<DragScaleView> mList;
    RelativeLayout programContainer;
    /**
     * Overlay from the activity layout that frames the selected area and reports drags and resizes
     * through the listener set in initDragView.
     */
    public CropImageView dragView;
    /**
     * Program size in pixels, copied from the activity in initView and used by setViewEnlarge and
     * initModuleMask.
     */
    private int screenW;
    private int screenH;
    private final float MIN_SCALE = 0.1f;
    /**
     * Fragment copy of the zoom scale; the zoom methods re-read the activity's scale before
     * stepping it, so the two can differ between calls.
     */
    private float scale = 1;
    /**
     * Last area this fragment acted on; updateViewData uses it as its default target and
     * changeOrder redraws it before moving the selection.
     */
    DragScaleView view;
    /**
     * When true the screen is fixed and drags on the mask do not move the program.
     */
    public boolean isLock = true;
    String ipAddr = "";

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    /**
     * Goes through getActivity, which is null once the fragment is detached.
     */
    private EditingProgramsActivity getParentActivity() {
        return ((EditingProgramsActivity) getActivity());
    }


    /**
     * Casts the context held by the base class; listeners check it for null before using the
     * current view.
     */
    private EditingProgramsActivity getAttachedActivity() {
        return ((EditingProgramsActivity) mContext);
    }

    /**
     * Singleton shared across screens that holds the open program and its area lists.
     */
    private BxCurProgramInfo getCurProgram() {
        return BxCurProgramInfo.getInstance();
    }

    @Override
    protected int getContentView() {
        return R.layout.editing_program_fragment;
    }


    /**
     * EventBus registration is guarded, so running init again does not register twice; onDestroy
     * unregisters.
     */
    @Override
    protected void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        scale = getParentActivity().getScale();
        // Gives the percent to two decimals, and the int cast in the label then drops them, so a
        // scale of 0.756 becomes 75.6 and shows "75%".
        float percent = (float) (Math.round(scale * 100 * 100)) / 100;
        tvScale.setText((int) percent + "%");

        if (getArguments() != null) {
            ipAddr = getArguments().getString("screenIp");
        }
        initView();
    }

    /**
     * Lock flag of the selected area's own record, read by initAreaLockState and passed to the
     * overlay.
     */
    boolean areaLock = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMaskingView = mActivity.findViewById(R.id.mmv);
        // Forwards each touch to the mask's own handler, and its return value decides whether the
        // touch is consumed.
        mMaskingView.setOnTouchListener((v, event) -> mMaskingView.touchMaskEvent(event));
        mMaskingView.setOnModuleChangeListener(new ModuleMaskingView.OnModuleChangeListener() {
            @Override
            public void onSwitchView(int l, int t) {
                for (DragScaleView va : mList) {
                    if (va.getLeft() == l && va.getTop() == t) {
                        if (va.getContent() != null) va.setContent(va.getContent(), va.getPartition());
                        getAttachedActivity().setCurrentView(va);
                        if (getAttachedActivity().getCurrentView() != null) {
                            getAttachedActivity().getCurrentView().callOnClick();
                        }
                    }
                }
            }

            @Override
            public void onSelectViewChange(List<ModuleAreaParam> list, int outWidth) {
                // Only moves the views while a template drag is running; nothing is written to the
                // database until onChangeOver.
                syncAreasSize(list, outWidth);
            }

            @Override
            public void onChangeOver(List<ModuleAreaParam> list, int outWidth, int style) {
                // Applies the final template layout to the areas, then stores the same parameter
                // list in the program's first BxModule record so the layout is kept.
                syncAreas(list, outWidth);

                List<BxModule> moduleList
                        = BxModuleDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
                //改变数据库的屏幕模块
                moduleList.get(0).setAreaParams(list);
                BxModuleDB.getInstance(mContext).updateEntity(moduleList.get(0));


                // Refreshes the labels in the "(l,t" and ",w,h)" format that initDragView parses.
                if (getAttachedActivity().getCurrentView() != null) {
                    ThreadPoolUtil.excuteMain(() -> {
                        tvLocation.setText("(" + getAttachedActivity().getCurrentView().getLeft() + "," + getAttachedActivity().getCurrentView().getTop());
                        tvSize.setText("," + getAttachedActivity().getCurrentView().getWidth() + "," + getAttachedActivity().getCurrentView().getHeight() + ")");
                    });
                }

            }


            @Override
            public void onSyncCoordinate(MotionEvent event) {
                // Records where the drag starts so that moveLedScreen can work out the offset;
                // nothing is recorded while the screen is fixed.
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

            @Override
            public void onMoveScale(float nowCurrentSpan) {

                // Both calls in the condition rescale the container themselves, and
                // zoomContainerOutMax returns true, so the block runs and then sets the scale to
                // nowCurrentSpan.
                if (zoomContainerInMax() || zoomContainerOutMax()) {


                    //缩放
                    scaleProgramContainer(nowCurrentSpan);


                    //节目超出触摸区域时取消固定
                    if (getAttachedActivity().programContainer.getWidth() * nowCurrentSpan > getAttachedActivity().touchView.getWidth()
                            || getAttachedActivity().programContainer.getHeight() * nowCurrentSpan > getAttachedActivity().touchView.getHeight()) {
                        iv_islock.setChecked(false);
                    }


                }


            }

            @Override
            public void onUpScale(float currentSpan, float nowCurrentSpan) {
                // Calls the step zooms only when the span is between the two limits, then applies
                // the pinch span rounded half-up to one decimal.
                if (!(currentSpan < 0.6 && zoomContainerInMax()) && !(currentSpan > 1.6 && zoomContainerOutMax())) {

                    BigDecimal bigDecimal = new BigDecimal(nowCurrentSpan);
                    // A span of 1.26 rounds to 1.3 and 1.24 to 1.2, so a pinch ends on a tenth,
                    // like the button zooms.
                    float scale = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

                    scaleProgramContainer(scale);
                    saveScale(scale);

                    //重置模板参数
                    mMaskingView.setScale(getAttachedActivity().scale);
                }
            }

            @Override
            public float getScale() {
                return getAttachedActivity().scale;
            }

        });
    }

    /**
     * Does nothing unless template mode is on; the layout type and module count pick the mask
     * through initModuleMask.
     */
    public void initMaskView() {
        //初始化模板
        if (ModuleCfg.getModuleCfg().getModuleMode()) {
            initModuleMask(ModuleCfg.getModuleCfg().getModuleData().getLayoutType(), ModuleCfg.getModuleCfg().getModuleData().getModuleBeans().size());
        }
    }

    /**
     * 按模板参数调整区域位置大小
     */
    private void syncAreasSize(List<ModuleAreaParam> list, int outerWidth) {
        // Every area whose zOrder equals the param's zOrder is moved, so each param controls the
        // areas on its layer.
        for (ModuleAreaParam pp : list) {
            for (DragScaleView va : mList) {
                if (va.getzOrder() == pp.getzOrder()) {
                    // Template coordinates carry an offset of outerWidth that is removed here, so x 10
                    // with outerWidth 2 puts the left edge at 8. Width and height are used unchanged.
                    va.layout(pp.getX() - outerWidth, pp.getY() - outerWidth, pp.getX() + pp.getWidth() - outerWidth, pp.getY() + pp.getHeight() - outerWidth);
                    // The layout call moves the view at once, and the LayoutParams keep it in
                    // place on the next layout pass.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pp.getWidth(), pp.getHeight());
                    params.leftMargin = pp.getX() - outerWidth;
                    params.topMargin = pp.getY() - outerWidth;
                    va.setLayoutParams(params);

                    va.invalidate();
                }
            }
        }
    }

    /**
     * 按模板参数调整区域并更新内容
     */
    private void syncAreas(List<ModuleAreaParam> list, int outerWidth) {
        // Runs only while the mask is shown; otherwise the template result is ignored and no area
        // is moved.
        if (mMaskingView.getVisibility() == View.VISIBLE) {
            for (ModuleAreaParam pp : list) {
                for (DragScaleView va : mList) {
                    if (va.getzOrder() == pp.getzOrder()) {
                        va.layout(pp.getX() - outerWidth, pp.getY() - outerWidth, pp.getX() + pp.getWidth() - outerWidth, pp.getY() + pp.getHeight() - outerWidth);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pp.getWidth(), pp.getHeight());
                        params.leftMargin = pp.getX() - outerWidth;
                        params.topMargin = pp.getY() - outerWidth;

                        // Posts the view update through ThreadPoolUtil.excuteMain, then stores the
                        // new size with updatePartitionSize and redraws the content to the view's
                        // new bounds.
                        ThreadPoolUtil.excuteMain(() -> {
                            va.setLayoutParams(params);
                            va.invalidate();

                            getAttachedActivity().updatePartitionSize(va);
                            updateViewData(va.getLeft(), va.getTop(), va.getRight(), va.getBottom(), va);
                        });
                    }
                }
            }
        }

    }

    /**
     * Must run before the mask callbacks that walk mList; it also hands the activity's area params
     * to the mask when template mode is on.
     */
    public void initViews() {
        mList = new ArrayList<>();
        int partitions = getAttachedActivity().getProgramContainer().getChildCount();
        for (int i = 0; i < partitions; i++) {
            DragScaleView dragScaleView = (DragScaleView) getAttachedActivity().getProgramContainer().getChildAt(i);
            mList.add(dragScaleView);
        }

        for (ModuleAreaParam moduleAreaParam : getAttachedActivity().getAddAreaParam()) {
            Log.i(TAG, "initViews: getX = " + moduleAreaParam.getX());
        }

        if (ModuleCfg.getModuleCfg().getModuleMode()) {
            mMaskingView.setAreaParams(getAttachedActivity().getAddAreaParam());
        }
    }

    /**
     * Maps a layout type and an area count to a template index, or -1 when no template fits;
     * layout type 2 with 3 areas gives 3, layout type 1 with 5 areas gives -1, and types 3 to 5
     * ignore the count.
     */
    public static int getModuleType(int layoutType, int count) {
        int moduleType = -1;

        switch (layoutType) {
            case 1: {
                if (count == 2) {
                    moduleType = 0;
                } else if (count == 3) {
                    moduleType = 2;
                } else if (count == 4) {
                    moduleType = 4;
                }
            }
            break;

            case 2: {
                if (count == 2) {
                    moduleType = 1;
                } else if (count == 3) {
                    moduleType = 3;
                } else if (count == 4) {
                    moduleType = 5;
                }
            }
            break;

            case 3: {
                moduleType = 6;
            }
            break;

            case 4: {
                moduleType = 7;
            }
            break;

            case 5: {
                moduleType = 8;
            }
            break;
            default:
                break;
        }
        return moduleType;
    }

    public void initModuleMask(int layoutType, int count) {
        int moduleType = getModuleType(layoutType, count);

        // With no matching template the method returns before touching ModuleCfg or the mask size,
        // and the mask's visibility is left as it was.
        if (moduleType != -1) {
            mMaskingView.setVisibility(View.VISIBLE);
        } else {
            return;
        }

        ModuleCfg.getModuleCfg().setModuleType(moduleType);
        int sw = screenW;
        int sh = screenH;

        //边框设置
        if (getCurProgram().curProgram.getBordersEnable()) {
            sw = sw - 2 * getCurProgram().curProgram.getBordersHeight();
            sh = sh - 2 * getCurProgram().curProgram.getBordersHeight();
        }

        mMaskingView.reSize(sw, sh, getCurProgram().curProgram.getBordersEnable());
        mMaskingView.setModuleType(moduleType);

        // Posted 200 ms later; it reads the current view's zOrder, so an area must be selected by
        // then.
        ThreadPoolUtil.excuteMainDelay(() -> {
            //重置子模块
            mMaskingView.refreshPosition(mList);
            //选中当前区域
            mMaskingView.setSelectId(getAttachedActivity().getCurrentView().getzOrder());
        }, 200);
    }

    @Override
    protected void data() {
        // Posted 100 ms later to the main looper; it centres the container parent and, when it is
        // wider than the display, shifts its start margin left by a fifth of its width (width 2000
        // gives margin -400).
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            FrameLayout containerParent = getParentActivity().getContainerParent();

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(containerParent.getLayoutParams());
            params.gravity = Gravity.CENTER;
            if (params.width > mContext.getResources().getDisplayMetrics().widthPixels) {
                params.setMarginStart((int) (-params.width * 0.2));
            }
            containerParent.setLayoutParams(params);
        }, 100);
        // Sets the controls' enabled state from the current area count.
        refreshBtn();
    }

    /**
     * With no areas left every edit control is disabled, otherwise they are enabled.
     */
    private void refreshBtn() {
        if (BxCurProgramInfo.getInstance().totalPartitionNum == 0) {
            refreshCoords();
        } else {
            refreshCoords1();
        }
    }

    @Override
    @OnClick({2131296665, 2131296662, 2131296663, 2131296664, 2131296661,
            2131296697, 2131296690, 2131296691, 2131296699, 2131297078,
            2131296692, 2131296773, 2131296694, 2131296688, 2131296696,
            2131296698, 2131296689})
    protected void click(View view) {
        // Dispatches on the view id of the tapped control.
        switch (view.getId()) {
            case R.id.iv_zoom_fit:


                // Fits the program to the view: sets the fit scale, re-centres the container
                // parent, drops the cached screen-area entry for this program and saves the new
                // scale.
                scale = getParentActivity().getFitScale();
                scaleProgramContainer(getParentActivity().getFitScale());
                FrameLayout containerParent = getParentActivity().getContainerParent();

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(containerParent.getLayoutParams());
                params.gravity = Gravity.CENTER;
                containerParent.setLayoutParams(params);

                spCache.remove("screenAreaEntity1" + getAttachedActivity().programId);
                saveScale(scale);
                break;
            case R.id.iv_add_area_fragment_add:
                AddAreaPopup1 addAreaPopup = new AddAreaPopup1(mActivity);
                addAreaPopup.showAtLocation(iv_add_area_fragment_add, Gravity.CENTER, 0, 0);
                break;
            case R.id.iv_add_area_fragment_back:
                // The refresh event is posted sticky, so a subscriber that registers after this
                // screen closes still receives it.
                getAttachedActivity().finish();
                EventBus.getDefault().postSticky(new RefreshContainerEvent(getAttachedActivity().programId,2));
                break;
            case R.id.iv_add_area_fragment_narrow:   // 缩小按钮
                // Each tap moves the scale by 0.1 and saves it for this program.
                zoomContainerIn();
                saveScale(scale);
                break;
            case R.id.iv_add_area_fragment_enlarge:
                zoomContainerOut();
                saveScale(scale);
                break;
            case R.id.iv_edit_area_fragment_up:
                bringCurrentViewUp();
                break;

            case R.id.iv_edit_area_fragment_backward:
                setIsUp(false);
                break;

            case R.id.iv_edit_area_fragment_forward:
                setIsUp(true);
                break;

            case R.id.iv_edit_area_fragment_rotate:
                setRotate();
                break;

            case R.id.iv_edit_area_fragment_stretch:
                setTextScale(0.1f);
                break;

            case R.id.iv_edit_area_fragment_compress:
                setTextScale(-0.1f);
                break;
            case R.id.iv_edit_area_fragment_delete:
                deleteArea();
                break;
            case R.id.iv_edit_area_fragment_down:
                bringCurrentViewDown();
                break;
            case R.id.iv_edit_area_fragment_enlarge:
                // After filling the screen, rebuilds the location and size strings in the format
                // that initDragView parses, then rebuilds the overlay around the enlarged area.
                setViewEnlarge();
                String areaLocation = "(" + getAttachedActivity().getCurrentView().getLeft() + "," + getAttachedActivity().getCurrentView().getTop();
                getAttachedActivity().setCurrAreaLocation(areaLocation);
                String areaSize = "," + (getAttachedActivity().getCurrentView().getRight() - getAttachedActivity().getCurrentView().getLeft()) + "," + (getAttachedActivity().getCurrentView().getBottom() - getAttachedActivity().getCurrentView().getTop()) + ")";
                getAttachedActivity().setCurrAreaSize(areaSize);
                initDragView();

                break;
            case R.id.rl_location:
                // Opens the exact position and size popup for the current area.
                setAreaProperty();


                break;
        }
    }

    private void setTextScale(float step) {
        // Voice areas take the first voice unit stored under the area's database id, save the
        // changed heightScale and redraw through setTextPreview; text areas redraw the bitmap here
        // at the view's full height.
        if ("voice".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            //语音
            BxVoiceUnit voiceUnit = BxVoiceUnitDB.getInstance(mContext).getByTextIdNone(getAttachedActivity().getCurrentView().getDataBaseId()).get(0);
            voiceUnit.setHeightScale(voiceUnit.getHeightScale() + step);
            BxVoiceUnitDB.getInstance(mContext).updateEntity(voiceUnit);
            EventBus.getDefault().postSticky(new TextRotateEvent());
            setTextPreview();
            return;
        }
        BxTextUnit bxTextUnit = getBxText();
        Log.i(TAG, "setTextScale: " + bxTextUnit.getHeightScale());
        // Adds the step as a float, so a heightScale of 1.0 becomes 1.1 after one stretch.
        bxTextUnit.setHeightScale(bxTextUnit.getHeightScale() + step);
        BxTextUnitDB.getInstance(mContext).updateEntity(bxTextUnit);
        // A TextRotateEvent is posted sticky after each saved change, so its subscribers see the
        // latest text state.
        EventBus.getDefault().postSticky(new TextRotateEvent());
        view = getAttachedActivity().getCurrentView();
        Bitmap bitmap = ProgramTextUtils.getDisplayText(mContext, bxTextUnit, view.getWidth(), view.getHeight(),
                BxCurProgramInfo.getInstance().cardType);

        ((ImageView) view.getContent()).setImageBitmap(bitmap);
    }

    /**
     * 设置文字/语音旋转角度
     */
    private void setRotate() {

        // Text and voice areas take the first unit under their entity, add 90 degrees and save it;
        // other area types are left as they are.
        if ("text".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            long id = getAttachedActivity().getCurrentView().getDataBaseId();
            BxText bxText = BxTextDB.getInstance(getContext()).getEntity(id);

            ArrayList<BxTextUnit> bxTextUnits = (ArrayList<BxTextUnit>) BxTextUnitDB.getInstance(mContext).getByTextIdNone(bxText.getId());

            BxTextUnit textUnit = bxTextUnits.get(0);

            int rotate = textUnit.getRotate();

            rotate += 90;

            // Wraps the angle so the turns go 0, 90, 180, 270 and back to 0; 270 plus 90 gives
            // 360, which is stored as 0.
            textUnit.setRotate(rotate < 360 ? rotate : 0);
            BxTextUnitDB.getInstance(mContext).updateEntity(textUnit);

            setTextPreview();

        } else if ("voice".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            //语音
            long id = getAttachedActivity().getCurrentView().getDataBaseId();
            BxVoice bxText = BxVoiceDB.getInstance(getContext()).getEntity(id);

            ArrayList<BxVoiceUnit> bxTextUnits = (ArrayList<BxVoiceUnit>) BxVoiceUnitDB.getInstance(mContext).getByTextIdNone(bxText.getId());

            BxVoiceUnit textUnit = bxTextUnits.get(0);

            int rotate = textUnit.getRotate();

            rotate += 90;

            textUnit.setRotate(rotate < 360 ? rotate : 0);
            BxVoiceUnitDB.getInstance(mContext).updateEntity(textUnit);

            setTextPreview();
        }
    }

    /**
     * 设置滚动方向
     */
    private void setIsUp(boolean isUp) {


        // Sets the up and down flags to opposite values and turns on the move flag; only the text
        // branch redraws the preview, while the voice branch also turns off the stretch flag.
        if ("text".equals(getAttachedActivity().getCurrentView().getPartitionType())) {

            BxTextUnit bxTextUnit = getBxText();
            bxTextUnit.setUp(isUp);
            bxTextUnit.setDown(!isUp);
            bxTextUnit.setIsMoveFlag(true);
            BxTextUnitDB.getInstance(mContext).updateEntity(bxTextUnit);
            EventBus.getDefault().postSticky(new TextRotateEvent());

            //重置文字显示
            view = getAttachedActivity().getCurrentView();
            Bitmap bitmap = ProgramTextUtils.getDisplayText(mContext, bxTextUnit, view.getWidth(), view.getHeight(),
                    BxCurProgramInfo.getInstance().cardType);

            ((ImageView) view.getContent()).setImageBitmap(bitmap);
        } else if ("voice".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            //语音
            long id = getAttachedActivity().getCurrentView().getDataBaseId();
            BxVoice bxText = BxVoiceDB.getInstance(getContext()).getEntity(id);

            ArrayList<BxVoiceUnit> bxTextUnits = (ArrayList<BxVoiceUnit>) BxVoiceUnitDB.getInstance(mContext).getByTextIdNone(bxText.getId());

            BxVoiceUnit textUnit = bxTextUnits.get(0);

            textUnit.setUp(isUp);
            textUnit.setDown(!isUp);
            textUnit.setIsMoveFlag(true);
            textUnit.setIsStretchFlag(false);
            BxVoiceUnitDB.getInstance(mContext).updateEntity(textUnit);


            EventBus.getDefault().postSticky(new TextRotateEvent());
        }

    }

    /**
     * Looks up the text entity by the area's database id, then returns the first text unit under
     * that entity's id.
     */
    private BxTextUnit getBxText() {
        long id = getAttachedActivity().getCurrentView().getDataBaseId();
        BxText bxText = BxTextDB.getInstance(getContext()).getEntity(id);

        ArrayList<BxTextUnit> bxTextUnits = (ArrayList<BxTextUnit>) BxTextUnitDB.getInstance(mContext).getByTextIdNone(bxText.getId());

        return bxTextUnits.get(0);
    }

    //共享属性
    private int popX = 0;
    /**
     * popX, popY, popWidth and popHeight hold the last known position and size given to the
     * position popup; initDragView fills them from the location strings and drags or popup edits
     * update them.
     */
    private int popY = 0;
    private int popWidth = 0;
    private int popHeight = 0;

    private void setAreaProperty() {
        boolean bordersEnable = getCurProgram().curProgram.getBordersEnable();
        int bordersHeight = getCurProgram().curProgram.getBordersHeight();
        // The popup gets the current values, the screen size and the border settings; its callback
        // stores the current view's size, redraws the content to the returned bounds and keeps
        // those bounds for the next time it opens.
        AreaPopupWindow areaPopupWindow = new AreaPopupWindow(mContext,
                mContext.getResources().getString(R.string.area_position), popX, popY, popWidth, popHeight,
                getAttachedActivity().getScreenW(), getAttachedActivity().getScreenH(), "edit",
                bordersEnable, bordersHeight, (dragLeft, dragTop, dragRight, dragBottom) -> {

            if (getAttachedActivity() == null) return;
            view = getAttachedActivity().getCurrentView();
            //更新数据库
            getAttachedActivity().updatePartitionSize(view);

            //调用更新内容方法
            updateViewData(dragLeft, dragTop, dragRight, dragBottom);


            this.popX = dragLeft;
            this.popY = dragTop;
            this.popWidth = dragRight - dragLeft;
            this.popHeight = dragBottom - dragTop;
        });
        // The popup is half the screen width wide.
        areaPopupWindow.setWidth(areaPopupWindow.getScreenWidth(mContext) / 2);
        areaPopupWindow.showAtLocation(rl_location, Gravity.CENTER, 0, 0);
    }

    /**
     * An area picked in the add popup is stored by MainActivity, which takes the event first; it
     * shows here at once, as on a resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
    public void event(AddAreaEvent event) {
        getAttachedActivity().reload();
    }

    /**
     * 区域外快捷设置区域尺寸
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ResetAreaEvent event) {


        // Applies the event's position and size through layout and LayoutParams, stores the size,
        // redraws the content and text preview, then clicks the view again so the selection and
        // overlay follow it.
        if (event != null) {
            if (getAttachedActivity() == null) return;
            DragScaleView view = getAttachedActivity().getCurrentView();
            view.layout(event.getPopX(), event.getPopY(), event.getPopX() + event.getPopWidth(), event.getPopY() + event.getPopHeight());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(event.getPopWidth(), event.getPopHeight());
            params.leftMargin = event.getPopX();
            params.topMargin = event.getPopY();
            view.setLayoutParams(params);

            getAttachedActivity().getCurrentView().invalidate();

            //更新数据库
            getAttachedActivity().updatePartitionSize(view);
            //重置图片
            if (view.getContent() != null) view.setContent(view.getContent(), view.getPartition());

            setTextPreview();

            if (getAttachedActivity().getCurrentView() != null)
                getAttachedActivity().getCurrentView().callOnClick();
        }

    }

    /**
     * 删除区域
     */
    private void deleteArea() {
        // In template mode the confirmation warns that deleting leaves template mode; on confirm
        // the area is deleted, the controls are refreshed, and template mode is turned off both in
        // ModuleCfg and in the program's BxModule record before the mask is hidden.
        if (ModuleCfg.getModuleCfg().getModuleMode()) {
            HintPop1 hintPop = new HintPop1("删除该区域后将退出模板状态，是否继续？", mActivity, mContext.getString(R.string.text_tip));
            hintPop.setWidth(hintPop.getScreenWidth(mContext) / 2);
            hintPop.showAtLocation(getAttachedActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            hintPop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // deleteCurArea lowers totalPartitionNum before refreshBtn reads it, so
                    // deleting the last area disables the controls.
                    deleteCurArea(true);
                    refreshBtn();
                    //不使用模板
                    ModuleCfg.getModuleCfg().setModuleMode(false);

                    //改变数据库状态
                    BxModule bxModule = BxModuleDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId()).get(0);
                    bxModule.setModuleSwitch(false);
                    BxModuleDB.getInstance(mContext).updateEntity(bxModule);

                    //隐藏模板控件
                    mMaskingView.setVisibility(View.GONE);


                    hintPop.dismiss();
                }
            });

        } else {
            HintPop1 hintPop = new HintPop1(mContext.getString(R.string.is_delete), mActivity, mContext.getString(R.string.text_tip));
            hintPop.setWidth(hintPop.getScreenWidth(mContext) / 2);
            hintPop.showAtLocation(ivAreaDelete, Gravity.CENTER, 0, 0);

            // Outside template mode the area is deleted and the controls refreshed once the user
            // confirms.
            hintPop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener((v) -> {
                deleteCurArea(true);
                refreshBtn();
                hintPop.dismiss();
            });
        }
    }

    /**
     * Stores the scale with the program id under "scaleEntity1" plus the program id, so each
     * program keeps its own zoom.
     */
    public void saveScale(float scale) {
        ScaleEntity scaleEntity = new ScaleEntity(getParentActivity().getProgramId(), scale);

        spCache.putBean("scaleEntity1" + getAttachedActivity().programId, scaleEntity);
    }

    /**
     * 设置当前区域占满屏幕
     */
    private void setViewEnlarge() {

        // Without borders the area fills the whole screen; with border height b it is inset by b
        // on each side, so 128x64 with b=2 is laid out at (2,2,126,62) with a size of 124x60.
        if (!getCurProgram().curProgram.getBordersEnable()) {
            ((EditingProgramsActivity) getActivity()).getCurrentView().layout(0, 0, screenW, screenH);
            resetLayoutParams(0, 0, screenW, screenH, ((EditingProgramsActivity) getActivity()).getCurrentView());
            ((EditingProgramsActivity) getActivity()).onClickOverlay();
            //隐藏view+以选中状态显示
            dragView.setVisibility(View.GONE);
            getAttachedActivity().getCurrentView().invalidate();

            //更新数据库
            getAttachedActivity().updatePartitionSize(getAttachedActivity().getCurrentView());

            //调用更新内容方法
            if (getAttachedActivity().getCurrentView().getContent() != null)
                getAttachedActivity().getCurrentView().setContent(getAttachedActivity().getCurrentView().getContent(), getAttachedActivity().getCurrentView().getPartition());

            setTextPreview();
        } else {
            ((EditingProgramsActivity) getActivity()).getCurrentView().layout(getCurProgram().curProgram.getBordersHeight(), getCurProgram().curProgram.getBordersHeight(), screenW - getCurProgram().curProgram.getBordersHeight(), screenH - getCurProgram().curProgram.getBordersHeight());
            resetLayoutParams(getCurProgram().curProgram.getBordersHeight(), getCurProgram().curProgram.getBordersHeight(), screenW - 2 * getCurProgram().curProgram.getBordersHeight(), screenH - 2 * getCurProgram().curProgram.getBordersHeight(), ((EditingProgramsActivity) getActivity()).getCurrentView());
            ((EditingProgramsActivity) getActivity()).onClickOverlay();
            //隐藏view+以选中状态显示
            dragView.setVisibility(View.GONE);
            getAttachedActivity().getCurrentView().invalidate();

            //更新数据库
            getAttachedActivity().updatePartitionSize(getAttachedActivity().getCurrentView());

            //调用更新内容方法
            if (getAttachedActivity().getCurrentView().getContent() != null)
                getAttachedActivity().getCurrentView().setContent(getAttachedActivity().getCurrentView().getContent(), getAttachedActivity().getCurrentView().getPartition());

            setTextPreview();
        }
    }


    /**
     * 设置当前区域预览象
     */
    public void setTextPreview() {
        // Redraws the text or voice bitmap into the content ImageView at the view width and
        // getCutHeight; it returns with no change when no unit is found, and leaves other area
        // types untouched.
        if ("text".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            List<BxTextUnit> bxTextUnits = null;
            if ("text".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
                bxTextUnits = BxTextUnitDB.getInstance(mContext).getByTextIdNone(getAttachedActivity().getCurrentView().getDataBaseId());
            } else {
                bxTextUnits = BxTextUnitDB.getInstance(mContext).getSingleById(getAttachedActivity().getCurrentView().getDataBaseId());
            }


            if (bxTextUnits.size() == 0) {
                return;
            }
            BxTextUnit bxTextUnit = bxTextUnits.get(0);

            Bitmap bitmap = ProgramTextUtils.getDisplayText(mContext, bxTextUnit, getAttachedActivity().getCurrentView().getWidth(), getAttachedActivity().getCurrentView().getCutHeight(),
                    BxCurProgramInfo.getInstance().cardType);
            ((ImageView) getAttachedActivity().getCurrentView().getContent()).setImageBitmap(bitmap);
        } else if ("voice".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            //语音
            List<BxVoiceUnit> bxTextUnits = null;
            if ("voice".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
                bxTextUnits = BxVoiceUnitDB.getInstance(mContext).getByTextIdNone(getAttachedActivity().getCurrentView().getDataBaseId());
            } else {
                bxTextUnits = BxVoiceUnitDB.getInstance(mContext).getSingleById(getAttachedActivity().getCurrentView().getDataBaseId());
            }


            if (bxTextUnits.size() == 0) {
                return;
            }
            BxVoiceUnit bxTextUnit = bxTextUnits.get(0);
            //绘制视图
            Bitmap bitmap = ProgramVoiceUtils.getDisplayText(mContext, bxTextUnit, getAttachedActivity().getCurrentView().getWidth(),
                    getAttachedActivity().getCurrentView().getCutHeight(), BxCurProgramInfo.getInstance().cardType);
            ((ImageView) getAttachedActivity().getCurrentView().getContent()).setImageBitmap(bitmap);
        }
    }

    /**
     * 缩小节目
     */
    public boolean zoomContainerIn() {

        // Stops at 0.1 without changing anything; otherwise takes the activity's scale, subtracts
        // 0.1 and rounds to one decimal, so 0.5 becomes 0.4 and float noise like 0.39999998 is
        // cleared.
        if (scale <= 0.1f) return false;

        scale = getParentActivity().getScale();
        scale = scale - 0.1f;
        scale = (float) (Math.round(scale * 10)) / 10;
        scaleProgramContainer(scale);
        return true;
    }

    public boolean zoomContainerInMax() {
        // Returns false with no change at 0.1 or below; above 0.3 it subtracts 0.3 from the
        // activity scale (1.0 gives 0.7), and from 0.3 down it goes to 0.1 once one more step
        // would reach MIN_SCALE (0.2 gives 0.1).
        if (scale <= 0.1f) return false;

        if (scale > 0.3f) {
            //屏幕较大时依旧能缩放（逐渐变小）
            scale = getParentActivity().getScale() - 0.3f;
        } else if (getParentActivity().getScale() - 0.3f <= MIN_SCALE) {
            //已经达到最小
            scale = 0.1f;
        }
        scale = (float) (Math.round(scale * 10)) / 10;
        scaleProgramContainer(scale);
        return true;
    }

    /**
     * 放大节目
     */
    public boolean zoomContainerOut() {
        // Adds 0.1 to the activity's scale and rounds to one decimal, so 1.0 becomes 1.1; the code
        // sets no upper bound.
        scale = getParentActivity().getScale();
        scale = scale + 0.1f;
        scale = (float) (Math.round(scale * 10)) / 10;
        scaleProgramContainer(scale);
        return true;
    }

    /**
     * 放大节目大（0.3）
     */
    public boolean zoomContainerOutMax() {
        // Adds 0.3 to the activity's scale and rounds to one decimal, so 1.0 becomes 1.3, and it
        // returns true in every case.
        scale = getParentActivity().getScale();
        scale = scale + 0.3f;
        scale = (float) (Math.round(scale * 10)) / 10;
        scaleProgramContainer(scale);
        return true;
    }

    public void scaleProgramContainer(float scale) {
        // Updates the label, stores the scale in the activity and scales the container parent on
        // both axes; the fragment's own scale field is not set here, so callers that need it set
        // it themselves.
        float finalScale = (float) (Math.round(scale * 100 * 100)) / 100;

        tvScale.setText((int) finalScale + "%");
        getParentActivity().setScale(scale);
        getParentActivity().getContainerParent().setScaleX(scale);
        getParentActivity().getContainerParent().setScaleY(scale);
    }

    public void setInitScale() {
        // Pulls the activity's scale into the field and the label, using the same percent rounding
        // as init.
        scale = getParentActivity().getScale();
        float percent = (float) (Math.round(scale * 100 * 100)) / 100;
        tvScale.setText((int) percent + "%");
    }

    private void initView() {
        // Copies the program size and finds the overlay before initDragView, which needs them, is
        // called for an already selected area.
        screenH = getAttachedActivity().getScreenH();
        screenW = getAttachedActivity().getScreenW();


        dragView = mActivity.findViewById(R.id.civ_editing_programs);


        if (getAttachedActivity().getCurrentView() != null) {
            initDragView();
        }

        // The fixed flag defaults to true for a program with no saved value.
        boolean isLock = spCache.get("isLock" + getAttachedActivity().programId, true);
        iv_islock.setChecked(isLock);
        this.isLock = isLock;
        //用来判断是否固定
        iv_islock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Setting the box to the state it already has does not fire this listener again,
                // so there is no loop.
                iv_islock.setChecked(isChecked);
                setLock(isChecked);
                spCache.put("isLock" + getAttachedActivity().programId, isChecked);

            }
        });
        ivAreaDelete.setImageResource(R.mipmap.bg_delete);
        iv_edit_area_fragment_enlarge.setImageResource(R.mipmap.bg_zoom_max);
    }

    private void initDoweorUp() {
        //判断调整层级按钮显示隐藏
        RelativeLayout programContainer = getAttachedActivity().getProgramContainer();
        // Up is enabled while the area's Z is below the top index and down while it is above 0;
        // with 3 areas and Z 2, up is disabled and down enabled.
        int z = (int) getAttachedActivity().getCurrentView().getZ();
        if (z < programContainer.getChildCount() - 1) {
            ivAreaUp.setClickable(true);
            ivAreaUp.setImageResource(R.mipmap.bg_up1);
        } else {
            ivAreaUp.setClickable(false);
            ivAreaUp.setImageResource(R.mipmap.bg_up);
        }

        if (z > 0) {
            ivAreaDown.setClickable(true);
            ivAreaDown.setImageResource(R.mipmap.bg_down1);
        } else {
            ivAreaDown.setClickable(false);
            ivAreaDown.setImageResource(R.mipmap.bg_down);
        }

        //模块控件
        if (ModuleCfg.getModuleCfg().getModuleMode()) {
            mMaskingView.setVisibility(View.VISIBLE);
        } else {
            mMaskingView.setVisibility(View.GONE);
        }
    }

    private void initAreaLockState() {
        // Reads the lock flag for dial, text, time and voice areas; other types leave areaLock as
        // it was, which is why initDragView clears it first.
        long id = getAttachedActivity().getCurrentView().getDataBaseId();
        switch (getAttachedActivity().getCurrentView().getPartitionType()) {
            case "dial":
                areaLock = BxDialDB.getInstance(getContext()).getEntity(id).getIsLock();
                break;
            case "text":
                areaLock = BxTextDB.getInstance(getContext()).getEntity(id).getIsLock();
                break;
            case "time":
                areaLock = BxTimeDB.getInstance(getContext()).getEntity(id).getIsLock();
                break;
            case "voice":
                areaLock = BxVoiceDB.getInstance(getContext()).getEntity(id).getIsLock();
                break;
            default:
                break;
        }
    }

    public void initDragView() {
        // Sets the layer buttons and text icons first, then lets template mode disable layering,
        // enlarge and the position row, which would undo the rules above.
        initDoweorUp();
        initTextIcon();

        if (ModuleCfg.getModuleCfg().getModuleMode()) {
            ivAreaDown.setClickable(false);
            ivAreaDown.setImageResource(R.mipmap.bg_down);
            ivAreaUp.setClickable(false);
            ivAreaUp.setImageResource(R.mipmap.bg_up);

            iv_edit_area_fragment_enlarge.setClickable(false);
            iv_edit_area_fragment_enlarge.setImageResource(R.mipmap.bg_zoom_max1);
            rl_location.setClickable(false);
            rl_location.setVisibility(View.GONE);
        } else {
            ivAreaDown.setClickable(true);
            ivAreaDown.setImageResource(R.mipmap.bg_down1);
            ivAreaUp.setClickable(true);
            ivAreaUp.setImageResource(R.mipmap.bg_up1);

            iv_edit_area_fragment_enlarge.setClickable(true);
            iv_edit_area_fragment_enlarge.setImageResource(R.mipmap.bg_zoom_max);
            rl_location.setClickable(true);
            rl_location.setVisibility(View.VISIBLE);
        }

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

        // Parses "(12,34" into popX 12 and popY 34, and ",100,50)" into popWidth 100 and popHeight
        // 50, so both activity strings must be present in this format.
        String[] split = getAttachedActivity().getCurrAreaLocation().split(",");
        popX = Integer.parseInt(split[0].substring(1));
        popY = Integer.parseInt(split[1]);

        String[] split1 = getAttachedActivity().getCurrAreaSize().split(",");
        popWidth = Integer.parseInt(split1[1]);
        popHeight = Integer.parseInt(split1[2].substring(0, split1[2].length() - 1));


        float dragScale = getAttachedActivity().getScale();

        float dragLeft = getAttachedActivity().getCurrentView().getLeft();
        float dragTop = getAttachedActivity().getCurrentView().getTop();
        float dragRight = getAttachedActivity().getCurrentView().getRight();
        float dragBottom = getAttachedActivity().getCurrentView().getBottom();

        float left = getAttachedActivity().getProgramContainer().getLeft();
        float top = getAttachedActivity().getProgramContainer().getTop();
        float right = getAttachedActivity().getProgramContainer().getRight();
        float bottom = getAttachedActivity().getProgramContainer().getBottom();

        // The area rectangle is moved into the container parent's coordinates by adding the
        // container's offset, so container left 20 and area left 10 give 30; the overlay also gets
        // the container rectangle and the scale.
        RectF dragRect = new RectF(left + dragLeft, top + dragTop, left + dragRight, top + dragBottom);
        RectF rect = new RectF(left, top, right, bottom);

        // areaLock is reset, then read from the current area's record by initAreaLockState.
        areaLock = false;
        initAreaLockState();
        dragView.setLock(areaLock);

        dragView.setPartitionType(getAttachedActivity().getCurrentView().getPartitionType());


        dragView.setRatioCropRect(dragRect, rect, dragScale);
        dragView.setOnCropLayoutChangeListener(new CropImageView.OnCropLayoutChangeListener() {
            @Override
            public void onCropLayoutChange(int left, int top, int right, int bottom) {
                if (getAttachedActivity() == null) return;
                view = getAttachedActivity().getCurrentView();

                view.layout(left, top, right, bottom);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(right - left, bottom - top);
                params.leftMargin = left;
                params.topMargin = top;
                view.setLayoutParams(params);

                int width = right - left;
                int height = bottom - top;
                rl_location.setVisibility(View.VISIBLE);
                tvLocation.setText("(" + left + "," + top);
                tvSize.setText("," + width + "," + height + ")");
                getAttachedActivity().getCurrentView().invalidate();
            }

            @Override
            public void onChangeOver(int left, int top, int right, int bottom) {
                if (getAttachedActivity() == null) return;
                view = getAttachedActivity().getCurrentView();
                //更新数据库
                getAttachedActivity().updatePartitionSize(view);

                //调用更新内容方法
                updateViewData(left, top, right, bottom);


                popX = left;
                popY = top;
                popWidth = right - left;
                popHeight = bottom - top;
            }

            @Override
            public void onClickNext(float x, float y) {
                changeOrder(x, y);
            }

            @Override
            public void onClickOverlay() {
                getAttachedActivity().onClickOverlay();
                view = getAttachedActivity().getCurrentView();
                if (view != null) {
                    //更新数据库
                    getAttachedActivity().updatePartitionSize(view);

                    //重置图片
                    if (view.getContent() != null) view.setContent(view.getContent(), view.getPartition());
                }

            }

            @Override
            public void onLockUp() {
            }

            @Override
            public void onLockDown() {
            }
        });
        dragView.setVisibility(View.VISIBLE);

    }

    /**
     * Redraws an area's content for new bounds; text, voice, temp and humidity bitmaps are drawn
     * through ThreadPoolUtil.excute and set through ThreadPoolUtil.excuteMain, and the content is
     * reset before each new bitmap is applied.
     */
    private void updateViewData(int dragLeft, int dragTop, int dragRight, int dragBottom, DragScaleView... v) {

        // With no extra argument the field view is redrawn; syncAreas passes its own view so each
        // template area redraws itself.
        DragScaleView mainView = v.length == 0 ? view : v[0];

        //更新内容
        if ("text".equals(mainView.getPartitionType())) {
            ThreadPoolUtil.excute(() -> {
                BxTextUnit bxTextUnit1 = BxTextUnitDB.getInstance(mContext).getByTextIdNone(mainView.getDataBaseId()).get(0);
                if (bxTextUnit1 != null) {
                    Bitmap bitmap1 = ProgramTextUtils.getDisplayText(mContext, bxTextUnit1, dragRight - dragLeft, dragBottom - dragTop,
                            BxCurProgramInfo.getInstance().cardType);

                    ThreadPoolUtil.excuteMain(() -> {
                        if (mainView.getContent() != null) {
                            mainView.setContent(mainView.getContent(), mainView.getPartition());
                            ((ImageView) mainView.getContent()).setImageBitmap(bitmap1);
                        }
                    });

                }
            });

        } else if ("voice".equals(mainView.getPartitionType())) {
            ThreadPoolUtil.excute(() -> {
                BxVoiceUnit bxVoiceUnit = BxVoiceUnitDB.getInstance(mContext).getByTextIdNone(mainView.getDataBaseId()).get(0);
                if (bxVoiceUnit != null) {
                    Bitmap bitmap1 = ProgramVoiceUtils.getDisplayText(mContext, bxVoiceUnit, dragRight - dragLeft, dragBottom - dragTop,
                            BxCurProgramInfo.getInstance().cardType);


                    ThreadPoolUtil.excuteMain(() -> {
                        if (mainView.getContent() != null) {
                            mainView.setContent(mainView.getContent(), mainView.getPartition());
                            ((ImageView) mainView.getContent()).setImageBitmap(bitmap1);
                        }
                    });
                }
            });

        } else if ("count".equals(mainView.getPartitionType())) {
            // Count areas store the day and fixed-text positions of the MyCountClock content as
            // "x,y,width,height" strings before the content is reset.
            BxCount bxCount = BxCountDB.getInstance(mContext).getEntity(mainView.getDataBaseId());
            bxCount.setDayLocation(((MyCountClock) (mainView.getContent())).getDayLocation().getX() + "," +
                    ((MyCountClock) (mainView.getContent())).getDayLocation().getY() + "," +
                    ((MyCountClock) (mainView.getContent())).getDayLocation().getWidth() + "," +
                    ((MyCountClock) (mainView.getContent())).getDayLocation().getHeight());
            bxCount.setFixedTextLocation(((MyCountClock) (mainView.getContent())).getFixedTextLocation().getX() + "," +
                    ((MyCountClock) (mainView.getContent())).getFixedTextLocation().getY() + "," +
                    ((MyCountClock) (mainView.getContent())).getFixedTextLocation().getWidth() + "," +
                    ((MyCountClock) (mainView.getContent())).getFixedTextLocation().getHeight());
            BxCountDB.getInstance(mContext).updateEntity(bxCount);

            mainView.setContent(mainView.getContent(), mainView.getPartition());

        } else if ("temp".equals(mainView.getPartitionType())) {
            BxTemp temp = BxTempDB.getInstance(mContext).getEntity(mainView.getDataBaseId());

            ThreadPoolUtil.excute(() -> {
                Bitmap bitmap1 = DrawViewUtil.getDisplayTemp(mContext, temp, dragRight - dragLeft, dragBottom - dragTop);

                ThreadPoolUtil.excuteMain(() -> {
                    if (mainView.getContent() != null) {
                        mainView.setContent(mainView.getContent(), mainView.getPartition());
                        ((ImageView) mainView.getContent()).setImageBitmap(bitmap1);
                    }
                });
            });

            // The temp record is written back right after the drawing is queued, without waiting
            // for it.
            BxTempDB.getInstance(mContext).updateEntity(temp);

        } else if ("humidity".equals(mainView.getPartitionType())) {
            BxHumidity humidity = BxHumidityDB.getInstance(mContext).getEntity(mainView.getDataBaseId());

            ThreadPoolUtil.excute(() -> {
                Bitmap bitmap1 = DrawViewUtil.getDisplayHumidity(mContext, humidity, dragRight - dragLeft,
                        dragBottom - dragTop);

                ThreadPoolUtil.excuteMain(() -> {
                    if (mainView.getContent() != null) {
                        mainView.setContent(mainView.getContent(), mainView.getPartition());
                        ((ImageView) mainView.getContent()).setImageBitmap(bitmap1);
                    }
                });
            });

            BxHumidityDB.getInstance(mContext).updateEntity(humidity);
        } else {
            // Other area types only have their content reset through setContent.
            if (mainView.getContent() != null) mainView.setContent(mainView.getContent(), mainView.getPartition());
        }
    }


    /**
     * Collects the areas whose bounds contain the point, sorts them by zOrder with a bubble sort
     * and selects the last one, which is the top-most; zOrders 2, 0, 1 sort to 0, 1, 2 and the
     * area with 2 is chosen.
     */
    private void changeOrder(float x, float y) {
        RelativeLayout programContainer = getAttachedActivity().getProgramContainer();
        int childCount = getAttachedActivity().getProgramContainer().getChildCount();
        ArrayList<DragScaleView> views = new ArrayList<>();
        views.clear();
        for (int i = 0; i < childCount; i++) {
            DragScaleView view = (DragScaleView) programContainer.getChildAt(i);
            RectF rect = new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            if (rect.contains(x, y)) {
                views.add(view);
            }
        }
        int size = views.size();
        if (size == 0) {
            return;
        } else {
            int lastIndex = 0;
            if (size == 1) {
                lastIndex = 0;
            } else {
                lastIndex = size - 1;
                for (int i = 0; i < lastIndex; i++) {
                    for (int j = 1; j < size - i; j++) {
                        int a = views.get(j - 1).getzOrder();
                        int b = views.get(j).getzOrder();
                        if ((a > b)) {
                            DragScaleView temp = views.get(j - 1);
                            views.set(j - 1, views.get(j));
                            views.set(j, temp);
                        }
                    }
                }
            }
            DragScaleView dragScaleView = views.get(lastIndex);
            getAttachedActivity().setCurrentView(dragScaleView);
            // The field view still holds the previous selection here, so that area's content is
            // redrawn before the field moves to the new one.
            if (view != null && view.getContent() != null)
                view.setContent(view.getContent(), view.getPartition());
            if (dragScaleView != null) getAttachedActivity().setCurrentView(dragScaleView);
            view = getAttachedActivity().getCurrentView();
            if (getAttachedActivity().getCurrentView() != null)
                getAttachedActivity().getCurrentView().callOnClick();
            // Clicking the new current view lets the activity rebuild its selection state before
            // it is redrawn.
            view.invalidate();
        }

    }

    //重置位置大小
    private void resetLayoutParams(int l, int t, int width, int height, View view) {

        // Takes a width and height, not a right and bottom edge, unlike the layout calls beside
        // it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.leftMargin = l;
        params.topMargin = t;
        view.setLayoutParams(params);
    }

    /**
     * 删除当前选中的区域
     */
    public void deleteCurArea(boolean isReset) {
        // Deletes the current area's records by type, lowers the area count, removes the view,
        // hides the overlay and clears the selection; with isReset it then renumbers the layers
        // and selects the last child of the container.
        if (getAttachedActivity().getCurrentView() == null) return;
        long id = getAttachedActivity().getCurrentView().getDataBaseId();
        switch (getAttachedActivity().getCurrentView().getPartitionType()) {
            case "picture":
                deletePictureArea(id);
                break;
            case "dial":
                deleteDialArea(id);
                break;
            case "temp":
                deleteTempArea(id);
                break;
            case "text":
                deleteTextArea(id);
                break;
            case "time":
                deleteTimeArea(id);
                break;
            case "count":
                deleteCountArea(id);
                break;
            case "voice":
                deleteVoiceArea(id);
                break;
            case "humidity":
                deleteHumidityArea(id);
                break;
            default:
                break;
        }
        BxCurProgramInfo.getInstance().totalPartitionNum--;

        getAttachedActivity().getProgramContainer().removeView(getAttachedActivity().getCurrentView());
        dragView.setVisibility(View.GONE);
        getAttachedActivity().setCurrentView(null);

        // With no area left, the location and size labels are hidden.
        if (BxCurProgramInfo.getInstance().totalPartitionNum == 0) {
            rl_location.setVisibility(View.GONE);
            tvLocation.setVisibility(View.GONE);
            tvSize.setVisibility(View.GONE);
        }

        if (isReset) {
            resetZorder();
            RelativeLayout programContainer = getAttachedActivity().getProgramContainer();

            // getChildAt returns null when the container is empty, so the selection stays cleared
            // and no click is fired.
            DragScaleView view = (DragScaleView) programContainer.getChildAt(programContainer.getChildCount() - 1);
            getAttachedActivity().setCurrentView(view);
            if (getAttachedActivity().getCurrentView() != null)
                getAttachedActivity().getCurrentView().callOnClick();
        }

    }

    /**
     * 整理Order
     */
    private void resetZorder() {

        RelativeLayout programContainer = getAttachedActivity().getProgramContainer();
        int childCount = programContainer.getChildCount();
        ArrayList<DragScaleView> list = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            list.add((DragScaleView) programContainer.getChildAt(i));
        }
        sortByOrder(list);
        for (int i = list.size() - 1; i >= 0; i--) {
            DragScaleView view = list.get(i);
            view.setZ(i);
            view.setzOrder(i);

            updateZorder(view, i);
        }
    }

    /**
     * Deletes the record, then removes the first matching entry from the cached list; the loop
     * stops right after the remove so the iterator is not advanced over the changed list.
     */
    private void deleteTimeArea(long id) {
        BxTimeDB.getInstance(getContext()).deleteEntity(id);
        for (BxTime time : BxCurProgramInfo.getInstance().timeList) {
            if (time.getId() == id) {
                BxCurProgramInfo.getInstance().timeList.remove(time);
                break;
            }
        }
    }

    private void deleteDialArea(long id) {
        BxDialDB.getInstance(getContext()).deleteEntity(id);
        for (BxDial bxDial : BxCurProgramInfo.getInstance().dialList) {
            if (bxDial.getId() == id) {
                BxCurProgramInfo.getInstance().dialList.remove(bxDial);
                break;
            }
        }
    }

    private void deleteTextArea(long id) {
        BxTextDB.getInstance(getContext()).deleteEntity(id);
        for (BxText bxText : BxCurProgramInfo.getInstance().textList) {
            if (bxText.getId() == id) {
                BxCurProgramInfo.getInstance().textList.remove(bxText);
                break;
            }
        }
    }

    private void deleteVoiceArea(long id) {
        BxVoiceDB.getInstance(getContext()).deleteEntity(id);
        for (BxVoice bxVoice : BxCurProgramInfo.getInstance().voiceList) {
            if (bxVoice.getId() == id) {
                BxCurProgramInfo.getInstance().voiceList.remove(bxVoice);
                break;
            }
        }
    }

    private void deleteCountArea(long id) {
        BxCountDB.getInstance(getContext()).deleteEntity(id);

        for (BxCount bxCount : BxCurProgramInfo.getInstance().countList) {
            if (bxCount.getId() == id) {
                BxCurProgramInfo.getInstance().countList.remove(bxCount);
                break;
            }
        }
    }

    private void deleteTempArea(long id) {
        BxTempDB.getInstance(getContext()).deleteEntity(id);

        for (BxTemp temp : BxCurProgramInfo.getInstance().tempList) {
            if (temp.getId() == id) {
                BxCurProgramInfo.getInstance().tempList.remove(temp);
                break;
            }
        }
    }

    private void deleteHumidityArea(long id) {
        BxHumidityDB.getInstance(getContext()).deleteEntity(id);

        for (BxHumidity humidity : BxCurProgramInfo.getInstance().humidityList) {
            if (humidity.getId() == id) {
                BxCurProgramInfo.getInstance().humidityList.remove(humidity);
                break;
            }
        }
    }

    /**
     * Deletes each picture unit's send file when it is set and differs from the local path, so the
     * local file is kept, then deletes the unit rows, the picture row and the cached entry.
     */
    private void deletePictureArea(long id) {

        ArrayList<BxPicUnit> bxPicUnits = (ArrayList<BxPicUnit>) BxPicUnitDB.getInstance(mContext).getByPictureId(id);
        if (bxPicUnits.size() != 0) {
            for (int i = 0; i < bxPicUnits.size(); i++) {
                if (!TextUtils.isEmpty(bxPicUnits.get(i).getSendPath())
                        && !bxPicUnits.get(i).getSendPath().equals(bxPicUnits.get(i).getLocalPath())) {
                    File file = new File(bxPicUnits.get(i).getSendPath());
                    file.delete();
                }
                BxPicUnitDB.getInstance(mContext).deleteEntity(
                        bxPicUnits.get(i).getId());
            }
        }
        BxPictureDB.getInstance(getContext()).deleteEntity(id);

        for (BxPicture bxPicture : BxCurProgramInfo.getInstance().pictureList) {
            if (bxPicture.getId() == id) {
                BxCurProgramInfo.getInstance().pictureList.remove(bxPicture);
                break;
            }
        }
    }

    /**
     * 当前区域下移一层
     */
    private void bringCurrentViewDown() {
        RelativeLayout programContainer = getAttachedActivity().getProgramContainer();
        int z = (int) getAttachedActivity().getCurrentView().getZ();
        int childCount = programContainer.getChildCount();
        ArrayList<DragScaleView> list = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            list.add((DragScaleView) programContainer.getChildAt(i));
        }
        sortByOrder(list);
        for (int i = list.size() - 1; i >= 0; i--) {
            DragScaleView view = list.get(i);
            int z1 = (int) view.getZ();
            if (z1 >= z) {
                continue;
            }
            view.setZ(z);
            view.setzOrder(z);

            updateZorder(view, z);
            DragScaleView currentView = getAttachedActivity().getCurrentView();
            currentView.setZ(z1);
            currentView.setzOrder(z1);

            updateZorder(currentView, z1);
            break;
        }
        // The up and down buttons are refreshed for the new position.
        initDoweorUp();
    }

    /**
     * Sorts in place in ascending Z; the comparator returns 1 when a is higher and -1 otherwise,
     * never 0.
     */
    private void sortByOrder(ArrayList<DragScaleView> list) {
        class sortByOrder implements Comparator {
            @Override
            public int compare(Object object_a, Object object_b) {
                if (((DragScaleView) object_a).getZ() > ((DragScaleView) object_b).getZ()) {
                    return 1;
                }
                return -1;
            }
        }

        Collections.sort(list, new sortByOrder());
    }

    /**
     * Writes the new order through the DB helper for the area's type; unknown types are not
     * stored.
     */
    private void updateZorder(DragScaleView view, int order) {

        switch (view.getPartitionType()) {
            case "picture":
                BxPictureDB.getInstance(getContext()).updatePictureOrder(view.getDataBaseId(), order);
                break;
            case "dial":
                BxDialDB.getInstance(getContext()).updateDialOrder(view.getDataBaseId(), order);
                break;
            case "temp":
                BxTempDB.getInstance(getContext()).updateTempOrder(view.getDataBaseId(), order);
                break;
            case "text":
                BxTextDB.getInstance(getContext()).updateTextOrder(view.getDataBaseId(), order);
                break;
            case "time":
                BxTimeDB.getInstance(getContext()).updateTimeOrder(view.getDataBaseId(), order);
                break;
            case "count":
                BxCountDB.getInstance(getContext()).updateCountOrder(view.getDataBaseId(), order);
                break;
            case "voice":
                BxVoiceDB.getInstance(getContext()).updateVoiceOrder(view.getDataBaseId(), order);
                break;
            case "humidity":
                BxHumidityDB.getInstance(getContext()).updateHumidityOrder(view.getDataBaseId(), order);
                break;
            default:
                break;
        }

    }

    /**
     * 当前区域上移一层
     */
    private void bringCurrentViewUp() {
        RelativeLayout programContainer = getAttachedActivity().getProgramContainer();
        int z = (int) getAttachedActivity().getCurrentView().getZ();
        int childCount = programContainer.getChildCount();
        ArrayList<DragScaleView> list = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            list.add((DragScaleView) programContainer.getChildAt(i));
        }
        sortByOrder(list);
        for (int i = 0; i < list.size(); i++) {
            DragScaleView view = list.get(i);
            int z1 = (int) view.getZ();
            if (z1 <= z) continue;
            view.setZ(z);
            view.setzOrder(z);
            updateZorder(view, z);

            DragScaleView currentView = getAttachedActivity().getCurrentView();
            currentView.setZ(z1);
            currentView.setzOrder(z1);

            updateZorder(currentView, z1);
            break;
        }

        initDoweorUp();

    }

    /**
     * Text and voice areas with at least one unit hide forward and backward and enable rotate,
     * stretch and compress; other types hide all five, and text or voice areas without units leave
     * the icons as they were.
     */
    public void initTextIcon() {
        if ("text".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            long id = getAttachedActivity().getCurrentView().getDataBaseId();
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
            long id = getAttachedActivity().getCurrentView().getDataBaseId();
            BxVoice bxText = BxVoiceDB.getInstance(getContext()).getEntity(id);
            if (bxText != null) {
                ArrayList<BxVoiceUnit> bxTextUnits = (ArrayList<BxVoiceUnit>) BxVoiceUnitDB.getInstance(mContext).getByTextIdNone(bxText.getId());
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroyView() {
        // The overlay belongs to the activity layout, so it is hidden here or it would stay on
        // screen after this view is gone.
        if (dragView != null) {
            dragView.setVisibility(View.GONE);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in init.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no areas: hides the overlay and labels, clears the selection and disables delete,
     * layering, lock, enlarge, rotate, stretch and compress.
     */
    public void refreshCoords() {
        dragView.setVisibility(View.GONE);
        getAttachedActivity().setCurrentView(null);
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

    /**
     * Enables the edit controls again, then hides stretch and compress when the last area acted on
     * has no text unit under its database id; with no such area they stay shown.
     */
    public void refreshCoords1() {

        ivAreaDelete.setClickable(true);
        ivAreaDelete.setImageResource(R.mipmap.bg_delete);
        ivAreaDown.setClickable(true);
        ivAreaDown.setImageResource(R.mipmap.bg_down1);
        ivAreaUp.setClickable(true);
        ivAreaUp.setImageResource(R.mipmap.bg_up1);
        iv_islock.setClickable(true);
        iv_islock.setBackgroundResource(R.drawable.bg_screen_isclock);

        iv_edit_area_fragment_enlarge.setClickable(true);
        iv_edit_area_fragment_enlarge.setImageResource(R.mipmap.bg_zoom_max);
        iv_edit_area_fragment_rotate.setClickable(true);
        iv_edit_area_fragment_rotate.setImageResource(R.mipmap.bg_text_rotate);
        iv_edit_area_fragment_stretch.setVisibility(View.VISIBLE);
        iv_edit_area_fragment_compress.setVisibility(View.VISIBLE);

        //判断是否为文字控件（决定拉伸压缩按钮显示否）
        if (view != null && BxTextUnitDB.getInstance(mContext).getSingleById(view.getDataBaseId()).size() == 0) {
            iv_edit_area_fragment_stretch.setClickable(false);
            iv_edit_area_fragment_compress.setClickable(false);
            iv_edit_area_fragment_stretch.setVisibility(View.GONE);
            iv_edit_area_fragment_compress.setVisibility(View.GONE);

        }
    }

}
