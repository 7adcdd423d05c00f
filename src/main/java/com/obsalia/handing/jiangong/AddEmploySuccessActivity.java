/*
 * Shows the result of adding an employee by filling eight text views from the AddEmployResponse
 * and strings passed in the launching intent's extras. The screen offers two ways out. Finish
 * calls finishBeforeActivityByName with MainActivity. Continue first stores the factory and
 * headman ids from the extras in shared preferences, then makes the same call and opens
 * EnteringEmployInfoActivity for another entry.
 */
package com.obsalia.handing.jiangong;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.SharedpreferenceUtils;

public class AddEmploySuccessActivity extends XTBaseActivity {

    @BindView(R.id.add_employ_success_factory)
    TextView add_employ_success_factory;
    @BindView(R.id.add_employ_success_supervisor)
    TextView add_employ_success_supervisor;
    @BindView(R.id.add_employ_success_headman)
    TextView add_employ_success_headman;
    @BindView(R.id.add_employ_success_name)
    TextView add_employ_success_name;
    @BindView(R.id.add_employ_success_id_card)
    TextView add_employ_success_id_card;
    @BindView(R.id.add_employ_success_sex)
    TextView add_employ_success_sex;
    @BindView(R.id.add_employ_success_phone_num)
    TextView add_employ_success_phone_num;
    @BindView(R.id.add_employ_success_time)
    TextView add_employ_success_time;

    /**
     * Both ids are kept from the extras only so the continue button can save them, and each stays
     * null when its extra is absent.
     */
    String mFactorId;
    String mHeadManId;

    @Override
    protected void init() {
        // getExtras() must be non-null here because every read in init goes through it; the
        // response fields are shown only when the "modle" extra is present.
        if (getIntent().getExtras().getSerializable("modle") != null) {
            AddEmployResponse model = (AddEmployResponse) getIntent().getExtras().getSerializable("modle");
            if (getIntent().getExtras().getString("factoryName") != null) {
                add_employ_success_factory.setText(getIntent().getExtras().getString("factoryName"));
            }
            add_employ_success_supervisor.setText(model.getData().getSupervisor_name());
            // A null or empty headman name is shown as the fixed text 无 instead of being left
            // blank.
            if (model.getData().getHeadman_name() != null && !model.getData().getHeadman_name().isEmpty()) {
                add_employ_success_headman.setText(model.getData().getHeadman_name());
            } else {
                add_employ_success_headman.setText("无");
            }
            add_employ_success_name.setText(model.getData().getUsername());
            add_employ_success_time.setText(model.getData().getJoin_date());
            add_employ_success_id_card.setText(model.getData().getId_number());
            // A null gender leaves the layout's own text in place.
            if (model.getData().getGender_zh() != null) {
                add_employ_success_sex.setText(model.getData().getGender_zh());
            }
            add_employ_success_phone_num.setText(model.getData().getPhone());
        }
        // The ids are read outside the model check, so they are kept even when no response was
        // passed.
        if (getIntent().getExtras().getString("factorId") != null) {
            mFactorId = getIntent().getExtras().getString("factorId");
        }
        if (getIntent().getExtras().getString("headManId") != null) {
            mHeadManId = getIntent().getExtras().getString("headManId");
        }
    }

    public void enteringInfo() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_employ_success;
    }

    @OnClick({R.id.add_employ_success_finish, R.id.add_employ_success_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_employ_success_finish:
                ActivityUtils.getInstance().finishBeforeActivityByName(MainActivity.class);
                break;
            case R.id.add_employ_success_continue:
                // Both ids are saved before any screen is closed or opened, so the values are
                // already stored when EnteringEmployInfoActivity starts.
                SharedpreferenceUtils.saveStringData(AddEmploySuccessActivity.this, "SP_SELECT_FACTORY", mFactorId);
                SharedpreferenceUtils.saveStringData(AddEmploySuccessActivity.this, "SP_SELECT_HEADMAN", mHeadManId);
                ActivityUtils.getInstance().finishBeforeActivityByName(MainActivity.class);
                ActivityUtils.getInstance().goToActivity(AddEmploySuccessActivity.this, EnteringEmployInfoActivity.class);
                break;
        }
    }
}
