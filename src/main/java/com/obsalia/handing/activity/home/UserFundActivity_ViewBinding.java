/*
 * Wires UserFundActivity to its layout. The constructor fills the activity's five TextView fields
 * and one CheckBox field, and attaches debounced click listeners to five views, each passing the
 * tapped view to onViewClicked, which switches on its id. Those five views are kept in fields here
 * only so that unbind can detach their listeners. unbind nulls every field and listener, and
 * throws IllegalStateException if the bindings were already cleared.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class UserFundActivity_ViewBinding implements Unbinder {
  private UserFundActivity target;

  private View view7f09008b;

  private View view7f0903ec;

  private View view7f0903f3;

  private View view7f0903f2;

  private View view7f0903ea;

  public UserFundActivity_ViewBinding(UserFundActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserFundActivity_ViewBinding(final UserFundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout, so each id bound here
    // must exist in activity_user_fund.
    target.userFundAccountAmount = Utils.findRequiredViewAsType(source, R.id.user_fund_account_amount, "field 'userFundAccountAmount'", TextView.class);
    target.userFundAccountNum = Utils.findRequiredViewAsType(source, R.id.user_fund_account_num, "field 'userFundAccountNum'", TextView.class);
    target.userFundAccountHide = Utils.findRequiredViewAsType(source, R.id.user_fund_account_hide, "field 'userFundAccountHide'", TextView.class);
    target.userFundAccountChannel = Utils.findRequiredViewAsType(source, R.id.user_fund_account_channel, "field 'userFundAccountChannel'", TextView.class);
    target.userFundAccountNumPaw = Utils.findRequiredViewAsType(source, R.id.user_fund_account_num_paw, "field 'userFundAccountNumPaw'", TextView.class);
    // The CheckBox gets no listener here; the activity adds its own OnCheckedChangeListener in
    // init.
    target.userFundCardText = Utils.findRequiredViewAsType(source, R.id.user_fund_card_text, "field 'userFundCardText'", CheckBox.class);
    // Views bound only for clicks get no activity field; the reference is held only in this class.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f09008b = view;
    // DebouncingOnClickListener drops a further tap that arrives before the previous one has
    // finished, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_fund_account_cashout, "method 'onViewClicked'");
    view7f0903ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_fund_account_setting, "method 'onViewClicked'");
    view7f0903f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_fund_account_record, "method 'onViewClicked'");
    view7f0903f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_fund_account_account_red, "method 'onViewClicked'");
    view7f0903ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFundActivity target = this.target;
    // target is read and then nulled up front, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userFundAccountAmount = null;
    target.userFundAccountNum = null;
    target.userFundAccountHide = null;
    target.userFundAccountChannel = null;
    target.userFundAccountNumPaw = null;
    target.userFundCardText = null;

    // Each stored view has its listener set to null before the reference is dropped, which
    // releases the anonymous listeners that hold target.
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f0903ec.setOnClickListener(null);
    view7f0903ec = null;
    view7f0903f3.setOnClickListener(null);
    view7f0903f3 = null;
    view7f0903f2.setOnClickListener(null);
    view7f0903f2 = null;
    view7f0903ea.setOnClickListener(null);
    view7f0903ea = null;
  }
}
