/*
 * Binds a salary-record list where each LiuShuiModel is either a date heading or a payment row,
 * and picks one of four layouts for each position. The type selector passed to the constructor
 * decides the layout from the item's isType flag and its position, and convert then switches on
 * that layout id to fill the row. is_type, set through setType, switches the heading totals
 * between two wordings. Payment rows report taps through the ICallBack given to
 * setOnItemCheckListner.
 */
package com.obsalia.handing.adapter;

import android.content.Context;
import android.view.View;

import com.obsalia.handing.R;
import com.obsalia.handing.bean.LiuShuiModel;
import com.obsalia.handing.universaladapter.ViewHolderHelper;
import com.obsalia.handing.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.obsalia.handing.universaladapter.recyclerview.MultiItemTypeSupport;

import java.util.List;

public class DaySalaryAdapter extends MultiItemRecycleViewAdapter<LiuShuiModel> {

    public static final int TYPE_ITEM = 0;  // 流水标题
    public static final int TYPE_ITEM_ONE = 1;
    public static final int TYPE_ITEM_TWO = 2;
    public static final int TYPE_ITEM_THREE = 3;

    /**
     * A value of 1 selects the 已领取 wording for heading totals; any other value selects 已到账.
     */
    public int is_type = 0;

    ICallBack iCallBack;

    public interface ICallBack {
        void onItemClick(LiuShuiModel liuShuiModel);
    }

    public void setOnItemCheckListner(ICallBack iCallBack) {
        this.iCallBack = iCallBack;
    }

    public DaySalaryAdapter(Context mContext, List<LiuShuiModel> mDatass) {
        super(mContext, mDatass, new MultiItemTypeSupport() {
            @Override
            public int getItemViewType(int position, Object t) {
                // Items with isType() 0 are headings: the row at position 0 gets TYPE_ITEM and
                // later headings get TYPE_ITEM_ONE. Other items are payment rows: the last index
                // gets TYPE_ITEM_THREE and the rest get TYPE_ITEM_TWO. For isType values 0, 1, 0,
                // 1 at positions 0 to 3, the types are 0, 2, 1 and 3.
                if (((LiuShuiModel) t).isType() == 0){
                    if (position == 0){
                        return TYPE_ITEM;
                    }else {
                        return TYPE_ITEM_ONE;
                    }
                }else {
                    // The size comes from the list given to the constructor, and setData does not
                    // replace that list.
                    if (position == mDatass.size() - 1){
                        return TYPE_ITEM_THREE;
                    }else {
                        return TYPE_ITEM_TWO;
                    }
                }
            }

            @Override
            public int getLayoutId(int itemType) {
                if (itemType == TYPE_ITEM){
                    return R.layout.date_list_layout5;
                }else if (itemType == TYPE_ITEM_ONE){
                    return R.layout.date_list_layout1;
                }else if (itemType == TYPE_ITEM_TWO){
                    return R.layout.date_list_layout2;
                }
                // TYPE_ITEM_THREE, and any type not matched above, falls through to
                // date_list_layout6.
                return R.layout.date_list_layout6;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final LiuShuiModel item, int position) {
        // The switch is on the layout rather than the type, so layout2 and layout6 share one
        // branch.
        switch (helper.getLayoutId()) {
            case R.layout.date_list_layout1:
                helper.setText(R.id.datetime, item.getYear_month_date());
                // Totals are written only when both amount and count are present; otherwise the
                // view keeps whatever text it already had.
                if (item.getTotal_amount() != null && item.getTotal_number() != null){
                    if (is_type == 1){
                        helper.setText(R.id.date_sum,"已领取 ¥"+ item.getTotal_amount()+" 共"+item.getTotal_number()+"笔");
                    }else {
                        helper.setText(R.id.date_sum,"已到账 ¥"+ item.getTotal_amount()+" 共"+item.getTotal_number()+"笔");
                    }

                }
                break;
            case R.layout.date_list_layout2:
            case R.layout.date_list_layout6:
                helper.setText(R.id.amount, "+"+item.getAmount());
                helper.setText(R.id.datetime, item.getCreate_datetime());

                // A null salary type leaves the label unset for this row.
                if (item.getSalary_type() != null){
                    // project_day always reads 直发工资. single and batch read 直发工资 only when
                    // process_status is success. not_project_day, any other type, and single or
                    // batch without success all read 领取工资.
                    if (item.getSalary_type().equals("project_day")){
                        helper.setText(R.id.salary_type,"直发工资");
                    }else if (item.getSalary_type().equals("not_project_day")){
                        helper.setText(R.id.salary_type,"领取工资");
                    }else if (item.getSalary_type().equals("single")){
                        helper.setText(R.id.salary_type,"领取工资");
                        if (item.getProcess_status() != null){
                            if (item.getProcess_status().equals("success")){
                                helper.setText(R.id.salary_type,"直发工资");
                            }else {
                                helper.setText(R.id.salary_type,"领取工资");
                            }
                        }
                    }else if (item.getSalary_type().equals("batch")){
                        helper.setText(R.id.salary_type,"领取工资");
                        if (item.getProcess_status() != null){
                            if (item.getProcess_status().equals("success")){
                                helper.setText(R.id.salary_type,"直发工资");
                            }else {
                                helper.setText(R.id.salary_type,"领取工资");
                            }
                        }
                    }else {
                        helper.setText(R.id.salary_type,"领取工资");
                    }
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setOnItemCheckListner must have been called before a row is tapped; the
                        // tapped row's model is passed back.
                        iCallBack.onItemClick(item);
                    }
                });
                break;
            case R.layout.date_list_layout5:
                // The first-row heading is bound exactly like later headings; only its layout
                // differs.
                helper.setText(R.id.datetime, item.getYear_month_date());
                if (item.getTotal_amount() != null && item.getTotal_number() != null){
                    if (is_type == 1){
                        helper.setText(R.id.date_sum,"已领取 ¥"+ item.getTotal_amount()+" 共"+item.getTotal_number()+"笔");
                    }else {
                        helper.setText(R.id.date_sum,"已到账 ¥"+ item.getTotal_amount()+" 共"+item.getTotal_number()+"笔");
                    }

                }
                break;

        }
    }

    /**
     * 获取列表项数量
     * @return    列表项数量
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void clear(){
        // Empties the list in place. After setData, this is the caller's own list, because setData
        // keeps the reference.
        mDatas.clear();
    }

    public void setData(List<LiuShuiModel> datas){
        // Stores the given list itself, so later changes the caller makes to it show up in the
        // adapter.
        mDatas = datas;
    }

    public List<LiuShuiModel> getData(){
        return mDatas;
    }

    public void setType(int is_type){
        this.is_type = is_type;
    }
}
