/*
 * Runs the phone-number registration screen: it checks the phone, SMS code, password and agreement
 * checkbox, asks the server for an SMS code, then posts the registration. A successful
 * registration stores the returned token in shared preferences under USER_TOKEN, and getUserInfo
 * reads that same key for its request header before caching the profile and reopening the app at
 * MainActivity. The send-code button is restyled live from the phone length and locked by a
 * 60-second countdown after a successful send. getCompanyList and changeCompany form a further
 * chain that picks a merchant and replaces the stored token with the one the server returns for
 * it.
 */
package com.obsalia.handing.activity.usercount;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;
import com.obsalia.handing.activity.WebActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.RegistBean;
import com.obsalia.handing.bean.SendCodeBean;
import com.obsalia.handing.bean.TokenBean;
import com.obsalia.handing.bean.UserBean;
import com.obsalia.handing.bean.date.CompanyBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.AppUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;
import com.obsalia.handing.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 注册
 */
public class RegistActivity extends XTBaseActivity {


    @BindView(R.id.phone)
    EditText phoneEt;
    @BindView(R.id.code)
    EditText codeEt;
    @BindView(R.id.passworrd)
    EditText passworrdEt;
    /**
     * Text view that is visible only while the password field is empty; tapping it moves focus to
     * the password field through onViewClicked.
     */
    @BindView(R.id.regist_password2)
    TextView passworrdEt2;
    /**
     * Send-code button; its colors follow the phone length, and the countdown disables it between
     * sends.
     */
    @BindView(R.id.regist_sendcode)
    TextView sendCodeTv;
    @BindView(R.id.regist_has_account)
    TextView registHasAccount;
    /**
     * Agreement checkbox; registration is refused until it is checked.
     */
    @BindView(R.id.regist_xy)
    CheckBox registXy;
    /**
     * Checked masks the password, unchecked shows it in plain text.
     */
    @BindView(R.id.regist_password_hide)
    CheckBox registPasswordHide;


