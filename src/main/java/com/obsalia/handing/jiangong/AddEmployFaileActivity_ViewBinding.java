/*
 * Connects AddEmployFaileActivity's back button to its onViewClicked handler, on top of the
 * bindings made by the BaseListActivity binding, and undoes both in unbind.
 */
package com.obsalia.handing.jiangong;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;
import com.obsalia.handing.base.BaseListActivity_ViewBinding;

public class AddEmployFaileActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private AddEmployFaileActivity target;

  private View view7f09008b;

  public AddEmployFaileActivity_ViewBinding(AddEmployFaileActivity target) {
    // When only the activity is given, its window's decor view is the root searched for every
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public AddEmployFaileActivity_ViewBinding(final AddEmployFaileActivity target, View source) {
    // The base binding runs first, so the inherited views are bound before this class adds its own
    // click listener.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because the first call nulls target; this class's listener is cleared
    // before super.unbind() clears the base part.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09008b.setOnClickListener(null);
    view7f09008b = null;

    super.unbind();
  }
}
