/*
 * Lets the user replace their bound bank card. The name and ID number arrive as intent extras, and
 * the user types a card number and reserved phone number. The bank name comes from a card-BIN
 * lookup while the card number is typed, or from a pick on the bank list screen. Submitting checks
 * the fields, then sendCode(false) requests an SMS code, stores its sequence in smsSeq and opens
 * ChangeBankDialog. Resending from the dialog calls sendCode(true), and confirming calls
 * changeBindCard, which posts the card data, code and smsSeq and on success opens
 * EBankSuccessActivity.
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.HsChangBankBean;
import com.obsalia.handing.bean.SendBankCodeBean;
import com.obsalia.handing.bean.home.BankCardBinBean;
import com.obsalia.handing.bean.home.BindCardInfo;
import com.obsalia.handing.dialog.ChangeBankDialog;
import com.obsalia.handing.dialog.DialogButtonListener;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.pingan.activity.PASupBankListActivity;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;
import com.obsalia.handing.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ChangeBankActivity extends XTBaseActivity {
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.change_bank_bank_num)
    EditText changeBankBankNum;
    @BindView(R.id.change_bank_phone_num)
    EditText changeBankPhoneNum;
    @BindView(R.id.change_bank_bank_name)
    TextView changeBankBankName;
    @BindView(R.id.change_bank_user_name)
    TextView changeBankUserName;
    @BindView(R.id.change_bank_ido)
    TextView changeBankIdo;
    @BindView(R.id.change_bank_commit)
    TextView changeBankCommit;
    /**
     * Created on the first code request and reused after that; the dialog's cancel button sets it
     * back to null, so the next request builds a new one.
     */
    ChangeBankDialog changeBankDialog;

    /**
     * Sequence number from the most recent successful SMS request; changeBindCard sends whatever
     * value is stored here when the user confirms.
     */
    String smsSeq;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hs_chang_bank_card;
    }

    @Override
    protected void init() {
        appTitle.setText("更换绑定卡");
        changeBankUserName.setText(getIntent().getStringExtra("userName"));
        changeBankIdo.setText(getIntent().getStringExtra("Idnum"));
        changeBankBankNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Groups the card number in fours by appending a space after a single typed
                // character. Typing the 4th digit gives "1234", length 4, and (4-4)%5 is 0, so the
                // text becomes "1234 ". The 8th digit gives "1234 5678", length 9, and it becomes
                // "1234 5678 ". The setText call re-enters this watcher with count equal to the
                // whole new length (5 for "1234 "), so no second space is added.
                if (count == 1 || count == -1) {
                    if ((s.toString().length() - 4) % 5 == 0) {
                        changeBankBankNum.setText(s + " ");
                        // setText moves the cursor to the start, so it is put back at the end for
                        // typing to continue.
                        changeBankBankNum.setSelection(changeBankBankNum.getText().toString().length());
                    }
                }
                // The button colour only shows whether this edit inserted characters while a phone
                // number is present; the real field checks happen on submit in onViewClicked.
                if (count > 0 && changeBankPhoneNum.getText().toString().length() > 0) {
                    changeBankCommit.setBackgroundResource(R.drawable.shape_radius_23_primary);
                } else {
                    changeBankCommit.setBackgroundResource(R.drawable.shape_radius_23_f0c4c6);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length counts the inserted spaces, so the lookup starts once "1234 " exists
                // and then runs again after every later edit.
                if (s.length() >= 5) {
                    //查询户行
                    findHuHang();
                }
            }
        });
        changeBankPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same colour rule as the card watcher, seen from the phone field: highlighted
                // only when this edit inserted text and a card number is present.
                if (i2 > 0 && changeBankBankNum.getText().toString().length() > 0) {
                    changeBankCommit.setBackgroundResource(R.drawable.shape_radius_23_primary);
                } else {
                    changeBankCommit.setBackgroundResource(R.drawable.shape_radius_23_f0c4c6);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.app_title_nav_back, R.id.change_bank_bank_name, R.id.change_bank_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_nav_back:
                ActivityUtils.getInstance().finishCurrentActivity(this);
                break;
            case R.id.change_bank_bank_name:
                // The pick comes back through onActivityResult, which checks only the result code
                // 666 and not this request code 333.
                ActivityUtils.getInstance().goToActivityForResult(ChangeBankActivity.this, PASupBankListActivity.class, 333);
                break;
            case R.id.change_bank_commit:
                // Fields are checked in this order and only the first empty one is reported; the
                // name and ID come from intent extras, so they are empty if those extras were
                // missing.
                if (TextUtils.isEmpty(changeBankUserName.getText().toString())) {
                    showMsg("姓名不能为空");
                } else if (TextUtils.isEmpty(changeBankPhoneNum.getText().toString())) {
                    showMsg("预留手机号不能为空");
                } else if (TextUtils.isEmpty(changeBankIdo.getText().toString())) {
                    showMsg("身份证不能为空");
                } else if (TextUtils.isEmpty(changeBankBankNum.getText().toString())) {
                    showMsg("银行卡号不能为空");
                } else if (TextUtils.isEmpty(changeBankBankName.getText().toString())) {
                    showMsg("银行名称不能为空");
                } else {
                    //获取短信验证码
                    sendCode(false);
                }
                break;
        }
    }

    /**
     * 查询户行名称
     */
    private void findHuHang() {
        // Spaces added by the grouping watcher are stripped so the server gets the bare card
        // number; the user token is read from shared preferences under "USER_TOKEN".
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/bank_card_bin?card_number=" + changeBankBankNum.getText().toString().replace(" ", ""),
                SharedpreferenceUtils.getStringData(ChangeBankActivity.this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String result) {
                        closeLoadingDialog();
                        BankCardBinBean bankCardBinBean = GsonUtil.parseJsonWithGson(result, BankCardBinBean.class);
                        // A code of 0 means success; the bank name is filled only when data is
                        // present, and any other code shows the server message.
                        if (bankCardBinBean.getCode() == 0) {
                            if (bankCardBinBean.getData() != null) {
                                changeBankBankName.setText(bankCardBinBean.getData().getBank_short_name());
                            }
                        } else {
                            showToast(bankCardBinBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {

                    }
                });
    }

    /**
     * 换绑定卡
     */
    private void changeBindCard() {
        // The loading dialog opened here is closed in both the success and failure callbacks.
        showLoadingDialog();
        HsChangBankBean hsChangBankBean = new HsChangBankBean();
        hsChangBankBean.setBank_name(changeBankBankName.getText().toString());
        hsChangBankBean.setCard_number(changeBankBankNum.getText().toString().replace(" ", ""));
        // Runs only from the dialog's confirm button, so changeBankDialog is non-null here and
        // holds the code the user typed.
        hsChangBankBean.setSms_code(changeBankDialog.getSMSCode());
        hsChangBankBean.setSms_seq(smsSeq);
        hsChangBankBean.setReserved_phone(changeBankPhoneNum.getText().toString());

        OKHttpManager.getInstance().okhttpJsonByPost("/person/replace_bank_card", SharedpreferenceUtils.getStringData(ChangeBankActivity.this, "USER_TOKEN"),
                new Gson().toJson(hsChangBankBean), new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String result) {
                        closeLoadingDialog();
                        BindCardInfo hsChangeCardResultBean = GsonUtil.parseJsonWithGson(result, BindCardInfo.class);
                        // On success the dialog is dismissed and this screen finished before the
                        // success screen opens; the "activity" extra tells that screen which flow
                        // it came from.
                        if (hsChangeCardResultBean.getCode() == 0) {
                            if (changeBankDialog != null) {
                                changeBankDialog.dismiss();
                            }
                            ActivityUtils.getInstance().finishCurrentActivity(ChangeBankActivity.this);

                            Bundle bundle = new Bundle();
                            bundle.putString("activity", "ChangeBankActivity");
                            ActivityUtils.getInstance().goToActivity(ChangeBankActivity.this, EBankSuccessActivity.class, bundle);
                        } else {
                            showToast(hsChangeCardResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                        closeLoadingDialog();
                    }
                });
    }


    /**
     * isRequestSmsSeq is false for the first request from the commit button, which opens the
     * dialog, and true for a resend from inside the dialog, which only refreshes its prompt text.
     */
    private void sendCode(boolean isRequestSmsSeq) {
        Map<String, String> m = new HashMap<>();
        m.put("event", "OpenBankD_BindingCard");
        m.put("phone", changeBankPhoneNum.getText().toString());
        m.put("card_no", changeBankBankNum.getText().toString().replaceAll(" ", ""));
        showLoadingDialog();
        OKHttpManager.getInstance().okhttpByPostWhithHead("/person/push_bank_sms_code", SharedpreferenceUtils.getStringData(ChangeBankActivity.this, "USER_TOKEN"), m,
                new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String result) {
                        closeLoadingDialog();
                        SendBankCodeBean sendBankCodeBean = GsonUtil.parseJsonWithGson(result, SendBankCodeBean.class);
                        if (sendBankCodeBean.getCode() == 0) {
                            if (sendBankCodeBean.getData() != null) {
                                // Overwritten on every successful send, so a resend replaces the
                                // sequence the earlier code was tied to.
                                smsSeq = sendBankCodeBean.getData().getSms_seq();
                                if (isRequestSmsSeq) {
                                    // If the dialog has been cancelled and set to null, the new
                                    // sequence is still stored but nothing is displayed.
                                    if (changeBankDialog != null) {
                                        changeBankDialog.setPhoneText("请输入绑定卡预留手机号【" + smsSeq + "】验证码");
                                    }
                                } else {
                                    showCodeDialog(sendBankCodeBean.getData().getSms_seq());
                                }
                            } else {
                                ToastUtil.showToast(ChangeBankActivity.this, "获取短信序号失败");
                            }
                        } else {
                            showMsg(sendBankCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                        closeLoadingDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bank list's result code 666 with extras is accepted; the chosen name comes from
        // the "bankKaiHuName" extra.
        if (resultCode == 666 && data != null && data.getExtras() != null) {
            String bankKaiHuName = data.getExtras().getString("bankKaiHuName");
            changeBankBankName.setText(bankKaiHuName);
        }
    }

    /**
     * Builds the dialog only if none exists, but resets its listeners and prompt text on every
     * call, so a reused dialog shows the newest sequence.
     */
    public void showCodeDialog(String smsSeq) {
        if (changeBankDialog == null) {
            changeBankDialog = new ChangeBankDialog(this);
        }
        changeBankDialog.setOnDialogButtonClickListener(new DialogButtonListener() {
            @Override
            public void positiveListener(View view) {
                changeBindCard();
            }

            @Override
            public void negativeListener(View view) {
                changeBankDialog.cancel();
                changeBankDialog.dismiss();
                // Clearing the reference makes the next code request create a new dialog instead
                // of reusing this dismissed one.
                changeBankDialog = null;
            }
        });
        changeBankDialog.setPhoneText("请输入绑定卡预留手机号【" + smsSeq + "】验证码");
        changeBankDialog.setOnSendCodeListner(new ChangeBankDialog.SendCode() {
            @Override
            public void onItemClick() {
                sendCode(true);
            }
        });
        changeBankDialog.show();
    }
}
