/*
 * Lists firmware images from a downloaded JSON catalog and flashes a chosen one onto the LED
 * screen given by the "screenId" extra. data() builds the adapter, whose click callback checks the
 * tapped series against the screen's device type. After a short delay it fetches the catalog with
 * updateDate, which saves it as firmware.json in the external cache and calls analysisData to
 * parse it into mResultBeanYList. A pull on the bounce scroll view refetches the catalog only
 * while the list is at its top and no row is downloading. upgradeFirmware runs on its own thread
 * and reports through handler, which dismisses the shared loadingPopup1 and refreshes the status
 * labels through getFirmwareInfo.
 */
package com.ralmezo.ledapp.module.firmware;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.google.gson.Gson;
import com.ralmezo.ledapp.activity.MyBaseActivity;
import com.ralmezo.ledapp.constant.Constant;
import com.ralmezo.ledapp.entity.BxScreenStatus;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.helper.BxScreenHelper;
import com.ralmezo.ledapp.helper.BxScreenHelperFactory;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.module.firmware.model.BounceScrollView;
import com.ralmezo.ledapp.module.firmware.model.FirmwareJsonModel;
import com.ralmezo.ledapp.module.firmware.model.FirmwareModel;
import com.ralmezo.ledapp.popupwindow.HintPop1;
import com.ralmezo.ledapp.popupwindow.LoadingPopup1;
import com.ralmezo.ledapp.util.ActivityUtils;
import com.ralmezo.ledapp.util.GetJsonDataUtil;
import com.ralmezo.ledapp.util.Hosts;
import com.ralmezo.ledapp.util.ThreadPoolUtil;
import com.ralmezo.ledshow.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FirmwareActivity extends MyBaseActivity {


    @BindView(R.id.bounce_sv)
    BounceScrollView bounce_sv;
    @BindView(R.id.ll_rv1)
    LinearLayout ll_rv1;
    @BindView(R.id.mRvY)
    RecyclerView mRvY;
    @BindView(R.id.ll_find_by_dev)
    LinearLayout ll_find_by_dev;
    @BindView(R.id.tv_find_by_device)
    TextView tv_find_by_device;


    @BindView(R.id.iv_down_arrow)
    ImageView iv_down_arrow;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;

    @BindView(R.id.tv_current_device)
    TextView tv_current_device;

    @BindView(R.id.tv_current_firmware_version)
    TextView tv_current_firmware_version;



    /**
     * Rows handed to the adapter. analysisData fills it with a series row followed by that series'
     * firmware rows, and the find-by-device click refills it with matching firmware rows only. It
     * is null until the first parse, and isLoading treats that as busy.
     */
    private List<FirmwareModel> mResultBeanYList;
    private FirmwareAdapter mFirmwareAdapterY;
    /**
     * First visible adapter position, updated only when the scroll state changes. 0 means the list
     * is at its top and -1 means it has no rows; only these two values let a pull start a refetch.
     */
    private int mFirstItemPosition;
    //配置json文件最新的地址
    private final String FIRMWARE_JSON_ADDRESS = "https://downloads.example/upload/download/ledshow.json";
    //配置json文件下载到设备的地址
    private String LOCAL_FIRMWARE_JSON_ADDRESS = "";


    /**
     * Last parsed catalog. It stays null until analysisData reads a non-empty local file, and
     * until then the find-by-device click returns at once.
     */
    private FirmwareJsonModel mFirmwareJsonModel;
    /**
     * Database id of the target screen, 0 when the intent carries no "screenId" extra; every
     * entity lookup below uses it.
     */
    private long mScreenId;
    /**
     * Shared progress popup, created in data() and replaced by upgradeFirmware; the network
     * callbacks and the upgrade handler dismiss it.
     */
    private LoadingPopup1 loadingPopup1;

    @Override
    protected void init() {
        setAppLeftDrawable(R.mipmap.back);
        setAppTitle(getString(R.string.firmware_management));
        // Must be set before analysisData runs, because that method reads this path; updateDate
        // writes the same file name in the same cache directory.
        LOCAL_FIRMWARE_JSON_ADDRESS = mContext.getExternalCacheDir() + "/firmware.json";
    }

    @Override
    protected void data() {

        mScreenId = getIntent().getLongExtra("screenId", 0L);
        BxScreen entity = BxScreenDB.getInstance(mContext).getEntity(mScreenId);

        if (entity != null) {
            Log.i(TAG, "data: getDeviceType = "+entity.getDeviceType());
        }
        // The callback gets the tapped entry's series and download url. An upgrade starts only
        // when the series matches the screen's device type; otherwise a tip popup reports the
        // mismatch. Nothing happens when no screen entity is stored.
        mFirmwareAdapterY = new FirmwareAdapter(mContext, (series1, url) -> {

            if (entity != null) {
                //以X开头的机型，需要类型完全相同才能刷
                if (entity.getDeviceType().getName().startsWith("X")) {
                    if (series1.equals(entity.getDeviceType().getName())) {

                        upgradeFirmware(url);
                    } else {
                        // 机型不一致，不给刷新固件
                        HintPop1 pop = new HintPop1(getString(R.string.no_match), mActivity, mContext.getString(R.string.text_tip));
                        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        // The confirm button only closes the popup; no upgrade follows a mismatch.
                        pop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
                            pop.dismiss();
                        });
                    }

                } else {
                    // The part after the first '-' is compared, as "find by device" lists it, e.g.
                    // "AB-C2-YY" gives "C2-YY". A name without '-' is compared whole.
                    String deviceType = entity.getDeviceType().getName().substring(entity.getDeviceType().getName().indexOf("-") + 1);
                    if (deviceType.equals(series1)) {

                        upgradeFirmware(url);
                    } else {

                        HintPop1 pop = new HintPop1(getString(R.string.no_match), mActivity, mContext.getString(R.string.text_tip));
                        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        pop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
                            pop.dismiss();
                        });

                    }
                }

            }


        });


        dividePaint = new Paint();
        dividePaint.setColor(mContext.getResources().getColor(R.color.divide_color));


        // A pull counts only at the top of the list and while isLoading reports no download. The
        // catalog is then refetched on a worker thread with isInit false, so a success toast
        // appears.
        bounce_sv.setOnPressedListener(() -> {
            if (mFirstItemPosition == 0 || mFirstItemPosition == -1) {
                if (isLoading()) {
                    return;
                }
                changeTopUi(true);
                ThreadPoolUtil.excute(() -> {
                    updateDate(false);
                });
            }
        });
        // Keeps the pull gesture tied to the top of the list by enabling the outer bounce view's
        // scrolling only while the first visible item is position 0, or the list is empty.
        mRvY.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
                    int lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition();
                    mFirstItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                    if (mFirstItemPosition == 0 || mFirstItemPosition == -1) {
                        bounce_sv.setScrollEnable(true);

                    } else {
                        bounce_sv.setScrollEnable(false);
                    }

                }
            }
        });
        // After a 100 ms delay on the main thread, the popup is shown. Then the catalog fetch
        // starts with isInit true, so no toast is shown, and the screen status query starts as
        // well.
        ThreadPoolUtil.excuteMainDelay(() -> {
            loadingPopup1 = new LoadingPopup1(mActivity);
            loadingPopup1.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            updateDate(true);
            getFirmwareInfo();
        }, 100);
    }

    /**
     * Returns true as soon as any row is in the "loading" state. It also returns true when the
     * list has not been built, so a pull before the first parse is ignored. It returns false only
     * for a built list with no loading row.
     */
    private boolean isLoading() {
        //判断是否正在下载文件，如果有，就不能在此下载配置文件，以免影响下载；
        boolean result = false;
        if (mResultBeanYList != null) {
            for (FirmwareModel firmwareModel : mResultBeanYList) {
                if (firmwareModel.getState().equals("loading")) {
                    result = true;
                    return result;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Swaps the header between the spinner and the find-by-device label with its arrow. It is
     * called with true when a refetch starts and with false from the result callbacks.
     */
    private void changeTopUi(boolean isLoading) {
        if (isLoading) {
            iv_loading.setVisibility(View.VISIBLE);
            tv_find_by_device.setVisibility(View.GONE);
            iv_down_arrow.setVisibility(View.GONE);
        } else {
            iv_loading.setVisibility(View.GONE);
            tv_find_by_device.setVisibility(View.VISIBLE);
            iv_down_arrow.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.firmware_activity;
    }

    /**
     * Handles the find-by-device row and the title back button. For find-by-device it needs a
     * parsed catalog and a stored screen entity. It then rebuilds the list with only the firmware
     * entries whose type fits the screen, with no series rows.
     */
    @Override
    @OnClick({R.id.ll_find_by_dev, R.id.iv_app_title_back})
    protected void click(View view) {
        if (view.getId() == R.id.ll_find_by_dev) {
            if (mFirmwareJsonModel == null) {
                return;
            } else {
                BxScreen entity = BxScreenDB.getInstance(mContext).getEntity(mScreenId);
                if (entity == null) {
                    return;
                }
                if (mResultBeanYList == null) {
                    mResultBeanYList = new CopyOnWriteArrayList<>();
                }
                // The list is cleared in place rather than replaced; a CopyOnWriteArrayList is
                // created only when none exists yet.
                mResultBeanYList.clear();
                File directory = new File("" + mContext.getExternalCacheDir());
                //列出此文件夹中的所有文件
                File[] files = directory.listFiles();
                for (FirmwareJsonModel.ResultBean resultBean : mFirmwareJsonModel.getResult()) {

                    for (FirmwareJsonModel.ResultBean.ListBean bean : resultBean.getList()) {
                        // Same matching rule as the adapter's click callback: a type starting with
                        // "X" must match the device type exactly, and any other type is compared
                        // with the part after the first '-'.
                        if (entity.getDeviceType().getName().startsWith("X")) {
                            if (bean.getType().equals(entity.getDeviceType().getName())) {
                                FirmwareModel firmwareModel = new FirmwareModel(bean.getType(),
                                        bean.getVersion(), bean.getUrl(), bean.getMd5());
                                if (files != null) {
                                    for (File file : files) {
                                        // A cached file counts as already downloaded when its name
                                        // equals the last segment of the url. For example, url
                                        // ".../fw/a.bin" matches the cache file "a.bin", and the
                                        // row is marked "loaded".
                                        String nameFile = file.toString().substring(file.toString().lastIndexOf("/") + 1);
                                        String nameUrl = bean.getUrl().substring(bean.getUrl().lastIndexOf("/") + 1);
                                        if (nameUrl.equals(nameFile)) {
                                            firmwareModel.setState("loaded");
                                        }
                                    }
                                }
                                mResultBeanYList.add(firmwareModel);

                            }

                        } else {
                            String deviceType = entity.getDeviceType().getName().substring(entity.getDeviceType().getName().indexOf("-") + 1);
                            if (bean.getType().equals(deviceType)) {
                                FirmwareModel firmwareModel = new FirmwareModel(bean.getType(),
                                        bean.getVersion(), bean.getUrl(), bean.getMd5());
                                if (files != null) {
                                    for (File file : files) {
                                        String nameFile = file.toString().substring(file.toString().lastIndexOf("/") + 1);
                                        String nameUrl = bean.getUrl().substring(bean.getUrl().lastIndexOf("/") + 1);
                                        if (nameUrl.equals(nameFile)) {
                                            firmwareModel.setState("loaded");
                                        }
                                    }
                                }
                                mResultBeanYList.add(firmwareModel);

                            }
                        }

                    }
                }

                // Only the data is refreshed here; the adapter, layout manager and divider set up
                // in analysisData stay attached.
                mFirmwareAdapterY.setFirmwareBean(mResultBeanYList);

                mFirmwareAdapterY.notifyDataSetChanged();
            }

        } else if (view.getId() == R.id.iv_app_title_back) {
            finish();
        }
    }


    /**
     * 更新本地json配置文件
     */
    public void updateDate(boolean isInit) {
        // Fetches the catalog asynchronously with OkHttp. The callbacks run off the main thread,
        // so each UI change is posted back through ThreadPoolUtil.excuteMain.
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(Hosts.url(FIRMWARE_JSON_ADDRESS))//请求的url
                .build();

        try {
            final Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On failure the saved firmware.json, if present, is still parsed, so the list
                    // keeps showing the last saved catalog.
                    ThreadPoolUtil.excuteMain(() -> {
                        changeTopUi(false);
                        analysisData();
                        if (loadingPopup1.isShowing()) {
                            loadingPopup1.dismiss();
                        }
                    });


                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    //获取结果
                    byte[] res = response.body().bytes();
                    // The body is parsed before it is saved. A failed status, or a body Gson
                    // cannot map to a catalog with a result list, goes to onFailure and does not
                    // overwrite the saved file.
                    FirmwareJsonModel parsed = null;
                    try {
                        parsed = new Gson().fromJson(new String(res), FirmwareJsonModel.class);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "onResponse: " + e);
                    }
                    if (!response.isSuccessful() || parsed == null || parsed.getResult() == null) {
                        onFailure(call, new IOException("catalog response " + response.code()));
                        return;
                    }
                    // Writes the raw bytes to the path analysisData reads. If the write fails, the
                    // header and popup are reset but the list is not parsed again.
                    try (OutputStream output = new FileOutputStream(mContext.getExternalCacheDir() + "/firmware.json")) {
                        output.write(res);
                    } catch (IOException e) {
                        ThreadPoolUtil.excuteMain(() -> {
                            changeTopUi(false);
                            if (loadingPopup1.isShowing()) {
                                loadingPopup1.dismiss();
                            }
                        });
                        return;
                    }
                    ThreadPoolUtil.excuteMain(() -> {
                        changeTopUi(false);
                        analysisData();
                        // The toast appears only after a user pull; the first load from data()
                        // passes isInit true.
                        if (!isInit){
                            ToastUtils.showToast(mContext,getString(R.string.update_success));
                        }
                        if (loadingPopup1.isShowing()) {
                            loadingPopup1.dismiss();
                        }
                    });


                }
            });

        } catch (Exception e) {
            System.out.println(e);
            if (loadingPopup1.isShowing()) {
                loadingPopup1.dismiss();
            }
        }
    }


    //解析json文件   将json文件读取到本地，然后解析其中的内容
    public void analysisData() {

        // Reads firmware.json from the external cache. An empty string means no saved catalog, and
        // then the list, adapter and decorations are left as they were.
        String json = GetJsonDataUtil.getFileString(LOCAL_FIRMWARE_JSON_ADDRESS);

        if (!json.equals("")) {
            Gson gson = new Gson();
            mFirmwareJsonModel = gson.fromJson(json, FirmwareJsonModel.class);
            // A fresh list replaces the old one on every parse, which discards the rows built by
            // the find-by-device click.
            mResultBeanYList = new CopyOnWriteArrayList<>();

            File directory = new File("" + mContext.getExternalCacheDir());
            //列出此文件夹中的所有文件
            File[] files = directory.listFiles();
            for (FirmwareJsonModel.ResultBean resultBean : mFirmwareJsonModel.getResult()) {
                // Each series row, built with the three-argument constructor, comes before that
                // series' firmware rows. Two series with two entries each give series, entry,
                // entry, series, entry, entry.
                mResultBeanYList.add(new FirmwareModel(1, resultBean.getSeries(), resultBean.getVersion()));

                for (FirmwareJsonModel.ResultBean.ListBean bean : resultBean.getList()) {

                    FirmwareModel firmwareModel = new FirmwareModel(bean.getType(), bean.getVersion(), bean.getUrl(), bean.getMd5());
                    if (files != null) {
                        for (File file : files) {
                            String nameFile = file.toString().substring(file.toString().lastIndexOf("/") + 1);
                            String nameUrl = bean.getUrl().substring(bean.getUrl().lastIndexOf("/") + 1);
                            if (nameUrl.equals(nameFile)) {
                                firmwareModel.setState("loaded");
                            }
                        }
                    }
                    mResultBeanYList.add(firmwareModel);

                }

            }
            mFirmwareAdapterY.setFirmwareBean(mResultBeanYList);
            // The adapter and layout manager are set again on every parse, so the whole list is
            // bound anew.
            mRvY.setAdapter(mFirmwareAdapterY);
            mRvY.setLayoutManager(new LinearLayoutManager(mContext));


            // 分隔线只添加一次，避免每次刷新后叠加
            if (mRvY.getItemDecorationCount() == 0) {
                mRvY.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // Reserves DIVIDE_HEIGHT dp below every item, the space that onDraw paints
                        // the divider into.
                        outRect.bottom = (int) ActivityUtils.dpToPx(DIVIDE_HEIGHT);//下方分隔线
                    }

                    @Override
                    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // Draws a divider under each visible child except the last. By default it
                        // is inset 15 dp from both sides. Under a FirmwareViewHolderTwo it runs
                        // from 30 dp on the left to 10 dp from the right edge. When the next child
                        // is a FirmwareViewHolderOne, the 15 dp insets apply again.
                        int count = parent.getChildCount();
                        for (int i = 0; i < count - 1; i++) {
                            View view = parent.getChildAt(i);
                            RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(view);
                            float startX = ActivityUtils.dpToPx(15);
                            float endX = parent.getWidth() - ActivityUtils.dpToPx(15);
                            if (childViewHolder instanceof FirmwareAdapter.FirmwareViewHolderTwo) {
                                startX = ActivityUtils.dpToPx(30);
                                endX = parent.getWidth() - ActivityUtils.dpToPx(10);

                                if ((parent.getChildAt(i + 1) != null && parent.getChildViewHolder(parent.getChildAt(i + 1)) instanceof FirmwareAdapter.FirmwareViewHolderOne)) {
                                    startX = ActivityUtils.dpToPx(15);
                                    endX = parent.getWidth() - ActivityUtils.dpToPx(15);

                                }
                            }
                            c.drawRect(startX, view.getBottom(), endX, view.getBottom() + DIVIDE_HEIGHT, dividePaint);//画线
                        }
                    }
                });
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Cancels the adapter's HTTP work before the activity is torn down.
        if (mFirmwareAdapterY != null) {
            mFirmwareAdapterY.cancelHttp();
        }
        super.onDestroy();
    }


    private Paint dividePaint;
    private final float DIVIDE_HEIGHT = 1;

    /**
     * Reads the screen status on a worker thread and posts the result through handler. A null
     * status shows a failure toast; otherwise the card type and firmware version labels are
     * filled. It runs on first load and again after a successful upgrade.
     */
    private void getFirmwareInfo() {
        ThreadPoolUtil.excute(() -> {
            BxScreen screen = BxScreenDB.getInstance(mContext).getEntity(mScreenId);
            BxScreenStatus status= new BxScreenHelperFactory(mContext).create(screen).getScreenStatus();
            handler.post(() -> {
                if (status == null) {
                    Toast.makeText(mContext, getResources().getString(R.string.get_info_failed), Toast.LENGTH_SHORT).show();
                } else {
                    tv_current_device.setText(getString(R.string.current_card_type)+ screen.getDeviceType().getName());
                    tv_current_firmware_version.setText(getString(R.string.current_firmware_version)+String.valueOf(status.getFirmVer()));
                }
            });
        });
    }


    /**
     * Shows the progress popup, then on a new thread builds a helper for the stored screen and
     * calls upgrade with the chosen url. On success the firmware version is saved to the database
     * before MSG_UPGRADE_SUCC is sent; a false result sends MSG_UPGRADE_FAIL.
     */
    private void upgradeFirmware(final String path) {

        loadingPopup1 = new LoadingPopup1(mActivity);
        loadingPopup1.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        new Thread(() -> {
            BxScreen screen = BxScreenDB.getInstance(mContext).getEntity(mScreenId);

            BxScreenHelper screenHelper = new BxScreenHelperFactory(mContext).create(screen);

            // Status is read before upgrade runs and read again on success; the later reading's
            // version is what gets stored.
            BxScreenStatus status = screenHelper.getScreenStatus();
            Message message = new Message();

            if (screenHelper.upgrade(path)) {
                status = screenHelper.getScreenStatus();
                if (status != null) {
                    screen.setFirmware(status.getFirmVer());
                    BxScreenDB.getInstance(mContext).updateEntity(screen);
                }
                message.what = Constant.MSG_UPGRADE_SUCC;
            } else {
                message.what = Constant.MSG_UPGRADE_FAIL;
            }
            handler.sendMessage(message);
        }).start();
    }

    /**
     * Built with the activity, so its messages and posts run on the main thread. Both outcomes
     * dismiss the popup and show a toast. Success also calls getFirmwareInfo so the labels show
     * the new version.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case Constant.MSG_UPGRADE_SUCC:
                    if (loadingPopup1 != null) {
                        loadingPopup1.dismiss();
                    }
                    Toast.makeText(mContext, R.string.upgrade_firmware_succ, Toast.LENGTH_SHORT).show();
                    getFirmwareInfo();
                    break;
                case Constant.MSG_UPGRADE_FAIL:
                    if (loadingPopup1 != null) {
                        loadingPopup1.dismiss();
                    }
                    Toast.makeText(mContext, R.string.upgrade_firmware_fail, Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }
    });


    /**
     * Shows the firmware version stored for the screen in a tip popup whose confirm button only
     * closes it.
     */
    private void showTipVersion() {
        BxScreen screen = BxScreenDB.getInstance(mContext).getEntity(mScreenId);
        String version = mContext.getString(R.string.upgrade_firmware_version) + screen.getFirmware();
        HintPop1 pop = new HintPop1(version, mActivity, mContext.getString(R.string.text_tip));
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        pop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
            pop.dismiss();
        });
    }
}
