/*
 * Collects a bank card number on the second account-opening screen and finds out which bank issued
 * it. As the user types, the text watcher adds a space after every four digits and recolours the
 * next button. Once the text reaches eight characters, it asks the server for the card's bank, and
 * a successful reply fills in the bank name and icon. The next button moves on only when that name
 * is non-empty. It forwards the stripped card number and bank name along with the order number,
 * name and ID number received from the previous screen.
 */
package com.obsalia.handing.pingan.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.home.BankCardBinBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.ImageLoaderUtils;
import com.obsalia.handing.utils.SharedpreferenceUtils;
import com.obsalia.handing.utils.ToastUtil;

import java.io.IOException;

/***
 * 填写银行卡号
 */
public class PAOpenAccountStep2Activity  extends XTBaseActivity{

    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.pan_account_step2_bank_num)
    EditText panAccountStep2BankNum;
    @BindView(R.id.pan_account_step2_bank_name)
    TextView panAccountStep2BankName;
    @BindView(R.id.pan_account_step2_bank_img)
    ImageView panAccountStep2BankImg;
    @BindView(R.id.pan_account_step_next2)
    TextView panAccountStepNext2;

    /**
     * Read from the launching intent in init and passed on unchanged when the next button opens
     * step three.
     */
    String mImageOrderNo;
    @Override
    protected void init() {
        appTitle.setText("开户");

        mImageOrderNo = getIntent().getStringExtra("ImageOrderNo");
        panAccountStep2BankNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spacing runs only when exactly one character was added. If the new length minus
                // four is a multiple of five, a space is appended, so typing the 4th digit gives
                // "1234 " and the 8th gives "1234 5678 ". The setText call fires this watcher
                // again with count equal to the whole new length, so this branch does not run a
                // second time for it.
                if (count == 1 || count == -1 ) {
                        //4和9是分别是取出空格的位置
                        if ((s.toString().length() -4) % 5 == 0) {
                            panAccountStep2BankNum.setText(s + " ");
                            // Moves the cursor to the end of the replaced text so typing continues
                            // after the inserted space.
                            panAccountStep2BankNum.setSelection(panAccountStep2BankNum.getText().toString().length());
                        }
                }
                // Any change that inserts characters gives the next button the primary background;
                // a pure deletion, where count is zero, switches it to the other drawable.
                if (count >0){
                    panAccountStepNext2.setBackgroundResource(R.drawable.shape_radius_23_primary);
                }else{
                    panAccountStepNext2.setBackgroundResource(R.drawable.shape_radius_23_f0c4c6);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length includes the inserted spaces, so "1234 567" (seven digits) already
                // triggers a lookup. Every later edit at or above this length sends another
                // request.
                if (s.length()  >= 8){
                    findHuHang();
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_open_account_stype2;
    }


    private void findHuHang(){
        // Spaces added for display are removed, so "1234 5678" is sent as "12345678".
        String carNo = panAccountStep2BankNum.getText().toString().replace(" ","");
        // A GET request with the token saved under USER_TOKEN as header; its reply sets the bank
        // name that the next button checks.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/bank_card_bin?card_number=" + carNo,
                SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String msg) {
                        closeLoadingDialog();
                        BankCardBinBean bankCardBinBean = GsonUtil.parseJsonWithGson(msg,BankCardBinBean.class);
                        // Code 0 is success; with no data (no supported bank), the bank name is
                        // cleared and the icon is the default one again.
                        if (bankCardBinBean.getCode() == 0){
                            if (bankCardBinBean.getData() != null){
                                panAccountStep2BankName.setText(bankCardBinBean.getData().getBank_short_name());
                                ImageLoaderUtils.display(PAOpenAccountStep2Activity.this,panAccountStep2BankImg,bankCardBinBean.getData().getBank_icon_url());
                            }else{
                                panAccountStep2BankName.setText("");
                                panAccountStep2BankImg.setImageResource(R.drawable.bank_default);
                            }
                        }else{
                            showToast(bankCardBinBean.getMsg());
                        }
                    }

                    // A failed request changes nothing, so the previous bank name and icon stay on
                    // screen.
                    @Override
                    public void onFail(IOException e) {

                    }
                });

    }




    @OnClick({R.id.app_title_nav_back, R.id.pan_account_step_next2,R.id.pan_account_step2_check_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_nav_back:
                ActivityUtils.getInstance().finishCurrentActivity(this);
                break;
            case R.id.pan_account_step2_check_bank:
                ActivityUtils.getInstance().goToActivity(this,PASupBankListActivity.class);
                break;
            case R.id.pan_account_step_next2:
                // The bank name is filled only by a successful lookup that returned data, so an
                // empty name means the card was not recognised and the user stays here.
                if (!TextUtils.isEmpty(panAccountStep2BankName.getText().toString())){
                    Bundle bundle = new Bundle();
                    bundle.putString("ImageOrderNo",mImageOrderNo);
                    bundle.putString("userName",getIntent().getExtras().getString("userName"));
                    bundle.putString("Idnum",getIntent().getExtras().getString("Idnum"));
                    bundle.putString("bankNum",panAccountStep2BankNum.getText().toString().replace(" ",""));
                    bundle.putString("bankName",panAccountStep2BankName.getText().toString());
                    ActivityUtils.getInstance().goToActivity(PAOpenAccountStep2Activity.this,PAOpenAccountStep3Activity.class,bundle);
                }else{
                    ToastUtil.showToast(PAOpenAccountStep2Activity.this,"错误的银行卡号或者不支持的银行卡号");
                }

                break;

        }
    }

}
