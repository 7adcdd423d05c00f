/*
 * Binds employee records into RecyclerView rows. convert fills in the name, a masked ID number,
 * and a status label whose colour follows the raw status code, and sets a row click that passes
 * the record's id to an OnItemClickListener. The listener comes from the four-argument constructor
 * or from setOnItemClickListner. It is read only when a row is clicked, so setting it after rows
 * are bound still takes effect.
 */
package com.obsalia.handing.jiangong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.obsalia.handing.R;
import com.obsalia.handing.jiangong.EmployListResponse;
import com.obsalia.handing.universaladapter.ViewHolderHelper;
import com.obsalia.handing.universaladapter.recyclerview.CommonRecycleViewAdapter;

import java.util.List;

public class EmployeeAdapter extends CommonRecycleViewAdapter<EmployListResponse.DataBeanX.DataBean>{
    /**
     * Read inside each row's click handler at click time. It stays null with the three-argument
     * constructor until setOnItemClickListner is called.
     */
    OnItemClickListener listener;
    public EmployeeAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    public EmployeeAdapter(Context context, int layoutId, List datas, OnItemClickListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolderHelper helper, final EmployListResponse.DataBeanX.DataBean contentBean,int position) {

        helper.setText(R.id.employee_name, contentBean.getUsername());
        // Cleared first because RecyclerView reuses row views. Without it, a reused row could keep
        // the previous employee's masked number when this record's number is too short or null.
        helper.setText(R.id.employee_id_card, "");
        if (contentBean.getId_number() != null) {
            if (contentBean.getId_number().length() > 12) {
                // 隐藏身份证号中间部分，只保留前6位和后4位
                StringBuilder sb = new StringBuilder();
                sb.append(contentBean.getId_number());
                // Keeps the first 6 and last 4 characters and stars the rest. For an 18-character
                // number, positions 6 to 13 become eight '*'. Numbers of 12 characters or fewer,
                // and null, leave the ID field empty.
                for (int i = 6; i < sb.length() - 4; i++) {

                    // Swapping one character for one star keeps the length unchanged, so the bound
                    // sb.length() - 4 stays the same throughout the loop.
                    sb.replace(i, i+1, "*");
                }
                helper.setText(R.id.employee_id_card, sb.toString());
            }
        }
        helper.setText(R.id.employee_status, contentBean.getStatus_zh());
        // The colour follows getStatus, not the displayed getStatus_zh text: only "dimission" gets
        // #EC792F, and every other status gets #35353B.
        if (contentBean.getStatus().equals("dimission")) {
            helper.setTextColor(R.id.employee_status, Color.parseColor("#EC792F"));
        }else {
            helper.setTextColor(R.id.employee_status, Color.parseColor("#35353B"));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever getId returns is sent in its string form, made by concatenating with an
                // empty string.
                listener.onItemClick(contentBean.getId()+"");
            }
        });

    }

    public interface OnItemClickListener {
        void onItemClick(String id);
    }
    public void setOnItemClickListner(OnItemClickListener listener) {
        this.listener = listener;
    }
}
