/*
 * Drives the permissions screen with camera granted, storage and coarse location denied, and
 * Bluetooth switched off. Each row's label reads "已开启" when its permission or Bluetooth is on and
 * "去开启" otherwise. The test turns Bluetooth on through the enable request, taps the service row,
 * and grants the permissions the storage row asks for. After each step it checks that the row's
 * label updates or that the trace service is started again. The scan checks count callbacks on the
 * shadow LE scanner, so each run of the service must register exactly one.
 */
package com.obsalia.handing.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.obsalia.handing.AppTest;
import com.obsalia.handing.R;
import com.obsalia.handing.ibeacon.TraceServiceImpl;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import static com.obsalia.handing.ibeacon.TraceServiceImplTest.COMPANY_UUID;
import static com.obsalia.handing.ibeacon.TraceServiceImplTest.bluetooth;
import static com.obsalia.handing.ibeacon.TraceServiceImplTest.loggedIn;
import static com.obsalia.handing.ibeacon.TraceServiceImplTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26, J28: permission states; turning Bluetooth on or tapping the service row restarts the trace service. */
public class AppPermissionActivityTest extends AppTest {

    @Test
    public void showsStatesAndRestartsTheTraceService() {
        loggedIn();
        ShadowApplication android = shadowOf((Application) app());
        android.grantPermissions(Manifest.permission.CAMERA);
        android.denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = bluetooth(false);
        // Drops the service starts made when the app came up, so later getNextStartedService calls
        // only see starts caused by this screen.
        android.clearStartedServices(); // the start (and binding) with the app
        AppPermissionActivity permission = open(AppPermissionActivity.class);
        assertEquals("已开启", text(permission, R.id.go_setpermission));
        assertEquals("去开启", text(permission, R.id.go_setpermission1));
        assertEquals("去开启", text(permission, R.id.go_setpermission2));
        assertEquals("去开启", text(permission, R.id.go_setpermission3));
        // Opening the screen starts no service by itself.
        assertNull(android.getNextStartedService());
        // Waits for the stored beacon UUID to match the company's before any row is tapped.
        waitFor(() -> COMPANY_UUID.equals(pref("SP_IBEACON_UUID")));

        click(permission, R.id.go_setpermission3);
        ShadowActivity.IntentForResult enable = shadowOf(permission).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());
        // The adapter is switched on before the result is delivered, so the screen finds Bluetooth
        // on when it rereads its state.
        shadowOf(adapter).setEnabled(true);
        shadowOf(permission).receiveResult(enable.intent, Activity.RESULT_OK, null);
        assertEquals("已开启", text(permission, R.id.go_setpermission3));
        Intent restarted = android.getNextStartedService();
        assertEquals(TraceServiceImpl.class.getName(), restarted.getComponent().getClassName());
        run(restarted);
        // Running the restarted service registers one LE scan.
        assertEquals(1, shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().size());

        click(permission, R.id.app_permission_service);
        // Right after the tap the earlier scan is gone and the stop flag stays false, so the next
        // started service scans again.
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        assertFalse(TraceServiceImpl.sShouldStopService);
        run(android.getNextStartedService());
        assertEquals(1, shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().size());

        click(permission, R.id.go_setpermission1);
        String[] asked = shadowOf(permission).getLastRequestedPermission().requestedPermissions;
        android.grantPermissions(asked);
        // The result array holds two grants, so it only lines up with a request for two
        // permissions; 12212 is the request code handed back to the screen.
        permission.onRequestPermissionsResult(12212, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("已开启", text(permission, R.id.go_setpermission1));
    }
}
