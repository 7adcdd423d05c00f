/*
 * Lists the user's merchants, one row per OtherMerchantBean, showing the company name and status
 * and marking the default one. Taps are passed to the OnItemClickListener set through
 * setOnItemClickListner.
 */
package com.obsalia.handing.adapter;

import android.content.Context;
import android.view.View;

import com.obsalia.handing.R;
import com.obsalia.handing.bean.date.CompanyBean;
import com.obsalia.handing.universaladapter.ViewHolderHelper;
import com.obsalia.handing.universaladapter.recyclerview.CommonRecycleViewAdapter;

import java.util.List;

public class MineCompanyAdapter extends CommonRecycleViewAdapter<CompanyBean.DataBean.OtherMerchantBean> {

    public MineCompanyAdapter(Context context, int layoutId, List<CompanyBean.DataBean.OtherMerchantBean> mDatass) {
        super(context, layoutId, mDatass);
    }

    @Override
    public void convert(ViewHolderHelper helper, final CompanyBean.DataBean.OtherMerchantBean item, int position) {
        helper.setText(R.id.itemlist_mine_company, item.getCompany_name());
        helper.setText(R.id.itemlist_mine_company_state, item.getStatus());
        // The selection mark is visible only on the row whose is_default flag is true.
        helper.setVisible(R.id.itemlist_mine_company_select,item.isIs_default());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before any row is tapped; the tapped merchant is handed
                // back.
                listener.onItemClick(item);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(CompanyBean.DataBean.OtherMerchantBean item);

    }

    OnItemClickListener listener;

    public void setOnItemClickListner(OnItemClickListener listener) {
        this.listener = listener;
    }
}
