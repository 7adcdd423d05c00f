/*
 * Collects a name, ID number, bank card, reserved phone and SMS code, posts them to open an
 * electronic account, and moves to EBankSuccessActivity on success. When the card number is longer
 * than three characters, a bank lookup runs and fills ebankKaihuhang. The user can also fill that
 * field by picking from SupBankListActivity under request code 666. Sending the code stores smsSeq
 * and starts a 60-second countdown on the send button. Commit is refused while smsSeq is empty, so
 * a code must be requested before submitting. Requests carry the stored USER_TOKEN, and a
 * successful open saves the token it returns in its place.
 */
package com.obsalia.handing.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.activity.WebActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.SendBankCodeBean;
import com.obsalia.handing.bean.home.BankCardBinBean;
import com.obsalia.handing.bean.home.OpenEBankBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;
import com.obsalia.handing.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 开通电子户
 */
public class RegisterEBankActivity extends XTBaseActivity {

    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.ebank_name)
    EditText ebankName;
    @BindView(R.id.ebank_idno)
    EditText ebankIdno;
    @BindView(R.id.ebank_banknum)
    EditText ebankBanknum;
    @BindView(R.id.ebank_phonenum)
    EditText ebankPhonenum;
    @BindView(R.id.ebank_code)
    EditText ebankCode;
    @BindView(R.id.e_bank_xy)
    CheckBox eBankXy;
    @BindView(R.id.e_bank_sendcode)
    TextView eBankSendcode;
    @BindView(R.id.ebank_kaihuhang)
    TextView ebankKaihuhang;

    /**
     * Set only from the bank picker's result. openEBank sends the text shown in ebankKaihuhang,
     * not this value.
     */
    String bankKaiHuName;
    String bankKaiHuId;

    /**
     * Sequence id returned by the send-code call. It stays null until a send succeeds with data,
     * and commit is blocked while it is empty.
     */
    String smsSeq;

    boolean ifFirst = true;

    /**
     * 获取验证码倒计时定时器
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling the button on every tick blocks another send until onFinish enables it
            // again.
            eBankSendcode.setEnabled(false);
            eBankSendcode.setTextColor(ContextCompat.getColor(RegisterEBankActivity.this, R.color.SendCodeTextColor));
            eBankSendcode.setBackgroundResource(R.drawable.shape_radius_1_dddddd);
            // Shows one less than the whole seconds left: 5400 ms gives 5 - 1 = 4. A tick with
            // under 1000 ms left gives -1, which the check skips, so the last number stays until
            // onFinish replaces it.
            long lastTime = millisUntilFinished / 1000 - 1;
            if (lastTime >= 0) {
                eBankSendcode.setText(lastTime + "秒");
            }
        }

        @Override
        public void onFinish() {
            // Restores the enabled look and label so another code can be requested.
            eBankSendcode.setEnabled(true);
            eBankSendcode.setTextColor(ContextCompat.getColor(RegisterEBankActivity.this, R.color.SendCodeCanTextColor));
            eBankSendcode.setBackgroundResource(R.drawable.shape_radius_5_white_stroke_1_primary);
            eBankSendcode.setText("获取验证码");
        }
    };

    @Override
    protected void init() {
        appTitle.setText("开通电子户");

        ebankBanknum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change that leaves more than three characters starts a new lookup,
                // deletions included. Typing a 16-digit number sends 13 requests (lengths 4 to
                // 16), and whichever response arrives last sets the bank name.
                if (s.length() > 3) {
                    findHuHang();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 注册电子户
     */
    public void openEBank() {
        // sms_seq ties the entered code to the earlier send. bank_name is the displayed text,
        // whether it came from the card lookup or the picker.
        Map<String, String> map = new HashMap<>();
        map.put("idno", ebankIdno.getText().toString().trim());
        map.put("customer_name", ebankName.getText().toString().trim());
        map.put("card_no", ebankBanknum.getText().toString().trim());
        map.put("sms_code", ebankCode.getText().toString().trim());
        map.put("sms_seq", smsSeq);
        map.put("bank_name", ebankKaihuhang.getText().toString().trim());
        map.put("bank_reserved_phone", ebankPhonenum.getText().toString().trim());
        // Both callbacks close this dialog.
        showLoadingDialog();
        OKHttpManager.getInstance().okhttpByPostWhithHead("/person/person_account", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"),
                map, new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String jsonStr) {
                        closeLoadingDialog();
                        OpenEBankBean bean = GsonUtil.parseJsonWithGson(jsonStr, OpenEBankBean.class);
                        // Only code 0 counts as success. The new token and the entered name are
                        // saved only when a token comes back.
                        if (bean.getCode() == 0) {
                            if (bean.getData() != null) {
                                if (bean.getData().getToken() != null) {
                                    SharedpreferenceUtils.saveStringData(RegisterEBankActivity.this, "USER_TOKEN", bean.getData().getToken());
                                    SharedpreferenceUtils.saveStringData(RegisterEBankActivity.this, "USER_NAME", ebankName.getText().toString());
                                }
                                if (bean.getData().getData() != null) {
                                    // Navigation happens only when an account number is present.
                                    // Otherwise the form stays open and shows no message.
                                    if (bean.getData().getData().getAccount_number() != null) {
                                        Bundle bundle = new Bundle();
                                        // Keys passed to the success screen; the account key is
                                        // spelled acocuntNumber here, and the reader must use that
                                        // same spelling.
                                        bundle.putString("acocuntNumber", bean.getData().getData().getAccount_number());
                                        bundle.putString("activity", "RegisterEBankActivity");
                                        ActivityUtils.getInstance().goToActivity(RegisterEBankActivity.this,
                                                EBankSuccessActivity.class, bundle);
                                        ActivityUtils.getInstance().finishCurrentActivity(RegisterEBankActivity.this);
                                    }
                                }
                            }

                        } else {
                            // On failure, a toast appears only if the server sent a message.
                            if (bean.getMsg() != null) {
                                ToastUtil.showToast(RegisterEBankActivity.this, bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                        // A network failure only closes the dialog; the user sees no message.
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * 向手机发送验证码
     */
    private void sendCode() {
        // Phone and card are read again from the fields at commit, so editing them after sending
        // changes what openEBank submits.
        Map<String, String> map = new HashMap<>();
        map.put("event", "OpenBankD_OpenAccount");
        map.put("phone", ebankPhonenum.getText().toString().trim());
        map.put("card_no", ebankBanknum.getText().toString().trim());
        showLoadingDialog();
        OKHttpManager.getInstance().okhttpByPostWhithHead("/person/push_bank_sms_code",
                SharedpreferenceUtils.getStringData(RegisterEBankActivity.this, "USER_TOKEN"),
                map, new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String jsonStr) {
                        closeLoadingDialog();
                        SendBankCodeBean bean = GsonUtil.parseJsonWithGson(jsonStr, SendBankCodeBean.class);
                        // On code 0 the countdown starts even when data is null. In that case
                        // smsSeq keeps its previous value, which is null on the first send, so
                        // commit stays blocked.
                        if (bean.getCode() == 0) {
                            if (bean.getData() != null) {
                                smsSeq = bean.getData().getSms_seq();
                            }
                            countDownTimer.start();
                        } else {
                            showMsg(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * 根据银行卡号查询户行
     */
    private void findHuHang(){
        // The card text goes into the query untrimmed, unlike the trimmed value that openEBank
        // sends.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/bank_card_bin"+"?card_number="+ebankBanknum.getText().toString(),
                SharedpreferenceUtils.getStringData(RegisterEBankActivity.this,"USER_TOKEN"),
                new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String jsonStr) {
                        closeLoadingDialog();
                        BankCardBinBean bean = GsonUtil.parseJsonWithGson(jsonStr, BankCardBinBean.class);
                        // A code-0 response with no data means the bank is not supported. The
                        // toast appears and the displayed bank stays as it was.
                        if (bean.getCode() == 0) {
                            if (bean.getData() != null){
                                    ebankKaihuhang.setText(bean.getData().getBank_short_name());
                                }else {
                                showToast("不支持的银行");
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {

                    }
                });
    }

    /**
     * All seven ids come here, and the switch runs only when ClickUtil.isFastClick() returns true;
     * otherwise the click is dropped.
     */
    @OnClick({R.id.app_title_nav_back, R.id.e_bank_xy1, R.id.e_bank_xy2, R.id.e_bank_commit, R.id.e_bank_sendcode, R.id.ebank_kaihuhang, R.id.ebank_kaihuhang_layout})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    ActivityUtils.getInstance().finishCurrentActivity(RegisterEBankActivity.this);
                    break;
                case R.id.e_bank_xy1:
                    Bundle bundle = new Bundle();
                    bundle.putString("webUrl", "https://m.partnerbank.example/#/bankFileOne?mark_id=xt");
                    ActivityUtils.getInstance().goToActivity(RegisterEBankActivity.this, WebActivity.class, bundle);
                    break;
                case R.id.e_bank_xy2:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("webUrl", "https://m.partnerbank.example/#/bankFileTwo?mark_id=xt");
                    ActivityUtils.getInstance().goToActivity(RegisterEBankActivity.this, WebActivity.class, bundle1);
                    break;
                case R.id.e_bank_sendcode:
                    // Checks in this order: phone empty, phone shorter than 11 characters, card
                    // empty. A 10-digit phone stops at the second check, and nothing is sent.
                    if (TextUtils.isEmpty(ebankPhonenum.getText().toString())) {
                        showMsg("请先输入银行卡预留手机号码");
                        return;
                    }
                    if (ebankPhonenum.getText().toString().length() < 11) {
                        showMsg("请输入正确的手机号码");
                        return;
                    }
                    if (TextUtils.isEmpty(ebankBanknum.getText().toString())) {
                        showMsg("请先输入银行卡卡号");
                        return;
                    }
                    sendCode();
                    break;
                case R.id.e_bank_commit:
                    // Checks stop at the first failure. The order is name, ID number, card, phone
                    // presence and length, code, agreement box, smsSeq, then bank name. Only
                    // emptiness and the phone length are tested.
                    if (TextUtils.isEmpty(ebankName.getText().toString())) {
                        showMsg("请先输入您的姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(ebankIdno.getText().toString())) {
                        showMsg("请先输入您的身份证号码");
                        return;
                    }
                    if (TextUtils.isEmpty(ebankBanknum.getText().toString())) {
                        showMsg("请先输入银行卡卡号");
                        return;
                    }
                    if (TextUtils.isEmpty(ebankPhonenum.getText().toString())) {
                        showMsg("请先输入银行卡预留手机号码");
                        return;
                    }
                    if (ebankPhonenum.getText().toString().length() < 11) {
                        showMsg("请输入正确的手机号码");
                        return;
                    }
                    if (TextUtils.isEmpty(ebankCode.getText().toString())) {
                        showMsg("请输入验证码");
                        return;
                    }
                    if (!eBankXy.isChecked()) {
                        showMsg("请认真阅读并同意协议");
                        return;
                    }
                    // Blocks commit until a send-code response with code 0 and non-null data has
                    // set smsSeq.
                    if (TextUtils.isEmpty(smsSeq)) {
                        showMsg("请发送验证码");
                        return;
                    }
                    // The bank name is empty when neither the card lookup nor the picker has
                    // filled it.
                    if (ebankKaihuhang.getText().toString().equals("")){
                        showMsg("请选择银行");
                        return;
                    }
                    openEBank();
                    break;
                case R.id.ebank_kaihuhang:
                    // onActivityResult matches this request code, 666.
                    ActivityUtils.getInstance().goToActivityForResult(RegisterEBankActivity.this,SupBankListActivity.class,666);
                    break;
                case R.id.ebank_kaihuhang_layout:
                    ifFirst = false;
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from touching the send button after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result with both codes equal to 666 is read. SupBankListActivity passes 666 along
        // with its intent. A null name leaves the displayed bank unchanged, but bankKaiHuId is
        // overwritten either way.
        if (requestCode == 666 && resultCode == 666) {
            bankKaiHuName = data.getStringExtra("bankKaiHuName");
            bankKaiHuId = data.getStringExtra("bankKaiHuId");
            if (bankKaiHuName != null) {
                    ebankKaihuhang.setText(bankKaiHuName);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_e_bank;
    }
}
