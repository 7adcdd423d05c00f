// Stand-in for the AMap location SDK's AMapLocationClient: hands the request on to Android's
// LocationManager (GPS and/or network provider as the option's mode asks) and reports each fix as an
// AMapLocation with error code 0, or an error code and text when permission, provider or fix is missing.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {

    private static final long INTERVAL = 2000;

    private final Context mContext;
    private final LocationManager mLocationManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<LocationListener> mRequests = new ArrayList<>();
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            stopLocation();
            report(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位超时，没有获取到位置"));
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        stopLocation();
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            report(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限"));
            return;
        }
        List<String> providers = new ArrayList<>();
        if (mOption.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Battery_Saving) providers.add(LocationManager.GPS_PROVIDER);
        if (mOption.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Device_Sensors) providers.add(LocationManager.NETWORK_PROVIDER);
        for (int i = providers.size() - 1; i >= 0; i--) {
            if (!mLocationManager.isProviderEnabled(providers.get(i))) providers.remove(i);
        }
        if (providers.isEmpty()) {
            report(error(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "没有可用的定位服务，请打开GPS或网络定位"));
            return;
        }
        if (mOption.isOnceLocation() && mOption.isLocationCacheEnable()) {
            for (String provider : providers) {
                Location last = mLocationManager.getLastKnownLocation(provider);
                if (last != null) {
                    report(new AMapLocation(last));
                    return;
                }
            }
        }
        for (String provider : providers) {
            LocationListener request = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (mOption.isOnceLocation()) stopLocation();
                    report(new AMapLocation(location));
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            mRequests.add(request);
            if (mOption.isOnceLocation()) {
                mLocationManager.requestSingleUpdate(provider, request, Looper.getMainLooper());
            } else {
                mLocationManager.requestLocationUpdates(provider, INTERVAL, 0, request, Looper.getMainLooper());
            }
        }
        if (mOption.isOnceLocation()) mHandler.postDelayed(mTimeout, mOption.getHttpTimeOut());
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mTimeout);
        for (LocationListener request : mRequests) mLocationManager.removeUpdates(request);
        mRequests.clear();
    }

    private static AMapLocation error(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }

    private void report(AMapLocation location) {
        if (mListener != null) mListener.onLocationChanged(location);
    }
}
