/*
 * Shows a list of strings as radio buttons with at most one checked position. checkedPosition
 * holds the selection, and the map mirrors it as the single key to check. Each bind reads the map
 * to set the button. A user toggle updates both, refreshes the whole list and notifies the
 * listener set through onItemClickListener. getCheckedPosition returns the current choice, which
 * is -1 once the last checked item has been unchecked.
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

public class BubbleAdapter extends RecyclerView.Adapter<BubbleAdapter.ViewHolder>{
    Context mContext;
    LayoutInflater mLayoutInflater;
    List<String> mList;
    private boolean onBind;

    /**
     * Holds at most one key, the checked position. It is cleared before each put so that an older
     * entry can never stay checked.
     */
    private final Map<Integer, Boolean> map = new HashMap<>();
    private int checkedPosition;

    public BubbleAdapter(Context context, List<String> list, int checkedPosition){
        mContext = context;
        mList = list;
        this.checkedPosition = checkedPosition;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_bubble, parent, false);

        ViewHolder holder = new ViewHolder(view);
        holder.item_rb = view.findViewById(R.id.item_rb);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.item_rb.setText(mList.get(position));
        // Re-seeds the map when the selected row is bound, so the checkedPosition passed to the
        // constructor shows as checked on first display.
        if (position == checkedPosition) {
            map.clear();
            map.put(position, true);
        }
        // 绑定时由onBind屏蔽setChecked触发的回调
        holder.item_rb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                map.clear();
                map.put(position, true);
                checkedPosition = position;
            } else {
                map.remove(position);
                if (map.size() == 0) {
                    checkedPosition = -1;
                }
            }
            // While onBind is true the change only updates the map and checkedPosition, and the
            // full refresh and the callback are skipped.
            if (!onBind) {
                notifyDataSetChanged();
                if (listener!=null){
                    listener.onItemClick(buttonView, position);
                }
            }
        });
        // The listener is attached before this call, so setChecked runs it. onBind brackets the
        // call so that binding changes state only and triggers no refresh.
        onBind = true;
        holder.item_rb.setChecked(map.containsKey(position));
        onBind = false;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null?mList.size():0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        RadioButton item_rb;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private OnChildItemClickListener listener;


    /**
     * 设置item点击事件
     */
    public interface OnChildItemClickListener{
        /**
         * item点击事件
         */
        void onItemClick(View itemView, int position);
    }
    public void onItemClickListener(OnChildItemClickListener listener){
        this.listener = listener;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }
}
