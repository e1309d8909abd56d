/*
 * Renders a list of packed color ints as swatches in a RecyclerView and marks at most one of them
 * as selected by showing its check image. Binding tints each swatch with its own color, except the
 * two colors equal to the bg_color_1 and bg_color_20 resources, which get a transparent tint and a
 * background drawable instead. A tap hides the check image remembered in selectView, shows the
 * tapped one, stores its position and reports it to the listener. clearSelect removes the marking
 * without rebinding any row.
 */
package com.ralmezo.ledapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmezo.ledshow.R;

import java.util.List;

public class RecentColorAdapter extends RecyclerView.Adapter<RecentColorAdapter.ColorViewHolder> {

    private final Context mContext;
    private final BgColorClickListener mBgColorClickListener;
    private final List<Integer> mColorList;
    private ImageView selectView;
    /**
     * -1 matches no adapter position, so every row binds with its check image hidden until a
     * swatch is tapped.
     */
    private int selectPosition = -1;

    public RecentColorAdapter(Context context, List<Integer> colorList, BgColorClickListener bgColorClickListener) {
        this.mContext = context;
        this.mColorList = colorList;
        this.mBgColorClickListener = bgColorClickListener;
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_color, parent, false);
        return new ColorViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, final int position) {
        // The list holds boxed Integers, and comparing one with the int from getColor unboxes it,
        // so this compares the two color values.
        if (mColorList.get(position) == mContext.getResources().getColor(R.color.bg_color_1)) {
            DrawableCompat.setTint(holder.mView.getDrawable(), ContextCompat.getColor(mContext, cn.wwah.common.R.color.transparent));
            holder.mView.setBackgroundResource(R.drawable.bg_preview_background);
        } else if (mColorList.get(position) == mContext.getResources().getColor(R.color.bg_color_20)) {
            DrawableCompat.setTint(holder.mView.getDrawable(), ContextCompat.getColor(mContext, cn.wwah.common.R.color.transparent));
            holder.mView.setBackgroundResource(R.drawable.bg_color_white);
        } else {
            // Clearing the background is needed because a recycled holder may still carry the
            // drawable set for one of the two special colors above.
            holder.mView.setBackgroundResource(0);
            DrawableCompat.setTint(holder.mView.getDrawable(), mColorList.get(position));
        }
        // Visibility is set on every bind because a recycled holder may still show the marker from
        // the row it held before.
        holder.mImageView.setVisibility(position == selectPosition ? View.VISIBLE : View.GONE);
        if (position == selectPosition) {
            this.selectView = holder.mImageView;
        }
        // The lambda captures the position given to this bind, so the listener receives the index
        // the row had when it was last bound.
        holder.mView.setOnClickListener(v -> {
            if (this.selectView != null) {
                this.selectView.setVisibility(View.GONE);
            }
            holder.mImageView.setVisibility(View.VISIBLE);
            this.selectView = holder.mImageView;
            this.selectPosition = position;
            mBgColorClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mColorList.size();
    }

    public void clearSelect() {
        this.selectPosition = -1;
        if (this.selectView != null) {
            this.selectView.setVisibility(View.GONE);
        }
    }

    public interface BgColorClickListener {
        void onItemClick(int position);
    }

    static class ColorViewHolder extends RecyclerView.ViewHolder {

        ImageView mView;
        ImageView mImageView;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            mView = itemView.findViewById(R.id.view_color);
            mImageView = itemView.findViewById(R.id.iv_color);
        }
    }
}
