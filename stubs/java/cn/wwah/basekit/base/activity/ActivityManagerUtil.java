// Stands in for cn.wwah.basekit's activity manager (library served by no registry): tracks the live BaseActivity instances.
package cn.wwah.basekit.base.activity;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityManagerUtil {
    private static final ActivityManagerUtil INSTANCE = new ActivityManagerUtil();
    private final List<Activity> activities = new CopyOnWriteArrayList<>();

    static ActivityManagerUtil getInstance() {
        return INSTANCE;
    }

    void add(Activity activity) {
        activities.add(activity);
    }

    void remove(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
        activity.runOnUiThread(activity::finish);
    }

    public void finishAllActivity() {
        for (Activity activity : activities) {
            finishActivity(activity);
        }
    }
}
