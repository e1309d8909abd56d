/*
 * Shows a narrow popup list of options, chosen by a form key, and reports the tapped row to a
 * callback. The constructor inflates pop_left_bubble, binds the RecyclerView, measures the content
 * to fix the window height, and configures touch and focus. It then calls initData, which loads
 * the string array for the form into mList before the BubbleAdapter is built over that list. A tap
 * calls the listener, records the position that getClickPoition returns, and closes the popup 200
 * ms later on the main thread.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmezo.ledapp.adapter.BubbleAdapter;
import com.ralmezo.ledshow.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 在需要的地方进行实例化
 */
public class LeftBubblePop extends PopupWindow {
    public BubbleAdapter itemAdapter;
    private final ArrayList<String> mList = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Activity mContext;
    private final String mForm;
    private final View mContentView;

    /**
     * Called on every row tap; if it is null, the first tap throws.
     */
    private final OnBubbleItemEventListener mOnBubbleItemEventListener;

    //默认第几个选中
    int checkpoition;

    /**
     * @param checkpoition 显示第几个
     * @param form 这个是哪种界面呼出
     */
    public LeftBubblePop(int checkpoition, String form, Activity context, OnBubbleItemEventListener mOnBubbleItemEventListener) {
        super(context);
        this.mContext = context;
        this.checkpoition = checkpoition;
        this.mForm = form;
        this.mOnBubbleItemEventListener = mOnBubbleItemEventListener;
        mContentView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_left_bubble, null);
        //绑定
        ButterKnife.bind(this, mContentView);
        // 设置弹窗内容区域
        setContentView(mContentView);
        // Measuring with UNSPECIFIED gives the content its natural height, which becomes the fixed
        // window height below.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        //popupWindow的宽度 getScreenWidth(mContext)
        setWidth(getScreenWidth(mContext)/3);
        //popupWindow的高度
        setHeight(getContentView().getMeasuredHeight());
        //设置软键盘模式
        setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.my_pop_anim_style);
        // 设置弹窗背景为透明色，可继承PopupWindow的点击外部关闭事件
        setBackgroundDrawable(new ColorDrawable());
        // 设置此参数获得焦点，否则无法获取软键盘，点击外面也无法关闭窗口
        setFocusable(true);
        /** 设置点击外部该窗口是否可消失*/
        setOutsideTouchable(true);
        // 设置弹窗内容可点击
        setTouchable(true);
        // true拦截，false透传
        setTouchInterceptor((view, event) -> event.getAction() == MotionEvent.ACTION_OUTSIDE);
        initData();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 按界面类型初始化列表内容
     */
    private void initList(){

        String[] strings;
        // Unknown keys fall back to the textType array; a null form makes the switch throw
        // NullPointerException.
        switch (mForm) {
            case "colorTypeThree":
                strings = mContext.getResources().getStringArray(R.array.timeColorTypeThree);
                break;
            case "colorTypeOne":
                strings = mContext.getResources().getStringArray(R.array.timeColorTypeOne);
                break;
            case "colorTypeTwo":
                strings = mContext.getResources().getStringArray(R.array.timeColorTypeTwo);
                break;
            default:
                strings = mContext.getResources().getStringArray(R.array.textType);
                break;
        }
        // Entries are appended, so calling initData again would add a second copy of every option.
        mList.addAll(Arrays.asList(strings));
    }

    private void initAdapter() {
        itemAdapter = new BubbleAdapter(mContext, mList, checkpoition);
        itemAdapter.onItemClickListener((parent, position) -> {
            // The listener hears of the tap before checkpoition changes, so calling
            // getClickPoition inside the callback still returns the previous selection.
            mOnBubbleItemEventListener.onItemClick(position);
            checkpoition = position;
            Handler handler = new Handler(Looper.getMainLooper());
            // The popup stays up for 200 ms after the tap before it is dismissed.
            handler.postDelayed(this::dismiss,200);

        });
        //设置布局管理器
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        //设置适配器
        recyclerview.setAdapter(itemAdapter);
        // Brings the preselected row into view when the list is longer than the popup.
        recyclerview.scrollToPosition(checkpoition);
    }

    public int getClickPoition(){
        return checkpoition;
    }

    public void initData() {
        initList();
        initAdapter();
    }

    /** 查找View */
    public <T extends View> T findViewById(int id){
        if (mContentView == null || id == 0){
            return null;
        }
        return mContentView.findViewById(id);
    }

    /**
     * 这个点击回调
     */
    public interface OnBubbleItemEventListener {
        /**
         * 点击回调
         * @param position 点击的position
         */
        void onItemClick(int position);
    }

    /**
     * 获取屏幕的高度
     * @param context 上下文
     */
    public  int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 获取popheight
     */
    public  int getPopHeight() {
        // Returns the height fixed in the constructor from the measured content.
        return getHeight();
    }

    /**
     * 获取屏幕的宽度
     * @param context 上下文
     */
    public  int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}
