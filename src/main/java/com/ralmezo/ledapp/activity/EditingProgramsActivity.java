/*
 * Runs the editing screen for one program on an LED display card. initData and initWindow read the
 * card size, program id, colour mode and card type from the launching Intent. On every resume,
 * loadData reads each partition type of the program from its database helper into the shared
 * BxCurProgramInfo singleton, builds one DragScaleView per row inside programContainer, and scales
 * containerParent to fit the display. Touches on the partitions and on touchView both go to
 * touchLedScreen, which pans the container with one finger or pinch-zooms it through
 * EditingProgramsFragment with two. Position and zoom are cached in spCache per program id, and
 * clicking the overlay writes the selected partition's geometry back to its table.
 */
package com.ralmezo.ledapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.ScaleEntity;
import com.ralmezo.ledapp.entity.ScreenAreaEntity;
import com.ralmezo.ledapp.entity.db.BxCount;
import com.ralmezo.ledapp.entity.db.BxDial;
import com.ralmezo.ledapp.entity.db.BxHumidity;
import com.ralmezo.ledapp.entity.db.BxPicUnit;
import com.ralmezo.ledapp.entity.db.BxPicture;
import com.ralmezo.ledapp.entity.db.BxTemp;
import com.ralmezo.ledapp.entity.db.BxText;
import com.ralmezo.ledapp.entity.db.BxTextUnit;
import com.ralmezo.ledapp.entity.db.BxTime;
import com.ralmezo.ledapp.entity.db.BxVoice;
import com.ralmezo.ledapp.entity.db.BxVoiceUnit;
import com.ralmezo.ledapp.event.RefreshContainerEvent;
import com.ralmezo.ledapp.fragment.EditingProgramsFragment;
import com.ralmezo.ledapp.helper.dbhelper.BxCountDB;
import com.ralmezo.ledapp.helper.dbhelper.BxDialDB;
import com.ralmezo.ledapp.helper.dbhelper.BxHumidityDB;
import com.ralmezo.ledapp.helper.dbhelper.BxPicUnitDB;
import com.ralmezo.ledapp.helper.dbhelper.BxPictureDB;
import com.ralmezo.ledapp.helper.dbhelper.BxProgramDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTempDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextUnitDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTimeDB;
import com.ralmezo.ledapp.helper.dbhelper.BxVoiceDB;
import com.ralmezo.ledapp.helper.dbhelper.BxVoiceUnitDB;
import com.ralmezo.ledapp.module.moduleArea.data.ModuleAreaParam;
import com.ralmezo.ledapp.util.BxFontUtil;
import com.ralmezo.ledapp.util.DrawViewUtil;
import com.ralmezo.ledapp.util.ImagePlayer;
import com.ralmezo.ledapp.util.ProgramTextUtils;
import com.ralmezo.ledapp.util.ProgramVoiceUtils;
import com.ralmezo.ledapp.util.ScreenUtils;
import com.ralmezo.ledapp.view.ContainerRelativeLayout;
import com.ralmezo.ledapp.view.DragScaleView;
import com.ralmezo.ledapp.view.preview.MyCountClock;
import com.ralmezo.ledapp.view.preview.MyDial;
import com.ralmezo.ledapp.view.preview.MyTimeView;
import com.ralmezo.ledshow.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * State is shared with EditingProgramsFragment through public fields and accessors: the fragment
 * owns the lock flag and the zoom limits, while this activity owns the views, the touch state and
 * the database writes.
 */
public class EditingProgramsActivity extends MyBaseActivity {

    /**
     * Smallest number of pixels of the container that moveLedScreen keeps visible at each display
     * edge; it is corrected by the current scale before use.
     */
    private final int SCREEN_MARGIN = 20;//屏幕边缘空隙
    /**
     * Bounds last computed by moveLedScreen; savePosition persists them, and they stay zero until
     * the first pan.
     */
    int left, top, right, bottom;//容器当前的左上右下
    /**
     * Zoom applied to containerParent. loadData starts it at fitScale and then replaces it with a
     * cached ScaleEntity value when one exists for this program.
     */
    public float scale = 1F;
    /**
     * Scale that fits the card into the display minus 300 px on each axis, rounded to one decimal
     * in loadData.
     */
    public float fitScale = 1F;

    /**
     * oldX and oldY are exposed so code outside this class can reset the point that moveLedScreen
     * measures its next delta from.
     */
    public float getOldX() {
        return oldX;
    }

    public void setOldX(float oldX) {
        this.oldX = oldX;
    }

    public float getOldY() {
        return oldY;
    }

    public void setOldY(float oldY) {
        this.oldY = oldY;
    }

    /**
     * Selected partition; set by partitionClickListener and read by onClickOverlay,
     * onWindowFocusChanged and the fragment.
     */
    private DragScaleView currentView = null;//用来放置当前点击的分区view
    Context context;
    /**
     * Recomputed by addViewToScreen for each added view; false only for the view whose Z equals
     * the partition count minus one.
     */
    private boolean firstBoot = true;//添加的分区不是最后一个分区时为true

    private EditingProgramsFragment editFragment;
    private Fragment currFragment;

    /**
     * touchMode takes one of these three values: ACTION_DOWN sets MOVE_MODE, a wide enough second
     * finger sets ZOOM_MODE, and any finger lifting resets it to NONE.
     */
    private final int NONE = 0;//无
    private final int MOVE_MODE = 1;//移动
    private final int ZOOM_MODE = 2;//缩放
    private int touchMode = NONE;//触摸模式
    /**
     * Raw screen coordinates of the last processed touch; moveLedScreen applies only the
     * difference from them, then overwrites them.
     */
    private float oldX, oldY;//移动容器时，用来暂存上一个点
    /**
     * Raw coordinates at ACTION_DOWN, compared with the ACTION_UP position to decide whether the
     * finger moved.
     */
    private float touchDownX, touchDownY;//判断单击事件的变量
    /**
     * Finger distance at the previous zoom step; it is moved forward after each applied step, so
     * each ratio is relative to the last step and not to the gesture start.
     */
    private float startPoint;//放大缩小时，上一次两指间的距离
    /**
     * Ratio of the latest finger distance to startPoint; ACTION_POINTER_UP checks it against 0.6
     * and 1.6.
     */
    private float endScale;//放大缩小时，当前的缩放比例

    /**
     * When true, the next onActivityResult is not forwarded to the fragment and the flag is
     * cleared.
     */
    private boolean isNewAre = false;
    /**
     * View picked during addViewToScreen for automatic selection; selectedAddView clicks it and
     * clears the field.
     */
    private View mAddView;
    /**
     * Parcelable list read from the "areaParams" extra in initWindow.
     */
    private List<ModuleAreaParam> addAreaParam;
    /**
     * Read from the same "width" and "height" extras as screenW and screenH, and used by
     * initWindow to size one of the two containers.
     */
    public int angleW;
    public int angleH;

