/*
 * Shows the user's attendance shifts in a list and lets them switch the active one. On start it
 * attaches ChangeShiftAdapter over changeShiftList, then fetches the shift config with a GET
 * carrying the stored USER_TOKEN. The response's default shift is put first as its own row, and
 * the other shifts follow, each flagged is_default when its id equals the default's id. Tapping a
 * row sends a PUT with that row's id; on success every row's flag is recomputed in place and the
 * adapter is refreshed. Server error codes from either request are shown through showMsg's
 * one-button dialog.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.adapter.ChangeShiftAdapter;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.home.ShiftConfigBean;
import com.obsalia.handing.customer.SpacesItemDecoration;
import com.obsalia.handing.dialog.msgdialog.CLDialogBuilder;
import com.obsalia.handing.dialog.msgdialog.DialogUtils;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.DensityUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChangeShiftActivity extends XTBaseActivity {
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.shift_recy)
    RecyclerView shiftRecy;

    ChangeShiftAdapter changeShiftAdapter;
    /**
     * Backing list handed to the adapter when it is built; it starts empty and is filled only
     * through the adapter's add and addAll in getShiftInfo.
     */
    ArrayList<ShiftConfigBean.DataBean.OtherCheckConfigInfoBean> changeShiftList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_shift;
    }

    @Override
    protected void init() {
        appTitle.setText("切换班次");
        initRecyViwe();
    }

    private void initRecyViwe() {
        changeShiftList = new ArrayList<>();
        changeShiftAdapter = new ChangeShiftAdapter(this, R.layout.listitem_change_shift, changeShiftList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        shiftRecy.setLayoutManager(linearLayoutManager);
        shiftRecy.setAdapter(changeShiftAdapter);
        // The tapped row's id goes straight to changeShift with no check against the current
        // default, so tapping the active shift still sends a request.
        changeShiftAdapter.setOnItemClickListner(new ChangeShiftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ShiftConfigBean.DataBean.OtherCheckConfigInfoBean bean) {
                changeShift(bean.getId());
            }
        });
        // Puts a 7.5dp gap, converted to pixels for this screen's density, between rows.
        shiftRecy.addItemDecoration(new SpacesItemDecoration(DensityUtils.dp2px(this, 7.5f)));
        shiftRecy.setLayoutManager(linearLayoutManager);
        // The fetch starts only after the adapter exists, because onSuccess adds rows through
        // changeShiftAdapter.
        getShiftInfo();
    }

    public void getShiftInfo() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/check_config", SharedpreferenceUtils.getStringData(ChangeShiftActivity.this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String json) {
                ShiftConfigBean shiftConfigBean = GsonUtil.parseJsonWithGson(json, ShiftConfigBean.class);
                // Code 0 means success; any other code shows the server's msg in a dialog and
                // leaves the list empty.
                if (shiftConfigBean.getCode() == 0) {
                    // Without data or the other-shift list nothing is added, not even the default
                    // row.
                    if (shiftConfigBean.getData() != null && shiftConfigBean.getData().getOther_check_config_info() != null) {
                        if (shiftConfigBean.getData().getDefault_check_config_info() != null) {
                            // Flags the copy of the default inside the other list. For example,
                            // default id "3" with other ids "2" and "3" gives flags false and
                            // true. With a null default id, the flags stay as parsed.
                            for (int i = 0; i < shiftConfigBean.getData().getOther_check_config_info().size(); i++) {
                                if (shiftConfigBean.getData().getDefault_check_config_info().getId() != null) {
                                    if (shiftConfigBean.getData().getDefault_check_config_info().getId().equals(shiftConfigBean.getData().getOther_check_config_info().get(i).getId())) {
                                        shiftConfigBean.getData().getOther_check_config_info().get(i).setIs_default(true);
                                    } else {
                                        shiftConfigBean.getData().getOther_check_config_info().get(i).setIs_default(false);
                                    }
                                }
                            }
                        } else {
                            // With no default shift the user is told so, and the other shifts are
                            // still listed with their flags as parsed.
                            showToast("暂无选择考勤班次信息");
                        }
                        if (shiftConfigBean.getData().getDefault_check_config_info() != null) {
                            // Copies the default shift's fields into a new row that is added first
                            // and flagged. If the default's id also appears in the other list,
                            // that shift is in the list twice.
                            ShiftConfigBean.DataBean.OtherCheckConfigInfoBean otherCheckConfigInfo = new ShiftConfigBean.DataBean.OtherCheckConfigInfoBean();
                            otherCheckConfigInfo.setIs_default(true);
                            otherCheckConfigInfo.setConfig_name(shiftConfigBean.getData().getDefault_check_config_info().getConfig_name());
                            otherCheckConfigInfo.setWorkon_start_time(shiftConfigBean.getData().getDefault_check_config_info().getWorkon_start_time());
                            otherCheckConfigInfo.setWorkon_end_time(shiftConfigBean.getData().getDefault_check_config_info().getWorkon_end_time());
                            otherCheckConfigInfo.setWorkoff_start_time(shiftConfigBean.getData().getDefault_check_config_info().getWorkoff_start_time());
                            otherCheckConfigInfo.setWorkoff_end_time(shiftConfigBean.getData().getDefault_check_config_info().getWorkoff_end_time());
                            otherCheckConfigInfo.setWork_address(shiftConfigBean.getData().getDefault_check_config_info().getWork_address());
                            otherCheckConfigInfo.setId(shiftConfigBean.getData().getDefault_check_config_info().getId());
                            changeShiftAdapter.add(otherCheckConfigInfo);
                        }
                        // Other shifts are appended after the default row.
                        changeShiftAdapter.addAll(shiftConfigBean.getData().getOther_check_config_info());
                    }
                } else {
                    showMsg(shiftConfigBean.getMsg());
                }
            }

            @Override
            public void onFail(IOException e) {
                // On a network failure only the loading dialog is closed, and the list stays as it
                // was.
                closeLoadingDialog();
            }
        });
    }

    /**
     * Sends the chosen id in a PUT to the same path used for reading. The reply is parsed as
     * ShiftConfigBean only for its code and msg.
     */
    public void changeShift(String to_check_config_id) {
        Map<String, String> map = new HashMap<>();
        map.put("to_check_config_id", to_check_config_id);
        OKHttpManager.getInstance().okhttpByPutWhithHead("/person/check_config", SharedpreferenceUtils.getStringData(ChangeShiftActivity.this, "USER_TOKEN"), map, new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String json) {
                ShiftConfigBean changeShiftBean = GsonUtil.parseJsonWithGson(json, ShiftConfigBean.class);
                if (changeShiftBean.getCode() == 0) {
                    // Rows are updated in place rather than reloaded. Every row whose id equals
                    // the chosen id becomes default, including the top copy and its duplicate when
                    // both match, and all other rows are cleared.
                    for (int i = 0; i < changeShiftAdapter.getAll().size(); i++) {
                        // A row may carry a null id (a default shift without one); it is cleared.
                        if (to_check_config_id.equals(changeShiftAdapter.getAll().get(i).getId())) {
                            changeShiftAdapter.getAll().get(i).setIs_default(true);
                        } else
                            changeShiftAdapter.getAll().get(i).setIs_default(false);
                    }
                    // The whole list is refreshed because any number of rows may have changed
                    // flag.
                    changeShiftAdapter.notifyDataSetChanged();

                    showMsg(changeShiftBean.getMsg());
                } else {
                    showMsg(changeShiftBean.getMsg());
                }
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });
    }

    @OnClick({R.id.app_title_nav_back})
    public void onViewClicked(View view) {
        // The handler acts only when ClickUtil.isFastClick() returns true.
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    // The back arrow and the system back both finish through ActivityUtils with
                    // the launching intent and the code 1212254.
                    ActivityUtils.getInstance().finishCurrentActivity(this, getIntent(), 1212254);
                    break;
            }
        }
    }

    /**
     * Shows messages in a dialog whose only button dismisses it.
     */
    @Override
    public void showMsg(String msg) {
        DialogUtils.showCLDialogWithOneBtn(this, msg, "确定",
                new DialogUtils.CLDialogListener() {
                    @Override
                    public void onClickDialogbtn(CLDialogBuilder dialog) {
                        dialog.dismiss();
                    }
                });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityUtils.getInstance().finishCurrentActivity(this, getIntent(), 1212254);
    }
}
