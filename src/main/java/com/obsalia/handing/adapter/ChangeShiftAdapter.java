/*
 * Lists alternative shift configurations, showing each one's name, on-duty and off-duty time
 * windows and work address. The default shift shows its two current-selection markers and hides
 * the change marker, and every other shift shows the reverse. Tapping a row passes that
 * configuration to the listener, which must be set through setOnItemClickListner beforehand.
 */
package com.obsalia.handing.adapter;

import android.content.Context;
import android.view.View;

import com.obsalia.handing.R;
import com.obsalia.handing.bean.home.ShiftConfigBean;
import com.obsalia.handing.universaladapter.ViewHolderHelper;
import com.obsalia.handing.universaladapter.recyclerview.CommonRecycleViewAdapter;

import java.util.List;

public class ChangeShiftAdapter extends CommonRecycleViewAdapter<ShiftConfigBean.DataBean.OtherCheckConfigInfoBean> {

    OnItemClickListener listener;
    public ChangeShiftAdapter(Context context, int layoutId, List<ShiftConfigBean.DataBean.OtherCheckConfigInfoBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper holder, final ShiftConfigBean.DataBean.OtherCheckConfigInfoBean dataBean, int position) {
        holder.setText(R.id.change_shift_name,dataBean.getConfig_name());
        // Start and end are joined with "~", so "09:00" and "09:30" show "09:00~09:30".
        holder.setText(R.id.change_shift_on_time,dataBean.getWorkon_start_time()+"~"+dataBean.getWorkon_end_time());
        holder.setText(R.id.change_shift_off_time,dataBean.getWorkoff_start_time()+"~"+dataBean.getWorkoff_end_time());
        holder.setText(R.id.change_shift_address,dataBean.getWork_address());
        // These three calls reset all markers on each bind, so a recycled row always matches its
        // own default flag.
        holder.setVisible(R.id.change_shift_view,dataBean.isIs_default());
       holder.setVisible(R.id.change_shift_cur_select,dataBean.isIs_default());
      holder.setVisible(R.id.change_shift_change_view,!dataBean.isIs_default());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the row is tapped, so it must be set before then.
                listener.onItemClick(dataBean);
            }
        });
    }

    public void setOnItemClickListner(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(ShiftConfigBean.DataBean.OtherCheckConfigInfoBean dataBean);
    }
}
