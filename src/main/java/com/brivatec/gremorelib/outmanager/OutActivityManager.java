package com.brivatec.gremorelib.outmanager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class OutActivityManager {

    public static final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();
    public static Activity topActivity;

    public static void addAct(Activity act) {
        if (act != null && !act.isDestroyed()) {
            topActivity = act;
            WeakReference<Activity> ref = new WeakReference<>(act);
            activities.add(ref);
        }
    }

    public static Activity getTopActivity() {
        return topActivity;
    }

    public static void removeAct(Activity act) {
        if (act != null && !act.isDestroyed()) {
            WeakReference<Activity> find = null;
            for (WeakReference<Activity> ref : activities) {
                if (ref.get() != null && ref.get() == act) {
                    find = ref;
                    break;
                }
            }
            if (find != null && find.get() != null) {
                activities.remove(find);
            }
        }
    }

    public static void setFrontActivity(Activity frontActivity) {
        topActivity = frontActivity;
    }
}