    public List<ModuleAreaParam> getAddAreaParam() {
        return addAreaParam;
    }

    public long getProgramId() {
        return programId;
    }

    public void setProgramId(long programId) {
        this.programId = programId;
    }

    public DragScaleView getCurrentView() {
        return currentView;
    }

    public void setCurrentView(DragScaleView currentView) {
        this.currentView = currentView;
    }

    public RelativeLayout getProgramContainer() {
        return programContainer;
    }

    /**
     * currAreaLocation and currAreaSize are two halves of one string; see their field declarations
     * for the format.
     */
    public String getCurrAreaLocation() {
        return currAreaLocation;
    }

    public String getCurrAreaSize() {
        return currAreaSize;
    }

    public int getScreenW() {
        return screenW;
    }

    public int getScreenH() {
        return screenH;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getFitScale() {
        return fitScale;
    }

    public void setFitScale(float fitScale) {
        this.fitScale = fitScale;
    }

    public FrameLayout getContainerParent() {
        return containerParent;
    }

    /**
     * Every call returns the same singleton, so the lists and fields loaded here are the ones the
     * fragment and helpers read.
     */
    public BxCurProgramInfo getCurProgram() {
        return BxCurProgramInfo.getInstance();
    }

    /**
     * Outer frame that is panned and scaled as a whole; scaling it also scales every partition
     * inside.
     */
    @BindView(R.id.fl_editing_programs_container_parent)
    FrameLayout containerParent;
    /**
     * Partitions are positioned in this container through the left and top margins taken from
     * their database rows.
     */
    @BindView(R.id.rl_editing_programs_container)
    public ContainerRelativeLayout programContainer;//节目实际区域，所有分区都放在这个容器中
    /**
     * Tapping the overlay is what commits the selected partition's geometry and deselects it.
     */
    @BindView(R.id.v_editing_programs_activity_overlay)
    View overlay;

    /**
     * Its touch listener always consumes events, so pans and pinches that start outside a
     * partition still reach touchLedScreen.
     */
    @BindView(R.id.v_editing_programs_activity_touch)
    public View touchView;

    /**
     * Card size in pixels from the Intent extras; each DragScaleView gets it, and loadData divides
     * by it for fitScale.
     */
    public int screenW;//当前显示的控制卡的长和宽
    public int screenH;

    public void setCurrAreaLocation(String currAreaLocation) {
        this.currAreaLocation = currAreaLocation;
    }

    public void setCurrAreaSize(String currAreaSize) {
        this.currAreaSize = currAreaSize;
    }

    /**
     * Set from the selected view's bounds; for left 10, top 20, right 110 and bottom 70 this holds
     * "(10,20" and currAreaSize holds ",100,50)", which together read "(10,20,100,50)".
     */
    private String currAreaLocation;//记录分区最新的位置，通过currentView 赋值
    private String currAreaSize;//记录分区最新的尺寸，通过currentView 赋值

    /**
     * Key suffix for the spCache entries holding lock state, scale and container position.
     */
    public long programId;//外部传进来，出事化时得到的programid


    @Override
    protected int getContentView() {
        // Window features have to be requested before a content view is set, which is why these
        // calls sit where the layout id is supplied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.editing_programs_activity;
    }

    @Override
    protected void init() {
        // Order matters: initData sets screenW, screenH and curProgram before initWindow compares
        // the size against the display, and initProgramFragment creates editFragment before
        // onResume calls reload, which uses it.
        context = this;
        initTitle();
        initData();
        initWindow();
        initProgramFragment();
        initOverlayTouchListener();
        goneSystemUi();
    }

    private void initTitle() {
    }

    @Override
    protected void data() {

    }

    @OnClick({})
    @Override
    protected void click(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume rebuilds all partition views from the database, so changes saved while
        // another screen was on top show up here.
        reload();
    }

    /**
     * loadData must run first because it recreates the partition views that the fragment's mask
     * and views are initialised against.
     */
    public void reload() {
        loadData();
        editFragment.initMaskView();
        editFragment.initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the fragment unless isNewAre was set, in which case this one
        // result is dropped and the flag cleared.
        if (!isNewAre) {
            editFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            isNewAre = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Only the fragment's lock flag is stored under "isLock" plus the program id; without a
        // super call, back alone does not close the screen, so onKeyDown calls finish after this.
        if (currFragment == editFragment) {
            spCache.put("isLock" + programId, editFragment.isLock);
        }
    }

    //加载数据：将所有分区加载到控件，并计算容器的缩放比例
    private void loadData() {
        // The container is hidden while the partition views are being added, in place of those
        // of the last load.
        containerParent.setVisibility(View.INVISIBLE);
        // Clearing first keeps a reload from stacking a second copy of every partition on top of
        // the old ones.
        programContainer.removeAllViews();
        // curProgram is null when initData found no row for the id, and then the container is
        // shown empty.
        if (getCurProgram().curProgram != null) {
            // This local id shadows the field; both come from the same program row when the lookup
            // succeeded.
            long programId = getCurProgram().curProgram.getId();//根据节目ID 查动画 图片 字幕 数字钟等分区中
            getCurProgram().timeList = (ArrayList<BxTime>) BxTimeDB.getInstance(mContext).getByProgramId(programId);
            getCurProgram().dialList = (ArrayList<BxDial>) BxDialDB.getInstance(mContext).getByProgramId(programId);
            getCurProgram().textList = (ArrayList<BxText>) BxTextDB.getInstance(mContext).getByProgramId(programId);
            getCurProgram().pictureList = (ArrayList<BxPicture>) BxPictureDB.getInstance(mContext).getByProgramId(programId);
            getCurProgram().voiceList = (ArrayList<BxVoice>) BxVoiceDB.getInstance(mContext).getByProgramId(programId);
            getCurProgram().countList = (ArrayList<BxCount>) BxCountDB.getInstance(mContext).getByProgramId(programId);
            getCurProgram().tempList = (ArrayList<BxTemp>) BxTempDB.getInstance(mContext).getByProgramId(programId);
            getCurProgram().humidityList = (ArrayList<BxHumidity>) BxHumidityDB.getInstance(mContext).getByProgramId(programId);
            // Runs only after all eight lists are filled, because addViewToScreen sums their sizes
            // for each view it adds.
            addPartitionToUI();//得到所有的分区数据后，将分区加载到节目中
        }
        // The container is shown again before the position is restored and the scale computed.
        if (containerParent != null) {
            containerParent.setVisibility(View.VISIBLE);
        }
        // Restores the panned position or centres the container before the scale is applied.
        initContainer();

        //计算容器的缩放比例
        DisplayMetrics dm = new DisplayMetrics();
        // Display size in pixels, used for the fit ratio below.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
//取得窗口属性
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;

//取得相对分辨率初始缩放比例
        float ratioWidth = ((float) (screenWidth - 300)) / (float) screenW;
        float ratioHeight = ((float) (screenHeight - 300)) / (float) screenH;
        // The smaller ratio wins so both sides fit; a ratio of exactly zero falls back to the
        // other. With a 1920×1080 display and a 128×64 card, ratioWidth is 1620/128 = 12.66 and
        // ratioHeight is 780/64 = 12.19, so fitScale is 12.19, rounded below to 12.2.
        if (ratioWidth < ratioHeight) {
            fitScale = ratioWidth == 0 ? ratioHeight : ratioWidth;
        } else {
            fitScale = ratioHeight == 0 ? ratioWidth : ratioHeight;
        }
        BigDecimal bigDecimal = new BigDecimal(fitScale);//变为保留一位小数
        // Rounded half up to one decimal, matching the rounding touchLedScreen applies when a
        // pinch ends.
        fitScale = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        scale = fitScale;
        //如果有缓存，那么判断缓存的节目是否和当前是一个节目，如果是同一个节目，那么使用之前计算的缩放比例
        ScaleEntity entity = (ScaleEntity) spCache.getBean("scaleEntity1" + programId);
        // A cached zoom is used only when the stored entity carries this program's id, so other
        // programs keep their own scale.
        if (entity != null && entity.getProgramId() == programId) {
            scale = entity.getScale();
        }
        if (editFragment != null) {
            // Lets the fragment pick up the scale chosen above before it is applied to the view.
            editFragment.setInitScale();
        }
        // Scaling happens around the view's pivot, so the layout bounds differ from what is seen;
        // moveLedScreen corrects its edge limits for this.
        containerParent.setScaleX(scale);
        containerParent.setScaleY(scale);
        if (mAddView != null) {
            currentView = (DragScaleView) mAddView;
            currentView.callOnClick();
        }
    }

    /**
     * The cached bounds are the ones savePosition wrote during the last pan of this program.
     */
    private void initContainer() {
        ScreenAreaEntity cache = (ScreenAreaEntity) spCache.getBean("screenAreaEntity1" + programId);
        if (cache != null) {
            if (cache.getProgramId() == programId) {
                // Lays the frame out at the saved bounds immediately, before the next layout pass.
                containerParent.layout(cache.getLeft(), cache.getTop(), cache.getRight(), cache.getBottom());
                containerParent.invalidate();
                // The bounds are also copied into margins so that later layout passes keep the
                // restored position instead of putting the frame back where the layout file has
                // it.
                FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(containerParent.getWidth(), containerParent.getHeight());
                containerLayoutParams.leftMargin = containerParent.getLeft();
                containerLayoutParams.topMargin = containerParent.getTop();
                containerLayoutParams.rightMargin = containerParent.getRight();
                containerLayoutParams.bottomMargin = containerParent.getBottom();
                containerParent.setLayoutParams(containerLayoutParams);
            }
        } else {
            // With nothing cached, the frame is centred through gravity on a copy of its current
            // layout params.
            containerParent.invalidate();
            FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(containerParent.getLayoutParams());
            containerLayoutParams.gravity = Gravity.CENTER;
            containerParent.setLayoutParams(containerLayoutParams);
        }
    }

    /**
     * Must run after initData because the comparison below reads screenW and screenH.
     */
    private void initWindow() {
        Intent intent = getIntent();
        angleW = intent.getIntExtra("width", 0);
        angleH = intent.getIntExtra("height", 0);
        // The list is kept for getAddAreaParam.
        addAreaParam = intent.getExtras().getParcelableArrayList("areaParams");
        FrameLayout.LayoutParams programContainerLp = (FrameLayout.LayoutParams) programContainer.getLayoutParams();
        // When the card fits the display, such as 128×64 on 1920×1080, the inner programContainer
        // is sized to the card; otherwise the outer containerParent gets that size.
        if ((screenW <= mContext.getResources().getDisplayMetrics().widthPixels && screenH <= mContext.getResources().getDisplayMetrics().heightPixels)) {
            programContainerLp.width = angleW;
            programContainerLp.height = angleH;
            programContainer.setLayoutParams(programContainerLp);
        } else {
            FrameLayout.LayoutParams programLp = (FrameLayout.LayoutParams) containerParent.getLayoutParams();
            programLp.width = angleW;
            programLp.height = angleH;
            containerParent.setLayoutParams(programLp);
        }
    }

    /**
     * Missing extras fall back to a width and height of 0, colour mode 7, program id 0 and null
     * strings.
     */
    private void initData() {
        Intent intent = getIntent();
        screenW = intent.getIntExtra("width", 0);
        screenH = intent.getIntExtra("height", 0);
        // Stored on the shared program info so picture players and text renderers use the same
        // colour mode.
        int colorMode = intent.getIntExtra("colorMode", 7);
        programId = intent.getLongExtra("programId", 0);
        ipAddr = intent.getStringExtra("screenIp");
        // Loads the program row that loadData later reads partitions for; curProgram is null if no
        // row has this id.
        getCurProgram().curProgram = BxProgramDB.getInstance(mContext).getEntity(programId);
        getCurProgram().cardType = intent.getStringExtra("screenType");
        BxCurProgramInfo.getInstance().colorMode = colorMode;
    }

    /**
     * The fragment is created at most once per activity instance and receives the screen IP read
     * in initData.
     */
    private void initProgramFragment() {
        if (editFragment == null) {
            editFragment = new EditingProgramsFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("screenIp", ipAddr);
        editFragment.setArguments(bundle);
        // Placed into the top slot of the layout; currFragment records it so onBackPressed can
        // tell it is showing.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_editing_programs_top, editFragment).commit();
        currFragment = editFragment;
    }

    /**
     * Filled from the "screenIp" extra in initData, which runs before initProgramFragment reads
     * it.
     */
    String ipAddr = "";

    //遮罩层的单击事件
    @OnClick(R.id.v_editing_programs_activity_overlay)
    public void onClickOverlay() {
        // Writes the selected partition's on-screen geometry to its table and deselects it;
        // currentView still points at the view afterwards.
        if (currentView != null) {//把当前最新的位置和尺寸放到数据库里
            updatePartitionSize(currentView);
            currentView.setSelected(false);
        }
    }

    //程序内分区点击事件
    private final View.OnClickListener partitionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {//选中分区，记录其位置和尺寸
            view.setSelected(true);
            currentView = (DragScaleView) view;
            // A tap selects the partition and records its bounds as two strings; for left 10, top
            // 20 and a 100×50 size they become "(10,20" and ",100,50)". The fragment then rebuilds
            // its drag view.
            currAreaLocation = "(" + view.getLeft() + "," + view.getTop();
            currAreaSize = "," + (view.getRight() - view.getLeft()) + "," + (view.getBottom() - view.getTop()) + ")";
            editFragment.initDragView();
        }
    };

    /**
     * The overlay and every partition share touchLedScreen, so panning and zooming work wherever
     * the gesture starts.
     */
    private void initOverlayTouchListener() {
        //对覆盖层的触摸监听
        touchView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchLedScreen(v, event);
            }
        });
    }

    //将所有分区真正加载到页面上
    public void addPartitionToUI() {
        // Views are added type by type in a fixed order, but each one's Z is set from its stored
        // zOrder, so stacking follows zOrder and not this order.
        if (getCurProgram().timeList.size() > 0) {
            for (int i = 0; i < getCurProgram().timeList.size(); i++) {
                BxTime bxTime = getCurProgram().timeList.get(i);
                addClockArea(bxTime);
            }

        }
        if (getCurProgram().dialList.size() > 0) {
            for (int i = 0; i < getCurProgram().dialList.size(); i++) {
                BxDial bxDial = getCurProgram().dialList.get(i);
                addDialArea(bxDial);
            }
        }

        if (getCurProgram().textList.size() > 0) {
            for (int i = 0; i < getCurProgram().textList.size(); i++) {
                BxText bxText = getCurProgram().textList.get(i);
                // Only the first text unit is drawn as a preview bitmap; a text partition without
                // units shows the default colour.
                ArrayList<BxTextUnit> list = (ArrayList<BxTextUnit>) BxTextUnitDB.getInstance(mContext).getByTextIdNone(bxText.getId());
                if (list.size() > 0) {
                    BxTextUnit bxTextUnit = list.get(0);
                    // The bitmap is rendered at the partition's stored size for the current card
                    // type.
                    Bitmap bitmap = ProgramTextUtils.getDisplayText(mContext, bxTextUnit, bxText.getWidth(), bxText.getHeight(), getCurProgram().cardType);
                    addTextArea(bxText, bitmap);
                } else {
                    addTextArea(bxText, null);
                }
            }
        }

        if (getCurProgram().pictureList.size() > 0) {
            for (int i = 0; i < getCurProgram().pictureList.size(); i++) {
                BxPicture bxPicture = getCurProgram().pictureList.get(i);

                // Every picture unit is handed to the ImagePlayer, which decides what to show.
                ArrayList<BxPicUnit> list = (ArrayList<BxPicUnit>) BxPicUnitDB.getInstance(mContext).getByPictureId(bxPicture.getId());
                addPictureArea(bxPicture, list);
            }
        }
        if (getCurProgram().voiceList.size() > 0) {
            for (int i = 0; i < getCurProgram().voiceList.size(); i++) {
                BxVoice bxVoice = getCurProgram().voiceList.get(i);
                // Voice partitions follow the text pattern: only the first unit is drawn as a
                // preview, and none means the default colour.
                ArrayList<BxVoiceUnit> list = (ArrayList<BxVoiceUnit>) BxVoiceUnitDB.getInstance(mContext).getByTextIdNone(bxVoice.getId());
                if (list.size() > 0) {
                    BxVoiceUnit bxVoiceUnit = list.get(0);
                    Bitmap bitmap = ProgramVoiceUtils.getDisplayText(mContext, bxVoiceUnit, bxVoice.getWidth(), bxVoice.getHeight(), getCurProgram().cardType);
                    addVoiceArea(bxVoice, bitmap);
                } else {
                    addVoiceArea(bxVoice, null);
                }
            }
        }
        if (getCurProgram().countList.size() > 0) {
            for (int i = 0; i < getCurProgram().countList.size(); i++) {
                BxCount bxCount = getCurProgram().countList.get(i);
                addCountArea(bxCount);
            }
        }
        if (getCurProgram().tempList.size() > 0) {
            for (int i = 0; i < getCurProgram().tempList.size(); i++) {
                BxTemp bxTemp = getCurProgram().tempList.get(i);
                addTempArea(bxTemp);
                // Within this method only temperature and humidity partitions increment
                // totalPartitionNum.
                getCurProgram().totalPartitionNum++;
            }
        }
        if (getCurProgram().humidityList.size() > 0) {
            for (int i = 0; i < getCurProgram().humidityList.size(); i++) {
                BxHumidity bxHumidity = getCurProgram().humidityList.get(i);
                addHumidityArea(bxHumidity);
                getCurProgram().totalPartitionNum++;
            }
        }
    }

    /**
     * The partition view wraps a MyCountClock drawn from the row, and the row is written back
     * later with the layout positions the clock computed.
     */
    private void addCountArea(BxCount newCount) {
        DragScaleView dragScaleView = new DragScaleView(mContext);
        dragScaleView.initScreenW_H(screenH, screenW);
        dragScaleView.setClickable(true);
        dragScaleView.setOnClickListener(partitionClickListener);
        dragScaleView.setzOrder(newCount.getZOrder());
        dragScaleView.setZ(newCount.getZOrder());
        BxFontUtil bxFontUtil = new BxFontUtil(mContext);
        MyCountClock myCountClock = new MyCountClock(mContext, newCount, bxFontUtil);
        dragScaleView.setContent(myCountClock, newCount);
        // The task runs once on the Timer's own background thread 500 ms after scheduling, storing
        // the day and fixed-text areas as "x,y,width,height" strings before updating the row.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {//延迟后把计时分区中天数和固定文字的位置存入数据库
                newCount.setDayLocation(myCountClock.getDayLocation().getX() + "," + myCountClock.getDayLocation().getY() + "," + myCountClock.getDayLocation().getWidth() + "," + myCountClock.getDayLocation().getHeight());
                newCount.setFixedTextLocation(myCountClock.getFixedTextLocation().getX() + "," + myCountClock.getFixedTextLocation().getY() + "," + myCountClock.getFixedTextLocation().getWidth() + "," + myCountClock.getFixedTextLocation().getHeight());
                BxCountDB.getInstance(mContext).updateEntity(newCount);
                // Cancelling ends the Timer thread, since each count partition creates its own
                // Timer.
                timer.cancel();
            }
        };
        timer.schedule(task, 500);
        // Size comes from the stored width and height, and position from margins inside
        // programContainer.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(newCount.getWidth(), newCount.getHeight());
        layoutParams.leftMargin = newCount.getX();
        layoutParams.topMargin = newCount.getY();
        dragScaleView.setDataBaseId(newCount.getId());
        dragScaleView.setPartitionType("count");
        dragScaleView.setOnTouchListener(partitionTouchListener);
        addViewToScreen(true, dragScaleView, layoutParams);
    }

    /**
     * Temperature content is an ImageView stretched with FIT_XY to the partition size, so the
     * rendered bitmap always fills it.
     */
    public void addTempArea(BxTemp bxTemp) {
        DragScaleView dragScaleView = new DragScaleView(mContext);
        dragScaleView.setContent(new ImageView(mContext), bxTemp);
        dragScaleView.initScreenW_H(screenH, screenW);
        ((ImageView) (dragScaleView.getContent())).setScaleType(ImageView.ScaleType.FIT_XY);
        dragScaleView.setClickable(true);
        dragScaleView.setOnClickListener(partitionClickListener);
        dragScaleView.setzOrder(bxTemp.getZOrder());
        dragScaleView.setZ(bxTemp.getZOrder());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bxTemp.getWidth(), bxTemp.getHeight());
        layoutParams.leftMargin = bxTemp.getX();
        layoutParams.topMargin = bxTemp.getY();
        dragScaleView.setDataBaseId(bxTemp.getId());
        // A null bitmap from the renderer leaves the partition filled with the default bar colour.
        Bitmap bitmap = DrawViewUtil.getDisplayTemp(mContext, bxTemp, bxTemp.getWidth(), bxTemp.getHeight());
        if (bitmap != null) {//有位图则显示位图，否则显示默认颜色
            ((ImageView) (dragScaleView.getContent())).setImageBitmap(bitmap);
        } else {
            ((ImageView) (dragScaleView.getContent())).setImageResource(R.color.bar_color);
        }
        dragScaleView.setPartitionType("temp");
        dragScaleView.setOnTouchListener(partitionTouchListener);
        addViewToScreen(true, dragScaleView, layoutParams);
    }

    /**
     * Built the same way as a temperature partition, with the humidity renderer supplying the
     * bitmap.
     */
    public void addHumidityArea(BxHumidity bxHumidity) {
        DragScaleView dragScaleView = new DragScaleView(mContext);
        dragScaleView.setContent(new ImageView(mContext), bxHumidity);
        dragScaleView.initScreenW_H(screenH, screenW);
        ((ImageView) (dragScaleView.getContent())).setScaleType(ImageView.ScaleType.FIT_XY);
        dragScaleView.setClickable(true);
        dragScaleView.setOnClickListener(partitionClickListener);
        dragScaleView.setzOrder(bxHumidity.getZOrder());
        dragScaleView.setZ(bxHumidity.getZOrder());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bxHumidity.getWidth(), bxHumidity.getHeight());
        layoutParams.leftMargin = bxHumidity.getX();
        layoutParams.topMargin = bxHumidity.getY();
        dragScaleView.setDataBaseId(bxHumidity.getId());
        Bitmap bitmap = DrawViewUtil.getDisplayHumidity(mContext, bxHumidity, bxHumidity.getWidth(), bxHumidity.getHeight());
        if (bitmap != null) {//有位图则显示位图，否则显示默认颜色
            ((ImageView) (dragScaleView.getContent())).setImageBitmap(bitmap);
        } else {
            ((ImageView) (dragScaleView.getContent())).setImageResource(R.color.bar_color);
        }
        dragScaleView.setPartitionType("humidity");
        dragScaleView.setOnTouchListener(partitionTouchListener);
        addViewToScreen(true, dragScaleView, layoutParams);
    }

    /**
     * The clock view draws itself from the BxTime row using its own BxFontUtil.
     */
    public void addClockArea(BxTime newTime) {
        DragScaleView dragScaleView = new DragScaleView(mContext);
        BxFontUtil bxFontUtil = new BxFontUtil(mContext);
        MyTimeView myTimeView = new MyTimeView(mContext, newTime, bxFontUtil);
        dragScaleView.setContent(myTimeView, newTime);
        dragScaleView.initScreenW_H(screenH, screenW);
        dragScaleView.setClickable(true);
        dragScaleView.setOnClickListener(partitionClickListener);
        dragScaleView.setzOrder(newTime.getZOrder());
        dragScaleView.setZ(newTime.getZOrder());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(newTime.getWidth(), newTime.getHeight());
        layoutParams.leftMargin = newTime.getX();
        layoutParams.topMargin = newTime.getY();
        dragScaleView.setDataBaseId(newTime.getId());
        dragScaleView.setPartitionType("time");
        dragScaleView.setOnTouchListener(partitionTouchListener);
        addViewToScreen(true, dragScaleView, layoutParams);
    }

    /**
     * Dial partitions hold a MyDial view built from the row and have no bitmap fallback.
     */
    public void addDialArea(BxDial newDial) {
        DragScaleView dragScaleView = new DragScaleView(mContext);
        MyDial myDial = new MyDial(mContext, newDial);
        dragScaleView.setContent(myDial, newDial);
        dragScaleView.initScreenW_H(screenH, screenW);
        dragScaleView.setClickable(true);
        dragScaleView.setOnClickListener(partitionClickListener);
        dragScaleView.setzOrder(newDial.getZOrder());
        dragScaleView.setZ(newDial.getZOrder());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(newDial.getWidth(), newDial.getHeight());
        layoutParams.leftMargin = newDial.getX();
        layoutParams.topMargin = newDial.getY();
        dragScaleView.setDataBaseId(newDial.getId());
        dragScaleView.setPartitionType("dial");
        dragScaleView.setOnTouchListener(partitionTouchListener);
        addViewToScreen(true, dragScaleView, layoutParams);
    }


    /**
     * newBitMap may be null, which addPartitionToUI passes when the text has no units.
     */
    public void addTextArea(BxText newText, Bitmap newBitMap) {
        DragScaleView dragScaleView = new DragScaleView(mContext);
        dragScaleView.setContent(new ImageView(mContext), newText);
        Matrix matrix = new Matrix();
        dragScaleView.initScreenW_H(screenH, screenW);
        ((ImageView) (dragScaleView.getContent())).setScaleType(ImageView.ScaleType.FIT_XY);
        dragScaleView.setClickable(true);
        dragScaleView.setOnClickListener(partitionClickListener);
        dragScaleView.setzOrder(newText.getZOrder());
        dragScaleView.setZ(newText.getZOrder());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(newText.getWidth(), newText.getHeight());
        layoutParams.leftMargin = newText.getX();
        layoutParams.topMargin = newText.getY();
        dragScaleView.setDataBaseId(newText.getId());
        // FIT_XY stretches the preview bitmap to the partition's width and height.
        if (newBitMap != null) {//有字幕位图则显示位图，否则显示默认颜色
            ((ImageView) (dragScaleView.getContent())).setImageBitmap(newBitMap);
        } else {
            ((ImageView) (dragScaleView.getContent())).setImageResource(R.color.bar_color);
        }
        dragScaleView.setPartitionType("text");
        dragScaleView.setOnTouchListener(partitionTouchListener);
        addViewToScreen(true, dragScaleView, layoutParams);
    }

    /**
     * Same construction as addTextArea, tagged "voice" so updatePartitionSize writes to the voice
     * table.
     */
    public void addVoiceArea(BxVoice newVoice, Bitmap newBitMap) {
        DragScaleView dragScaleView = new DragScaleView(mContext);
        dragScaleView.setContent(new ImageView(mContext), newVoice);
        Matrix matrix = new Matrix();
        dragScaleView.initScreenW_H(screenH, screenW);
        ((ImageView) (dragScaleView.getContent())).setScaleType(ImageView.ScaleType.FIT_XY);
        dragScaleView.setClickable(true);
        dragScaleView.setOnClickListener(partitionClickListener);
        dragScaleView.setzOrder(newVoice.getZOrder());
        dragScaleView.setZ(newVoice.getZOrder());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(newVoice.getWidth(), newVoice.getHeight());
        layoutParams.leftMargin = newVoice.getX();
        layoutParams.topMargin = newVoice.getY();
        dragScaleView.setDataBaseId(newVoice.getId());
        if (newBitMap != null) {
            ((ImageView) (dragScaleView.getContent())).setImageBitmap(newBitMap);
        } else {
            ((ImageView) (dragScaleView.getContent())).setImageResource(R.color.bar_color);
        }
        dragScaleView.setPartitionType("voice");
        dragScaleView.setOnTouchListener(partitionTouchListener);
        addViewToScreen(true, dragScaleView, layoutParams);
    }


    /**
     * The partition type and database id are set before the ImagePlayer is built, and the player
     * receives this view so it can show images in it.
     */
    public void addPictureArea(BxPicture bxPicture, ArrayList<BxPicUnit> list) {
        DragScaleView dragScaleView = new DragScaleView(mContext);
        dragScaleView.initScreenW_H(screenH, screenW);
        dragScaleView.setClickable(true);
        dragScaleView.setOnClickListener(partitionClickListener);
        dragScaleView.setzOrder(bxPicture.getZOrder());
        dragScaleView.setZ(bxPicture.getZOrder());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bxPicture.getWidth(), bxPicture.getHeight());
        layoutParams.leftMargin = bxPicture.getX();
        layoutParams.topMargin = bxPicture.getY();
        dragScaleView.setDataBaseId(bxPicture.getId());
        dragScaleView.setPartitionType("picture");
        dragScaleView.setOnTouchListener(partitionTouchListener);
        // Colour mode and card type come from the shared program info set in initData.
        ImagePlayer imagePlayer = new ImagePlayer(mContext, bxPicture, list, dragScaleView, BxCurProgramInfo.getInstance().colorMode, BxCurProgramInfo.getInstance().cardType);
        imagePlayer.setScreenHeight(bxPicture.getHeight());
        imagePlayer.setScreenWidth(bxPicture.getWidth());
        // Playback starts at the image index stored on the row.
        imagePlayer.play(bxPicture.getCuImageIndex());
        dragScaleView.setImagePlayer(imagePlayer);
        addViewToScreen(true, dragScaleView, layoutParams);
    }


    /**
     * Returns false for a stationary tap on a partition, so the view's click listener still fires
     * and selects it.
     */
    View.OnTouchListener partitionTouchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return touchLedScreen(v, event);
        }
    };

    //缩放屏幕
    private void setContainerScale(float scale) {
        // Scales the outer frame, and with it every partition, by the same factor on both axes.
        containerParent.setScaleX(scale);
        containerParent.setScaleY(scale);
    }

    //移动屏幕
    public void moveLedScreen(MotionEvent event) {
        // Shifts the frame's bounds by the finger's raw movement since the last event, clamps them
        // so part of the frame stays on screen, applies them and saves them.
        ViewGroup view = containerParent;
        int dx = (int) (event.getRawX() - oldX);
        int dy = (int) (event.getRawY() - oldY);
        left = view.getLeft() + dx;
        top = view.getTop() + dy;
        right = view.getRight() + dx;
        bottom = view.getBottom() + dy;
        int padding, margin;
        margin = SCREEN_MARGIN;
        padding = SCREEN_MARGIN;
        // With the default centre pivot, scaling moves each visible edge by size × (1 − scale) /
        // 2. For a 200 px wide frame at scale 0.5 the horizontal limit becomes 20 + 50 = 70, so
        // the visible right edge, 50 px inside the layout edge, stays at least 20 px from the left
        // of the display.
        if (scale < 1) {
            margin = (int) (SCREEN_MARGIN + view.getWidth() * (1 - scale) / 2);
            padding = (int) (SCREEN_MARGIN + view.getHeight() * (1 - scale) / 2);
        } else if (scale > 1) {
            margin = (int) (SCREEN_MARGIN - view.getWidth() * (scale - 1) / 2);
            padding = (int) (SCREEN_MARGIN - view.getHeight() * (scale - 1) / 2);
        }

        //计算四个边界线 不允许超出画布
        //左边不能超过它
        if (right < margin) {
            // The frame keeps its width, so left is recomputed from the clamped right edge.
            right = margin;
            left = margin - view.getWidth();
        }
        //上边不能超过它
        if (bottom < padding) {
            bottom = padding;
            top = padding - view.getHeight();
        }
        // Symmetric limits on the other side: the left edge may not pass the display width minus
        // the horizontal limit, and the top may not pass the display height minus the vertical
        // one.
        int by = ScreenUtils.getScreenWidth(this) - margin;
        int maxBottomToScreen = ScreenUtils.getScreenHeight(this) - padding;
        if (left > by) {
            left = by;
            right = by + view.getWidth();
        }
        if (top > maxBottomToScreen) {
            top = maxBottomToScreen;
            bottom = maxBottomToScreen + view.getHeight();
        }

        // Lays the frame out at once so the move is visible without waiting for a layout pass.
        view.layout(left, top, right, bottom);
        view.invalidate();

        // New margins keep the next layout pass from moving the frame back to its old place.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(view.getWidth(), view.getHeight());
        lp.leftMargin = view.getLeft();
        lp.topMargin = view.getTop();
        view.setLayoutParams(lp);
        // Updating the reference point makes the next move event apply only the new movement.
        oldX = event.getRawX();
        oldY = event.getRawY();

        // The position is cached on every move event, so the last pan survives a reload.
        savePosition();

    }

    /**
     * Stored under "screenAreaEntity1" plus the program id, which initContainer reads.
     */
    public void savePosition() {
        // Saving is skipped whenever any of the four values is zero, which also covers the state
        // before any pan.
        if (left != 0 && top != 0 && right != 0 && bottom != 0) {
            ScreenAreaEntity cache = new ScreenAreaEntity(programId, left, top, right, bottom);
            spCache.putBean("screenAreaEntity1" + programId, cache);
        }
    }

    //点击事件之外的其他事件（移动、缩放）
    private boolean touchLedScreen(View v, MotionEvent event) {
        // isClick is per event and ends up true after any move event or when the finger lifts away
        // from where it went down. The overlay always consumes the event; a partition consumes it
        // only when isClick is true, so a stationary tap falls through to the click listener.
        boolean isClick = false;
        // Masking the action keeps the pointer index bits out, so second-finger events match the
        // POINTER cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: // 单点触控按下
                // Pan deltas and the tap test both start from this point.
                oldX = event.getRawX();
                oldY = event.getRawY();
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                touchMode = MOVE_MODE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Distance between the first two pointers, taken as the starting point for zoom
                // ratios.
                float dx = Math.abs(event.getX(0) - event.getX(1));
                float dy = Math.abs(event.getY(0) - event.getY(1));
                startPoint = (float) Math.sqrt(dx * dx + dy * dy);
                // Fingers 10 px or less apart are not treated as a pinch, and touchMode stays
                // MOVE_MODE.
                if (startPoint > 10f) {
                    touchMode = ZOOM_MODE;
                }
                break;
            case MotionEvent.ACTION_MOVE: // 触摸点移动
                if (touchMode == MOVE_MODE) {
                    // When the fragment's lock flag is set, one-finger moves do nothing.
                    if (!editFragment.isLock) {
                        moveLedScreen(event);
                    }

                } else if (touchMode == ZOOM_MODE) {

                    float endPoint = 0, xTmp = 0, yTmp = 0;
                    xTmp = Math.abs(event.getX(0) - event.getX(1));
                    yTmp = Math.abs(event.getY(0) - event.getY(1));
                    endPoint = (float) Math.sqrt(xTmp * xTmp + yTmp * yTmp);
                    if (endPoint > 10f) {
                        // For a previous distance of 100 px and a current one of 120 px, endScale
                        // is 1.2, so with scale 2.0 the requested zoom is 2.4. The scale field
                        // itself is not changed here.
                        endScale = endPoint / startPoint;
                        float zoom = scale * endScale;
                        // The step is applied only when one of the fragment's zoom checks passes,
                        // and only then does startPoint move to the current distance.
                        if (editFragment.zoomContainerInMax() || editFragment.zoomContainerOutMax()) {
                            editFragment.scaleProgramContainer(zoom);
                            startPoint = endPoint;
                        }
                    }

                }
                isClick = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (touchMode == ZOOM_MODE) {
                    // If the last ratio was below 0.6 or above 1.6 and the matching check passes,
                    // nothing is done; otherwise scale is rounded to one decimal, applied and
                    // saved through the fragment.
                    if (endScale < 0.6 && editFragment.zoomContainerInMax()) {//缩小至最小时
                    } else if (endScale > 1.6 && editFragment.zoomContainerOutMax()) {//放到最大

                    } else {
                        // Rounding half up to one decimal means 1.25 becomes 1.3, the same
                        // rounding loadData uses for fitScale.
                        BigDecimal bd = new BigDecimal(scale);//变为保留一位小数
                        scale = bd.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                        editFragment.scaleProgramContainer(scale);
                        editFragment.saveScale(scale);
                    }
                }
                // Lifting any finger ends the pinch; remaining move events do nothing until a new
                // ACTION_DOWN sets MOVE_MODE.
                touchMode = NONE;
                break;
            case MotionEvent.ACTION_UP: // 触摸点离开屏幕
                // For a partition, a lift at exactly the down position gives false, so the event
                // is not consumed and the view's click listener runs.
                isClick = (!(touchDownX == event.getRawX() && touchDownY == event.getRawY()));
                touchMode = NONE;
                break;
        }
        //需要判断如果是覆盖层，需要返回true
        if (v.getId() == R.id.v_editing_programs_activity_touch) {
            return true;
        } else if (isClick) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Handles back here so the lock flag is saved before finishing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //销毁Activity
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // onBackPressed does not close the screen by itself, so finish is called right after
            // it.
            onBackPressed();
            finish();
            //刷新发布和发布页面的容器
            EventBus.getDefault().postSticky(new RefreshContainerEvent(programId, 2));
            // A sticky event stays posted for subscribers that register after it, so the other
            // screens can refresh their container for this program.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every call in this file passes isSelected as true, and each added view is checked for
     * automatic selection.
     */
    public void addViewToScreen(boolean isSelected, View view, ViewGroup.LayoutParams layoutParams) {
        programContainer.addView(view, layoutParams);
        // Counts the partitions across all eight loaded lists, so the lists must be filled before
        // any view is added.
        int partitionCount = getCurProgram().timeList.size() + getCurProgram().dialList.size() + getCurProgram().textList.size()
                + getCurProgram().pictureList.size() + getCurProgram().voiceList.size() + getCurProgram().countList.size()
                + getCurProgram().tempList.size() + getCurProgram().humidityList.size();
        // With three partitions whose zOrders are 0, 1 and 2, only the view with Z 2 gets
        // firstBoot false and is selected automatically.
        firstBoot = ((view.getZ() == partitionCount - 1) ? false : true);
        if (!firstBoot && isSelected) {
            mAddView = view;
            selectedAddView();
        }
    }

    /**
     * callOnClick triggers partitionClickListener, which marks the view selected, records its
     * bounds and updates the fragment's drag view.
     */
    private void selectedAddView() {
        if (mAddView != null) {
            mAddView.callOnClick();
        }
        mAddView = null;
    }


    /**
     * Dispatches on the partition type string set when the view was built; an unknown type or a
     * null view writes nothing.
     */
    public void updatePartitionSize(DragScaleView dragScaleView) {
        if (dragScaleView == null) {
            return;
        }
        // Each branch re-reads its table for the current program and updates the row whose id
        // matches the view's database id.
        switch (dragScaleView.getPartitionType()) {
            case "time":
                updateTimeToDb(dragScaleView);
                break;
            case "dial":
                updateDialToDb(dragScaleView);
                break;
            case "text":
                updateTextToDb(dragScaleView);
                break;
            case "picture":
                updatePictureToDb(dragScaleView);
                break;
            case "voice":
                updateVoiceToDb(dragScaleView);
                break;
            case "count":
                updateCountToDb(dragScaleView);
                break;
            case "temp":
                updateTempToDb(dragScaleView);
                break;
            case "humidity":
                updateHumidityToDb(dragScaleView);
                break;
            default:
                break;
        }
    }

    /**
     * Rows are re-read from the database rather than taken from the shared lists, so the write
     * starts from stored values.
     */
    private void updateTimeToDb(DragScaleView dragScaleView) {
        ArrayList<BxTime> times = (ArrayList<BxTime>) BxTimeDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        for (int i = 0; i < times.size(); i++) {
            if (times.get(i).getId().longValue() == dragScaleView.getDataBaseId()) {
                BxTime bxTime = times.get(i);
                // View.getX is the left edge plus any translation, truncated to int here; width
                // and height are the laid-out size.
                bxTime.setX((int) dragScaleView.getX());
                bxTime.setY((int) dragScaleView.getY());
                bxTime.setWidth(dragScaleView.getWidth());
                bxTime.setHeight(dragScaleView.getHeight());
                BxTimeDB.getInstance(mContext).updateEntity(bxTime);
            }
        }
    }

    /**
     * Same write-back as updateTimeToDb, against the dial table.
     */
    private void updateDialToDb(DragScaleView dragScaleView) {
        ArrayList<BxDial> dials = (ArrayList<BxDial>) BxDialDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        for (int i = 0; i < dials.size(); i++) {
            if (dials.get(i).getId().longValue() == dragScaleView.getDataBaseId()) {
                BxDial bxDial = dials.get(i);
                bxDial.setX((int) dragScaleView.getX());
                bxDial.setY((int) dragScaleView.getY());
                bxDial.setWidth(dragScaleView.getWidth());
                bxDial.setHeight(dragScaleView.getHeight());
                BxDialDB.getInstance(mContext).updateEntity(bxDial);
            }
        }
    }

    /**
     * Same write-back for text partitions; only position and size change, not the text units.
     */
    private void updateTextToDb(DragScaleView dragScaleView) {
        ArrayList<BxText> texts = (ArrayList<BxText>) BxTextDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).getId().longValue() == dragScaleView.getDataBaseId()) {
                BxText bxText = texts.get(i);
                bxText.setX((int) dragScaleView.getX());
                bxText.setY((int) dragScaleView.getY());
                bxText.setWidth(dragScaleView.getWidth());
                bxText.setHeight(dragScaleView.getHeight());
                BxTextDB.getInstance(mContext).updateEntity(bxText);
            }
        }
    }

    /**
     * Same write-back for voice partitions.
     */
    private void updateVoiceToDb(DragScaleView dragScaleView) {
        ArrayList<BxVoice> voices = (ArrayList<BxVoice>) BxVoiceDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        for (int i = 0; i < voices.size(); i++) {
            if (voices.get(i).getId().longValue() == dragScaleView.getDataBaseId()) {
                BxVoice bxVoice = voices.get(i);
                bxVoice.setX((int) dragScaleView.getX());
                bxVoice.setY((int) dragScaleView.getY());
                bxVoice.setWidth(dragScaleView.getWidth());
                bxVoice.setHeight(dragScaleView.getHeight());
                BxVoiceDB.getInstance(mContext).updateEntity(bxVoice);
            }
        }
    }


    /**
     * Position and size only; the day and fixed-text strings written by the Timer in addCountArea
     * are kept from the stored row.
     */
    private void updateCountToDb(DragScaleView dragScaleView) {
        ArrayList<BxCount> counts = (ArrayList<BxCount>) BxCountDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        for (int i = 0; i < counts.size(); i++) {
            if (counts.get(i).getId().longValue() == dragScaleView.getDataBaseId()) {
                BxCount bxCount = counts.get(i);
                bxCount.setX((int) dragScaleView.getX());
                bxCount.setY((int) dragScaleView.getY());
                bxCount.setWidth(dragScaleView.getWidth());
                bxCount.setHeight(dragScaleView.getHeight());
                BxCountDB.getInstance(mContext).updateEntity(bxCount);
            }
        }
    }

    /**
     * Same write-back for temperature partitions.
     */
    private void updateTempToDb(DragScaleView dragScaleView) {
        ArrayList<BxTemp> temps = (ArrayList<BxTemp>) BxTempDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        for (int i = 0; i < temps.size(); i++) {
            if (temps.get(i).getId().longValue() == dragScaleView.getDataBaseId()) {
                BxTemp bxTemp = temps.get(i);
                bxTemp.setX((int) dragScaleView.getX());
                bxTemp.setY((int) dragScaleView.getY());
                bxTemp.setWidth(dragScaleView.getWidth());
                bxTemp.setHeight(dragScaleView.getHeight());
                BxTempDB.getInstance(mContext).updateEntity(bxTemp);
            }
        }
    }

    /**
     * Same write-back for humidity partitions.
     */
    private void updateHumidityToDb(DragScaleView dragScaleView) {
        ArrayList<BxHumidity> humidity = (ArrayList<BxHumidity>) BxHumidityDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        for (int i = 0; i < humidity.size(); i++) {
            if (humidity.get(i).getId().longValue() == dragScaleView.getDataBaseId()) {
                BxHumidity bxHumidity = humidity.get(i);
                bxHumidity.setX((int) dragScaleView.getX());
                bxHumidity.setY((int) dragScaleView.getY());
                bxHumidity.setWidth(dragScaleView.getWidth());
                bxHumidity.setHeight(dragScaleView.getHeight());
                BxHumidityDB.getInstance(mContext).updateEntity(bxHumidity);
            }
        }
    }


    /**
     * Same write-back for picture partitions; the picture units are not touched.
     */
    private void updatePictureToDb(DragScaleView dragScaleView) {
        ArrayList<BxPicture> pictures = (ArrayList<BxPicture>) BxPictureDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        for (int i = 0; i < pictures.size(); i++) {
            if (pictures.get(i).getId().longValue() == dragScaleView.getDataBaseId()) {
                BxPicture bxPicture = pictures.get(i);
                bxPicture.setX((int) dragScaleView.getX());
                bxPicture.setY((int) dragScaleView.getY());
                bxPicture.setWidth(dragScaleView.getWidth());
                bxPicture.setHeight(dragScaleView.getHeight());
                BxPictureDB.getInstance(mContext).updateEntity(bxPicture);
            }
        }

    }

    /**
     * Refreshes the bounds strings and the fragment's drag view whenever focus changes and a
     * partition is selected.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Uses the same "(left,top" and ",width,height)" format as partitionClickListener.
        if (currentView != null) {
            currAreaLocation = "(" + currentView.getLeft() + "," + currentView.getTop();
            currAreaSize = "," + (currentView.getRight() - currentView.getLeft()) + "," + (currentView.getBottom() - currentView.getTop()) + ")";
            editFragment.initDragView();
        }
    }

    /**
     * Immersive sticky mode hides the status and navigation bars; a swipe shows them briefly
     * without clearing these flags.
     */
    public void goneSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
        );
    }
}
