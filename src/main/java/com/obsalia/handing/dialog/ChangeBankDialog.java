/*
 * Runs a six-box SMS code entry dialog. initDate inflates the layout, looks up the views, starts a
 * 60-second resend countdown and wires each box so that typing moves focus to the next box. Focus
 * listeners record the active box in index, and onKeyDown uses that value to clear and refocus an
 * earlier box when delete is pressed. getSMSCode joins the six boxes into one string. Tapping the
 * resend label calls the SendCode listener and restarts the countdown.
 */
package com.obsalia.handing.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.obsalia.handing.R;
import com.obsalia.handing.base.BaseDialog;

public class ChangeBankDialog extends BaseDialog {
    EditText panVerCodeEt1;
    EditText panVerCodeEt2;
    EditText panVerCodeEt3;
    EditText panVerCodeEt4;
    EditText panVerCodeEt5;
    EditText panVerCodeEt6;
    TextView panVerSendCode;
    TextView panVerPhoneNum;
    /**
     * Set through setOnSendCodeListner, and it must be set before the resend label can be clicked,
     * because the click handler calls it without a null check.
     */
    SendCode sendCode;
    /**
     * Holds the focused box's number plus one, from 2 for the first box to 7 for the sixth. The
     * starting value 1 matches no branch in onKeyDown, so delete has no extra effect until a box
     * has gained focus.
     */
    int index = 1;

    /**
     * Field initializers, including countDownTimer, run before this body, so initDate can start
     * the timer here.
     */
    public ChangeBankDialog(Context context) {
        super(context);
        initDate();
    }

    public ChangeBankDialog(Context context,String phoneNum) {
        super(context);
        initDate();
        // The phone number is set after initDate because panVerPhoneNum is only looked up inside
        // initViews.
        setPhoneText(phoneNum);
    }

    public interface SendCode{
        public void onItemClick();
    }

    public void setOnSendCodeListner(SendCode sendCode){
        this.sendCode = sendCode;
    }

    public void setPhoneText(String phone){
        panVerPhoneNum.setText(phone);
    }

    /**
     * Joins the boxes in order from first to sixth. Empty boxes add nothing, so the result can be
     * shorter than six characters, for example "12" when only the first two boxes are filled.
     */
    public String getSMSCode(){
        String SMSCode = panVerCodeEt1.getText().toString()
                +panVerCodeEt2.getText().toString()
                +panVerCodeEt3.getText().toString()
                +panVerCodeEt4.getText().toString()
                +panVerCodeEt5.getText().toString()
                +panVerCodeEt6.getText().toString();
        return SMSCode;
    }

