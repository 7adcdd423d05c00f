/*
 * Connects UnionSearchBankNameActivity to its layout the way ButterKnife bindings do. The
 * constructor finds six views by id under a source view and assigns them to the activity's fields.
 * It routes clicks on the clear icon and the cancel view to onViewClicked through debouncing
 * listeners. unbind() clears those fields, detaches both listeners, and may be called once only.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsalia.handing.R;

public class UnionSearchBankNameActivity_ViewBinding implements Unbinder {
  private UnionSearchBankNameActivity target;

  private View unionSearchBranchCleanView;

  private View unionSearchBranchView;

  @UiThread
  public UnionSearchBankNameActivity_ViewBinding(UnionSearchBankNameActivity target) {
    // Without an explicit source, the lookup runs under the window's decor view, so the layout
    // must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnionSearchBankNameActivity_ViewBinding(final UnionSearchBankNameActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type.
    target.unionBankNameSearch = Utils.findRequiredViewAsType(source, R.id.union_bank_name_search, "field 'unionBankNameSearch'", EditText.class);
    // The clear icon is both a field and a click target, so the same view is cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.union_search_branch_clean, "field 'unionSearchBranchClean' and method 'onViewClicked'");
    target.unionSearchBranchClean = Utils.castView(view, R.id.union_search_branch_clean, "field 'unionSearchBranchClean'", ImageView.class);
    unionSearchBranchCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.unionSsearchBranchEmpty = Utils.findRequiredViewAsType(source, R.id.union_search_branch_empty, "field 'unionSsearchBranchEmpty'", ImageView.class);
    target.dakaList = Utils.findRequiredViewAsType(source, R.id.daka_list, "field 'dakaList'", RecyclerView.class);
    target.unionSearchBranchInstructions = Utils.findRequiredViewAsType(source, R.id.union_search_branch_instructions, "field 'unionSearchBranchInstructions'", TextView.class);
    target.unionSearchBranchSearchText = Utils.findRequiredViewAsType(source, R.id.union_search_branch_search_text, "field 'unionSearchBranchSearchText'", TextView.class);
    // The cancel view has no field in the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.union_search_branch, "method 'onViewClicked'");
    unionSearchBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionSearchBankNameActivity target = this.target;
    // A second unbind() throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unionBankNameSearch = null;
    target.unionSearchBranchClean = null;
    target.unionSsearchBranchEmpty = null;
    target.dakaList = null;
    target.unionSearchBranchInstructions = null;
    target.unionSearchBranchSearchText = null;

    // Detaching the listeners drops their hold on the activity; nulling the fields lets the views
    // be released.
    unionSearchBranchCleanView.setOnClickListener(null);
    unionSearchBranchCleanView = null;
    unionSearchBranchView.setOnClickListener(null);
    unionSearchBranchView = null;
  }
}
