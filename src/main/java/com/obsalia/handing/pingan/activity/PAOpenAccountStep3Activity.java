/*
 * Collects identity, bank card, phone, address and occupation for the last account-opening step,
 * then runs a chain of JSON posts, each carrying the stored user token. Sending the first code
 * stores a business number and an OTP order number. Commit then validates the user info, creates
 * the account with those numbers and the typed code, asks for a second code once an account number
 * comes back, and signs a balance-query agreement from a code dialog before opening the success
 * screen. A one-shot location fix fills mIbs in the background, and the occupation id returns from
 * a picker through onActivityResult.
 */
package com.obsalia.handing.pingan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.WebActivity;
import com.obsalia.handing.base.BaseBean;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.dialog.DialogButtonListener;
import com.obsalia.handing.dialog.VerCodeDialog;
import com.obsalia.handing.network.NetWorkUtils;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.pingan.bean.BalanceSignSend;
import com.obsalia.handing.pingan.bean.CreateAccountResponed;
import com.obsalia.handing.pingan.bean.ImageVerifyResond;
import com.obsalia.handing.pingan.bean.PaOPTRespond;
import com.obsalia.handing.pingan.bean.RegistBankNumSend;
import com.obsalia.handing.pingan.bean.RegistOPTSend;
import com.obsalia.handing.pingan.bean.UserInfoVerifySend;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.AppUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.MyLog;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;

/**
 * Every network callback closes the loading dialog first, on both success and failure, so a failed
 * request leaves the form usable without showing any message.
 */
