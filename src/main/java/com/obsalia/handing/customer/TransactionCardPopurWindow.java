/*
 * Shows a filter menu of five radio buttons for transaction records and reports the chosen filter
 * type through PopListener. The constructor inflates the layout and wires each button. Checking a
 * button stores its type in mType, unchecks the other four and calls onPopClick. The constructor
 * then calls setStates to check the button that matches the type it was given. Because the
 * listeners are attached before setStates runs, this first check fires onPopClick during
 * construction whenever it changes a button's state. The cancel text and taps above the menu panel
 * dismiss the window without notifying the listener.
 */
package com.obsalia.handing.customer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obsalia.handing.R;

public class TransactionCardPopurWindow extends PopupWindow {
    private View mMenuView;
    /**
     * Filter type values passed to onPopClick; the all button uses the empty string, which has no
     * constant.
     */
    public static final String  DAY_SALARY="day_salary";
    public static final String  MONTH_SALARY="month_salary";
    public static final String  WITHDRAW="withdraw";
    public static final String  WITHDRAW_FEE="withdraw_fee";
    RadioButton pop_transaction_flow_all;;; RadioButton pop_transaction_flow_ri_xin; RadioButton pop_transaction_flow_xin_zi;
    TextView pop_transaction_cancel;
    /**
     * Currently selected filter type; it must be non-null by the time setStates runs, since that
     * method calls mType.equals.
     */
    private String mType;
    private TransactionCardPopurWindow.PopListener popListener;
    RadioButton pop_transaction_flow_tixian,pop_transaction_flow_withdraw_fee;
    /**
     * Receives the type of the newly checked button; it is not called when a button is unchecked
     * or when the window is dismissed.
     */
    public interface PopListener{
        void onPopClick(String type);
    }
    /**
     * type picks the initially checked button and should be "" or one of the four constants; any
     * other non-null value leaves the buttons as the layout inflates them. popListener must be
     * non-null, because every checked-state listener calls it without a check.
     */
    public TransactionCardPopurWindow(final Activity mContext, String type, TransactionCardPopurWindow.PopListener popListener) {
        super(mContext);
        mType = type;
        this.popListener = popListener;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_transaction_flow, null);
        pop_transaction_flow_all=(RadioButton)mMenuView.findViewById(R.id.pop_transaction_flow_all);
        pop_transaction_flow_ri_xin=(RadioButton)mMenuView.findViewById(R.id.pop_transaction_flow_ri_xin);
        pop_transaction_flow_xin_zi=(RadioButton)mMenuView.findViewById(R.id.pop_transaction_flow_xin_zi);
        pop_transaction_flow_tixian=(RadioButton)mMenuView.findViewById(R.id.pop_transaction_flow_tixian);
        pop_transaction_flow_withdraw_fee=(RadioButton)mMenuView.findViewById(R.id.pop_transaction_flow_withdraw_fee);
        pop_transaction_cancel=(TextView)mMenuView.findViewById(R.id.pop_transaction_cancel);
        // The five listeners keep the buttons mutually exclusive by hand. Unchecking the others
        // re-enters their listeners with isChecked false, and the isChecked guard turns those
        // calls into no-ops, so only the newly checked button reports its type.
        pop_transaction_flow_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mType="";
                    pop_transaction_flow_ri_xin.setChecked(false); pop_transaction_flow_xin_zi.setChecked(false);
                    pop_transaction_flow_tixian.setChecked(false);  pop_transaction_flow_withdraw_fee.setChecked(false);
                    popListener.onPopClick(mType);
                }

            }
        });
        pop_transaction_flow_ri_xin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mType=DAY_SALARY;
                    pop_transaction_flow_all.setChecked(false); pop_transaction_flow_xin_zi.setChecked(false);
                    pop_transaction_flow_tixian.setChecked(false);   pop_transaction_flow_withdraw_fee.setChecked(false);
                    popListener.onPopClick(mType);
                }

            }
        });
        pop_transaction_flow_xin_zi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                mType=MONTH_SALARY;
                pop_transaction_flow_ri_xin.setChecked(false); pop_transaction_flow_all.setChecked(false);
                    pop_transaction_flow_tixian.setChecked(false);   pop_transaction_flow_withdraw_fee.setChecked(false);
                    popListener.onPopClick(mType);
                }

            }
        });
        pop_transaction_flow_tixian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mType=WITHDRAW;
                    pop_transaction_flow_ri_xin.setChecked(false); pop_transaction_flow_xin_zi.setChecked(false); pop_transaction_flow_all.setChecked(false);

                    pop_transaction_flow_withdraw_fee.setChecked(false);
                    popListener.onPopClick(mType);
                }

            }
        });
        pop_transaction_flow_withdraw_fee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mType=WITHDRAW_FEE;
                    pop_transaction_flow_ri_xin.setChecked(false); pop_transaction_flow_xin_zi.setChecked(false); pop_transaction_flow_all.setChecked(false);

                    pop_transaction_flow_tixian.setChecked(false);
                    popListener.onPopClick(mType);
                }

            }
        });
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT is the negative constant -2, and getHeight returns the value just set, so
        // this branch runs. It measures the content with unspecified specs and sets WRAP_CONTENT
        // again.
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
        // Dismisses without calling onPopClick, so the last reported type stands.
        pop_transaction_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //   为窗口绑定触摸事件监听器
        mMenuView.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A finger lifted above the panel's top edge closes the window. For example, with
                // top 400, a lift at y 120 dismisses it, while a lift at y 500 inside the panel
                // does not.
                final int top = mMenuView.findViewById(R.id.pop_transaction_flow_root).getTop();
                final int action=event.getAction();
                int yV=(int)event.getY();
                if(action==MotionEvent.ACTION_UP&&yV<top){
                    dismiss();
                }
                // Returning true consumes every touch on mMenuView, including ACTION_DOWN, which
                // is what lets the matching ACTION_UP reach this listener.
                return true;
            }
        });
        // Must run after the listeners are attached, because checking the initial button is what
        // reports it. For example, type DAY_SALARY checks the ri_xin button and immediately calls
        // onPopClick with DAY_SALARY, unless the layout already had that button checked.
        setStates();
    }

    /**
     * Checks only the button for mType and unchecks the rest. A null mType throws
     * NullPointerException at the first equals, and an unmatched value changes no button.
     */
    private void setStates() {
        if (mType.equals("")){
            pop_transaction_flow_all.setChecked(true); pop_transaction_flow_ri_xin.setChecked(false);
            pop_transaction_flow_xin_zi.setChecked(false); pop_transaction_flow_tixian.setChecked(false);
            pop_transaction_flow_withdraw_fee.setChecked(false); }
        else if (mType.equals(DAY_SALARY)){
            pop_transaction_flow_ri_xin.setChecked(true);pop_transaction_flow_all.setChecked(false);
            pop_transaction_flow_xin_zi.setChecked(false); pop_transaction_flow_tixian.setChecked(false);
            pop_transaction_flow_withdraw_fee.setChecked(false); }
        else if (mType.equals(MONTH_SALARY)){
            pop_transaction_flow_xin_zi.setChecked(true); pop_transaction_flow_all.setChecked(false);
            pop_transaction_flow_ri_xin.setChecked(false); pop_transaction_flow_tixian.setChecked(false);
            pop_transaction_flow_withdraw_fee.setChecked(false); }
        else if (mType.equals(WITHDRAW)) {
            pop_transaction_flow_tixian.setChecked(true); pop_transaction_flow_all.setChecked(false);
            pop_transaction_flow_ri_xin.setChecked(false); pop_transaction_flow_xin_zi.setChecked(false);
            pop_transaction_flow_withdraw_fee.setChecked(false); }
        else if (mType.equals(WITHDRAW_FEE)) {
            pop_transaction_flow_tixian.setChecked(false); pop_transaction_flow_all.setChecked(false);
            pop_transaction_flow_ri_xin.setChecked(false); pop_transaction_flow_xin_zi.setChecked(false);
            pop_transaction_flow_withdraw_fee.setChecked(true); }

    }

    /**
     * Only replaces mType; no button's checked state changes here, since the buttons follow mType
     * only through setStates and the checked-state listeners.
     */
    public void setInvestPoPShow(String state) {
        mType=state;
    }

}
