/*
 * Withdrawal screen: it loads the user's bound bank card once in init and the account balance on
 * every onResume, checks the typed amount, and on confirmation opens UnionWebActivity with a page
 * URL. The amount field's watcher enables the commit button only while text is present and removes
 * input beyond two decimal places. Commit checks that a card number was loaded, compares the
 * amount with the displayed balance and shows TiXianDialog with the amount formatted to two
 * decimals. The dialog's positive button reuses bankNum and mModle, which only the bank request
 * sets, to build the Bundle for the web page.
 */
package com.obsalia.handing.activity.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.activity.UnionWebActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.MockAccountBean;
import com.obsalia.handing.bean.home.UserBankBean;
import com.obsalia.handing.dialog.DialogButtonListener;
import com.obsalia.handing.dialog.TiXianDialog;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.AppTextUtils;
import com.obsalia.handing.utils.AppUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;
import com.obsalia.handing.utils.ToastUtil;

import java.io.IOException;
import java.math.BigDecimal;

public class UnionTiXianActivity extends XTBaseActivity {

    @BindView(R.id.tixian_amount)
    EditText tixianAmount;
    @BindView(R.id.tixian_yue)
    TextView tixianYue;
    @BindView(R.id.tixian_bank_name)
    TextView tixianBankName;
    @BindView(R.id.tixian_bank_num)
    TextView tixianBankNum;
    @BindView(R.id.tixian_commit)
    TextView tixianCommit;
    @BindView(R.id.app_title)
    TextView appTitle;
    TiXianDialog tixianDialog;
    /**
     * Parsed bank-card response; stays null until getUserBank succeeds with a parseable body.
     */
    UserBankBean mModle;
    /**
     * Full card number from the first bound card; commit refuses to continue while it is empty.
     */
    String bankNum;
    String bankName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pa_tixian;
    }

    @Override
    protected void init() {
        appTitle.setText("提现");
        // The bank card is fetched once here, while the balance is fetched in onResume.
        getUserBank();
        tixianAmount.addTextChangedListener(new TextWatcher() {

            private int selectionEnd;
            private int selectionStart;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button turns active only for non-empty text; the amount itself is checked on
                // commit.
                if (charSequence.length() > 0) {
                    tixianCommit.setBackgroundResource(R.drawable.shape_radius_23_primary);
                    tixianCommit.setEnabled(true);
                } else {
                    tixianCommit.setBackgroundResource(R.drawable.shape_radius_23_solid_f0c4c6);
                    tixianCommit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = tixianAmount.getSelectionStart();
                selectionEnd = tixianAmount.getSelectionEnd();
                try{
                    if (!tixianAmount.getText().toString().isEmpty()){
                        if (!AppTextUtils.isOnlyPointTwoNumber(tixianAmount.getText().toString())){
                            ToastUtil.showToast(UnionTiXianActivity.this,"您输入的数字保留在小数点后两位");
                            // Removes the character just before the cursor; for example, typing 4
                            // into "1.23" gives "1.234" with the cursor at 5, so the range 4 to 5
                            // is deleted and "1.23" remains.
                            s.delete(selectionStart - 1, selectionEnd);
                            // Setting the text fires this watcher again, but the shortened text
                            // passes the check, so the recursion ends there.
                            tixianAmount.setText(s);
                            // The cursor goes to the end, because setText would otherwise reset
                            // it.
                            tixianAmount.setSelection(tixianAmount.getText().toString().length());
                        }
                    }
                }catch(Exception e){ }
            }
        });
    }

    @OnClick({R.id.app_title_nav_back, R.id.tixian_commit, R.id.tixian_all, R.id.tixian_bank_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tixian_all:
                // Copies the displayed balance text as the amount, so it passes the two-decimal
                // check only if the balance text does.
                tixianAmount.setText(tixianYue.getText().toString());
                break;
            case R.id.tixian_commit:
                if (!TextUtils.isEmpty(tixianAmount.getText().toString())){
                    try {
                        // bankNum is set only after a successful bank response, so this check also
                        // means mModle is non-null by the time the dialog's positive button reads
                        // it.
                        if (!TextUtils.isEmpty(bankNum)){
                            // Both values are parsed as doubles; a parse failure in either one
                            // falls through to the catch below.
                            if (Double.parseDouble(tixianAmount.getText().toString()) > Double.parseDouble(tixianYue.getText().toString())){
                                showMsg("提现金额不能大于余额");
                            }else{
                                // Example: "12.5" parses to 12.5, BigDecimal rounds it to 12.50
                                // (half up), doubleValue gives 12.5 again, and "%.2f" formats it
                                // as "12.50" for the dialog.
                                goTiXianDialog(String.format("%.2f",new BigDecimal(Double.parseDouble(tixianAmount.getText().toString())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                            }
                        }else{
                            showToast("银行卡号码和银行名字获取失败");
                        }
                    }catch (Exception e){
                        // Any exception in this block, including an amount or balance text that
                        // does not parse as a number, shows this toast.
                        showToast("服务器错误");
                    }
                }else{
                    showToast("请输入金额");
                }
                break;
            case R.id.app_title_nav_back:
                ActivityUtils.getInstance().finishCurrentActivity(this);
                break;
        }
    }
    /*
    * 请求用户绑定的银行卡信息
    * */
    private void getUserBank(){
        // A failure response is ignored, so the card name and number keep their layout text and
        // bankNum stays null.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/bind_bank_card", SharedpreferenceUtils.getStringData(UnionTiXianActivity.this,"USER_TOKEN"),
                new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String jsonBody) {
                        mModle = GsonUtil.parseJsonWithGson(jsonBody,UserBankBean.class);
                        if (mModle.getCode() == 0){
                            // Only the first bound card is used, even if the response lists
                            // several.
                            if (mModle.getData() != null && mModle.getData().size()>0){
                                if (mModle.getData().get(0).getBank_card().getBank_name() != null){
                                    bankName = mModle.getData().get(0).getBank_card().getBank_name();
                                    tixianBankName.setText(bankName);
                                }
                                if (mModle.getData().get(0).getBank_card().getCard_number() != null){
                                    bankNum = mModle.getData().get(0).getBank_card().getCard_number();
                                    String bankN = bankNum;
                                    // Only the last four digits are shown; for example,
                                    // "1234567890" becomes "尾号7890 储蓄卡". A number of four
                                    // characters or fewer leaves the label unchanged.
                                    if (bankN.length()>4){
                                        tixianBankNum.setText("尾号"+bankN.substring(bankN.length()-4) +" 储蓄卡");
                                    }
                                }
                            }
                        }
                    }
                    @Override
                    public void onFail(IOException e) { }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is reloaded every time the screen comes back to the foreground, for example
        // after returning from the web page.
        getUserYuE();
    }
    /*
     * 余额
     * */
    private void getUserYuE(){
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/account", SharedpreferenceUtils.getStringData(UnionTiXianActivity.this,"USER_TOKEN"),
                new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String jsonBody) {
                        MockAccountBean mAccountBean = GsonUtil.parseJsonWithGson(jsonBody,MockAccountBean.class);
                        if (mAccountBean.getCode() == 0) {
                            // Each level is null-checked, so a partial response keeps the previous
                            // balance text rather than clearing it.
                            if (mAccountBean.getData() != null && mAccountBean.getData().getBank_data() != null && mAccountBean.getData().getBank_data().getTotal() != null){
                                tixianYue.setText(mAccountBean.getData().getBank_data().getTotal());
                            }
                        }
                    }
                    @Override
                    public void onFail(IOException e) { }
                });
    }

    /*
    * 提现dialog
    * */
    private void goTiXianDialog(String amount){
        // A new dialog is built on each commit and kept in tixianDialog so its own listener can
        // dismiss it.
        tixianDialog = new TiXianDialog(this,amount);
        tixianDialog.setOnDialogButtonClickListener(new DialogButtonListener() {
            @Override
            public void positiveListener(View v) {
                tixianDialog.dismiss();
                // All three conditions must hold before navigating: a card label is shown, a card
                // number exists in mModle, and the number is longer than four characters;
                // otherwise the dialog just closes.
                if (!tixianBankNum.getText().toString().isEmpty()){
                    if (mModle.getData() != null && mModle.getData().size()>0 && mModle.getData().get(0).getBank_card().getCard_number() != null){
                        String bankN = bankNum;
                        if (bankN.length()>4){
                            Bundle mBundle = new Bundle();
                            // The page URL carries the SP_MARK_ID value, the USER_TOKEN, the
                            // formatted amount and the primary colour as hex with any '#' removed,
                            // since '#' in a URL would start a fragment.
                            mBundle.putString("webUrl","https://m.wallet-portal.example/?mark_id="+ SharedpreferenceUtils.getStringData(UnionTiXianActivity.this,"SP_MARK_ID")+"#/getMoneyPwd?token="+ SharedpreferenceUtils.getStringData(UnionTiXianActivity.this,"USER_TOKEN")
                                    +"&num="+amount+"&bgColor="+ AppUtils.toHexEncoding(UnionTiXianActivity.this.getResources().getColor(R.color.colorPrimary)).replace("#",""));
                            mBundle.putString("amount",amount);
                            // The label combines the bank name shown on screen with the last four
                            // digits of the card.
                            mBundle.putString("bankName",(tixianBankName.getText().toString()+" "+bankN.substring(bankN.length()-4)));
                            // The amount field is cleared before leaving, so the field is empty
                            // when the user comes back.
                            tixianAmount.setText("");
                            ActivityUtils.getInstance().goToActivity(UnionTiXianActivity.this, UnionWebActivity.class,mBundle);
                        }
                    }
                }
            }
            @Override
            public void negativeListener(View v) {
                tixianDialog.dismiss();
            }
        });
        tixianDialog.show();
    }
}
