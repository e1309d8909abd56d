/*
 * Lists background images behind a leading add tile and tracks one selected image path. Adapter
 * position 0 is the add tile and position n shows list entry n-1, which is why every lookup
 * subtracts one and getItemCount adds one. Tapping an image moves the check mark and reports the
 * path through BgColorClickListener. The add tile opens a photo picker and copies the picks into
 * the app's customCoolFile folder. The delete button removes such a copy, and both paths then call
 * BgColorAddListener.onAdd. The list itself is replaced only through updateData.
 */
package com.ralmezo.ledapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.devil.library.media.MediaSelectorManager;
import com.devil.library.media.config.DVListConfig;
import com.devil.library.media.enumtype.DVMediaType;
import com.ralmezo.ledapp.util.FileUtils;
import com.ralmezo.ledshow.R;

import java.io.File;
import java.util.List;

/**
 * 背景图
 */
public class CoolBackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CoolBgBean> mCoolBackgroundPath;
    private final Context mContext;
    private final BgColorClickListener mBgColorClickListener;
    private final BgColorAddListener mAddListener;
    /**
     * Path of the selected image. It must be non-null, because both bind and click call equals on
     * it.
     */
    private String mCoolBgPath;
    /**
     * Check-mark view of the row last shown as selected. It is hidden directly when another row is
     * picked, so only one mark shows without a full refresh.
     */
    private View lastSelectView;

    public CoolBackgroundAdapter(Context context, List<CoolBgBean> coolBackgroundPath, String coolBgPath,
                                 BgColorClickListener bgColorClickListener,
                                 BgColorAddListener addListener) {
        mContext = context;
        mCoolBackgroundPath = coolBackgroundPath;
        mCoolBgPath = coolBgPath;
        Log.i("devtag", "CoolBackgroundAdapter: mCoolBgPath = " + mCoolBgPath);
        mBgColorClickListener = bgColorClickListener;
        mAddListener = addListener;
    }


    /**
     * Replaces the list and redraws every row. The selected path is kept, so a row is marked only
     * if that path is still in the new list.
     */
    public void updateData(List<CoolBgBean> mCoolBackgroundPath) {
        this.mCoolBackgroundPath = mCoolBackgroundPath;
        notifyDataSetChanged();
    }

    static class CoolBackgroundAddViewHolder extends RecyclerView.ViewHolder {

        public CoolBackgroundAddViewHolder(View view) {
            super(view);
        }
    }

    static class CoolBackgroundViewHolder extends RecyclerView.ViewHolder {
        ImageView mView;
        ImageView mImageView;
        ImageView ivDelete;

        public CoolBackgroundViewHolder(View view) {
            super(view);
            mView = (ImageView) view.findViewById(R.id.imageView);
            mImageView = (ImageView) view.findViewById(R.id.iv_color);
            ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 from getItemViewType is the add tile, and every other position gets the image
        // layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(
                    R.layout.item_cool_background_add, parent, false);
            return new CoolBackgroundAddViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(
                    R.layout.item_cool_background, parent, false);

            return new CoolBackgroundViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 binds only the picker click. Its holder is a CoolBackgroundAddViewHolder, so
        // the casts to CoolBackgroundViewHolder are valid only on this branch.
        if (position != 0) {
            Glide.with(mContext).load(mCoolBackgroundPath.get(position - 1).path).into(((CoolBackgroundViewHolder) holder).mView);
            // Only images whose path contains customCoolFile, the folder this adapter copies picks
            // into, get a visible delete button.
            if (mCoolBackgroundPath.get(position - 1).path.contains("customCoolFile")) {
                ((CoolBackgroundViewHolder) holder).ivDelete.setVisibility(View.VISIBLE);
            } else {
                ((CoolBackgroundViewHolder) holder).ivDelete.setVisibility(View.GONE);
            }
            if (mCoolBgPath.equals(mCoolBackgroundPath.get(position - 1).path)) {
                ((CoolBackgroundViewHolder) holder).mImageView.setVisibility(View.VISIBLE);
                lastSelectView = ((CoolBackgroundViewHolder) holder).mImageView;
            } else {
                ((CoolBackgroundViewHolder) holder).mImageView.setVisibility(View.GONE);
            }
            ((CoolBackgroundViewHolder) holder).mView.setOnClickListener(
                    v -> {
                        // Re-tapping the already selected image skips the mark change but still
                        // reports the path below.
                        if (!mCoolBgPath.equals(mCoolBackgroundPath.get(position - 1).path)) {
                            if (lastSelectView != null) {
                                lastSelectView.setVisibility(View.GONE);
                            }
                            lastSelectView = ((CoolBackgroundViewHolder) holder).mImageView;
                            mCoolBgPath = mCoolBackgroundPath.get(position - 1).path;
                            lastSelectView.setVisibility(View.VISIBLE);
                        }
                        mBgColorClickListener.onSelectPathChange(mCoolBgPath);
                    }
            );

            ((CoolBackgroundViewHolder) holder).ivDelete.setOnClickListener(v -> {
                // Deletes the file only. The list still holds the entry, so reloading it is left
                // to onAdd.
                String pathStr = mCoolBackgroundPath.get(position - 1).path;
                FileUtils.delete(pathStr);
                mAddListener.onAdd();
            });

        } else {
            holder.itemView.setOnClickListener(v -> {
                // Picker settings: photos only, multiple selection of 1 to 20, three per row, with
                // preview and a cache in the app cache directory.
                DVListConfig config = MediaSelectorManager.getDefaultListConfigBuilder()
                        .multiSelect(true)
                        .maxNum(20)
                        .minNum(1)
                        .listSpanCount(3)
                        .mediaType(DVMediaType.PHOTO)
                        .fileCachePath(mContext.getCacheDir().getPath())
                        .hasPreview(true)
                        .build();

                // The context must be an Activity for this cast to succeed.
                MediaSelectorManager.openSelectMediaWithConfig((Activity) mContext, config, mList -> {

                    // Creates the folder under the app's external files directory on first use.
                    File file = new File(mContext.getExternalFilesDir(null) + "/customCoolFile");
                    if (!file.exists()) {
                        file.mkdir();
                    }

                    int cnt = 0;
                    for (String s : mList) {
                        // Builds each target name from the current time in milliseconds, then the
                        // counter, then the source extension. For example, time 1700 and counter 2
                        // for a.png give 17002.png. The counter keeps names apart when several
                        // copies fall in the same millisecond.
                        FileUtils.copyFile(s, file + "/" + System.currentTimeMillis() + cnt + s.substring(s.lastIndexOf(".")), false);
                        cnt++;
                    }
                    // Runs once, after every pick has been copied.
                    mAddListener.onAdd();
                });
            });
        }
    }

    @Override
    public int getItemCount() {
        return mCoolBackgroundPath.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }


    /**
     * Entry for one image. This adapter reads only its path.
     */
    public static class CoolBgBean {
        int index;
        String path;
        boolean isSelect;

        public CoolBgBean(int index, String path, boolean isSelect) {
            this.index = index;
            this.path = path;
            this.isSelect = isSelect;
        }
    }

    public interface BgColorClickListener {
        void onSelectPathChange(String coolBg);
    }

    public interface BgColorAddListener {
        void onAdd();
    }

}
