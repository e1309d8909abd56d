/*
 * Edits one program of one screen. init reads the card size and ids from the intent, sizes the
 * canvas, and builds the toolbar fragment, the drawer's program list and the tab listener. The
 * first onResume loads every area row of the program into DragScaleView children of
 * programContainer and then registers with EventBus. Area views, tabs and rows are kept in step:
 * selecting a view selects its tab and the reverse, and deselecting a view writes its bounds back
 * to its row. Most changes write the database first and then rebuild the canvas with loadData.
 * Network jobs run on plain threads behind a loading popup and post their results to the main
 * thread through mHandler.
 */
package com.ralmezo.ledapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wwah.common.ToastUtils;

import com.google.android.material.tabs.TabLayout;
import com.ralmezo.ledapp.adapter.ProgramFragmentAdapter;
import com.ralmezo.ledapp.adapter.ProgramListAdapter;
import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.BxScreenStatus;
import com.ralmezo.ledapp.entity.ProgramTitleEntity;
import com.ralmezo.ledapp.entity.ScaleEntity;
import com.ralmezo.ledapp.entity.ScreenAreaEntity;
import com.ralmezo.ledapp.entity.db.BxBasePartition;
import com.ralmezo.ledapp.entity.db.BxCount;
import com.ralmezo.ledapp.entity.db.BxDial;
import com.ralmezo.ledapp.entity.db.BxHumidity;
import com.ralmezo.ledapp.entity.db.BxModule;
import com.ralmezo.ledapp.entity.db.BxPicUnit;
import com.ralmezo.ledapp.entity.db.BxPicture;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.entity.db.BxTemp;
import com.ralmezo.ledapp.entity.db.BxText;
import com.ralmezo.ledapp.entity.db.BxTextUnit;
import com.ralmezo.ledapp.entity.db.BxTime;
import com.ralmezo.ledapp.entity.db.BxVoice;
import com.ralmezo.ledapp.entity.db.BxVoiceUnit;
import com.ralmezo.ledapp.event.AddAreaEvent;
import com.ralmezo.ledapp.event.ClickEvent;
import com.ralmezo.ledapp.event.CloudGetEvent;
import com.ralmezo.ledapp.event.FormatAreaEvent;
import com.ralmezo.ledapp.event.RefreshContainerEvent;
import com.ralmezo.ledapp.event.ScreenLockedEvent;
import com.ralmezo.ledapp.event.SyncDataEvent;
import com.ralmezo.ledapp.event.TextRotateEvent;
import com.ralmezo.ledapp.event.UpdateFirmwareEvent;
import com.ralmezo.ledapp.event.WifiUpdateEvent;
import com.ralmezo.ledapp.firmware.WifiFirmware;
import com.ralmezo.ledapp.fragment.AddAreaFragment;
import com.ralmezo.ledapp.fragment.EditingProgramsFragment;
import com.ralmezo.ledapp.helper.BxScreenHelper;
import com.ralmezo.ledapp.helper.BxScreenHelperFactory;
import com.ralmezo.ledapp.helper.BxSearchHelper;
import com.ralmezo.ledapp.helper.dbhelper.BxCountDB;
import com.ralmezo.ledapp.helper.dbhelper.BxDialDB;
import com.ralmezo.ledapp.helper.dbhelper.BxHumidityDB;
import com.ralmezo.ledapp.helper.dbhelper.BxModuleDB;
import com.ralmezo.ledapp.helper.dbhelper.BxPicUnitDB;
import com.ralmezo.ledapp.helper.dbhelper.BxPictureDB;
import com.ralmezo.ledapp.helper.dbhelper.BxProgramDB;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTempDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextUnitDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTimeDB;
import com.ralmezo.ledapp.helper.dbhelper.BxVoiceDB;
import com.ralmezo.ledapp.helper.dbhelper.BxVoiceUnitDB;
import com.ralmezo.ledapp.module.firmware.FirmwareActivity;
import com.ralmezo.ledapp.module.moduleArea.ModuleCfg;
import com.ralmezo.ledapp.module.moduleArea.data.ModuleAreaParam;
import com.ralmezo.ledapp.module.moduleArea.data.ModuleBean;
import com.ralmezo.ledapp.module.moduleArea.data.ModuleData;
import com.ralmezo.ledapp.module.moduleArea.views.ModuleMaskingView;
import com.ralmezo.ledapp.popupwindow.AddAreaPopup1;
import com.ralmezo.ledapp.popupwindow.ChangeWifiTipPop;
import com.ralmezo.ledapp.popupwindow.DeleteProgramPopup1;
import com.ralmezo.ledapp.popupwindow.HintPop1;
import com.ralmezo.ledapp.popupwindow.LeastProgramPopup1;
import com.ralmezo.ledapp.popupwindow.LoadingPopup1;
import com.ralmezo.ledapp.popupwindow.MenuPopup1;
import com.ralmezo.ledapp.popupwindow.ModulePopup;
import com.ralmezo.ledapp.popupwindow.NewProgramPopup1;
import com.ralmezo.ledapp.popupwindow.SeekResultPopup1;
import com.ralmezo.ledapp.popupwindow.UpdateWifiFirmwareTip;
import com.ralmezo.ledapp.util.BxFontUtil;
import com.ralmezo.ledapp.util.DrawViewUtil;
import com.ralmezo.ledapp.util.ImagePlayer;
import com.ralmezo.ledapp.util.ProgramTextUtils;
import com.ralmezo.ledapp.util.ProgramVoiceUtils;
import com.ralmezo.ledapp.util.ReadBackUtil;
import com.ralmezo.ledapp.util.ScreenUtils;
import com.ralmezo.ledapp.util.SeekScreenUtil;
import com.ralmezo.ledapp.view.ContainerRelativeLayout;
import com.ralmezo.ledapp.view.DragLayout;
import com.ralmezo.ledapp.view.DragScaleView;
import com.ralmezo.ledapp.view.preview.MyCountClock;
import com.ralmezo.ledapp.view.preview.MyDial;
import com.ralmezo.ledapp.view.preview.MyTimeView;
import com.ralmezo.ledapp.view.richeditor.RichEditConfig;
import com.ralmezo.ledshow.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main editing screen: the program's areas on a canvas (as in EditingProgramsActivity), the
 * AddAreaFragment toolbar, a tab per area below it (tab 0 is the program), and a drawer with the
 * screen's programs and the search / read back / send buttons.
 */
public class MainActivity extends MyBaseActivity {

    /**
     * Pixels of the canvas that stay on the display at each edge while dragging; moveLedScreen
     * widens this when zoomed out and narrows it when zoomed in.
     */
    private final int SCREEN_MARGIN = 20;//屏幕边缘空隙
    /**
     * Bounds from the last drag step; savePosition stores them for the program.
     */
    int left, top, right, bottom;//容器当前的左上右下
    /**
     * Zoom applied to containerParent as a whole, so area coordinates stay in card pixels at any
     * zoom.
     */
    public float scale = 1F;
    /**
     * Zoom that fits the card into the display less 300 pixels per dimension, rounded to one
     * decimal by loadData.
     */
    public float fitScale = 1F;
    /**
     * Null while the program tab is shown; the click listener deselects the previous view before
     * making another one current.
     */
    public DragScaleView currentView = null;//当前选中的分区
    public AddAreaFragment addAreaFragment;
    private ProgramFragmentAdapter fragmentAdapter;
    private ProgramListAdapter programListAdapter;
    /**
     * This screen's programs as the drawer shows them; changed in place, after which
     * saveProgramList writes a copy to the screen row.
     */
    private final List<BxProgram> programs = new ArrayList<>();
    /**
     * Handler on the main looper through which worker threads post their UI work.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LoadingPopup1 loadingPopup1;
    /**
     * Text style from the intent; new text and voice units are built from it, and reopen passes it
     * on.
     */
    private RichEditConfig richEditConfig;
    /**
     * Limits loading the canvas and registering with EventBus to the first onResume.
     */
    private boolean loaded = false;
    /**
     * Set only while applyModule adds template areas; newArea then uses it instead of the full
     * screen.
     */
    private Rect moduleRegion;//模板区域：按模板添加分区时的位置

    private final int NONE = 0;//无
    private final int MOVE_MODE = 1;//移动
    private final int ZOOM_MODE = 2;//缩放
    /**
     * MOVE_MODE from the first finger down, ZOOM_MODE once a second finger is more than 10 pixels
     * away, NONE after a finger lifts.
     */
    private int touchMode = NONE;
    /**
     * Raw position of the previous move event, so each step moves the canvas by the change since
     * then.
     */
    private float oldX, oldY;
    /**
     * Raw down position; ACTION_UP compares it with the up position to tell a tap from a drag.
     */
    private float touchDownX, touchDownY;
    /**
     * Finger distance at the last applied zoom step; each step zooms by the ratio to it.
     */
    private float startPoint;
    /**
     * Latest ratio of finger distances, checked when the second finger lifts.
     */
    private float endScale;

