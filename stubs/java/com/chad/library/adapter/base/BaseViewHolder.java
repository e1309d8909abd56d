// Stands in for com.chad.library's BaseViewHolder 2.x (BaseRecyclerViewAdapterHelper, served by no registry).
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
