/*
 * Reuses UnionBindCardSuccessActivity for the unbind result with its own layout, and its init only
 * sets the title, replacing the parent's init.
 */
package com.obsalia.handing.activity.home;

import com.obsalia.handing.R;

/**
 * 解绑成功: the bind-card success screen's buttons, with its own title and text.
 */
public class UnionUnBindCardSuccessActivity extends UnionBindCardSuccessActivity {

  @Override
  protected void init() {
    appTitle.setText("解绑成功");
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_union_unbindcard_success;
  }
}
