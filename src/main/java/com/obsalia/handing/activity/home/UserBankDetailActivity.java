/*
 * Shows one bound bank card. init reads the card name, number and type from the launching Intent,
 * fills the title, name and masked number views, and shows or hides the change button by type.
 * Taps on back, bank_detail_hs_change or bank_detail_change either finish the screen or pass the
 * card name and number, the Idnum extra, a user name and a caller tag on to ChangeBankActivity or
 * PAOpenOneTypeAccountActivity. The bankNum and bankName fields set in init are what the click
 * handler later puts into those Bundles, so init must run first.
 */
package com.obsalia.handing.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.pingan.activity.PAOpenOneTypeAccountActivity;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.CalculationUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

public class UserBankDetailActivity extends XTBaseActivity {

    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.bank_detail_name)
    TextView bankDetailName;
    @BindView(R.id.bank_detail_num)
    TextView bankDetailNum;
    @BindView(R.id.bank_detail_change)
    TextView bankDetailChange;

    /**
     * Raw card number from the "bankNum" extra. It stays unmasked so onViewClicked forwards the
     * full value; only the view shows the masked form.
     */
    String bankNum;
    String bankName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_detail;
    }

    @Override
    protected void init() {
        appTitle.setText("绑定卡");
        bankName = getIntent().getStringExtra("bankName");
        bankNum = getIntent().getStringExtra("bankNum");
        String bankType = getIntent().getStringExtra("bankType");
        // With no "bankType" extra the change button keeps the visibility the layout gives it. "I"
        // makes it INVISIBLE, so it still takes up its space, and any other value shows it.
        if (bankType != null) {
            if (bankType.equals("I")) {
                bankDetailChange.setVisibility(View.INVISIBLE);
            } else {
                bankDetailChange.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(bankName)) {
            bankDetailName.setText(bankName);
        }
        if (!TextUtils.isEmpty(bankNum)) {
            // Mask all but the last three digits
            StringBuilder sb = new StringBuilder();
            sb.append(bankNum);
            // Example: "123456" has length 6, so indices 0 to 2 become '*', giving "***456". A
            // number of three characters or fewer runs no iterations and is shown unmasked. Each
            // replace swaps one char for one char, so the length and the loop bound stay fixed.
            for (int i = 0; i < sb.length() - 3; i++) {
                sb.replace(i, i + 1, "*");
            }
            bankDetailNum.setText(CalculationUtils.addSpeaceByCredit(sb.toString()));
        }
    }


    @OnClick({R.id.app_title_nav_back, R.id.bank_detail_change, R.id.bank_detail_hs_change})
    public void onViewClicked(View view) {
        // Every branch runs only when ClickUtil.isFastClick() returns true; otherwise the tap does
        // nothing.
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    ActivityUtils.getInstance().finishCurrentActivity(this);
                    break;
                case R.id.bank_detail_hs_change:
                    Bundle bundle = new Bundle();
                    bundle.putString("bankNum", bankNum);
                    bundle.putString("bankName", bankName);
                    // Idnum is copied from this screen's own Intent and is null if the caller did
                    // not supply it.
                    bundle.putString("Idnum", getIntent().getStringExtra("Idnum"));
                    // In this flow the user name comes from the stored "USER_NAME" preference.
                    bundle.putString("userName", SharedpreferenceUtils.getStringData(this, "USER_NAME"));
                    // The "activity" entry tells the next screen which screen launched it.
                    bundle.putString("activity", "UserBankDetailActivity");
                    ActivityUtils.getInstance().goToActivity(this, ChangeBankActivity.class, bundle);
                    break;
                case R.id.bank_detail_change:
                    // Unlike the other flow, the user name comes from the "userName" extra.
                    Bundle pabandle = new Bundle();
                    pabandle.putString("bankNum", bankNum);
                    pabandle.putString("bankName", bankName);
                    pabandle.putString("Idnum", getIntent().getStringExtra("Idnum"));
                    pabandle.putString("userName", getIntent().getStringExtra("userName"));
                    pabandle.putString("activity", "UserBankDetailActivity");
                    ActivityUtils.getInstance().goToActivity(this, PAOpenOneTypeAccountActivity.class, pabandle);
                    break;
            }
        }
    }
}
