/*
 * Shows the editor for the area currently selected in MainActivity, chosen by that area's
 * partition type string, inside a scroll view. init finds the two views and registers for EventBus
 * events, and onDestroy unregisters. initAreaView uses fl_partition_type_content, so init must
 * have run first. Each build empties the container and adds at most one editor. A
 * PicthureRefreshEvent repeats the build, and a ScrollToTopEvent scrolls back to the top.
 */
package com.ralmezo.ledapp.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.ralmezo.ledapp.activity.MainActivity;
import com.ralmezo.ledapp.event.PicthureRefreshEvent;
import com.ralmezo.ledapp.event.ScrollToTopEvent;
import com.ralmezo.ledapp.view.DragScaleView;
import com.ralmezo.ledapp.view.area.CountAreaView;
import com.ralmezo.ledapp.view.area.DialAreaView;
import com.ralmezo.ledapp.view.area.HumidityAreaView;
import com.ralmezo.ledapp.view.area.PictureAreaView;
import com.ralmezo.ledapp.view.area.TempAreaView;
import com.ralmezo.ledapp.view.area.TextAreaView;
import com.ralmezo.ledapp.view.area.TimeAreaView;
import com.ralmezo.ledapp.view.area.VoiceAreaView;
import com.ralmezo.ledshow.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The tab of one area: hosts the editor of the area selected in MainActivity, chosen by its
 * partition type. Background and dazzle panels of the text and voice editors replace into
 * fl_partition_type_replace.
 */
public class PartitionTypeFragment extends MyBaseFragment {

    /**
     * The scroll view around the editor; onScrollToTop resets it to (0, 0).
     */
    NestedScrollView sv_partition_type;
    /**
     * Holds the current editor view, or nothing when no area is selected or its type is unknown.
     */
    FrameLayout fl_partition_type_content;

    /**
     * Every input of the editors comes from the host activity. If the fragment is attached to any
     * other activity, this cast throws ClassCastException.
     */
    private MainActivity getAttachedActivity() {
        return (MainActivity) mContext;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_partition_type;
    }

    @Override
    protected void init() {
        sv_partition_type = getView().findViewById(R.id.sv_partition_type);
        fl_partition_type_content = getView().findViewById(R.id.fl_partition_type_content);
        // EventBus throws when an object registers twice, so a repeated call of init skips the
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void data() {
        initAreaView();
    }

    private void initAreaView() {
        DragScaleView curView = getAttachedActivity().getCurrentView();
        // The container is emptied before the checks below, so a rebuild with no selected area or
        // an unknown type leaves it empty rather than showing a stale editor.
        fl_partition_type_content.removeAllViews();
        if (curView == null) {
            return;
        }
        View areaView;
        switch (curView.getPartitionType()) {
            case "text":
                // Only the text and voice editors get the child fragment manager and the container
                // id fl_partition_type_replace for their panels, plus the screen width and height.
                // The text editor also gets the size of the activity's getViews() list.
                TextAreaView textAreaView = new TextAreaView(mContext, getAttachedActivity().getViews().size(), curView,
                        getChildFragmentManager(), R.id.fl_partition_type_replace);
                textAreaView.setScreenW(getAttachedActivity().getScreenW());
                textAreaView.setScreenH(getAttachedActivity().getScreenH());
                areaView = textAreaView;
                break;
            case "time":
                areaView = new TimeAreaView(mContext, curView);
                break;
            case "dial":
                areaView = new DialAreaView(mContext, curView);
                break;
            case "count":
                areaView = new CountAreaView(mContext, curView);
                break;
            case "temp":
                areaView = new TempAreaView(mContext, curView);
                break;
            case "humidity":
                areaView = new HumidityAreaView(mContext, curView);
                break;
            case "voice":
                VoiceAreaView voiceAreaView = new VoiceAreaView(mContext, curView, getChildFragmentManager(), R.id.fl_partition_type_replace);
                voiceAreaView.setScreenW(getAttachedActivity().getScreenW());
                voiceAreaView.setScreenH(getAttachedActivity().getScreenH());
                areaView = voiceAreaView;
                break;
            case "picture":
                areaView = new PictureAreaView(mContext, curView);
                break;
            // An unrecognised type returns without adding a view, so the container stays empty.
            default:
                return;
        }
        fl_partition_type_content.addView(areaView);
    }

    @Override
    protected void click(View v) {
    }

    /**
     * A background or dazzle panel was closed: the editor is shown from its top again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollToTop(ScrollToTopEvent event) {
        sv_partition_type.scrollTo(0, 0);
    }

    /**
     * Pictures were added to the area by another editor instance, so this one is built again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureRefresh(PicthureRefreshEvent event) {
        // A full rebuild: the old editor view is removed and a new one is created from the current
        // area, so any state held only in the old view is lost.
        initAreaView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep the destroyed fragment and go on delivering events to
        // it.
        EventBus.getDefault().unregister(this);
    }
}
