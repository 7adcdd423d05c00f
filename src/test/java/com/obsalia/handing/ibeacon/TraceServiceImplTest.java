/*
 * Checks that the app starts the trace service at launch and that, once a user is logged in with a
 * company uuid stored, a Bluetooth LE scan reports only the beacon whose uuid matches that stored
 * uuid. The test takes the started-service intent, sets up login state and an enabled adapter,
 * queues two fake scan results on the shadow scanner, and runs the service with the same intent.
 * It then polls the fake server's trace list until a new trace appears. loggedIn, bluetooth and
 * run are public static so other tests can reuse this setup.
 */
package com.obsalia.handing.ibeacon;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.ByteBuffer;
import java.util.UUID;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J26: the trace service, started with the app, reports the company's iBeacons it sees. */
public class TraceServiceImplTest extends AppTest {

    /**
     * Stored as SP_IBEACON_UUID by loggedIn and used as the matching beacon's uuid; the trace's
     * uuid is compared to it exactly, so the reported form must keep this upper case.
     */
    public static final String COMPANY_UUID = "FDA50693-A4E2-4FB1-AFCF-C6EB07647825";

    @Test
    public void startedWithTheAppAndReportsTheCompanysBeacon() {
        // getNextStartedService removes the intent from the shadow's queue, so this test reads it
        // before anything else can, and later hands the same intent to run.
        Intent started = shadowOf((Application) app()).getNextStartedService();
        assertEquals(TraceServiceImpl.class.getName(), started.getComponent().getClassName());
        loggedIn();
        BluetoothAdapter adapter = bluetooth(true);
        int before;
        // The count is taken under the store's monitor before scanning, so traces left by earlier
        // tests in this JVM are excluded.
        synchronized (server.store) {
            before = server.store.traces.size();
        }
        // two beacons in reach: another company's and this one's
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(beacon("B9407F30-F5F8-466E-AFF9-25556B57FE6D", 1, 1, -70));
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(beacon(COMPANY_UUID, 10001, 7, -63));
        // Both results are queued before the service starts, so its scan sees them; exactly one
        // scan callback must be registered afterwards.
        run(started);
        assertEquals(1, shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().size());
        waitFor(() -> {
            synchronized (server.store) {
                return server.store.traces.size() > before;
            }
        });
        synchronized (server.store) {
            // Exactly one more trace, not merely more: the other uuid's beacon must produce none,
            // and the new trace at index before carries the second beacon's major 10001, minor 7
            // and rssi -63.
            assertEquals(before + 1, server.store.traces.size());
            Store.Trace t = server.store.traces.get(before);
            assertEquals("13800000001", t.phone);
            assertEquals(COMPANY_UUID, t.uuid);
            assertEquals(10001, t.major);
            assertEquals(7, t.minor);
            assertEquals(-63, t.rssi);
        }
    }

    /** The state after a login at company 8 and the main screen's fetch of the company's uuid. */
    public static void loggedIn() {
        loggedInAs("13800000001");
        SharedpreferenceUtils.saveStringData(app(), "SP_USER_MERCHANT_TOKEN", "8");
        SharedpreferenceUtils.saveStringData(app(), "SP_IBEACON_UUID", COMPANY_UUID);
        // a scan left running by an earlier test in this JVM
        TraceServiceImpl.stopService();
        // The flag is cleared after the stop call so that, whatever that call leaves in it, the
        // next start of the service begins from false.
        TraceServiceImpl.sShouldStopService = false;
    }

    public static BluetoothAdapter bluetooth(boolean enabled) {
        BluetoothAdapter adapter = ((BluetoothManager) app().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Passing false lets a caller set up a disabled adapter with the same helper.
        shadowOf(adapter).setEnabled(enabled);
        return adapter;
    }

    /** Android runs the service for a start request. */
    public static void run(Intent start) {
        // Mirrors a system start: onCreate, then onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(TraceServiceImpl.class, start).create().startCommand(0, 1);
    }

    /** An iBeacon advertisement: flags, then Apple's manufacturer data 0x02 0x15, uuid, major, minor, power. */
    static ScanResult beacon(String uuid, int major, int minor, int rssi) {
        UUID u = UUID.fromString(uuid);
        // 30 bytes: 9 header bytes, 16 for the uuid, 2 each for major and minor, 1 for power; the
        // length byte 26 counts the 0xFF type byte plus the 25 bytes after it.
        ByteBuffer b = ByteBuffer.allocate(30);
        b.put(new byte[]{2, 1, 6, 26, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15});
        b.putLong(u.getMostSignificantBits()).putLong(u.getLeastSignificantBits());
        // ByteBuffer writes big-endian by default; casting to short keeps the low 16 bits, so a
        // major or minor above 65535 would wrap.
        b.putShort((short) major).putShort((short) minor).put((byte) -59);
        // The rssi passed here is separate from the power byte -59 in the record; the test asserts
        // the trace's rssi equals this argument. The timestamp is 0.
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"), ScanRecord.parseFromBytes(b.array()), rssi, 0);
    }
}
