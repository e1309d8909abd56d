/*
 * Lets the user pick a manual brightness for the screen of the current program and send it to that
 * screen. init loads that screen's record and all screen records from BxScreenDB and sets the seek
 * bar from the stored brightness, and the seek bar then keeps num current. A confirm click shows a
 * loading popup and starts a worker thread that contacts the screen. The worker reports back
 * through MsgHandler, which shows a toast, stores the new brightness on success and dismisses the
 * popup.
 */
package com.ralmezo.ledapp.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.constant.Constant;
import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.BxScreenStatus;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.helper.BxScreenHelper;
import com.ralmezo.ledapp.helper.BxScreenHelperFactory;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.popupwindow.LoadingPopup1;
import com.ralmezo.ledshow.R;

import java.util.ArrayList;

public class BrightnessManualFragment extends MyBaseFragment {
    @BindView(R.id.sb_brightness_manual_fragment)
    SeekBar sb_brightness_manual_fragment;
    @BindView(R.id.tv_brightness_manual_fragment_info)
    TextView tv_brightness_manual_fragment_info;
    @BindView(R.id.mtv_brightness_manual_fragment_determine)
    MyTextView mtv_brightness_manual_fragment_determine;
    Context context;
    LoadingPopup1 pop;
    long screenId;
    BxScreen bxScreen = null;
    private BxScreenStatus screenStatus;
    /**
     * The brightness to send; the seek bar listener writes it, and both the worker thread and
     * MsgHandler read it.
     */
    private int num;

    /**
     * Created in data(); changeBrightness posts to it, so data must have run before the first
     * confirm click.
     */
    private MsgHandler handler;

    @Override
    protected int getContentView() {
        return R.layout.fragment_brightness_manual;
    }

    @Override
    protected void init() {
        context = getActivity();
        // The current program's screen id selects the screen record, and the lines below read that
        // record directly, so a record must exist for that id.
        screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
        bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
        // All screens are kept because a successful set writes the new brightness into each of
        // them.
        bxScreens = (ArrayList<BxScreen>) BxScreenDB.getInstance(mContext).getAll();
        // The status is seeded from the stored brightness, on/off and lock values until the worker
        // replaces it with the status read from the screen.
        screenStatus = new BxScreenStatus();
        screenStatus.setBrightness(bxScreen.getBrightness());
        screenStatus.setOnff(bxScreen.getOnff());
        screenStatus.setProgramLocked(bxScreen.getProgramLocked());
        tv_brightness_manual_fragment_info.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment_as) + " " + screenStatus.getBrightness());
        num = screenStatus.getBrightness();
        sb_brightness_manual_fragment.setProgress(num);
        tv_brightness_manual_fragment_info.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment_as) + " " + num);
        sb_brightness_manual_fragment.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                num = progress;
                // brightness 0 is not allowed, the minimum is 1
                if (num == 0) {
                    num = 1;
                }
                tv_brightness_manual_fragment_info.setText(mContext.getString(R.string.brightness_popup_window_brightness_adjustment_as) + " " + num);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void data() {
        // The no-argument Handler constructor binds to the looper of the calling thread, so
        // handleMessage runs on that thread.
        handler = new MsgHandler();
    }

    @OnClick({2131296929})
    @Override
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.mtv_brightness_manual_fragment_determine:
                changeBrightness();
                break;
            default:
                break;
        }
    }

    ArrayList<BxScreen> bxScreens;
    /**
     * 修改亮度
     */
    private void changeBrightness() {
        // The popup stays up until MsgHandler dismisses it, which happens after each of the three
        // outcomes.
        pop = new LoadingPopup1(mActivity);
        pop.showAtLocation(mtv_brightness_manual_fragment_determine, Gravity.CENTER, 0, 0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The screen is contacted on a new thread, and the outcome comes back as one
                // message whose what code the handler switches on.
                Message msg = new Message();
                BxScreenHelper bxScreenHelper = new BxScreenHelperFactory(context).create(bxScreen);
                BxScreenStatus tempScreenStatus = bxScreenHelper.getScreenStatus();
                // A null status means the screen could not be read, so no brightness is sent and
                // the connection-failure code is reported.
                if (tempScreenStatus != null) {
                    screenStatus = tempScreenStatus;
                    boolean result = bxScreenHelper.setBrightness(num);

                    if (result) {
                        msg.what = Constant.MSG_SET_BRT_SUCC;
                    } else {
                        msg.what = Constant.MSG_SET_BRT_FAIL;
                    }
                } else {
                    msg.what = Constant.MSG_CONN_SCREEN_FAIL;
                }
                handler.sendMessage(msg);
            }
        }).start();
    }

    private class MsgHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constant.MSG_CONN_SCREEN_FAIL:
                    Toast.makeText(context, R.string.conn_screen_fail, Toast.LENGTH_SHORT).show();
                    break;
                case Constant.MSG_SET_BRT_SUCC:
                    Toast.makeText(context, R.string.set_success, Toast.LENGTH_SHORT).show();
                    // On success every screen loaded in init, not only the current one, gets the
                    // new brightness and is saved through BxScreenDB.
                    screenStatus.setBrightness(num);
                    for (int i = 0; i < bxScreens.size(); i++) {
                        BxScreen bxScreen = bxScreens.get(i);
                        bxScreen.setBrightness(num);
                        BxScreenDB.getInstance(context).updateEntity(bxScreen);
                    }
                    break;
                case Constant.MSG_SET_BRT_FAIL:
                    Toast.makeText(context, R.string.set_failure, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Dismissing here ends the loading state started in changeBrightness, whatever the
            // outcome.
            if (pop != null) {
                pop.dismiss();
            }
        }
    }
}
