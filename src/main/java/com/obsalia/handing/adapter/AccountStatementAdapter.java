/*
 * Binds statement records to two row layouts: a date header row showing a date with its income and
 * expense totals, and a transaction row showing an amount, a time and a Chinese label for the
 * record type. The base multi-type adapter asks the anonymous type support for a row type from
 * each model's isType(), then for that type's layout, and convert branches on the inflated layout
 * id. Row clicks are forwarded to the ICallBack set through setOnItemCheckListner, which must be
 * set before any row is tapped.
 */
package com.obsalia.handing.adapter;

import android.content.Context;
import android.view.View;

import com.obsalia.handing.R;
import com.obsalia.handing.bean.LiuShuiModel;
import com.obsalia.handing.customer.TransactionCardPopurWindow;
import com.obsalia.handing.universaladapter.ViewHolderHelper;
import com.obsalia.handing.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.obsalia.handing.universaladapter.recyclerview.MultiItemTypeSupport;

import java.util.List;

public class AccountStatementAdapter extends MultiItemRecycleViewAdapter<LiuShuiModel> {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_COUNT = 1;
    public static final int TYPE_EMPYT = 2;

    ICallBack iCallBack;
    TransactionCardPopurWindow transactionCardPopurWindow;
    public AccountStatementAdapter(Context context ,List<LiuShuiModel> list, TransactionCardPopurWindow transactionCardPopurWindow){
        super(context, list, new MultiItemTypeSupport<LiuShuiModel>() {
            @Override
            public int getItemViewType(int postion, LiuShuiModel o) {
                // A value of 0 gives the header type and any other value gives TYPE_COUNT, so
                // TYPE_EMPYT is never produced here.
                if (o.isType() == 0){
                    return TYPE_ITEM;
                }
                else return TYPE_COUNT;
            }

            @Override
            public int getLayoutId(int itemType) {
               // Every type other than TYPE_ITEM, including TYPE_EMPYT, falls to the transaction
               // layout.
               if (itemType == TYPE_ITEM){
		          return R.layout.date_list_layout3;
               }else {
                   return R.layout.date_list_layout4;
               }
            }
        });
        this.transactionCardPopurWindow = transactionCardPopurWindow;
    }

    /**
     * These strings are matched exactly and case-sensitively against getRecord_type() in convert.
     */
    public static final String TYPE_RECHARGE = "recharge";  //充值
    public static final String TYPE_WITHDRAW = "withdraw";  //提现
    public static final String TYPE_WITHDRAW_FEE = "withdraw_fee";  //承兑手续费

    public static final String TYPE_SALARY = "salary";  //发薪
    public static final String TYPE_BATCH_SALARY = "batch_salary";  //随薪资周期发薪

    public static final String TYPE_POSTPONE_SALARY = "batch";  //延迟随薪资周期发薪
    public static final String TYPE_SINGLE = "single";  //单独员工发薪

    public static final String TYPE_DAILY_SALARY = "day_salary";  //发日薪

    public static final String TYPE_PROJECT_DAILY_SALARY = "project_day";  //项目制的日薪发放

    public static final String TYPE_NOT_PROJECT_DAY = "not_project_day";  //非项目制的日薪发放

    public static final String TYPE_PROJECT_DAY_SALARY = "project_day_salary";  //项目制的日薪发放

    public void setOnItemCheckListner(ICallBack iCallBack){
      this.iCallBack = iCallBack;
    }

    @Override
    public void convert(ViewHolderHelper holder, LiuShuiModel liuShuiModel, int position) {
        // Branching on the layout id works because getLayoutId gives each of the two row types its
        // own layout.
        switch (holder.getLayoutId()){
            case R.layout.date_list_layout3:
                holder.setText(R.id.datetime, liuShuiModel.getYear_month_date());
                // Joining with an empty string turns each total into text for setText.
                holder.setText(R.id.date_sum_in, liuShuiModel.getEarning_amount()+"");
                holder.setText(R.id.date_sum_out, liuShuiModel.getExpend_amount()+"");
                // Tapping a header's date asks the callback to show the date wheel.
                holder.setOnClickListener(R.id.datetime, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iCallBack.onShowWheel();
                    }
                });
                break;
            case R.layout.date_list_layout4:
                // The direction text is placed directly before the amount with no separator, so
                // "+" and 20 show "+20".
                holder.setText(R.id.amount, liuShuiModel.getDirection()+liuShuiModel.getAmount());
                holder.setText(R.id.datetime, liuShuiModel.getCreate_datetime());
                holder.setOnClickListener(R.id.date_list_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the record id, direction and record type captured from this row's
                        // model.
                        iCallBack.onItemClick(liuShuiModel.getRecord_id(),liuShuiModel.getDirection(),liuShuiModel.getRecord_type());
                    }
                });

                // getRecord_type() must not be null because each test calls equals on it. The
                // first match wins, and several types share a label: all four day-salary types
                // show one label and the four salary types another.
                if (liuShuiModel.getRecord_type().equals(TYPE_RECHARGE)){
                    holder.setText(R.id.date_type,"充值");
                }else if (liuShuiModel.getRecord_type().equals(TYPE_WITHDRAW)){
                    holder.setText(R.id.date_type,"提现");
                }else if (liuShuiModel.getRecord_type().equals(TYPE_DAILY_SALARY)){
                    holder.setText(R.id.date_type,"日薪发放");
                }else if (liuShuiModel.getRecord_type().equals(TYPE_SALARY)){
                    holder.setText(R.id.date_type,"薪资发放");
                }else if (liuShuiModel.getRecord_type().equals(TYPE_PROJECT_DAILY_SALARY)){
                    holder.setText(R.id.date_type,"日薪发放");
                }else if (liuShuiModel.getRecord_type().equals(TYPE_BATCH_SALARY)){
                    holder.setText(R.id.date_type,"薪资发放");
                }else if (liuShuiModel.getRecord_type().equals(TYPE_POSTPONE_SALARY)){
                    holder.setText(R.id.date_type,"薪资发放");
                }else if (liuShuiModel.getRecord_type().equals(TYPE_SINGLE)){
                    holder.setText(R.id.date_type,"薪资发放");
                }else if (liuShuiModel.getRecord_type().equals(TYPE_NOT_PROJECT_DAY)){
                    holder.setText(R.id.date_type,"日薪发放");
                }else if (liuShuiModel.getRecord_type().equals(TYPE_PROJECT_DAY_SALARY)){
                    holder.setText(R.id.date_type,"日薪发放");
                }else {
                   // A single space overwrites any label left on a recycled row when the type is
                   // unknown.
                   holder.setText(R.id.date_type," ");
                }


                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // mDatas must not be null.
        return mDatas.size();
    }

    @Override
    public void clear(){
        // Empties the current list object in place, so a list handed to setData is emptied as
        // well. Nothing here tells the view to refresh.
        mDatas.clear();
    }

    public void setData(List<LiuShuiModel> datas){
        // Keeps the given list by reference and does not refresh the view; the caller must notify
        // it.
        this.mDatas = datas;
    }

    public List<LiuShuiModel> getData(){
        return mDatas;
    }

    public interface ICallBack{
        void onItemClick(int record_id,String direction,String record_type);
        void onShowWheel();
    }

    public int is_allow = 0 ;
    public void setAllow(int is_allow) {
        this.is_allow = is_allow;
    }

}
