/*
 * Confirmation screen with one finish control and no setup in init. When ClickUtil.isFastClick()
 * returns true, the control calls ActivityUtils.finishBeforeActivityByName with
 * MainActivity.class.
 */
package com.obsalia.handing.activity.mine;

import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;

public class AddWorkRecordConfirmActivity extends XTBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_work_record_confirm;
    }

    @Override
    protected void init() {

    }

    @OnClick(R.id.add_work_record_confirm_finish)
    public void onViewClicked() {
        if (ClickUtil.isFastClick()) {
            ActivityUtils.getInstance().finishBeforeActivityByName(MainActivity.class);
        }
    }
}
