/*
 * Lists work-hour records with hours, hourly price and amount, plus an update button and a delete
 * button on each row. convert fills the texts and wires both buttons to the OnItemClickListener
 * given through setOnItemClickListner. The buttons pass along the record's values and its id as a
 * string.
 */
package com.obsalia.handing.adapter;

import android.content.Context;
import android.view.View;

import com.obsalia.handing.R;
import com.obsalia.handing.bean.response.WorkHourRecordResponse;
import com.obsalia.handing.universaladapter.ViewHolderHelper;
import com.obsalia.handing.universaladapter.recyclerview.CommonRecycleViewAdapter;

import java.util.List;

public class WorkHoursAdapter extends CommonRecycleViewAdapter<WorkHourRecordResponse.DataBeanX.DataBean> {

    public WorkHoursAdapter(Context context, int layoutId, List<WorkHourRecordResponse.DataBeanX.DataBean> mDatass) {
        super(context, layoutId, mDatass);
    }

    @Override
    public void convert(ViewHolderHelper helper, final WorkHourRecordResponse.DataBeanX.DataBean item, int position) {
        if (item.getWork_hour() != null){
            // Hours are shown with one decimal, so "8" becomes "8.0"; a null value leaves the text
            // unset.
            helper.setText(R.id.listitem_wh_work_hour,String.format("%.1f",Double.parseDouble(item.getWork_hour())));
        }
        helper.setText(R.id.listitem_wh_hour_price,item.getHour_price());
        helper.setText(R.id.listitem_wh_amount,item.getAmount());
        helper.setOnClickListener(R.id.listitem_wh_update, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the hours formatted to one decimal when they parse. If parsing throws, it
                // falls back to the raw string, including null.
                try {
                    listener.onItemClick(item.getHour_price(),String.format("%.1f",Double.parseDouble(item.getWork_hour())),""+ item.getId());
                }catch (Exception e){
                    listener.onItemClick(item.getHour_price(),item.getWork_hour(),""+ item.getId());
                }

            }
        });
        helper.setOnClickListener(R.id.listitem_wh_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a String by concatenation. The listener must be set before
                // either button is tapped.
                listener.onItemDeleteClick("" + item.getId());
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(String price,String work_hour,String id);
        void onItemDeleteClick(String id);
    }

    OnItemClickListener listener;

    public void setOnItemClickListner(OnItemClickListener listener) {
        this.listener = listener;
    }
}
