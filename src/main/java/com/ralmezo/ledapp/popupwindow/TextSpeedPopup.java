/*
 * Shows a single-choice list popup built on MyBasePopupWindow. A type string picks which string
 * array fills the list, and TextItemAdapter shows it in a vertical RecyclerView with checkpoition
 * marked. Each item click stores the new index, which getClickPoition() returns. The cancel button
 * dismisses the popup; the determine button reaches click() but nothing happens there. The
 * constructors set the title and base state first, then build the list, then the adapter.
 */
package com.ralmezo.ledapp.popupwindow;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.adapter.TextItemAdapter;
import com.ralmezo.ledshow.R;

import java.util.ArrayList;

public class TextSpeedPopup extends MyBasePopupWindow {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;

    /**
     * Backing list handed to the adapter; initList fills it once, before the adapter is made.
     */
    private final ArrayList<String> mList = new ArrayList<>();
    public TextItemAdapter itemAdapter;

    private String type;
    /**
     * Titles supplied by the caller, used only when type is cloudList.
     */
    String[] list = null;
    /**
     * Selected row index: the caller sets the first value and each item click overwrites it.
     */
    int checkpoition;

    @OnClick({R.id.mtv_popup_window_cancle, R.id.mtv_popup_window_determine})
    @Override
    protected void click(View view) {
        // Only cancel is acted on; a determine click falls through this method with no effect.
        if (view.getId() == R.id.mtv_popup_window_cancle) {
            dismiss();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_text_speed);
    }


    public TextSpeedPopup(String type, int checkpoition, Context context, String title) {
        super(context);
        this.type = type;
        this.checkpoition = checkpoition;
        initClick();
        setPopupTitle(title);
        setPopup(this);
        initList();
        initAdapter();
    }

    public TextSpeedPopup(String[] list, String type, int checkpoition, Context context, String title) {
        super(context);
        this.type = type;
        this.checkpoition = checkpoition;
        this.list = list;
        initClick();
        setPopupTitle(title);
        setPopup(this);
        initList();
        initAdapter();
    }

    @Override
    protected void data() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void init() {

    }

    private void initList() {
        String[] titles;
        // type picks the resource array by exact, case-sensitive match. null or any unmatched
        // string falls back to counttextType; for example, type "Speed" gets counttextType, not
        // textSpeed.
        if ("framespeed".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.frameSpeed);
        } else if ("framestunt".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.frameStunt);
        } else if ("timeDataType".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.timeDataType);
        } else if ("timeWeekType".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.timeWeekType);
        } else if ("timeType".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.timeType);
        } else if ("colorTypeOne".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.timeColorTypeOne);
        } else if ("colorTypeTwo".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.timeColorTypeTwo);
        } else if ("colorTypeThree".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.timeColorTypeThree);
        } else if ("speed".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.textSpeed);
        } else if ("stunt".equals(type)) {
            titles = mContext.getResources().getStringArray(R.array.textStunt);
        } else if ("cloudList".equals(type)) {
            // The caller's array is used as is, and it must be non-null because its length is read
            // below.
            titles = list;
        } else {
            titles = mContext.getResources().getStringArray(R.array.counttextType);
        }

        for (int i = 0; i < titles.length; i++) {
            mList.add(titles[i]);
        }
    }

    private void initAdapter() {
        // The adapter gets mList itself plus the starting index, so the first highlighted row
        // comes from checkpoition.
        itemAdapter = new TextItemAdapter(mContext, mList, checkpoition);
        itemAdapter.onItemClickListener(new TextItemAdapter.OnChildItemClickListener() {

            @Override
            public void onItemClick(View view, int checkpoition) {

                // Writes the outer field; the listener's parameter has the same name, hence the
                // qualified reference.
                TextSpeedPopup.this.checkpoition = checkpoition;
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        recyclerview.setAdapter(itemAdapter);

    }

    /**
     * Returns the index last clicked, or the constructor's value if no row was clicked.
     */
    public int getClickPoition() {
        return checkpoition;
    }
}
