/*
 * ButterKnife binding for UserInfoActivity. The constructor assigns the title, avatar, name,
 * phone, ID, gender and company views to the activity's fields. It wires only the back button,
 * through a debouncing listener, to onViewClicked. unbind nulls all seven fields and removes that
 * listener, and it throws if called a second time.
 */
package com.obsalia.handing.activity.usercount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Only the back button has a listener, so it is the only view kept for unbind.
   */
  private View appTitleNavBackView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With no source view given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, during binding, rather than later in init.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.userInfoAvatar = Utils.findRequiredViewAsType(source, R.id.user_info_avatar, "field 'userInfoAvatar'", ImageView.class);
    target.userInfoName = Utils.findRequiredViewAsType(source, R.id.user_info_name, "field 'userInfoName'", TextView.class);
    target.userInfoPhone = Utils.findRequiredViewAsType(source, R.id.user_info_phone, "field 'userInfoPhone'", TextView.class);
    target.userInfoIdNum = Utils.findRequiredViewAsType(source, R.id.user_info_id_num, "field 'userInfoIdNum'", TextView.class);
    target.userInfoGender = Utils.findRequiredViewAsType(source, R.id.user_info_gender, "field 'userInfoGender'", TextView.class);
    target.userInfoCompany = Utils.findRequiredViewAsType(source, R.id.user_info_company, "field 'userInfoCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    appTitleNavBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler further gates the click with ClickUtil.isFastClick().
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.userInfoAvatar = null;
    target.userInfoName = null;
    target.userInfoPhone = null;
    target.userInfoIdNum = null;
    target.userInfoGender = null;
    target.userInfoCompany = null;

    // The listener is removed before the reference is dropped, so the view no longer calls the
    // activity.
    appTitleNavBackView.setOnClickListener(null);
    appTitleNavBackView = null;
  }
}
