/*
 * Lists other merchants by company name, with a mark shown only on the one flagged as default;
 * tapping a row hands that merchant bean to the listener. The constructor does not set a listener,
 * so setOnItemClickListner must be called before any row is tapped.
 */
package com.obsalia.handing.adapter;

import android.content.Context;
import android.view.View;

import com.obsalia.handing.R;
import com.obsalia.handing.bean.date.CompanyBean;
import com.obsalia.handing.universaladapter.ViewHolderHelper;
import com.obsalia.handing.universaladapter.recyclerview.CommonRecycleViewAdapter;

import java.util.List;

public class ChangeCompanyAdapter extends CommonRecycleViewAdapter<CompanyBean.DataBean.OtherMerchantBean> {

    OnItemClickListener listener;
    public ChangeCompanyAdapter(Context context, int layoutId, List<CompanyBean.DataBean.OtherMerchantBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper holder, final CompanyBean.DataBean.OtherMerchantBean dataBean, int position) {
        holder.setText(R.id.itemlist_change_company,dataBean.getCompany_name());
        // Visibility is set from the flag on every bind, so a recycled row does not keep a stale
        // mark.
        holder.setVisible(R.id.itemlist_change_company_select,dataBean.isIs_default());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the row is tapped, so it must be set by then.
                listener.onItemClick(dataBean);
            }
        });
    }

    public void setOnItemClickListner(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(CompanyBean.DataBean.OtherMerchantBean dataBean);
    }
}
