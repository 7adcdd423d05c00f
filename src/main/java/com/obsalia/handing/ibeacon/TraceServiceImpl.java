/*
 * Runs a background work service that scans for Bluetooth LE advertisements, picks out iBeacon
 * frames whose UUID matches the one stored in preferences, and posts each match as JSON to the
 * trace endpoint. startWork begins the scan only when a user token and a beacon UUID are stored
 * and Bluetooth is on, and each result then goes through onBeacon. The scanner, its callback and
 * the per-beacon report times are static, so stopService, stopScan and isWorkRunning all act on
 * whichever scan is current. stopService also raises the flag that shouldStopService hands back.
 */
package com.obsalia.handing.ibeacon;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.SharedpreferenceUtils;
import com.xdandroid.hellodaemon.AbsWorkService;

import java.util.HashMap;
import java.util.Map;

/**
 * 轨迹跟踪服务：扫描iBeacon并上报
 */
public class TraceServiceImpl extends AbsWorkService {

    /**
     * 是否停止服务
     */
    public static boolean sShouldStopService;

    /**
     * Both are null while no scan runs. isWorkRunning treats a non-null callback as running, and
     * stopScan needs the same scanner and callback that started the scan.
     */
    private static BluetoothLeScanner sScanner;
    private static ScanCallback sScanCallback;
    /**
     * 每个iBeacon上次上报的时间
     */
    private static Map<String, Long> sLastReport = new HashMap<>();

    /**
     * Setting the flag first means shouldStopService returns true from here on; this class never
     * sets the flag back to false.
     */
    public static void stopService() {
        sShouldStopService = true;
        stopScan();
        AbsWorkService.cancelJobAlarmSub();
    }

    /**
     * Calling this with no scan running only clears fields that are already null.
     */
    private static void stopScan() {
        if (sScanner != null && sScanCallback != null) {
            sScanner.stopScan(sScanCallback);
        }
        sScanner = null;
        sScanCallback = null;
    }

    @Override
    public Boolean shouldStopService(Intent intent, int flags, int startId) {
        return sShouldStopService;
    }

    @Override
    public void startWork(Intent intent, int flags, int startId) {
        // With no token or no beacon UUID stored, nothing is scanned, because onBeacon would drop
        // every result anyway.
        if (TextUtils.isEmpty(SharedpreferenceUtils.getStringData(this, "USER_TOKEN"))
                || TextUtils.isEmpty(SharedpreferenceUtils.getStringData(this, "SP_IBEACON_UUID"))) {
            return;
        }
        BluetoothManager mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = mBluetoothManager.getAdapter();
        // A device without Bluetooth gives a null adapter, and a disabled adapter also ends the
        // call without scanning.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            return;
        }
        sScanner = mBluetoothAdapter.getBluetoothLeScanner();
        // getBluetoothLeScanner can return null, for example while Bluetooth is turned off.
        if (sScanner == null) {
            return;
        }
        sScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                onBeacon(result);
            }
        };
        // Starting with no filters or settings delivers every nearby advertisement, and all
        // filtering happens in onBeacon.
        sScanner.startScan(sScanCallback);
    }

    /**
     * 解析iBeacon广播：苹果厂商数据 0x004C，0x02 0x15 后为16位uuid、major、minor、发射功率
     */
    private void onBeacon(ScanResult result) {
        if (result.getScanRecord() == null) {
            return;
        }
        // Advertisements that lack this manufacturer block return null here and are dropped below.
        byte[] data = result.getScanRecord().getManufacturerSpecificData(0x004C);
        // The frame must hold at least 23 bytes, indexes 0 to 22: two prefix bytes, 16 UUID bytes,
        // two major bytes, two minor bytes and one power byte.
        if (data == null || data.length < 23 || data[0] != 0x02 || data[1] != 0x15) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Bytes 2 to 17 become 32 upper-case hex digits, with a hyphen before bytes 6, 8, 10 and
        // 12, giving the 8-4-4-4-12 layout. Masking with 0xff keeps negative bytes from printing
        // as sign-extended values.
        for (int i = 2; i < 18; i++) {
            if (i == 6 || i == 8 || i == 10 || i == 12) {
                sb.append("-");
            }
            sb.append(String.format("%02X", data[i] & 0xff));
        }
        String uuid = sb.toString();
        // The stored UUID and token are read again for each result, so a change in preferences
        // applies to the next advertisement without restarting the scan.
        String spUuid = SharedpreferenceUtils.getStringData(this, "SP_IBEACON_UUID");
        String token = SharedpreferenceUtils.getStringData(this, "USER_TOKEN");
        // Hyphens are stripped and case is ignored on both sides, so a stored UUID written with or
        // without hyphens, in either case, still matches.
        if (TextUtils.isEmpty(spUuid) || TextUtils.isEmpty(token)
                || !uuid.replace("-", "").equalsIgnoreCase(spUuid.replace("-", ""))) {
            return;
        }
        // Major and minor are big-endian unsigned 16-bit values: bytes 0x01 and 0x02 give 1 * 256
        // + 2 = 258, and the range is 0 to 65535.
        int major = ((data[18] & 0xff) << 8) | (data[19] & 0xff);
        int minor = ((data[20] & 0xff) << 8) | (data[21] & 0xff);
        // The key joins UUID, major and minor, so beacons that share a UUID are throttled
        // separately.
        String key = uuid + "_" + major + "_" + minor;
        long now = System.currentTimeMillis();
        // 同一个iBeacon一分钟内只上报一次
        if (sLastReport.get(key) != null && now - sLastReport.get(key) < 60 * 1000) {
            return;
        }
        // The time is recorded before the request is sent, so a failed upload still blocks the
        // next report from that beacon for one minute.
        sLastReport.put(key, now);
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("major", major);
        map.put("minor", minor);
        // getRssi gives the received signal strength of this advertisement in dBm.
        map.put("rssi", result.getRssi());
        map.put("merchant_id", SharedpreferenceUtils.getStringData(this, "SP_USER_MERCHANT_TOKEN"));
        // The body is the map serialized by Gson, and the token read above is passed to the
        // request helper separately from the body.
        OKHttpManager.getInstance().okhttpJsonByPostToIbeacon(OKHttpManager.BASE_URL + "/person/ibeacon/trace", new Gson().toJson(map), token, null);
    }

    @Override
    public void stopWork(Intent intent, int flags, int startId) {
        // Stopping work only ends the scan; sShouldStopService and the stored report times are
        // left as they are.
        stopScan();
    }

    @Override
    public Boolean isWorkRunning(Intent intent, int flags, int startId) {
        return sScanCallback != null;
    }

    @Override
    public IBinder onBind(Intent intent, Void alwaysNull) {
        // Nothing binds to this service, so no binder is returned.
        return null;
    }

    @Override
    public void onServiceKilled(Intent rootIntent) {
    }
}
