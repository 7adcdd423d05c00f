/*
 * Collects a six-digit SMS code across six single-character boxes and submits it to create an
 * account, together with the name, ID number and phone passed in the launching intent. init reads
 * the intent extras, then chains text watchers so that each edit in one box moves focus to the
 * next, and the sixth box calls registerEBank once it holds one character. registerEBank joins the
 * six boxes into the code and posts it as JSON with the stored USER_TOKEN, showing a loading
 * dialog until the response or failure arrives. onKeyDown moves focus backwards on the delete key
 * according to index, and sendCode asks the server for a code of type REGIST for the same phone.
 */
package com.obsalia.handing.activity.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.SendCodeBean;
import com.obsalia.handing.bean.home.UnionCreateAccountRequest;
import com.obsalia.handing.bean.home.UnionCreateAccountRespond;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/*
* 短信验证码输入界面
* 六位验证码输入完成后提交创建账户
* */
public class UnionSettingPayPasswordActivity extends XTBaseActivity {

    @BindView(R.id.unionregister_code_et1)
    EditText smsStep1;
    @BindView(R.id.unionregister_code_et2)
    EditText smsStep2;
    @BindView(R.id.unionregister_code_et3)
    EditText smsStep3;
    @BindView(R.id.unionregister_code_et4)
    EditText smsStep4;
    @BindView(R.id.unionregister_code_et5)
    EditText smsStep5;
    @BindView(R.id.unionregister_code_et6)
    EditText smsStep6;
    @BindView(R.id.unionregister_code_send_phone)
    TextView loginStepSendPhone;

