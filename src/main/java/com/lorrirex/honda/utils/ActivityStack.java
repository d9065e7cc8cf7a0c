/*
 * Keeps one static, process-wide list of activities in the order they were pushed. The last entry
 * counts as the top, and finishAll finishes every entry and empties the list. Callers push an
 * activity when it opens and remove it when it closes.
 */
package com.lorrirex.honda.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理已打开的Activity，可一次结束全部
 */
public class ActivityStack {
    private ActivityStack() {
    }

    private static ActivityStack instance;
    private static List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }


    public void push(Activity activity) {
        activities.add(activity);
    }


    public void remove(Activity activity) {
        activities.remove(activity);
    }


    public void finishAll() {
        int size = activities.size();
        for (int i = 0; i < size; i++) {
            if (null != activities.get(i)) {
                activities.get(i).finish();
            }
        }
        activities.clear();
    }

    public boolean isTopActivity(Class activityClass) {
        if (activities != null && activities.size() > 0) {
            // The top is the last pushed entry, and classes are compared by name, so a subclass of
            // activityClass does not match.
            Activity top = activities.get(activities.size() - 1);
            if (top != null) {
                return top.getClass().getName().equals(activityClass.getName());
            }
        }
        return false;
    }
}