    DragLayout drawer;
    ImageView iv_left_back;
    TextView tv_center_title;
    LinearLayout scrollView;
    View overlay;
    /**
     * Overlay whose touches move and zoom the canvas; touchLedScreen always consumes its touches.
     */
    public View touchView;
    FrameLayout containerParent;
    public ContainerRelativeLayout programContainer;//节目实际区域，所有分区都放在这个容器中
    TextView tv_seek;
    TextView tv_send;
    TextView tv_read_back;
    TextView rl_delete;
    LinearLayout rl_add;
    RecyclerView recycler;
    TabLayout tabLayout;
    FrameLayout detail_page;
    ImageView iv_add_area;

    public int screenW;//当前显示的控制卡的长和宽
    public int screenH;
    /**
     * Program on the canvas; switchProgram changes it, and loads and deletes use it.
     */
    public long programId;
    long screenId;
    /**
     * Replaced in initData by the "screenIp" extra, which is null when the intent lacks it.
     */
    public String ipAddr = "";
    /**
     * Joined with currAreaSize to read "(x,y,w,h)": a view at left 10 and top 20, 64 by 32 pixels,
     * gives "(10,20" and ",64,32)".
     */
    private String currAreaLocation;//"(x,y"
    private String currAreaSize;//",w,h)"

    public DragScaleView getCurrentView() {
        return currentView;
    }

    public void setCurrentView(DragScaleView currentView) {
        this.currentView = currentView;
    }

    public RelativeLayout getProgramContainer() {
        return programContainer;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * The areas in tab order: topmost (highest Z) first, so tab n shows getViews().get(n - 1).
     */
    public List<DragScaleView> getViews() {
        // Built again on each call from the container's children, so a tab index holds only until
        // the children or their Z change.
        List<DragScaleView> views = new ArrayList<>();
        for (int i = 0; i < programContainer.getChildCount(); i++) {
            views.add((DragScaleView) programContainer.getChildAt(i));
        }
        // Highest Z first, and the sort is stable, so views with equal Z keep child order.
        // Children with Z 0, 2, 1 come out as 2, 1, 0, so tab 1 shows the Z 2 area.
        Collections.sort(views, (a, b) -> Float.compare(b.getZ(), a.getZ()));
        return views;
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

    public FrameLayout getContainerParent() {
        return containerParent;
    }

    public long getProgramId() {
        return programId;
    }

    public int getScreenW() {
        return screenW;
    }

    public int getScreenH() {
        return screenH;
    }

    public String getCurrAreaLocation() {
        return currAreaLocation;
    }

    public void setCurrAreaLocation(String currAreaLocation) {
        this.currAreaLocation = currAreaLocation;
    }

    public String getCurrAreaSize() {
        return currAreaSize;
    }

    public void setCurrAreaSize(String currAreaSize) {
        this.currAreaSize = currAreaSize;
    }

    public void setOldX(float oldX) {
        this.oldX = oldX;
    }

    public void setOldY(float oldY) {
        this.oldY = oldY;
    }

    public BxCurProgramInfo getCurProgram() {
        // Singleton shared with other screens, holding the program, card type, colour mode and the
        // area lists that loadData fills.
        return BxCurProgramInfo.getInstance();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // initData must run first: initWindow needs screenW and screenH, initAddAreaFragment the
        // IP, and initProgramList the screen id.
        initData();
        initWindow();
        initAddAreaFragment();
        initProgramList();
        initTabs();
        initOverlayTouchListener();
    }

    @Override
    protected void data() {
    }

    /**
     * The canvas is filled once the AddAreaFragment is in place (FragmentActivity runs the pending
     * transaction in onStart); events are taken from then on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            // The first start (HomeActivity passes the text style) puts the default text on the
            // new program.
            if (richEditConfig != null && getAreaCount() == 0) {
                // The count check means a program that already has areas gets no extra text area.
                addTextArea();
            }
            loadData();
            // Registering after loadData makes EventBus hand over any pending sticky events now,
            // onto a loaded canvas.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity may be destroyed before the first onResume registered it, so it unregisters
        // only when registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // Missing extras give 0 for sizes and ids, and null for the IP and the text style.
        screenW = intent.getIntExtra("width", 0);
        screenH = intent.getIntExtra("height", 0);
        programId = intent.getLongExtra("programId", 0);
        screenId = intent.getLongExtra("screenId", 0);
        ipAddr = intent.getStringExtra("screenIp");
        richEditConfig = (RichEditConfig) intent.getSerializableExtra("RichEditConfig");
        // The program row is read by id; card type and colour mode come straight from the extras,
        // with the colour mode defaulting to 7.
        getCurProgram().curProgram = BxProgramDB.getInstance(mContext).getEntity(programId);
        getCurProgram().cardType = intent.getStringExtra("screenType");
        getCurProgram().colorMode = intent.getIntExtra("colorMode", 7);
    }

    /**
     * As in EditingProgramsActivity: a card that fits the display sizes the inner container,
     * a larger one the outer.
     */
    private void initWindow() {
        // A 128 x 64 card on a 1080 x 1920 display fits, so programContainer becomes 128 x 64; a
        // card wider or taller than the display sizes containerParent instead.
        if (screenW <= getResources().getDisplayMetrics().widthPixels && screenH <= getResources().getDisplayMetrics().heightPixels) {
            FrameLayout.LayoutParams programContainerLp = (FrameLayout.LayoutParams) programContainer.getLayoutParams();
            programContainerLp.width = screenW;
            programContainerLp.height = screenH;
            programContainer.setLayoutParams(programContainerLp);
        } else {
            FrameLayout.LayoutParams programLp = (FrameLayout.LayoutParams) containerParent.getLayoutParams();
            programLp.width = screenW;
            programLp.height = screenH;
            containerParent.setLayoutParams(programLp);
        }
    }

    private void initAddAreaFragment() {
        addAreaFragment = new AddAreaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("screenIp", ipAddr);
        addAreaFragment.setArguments(bundle);
        // commit only schedules the transaction, so the fragment's views are not ready at this
        // point.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_editing_programs_top, addAreaFragment).commit();
    }

    private void initProgramList() {
        // Only programs of this screen are listed.
        programs.addAll(BxProgramDB.getInstance(mContext).getByScreenId(screenId));
        programListAdapter = new ProgramListAdapter(mContext, programs);
        programListAdapter.onItemClickListener(position -> {
            drawer.closeDrawer(GravityCompat.START);
            switchProgram(programs.get(position));
        });
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(programListAdapter);
    }

    private void initTabs() {
        fragmentAdapter = new ProgramFragmentAdapter(getSupportFragmentManager(), mContext);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 is the program; tab n is the area getViews().get(n - 1).
                int position = tab.getPosition();
                if (position > 0) {
                    DragScaleView view = getViews().get(position - 1);
                    // A click runs partitionClickListener, which selects this tab again. The check
                    // skips the click when the area is already current and selected, so the two
                    // listeners stop after one round.
                    if (view != currentView || !view.isSelected()) {
                        view.callOnClick();
                    }
                } else if (currentView != null) {
                    // Switching to the program tab writes the current area's bounds and clears its
                    // selection; currentView still points to it.
                    onClickOverlay();
                    addAreaFragment.refreshCoords();
                }
                // The detail page follows the tab; commitAllowingStateLoss lets a tab change after
                // the state was saved go through instead of throwing.
                getSupportFragmentManager().beginTransaction().replace(R.id.detail_page, fragmentAdapter.getItem(position)).commitAllowingStateLoss();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Tab 0 is the program, then one tab per area in getViews() order; the current area's tab is
     * selected, or the program's when no area is current.
     */
    private void refreshTabs() {
        List<ProgramTitleEntity> titles = new ArrayList<>();
        // The first title is always the program's name, for tab 0.
        titles.add(new ProgramTitleEntity(getCurProgram().curProgram.getName()));
        for (DragScaleView view : getViews()) {
            titles.add(new ProgramTitleEntity(getAreaName(view.getPartitionType())));
        }
        fragmentAdapter.setList(titles);
        // Tabs are added unselected; the selection below then runs the listener once.
        tabLayout.removeAllTabs();
        for (int i = 0; i < fragmentAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(fragmentAdapter.getTabView(i)), false);
        }
        if (currentView != null) {
            // Clicking again goes through partitionClickListener, which picks the area's new tab
            // index.
            currentView.callOnClick();
        } else {
            tabLayout.getTabAt(0).select();
        }
        // With no areas, the tab 0 listener skips refreshCoords (nothing was current), so it is
        // called here.
        if (getViews().isEmpty()) {
            addAreaFragment.refreshCoords();
        }
    }

    private String getAreaName(String partitionType) {
        // Any other type, "text" included, gets the text label.
        switch (partitionType) {
            case "time":
                return getString(R.string.lbl_area_time);
            case "dial":
                return getString(R.string.lbl_area_dial);
            case "picture":
                return getString(R.string.lbl_area_pic);
            case "voice":
                return getString(R.string.lbl_area_voice);
            case "count":
                return getString(R.string.lbl_area_count);
            case "temp":
                return getString(R.string.lbl_area_temp);
            case "humidity":
                return getString(R.string.lbl_area_humidity);
            default:
                return getString(R.string.lbl_area_text);
        }
    }

    private void selectTab(int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        // Null for a position past the last tab; an already selected tab is left alone, so
        // onTabSelected does not run again.
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }

    @Override
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                // The adapter is refreshed so the drawer shows the list as it stands now.
                programListAdapter.notifyDataSetChanged();
                drawer.openDrawer(GravityCompat.START);
                break;
            case R.id.iv_app_title_right:
                MenuPopup1 menuPopup = new MenuPopup1(this);
                menuPopup.setMenuClickListener(menuId -> {
                    // The listener ignores menuId, so any item it reports opens the Wi-Fi settings
                    // for this screen.
                    Intent intent = new Intent(mContext, WifiSettingActivity.class);
                    intent.putExtra("screenId", screenId);
                    startActivity(intent);
                });
                menuPopup.showAtLocation(view, Gravity.TOP | Gravity.END, 0, 0);
                break;
            case R.id.iv_add_area:
                new AddAreaPopup1(this).showAtLocation(iv_add_area, Gravity.CENTER, 0, 0);
                break;
            case R.id.cv_add_program:
                addProgram();
                break;
            case R.id.rl_delete:
                deleteProgram();
                break;
            case R.id.tv_seek:
                seek();
                break;
            case R.id.tv_read_back:
                readBack();
                break;
            case R.id.tv_send:
            case R.id.cv_send:
                send();
                break;
        }
    }

