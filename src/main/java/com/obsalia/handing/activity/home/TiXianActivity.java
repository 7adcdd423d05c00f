/*
 * Runs a withdrawal screen. onResume fetches the balance, the user profile and the first bound
 * bank card in three independent requests that fill fields and labels. The submit button then
 * checks those fields before it opens either a confirmation dialog or a set-pay-password dialog.
 * Confirming posts a withdraw or password request, and the returned redirect URL opens in
 * WebActivity for a result. onActivityResult compares the result code with 666 or 555 to open the
 * success screen or show a toast. The three requests can finish in any order, so a submit on first
 * entry, before they return, sees null userModle or bankNum and only gets an error toast.
 */
package com.obsalia.handing.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.activity.WebActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.MockAccountBean;
import com.obsalia.handing.bean.UserBean;
import com.obsalia.handing.bean.home.SetPasswordBean;
import com.obsalia.handing.bean.home.TiXianPayPasswordBean;
import com.obsalia.handing.bean.home.UserBankBean;
import com.obsalia.handing.dialog.DialogButtonListener;
import com.obsalia.handing.dialog.SetPasswordDialog;
import com.obsalia.handing.dialog.TiXianDialog;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;
import com.obsalia.handing.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TiXianActivity extends XTBaseActivity {
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.tixian_amount)
    EditText tixianAmount;
    @BindView(R.id.tixian_yue)
    TextView tixianYue;
    @BindView(R.id.tixian_commit)
    TextView tixianCommit;
    @BindView(R.id.tixian_bank_name)
    TextView tixianBankName;
    @BindView(R.id.tixian_bank_num)
    TextView tixianBankNum;

    /**
     * Holds the last parsed bank-card response; the shown code reads it only inside getUserBank's
     * success callback.
     */
    UserBankBean mModle;
    /**
     * Kept as a field so the positive-button listener can read the dialog's amount and then
     * dismiss it.
     */
    TiXianDialog tixianDialog;
    /**
     * Profile from /person/user; it is null until getUserInfo first succeeds, and the submit path
     * reads its pay-password flag.
     */
    UserBean.DataBean userModle;
    /**
     * Both are set from the first bound card in getUserBank. bankNum is sent as card_no on
     * withdraw, and opening ChangeBankActivity needs both values non-empty.
     */
    String bankNum, bankName;

    @Override
    protected void init() {
        appTitle.setText("提现");
        // Ties the submit button's enabled state and background drawable to whether the amount
        // field has any text. For example, deleting "100" down to "" disables it, and typing one
        // digit enables it again.
        tixianAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    tixianCommit.setBackgroundResource(R.drawable.shape_radius_23_primary);
                    tixianCommit.setEnabled(true);
                } else {
                    tixianCommit.setBackgroundResource(R.drawable.shape_radius_23_solid_f0c4c6);
                    tixianCommit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tixian;
    }

    @OnClick({R.id.app_title_nav_back, R.id.tixian_commit, R.id.tixian_all, R.id.tixian_bank_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_nav_back:
                // Back closes this activity through ActivityUtils instead of calling finish
                // directly.
                ActivityUtils.getInstance().finishCurrentActivity(this);
                break;
            // Copies the balance label into the amount field and moves the cursor to its end.
            // Setting the text also fires the watcher, which enables submit whenever the balance
            // text is non-empty.
            case R.id.tixian_all:
                tixianAmount.setText(tixianYue.getText().toString());
                tixianAmount.setSelection(tixianAmount.getText().toString().length());
                break;
            // Checks in order: amount present, profile loaded, pay password set, card number
            // known. The confirmation dialog opens only when all four pass, and a profile without
            // a pay password opens the set-password dialog instead.
            case R.id.tixian_commit:
                if (!TextUtils.isEmpty(tixianAmount.getText().toString())) {
                    // Any runtime exception raised during these checks is caught and shown as a
                    // generic server-error toast.
                    try {
                        if (userModle != null) {
                            if (userModle.isIs_set_pay_pwd()) {
                                if (!TextUtils.isEmpty(bankNum)) {
                                    goTiXianDialog(tixianAmount.getText().toString());
                                } else {
                                    showToast("银行卡号码和银行名字获取失败");
                                }
                            } else {
                                goSetPassword();
                            }
                        } else {
                            showToast("信息错误，请重新登陆再次进入");
                        }
                    } catch (Exception e) {
                        showToast("服务器错误");
                    }
                } else {
                    showToast("请输入金额");
                }

                break;
            // Opens ChangeBankActivity only when both the card name and number are known. It
            // passes them together with the user name stored under USER_NAME, a fixed activity
            // tag, and the id number when the profile has one.
            case R.id.tixian_bank_layout:
                if (!TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(bankNum)) {
                    Bundle mb = new Bundle();
                    mb.putString("bankNum", bankNum);
                    mb.putString("bankName", bankName);
                    if (userModle != null && userModle.getId_number() != null) {
                        mb.putString("Idnum", userModle.getId_number());
                    }
                    mb.putString("userName", SharedpreferenceUtils.getStringData(this, "USER_NAME"));
                    mb.putString("activity", "UserBankDetailActivity");
                    ActivityUtils.getInstance().goToActivity(this, ChangeBankActivity.class, mb);
                }
                break;
            default:
                break;
        }
    }

    //获取用户绑定的银行
    private void getUserBank() {
        // Fetches bound cards with the stored token and uses only the first entry. Its bank name
        // fills tixianBankName. Its card number is stored whole in bankNum, while the label shows
        // only the last four characters, so "123456789" shows "6789 储蓄卡".
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/bind_bank_card"
                , SharedpreferenceUtils.getStringData(this, "USER_TOKEN")
                , new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String result) {
                        mModle = GsonUtil.parseJsonWithGson(result, UserBankBean.class);
                        if (mModle.getCode() == 0) {
                            if (mModle.getData() != null && mModle.getData().size() > 0) {
                                if (mModle.getData().get(0).getBank_card().getBank_name() != null) {
                                    bankName = mModle.getData().get(0).getBank_card().getBank_name();
                                    tixianBankName.setText(bankName);
                                }
                                if (mModle.getData().get(0).getBank_card().getCard_number() != null) {
                                    bankNum = mModle.getData().get(0).getBank_card().getCard_number();
                                    // A number of four characters or fewer leaves the label
                                    // unchanged, though bankNum is still set and usable for
                                    // withdrawal.
                                    if (bankNum.length() > 4) {
                                        tixianBankNum.setText(bankNum.substring(bankNum.length() - 4) + " 储蓄卡");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                        // A failed request only closes the loading dialog, so bankName and bankNum
                        // keep their earlier values, which are null on first entry.
                        closeLoadingDialog();
                    }
                });
    }

    //提现
    private void getTixian(String amount) {
        // Shows the loading dialog, then posts card_no, amount and a fixed transaction_url to
        // /person/withdraw; both callbacks close the dialog.
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("card_no", bankNum);
        map.put("amount", amount);
        map.put("transaction_url", "appTiXianSuccess");
        OKHttpManager.getInstance().okhttpByPostWhithHead("/person/withdraw"
                , SharedpreferenceUtils.getStringData(this, "USER_TOKEN")
                , map, new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String result) {
                        closeLoadingDialog();
                        TiXianPayPasswordBean mModel = GsonUtil.parseJsonWithGson(result, TiXianPayPasswordBean.class);
                        // On code 0 with data, opens the decrypted redirect URL in WebActivity
                        // under request code 666; on any other code it shows the server message if
                        // one is present.
                        if (mModel.getCode() == 0) {
                            if (mModel.getData() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("webUrl", mModel.getData().getDecrypt_data().getREDIRECT_URL());
                                ActivityUtils.getInstance().goToActivityForResult(TiXianActivity.this, WebActivity.class, bundle, 666);
                            }
                        } else {
                            if (mModel.getMsg() != null) ToastUtil.showToast(TiXianActivity.this, mModel.getMsg());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                        closeLoadingDialog();
                    }
                });
    }

    @Override
    protected void onResume() {
        // Refetches all three on every resume, so coming back from ChangeBankActivity or
        // WebActivity refreshes the balance, the profile and the card.
        super.onResume();
        getUserYuE();
        getUserInfo();
        getUserBank();
    }

    //获取用户余额
    private void getUserYuE() {
        // Sets the balance label from bank_data.total only when code is 0 and every level down to
        // total is non-null. Otherwise the label keeps its earlier text, which is what the
        // withdraw-all button copies.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/account"
                , SharedpreferenceUtils.getStringData(this, "USER_TOKEN")
                , new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String result) {
                        MockAccountBean mModel = GsonUtil.parseJsonWithGson(result, MockAccountBean.class);
                        if (mModel.getCode() == 0 && mModel.getData() != null && mModel.getData().getBank_data() != null
                                && mModel.getData().getBank_data().getTotal() != null) {
                            tixianYue.setText(mModel.getData().getBank_data().getTotal());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                        closeLoadingDialog();
                    }
                });
    }

    //前往设置支付密码的dialog
    private void goSetPassword() {
        // Confirming starts setPassword's request and dismisses the dialog right away, without
        // waiting for the response; cancelling only dismisses it.
        SetPasswordDialog setPasswordDialog = new SetPasswordDialog.Builder(this).build();
        setPasswordDialog.setOnDialogButtonClickListener(new DialogButtonListener() {
            @Override
            public void positiveListener(View v) {
                setPassword();
                setPasswordDialog.dismiss();
            }

            @Override
            public void negativeListener(View v) {
                setPasswordDialog.dismiss();
            }
        });
        setPasswordDialog.show();
    }

    //前往提现的dialog
    private void goTiXianDialog(String money) {
        //  进入也只能是设置过支付密码的
        tixianDialog = new TiXianDialog(this, money);
        // The positive button withdraws the amount returned by tixianDialog.getAmount(), not the
        // money argument directly, and then closes the dialog.
        tixianDialog.setOnDialogButtonClickListener(new DialogButtonListener() {
            @Override
            public void positiveListener(View v) {
                //调接口去提现
                getTixian(tixianDialog.getAmount());
                tixianDialog.dismiss();
            }

            @Override
            public void negativeListener(View v) {
                tixianDialog.dismiss();
            }
        });
        tixianDialog.show();
    }

    /**
     * Posts a reset action with a fixed transaction_url to /person/pay_password_manage. On code 0
     * with a redirect URL, it opens that URL in WebActivity under request code 555. Any other
     * outcome only closes the loading dialog.
     */
    private void setPassword() {
        Map<String, String> map = new HashMap<>();
        map.put("transaction_url", "appSetPasswordSuccess");
        map.put("action", "reset");
        showLoadingDialog();
        OKHttpManager.getInstance().okhttpByPostWhithHead("/person/pay_password_manage"
                , SharedpreferenceUtils.getStringData(this, "USER_TOKEN")
                , map, new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String result) {
                        closeLoadingDialog();
                        SetPasswordBean mModle = GsonUtil.parseJsonWithGson(result, SetPasswordBean.class);
                        if (mModle.getCode() == 0) {
                            if (mModle.getData() != null && mModle.getData().getREDIRECT_URL() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("webUrl", mModle.getData().getREDIRECT_URL());
                                ActivityUtils.getInstance().goToActivityForResult(TiXianActivity.this, WebActivity.class, bundle, 555);
                            }
                        }

                    }

                    @Override
                    public void onFail(IOException e) {
                        closeLoadingDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is compared: 555 shows a toast that the pay password was set, 666 opens
        // TiXianSuccessActivity, and any other value does nothing.
        if (resultCode == 555) {
            showToast("支付密码设置成功");
        } else if (resultCode == 666) {
            ActivityUtils.getInstance().goToActivity(this, TiXianSuccessActivity.class);
        }
    }

    //获取用户信息
    public void getUserInfo() {
        // Replaces userModle only when code is 0 and data is present. A failed or rejected request
        // keeps the earlier profile, which is null on first entry.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/user"
                , SharedpreferenceUtils.getStringData(this, "USER_TOKEN")
                , new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String result) {
                        UserBean mModle = GsonUtil.parseJsonWithGson(result, UserBean.class);
                        if (mModle.getCode() == 0 && mModle.getData() != null) {
                            userModle = mModle.getData();
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                        closeLoadingDialog();
                    }
                });
    }
}
