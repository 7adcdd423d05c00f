/*
 * Failure screen for opening an e-bank account. Its retry link forwards the Idnum and userName
 * extras from the launching intent to PAOpenOneTypeAccountActivity in a new Bundle.
 */
package com.obsalia.handing.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.pingan.activity.PAOpenOneTypeAccountActivity;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;

public class EBankFailActivity extends XTBaseActivity {
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView7)
    TextView textView7;

    /**
     * Nothing to set up; the bound text views keep their layout text.
     */
    @Override
    protected void init() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ebank_fail;
    }

    @OnClick(R.id.textView7)
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // Navigation happens only when ClickUtil.isFastClick() returns true, though the Bundle is
        // built either way.
        if (ClickUtil.isFastClick()) {
            int viewId = view.getId();
            if (viewId == R.id.textView7) {
                // Extras missing from the launching intent are passed on as null values.
                bundle.putString("Idnum", getIntent().getStringExtra("Idnum"));
                bundle.putString("userName", getIntent().getStringExtra("userName"));
                ActivityUtils.getInstance().goToActivity(this, PAOpenOneTypeAccountActivity.class, bundle);
            }
        }
    }
}
