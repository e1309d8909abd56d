/*
 * Presents a list of choices in a PopupWindow two fifths of the screen wide, inflated from
 * pop_right_bubble and filled from a string-array resource picked by a type key. Construction
 * inflates and binds the layout, fixes the window size from the measured content, sets the touch
 * behavior and then runs initData, which loads the entries and attaches a BubbleAdapter. Tapping a
 * row reports its index to the listener, records it as the checked position and closes the window
 * 200 ms afterwards. It accepts more keys than RightBubbleDownPop, adding background, voice
 * language, voice letter, five-unit temperature and humidity location choices.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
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

public class RightBubblePop extends PopupWindow {
    /**
     * Activity used for inflating the layout, reading string arrays and building the adapter.
     */
    Activity mContext;
    /**
     * Selected index: it starts as the caller's value, is replaced on every row tap, and is
     * returned by getClickPoition.
     */
    int checkpoition;
    /**
     * Filled in by ButterKnife.bind; initAdapter depends on it being set.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private final OnBubbleItemEventListener mOnBubbleItemEventListener;
    private final View mContentView;
    private final String mType;
    /**
     * Backing list for the adapter; it only ever grows.
     */
    private final ArrayList<String> mList = new ArrayList<>();
    public BubbleAdapter itemAdapter;
    private String[] stringArray;

    public RightBubblePop(int checkpoition, Activity context, String type, OnBubbleItemEventListener onBubbleItemEventListener) {
        super(context);
        mContext = context;
        this.checkpoition = checkpoition;
        mOnBubbleItemEventListener = onBubbleItemEventListener;
        mType = type;
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is given, so root layout_ attributes are ignored and the explicit width and
        // height below decide the size.
        mContentView = mInflater.inflate(R.layout.pop_right_bubble, null);
        ButterKnife.bind(this, mContentView);
        setContentView(mContentView);
        // UNSPECIFIED on both axes asks for the content's natural size; the adapter is not
        // attached yet, so rows do not count toward this height.
        getContentView().measure

                (View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // Integer math, multiply first: a 720 px screen gives 1440 / 5 = 288 px.
        setWidth(getScreenWidth(mContext) * 2 / 5);
        // The window height stays fixed at this measured value after the list is filled.
        setHeight(getContentView().getMeasuredHeight());
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setAnimationStyle(R.style.my_pop_anim_style);
        // Transparent background, since a ColorDrawable without a color draws nothing.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true); // 设置PopupWindow可触摸的部分
        // ACTION_OUTSIDE events are consumed here and never reach the popup's default handling;
        // all other events continue as usual.
        setTouchInterceptor((v, event) -> event.getAction() == MotionEvent.ACTION_OUTSIDE);
        // Called last because it needs the bound recyclerview.
        initData();
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * Chooses the resource for mType. Paired keys share an array: "line" and "isSingleLine" use
     * timeSingleType, both location1 keys use access_locations, and both location2 keys use
     * access_location. mType must be non-null and match a case for the list to be built.
     */
    private void initList() {
        switch (mType) {
            case "colorTypeTwo":
                stringArray = mContext.getResources().getStringArray(R.array.timeColorTypeTwo);
                break;
            case "line":
            case "isSingleLine":
                stringArray = mContext.getResources().getStringArray(R.array.timeSingleType);
                break;
            case "colorTypeThree":
                stringArray = mContext.getResources().getStringArray(R.array.timeColorTypeThree);
                break;
            case "colorTypeOne":
                stringArray = mContext.getResources().getStringArray(R.array.timeColorTypeOne);
                break;
            case "voiceSpeed":
                stringArray = mContext.getResources().getStringArray(R.array.voice_speed);
                break;
            case "voiceNumber":
                stringArray = mContext.getResources().getStringArray(R.array.voice_number);
                break;
            case "voiceTime":
                stringArray = mContext.getResources().getStringArray(R.array.voice_time);
                break;
            case "timeWeekType":
                stringArray = mContext.getResources().getStringArray(R.array.timeWeekType);
                break;
            case "counttextType":
                stringArray = mContext.getResources().getStringArray(R.array.counttextType);
                break;
            case "timeDataType":
                stringArray = mContext.getResources().getStringArray(R.array.timeDataType);
                break;
            case "timeType":
                stringArray = mContext.getResources().getStringArray(R.array.timeType);
                break;
            case "dialType":
                stringArray = mContext.getResources().getStringArray(R.array.dial_type);
                break;
            case "backgroundType":
                stringArray = mContext.getResources().getStringArray(R.array.background_type);
                break;
            case "backgroundZoomMode":
                stringArray = mContext.getResources().getStringArray(R.array.background_zoom_modes);
                break;
            case "temp_model":
                stringArray = mContext.getResources().getStringArray(R.array.temp_model);
                break;
            case "temp_sensor_type":
                stringArray = mContext.getResources().getStringArray(R.array.sensor_type);
                break;
            case "temp_company":
                stringArray = mContext.getResources().getStringArray(R.array.company);
                break;
            case "framespeed":
                stringArray = mContext.getResources().getStringArray(R.array.frameSpeed);
                break;
            case "framestunt":
                stringArray = mContext.getResources().getStringArray(R.array.frameStunt);
                break;
            case "voiceSpeech":
                stringArray = mContext.getResources().getStringArray(R.array.voice_list);
                break;
            case "voiceLanguage":
                stringArray = mContext.getResources().getStringArray(R.array.voice_language);
                break;
            case "speed":
                stringArray = mContext.getResources().getStringArray(R.array.textSpeed);
                break;
            case "voiceLetter":
                stringArray = mContext.getResources().getStringArray(R.array.voice_letter);
                break;
            case "stunt":
                stringArray = mContext.getResources().getStringArray(R.array.textStunt);
                break;
            case "humidity_sensor_type":
                stringArray = mContext.getResources().getStringArray(R.array.humidity_sensor_type);
                break;
            case "temp_company_5":
                stringArray = mContext.getResources().getStringArray(R.array.company_5);
                break;
            case "dialWidth":
                stringArray = mContext.getResources().getStringArray(R.array.dial_width_array);
                break;
            case "temp_access_location1":
            case "humidity_access_location1":
                stringArray = mContext.getResources().getStringArray(R.array.access_locations);
                break;
            case "backgroundSimpleColor":
                stringArray = mContext.getResources().getStringArray(R.array.simple_background_color);
                break;
            case "temp_access_location2":
            case "humidity_access_location2":
                stringArray = mContext.getResources().getStringArray(R.array.access_location);
                break;
            case "humidity_company":
                stringArray = mContext.getResources().getStringArray(R.array.display_unit);
                break;
        }
        // Adds the chosen entries to the end of mList.
        mList.addAll(Arrays.asList(stringArray));
    }

    private void initAdapter() {
        itemAdapter = new BubbleAdapter(mContext, mList, checkpoition);
        // On a tap the listener is told first, then checkpoition is updated, so inside the
        // callback getClickPoition still returns the old index.
        itemAdapter.onItemClickListener((v, poition) -> {
            mOnBubbleItemEventListener.onItemClick(poition);
            checkpoition = poition;
            // The 200 ms delay on the main thread keeps the popup visible briefly after the
            // choice.
            new Handler(Looper.getMainLooper()).postDelayed(RightBubblePop.this::dismiss, 200);
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(itemAdapter);
        // Scrolls so the row at the starting index is on screen when the list opens.
        recyclerview.scrollToPosition(checkpoition);
    }

    /**
     * Latest tapped index, or the starting index if nothing was tapped.
     */
    public int getClickPoition() {
        return checkpoition;
    }

    /**
     * Order matters: the list is filled before the adapter is created from it. Calling this again
     * duplicates the entries and replaces the adapter.
     */
    public void initData() {
        initList();
        initAdapter();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        if (mContentView == null || id == 0) {
            return null;
        }
        return (T) mContentView.findViewById(id);
    }

    /**
     * Screen height in pixels, taken from display metrics.
     */
    public int getScreenHeight(Context mContext) {
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Returns the height fixed in the constructor.
     */
    public int getPopHeight() {
        return getHeight();
    }

    /**
     * Screen width in pixels; the constructor uses two fifths of it.
     */
    public int getScreenWidth(Context mContext) {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Implemented by the caller to receive the zero-based position of the chosen row.
     */
    public interface OnBubbleItemEventListener {
        void onItemClick(int position);

    }
}
