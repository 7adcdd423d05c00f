/*
 * Binds a HomeFragment to views found under a given root view, and releases them later, following
 * the ButterKnife Unbinder pattern. The constructor looks up each required view by id, casts it
 * and stores it in a field of the fragment. For five clickable views it also attaches a debouncing
 * listener that forwards the click to the fragment's onViewClicked. unbind is meant to run once,
 * after the constructor; it nulls the fragment's view fields and detaches the listeners so the
 * views stop referencing the fragment.
 */
package com.obsalia.handing.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.obsalia.handing.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These five views have click listeners and are kept only so unbind can clear them; only
   * homeWorkSupervisor is also exposed as a fragment field.
   */
  private View homeWorkSupervisorView;
  private View homeMyAccountView;
  private View homeWorkSignView;
  private View homeArticleMoreView;
  private View homeMyWordHourView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type, and the quoted string names the field in that error.
    target.articlePullfresh = Utils.findRequiredViewAsType(source, R.id.article_pullfresh, "field 'articlePullfresh'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.homeBannerNor = Utils.findRequiredViewAsType(source, R.id.home_banner_nor, "field 'homeBannerNor'", ImageView.class);
    target.article_more_empty = Utils.findRequiredViewAsType(source, R.id.article_more_empty, "field 'article_more_empty'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RoundLinesIndicator.class);
    // This view is looked up once as a plain View, so the same instance serves both the field cast
    // and the listener; the description names both uses for error reporting.
    view = Utils.findRequiredView(source, R.id.home_work_supervisor, "field 'homeWorkSupervisor' and method 'onViewClicked'");
    target.homeWorkSupervisor = Utils.castView(view, R.id.home_work_supervisor, "field 'homeWorkSupervisor'", TextView.class);
    homeWorkSupervisorView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been
    // dispatched. All five listeners pass clickedView to the one onViewClicked handler, so it can
    // tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.homeGetTabWidth = Utils.findRequiredViewAsType(source, R.id.home_get_tab_width, "field 'homeGetTabWidth'", TextView.class);
    target.scrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.home_article_indicator, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
    target.mArticleViewPager = Utils.findRequiredViewAsType(source, R.id.home_article_viewpager, "field 'mArticleViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.home_my_account, "method 'onViewClicked'");
    homeMyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_work_sign, "method 'onViewClicked'");
    homeWorkSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_article_more, "method 'onViewClicked'");
    homeArticleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_my_word_hour, "method 'onViewClicked'");
    homeMyWordHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The first call nulls target, so a second call lands here and throws, making unbind
    // single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articlePullfresh = null;
    target.banner = null;
    target.homeBannerNor = null;
    target.article_more_empty = null;
    target.indicator = null;
    target.homeWorkSupervisor = null;
    target.homeGetTabWidth = null;
    target.scrollIndicatorView = null;
    target.mArticleViewPager = null;

    // Each listener is an anonymous class that captures target, so removing it keeps the views
    // from holding the fragment after unbinding.
    homeWorkSupervisorView.setOnClickListener(null);
    homeWorkSupervisorView = null;
    homeMyAccountView.setOnClickListener(null);
    homeMyAccountView = null;
    homeWorkSignView.setOnClickListener(null);
    homeWorkSignView = null;
    homeArticleMoreView.setOnClickListener(null);
    homeArticleMoreView = null;
    homeMyWordHourView.setOnClickListener(null);
    homeMyWordHourView = null;
  }
}
