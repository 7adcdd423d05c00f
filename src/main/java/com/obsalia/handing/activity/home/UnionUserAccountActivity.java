/*
 * Account settings screen. init starts two independent GET requests, both sent with the stored
 * USER_TOKEN: one for the user profile and one for the bound bank cards. The profile reply fills
 * the masked name, ID, phone and account-number views and the pay-password label, and caches the
 * profile under USER_INFO. Both replies also keep raw values in fields, which the bank row later
 * passes to UnionUserBankDetailActivity. The two pay-password rows open the same web page in
 * UnionWebActivity.
 */
package com.obsalia.handing.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.activity.UnionWebActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.UserBean;
import com.obsalia.handing.bean.home.UserBankBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.AppUtils;
import com.obsalia.handing.utils.CalculationUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;

/**
 * 账户设置
 */
public class UnionUserAccountActivity extends XTBaseActivity {
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.user_account_ebanknum)
    TextView userAccountEbanknum;
    @BindView(R.id.user_account_name)
    TextView userAccountName;
    @BindView(R.id.user_account_id_num)
    TextView userAccountIdNum;
    @BindView(R.id.user_account_phone)
    TextView userAccountPhone;
    @BindView(R.id.user_account_change_pay_password)
    TextView userAccountChangePayPassword;
    @BindView(R.id.user_account_change_pay_password_layout)
    RelativeLayout userAccountChangePayLayout;

    /**
     * bankNum and bankName are set by getUserBank, and userName and Idnum by getUserInfo. All four
     * stay null until those replies arrive, and stay null for good if a request fails or returns
     * no data.
     */
    String bankNum;
    String bankName;
    String userName;
    String Idnum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_union_user_account;
    }

    @Override
    protected void init() {
        appTitle.setText("账户设置");
        getUserInfo();
        getUserBank();
    }

    /**
     * Loads the profile and fills the views. It runs alongside getUserBank, and neither waits for
     * the other.
     */
    public void getUserInfo() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/user", SharedpreferenceUtils.getStringData(UnionUserAccountActivity.this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String jsonResult) {
                UserBean mUserModle = GsonUtil.parseJsonWithGson(jsonResult, UserBean.class);
                // A code of 0 is treated as success. Any other code only shows the server's msg
                // and changes no view.
                if (mUserModle.getCode() == 0) {
                    if (mUserModle.getData() != null) {
                        SharedpreferenceUtils.saveBean(UnionUserAccountActivity.this, "USER_INFO", mUserModle.getData());
                        if (mUserModle.getData().getUsername() != null) {
                            userAccountName.setText(mUserModle.getData().getUsername());
                            userName = mUserModle.getData().getUsername();
                        }
                        if (mUserModle.getData().getId_number() != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(mUserModle.getData().getId_number());
                            // Keeps the first 4 and last 2 characters and stars the rest. An
                            // 18-character ID has indexes 4 to 15 replaced, so it shows 12 stars.
                            // A value of 6 characters or fewer skips the loop and is shown
                            // unmasked.
                            for (int i = 4; i < sb.length() - 2; i++) {
                                sb.replace(i, i + 1, "*");
                            }
                            // The unmasked ID is kept for the bank detail screen, while only the
                            // masked form is displayed.
                            Idnum = mUserModle.getData().getId_number();
                            userAccountIdNum.setText(sb.toString());
                        }
                        if (mUserModle.getData().getPhone() != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(mUserModle.getData().getPhone());
                            // Phone masking keeps the first 3 and last 4 characters. An 11-digit
                            // number has indexes 3 to 6 starred, giving 4 stars. Numbers of 7
                            // characters or fewer are shown unchanged.
                            for (int i = 3; i < sb.length() - 4; i++) {
                                sb.replace(i, i + 1, "*");
                            }
                            userAccountPhone.setText(sb.toString());
                        }
                        if (mUserModle.getData().getAccount_number() != null && !TextUtils.isEmpty(mUserModle.getData().getAccount_number())) {
                            StringBuilder sb1 = new StringBuilder();
                            sb1.append(mUserModle.getData().getAccount_number());
                            // Keeps the first and last 4 characters. A 16-character account number
                            // becomes 4 digits, 8 stars and 4 digits before it is passed to
                            // CalculationUtils.addSpeaceByCredit for display.
                            for (int i = 4; i < sb1.length() - 4; i++) {
                                sb1.replace(i, i + 1, "*");
                            }
                            userAccountEbanknum.setText(CalculationUtils.addSpeaceByCredit(sb1.toString()));
                        }
                        // The same row is labelled as changing or setting the pay password,
                        // depending on whether the profile says one is already set.
                        if (mUserModle.getData().isIs_set_pay_pwd()) {
                            userAccountChangePayPassword.setText("修改支付密码");
                        } else {
                            userAccountChangePayPassword.setText("设置支付密码");
                        }
                    }
                } else {
                    showMsg(mUserModle.getMsg());
                }
            }

            // A network failure is ignored: the views keep their layout text and no message is
            // shown.
            @Override
            public void onFail(IOException ex) {
            }
        });
    }

    /**
     * 获取银行卡信息
     */
    private void getUserBank() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/bind_bank_card", SharedpreferenceUtils.getStringData(UnionUserAccountActivity.this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String jsonResult) {
                UserBankBean mUserModle = GsonUtil.parseJsonWithGson(jsonResult, UserBankBean.class);
                if (mUserModle.getCode() == 0) {
                    // Only the first card in the list is used. An empty list, a null list or a
                    // non-zero code leaves bankName and bankNum null.
                    if (mUserModle.getData() != null && mUserModle.getData().size() > 0) {
                        if (mUserModle.getData().get(0).getBank_card().getBank_name() != null) {
                            bankName = mUserModle.getData().get(0).getBank_card().getBank_name();
                        }
                        if (mUserModle.getData().get(0).getBank_card().getCard_number() != null) {
                            bankNum = mUserModle.getData().get(0).getBank_card().getCard_number();
                        }
                    }
                }
            }

            @Override
            public void onFail(IOException ex) {
            }
        });
    }

    @OnClick({R.id.app_title_nav_back, R.id.user_account_bank_layout, R.id.user_account_change_pay_password_layout, R.id.user_account_reset_pay_password_layout})
    public void onViewClicked(View view) {
        // Clicks are acted on only when ClickUtil.isFastClick() returns true. This comes on top of
        // any debouncing done by the generated binding.
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    ActivityUtils.getInstance().finishCurrentActivity(UnionUserAccountActivity.this);
                    break;
                case R.id.user_account_bank_layout:
                    // The values come from the two earlier replies. If the bank row is tapped
                    // before they arrive, the detail screen receives nulls for these keys.
                    Bundle bundle = new Bundle();
                    bundle.putString("bankNum", bankNum);
                    bundle.putString("bankName", bankName);
                    bundle.putString("userName", userName);
                    bundle.putString("userIdoNum", Idnum);
                    ActivityUtils.getInstance().goToActivity(UnionUserAccountActivity.this, UnionUserBankDetailActivity.class, bundle);
                    break;
                case R.id.user_account_change_pay_password_layout:
                    goPayPassword();
                    break;
                // Resetting and changing the pay password open the same page, because both rows
                // call goPayPassword.
                case R.id.user_account_reset_pay_password_layout:
                    goPayPassword();
                    break;
            }
        }
    }

    /**
     * 设置支付密码
     */
    private void goPayPassword() {
        Bundle bundle = new Bundle();
        // The page address carries the stored SP_MARK_ID and USER_TOKEN, plus the primary colour
        // as hex text with its '#' removed, passed as bgColor.
        bundle.putString("webUrl", "https://m.payhost.example/?mark_id=" + SharedpreferenceUtils.getStringData(this, "SP_MARK_ID") + "#/pwd?token=" + SharedpreferenceUtils.getStringData(this, "USER_TOKEN") + "&bgColor=" + AppUtils.toHexEncoding(getResources().getColor(R.color.colorPrimary)).replace("#", ""));
        // The "way" value tells UnionWebActivity which screen opened it.
        bundle.putString("way", "UnionUserAccountActivity");
        ActivityUtils.getInstance().goToActivity(this, UnionWebActivity.class, bundle);
    }
}
