/*
 * Shows a fixed about screen. getLayoutId supplies the layout and init sets the title text. The
 * back control closes the screen through ActivityUtils, but only when ClickUtil.isFastClick()
 * returns true.
 */
package com.obsalia.handing.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;

public class AboutActivity extends XTBaseActivity {
    @BindView(R.id.app_title)
    TextView appTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init() {
        appTitle.setText("关于我们");
    }

    @OnClick({R.id.app_title_nav_back})
    public void onViewClicked(View view) {
        // When isFastClick() returns false, the click is dropped and the screen stays open.
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    ActivityUtils.getInstance().finishCurrentActivity(this);
                    break;
            }
        }
    }

}
