/*
 * Runs a password-reset screen where the user enters a phone number, requests an SMS code, types a
 * new password and submits all three to the server. init wires three listeners that only restyle
 * views: one masks or reveals the password, one tints the send-code button once the phone has 11
 * characters, and one hides a hint while the password is non-empty. Clicks pass through
 * onViewClicked, which validates input before calling sendCode or forgetPaw. A successful code
 * request starts the shared 60-second countDownTimer that locks the send-code button, onDestroy
 * cancels it, and a successful reset opens LoginActivity.
 */
package com.obsalia.handing.activity.usercount;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.RegistBean;
import com.obsalia.handing.bean.SendCodeBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.AppUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */
public class ForgetPawActivity extends XTBaseActivity {
    @BindView(R.id.phone)
    EditText phoneEt;
    @BindView(R.id.code)
    EditText codeEt;
    @BindView(R.id.passworrd)
    EditText passworrdEt;
    /**
     * Hint view shown only while the password field is empty; tapping it moves focus to
     * passworrdEt.
     */
    @BindView(R.id.forgetpaw_password2)
    TextView passworrdEt2;
    @BindView(R.id.forgetpaw_sendcode)
    TextView sendCodeTv;
    @BindView(R.id.forgetpaw_password_hide)
    CheckBox forgetpawPasswordHide;

    @Override
    protected void init() {
        forgetpawPasswordHide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked applies the password mask and unchecked shows plain text; both branches
                // then put the cursor back at the end of the current text.
                if (b) {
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
                // Exactly 11 characters switch the button to the primary-colored style, and 10 or
                // 12 fall back to grey. Only the look changes here: this listener never touches
                // the enabled state, so the button stays clickable either way.
                if (phoneEt.getText().toString().length() == 11) {
                    sendCodeTv.setBackgroundResource(R.drawable.shape_radius_5_white_stroke_1_primary);
                    sendCodeTv.setTextColor(Color.parseColor(AppUtils.toHexEncoding(getResources().getColor(R.color.colorPrimary))));
                } else {
                    sendCodeTv.setBackgroundResource(R.drawable.shape_radius_5_white_stroke_1_dddddd);
                    sendCodeTv.setTextColor(Color.parseColor("#DDDDDD"));
                }
            }
        });
        passworrdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the hint and the typed text from showing together: any character hides
                // passworrdEt2, and clearing the field brings it back.
                if (passworrdEt.getText().toString().length() != 0) {
                    passworrdEt2.setVisibility(View.INVISIBLE);
                } else {
                    passworrdEt2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Posts phone, code and new password to /person/forget_pwd, passing whatever USER_TOKEN is
     * stored as the header value. Both callbacks close the loading dialog. Code 0 opens
     * LoginActivity, any other code shows the server's msg, and an IOException only closes the
     * dialog with no message.
     */
    public void forgetPaw() {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneEt.getText().toString());
        params.put("code", codeEt.getText().toString());
        params.put("password", passworrdEt.getText().toString());

        OKHttpManager.getInstance().okhttpByPostWhithHead("/person/forget_pwd", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), params, new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String data) {
                closeLoadingDialog();
                RegistBean bean = GsonUtil.parseJsonWithGson(data, RegistBean.class);
                if (bean.getCode() == 0) {
                    ActivityUtils.getInstance().goToActivity(ForgetPawActivity.this, LoginActivity.class);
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
     * Built once with the activity and restarted by each successful sendCode: 60000 ms in total
     * with a tick every 1000 ms. It reads sendCodeTv on every tick, so it must not run after the
     * views are gone, which is why onDestroy cancels it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling and restyling on every tick, not once at start, keeps the button locked
            // for the whole countdown even if something else restyles it meanwhile.
            sendCodeTv.setEnabled(false);
            sendCodeTv.setTextColor(ContextCompat.getColor(ForgetPawActivity.this, R.color.SendCodeTextColor));
            sendCodeTv.setBackgroundResource(R.drawable.shape_radius_1_dddddd);
            // Shows one second less than the remaining time. For example, the first tick at 60000
            // ms gives 60 - 1 = 59 and the label "59秒". A tick just under 1000 ms gives 0 - 1 =
            // -1, so the label is left as it was.
            long s = millisUntilFinished / 1000;
            s = s - 1;
            if (s >= 0) {
                sendCodeTv.setText(s + "秒");
            }
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores the primary style and the original label once the
            // 60 seconds run out.
            sendCodeTv.setEnabled(true);
            sendCodeTv.setTextColor(ContextCompat.getColor(ForgetPawActivity.this, R.color.SendCodeCanTextColor));
            sendCodeTv.setBackgroundResource(R.drawable.shape_radius_5_white_stroke_1_primary);
            sendCodeTv.setText("获取验证码");
        }
    };

    @OnClick({R.id.forgetpaw_commit, R.id.forgetpaw_password2, R.id.forgetpaw_sendcode, R.id.nav_ic_back_black})
    public void onViewClicked(View view) {
        // The switch runs only when ClickUtil.isFastClick() returns true; otherwise the click is
        // dropped.
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.nav_ic_back_black:
                    ActivityUtils.getInstance().finishCurrentActivity(this);
                    break;
                case R.id.forgetpaw_password2:
                    passworrdEt.requestFocus();
                    break;
                case R.id.forgetpaw_sendcode:
                    // The send-code path checks only that the phone is non-empty. A 5-digit number
                    // still triggers a request here, unlike the length check on commit.
                    if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                        showMsg("请先输入手机号");
                    } else {
                        sendCode();
                    }
                    break;
                case R.id.forgetpaw_commit:
                    // Checks run in this order: empty phone, phone shorter than 11, empty code,
                    // empty password. Only the first failing check shows a message. For example,
                    // phone "1234567" (7 characters) stops at "请输入正确的手机号码". A phone longer than 11
                    // passes.
                    if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                        showMsg("请先输入手机号码");
                    } else if (phoneEt.getText().toString().length() < 11) {
                        showMsg("请输入正确的手机号码");
                    } else {
                        if (TextUtils.isEmpty(codeEt.getText().toString())) {
                            showMsg("请先输入验证码");
                        } else {
                            if (TextUtils.isEmpty(passworrdEt.getText().toString())) {
                                showMsg("请先输入注册密码");
                            } else {
                                forgetPaw();
                            }
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Requests an SMS code from /app/sms_code with action person_forget_pwd, which tells the
     * server what the code is for. The timer starts only when the reply has code 0, so a rejected
     * request leaves the button usable.
     */
    private void sendCode() {
        // Empty phone leaves this method without a request or a message. The caller has already
        // shown one.
        if (TextUtils.isEmpty(phoneEt.getText().toString())) {

        } else {
            Map<String, String> params = new HashMap<>();
            params.put("action", "person_forget_pwd");
            params.put("phone", phoneEt.getText().toString());

            showLoadingDialog();
            OKHttpManager.getInstance().okhttpByPost("/app/sms_code", params, new OKHttpManager.OKHttpJsonObjectListener() {
                @Override
                public void onSuccess(String data) {
                    closeLoadingDialog();
                    SendCodeBean bean = GsonUtil.parseJsonWithGson(data, SendCodeBean.class);
                    if (bean.getCode() == 0) {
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they cannot reach sendCodeTv after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgetpaw;
    }
}
