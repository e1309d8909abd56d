/*
 * Shows a list of strings as radio buttons in a RecyclerView and keeps a single checked position,
 * which getCheckedPosition exposes. Each bind sets the text, re-seeds map from checkedPosition,
 * replaces the checked-change listener and then sets the button state. It does this with onBind
 * raised, so the programmatic change neither refreshes the list nor reaches the listener. A user
 * check records the new position, rebinds all rows and reports the click to the listener set
 * through onItemClickListener.
 */
package com.ralmezo.ledapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmezo.ledshow.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextItemAdapter extends RecyclerView.Adapter<TextItemAdapter.ViewHolder> {
    Context mContext;
    List<String> mList;
    LayoutInflater mLayoutInflater;
    private OnChildItemClickListener listener;
    /**
     * The checked position is its only key. Each put comes right after a clear, so map never holds
     * more than one entry.
     */
    private final Map<Integer, Boolean> map = new HashMap<>();
    private int checkedPosition;
    /**
     * True only while onBindViewHolder calls setChecked, so the callback fired by that call skips
     * the refresh and the listener.
     */
    private boolean onBind;

    public TextItemAdapter(Context context, List<String> list, int checkedPosition) {
        mContext = context;
        mList = list;
        this.checkedPosition = checkedPosition;
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_text_property_item,
                parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.rtn_item = (RadioButton) view.findViewById(R.id.rtn_item);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        //设置内容
        holder.rtn_item.setText(mList.get(position));
        if (position == checkedPosition){
            map.clear();
            map.put(position, true);
        }
        // The listener is replaced before setChecked below, so a recycled button's callback
        // carries this row's position rather than the one it was last bound to.
        holder.rtn_item.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                map.clear();
                map.put(position, true);
                checkedPosition = position;
            }  else if (map != null) {
                map.remove(position);
                // Unchecking the one checked row empties map and sets checkedPosition to -1, which
                // getCheckedPosition then returns.
                if (map.size() == 0) {
                    checkedPosition = -1;
                }
            }
            if (!onBind) {
                // Rebinding every row lets the button that was checked before find itself missing
                // from map and turn itself off.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(buttonView, position);
                }
            }
        });
        onBind = true;
        holder.rtn_item.setChecked((map != null && map.containsKey(position)));
        onBind = false;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }


    public void onItemClickListener(OnChildItemClickListener listener) {
        this.listener = listener;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public interface OnChildItemClickListener {
        void onItemClick(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {//实例化布局中的对象

        RadioButton rtn_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