    String phoneNum;//手机号
    String userName;//真实姓名
    String idNumber;//证件号码
    /**
     * Read by onKeyDown to pick which box to clear on delete; with the starting value 1 no branch
     * there matches.
     */
    int index = 1;
    @Override
    protected void init() {
        // Each extra is optional, and a missing one leaves its field null; Gson's default settings
        // then leave that key out of the request JSON.
        if (getIntent().hasExtra("phone")){
            phoneNum = getIntent().getExtras().getString("phone").trim();
            // The phone is shown so the user can see where the code was sent.
            loginStepSendPhone.setText("验证码已发送至 "+phoneNum);
        }
        if (getIntent().hasExtra("userName")){
            userName = getIntent().getExtras().getString("userName").trim();
        }
        if (getIntent().hasExtra("idNumber")){
            idNumber = getIntent().getExtras().getString("idNumber").trim();
        }
        // Both focusable flags are set before requestFocus because requestFocus has no effect on a
        // view that is not focusable in touch mode, so typing lands in box 1 from the start.
        smsStep1.setFocusable(true);
        smsStep1.setFocusableInTouchMode(true);
        smsStep1.requestFocus();
        // Boxes 1 to 5 each get a watcher that hands focus to the next box, so six keystrokes fill
        // the boxes in order without any taps.
        smsStep1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs after every change to box 1, including clearing it, so
                // focus moves to box 2 whenever box 1 is edited.
                smsStep2.setFocusable(true);
                smsStep2.setFocusableInTouchMode(true);
                smsStep2.requestFocus();
            }});
        smsStep2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                smsStep3.setFocusable(true);
                smsStep3.setFocusableInTouchMode(true);
                smsStep3.requestFocus();
            }});
        smsStep3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                smsStep4.setFocusable(true);
                smsStep4.setFocusableInTouchMode(true);
                smsStep4.requestFocus();
            }});
        smsStep4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                smsStep5.setFocusable(true);
                smsStep5.setFocusableInTouchMode(true);
                smsStep5.requestFocus();
            }});
        smsStep5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // This is the last hop of the chain; box 6 has no forward move and submits
                // instead.
                smsStep6.setFocusable(true);
                smsStep6.setFocusableInTouchMode(true);
                smsStep6.requestFocus();
            }});
        smsStep6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // Requiring length 1 means clearing box 6 (length 0) does not submit; only a typed
                // character does.
                if (s.length()==1){
                    // 最后一位输入完成，提交验证码创建账户
                    registerEBank();
                }
            }});
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_union_setting_pay_password;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys pass straight through; only the delete key may clear and focus an earlier
        // box.
        if (keyCode ==  KeyEvent.KEYCODE_DEL){
            // For index 2 or 3 box 1 is cleared, and for index n from 4 to 7 box n-2 is cleared;
            // for example, index 5 clears and focuses box 3.
            if (index==2){
                smsStep1.setText("");
                smsStep1.setFocusable(true);
                smsStep1.setFocusableInTouchMode(true);
                smsStep1.requestFocus();
            }else if (index == 3){
                smsStep1.setText("");
                smsStep1.setFocusable(true);
                smsStep1.setFocusableInTouchMode(true);
                smsStep1.requestFocus();
            }else if (index==4){
                smsStep2.setText("");
                smsStep2.setFocusable(true);
                smsStep2.setFocusableInTouchMode(true);
                smsStep2.requestFocus();
            }else if (index == 5){
                smsStep3.setText("");
                smsStep3.setFocusable(true);
                smsStep3.setFocusableInTouchMode(true);
                smsStep3.requestFocus();
            }else if (index==6){
                smsStep4.setText("");
                smsStep4.setFocusable(true);
                smsStep4.setFocusableInTouchMode(true);
                smsStep4.requestFocus();
            }else if (index == 7){
                smsStep5.setText("");
                smsStep5.setFocusable(true);
                smsStep5.setFocusableInTouchMode(true);
                smsStep5.requestFocus();
            }
        }
        // The super result is returned in every case, so the delete key still gets its default
        // handling after any box is cleared here.
        return super.onKeyDown(keyCode, event);
    }

    /*
     * 发送验证码
     * */
    public void sendCode(){
        // Sent as form parameters, unlike registerEBank, which sends a JSON body.
        Map<String,String> params = new HashMap<String,String>();
        params.put("type","REGIST");
        params.put("phone", phoneNum);
        showLoadingDialog();
        // The token saved under USER_TOKEN goes with the request; the listener closes the loading
        // dialog on both success and failure.
        OKHttpManager.getInstance().okhttpByPostWhithHead("/app/union_code", SharedpreferenceUtils.getStringData(UnionSettingPayPasswordActivity.this,"USER_TOKEN"),
                params, new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String jsonBody) {
                        closeLoadingDialog();
                        SendCodeBean sendCodeBean = GsonUtil.parseJsonWithGson(jsonBody,SendCodeBean.class);
                        // A code of 0 counts as success and shows nothing; any other code shows
                        // the server's message.
                        if (sendCodeBean.getCode()!=0) {
                            showMsg(sendCodeBean.getMsg());
                        }
                    }
                    @Override
                    public void onFail(IOException e) { closeLoadingDialog(); }});
    }

    public void registerEBank(){
        UnionCreateAccountRequest request = new UnionCreateAccountRequest();
        request.username = userName;
        request.id_number = idNumber;
        request.phone = phoneNum;
        // Each box holds one character, so boxes holding 1, 2, 3, 4, 5 and 6 give the code
        // "123456"; an empty box just shortens the string.
        request.code = smsStep1.getText().toString().trim()+smsStep2.getText().toString().trim()
                +smsStep3.getText().toString().trim()+smsStep4.getText().toString().trim()
                +smsStep5.getText().toString().trim()+smsStep6.getText().toString().trim();
        showLoadingDialog();
        // The request object is turned into a JSON string with Gson and posted with the USER_TOKEN
        // value.
        OKHttpManager.getInstance().okhttpJsonByPost("/person/union_create_account", SharedpreferenceUtils.getStringData(UnionSettingPayPasswordActivity.this,"USER_TOKEN"),
                new Gson().toJson(request), new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String jsonBody) {
                        closeLoadingDialog();
                        UnionCreateAccountRespond respond = GsonUtil.parseJsonWithGson(jsonBody,UnionCreateAccountRespond.class);
                        // A failure with no message shows nothing, and a success (code 0) has no
                        // visible reaction here.
                        if (respond.getCode()!=0 && respond.getMsg() != null) {
                            showMsg(respond.getMsg());
                        }
                    }
                    @Override
                    public void onFail(IOException e) { closeLoadingDialog(); }});
    }

}
