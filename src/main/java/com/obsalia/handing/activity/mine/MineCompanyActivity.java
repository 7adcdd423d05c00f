/*
 * Lists the user's companies and switches the active company, saving the new token and company
 * details in shared preferences. Every onResume reloads the list from the server and refills the
 * adapter; when companies come back, it selects one automatically without closing the screen.
 * Tapping a list item selects that company and closes the screen once the server accepts. The add
 * button checks the camera permission through EasyPermissions and opens the scan screen either
 * directly or from the grant callback. All requests send the token stored under USER_TOKEN, and a
 * successful switch overwrites that token.
 */
package com.obsalia.handing.activity.mine;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.adapter.MineCompanyAdapter;
import com.obsalia.handing.base.BaseBean;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.TokenBean;
import com.obsalia.handing.bean.date.CompanyBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class MineCompanyActivity extends XTBaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.company_recy)
    RecyclerView companyRecy;
    @BindView(R.id.mine_com_finish)
    TextView mineComFinish;

    MineCompanyAdapter mineCompanyAdapter;
    /**
     * Initial backing list handed to the adapter; later contents arrive through the adapter's
     * clear and addAll.
     */
    ArrayList<CompanyBean.DataBean.OtherMerchantBean> changeCompanyList;

    @Override
    protected void init() {
        appTitle.setText("我的企业");
        initRecyViwe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume means that returning from the scan screen shows a newly added
        // company, and it also repeats the automatic selection each time.
        getCompanyList();
    }

    private void initRecyViwe() {
        changeCompanyList = new ArrayList<>();
        mineCompanyAdapter = new MineCompanyAdapter(MineCompanyActivity.this, R.layout.listitem_mine_company, changeCompanyList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        companyRecy.setLayoutManager(layoutManager);
        companyRecy.setAdapter(mineCompanyAdapter);
        // Item taps pass true as type, so a successful switch closes this screen; the automatic
        // selection in getCompanyList passes false.
        mineCompanyAdapter.setOnItemClickListner(new MineCompanyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CompanyBean.DataBean.OtherMerchantBean data) {
                changeCompany(data.getMerchant(), data.getCompany_name(), data.getChannel_name(), data.getMerchant_link(), data.getChannel_id(), true);
            }
        });

        companyRecy.setLayoutManager(layoutManager);
    }


    private void getCompanyList() {

        // Failures are ignored, leaving whatever the adapter last held.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/work_record", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String result) {
                CompanyBean companyB = GsonUtil.parseJsonWithGson(result, CompanyBean.class);
                if (companyB.getCode() == 0) {
                    if (companyB.getData() != null) {
                        // The list is replaced only when other_merchant is present; a null list
                        // keeps the previous rows.
                        if (companyB.getData().getOther_merchant() != null) {
                            mineCompanyAdapter.clear();
                            mineCompanyAdapter.addAll(companyB.getData().getOther_merchant());
                        }
                        // Selection order is the first default merchant, else the first other
                        // merchant, else none. Example: if default holds one entry and other holds
                        // three, the default entry is switched to. If default is empty and other
                        // holds two, other's first is used. If both are empty, nothing is sent.
                        if (companyB.getData().getDefault_merchant().size() > 0) {
                            changeCompany(companyB.getData().getDefault_merchant().get(0).getMerchant(), companyB.getData().getDefault_merchant().get(0).getCompany_name(), companyB.getData().getDefault_merchant().get(0).getChannel_name(), companyB.getData().getDefault_merchant().get(0).getMerchant_link(), companyB.getData().getDefault_merchant().get(0).getChannel_id(), false);
                        } else {
                            if (companyB.getData().getOther_merchant().size() > 0) {
                                changeCompany(companyB.getData().getOther_merchant().get(0).getMerchant(), companyB.getData().getOther_merchant().get(0).getCompany_name(), companyB.getData().getOther_merchant().get(0).getChannel_name(), companyB.getData().getOther_merchant().get(0).getMerchant_link(), companyB.getData().getOther_merchant().get(0).getChannel_id(), false);
                            }
                        }
                    }
                }

            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    /**
     * Deletes the record, passing its id in the query string. On code 0 it reloads the list, which
     * reapplies the automatic selection, and shows a toast.
     */
    private void deleteCompany(String Id) {

        OKHttpManager.getInstance().okhttpByDeleteWhithHead("/person/work_record?id=" + Id, SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String result) {
                BaseBean baseBeanData = GsonUtil.parseJsonWithGson(result, BaseBean.class);
                if (baseBeanData.getCode() == 0) {
                    getCompanyList();
                    showToast( "删除成功");
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    /**
     * Asks the server to make companyId current. The reply carries a fresh token, which replaces
     * the stored one along with the company's name, channel name, channel id and link.
     */
    private void changeCompany(String companyId, String merchantName, String channelName, String merchantLink, String channel_id, boolean type) {
        Map<String, String> params = new HashMap<>();
        params.put("merchant_id", companyId);
        OKHttpManager.getInstance().okhttpByPutWhithHead("/person/work_record", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), params, new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String result) {
                TokenBean tokenBean = GsonUtil.parseJsonWithGson(result, TokenBean.class);
                // Nothing is stored unless code is 0 and both the data and its token are non-null.
                // A non-zero code shows the server message instead, and code 0 without a token
                // does nothing.
                if (tokenBean.getCode() == 0) {
                    if (tokenBean.getData() != null)
                        if (tokenBean.getData().getToken() != null) {
                            SharedpreferenceUtils.saveStringData(MineCompanyActivity.this, "USER_TOKEN", tokenBean.getData().getToken());
                            // As stored here, the merchant id goes under SP_USER_MERCHANT_TOKEN
                            // and the link under SP_MARK_ID, so any reader must use these key
                            // names.
                            SharedpreferenceUtils.saveStringData(MineCompanyActivity.this, "SP_USER_MERCHANT_TOKEN", companyId);
                            SharedpreferenceUtils.saveStringData(MineCompanyActivity.this, "SP_USER_MERCHANT_NAME", merchantName);
                            SharedpreferenceUtils.saveStringData(MineCompanyActivity.this, "SP_USER_CHANNEL_NAME", channelName);
                            SharedpreferenceUtils.saveStringData(MineCompanyActivity.this, "SP_USER_CHANNEL_ID", channel_id);

                            SharedpreferenceUtils.saveStringData(MineCompanyActivity.this, "SP_MARK_ID", merchantLink);
                            // SP_CHANGE_MERCHANT is reset to false after every successful switch.
                            SharedpreferenceUtils.saveBooleanData(MineCompanyActivity.this, "SP_CHANGE_MERCHANT", false);
                            // Only switches started by an item tap close the screen.
                            if (type)
                                ActivityUtils.getInstance().finishCurrentActivity(MineCompanyActivity.this);
                        }
                } else {
                    showMsg(tokenBean.getMsg());
                }
            }

            @Override
            public void onFail(IOException e) {


            }
        });
    }


    @OnClick({R.id.app_title_nav_back, R.id.mine_com_finish, R.id.mine_com_add})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                // Back and finish both just close the screen.
                case R.id.mine_com_finish:
                    ActivityUtils.getInstance().finishCurrentActivity(this);
                    break;
                case R.id.mine_com_add:
                    String[] perms = {Manifest.permission.CAMERA};
                    // If the camera permission is already held, the scan screen opens at once.
                    // Otherwise request code 1212 is used, so onPermissionsGranted can recognise
                    // the reply and open it there.
                    if (EasyPermissions.hasPermissions(this, perms)) {
                        ActivityUtils.getInstance().goToActivity(this, AddCompanyFromScanActivity.class);
                    } else {
                        EasyPermissions.requestPermissions(
                                new PermissionRequest.Builder(this, 1212, perms)
                                        .setRationale("需要拍照权限")
                                        .build());
                    }
                    break;
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_company;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1212:  // 相机权限
                ActivityUtils.getInstance().goToActivity(this, AddCompanyFromScanActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * A denial leaves the user on this screen with no feedback.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the system result to EasyPermissions is what triggers onPermissionsGranted
        // and onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);  // 这样做才可以回调
    }
}
