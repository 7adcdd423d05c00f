/*
 * Message reminder settings screen with three checkbox rows. A tap on a row or on the back button
 * reaches onViewClicked, which closes the screen or flips the matching checkbox. Each checkbox
 * also has a change listener set up in init. The matching Butter Knife binding fills the views and
 * routes the clicks.
 */
package com.obsalia.handing.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.utils.ActivityUtils;

public class SendMsgSettingActivity extends XTBaseActivity {


    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.msg_setting_send_cb)
    CheckBox msgSettingSendCb;
    @BindView(R.id.msg_setting_daka_cb)
    CheckBox msgSettingDakaCb;
    @BindView(R.id.msg_setting_rixin_cb)
    CheckBox msgSettingRixinCb;

    @Override
    protected void init() {
        appTitle.setText("消息提醒");

        // setChecked in onViewClicked triggers these listeners whenever the state actually
        // changes, so a row tap and a direct tap on the box land in the same callback.
        msgSettingSendCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

        msgSettingDakaCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

        msgSettingRixinCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sendmsg_setting;
    }

    @OnClick({R.id.app_title_nav_back, R.id.msg_setting_send, R.id.msg_setting_daka, R.id.msg_setting_rixin})
    public void onViewClicked(View view) {
        // This handler has no ClickUtil gate. Each tap that reaches it flips the box again, so an
        // even number of taps leaves the box where it started.
        switch (view.getId()) {
            case R.id.app_title_nav_back:
                ActivityUtils.getInstance().finishCurrentActivity(SendMsgSettingActivity.this);
                break;
            case R.id.msg_setting_send:
                msgSettingSendCb.setChecked(!msgSettingSendCb.isChecked());
                break;
            case R.id.msg_setting_daka:
                msgSettingDakaCb.setChecked(!msgSettingDakaCb.isChecked());
                break;
            case R.id.msg_setting_rixin:
                msgSettingRixinCb.setChecked(!msgSettingRixinCb.isChecked());
                break;
        }
    }


}
