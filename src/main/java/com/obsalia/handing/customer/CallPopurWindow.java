/*
 * Shows a popup list of strings with an optional title and a cancel view, and reports the tapped
 * item through PopListener. The public constructor delegates with a null title; the protected one,
 * also used by FamilyPopurWindow, shows the title view only when a title is given. Tapping an item
 * dismisses the window first and then passes the item text and its position to the listener. The
 * window fills the width, wraps its height, is focusable, and closes on cancel or on a touch
 * released above the list root.
 */
package com.obsalia.handing.customer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obsalia.handing.R;

import java.util.ArrayList;

/**
 * 拨打电话弹出菜单 (with a title: FamilyPopurWindow)
 */
public class CallPopurWindow extends PopupWindow {
    private View mMenuView;
    ListView pop_call_list;
    TextView pop_call_title;
    TextView pop_call_cancel;
    /**
     * The same list object backs the adapter and is read on click, so changing it without
     * notifying the adapter can make a position point at a different item than the one shown.
     */
    private ArrayList<String> mList;
    private PopListener popListener;

    public interface PopListener {
        void onPopClick(String text, int position);
    }

    public CallPopurWindow(Activity context, ArrayList<String> list, PopListener popListener) {
        this(context, null, list, popListener);
    }

    /**
     * list must not be null for the adapter, and popListener must not be null since every item tap
     * calls it.
     */
    protected CallPopurWindow(Activity context, String title, ArrayList<String> list, PopListener popListener) {
        super(context);
        mList = list;
        this.popListener = popListener;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_call, null);
        pop_call_list = (ListView) mMenuView.findViewById(R.id.pop_call_list);
        pop_call_title = (TextView) mMenuView.findViewById(R.id.pop_call_title);
        pop_call_cancel = (TextView) mMenuView.findViewById(R.id.pop_call_cancel);
        // A null title leaves the title view as the layout defines it; only a non-null one sets
        // its text and makes it visible.
        if (title != null) {
            pop_call_title.setText(title);
            pop_call_title.setVisibility(View.VISIBLE);
        }
        pop_call_list.setAdapter(new ArrayAdapter<String>(context, R.layout.listitem_call, R.id.listitem_call_text, mList));
        pop_call_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // dismiss runs before the callback, so a listener that opens another popup or
                // dialog does so after this one has closed.
                dismiss();
                CallPopurWindow.this.popListener.onPopClick(mList.get(position), position);
            }
        });
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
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

        pop_call_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // y is relative to mMenuView, the same frame as the root's top; a release at y 50
                // with the root top at 300 dismisses, while one at 350 does not.
                int selectTop = mMenuView.findViewById(R.id.pop_call_root).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < selectTop) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on mMenuView, including ones its children
                // leave unhandled.
                return true;
            }
        });
    }
}
