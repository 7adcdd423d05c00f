/*
 * Displays branch search results as plain strings, one row per string, each written unchanged into
 * the row's branch text view.
 */
package com.obsalia.handing.adapter;

import android.content.Context;

import com.obsalia.handing.R;
import com.obsalia.handing.universaladapter.ViewHolderHelper;
import com.obsalia.handing.universaladapter.recyclerview.CommonRecycleViewAdapter;

import java.util.List;

public class UnionBranchSearchAdapter extends CommonRecycleViewAdapter<String> {

    public UnionBranchSearchAdapter(Context context, int layoutId, List<String> mDatass) {
        super(context, layoutId, mDatass);
    }

    @Override
    public void convert(ViewHolderHelper helper, final String item, int position) {
        helper.setText(R.id.listitem_union_search_branch, item);
    }

}
