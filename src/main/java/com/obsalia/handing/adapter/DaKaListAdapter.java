/*
 * Lists one day's clock-in records, showing the time of day and a Chinese label for the clock
 * type. The label depends on whether the record is on-duty or off-duty and on the sign method:
 * face-image records get their own wording and the app's primary colour, while all other methods
 * share one wording in dark grey.
 */
package com.obsalia.handing.adapter;

import android.content.Context;
import android.graphics.Color;

import com.obsalia.handing.R;
import com.obsalia.handing.bean.date.UserWorkSignInfoBean;
import com.obsalia.handing.universaladapter.ViewHolderHelper;
import com.obsalia.handing.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.obsalia.handing.utils.AppUtils;

import java.util.List;

public class DaKaListAdapter extends CommonRecycleViewAdapter<UserWorkSignInfoBean.DataBean.QueryDaySignsBean> {
    public DaKaListAdapter(Context context, int layoutId, List<UserWorkSignInfoBean.DataBean.QueryDaySignsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper holder, UserWorkSignInfoBean.DataBean.QueryDaySignsBean bean, int position) {

        // Only the part after the first space is shown, so "D T" shows "T". A time with no space,
        // or a null time, leaves the view with whatever text it had before.
        if (bean.getSign_time() != null) {
            int length = bean.getSign_time().split(" ").length;
            if (length > 1) {
                holder.setText(R.id.listitem_daka_day_time, bean.getSign_time().split(" ")[1]);
            }
        }

        // With the constant first, a null sign method fails every test and falls to the final
        // branch.
        if ("General".equals(bean.getSign_method())) {
            // getOn_or_off() must not be null; "on" gives the on-duty text and any other value
            // gives the off-duty text.
            if (bean.getOn_or_off().equals("on")) {
                holder.setText(R.id.listitem_daka_day_type, "上班打卡成功");
            } else {
                holder.setText(R.id.listitem_daka_day_type, "下班打卡成功");
            }
            holder.setTextColor(R.id.listitem_daka_day_type, Color.parseColor("#36363C"));
        } else if ("Image".equals(bean.getSign_method())) {
            if (bean.getOn_or_off().equals("on")) {
                holder.setText(R.id.listitem_daka_day_type, "上班人脸打卡");
            } else {
                holder.setText(R.id.listitem_daka_day_type, "下班人脸打卡");
            }
            // The colour resource is turned into a hex string and parsed back into a colour int
            // for setTextColor.
            holder.setTextColor(R.id.listitem_daka_day_type, Color.parseColor(AppUtils.toHexEncoding(mContext.getResources().getColor(R.color.colorPrimary))));
        } else if ("Location".equals(bean.getSign_method())) {
            if (bean.getOn_or_off().equals("on")) {
                holder.setText(R.id.listitem_daka_day_type, "上班打卡成功");
            } else {
                holder.setText(R.id.listitem_daka_day_type, "下班打卡成功");
            }
            holder.setTextColor(R.id.listitem_daka_day_type, Color.parseColor("#36363C"));

        } else {
            if (bean.getOn_or_off().equals("on")) {
                holder.setText(R.id.listitem_daka_day_type, "上班打卡成功");
            } else {
                holder.setText(R.id.listitem_daka_day_type, "下班打卡成功");
            }
            holder.setTextColor(R.id.listitem_daka_day_type, Color.parseColor("#36363C"));
        }

    }
}
