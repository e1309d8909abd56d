/*
 * Shows a grid of LED module layouts for the screen of the current program, in a popup 80% of the
 * screen wide. The constructor inflates and binds the layout, dims the host window to 30% opacity,
 * and calls initData. initData loads the BxScreen record, builds the layout list with
 * getModuleList and hands it to a ModuleAdapter in a two-column grid. getModuleList is static and
 * depends only on the given screen's device type, so other code can build the same list without
 * the popup. Dismissing restores the window to full opacity.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.module.moduleArea.ModuleAdapter;
import com.ralmezo.ledapp.module.moduleArea.data.ModuleBean;
import com.ralmezo.ledapp.module.moduleArea.data.ModuleData;
import com.ralmezo.ledshow.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 模组选择窗口
 */
public class ModulePopup extends PopupWindow implements View.OnClickListener {
    /**
     * Host activity whose window alpha this popup changes and which backs the adapter and the
     * database lookup.
     */
    Activity mContext;
    private final LayoutInflater mInflater;
    private final View mContentView;

    /**
     * Exposes the adapter created in initData; the constructor always calls initData, so the
     * adapter is set once construction finishes.
     */
    public ModuleAdapter getModuleAdapter() {
        return mModuleAdapter;
    }

    /**
     * Filled by ModulePopup_ViewBinding during ButterKnife.bind, before initData gives it an
     * adapter.
     */
    @BindView(R.id.module_recycler)
    RecyclerView module_recycler;
    ModuleAdapter mModuleAdapter;
    private BxScreen mBxScreen;

