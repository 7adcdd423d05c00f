/*
 * Keeps a process-wide list of open activities in the static activityStack, with the most recently
 * pushed one last, and finishes them singly, selectively or all at once. pushActivity creates the
 * list lazily. popActivity and getTopActivity cope with a missing list, while finishActivityByName
 * and finishAllActivity expect at least one earlier push. The list is static and public, so all
 * callers see the same entries whichever instance they use.
 */
package com.obsalia.handing.manager;

import android.app.Activity;

import java.util.ArrayList;

public class ScreenManager {
    private static ScreenManager instance;
    public static ArrayList<Activity> activityStack;

    private ScreenManager() {

    }

    public static ScreenManager getScreenManager() {
        if (instance == null) {
            instance = new ScreenManager();

        }
        return instance;
    }

    //退出指定Activity
    public void popActivity(Activity activity) {
        // With no list yet, this returns without finishing the activity. Once the list exists, the
        // activity is finished even if it was never pushed.
        if (activityStack == null) {
            return;
        }
        if (activity != null) {   //在从自定义集合中取出当前Activity时，也进行了Activity的关闭操作
            if (activityStack.contains(activity)) {
                activityStack.remove(activity);
            }
            activity.finish();
        }
    }
    //将当前Activity推入栈中

    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new ArrayList<Activity>();
        }
        if (!activityStack.contains(activity)) { //确保ActivityStack中不出现相同的实例，新打开的Activity在ActivityStack的最顶部
            activityStack.add(activity);
        }
    }

    /**
     * Finishes and removes every tracked activity whose class is not exactly cls, and keeps the
     * instances of cls. Removals are collected in list_del and applied after the loop, so indexes
     * stay valid while iterating.
     */
    public void finishActivityByName(Class<?> cls){
        ArrayList<Activity> list_del=new ArrayList<>();
        for(int index=0;index<activityStack.size();index++){
            if(!activityStack.get(index).getClass().equals(cls)){
                list_del.add(activityStack.get(index));
                activityStack.get(index).finish();
            }
        }
        activityStack.removeAll(list_del);
    }
    //获取当前Activity（堆栈中最后一个压入的）
    public Activity getTopActivity() {
        Activity activity = null;
        if (activityStack != null && activityStack.size() > 0) {
            // The last element is the top because pushActivity appends. The result is null when
            // there is no list or it is empty.
            activity = activityStack.get(activityStack.size() - 1);
        }
        return activity;
    }

    //退出栈中所有Activity并结束进程
    public void exit() {
        if (activityStack != null && activityStack.size() > 0) {
            for (Activity activity : activityStack) {
                activity.finish();
            }
        }
        // Ends the process after asking each activity to finish; the list is not cleared first.
        System.exit(0);
    }

    //退出栈中所有Activity
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        // Cleared after the loop rather than removing inside the for-each, which would break the
        // iteration.
        activityStack.clear();
    }
}
