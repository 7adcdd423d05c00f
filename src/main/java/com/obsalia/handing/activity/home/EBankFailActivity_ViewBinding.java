/*
 * Binds EBankFailActivity's two text views and sends clicks on textView7 through a
 * DebouncingOnClickListener to onViewClicked. Unbind nulls both fields and removes that listener.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class EBankFailActivity_ViewBinding implements Unbinder {
  private EBankFailActivity target;

  private View view7f090371;

  @UiThread
  public EBankFailActivity_ViewBinding(EBankFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EBankFailActivity_ViewBinding(final EBankFailActivity target, View source) {
    this.target = target;

    View view;
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    // textView7 is both a field and a click source. It is found once as a plain View, cast for the
    // field, and kept in view7f090371 for the listener.
    view = Utils.findRequiredView(source, R.id.textView7, "field 'textView7' and method 'onViewClicked'");
    target.textView7 = Utils.castView(view, R.id.textView7, "field 'textView7'", TextView.class);
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EBankFailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView6 = null;
    target.textView7 = null;

    view7f090371.setOnClickListener(null);
    view7f090371 = null;
  }
}
