/*
 * Collects a bank card for binding. The holder's name and ID number come from shared preferences,
 * the user types the card number and reserved phone, and the branch name comes back from
 * UnionSearchBankNameActivity. Each change to the card number clears the shown bank. From five
 * characters on, or when the field loses focus, findHuHang asks the server for the card's bank,
 * and a reply is used only if the field still holds the number it asked about. Three text watchers
 * keep the next button's colour and enabled state in step with the fields. On next, onViewClicked
 * checks the fields, packs them into a UnionBindBankCardRequest and opens UnionWebActivity with a
 * web page address and a "way" value.
 */
package com.obsalia.handing.activity.home;

import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.MainActivity;
import com.obsalia.handing.activity.UnionWebActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.home.BankCardBinBean;
import com.obsalia.handing.bean.home.UnionBindBankCardRequest;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.AppUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;

/**
 * @Description 绑定银行卡页面
 */
public class UnionBindCardActivity extends XTBaseActivity {


    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.pan_account_step2_bank_num)
    EditText panAccountStep2BankNum;
    /**
     * Shows the branch chosen in UnionSearchBankNameActivity and is set in onActivityResult; being
     * non-blank is one condition for enabling the next button.
     */
    @BindView(R.id.pan_account_step2_bank_branch_name)
    TextView panAccountStep2BankBranchName;
    @BindView(R.id.pan_account_step2_bank_phone)
    EditText panAccountStep2BankPhone;
    @BindView(R.id.pan_account_step2_user_name)
    TextView panAccountStep2UserName;
    @BindView(R.id.pan_account_step2_ido)
    TextView panAccountStep2Ido;
    @BindView(R.id.pan_account_step_next2)
    TextView panAccountStepNext2;
    /**
     * Filled only by a successful card lookup; while it is empty, pressing next shows the
     * unsupported-bank message instead of going on.
     */
    @BindView(R.id.pan_account_step2_bank_name)
    TextView panAccountStep2BankName;
    @BindView(R.id.pan_account_step2_bank_img)
    ImageView panAccountStep2BankImg;

    @Override
    protected void init() {

        appTitle.setText("绑定卡");

        //设置姓名 和 身份证
        panAccountStep2UserName.setText(SharedpreferenceUtils.getStringData(this, "USER_NAME"));
        panAccountStep2Ido.setText(SharedpreferenceUtils.getStringData(this, "SP_USER_CARD_ID"));
        // Only the background changes here, not the enabled state, and the card number field is
        // read as it stands when init runs.
        if (panAccountStep2UserName.getText().toString().length() > 0 && panAccountStep2Ido.getText().toString().length() > 0 && panAccountStep2BankNum.getText().toString().length() > 0) {
            panAccountStepNext2.setBackgroundResource(R.drawable.shape_radius_23_primary);
        }

        // Within one edit, onTextChanged spaces the digits and sets the button first, then
        // afterTextChanged clears the old bank name and may start a new lookup.
        panAccountStep2BankNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //限制银行卡4个字符跳一次空格
                if (count == 1 || count == -1) {
                    // Adds a space after each group of four. Typing the fourth digit gives length
                    // 4, and (4 - 4) % 5 == 0, so the text becomes "1234 ". The eighth digit gives
                    // "1234 5678" of length 9, and (9 - 4) % 5 == 0 again. The setText call fires
                    // this watcher again with count equal to the whole new length, at least 5, so
                    // that nested call adds no second space.
                    if ((s.toString().length() - 4) % 5 == 0) {//五位跳个空格
                        panAccountStep2BankNum.setText(s + " ");
                        // setText on an EditText puts the cursor at the start, so it is moved back
                        // to the end for typing to carry on.
                        panAccountStep2BankNum.setSelection(panAccountStep2BankNum.getText().toString().length());
                    }
                }
                //判断按钮是否可点击
                if (!(count <= 0
                        || panAccountStep2BankNum.getText().toString().trim().length() <= 0
                        || panAccountStep2BankBranchName.getText().toString().trim().length() <= 0
                )) {
                    // The button turns on only when this change inserted at least one character
                    // and both the card number and the branch name are non-blank after trimming. A
                    // pure deletion has count 0 and takes the else branch.
                    panAccountStepNext2.setBackgroundResource(R.drawable.shape_radius_23_primary);
                    panAccountStepNext2.setEnabled(true);
                } else {
                    panAccountStepNext2.setBackgroundResource(R.drawable.shape_radius_23_f0c4c6);
                    panAccountStepNext2.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bank found for the earlier number does not hold for this one.
                panAccountStep2BankName.setText("");
                //              首先验证银行卡号
                if (s.length() >= 5) {
                    // The five-character threshold counts the inserted spaces, so "1234 " with
                    // only four digits already starts a lookup.
                    findHuHang();
                }

            }
        });

        //银行卡的手机号
        panAccountStep2BankPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the card field. The phone number itself is not checked here; it is
                // checked only when next is pressed, where it must be exactly 11 characters.
                if (!(count <= 0
                        || panAccountStep2BankNum.getText().toString().trim().length() <= 0
                        || panAccountStep2BankBranchName.getText().toString().trim().length() <= 0
                )) {
                    panAccountStepNext2.setBackgroundResource(R.drawable.shape_radius_23_primary);
                    panAccountStepNext2.setEnabled(true);
                } else {
                    panAccountStepNext2.setBackgroundResource(R.drawable.shape_radius_23_f0c4c6);
                    panAccountStepNext2.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        panAccountStep2BankBranchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher also runs when onActivityResult sets the branch name. count is then
                // the length of the new name, so a non-empty name with a filled card number
                // enables the button.
                if (!(count <= 0
                        || panAccountStep2BankNum.getText().toString().trim().length() <= 0
                        || panAccountStep2BankBranchName.getText().toString().trim().length() <= 0
                )) {
                    panAccountStepNext2.setBackgroundResource(R.drawable.shape_radius_23_primary);
                    panAccountStepNext2.setEnabled(true);
                } else {
                    panAccountStepNext2.setBackgroundResource(R.drawable.shape_radius_23_f0c4c6);
                    panAccountStepNext2.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //判断布局是否有焦点
        panAccountStep2BankNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus starts a lookup at any length, even under five characters or empty,
                // because the length check lives only in afterTextChanged.
                if (!hasFocus) {
                    findHuHang();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_union_bindcard;
    }

    @OnClick({R.id.app_title_nav_back, R.id.pan_account_step_next2, R.id.pan_account_step2_bank_branch_name, R.id.pan_account_step2_bank_branch_name_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_nav_back:
                // The title bar back button and the system back both pass MainActivity to
                // finishBeforeActivityByName.
                ActivityUtils.getInstance().finishBeforeActivityByName(MainActivity.class);
                break;
            case R.id.pan_account_step_next2:
                //下一步绑定秘钥

                if (TextUtils.isEmpty(panAccountStep2UserName.getText().toString())) {
                    // Checks run in order and stop at the first failure: name, ID number, a phone
                    // of exactly 11 characters, then a bank name from a lookup. The branch name is
                    // not checked at this point.
                    showMsg("姓名不能为空");
                } else if (TextUtils.isEmpty(panAccountStep2Ido.getText().toString())) {
                    showMsg("身份证不能为空");
                } else if (panAccountStep2BankPhone.getText().toString().length() != 11) {
                    showMsg("请输入正确的手机号");
                } else if (TextUtils.isEmpty(panAccountStep2BankName.getText().toString())) {
                    showMsg("不支持的银行，请重新输入卡号");
                } else {
                    // The card number is sent with the grouping spaces removed, so "1234 5678 9"
                    // becomes "123456789"; the other fields are only trimmed.
                    UnionBindBankCardRequest bindBankCardRequest = new UnionBindBankCardRequest();
                    bindBankCardRequest.bank_card = panAccountStep2BankNum.getText().toString().trim().replaceAll(" ", "");
                    bindBankCardRequest.bank_name = panAccountStep2BankName.getText().toString().trim();
                    bindBankCardRequest.bank_reserved_phone = panAccountStep2BankPhone.getText().toString().trim();
                    bindBankCardRequest.branch_bank_name = panAccountStep2BankBranchName.getText().toString().trim();
                    bindBankCardRequest.username = panAccountStep2UserName.getText().toString().trim();

                    Bundle bundle = new Bundle();
                    // The address carries the stored mark id and token, plus the primary colour as
                    // hex with its '#' removed.
                    bundle.putString("webUrl", "https://m.payhost.example/?mark_id=" + SharedpreferenceUtils.getStringData(this, "SP_MARK_ID") + "#/bindCardPwd?token=" + SharedpreferenceUtils.getStringData(this, "USER_TOKEN") + "&bgColor=" + AppUtils.toHexEncoding(getResources().getColor(R.color.colorPrimary)).replace("#", ""));

                    // A non-null "way" is forwarded only when it matches one of four known values,
                    // and any other value puts no "way" in the bundle. A missing "way" defaults to
                    // the bind-success flow.
                    if (getIntent().getStringExtra("way") != null) {
                        if (getIntent().getStringExtra("way").equals("UnionUserAccountActivity")) {
                            bundle.putString("way", "UnionUserAccountActivity");
                        } else if (getIntent().getStringExtra("way").equals("UnionUserBankDetailActivity")) {
                            bundle.putString("way", "UnionUserBankDetailActivity");
                        } else if (getIntent().getStringExtra("way").equals("goUnionUnBindCardSuccessActivity")) {
                            bundle.putString("way", "goUnionUnBindCardSuccessActivity");
                        } else if (getIntent().getStringExtra("way").equals("goUnionBindCardSuccessActivity")) {
                            bundle.putString("way", "goUnionBindCardSuccessActivity");
                        }
                    } else {
                        bundle.putString("way", "goUnionBindCardSuccessActivity");
                    }
                    // The whole request object travels as a Serializable under "para".
                    bundle.putSerializable("para", bindBankCardRequest);
                    ActivityUtils.getInstance().goToActivity(this, UnionWebActivity.class, bundle);
                }
                break;
            // The branch text and its surrounding layout both open the branch search with request
            // code 333.
            case R.id.pan_account_step2_bank_branch_name:
                ActivityUtils.getInstance().goToActivityForResult(this, UnionSearchBankNameActivity.class, 333);

                break;
            case R.id.pan_account_step2_bank_branch_name_layout:
                ActivityUtils.getInstance().goToActivityForResult(this, UnionSearchBankNameActivity.class, 333);
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 666 is handled, whatever the request code. The name comes from the
        // "bankKaiHuName" extra, and setting it fires the branch watcher.
        if (resultCode == 666) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String bankKaiHuName = bundle.getString("bankKaiHuName");
                    panAccountStep2BankBranchName.setText(bankKaiHuName);
                }
            }
        }
    }

    private void findHuHang() {
        // Spaces are stripped so that the query carries bare digits. The stripped number is also
        // kept to compare with the field when the reply arrives.
        final String cardNumber = panAccountStep2BankNum.getText().toString().replace(" ", "");
        // A GET request that carries the stored user token; the reply comes back through the
        // listener.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/query_bank_info?card_number=" + cardNumber, SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String json) {
                BankCardBinBean info = GsonUtil.parseJsonWithGson(json, BankCardBinBean.class);
                // The bank name and icon change only on code 0 with data, and only while the field
                // still holds the number asked about. On any other reply or on failure the name is
                // left as it is: a change of the number has already emptied it.
                if (info.getCode() == 0 && info.getData() != null && cardNumber.equals(panAccountStep2BankNum.getText().toString().replace(" ", ""))) {

                    panAccountStep2BankName.setText(info.getData().getBank_short_name());

                    // Glide caches the icon on disk in all forms and shows the default bank
                    // drawable if loading fails.
                    Glide.with(UnionBindCardActivity.this).load(info.getData().getBank_icon_url()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.bank_default).into(panAccountStep2BankImg);

                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the same call as the title bar back button runs.
        super.onBackPressed();
        ActivityUtils.getInstance().finishBeforeActivityByName(MainActivity.class);
    }
}
