package com.obsalia.handing.jiangong;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obsalia.handing.R;

/**
 * Connects EntryRegistrationActivity's annotated fields and its onViewClicked handler to views
 * found under a root view. The constructor looks up each view by id, stores it on the target, and
 * attaches debouncing listeners to the back, status and add views. It keeps those three views so
 * that unbind can detach their listeners and clear every field it filled.
 */
public class EntryRegistrationActivity_ViewBinding implements Unbinder {
  private EntryRegistrationActivity target;

  private View appTitleNavBackView;

  private View entryRegistrationStatusView;

  private View entryRegistrationAddView;

  public EntryRegistrationActivity_ViewBinding(EntryRegistrationActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public EntryRegistrationActivity_ViewBinding(final EntryRegistrationActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    // The status view serves as both a bound field and a click target. The description strings
    // name the field or method in Utils' error message when a required view is missing.
    view = Utils.findRequiredView(source, R.id.entry_registration_status, "field 'entryRegistrationStatus' and method 'onViewClicked'");
    target.entryRegistrationStatus = Utils.castView(view, R.id.entry_registration_status, "field 'entryRegistrationStatus'", TextView.class);
    entryRegistrationStatusView = view;
    // All three click listeners forward to the same onViewClicked, which switches on view id. The
    // debouncing here comes on top of the activity's own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.entryRegistrationPullfresh = Utils.findRequiredViewAsType(source, R.id.entry_registration_pullfresh, "field 'entryRegistrationPullfresh'", SmartRefreshLayout.class);
    target.entryRegistrationList = Utils.findRequiredViewAsType(source, R.id.entry_registration_list, "field 'entryRegistrationList'", RecyclerView.class);
    target.entryRegistrationEmpty = Utils.findRequiredViewAsType(source, R.id.entry_registration_empty, "field 'entryRegistrationEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_title_nav_back, "method 'onViewClicked'");
    appTitleNavBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_registration_add, "method 'onViewClicked'");
    entryRegistrationAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EntryRegistrationActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.entryRegistrationStatus = null;
    target.entryRegistrationPullfresh = null;
    target.entryRegistrationList = null;
    target.entryRegistrationEmpty = null;

    // The listeners are removed so that the views no longer hold references back to the activity
    // after unbinding.
    entryRegistrationStatusView.setOnClickListener(null);
    entryRegistrationStatusView = null;
    appTitleNavBackView.setOnClickListener(null);
    appTitleNavBackView = null;
    entryRegistrationAddView.setOnClickListener(null);
    entryRegistrationAddView = null;
  }
}
