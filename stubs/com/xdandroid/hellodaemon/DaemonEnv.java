// Stand-in for the HelloDaemon library: keeps the app context, the work service class and the
// wake-up interval, and starts (and binds) that service; a lost binding starts it again.
package com.xdandroid.hellodaemon;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public final class DaemonEnv {

    static Context sApp;
    static Class<? extends AbsWorkService> sServiceClass;
    /**
     * This starts at 0 here, so no wake-up alarm is set unless initialize is given an interval. In
     * the library it starts at a default interval.
     */
    static int sWakeUpInterval;
    static final Map<Class<? extends Service>, ServiceConnection> BIND_STATE = new HashMap<>();

    private DaemonEnv() {
    }

    public static void initialize(Context app, Class<? extends AbsWorkService> serviceClass, Integer wakeUpInterval) {
        sApp = app.getApplicationContext();
        sServiceClass = serviceClass;
        if (wakeUpInterval != null) sWakeUpInterval = wakeUpInterval;
    }

    public static void startServiceMayBind(final Class<? extends Service> serviceClass) {
        if (sApp == null) return;
        final Intent i = new Intent(sApp, serviceClass);
        sApp.startService(i);
        if (BIND_STATE.containsKey(serviceClass)) return;
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                BIND_STATE.remove(serviceClass);
                startServiceMayBind(serviceClass);
            }
        };
        BIND_STATE.put(serviceClass, connection);
        sApp.bindService(i, connection, Context.BIND_AUTO_CREATE);
    }
}
