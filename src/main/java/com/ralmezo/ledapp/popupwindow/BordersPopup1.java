/*
 * A standalone PopupWindow version of the border style picker: the constructor inflates the
 * layout, binds its views, sizes and dims the window, then calls initView, initData and
 * initListener in that order. initData reads the current program's screen, builds the style index
 * list from its color mode and fills the RecyclerView with radio button and preview rows. The row
 * code keeps three records of the selection in step: checkedPosition for callers, the single-entry
 * map for rebinding, and checkedView for the radio button currently shown checked.
 */
package com.ralmezo.ledapp.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.adapter.TextItemAdapter;
import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.util.BitmapUtils;
import com.ralmezo.ledshow.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BordersPopup1 extends PopupWindow {

    public BordersPopup1(Activity mContext, String title, int checkedPosition) {
        super(mContext);
        this.mContext = mContext;
        // Must be set before initData, which pre-checks this row and scrolls to it.
        this.checkedPosition = checkedPosition;
        this.title = title;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = inflater.inflate(R.layout.pop_text_speed, null);
        // Binding has to come before initData, which writes the title and fills the RecyclerView
        // through the bound fields.
        ButterKnife.bind(this, mContentView);
        setContentView(mContentView);
        // getScreenWidth already subtracts 100 pixels, so the popup is the display width minus
        // 100.
        setWidth(getScreenWidth(mContext));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(false);
        setTouchable(true);
        // Outside touch is disabled and the window is focusable, so each touch is passed to the
        // content view and reported as consumed.
        setTouchInterceptor((v, event) -> {
            if (!isOutsideTouchable()) {
                View contentView = getContentView();
                if (contentView != null) {
                    contentView.dispatchTouchEvent(event);
                }
            }
            return isFocusable() && !isOutsideTouchable();
        });
        // The activity is dimmed to 0.3 alpha when the popup is built, not when it is shown; the
        // dismiss listener sets the same attributes object back to 1.
        final WindowManager.LayoutParams attributes = mContext.getWindow().getAttributes();
        attributes.alpha = 0.3f;
        mContext.getWindow().setAttributes(attributes);
        setOnDismissListener(() -> {
            attributes.alpha = 1f;
            mContext.getWindow().setAttributes(attributes);
        });
        initView();
        initData();
        initListener();

    }


    public void initView() {
        setAnimationStyle(R.style.my_pop_anim_style);
    }

    private final Map<Integer, Boolean> map = new HashMap<>();
    BxScreen bxScreen = null;
    long screenId;

    public void initData() {
        tv_popup_window_title.setText(title);
        screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
        bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
        List<Integer> list = new ArrayList<>();
        Log.i("BordersPopup1", "initData: bxScreen.getColorMode() = " + bxScreen.getColorMode());
        // the number of border styles depends on the screen's color mode
        if (bxScreen.getColorMode() == 1) {
            // Modes 1, 3 and 7 give 18, 35 and 53 rows, with indices from 0 to one less than the
            // count; any other mode gives an empty list.
            for (int i = 0; i < 18; i++) {
                list.add(i);
            }
        } else if (bxScreen.getColorMode() == 3) {
            for (int i = 0; i < 35; i++) {
                list.add(i);
            }
        } else if (bxScreen.getColorMode() == 7) {
            for (int i = 0; i < 53; i++) {
                list.add(i);
            }
        }


        BaseQuickAdapter<Integer, BaseViewHolder> adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.pop_borders_item) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                RadioButton radioButton = helper.itemView.findViewById(R.id.pop_borders_item_rb);
                // Taps on the radio button itself are ignored; the whole row takes the click, so
                // one listener enforces the single choice.
                radioButton.setClickable(false);
                LinearLayout ll = helper.itemView.findViewById(R.id.pop_borders_item);
                ImageView imageView = helper.itemView.findViewById(R.id.pop_borders_item_iv);
                // Example: row 3 is checked and the user taps row 7. Row 3's listener gets false,
                // empties the map and sets checkedPosition to -1, then row 7 gets true and the map
                // becomes {7} with checkedPosition 7. Tapping the checked row again does nothing,
                // so a tap cannot uncheck a row.
                ll.setOnClickListener(v -> {
                    if (checkedView != radioButton) {
                        if (checkedView != null) {
                            ((RadioButton) checkedView).setChecked(false);
                        }
                        radioButton.setChecked(true);
                        checkedView = radioButton;
                    }
                });
                if (helper.getLayoutPosition() == 0) {
                    radioButton.setText(mContext.getString(R.string.program_no_style));
                    Glide.with(mContext).load(BitmapUtils.getFrameImageFromAsset(mContext, item,
                            bxScreen.getColorMode())).into(imageView);
                } else {
                    radioButton.setText("");
                    Glide.with(mContext).load(BitmapUtils.getFrameImageFromAsset(mContext, item,
                            bxScreen.getColorMode())).into(imageView);
                }
                if (helper.getLayoutPosition() == checkedPosition) {
                    map.clear();
                    map.put(helper.getLayoutPosition(), true);

                }
                // This listener never refreshes the list; clearing the old check depends on the
                // row click unchecking checkedView directly.
                radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        map.clear();
                        map.put(helper.getLayoutPosition(), true);
                        checkedPosition = helper.getLayoutPosition();
                    } else {
                        map.remove(helper.getLayoutPosition());
                        if (map.size() == 0) {
                            checkedPosition = -1;
                        }
                    }

                });
                onBind = true;
                boolean checked = false;
                if (map == null) checked = false;
                else checked = map.containsKey(helper.getLayoutPosition());
                // The state comes from the map, not from whatever the recycled button last showed;
                // a row restored as checked becomes checkedView, so the next row tap can uncheck
                // it.
                radioButton.setChecked(checked);
                if (radioButton.isChecked()) {
                    checkedView = radioButton;
                }

                onBind = false;
            }
        };
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setNewData(list
        );
        // Brings the preselected row into view when the list opens.
        recyclerview.scrollToPosition(checkedPosition);
    }

    /**
     * The radio button checked most recently, set by a row tap or when a row is bound as checked;
     * the row click listener unchecks it before checking another.
     */
    View checkedView;
    private int checkedPosition = -1;
    private boolean onBind;
    private TextItemAdapter.OnChildItemClickListener listener;


    public void initListener() {
        mtv_popup_window_cancle.setOnClickListener(v -> dismiss());
    }

    private final View mContentView;
    Activity mContext;

    /**
     * Searches only the popup's inflated content view; a zero id returns null.
     */
    public <T extends View> T findViewById(int resId) {
        if (mContentView != null && resId != 0) {
            return mContentView.findViewById(resId);
        } else {
            return null;
        }
    }

    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth(Context context) {
        // For example, a 1080-pixel-wide display gives a 980-pixel popup.
        return context.getResources().getDisplayMetrics().widthPixels - 100;
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.tv_popup_window_title)
    TextView tv_popup_window_title;

    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;

    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    String title;

    /**
     * Equals the style index, since rows hold 0, 1, 2 in order; if no row is tapped it keeps the
     * value passed to the constructor.
     */
    public int getClickPosition() {
        return checkedPosition;
    }
}
