/*
 * Cloud backup screen that shows the signed-in user and the last get and push times, and moves the
 * local screen and program tables to and from Bmob. A push keeps the backups for a user near three
 * by deleting the oldest before saving a new pack. A get fetches the three newest packs, lets the
 * user pick one, then overwrites the local tables after confirming. Results from the get query
 * reach the UI through a Handler, and leaving the screen after a restore posts a sticky event so
 * other screens can reload. The activity registers with EventBus in init and unregisters in
 * onDestroy.
 */
package com.ralmezo.ledapp.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.ralmezo.ledapp.constant.Constant;
import com.ralmezo.ledapp.entity.BmobDataPack;
import com.ralmezo.ledapp.entity.BxTableProgram;
import com.ralmezo.ledapp.entity.BxTableScreen;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.event.CloudGetEvent;
import com.ralmezo.ledapp.event.LogoutEvent;
import com.ralmezo.ledapp.helper.dbhelper.BxProgramDB;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.popupwindow.CloudPopup1;
import com.ralmezo.ledapp.popupwindow.HintPop1;
import com.ralmezo.ledapp.popupwindow.LoadingPopup1;
import com.ralmezo.ledapp.popupwindow.TextSpeedPopup1;
import com.ralmezo.ledapp.util.CloudDataUtil;
import com.ralmezo.ledapp.util.CloudSaveTimeUtil;
import com.ralmezo.ledapp.view.item.ProgramItemNormalView;
import com.ralmezo.ledshow.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudActivity extends MyBaseActivity {

    @BindView(R.id.profile)
    ProgramItemNormalView profile;
    @BindView(R.id.get_from_cloud)
    ProgramItemNormalView get_from_cloud;
    @BindView(R.id.push_to_cloud)
    ProgramItemNormalView push_to_cloud;
    /**
     * Created in data() without a looper argument, so it runs handleMessage on the looper of the
     * thread that ran data().
     */
    private MsgHandler handler;
    CloudSaveTimeUtil cloudSaveTimeUtil;
    CloudDataUtil cloudDataUtil;
    LoadingPopup1 loadingPopup1;
    /**
     * Set only after a confirmed restore, and checked on both back paths to decide whether to post
     * CloudGetEvent.
     */
    boolean isUpdate = false;
    @Override
    protected int getContentView() {
        return R.layout.cloud_activity;
    }

    @Override
    protected void init() {
        // Registration here is paired with unregister in onDestroy, so LogoutEvent is received for
        // the whole life of the activity.
        EventBus.getDefault().register(this);
        setAppLeftDrawable(R.mipmap.back);
        setAppTitle(mContext.getString(R.string.cloud_backup));
        setAppRightDrawable(R.mipmap.right_mian_icon);
        // The title-bar back finishes and, after a restore, posts CloudGetEvent as a sticky event,
        // so a subscriber that registers after this screen closes still receives it.
        getRl_leftI().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CloudActivity.this.finish();
                if (isUpdate) {
                    EventBus.getDefault().postSticky(new CloudGetEvent());
                }
            }
        });
    }

    @Override
    protected void data() {
        handler = new MsgHandler();
        cloudSaveTimeUtil = new CloudSaveTimeUtil(mContext);
        cloudDataUtil = new CloudDataUtil(mContext);
        initData();
    }

    /**
     * Refreshes the three rows: username or the default text when nobody is signed in, then the
     * stored get and push times. It is called again after a save, a restore and a logout so the
     * rows stay current.
     */
    private void initData(){
        BmobUser bmobUser = BmobUser.getCurrentUser(BmobUser.class);
        if (bmobUser == null) {
            profile.setContent(R.string.user_profile_default);
        } else {
            profile.setContent(bmobUser.getUsername());
        }
        get_from_cloud.setContent(cloudSaveTimeUtil.getGetAt());
        push_to_cloud.setContent(cloudSaveTimeUtil.getPushAt());
    }

    @Override
    @OnClick({R.id.profile, R.id.get_from_cloud, R.id.push_to_cloud, R.id.iv_app_title_right})
    protected void click(View view) {
        switch (view.getId()){
            case R.id.profile:
                checkUserStatus();
                break;
            case R.id.get_from_cloud:
                getFromCloud();
                break;
            case R.id.push_to_cloud:
                pushToCloud();
                break;
            case R.id.iv_app_title_right:
                // statusHeight stays -1 when the dimension is not found, because getIdentifier
                // returns 0. Example: a 24 px status bar and a 56 px title bar give a y offset of
                // 80.
                int statusHeight = -1;
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusHeight = getResources().getDimensionPixelSize(resourceId);
                }
                int topheight = findViewById(R.id.cloud_top).getHeight();
                // Popup sits below the status bar and the title bar, aligned to the top end
                new CloudPopup1(mActivity).showAtLocation(view, Gravity.TOP | Gravity.END, 15, statusHeight + topheight);
                break;
        }
    }

    /**
     * A signed-out user is sent to sign-in. Otherwise a loading popup is shown and the three
     * newest packs for the username are requested; the result goes to the handler rather than
     * being shown from the callback.
     */
    private void getFromCloud(){
        BmobUser bmobUser = BmobUser.getCurrentUser(BmobUser.class);
        if (bmobUser == null) {
            startActivity(new Intent(mContext, UserSigninActivity.class));
        } else {
            loadingPopup1 = new LoadingPopup1(mActivity);
            loadingPopup1.showAtLocation(get_from_cloud, Gravity.CENTER,0,0);

            BmobQuery<BmobDataPack> query2 = new BmobQuery<>();
            query2.addWhereEqualTo("user", bmobUser.getUsername());
            // The minus sign sorts by createdAt descending, so index 0 is the newest and the limit
            // of 3 keeps the three most recent backups.
            query2.order("-createdAt");
            query2.setLimit(3);
            query2.findObjects(new FindListener<BmobDataPack>() {
                @Override
                public void done(List<BmobDataPack> list, BmobException e) {
                    if (e == null) {
                        Message msg = new Message();
                        msg.what = Constant.MSG_SHOW_CLOUD_GET_LIST;
                        msg.obj = list;
                        handler.sendMessage(msg);
                        if (loadingPopup1 != null)
                            loadingPopup1.dismiss();
                    } else {
                        Toast.makeText(mContext, R.string.cloud_get_fail, Toast.LENGTH_LONG).show();
                        if (loadingPopup1 != null)
                            loadingPopup1.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Needs a signed-in user; otherwise it opens sign-in and saves nothing. The loading popup is
     * dismissed on every failure branch and at the end of saveDataToCloud.
     */
    private void pushToCloud(){
        final BmobUser bmobUser = BmobUser.getCurrentUser(BmobUser.class);
        if (bmobUser == null) {
            startActivity(new Intent(mContext, UserSigninActivity.class));
        } else {
            loadingPopup1 = new LoadingPopup1(mActivity);
            loadingPopup1.showAtLocation(push_to_cloud, Gravity.CENTER,0,0);
            BmobQuery<BmobDataPack> query2 = new BmobQuery<>();
            query2.addWhereEqualTo("user", bmobUser.getUsername());
            // Ascending order makes list.get(0) the oldest backup, which is the one deleted below.
            query2.order("+createdAt");
            query2.findObjects(new FindListener<BmobDataPack>() {
                @Override
                public void done(List<BmobDataPack> list, BmobException e) {
                    if (e == null) {
                        // With three or more packs stored, only the oldest is deleted before the
                        // new save. Example: packs at times A, B, C become B, C and the new pack.
                        // The save runs only if the delete succeeds.
                        if (list.size() >= 3){
                            BmobDataPack bmobDataPack = new BmobDataPack();
                            bmobDataPack.delete(list.get(0).getObjectId(), new UpdateListener() {
                                @Override
                                public void done(BmobException e) {
                                    if(e==null){
                                        saveDataToCloud(bmobUser.getUsername());
                                    }else{
                                        Toast.makeText(mContext, R.string.cloud_save_fail, Toast.LENGTH_LONG).show();
                                        if (loadingPopup1 != null)
                                            loadingPopup1.dismiss();
                                    }
                                }
                            });
                        } else {
                            saveDataToCloud(bmobUser.getUsername());
                        }
                    }else{
                        Toast.makeText(mContext, R.string.cloud_save_fail, Toast.LENGTH_LONG).show();
                        if (loadingPopup1 != null)
                            loadingPopup1.dismiss();
                    }
                }

            });
        }
    }

    /**
     * Reads every local screen and program, converts them to cloud rows and saves them as one pack
     * for userName. The casts require getAll to return ArrayList instances.
     */
    private void saveDataToCloud(String userName){
        List<BxScreen> screens = BxScreenDB.getInstance(mContext).getAll();
        List<BxProgram> programs = BxProgramDB.getInstance(mContext).getAll();
        ArrayList<BxTableScreen> screensCloud = cloudDataUtil.changeScreenToCloud((ArrayList<BxScreen>) screens);
        ArrayList<BxTableProgram> programsCloud = cloudDataUtil.changeProgramToCloud((ArrayList<BxProgram>) programs);
        BmobDataPack m = new BmobDataPack(userName , 19, screensCloud, programsCloud);
        m.save(new SaveListener<String>() {
            @Override
            public void done(String objectId,BmobException e) {
                if(e==null){
                    // The push time is recorded only on success, and initData shows it at once.
                    cloudSaveTimeUtil.savePushAt();
                    initData();
                    Toast.makeText(mContext, R.string.cloud_save_succ, Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(mContext, R.string.cloud_save_fail, Toast.LENGTH_LONG).show();
                }
                if (loadingPopup1 != null)
                    loadingPopup1.dismiss();
            }
        });
    }

    private void checkUserStatus() {
        BmobUser bmobUser= BmobUser.getCurrentUser(BmobUser.class);
        if (bmobUser == null) {
            startActivity(new Intent(this, UserSigninActivity.class));
        }
    }

    /**
     * MSG_SHOW_CLOUD_GET_LIST carries the fetched list to the selection popup; MSG_DATA_REPLACE
     * carries a single pack straight to the overwrite confirmation.
     */
    private class MsgHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Constant.MSG_SHOW_CLOUD_GET_LIST:
                    List<BmobDataPack> list = (List<BmobDataPack>)msg.obj;
                    showCloudGetResult(list);
                    break;
                case Constant.MSG_DATA_REPLACE:
                    BmobDataPack bdp = (BmobDataPack)msg.obj;
                    localDataReplace(bdp);
                    break;
            }
        }
    }

    /**
     * Runs on the main thread after a logout so the profile row falls back to the default text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(LogoutEvent logoutEvent){
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Popup entries are the packs' createdAt strings in list order, so the clicked position maps
     * directly to a list index; an empty list only shows the no-data toast.
     */
    private void showCloudGetResult(final List<BmobDataPack> list) {
        // A one-element array lets the anonymous click listener store the chosen index, since
        // captured locals must be effectively final.
        final Integer[] listIndex = {0};
        if (list.size() > 0) {
            String[] cloudTime = new String[list.size()];
            for (int i = 0; i < list.size(); i++){
                cloudTime[i] = list.get(i).getCreatedAt();
            }
            final TextSpeedPopup1 pop = new TextSpeedPopup1(cloudTime, "cloudList", 0, mActivity,
                    mContext.getResources().getString(R.string.cloud_backup_list));
            pop.showAtLocation(get_from_cloud, Gravity.CENTER, 0, 0);
            pop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = pop.getClickPoition();
                    listIndex[0] = new Integer(index);

                    // The bounds check skips the restore when the popup reports a position past
                    // the end of the list; the popup is dismissed either way.
                    if (listIndex[0] < list.size()) {
                        localDataReplace(list.get(listIndex[0]));
                    }
                    pop.dismiss();
                }
            });
        } else {
            Toast.makeText(mContext, R.string.cloud_no_data, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks for confirmation first; nothing local changes unless the user confirms.
     */
    private void localDataReplace(final BmobDataPack bmobDataPack) {
        HintPop1 pop = new HintPop1(mContext.getString(R.string.cloud_data_overwriten), mActivity,
                mContext.getString(R.string.text_tip));
        pop.showAtLocation(get_from_cloud, Gravity.CENTER, 0, 0);
        pop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All local screens and programs are deleted before the pack's records are
                // written, so the earlier rows are not kept alongside the restored ones.
                BxScreenDB.getInstance(mContext).deleteAll();
                BxProgramDB.getInstance(mContext).deleteAll();
                cloudDataUtil.changeScreenToDB(bmobDataPack.getScreens());
                cloudDataUtil.changeProgramToDB(bmobDataPack.getPrograms());
                cloudSaveTimeUtil.saveGetAt();
                initData();
                Toast.makeText(mContext, R.string.cloud_data_upated, Toast.LENGTH_LONG).show();
                // Marks that local data changed, so leaving this screen tells other screens to
                // reload.
                isUpdate = true;
                pop.dismiss();
            }
        });
    }

    /**
     * The hardware back key follows the same path as the title-bar back: it finishes, posts the
     * sticky CloudGetEvent after a restore and consumes the key. Other keys go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            if (isUpdate) {
                EventBus.getDefault().postSticky(new CloudGetEvent());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
