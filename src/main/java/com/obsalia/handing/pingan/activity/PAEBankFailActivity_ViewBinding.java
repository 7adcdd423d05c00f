/*
 * Connects PAEBankFailActivity to its views. The constructor looks up textView6 and textView7 in
 * the source view, stores them on the activity, and sends clicks on textView7 through a
 * DebouncingOnClickListener to onViewClicked. unbind undoes this once, clearing both fields and
 * the listener.
 */
package com.obsalia.handing.pingan.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class PAEBankFailActivity_ViewBinding implements Unbinder {
  private PAEBankFailActivity target;

  private View view2131297137;

  public PAEBankFailActivity_ViewBinding(PAEBankFailActivity target) {
    // The one-argument form searches the activity window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PAEBankFailActivity_ViewBinding(final PAEBankFailActivity target, View source) {
    this.target = target;

    View view;
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView7, "field 'textView7' and method 'onViewClicked'");
    target.textView7 = Utils.castView(view, R.id.textView7, "field 'textView7'", TextView.class);
    // The clicked view is kept in a field only so unbind can detach its listener later.
    view2131297137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PAEBankFailActivity target = this.target;
    // The first call sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView6 = null;
    target.textView7 = null;

    view2131297137.setOnClickListener(null);
    view2131297137 = null;
  }
}
