/*
 * Drives the account and cloud-backup screens under Robolectric. Each test starts activities with
 * start, fills fields with type, presses views with click, and follows screen changes with next,
 * which takes the intent the app launched last. Every click runs the main looper until it is idle,
 * so Bmob callbacks and posted work finish before the next assertion. Results are read from what
 * the app leaves behind: the current BmobUser, the mails and SMS codes LocalStore holds, backups
 * found by query, and greenDAO tables after a restore. Controllers collected in started are wound
 * down after each test.
 */
package com.ralmezo.ledapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.LocalStore;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.SaveListener;

import com.ralmezo.ledapp.application.MyApp;
import com.ralmezo.ledapp.entity.BmobDataPack;
import com.ralmezo.ledapp.entity.db.BxProgram;
import com.ralmezo.ledapp.entity.db.BxScreen;
import com.ralmezo.ledapp.entity.db.BxText;
import com.ralmezo.ledapp.entity.db.BxTextUnit;
import com.ralmezo.ledapp.event.LogoutEvent;
import com.ralmezo.ledapp.helper.dbhelper.BxProgramDB;
import com.ralmezo.ledapp.helper.dbhelper.BxScreenDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextDB;
import com.ralmezo.ledapp.helper.dbhelper.BxTextUnitDB;
import com.ralmezo.ledapp.protocol.BxDeviceType;
import com.ralmezo.ledapp.view.item.ProgramItemNormalView;
import com.ralmezo.ledshow.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The cloud screens against the stand-in backend: sign-up by SMS code and sign-in,
 * password reset by mail and by SMS code, backups (at most 3 kept; getting one replaces the local
 * screens and programs), log out.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudTest {
    /**
     * Every activity built by start, kept so tearDown can take each one through pause, stop and
     * destroy.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /**
     * One application context, shared by all intents and database helpers in this class.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : started) {
            // Winds each activity down in lifecycle order, so screens left open by one test stop
            // before the next test begins.
            controller.pause().stop().destroy();
        }
        // A sticky event stays posted on the default bus after logOutFromTheCloudMenu, and a later
        // subscriber would receive it at once unless it is removed here.
        EventBus.getDefault().removeStickyEvent(LogoutEvent.class);
    }

    @Test
    public void signUpBySmsCodeThenSignInByPasswordOrCode() throws Exception {
        // A phone-like account. With no "@", the sign-in screen goes to SMS sign-up rather than a
        // mail flow.
        String phone = "13800000001";
        Activity signin = start(new Intent(app, UserSigninActivity.class));
        type(signin, R.id.username, phone);
        click(signin, R.id.tv_signup);
        Intent smsIntent = next(UserSignupSmsActivity.class);
        // The default is true, so the assertion passes only if the sign-up path puts the extra on
        // the intent and sets it to false.
        assertFalse(smsIntent.getBooleanExtra("fromPwdRst", true));
        Activity sms = start(smsIntent);
        click(sms, R.id.request_sms);
        // Reads the code LocalStore recorded for this phone after request_sms, and types it as the
        // user would.
        type(sms, R.id.vcode, LocalStore.smsCode(phone));
        click(sms, R.id.next);
        Activity pwd = start(next(UserSignupPwdActivity.class));
        type(pwd, R.id.password, "secret1");
        click(pwd, R.id.signup);
        // Pressing signup both creates the account and signs it in, so the current user already
        // carries the phone as its username.
        assertEquals(phone, BmobUser.getCurrentUser(BmobUser.class).getUsername());
        // Consumes the launch of the cloud screen, proving that sign-up ends there.
        next(CloudActivity.class);

        BmobUser.logOut();
        // Logged out first, so a true result can come only from this sign-in. A wrong password
        // must leave no current user.
        assertFalse(signIn(phone, "wrong", null));
        assertTrue(signIn(phone, "secret1", null));
        BmobUser.logOut();
        // An empty password with by set to "sms" signs in by code alone.
        assertTrue(signIn(phone, "", "sms"));
    }

    @Test
    public void passwordResetByMailOrBySmsCode() throws Exception {
        addUser("ann@example.com", "old");
        Activity rst = start(new Intent(app, PwdRstActivity.class));
        // An account with no stored user. The check on mails below shows that this reset sends no
        // mail.
        type(rst, R.id.username, "bob@example.com");
        click(rst, R.id.btn_rst_pwd);
        // A fresh reset screen for each attempt, so nothing typed before carries over.
        rst = start(new Intent(app, PwdRstActivity.class));
        type(rst, R.id.username, "ann@example.com");
        click(rst, R.id.btn_rst_pwd);
        List<String> mails = LocalStore.mails();
        // Exactly one mail, from the second reset, addressed to the registered account.
        assertEquals(1, mails.size());
        assertEquals("ann@example.com", mails.get(0));

        String phone = "13800000002";
        addUser(phone, "old");
        rst = start(new Intent(app, PwdRstActivity.class));
        type(rst, R.id.username, phone);
        click(rst, R.id.btn_rst_pwd);
        Intent smsIntent = next(UserSignupSmsActivity.class);
        // Here the default is false, so the extra must be present and true: the SMS screen was
        // opened by a password reset.
        assertTrue(smsIntent.getBooleanExtra("fromPwdRst", false));
        Activity sms = start(smsIntent);
        click(sms, R.id.request_sms);
        type(sms, R.id.vcode, LocalStore.smsCode(phone));
        click(sms, R.id.next);
        Activity pwd = start(next(UserSignupPwdActivity.class));
        type(pwd, R.id.password, "new1");
        click(pwd, R.id.signup);
        // After the new password is set, the flow also ends on the cloud screen.
        next(CloudActivity.class);
        // The old password must stop working and only the new one signs in.
        assertFalse(signIn(phone, "old", null));
        assertTrue(signIn(phone, "new1", null));
    }

    @Test
    public void pushKeepsThreeBackupsAndGetReplacesLocalData() throws Exception {
        signedIn("13800000003");
        // Empties every greenDAO table, so the only screen and program are the ones added next.
        for (AbstractDao<?, ?> dao : MyApp.getDaoSession(app).getAllDaos()) {
            dao.deleteAll();
        }
        addScreenWithProgram("first", 64);
        Activity cloud = start(new Intent(app, CloudActivity.class));
        click(cloud, R.id.push_to_cloud);
        // backups() lists oldest first, so index 0 is the first push.
        String oldest = backups().get(0).getObjectId();
        // Three more pushes make four in all, one more than the number kept.
        for (int i = 0; i < 3; i++) {
            click(cloud, R.id.push_to_cloud);
        }
        List<BmobDataPack> kept = backups();
        assertEquals(3, kept.size());
        for (BmobDataPack pack : kept) {
            // The first backup must be the one dropped: no kept pack may carry its object id.
            assertFalse(oldest.equals(pack.getObjectId()));
        }

        // Local data added after the pushes. A restore must remove it, since every backup holds
        // only "first".
        addScreenWithProgram("second", 128);
        click(cloud, R.id.get_from_cloud);
        // The first confirmation popup. Each lookup takes whichever popup was shown last, so the
        // second click reaches the popup opened by the first.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.mtv_popup_window_determine);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.mtv_popup_window_determine);
        List<BxScreen> screens = BxScreenDB.getInstance(app).getAll();
        // The restore replaced the local screens, so "second" (width 128) is gone and only the
        // backed-up 64-wide screen remains.
        assertEquals(1, screens.size());
        assertEquals(64, screens.get(0).getScreenWidth());
        assertEquals("first", screens.get(0).getScreenName());
        List<BxProgram> programs = BxProgramDB.getInstance(app).getAll();
        assertEquals(1, programs.size());
        assertEquals("first program", programs.get(0).getName());
        // The restored program must point at the restored screen's id, whatever id that screen was
        // given on insert.
        assertEquals((long) screens.get(0).getId(), programs.get(0).getScreenId());
    }

    @Test
    public void getBringsBackPlayTimeFixedPlayFlagAndBoldText() throws Exception {
        // A distinct phone per test, so accounts and backups from other tests never match this
        // user.
        signedIn("13800000005");
        for (AbstractDao<?, ?> dao : MyApp.getDaoSession(app).getAllDaos()) {
            dao.deleteAll();
        }
        addScreenWithProgram("timed", 64);
        BxProgram program = BxProgramDB.getInstance(app).getAll().get(0);
        // Changes the play time from the value addScreenWithProgram leaves, so the restore has a
        // non-default value to bring back.
        program.setPlayTime(30);
        BxProgramDB.getInstance(app).updateEntity(program);
        BxText text = new BxText();
        text.setProgramId(program.getId());
        text.setWidth(64);
        text.setHeight(32);
        BxTextUnit unit = new BxTextUnit();
        // addEntity returns the new row id, which links the unit to its text.
        unit.setTextId(BxTextDB.getInstance(app).addEntity(text));
        unit.setIsBold(true);
        BxTextUnitDB.getInstance(app).addEntity(unit);

        Activity cloud = start(new Intent(app, CloudActivity.class));
        click(cloud, R.id.push_to_cloud);
        click(cloud, R.id.get_from_cloud);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.mtv_popup_window_determine);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.mtv_popup_window_determine);
        // After the restore the program table has one row, so get(0) is the restored program.
        BxProgram restored = BxProgramDB.getInstance(app).getAll().get(0);
        assertEquals(30, restored.getPlayTime());
        // The program never had its fixed-play flag set, so the restore must bring it back unset.
        assertFalse(restored.getIsFixedPlay());
        BxText restoredText = BxTextDB.getInstance(app).getByProgramId(restored.getId()).get(0);
        // getByTextIdNone looks up units by the restored text's id; bold must survive the round
        // trip.
        assertTrue(BxTextUnitDB.getInstance(app).getByTextIdNone(restoredText.getId()).get(0).getIsBold());
    }

    @Test
    public void logOutFromTheCloudMenu() throws Exception {
        signedIn("13800000004");
        Activity cloud = start(new Intent(app, CloudActivity.class));
        ProgramItemNormalView profile = cloud.findViewById(R.id.profile);
        // The profile row shows the signed-in account before logging out.
        assertEquals("13800000004", profile.getTextContent());
        click(cloud, R.id.iv_app_title_right);
        // The first item of the title-bar menu logs out.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_popup_menu_item1);
        assertNull(BmobUser.getCurrentUser(BmobUser.class));
        // On log out the same profile view falls back to the default label.
        assertEquals(app.getString(R.string.user_profile_default), profile.getTextContent());
    }

    /** Signs in on the sign-in screen with a password or, when by is "sms", a code sent there. */
    private boolean signIn(String account, String password, String by) throws BmobException {
        // Opens a new sign-in screen each call, so fields left by an earlier attempt don't count.
        // Returns true when a user is signed in after the click; callers log out first when that
        // matters.
        Activity signin = start(new Intent(app, UserSigninActivity.class));
        type(signin, R.id.username, account);
        type(signin, R.id.password, password);
        // Only by "sms" asks for a code and types it. Any other value, null included, signs in
        // with the password.
        if ("sms".equals(by)) {
            click(signin, R.id.request_sms);
            type(signin, R.id.vcode, LocalStore.smsCode(account));
        }
        click(signin, R.id.signin);
        return BmobUser.getCurrentUser(BmobUser.class) != null;
    }

    private void addUser(String name, String password) {
        BmobUser user = new BmobUser();
        user.setUsername(name);
        user.setPassword(password);
        // Accounts without "@" also get the name as mobile number, so SMS sign-in and SMS reset
        // can find the user by phone.
        if (!name.contains("@")) {
            user.setMobilePhoneNumber(name);
        }
        user.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                // Runs on the main looper during idle() below. A save error fails the test there.
                assertNull(e);
            }
        });
        // Without idling, the save callback would still be queued when the caller goes on.
        idle();
    }

    private void signedIn(String phone) {
        // Every signed-in user shares the password "pw".
        addUser(phone, "pw");
        BmobUser.loginByAccount(phone, "pw", new LogInListener<BmobUser>() {
            @Override
            public void done(BmobUser user, BmobException e) {
                assertNull(e);
            }
        });
        idle();
    }

    /**
     * Inserts one 32-pixel-high screen of the given name and width, plus one program called
     * "<name> program" that is tied to the new screen's id and uses that id as its index too.
     */
    private void addScreenWithProgram(String name, int width) {
        BxScreen screen = new BxScreen();
        screen.setScreenName(name);
        screen.setScreenWidth(width);
        screen.setScreenHeight(32);
        screen.setDeviceType(BxDeviceType.BX6E3);
        long screenId = BxScreenDB.getInstance(app).addEntity(screen);
        BxProgram program = new BxProgram();
        program.setName(name + " program");
        program.setScreenId(screenId);
        program.setScreenIndex(screenId);
        BxProgramDB.getInstance(app).addEntity(program);
    }

    /** The signed-in user's backups, oldest first. */
    private List<BmobDataPack> backups() {
        // Filled only by the callback, which runs during idle() below.
        List<BmobDataPack> found = new ArrayList<>();
        BmobQuery<BmobDataPack> query = new BmobQuery<>();
        // Backups are matched by the signed-in user's name. If nobody is signed in, this line
        // throws.
        query.addWhereEqualTo("user", BmobUser.getCurrentUser(BmobUser.class).getUsername());
        // An ascending createdAt order puts the oldest backup at index 0.
        query.order("createdAt");
        query.findObjects(new FindListener<BmobDataPack>() {
            @Override
            public void done(List<BmobDataPack> list, BmobException e) {
                found.addAll(list);
            }
        });
        idle();
        return found;
    }

    private Activity start(Intent intent) {
        try {
            // Recovers the activity class from the intent's component name, so intents captured by
            // next can be started as they are.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume and makes it visible, so
            // its views can be found and clicked.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            // A class named by an intent that cannot be loaded fails the test instead of being
            // skipped.
            throw new AssertionError(e);
        }
    }

    private Intent next(Class<? extends Activity> expected) {
        // Takes the next launched intent off the application's queue, so each launch is checked
        // once and in order.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        // Compares class names: the started screen must be exactly the expected one.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // Searches the whole decor view, so views outside the content layout can be clicked too.
        click(activity.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Runs everything the click posted to the main looper before returning.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
