/*
 * Adapter for the template list. Each row is a padded FrameLayout around one ModuleItemView. It
 * keeps a single checked position: each row's click listener updates that position and asks the
 * list to rebind the old and new rows. onBindViewHolder then paints the checked row's frame blue
 * and every other frame transparent.
 */
package com.ralmezo.ledapp.module.moduleArea;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmezo.ledapp.module.moduleArea.data.ModuleData;
import com.ralmezo.ledapp.module.moduleArea.views.ModuleItemView;

import java.util.List;

/**
 * The templates of ModulePopup, each drawn by a ModuleItemView. A tap selects one template (its
 * frame turns blue); getCheckedModuleData() gives the selection, null before any tap.
 */
public class ModuleAdapter extends RecyclerView.Adapter<ModuleAdapter.ViewHolder> {
    /**
     * Opaque blue (alpha FF). It shows only in the padding, so it appears as a border around the
     * template.
     */
    private static final int CHECKED_COLOR = 0xFF1E88E5;

    private final Context mContext;
    private final List<ModuleData> mList;
    /**
     * -1 means nothing is selected yet.
     */
    private int checkedPosition = -1;

    public ModuleAdapter(Context context, List<ModuleData> list) {
        this.mContext = context;
        this.mList = list;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public ModuleData getCheckedModuleData() {
        return checkedPosition < 0 ? null : mList.get(checkedPosition);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The padding is 4 dp, for example 8 px at density 2. It is the strip where the selection
        // colour is visible.
        int pad = (int) (4 * mContext.getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(mContext);
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.setPadding(pad, pad, pad, pad);
        ModuleItemView itemView = new ModuleItemView(mContext);
        frame.addView(itemView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(frame, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.moduleItemView.setModuleData(mList.get(position));
        holder.moduleItemView.invalidate();
        // This colours the outer frame, not the ModuleItemView, so each rebind resets rows that
        // are no longer checked.
        holder.itemView.setBackgroundColor(position == checkedPosition ? CHECKED_COLOR : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            int old = checkedPosition;
            // The listener is set at bind time but runs later, so it reads the holder's current
            // adapter position instead of the position it was bound with.
            checkedPosition = holder.getAdapterPosition();
            // For example, if row 2 was checked and row 5 is tapped, rows 2 and 5 are rebound: 2
            // turns transparent and 5 turns blue. On the first tap, old is -1 and only the tapped
            // row is rebound.
            if (old >= 0) {
                notifyItemChanged(old);
            }
            notifyItemChanged(checkedPosition);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ModuleItemView moduleItemView;

        ViewHolder(FrameLayout itemView, ModuleItemView moduleItemView) {
            super(itemView);
            this.moduleItemView = moduleItemView;
        }
    }
}
