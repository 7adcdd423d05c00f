/*
 * Shows the withdrawal success screen. Its finish button calls
 * ActivityUtils.finishBeforeActivityByName with MainActivity.
 */
package com.obsalia.handing.activity.home;

import android.view.View;

import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;

public class TiXianSuccessActivity extends XTBaseActivity {

    @Override
    protected void init() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tixian_success;
    }

    @OnClick(R.id.tixian_success_finish)
    public void onViewClicked(View view) {
        // Returns without acting when ClickUtil.isFastClick() reports false, so only clicks it
        // accepts reach the switch.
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
