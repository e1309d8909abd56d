/*
 * Shows a popup listing border styles for the current program's screen, each row a radio button
 * with a preview image, and records the checked row so a caller can read it through
 * getClickPosition. init builds the list of style indices from the screen's color mode and data
 * binds that list to the RecyclerView. The single choice is kept in checkedPosition and in the map
 * of checked positions, which both the row binding and the radio listener update.
 */
package com.ralmezo.ledapp.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

public class BordersPopup extends MyBasePopupWindow {
    private final Context context;

    public BordersPopup(Context context, String title, int checkedPosition) {
        super(context);
        this.context = context;
        initClick();
        setPopupTitle(title);
        setPopup(BordersPopup.this);
        // The -1 field initializer has already run by this point, so the caller's value replaces
        // it; an index that matches no row leaves every row unchecked at first.
        this.checkedPosition = checkedPosition;
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Holds at most one entry, keyed by the checked row's layout position, because every put
     * follows a clear; convert reads it to restore a recycled row's check.
     */
    private final Map<Integer, Boolean> map = new HashMap<>();

    private int checkedPosition = -1;
    BxScreen bxScreen = null;
    long screenId;

    @Override
    protected void init() {
        // The color mode of the current program's screen decides how many styles are listed and
        // which asset images the rows load.
        screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
        bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
        integers = new ArrayList<>();
        // the number of border styles depends on the screen's color mode
        if (bxScreen.getColorMode() == 1) {
            // Mode 1 lists style indices 0 to 21 (22 rows), and modes 3 and 7 give 40 and 57 rows;
            // any other mode leaves the list empty, so no rows appear.
            for (int i = 0; i < 22; i++) {
                integers.add(i);
            }
        } else if (bxScreen.getColorMode() == 3) {
            for (int i = 0; i < 40; i++) {
                integers.add(i);
            }
        } else if (bxScreen.getColorMode() == 7) {
            for (int i = 0; i < 57; i++) {
                integers.add(i);
            }
        }

    }

    private List<Integer> integers;

    private TextItemAdapter.OnChildItemClickListener listener;
    BaseQuickAdapter   baseQuickAdapter;
    @Override
    protected void data() {
        baseQuickAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.pop_borders_item) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                RadioButton radioButton = helper.itemView.findViewById(R.id.pop_borders_item_rb);
                ImageView imageView = helper.itemView.findViewById(R.id.pop_borders_item_iv);
                if (helper.getLayoutPosition() == 0) {
                    radioButton.setText(mContext.getString(R.string.program_no_style));
                    Glide.with(mContext).load(BitmapUtils.getFrameImageFromAsset(mContext, item,
                            bxScreen.getColorMode())).into(imageView);
                } else {
                    radioButton.setText("");
                    Glide.with(mContext).load(BitmapUtils.getFrameImageFromAsset(mContext, item,
                            bxScreen.getColorMode())).into(imageView);
                }
                // The listener below moves checkedPosition to the user's choice, so on a rebind
                // this also restores the row the user picked, not only the caller's preselection.
                if (helper.getLayoutPosition() == checkedPosition) {
                    map.clear();
                    map.put(helper.getLayoutPosition(), true);

                }
                // Example: row 2 is checked and the user taps row 5, so the map becomes {5} and
                // checkedPosition 5. Outside binding, the full refresh then rebinds row 2, which
                // finds no map entry and shows unchecked.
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
                    if (!onBind) {
                        baseQuickAdapter.notifyDataSetChanged();
                    }

                });
                // setChecked fires the listener just attached whenever the state changes; onBind
                // makes that call skip notifyDataSetChanged, so a bind does not start another full
                // refresh.
                onBind = true;
                boolean checked = false;
                if (map == null) checked = false;
                else checked = map.containsKey(helper.getLayoutPosition());
               radioButton.setChecked(checked);
                onBind = false;
            }
        };
        recyclerview.setAdapter(baseQuickAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        baseQuickAdapter.setNewData(integers
        );
    }

    private boolean onBind;

    @Override
    @OnClick({R.id.mtv_popup_window_cancle, R.id.mtv_popup_window_determine})
    protected void click(View v) {
        // Only the cancel id has a branch; other ids, the confirm id among them, reach the default
        // branch and leave the popup open.
        switch (v.getId()) {
            case R.id.mtv_popup_window_cancle:
                //取消
                dismiss();
                break;
            default:
                break;
        }

    }

    @Override
    public View onCreateContentView() {

        return createPopupById(R.layout.pop_text_speed);
    }

    /**
     * Rows hold indices 0, 1, 2 in order, so the returned row index is also the style index; -1
     * means no row is checked.
     */
    public int getClickPosition() {
        return checkedPosition;
    }
}
