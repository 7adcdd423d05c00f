/*
 * Connects the views of the third account-opening screen to its activity's fields and click
 * handler, and undoes that on unbind. The constructor finds each required view in the source tree,
 * casts it to the field's type and stores it on the target. Six views also get a debouncing click
 * listener that passes the clicked view to target.onViewClicked(View), so that one method must
 * branch on the view's id. Those six views are held in this binding so unbind can detach their
 * listeners. Unbind may run once after construction; a second call throws.
 */
package com.obsalia.handing.pingan.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class PAOpenAccountStep3Activity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private PAOpenAccountStep3Activity target;

  /**
   * Each of the six view fields holds one clickable view found below, kept only so unbind can
   * remove its listener.
   */
  private View view7f090277;

  private View view7f09027f;

  private View view7f090279;

  private View view7f09008b;

  private View view7f090281;

  private View view7f090280;

  /**
   * Searches from the window's decor view, so the activity's content must already be set, because
   * every lookup below is for a required view.
   */
  public PAOpenAccountStep3Activity_ViewBinding(PAOpenAccountStep3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PAOpenAccountStep3Activity_ViewBinding(final PAOpenAccountStep3Activity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view is
    // not of the given class; the quoted text names the field in that error.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.panAccountStep3Name = Utils.findRequiredViewAsType(source, R.id.pan_account_step3_name, "field 'panAccountStep3Name'", TextView.class);
    target.panAccountStep3Ido = Utils.findRequiredViewAsType(source, R.id.pan_account_step3_ido, "field 'panAccountStep3Ido'", TextView.class);
    target.panAccountStep3BankNum = Utils.findRequiredViewAsType(source, R.id.pan_account_step3_bank_num, "field 'panAccountStep3BankNum'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // the same instance is kept for its listener.
    view = Utils.findRequiredView(source, R.id.pan_account_step3_bank_segment, "field 'panAccountStep3BankSegment' and method 'onViewClicked'");
    target.panAccountStep3BankSegment = Utils.castView(view, R.id.pan_account_step3_bank_segment, "field 'panAccountStep3BankSegment'", TextView.class);
    view7f090277 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // dispatched, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.panAccountStep3Occupation = Utils.findRequiredViewAsType(source, R.id.pan_account_step3_occupation, "field 'panAccountStep3Occupation'", TextView.class);
    target.panAccountStep3Org = Utils.findRequiredViewAsType(source, R.id.pan_account_step3_org, "field 'panAccountStep3Org'", EditText.class);
    target.panAccountStep3Address = Utils.findRequiredViewAsType(source, R.id.pan_account_step3_address, "field 'panAccountStep3Address'", EditText.class);
    target.panAccountStep3Phone = Utils.findRequiredViewAsType(source, R.id.pan_account_step3_phone, "field 'panAccountStep3Phone'", EditText.class);
    target.panAccountStep3Code = Utils.findRequiredViewAsType(source, R.id.pan_account_step3_code, "field 'panAccountStep3Code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pan_account_step3_sendcode, "field 'panAccountStep3Sendcode' and method 'onViewClicked'");
    target.panAccountStep3Sendcode = Utils.castView(view, R.id.pan_account_step3_sendcode, "field 'panAccountStep3Sendcode'", TextView.class);
    view7f09027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.panAccountStep3Xycb = Utils.findRequiredViewAsType(source, R.id.pan_account_step3_xycb, "field 'panAccountStep3Xycb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.pan_account_step3_commit, "field 'panAccountStep3Commit' and method 'onViewClicked'");
    target.panAccountStep3Commit = Utils.castView(view, R.id.pan_account_step3_commit, "field 'panAccountStep3Commit'", TextView.class);
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the two after it are click targets only: the activity gets no field for them,
    // just the listener.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pan_account_step3_xy, "method 'onViewClicked'");
    view7f090281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pan_account_step3_word_code_layout, "method 'onViewClicked'");
    view7f090280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before any other work, so a second unbind hits
    // the null check and throws.
    PAOpenAccountStep3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field on the activity is nulled so it holds no views after unbind.
    target.appTitle = null;
    target.panAccountStep3Name = null;
    target.panAccountStep3Ido = null;
    target.panAccountStep3BankNum = null;
    target.panAccountStep3BankSegment = null;
    target.panAccountStep3Occupation = null;
    target.panAccountStep3Org = null;
    target.panAccountStep3Address = null;
    target.panAccountStep3Phone = null;
    target.panAccountStep3Code = null;
    target.panAccountStep3Sendcode = null;
    target.panAccountStep3Xycb = null;
    target.panAccountStep3Commit = null;

    // Removing each listener drops the view's reference to the anonymous listener, which itself
    // holds the activity.
    view7f090277.setOnClickListener(null);
    view7f090277 = null;
    view7f09027f.setOnClickListener(null);
    view7f09027f = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f090281.setOnClickListener(null);
    view7f090281 = null;
    view7f090280.setOnClickListener(null);
    view7f090280 = null;
  }
}
