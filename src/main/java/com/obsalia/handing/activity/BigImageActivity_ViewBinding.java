/*
 * ButterKnife binding for BigImageActivity. The constructor finds big_img, assigns it to imageView
 * and sends its clicks to onViewClicked through a debouncing listener. unbind undoes all of this,
 * once.
 */
package com.obsalia.handing.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class BigImageActivity_ViewBinding implements Unbinder {
  private BigImageActivity target;

  private View view7f0900ba;

  public BigImageActivity_ViewBinding(BigImageActivity target) {
    // With no source view given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BigImageActivity_ViewBinding(final BigImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.big_img, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.big_img, "field 'imageView'", ImageView.class);
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BigImageActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
  }
}
