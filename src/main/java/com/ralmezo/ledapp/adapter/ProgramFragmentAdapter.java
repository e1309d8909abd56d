/*
 * Backs a tab pager whose page count and titles come from a list of ProgramTitleEntity that
 * setList copies in. Page 0 is a ProgramFragment and every later page is a PartitionTypeFragment.
 * getTabView builds each tab's view and shows a delete icon on every tab except the first. That
 * icon opens a confirmation popup; confirming points MainActivity's currentView at the matching
 * entry of its views list, deletes that area and refreshes the tabs. The context passed in must be
 * the MainActivity, since it is cast to both Activity and MainActivity.
 */
package com.ralmezo.ledapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralmezo.ledapp.activity.MainActivity;
import com.ralmezo.ledapp.entity.ProgramTitleEntity;
import com.ralmezo.ledapp.fragment.PartitionTypeFragment;
import com.ralmezo.ledapp.fragment.ProgramFragment;
import com.ralmezo.ledapp.popupwindow.DeleteProgramPopup1;
import com.ralmezo.ledshow.R;

import java.util.ArrayList;
import java.util.List;

public class ProgramFragmentAdapter extends FragmentPagerAdapter {
    private Context mContext;
    /**
     * This is the adapter's own copy of the titles. getCount, getPageTitle and getTabView all
     * index into it, so a position is valid only below its size.
     */
    private final List<ProgramTitleEntity> names = new ArrayList<>();

    public ProgramFragmentAdapter(FragmentManager fm,Context mContext) {
        super(fm);
        this.mContext = mContext;
    }

    public void setList(List<ProgramTitleEntity> entityList){
        // The list is cleared before copying, so repeated calls replace the titles rather than
        // appending, and the pager is told to refresh afterwards.
        names.clear();
        names.addAll(entityList);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new ProgramFragment();
        } else {
            // A partition page is built whether or not the activity has a current view.
            if (getAttachedActivity().getCurrentView() != null) {
                return new PartitionTypeFragment();
            } else {
                return new PartitionTypeFragment();
            }
        }
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String name = names.get(position).getName();
        if (name == null) return "";
        // Titles over 15 characters are cut to their first 15 plus "...", so a 20-character name
        // shows as 18 characters, while getTabView shows the full name.
        if(name.length() > 15)name = name.substring(0, 15) + "...";
        return name;
    }

    public View getTabView(final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.program_tab_item, null);
        TextView textView = view.findViewById(R.id.textView);
        textView.setText(names.get(position).getName());
        ImageView imageView = view.findViewById(R.id.imageView);
        // Tab 0 is the program page, so it never shows the delete icon; its listener is still
        // attached but has nothing visible to click.
        if (position == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        imageView.setImageResource(R.mipmap.bg_delete_area);
        //根据位置删除指定分区
        imageView.setOnClickListener(v -> deletArea(position,v));
        return view;
    }

    private void deletArea(final int position, View view) {
        // The cast to Activity requires the adapter's context to be an Activity, as
        // getAttachedActivity also assumes.
        DeleteProgramPopup1 pop = new DeleteProgramPopup1((Activity) mContext,mContext.getString(R.string.is_delete),mContext.getString(R.string.text_tip));
        pop.showAtLocation(view, Gravity.CENTER,0,0);
        pop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tab position p maps to views entry p - 1 because tab 0 is the program page.
                // currentView is assigned first, so the delete and refresh calls that follow see
                // this tab's view as the current one.
                getAttachedActivity().currentView = getAttachedActivity().getViews().get(position - 1);
                getAttachedActivity().addAreaFragment.deleteCurArea(true);
                getAttachedActivity().deleteReFreshTab(position);
                pop.dismiss();
            }
        });
    }

    private MainActivity getAttachedActivity() {
        // This throws ClassCastException if the context given to the constructor is not a
        // MainActivity.
        return (MainActivity) mContext;
    }
}
