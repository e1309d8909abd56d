/*
 * Lists programs as checkable rows, each showing the program name and a text preview read from the
 * database. For each bound program it fetches the program's texts, takes the last one, loads its
 * units and shows the first unit's content text. It shows an empty string when either lookup
 * yields nothing. The checkbox writes straight into the program object's checked flag, and taps on
 * the clickable area pass the position to the registered listener. getList and getmList return the
 * same list, and setmList swaps it without refreshing.
 */
package com.ralmezo.ledapp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxText;
import com.ralmezo.ledapp.entity.db.BxTextUnit;
import com.ralmezo.ledapp.helper.dbhelper.BxTextDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextUnitDB;
import com.ralmezo.ledapp.view.item.ProgramItemCheckView;
import com.ralmezo.ledshow.R;

import java.util.List;

public class ProgramListAdapter extends RecyclerView.Adapter<ProgramListAdapter.ViewHolder>{
    Context mContext;
    LayoutInflater mLayoutInflater;
    List<BxProgram> mList;

    public ProgramListAdapter(Context context, List<BxProgram> list){
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public List<BxProgram> getList() {
        return mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_program_list, parent, false);

        ViewHolder holder = new ViewHolder(view);
        holder.iv_program_item = (ProgramItemCheckView) view.findViewById(R.id.iv_program_item);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        BxProgram bxProgram = mList.get(position);
        holder.iv_program_item.setTitle(bxProgram.getName());

        // Runs two database queries on every bind, including each rebind during scrolling.
        final List<BxText> textList = BxTextDB.getInstance(mContext).getByProgramId(bxProgram.getId());
        if (textList == null || textList.size() == 0){
            holder.iv_program_item.setContent("");
        }else{
            // The last text in the returned list is the one previewed.
            List<BxTextUnit> textUnitList = BxTextUnitDB.getInstance(mContext).getByTextIdNone(textList.get(textList.size()-1).getId());
            if (textUnitList != null && textUnitList.size()>0){
                BxTextUnit firstTextUnit = textUnitList.get(0);
                holder.iv_program_item.setContent(firstTextUnit.getContentText());
            }else{
                holder.iv_program_item.setContent("");
            }
        }
        Log.i("devtag", "onBindViewHolder: bxProgram.isChecked() = " + bxProgram.isChecked());
        // Detaching the listener first stops the holder's previous listener from writing this
        // row's checked state into the program bound to it before.
        holder.iv_program_item.getCheckable().setOnCheckedChangeListener(null);
        holder.iv_program_item.getCheckable().setChecked(bxProgram.isChecked());

        holder.iv_program_item.getCheckable().setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.i("devtag", "onBindViewHolder: isChecked = " + isChecked);
            // The state lives in the program object, so it survives holder recycling and is read
            // back on the next bind.
            bxProgram.setChecked(isChecked);
        });


        holder.iv_program_item.getclickable().setOnClickListener(
                v -> {
            if(listener!=null){
                // Passes the position captured at bind time.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null?mList.size():0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        ProgramItemCheckView iv_program_item;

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
        void onItemClick(int position);
    }
    public void onItemClickListener(OnChildItemClickListener listener){
        this.listener = listener;
    }

    public List<BxProgram> getmList() {
        return mList;
    }

    public void setmList(List<BxProgram> mList) {
        // Does not call notifyDataSetChanged, so the caller must refresh after swapping lists.
        this.mList = mList;
    }
}
