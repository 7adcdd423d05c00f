/*
 * A bottom-anchored picker that lists people by name, paints rows whose select flag is set in the
 * primary color, and reports the tapped row's id and username to a PopListener. The constructor
 * does all the work: it inflates the layout, wires a BaseAdapter and click handlers over the given
 * list, and sets the window to full width, focusable and animated over a translucent background.
 * Picking a row dismisses the window and then calls back. The cancel button and a tap above the
 * picker root both dismiss without calling back.
 */
package com.obsalia.handing.jiangong;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obsalia.handing.R;
import com.obsalia.handing.jiangong.bean.EnterEmployModle;

import java.util.ArrayList;

/**
 * 工厂/工头选择弹出菜单
 */
public class EnteringEmployPopWindow extends PopupWindow {

    /**
     * Only item clicks reach this listener; cancel and outside taps close the window without
     * telling it anything.
     */
    private PopListener popListener;
    private View mMenuView;
    TextView pop_entering_employ_title;
    ListView pop_entering_employ_list;
    TextView pop_entering_employ_cancel;
    /**
     * Stored as the caller's list reference. The adapter and the click handler both index it by
     * position, so row positions always equal list indices.
     */
    private ArrayList<EnterEmployModle.Data> mList;

    public EnteringEmployPopWindow(final Activity context, String title, ArrayList<EnterEmployModle.Data> list, PopListener popListener) {
        super(context);

        mList = list;
        this.popListener = popListener;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_entering_employ, null);

        pop_entering_employ_title = (TextView) mMenuView.findViewById(R.id.pop_entering_employ_title);
        pop_entering_employ_list = (ListView) mMenuView.findViewById(R.id.pop_entering_employ_list);
        pop_entering_employ_cancel = (TextView) mMenuView.findViewById(R.id.pop_entering_employ_cancel);

        pop_entering_employ_title.setText(title);
        pop_entering_employ_list.setAdapter(new BaseAdapter() {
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
                // The row id is just the position, so ids are not stable if the list changes.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled: a view is inflated only when the ListView has none to reuse,
                // and the text and color are then rewritten for the new position.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.listitem_entering_employ, parent, false);
                }
                TextView name = (TextView) convertView.findViewById(R.id.listitem_entering_employ_name);
                name.setText(mList.get(position).getUsername());
                if (mList.get(position).isSelect()) {
                    name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                } else {
                    // The else branch is needed because a recycled row may still carry the
                    // highlight color from a selected item it showed earlier.
                    name.setTextColor(0xFF333333);
                }
                return convertView;
            }
        });
        pop_entering_employ_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The window is dismissed before the listener runs, so the listener sees it closed
                // and may open another screen or popup.
                dismiss();
                EnteringEmployPopWindow.this.popListener.onPopClick(mList.get(position).getId(), mList.get(position).getUsername());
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

        pop_entering_employ_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The touch Y is relative to mMenuView, and the root's top is its offset inside
                // mMenuView. For example, with the root starting at 400 px, lifting a finger at y
                // = 250 dismisses the window, while y = 500 lands on the picker and does nothing
                // here.
                int selectTop = mMenuView.findViewById(R.id.pop_entering_employ_root).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < selectTop) {
                        dismiss();
                    }
                }
                // Every touch on the content view is consumed, including the down and move events
                // that never trigger a dismiss.
                return true;
            }
        });
    }

    /**
     * Receives the chosen EnterEmployModle.Data id and username, in that order.
     */
    public interface PopListener {
        void onPopClick(String id, String name);
    }
}
