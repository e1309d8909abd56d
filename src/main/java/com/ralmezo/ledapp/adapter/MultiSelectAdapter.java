/*
 * Shows images by path and marks the selected path with a check view. Bind loads each image with
 * Glide and shows the mark when the path equals selectPath. A tap hides the previous mark, shows
 * this one, stores the path and passes it to ItemSelectChangeListener. Selection is by path, so if
 * a path occurs more than once in the list, every matching row is marked on bind.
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

public class MultiSelectAdapter extends RecyclerView.Adapter<MultiSelectAdapter.DazzleViewHolder>{
    private final Context mContext;
    private final List<String> mDazzleList;
    /**
     * Must be non-null, because both bind and click call equals on it.
     */
    private String selectPath;
    /**
     * Check view of the row last marked. It lets a tap move the mark without refreshing the list.
     */
    private View lastSelectView;
    ItemSelectChangeListener mItemSelectChangeListener;


    public MultiSelectAdapter(Context context, List<String> path,
                              String selectPath, ItemSelectChangeListener itemSelectChangeListener){
        mContext = context;
        mDazzleList = path;
        this.selectPath = selectPath;
        mItemSelectChangeListener = itemSelectChangeListener;

    }

    static class DazzleViewHolder extends RecyclerView.ViewHolder{
        ImageView mView;
        ImageView mImageView;

        public DazzleViewHolder(View view) {
            super(view);
            mView = (ImageView) view.findViewById(R.id.imageView);
            mImageView = (ImageView)view.findViewById(R.id.iv_color);
        }
    }

    @NonNull
    @Override
    public DazzleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_cool_background, parent, false);

        return new DazzleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DazzleViewHolder holder, int position) {
        Glide.with(mContext).load(mDazzleList.get(position)).into(holder.mView);
        // Compares by string equality, so a row is marked only when its path exactly matches the
        // stored one.
        if(this.selectPath.equals(mDazzleList.get(position))){
            holder.mImageView.setVisibility(View.VISIBLE);
            lastSelectView = holder.mImageView;
        } else {
            holder.mImageView.setVisibility(View.GONE);
        }
        holder.mView.setOnClickListener(
                v -> {
                    // Tapping the already selected image leaves the marks alone but still reports
                    // the path below.
                    if(!this.selectPath.equals(mDazzleList.get(position))) {
                        if (lastSelectView != null) {
                            lastSelectView.setVisibility(View.GONE);
                        }
                        lastSelectView = holder.mImageView;
                        lastSelectView.setVisibility(View.VISIBLE);
                        this.selectPath = mDazzleList.get(position);
                    }
                    mItemSelectChangeListener.onChange(this.selectPath);
                }
        );
    }

    @Override
    public int getItemCount() {
        // Each list entry is one row; there is no extra tile here.
        return mDazzleList.size();
    }

    public interface ItemSelectChangeListener{
        void onChange(String path);
    }
}
