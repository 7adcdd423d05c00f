/*
 * Shows a popup with a radio group for picking a channel and reports the pick through PopListener.
 * The constructor inflates the layout, finds the group and cancel view, and calls setStates to
 * check the button matching the given channelId before attaching the change listener. After that,
 * every change maps the checked button to a CHANNEL constant, stores it in mChannelId and calls
 * onPopClick; the window does not close itself on a pick. It fills the width, wraps its height,
 * and closes on cancel or on a touch released above the root view.
 */
package com.obsalia.handing.customer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obsalia.handing.R;

/**
 * 账户类型弹出菜单
 */
public class AccountTypePopurWindow extends PopupWindow {
    private View mMenuView;
    public static final String CHANNEL_ALL = "all";
    public static final String CHANNEL_HUI_SHANG = "1";
    public static final String CHANNEL_PING_AN = "2";
    public static final String CHANNEL_UNION = "3";
    RadioGroup pop_account_type_group;
    TextView pop_account_type_cancel;
    /**
     * Starts as the constructor argument and is replaced on each radio change; it must not be null
     * when setStates runs.
     */
    private String mChannelId;
    private AccountTypePopurWindow.PopListener popListener;

    public interface PopListener {
        void onPopClick(String channelId);
    }

    public AccountTypePopurWindow(Activity mContext, String channelId, AccountTypePopurWindow.PopListener popListener) {
        super(mContext);
        mChannelId = channelId;
        this.popListener = popListener;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_account_type, null);
        pop_account_type_group = (RadioGroup) mMenuView.findViewById(R.id.pop_account_type_group);
        pop_account_type_cancel = (TextView) mMenuView.findViewById(R.id.pop_account_type_cancel);
        // setStates runs before the change listener is attached, so checking the initial button
        // does not fire onPopClick; reversing the order would report the starting value as a user
        // pick.
        setStates();
        pop_account_type_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.pop_account_type_hui_shang) {
                    mChannelId = CHANNEL_HUI_SHANG;
                } else if (checkedId == R.id.pop_account_type_ping_an) {
                    mChannelId = CHANNEL_PING_AN;
                } else if (checkedId == R.id.pop_account_type_union) {
                    mChannelId = CHANNEL_UNION;
                } else {
                    // Any checked id other than the three named buttons, including the all button,
                    // maps to CHANNEL_ALL.
                    mChannelId = CHANNEL_ALL;
                }
                AccountTypePopurWindow.this.popListener.onPopClick(mChannelId);
            }
        });
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT is a negative constant, so getHeight() here returns it and the block
        // measures the content with zero specs before setting WRAP_CONTENT again.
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
        pop_account_type_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //   为窗口绑定触摸事件监听器
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The root's top and event.getY() are both relative to mMenuView; a release at y
                // 120 against a top of 400 lands in the empty area above and dismisses.
                int top = mMenuView.findViewById(R.id.pop_account_type_root).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP && y < top) {
                    dismiss();
                }
                return true;
            }
        });
    }

    /**
     * Compares with equals on mChannelId, so a null value throws; an unknown value such as "9"
     * falls through to the all button.
     */
    private void setStates() {
        if (mChannelId.equals(CHANNEL_HUI_SHANG)) {
            pop_account_type_group.check(R.id.pop_account_type_hui_shang);
        } else if (mChannelId.equals(CHANNEL_PING_AN)) {
            pop_account_type_group.check(R.id.pop_account_type_ping_an);
        } else if (mChannelId.equals(CHANNEL_UNION)) {
            pop_account_type_group.check(R.id.pop_account_type_union);
        } else {
            pop_account_type_group.check(R.id.pop_account_type_all);
        }
    }
}
