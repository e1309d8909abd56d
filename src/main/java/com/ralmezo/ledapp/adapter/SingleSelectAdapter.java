/*
 * Loads each string of the list into a RecyclerView row as an image with Glide, and marks one row
 * as selected with a visible check image. The starting selection comes from the constructor.
 * Binding shows the marker only at mSelectPos and remembers that marker in mSelectView. Tapping an
 * unselected row hides the remembered marker, shows its own, stores the new position and calls
 * onChange. Tapping the row that is already selected does nothing.
 */
package com.ralmezo.ledapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralmezo.ledshow.R;

import java.util.List;

public class SingleSelectAdapter extends RecyclerView.Adapter<SingleSelectAdapter.ViewHolder> {

    private final Context mContext;
    private final List<String> mDazzleList;
    ItemSelectChangeListener mItemSelectChangeListener;
    /**
     * Any int is accepted here. A value outside 0 to size minus 1, such as -1, leaves every row
     * unmarked until a tap.
     */
    private int mSelectPos;
    private View mSelectView;

    public SingleSelectAdapter(Context context, List<String> dazzleList, int selectPos, ItemSelectChangeListener itemSelectChangeListener) {
        mContext = context;
        mDazzleList = dazzleList;
        mItemSelectChangeListener = itemSelectChangeListener;
        this.mSelectPos = selectPos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_cool_background, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(mContext).load(mDazzleList.get(position)).into(holder.mView);
        if (position == this.mSelectPos) {
            mSelectView = holder.mImageView;
            mSelectView.setVisibility(View.VISIBLE);
        } else {
            holder.mImageView.setVisibility(View.GONE);
        }
        holder.mView.setOnClickListener(v -> {
            // This guard limits onChange to real changes. With mSelectPos 2, a tap on row 2
            // returns silently, while a tap on row 0 moves the marker and reports 0.
            if (position != mSelectPos) {
                if (mSelectView != null) {
                    mSelectView.setVisibility(View.GONE);
                }
                this.mSelectView = holder.mImageView;
                mSelectView.setVisibility(View.VISIBLE);
                mSelectPos = position;
                mItemSelectChangeListener.onChange(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDazzleList.size();
    }

    public interface ItemSelectChangeListener {
        void onChange(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mView;
        ImageView mImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mView = itemView.findViewById(R.id.imageView);
            mImageView = itemView.findViewById(R.id.iv_color);
        }
    }
}
