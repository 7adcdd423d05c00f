/*
 * Success screen shown after an e-bank step; its text depends on the activity extra naming the
 * caller. From textView7 it can request a pay-password reset: a POST returns a redirect URL that
 * opens in WebActivity for a result, and a result code of 555 coming back shows a confirmation
 * toast. The finish button passes MainActivity.class to ActivityUtils.finishBeforeActivityByName.
 */
package com.obsalia.handing.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;
import com.obsalia.handing.activity.WebActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.home.SetPasswordBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class EBankSuccessActivity extends XTBaseActivity {

    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.textView8)
    TextView textView8;

    @Override
    protected void init() {
        // Read under the key spelled acocuntNumber, and shown in textView6 only when present.
        String acocuntNumber = getIntent().getStringExtra("acocuntNumber");
        // The four named callers hide the set-password link textView7, while any other caller
        // keeps it. Because this reads getExtras(), the launching intent must carry extras with an
        // activity string.
        if (getIntent().getExtras().getString("activity").equals("PAOpenAccountStep3Activity") ||
                getIntent().getExtras().getString("activity").equals("PAOpenOneTypeAccountActivity") ||
                getIntent().getExtras().getString("activity").equals("ChangeBankActivity") ||
                getIntent().getExtras().getString("activity").equals("RegisterEBankActivity")) {
            textView7.setVisibility(View.GONE);
        }
        // Only the bank-card change flow replaces the headline with 换绑成功！.
        if (getIntent().getExtras().getString("activity").equals("ChangeBankActivity")) {
            textView8.setText("换绑成功！");
        }

        if (acocuntNumber != null)
            textView6.setText(acocuntNumber);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ebank_success;
    }

    @OnClick({R.id.e_bank_success_finish, R.id.textView7})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.e_bank_success_finish:
                    ActivityUtils.getInstance().finishBeforeActivityByName(MainActivity.class);
                    break;
                case R.id.textView7:
                    //跳转至设置密码页面
                    setPassword();
                    break;
            }
        }
    }

    private void setPassword() {
        Map<String, String> map = new HashMap<>();
        // The request body is transaction_url set to appSetPasswordSuccess and action set to
        // reset.
        map.put("transaction_url", "appSetPasswordSuccess");
        map.put("action", "reset");
        // The loading dialog is closed in both callbacks.
        showLoadingDialog();
        OKHttpManager.getInstance().okhttpByPostWhithHead("/person/pay_password_manage", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), map, new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String json) {
                closeLoadingDialog();
                SetPasswordBean setPasswordBean = GsonUtil.parseJsonWithGson(json, SetPasswordBean.class);
                // When the code is non-zero or no REDIRECT_URL comes back, nothing more happens
                // after the dialog closes.
                if (setPasswordBean.getCode() == 0) {
                    if (setPasswordBean.getData() != null && setPasswordBean.getData().getREDIRECT_URL() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("webUrl", setPasswordBean.getData().getREDIRECT_URL());
                        // Opens WebActivity with request code 555.
                        ActivityUtils.getInstance().goToActivityForResult(EBankSuccessActivity.this, WebActivity.class, bundle, 555);
                    }
                }
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on resultCode rather than requestCode, so the toast appears only when
        // WebActivity returns result code 555.
        if (resultCode == 555) {
            showToast("支付密码设置成功");
        }
    }
}
