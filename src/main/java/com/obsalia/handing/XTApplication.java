/*
 * Sets up app-wide services when the process starts. The Beta upgrade checker is configured first,
 * then Bugly is initialised and screen density is adapted to a 375 base width. Finally
 * TraceServiceImpl is registered with DaemonEnv and started. attachBaseContext installs MultiDex
 * first, so classes in secondary dex files can load by the time onCreate runs.
 */
package com.obsalia.handing;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.xdandroid.hellodaemon.DaemonEnv;
import com.obsalia.handing.ibeacon.TraceServiceImpl;
import com.obsalia.handing.utils.ScreenAdaptUtil;

public class XTApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The Beta fields are set before Bugly.init on the next line, so that call sees this
        // configuration.
        initUpdate();
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        ScreenAdaptUtil.setDensity(this,375);
        DaemonEnv.initialize(this, TraceServiceImpl.class, 360000);
        TraceServiceImpl.sShouldStopService = false;
        DaemonEnv.startServiceMayBind(TraceServiceImpl.class);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public void initUpdate() {
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        Beta.upgradeCheckPeriod = 10 * 1000;
        Beta.initDelay = 1 * 1000;
        //设置通知栏大图标和状态栏小图标
        Beta.largeIconId = R.mipmap.ic_launcher;
        Beta.smallIconId = R.mipmap.ic_launcher;
        //自定义升级弹窗布局
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog1;
        //更新弹窗默认展示的banner
        Beta.defaultBannerId = R.drawable.pop_img_update;
        //更新包存储在SD卡的Download目录
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = true;
    }

}
