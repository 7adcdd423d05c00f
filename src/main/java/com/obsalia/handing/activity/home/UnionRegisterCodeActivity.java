/*
 * Drives the six-box SMS code step of unified account registration. On start it reads the phone,
 * name and ID number from the intent and sends a registration code. Once the server accepts the
 * send, it starts a 60-second resend countdown. Text watchers push focus forward box by box, focus
 * listeners highlight the active box and record it in index, and onKeyDown uses index to step back
 * on delete. Filling the sixth box joins all six boxes into the code and posts it with the name,
 * ID number and phone. Success stores the returned token and user details and opens the success
 * screen.
 */
package com.obsalia.handing.activity.home;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.SendCodeBean;
import com.obsalia.handing.bean.home.UnionCreateAccountRequest;
import com.obsalia.handing.bean.home.UnionCreateAccountRespond;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 统一帐号注册
 */
public class UnionRegisterCodeActivity extends XTBaseActivity {


    /**
     * Six input boxes whose trimmed texts, in order 1 to 6, are joined into the submitted code in
     * registerEBank.
     */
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
    /**
     * Shows the number the code went to; it is set only when the intent carries a phone extra.
     */
    @BindView(R.id.unionregister_code_send_phone)
    TextView loginStepSendPhone;
    /**
     * Serves as both countdown label and resend button: the timer disables it while counting and
     * re-enables it at the end, and a click on it calls sendCode.
     */
    @BindView(R.id.unionregister_code_time_down)
    TextView loginSmsStepTimeDown;
    /**当前索引*/
    int index = 1;

    /** 手机号 */
    String phoneNum;
    /* 姓名 */
   String userName;
    /* 身份证号*/
    String idNumber;

