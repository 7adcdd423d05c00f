/*
 * A popup with three mutually exclusive status choices (all, incumbency and dimission) plus a
 * cancel text. The constructor inflates the layout and wires each radio button so that checking it
 * unchecks the other two, stores the matching type in mType and reports it through PopListener. It
 * then sets the window's size, focus, animation and translucent background. setStates runs last,
 * after the listeners are attached, so the starting selection comes from the type passed in.
 */
package com.obsalia.handing.jiangong;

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

/**
 * 现状弹出菜单
 */
public class EmployStatusPopurWindow extends PopupWindow {

    /**
     * Receives the chosen type: an empty string for all, or TYPE_INCUMBENCY or TYPE_DIMISSION.
     */
    private PopListener popListener;
    private View mMenuView;
    RadioButton pop_employ_all;
    RadioButton pop_employ_zaizhi;
    RadioButton pop_employ_lizhi;
    TextView pop_cancel;

    public static final String TYPE_INCUMBENCY="incumbency";
    public static final String TYPE_DIMISSION="dimission";

    //传入类型，用于显示 默认选中
    private String mType;

    /**
     * type must be one of those three values to preselect a button, and it must not be null
     * because setStates calls equals on it.
     */
    public EmployStatusPopurWindow(Activity context, String type, PopListener popListener) {
        super(context);

        mType=type;
        this.popListener = popListener;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_employ_status, null);

        pop_employ_all = (RadioButton) mMenuView.findViewById(R.id.pop_employ_all);
        pop_employ_zaizhi = (RadioButton) mMenuView.findViewById(R.id.pop_employ_zaizhi);
        pop_employ_lizhi = (RadioButton) mMenuView.findViewById(R.id.pop_employ_lizhi);
        pop_cancel = (TextView) mMenuView.findViewById(R.id.pop_cancel);

        // Only the checked transition acts. The setChecked(false) calls fire the other buttons'
        // listeners with isChecked false, and those return without doing anything, so no loop
        // arises.
        pop_employ_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mType = "";
                    pop_employ_zaizhi.setChecked(false);
                    pop_employ_lizhi.setChecked(false);
                    EmployStatusPopurWindow.this.popListener.onPopClick(mType);
                }
            }
        });
        pop_employ_zaizhi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mType = TYPE_INCUMBENCY;
                    pop_employ_all.setChecked(false);
                    pop_employ_lizhi.setChecked(false);
                    EmployStatusPopurWindow.this.popListener.onPopClick(mType);
                }
            }
        });
        pop_employ_lizhi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mType = TYPE_DIMISSION;
                    pop_employ_zaizhi.setChecked(false);
                    pop_employ_all.setChecked(false);
                    EmployStatusPopurWindow.this.popListener.onPopClick(mType);
                }
            }
        });

        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT is a negative constant, so this test holds after the line above; the
        // content is then measured with unspecified size and the height is set to WRAP_CONTENT
        // again.
        if (this.getHeight() <= 0) {
            this.getContentView().measure(0, 0);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.PopAnim);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x22000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        pop_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // The top of pop_root marks where the visible panel begins, and touches with a
                // smaller y lie in the area above it.
                int selectTop = mMenuView.findViewById(R.id.pop_root).getTop();

                int y = (int) event.getY();
                // Dismissal waits for the finger to lift. For example, with selectTop at 600, a
                // release at y 200 closes the window and a release at 700 does not.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < selectTop) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches mMenuView, including ones
                // inside the panel.
                return true;
            }
        });
        setStates();
    }

    /**
     * This only stores the type; the buttons change only when setStates runs, which happens in the
     * constructor.
     */
    public void setInvestPoPShow(String mType) {
        this.mType=mType;
    }

    private void setStates() {

        // Because the listeners are already attached, setChecked(true) here reports the starting
        // type to popListener unless that button was already checked in the layout. An
        // unrecognised type checks nothing.
        if (mType.equals("")) {
            pop_employ_all.setChecked(true);
            pop_employ_zaizhi.setChecked(false);
            pop_employ_lizhi.setChecked(false);
        } else if (mType.equals(TYPE_INCUMBENCY)) {
            pop_employ_zaizhi.setChecked(true);
            pop_employ_all.setChecked(false);
            pop_employ_lizhi.setChecked(false);
        } else if (mType.equals(TYPE_DIMISSION)) {
            pop_employ_lizhi.setChecked(true);
            pop_employ_all.setChecked(false);
            pop_employ_zaizhi.setChecked(false);
        }
    }



    /**
     * Implemented by the caller to receive the selected type each time a button becomes checked.
     */
    public interface PopListener {
        void onPopClick(String type);
    }
}
