/*
 * Finds the title text and the company list in the activity's layout and assigns them to its
 * fields. Clicks on the title-bar back view go to the activity's no-argument onViewClicked().
 * unbind clears both fields and the listener, and a second call throws.
 */
package com.obsalia.handing.activity.date;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class ChangeCompanyActivity_ViewBinding implements Unbinder {
  private ChangeCompanyActivity target;

  private View view2131296395;

  public ChangeCompanyActivity_ViewBinding(ChangeCompanyActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeCompanyActivity_ViewBinding(final ChangeCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.companyRecy = Utils.findRequiredViewAsType(source, R.id.company_recy, "field 'companyRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Drops the clicked view because the target handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.companyRecy = null;

    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}