    //遮罩层的单击事件
    public void onClickOverlay() {
        if (currentView != null) {//把当前最新的位置和尺寸放到数据库里
            updatePartitionSize(currentView);
            // Only the selection flag is cleared; currentView keeps pointing at the area.
            currentView.setSelected(false);
        }
    }

    //程序内分区点击事件
    private final View.OnClickListener partitionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {//选中分区，记录其位置和尺寸
            // Before another area is selected, the previous one's bounds are written and it is
            // deselected.
            if (currentView != null && currentView != view) {
                onClickOverlay();
            }
            view.setSelected(true);
            currentView = (DragScaleView) view;
            addAreaFragment.refreshCoords1();
            currAreaLocation = "(" + view.getLeft() + "," + view.getTop();
            currAreaSize = "," + (view.getRight() - view.getLeft()) + "," + (view.getBottom() - view.getTop()) + ")";
            addAreaFragment.initDragView();
            // +1 because tab 0 is the program.
            selectTab(getViews().indexOf(currentView) + 1);
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private void initOverlayTouchListener() {
        // The overlay and every area share touchLedScreen, so a drag anywhere moves the whole
        // canvas.
        touchView.setOnTouchListener((v, event) -> touchLedScreen(v, event));
    }

    private final View.OnTouchListener partitionTouchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return touchLedScreen(v, event);
        }
    };

    private int getAreaCount() {
        // Runs eight table queries per call; new areas take their z-order from the result, and so
        // does totalPartitionNum. Template rows and text, voice or picture units are not counted.
        return BxTimeDB.getInstance(mContext).getByProgramId(programId).size() + BxDialDB.getInstance(mContext).getByProgramId(programId).size()
                + BxTextDB.getInstance(mContext).getByProgramId(programId).size() + BxPictureDB.getInstance(mContext).getByProgramId(programId).size()
                + BxVoiceDB.getInstance(mContext).getByProgramId(programId).size() + BxCountDB.getInstance(mContext).getByProgramId(programId).size()
                + BxTempDB.getInstance(mContext).getByProgramId(programId).size() + BxHumidityDB.getInstance(mContext).getByProgramId(programId).size();
    }

    //加载数据：将所有分区加载到控件，并计算容器的缩放比例
    private void loadData() {
        // The canvas starts empty and hidden, and currentView is cleared so no removed view stays
        // current.
        tabLayout.removeAllTabs();
        programContainer.removeAllViews();
        currentView = null;
        containerParent.setVisibility(View.INVISIBLE);
        getCurProgram().timeList = (ArrayList<BxTime>) BxTimeDB.getInstance(mContext).getByProgramId(programId);
        getCurProgram().dialList = (ArrayList<BxDial>) BxDialDB.getInstance(mContext).getByProgramId(programId);
        getCurProgram().textList = (ArrayList<BxText>) BxTextDB.getInstance(mContext).getByProgramId(programId);
        getCurProgram().pictureList = (ArrayList<BxPicture>) BxPictureDB.getInstance(mContext).getByProgramId(programId);
        getCurProgram().voiceList = (ArrayList<BxVoice>) BxVoiceDB.getInstance(mContext).getByProgramId(programId);
        getCurProgram().countList = (ArrayList<BxCount>) BxCountDB.getInstance(mContext).getByProgramId(programId);
        getCurProgram().tempList = (ArrayList<BxTemp>) BxTempDB.getInstance(mContext).getByProgramId(programId);
        getCurProgram().humidityList = (ArrayList<BxHumidity>) BxHumidityDB.getInstance(mContext).getByProgramId(programId);
        // Set before the views are added, because addViewToScreen selects the view whose Z is this
        // count minus one.
        getCurProgram().totalPartitionNum = getAreaCount();
        addPartitionToUI();
        containerParent.setVisibility(View.VISIBLE);
        // The saved position is applied once the children are in place.
        initContainer();

        //计算容器的缩放比例
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // A 1080 x 1920 display and a 128 x 64 card give 780 / 128 = 6.09 and 1620 / 64 = 25.3;
        // the smaller wins, and rounding makes fitScale 6.1. A ratio of exactly 0 (a display side
        // of 300 pixels) falls back to the other ratio.
        float ratioWidth = ((float) (dm.widthPixels - 300)) / (float) screenW;
        float ratioHeight = ((float) (dm.heightPixels - 300)) / (float) screenH;
        if (ratioWidth < ratioHeight) {
            fitScale = ratioWidth == 0 ? ratioHeight : ratioWidth;
        } else {
            fitScale = ratioHeight == 0 ? ratioWidth : ratioHeight;
        }
        // new BigDecimal(float) keeps the float's exact binary value, then rounds half up to one
        // decimal.
        fitScale = new BigDecimal(fitScale).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        scale = fitScale;
        // A zoom saved for this program replaces the fit, provided its stored program id matches
        // too.
        ScaleEntity entity = (ScaleEntity) spCache.getBean("scaleEntity" + programId);
        if (entity != null && entity.getProgramId() == programId) {
            scale = entity.getScale();
        }
        // The fragment reads the scale only after it is final.
        addAreaFragment.setInitScale();
        containerParent.setScaleX(scale);
        containerParent.setScaleY(scale);
        addAreaFragment.setLockState();
        // Module mode belongs to the program whose template row is switched on.
        List<BxModule> modules = BxModuleDB.getInstance(mContext).getByProgramId(programId);
        // Only the first module row counts; with no row, module mode is off.
        ModuleCfg.getModuleCfg().setModuleMode(!modules.isEmpty() && modules.get(0).getModuleSwitch());
        addAreaFragment.mMaskingView.setVisibility(ModuleCfg.getModuleCfg().getModuleMode() ? View.VISIBLE : View.GONE);
        if (ModuleCfg.getModuleCfg().getModuleMode()) {
            // restoreModule may call loadData again when the screen was resized.
            restoreModule(modules.get(0));
        }
        tv_center_title.setText(getCurProgram().curProgram.getName());
        // Tabs are built last, after the views and the template state exist.
        refreshTabs();
    }

    private void initContainer() {
        // Saved drag position for this program; without one, the canvas is centred.
        ScreenAreaEntity cache = (ScreenAreaEntity) spCache.getBean("screenAreaEntity" + programId);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(containerParent.getLayoutParams());
        if (cache != null && cache.getProgramId() == programId) {
            // Both an immediate layout and margins are set, so the position still holds after the
            // next layout pass.
            containerParent.layout(cache.getLeft(), cache.getTop(), cache.getRight(), cache.getBottom());
            lp.gravity = Gravity.NO_GRAVITY;
            lp.leftMargin = cache.getLeft();
            lp.topMargin = cache.getTop();
        } else {
            lp.gravity = Gravity.CENTER;
        }
        containerParent.setLayoutParams(lp);
    }

    //将所有分区真正加载到页面上
    private void addPartitionToUI() {
        // Views are added type by type; tab and drawing order come from Z, not from this loop
        // order.
        for (BxTime bxTime : getCurProgram().timeList) {
            addArea(bxTime, "time", new MyTimeView(mContext, bxTime, new BxFontUtil(mContext)));
        }
        for (BxDial bxDial : getCurProgram().dialList) {
            addArea(bxDial, "dial", new MyDial(mContext, bxDial));
        }
        for (BxText bxText : getCurProgram().textList) {
            // Only the first unit is rendered as the preview; an area without units shows the
            // placeholder colour.
            List<BxTextUnit> list = BxTextUnitDB.getInstance(mContext).getByTextIdNone(bxText.getId());
            addArea(bxText, "text", imageContent(list.size() > 0 ? ProgramTextUtils.getDisplayText(mContext, list.get(0), bxText.getWidth(), bxText.getHeight(), getCurProgram().cardType) : null));
        }
        for (BxPicture bxPicture : getCurProgram().pictureList) {
            // No content view here: addArea gives picture areas an ImagePlayer.
            addArea(bxPicture, "picture", null);
        }
        for (BxVoice bxVoice : getCurProgram().voiceList) {
            List<BxVoiceUnit> list = BxVoiceUnitDB.getInstance(mContext).getByTextIdNone(bxVoice.getId());
            addArea(bxVoice, "voice", imageContent(list.size() > 0 ? ProgramVoiceUtils.getDisplayText(mContext, list.get(0), bxVoice.getWidth(), bxVoice.getHeight(), getCurProgram().cardType) : null));
        }
        for (BxCount bxCount : getCurProgram().countList) {
            addCountArea(bxCount);
        }
        for (BxTemp bxTemp : getCurProgram().tempList) {
            addArea(bxTemp, "temp", imageContent(DrawViewUtil.getDisplayTemp(mContext, bxTemp, bxTemp.getWidth(), bxTemp.getHeight())));
        }
        for (BxHumidity bxHumidity : getCurProgram().humidityList) {
            addArea(bxHumidity, "humidity", imageContent(DrawViewUtil.getDisplayHumidity(mContext, bxHumidity, bxHumidity.getWidth(), bxHumidity.getHeight())));
        }
    }

    //有位图则显示位图，否则显示默认颜色
    private ImageView imageContent(Bitmap bitmap) {
        ImageView imageView = new ImageView(mContext);
        // FIT_XY stretches the bitmap to the area's size, whatever its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.color.bar_color);
        }
        return imageView;
    }

    /**
     * Once the clock has laid out its day and fixed-text parts, their positions are stored.
     */
    private void addCountArea(BxCount bxCount) {
        MyCountClock myCountClock = new MyCountClock(mContext, bxCount, new BxFontUtil(mContext));
        addArea(bxCount, "count", myCountClock);
        // Runs on the main thread 500 ms after the view is added; each location is stored as
        // "x,y,w,h", e.g. "0,0,32,16".
        mHandler.postDelayed(() -> {
            bxCount.setDayLocation(myCountClock.getDayLocation().getX() + "," + myCountClock.getDayLocation().getY() + "," + myCountClock.getDayLocation().getWidth() + "," + myCountClock.getDayLocation().getHeight());
            bxCount.setFixedTextLocation(myCountClock.getFixedTextLocation().getX() + "," + myCountClock.getFixedTextLocation().getY() + "," + myCountClock.getFixedTextLocation().getWidth() + "," + myCountClock.getFixedTextLocation().getHeight());
            BxCountDB.getInstance(mContext).updateEntity(bxCount);
        }, 500);
    }

    /**
     * Builds one area view at its stored bounds with the shared click and touch listeners; a
     * picture area is drawn by its ImagePlayer instead of a content view.
     */
    private void addArea(BxBasePartition area, String type, View content) {
        DragScaleView dragScaleView = new DragScaleView(mContext);
        if (content != null) {
            dragScaleView.setContent(content, area);
        }
        // Height is passed before width.
        dragScaleView.initScreenW_H(screenH, screenW);
        dragScaleView.setClickable(true);
        dragScaleView.setOnClickListener(partitionClickListener);
        // Z is kept twice: setzOrder for matching template regions, and setZ for drawing order and
        // the getViews sort.
        dragScaleView.setzOrder(area.getZOrder());
        dragScaleView.setZ(area.getZOrder());
        // The id and type let updatePartitionSize find this area's row.
        dragScaleView.setDataBaseId(area.getId());
        dragScaleView.setPartitionType(type);
        dragScaleView.setOnTouchListener(partitionTouchListener);
        if (area instanceof BxPicture) {
            BxPicture bxPicture = (BxPicture) area;
            ArrayList<BxPicUnit> list = (ArrayList<BxPicUnit>) BxPicUnitDB.getInstance(mContext).getByPictureId(bxPicture.getId());
            ImagePlayer imagePlayer = new ImagePlayer(mContext, bxPicture, list, dragScaleView, getCurProgram().colorMode, getCurProgram().cardType);
            imagePlayer.setScreenHeight(bxPicture.getHeight());
            imagePlayer.setScreenWidth(bxPicture.getWidth());
            // Playback starts at the stored image index.
            imagePlayer.play(bxPicture.getCuImageIndex());
            dragScaleView.setImagePlayer(imagePlayer);
        }
        // Size and margins are in card pixels inside programContainer.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(area.getWidth(), area.getHeight());
        layoutParams.leftMargin = area.getX();
        layoutParams.topMargin = area.getY();
        addViewToScreen(dragScaleView, layoutParams);
    }

    /**
     * As in EditingProgramsActivity, the view on top (Z = area count - 1) is selected once added.
     */
    private void addViewToScreen(View view, ViewGroup.LayoutParams layoutParams) {
        programContainer.addView(view, layoutParams);
        // With three areas at Z 0, 1 and 2, the Z 2 view is selected; if no Z equals the count
        // minus one, nothing is selected.
        if (view.getZ() == getCurProgram().totalPartitionNum - 1) {
            view.callOnClick();
        }
    }

    /**
     * New areas go on top of the others and fill the screen inside the program's border, or the
     * template region being filled.
     */
    private <T extends BxBasePartition> T newArea(T area) {
        // A 128 x 64 screen with a 2-pixel border gives an area at (2, 2) sized 124 x 60; with
        // borders off, the area fills the screen.
        int border = getCurProgram().curProgram.getBordersEnable() ? getCurProgram().curProgram.getBordersHeight() : 0;
        Rect bounds = moduleRegion != null ? moduleRegion : new Rect(border, border, screenW - border, screenH - border);
        area.setX(bounds.left);
        area.setY(bounds.top);
        area.setWidth(bounds.width());
        area.setHeight(bounds.height());
        // When Z runs from 0 to count - 1, this puts the area one above the highest; after
        // deleteAreas, the i-th template area gets Z i.
        area.setZOrder(getAreaCount());
        return area;
    }

    private long addTextArea() {
        BxText bxText = newArea(new BxText());
        bxText.setProgramId(programId);
        // The inserted row's id links the first text unit, built from the text style, to the area.
        long id = BxTextDB.getInstance(mContext).addEntity(bxText);
        BxTextUnit bxTextUnit = new BxTextUnit(richEditConfig);
        bxTextUnit.setTextId(id);
        BxTextUnitDB.getInstance(mContext).addEntity(bxTextUnit);
        return id;
    }

    /**
     * AddAreaPopup1 (here or in the module editor) picked an area kind: its row is stored and the
     * canvas reloaded, which selects the new area (it is on top) and its tab. The module item
     * opens the templates instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAddArea(AddAreaEvent event) {
        // Removing the sticky event keeps it from being delivered again at the next registration.
        EventBus.getDefault().removeStickyEvent(event);
        // The current area's bounds are saved before the reload discards its view.
        onClickOverlay();
        if (event.getViewId() == R.id.ll_popup_window_area_module) {
            showModulePopup();
        } else if (addAreaRow(event.getViewId())) {
            loadData();
        }
    }

    /**
     * Stores a new area of the kind the AddAreaPopup1 item viewId names; false for none.
     */
    private boolean addAreaRow(int viewId) {
        // The first entry of the count font list is the default font for new time and count areas.
        String[] fonts = getResources().getStringArray(R.array.counttextType);
        switch (viewId) {
            case R.id.ll_popup_window_area_text:
                addTextArea();
                break;
            case R.id.ll_popup_window_area_time: {
                BxTime bxTime = newArea(new BxTime());
                bxTime.setProgramId(programId);
                bxTime.setFontType(fonts[0]);
                bxTime.setFontSize(12);
                bxTime.setTimeEnable(true);
                bxTime.setTimeFormat(1);
                bxTime.setTextColor(Color.RED);
                BxTimeDB.getInstance(mContext).addEntity(bxTime);
                break;
            }
            case R.id.ll_popup_window_area_dial: {
                BxDial bxDial = newArea(new BxDial());
                bxDial.setProgramId(programId);
                bxDial.setHourHandWidth(3);
                bxDial.setMinHandWidth(2);
                bxDial.setSecondHandWidth(1);
                bxDial.setHourHandColor(Color.RED);
                bxDial.setMinHandColor(Color.GREEN);
                bxDial.setSecondHandColor(Color.YELLOW);
                bxDial.setDialColor(Color.RED);
                BxDialDB.getInstance(mContext).addEntity(bxDial);
                break;
            }
            case R.id.ll_popup_window_area_count: {
                BxCount bxCount = newArea(new BxCount());
                bxCount.setProgramId(programId);
                bxCount.setFontName(fonts[0]);
                bxCount.setFontSize(12);
                // The target date defaults to today in the device's default time zone.
                bxCount.setTargetDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                bxCount.setTargetTime("00:00:00");
                bxCount.setFixedText("");
                bxCount.setDayEnable(true);
                bxCount.setHourEnable(true);
                bxCount.setMinuteEnable(true);
                bxCount.setSecondEnable(true);
                bxCount.setUnitEnable(true);
                bxCount.setDayStr(getString(R.string.day));
                bxCount.setHourStr(getString(R.string.hour));
                bxCount.setMinuteStr(getString(R.string.minute));
                bxCount.setSecondStr(getString(R.string.second));
                bxCount.setCountColor(Color.RED);
                bxCount.setFixedTextColor(Color.RED);
                BxCountDB.getInstance(mContext).addEntity(bxCount);
                break;
            }
            case R.id.ll_popup_window_area_temp: {
                BxTemp bxTemp = newArea(new BxTemp());
                bxTemp.setProgramId(programId);
                bxTemp.setFontName(getResources().getStringArray(R.array.textType)[0]);
                bxTemp.setFontSize(12);
                bxTemp.setContentText("N/A\u2103");
                bxTemp.setFixedText("");
                bxTemp.setSensorAddress("");
                bxTemp.setThresholdValue("0");
                bxTemp.setValueOffset("0");
                bxTemp.setValueMultiple("1");
                bxTemp.setValueColor(Color.RED);
                bxTemp.setOocColor(Color.RED);
                BxTempDB.getInstance(mContext).addEntity(bxTemp);
                break;
            }
            case R.id.ll_popup_window_area_humidity: {
                BxHumidity bxHumidity = newArea(new BxHumidity());
                bxHumidity.setProgramId(programId);
                bxHumidity.setFontName(getResources().getStringArray(R.array.textType)[0]);
                bxHumidity.setFontSize(12);
                bxHumidity.setContentText("N/A%RH");
                bxHumidity.setFixedText("");
                bxHumidity.setSensorAddress("");
                bxHumidity.setThresholdValue("0");
                bxHumidity.setValueOffset("0");
                bxHumidity.setValueMultiple("1");
                bxHumidity.setValueColor(Color.RED);
                bxHumidity.setOocColor(Color.RED);
                BxHumidityDB.getInstance(mContext).addEntity(bxHumidity);
                break;
            }
            case R.id.ll_popup_window_area_voice: {
                BxVoice bxVoice = newArea(new BxVoice());
                bxVoice.setProgramId(programId);
                BxVoiceUnit bxVoiceUnit = new BxVoiceUnit(richEditConfig);
                // The voice row is inserted first; its returned id links the unit.
                bxVoiceUnit.setTextId(BxVoiceDB.getInstance(mContext).addEntity(bxVoice));
                BxVoiceUnitDB.getInstance(mContext).addEntity(bxVoiceUnit);
                break;
            }
            case R.id.ll_popup_window_area_pic: {
                BxPicture bxPicture = newArea(new BxPicture());
                bxPicture.setProgramId(programId);
                BxPictureDB.getInstance(mContext).addEntity(bxPicture);
                break;
            }
            default:
                // Unknown ids, MODULE_AREAS[0] = 0 included, add nothing and make onAddArea skip
                // the reload.
                return false;
        }
        return true;
    }

    private void showModulePopup() {
        ModulePopup modulePopup = new ModulePopup(this);
        modulePopup.showAtLocation(iv_add_area, Gravity.CENTER, 0, 0);
        modulePopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
            ModuleData moduleData = modulePopup.getModuleAdapter().getCheckedModuleData();
            // With no template checked, the popup stays open.
            if (moduleData != null) {
                modulePopup.dismiss();
                applyModule(moduleData, modulePopup.getModuleAdapter().getCheckedPosition());
            }
        });
    }

    /**
     * The chosen template replaces the program's areas: the mask (as EditingProgramsFragment
     * sizes it) splits the screen inside the border, each region gets an area of its bean's type
     * (bean i, region i and z-order i go together) and the program's module row keeps the
     * regions and the template's place in the list (beanIndex) for the module editor and later
     * loads.
     */
    private void applyModule(ModuleData moduleData, int beanIndex) {
        // Old areas and template rows are removed first, so z-orders start again at 0.
        deleteAreas();
        ModuleCfg.getModuleCfg().setModuleData(moduleData);
        ModuleCfg.getModuleCfg().setModuleMode(true);
        int moduleType = EditingProgramsFragment.getModuleType(moduleData.getLayoutType(), moduleData.getModuleBeans().size());
        ModuleMaskingView mask = layModuleMask(moduleType);
        List<ModuleAreaParam> areaParams = mask.getAreaParams();
        // Bean i feeds region i, so the template needs at least as many beans as the mask has
        // regions, or get(i) throws.
        for (int i = 0; i < areaParams.size(); i++) {
            ModuleBean bean = moduleData.getModuleBeans().get(i);
            areaParams.get(i).setzOrder(bean.getzOrder());
            // newArea reads moduleRegion; it is cleared after the loop, or later areas would land
            // in the last region.
            moduleRegion = regionOf(areaParams, i);
            // The bean's area type indexes MODULE_AREAS; type 3, for example, is the dial item.
            addAreaRow(MODULE_AREAS[bean.getAreaType()]);
        }
        moduleRegion = null;
        BxModule bxModule = new BxModule();
        bxModule.setModuleSwitch(true);
        bxModule.setStyle(moduleType);
        bxModule.setBeanIndex(beanIndex);
        bxModule.setProgramId(programId);
        bxModule.setAreaParams(areaParams);
        BxModuleDB.getInstance(mContext).addEntity(bxModule);
        // loadData selects the top area, and the mask then marks it by z-order; this needs an area
        // whose Z is the count minus one.
        loadData();
        mask.setSelectId(currentView.getzOrder());
    }

    /**
     * The mask takes the screen inside the border (as EditingProgramsFragment sizes it) and the
     * default regions of the template type.
     */
    private ModuleMaskingView layModuleMask(int moduleType) {
        // The template type is set before the mask is resized and filled.
        ModuleCfg.getModuleCfg().setModuleType(moduleType);
        boolean borders = getCurProgram().curProgram.getBordersEnable();
        int border = borders ? getCurProgram().curProgram.getBordersHeight() : 0;
        ModuleMaskingView mask = addAreaFragment.mMaskingView;
        // The border comes off both sides: 128 x 64 with a 2-pixel border gives a 124 x 60 mask.
        mask.reSize(screenW - 2 * border, screenH - 2 * border, borders);
        // A list of its own: setModuleType refills the mask's list, which a module row may hold.
        mask.setAreaParams(new ArrayList<>());
        mask.setModuleType(moduleType);
        return mask;
    }

    /**
     * Where the area of region i sits: the mask's first region starts at the border.
     */
    private Rect regionOf(List<ModuleAreaParam> areaParams, int i) {
        int border = getCurProgram().curProgram.getBordersEnable() ? getCurProgram().curProgram.getBordersHeight() : 0;
        // This shift moves region 0 to (border, border). Region 0 at (5, 5) with border 2 gives dx
        // = dy = 3, so a region at (69, 5) sized 60 x 60 becomes Rect(66, 2, 126, 62).
        int dx = areaParams.get(0).getX() - border;
        int dy = areaParams.get(0).getY() - border;
        ModuleAreaParam areaParam = areaParams.get(i);
        return new Rect(areaParam.getX() - dx, areaParam.getY() - dy, areaParam.getX() - dx + areaParam.getWidth(), areaParam.getY() - dy + areaParam.getHeight());
    }

    /**
     * A program loaded in module mode gets its template back (for the module editor) and the mask
     * its stored regions. After the screen was resized (formatting) the template's regions are laid
     * out anew over the new size, keeping their areas, and the areas move into them.
     */
    private void restoreModule(BxModule bxModule) {
        // beanIndex picks the template from the screen's template list.
        ModuleCfg.getModuleCfg().setModuleData(ModulePopup.getModuleList(BxScreenDB.getInstance(mContext).getEntity(screenId)).get(bxModule.getBeanIndex()));
        ModuleMaskingView mask = layModuleMask(bxModule.getStyle());
        // Without formatting, the stored regions are shown as saved.
        if (!ModuleCfg.getModuleCfg().isFormatting()) {
            mask.setAreaParams(bxModule.getAreaParams());
            return;
        }
        // Cleared before the nested loadData; its restoreModule then takes the branch above, which
        // ends the recursion.
        ModuleCfg.getModuleCfg().setFormatting(false);
        List<ModuleAreaParam> areaParams = mask.getAreaParams();
        for (int i = 0; i < areaParams.size(); i++) {
            // New regions and stored parameters pair by index, so the stored list must be at least
            // as long as the new one.
            areaParams.get(i).setzOrder(bxModule.getAreaParams().get(i).getzOrder());
            for (DragScaleView view : getViews()) {
                // Each area follows the region that has its z-order.
                if (view.getzOrder() == areaParams.get(i).getzOrder()) {
                    Rect region = regionOf(areaParams, i);
                    view.layout(region.left, region.top, region.right, region.bottom);
                    // updatePartitionSize reads the bounds the view was just laid out at.
                    updatePartitionSize(view);
                }
            }
        }
        bxModule.setAreaParams(areaParams);
        BxModuleDB.getInstance(mContext).updateEntity(bxModule);
        // The areas are drawn again at their new places and sizes.
        loadData();
    }

    //模板区域类型 ModuleBean.TYPE_* 对应的添加项
    private static final int[] MODULE_AREAS = {0, R.id.ll_popup_window_area_text, R.id.ll_popup_window_area_time,
            R.id.ll_popup_window_area_dial, R.id.ll_popup_window_area_pic, R.id.ll_popup_window_area_count,
            R.id.ll_popup_window_area_temp, R.id.ll_popup_window_area_humidity, R.id.ll_popup_window_area_voice};

    /**
     * Writes the selected view's position and size back to the row of its partition type.
     */
    public void updatePartitionSize(DragScaleView dragScaleView) {
        // A null view, as when nothing is selected, writes nothing.
        if (dragScaleView == null) {
            return;
        }
        long id = dragScaleView.getDataBaseId();
        // Unknown types, and rows no longer in the database, are skipped.
        switch (dragScaleView.getPartitionType()) {
            case "time": {
                BxTime area = BxTimeDB.getInstance(mContext).getEntity(id);
                if (area != null) {
                    BxTimeDB.getInstance(mContext).updateEntity(setBounds(area, dragScaleView));
                }
                break;
            }
            case "dial": {
                BxDial area = BxDialDB.getInstance(mContext).getEntity(id);
                if (area != null) {
                    BxDialDB.getInstance(mContext).updateEntity(setBounds(area, dragScaleView));
                }
                break;
            }
            case "text": {
                BxText area = BxTextDB.getInstance(mContext).getEntity(id);
                if (area != null) {
                    BxTextDB.getInstance(mContext).updateEntity(setBounds(area, dragScaleView));
                }
                break;
            }
            case "picture": {
                BxPicture area = BxPictureDB.getInstance(mContext).getEntity(id);
                if (area != null) {
                    BxPictureDB.getInstance(mContext).updateEntity(setBounds(area, dragScaleView));
                }
                break;
            }
            case "voice": {
                BxVoice area = BxVoiceDB.getInstance(mContext).getEntity(id);
                if (area != null) {
                    BxVoiceDB.getInstance(mContext).updateEntity(setBounds(area, dragScaleView));
                }
                break;
            }
            case "count": {
                BxCount area = BxCountDB.getInstance(mContext).getEntity(id);
                if (area != null) {
                    BxCountDB.getInstance(mContext).updateEntity(setBounds(area, dragScaleView));
                }
                break;
            }
            case "temp": {
                BxTemp area = BxTempDB.getInstance(mContext).getEntity(id);
                if (area != null) {
                    BxTempDB.getInstance(mContext).updateEntity(setBounds(area, dragScaleView));
                }
                break;
            }
            case "humidity": {
                BxHumidity area = BxHumidityDB.getInstance(mContext).getEntity(id);
                if (area != null) {
                    BxHumidityDB.getInstance(mContext).updateEntity(setBounds(area, dragScaleView));
                }
                break;
            }
            default:
                break;
        }
    }

    private <T extends BxBasePartition> T setBounds(T area, DragScaleView view) {
        // getX includes any translation and is cut to an int; the values are card pixels, since
        // the zoom is applied to the parent.
        area.setX((int) view.getX());
        area.setY((int) view.getY());
        area.setWidth(view.getWidth());
        area.setHeight(view.getHeight());
        return area;
    }

    /**
     * Deleting an area of a template leaves module mode: the mask goes and the template row of
     * the program is switched off, then the area is deleted as any other.
     */
    public void concealModuleMask(int tabPos) {
        ModuleCfg.getModuleCfg().setModuleMode(false);
        addAreaFragment.mMaskingView.setVisibility(View.GONE);
        // The program's template rows are switched off, not deleted.
        for (BxModule bxModule : BxModuleDB.getInstance(mContext).getByProgramId(programId)) {
            bxModule.setModuleSwitch(false);
            BxModuleDB.getInstance(mContext).updateEntity(bxModule);
        }
        // Tab tabPos maps to area tabPos - 1.
        currentView = getViews().get(tabPos - 1);
        addAreaFragment.deleteCurArea(true);
        deleteReFreshTab(tabPos);
    }

    /**
     * Called after the area of tab tabPos was deleted; the tabs follow the areas left.
     */
    public void deleteReFreshTab(int tabPos) {
        // Rebuilt from the views left, so the tabs follow the remaining areas.
        refreshTabs();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus, e.g. after a popup, refreshes the coordinate strings from the laid-out
        // view.
        if (currentView != null) {
            currAreaLocation = "(" + currentView.getLeft() + "," + currentView.getTop();
            currAreaSize = "," + (currentView.getRight() - currentView.getLeft()) + "," + (currentView.getBottom() - currentView.getTop()) + ")";
            addAreaFragment.initDragView();
        }
    }

    //移动屏幕
    public void moveLedScreen(MotionEvent event) {
        ViewGroup view = containerParent;
        // Change since the previous move event.
        int dx = (int) (event.getRawX() - oldX);
        int dy = (int) (event.getRawY() - oldY);
        left = view.getLeft() + dx;
        top = view.getTop() + dy;
        right = view.getRight() + dx;
        bottom = view.getBottom() + dy;
        int padding, margin;
        margin = SCREEN_MARGIN;
        padding = SCREEN_MARGIN;
        // At scale s the view looks (1 - s) * w / 2 smaller on each side. Width 200 at scale 0.5
        // gives margin 20 + 200 * 0.5 / 2 = 70; at scale 2 it gives 20 - 200 / 2 = -80.
        if (scale < 1) {
            margin = (int) (SCREEN_MARGIN + view.getWidth() * (1 - scale) / 2);
            padding = (int) (SCREEN_MARGIN + view.getHeight() * (1 - scale) / 2);
        } else if (scale > 1) {
            margin = (int) (SCREEN_MARGIN - view.getWidth() * (scale - 1) / 2);
            padding = (int) (SCREEN_MARGIN - view.getHeight() * (scale - 1) / 2);
        }
        //计算四个边界线 不允许超出画布
        if (right < margin) {
            right = margin;
            left = margin - view.getWidth();
        }
        if (bottom < padding) {
            bottom = padding;
            top = padding - view.getHeight();
        }
        // Largest left allowed, keeping the left edge at least margin inside the display's right
        // side.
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
        view.layout(left, top, right, bottom);
        view.invalidate();
        // The margins repeat the new place, so the next layout pass keeps it.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(view.getWidth(), view.getHeight());
        lp.leftMargin = view.getLeft();
        lp.topMargin = view.getTop();
        view.setLayoutParams(lp);
        oldX = event.getRawX();
        oldY = event.getRawY();
        savePosition();
    }

    private void savePosition() {
        // If any bound is exactly 0, the position is not saved.
        if (left != 0 && top != 0 && right != 0 && bottom != 0) {
            spCache.putBean("screenAreaEntity" + programId, new ScreenAreaEntity(programId, left, top, right, bottom));
        }
    }

    //点击事件之外的其他事件（移动、缩放）, as in EditingProgramsActivity
    private boolean touchLedScreen(View v, MotionEvent event) {
        boolean isClick = false;
        // Masking lets ACTION_POINTER_DOWN and ACTION_POINTER_UP match for any extra finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                oldX = event.getRawX();
                oldY = event.getRawY();
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                touchMode = MOVE_MODE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Distance between the first two pointers; at 10 pixels or less, zoom mode is not
                // entered, which keeps the ratio's divisor away from 0.
                float dx = Math.abs(event.getX(0) - event.getX(1));
                float dy = Math.abs(event.getY(0) - event.getY(1));
                startPoint = (float) Math.sqrt(dx * dx + dy * dy);
                if (startPoint > 10f) {
                    touchMode = ZOOM_MODE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MOVE_MODE) {
                    // A locked canvas does not move.
                    if (!addAreaFragment.isLock) {
                        moveLedScreen(event);
                    }
                } else if (touchMode == ZOOM_MODE) {
                    float xTmp = Math.abs(event.getX(0) - event.getX(1));
                    float yTmp = Math.abs(event.getY(0) - event.getY(1));
                    float endPoint = (float) Math.sqrt(xTmp * xTmp + yTmp * yTmp);
                    if (endPoint > 10f) {
                        // Fingers going from 100 to 120 pixels apart give endScale 1.2 and zoom =
                        // scale * 1.2; startPoint then moves on, so the next step is relative to
                        // this one.
                        endScale = endPoint / startPoint;
                        float zoom = scale * endScale;
                        if (addAreaFragment.zoomContainerInMax() || addAreaFragment.zoomContainerOutMax()) {
                            addAreaFragment.scaleProgramContainer(zoom);
                            startPoint = endPoint;
                        }
                    }
                }
                // A move always counts as consumed.
                isClick = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (touchMode == ZOOM_MODE) {
                    // Past 0.6 or 1.6 with the limit check true, nothing is rounded or saved;
                    // otherwise the scale is rounded to one decimal, applied and saved.
                    if (endScale < 0.6 && addAreaFragment.zoomContainerInMax()) {//缩小至最小时
                    } else if (endScale > 1.6 && addAreaFragment.zoomContainerOutMax()) {//放到最大
                    } else {
                        scale = new BigDecimal(scale).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                        addAreaFragment.scaleProgramContainer(scale);
                        addAreaFragment.saveScale(scale);
                    }
                }
                touchMode = NONE;
                break;
            case MotionEvent.ACTION_UP:
                // True when the finger moved between down and up, so a drag is consumed while a
                // tap on an area goes on to its click listener.
                isClick = (!(touchDownX == event.getRawX() && touchDownY == event.getRawY()));
                touchMode = NONE;
                break;
        }
        //需要判断如果是覆盖层，需要返回true
        return v.getId() == R.id.v_editing_programs_activity_touch || isClick;
    }

    /**
     * Makes program the one being edited: the canvas, tabs and title follow it.
     */
    private void switchProgram(BxProgram program) {
        // The current area is saved before programId changes, because loadData loads by programId.
        onClickOverlay();
        programId = program.getId();
        getCurProgram().curProgram = program;
        loadData();
    }

    private void addProgram() {
        NewProgramPopup1 pop = new NewProgramPopup1(getString(R.string.new_program), this, getString(R.string.new_program));
        pop.showAtLocation(rl_add, Gravity.CENTER, 0, 0);
        pop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
            EditText etName = pop.findViewById(R.id.et_name);
            // As HomeActivity.addProgram: the screen's size and the row id as index.
            BxProgram program = new BxProgram();
            program.setName(etName.getText().toString());
            program.setProgramHeight(screenH);
            program.setProgramWidth(screenW);
            program.setProgramDate(new SimpleDateFormat("MM-dd").format(new Date()));
            program.setScreenIndex(screenId);
            program.setScreenId(screenId);
            long id = BxProgramDB.getInstance(mContext).addEntity(program);
            program.setId(id);
            // The id goes to int through its string, so an id above Integer.MAX_VALUE throws
            // NumberFormatException.
            program.setIndex(Integer.parseInt(id + ""));
            // A second write stores the index.
            BxProgramDB.getInstance(mContext).updateEntity(program);
            programs.add(program);
            saveProgramList();
            pop.dismiss();
            switchProgram(program);
        });
    }

    /**
     * Deletes the program being edited with its areas; the last program of the screen stays.
     */
    private void deleteProgram() {
        // With one program or none, the delete is refused.
        if (programs.size() <= 1) {
            LeastProgramPopup1 pop = new LeastProgramPopup1(this, getString(R.string.text_tip), getString(R.string.least_program));
            pop.showAtLocation(rl_delete, Gravity.CENTER, 0, 0);
            pop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> pop.dismiss());
            return;
        }
        DeleteProgramPopup1 pop = new DeleteProgramPopup1(this, getString(R.string.is_delete), getString(R.string.text_tip));
        pop.showAtLocation(rl_delete, Gravity.CENTER, 0, 0);
        pop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
            deleteAreas();
            BxProgramDB.getInstance(mContext).deleteEntity(programId);
            programs.removeIf(program -> program.getId() == programId);
            saveProgramList();
            pop.dismiss();
            // Cleared so switchProgram does not write an area of the deleted program.
            currentView = null;
            // The first remaining program is opened.
            switchProgram(programs.get(0));
        });
    }

    //删除节目的所有分区及模板
    private void deleteAreas() {
        // Deletes the area rows of every type for this program; template rows are removed one by
        // one below.
        BxTimeDB.getInstance(mContext).deleteByProgramId(programId);
        BxDialDB.getInstance(mContext).deleteByProgramId(programId);
        BxTextDB.getInstance(mContext).deleteByProgramId(programId);
        BxPictureDB.getInstance(mContext).deleteByProgramId(programId);
        BxVoiceDB.getInstance(mContext).deleteByProgramId(programId);
        BxCountDB.getInstance(mContext).deleteByProgramId(programId);
        BxTempDB.getInstance(mContext).deleteByProgramId(programId);
        BxHumidityDB.getInstance(mContext).deleteByProgramId(programId);
        for (BxModule bxModule : BxModuleDB.getInstance(mContext).getByProgramId(programId)) {
            BxModuleDB.getInstance(mContext).deleteEntity(bxModule.getId());
        }
    }

    //节目列表同时存到屏幕中
    private void saveProgramList() {
        programListAdapter.notifyDataSetChanged();
        BxScreen bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
        // The row gets a copy of the list.
        bxScreen.setBxProgramList(new ArrayList<>(programs));
        BxScreenDB.getInstance(mContext).updateEntity(bxScreen);
    }

    private BxScreenHelper getScreenHelper() {
        // Each call builds a new helper from the current screen row.
        return new BxScreenHelperFactory(mContext).create(BxScreenDB.getInstance(mContext).getEntity(screenId));
    }

    private void showLoading() {
        // A new popup each time; the field holds the latest one so it can be dismissed.
        loadingPopup1 = new LoadingPopup1(this);
        loadingPopup1.showAtLocation(tv_center_title, Gravity.CENTER, 0, 0);
    }

    /**
     * Runs job off the main thread with the loading popup shown; its toast (0: none) follows.
     */
    private void runWithLoading(Callable<Integer> job) {
        showLoading();
        new Thread(() -> {
            int message;
            try {
                // job returns a string resource id, 0 for no toast; any exception becomes the
                // connection failure message.
                message = job.call();
            } catch (Exception e) {
                message = R.string.conn_screen_fail;
            }
            int finalMessage = message;
            // The popup and the toast are touched only on the main thread.
            mHandler.post(() -> {
                loadingPopup1.dismiss();
                if (finalMessage != 0) {
                    ToastUtils.showToast(mContext, getString(finalMessage));
                }
            });
        }).start();
    }

    /**
     * Sends the ticked programs once each has passed the area check; to a controller whose read
     * back reads J001 (X-WJ) each write takes them as the JSON ReadBackUtil reads back.
     */
    private void send() {
        List<BxProgram> checked = new ArrayList<>();
        for (BxProgram program : programs) {
            if (program.isChecked()) {
                checked.add(program);
            }
        }
        if (checked.isEmpty()) {
            ToastUtils.showToast(mContext, getString(R.string.send_none_checked));
            return;
        }
        // Current bounds are saved first, so the check and the send see them.
        onClickOverlay();
        BxScreenHelper helper = getScreenHelper();
        for (BxProgram program : checked) {
            // The first program that fails the check stops the whole send.
            if (!helper.checkProgram(program)) {
                ToastUtils.showToast(mContext, getString(R.string.send_area_error, program.getName()));
                return;
            }
        }
        BxScreen bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
        // Only a device type name with that prefix gets the JSON as its single payload; other
        // devices get an empty array.
        String[] json = bxScreen.getDeviceType().getName().startsWith("X-WJ")
                ? new String[]{ReadBackUtil.writeBackFun(mContext, bxScreen, checked)} : new String[0];
        // helper and checked are captured and used on the worker thread.
        runWithLoading(() -> helper.downloadSingleProgram(checked, json) ? R.string.send_success : R.string.send_failure);
    }

    private void seek() {
        showLoading();
        new Thread(() -> {
            BxScreen searchResult = BxSearchHelper.searchScreen(mContext, ipAddr, spCache);
            // With a ret of 0, no status is read.
            BxScreenStatus status = searchResult.getRet() == 0 ? null
                    : new BxScreenHelperFactory(mContext).create(searchResult).getScreenStatus();
            mHandler.post(() -> {
                loadingPopup1.dismiss();
                showSeekResult(searchResult, status);
            });
        }).start();
    }

    /**
     * On confirm a found screen's settings and the status read from it go to every program and its
     * screen row as on the screen parameters page; with none found, confirm opens the Wi-Fi
     * settings.
     */
    private void showSeekResult(BxScreen searchResult, BxScreenStatus status) {
        // Tip shown when nothing was found: two messages with a blank line between them.
        String seekTip = String.format("%s\n\n%s", getString(R.string.search_result_null), getString(R.string.wifi_default_info));
        SeekResultPopup1 pop = new SeekResultPopup1(searchResult, seekTip, this, getString(R.string.search_result), 1);
        pop.showAtLocation(tv_seek, Gravity.CENTER, 0, 0);
        pop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
            pop.dismiss();
            if (!pop.isSucess()) {
                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                return;
            }
            // Every program in the database is passed, not only this screen's.
            new SeekScreenUtil(mContext).updateSeekScreen(pop, BxProgramDB.getInstance(mContext).getAll(), programId, status, spCache);
            // The screen is reopened from its row as updated.
            reopen(BxScreenDB.getInstance(mContext).getEntity(screenId), programId);
        });
    }

    /**
     * Replaces every local program by those the screen plays (6-series only), after a confirm.
     */
    private void readBack() {
        HintPop1 hintPop1 = new HintPop1(getString(R.string.read_back_overwrite), this, getString(R.string.text_tip));
        hintPop1.showAtLocation(tv_read_back, Gravity.CENTER, 0, 0);
        hintPop1.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
            hintPop1.dismiss();
            showLoading();
            new Thread(() -> {
                byte[] bytes = BxSearchHelper.getReadBackData(mContext, ipAddr);
                mHandler.post(() -> {
                    loadingPopup1.dismiss();
                    // Null or empty data means the read failed.
                    if (bytes == null || bytes.length == 0) {
                        ToastUtils.showToast(mContext, getString(R.string.read_back_failure));
                        return;
                    }
                    BxScreen bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
                    long firstProgramId;
                    try {
                        // Returns the id of the first program read back; a RuntimeException aborts
                        // with the failure toast.
                        firstProgramId = ReadBackUtil.readBackFun(mContext, bxScreen, bytes);
                    } catch (RuntimeException e) {
                        ToastUtils.showToast(mContext, getString(R.string.read_back_failure));
                        return;
                    }
                    BxProgram program = BxProgramDB.getInstance(mContext).getEntity(firstProgramId);
                    // Opens the screen that this program belongs to.
                    reopen(BxScreenDB.getInstance(mContext).getEntity(program.getScreenId()), firstProgramId);
                });
            }).start();
        });
    }

    /**
     * Opens the screen again with the extras HomeActivity gives, after its data was replaced.
     */
    private void reopen(BxScreen screen, long programId) {
        Intent intent = new Intent(mContext, MainActivity.class);
        // The keys match those initData reads.
        intent.putExtra("width", screen.getScreenWidth());
        intent.putExtra("screenType", screen.getCardType());
        intent.putExtra("colorMode", screen.getColorMode());
        intent.putExtra("height", screen.getScreenHeight());
        intent.putExtra("screenIp", screen.getIpAddr());
        intent.putExtra("programId", programId);
        intent.putExtra("screenId", screen.getId());
        intent.putExtra("RichEditConfig", richEditConfig);
        startActivity(intent);
        // finish leaves only the new instance.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(ClickEvent event) {
        if (currentView != null) {
            // Clicking again refreshes the current area's coordinates and tab.
            currentView.callOnClick();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTextRotate(TextRotateEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (currentView != null) {
            addAreaFragment.setTextPreview();
        }
    }

    /**
     * Type 1: the z-order changed, so the tab order follows; 4: the screen was resized; 2 and 3:
     * the areas were edited elsewhere. All but 1 take the IP, card type and colour mode from the
     * screen record again and reload the canvas.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRefreshContainer(RefreshContainerEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.getType() == 1) {
            refreshTabs();
            return;
        }
        BxScreen bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
        // The screen row may have changed, so these values are read again.
        ipAddr = bxScreen.getIpAddr();
        getCurProgram().cardType = bxScreen.getCardType();
        getCurProgram().colorMode = bxScreen.getColorMode();
        if (event.getType() == 4) {
            // Type 4 carries the new size, which goes to the window before the reload.
            screenW = event.getWidth();
            screenH = event.getHeight();
            initWindow();
        }
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFormatArea(FormatAreaEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        loadData();
    }

    /**
     * A cloud backup replaced the local data: its first screen and program are opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCloudGet(CloudGetEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Throws if there is no screen, or if the first screen has no program.
        BxScreen bxScreen = BxScreenDB.getInstance(mContext).getAll().get(0);
        reopen(bxScreen, BxProgramDB.getInstance(mContext).getByScreenId(bxScreen.getId()).get(0).getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSyncData(SyncDataEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        BxScreenHelper helper = getScreenHelper();
        // helper is made on the main thread; the sync runs on the worker.
        runWithLoading(() -> helper.syncDateTime() ? R.string.set_success : R.string.set_failure);
    }

    /**
     * locked is the screen's stored state: an unlocked screen (0) is locked, a locked one
     * unlocked, and the new state is stored once the controller took it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onScreenLocked(ScreenLockedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        BxScreen bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
        BxScreenHelper helper = getScreenHelper();
        runWithLoading(() -> {
            // 0 means unlocked, so the screen gets locked.
            boolean lock = event.getLocked() == 0;
            if (!(lock ? helper.lock() : helper.unlock())) {
                return R.string.set_failure;
            }
            // The stored state changes only after the controller accepts the command; the row read
            // before the job is written from the worker thread.
            bxScreen.setScreenLocked(lock ? 1 : 0);
            BxScreenDB.getInstance(mContext).updateEntity(bxScreen);
            return R.string.set_success;
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateFirmware(UpdateFirmwareEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        Intent intent = new Intent(mContext, FirmwareActivity.class);
        intent.putExtra("screenId", screenId);
        startActivity(intent);
    }

    /**
     * The Wi-Fi module's firmware (MenuPopup1 item 14): the module's version is read and compared
     * with the file's; on confirm the file is sent and the version read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onWifiUpdate(WifiUpdateEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        WifiFirmware firmware = new WifiFirmware(mContext, event.getFirmwareName());
        showLoading();
        new Thread(() -> {
            // Read on a worker thread; null means the module reported no version.
            String version = firmware.checkVersion();
            mHandler.post(() -> {
                loadingPopup1.dismiss();
                if (version == null) {
                    ToastUtils.showToast(mContext, getString(R.string.wifi_default_info));
                } else if (version.equals(firmware.getVersion())) {
                    new ChangeWifiTipPop(this, "noNeed", version).showAtLocation(tv_center_title, Gravity.CENTER, 0, 0);
                } else {
                    ChangeWifiTipPop pop = new ChangeWifiTipPop(this, "choose", version, firmware.getVersion());
                    pop.showAtLocation(tv_center_title, Gravity.CENTER, 0, 0);
                    pop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
                        pop.dismiss();
                        upgradeWifi(firmware);
                    });
                }
            });
        }).start();
    }

    /**
     * Done, the tip gives the version and opens the Wi-Fi settings to join the module again.
     */
    private void upgradeWifi(WifiFirmware firmware) {
        showLoading();
        new Thread(() -> {
            // Returns the version after the upgrade, or null on failure.
            String version = firmware.upgrade();
            mHandler.post(() -> {
                loadingPopup1.dismiss();
                if (version == null) {
                    ToastUtils.showToast(mContext, getString(R.string.upgrade_firmware_fail));
                    return;
                }
                // The message puts "V" before the version.
                UpdateWifiFirmwareTip tip = new UpdateWifiFirmwareTip(this, getString(R.string.upgrade_firmware_succ) + "\n" + getString(R.string.current_firmware_version) + "V" + version);
                tip.showAtLocation(tv_center_title, Gravity.CENTER, 0, 0);
                tip.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
                    tip.dismiss();
                    startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                });
            });
        }).start();
    }
}
