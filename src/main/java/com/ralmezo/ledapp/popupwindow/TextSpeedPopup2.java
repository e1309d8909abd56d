/*
 * Shows a titled list of choices in a popup and remembers which row is selected. The constructors
 * store the list key and the starting position. initList then picks the string array for that key
 * and copies it into mList. initAdapter hands mList and the position to a TextItemAdapter, which a
 * vertical RecyclerView displays. Each item click overwrites checkpoition, so getClickPoition
 * returns the latest pick, or the starting position if no row was tapped.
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

public class TextSpeedPopup2 extends MyBasePopupWindow{


    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancle)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private final ArrayList<String> mList = new ArrayList<>();
    public TextItemAdapter itemAdapter;
    private String type;
    int checkpoition;
    String[] list=null;

    /**
     * initClick, setPopupTitle and setPopup run before initList and initAdapter. initAdapter
     * dereferences recyclerview, so that field has to be set by the time the constructor reaches
     * that call.
     */
    public TextSpeedPopup2(String type, int checkpoition, Context context, String title){
        super(context);
        this.type=type;
        this.checkpoition=checkpoition;
        initClick();
        setPopupTitle(title);
        setPopup(this);

        initList();
        initAdapter();
    }
    /**
     * Same setup as the first constructor, but it also keeps a caller-supplied array. initList
     * reads that array only when the key is cloudList.
     */
    public TextSpeedPopup2(String [] list,String type,int checkpoition,Context context,String title){
        super(context);
        this.list = list;
        this.type=type;
        this.checkpoition=checkpoition;
        initClick();
        setPopupTitle(title);
        setPopup(this);

        initList();
        initAdapter();
    }


    @Override
    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancle})
    protected void click(View v) {
        // Only the cancel id closes the popup, although the @OnClick binding routes both button
        // ids here.
        if (v.getId() == R.id.mtv_popup_window_cancle) {
            dismiss();
        }

    }

    @Override
    protected void data() {

    }

    @Override
    protected void init() {

    }

    @Override
    public View onCreateContentView() {

        return createPopupById(R.layout.pop_text_speed2);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }
    /**
     * Maps the type key to a string-array resource; for example, "dialWidth" loads
     * R.array.dial_width_array. Keys match exactly and case-sensitively, and a null or unknown key
     * falls through to timeSingleType.
     */
    private void initList(){
        String [] list1;
        if("isSingleLine".equals(type)){
            list1=mContext.getResources().getStringArray(R.array.timeSingleType);
        }else if("colorTypeOne".equals(type)){
            list1=mContext.getResources().getStringArray(R.array.timeColorTypeOne);
        }else if("colorTypeTwo".equals(type)){
            list1=mContext.getResources().getStringArray(R.array.timeColorTypeTwo);
        }else if("colorTypeThree".equals(type)){
            list1=mContext.getResources().getStringArray(R.array.timeColorTypeThree);
        }else if("dialType".equals(type)){
            list1=mContext.getResources().getStringArray(R.array.dial_type);
        }else if("dialWidth".equals(type)){
            list1=mContext.getResources().getStringArray(R.array.dial_width_array);
        }else if("scanMode".equals(type)){
            list1=mContext.getResources().getStringArray(R.array.scan_model);
        }else if("oePolarity".equals(type)){
            list1=mContext.getResources().getStringArray(R.array.oe_polarity);
        }else if("dataPolarity".equals(type)){
            list1=mContext.getResources().getStringArray(R.array.data_polarity);
        }else if("line".equals(type)){
            list1=mContext.getResources().getStringArray(R.array.line);
        }else if("cloudList".equals(type)){
            // cloudList takes its entries from the array given to the second constructor instead
            // of from a resource.
            list1=list;
        }else{
            list1=mContext.getResources().getStringArray(R.array.timeSingleType);
        }
        // This loop appends rather than replaces, so mList holds exactly the chosen entries only
        // because initList runs once per instance.
        for (int i = 0; i < list1.length; i++) {
            mList.add(list1[i]);
        }

    }

    private void initAdapter() {
        itemAdapter = new TextItemAdapter( mContext,mList,checkpoition);
        // The adapter reports the tapped row's position, and storing it here is what
        // getClickPoition later returns.
        itemAdapter.onItemClickListener(new TextItemAdapter.OnChildItemClickListener() {
            @Override
            public void onItemClick(View view, int checkpoition) {
                TextSpeedPopup2.this.checkpoition=checkpoition;
            }
        });
        // LinearLayoutManager stacks the rows vertically, one choice per row.
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(itemAdapter);
    }


    public   int getClickPoition(){
        return checkpoition;
    }


}
