/*
 * Shows the account security screen. init sets the title and puts the stored phone number, partly
 * starred out, into a text view. onViewClicked either closes the screen or opens the password
 * change screen. Views come from the matching Butter Knife binding, which fills both fields and
 * routes both clicks to onViewClicked.
 */
package com.obsalia.handing.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.activity.usercount.ChangePawActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

public class SafeSettingActivity extends XTBaseActivity {


    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.safe_setting_phone)
    TextView safeSettingPhone;

    @Override
    protected void init() {
        appTitle.setText("安全设置");
        //显示脱敏手机号

        String userPhone = SharedpreferenceUtils.getStringData(this, "SP_PHONE_NUM");
        // With no stored number, the text view keeps whatever text the layout gives it.
        if (userPhone != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(userPhone);
            // Stars every character from index 4 up to, but not including, the last two. Each
            // replace swaps one char for one, so the length never changes. Example: 13812345678
            // (11 chars) masks indices 4 to 8 and shows 1381*****78. A value of 6 chars or fewer
            // is shown unchanged.
            for (int i = 4; i < sb.length() - 2; i++) {
                sb.replace(i, i + 1, "*");
            }
            safeSettingPhone.setText(sb.toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_setting;
    }


    @OnClick({R.id.app_title_nav_back,  R.id.safe_setting_changepass})
    public void onViewClicked(View view) {
        // Both actions run only when ClickUtil.isFastClick() returns true; any other click is
        // dropped.
        if (ClickUtil.isFastClick()){
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    ActivityUtils.getInstance().finishCurrentActivity(SafeSettingActivity.this);
                    break;
                case R.id.safe_setting_changepass:
                    ActivityUtils.getInstance().goToActivity(SafeSettingActivity.this, ChangePawActivity.class);
                    break;

            }
        }

    }

}
