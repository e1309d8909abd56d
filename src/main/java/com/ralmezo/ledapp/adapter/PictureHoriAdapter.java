/*
 * Lists picture units horizontally after a leading add tile, with at most one unit checked.
 * Position 0 is the add tile: its delete and check buttons are hidden and a tap calls
 * onAddPicture. Other rows show the image from its local path, a delete button that passes the
 * position to onDelete, and a checkbox. Tapping either the image or the box updates
 * checkedPosition, redraws all rows and calls onItemClick. The map is rebuilt from checkedPosition
 * on every bind, so checkedPosition alone decides which box shows as checked.
 */
package com.ralmezo.ledapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmezo.ledapp.entity.db.BxPicUnit;
import com.ralmezo.ledshow.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictureHoriAdapter extends RecyclerView.Adapter<PictureHoriAdapter.ViewHolder>{
    Context mContext;
    LayoutInflater mLayoutInflater;
    List<BxPicUnit> mList;
    private boolean onBind;

    private final Map<Integer, Boolean> map = new HashMap<>();
    private int checkedPosition;

    public PictureHoriAdapter(Context context, List<BxPicUnit> list, int checkedPosition){
        mContext = context;
        mList = list;
        this.checkedPosition = checkedPosition;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(
                R.layout.picture_hori_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.iv_image = (ImageView) view.findViewById(R.id.iv_image);
        holder.btn_delete = (ImageButton) view.findViewById(R.id.btn_delete);
        holder.btn_check = (CheckBox) view.findViewById(R.id.btn_check);
        holder.btn_isvideo = (ImageButton) view.findViewById(R.id.btn_isvideo);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final BxPicUnit bxPicUnit = mList.get(position);
        if (position == 0){
            holder.btn_delete.setVisibility(View.INVISIBLE);
            holder.btn_check.setVisibility(View.INVISIBLE);
            ImageLoader.getInstance().displayImage(bxPicUnit.getLocalPath(), holder.iv_image);
        }else{
            holder.btn_delete.setVisibility(View.VISIBLE);
            holder.btn_check.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage("file://"+bxPicUnit.getLocalPath(), holder.iv_image);
        }
        // Emptied on each bind and refilled only when this row is the checked one, so the
        // setChecked at the end unchecks boxes on recycled holders.
        map.clear();
        if (position == checkedPosition) {
            map.clear();
            map.put(position, true);
        }
        holder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the add tile never changes the selection.
                if(position == 0){
                    if(listener!=null){
                        listener.onAddPicture();
                    }
                }else {
                    map.clear();
                    map.put(position, true);
                    // Selecting by image tap always sets a position and never clears it to -1.
                    checkedPosition = position;
                    if (!onBind) {
                        notifyDataSetChanged();
                        if(listener!=null){
                            listener.onItemClick(v, position);
                        }
                    }
                }
            }
        });

        // 绑定时由onBind屏蔽setChecked触发的回调
        holder.btn_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores changes not made by a touch, such as the setChecked during bind, so only
                // a user tap changes the selection.
                if (!buttonView.isPressed()){
                    return;
                }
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
                if (!onBind) {
                    notifyDataSetChanged();
                    if(listener!=null){
                        listener.onItemClick(buttonView, position);
                    }
                }
            }
        });

        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // Passes only the position. Removing the unit and refreshing the list are left
                    // to the listener.
                    listener.onDelete(position);
                }
            }
        });

        // onBind brackets the call so that setting the box from the map cannot trigger a refresh
        // or a callback.
        onBind = true;
        holder.btn_check.setChecked(map != null && map.containsKey(position));
        onBind = false;
    }

    @Override
    public int getItemCount() {
        return mList != null?mList.size():0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_image;
        ImageButton btn_delete;
        CheckBox btn_check;
        ImageButton btn_isvideo;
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
        void onAddPicture();
        void onDelete(int position);
    }
    public void onItemClickListener(OnChildItemClickListener listener){
        this.listener = listener;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Only stores the value, so the list shows it after its next refresh.
     */
    public void setCheckedPosition(int checkedPosition){
        this.checkedPosition = checkedPosition;
    }
}
