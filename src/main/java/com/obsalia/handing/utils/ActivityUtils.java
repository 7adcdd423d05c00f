/*
 * Lazily created singleton that groups window-flag changes, explicit-Intent navigation and stack
 * operations. It holds no state of its own: each navigation method builds an Intent from the
 * calling Activity to the target class, and finishing and top-activity lookups are passed to
 * ScreenManager instead of calling Activity.finish directly. getTopActivityName instead asks the
 * system ActivityManager, so it can disagree with getTopActivity.
 */
package com.obsalia.handing.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.obsalia.handing.manager.ScreenManager;

import java.util.List;

/**
 * Activity的工具类
 */

public class ActivityUtils {

    /**
     * The holder class is first loaded on the first getInstance call, so the instance is created
     * lazily, and class initialization ensures only one exists even if the first calls run at the
     * same time.
     */
    private static class ActivityUtilsHolder {
        private static ActivityUtils instance = new ActivityUtils();
    }

    private ActivityUtils() {

    }

    public static ActivityUtils getInstance() {
        return ActivityUtilsHolder.instance;
    }

    /**
     * 设置状态栏为透明
     */
    public void setActionBar(Activity activity) {
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older devices are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow()
                    .setFlags(
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置全屏
     *
     * @param on
     */
    public void setFullScreen(Activity activity, boolean on) {

        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Turning on sets FULLSCREEN through the window attributes and adds LAYOUT_NO_LIMITS so
        // content can extend under the system bars; turning off clears both flags.
        if (on) {
            winParams.flags |= bits;
            win.setAttributes(winParams);
            win.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            winParams.flags &= ~bits;
            win.setAttributes(winParams);
            win.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * 跳转activity
     *
     * @param activity
     * @param cls      跳转的activity
     */
    public void goToActivityForResult(Activity activity, Class<? extends Activity> cls, int requestCode) {

        activity.startActivityForResult(
                new Intent(activity, cls), requestCode);
    }

    /**
     * 跳转activity
     *
     * @param activity
     * @param cls      跳转的activity
     */
    public void goToActivityForResult(Activity activity, Class<? extends Activity> cls, Bundle bundle, int requestCode) {
        // The bundle's extras are copied into the Intent, so the target reads them with
        // getIntent().getExtras().
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转activity
     *
     * @param activity
     * @param cls      跳转的activity
     */
    public void goToActivity(Activity activity, Class<? extends Activity> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * 跳转activity
     *
     * @param activity
     * @param cls      跳转的activity
     * @param bundle   参数
     */
    public void goToActivity(Activity activity, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 获取到栈顶Activity类名
     */
    public String getTopActivityName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, the top one; get(0) assumes the list is not empty, and from
        // API 21 the platform returns only the caller's own tasks.
        List<RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        return runningTaskInfos.get(0).topActivity.getClassName();
    }

    /**
     * 获取到存在栈顶中的Activity
     */
    public Activity getTopActivity() {
        return ScreenManager.getScreenManager().getTopActivity();
    }

    /**
     * @param activity 结束当前Activity
     */
    public void finishCurrentActivity(Activity activity) {
        ScreenManager.getScreenManager().popActivity(activity);
    }

    /**
     * 结束当前的Activity到你需要的
     * 例如：在A -> B->C的栈中 , 当你在C界面时你要回到A
     * 结束B到A，或者你本来就想结束到B。
     *
     * @param classOfActivity
     */
    public void finishBeforeActivityByName(Class<?> classOfActivity) {
        ScreenManager.getScreenManager().finishActivityByName(classOfActivity);
    }

    /**
     * 当前界面放回指定的值
     */
    public void finishCurrentActivity(Activity activity, Intent intent, int resultCode) {
        // A null intent uses the overload that takes only the result code, so the caller receives
        // no data Intent.
        if (intent == null) {
            activity.setResult(resultCode);
        } else {
            activity.setResult(resultCode, intent);
        }
        // The result is set before the activity is popped, because a result set after it finishes
        // is not delivered.
        ScreenManager.getScreenManager().popActivity(activity);
    }

    /**
     * 结束掉所有的Activity
     */
    public void finishAllActivity() {
        ScreenManager.getScreenManager().finishAllActivity();
    }

}
