/*
 * Binds an AccountStatementActivity's views for ButterKnife. The constructor looks up each
 * required view under a root view and stores seven of them in the activity's fields. It also
 * attaches debouncing click listeners to seven views, and every one of them forwards to the
 * activity's single onViewClicked(View). Each clickable view is also kept in this class's own
 * fields so unbind can detach its listener later. unbind may run only once: it nulls the
 * activity's view fields, clears the listeners and drops every stored view reference.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obsalia.handing.R;

public class AccountStatementActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; unbind uses null here as its "already unbound" flag.
     */
    private AccountStatementActivity target;

    private View view7f090049;

    private View view7f09008b;

    private View view7f090051;

    private View view7f09004c;

    private View view7f090047;

    private View view7f09004f;

    private View view7f090052;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     * Otherwise each required lookup fails and throws.
     */
    public AccountStatementActivity_ViewBinding(AccountStatementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view is the root under which every id is searched. A missing id, or a view of the
     * wrong class, throws an exception whose message includes the quoted description string.
     */
    public AccountStatementActivity_ViewBinding(final AccountStatementActivity target, View source) {
        this.target = target;

        View view;
        target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
        target.accountStatementTitleTime = Utils.findRequiredViewAsType(source, R.id.account_statement_title_time, "field 'accountStatementTitleTime'", TextView.class);
        target.accountStatementRecy = Utils.findRequiredViewAsType(source, R.id.account_statement_recy, "field 'accountStatementRecy'", RecyclerView.class);
        target.accountStatementPullfresh = Utils.findRequiredViewAsType(source, R.id.account_statement_pullfresh, "field 'accountStatementPullfresh'", SmartRefreshLayout.class);
        // This view is both a typed field and a click target, so it is found once untyped and then
        // cast. That way one lookup serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.account_statement_type, "field 'accountStatementType' and method 'onViewClicked'");
        target.accountStatementType = Utils.castView(view, R.id.account_statement_type, "field 'accountStatementType'", TextView.class);
        view7f090051 = view;
        // ButterKnife's DebouncingOnClickListener keeps a shared enabled flag, so a second click
        // on any bound view is dropped until the first click has been dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_statement_net_failed, "field 'accountStatementNetFailed' and method 'onViewClicked'");
        target.accountStatementNetFailed = Utils.castView(view, R.id.account_statement_net_failed, "field 'accountStatementNetFailed'", ConstraintLayout.class);
        view7f090049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.account_statementDateTitle = Utils.findRequiredViewAsType(source, R.id.account_statement_date_title, "field 'account_statementDateTitle'", LinearLayout.class);
        // The back button has no activity field; it is kept only in view7f09008b so its listener
        // can be cleared in unbind.
        view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
        view7f09008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_statement_reflish, "method 'onViewClicked'");
        view7f09004c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_statement_account_type_layout, "method 'onViewClicked'");
        view7f090047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_statement_time_layout, "method 'onViewClicked'");
        view7f09004f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_statement_type_layout, "method 'onViewClicked'");
        view7f090052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountStatementActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity outlive its view tree without holding onto it.
        target.appTitle = null;
        target.accountStatementTitleTime = null;
        target.accountStatementRecy = null;
        target.accountStatementPullfresh = null;
        target.accountStatementType = null;
        target.accountStatementNetFailed = null;
        target.account_statementDateTitle = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // activity reachable.
        view7f090051.setOnClickListener(null);
        view7f090051 = null;
        view7f090049.setOnClickListener(null);
        view7f090049 = null;
        view7f09008b.setOnClickListener(null);
        view7f09008b = null;
        view7f09004c.setOnClickListener(null);
        view7f09004c = null;
        view7f090047.setOnClickListener(null);
        view7f090047 = null;
        view7f09004f.setOnClickListener(null);
        view7f09004f = null;
        view7f090052.setOnClickListener(null);
        view7f090052 = null;
    }
}
