/*
 * Builds a full-width popup that lists salary fee entries, each row showing a fee name and amount,
 * under a total line. The list adapter reads straight from the list handed to the constructor, so
 * callers change that list and then call notifyDataSetChanged to refresh the rows. The total text
 * and the empty placeholder are set only by the caller through setSalary and the two emptyLayout
 * methods, and nothing ties the placeholder to the list size. The popup closes when the cancel
 * text is clicked or when a touch is released above the root panel.
 */
package com.obsalia.handing.customer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obsalia.handing.R;
import com.obsalia.handing.bean.date.SalaryFeeBean;

import java.util.ArrayList;

/**
 * 薪资明细弹出窗
 */
public class SalaryListPopurWindow extends PopupWindow {
    private View mMenuView;
    TextView pop_salary_list_total;
    ListView pop_salary_list_list;
    View pop_salary_list_empty;
    TextView pop_salary_list_cancel;
    /**
     * Holds the caller's own list object, not a copy, so items the caller adds or removes appear
     * here once notifyDataSetChanged runs.
     */
    private ArrayList<SalaryFeeBean> mList;
    private BaseAdapter mAdapter;

    public SalaryListPopurWindow(final Activity context, ArrayList<SalaryFeeBean> list) {
        super(context);
        mList = list;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_salary_list, null);
        pop_salary_list_total = (TextView) mMenuView.findViewById(R.id.pop_salary_list_total);
        pop_salary_list_list = (ListView) mMenuView.findViewById(R.id.pop_salary_list_list);
        pop_salary_list_empty = mMenuView.findViewById(R.id.pop_salary_list_empty);
        pop_salary_list_cancel = (TextView) mMenuView.findViewById(R.id.pop_salary_list_cancel);
        // Every adapter call reads mList at that moment, so the row count and row text always
        // follow the current contents of the caller's list.
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public Object getItem(int position) {
                return mList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    // A recycled row is reused and only its two texts are overwritten. Inflating
                    // with parent and false applies the list's layout params without attaching the
                    // row.
                    convertView = LayoutInflater.from(context).inflate(R.layout.listitem_salary_list, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.listitem_salary_list_name)).setText(mList.get(position).feeName);
                ((TextView) convertView.findViewById(R.id.listitem_salary_list_amount)).setText(mList.get(position).feeAmount);
                return convertView;
            }
        };
        pop_salary_list_list.setAdapter(mAdapter);
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        if (this.getHeight() <= 0) {
            getContentView().measure(0, 0);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.PopAnim);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x22000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Closes the popup directly; no callback tells the caller that it was dismissed.
        pop_salary_list_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //   为窗口绑定触摸事件监听器
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop is measured in the parent of pop_salary_list_root, while y is in
                // mMenuView's own coordinates; the two line up when the root sits directly inside
                // mMenuView.
                int top = mMenuView.findViewById(R.id.pop_salary_list_root).getTop();
                int y = (int) event.getY();
                // Only the release of a touch counts. With the root top at 400 px, a release at y
                // = 150 dismisses the popup, while a release at y = 500 falls on the panel and
                // does not.
                if (event.getAction() == MotionEvent.ACTION_UP && y < top) {
                    dismiss();
                }
                // Returning true claims the gesture from ACTION_DOWN, which is needed for the
                // later ACTION_UP to arrive here at all.
                return true;
            }
        });
    }

    /**
     * The amount is shown exactly as given; no formatting or currency sign is added here.
     */
    public void setSalary(String amount) {
        pop_salary_list_total.setText(amount);
    }

    /**
     * Must be called after the caller changes the list, or the ListView keeps showing stale rows
     * and counts.
     */
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The caller decides when the list is empty; the adapter never toggles this view itself.
     */
    public void emptyLayoutVisible() {
        pop_salary_list_empty.setVisibility(View.VISIBLE);
    }

    public void emptyLayoutGone() {
        pop_salary_list_empty.setVisibility(View.GONE);
    }
}
