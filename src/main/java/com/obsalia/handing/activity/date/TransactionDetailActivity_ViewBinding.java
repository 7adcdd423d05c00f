/*
 * Fills TransactionDetailActivity's twenty-three view fields, mostly text views and the layouts
 * that wrap them, from views under the given root. The back button and
 * transaction_detail_salary_list are wired to onViewClicked through debouncing listeners. Both
 * clickable views are kept in private fields so unbind can detach their listeners. Any missing id
 * or wrong view type makes the constructor throw. unbind nulls everything and then refuses a
 * second call.
 */
package com.obsalia.handing.activity.date;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class TransactionDetailActivity_ViewBinding implements Unbinder {
  private TransactionDetailActivity target;

  /**
   * Holds the back button so that unbind can remove its click listener.
   */
  private View view7f09008b;

  /**
   * Holds transaction_detail_salary_list for the same reason. This view is also stored in the
   * target's transactionDetailSalaryList field.
   */
  private View view7f0903b4;

  /**
   * Searches from the window's decor view, so the activity's layout must be in place before this
   * runs.
   */
  public TransactionDetailActivity_ViewBinding(TransactionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransactionDetailActivity_ViewBinding(final TransactionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException carrying the description string if the id is
    // absent or the view is not of the requested class. One missing row therefore aborts the whole
    // binding.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.transactionDetailType = Utils.findRequiredViewAsType(source, R.id.transaction_detail_type, "field 'transactionDetailType'", TextView.class);
    target.transactionDetailAmount = Utils.findRequiredViewAsType(source, R.id.transaction_detail_amount, "field 'transactionDetailAmount'", TextView.class);
    target.transactionDetailTimeText = Utils.findRequiredViewAsType(source, R.id.transaction_detail_time_text, "field 'transactionDetailTimeText'", TextView.class);
    target.transactionDetailTime = Utils.findRequiredViewAsType(source, R.id.transaction_detail_time, "field 'transactionDetailTime'", TextView.class);
    target.transactionDetailTimeLayout = Utils.findRequiredViewAsType(source, R.id.transaction_detail_time_layout, "field 'transactionDetailTimeLayout'", LinearLayout.class);
    target.transactionDetailSno = Utils.findRequiredViewAsType(source, R.id.transaction_detail_sno, "field 'transactionDetailSno'", TextView.class);
    target.transactionDetailFee = Utils.findRequiredViewAsType(source, R.id.transaction_detail_fee, "field 'transactionDetailFee'", TextView.class);
    target.transactionDetailFeeLayout = Utils.findRequiredViewAsType(source, R.id.transaction_detail_fee_layout, "field 'transactionDetailFeeLayout'", LinearLayout.class);
    target.transactionDetailPayer = Utils.findRequiredViewAsType(source, R.id.transaction_detail_payer, "field 'transactionDetailPayer'", TextView.class);
    target.transactionDetailPayerNum = Utils.findRequiredViewAsType(source, R.id.transaction_detail_payer_num, "field 'transactionDetailPayerNum'", TextView.class);
    target.transactionDetailPayee = Utils.findRequiredViewAsType(source, R.id.transaction_detail_payee, "field 'transactionDetailPayee'", TextView.class);
    target.transactionDetailPayerLayout = Utils.findRequiredViewAsType(source, R.id.transaction_detail_payer_layout, "field 'transactionDetailPayerLayout'", LinearLayout.class);
    target.transactionDetailPayerNumLayout = Utils.findRequiredViewAsType(source, R.id.transaction_detail_payer_num_layout, "field 'transactionDetailPayerNumLayout'", LinearLayout.class);
    target.transactionDetailPayeeLayout = Utils.findRequiredViewAsType(source, R.id.transaction_detail_payee_layout, "field 'transactionDetailPayeeLayout'", LinearLayout.class);
    target.transactionDetailPayeeNum = Utils.findRequiredViewAsType(source, R.id.transaction_detail_payee_num, "field 'transactionDetailPayeeNum'", TextView.class);
    target.transactionDetailPayeeNumLayout = Utils.findRequiredViewAsType(source, R.id.transaction_detail_payee_num_layout, "field 'transactionDetailPayeeNumLayout'", LinearLayout.class);
    target.transactionDetailMark = Utils.findRequiredViewAsType(source, R.id.transaction_detail_mark, "field 'transactionDetailMark'", TextView.class);
    target.transactionDetailAccount = Utils.findRequiredViewAsType(source, R.id.transaction_detail_account, "field 'transactionDetailAccount'", TextView.class);
    target.transactionDetailAccountLayout = Utils.findRequiredViewAsType(source, R.id.transaction_detail_account_layout, "field 'transactionDetailAccountLayout'", LinearLayout.class);
    // transactionPayDate breaks the transactionDetail naming used by the other fields. The id and
    // description string follow this field name, so they must stay in step with the activity's
    // declaration.
    target.transactionPayDate = Utils.findRequiredViewAsType(source, R.id.transaction_pay_date, "field 'transactionPayDate'", TextView.class);
    target.transactionDetailPayDateLayout = Utils.findRequiredViewAsType(source, R.id.transaction_detail_pay_date_layout, "field 'transactionDetailPayDateLayout'", LinearLayout.class);
    // A single lookup feeds both the LinearLayout field and the click binding. castView only
    // checks the type of the view already found.
    view = Utils.findRequiredView(source, R.id.transaction_detail_salary_list, "field 'transactionDetailSalaryList' and method 'onViewClicked'");
    target.transactionDetailSalaryList = Utils.castView(view, R.id.transaction_detail_salary_list, "field 'transactionDetailSalaryList'", LinearLayout.class);
    view7f0903b4 = view;
    // The listener drops repeated clicks until it re-enables itself, then forwards the clicked
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field in the target and is bound for clicks only.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run only once. The target is cleared first, so a second call throws, and then all fields
   * and both listeners are released.
   */
  @Override
  public void unbind() {
    TransactionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that still touches these fields gets null.
    target.appTitle = null;
    target.transactionDetailType = null;
    target.transactionDetailAmount = null;
    target.transactionDetailTimeText = null;
    target.transactionDetailTime = null;
    target.transactionDetailTimeLayout = null;
    target.transactionDetailSno = null;
    target.transactionDetailFee = null;
    target.transactionDetailFeeLayout = null;
    target.transactionDetailPayer = null;
    target.transactionDetailPayerNum = null;
    target.transactionDetailPayee = null;
    target.transactionDetailPayerLayout = null;
    target.transactionDetailPayerNumLayout = null;
    target.transactionDetailPayeeLayout = null;
    target.transactionDetailPayeeNum = null;
    target.transactionDetailPayeeNumLayout = null;
    target.transactionDetailMark = null;
    target.transactionDetailAccount = null;
    target.transactionDetailAccountLayout = null;
    target.transactionPayDate = null;
    target.transactionDetailPayDateLayout = null;
    target.transactionDetailSalaryList = null;

    // Removing the listeners drops their references to the target, which would otherwise stay
    // reachable from the views.
    view7f0903b4.setOnClickListener(null);
    view7f0903b4 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
