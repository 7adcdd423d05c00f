package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;

/**
 * 解绑成功
 */
public class UnionUnBindCardSuccessActivity extends XTBaseActivity {

  @BindView(R.id.app_title)
  TextView appTitle;

  @Override
  protected void init() {
    appTitle.setText("解绑成功");
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_union_unbindcard_success;
  }

  @OnClick({R.id.app_title_nav_back, R.id.tixian_success_finish})
  public void onViewClicked(View view) {
    if (ClickUtil.isFastClick()) {
      switch (view.getId()) {
        case R.id.app_title_nav_back:
          ActivityUtils.getInstance().finishCurrentActivity(this);
          break;
        case R.id.tixian_success_finish:
          ActivityUtils.getInstance().finishBeforeActivityByName(MainActivity.class);
          break;
      }
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    ActivityUtils.getInstance().finishBeforeActivityByName(MainActivity.class);
  }
}
