/*
 * Lets the user edit the pictures of one picture area: it shows them in a horizontal strip, sets
 * effect, speed and stay time for the selected picture, adds pictures from the gallery, deletes
 * them and reorders them by drag. Each of these changes is written to BxPicUnitDB and copied into
 * the image player of the DragScaleView, so the preview follows. The strip's list has one extra
 * placeholder entry at index 0, so strip position p maps to mPicUnitList index p - 1 and to player
 * index p - 1. The selection is held as the one-based checkPosition. Unit order values must equal
 * list indices, because the preview lookup indexes by order.
 */
package com.ralmezo.ledapp.view.area;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.devil.library.media.MediaSelectorManager;
import com.devil.library.media.config.DVListConfig;
import com.devil.library.media.enumtype.DVMediaType;
import com.devil.library.media.listener.OnSelectMediaListener;
import com.ralmezo.ledapp.activity.MainActivity;
import com.ralmezo.ledapp.adapter.PictureHoriAdapter;
import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.db.BxPicUnit;
import com.ralmezo.ledapp.event.PicthureRefreshEvent;
import com.ralmezo.ledapp.helper.dbhelper.BxPicUnitDB;
import com.ralmezo.ledapp.helper.dbhelper.BxPictureDB;
import com.ralmezo.ledapp.listener.OnRecyclerItemClickListener;
import com.ralmezo.ledapp.popupwindow.RightBubblePop;
import com.ralmezo.ledapp.popupwindow.SeekBarPop;
import com.ralmezo.ledapp.util.SortListUtil;
import com.ralmezo.ledapp.view.DragScaleView;
import com.ralmezo.ledapp.view.MyBaseView;
import com.ralmezo.ledapp.view.item.ProgramItemNormalView;
import com.ralmezo.ledshow.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PictureAreaView extends MyBaseView {
    private final DragScaleView curView;
    /**
     * Adapter data: a placeholder unit at index 0, followed by the same units as mPicUnitList, so
     * the two lists stay offset by one.
     */
    ArrayList<BxPicUnit> mHoriPictureList = new ArrayList<>();
    ProgramItemNormalView iv_stunt;
    ProgramItemNormalView iv_speed;
    ProgramItemNormalView iv_time;
    RecyclerView recyclerview;
    PictureHoriAdapter pictureHoriAdapter;
    String[] stunt;
    /**
     * One-based strip position of the selected picture. Position 0 is the placeholder, and the
     * matching unit and player index is checkPosition - 1.
     */
    private int checkPosition = 1;
    private List<BxPicUnit> mPicUnitList;
    private BxPicUnit curPicUnit;
    /**
     * Posted on the main-thread handler to apply the last stay time chosen on the seek bar.
     */
    private final ChangeStayTimeRunnable mChangeStayTimeRunnable = new ChangeStayTimeRunnable();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Latest seek-bar value, written by the seek-bar callback and read by ChangeStayTimeRunnable
     * when it fires.
     */
    private int mStayTime;
    /**
     * Created in initDragItem after the long-press listener is registered. The listener reads it
     * only when a long press happens, and by then it is set.
     */
    private ItemTouchHelper mItemTouchHelper;

    public PictureAreaView(Context mContext, DragScaleView curView) {
        super(mContext);
        this.curView = curView;
        initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_picture;
    }

    @Override
    protected void init() {
        iv_stunt = findViewById(R.id.iv_stunt);
        iv_speed = findViewById(R.id.iv_speed);
        iv_time = findViewById(R.id.iv_time);
        recyclerview = findViewById(R.id.recyclerview);
    }

    @Override
    protected void data() {
        initData();
    }

    @Override
    @OnClick({R.id.iv_stunt, R.id.iv_speed, R.id.iv_time})
    protected void click(View v) {
        // Reached from the click listeners bound to the three attribute rows.
        switch (v.getId()) {
            case R.id.iv_stunt:
                setShowStunt();
                break;
            case R.id.iv_speed:
                setSpeed();
                break;
            case R.id.iv_time:
                setResidenceTime();

                break;
            default:
        }
    }

    private void setShowStunt() {
        // The popup opens with the current effect index preselected. The callback gets the chosen
        // index, which also indexes the stunt labels.
        RightBubblePop pop = new RightBubblePop(curPicUnit.getDisplayEffects(), (Activity) mContext, "stunt", checkId -> {
            iv_stunt.setContent(stunt[checkId]);
            // Effects 3 to 6 get stay time 0, and any other effect resets stay time to 5,
            // replacing the user's value. For example, switching to effect 0 from a stay time of
            // 12 gives 5.
            if (isContinuousEffect(checkId)) {
                curPicUnit.setStayTime(0);
            } else {
                curPicUnit.setStayTime(5);
            }
            iv_time.setContent(curPicUnit.getStayTime() + "");
            // Effect and stay time are both set on the unit before the one database update.
            // updatePicPreview then copies them into the player's unit.
            curPicUnit.setDisplayEffects(checkId);
            BxPicUnitDB.getInstance(mContext).updateEntity(curPicUnit);
            updatePicPreview(curPicUnit);
            pictureHoriAdapter.notifyDataSetChanged();
        });
        pop.setHeight((int) (pop.getScreenHeight(mContext) * 0.28));
        pop.setWidth(pop.getScreenWidth(mContext) / 2);
        int[] location = new int[2];
        iv_stunt.getLocationOnScreen(location);
        // Anchored at the right edge, 30 px in. Its top is the row's top minus the popup height,
        // so it sits right above the row.
        pop.showAtLocation(iv_stunt, Gravity.END | Gravity.TOP, 30, location[1] - pop.getHeight());
    }

    private void setSpeed() {
        // The popup uses zero-based indices, while the unit stores a one-based speed. Stored speed
        // 3 preselects index 2, and picking index 2 stores 3 again.
        RightBubblePop pop = new RightBubblePop(curPicUnit.getDisplaySpeed() - 1, (Activity) mContext, "speed", speed -> {
            iv_speed.setContent((speed + 1) + "");
            curPicUnit.setDisplaySpeed(speed + 1);
            BxPicUnitDB.getInstance(mContext).updateEntity(curPicUnit);
            updatePicPreview(curPicUnit);
            pictureHoriAdapter.notifyDataSetChanged();
        });
        pop.setHeight((int) (pop.getScreenHeight(mContext) * 0.28));
        pop.setWidth(pop.getScreenWidth(mContext) / 3);
        int[] location = new int[2];
        iv_speed.getLocationOnScreen(location);
        pop.showAtLocation(iv_speed, Gravity.END | Gravity.TOP, 30, location[1] - pop.getHeight());
    }


    private void setResidenceTime() {
        // Continuous effects have no stay time, so the seek bar is not opened for them.
        if (isContinuousEffect(curPicUnit.getDisplayEffects())) {
            return;
        }
        SeekBarPop pop = new SeekBarPop(curPicUnit.getStayTime(), (Activity) mContext, mContext.getResources().getString(R.string.residence_time), stayTime -> {
            mStayTime = stayTime;
            // Each move cancels the pending update and reposts it 300 ms later. Dragging the bar
            // therefore writes the database once, with the value held when the user pauses.
            mHandler.removeCallbacks(mChangeStayTimeRunnable);
            mHandler.postDelayed(mChangeStayTimeRunnable, 300);
        }, 0, 60);
        pop.setAnimationStyle(R.style.pop_anim_style_upward);
        pop.showAtLocation(iv_time, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills the three attribute rows from curPicUnit, or hides them when no picture is selected.
     * The effect value must be a valid index into the stunt label array.
     */
    private void setData() {
        if (curPicUnit != null) {
            iv_stunt.setVisibility(View.VISIBLE);
            iv_speed.setVisibility(View.VISIBLE);
            iv_time.setVisibility(View.VISIBLE);
            iv_stunt.setContent(stunt[curPicUnit.getDisplayEffects()]);
            iv_speed.setContent(curPicUnit.getDisplaySpeed() + "");
            iv_time.setContent(curPicUnit.getStayTime() + "");
        } else {
            iv_stunt.setVisibility(View.GONE);
            iv_speed.setVisibility(View.GONE);
            iv_time.setVisibility(View.GONE);
        }
    }

    private void initData() {
        stunt = mContext.getResources().getStringArray(R.array.textStunt);
        mPicUnitList = BxPicUnitDB.getInstance(mContext).getByPictureId(curView.getDataBaseId());
        // The stored index of the last shown picture is zero-based, and adding 1 makes it a strip
        // position. For example, stored index 0 gives checkPosition 1 and curPicUnit =
        // mPicUnitList.get(0).
        checkPosition = BxPictureDB.getInstance(mContext).getEntity(getAttachedActivity().getCurrentView().getDataBaseId()).getCuImageIndex() + 1;
        curView.getImagePlayer().setPlayPosition(checkPosition - 1);
        // With no units, curPicUnit stays null and setData hides the rows.
        if (mPicUnitList != null && mPicUnitList.size() > 0)
            curPicUnit = mPicUnitList.get(checkPosition - 1);
        setData();
        // Placeholder for strip position 0. It is built here and never saved, and it shifts every
        // real unit one position right.
        BxPicUnit bxPicUnit = new BxPicUnit();
        bxPicUnit.setLocalPath("drawable://2131230822");
        mHoriPictureList.add(bxPicUnit);
        mHoriPictureList.addAll(mPicUnitList);
        pictureHoriAdapter = new PictureHoriAdapter(mContext, mHoriPictureList, checkPosition);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerview.setAdapter(pictureHoriAdapter);

        pictureHoriAdapter.onItemClickListener(new PictureHoriAdapter.OnChildItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                pictureHoriAdapter.notifyDataSetChanged();
                checkPosition = position;
                // The clicked strip position becomes the selection, and its unit sits one index
                // lower in mPicUnitList.
                curPicUnit = mPicUnitList.get(position - 1);
                setData();
                updatePicPreview(curPicUnit);
                // The player gets the current list and restarts at the selected picture.
                curView.getImagePlayer().setPicUnits((ArrayList<BxPicUnit>) mPicUnitList);
                curView.getImagePlayer().play(checkPosition - 1);
            }

            @Override
            public void onAddPicture() {
                addPicture();
            }

            @Override
            public void onDelete(int position) {
                deletePicture(position);
            }
        });
        initDragItem();
    }

    private void initDragItem() {
        recyclerview.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerview) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // Position 0 cannot be dragged. Other items start a drag by hand, because the
                // default long-press drag is turned off below.
                if (vh.getLayoutPosition() != 0)
                    mItemTouchHelper.startDrag(vh);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }
        });
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;//禁止默认拖拽
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Drag works in all four directions, and swipe flags are 0, so swiping is
                // disabled.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Nothing may be dropped onto the placeholder slot.
                if (toPosition < 1) {
                    return false;
                }
                // The item moves one step at a time through adjacent swaps in both lists, using
                // unit indices one lower than strip positions. For example, moving 1 to 3 swaps
                // strip items (1,2) and (2,3) and units (0,1) and (1,2).
                if (fromPosition < toPosition) {//从小到大
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mHoriPictureList, i, i + 1);
                        Collections.swap(mPicUnitList, i - 1, i);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mHoriPictureList, i, i - 1);
                        Collections.swap(mPicUnitList, i - 1, i - 2);
                    }
                }

                //替换order
                for (int i = 0; i < mPicUnitList.size(); i++) {
                    // Every unit's order is rewritten to its new index and saved, because later
                    // lookups index by order.
                    BxPicUnit curPicUnit = mPicUnitList.get(i);
                    curPicUnit.setOrder(i);
                    BxPicUnitDB.getInstance(mContext).updateEntity(curPicUnit);
                }
                // Keeps the selection on the same picture. The dragged item carries it along, and
                // an item passing over it shifts it by one. For example, checked 3 with a move
                // from 1 to 3 gives 2, and checked 2 with a move from 4 to 1 gives 3.
                if (fromPosition == checkPosition) {
                    checkPosition = toPosition;
                } else {
                    if (checkPosition > fromPosition && toPosition >= checkPosition) {
                        checkPosition--;
                    }
                    if (checkPosition < fromPosition && toPosition <= checkPosition) {
                        checkPosition++;
                    }
                }
                pictureHoriAdapter.notifyItemMoved(fromPosition, toPosition);
                SortListUtil.sortByOrder(mPicUnitList);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Runs once the drag ends. Only then does the strip redraw with the adjusted
                // selection, and the player get the reordered list and restart at the selected
                // picture.
                pictureHoriAdapter.notifyDataSetChanged();
                pictureHoriAdapter.setCheckedPosition(checkPosition);
                curView.getImagePlayer().setPicUnits((ArrayList<BxPicUnit>) mPicUnitList);
                curView.getImagePlayer().play(checkPosition - 1);
                super.clearView(recyclerView, viewHolder);
            }
        });
        mItemTouchHelper.attachToRecyclerView(recyclerview);
    }


    private void deletePicture(int position) {
        // position is a strip position. Deleting the selected picture moves the selection to the
        // first picture if others remain. Deleting an earlier picture shifts the selection down by
        // one, but not below 1. For example, checked 3 with picture 1 deleted gives 2.
        if (position == checkPosition && mPicUnitList.size() > 1) {
            checkPosition = 1;
            pictureHoriAdapter.setCheckedPosition(1);
        }
        if (position < checkPosition) {
            checkPosition--;
            if (checkPosition < 1)
                checkPosition = 1;
            pictureHoriAdapter.setCheckedPosition(checkPosition);
        }
        // The strip item is removed first, and then removePic drops unit position - 1 from disk,
        // the database and mPicUnitList.
        mHoriPictureList.remove(position);
        pictureHoriAdapter.notifyDataSetChanged();
        removePic(position - 1);
        // Reloaded from the database, then renumbered 0..n-1 to close the gap left by the deleted
        // unit.
        mPicUnitList = BxPicUnitDB.getInstance(mContext).getByPictureId(curView.getDataBaseId());
        if (mPicUnitList != null) {
            for (int i = 0; i < mPicUnitList.size(); i++) {
                BxPicUnit curPicUnit = mPicUnitList.get(i);
                curPicUnit.setOrder(i);
                BxPicUnitDB.getInstance(mContext).updateEntity(curPicUnit);
            }
        }
        // The player's own list is emptied and refilled from the reloaded units. With none left,
        // curPicUnit becomes null and the rows hide.
        curView.getImagePlayer().getPicUnits().clear();
        if (mPicUnitList != null && mPicUnitList.size() > 0) {
            curView.getImagePlayer().getPicUnits().addAll(mPicUnitList);
            curPicUnit = mPicUnitList.get(checkPosition - 1);
        } else {
            curPicUnit = null;
        }
        setData();
        updatePicPreview(curPicUnit);
        curView.getImagePlayer().setPicUnits((ArrayList<BxPicUnit>) mPicUnitList);
        curView.getImagePlayer().setPlayPosition(checkPosition - 1);
        curView.getImagePlayer().play(checkPosition - 1);
    }


    private void addPicture() {
        // Gallery picker for 1 to 20 photos in three columns, caching in the activity's cache
        // directory.
        DVListConfig listConfig = MediaSelectorManager.getDefaultListConfigBuilder().
                multiSelect(true).maxNum(20).minNum(1)
                .listSpanCount(3).mediaType(DVMediaType.PHOTO).
                fileCachePath(getAttachedActivity().getCacheDir().getPath())
                .hasPreview(true).build();
        MediaSelectorManager.openSelectMediaWithConfig(getAttachedActivity(), listConfig, new OnSelectMediaListener() {
            @Override
            public void onSelectMedia(List<String> paths) {
                // A null result counts as zero pictures. The selection is refused with a toast if
                // it would push the program's total past 256, for example 250 present plus 7
                // selected.
                int size = paths == null ? 0 : paths.size();
                if (BxCurProgramInfo.getInstance().totalPicNum + size > 256) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.partition_over_num));
                    return;
                }
                // The paths go to a new instance built for the activity's current view, not to
                // this one.
                new PictureAreaView(mContext, getAttachedActivity().getCurrentView()).addPicture(paths);
            }
        });
    }


    private MainActivity getAttachedActivity() {
        // Throws ClassCastException if this view was created with a context other than
        // MainActivity.
        return ((MainActivity) mContext);
    }


    public void refreshPictureList() {
        // Redraws the strip from mHoriPictureList without reloading anything.
        pictureHoriAdapter.notifyDataSetChanged();
    }


    /**
     * position is an index into mPicUnitList, one lower than the strip position. The send-path
     * file is deleted only when it is set and differs from the local path, so a picked file used
     * directly stays on disk.
     */
    public void removePic(int position) {
        if (!TextUtils.isEmpty(mPicUnitList.get(position).getSendPath())) {
            if (!mPicUnitList.get(position).getSendPath().equals(mPicUnitList.get(position).getLocalPath())) {
                File file = new File(mPicUnitList.get(position).getSendPath());
                file.delete();
            }
        }
        BxPicUnitDB.getInstance(mContext).deleteEntity(mPicUnitList.get(position).getId());
        mPicUnitList.remove(position);
    }

    /**
     * Runs on the main looper and saves whatever mStayTime holds when it fires. It then updates
     * the row, the player's unit and the strip.
     */
    class ChangeStayTimeRunnable implements Runnable {
        @Override
        public void run() {
            iv_time.setContent(mStayTime + "");
            curPicUnit.setStayTime(mStayTime);
            BxPicUnitDB.getInstance(mContext).updateEntity(curPicUnit);
            updatePicPreview(curPicUnit);
            pictureHoriAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Finds the player's unit by this unit's order, so order must equal its index in the player's
     * list. Copies effect, stay time and speed so the preview uses the new values. A null argument
     * means nothing is selected and is ignored.
     */
    private void updatePicPreview(BxPicUnit curPicUnit) {
        if (curPicUnit != null) {
            BxPicUnit imgPlayUnit = curView.getImagePlayer().getPicUnits().get(curPicUnit.getOrder());
            imgPlayUnit.setDisplayEffects(curPicUnit.getDisplayEffects());
            imgPlayUnit.setStayTime(curPicUnit.getStayTime());
            imgPlayUnit.setDisplaySpeed(curPicUnit.getDisplaySpeed());
        }
    }


    /**
     * Each path becomes a new unit whose order is the list size at that moment, so 3 existing
     * units give orders 3, 4 and 5. Local and send path name the same file, and the database id is
     * stored back. The unit is added to the units list, the strip and the player's list.
     */
    public void addPicture(List<String> paths) {
        if (paths.size() != 0) {
            for (int i = 0; i < paths.size(); i++) {
                BxPicUnit bxPicUnit = new BxPicUnit();
                bxPicUnit.setOrder(mPicUnitList.size());
                bxPicUnit.setLocalPath(paths.get(i));
                bxPicUnit.setSendPath(paths.get(i));
                bxPicUnit.setPictureId(curView.getDataBaseId());
                bxPicUnit.setId(BxPicUnitDB.getInstance(mContext).addEntity(bxPicUnit));
                mPicUnitList.add(bxPicUnit);
                mHoriPictureList.add(bxPicUnit);
                curView.getImagePlayer().getPicUnits().add(bxPicUnit);
            }
            refreshPictureList();
        }
        // Equal sizes mean the area had no pictures before, so playback starts at the first new
        // one.
        if (mPicUnitList.size() == paths.size()) {
            curView.getImagePlayer().play(0);
        }
        // Reloads from the database and reselects the unit at checkPosition - 1. Then hands the
        // player the reloaded list and posts a refresh event.
        mPicUnitList = BxPicUnitDB.getInstance(mContext).getByPictureId(curView.getDataBaseId());
        curPicUnit = mPicUnitList.get(checkPosition - 1);
        curView.getImagePlayer().setPicUnits((ArrayList<BxPicUnit>) mPicUnitList);
        updatePicPreview(curPicUnit);
        EventBus.getDefault().post(new PicthureRefreshEvent());
    }

    /**
     * Effect indices 3, 4, 5 and 6 count as continuous. They force stay time 0 and keep the
     * stay-time seek bar closed.
     */
    private boolean isContinuousEffect(int effectPosition) {
        return effectPosition == 3 || effectPosition == 4 || effectPosition == 5 || effectPosition == 6;
    }
}
