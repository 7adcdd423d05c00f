/*
 * Collects a name, an ID number and a bank-reserved phone number, then opens
 * UnionRegisterCodeActivity with the three trimmed values. init() pre-fills the phone from the
 * stored "SP_PHONE_NUM" value and adds three text watchers. Together they recolour the commit
 * button and show or hide the phone clear icon as the fields change. onViewClicked() handles back,
 * the two agreement pages, clearing the phone, and the commit checks. sendCode() requests an SMS
 * code with the stored "USER_TOKEN" and, on a successful reply, opens the same next screen with
 * the same bundle.
 */
package com.obsalia.handing.activity.home;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.WebActivity;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.SendCodeBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;
import com.obsalia.handing.utils.ToastUtil;

import java.io.IOException;

public class UnionRegisterEBankActivity extends XTBaseActivity {
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.ebank_name)
    EditText ebankName;
    @BindView(R.id.ebank_idno)
    EditText ebankIdno;
    @BindView(R.id.ebank_phonenum)
    EditText ebankPhonenum;
    @BindView(R.id.e_bank_xy)
    CheckBox eBankXy;
    @BindView(R.id.e_bank_commit)
    TextView eBankCommit;
    @BindView(R.id.union_ebank_clean)
    ImageView unionEbankClean;//一键清除手机号码

    @Override
    protected void init() {
        // Passing false to statusBarDarkFont keeps the status bar text light over this screen's
        // title bar.
        ImmersionBar.with(this).statusBarDarkFont(false).init();

        appTitle.setText("开通电子户");
        // The phone is filled before its watcher is attached further down, so no watcher fires
        // here. That is why the clear icon's visibility is set by hand just below. The commit
        // button also keeps its layout background until a field is edited.
        ebankPhonenum.setText(SharedpreferenceUtils.getStringData(this, "SP_PHONE_NUM"));
        if (ebankPhonenum.getText().toString().length() > 0) {
            unionEbankClean.setVisibility(View.VISIBLE);
        } else {
            unionEbankClean.setVisibility(View.GONE);
        }

        ebankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button gets the primary background only when all three fields have text. The
                // other two fields are trimmed, but the edited text s is checked raw. For example,
                // a name of "  " with ID and phone filled still counts as filled.
                if (ebankIdno.getText().toString().trim().length() > 0 &&
                        ebankPhonenum.getText().toString().trim().length() > 0 &&
                        s.toString().length() > 0) {
                    eBankCommit.setBackgroundResource(R.drawable.shape_radius_23_primary);
                } else {
                    eBankCommit.setBackgroundResource(R.drawable.shape_radius_23_solid_f0c3c6);
                }
            }
        });

        ebankIdno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same three-field rule as the name watcher, with the ID field as the raw value s.
                if (ebankName.getText().toString().trim().length() > 0 &&
                        ebankPhonenum.getText().toString().trim().length() > 0 &&
                        s.toString().length() > 0) {
                    eBankCommit.setBackgroundResource(R.drawable.shape_radius_23_primary);
                } else {
                    eBankCommit.setBackgroundResource(R.drawable.shape_radius_23_solid_f0c3c6);
                }
            }
        });
        ebankPhonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every change, including the setText("") from the clear icon, so the
                // icon disappears once the phone is emptied.
                if (s.length() > 0) {
                    unionEbankClean.setVisibility(View.VISIBLE);
                } else {
                    unionEbankClean.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same three-field rule again, with the phone as the raw value s.
                if (ebankIdno.getText().toString().trim().length() > 0 &&
                        ebankName.getText().toString().trim().length() > 0 &&
                        s.toString().length() > 0) {
                    eBankCommit.setBackgroundResource(R.drawable.shape_radius_23_primary);
                } else {
                    eBankCommit.setBackgroundResource(R.drawable.shape_radius_23_solid_f0c3c6);
                }
            }
        });

    }


    @OnClick({R.id.app_title_nav_back, R.id.e_bank_xy1, R.id.e_bank_xy2, R.id.union_ebank_clean,
            R.id.e_bank_commit})
    public void onViewClicked(View v) {
        // The whole switch runs only when ClickUtil.isFastClick() returns true; any other click
        // does nothing.
        if (ClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.app_title_nav_back:
                    ActivityUtils.getInstance().finishCurrentActivity(this);
                    break;
                case R.id.e_bank_xy1://开户协议一
                    Bundle b = new Bundle();
                    // Each agreement page opens in WebActivity, which receives its address under
                    // the "webUrl" key.
                    b.putString("webUrl", "https://m.agreement-host.example/#/ylOpenOne?mark_id=xt");
                    ActivityUtils.getInstance().goToActivity(this, WebActivity.class, b);
                    break;
                case R.id.e_bank_xy2://开户协议二
                    Bundle b2 = new Bundle();
                    b2.putString("webUrl", "https://m.agreement-host.example/#/ylOpenTwo?mark_id=xt");
                    ActivityUtils.getInstance().goToActivity(this, WebActivity.class, b2);
                    break;
                case R.id.union_ebank_clean://一键清除手机号码
                    // Emptying the text fires the phone watcher, which hides this icon and resets
                    // the commit background.
                    ebankPhonenum.setText("");
                    break;
                case R.id.e_bank_commit://确定
                    // Checks run in this order: phone empty, phone shorter than 11 characters,
                    // agreement unchecked. The first failure shows its message and stops. Only the
                    // length is tested, so "1381234" (7 characters) fails while any 11 or more
                    // characters pass. Name and ID are not checked here; the button colour is the
                    // only hint about them.
                    if(TextUtils.isEmpty(ebankPhonenum.getText().toString())){
                        showMsg("请先输入银行卡预留手机号码");
                    }else if(ebankPhonenum.getText().toString().length()<11){
                        showMsg("请输入正确的手机号码");
                    }else if(!eBankXy.isChecked()){
                        showMsg("请先同意协议");
                    }else{
                        // The next screen receives the trimmed phone, name and ID under the keys
                        // "phone", "userName" and "idNumber".
                        Bundle bundle = new Bundle();
                        bundle.putString("phone",ebankPhonenum.getText().toString().trim());
                        bundle.putString("userName",ebankName.getText().toString().trim());
                        bundle.putString("idNumber",ebankIdno.getText().toString().trim());
                        ActivityUtils.getInstance().goToActivity(this,UnionRegisterCodeActivity.class, bundle);
                    }
                    break;
            }
        }
    }
    /**
     * 开通电子户获取短信验证码
     */
    public void sendCode(){
        // The dialog opened here is closed at the start of onSuccess.
        showLoadingDialog();
        // The phone is URI-encoded into the query with type=REGIST, and the saved "USER_TOKEN"
        // value goes in as the header argument.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/union_code?type=REGIST&phone="+Uri.encode(ebankPhonenum.getText().toString().trim()), SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String s) {
                closeLoadingDialog();
                SendCodeBean sendCodeBean = GsonUtil.parseJsonWithGson(s, SendCodeBean.class);
                // A code of 0 means success. If data is also null, nothing follows besides the
                // dialog closing. Any other code shows the server's msg as a toast when msg is
                // present.
                if (sendCodeBean.getCode() == 0) {
                    if (sendCodeBean.getData()!=null) {
                       Bundle bundle = new Bundle();
                        bundle.putString("phone",ebankPhonenum.getText().toString().trim());
                        bundle.putString("userName",ebankName.getText().toString().trim());
                        bundle.putString("idNumber",ebankIdno.getText().toString().trim());
                        // The outer activity is named explicitly because this runs inside the
                        // anonymous listener.
                        ActivityUtils.getInstance().goToActivity(UnionRegisterEBankActivity.this,UnionRegisterCodeActivity.class, bundle);
                    }
                } else {
                    if (sendCodeBean.getMsg()!=null) {
                        ToastUtil.showToast(UnionRegisterEBankActivity.this, sendCodeBean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unionregister_e_bank;
    }
}
