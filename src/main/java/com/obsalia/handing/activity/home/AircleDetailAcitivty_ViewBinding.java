/*
 * Binds an AircleDetailAcitivty's views for ButterKnife. The constructor fills seven view fields
 * on the activity. It attaches debouncing click listeners to the apply button and the back button,
 * and both forward to onViewClicked(View), where the activity switches on the view id. Both
 * clickable views are also kept here, and the single permitted unbind call nulls the fields and
 * removes those listeners.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;
import com.obsalia.handing.customer.ArticleWebView;

/**
 * Every binding it makes is undone in unbind; target doubles as the flag that unbind has already
 * run.
 */
public class AircleDetailAcitivty_ViewBinding implements Unbinder {
    private AircleDetailAcitivty target;

    private View view7f09008e;

    private View view7f09008b;

    public AircleDetailAcitivty_ViewBinding(AircleDetailAcitivty target) {
        // Uses the window decor view as the search root, which requires the activity's content
        // view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    public AircleDetailAcitivty_ViewBinding(final AircleDetailAcitivty target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ArticleWebView.class);
        target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
        target.articleTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'articleTitle'", TextView.class);
        target.articleAuthor = Utils.findRequiredViewAsType(source, R.id.article_author, "field 'articleAuthor'", TextView.class);
        target.articleTime = Utils.findRequiredViewAsType(source, R.id.article_time, "field 'articleTime'", TextView.class);
        // The apply button is looked up once and then cast. It must be a TextView because the
        // activity changes its background and enabled state.
        view = Utils.findRequiredView(source, R.id.article_apply, "field 'articleApply' and method 'onViewClicked'");
        target.articleApply = Utils.castView(view, R.id.article_apply, "field 'articleApply'", TextView.class);
        view7f09008e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.articleApplyLayout = Utils.findRequiredViewAsType(source, R.id.article_apply_layout, "field 'articleApplyLayout'", RelativeLayout.class);
        // The back button is bound only for clicks, so no activity field receives it.
        view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
        view7f09008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AircleDetailAcitivty target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.appTitle = null;
        target.articleTitle = null;
        target.articleAuthor = null;
        target.articleTime = null;
        target.articleApply = null;
        target.articleApplyLayout = null;

        // Removing the listeners matters because each one captures target, the activity.
        view7f09008e.setOnClickListener(null);
        view7f09008e = null;
        view7f09008b.setOnClickListener(null);
        view7f09008b = null;
    }
}
