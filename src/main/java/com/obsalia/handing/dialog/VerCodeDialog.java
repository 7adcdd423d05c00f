/*
 * Shows a dialog with six code boxes, a phone-number label and a resend label, and reads the code
 * back as one string. Construction inflates the layout, looks up the views, starts a 60-second
 * countdown on the resend label and focuses the first box. Text watchers move focus forward one
 * box after each change, and focus listeners record the focused box in index. onKeyDown reads
 * index on a delete key to clear and refocus the box before the focused one. getOPTCode joins the
 * six boxes in order.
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

public class VerCodeDialog extends BaseDialog {
  /**
   * The six code boxes in entry order, followed by the two labels; initViews assigns all of them
   * by findViewById, and they stay null until it runs.
   */
  EditText panVerCodeEt1;
  EditText panVerCodeEt2;
  EditText panVerCodeEt3;
  EditText panVerCodeEt4;
  EditText panVerCodeEt5;
  EditText panVerCodeEt6;
  TextView panVerSendCode;
  TextView panVerPhoneNum;
  
  // Number of the focused code box plus one
  int index = 1;
  
  /**
   * Field initializers run after super(context) returns and before initDate, so countDownTimer
   * already exists when initDate starts it.
   */
  public VerCodeDialog(Context context) {
    super(context);
    initDate();
  }
  
  /**
   * setPhoneText must follow initDate, because panVerPhoneNum is only assigned there.
   */
  public VerCodeDialog(Context context, String phoneText) {
    super(context);
    initDate();
    setPhoneText(phoneText);
  }
  
  public void setPhoneText(String phoneNum) {
    this.panVerPhoneNum.setText(phoneNum);
  }
  
  /**
   * Concatenates boxes one to six. Empty boxes add nothing, so with box 3 empty and the others
   * holding 1, 2, 4, 5 and 6 the result is "12456", only five characters; no length or digit check
   * is done here.
   */
  public String getOPTCode() {
    return panVerCodeEt1.getText().toString() +
        panVerCodeEt2.getText().toString() +
        panVerCodeEt3.getText().toString() +
        panVerCodeEt4.getText().toString() +
        panVerCodeEt5.getText().toString() +
        panVerCodeEt6.getText().toString();
  }
  
  /**
   * Order matters here: the layout must be set before initViews can find views, and the views must
   * exist before the timer is started or any listener is attached.
   */
  private void initDate() {
    setContentView(R.layout.dialog_ver_code);
    initViews();
    setRightText("确认");
    setDialogTitle("输入验证码");
    // The countdown starts as soon as the dialog is built, so the resend label begins disabled.
    countDownTimer.start();
    // Focus goes to the first box at construction; the focus listeners that update index are
    // attached only further down.
    panVerCodeEt1.setFocusable(true);
    panVerCodeEt1.setFocusableInTouchMode(true);
    panVerCodeEt1.requestFocus();
    
    // Each box's watcher moves focus to the next box after any text change, including a deletion
    // or a setText call. For example, one character typed into box 1 advances focus to box 2, so
    // the boxes form a chain from 1 to 6.
    panVerCodeEt1.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        
      }
      
      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        
      }
      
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
    
    // Box 6 is the end of the chain, so its watcher moves focus nowhere.
    panVerCodeEt6.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        
      }
      
      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        
      }
      
      @Override
      public void afterTextChanged(Editable editable) {
        editable.length();
        
      }
    });
    // Each focus listener stores the focused box's number plus one. Losing focus leaves index
    // unchanged, so it names the box that most recently gained focus.
    panVerCodeEt1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          index = 2;
        }
      }
    });
    panVerCodeEt2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          index = 3;
        }
      }
    });
    panVerCodeEt3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          index = 4;
        }
      }
    });
    panVerCodeEt4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          index = 5;
        }
      }
    });
    panVerCodeEt5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          index = 6;
        }
      }
    });
    panVerCodeEt6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          index = 7;
        }
      }
    });
    
  }
  
  /**
   * Counts down 60 seconds, ticking every second. The resend label is kept disabled while the
   * timer runs and is re-enabled when it finishes.
   */
  private CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
    @Override
    public void onTick(long l) {
      panVerSendCode.setEnabled(false);
      panVerSendCode.setTextColor(ContextCompat.getColor(getContext(), R.color.SendCodeTextColor));
      // The label shows the remaining whole seconds minus one, so 45500 ms left gives 45 - 1 = 44.
      // Below 1000 ms the value is -1, and the label keeps its last text.
      long time = (l / 1000) - 1;
      if (time >= 0) {
        panVerSendCode.setText("重新获取(" + time + ")");
      }
    }
    
    @Override
    public void onFinish() {
      // After the 60 seconds the label gets its enabled colour and its original text back.
      panVerSendCode.setEnabled(true);
      panVerSendCode.setTextColor(ContextCompat.getColor(getContext(), R.color.SendCodeCanTextColor));
      panVerSendCode.setText("获取验证码");
    }
  };
  
  /**
   * Must run after setContentView, since each view is looked up by id in the inflated layout.
   */
  private void initViews() {
    ButterKnife.bind(this);
    panVerCodeEt1 = findViewById(R.id.pan_ver_code_et1);
    panVerCodeEt2 = findViewById(R.id.pan_ver_code_et2);
    panVerCodeEt3 = findViewById(R.id.pan_ver_code_et3);
    panVerCodeEt4 = findViewById(R.id.pan_ver_code_et4);
    panVerCodeEt5 = findViewById(R.id.pan_ver_code_et5);
    panVerCodeEt6 = findViewById(R.id.pan_ver_code_et6);
    panVerSendCode = findViewById(R.id.pan_ver_sendcode);
    panVerPhoneNum = findViewById(R.id.pan_ver_phonenum);
    
    panVerSendCode.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      
      }
    });
  }
  
  /**
   * On a delete key, clears the box before the focused one and moves focus to it, choosing the box
   * from index. With box 1 focused (index 2), box 1 itself is cleared. For example, box 4 focused
   * gives index 5, so box 3 is cleared and focused. An index of 1, before any box has gained
   * focus, matches no branch. The event is always passed on to super rather than consumed here.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_DEL) {
      if (index == 2) {
        // setText("") fires box 1's watcher, which moves focus to box 2. The requestFocus calls
        // that follow bring focus back to box 1, and its focus listener then resets index to 2.
        panVerCodeEt1.setText("");
        panVerCodeEt1.setFocusable(true);
        panVerCodeEt1.setFocusableInTouchMode(true);
        panVerCodeEt1.requestFocus();
      }else if (index == 3) {
        panVerCodeEt1.setText("");
        panVerCodeEt1.setFocusable(true);
        panVerCodeEt1.setFocusableInTouchMode(true);
        panVerCodeEt1.requestFocus();
      }else if (index == 4) {
        panVerCodeEt2.setText("");
        panVerCodeEt2.setFocusable(true);
        panVerCodeEt2.setFocusableInTouchMode(true);
        panVerCodeEt2.requestFocus();
      }else if (index == 5) {
        panVerCodeEt3.setText("");
        panVerCodeEt3.setFocusable(true);
        panVerCodeEt3.setFocusableInTouchMode(true);
        panVerCodeEt3.requestFocus();
      }else if (index == 6) {
        panVerCodeEt4.setText("");
        panVerCodeEt4.setFocusable(true);
        panVerCodeEt4.setFocusableInTouchMode(true);
        panVerCodeEt4.requestFocus();
      }else if (index == 7) {
        panVerCodeEt5.setText("");
        panVerCodeEt5.setFocusable(true);
        panVerCodeEt5.setFocusableInTouchMode(true);
        panVerCodeEt5.requestFocus();
      }
      
      return super.onKeyDown(keyCode, event);
      
    }
    return super.onKeyDown(keyCode, event);
    
  }
}
