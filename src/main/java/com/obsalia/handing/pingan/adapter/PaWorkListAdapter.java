/*
 * Fills a RecyclerView with WordCodeBean.DataBean items, writing each item's name into its row.
 * The caller supplies the row layout and the data list.
 */
package com.obsalia.handing.pingan.adapter;

import android.content.Context;

import com.obsalia.handing.R;
import com.obsalia.handing.pingan.bean.WordCodeBean;
import com.obsalia.handing.universaladapter.ViewHolderHelper;
import com.obsalia.handing.universaladapter.recyclerview.CommonRecycleViewAdapter;

import java.util.List;

public class PaWorkListAdapter extends CommonRecycleViewAdapter<WordCodeBean.DataBean> {
    /**
     * mData is a raw List, so its element type is not checked here.
     */
    public PaWorkListAdapter(Context context, int layoutId, List mData) {
        super(context, layoutId, mData);
    }

    @Override
    public void convert(ViewHolderHelper holderHelper, WordCodeBean.DataBean item, int position) {
        // The supplied layout must contain a view with this id.
        holderHelper.setText(R.id.itemlist_sup_banklist_bankname, item.getName());

    }
}
