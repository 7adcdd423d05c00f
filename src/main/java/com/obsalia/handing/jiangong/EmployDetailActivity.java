/*
 * Shows one employee's details. init takes the id from the intent's "id" extra and passes it to
 * getEmployDetail, which requests the record over HTTP and copies the parsed fields into the bound
 * text views. Nothing is requested when the extra is absent, and the back button closes the
 * screen.
 */
package com.obsalia.handing.jiangong;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;

public class EmployDetailActivity extends XTBaseActivity {

    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.employ_detail_name)
    TextView employ_detail_name;
    @BindView(R.id.employ_detail_status)
    TextView employ_detail_status;
    @BindView(R.id.employ_detail_sex)
    TextView employ_detail_sex;
    @BindView(R.id.employ_detail_id_num)
    TextView employ_detail_id_num;
    @BindView(R.id.employ_detail_phone_num)
    TextView employ_detail_phone_num;
    @BindView(R.id.employ_detail_factory)
    TextView employ_detail_factory;
    @BindView(R.id.employ_detail_supervisor)
    TextView employ_detail_supervisor;
    @BindView(R.id.employ_detail_headman)
    TextView employ_detail_headman;
    @BindView(R.id.employ_detail_data_time)
    TextView employ_detail_data_time;

    @Override
    protected void init() {
        if (getIntent().getStringExtra("id") != null) {
            getEmployDetail(getIntent().getStringExtra("id"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employ_detaile;
    }


    @OnClick(R.id.app_title_nav_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_nav_back:
                ActivityUtils.getInstance().finishCurrentActivity(this);
                break;
        }
    }


    /**
     * The stored USER_TOKEN string from shared preferences is passed along with the path. The
     * result arrives later in the listener, so the views are filled after init has returned.
     */
    public void getEmployDetail(String employId) {
        // For example, the id "42" gives the path /person/supervisor_person_info/42.
        OKHttpManager.getInstance().okhttpByGetWhithHead(
                "/person/supervisor_person_info/" + employId,
                SharedpreferenceUtils.getStringData(EmployDetailActivity.this, "USER_TOKEN"),
                new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String json) {

                        // The body is parsed into EmployDetailResponse before any check, so the
                        // code field decides whether the data is used.
                        EmployDetailResponse response = GsonUtil.parseJsonWithGson(json,
                                EmployDetailResponse.class);

                        // Only code 0 fills the views; any other code leaves them as they were and
                        // shows no message.
                        if (response.getCode() == 0) {
                            employ_detail_name.setText(response.getData().getPerson_name());
                            employ_detail_status.setText(response.getData().getStatus_zh());
                            // Gender is set only when it is non-null, and headman only when it is
                            // non-null and non-empty; otherwise the layout's default text stays
                            // visible.
                            if (response.getData().getGender_zh() != null) {
                                employ_detail_sex.setText(response.getData().getGender_zh());
                            }
                            employ_detail_id_num.setText(response.getData().getId_number());
                            employ_detail_phone_num.setText(response.getData().getPhone());
                            employ_detail_factory.setText(response.getData().getFactory_simple_name());
                            employ_detail_supervisor.setText(response.getData().getSupervisor_name());
                            if (response.getData().getHeadman_name() != null && !response.getData().getHeadman_name().isEmpty()) {
                                employ_detail_headman.setText(response.getData().getHeadman_name());
                            }
                            employ_detail_data_time.setText(response.getData().getJoin_date());
                        }
                    }

                    // A network failure is ignored and leaves the screen unfilled.
                    @Override
                    public void onFail(IOException e) {

                    }
                }
        );
    }
}
