/*
 * Screen whose only action is on textView7, and whose init does nothing. A tap copies the Idnum
 * and userName extras of its own intent into a Bundle and opens PAOpenOneTypeAccountActivity with
 * it. The next screen therefore gets the same two values under the same keys.
 */
package com.obsalia.handing.pingan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;

public class PAEBankFailActivity extends XTBaseActivity {
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView7)
    TextView textView7;

    @Override
    protected void init() {

    }

    @OnClick(R.id.textView7)
    public void onViewClicked(View view) {
        // The switch runs only when ClickUtil.isFastClick() returns true; otherwise the tap is
        // dropped.
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.textView7:
                    Bundle bundle = new Bundle();
                    // getStringExtra yields null for a missing extra, so an absent Idnum or
                    // userName is passed on as a null value under the same key.
                    bundle.putString("Idnum", getIntent().getStringExtra("Idnum"));
                    bundle.putString("userName", getIntent().getStringExtra("userName"));
                    ActivityUtils.getInstance().goToActivity(PAEBankFailActivity.this, PAOpenOneTypeAccountActivity.class, bundle);
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ebank_fail;
    }
}
