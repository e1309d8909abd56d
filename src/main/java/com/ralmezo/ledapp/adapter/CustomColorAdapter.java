/*
 * Shows color swatches and marks one checked position. Bind draws each swatch by one of three
 * rules and shows the check mark when the position equals mCheckedPos. A tap hides the last marked
 * view directly, marks this one, updates mCheckedPos and reports the position. clearSelect removes
 * the mark from outside the list.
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

public class CustomColorAdapter extends RecyclerView.Adapter<CustomColorAdapter.ColorViewHolder> {

    private final List<Integer> mColorList;
    private final Context mContext;
    private final BgColorClickListener mBgColorClickListener;
    private final int mSelectPos;
    /**
     * Position currently marked, or -1 after clearSelect. It starts at the selectPos passed to the
     * constructor.
     */
    private int mCheckedPos;
    /**
     * Mark view of the row last shown as checked, so a tap can hide it without refreshing the
     * list.
     */
    private ImageView selectView;

    public CustomColorAdapter(Context context, List<Integer> list, int selectPos, BgColorClickListener bgColorClickListener) {
        mContext = context;
        mColorList = list;
        mSelectPos = selectPos;
        mCheckedPos = selectPos;
        mBgColorClickListener = bgColorClickListener;
    }

    static class ColorViewHolder extends RecyclerView.ViewHolder {
        ImageView mView;
        ImageView mImageView;

        public ColorViewHolder(View view) {
            super(view);
            mView = (ImageView) view.findViewById(R.id.view_color);
            mImageView = (ImageView)view.findViewById(R.id.iv_color);
        }
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                    R.layout.item_color, parent, false);
            return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ColorViewHolder holder, final int position) {
        // Position 0 draws a transparent tint over a preview background instead of using its list
        // color.
        if (position == 0) {
            DrawableCompat.setTint(holder.mView.getDrawable(), ContextCompat.getColor(mContext, cn.wwah.common.R.color.transparent));
            holder.mView.setBackgroundResource(R.drawable.bg_preview_background);
        } else if (mColorList.get(position) == mContext.getResources().getColor(R.color.bg_color_20)) {
            DrawableCompat.setTint(holder.mView.getDrawable(), ContextCompat.getColor(mContext, cn.wwah.common.R.color.transparent));
            holder.mView.setBackgroundResource(R.drawable.bg_color_white);
        } else {
            // Clears any background a recycled holder kept from the branches above, then tints
            // with the list color.
            holder.mView.setBackgroundResource(0);
            DrawableCompat.setTint(holder.mView.getDrawable(), mColorList.get(position));
        }

        if (position == mCheckedPos) {
            holder.mImageView.setVisibility(View.VISIBLE);
            selectView = holder.mImageView;
        } else {
            holder.mImageView.setVisibility(View.GONE);
        }
        holder.mView.setOnClickListener(
                v -> {
                    if (selectView != null) {
                        selectView.setVisibility(View.GONE);
                    }
                    holder.mImageView.setVisibility(View.VISIBLE);
                    selectView = holder.mImageView;
                    mCheckedPos = position;
                    // Reports the position even when the same swatch is tapped again.
                    mBgColorClickListener.onItemClick(position);
                }
        );
    }

    @Override
    public int getItemCount() {
        return mColorList.size();
    }

    public interface BgColorClickListener {
        void onItemClick(int pos);
    }

    public void clearSelect() {
        // With -1 no position matches in bind, so rows bound later also stay unmarked.
        mCheckedPos = -1;
        if (selectView != null) {
            selectView.setVisibility(View.GONE);
        }
    }
}
