/*
 * Shows the amount and bank name passed in the intent extras amount and bankName. The finish
 * button calls ActivityUtils.finishBeforeActivityByName with MainActivity.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;

public class UnionTiXianSuccessActivity extends XTBaseActivity {

    @BindView(R.id.tixian_success_amount)
    TextView tixianSuccessAmount;
    @BindView(R.id.tixian_success_bank_name)
    TextView tixianSuccessBankName;

    @Override
    protected void init() {
        // getStringExtra returns null when an extra is absent, and that value goes straight to
        // setText.
        tixianSuccessAmount.setText(getIntent().getStringExtra("amount"));
        tixianSuccessBankName.setText(getIntent().getStringExtra("bankName"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_union_tixian_success;
    }

    /**
     * Only tixian_success_finish is bound to this handler, so the binding never reaches the
     * default branch.
     */
    @OnClick(R.id.tixian_success_finish)
    public void onViewClicked(View view) {
        // Returns early unless ClickUtil.isFastClick() returns true.
        if (!ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tixian_success_finish:
                ActivityUtils.getInstance().finishBeforeActivityByName(MainActivity.class);
                break;
            default:
                break;
        }
    }
}