public class PAOpenAccountStep3Activity extends XTBaseActivity {


    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.pan_account_step3_name)
    TextView panAccountStep3Name;
    @BindView(R.id.pan_account_step3_ido)
    TextView panAccountStep3Ido;
    @BindView(R.id.pan_account_step3_address)
    EditText panAccountStep3Address;
    @BindView(R.id.pan_account_step3_bank_num)
    TextView panAccountStep3BankNum;
    @BindView(R.id.pan_account_step3_bank_segment)
    TextView panAccountStep3BankSegment;
    @BindView(R.id.pan_account_step3_phone)
    EditText panAccountStep3Phone;
    @BindView(R.id.pan_account_step3_sendcode)
    TextView panAccountStep3Sendcode;
    @BindView(R.id.pan_account_step3_code)
    EditText panAccountStep3Code;
    @BindView(R.id.pan_account_step3_org)
    EditText panAccountStep3Org;
    @BindView(R.id.pan_account_step3_occupation)
    TextView panAccountStep3Occupation;
    @BindView(R.id.pan_account_step3_xycb)
    CheckBox panAccountStep3Xycb;
    @BindView(R.id.pan_account_step3_commit)
    TextView panAccountStep3Commit;


    /**
     * Order number passed in by the previous step. It is only forwarded to the create-account
     * request.
     */
    String mImageOrderNo;
    /**
     * Set by sendCode only when the first code request returns code 0 with data. createEBank sends
     * it unchanged, so it stays null if no code was ever sent successfully.
     */
    String mBusinessNo;
    /**
     * Filled together with mBusinessNo from the same response. It pairs the typed code with the
     * request that produced it.
     */
    String mOtpOrderNo;
    // "latitude/longitude" of the last location fix
    String mIbs;

    /**
     * Both occupation values are set only in onActivityResult. The id is what the send-code and
     * commit checks require and what the validate and create requests send.
     */
    String mWorkCodeName;
    String mWorkCodeId;

    /**
     * Created on first use and then reused for every later second-code prompt.
     */
    VerCodeDialog verCodeDialog;

    /**
     * Location is started before the extras are read so that a fix has the longest time to arrive
     * before the user submits. The name, ID number, card number and bank name come from the
     * previous step's intent extras.
     */
    @Override
    protected void init() {
        appTitle.setText("开户");
        initLocation();
        mImageOrderNo = getIntent().getStringExtra("ImageOrderNo");
        panAccountStep3Name.setText(getIntent().getStringExtra("userName"));
        panAccountStep3Ido.setText(getIntent().getStringExtra("Idnum"));
        panAccountStep3BankNum.setText(getIntent().getStringExtra("bankNum"));
        panAccountStep3BankSegment.setText(getIntent().getStringExtra("bankName"));
    }

    /**
     * Both objects live for the whole activity. The listener writes its result into mIbs, which is
     * read later by createEBank.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Requests a single high-accuracy fix with caching off, asks for the latest result and an
     * address, and allows an 8000 ms network timeout. Only a result with error code 0 changes
     * mIbs, so after an error or a missing fix it keeps its old value, which is null at first.
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setMockEnable(true);
        mLocationOption.setHttpTimeOut(8000);
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null) {
                    if (location.getErrorCode() == 0) {
                        // For example, latitude 31.23 and longitude 121.47 give "31.23/121.47".
                        mIbs = location.getLatitude() + "/" + location.getLongitude();
                    } else {
                        MyLog.myLog("location Error, ErrCode:"
                                + location.getErrorCode() + ", errInfo:"
                                + location.getErrorInfo());
                    }
                }
            }
        });
        mLocationClient.startLocation();
    }

    /**
     * A single handler serves back, occupation picker, agreement page, send-code and commit. Each
     * validation branch shows the first failing message and returns, so the user sees one message
     * per tap.
     */
    @OnClick({R.id.app_title_nav_back, R.id.pan_account_step3_xy, R.id.pan_account_step3_commit, R.id.pan_account_step3_sendcode, R.id.pan_account_step3_bank_segment, R.id.pan_account_step3_word_code_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_nav_back:
                ActivityUtils.getInstance().finishCurrentActivity(this);
                break;
            case R.id.pan_account_step3_word_code_layout:
                // Request code 1425 is not checked when the result comes back; onActivityResult
                // reacts only to result code 666.
                ActivityUtils.getInstance().goToActivityForResult(this, PAOpenAccountWorkCodeActivity.class, 1425);
                break;
            case R.id.pan_account_step3_xy:
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", "https://m.bankfiles.example/#/bankFileOne?mark_id=xt");
                ActivityUtils.getInstance().goToActivity(this, WebActivity.class, bundle);
                break;
            case R.id.pan_account_step3_sendcode:
                // The phone check has only a lower bound. "12345" is rejected as too short, while
                // any text of 11 or more characters passes.
                if (TextUtils.isEmpty(panAccountStep3Phone.getText().toString())) {
                    showMsg("请先输入银行卡预留手机号码");
                    return;
                }
                if (panAccountStep3Phone.getText().toString().length() < 11) {
                    showMsg("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(panAccountStep3Name.getText().toString())) {
                    showMsg("请先输入姓名");
                    return;
                }

                if (TextUtils.isEmpty(panAccountStep3Ido.getText().toString())) {
                    showMsg("请先输入身份证");
                    return;
                }
                if (TextUtils.isEmpty(panAccountStep3BankNum.getText().toString())) {
                    showMsg("请先输入银行卡卡号");
                    return;
                }
                if (mWorkCodeId == null && TextUtils.isEmpty(mWorkCodeId)) {
                    showMsg("请填写职业");
                    return;
                }
                // This type asks the server for the account-opening code. Its numbers are kept for
                // createEBank.
                sendCode("open_account_otp");
                break;
            // Commit repeats the identity checks and adds the typed code, the agreement checkbox
            // and a non-empty bank name. It does not check that a code was actually sent.
            case R.id.pan_account_step3_commit:
                if (TextUtils.isEmpty(panAccountStep3Name.getText().toString())) {
                    showMsg("请先输入您的姓名");
                    return;
                }
                if (TextUtils.isEmpty(panAccountStep3Ido.getText().toString())) {
                    showMsg("请先输入您的身份证号码");
                    return;
                }

                if (TextUtils.isEmpty(panAccountStep3BankNum.getText().toString())) {
                    showMsg("请先输入银行卡卡号");
                    return;
                }
                if (TextUtils.isEmpty(panAccountStep3Phone.getText().toString())) {
                    showMsg("请先输入银行卡预留手机号码");
                    return;
                }
                if (panAccountStep3Phone.getText().toString().length() < 11) {
                    showMsg("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(panAccountStep3Code.getText().toString())) {
                    showMsg("请输入验证码");
                    return;
                }
                if (!panAccountStep3Xycb.isChecked()) {
                    showMsg("请认真阅读并同意协议");
                    return;
                }
                if (panAccountStep3BankSegment.getText().toString().equals("")) {
                    showMsg("请选择银行");
                    return;
                }
                if (!panAccountStep3Xycb.isChecked()) {
                    showMsg("请认真阅读并同意协议");
                    return;
                }


                if (mWorkCodeId == null && TextUtils.isEmpty(mWorkCodeId)) {
                    showMsg("请填写职业");
                    return;
                }
                // Validation runs first, and createEBank is called only from its success callback
                // when the code is 0.
                userInfoVerify();
                break;
        }
    }

    /**
     * Posts name, type, ID number, phone and card number. On code 0 it stores the two order
     * numbers when data is present and starts the 60-second resend lock. The timer starts even
     * when data is absent.
     */
    private void sendCode(String Otp) {

        RegistOPTSend registOPTSend = new RegistOPTSend();
        registOPTSend.setUsername(panAccountStep3Name.getText().toString());
        registOPTSend.setType(Otp);
        registOPTSend.setId_number(panAccountStep3Ido.getText().toString());
        registOPTSend.setPhone(panAccountStep3Phone.getText().toString());
        registOPTSend.setBind_card(panAccountStep3BankNum.getText().toString());
        showLoadingDialog();
        OKHttpManager.getInstance().okhttpJsonByPost("/person/pa_otp", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new Gson().toJson(registOPTSend), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String data) {
                closeLoadingDialog();
                PaOPTRespond PaOPTRespond = GsonUtil.parseJsonWithGson(data, PaOPTRespond.class);
                if (PaOPTRespond.getCode() == 0) {
                    if (PaOPTRespond.getData() != null) {
                        mBusinessNo = PaOPTRespond.getData().getBusinessNo();
                        mOtpOrderNo = PaOPTRespond.getData().getOtpOrderNo();
                    }
                    countDownTimer.start();
                } else {
                    showMsg(PaOPTRespond.getMsg());
                }
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * Only the type is set on this request. The numbers it returns go straight into the dialog and
     * are not stored in the fields, so mBusinessNo and mOtpOrderNo still hold the account-opening
     * values.
     */
    private void sendYueCode(String Otp, String acountNum) {

        RegistOPTSend registOPTSend = new RegistOPTSend();
        registOPTSend.setType(Otp);
        showLoadingDialog();
        OKHttpManager.getInstance().okhttpJsonByPost("/person/pa_otp", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new Gson().toJson(registOPTSend), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String data) {
                closeLoadingDialog();
                PaOPTRespond PaOPTRespond = GsonUtil.parseJsonWithGson(data, PaOPTRespond.class);
                if (PaOPTRespond.getCode() == 0 && PaOPTRespond.getData() != null) {
                    showYueDialog(panAccountStep3Name.getText().toString(),
                            panAccountStep3Phone.getText().toString(),
                            acountNum,
                            PaOPTRespond.getData().getBusinessNo(),
                            PaOPTRespond.getData().getOtpOrderNo(),
                            panAccountStep3Ido.getText().toString()
                    );
                } else {
                    showMsg(PaOPTRespond.getMsg());
                }
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });
    }


    /**
     * Builds the create-account request from the on-screen fields, the stored order numbers, the
     * typed code, the occupation id, the local IP, the device id and mIbs. Any of the stored
     * values may still be null when sent.
     */
    public void createEBank() {
        RegistBankNumSend registBankNumSend = new RegistBankNumSend();
        registBankNumSend.setBusiness_no(mBusinessNo);
        registBankNumSend.setImage_order_no(mImageOrderNo);
        registBankNumSend.setUsername(panAccountStep3Name.getText().toString());
        registBankNumSend.setId_number(panAccountStep3Ido.getText().toString());
        registBankNumSend.setBind_card(panAccountStep3BankNum.getText().toString());
        registBankNumSend.setPhone(panAccountStep3Phone.getText().toString());
        registBankNumSend.setOtp_order_no(mOtpOrderNo);
        registBankNumSend.setOtp_value(panAccountStep3Code.getText().toString());
        registBankNumSend.setOccupation(mWorkCodeId);
        registBankNumSend.setHome_address(panAccountStep3Address.getText().toString());
        registBankNumSend.setWork_address(panAccountStep3Org.getText().toString());
        registBankNumSend.setClient_ip(NetWorkUtils.getLocalIpAddress());
        registBankNumSend.setDevice_id(AppUtils.getInstance().getDeviceID(this));// 设备唯一标识
        registBankNumSend.setIbs(mIbs);
        // For example, a phone field of "13800000000" gives "+8613800000000".
        registBankNumSend.setFull_device_number("+86" + panAccountStep3Phone.getText().toString());  //手机号全号

        showLoadingDialog();
        OKHttpManager.getInstance().okhttpJsonByPost("/person/pa_create_account",
                SharedpreferenceUtils.getStringData(PAOpenAccountStep3Activity.this, "USER_TOKEN"),
                new Gson().toJson(registBankNumSend), new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String data) {
                        closeLoadingDialog();
                        CreateAccountResponed createAccountResponed = GsonUtil.parseJsonWithGson(data, CreateAccountResponed.class);
                        // Code 0 with a non-empty account number leads to the second code request.
                        // Code 0 with no data does nothing visible. Code 3009 opens the failure
                        // screen with the ID number and name from the original intent, and any
                        // other code shows the server message as a toast.
                        if (createAccountResponed.getCode() == 0) {
                            if (createAccountResponed.getData() != null) {
                                if (createAccountResponed.getData().getAccountNo() != null &&
                                        !TextUtils.isEmpty(createAccountResponed.getData().getAccountNo())) {
                                    sendYueCode("balance_sign_otp", createAccountResponed.getData().getAccountNo());
                                } else {
                                    showMsg("获取acocuntNumber失败");
                                }
                            }
                        } else if (createAccountResponed.getCode() == 3009) {
                            Bundle bundle = new Bundle();
                            bundle.putString("Idnum", getIntent().getStringExtra("Idnum"));
                            bundle.putString("userName", getIntent().getStringExtra("userName"));
                            ActivityUtils.getInstance().goToActivity(PAOpenAccountStep3Activity.this, PAEBankFailActivity.class, bundle);

                        } else {
                            showToast(createAccountResponed.getMsg());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * Runs for 60000 ms with a tick every 1000 ms. Each tick keeps the send button disabled and
     * grey while the remaining seconds are shown.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUnti) {
            panAccountStep3Sendcode.setEnabled(false);
            panAccountStep3Sendcode.setTextColor(ContextCompat.getColor(PAOpenAccountStep3Activity.this, R.color.SendCodeTextColor));
            panAccountStep3Sendcode.setBackgroundResource(R.drawable.shape_radius_1_dddddd);
            // For example, 60000 ms left gives 60000/1000 − 1 = 59 and 5400 ms gives 4. A tick
            // under 1000 ms gives −1 and keeps the previous label.
            long countdown = millisUnti / 1000 - 1;
            if (countdown >= 0) {
                panAccountStep3Sendcode.setText("重新获取(" + countdown + ")");
            }
        }

        @Override
        public void onFinish() {
            panAccountStep3Sendcode.setEnabled(true);
            panAccountStep3Sendcode.setTextColor(ContextCompat.getColor(PAOpenAccountStep3Activity.this, R.color.SendCodeCanTextColor));
            panAccountStep3Sendcode.setBackgroundResource(R.drawable.shape_radius_5_white_stroke_1_primary);
            panAccountStep3Sendcode.setText("重获验证码");
        }
    };

    /**
     * Cancelling stops ticks from reaching views after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * The loading dialog is shown before the request is built. It posts address, work address,
     * occupation id, ID number, name and phone. Code 0 goes on to createEBank; any other code
     * shows the message only when it is non-empty, otherwise nothing appears.
     */
    public void userInfoVerify() {
        showLoadingDialog();
        UserInfoVerifySend userInfoVerifySend = new UserInfoVerifySend();
        userInfoVerifySend.setHome_address(panAccountStep3Address.getText().toString());
        userInfoVerifySend.setWork_address(panAccountStep3Org.getText().toString());
        userInfoVerifySend.setOccupation(mWorkCodeId);
        userInfoVerifySend.setId_number(panAccountStep3Ido.getText().toString());
        userInfoVerifySend.setUsername(panAccountStep3Name.getText().toString());
        userInfoVerifySend.setPhone(panAccountStep3Phone.getText().toString());
        OKHttpManager.getInstance().okhttpJsonByPost("/person/pa_userinfo_validate",
                SharedpreferenceUtils.getStringData(this, "USER_TOKEN"),
                new Gson().toJson(userInfoVerifySend), new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String data) {
                        closeLoadingDialog();
                        ImageVerifyResond imageVerifyResond = GsonUtil.parseJsonWithGson(data, ImageVerifyResond.class);
                        if (imageVerifyResond.getCode() == 0) {
                            createEBank();
                        } else {
                            if (imageVerifyResond.getMsg() != null && !TextUtils.isEmpty(imageVerifyResond.getMsg())) {
                                showMsg(imageVerifyResond.getMsg());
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
     * The listener is replaced on every call, so the positive button always signs with the
     * arguments from the latest call. The dialog is dismissed before signing, and the code is read
     * from it at click time.
     */
    public void showYueDialog(String userName, String phone, String acountNum, String BusinessNo, String OtpOrderNo, String
            Idnumber) {
        if (verCodeDialog == null) {
            verCodeDialog = new VerCodeDialog(PAOpenAccountStep3Activity.this);
        }
        verCodeDialog.setOnDialogButtonClickListener(new DialogButtonListener() {
            @Override
            public void positiveListener(View v) {
                verCodeDialog.dismiss();
                signBalanceSign("sign", userName, phone, acountNum, BusinessNo, OtpOrderNo, verCodeDialog.getOPTCode(), Idnumber);
            }

            @Override
            public void negativeListener(View v) {
                verCodeDialog.dismiss();
            }
        });
        verCodeDialog.setPhoneText("为保障您的资金安全，需要您二次验证，验证码已发送至手机号：" + panAccountStep3Phone.getText().toString());
        verCodeDialog.show();
    }

    /**
     * Uses the type "sign" together with the account number and the second-code numbers passed in.
     * On code 0 it dismisses the dialog if present and opens the success screen with the account
     * number under "acocuntNumber" and this activity's name as the caller marker. Any other code
     * shows the server message.
     */
    private void signBalanceSign(String Otp_sign, String userName, String phone, String acountNum, String BusinessNo, String OtpOrderNo, String otp_value, String Id_number) {
        BalanceSignSend balanceSignSend = new BalanceSignSend();
        balanceSignSend.setUsername(userName);
        balanceSignSend.setType(Otp_sign);
        balanceSignSend.setPhone(phone);
        balanceSignSend.setAccount(acountNum);
        balanceSignSend.setBusiness_no(BusinessNo);
        balanceSignSend.setOtp_order_no(OtpOrderNo);
        balanceSignSend.setOtp_value(otp_value);
        balanceSignSend.setId_number(Id_number);
        showLoadingDialog();
        OKHttpManager.getInstance().okhttpJsonByPost("/person/pa_balance_query_sign", SharedpreferenceUtils.getStringData(PAOpenAccountStep3Activity.this, "USER_TOKEN"),
                new Gson().toJson(balanceSignSend), new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String data) {
                        closeLoadingDialog();
                        BaseBean baseBean = GsonUtil.parseJsonWithGson(data, BaseBean.class);
                        if (baseBean.getCode() == 0) {
                            if (verCodeDialog != null) {
                                verCodeDialog.dismiss();
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("acocuntNumber", acountNum);
                            bundle.putString("activity", "PAOpenAccountStep3Activity");
                            ActivityUtils.getInstance().goToActivity(PAOpenAccountStep3Activity.this, PAEBankSuccessActivity.class, bundle);
                        } else {
                            showMsg(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                        closeLoadingDialog();
                    }
                });
    }


    /**
     * Any request code is accepted as long as the result code is 666. Both extras are read from
     * data. The id is overwritten even when it is null, while the label is updated only when a
     * name is present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 666: an occupation was chosen in the picker
        if (resultCode == 666) {
            mWorkCodeName = data.getStringExtra("workCodeName");
            mWorkCodeId = data.getStringExtra("workCodeId");

            if (mWorkCodeName != null) {
                panAccountStep3Occupation.setText(mWorkCodeName);
            }
        }
    }


    /**
     * Supplies the layout resource used for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_open_account_stype3;
    }

}
