/*
 * Screen that puts the acocuntNumber extra into textView6 when it is present. It handles taps on a
 * copy button and a finish button in one switch. The finish button calls
 * ActivityUtils.finishBeforeActivityByName with MainActivity. onActivityResult shows a toast for a
 * single result code.
 */
package com.obsalia.handing.pingan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;

public class PAEBankSuccessActivity extends XTBaseActivity {

    @BindView(R.id.textView6)
    TextView textView6;

    @Override
    protected void init() {
        String acocuntNumber = getIntent().getStringExtra("acocuntNumber");
        // If the extra is absent, textView6 keeps whatever text the layout gives it.
        if (acocuntNumber != null) {
            textView6.setText(acocuntNumber);
        }
    }

    @OnClick({R.id.pa_ebank_success_copy, R.id.e_bank_success_finish})
    public void onViewClicked(View view) {
        // Both buttons act only when ClickUtil.isFastClick() returns true.
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.pa_ebank_success_copy:
                    break;
                case R.id.e_bank_success_finish:
                    ActivityUtils.getInstance().finishBeforeActivityByName(MainActivity.class);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 555 triggers the toast; the request code and the returned Intent are not
        // examined.
        if (resultCode == 555) {
            showToast("支付密码设置成功");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pa_ebank_success;
    }
}
