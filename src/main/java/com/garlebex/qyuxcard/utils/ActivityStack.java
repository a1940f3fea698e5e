/*
 * Tracks live activities in a process-wide singleton map keyed by class name, so it holds at most
 * one instance per activity class. Insertion order records which activity came last. push adds or
 * re-adds an activity, remove and finishActivity act by name, and finishAll finishes every tracked
 * activity newest-first and empties the map.
 */
package com.garlebex.qyuxcard.utils;

import android.app.Activity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * activity栈
 */
public class ActivityStack {

    private static ActivityStack sActivityStack = new ActivityStack();
    /**
     * LinkedHashMap keeps insertion order, which finishAll relies on to finish the newest activity
     * first.
     */
    public Map<String, Activity> activities = new LinkedHashMap<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return sActivityStack;
    }

    public void push(Activity ac) {
        // 保证无重复
        activities.remove(ac.getClass().getName());
        activities.put(ac.getClass().getName(), ac);
    }

    /**
     * 通知指定名称的activity销毁
     */
    public boolean finishActivity(String name) {
        boolean finishFlag = false;
        if (name != null) {
            if (activities.containsKey(name)) {
                // Only calls finish; the entry stays in the map until remove is called with the
                // same name.
                activities.get(name).finish();
                finishFlag = true;
            }
        }
        return finishFlag;
    }

    // 退出应用程序
    public void finishAll() {
        Collection<Activity> coll = activities.values();
        int size = coll.size();
        Activity[] acs = new Activity[size];
        // Copying into an array lets the loop call finish without walking the live map view.
        coll.toArray(acs);
        // 通知所有activity销毁
        for (int i = size - 1; i >= 0; i--) {
            acs[i].finish();
        }
        activities.clear();
    }

    public boolean remove(String name) {
        boolean removeFlag = false;
        if (name != null) {
            if (activities.containsKey(name)) {
                activities.remove(name);
                removeFlag = true;
            }
        }
        return removeFlag;
    }

}
