// Stand-in for the HelloDaemon library's AbsWorkService: the base of a kept-alive work service.
// onStartCommand starts the work unless the subclass says stop, and a repeating alarm at
// DaemonEnv's interval starts the service again.
package com.xdandroid.hellodaemon;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;

public abstract class AbsWorkService extends Service {

    static final int WAKE_UP_REQUEST_CODE = 3;

    public abstract Boolean shouldStopService(Intent intent, int flags, int startId);

    public abstract void startWork(Intent intent, int flags, int startId);

    public abstract void stopWork(Intent intent, int flags, int startId);

    public abstract Boolean isWorkRunning(Intent intent, int flags, int startId);

    public abstract IBinder onBind(Intent intent, Void alwaysNull);

    public abstract void onServiceKilled(Intent rootIntent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Boolean shouldStop = shouldStopService(intent, flags, startId);
        if (shouldStop != null && shouldStop) {
            stopWork(intent, flags, startId);
            cancelJobAlarmSub();
            stopSelf();
            return START_NOT_STICKY;
        }
        Boolean running = isWorkRunning(intent, flags, startId);
        if (running == null || !running) startWork(intent, flags, startId);
        scheduleWakeUp();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        IBinder binder = onBind(intent, null);
        return binder != null ? binder : new Binder();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Here the kill is only passed on. The library then also starts its services again.
        onServiceKilled(rootIntent);
    }

    private void scheduleWakeUp() {
        if (DaemonEnv.sWakeUpInterval <= 0) return;
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        PendingIntent pi = PendingIntent.getService(this, WAKE_UP_REQUEST_CODE, new Intent(this, getClass()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + DaemonEnv.sWakeUpInterval,
                DaemonEnv.sWakeUpInterval, pi);
    }

    public static void cancelJobAlarmSub() {
        if (DaemonEnv.sApp == null || DaemonEnv.sServiceClass == null) return;
        AlarmManager am = (AlarmManager) DaemonEnv.sApp.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pi = PendingIntent.getService(DaemonEnv.sApp, WAKE_UP_REQUEST_CODE,
                new Intent(DaemonEnv.sApp, DaemonEnv.sServiceClass), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pi != null) {
            am.cancel(pi);
            pi.cancel();
        }
    }
}
