/*
 * A screen on the list-activity base with an empty init and no bound data. Its only behaviour is
 * closing itself when the title bar's back button is tapped.
 */
package com.obsalia.handing.jiangong;

import android.view.View;

import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.base.BaseListActivity;
import com.obsalia.handing.utils.ActivityUtils;

public class AddEmployFaileActivity extends BaseListActivity {

    @Override
    protected void init() {

    }

    public void enteringInfo() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_employ_falie;
    }

    @OnClick(R.id.app_title_nav_back)
    public void onViewClicked(View view) {
        // Only the back button is routed to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.app_title_nav_back:
                ActivityUtils.getInstance().finishCurrentActivity(this);
                break;
        }
    }
}
