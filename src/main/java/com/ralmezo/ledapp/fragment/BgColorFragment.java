/*
 * Builds and drives a background-settings panel for one text or voice unit, offering a pure-colour
 * grid, animated "cool" backgrounds and tiled "simple" backgrounds. The constructor copies the
 * unit's background settings into fields, init fills a child container through initContent, and
 * the click handler opens bubble popups that change the type, zoom mode or simple colour. Each
 * choice updates the fields and is pushed outward through the two listener interfaces, while the
 * pure-colour selection index is also written back onto the unit. Recent colours come from the
 * RecentUsedQueue singleton, and each pick from the classic grid feeds that queue.
 */
package com.ralmezo.ledapp.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledapp.adapter.CoolBackgroundAdapter;
import com.ralmezo.ledapp.adapter.CustomColorAdapter;
import com.ralmezo.ledapp.adapter.MultiSelectAdapter;
import com.ralmezo.ledapp.adapter.RecentColorAdapter;
import com.ralmezo.ledapp.entity.db.BxTextUnit;
import com.ralmezo.ledapp.entity.db.BxVoiceUnit;
import com.ralmezo.ledapp.event.ScrollToTopEvent;
import com.ralmezo.ledapp.popupwindow.RightBubblePop;
import com.ralmezo.ledapp.util.FileUtils;
import com.ralmezo.ledapp.util.LimitQueue;
import com.ralmezo.ledapp.util.RecentUsedQueue;
import com.ralmezo.ledapp.view.item.ProgramItemColorView2;
import com.ralmezo.ledapp.view.item.ProgramItemNormalView;
import com.ralmezo.ledapp.view.item.ProgramItemSwitchView;
import com.ralmezo.ledshow.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BgColorFragment extends MyBaseFragment {
    /**
     * Initial state of the background switch, applied in init; the field is final and read only
     * there.
     */
    private final boolean isBgOpen;
    Activity mContext;
    /**
     * Holds the 24 classic colours in grid order; it stays null until getPureView first runs,
     * which the switch handler checks before indexing it, and each build of the pure panel
     * replaces it with a fresh list.
     */
    private List<Integer> mClassicList;
    private CustomColorAdapter mCustomColorAdapter;
    private RecyclerView mCustomRV;
    private int mRecentPos = 0;//最近使用的颜色的下标

    @BindView(R.id.pinv_bg_color)
    ProgramItemColorView2 pinv_bg_color;
    private RecentColorAdapter mRecentCustomColorAdapter;
    private RecyclerView mRecentRV;
    private List<Integer> mRecentList;
    @BindView(R.id.pis_dazzle)
    ProgramItemSwitchView pis_bg_color;
    int unitType; //判断对象类型是文本还是语音
    /**
     * The edited unit, typed as Cloneable so it can be either a BxTextUnit or a BxVoiceUnit; every
     * access casts it according to unitType.
     */
    private final Cloneable mAreaUnit;
    private final BgChangeListener mBgChangeListener;
    private final FragmentManager mChildFragmentManager;

    //背景相关
    private int mBackgroundType;
    /**
     * Zoom mode index shown in the zoom row; values 0 to 2 map to the zoom_mode1 to zoom_mode3
     * labels.
     */
    private int mBackgroundZoomMode;
    private int mSimpleBgColor;
    private List<CoolBackgroundAdapter.CoolBgBean> mBeans;
    /**
     * Path of the selected cool background; getCoolBgBeans marks a bean as selected when its path
     * is a substring of this value.
     */
    private String mCoolBgPath;
    private CoolBackgroundAdapter mAdapter;
    /**
     * Selected simple-tile path; emptied whenever the simple colour changes, so the rebuilt panel
     * falls back to the first tile of the new colour.
     */
    private String mSelectSimplePath;
    private int mLineSpacing;
    private int mColumnSpacing;
    @BindView(R.id.pinv_zoom_mode)
    ProgramItemNormalView pinv_zoom_mode;
    @BindView(R.id.pinv_bg_color_type)
    ProgramItemNormalView pinv_bg_color_type;
    @BindView(R.id.child_content)
    FrameLayout child_content;
    private final BgColorChangeListener mBgColorChangeListener;

    /**
     * The unit must be a BxVoiceUnit or a BxTextUnit, because anything that is not a voice unit is
     * cast to BxTextUnit below; the listener passed as mBxTextChangeListener becomes the colour
     * listener.
     */
    public BgColorFragment(Activity mContext, Cloneable mAreaUnit, BgColorChangeListener mBxTextChangeListener, FragmentManager mChildFragmentManager, boolean isBgOpen, BgChangeListener mBgChangeListener) {
        this.mContext = mContext;
        this.mBgChangeListener = mBgChangeListener;
        // unitType 1 means voice and 0 means text; the rest of the class branches on this value
        // instead of repeating the instanceof check.
        if (mAreaUnit instanceof BxVoiceUnit)
            unitType = 1;
        else
            unitType = 0;
        this.mAreaUnit = mAreaUnit;
        this.mBgColorChangeListener = mBxTextChangeListener;
        this.mChildFragmentManager = mChildFragmentManager;
        this.isBgOpen = isBgOpen;
        //初始化一下参数
        if (unitType == 0) {
            mBackgroundType = ((BxTextUnit) mAreaUnit).getMBackgroundType();
            mBackgroundZoomMode = ((BxTextUnit) mAreaUnit).getMBackgroundZoomMode();
            mCoolBgPath = ((BxTextUnit) mAreaUnit).getMCoolBgPaths();
            mSimpleBgColor = ((BxTextUnit) mAreaUnit).getMSimpleBgColor();
            mLineSpacing = ((BxTextUnit) mAreaUnit).getMSimpleLineSpacing();
            mColumnSpacing = ((BxTextUnit) mAreaUnit).getMSimpleColumnSpacing();
            mSelectSimplePath = ((BxTextUnit) mAreaUnit).getMSelectSimple1();
        } else {
            mBackgroundType = ((BxVoiceUnit) mAreaUnit).getMBackgroundType();
            mBackgroundZoomMode = ((BxVoiceUnit) mAreaUnit).getMBackgroundZoomMode();
            mCoolBgPath = ((BxVoiceUnit) mAreaUnit).getMCoolBgPaths();
            mSimpleBgColor = ((BxVoiceUnit) mAreaUnit).getMSimpleBgColor();
            mLineSpacing = ((BxVoiceUnit) mAreaUnit).getMSimpleLineSpacing();
            mColumnSpacing = ((BxVoiceUnit) mAreaUnit).getMSimpleColumnSpacing();
            mSelectSimplePath = ((BxVoiceUnit) mAreaUnit).getMSelectSimple1();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_background_color;
    }

    @Override
    protected void data() {

    }

    @Override
    protected void init() {
        // Build the child panel for the stored type first; its builders read pis_bg_color's
        // switch, so the bound views must already exist.
        initContent(this.mBackgroundType);
        pis_bg_color.setCheckable(isBgOpen);
        // The switch handler re-sends the current classic selection with the new on/off state; after
        // a recent-colour pick (position -1) it re-sends the unit's stored colour. The colour stays
        // 0 while the pure panel has never been built and mClassicList is still null.
        pis_bg_color.getStw_on().setOnCheckedChangeListener((buttonView, isChecked) -> {
            //相当于强制刷新一下
            //暂时还没把开关信息存储到对象里面去
            if (unitType == 0) {
                int color = 0;
                if (mClassicList != null) {
                    int pos = ((BxTextUnit) mAreaUnit).getSelectBgColorPos();
                    color = pos < 0 ? ((BxTextUnit) mAreaUnit).getBackColor() : mClassicList.get(pos);
                }
                // The position is re-read from the unit, so after a recent-colour pick the
                // listener receives -1 as the position.
                mBgColorChangeListener.onChanged(((BxTextUnit) mAreaUnit).getSelectBgColorPos(), color, isChecked);
            } else {
                int color = 0;
                if (mClassicList != null) {
                    int pos = ((BxVoiceUnit) mAreaUnit).getSelectBgColorPos();
                    color = pos < 0 ? ((BxVoiceUnit) mAreaUnit).getBackColor() : mClassicList.get(pos);
                }
                mBgColorChangeListener.onChanged(((BxVoiceUnit) mAreaUnit).getSelectBgColorPos(), color, isChecked);
            }
        });
        // Returning true marks each touch that reaches this listener as consumed, so the row's own
        // onTouchEvent does not run.
        pis_bg_color.setOnTouchListener((view, motionEvent) -> true);
        //强制刷新一下数据
        switch (mBackgroundType) {
            case 0:
                pinv_bg_color_type.setContent(getString(R.string.pure_background));
                pinv_bg_color.setVisibility(View.GONE);
                pinv_zoom_mode.setVisibility(View.GONE);
                break;
            case 1:
                pinv_bg_color_type.setContent(getString(R.string.cool_background));
                pinv_bg_color.setVisibility(View.GONE);
                pinv_zoom_mode.setVisibility(View.VISIBLE);
                // Zoom modes outside 0 to 2 keep whatever text the zoom row already had.
                switch (mBackgroundZoomMode) {
                    case 0:
                        pinv_zoom_mode.setContent(getString(R.string.zoom_mode1));
                        break;
                    case 1:
                        pinv_zoom_mode.setContent(getString(R.string.zoom_mode2));
                        break;
                    case 2:
                        pinv_zoom_mode.setContent(getString(R.string.zoom_mode3));
                        break;
                }
                break;
            case 2:
                pinv_bg_color_type.setContent(getString(R.string.simple_background));
                pinv_bg_color.setVisibility(View.VISIBLE);
                pinv_zoom_mode.setVisibility(View.GONE);
                break;
        }
        // The colour row always shows the stored simple colour, even while it is hidden for the
        // pure and cool types.
        pinv_bg_color.setContentColor(mSimpleBgColor);
    }


    @Override
    @OnClick({R.id.iv_bg_color_back, R.id.pinv_zoom_mode, R.id.pinv_bg_color, R.id.pinv_bg_color_type})
    protected void click(View view) {
        if (view.getId() == R.id.iv_bg_color_back) {
            // Remove this panel through the supplied child manager, then post ScrollToTopEvent on
            // the default EventBus for whichever subscriber handles it.
            mChildFragmentManager.beginTransaction().remove(this).commit();

            EventBus.getDefault().post(new ScrollToTopEvent());
        } else if (view.getId() == R.id.pinv_bg_color_type) {
            // The popup reports the picked type index; the lambda parameter shadows the field, so
            // this.mBackgroundType still holds the old type until it is assigned below.
            RightBubblePop pop = new RightBubblePop(mBackgroundType, mContext, "backgroundType", mBackgroundType -> {
                if (mBackgroundType != 2) {
                    pinv_bg_color.setVisibility(View.GONE);
                } else {
                    pinv_bg_color.setVisibility(View.VISIBLE);
                }
                // Rebuild the child panel only when the type really changes, so picking the same
                // type again keeps the current grids and their selection.
                if (mBackgroundType != this.mBackgroundType) {
                    initContent(mBackgroundType);
                }
                this.mBackgroundType = mBackgroundType;
                // The listener is notified on every pick, including an unchanged type.
                mBgChangeListener.onBackgroundTypeChange(mBackgroundType);
                switch (mBackgroundType) {
                    case 0:
                        pinv_bg_color_type.setContent(getString(R.string.pure_background));
                        pinv_zoom_mode.setVisibility(View.GONE);
                        break;
                    case 1:
                        pinv_bg_color_type.setContent(getString(R.string.cool_background));
                        pinv_zoom_mode.setVisibility(View.VISIBLE);
                        switch (mBackgroundZoomMode) {
                            case 0:
                                pinv_zoom_mode.setContent(getString(R.string.zoom_mode1));
                                break;
                            case 1:
                                pinv_zoom_mode.setContent(getString(R.string.zoom_mode2));
                                break;
                            case 2:
                                pinv_zoom_mode.setContent(getString(R.string.zoom_mode3));
                                break;
                            case 3:
                                pinv_zoom_mode.setContent(getString(R.string.zoom_mode4));
                                break;
                        }
                        break;
                    case 2:
                        pinv_bg_color_type.setContent(getString(R.string.simple_background));
                        pinv_zoom_mode.setVisibility(View.GONE);
                        break;
                }
            });
            // The popup is a sixth of the screen tall and a third wide, placed 30 pixels from the
            // end edge with its y set to the row's top minus its height; for example a 1920-pixel
            // screen and a row at y 1000 give height 320 and y 680, so it sits just above the row.
            pop.setHeight(pop.getScreenHeight(mContext) / 6);
            pop.setWidth(pop.getScreenWidth(mContext) / 3);
            int[] location = new int[2];
            pinv_bg_color_type.getLocationOnScreen(location);//获取在当前屏幕内的绝对坐标
            //显示窗口将popupWindow设置在某个控件的上方
            pop.showAtLocation(pinv_bg_color_type, Gravity.TOP | Gravity.END, 30, location[1] - pop.getHeight());
        } else if (view.getId() == R.id.pinv_zoom_mode) {
            // Same pattern as the type popup: store the mode, notify, then relabel; no panel
            // rebuild happens because the cool grid does not depend on the zoom mode.
            RightBubblePop pop = new RightBubblePop(mBackgroundZoomMode, mContext, "backgroundZoomMode", mBackgroundZoomMode -> {
                this.mBackgroundZoomMode = mBackgroundZoomMode;
                mBgChangeListener.onBackgroundZoomModeChange(mBackgroundZoomMode);
                switch (mBackgroundZoomMode) {
                    case 0:
                        pinv_zoom_mode.setContent(getString(R.string.zoom_mode1));
                        break;
                    case 1:
                        pinv_zoom_mode.setContent(getString(R.string.zoom_mode2));
                        break;
                    case 2:
                        pinv_zoom_mode.setContent(getString(R.string.zoom_mode3));
                        break;
                }
            });
            pop.setHeight(pop.getScreenHeight(mContext) / 6);
            // Integer division happens before the multiply, so a 1080-pixel width gives 1080 / 5 =
            // 216, then 432.
            pop.setWidth(pop.getScreenWidth(mContext) / 5 * 2);
            int[] location = new int[2];
            pinv_zoom_mode.getLocationOnScreen(location);//获取在当前屏幕内的绝对坐标
            //显示窗口将popupWindow设置在某个控件的上方
            pop.showAtLocation(pinv_zoom_mode, Gravity.TOP | Gravity.END, 30, location[1] - pop.getHeight());
        } else if (view.getId() == R.id.pinv_bg_color) {
            // Map the current simple colour to the popup's index; a colour not among the six cases
            // leaves index 0, the red entry.
            int colorPos = 0;
            switch (mSimpleBgColor) {
                case Color.RED:
                    colorPos = 0;
                    break;
                case Color.YELLOW:
                    colorPos = 1;
                    break;
                case Color.BLUE:
                    colorPos = 2;
                    break;
                case Color.GREEN:
                    colorPos = 3;
                    break;
                case Color.CYAN:
                    colorPos = 4;
                    break;
                case -6737203:
                    colorPos = 5;
                    break;
            }
            // Inverse of the mapping above; an index outside 0 to 5 yields red.
            RightBubblePop pop = new RightBubblePop(colorPos, mContext, "backgroundSimpleColor", pos -> {
                int color = Color.RED;
                switch (pos) {
                    case 0:
                        color = Color.RED;
                        break;
                    case 1:
                        color = Color.YELLOW;
                        break;
                    case 2:
                        color = Color.BLUE;
                        break;
                    case 3:
                        color = Color.GREEN;
                        break;
                    case 4:
                        color = Color.CYAN;
                        break;
                    case 5:
                        color = -6737203; //purple
                        break;
                }
                // A new colour clears the selected tile path, reports the empty path, and rebuilds
                // the simple panel so its first 21 tiles come from the new colour's folder and its
                // first tile becomes the local selection.
                if (color != mSimpleBgColor) {
                    mSimpleBgColor = color;
                    mSelectSimplePath = "";
                    mBgChangeListener.onSimpleBgPathsChange(mSelectSimplePath);
                    initContent(2);
                }
                //刷新背景颜色
                mBgChangeListener.onSimpleBgColorChange(mSimpleBgColor);
                // The colour change is reported and the swatch updated even when the same colour
                // was picked again.
                pinv_bg_color.setContentColor(mSimpleBgColor);
            });
            // This popup is a quarter of the screen in both dimensions, again placed just above
            // its row.
            pop.setHeight(pop.getScreenHeight(mContext) / 4);
            pop.setWidth(pop.getScreenWidth(mContext) / 4);
            int[] location = new int[2];
            pinv_bg_color.getLocationOnScreen(location);//获取在当前屏幕内的绝对坐标
            //显示窗口将popupWindow设置在某个控件的上方
            pop.showAtLocation(pinv_bg_color, Gravity.TOP | Gravity.END, 30, location[1] - pop.getHeight());
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载需要显示的布局
     */
    private void initContent(int type) {
        // Clear first so the container holds only one panel; a type outside 0 to 2 leaves it
        // empty.
        child_content.removeAllViews();
        switch (type) {
            case 0:
                child_content.addView(getPureView());
                break;
            case 1:
                child_content.addView(getCoolBackground());
                break;
            case 2:
                child_content.addView(getSimpleBackground());
                break;
        }
    }

    /**
     * 获得纯色的界面
     */
    private View getPureView() {
        // Every call builds a new view, a new classic list and new adapters, replacing the
        // references held in the fields.
        View inflate = mContext.getLayoutInflater().inflate(R.layout.view_bg_pure_color, null);
        mCustomRV = inflate.findViewById(R.id.rv_custom_color);
        mClassicList = new ArrayList<>();
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_1));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_2));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_3));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_4));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_5));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_6));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_7));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_8));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_9));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_10));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_11));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_12));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_13));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_14));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_15));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_16));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_17));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_18));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_19));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_20));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_21));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_22));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_23));
        mClassicList.add(mContext.getResources().getColor(R.color.bg_color_24));
        // The stored index preselects the classic grid; -1 left by a recent pick is passed to the
        // adapter unchanged.
        int selectPos = 0;
        if (unitType == 0) {
            selectPos = ((BxTextUnit) mAreaUnit).getSelectBgColorPos();
        } else {
            selectPos = ((BxVoiceUnit) mAreaUnit).getSelectBgColorPos();
        }
        // A classic pick stores its index on the unit, sends index, colour and switch state to the
        // colour listener, then pushes the colour into the recent queue, where refreshRecentList
        // also clears the recent grid's selection.
        mCustomColorAdapter = new CustomColorAdapter(mContext, mClassicList, selectPos, pos -> {
            //清除最近使用颜色被选择的效果
            if (unitType == 0) {
                ((BxTextUnit) mAreaUnit).setSelectBgColorPos(pos);
            } else {
                ((BxVoiceUnit) mAreaUnit).setSelectBgColorPos(pos);
            }
            mBgColorChangeListener.onChanged(pos, mClassicList.get(pos), pis_bg_color.getStw_on().isChecked());
            refreshRecentList(mClassicList.get(pos));
        });
        mCustomRV.setAdapter(mCustomColorAdapter);
        // Six columns lay the 24 classic colours out in four rows.
        mCustomRV.setLayoutManager(new GridLayoutManager(mContext, 6));

        mRecentRV = inflate.findViewById(R.id.rv_recent_color);
        mRecentList = new ArrayList<>();
        // Copy the shared recent queue and reverse it, so the queue's last element appears first
        // in the grid.
        LimitQueue<Integer> sLimitQueue = RecentUsedQueue.getRecentUsedColor().getsLimitQueue();
        mRecentList.addAll(sLimitQueue);
        Collections.reverse(mRecentList);
        mRecentCustomColorAdapter = new RecentColorAdapter(mContext, mRecentList, mRecentPos -> {
            //找到对应的classicPos位置
            int classicPos = 0;
            // Walk the classic list until an entry equals the tapped recent colour; if that colour
            // equals mClassicList.get(7), the loop stops with classicPos 7.
            for (; !mRecentList.get(mRecentPos).equals(mClassicList.get(classicPos)); classicPos++) {
            }
            //清空分类颜色之前选择的效果
            mCustomColorAdapter.clearSelect();
            // The listener gets the classic index and colour, while the unit's stored index is set
            // to -1 below, which later makes the switch handler send getBackColor instead.
            mBgColorChangeListener.onChanged(classicPos, mClassicList.get(classicPos), pis_bg_color.getStw_on().isChecked());
            this.mRecentPos = mRecentPos;

            //把之前选择的下标置为-1
            if (unitType == 0) {
                ((BxTextUnit) mAreaUnit).setSelectBgColorPos(-1);
            } else {
                ((BxVoiceUnit) mAreaUnit).setSelectBgColorPos(-1);
            }
        });
        mRecentRV.setAdapter(mRecentCustomColorAdapter);
        mRecentRV.setLayoutManager(new GridLayoutManager(mContext, 6));
        return inflate;
    }

    /**
     * 获得酷炫背景的界面
     */
    private View getCoolBackground() {
        View inflate = mContext.getLayoutInflater().inflate(R.layout.view_bg_cool_background, null);
        RecyclerView recyclerView = inflate.findViewById(R.id.rv_cool_background);
        // Without a stored path the first built-in asset becomes the default, which also keeps the
        // contains checks in getCoolBgBeans off a null value.
        if (mCoolBgPath == null || mCoolBgPath.equals("")) {
            mCoolBgPath = "file:///android_asset/cool_background/1.gif";
        }
        mBeans = getCoolBgBeans();
        // The first callback records and reports a picked path and sends the refresh with index 0
        // and colour 0; the second rebuilds the bean list after a deletion and hands it to the
        // same adapter.
        mAdapter = new CoolBackgroundAdapter(mContext, mBeans, mCoolBgPath, path -> {
            this.mCoolBgPath = path;
            mBgChangeListener.onCoolBgPathsChange(path);
            mBgColorChangeListener.onChanged(0, 0, pis_bg_color.getStw_on().isChecked());
        }, () -> {
            //删除背景后重新获取界面，刷新
            mBeans = getCoolBgBeans();
            mAdapter.updateData(mBeans);
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        // The cache of 100 item views is larger than the 91 built-in entries.
        recyclerView.setItemViewCacheSize(100);
        //刷新一下字体的颜色
        mBgColorChangeListener.onChanged(0, 0, pis_bg_color.getStw_on().isChecked());
        return inflate;
    }

    /**
     * Returns custom files first, then the built-in assets, with consecutive ids starting at 1;
     * each bean is selected when its path is contained in mCoolBgPath, which must be non-null
     * here.
     */
    private List<CoolBackgroundAdapter.CoolBgBean> getCoolBgBeans() {
        List<CoolBackgroundAdapter.CoolBgBean> list = new ArrayList<>();
        int index = 1;
        //获取自定义动图
        File file = new File(mContext.getExternalFilesDir(null) + "/customCoolFile");
        // Create the directory on first use so orderByName is given an existing folder.
        if (!file.exists()) {
            file.mkdir();
        }
        ArrayList<String> arrayList = FileUtils.orderByName(file.toString());
        // Custom entries take ids 1 to n, where n is the number of names orderByName returns.
        for (index = 1; index < arrayList.size() + 1; index++) {
            boolean selected = mCoolBgPath.contains(arrayList.get(index - 1));
            list.add(new CoolBackgroundAdapter.CoolBgBean(index, arrayList.get(index - 1), selected));
        }
        //获取内置的动图
        int len = 91;
        // Built-in entries continue the id sequence; with 2 custom files start is 3, ids run 3 to
        // 93 and asset numbers pos run 1 to 91.
        int start = index;
        for (; index < start + len; index++) {
            int pos = index - start + 1;
            // Assets 50, 51 and 52 use the upper-case .GIF extension, so their paths are spelled
            // that way.
            if (pos == 50 || pos == 51 || pos == 52) {
                String path = "file:///android_asset/cool_background/" + pos + ".GIF";
                boolean selected = mCoolBgPath.contains(path);
                list.add(new CoolBackgroundAdapter.CoolBgBean(index, path, selected));
            } else {
                String path = "file:///android_asset/cool_background/" + pos + ".gif";
                boolean selected = mCoolBgPath.contains(path);
                list.add(new CoolBackgroundAdapter.CoolBgBean(index, path, selected));
            }
        }
        return list;
    }


    /**
     * 获得简单背景的界面
     */
    private View getSimpleBackground() {
        // Each spacing button changes its field by one per tap and reports the new value; the
        // fields outlive the view, so a rebuilt panel shows the last values.
        View inflate = mContext.getLayoutInflater().inflate(R.layout.view_bg_simple, null);
        RecyclerView recycler1 = inflate.findViewById(R.id.recycler1);
        TextView tv_line_spacing = inflate.findViewById(R.id.tv_line_spacing);
        inflate.findViewById(R.id.iv_line_decrease).setOnClickListener(v -> {
            int value = --mLineSpacing;
            tv_line_spacing.setText("" + value);
            mBgChangeListener.onLineSpacingChange(value);
        });
        inflate.findViewById(R.id.iv_line_increase).setOnClickListener(v -> {
            int value = ++mLineSpacing;
            tv_line_spacing.setText("" + value);
            mBgChangeListener.onLineSpacingChange(value);
        });
        TextView tv_column_spacing = inflate.findViewById(R.id.tv_column_spacing);
        inflate.findViewById(R.id.iv_column_decrease).setOnClickListener(v -> {
            int value = --mColumnSpacing;
            tv_column_spacing.setText("" + value);
            mBgChangeListener.onColumnSpacingChange(value);
        });
        inflate.findViewById(R.id.iv_column_increase).setOnClickListener(v -> {
            int value = ++mColumnSpacing;
            tv_column_spacing.setText("" + value);
            mBgChangeListener.onColumnSpacingChange(value);
        });
        tv_line_spacing.setText("" + mLineSpacing);
        tv_column_spacing.setText("" + mColumnSpacing);
        // The tile list depends on the simple colour, which is why a colour change rebuilds this
        // panel.
        List<String> beans = getSimpleBeans(mSimpleBgColor);
        // A null or empty selection falls back to the first tile of the current colour.
        if (mSelectSimplePath == null || mSelectSimplePath.equals("")) {
            mSelectSimplePath = beans.get(0);
        }
        // A tile pick stores and reports the new path string, then sends the index-0, colour-0
        // refresh.
        MultiSelectAdapter adapter = new MultiSelectAdapter(mContext, beans, mSelectSimplePath, mSelectSimplePaths -> {
            mSelectSimplePath = mSelectSimplePaths;
            mBgChangeListener.onSimpleBgPathsChange(mSelectSimplePath);
            mBgColorChangeListener.onChanged(0, 0, pis_bg_color.getStw_on().isChecked());
        });
        // 68 cached item views are more than the 64 tiles getSimpleBeans returns.
        recycler1.setItemViewCacheSize(68);
        recycler1.setAdapter(adapter);
        recycler1.setLayoutManager(new GridLayoutManager(mContext, 5));
        //刷新一下字体的颜色
        mBgColorChangeListener.onChanged(0, 0, pis_bg_color.getStw_on().isChecked());
        return inflate;
    }

    /**
     * Returns 21 tiles from the colour's own folder, then 43 shared three_colors tiles, 64 paths
     * in all; any colour without its own case, red included, uses the red folder.
     */
    private List<String> getSimpleBeans(int color) {
        List<String> list = new ArrayList<>();
        String path = "";
        switch (color) {
            default:
                path = "red";
                break;
            case Color.YELLOW:
                path = "yellow";
                break;
            case Color.BLUE:
                path = "blue";
                break;
            case Color.GREEN:
                path = "green";
                break;
            case Color.CYAN:
                path = "cyan";
                break;
            case -6737203:
                path = "purple";
                break;
        }
        // i runs 1 to 21, so the blue list starts with bg_simple/blue/1.gif.
        for (int i = 1; i < 22; i++) {
            list.add("file:///android_asset/bg_simple/" + path + "/" + i + ".gif");
        }
        for (int i = 1; i < 44; i++) {
            list.add("file:///android_asset/bg_simple/three_colors/" + i + ".gif");
        }
        return list;
    }


    private void initTabList() {

    }

    /**
     * Offers the colour to the shared queue, refills the local list from it in reversed order, and
     * clears the recent grid's selection before redrawing.
     */
    private void refreshRecentList(Integer color) {
        RecentUsedQueue.getRecentUsedColor().getsLimitQueue().offer(color);
        LimitQueue<Integer> sLimitQueue = RecentUsedQueue.getRecentUsedColor().getsLimitQueue();
        mRecentList.clear();
        mRecentList.addAll(sLimitQueue);
        Collections.reverse(mRecentList);
        mRecentCustomColorAdapter.clearSelect();
        mRecentCustomColorAdapter.notifyDataSetChanged();
    }

    /**
     * 背景颜色发生变化的接口回调
     */
    public interface BgColorChangeListener {
        /**
         * pos is a classic-grid index, -1 from the switch handler after a recent pick, or 0 with
         * colour 0 when a cool or simple panel asks for a refresh; isOn is the switch state at
         * that moment.
         */
        void onChanged(int pos, int color, boolean isOn);
    }

    /**
     * 背景发生变化的接口回调
     */
    public interface BgChangeListener {
        /**
         * 背景类型发生变化
         */
        void onBackgroundTypeChange(int type);

        /**
         * 背景缩放模式发生变化
         */
        void onBackgroundZoomModeChange(int mode);

        /**
         * 背景颜色发生变化
         */
        void onSimpleBgColorChange(int color);

        /**
         * 简单背景地址发生变化
         */
        void onSimpleBgPathsChange(String paths);

        /**
         * 酷炫背景路径发生变化
         */
        void onCoolBgPathsChange(String paths);

        /**
         * 行间距发生变化
         */
        void onLineSpacingChange(int value);

        /**
         * 列间距发生变化
         */
        void onColumnSpacingChange(int value);
    }
}