    /**
     * Sets up the bound views: the two-tone has-account label, the password visibility toggle, and
     * two watchers, one restyling the send-code button and one toggling passworrdEt2.
     */
    @Override
    protected void init() {
        // Builds the label from a grey prompt ("already have an account?") followed by a "log in
        // now" part in the primary color.
        registHasAccount.setText(Html.fromHtml("<font color='#929296'>已有账户？</font> <font color='" + getResources().getColor(R.color.colorPrimary) + "'>立即登陆</font>"));
        registPasswordHide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked uses PasswordTransformationMethod to mask; unchecked uses
                // HideReturnsTransformationMethod to show plain text. Both branches then put the
                // cursor after the last character so typing continues at the end.
                if (isChecked) {
                    passworrdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passworrdEt.setSelection(passworrdEt.getText().length());
                } else {
                    passworrdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passworrdEt.setSelection(passworrdEt.getText().length());
                }
            }
        });

        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only styling changes here: exactly 11 characters gives the primary outline,
                // anything else, for example 10 or 12, the grey one. The send-code click still
                // runs its own checks.
                if (phoneEt.getText().toString().length() == 11) {
                    sendCodeTv.setBackgroundResource(R.drawable.shape_radius_5_white_stroke_1_primary);
                    // The color int is turned into a string first so it can go through
                    // Color.parseColor.
                    sendCodeTv.setTextColor(Color.parseColor(AppUtils.toHexEncoding(getResources().getColor(R.color.colorPrimary))));
                } else {
                    sendCodeTv.setBackgroundResource(R.drawable.shape_radius_5_white_stroke_1_dddddd);
                    sendCodeTv.setTextColor(Color.parseColor("#DDDDDD"));
                }
            }
        });
        passworrdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // passworrdEt2 is INVISIBLE, keeping its space in the layout, while the password
                // has any character, and VISIBLE again once the field is cleared.
                if (passworrdEt.getText().toString().length() != 0){
                    passworrdEt2.setVisibility(View.INVISIBLE);
                }else {
                    passworrdEt2.setVisibility(View.VISIBLE);
                }
            }
        });




    }

    /**
     * Posts the form to /person/register. agree_ws_pact is always sent as 1; onViewClicked calls
     * this only after the agreement box is checked.
     */
    public void regist() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phoneEt.getText().toString());
        map.put("code", codeEt.getText().toString());
        map.put("password", passworrdEt.getText().toString());
        map.put("agree_ws_pact", "1");
        showLoadingDialog();
        OKHttpManager.getInstance().okhttpByPost("/person/register", map, new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(final String responseString) {
                closeLoadingDialog();
                final RegistBean modle = GsonUtil.parseJsonWithGson(responseString, RegistBean.class);
                // Code 0 means success. The token must be saved before getUserInfo, because that
                // method reads USER_TOKEN from preferences for its header. Any other code shows
                // the server message through runOnUiThread.
                if (modle.getCode() == 0) {
                    SharedpreferenceUtils.saveStringData(RegistActivity.this, "USER_TOKEN", modle.getData().getToken());
                    getUserInfo();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(RegistActivity.this, modle.getMsg());
                        }
                    });
                }
            }

            @Override
            public void onFail(IOException e) {
                // A network failure only closes the dialog and leaves the form as it was.
                closeLoadingDialog();
            }
        });
    }

    /**
     * One handler for every clickable view that RegistActivity_ViewBinding wires up. The body runs
     * only when ClickUtil.isFastClick() returns true.
     */
    @OnClick({R.id.regist_commit, R.id.regist_sendcode, R.id.regist_go_xy1,R.id.regist_go_xy, R.id.nav_ic_back_black, R.id.regist_has_account, R.id.regist_password2})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.nav_ic_back_black:
                    ActivityUtils.getInstance().finishCurrentActivity(this);
                    break;
                case R.id.regist_sendcode:
                    // Empty and too-short numbers get separate messages; a number of 11 characters
                    // or more goes on to sendCode.
                    if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                        showMsg("请先输入手机号");
                    } else if (phoneEt.getText().toString().length() < 11) {
                        showMsg("请输入正确的手机号码");
                    } else {
                        sendCode();
                    }
                    break;
                case R.id.regist_commit:
                    // Checks run in order: phone present, phone length, code, password, agreement.
                    // The first check that fails shows its message and stops, so regist() is
                    // reached only when all five are satisfied.
                    if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                        showMsg("请先输入手机号码");
                    } else if (phoneEt.getText().toString().length() < 11) {
                        showMsg("请输入正确的手机号码");
                    } else if (TextUtils.isEmpty(codeEt.getText().toString())) {
                        showMsg("请先输入验证码");
                    } else if (TextUtils.isEmpty(passworrdEt.getText().toString())) {
                        showMsg("请先输入注册密码");
                    } else if (!registXy.isChecked()) {
                        ToastUtil.showToast(RegistActivity.this, "请先同意用户隐私政策和用户服务协议");
                    } else {
                        regist();
                    }

                    break;
                // Going to login just closes this screen, the same as the back arrow.
                case R.id.regist_has_account:
                    ActivityUtils.getInstance().finishCurrentActivity(this);
                    break;
                case R.id.regist_go_xy:
                    // Both agreement links open WebActivity and pass the page address under the
                    // webUrl key.
                    Bundle bundle = new Bundle();
                    bundle.putString("webUrl", "https://m.portal.example/#/secretFile?mark_id=hd");
                    ActivityUtils.getInstance().goToActivity(this, WebActivity.class, bundle);
                    break;
                case R.id.regist_go_xy1:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("webUrl", "https://m.portal.example/#/registerFile?mark_id=hd");
                    ActivityUtils.getInstance().goToActivity(this, WebActivity.class, bundle1);
                    break;
                // Tapping the passworrdEt2 text hands focus and the soft keyboard to the password
                // field.
                case R.id.regist_password2:
                    passworrdEt.requestFocus();
                    showInput(passworrdEt);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Requests an SMS code for the typed phone with action person_reg_type. Only a response code
     * of 0 starts the 60-second lockout; any other code shows the server message and leaves the
     * button usable.
     */
    private void sendCode() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "person_reg_type");
        map.put("phone", phoneEt.getText().toString());
        showLoadingDialog();
        OKHttpManager.getInstance().okhttpByPost("/app/sms_code", map, new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String responseString) {
                closeLoadingDialog();
                SendCodeBean modle = GsonUtil.parseJsonWithGson(responseString, SendCodeBean.class);
                if (modle.getCode() == 0) {
                    countDownTimer.start();
                } else {
                    showMsg(modle.getMsg());
                }
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });
    }


    /**
     * Counts down 60 seconds in 1-second ticks. It is created with the activity, started from
     * sendCode, and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables and greys the button again, so it stays locked for the whole run.
            sendCodeTv.setEnabled(false);
            sendCodeTv.setTextColor(ContextCompat.getColor(RegistActivity.this, R.color.SendCodeTextColor));
            sendCodeTv.setBackgroundResource(R.drawable.shape_radius_1_dddddd);
            // The label shows whole seconds left minus one. With 45300 ms left, 45300/1000 = 45,
            // so it reads 44秒. Below 1000 ms the value is -1, and the label keeps its last text
            // until onFinish.
            long time = ((millisUntilFinished / 1000) - 1);
            if (time >= 0) {
                sendCodeTv.setText(time + "秒");
            }
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its label so another code can be requested.
            sendCodeTv.setEnabled(true);
            sendCodeTv.setTextColor(ContextCompat.getColor(RegistActivity.this, R.color.SendCodeCanTextColor));
            sendCodeTv.setBackgroundResource(R.drawable.shape_radius_5_white_stroke_1_primary);
            sendCodeTv.setText("获取验证码");
        }
    };


    /**
     * Supplies activity_regist as this screen's layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching sendCodeTv after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Loads the profile with the token that regist saved. On code 0 with data, it caches the
     * profile bean, the username and ID number when present, and the phone, then opens
     * MainActivity. With any other code or null data, the user stays on this screen and sees no
     * message.
     */
    public void getUserInfo() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/user", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String responseString) {
                UserBean modle = GsonUtil.parseJsonWithGson(responseString, UserBean.class);
                if (modle.getCode() == 0) {
                    if (modle.getData() != null) {
                        SharedpreferenceUtils.saveBean(RegistActivity.this, "USER_INFO", modle.getData());
                        // Username and ID number are written only when non-null, so a value
                        // already stored under those keys stays when the server omits it.
                        if (modle.getData().getUsername() != null) {
                            SharedpreferenceUtils.saveStringData(RegistActivity.this, "USER_NAME", modle.getData().getUsername());
                        }
                        if (modle.getData().getId_number() != null) {
                            SharedpreferenceUtils.saveStringData(RegistActivity.this, "SP_USER_CARD_ID", modle.getData().getId_number());
                        }
                        SharedpreferenceUtils.saveStringData(RegistActivity.this, "SP_PHONE_NUM",modle.getData().getPhone());
                        SharedpreferenceUtils.saveBean(RegistActivity.this, "USER_INFO", modle.getData());
                        // Closes the activities held by ActivityUtils first, then opens
                        // MainActivity from this context.
                        ActivityUtils.getInstance().finishAllActivity();
                        ActivityUtils.getInstance().goToActivity(RegistActivity.this, MainActivity.class);
                    }
                }
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * Reads the user's work records and takes the first default merchant, or else the first other
     * merchant, and passes its ids and names to changeCompany. If neither list has an entry, it
     * goes straight to MainActivity. The other-merchant list is read only when the default list is
     * empty.
     */
    private void getCompanyList() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/work_record", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String responseString) {
                final CompanyBean modle = GsonUtil.parseJsonWithGson(responseString, CompanyBean.class);
                if (modle.getCode() == 0) {
                    if (modle.getData() != null){
                        if (modle.getData()!=null){
                            if (modle.getData().getDefault_merchant().size()>0){
                                changeCompany(modle.getData().getDefault_merchant().get(0).getMerchant(),modle.getData().getDefault_merchant().get(0).getCompany_name(),modle.getData().getDefault_merchant().get(0).getChannel_name(),modle.getData().getDefault_merchant().get(0).getChannel_id(),modle.getData().getDefault_merchant().get(0).getSummary_account_id());
                            }else if (modle.getData().getOther_merchant().size()>0){
                                changeCompany(modle.getData().getOther_merchant().get(0).getMerchant(),modle.getData().getOther_merchant().get(0).getCompany_name(),modle.getData().getOther_merchant().get(0).getChannel_name(),modle.getData().getOther_merchant().get(0).getChannel_id(),modle.getData().getOther_merchant().get(0).getSummary_account_id());
                            }else {
                                ActivityUtils.getInstance().finishAllActivity();
                                ActivityUtils.getInstance().goToActivity(RegistActivity.this, MainActivity.class);
                            }
                        }
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(RegistActivity.this, modle.getMsg());
                        }
                    });
                }
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * PUTs merchant_id to /person/work_record with the current token. A success that carries a
     * non-null token replaces USER_TOKEN, stores the merchant id and the channel name, channel id
     * and summary account id passed in, then restarts at MainActivity.
     */
    private void changeCompany(String merchant_id, String companyName,String channelName,String channel_id,String summary_account_id) {
        Map<String, String> map = new HashMap<>();
        map.put("merchant_id", merchant_id);
        OKHttpManager.getInstance().okhttpByPutWhithHead("/person/work_record", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), map, new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String responseString) {
                TokenBean modle = GsonUtil.parseJsonWithGson(responseString, TokenBean.class);
                if (modle.getCode() == 0) {
                    if (modle.getData() != null) {
                        if (modle.getData().getToken()!=null){
                            SharedpreferenceUtils.saveStringData(RegistActivity.this, "USER_TOKEN", modle.getData().getToken());
                            // The merchant id is stored under the SP_USER_MERCHANT_TOKEN key.
                            SharedpreferenceUtils.saveStringData(RegistActivity.this, "SP_USER_MERCHANT_TOKEN", merchant_id);
                            SharedpreferenceUtils.saveStringData(RegistActivity.this, "SP_USER_CHANNEL_NAME", channelName);
                            SharedpreferenceUtils.saveStringData(RegistActivity.this, "SP_USER_CHANNEL_ID", channel_id);
                            SharedpreferenceUtils.saveStringData(RegistActivity.this, "SP_USER_SUMMARY_ACCOUNT_ID", summary_account_id);
                            ActivityUtils.getInstance().finishAllActivity();
                            ActivityUtils.getInstance().goToActivity(RegistActivity.this, MainActivity.class);
                        }
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(RegistActivity.this, modle.getMsg());
                        }
                    });
                }
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });
    }
    /**
     * Focuses the field, then asks the input method manager for the keyboard. SHOW_IMPLICIT marks
     * the request as not an explicit user demand, so the system may decline to show it.
     */
    public void showInput(EditText et) {
        et.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }
}
