/*
 * Shows a screen with a title, a back button and four rows, each row opening WebActivity with a
 * fixed web address. The generated XyCentreActivity_ViewBinding fills appTitle and sends all five
 * clicks to onViewClicked, which switches on the view ID. init uses appTitle, so binding must
 * already have happened when it runs.
 */
package com.obsalia.handing.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.activity.WebActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;

public class XyCentreActivity extends XTBaseActivity {


    /**
     * Filled by XyCentreActivity_ViewBinding from the layout returned by getLayoutId.
     */
    @BindView(R.id.app_title)
    TextView appTitle;

    @Override
    protected void init() {

        // The title is a fixed string set in code rather than in the layout.
        appTitle.setText("协议中心");

    }

    @OnClick({R.id.app_title_nav_back, R.id.xy_centre_layout, R.id.xy_centre_layout1, R.id.xy_centre_layout2, R.id.xy_centre_layout3})
    public void onViewClicked(View view) {
        // Every branch, back included, is gated by ClickUtil.isFastClick; when it returns false
        // the tap is ignored.
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    ActivityUtils.getInstance().finishCurrentActivity(this);
                    break;
                case R.id.xy_centre_layout:
                    // Each row builds its own Bundle under the same key "webUrl", so the key must
                    // match the one WebActivity reads or the page opens with no address.
                    Bundle bundle = new Bundle();
                    String url = "https://m.service.example/#/secretFile?mark_id=hd";
                    bundle.putString("webUrl", url);
                    ActivityUtils.getInstance().goToActivity(XyCentreActivity.this, WebActivity.class, bundle);
                    break;

                case R.id.xy_centre_layout1:
                    Bundle bundle1 = new Bundle();
                    String url1 = "https://m.service.example/#/registerFile?mark_id=hd";
                    bundle1.putString("webUrl", url1);
                    ActivityUtils.getInstance().goToActivity(XyCentreActivity.this, WebActivity.class, bundle1);
                    break;

                case R.id.xy_centre_layout2:
                    Bundle bundle2 = new Bundle();
                    // The last two rows differ from the first two in their path and in the mark_id
                    // query value.
                    String url2 = "https://m.service.example/#/ylOpenOne?mark_id=xt";
                    bundle2.putString("webUrl", url2);
                    ActivityUtils.getInstance().goToActivity(XyCentreActivity.this, WebActivity.class, bundle2);
                    break;

                case R.id.xy_centre_layout3:
                    Bundle bundle3 = new Bundle();
                    String url3 = "https://m.service.example/#/ylOpenTwo?mark_id=xt";
                    bundle3.putString("webUrl", url3);
                    ActivityUtils.getInstance().goToActivity(XyCentreActivity.this, WebActivity.class, bundle3);
                    break;


            }

        }
    }

    /**
     * This layout must contain the title, the back button and all four row IDs, or the
     * required-view lookups in the binding fail.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_xy_centre;
    }
}
