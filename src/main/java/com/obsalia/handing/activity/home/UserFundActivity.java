/*
 * Shows the user's fund account: balance, channel label and account number, with a checkbox that
 * switches the amount and the number between a plain and a hidden form. Every onResume calls
 * getUserYuE, which fetches /app/account with the stored USER_TOKEN and fills those views, so the
 * figures are refreshed whenever the screen comes back to the front. The cash-out button fetches
 * the same endpoint through getUserAccount and, depending on is_bind_card, opens
 * UnionTiXianActivity or offers a dialog that leads to UnionBindCardActivity. The other buttons go
 * back or open UnionUserAccountActivity, AccountStatementActivity or AccountRedActivity.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.MockAccountBean;
import com.obsalia.handing.dialog.msgdialog.CLDialogBuilder;
import com.obsalia.handing.dialog.msgdialog.DialogUtils;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.CalculationUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;

public class UserFundActivity extends XTBaseActivity {

    @BindView(R.id.user_fund_account_amount)
    TextView userFundAccountAmount;
    @BindView(R.id.user_fund_account_num)
    TextView userFundAccountNum;
    @BindView(R.id.user_fund_account_hide)
    TextView userFundAccountHide;
    @BindView(R.id.user_fund_account_channel)
    TextView userFundAccountChannel;
    @BindView(R.id.user_fund_account_num_paw)
    TextView userFundAccountNumPaw;
    @BindView(R.id.user_fund_card_text)
    CheckBox userFundCardText;
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_fund;
    }

    @Override
    protected void init() {
        // Sets up the immersive status bar through ImmersionBar, passing nav_ic_back as the title
        // bar view.
        ImmersionBar.with(this)
                .titleBar(R.id.nav_ic_back)
                .init();
        userFundCardText.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecked shows the real amount and full number and hides their masked twins;
                // checked does the reverse. The listener fires only on changes, so the layout's
                // own visibilities decide what shows before the first toggle.
                if (!isChecked) {
                    userFundAccountHide.setVisibility(View.GONE);
                    userFundAccountAmount.setVisibility(View.VISIBLE);
                    userFundAccountNumPaw.setVisibility(View.GONE);
                    userFundAccountNum.setVisibility(View.VISIBLE);
                } else {
                    userFundAccountHide.setVisibility(View.VISIBLE);
                    userFundAccountAmount.setVisibility(View.GONE);
                    userFundAccountNumPaw.setVisibility(View.VISIBLE);
                    userFundAccountNum.setVisibility(View.GONE);
                }
            }
        });
    }


    @OnClick({R.id.app_title_nav_back, R.id.user_fund_account_setting, R.id.user_fund_account_record, R.id.user_fund_account_account_red, R.id.user_fund_account_cashout})
    public void onViewClicked(View view) {
        // Taps are dispatched by view id with no ClickUtil check, so every tap that reaches here
        // acts.
        switch (view.getId()) {
            case R.id.app_title_nav_back:
                ActivityUtils.getInstance().finishCurrentActivity(this);
                break;
            case R.id.user_fund_account_cashout:
                // Cash-out fetches the account again instead of using values already on screen, so
                // the bind-card check reflects the server's answer at the time of the tap.
                getUserAccount();
                break;
            case R.id.user_fund_account_setting:
                ActivityUtils.getInstance().goToActivity(this, UnionUserAccountActivity.class);
                break;
            case R.id.user_fund_account_record:
                ActivityUtils.getInstance().goToActivity(this, AccountStatementActivity.class);
                break;
            case R.id.user_fund_account_account_red:
                ActivityUtils.getInstance().goToActivity(this, AccountRedActivity.class);
                break;
        }
    }

    private void getUserAccount() {
        // The token from the "USER_TOKEN" preference is sent in a header. The response is parsed
        // into MockAccountBean and checked as below.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/account", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String response) {
                MockAccountBean mockAccountBean = GsonUtil.parseJsonWithGson(response, MockAccountBean.class);
                int resultStatus = mockAccountBean.getCode();
                // A non-zero code or null data leaves the screen unchanged, with no message and no
                // navigation.
                if (resultStatus == 0) {
                    if (mockAccountBean.getData() != null) {
                        // A bound card goes straight to UnionTiXianActivity. Otherwise a
                        // two-button dialog offers cancel or a jump to UnionBindCardActivity, and
                        // both buttons dismiss the dialog first.
                        if (mockAccountBean.getData().isIs_bind_card()) {
                            ActivityUtils.getInstance().goToActivity(UserFundActivity.this, UnionTiXianActivity.class);
                        } else {
                            DialogUtils.showCLDialogWithTwoBtn(
                                    UserFundActivity.this,
                                    "暂未绑定银行卡，无法进行提现，请\n先绑定一张银行卡",
                                    "取消", new DialogUtils.CLDialogListener() {
                                        @Override
                                        public void onClickDialogbtn(CLDialogBuilder cLDialogBuilder) {
                                            cLDialogBuilder.dismiss();
                                        }
                                    },
                                    "去绑卡", new DialogUtils.CLDialogListener() {
                                        @Override
                                        public void onClickDialogbtn(CLDialogBuilder cLDialogBuilder) {
                                            cLDialogBuilder.dismiss();
                                            ActivityUtils.getInstance().goToActivity(UserFundActivity.this, UnionBindCardActivity.class);
                                        }
                                    });
                        }

                    }
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    private void getUserYuE() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/account", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String response) {
                MockAccountBean mockAccountBean = GsonUtil.parseJsonWithGson(response, MockAccountBean.class);
                int resultStatus = mockAccountBean.getCode();
                if (resultStatus == 0) {
                    if (mockAccountBean.getData() != null) {
                        // Both bank_data and its total must be non-null before the amount is
                        // written. A total of exactly "0" is shown as "0.00"; any other string is
                        // shown as it arrives.
                        if (mockAccountBean.getData().getBank_data() != null && mockAccountBean.getData().getBank_data().getTotal() != null) {
                            if (mockAccountBean.getData().getBank_data().getTotal().equals("0")) {
                                userFundAccountAmount.setText("0.00");
                            } else {
                                userFundAccountAmount.setText(mockAccountBean.getData().getBank_data().getTotal());
                            }
                        }
                        if (mockAccountBean.getData().getAccount_data() != null) {
                            // Channels 1, 2 and 3 each set a fixed label; any other value leaves
                            // the channel view showing what it had.
                            if (mockAccountBean.getData().getAccount_data().getChannel() == 1) {
                                userFundAccountChannel.setText("徽商银行");
                            } else if (mockAccountBean.getData().getAccount_data().getChannel() == 2) {
                                userFundAccountChannel.setText("平安银行");
                            } else if (mockAccountBean.getData().getAccount_data().getChannel() == 3) {
                                userFundAccountChannel.setText("银联");
                            }
                            if (mockAccountBean.getData().getAccount_data().getAccount_number() != null) {

                                // The plain view gets the full number spaced by addSpeaceByCredit,
                                // and the masked view gets the same number with its leading digits
                                // starred. Filling both lets the checkbox switch between them
                                // without a new request.
                                userFundAccountNum.setText(CalculationUtils.addSpeaceByCredit(mockAccountBean.getData().getAccount_data().getAccount_number()));
                                // Mask all but the last four digits
                                StringBuilder sb = new StringBuilder();
                                sb.append(mockAccountBean.getData().getAccount_data().getAccount_number());
                                // Example: "12345678" has length 8, so indices 0 to 3 become '*',
                                // giving "****5678". Numbers of four characters or fewer are shown
                                // unmasked.
                                for (int i = 0; i < sb.length() - 4; i++) {
                                    sb.replace(i, i + 1, "*");
                                }
                                userFundAccountNumPaw.setText(CalculationUtils.addSpeaceByCredit(sb.toString()));
                            }
                        }
                    }
                } else {
                    // A non-zero code resets only the amount to "0.00"; the channel and number
                    // keep their previous text.
                    userFundAccountAmount.setText("0.00");
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling this here rather than in init refreshes the figures whenever the user returns
        // from the screens this one opens, such as cash-out or card binding.
        getUserYuE();
    }
}
