/*
 * Binds the article-list screen's title text, list, empty-state layout and pull-to-refresh layout
 * to the views with matching ids, and sends debounced clicks on the back button to the activity's
 * onViewClicked. The one-argument constructor searches the activity window's decor view. unbind
 * clears those fields and the back button's listener, and it works only once.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obsalia.handing.R;

public class ArticleMoreAcitivty_ViewBinding implements Unbinder {
  private ArticleMoreAcitivty target;

  /**
   * Holds the back-button view so unbind can remove the click listener that was set on it.
   */
  private View view7f09008b;

  @UiThread
  public ArticleMoreAcitivty_ViewBinding(ArticleMoreAcitivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleMoreAcitivty_ViewBinding(final ArticleMoreAcitivty target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.articleMoreList = Utils.findRequiredViewAsType(source, R.id.article_more_list, "field 'articleMoreList'", RecyclerView.class);
    target.articleEmpty = Utils.findRequiredViewAsType(source, R.id.article_more_empty, "field 'articleEmpty'", RelativeLayout.class);
    target.articlePullfresh = Utils.findRequiredViewAsType(source, R.id.article_pullfresh, "field 'articlePullfresh'", SmartRefreshLayout.class);
    // The back button is only a click target and not a field, so it is looked up here just to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleMoreAcitivty target = this.target;
    // Nulling the target below marks the binding as spent, so a second unbind call throws here
    // instead of clearing views that are no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.articleMoreList = null;
    target.articleEmpty = null;
    target.articlePullfresh = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