    public ModulePopup(Activity context) {
        super(context);
        mContext = context;
        //1.初始化PopupWindow
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_module, null);
        ButterKnife.bind(this, mContentView);
        setContentView(mContentView);
        // Width is 80% of the full screen width truncated to int, e.g. 1080 px gives 864; the
        // height follows the content.
        setWidth((int)(getScreenWidth(mContext) * 0.8f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable());//设置背景
        setFocusable(true);//可以响应点击事件
        // With outside touches off, the interceptor below forwards each event to the content view
        // and reports it consumed while the popup is focusable.
        setOutsideTouchable(false);
        setTouchable(true);
        setTouchInterceptor((v, event) -> {
            if (!isOutsideTouchable()) {
                View contentView = getContentView();
                if (contentView != null) {
                    // 将事件转发给内容视图
                    contentView.dispatchTouchEvent(event);
                }
            }
            return isFocusable() && !isOutsideTouchable();
        });
        //2.设置背景透明度
        final WindowManager.LayoutParams[] lp = {context.getWindow().getAttributes()};
        lp[0].alpha = 0.3f;
        context.getWindow().setAttributes(lp[0]);
        //3.弹框消失时恢复透明度
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp[0] = context.getWindow().getAttributes();
                lp[0].alpha = 1f;
                context.getWindow().setAttributes(lp[0]);
            }
        });
        initData();

    }

    @OnClick(value = {R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancle})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel closes the popup, which triggers the alpha restore in the dismiss listener.
            case R.id.mtv_popup_window_cancle: {
                dismiss();
                break;
            }

        }
    }

    /**
     * Id of the current program's screen, read in initData.
     */
    private long screenId;
    public void initData() {
        // Assumes a current program exists and its screen id is in the database; mBxScreen must be
        // non-null because getModuleList reads its device type.
        screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
        mBxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
        List<ModuleData> list = getModuleList(mBxScreen);
        mModuleAdapter = new ModuleAdapter(mContext, list);
        module_recycler.setAdapter(mModuleAdapter);
        // Two columns, so the layouts appear in pairs in the order getModuleList returns them.
        module_recycler.setLayoutManager(new GridLayoutManager(mContext,2));
    }

    /**
     * Returns a new list on each call: fourteen fixed entries, plus two more when the device check
     * below passes, all in a fixed order. Each ModuleData pairs a list of ModuleBean triples with
     * a number from 1 to 5; all values are constants here and are not read from the screen.
     */
    public static List<ModuleData> getModuleList(BxScreen mBxScreen) {
        List<ModuleData>  lists = new ArrayList<>();
        //单色
        List<ModuleBean> screen1 = new ArrayList<>();
        screen1.add(new ModuleBean(1,0,0));
        screen1.add(new ModuleBean(1,1,1));
        lists.add(new ModuleData(screen1,1));

        //双色
        List<ModuleBean> screen2 = new ArrayList<>();
        screen2.add(new ModuleBean(1,0,0));
        screen2.add(new ModuleBean(1,1,1));
        lists.add(new ModuleData(screen2,2));

        //单色*2
        List<ModuleBean> screen3 = new ArrayList<>();
        screen3.add(new ModuleBean(1,0,0));
        screen3.add(new ModuleBean(1,1,1));
        screen3.add(new ModuleBean(1,2,2));
        lists.add(new ModuleData(screen3,1));

        //双色*2
        List<ModuleBean> screen4 = new ArrayList<>();
        screen4.add(new ModuleBean(1,0,0));
        screen4.add(new ModuleBean(1,1,1));
        screen4.add(new ModuleBean(1,2,2));
        lists.add(new ModuleData(screen4,2));

        //单色*4
        List<ModuleBean> screen5 = new ArrayList<>();
        screen5.add(new ModuleBean(1,0,0));
        screen5.add(new ModuleBean(1,1,1));
        screen5.add(new ModuleBean(1,2,2));
        screen5.add(new ModuleBean(1,3,3));
        lists.add(new ModuleData(screen5,1));

        //双色*4
        List<ModuleBean> screen6 = new ArrayList<>();
        screen6.add(new ModuleBean(1,0,0));
        screen6.add(new ModuleBean(1,1,1));
        screen6.add(new ModuleBean(1,2,2));
        screen6.add(new ModuleBean(1,3,3));
        lists.add(new ModuleData(screen6,2));

        //RGB
        List<ModuleBean> screen7 = new ArrayList<>();
        screen7.add(new ModuleBean(1,0,0));
        screen7.add(new ModuleBean(1,1,1));
        screen7.add(new ModuleBean(1,2,2));
        screen7.add(new ModuleBean(1,3,3));
        lists.add(new ModuleData(screen7,3));

        //RGB * 2
        List<ModuleBean> screen8 = new ArrayList<>();
        screen8.add(new ModuleBean(1,0,0));
        screen8.add(new ModuleBean(2 ,1,1));
        lists.add(new ModuleData(screen8,4));

        //Y W*2
        List<ModuleBean> screen9 = new ArrayList<>();
        screen9.add(new ModuleBean(1,0,0));
        screen9.add(new ModuleBean(6,1,1));
        screen9.add(new ModuleBean(1,2,2));
        screen9.add(new ModuleBean(7,3,3));
        lists.add(new ModuleData(screen9,3));
        //V8，型号系列16~20，不含BX-6M0P/BX-6M1P/BX-6M2P
        if((mBxScreen.getDeviceType().getSerial() == 16 || mBxScreen.getDeviceType().getSerial() == 17
                || mBxScreen.getDeviceType().getSerial() == 18 || mBxScreen.getDeviceType().getSerial() == 19
                || mBxScreen.getDeviceType().getSerial() == 20)
                && !mBxScreen.getDeviceType().getName().equals("BX-6M0P")
                && !mBxScreen.getDeviceType().getName().equals("BX-6M1P")
                && !mBxScreen.getDeviceType().getName().equals("BX-6M2P")) {
            // Inserted right after the Y W*2 entry, so when present it moves every later entry one
            // grid cell along.
            List<ModuleBean> screen13 = new ArrayList<>();
            screen13.add(new ModuleBean(1, 0, 0));
            screen13.add(new ModuleBean(8, 1, 1));
            lists.add(new ModuleData(screen13, 4));
        }

        List<ModuleBean> screen22 = new ArrayList<>();
        screen22.add(new ModuleBean(1,0,0));
        screen22.add(new ModuleBean(3,1,1));
        lists.add(new ModuleData(screen22,4));

        List<ModuleBean> screen23 = new ArrayList<>();
        screen23.add(new ModuleBean(1,0,0));
        screen23.add(new ModuleBean(5,1,1));
        lists.add(new ModuleData(screen23,4));

        //单色
        List<ModuleBean> screen101 = new ArrayList<>();
        screen101.add(new ModuleBean(2,0,0));
        screen101.add(new ModuleBean(1,1,1));
        lists.add(new ModuleData(screen101,5));

        //双色
        List<ModuleBean> screen112 = new ArrayList<>();
        screen112.add(new ModuleBean(3,0,0));
        screen112.add(new ModuleBean(1,1,1));
        lists.add(new ModuleData(screen112,5));

        // Same device test as above, so the two extra entries are present or absent together; e.g.
        // serial 18 named BX-6M1P gets neither and the list has 14 entries, while serial 18 with
        // any other name gets 16.
        if((mBxScreen.getDeviceType().getSerial() == 16 || mBxScreen.getDeviceType().getSerial() == 17
                || mBxScreen.getDeviceType().getSerial() == 18 || mBxScreen.getDeviceType().getSerial() == 19
                || mBxScreen.getDeviceType().getSerial() == 20)
                && !mBxScreen.getDeviceType().getName().equals("BX-6M0P")
                && !mBxScreen.getDeviceType().getName().equals("BX-6M1P")
                && !mBxScreen.getDeviceType().getName().equals("BX-6M2P")) {
            List<ModuleBean> screen13 = new ArrayList<>();
            screen13.add(new ModuleBean(8,0,0));
            screen13.add(new ModuleBean(1,1,1));
            lists.add(new ModuleData(screen13,5));
        }

        List<ModuleBean> screen33 = new ArrayList<>();
        screen33.add(new ModuleBean(5,0,0));
        screen33.add(new ModuleBean(1,1,1));
        lists.add(new ModuleData(screen33,5));
        return lists;
    }

    /**
     * 获取对话框的id
     *
     * @param id
     * @param <T>
     * @return
     */
    public <T extends View> T findViewById(int id) {
        // Searches only the popup's content view; an id of 0 or a missing content view returns
        // null.
        if (null != mContentView && (id != 0)) {
            return mContentView.findViewById(id);
        } else {
            return null;
        }
    }


    /**
     * 获取屏幕高度(px)
     */
    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕宽度(px)
     */
    public int getScreenWidth(Context context) {
        // Full display width in pixels with no margin taken off; the constructor scales it by 0.8.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
    @Override
    public void dismiss() {
        // Only delegates; the dismiss listener set in the constructor restores the window alpha.
        super.dismiss();
    }
}
