/*
 * Shows the account settings screen. It loads the user profile and bank card over two
 * token-authenticated GET requests and displays masked copies of the ID, phone and account
 * numbers. Values from the callbacks are kept in fields that onViewClicked later reads. The bank
 * row forwards card and user data to UserBankDetailActivity. Both pay-password rows post to the
 * server, choosing update or reset from the loaded profile, and open the returned redirect page in
 * WebActivity for a result.
 */
package com.obsalia.handing.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.activity.WebActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.UserBean;
import com.obsalia.handing.bean.home.SetPasswordBean;
import com.obsalia.handing.bean.home.UserBankBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.CalculationUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 账户设置
 */
public class UserAccountActivity extends XTBaseActivity {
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

    /**
     * Set by the getUserInfo callback and read by onViewClicked; it stays null until the first
     * successful reply, so the pay-password rows do nothing before then.
     */
    UserBean mUserModle;
    /**
     * These four are filled by the callbacks and forwarded when the bank row is clicked; any still
     * unset is passed as null.
     */
    String bankNum;
    String bankName;
    String userName;
    String Idnum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_account;
    }

    @Override
    protected void init() {
        appTitle.setText("账户设置");
        // Both requests start together and may finish in either order; each one fills only its own
        // fields.
        getUserInfo();
        getUserBank();
    }

    public void getUserInfo() {
        // Sends the stored USER_TOKEN with the GET; the screen is updated only when the code is 0,
        // otherwise the server message is shown.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/user", SharedpreferenceUtils.getStringData(UserAccountActivity.this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String jsonResult) {
                mUserModle = GsonUtil.parseJsonWithGson(jsonResult, UserBean.class);
                if (mUserModle.getCode() == 0) {
                    if (mUserModle.getData() != null) {
                        // Saves the user data in shared preferences under USER_INFO before it is
                        // displayed.
                        SharedpreferenceUtils.saveBean(UserAccountActivity.this, "USER_INFO", mUserModle.getData());
                        if (mUserModle.getData().getUsername() != null) {
                            userAccountName.setText(mUserModle.getData().getUsername());
                            userName = mUserModle.getData().getUsername();
                        }
                        if (mUserModle.getData().getId_number() != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(mUserModle.getData().getId_number());
                            // Keeps the first four and last two characters; an 18-character number
                            // masks indices 4 to 15. The unmasked value goes to Idnum for
                            // forwarding.
                            for (int i = 4; i < sb.length() - 2; i++) {
                                sb.replace(i, i + 1, "*");
                            }
                            Idnum = mUserModle.getData().getId_number();
                            userAccountIdNum.setText(sb.toString());
                        }
                        if (mUserModle.getData().getPhone() != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(mUserModle.getData().getPhone());
                            // Keeps the first three and last four characters, so "12345678901"
                            // becomes "123****8901".
                            for (int i = 3; i < sb.length() - 4; i++) {
                                sb.replace(i, i + 1, "*");
                            }
                            userAccountPhone.setText(sb.toString());
                        }
                        if (mUserModle.getData().getAccount_number() != null && !TextUtils.isEmpty(mUserModle.getData().getAccount_number())) {
                            StringBuilder sb1 = new StringBuilder();
                            sb1.append(mUserModle.getData().getAccount_number());
                            // Keeps the first four and last four characters; a 16-character number
                            // gets stars at indices 4 to 11, and eight characters or fewer stay
                            // unmasked.
                            for (int i = 4; i < sb1.length() - 4; i++) {
                                sb1.replace(i, i + 1, "*");
                            }
                            userAccountEbanknum.setText(CalculationUtils.addSpeaceByCredit(sb1.toString()));
                        }
                    }
                } else {
                    showMsg(mUserModle.getMsg());
                }
            }

            // A failure leaves the fields blank and shows no message.
            @Override
            public void onFail(IOException ex) {
            }
        });
    }

    /**
     * 获取银行卡信息
     */
    private void getUserBank() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/bind_bank_card", SharedpreferenceUtils.getStringData(UserAccountActivity.this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String jsonResult) {
                // This local hides the field of the same name, so the bank reply never replaces
                // the UserBean that onViewClicked reads.
                UserBankBean mUserModle = GsonUtil.parseJsonWithGson(jsonResult, UserBankBean.class);
                if (mUserModle.getCode() == 0) {
                    // Only the first card in the list is used.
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
        // A click is handled only when ClickUtil.isFastClick() returns true.
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    ActivityUtils.getInstance().finishCurrentActivity(UserAccountActivity.this);
                    break;
                case R.id.user_account_bank_layout:
                    Bundle bundle = new Bundle();
                    // bankNum and the other values may still be null if their requests have not
                    // returned.
                    bundle.putString("bankNum", bankNum);
                    bundle.putString("bankName", bankName);
                    bundle.putString("userName", userName);
                    bundle.putString("Idnum", Idnum);
                    ActivityUtils.getInstance().goToActivity(UserAccountActivity.this, UserBankDetailActivity.class, bundle);
                    break;
                case R.id.user_account_change_pay_password_layout:
                    // Both pay-password rows take the same branch. A user with a pay password set
                    // gets update and the others get reset; with no user data loaded, the click
                    // does nothing.
                    if (mUserModle != null && mUserModle.getData() != null) {
                        if (mUserModle.getData().isIs_set_pay_pwd()) {
                            setPassword("update");
                        } else {
                            setPassword("reset");
                        }
                    }
                    break;
                case R.id.user_account_reset_pay_password_layout:
                    if (mUserModle != null && mUserModle.getData() != null) {
                        if (mUserModle.getData().isIs_set_pay_pwd()) {
                            setPassword("update");
                        } else {
                            setPassword("reset");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 设置支付密码
     * action update修改密码，reset重置密码
     */
    private void setPassword(String action) {
        // The loading dialog is closed in both callbacks, so it is removed after either a reply or
        // a failure.
        showLoadingDialog();
        Map<String, String> param = new HashMap<>();
        // Posts a fixed transaction_url value together with the action chosen in onViewClicked.
        param.put("transaction_url", "appSetPasswordSuccess");
        param.put("action", action);
        OKHttpManager.getInstance().okhttpByPostWhithHead("/person/pay_password_manage", SharedpreferenceUtils.getStringData(UserAccountActivity.this, "USER_TOKEN"), param, new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String jsonResult) {
                closeLoadingDialog();
                SetPasswordBean mUserModle = GsonUtil.parseJsonWithGson(jsonResult, SetPasswordBean.class);
                if (mUserModle.getCode() == 0) {
                    if (mUserModle.getData() != null) {
                        // A nonzero code or a missing redirect URL leaves the user on this screen
                        // with no message.
                        if (mUserModle.getData().getREDIRECT_URL() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("webUrl", mUserModle.getData().getREDIRECT_URL());
                            bundle.putString("way", "UserAccountActivity");
                            // Opened for a result with request code 555.
                            ActivityUtils.getInstance().goToActivityForResult(UserAccountActivity.this, WebActivity.class, bundle, 555);
                        }
                    }
                }
            }

            @Override
            public void onFail(IOException ex) {
                closeLoadingDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The toast depends on the result code, so it shows only when the returning screen
        // finishes with 555.
        if (resultCode == 555) {
            showToast("支付密码设置成功");
        }
    }
}
