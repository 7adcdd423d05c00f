/*
 * Connects PAOpenAccountStep1Activity to its views. Six fields are stored on the activity, and six
 * views get DebouncingOnClickListeners that forward to onViewClicked. Three of the clicked views
 * are also fields: the front and back images and the next button. The back-navigation button and
 * the two edit buttons only get listeners. unbind clears the fields and detaches all six
 * listeners, and a second call throws.
 */
package com.obsalia.handing.pingan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class PAOpenAccountStep1Activity_ViewBinding implements Unbinder {
  private PAOpenAccountStep1Activity target;

  private View view2131296910;

  private View view2131296899;

  private View view2131296903;

  private View view2131296395;

  private View view2131296911;

  private View view2131296900;

  public PAOpenAccountStep1Activity_ViewBinding(PAOpenAccountStep1Activity target) {
    // The lookup runs on the window's decor view, so the activity's content view must be set
    // before this is built.
    this(target, target.getWindow().getDecorView());
  }

  public PAOpenAccountStep1Activity_ViewBinding(final PAOpenAccountStep1Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the id is absent or the view
    // has another type.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pan_account_step_zheng, "field 'panAccountStepZheng' and method 'onViewClicked'");
    target.panAccountStepZheng = Utils.castView(view, R.id.pan_account_step_zheng, "field 'panAccountStepZheng'", ImageView.class);
    // Each clicked view is kept in its own field only so unbind can detach its listener.
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pan_account_step_fan, "field 'panAccountStepFan' and method 'onViewClicked'");
    target.panAccountStepFan = Utils.castView(view, R.id.pan_account_step_fan, "field 'panAccountStepFan'", ImageView.class);
    view2131296899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two EditTexts get no listener here; their text watchers are added in the activity's
    // init.
    target.panAccountStepName = Utils.findRequiredViewAsType(source, R.id.pan_account_step_name, "field 'panAccountStepName'", EditText.class);
    target.panAccountStepIdo = Utils.findRequiredViewAsType(source, R.id.pan_account_step_ido, "field 'panAccountStepIdo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pan_account_step_next1, "field 'panAccountStepNext1' and method 'onViewClicked'");
    target.panAccountStepNext1 = Utils.castView(view, R.id.pan_account_step_next1, "field 'panAccountStepNext1'", TextView.class);
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back-navigation and edit buttons have no activity field; onViewClicked tells them apart
    // by id alone.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pan_account_step_zheng_edit, "method 'onViewClicked'");
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pan_account_step_fan_edit, "method 'onViewClicked'");
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PAOpenAccountStep1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call fails the null check above.
    this.target = null;

    target.appTitle = null;
    target.panAccountStepZheng = null;
    target.panAccountStepFan = null;
    target.panAccountStepName = null;
    target.panAccountStepIdo = null;
    target.panAccountStepNext1 = null;

    // These view fields are set only by the constructor, so unbind works only after a full
    // construction.
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296899.setOnClickListener(null);
    view2131296899 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
  }
}
