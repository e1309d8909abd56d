/*
 * Shows a firmware list in a RecyclerView and downloads, checks, deletes and hands over firmware
 * files for each downloadable row. Each FirmwareModel's item type picks one of two row layouts,
 * and its state string ("unloaded", "loading", anything else shown as loaded) picks which of three
 * controls a downloadable row shows. A download runs through an OkHttp call kept in mCallMap under
 * the row position, streams the body into the external cache dir under the URL's last path
 * segment, and compares the file's MD5 with the model's. The download, cancel, failure and delete
 * paths all update the model state and post the matching view change to the main thread.
 * setFirmwareBean must be called before the adapter is asked for items.
 */
package com.ralmezo.ledapp.module.firmware;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.wwah.common.FileUtils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.module.firmware.model.FirmwareModel;
import com.ralmezo.ledapp.popupwindow.HintPop1;
import com.ralmezo.ledapp.util.ThreadPoolUtil;
import com.ralmezo.ledshow.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Row views are rebuilt from the shared model list, so a row's state survives recycling only
 * through its FirmwareModel.
 */
public class FirmwareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "FirmwareAdapter";
    private final Context mContext;
    private List<FirmwareModel> mResultBeanYList;
    /**
     * Replaced by a new client on each download click, so the client held here is only the most
     * recent one.
     */
    private OkHttpClient mOkClient;
    /**
     * Maps an adapter position to the call started for it; a later download of the same position
     * overwrites the entry, and entries are never removed.
     */
    Map<Integer,Call> mCallMap = new HashMap<>();
    private OnItemEventListener mOnItemEventListener;
    /**
     * The context is also cast to Activity when the delete popup is shown, so it must be an
     * Activity for delete to work.
     */
    public FirmwareAdapter(Context context,OnItemEventListener onItemEventListener){
        this.mContext = context;
        this.mOnItemEventListener = onItemEventListener;
    }
    /**
     * View type 2 inflates the downloadable row; every other type, including 0, falls back to the
     * plain series/version row.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder ;
        if(viewType == 2){
            View layoutView = LayoutInflater.from(mContext).inflate(R.layout.item_firmware_child_two, parent, false);
            viewHolder = new FirmwareViewHolderTwo(layoutView);
        }else{
            View layoutView = LayoutInflater.from(mContext).inflate(R.layout.item_firmware_child_one, parent, false);
            viewHolder = new FirmwareViewHolderOne(layoutView);
        }
        return viewHolder;
    }

    /**
     * Reads the type straight from the model, so the list must be set and the position valid.
     */
    @Override
    public int getItemViewType(int position) {
        return mResultBeanYList.get(position).getItemType();
    }

    /**
     * Click handlers capture the bound position, so they act on whatever model sits at that index
     * when clicked.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof FirmwareViewHolderTwo){
            FirmwareViewHolderTwo firmwareViewHolderTwo = (FirmwareViewHolderTwo) holder;
            firmwareViewHolderTwo.tv_serial.setText(mResultBeanYList.get(position).getType()+"-"+mResultBeanYList.get(position).getVersion());
            // The state string is compared with equals, so a null state throws here; any value
            // other than the two named ones shows the loaded controls.
            if(mResultBeanYList.get(position).getState().equals("unloaded")){
                firmwareViewHolderTwo.iv_download.setVisibility(View.VISIBLE);
                firmwareViewHolderTwo.ll_loading.setVisibility(View.GONE);
                firmwareViewHolderTwo.ll_loaded.setVisibility(View.GONE);
            }else if(mResultBeanYList.get(position).getState().equals("loading")){
                firmwareViewHolderTwo.ll_loading.setVisibility(View.VISIBLE);
                firmwareViewHolderTwo.iv_download.setVisibility(View.GONE);
                firmwareViewHolderTwo.ll_loaded.setVisibility(View.GONE);
            }else{
                firmwareViewHolderTwo.ll_loading.setVisibility(View.GONE);
                firmwareViewHolderTwo.iv_download.setVisibility(View.GONE);
                firmwareViewHolderTwo.ll_loaded.setVisibility(View.VISIBLE);
            }
            // Clicking download starts a new request even if one is already running for this
            // position.
            firmwareViewHolderTwo.iv_download.setOnClickListener(view -> {
                getFirmwareFile(firmwareViewHolderTwo,position);
            });
            // Tapping the progress area cancels only when the model already reads "loading".
            firmwareViewHolderTwo.ll_loading.setOnClickListener(view -> {
                cancelLoading(firmwareViewHolderTwo,position);
            });
            firmwareViewHolderTwo.iv_delete.setOnClickListener(view -> {
                String content = mContext.getResources().getString(R.string.whether_delete);
                HintPop1 pop = new HintPop1(content, (Activity) mContext,mContext.getResources().getString(R.string.hint));
                pop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(view1 -> {
                    // Deletes the cached file named by the URL's last segment, e.g. a URL ending
                    // "/fw/a.bin" gives cacheDir + "/a.bin", then resets the row to its download
                    // state without waiting for the adapter.
                    FileUtils.deleteFile(mContext.getExternalCacheDir() + "/" + mResultBeanYList.get(position).getUrl().substring(mResultBeanYList.get(position).getUrl().lastIndexOf("/")+1));
                    mResultBeanYList.get(position).setState("unloaded");
                    firmwareViewHolderTwo.iv_download.setVisibility(View.VISIBLE);
                    firmwareViewHolderTwo.ll_loading.setVisibility(View.GONE);
                    firmwareViewHolderTwo.ll_loaded.setVisibility(View.GONE);
                    pop.dismiss();
                });
                pop.findViewById(R.id.mtv_popup_window_cancle).setOnClickListener(view12 -> pop.dismiss());
                pop.showAtLocation(((Activity)mContext).getWindow().getDecorView(), Gravity.CENTER,0, 0);
            });
            // The serial passed on is the label up to its last dash, so for a label "A1-2.0"
            // onItemUse gets "A1" and the cached path of this row's file.
            firmwareViewHolderTwo.mtv_use.setOnClickListener(view -> {
                mOnItemEventListener.onItemUse(((FirmwareViewHolderTwo)holder).tv_serial.getText().toString().substring(0,((FirmwareViewHolderTwo)holder).tv_serial.getText().toString().lastIndexOf("-")),mContext.getExternalCacheDir()+"/"+mResultBeanYList.get(position).getUrl().substring(mResultBeanYList.get(position).getUrl().lastIndexOf("/")+1));
            });
        }else{
            FirmwareViewHolderOne firmwareViewHolderOne = (FirmwareViewHolderOne) holder;
            firmwareViewHolderOne.tv_serial_name.setText(mResultBeanYList.get(position).getSeries());
            firmwareViewHolderOne.tv_firmware_num.setText(mResultBeanYList.get(position).getVersion());
        }

    }

    /**
     * The model state decides; a pending call whose model is not yet "loading" is left running.
     */
    private void cancelLoading(FirmwareViewHolderTwo holder,int position) {
        FirmwareModel firmwareModel = mResultBeanYList.get(position);
        if(firmwareModel.getState().equals("loading")){
            Call call = mCallMap.get(position);
            if(call!=null){
                call.cancel();
            }
            // Runs the failure path directly as well, since a cancelled call may end in onFailure,
            // which then repeats the same delete and reset.
            dealFailureEvent(position,holder,firmwareModel);
        }
    }

    private void getFirmwareFile(FirmwareViewHolderTwo holder, int position) {
        // The row's entry is read once: a list refilled during the download keeps it.
        FirmwareModel firmwareModel = mResultBeanYList.get(position);
        // The new client is used for this call only; the field just keeps the last one.
        mOkClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(firmwareModel.getUrl())
                .build();
        try {
            Call call = mOkClient.newCall(request);
            // Stored before enqueue so a cancel that arrives right after the click can find the
            // call.
            mCallMap.put(position,call);
            call.enqueue(new Callback() {
                // Network errors reset the row via the shared failure path, which also removes any
                // partly written file.
                @Override
                public void onFailure(Call call, IOException e) {
                    dealFailureEvent(position,holder,firmwareModel);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    FileOutputStream os = null;
                    // The model turns "loading" only once a response starts, before any byte is
                    // written.
                    firmwareModel.setState("loading");
                    // OkHttp callbacks run off the main thread, so every view change is posted to
                    // the main thread, and skipped once the holder shows another row.
                    ThreadPoolUtil.excuteMain(() -> {
                        if (holder.getAdapterPosition() != position) return;
                        holder.ll_loading.setVisibility(View.VISIBLE);
                        holder.iv_download.setVisibility(View.GONE);
                        holder.ll_loaded.setVisibility(View.GONE);
                    });
                    byte[] buf = new byte[1024];
                    int len = 0;
                    InputStream is = response.body().byteStream();
                    // contentLength is read once and used as the divisor for every progress
                    // update.
                    long total = response.body().contentLength();
                    // Same name derivation as delete and use, so all three paths point at the same
                    // cache file.
                    String dstFileName = mContext.getExternalCacheDir()+"/"+firmwareModel.getUrl().substring(firmwareModel.getUrl().lastIndexOf("/")+1);
                    Log.i(TAG, "onResponse: dstFileName = "+dstFileName);
                    Log.i(TAG, "onResponse: arg1 = "+response);
                    File file = new File(dstFileName);
                    try {
                        os = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            os.write(buf, 0, len);
                            sum += len;
                            // Float division gives a percentage, e.g. 512 of 2048 bytes gives
                            // (512/2048)*100 = 25.
                            int progress = (int) (sum * 1.0f / total * 100);
                            Log.i(TAG, "onResponse: progress = "+progress);
                            // 下载中
                            ThreadPoolUtil.excuteMain(() -> {
                                if (holder.getAdapterPosition() == position) holder.loading_progress.setProgress(progress);
                            });
                        }
                        // Flushed before hashing so the MD5 covers everything written through this
                        // stream.
                        os.flush();
                        String fileMD5 = FileUtils.getFileMD5(new File(dstFileName));
                        Log.i(TAG, "onResponse: fileMD5 = "+fileMD5);
                        Log.i(TAG, "onResponse: mResultBeanYList.get(position).getMd5() = "+firmwareModel.getMd5());
                        // Compared ignoring case so upper- and lower-case hex digests match; a
                        // null hash counts as a mismatch and deletes the file.
                        if(fileMD5!=null && fileMD5.equalsIgnoreCase(firmwareModel.getMd5())){
                            firmwareModel.setState("loaded");
                            ThreadPoolUtil.excuteMain(() -> {
                                if (holder.getAdapterPosition() != position) return;
                                holder.ll_loading.setVisibility(View.GONE);
                                holder.iv_download.setVisibility(View.GONE);
                                holder.ll_loaded.setVisibility(View.VISIBLE);
                            });
                        }else{
                            dealFailureEvent(position,holder,firmwareModel);
                        }
                    } catch (IOException e) {
                        Log.i(TAG, "onResponse: e = "+e);
                        dealFailureEvent(position,holder,firmwareModel);
                        e.printStackTrace();
                    }finally {
                        // The output stream is closed whatever happened; the response body stream
                        // is not closed here.
                        try {
                            if (os != null) {
                                os.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        }catch (Exception e){
            // Catches errors raised while creating or enqueuing the call; errors inside the
            // callbacks are handled there.
            System.out.println(e);
        }

    }

    /**
     * Shared by cancel, network failure, checksum mismatch and I/O errors: deletes the cached
     * file, marks the model "unloaded", and posts the view reset, skipped if the holder now shows
     * another row.
     */
    private void dealFailureEvent(int position,FirmwareViewHolderTwo holder,FirmwareModel firmwareBeanY) {
        FileUtils.deleteFile(mContext.getExternalCacheDir() + "/" + firmwareBeanY.getUrl().substring(firmwareBeanY.getUrl().lastIndexOf("/")+1));
        firmwareBeanY.setState("unloaded");
        ThreadPoolUtil.excuteMain(() -> {
            if (holder.getAdapterPosition() != position) return;
            holder.iv_download.setVisibility(View.VISIBLE);
            holder.ll_loading.setVisibility(View.GONE);
            holder.ll_loaded.setVisibility(View.GONE);
        });

    }

    /**
     * Calls size on the list without a null check, so the list must be set first.
     */
    @Override
    public int getItemCount() {
        return mResultBeanYList.size();
    }

    /**
     * Holder for the plain row, showing the series and version.
     */
    static class FirmwareViewHolderOne extends RecyclerView.ViewHolder{
        private final TextView tv_serial_name;
        private final TextView tv_firmware_num;

        public FirmwareViewHolderOne(View layoutView) {
            super(layoutView);
            tv_serial_name = (TextView) layoutView.findViewById(R.id.tv_serial_name);
            tv_firmware_num = (TextView) layoutView.findViewById(R.id.tv_firmware_num);
        }
    }
    /**
     * Holder for the downloadable row; of ll_loaded, iv_download and ll_loading, the bind and
     * download paths leave exactly one visible.
     */
    static class FirmwareViewHolderTwo extends RecyclerView.ViewHolder{
        private final TextView tv_serial;
        private final LinearLayout ll_loaded;
        private final ImageView iv_download;
        private final LinearLayout ll_loading;
        private final ImageView iv_delete;
        private final MyTextView mtv_use;
        private final ProgressBar loading_progress;

        public FirmwareViewHolderTwo(View layoutView) {
            super(layoutView);
            tv_serial = (TextView) layoutView.findViewById(R.id.tv_serial_version);
            ll_loaded = (LinearLayout) layoutView.findViewById(R.id.ll_loaded);
            iv_download = (ImageView) layoutView.findViewById(R.id.iv_download);
            ll_loading = (LinearLayout) layoutView.findViewById(R.id.ll_loading);
            iv_delete = (ImageView) layoutView.findViewById(R.id.iv_delete);
            mtv_use = (MyTextView) layoutView.findViewById(R.id.mtv_use);
            // The progress bar id comes from a different library's resource class than the other
            // views.
            loading_progress = (ProgressBar) layoutView.findViewById(com.chad.library.R.id.loading_progress);
        }
    }
    /**
     * Returns the same list the adapter reads, so changes through it show up in later binds.
     */
    public List<FirmwareModel> getFirmwareBean() {
        return mResultBeanYList;
    }

    /**
     * Replaces the list reference only; the caller must still notify the adapter to redraw.
     */
    public void setFirmwareBean(List<FirmwareModel> firmwareBeanList) {
        this.mResultBeanYList = firmwareBeanList;
    }

    /**
     * For every model still "loading" it cancels the call stored under that index and deletes its
     * file, but leaves the model state as it is.
     */
    public void cancelHttp() {
        if(mResultBeanYList!=null){
            for(int i =0;i<mResultBeanYList.size();i++){
                FirmwareModel firmwareModel = mResultBeanYList.get(i);
                if(firmwareModel.getState().equals("loading")){
                    Call call = mCallMap.get(i);
                    if(call!=null){
                        call.cancel();
                    }
                    FileUtils.deleteFile(mContext.getExternalCacheDir() + "/" + firmwareModel.getUrl().substring(firmwareModel.getUrl().lastIndexOf("/")+1));
                }
            }
        }
    }

    /**
     * Receives the series part of a row label and the cache path of its downloaded file.
     */
    public interface OnItemEventListener {
        void onItemUse(String serial,String filePath);
    }
}
