/*
 * Shows whether camera, storage, location and Bluetooth access are on, and lets the user turn each
 * on. init paints the three permission rows, reads the Bluetooth state and fetches an iBeacon UUID
 * into shared preferences. When Bluetooth is on, it also restarts TraceServiceImpl through
 * DaemonEnv. Row clicks ask EasyPermissions for missing groups or launch the system prompt to
 * enable Bluetooth. Results return through onRequestPermissionsResult to onPermissionsGranted,
 * matched by request code, and through onActivityResult, which repaints the Bluetooth row. Another
 * control calls IntentWrapper.whiteListMatters.
 */
package com.obsalia.handing.activity.mine;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xdandroid.hellodaemon.DaemonEnv;
import com.xdandroid.hellodaemon.IntentWrapper;
import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.ibeacon.IbeaconUUId;
import com.obsalia.handing.ibeacon.TraceServiceImpl;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class AppPermissionActivity extends XTBaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.go_setpermission)
    TextView goSetpermission;
    @BindView(R.id.go_setpermission1)
    TextView goSetpermission1;
    @BindView(R.id.go_setpermission2)
    TextView goSetpermission2;
    @BindView(R.id.go_setpermission3)
    TextView goSetpermission3;
    // Request code for the system prompt that enables Bluetooth
    private static final int REQUEST_ENABLE_BT = 1;

    /**
     * Each array is one group. EasyPermissions.hasPermissions is true only when every permission
     * in the array is granted, so a row shows 已开启 only when its whole group is granted.
     */
    String[] permsCamera = {Manifest.permission.CAMERA};
    String[] permsRead = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * This group also includes ACCESS_WIFI_STATE, so both permissions must be granted for the
     * location row to show as on.
     */
    String[] permsLocaltion = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE};
    /**
     * Reassigned on each call to buleTooth or getBuleToothInfo; it stays null when the device
     * reports no adapter.
     */
    BluetoothAdapter mBluetoothAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_app_permission;
    }

    @Override
    protected void init() {
        appTitle.setText("应用权限");
        getBuleToothInfo();
        getIBeacon_uuid();
        // The white background and grey text that mark a granted row are repeated in
        // onPermissionsGranted and getBuleToothInfo; change all of them together.
        if (EasyPermissions.hasPermissions(this, permsCamera)) {
            goSetpermission.setText("已开启");
            goSetpermission.setBackground(new ColorDrawable(Color.parseColor("#FFFFFF")));
            goSetpermission.setTextColor(Color.parseColor("#929296"));
        } else {
            goSetpermission.setText("去开启");
            goSetpermission.setBackgroundResource(R.drawable.shape_radius_23_primary);//去开启
            goSetpermission.setTextColor(Color.parseColor("#FFFFFF"));
        }
        if (EasyPermissions.hasPermissions(this, permsRead)) {
            goSetpermission1.setText("已开启");
            goSetpermission1.setBackground(new ColorDrawable(Color.parseColor("#FFFFFF")));
            goSetpermission1.setTextColor(Color.parseColor("#929296"));
        } else {
            goSetpermission1.setText("去开启");
            goSetpermission1.setBackgroundResource(R.drawable.shape_radius_23_primary);//去开启
            goSetpermission1.setTextColor(Color.parseColor("#FFFFFF"));
        }
        if (EasyPermissions.hasPermissions(this, permsLocaltion)) {
            goSetpermission2.setText("已开启");
            goSetpermission2.setBackground(new ColorDrawable(Color.parseColor("#FFFFFF")));
            goSetpermission2.setTextColor(Color.parseColor("#929296"));
        } else {
            goSetpermission2.setText("去开启");
            goSetpermission2.setBackgroundResource(R.drawable.shape_radius_23_primary);//去开启
            goSetpermission2.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    @OnClick({R.id.app_title_nav_back, R.id.go_setpermission, R.id.go_setpermission1, R.id.go_setpermission2,R.id.app_permission_service,R.id.app_permission_white,R.id.go_setpermission3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_nav_back:
                ActivityUtils.getInstance().finishCurrentActivity(this);
                break;
            case R.id.go_setpermission:
                // Request codes 1212, 12212 and 1222 must match those checked in
                // onPermissionsGranted. Nothing is requested when the group is already fully
                // granted.
                if (!EasyPermissions.hasPermissions(this, permsCamera)) {
                    EasyPermissions.requestPermissions(
                            new PermissionRequest.Builder(this, 1212, permsCamera)//1212代表权限识别id
                                    .setRationale("需要拍照权限")
                                    .build());
                }
                break;
            case R.id.go_setpermission1:
                if (!EasyPermissions.hasPermissions(this, permsRead)) {
                    EasyPermissions.requestPermissions(
                            new PermissionRequest.Builder(this, 12212, permsRead)//12212代表权限识别id
                                    .setRationale("需要相册权限")
                                    .build());
                }
                break;
            case R.id.go_setpermission2:
                if (!EasyPermissions.hasPermissions(this, permsLocaltion)) {
                    EasyPermissions.requestPermissions(
                            new PermissionRequest.Builder(this, 1222, permsLocaltion)//1222代表权限识别id
                                    .setRationale("需要地理位置权限")
                                    .build());
                }
                break;
            case R.id.app_permission_service:
                buleTooth();
                break;
            case R.id.app_permission_white:
                IntentWrapper.whiteListMatters(this, "轨迹跟踪服务的持续运行");
                break;
            case R.id.go_setpermission3:
                // The Bluetooth row acts on its own label: only 去开启, set by getBuleToothInfo when
                // the adapter is off, launches the enable prompt. 已开启 and 不支持 do nothing.
                String label = goSetpermission3.getText().toString();
                if (label.equals("去开启")) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // The result comes back to onActivityResult as REQUEST_ENABLE_BT, which
                    // re-reads the adapter and repaints this row.
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                }
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the granted group's row is repainted. Denials reach the empty onPermissionsDenied,
        // so a denied row keeps 去开启 until init runs again.
        if (requestCode == 1222) {
            goSetpermission2.setText("已开启");
            goSetpermission2.setBackground(new ColorDrawable(Color.parseColor("#FFFFFF")));
            goSetpermission2.setTextColor(Color.parseColor("#929296"));
        } else if (requestCode == 12212) {
            goSetpermission1.setText("已开启");
            goSetpermission1.setBackground(new ColorDrawable(Color.parseColor("#FFFFFF")));
            goSetpermission1.setTextColor(Color.parseColor("#929296"));
        } else if (requestCode == 1212) {
            goSetpermission.setText("已开启");
            goSetpermission.setBackground(new ColorDrawable(Color.parseColor("#FFFFFF")));
            goSetpermission.setTextColor(Color.parseColor("#929296"));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the raw result lets EasyPermissions call back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //定位功能
    public void buleTooth() {
        // Below Lollipop, or when no adapter exists, this does nothing. If Bluetooth is off, the
        // enable prompt is shown instead. onActivityResult then calls getBuleToothInfo, which
        // restarts the trace service if the user turned Bluetooth on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BluetoothManager mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = mBluetoothManager.getAdapter();
            if (mBluetoothAdapter != null) {
                if (mBluetoothAdapter.isEnabled()) {
                    // The service is stopped, then its static sShouldStopService flag is set to
                    // false, and only then is it started again; keep this order.
                    TraceServiceImpl.stopService();
                    TraceServiceImpl.sShouldStopService = false;
                    DaemonEnv.startServiceMayBind(TraceServiceImpl.class);
                } else {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                }
            }
        }
    }

    /**
     * Paints the Bluetooth row from the adapter state. When Bluetooth is on, it restarts the trace
     * service exactly as buleTooth does, so the service is restarted on every init and after each
     * enable prompt. With no adapter, the row keeps its layout text.
     */
    public void getBuleToothInfo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BluetoothManager mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = mBluetoothManager.getAdapter();
            if (mBluetoothAdapter != null) {
                if (mBluetoothAdapter.isEnabled()) {
                    goSetpermission3.setText("已开启");
                    goSetpermission3.setBackground(new ColorDrawable(Color.parseColor("#FFFFFF")));
                    goSetpermission3.setTextColor(Color.parseColor("#929296"));
                    TraceServiceImpl.stopService();
                    TraceServiceImpl.sShouldStopService = false;
                    DaemonEnv.startServiceMayBind(TraceServiceImpl.class);
                } else {
                    goSetpermission3.setText("去开启");
                    goSetpermission3.setBackgroundResource(R.drawable.shape_radius_23_primary);//去开启
                    goSetpermission3.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        }else {
            // Below Lollipop no adapter is queried, and the row shows 不支持, which the row's click
            // handler ignores.
            goSetpermission3.setText("不支持");
            goSetpermission3.setBackgroundResource(R.drawable.shape_radius_23_primary);
            goSetpermission3.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    public void getIBeacon_uuid() {
        // Runs without a loading dialog, and failures are silent. A non-zero code or null data
        // leaves any earlier SP_IBEACON_UUID value unchanged.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/ibeacon/uuid", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String responseBean) {
                IbeaconUUId mIBeacon;
                mIBeacon = GsonUtil.parseJsonWithGson(responseBean, IbeaconUUId.class);
                if (mIBeacon.getCode() == 0) {
                    if (mIBeacon.getData() != null) {
                        SharedpreferenceUtils.saveStringData(AppPermissionActivity.this, "SP_IBEACON_UUID", mIBeacon.getData());
                    }
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a refusal also triggers a repaint; the row is redrawn from
        // the adapter's current state.
        if (requestCode == REQUEST_ENABLE_BT) {
            getBuleToothInfo();
        }
    }
}
