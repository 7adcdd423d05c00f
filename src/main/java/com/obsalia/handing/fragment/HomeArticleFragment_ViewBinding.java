/*
 * Finds the list view and the empty-state view in the given root, assigns them to the fragment's
 * two bound fields, and unbind clears both. Each lookup throws if its id is missing or the view
 * has the wrong class, and unbind throws if called a second time.
 */
package com.obsalia.handing.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class HomeArticleFragment_ViewBinding implements Unbinder {
  private HomeArticleFragment target;

  public HomeArticleFragment_ViewBinding(HomeArticleFragment target, View source) {
    this.target = target;

    target.homeArticleRec = Utils.findRequiredViewAsType(source, R.id.home_article_rec, "field 'homeArticleRec'", RecyclerView.class);
    target.article_more_empty = Utils.findRequiredViewAsType(source, R.id.article_more_empty, "field 'article_more_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeArticleRec = null;
    target.article_more_empty = null;
  }
}
