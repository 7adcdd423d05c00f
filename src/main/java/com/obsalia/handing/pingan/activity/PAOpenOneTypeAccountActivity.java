/*
 * Collects a user's bank card details and submits them either as a new binding or as a change to
 * an existing one. init fills name, ID number, card number and bank name from the launch intent's
 * extras. Typing in the card field spaces the digits into groups of four and looks up the bank's
 * short name on the server. Tapping the bank name opens PASupBankListActivity, and a result
 * carrying code 666 overwrites the name. The next button checks all four fields, then POSTs a new
 * binding or, when the "activity" extra is "UserBankDetailActivity", PUTs a change. Every request
 * sends the token stored under "USER_TOKEN".
 */
package com.obsalia.handing.pingan.activity;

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

import com.google.gson.Gson;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.home.EBankSuccessActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.home.BankCardBinBean;
import com.obsalia.handing.bean.home.BindCardInfo;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.pingan.bean.BindOneTypeSend;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PAOpenOneTypeAccountActivity extends XTBaseActivity {


    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.pan_account_step2_bank_num)
    EditText panAccountStep2BankNum;
    @BindView(R.id.pan_account_step2_bank_name)
    TextView panAccountStep2BankName;
    @BindView(R.id.pan_account_step2_user_name)
    TextView panAccountStep2UserName;
    @BindView(R.id.pan_account_step2_ido)
    TextView panAccountStep2Ido;
    @BindView(R.id.pan_account_step_next2)
    TextView panAccountStepNext2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_open_one_type_account;
    }

    @Override
    protected void init() {
        appTitle.setText("开户");
        panAccountStep2UserName.setText(getIntent().getStringExtra("userName"));
        panAccountStep2Ido.setText(getIntent().getStringExtra("Idnum"));
        panAccountStep2BankNum.setText(getIntent().getStringExtra("bankNum"));
        panAccountStep2BankName.setText(getIntent().getStringExtra("bankName"));
        // setText with a missing extra leaves the field empty, so the next button gets the primary
        // background only when all four extras were present and non-empty; otherwise it keeps the
        // layout's background.
        if (panAccountStep2UserName.getText().toString().length() > 0
                && panAccountStep2Ido.getText().toString().length() > 0
                && panAccountStep2BankNum.getText().toString().length() > 0
                && panAccountStep2BankName.getText().toString().length() > 0
        ) {
            panAccountStepNext2.setBackgroundResource(R.drawable.shape_radius_23_primary);
        }


        panAccountStep2BankNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a single inserted character is considered. Example: after typing the fourth
                // digit, "1234" has length 4 and (4 - 4) % 5 is 0, so the text becomes "1234 "
                // with the cursor at the end; at "1234 5678" the length is 9 and (9 - 4) % 5 is 0
                // again. The setText here fires the watcher again with the whole text as inserted,
                // so count is at least 5 and this branch does not repeat.
                if (count == 1 || count == -1) {
                    if ((s.toString().length() - 4) % 5 == 0) {
                        panAccountStep2BankNum.setText(s + " ");
                        panAccountStep2BankNum.setSelection(panAccountStep2BankNum.getText().toString().length());
                    }
                }
                // count is the number of characters inserted by this change, so a deletion gives 0
                // and sets the dimmed background even when text remains.
                if (count > 0) {
                    panAccountStepNext2.setBackgroundResource(R.drawable.shape_radius_23_primary);
                } else {
                    panAccountStepNext2.setBackgroundResource(R.drawable.shape_radius_23_f0c4c6);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length includes the inserted spaces, so four digits plus the trailing space,
                // "1234 ", already qualify; each change at or above five characters sends another
                // lookup.
                if (s.length() >= 5) {
                    findHuHang();
                }
            }
        });
    }

    @OnClick({R.id.app_title_nav_back, R.id.pan_account_step2_bank_name, R.id.pan_account_step_next2})
    public void onViewClicked(View view) {
        // One handler serves three views, so the action is chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.app_title_nav_back:
                ActivityUtils.getInstance().finishCurrentActivity(this);
                break;
            case R.id.pan_account_step2_bank_name:
                // Request code 333 is passed, but onActivityResult below checks only the result
                // code.
                ActivityUtils.getInstance().goToActivityForResult(this, PASupBankListActivity.class, 333);
                break;
            case R.id.pan_account_step_next2:
                // Fields are checked in this order, and only the first empty one's message is
                // shown; nothing is sent until all four have text.
                if (TextUtils.isEmpty(panAccountStep2UserName.getText().toString())) {
                    showMsg("姓名不能为空");
                } else if (TextUtils.isEmpty(panAccountStep2Ido.getText().toString())) {
                    showMsg("身份证不能为空");
                } else if (TextUtils.isEmpty(panAccountStep2BankNum.getText().toString())) {
                    showMsg("银行卡号不能为空");
                } else if (TextUtils.isEmpty(panAccountStep2BankName.getText().toString())) {
                    showMsg("银行名称不能为空");
                } else {

                    // The null check comes first because the extra may be absent; only the exact
                    // value "UserBankDetailActivity" selects the change path.
                    if (getIntent().getStringExtra("activity") != null && getIntent().getStringExtra("activity").equals("UserBankDetailActivity")) {
                        changeBindCard();
                    } else {
                        bindCard();
                    }
                }
                break;
        }
    }

    /**
     * 根据卡号查户行
     */
    private void findHuHang() {
        // Spaces added by the formatter are stripped before the number goes into the query string;
        // the stored token is passed along with the request.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/bank_card_bin?card_number=" + panAccountStep2BankNum.getText().toString().replace(" ", ""), SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String result) {
                closeLoadingDialog();
                BankCardBinBean bankCardBinBean = GsonUtil.parseJsonWithGson(result, BankCardBinBean.class);
                // A code of 0 with data writes the bank's short name into the same field that the
                // bank list result writes, so whichever arrives last is shown.
                if (bankCardBinBean.getCode() == 0) {
                    if (bankCardBinBean.getData() != null) {
                        panAccountStep2BankName.setText(bankCardBinBean.getData().getBank_short_name());
                    }
                } else {
                      // Any nonzero code shows the server's message and leaves the bank name as it
                      // was.
                      showToast(bankCardBinBean.getMsg());
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    //绑定银行卡
    private void bindCard() {
        // The dialog opened here is closed in both the success and the failure callback.
        showLoadingDialog();
        BindOneTypeSend bindOneTypeSend = new BindOneTypeSend();
        bindOneTypeSend.setBank_name(panAccountStep2BankName.getText().toString());
        // Only the card number is stripped of spaces; the other three values are sent as shown.
        bindOneTypeSend.setCard_number(panAccountStep2BankNum.getText().toString().replace(" ", ""));
        bindOneTypeSend.setId_number(panAccountStep2Ido.getText().toString());
        bindOneTypeSend.setUsername(panAccountStep2UserName.getText().toString());
        // The request body is this bean turned into JSON by Gson.
        Gson gson = new Gson();
        /**
         * bank_name : string
         * card_number : string
         * id_number : string
         * username : string
         */

        OKHttpManager.getInstance().okhttpJsonByPost("/person/bind_pa_bank_card", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), gson.toJson(bindOneTypeSend), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String result) {
                closeLoadingDialog();
                BindCardInfo userBasicInfo = GsonUtil.parseJsonWithGson(result, BindCardInfo.class);
                // Only code 0 with data moves on; code 0 without data just closes the dialog and
                // stays on this screen.
                if (userBasicInfo.getCode() == 0) {
                    if (userBasicInfo.getData() != null) {
                        Bundle bundle = new Bundle();
                        // Passes the card number returned by the server, not the typed one, under
                        // the key "acocuntNumber" as spelled; the reading screen has to use the
                        // same string.
                        bundle.putString("acocuntNumber", userBasicInfo.getData().getBank_card().getCard_number());
                        bundle.putString("activity", "PAOpenOneTypeAccountActivity");
                        ActivityUtils.getInstance().goToActivity(PAOpenOneTypeAccountActivity.this, EBankSuccessActivity.class, bundle);
                    }
                } else {
                     showToast(userBasicInfo.getMsg());
                }
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * Sends the same four values as the binding path, but as a map through a PUT to the same path,
     * and stays on this screen afterwards.
     */
    private void changeBindCard() {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("bank_name", panAccountStep2BankName.getText().toString());
        map.put("card_number", panAccountStep2BankNum.getText().toString().replace(" ", ""));
        map.put("id_number", panAccountStep2Ido.getText().toString());
        map.put("username", panAccountStep2UserName.getText().toString());
        OKHttpManager.getInstance().okhttpByPutWhithHead("/person/bind_pa_bank_card", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), map, new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String result) {
                closeLoadingDialog();
                BindCardInfo userBasicInfo = GsonUtil.parseJsonWithGson(result, BindCardInfo.class);
                // Success is shown only for code 0 with data; code 0 without data and any other
                // code both show the server's message.
                if (userBasicInfo.getCode() == 0) {
                    if (userBasicInfo.getData() != null) {
                        showToast("修改成功");
                    } else {
                        showToast(userBasicInfo.getMsg());
                    }
                } else {
                    showToast(userBasicInfo.getMsg());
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
        // Any returning screen that sets result code 666 with extras reaches this branch whatever
        // the request code was.
        if (resultCode == 666 && data != null) {
            if (data.getExtras() != null) {
                // If the extras lack "bankKaiHuName", getString returns null and the bank name
                // field is emptied.
                String bankKaiHuName = data.getExtras().getString("bankKaiHuName");
                panAccountStep2BankName.setText(bankKaiHuName);
            }
        }
    }

}