    private void initDate() {
        setContentView(R.layout.dialog_change_bank);
        initViews();
        setRightText("确认");
        setDialogTitle("输入验证码");
        // Starts the countdown as soon as the dialog is built, so the resend label stays disabled
        // for the first 60 seconds.
        countDownTimer.start();
        // Puts the cursor in the first box before any watcher or focus listener is attached.
        panVerCodeEt1.setFocusable(true);
        panVerCodeEt1.setFocusableInTouchMode(true);
        panVerCodeEt1.requestFocus();
        panVerCodeEt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after any change to the first box, including clearing it, and moves focus on to
            // the second box. Each of the next four watchers does the same for the box that
            // follows it.
            @Override
            public void afterTextChanged(Editable editable) {
                    panVerCodeEt2.setFocusable(true);
                    panVerCodeEt2.setFocusableInTouchMode(true);
                    panVerCodeEt2.requestFocus();
                }
        });
        panVerCodeEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                panVerCodeEt3.setFocusable(true);
                panVerCodeEt3.setFocusableInTouchMode(true);
                panVerCodeEt3.requestFocus();
            }
        });
        panVerCodeEt3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                panVerCodeEt4.setFocusable(true);
                panVerCodeEt4.setFocusableInTouchMode(true);
                panVerCodeEt4.requestFocus();
            }
        });
        panVerCodeEt4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                panVerCodeEt5.setFocusable(true);
                panVerCodeEt5.setFocusableInTouchMode(true);
                panVerCodeEt5.requestFocus();
            }
        });
        panVerCodeEt5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                panVerCodeEt6.setFocusable(true);
                panVerCodeEt6.setFocusableInTouchMode(true);
                panVerCodeEt6.requestFocus();
            }
        });
        panVerCodeEt6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The sixth box has no next box, so its watcher moves no focus.
            @Override
            public void afterTextChanged(Editable editable) {
                editable.length();
            }
        });
        // Each focus listener stores its box number plus one in index when the box gains focus.
        // Losing focus leaves index unchanged.
        panVerCodeEt1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    index = 2;
                }
            }
        });
        panVerCodeEt2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    index = 3;
                }
            }
        });
        panVerCodeEt3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    index = 4;
                }
            }
        });
        panVerCodeEt4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    index = 5;
                }
            }
        });
        panVerCodeEt5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    index = 6;
                }
            }
        });
        panVerCodeEt6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    index = 7;
                }
            }
        });
    }

    private void initViews() {
        // Every view field below is assigned by findViewById, since none of them carries a binding
        // annotation.
        ButterKnife.bind(this);
        panVerCodeEt1 = (EditText) findViewById(R.id.pan_ver_code_et1);
        panVerCodeEt2 = (EditText) findViewById(R.id.pan_ver_code_et2);
        panVerCodeEt3 = (EditText) findViewById(R.id.pan_ver_code_et3);
        panVerCodeEt4 = (EditText) findViewById(R.id.pan_ver_code_et4);
        panVerCodeEt5 = (EditText) findViewById(R.id.pan_ver_code_et5);
        panVerCodeEt6 = (EditText) findViewById(R.id.pan_ver_code_et6);
        panVerSendCode = (TextView) findViewById(R.id.pan_ver_sendcode);
        panVerPhoneNum = (TextView) findViewById(R.id.pan_ver_phonenum);

        panVerSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Notifies the listener and then restarts the countdown, which disables the label
                // again until onFinish.
                sendCode.onItemClick();
                countDownTimer.start();
            }
        });
    }

    /**
     * Counts down 60000 ms in 1000 ms steps. It keeps the resend label disabled and shows the
     * seconds left until onFinish enables the label again.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            panVerSendCode.setEnabled(false);
            panVerSendCode.setTextColor(ContextCompat.getColor(getContext(), R.color.SendCodeTextColor));
            // The label shows whole seconds left minus one: 60000 ms gives 59 and 1500 ms gives 0.
            // At 800 ms the value is -1, which the check below skips, so the label keeps showing
            // 0.
            String value = (millisUntilFinished / 1000 - 1) + "";
            long tempValue = millisUntilFinished / 1000 - 1;
            if (tempValue >= 0){
                panVerSendCode.setText("重新获取(" + value + ")");
            }
        }

        @Override
        public void onFinish() {
            panVerSendCode.setEnabled(true);
            panVerSendCode.setTextColor(ContextCompat.getColor(getContext(), R.color.SendCodeCanTextColor));
            panVerSendCode.setText("获取验证码" + "");
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On delete, clears and refocuses a box chosen from index. Index 2 (first box focused)
        // clears the first box, and index n from 3 to 7 (box n-1 focused) clears box n-2, the one
        // before the focused box.
        if (keyCode == KeyEvent.KEYCODE_DEL){
           if (index == 2){
               panVerCodeEt1.setText("");
               // The setText above fires this box's watcher, which moves focus to the following
               // box, so focus is requested again afterwards to bring it back. The same holds in
               // every branch below.
               panVerCodeEt1.setFocusable(true);
               panVerCodeEt1.setFocusableInTouchMode(true);
               panVerCodeEt1.requestFocus();
           }else if (index == 3){
               panVerCodeEt1.setText("");
               panVerCodeEt1.setFocusable(true);
               panVerCodeEt1.setFocusableInTouchMode(true);
               panVerCodeEt1.requestFocus();
           }else if (index == 4){
               panVerCodeEt2.setText("");
               panVerCodeEt2.setFocusable(true);
               panVerCodeEt2.setFocusableInTouchMode(true);
               panVerCodeEt2.requestFocus();
           }else if (index == 5){
               panVerCodeEt3.setText("");
               panVerCodeEt3.setFocusable(true);
               panVerCodeEt3.setFocusableInTouchMode(true);
               panVerCodeEt3.requestFocus();
           }else if (index == 6){
               panVerCodeEt4.setText("");
               panVerCodeEt4.setFocusable(true);
               panVerCodeEt4.setFocusableInTouchMode(true);
               panVerCodeEt4.requestFocus();
           }else if (index == 7){
               panVerCodeEt5.setText("");
               panVerCodeEt5.setFocusable(true);
               panVerCodeEt5.setFocusableInTouchMode(true);
               panVerCodeEt5.requestFocus();
           }
        }
        // The key event is still passed to the superclass after any clearing, whichever key was
        // pressed.
        return super.onKeyDown(keyCode, event);
    }
}
