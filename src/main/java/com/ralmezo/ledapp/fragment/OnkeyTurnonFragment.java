/*
 * Lets the user switch the current program's screen on or off. initData reads that screen's row
 * and all stored screens once, then shows the stored state. A button click opens a loading popup
 * and starts a thread, which builds a helper for the screen, checks that the screen answers and
 * then sends the switch. The thread reports a result code through MsgHandler on the main thread;
 * the handler shows a toast, saves the new state through saveOnff on success, and closes the
 * popup.
 */
package com.ralmezo.ledapp.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledapp.constant.Constant;
import com.ralmezo.ledapp.entity.BxCurProgramInfo;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.helper.BxScreenHelper;
import com.ralmezo.ledapp.helper.BxScreenHelperFactory;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.popupwindow.LoadingPopup1;
import com.ralmezo.ledshow.R;

import java.util.ArrayList;

/**
 * One-key power on/off of the current program's screen, sent on a worker thread. The status line
 * shows the stored on/off state; on success the new state is saved to every stored screen, as the
 * timing schedule is.
 */
public class OnkeyTurnonFragment extends MyBaseFragment {
    @BindView(R.id.tv_onkey_status)
    TextView tv_onkey_status;
    @BindView(R.id.mtv_onkey_turn_on)
    MyTextView mtv_onkey_turn_on;
    @BindView(R.id.mtv_onkey_turn_off)
    MyTextView mtv_onkey_turn_off;

    Context context;
    LoadingPopup1 pop;
    long screenId;
    /**
     * Loaded in initData and read by the worker thread; the status line reflects this object's
     * onff.
     */
    BxScreen bxScreen = null;
    ArrayList<BxScreen> bxScreens;

    /**
     * Created in data(), which runs from onActivityCreated on the main thread, so the no-argument
     * Handler binds to the main looper and handleMessage can touch views.
     */
    private MsgHandler handler;

    @Override
    protected int getContentView() {
        return R.layout.fragment_onkey_turn_on;
    }

    @Override
    protected void init() {
        context = getActivity();
    }

    @Override
    protected void data() {
        handler = new MsgHandler();
        initData();
    }

    private void initData() {
        //获取屏幕id
        screenId = BxCurProgramInfo.getInstance().curProgram.getScreenId();
        bxScreen = BxScreenDB.getInstance(mContext).getEntity(screenId);
        // The cast requires getAll to return an ArrayList. The list is read only once here, so a
        // screen added later is not in it when saveOnff runs.
        bxScreens = (ArrayList<BxScreen>) BxScreenDB.getInstance(mContext).getAll();
        setStatus(bxScreen.getOnff());
    }

    private void setStatus(int onff) {
        // Only 1 reads as on; 0 or any other value shows the off text.
        tv_onkey_status.setText(onff == 1 ? R.string.onkey_screen_on : R.string.onkey_screen_off);
    }

    @Override
    @OnClick({R.id.mtv_onkey_turn_on, R.id.mtv_onkey_turn_off})
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.mtv_onkey_turn_on:
                switchScreen(true, mtv_onkey_turn_on);
                break;
            case R.id.mtv_onkey_turn_off:
                switchScreen(false, mtv_onkey_turn_off);
                break;
        }
    }

    /**
     * Shows a loading popup and runs the device call off the main thread: the status is read
     * first, and a screen that cannot be reached gets no switch command (code 21). The handler
     * gets 17/18 for power off ok/failed and 19/20 for power on ok/failed.
     */
    private void switchScreen(final boolean on, View anchor) {
        // Each click makes a fresh popup, and pop keeps only the latest one, which the handler
        // dismisses.
        pop = new LoadingPopup1(mActivity);
        pop.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                BxScreenHelper helper = new BxScreenHelperFactory(context).create(bxScreen);
                if (helper.getScreenStatus() != null) {
                    if (on) {
                        msg.what = helper.switchOn() ? Constant.MSG_SWITCH_ON_SUCC : Constant.MSG_SWITCH_ON_FAIL;
                    } else {
                        msg.what = helper.switchOff() ? Constant.MSG_SWITCH_OFF_SUCC : Constant.MSG_SWITCH_OFF_FAIL;
                    }
                } else {
                    msg.what = Constant.MSG_CONN_SCREEN_FAIL;
                }
                // Passing the code to the main-thread handler keeps toasts and view updates off
                // this worker thread.
                handler.sendMessage(msg);
            }
        }).start();
    }

    private class MsgHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constant.MSG_SWITCH_OFF_SUCC:
                    //关闭屏幕成功
                    Toast.makeText(context, R.string.set_success, Toast.LENGTH_SHORT).show();
                    // The stored state changes only on a success code; the failure and
                    // no-connection codes leave every row as it was.
                    saveOnff(0);
                    break;
                case Constant.MSG_SWITCH_ON_SUCC:
                    //打开屏幕成功
                    Toast.makeText(context, R.string.set_success, Toast.LENGTH_SHORT).show();
                    saveOnff(1);
                    break;
                case Constant.MSG_SWITCH_OFF_FAIL:
                case Constant.MSG_SWITCH_ON_FAIL:
                    Toast.makeText(context, R.string.set_failure, Toast.LENGTH_SHORT).show();
                    break;
                case Constant.MSG_CONN_SCREEN_FAIL:
                    //屏幕未连接上
                    Toast.makeText(context, R.string.conn_screen_fail, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Runs after whichever code arrived, including unmatched ones, so the popup closes
            // once the thread replies.
            if (pop != null) {
                pop.dismiss();
            }
        }
    }

    private void saveOnff(int onff) {
        // This changes bxScreen only in memory. The rows are written through the entries of
        // bxScreens, so switching off writes 0 to each stored screen row, whether or not it
        // belongs to this program.
        bxScreen.setOnff(onff);
        for (int i = 0; i < bxScreens.size(); i++) {
            BxScreen bxScreen1 = bxScreens.get(i);
            bxScreen1.setOnff(onff);
            BxScreenDB.getInstance(context).updateEntity(bxScreen1);
        }
        setStatus(onff);
    }
}
