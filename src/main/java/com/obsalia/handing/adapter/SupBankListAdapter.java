/*
 * Shows one row per supported bank, filling only the bank name text taken from each item's nested
 * bank object.
 */
package com.obsalia.handing.adapter;

import android.content.Context;

import com.obsalia.handing.R;
import com.obsalia.handing.bean.home.SupBankListBean;
import com.obsalia.handing.universaladapter.ViewHolderHelper;
import com.obsalia.handing.universaladapter.recyclerview.CommonRecycleViewAdapter;

import java.util.List;

public class SupBankListAdapter extends CommonRecycleViewAdapter<SupBankListBean.DataBean> {

    public SupBankListAdapter(Context context, int layoutId, List<SupBankListBean.DataBean> mDatass) {
        super(context, layoutId, mDatass);
    }

    @Override
    public void convert(ViewHolderHelper helper, final SupBankListBean.DataBean item, int position) {
        // Every item must carry a non-null bank, because its name is read directly.
        helper.setText(R.id.itemlist_sup_banklist_bankname, item.getBank().getBank_name());
    }
}
