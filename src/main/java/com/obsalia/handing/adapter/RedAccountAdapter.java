/*
 * Supplies rows for HistroyRedAccount.DataBeanX items using the given layout. convert sets no
 * fields, so each row shows the layout exactly as inflated.
 */
package com.obsalia.handing.adapter;

import android.content.Context;

import com.obsalia.handing.bean.HistroyRedAccount;
import com.obsalia.handing.universaladapter.ViewHolderHelper;
import com.obsalia.handing.universaladapter.recyclerview.CommonRecycleViewAdapter;

import java.util.List;

public class RedAccountAdapter extends CommonRecycleViewAdapter<HistroyRedAccount.DataBeanX> {

    public RedAccountAdapter(Context context, int layoutId, List<HistroyRedAccount.DataBeanX> mDatass) {
        super(context, layoutId, mDatass);
    }

    @Override
    public void convert(ViewHolderHelper helper, final HistroyRedAccount.DataBeanX item, int position) {
    }
}