    /**
     * 倒记时
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
        // Runs for 60 seconds with a tick each second; a successful sendCode response starts it
        // and onDestroy cancels it.
        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick keeps the label unclickable, so no resend can be requested
            // while the count runs.
            loginSmsStepTimeDown.setEnabled(false);
            loginSmsStepTimeDown.setTextColor(ContextCompat.getColor(UnionRegisterCodeActivity.this, R.color.SendCodeTextColor));
            // The shown number is whole seconds left minus one: a tick with 45300 ms remaining
            // gives 45300 / 1000 = 45, so the label reads 44.
            loginSmsStepTimeDown.setText(millisUntilFinished / 1000 - 1 + " 秒后重新获取验证码");
        }

        @Override
        public void onFinish() {
            // Re-enabling the label lets the user tap it again to request a fresh code.
            loginSmsStepTimeDown.setEnabled(true);
            loginSmsStepTimeDown.setText("重新获取验证码");
            loginSmsStepTimeDown.setTextColor(ContextCompat.getColor(UnionRegisterCodeActivity.this, R.color.SendCodeCanTextColor));
        }
    };


    @Override
    protected void init() {
        // Each extra is read only when present, so a missing one leaves its field null for both
        // sendCode and registerEBank.
        if (getIntent().hasExtra("phone")) {
            phoneNum = getIntent().getExtras().getString("phone").trim();

            // Tells the user which number to expect the SMS on.
            loginStepSendPhone.setText("验证码已发送至 " + phoneNum);
        }
        //姓名
        if (getIntent().hasExtra("userName")) {
            userName = getIntent().getExtras().getString("userName").trim();

        }
        //身份证号
        if (getIntent().hasExtra("idNumber")) {
            idNumber = getIntent().getExtras().getString("idNumber").trim();

        }
        // Focus starts in box 1, so the first typed digit lands there.
        smsStep1.setFocusable(true);
        smsStep1.setFocusableInTouchMode(true);
        smsStep1.requestFocus();
        smsStep1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to box 1 moves focus to box 2, including clearing it; boxes 2 to 5
                // chain forward to the next box the same way.
                smsStep2.setFocusable(true);
                smsStep2.setFocusableInTouchMode(true);
                smsStep2.requestFocus();

            }
        });
        smsStep2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                smsStep3.setFocusable(true);
                smsStep3.setFocusableInTouchMode(true);
                smsStep3.requestFocus();
            }
        });
        smsStep3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                smsStep4.setFocusable(true);
                smsStep4.setFocusableInTouchMode(true);
                smsStep4.requestFocus();
            }
        });
        smsStep4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                smsStep5.setFocusable(true);
                smsStep5.setFocusableInTouchMode(true);
                smsStep5.requestFocus();
            }
        });
        smsStep5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                smsStep6.setFocusable(true);
                smsStep6.setFocusableInTouchMode(true);
                smsStep6.requestFocus();
            }
        });
        smsStep6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a change that leaves box 6 with exactly one character submits; clearing it
                // to length 0 does not.
                if (s.length() == 1) {

                    // The other five boxes are not checked here, so whatever they hold at this
                    // moment is what gets sent.
                    registerEBank();
                }
            }
        });
        // Focusing box n sets index to n + 1 and highlights box n alone, giving the other five the
        // plain background; onKeyDown reads index to pick which box to clear.
        smsStep1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    index = 2;
                    smsStep1.setBackgroundResource(R.drawable.shape_rectangle_377eff);
                    smsStep2.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep3.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep4.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep5.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep6.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                }
            }
        });
        smsStep2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    index = 3;
                    smsStep1.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep2.setBackgroundResource(R.drawable.shape_rectangle_377eff);
                    smsStep3.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep4.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep5.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep6.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                }
            }
        });
        smsStep3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    index = 4;
                    smsStep1.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep2.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep3.setBackgroundResource(R.drawable.shape_rectangle_377eff);
                    smsStep4.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep5.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep6.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                }
            }
        });
        smsStep4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    index = 5;
                    smsStep1.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep2.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep3.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep4.setBackgroundResource(R.drawable.shape_rectangle_377eff);
                    smsStep5.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep6.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                }
            }
        });
        smsStep5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    index = 6;
                    smsStep1.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep2.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep3.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep4.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep5.setBackgroundResource(R.drawable.shape_rectangle_377eff);
                    smsStep6.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                }
            }
        });
        smsStep6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Box 6 maps to index 7, the highest value onKeyDown handles.
                    index = 7;
                    smsStep1.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep2.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep3.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep4.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep5.setBackgroundResource(R.drawable.shape_rectangle_dddddd);
                    smsStep6.setBackgroundResource(R.drawable.shape_rectangle_377eff);
                }
            }
        });
        // Sets up the first code request as the last step of init, after every listener is
        // attached, so the user never has to ask for it.
        sendCode();
    }

    @Override
    public int getLayoutId() {
        // Layout resource holding every view bound for this screen.
        return R.layout.activity_unionregister_code;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delete presses act here; every key, delete included, still goes on to the
        // superclass handler.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // With box 1 focused (index 2), box 1 itself is cleared. Otherwise the box two places
            // before index is cleared and focused: box 4 focused gives index 5, so box 3 is
            // cleared.
            if (index == 2) {
                // Clearing a box fires its text watcher, which pushes focus on to the next box.
                // The focus calls after setText pull focus back, so this order must stay.
                smsStep1.setText("");
                smsStep1.setFocusable(true);
                smsStep1.setFocusableInTouchMode(true);
                smsStep1.requestFocus();
            } else if (index == 3) {
                smsStep1.setText("");
                smsStep1.setFocusable(true);
                smsStep1.setFocusableInTouchMode(true);
                smsStep1.requestFocus();
            } else if (index == 4) {
                smsStep2.setText("");
                smsStep2.setFocusable(true);
                smsStep2.setFocusableInTouchMode(true);
                smsStep2.requestFocus();
            } else if (index == 5) {
                smsStep3.setText("");
                smsStep3.setFocusable(true);
                smsStep3.setFocusableInTouchMode(true);
                smsStep3.requestFocus();
            } else if (index == 6) {
                smsStep4.setText("");
                smsStep4.setFocusable(true);
                smsStep4.setFocusableInTouchMode(true);
                smsStep4.requestFocus();
            } else if (index == 7) {
                smsStep5.setText("");
                smsStep5.setFocusable(true);
                smsStep5.setFocusableInTouchMode(true);
                smsStep5.requestFocus();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the label after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @OnClick({R.id.app_title_nav_back, R.id.unionregister_code_time_down})
    public void onViewClicked(View view) {
        // The view id decides the action for the two views that the binding class routes here.
        switch (view.getId()) {
            case R.id.app_title_nav_back:
                // Back closes this screen and leaves any entered digits unsent.
                ActivityUtils.getInstance().finishCurrentActivity(this);
                break;
            case R.id.unionregister_code_time_down://重发验证码
               // Reachable only while the label is enabled, that is, before the first countdown
               // starts or after one has finished.
               sendCode();
                break;


        }
    }

    /**
     * Requests a registration code with a GET carrying type and phone in the query and the stored
     * USER_TOKEN as header.
     */
    public void sendCode() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "REGIST");
        map.put("phone", phoneNum);
        // The loader stays up until one of the two callbacks closes it.
        showLoadingDialog();
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/union_code?type=REGIST&phone=" + phoneNum, SharedpreferenceUtils.getStringData(UnionRegisterCodeActivity.this, "USER_TOKEN"),
                new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String result) {
                        closeLoadingDialog();

                        SendCodeBean sendCodeBean = GsonUtil.parseJsonWithGson(result, SendCodeBean.class);
                        // Code 0 means the SMS was sent, so the screen confirms and starts the
                        // countdown. Any other code shows the server message and leaves the label
                        // untouched.
                        if (sendCodeBean.getCode() == 0) {
                            showMsg("获取成功");
                            countDownTimer.start();
                        } else {
                            showMsg(sendCodeBean.getMsg());
                        }
                    }

                    // On a network failure OKHttpManager has shown its message; the loader closes and
                    // the countdown does not start.
                    @Override
                    public void onFail(IOException e) {
                        closeLoadingDialog();
                    }
                });


    }

    /**
     * 创建电子银行用户
     */
    public void registerEBank() {
        // Builds the account request from the intent values and the six boxes. An empty box adds
        // nothing, so the joined code can be shorter than six characters.
        UnionCreateAccountRequest request =new UnionCreateAccountRequest();
        request.username=userName;
        request.id_number=idNumber;
        request.phone=phoneNum;
        request.code=smsStep1.getText().toString().trim()+smsStep2.getText().toString().trim()+smsStep3.getText().toString().trim()+smsStep4.getText().toString().trim()+smsStep5.getText().toString().trim()+smsStep6.getText().toString().trim();

        showLoadingDialog();
        // Posts the request as JSON with the current USER_TOKEN as header.
        OKHttpManager.getInstance().okhttpJsonByPost("/person/union_create_account",
                SharedpreferenceUtils.getStringData(UnionRegisterCodeActivity.this, "USER_TOKEN")
                ,new Gson().toJson(request) ,
                new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String result) {
                        closeLoadingDialog();
                        UnionCreateAccountRespond creatBean=GsonUtil.parseJsonWithGson(result,UnionCreateAccountRespond.class);
                        // On code 0, the returned token replaces USER_TOKEN, and the name and ID
                        // number are stored before the success screen opens. Later screens reading
                        // these keys see the new account.
                        if (creatBean.getCode()==0){
                            SharedpreferenceUtils.saveStringData(UnionRegisterCodeActivity.this, "USER_TOKEN", creatBean.getData().getToken());
                            SharedpreferenceUtils.saveStringData(UnionRegisterCodeActivity.this, "USER_NAME", userName);
                            SharedpreferenceUtils.saveStringData(UnionRegisterCodeActivity.this, "SP_USER_CARD_ID", idNumber);

                            ActivityUtils.getInstance().goToActivity(UnionRegisterCodeActivity.this, UnionEBankSuccessActivity.class);
                        }else {
                            // A failure with no message only closes the loader, with nothing shown
                            // to the user.
                            if (creatBean.getMsg()!=null)
                                showMsg(creatBean.getMsg());
                        }

                    }

                    @Override
                    public void onFail(IOException e) {
                        // A network failure only closes the loader. The boxes keep their digits,
                        // so clearing and retyping box 6 submits again.
                        closeLoadingDialog();
                    }
                });
    }
}
