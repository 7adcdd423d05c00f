/*
 * Shows the user's account details with the ID number and phone masked, and remembers the bound
 * bank card number. init starts two independent GET requests with the stored token: one fills the
 * name, ID and phone views and caches the user object, the other stores bankNum. Tapping the bank
 * row opens PAOpenOneTypeAccountActivity with bankNum, Idnum and userName. The extra "activity"
 * flag is added only when a card number has already arrived, so a tap before that request finishes
 * is treated as having no card.
 */
package com.obsalia.handing.pingan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.UserBean;
import com.obsalia.handing.bean.home.BindCardInfo;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;

/**
 * 账户设置
 */
public class PaUserAccountActivity extends XTBaseActivity {
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.user_account_name)
    TextView userAccountName;
    @BindView(R.id.user_account_id_num)
    TextView userAccountIdNum;
    @BindView(R.id.user_account_phone)
    TextView userAccountPhone;

    /**
     * These three fields start null and are filled only by the response callbacks. Idnum holds the
     * unmasked ID number, which is forwarded to the next screen.
     */
    String bankNum;
    String userName;
    String Idnum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pa_user_account;
    }

    @Override
    protected void init() {
        appTitle.setText("账户设置");
        getUserInfo();
        getUserBank();
    }

    public void getUserInfo() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/user", SharedpreferenceUtils.getStringData(PaUserAccountActivity.this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String jsonResult) {
                UserBean mUserModle = GsonUtil.parseJsonWithGson(jsonResult, UserBean.class);
                if (mUserModle.getCode() == 0) {
                    if (mUserModle.getData() != null) {
                        // The whole user object is cached under "USER_INFO" before any view is
                        // touched, provided the response code is 0 and the data is present.
                        SharedpreferenceUtils.saveBean(PaUserAccountActivity.this, "USER_INFO", mUserModle.getData());
                        if (mUserModle.getData().getUsername() != null) {
                            userAccountName.setText(mUserModle.getData().getUsername());
                            userName = mUserModle.getData().getUsername();
                        }
                        if (mUserModle.getData().getId_number() != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(mUserModle.getData().getId_number());
                            // replace swaps one character for one, so the length stays fixed. For
                            // an 18-character ID, indices 4 to 15 become '*', leaving the first 4
                            // and last 2 visible. IDs of 6 characters or fewer are shown unmasked.
                            for (int i = 4; i < sb.length() - 2; i++) {
                                sb.replace(i, i + 1, "*");
                            }
                            Idnum = mUserModle.getData().getId_number();
                            userAccountIdNum.setText(sb.toString());
                        }
                        if (mUserModle.getData().getPhone() != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(mUserModle.getData().getPhone());
                            // For an 11-digit phone, indices 3 to 6 become '*', leaving the first
                            // 3 and last 4 visible. Numbers of 7 characters or fewer are left as
                            // they are.
                            for (int i = 3; i < sb.length() - 4; i++) {
                                sb.replace(i, i + 1, "*");
                            }
                            userAccountPhone.setText(sb.toString());
                        }
                    }
                } else {
                    showMsg(mUserModle.getMsg());
                }
            }

            @Override
            public void onFail(IOException ex) {
            }
        });
    }

    /**
     * 获取平安银行卡信息
     */
    private void getUserBank() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/bind_pa_bank_card", SharedpreferenceUtils.getStringData(PaUserAccountActivity.this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String jsonResult) {
                BindCardInfo mCardModle = GsonUtil.parseJsonWithGson(jsonResult, BindCardInfo.class);
                if (mCardModle.getCode() == 0) {
                    // bankNum is set only when both the data and its bank_card are present.
                    // Otherwise it stays null, which later decides the "activity" flag.
                    if (mCardModle.getData() != null && mCardModle.getData().getBank_card() != null) {
                        bankNum = mCardModle.getData().getBank_card().getCard_number();
                    }
                }
            }

            @Override
            public void onFail(IOException ex) {
            }
        });
    }

    @OnClick({R.id.app_title_nav_back, R.id.user_account_bank_layout})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    ActivityUtils.getInstance().finishCurrentActivity(PaUserAccountActivity.this);
                    break;
                case R.id.user_account_bank_layout:
                    Bundle bundle = new Bundle();
                    bundle.putString("bankNum", bankNum);
                    bundle.putString("Idnum", Idnum);
                    bundle.putString("userName", userName);
                    // The "activity" key is set to "UserBankDetailActivity" only when a card
                    // number is known, so the next screen can tell the existing-card case from a
                    // new opening.
                    if (bankNum != null) {
                        bundle.putString("activity", "UserBankDetailActivity");
                    }
                    ActivityUtils.getInstance().goToActivity(PaUserAccountActivity.this, PAOpenOneTypeAccountActivity.class, bundle);
                    break;
            }
        }
    }
}
