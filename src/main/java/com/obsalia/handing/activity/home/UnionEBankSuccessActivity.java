/*
 * Screen shown after an e-bank account is set up, offering to set a payment password now or later.
 * Choosing now opens UnionWebActivity with a web page. Choosing later calls
 * finishBeforeActivityByName with MainActivity, and the system back does nothing.
 */
package com.obsalia.handing.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;
import com.obsalia.handing.activity.UnionWebActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.AppUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

public class UnionEBankSuccessActivity extends XTBaseActivity {

  @Override
  protected void init() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_union_ebank_success;
  }

  /**
   * Because the body is empty and super is not called, system back leaves this screen open; only
   * the two buttons move on.
   */
  @Override
  public void onBackPressed() {

  }

  @OnClick({R.id.e_bank_success_later, R.id.textView7})
  public void onViewClicked(View view) {
    if (ClickUtil.isFastClick()) {
      switch (view.getId()) {
        // Opens the payment password web page and passes "way" so that page knows which flow
        // opened it.
        case R.id.textView7:
          Bundle bundle = new Bundle();
          // The address carries the stored mark id and token, plus the primary colour as hex with
          // its '#' removed.
          bundle.putString("webUrl", "https://m.payhost.example/?mark_id=" + SharedpreferenceUtils.getStringData(this, "SP_MARK_ID") + "#/pwd?token=" + SharedpreferenceUtils.getStringData(this, "USER_TOKEN") + "&bgColor=" + AppUtils.toHexEncoding(getResources().getColor(R.color.colorPrimary)).replace("#", ""));
          bundle.putString("way", "UnionRegisterEBankActivity");
          ActivityUtils.getInstance().goToActivity(this, UnionWebActivity.class, bundle);
          break;
        case R.id.e_bank_success_later:
          ActivityUtils.getInstance().finishBeforeActivityByName(MainActivity.class);
          break;
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result code 555 shows a toast saying the payment password was set; any other code is
    // ignored.
    if (resultCode == 555) {
      showToast("支付密码设置成功");
    }
  }
}
