/*
 * Contact page offering two phone numbers. Tapping either row records the number's slot in type,
 * puts one "呼叫 <number>" entry in callList, and checks CALL_PHONE through EasyPermissions before
 * showing a bottom popup. Picking the popup entry dials phoneNum1 or phoneNum2 directly with
 * ACTION_CALL, chosen by type. Permission results come in through onRequestPermissionsResult,
 * which forwards them so that onPermissionsGranted can show the popup once request code 1331 is
 * granted.
 */
package com.obsalia.handing.activity.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.customer.CallPopurWindow;
import com.obsalia.handing.dialog.msgdialog.CLDialogBuilder;
import com.obsalia.handing.dialog.msgdialog.DialogUtils;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.AppUtils;
import com.obsalia.handing.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class ContactUsAcitivty extends XTBaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.app_title)
    TextView appTitle;

    /**
     * Built on the first showPop call and reused afterwards.
     */
    CallPopurWindow callPopurWindow;

    String phoneNum2 = "0000-00000000";
    String phoneNum1 = "13800000000";
    /**
     * Stays 0 until a row is tapped; 1 selects phoneNum1 and 2 selects phoneNum2 when the popup
     * entry is picked.
     */
    int type = 0;
    String[] mPerms = {Manifest.permission.CALL_PHONE};
    private ArrayList<String> callList = new ArrayList<>();

    @Override
    protected void init() {
        appTitle.setText("联系我们");
        // Replaces the list before any tap, so the popup built later receives this instance. Later
        // taps clear and refill it rather than replace it.
        callList = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @OnClick({R.id.app_title_nav_back, R.id.contact_us_layout1, R.id.contact_us_layout2})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    ActivityUtils.getInstance().finishCurrentActivity(this);
                    break;
                case R.id.contact_us_layout1:
                    type = 1;
                    // Cleared first so the list holds one entry after each tap.
                    callList.clear();
                    callList.add("呼叫 " + phoneNum1);
                    callNum();
                    break;
                case R.id.contact_us_layout2:
                    type = 2;
                    callList.clear();
                    callList.add("呼叫 " + phoneNum2);
                    callNum();
                    break;
            }
        }
    }

    /**
     * Two-button confirmation: "暂不拨打" only dismisses, while "立即拨打" dismisses and then runs the
     * same permission check as callNum.
     */
    private void showPhoneDialog(String phoneNum) {
        DialogUtils.showCLDialogWithTwoBtn(this, "是否立即拨打电话：" + phoneNum, "暂不拨打", new DialogUtils.CLDialogListener() {
            @Override
            public void onClickDialogbtn(CLDialogBuilder dialog) {
                dialog.dismiss();
            }
        }, "立即拨打", new DialogUtils.CLDialogListener() {
            @Override
            public void onClickDialogbtn(CLDialogBuilder dialog) {
                dialog.dismiss();

                if (!EasyPermissions.hasPermissions(ContactUsAcitivty.this, mPerms)) {
                    EasyPermissions.requestPermissions(new PermissionRequest.Builder(ContactUsAcitivty.this, 1331, mPerms)
                            .setRationale("需要权限")
                            .build());
                } else {
                    showPop();
                }

            }
        });
    }

    /**
     * Only request code 1331, used by both request sites here, leads to the popup; a denial does
     * nothing.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1331) {
            showPop();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding lets EasyPermissions dispatch to onPermissionsGranted and
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void showPop() {
        if (callPopurWindow == null) {
            // The listener ignores the picked string and position and dials by type, which holds
            // the row tapped last.
            callPopurWindow = new CallPopurWindow(this, callList, new CallPopurWindow.PopListener() {
                @Override
                public void onPopClick(String string, int position) {
                    if (type == 1) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum1));
                        startActivity(intent);
                    } else if (type == 2) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum2));
                        startActivity(intent);
                    }
                }
            });
        }

        // Dims the window to 0.4 alpha while the popup shows; the dismiss listener restores it to
        // 1.
        AppUtils.bgAlpha(this, 0.4f);

        callPopurWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.bgAlpha(ContactUsAcitivty.this, 1f);

            }
        });
        // Anchored to the view with id include, at the bottom and centred horizontally.
        callPopurWindow.showAtLocation(findViewById(R.id.include), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Shows the popup at once when CALL_PHONE is held; otherwise it asks, and the grant callback
     * shows it.
     */
    public void callNum() {
        if (!EasyPermissions.hasPermissions(this, mPerms)) {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1331, mPerms)
                    .setRationale("需要权限")
                    .build());
        } else {
            showPop();
        }
    }
}
