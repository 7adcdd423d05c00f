/*
 * Shows the details of one account transaction, chosen by the "recordType" and "id" intent extras.
 * init sets the type label and decides which rows are visible. It then fetches either a withdrawal
 * record or a salary record using the stored user token, and the matching callback fills the text
 * views once the JSON is parsed. For salary records, the payroll breakdown goes into feeList,
 * which is given to a SalaryListPopurWindow. Tapping the salary list row opens that popup at the
 * bottom of the screen with the background dimmed. feeList, mPayrollBean and the popup are shared
 * by init, the request callbacks and the click handler.
 */
package com.obsalia.handing.activity.date;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.date.AccountStatementBean;
import com.obsalia.handing.bean.date.SalaryFeeBean;
import com.obsalia.handing.bean.date.WithdrawDetailBean;
import com.obsalia.handing.customer.SalaryListPopurWindow;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.AppUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//交易详情

public class TransactionDetailActivity extends XTBaseActivity {
    /**
     * Payroll block of the last salary record response. It is assigned in the salary callback and
     * may be null when the record has none.
     */
    AccountStatementBean.DataBean.PayrollBean mPayrollBean;
    /**
     * Created once by initPopWin. The salary callback calls setSalary and notifyDataSetChanged on
     * it, so it must exist by the time a salary response is handled.
     */
    SalaryListPopurWindow salaryListPopurWindow;
    /**
     * Rows of the salary breakdown popup. For day_salary, init seeds fifteen labelled rows, and
     * the callback fills positions 0 to 14 by index, so adding, removing or reordering labels
     * shifts every amount. For other types the list starts empty and the callback appends custom
     * fields.
     */
    private ArrayList<SalaryFeeBean> feeList = new ArrayList<>();

    /**
     * Layout resource the base activity uses for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_detail;
    }

    /**
     * Setup runs in a fixed order: the label and row visibility come from recordType, then the
     * request starts, then initPopWin creates the popup.
     */
    @Override
    protected void init() {
        appTitle.setText("交易详情");
        // recordType is compared without a null check, so the starting intent must always carry
        // it; id is appended to the request path.
        String recordType = getIntent().getStringExtra("recordType");
        String id = getIntent().getStringExtra("id");
        // Several recordType values share a label. day_salary, project_day, not_project_day and
        // project_day_salary read as daily pay; salary, batch_salary, batch and single read as
        // salary payment. Unknown types get an empty label.
        if (recordType.equals("recharge")) {
            transactionDetailType.setText("充值");
        } else if (recordType.equals("withdraw")) {
            transactionDetailType.setText("提现");
        } else if (recordType.equals("day_salary")) {
            transactionDetailType.setText("日薪发放");
        } else if (recordType.equals("salary")) {
            transactionDetailType.setText("薪资发放");
        } else if (recordType.equals("project_day")) {
            transactionDetailType.setText("日薪发放");
        } else if (recordType.equals("batch_salary")) {
            transactionDetailType.setText("薪资发放");
        } else if (recordType.equals("batch")) {
            transactionDetailType.setText("薪资发放");
        } else if (recordType.equals("single")) {
            transactionDetailType.setText("薪资发放");
        } else if (recordType.equals("not_project_day")) {
            transactionDetailType.setText("日薪发放");
        } else if (recordType.equals("project_day_salary")) {
            transactionDetailType.setText("日薪发放");
        } else {
            transactionDetailType.setText("");
        }
        //查看明细
        if (recordType.equals("salary") || recordType.equals("batch_salary") || recordType.equals("day_salary")) {
            transactionDetailSalaryList.setVisibility(View.VISIBLE);
        } else {
            transactionDetailSalaryList.setVisibility(View.GONE);
        }
        // day_salary takes the breakdown path with fixed labels. The payee, payee number and fee
        // rows are hidden and the pay date row is shown.
        if (recordType.equals("day_salary")) {
            transactionDetailPayeeLayout.setVisibility(View.GONE);
            transactionDetailPayeeNumLayout.setVisibility(View.GONE);
            transactionDetailFeeLayout.setVisibility(View.GONE);
            transactionDetailPayDateLayout.setVisibility(View.VISIBLE);

            // This overwrites the label set above. Only a "Fragment" extra equal to "Day" keeps
            // the daily pay label; any other or missing value shows the salary label.
            if (getIntent().getStringExtra("Fragment") != null && getIntent().getStringExtra("Fragment").equals("Day")) {
                //日薪
                transactionDetailType.setText("日薪发放");
            } else {
                transactionDetailType.setText("薪资发放");
                //薪资
            }

            // Order matters here. The salary callback writes amounts into these rows by index 0 to
            // 14, so the list must hold exactly these fifteen entries in this order.
            feeList.add(new SalaryFeeBean("工时"));
            feeList.add(new SalaryFeeBean("工时单价"));
            feeList.add(new SalaryFeeBean("绩效"));
            feeList.add(new SalaryFeeBean("夜班补贴"));
            feeList.add(new SalaryFeeBean("岗位补贴"));
            feeList.add(new SalaryFeeBean("高温补贴"));
            feeList.add(new SalaryFeeBean("个税标准"));
            feeList.add(new SalaryFeeBean("个税差额"));
            feeList.add(new SalaryFeeBean("应缴个税"));
            feeList.add(new SalaryFeeBean("扣保险费"));
            feeList.add(new SalaryFeeBean("扣厂服"));
            feeList.add(new SalaryFeeBean("其他扣费"));
            feeList.add(new SalaryFeeBean("矿工扣费"));
            feeList.add(new SalaryFeeBean("未满3个月违约金"));
            feeList.add(new SalaryFeeBean("水电费"));

            // The request is started after seeding, so the callback finds all fifteen rows in
            // place.
            getAccountStatementDetail(id, recordType);

        } else if (recordType.equals("salary") || recordType.equals("batch_salary")) {
            // salary and batch_salary hide the payee rows and the fee row and show the pay date.
            // Their breakdown comes from the payroll custom fields instead of fixed labels.
            transactionDetailPayeeLayout.setVisibility(View.GONE);
            transactionDetailPayeeNumLayout.setVisibility(View.GONE);
            transactionDetailType.setText("薪资发放");
            transactionDetailPayDateLayout.setVisibility(View.VISIBLE);

            getAccountStatementDetail(id, recordType);

            transactionDetailFeeLayout.setVisibility(View.GONE);

        } else if (recordType.equals("withdraw")) {
            // Withdrawals keep the payee rows but hide the payer rows, and they use the withdraw
            // record endpoint instead of the salary record one.
            transactionDetailPayerLayout.setVisibility(View.GONE);
            transactionDetailPayerNumLayout.setVisibility(View.GONE);
            getTiXianDetail(id);
        } else {
            // Other types keep every row at its layout default and only load the salary record.
            getAccountStatementDetail(id, recordType);
        }
        // At this point feeList holds the fifteen seeded rows for day_salary and is empty for
        // every other type.
        initPopWin();
    }

    /**
     * Loads one withdrawal record with the stored user token and fills the amount, time, order
     * number, fee, masked payee card and masked account. The loading dialog opened here is closed
     * on both success and failure.
     */
    public void getTiXianDetail(String id) {
        showLoadingDialog();
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/withdraw_record/" + id, SharedpreferenceUtils.getStringData(TransactionDetailActivity.this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {

            @Override
            public void onSuccess(String result) {
                closeLoadingDialog();
                // A null parse result, or one without data, leaves every view unchanged.
                WithdrawDetailBean bean = GsonUtil.parseJsonWithGson(result, WithdrawDetailBean.class);
                if (bean != null && bean.getData() != null) {
                    WithdrawDetailBean.DataBean dataBean = bean.getData();
                    if (bean.getData() != null) {
                        // Withdrawal amounts are always shown with a leading minus sign, so
                        // "50.00" appears as "-50.00".
                        transactionDetailAmount.setText("-" + dataBean.getAmount());
                    }
                    if (dataBean.getCreate_datetime() != null) {
                        transactionDetailTime.setText(dataBean.getCreate_datetime());
                        // The time caption is relabelled only when a creation time is present.
                        transactionDetailTimeText.setText("交易时间");
                    }
                    if (dataBean.getOrder_number() != null) {
                        transactionDetailSno.setText(dataBean.getOrder_number());
                    }
                    if (dataBean.getFee() != null) {
                        transactionDetailFee.setText(dataBean.getFee());
                    }

                    if (dataBean.getBank_card() != null) {
                        if (dataBean.getBank_card().getCard_number() != null) {
                            //卡号只显示前后四位
                            StringBuilder text1 = new StringBuilder();
                            text1.append(dataBean.getBank_card().getCard_number());
                            // Every character from index 4 up to length minus 4 is replaced,
                            // leaving the first and last four visible. For a 16-digit number,
                            // indices 4 to 11 become eight asterisks. Numbers of eight or fewer
                            // characters stay unmasked because the loop never runs.
                            int i = 4;
                            while (i < text1.length() - 4) {
                                text1.replace(i, i + 1, "*");
                                i++;
                            }
                            transactionDetailPayeeNum.setText(text1.toString());
                        }
                    }

                    // The payee name comes from the locally stored user name, not from the
                    // response.
                    transactionDetailPayee.setText(SharedpreferenceUtils.getStringData(TransactionDetailActivity.this, "USER_NAME"));

                    if (dataBean.getAccount_info() != null) {
                        if (dataBean.getAccount_info().getAccount_number() != null) {
                            StringBuilder text = new StringBuilder();
                            text.append(dataBean.getAccount_info().getAccount_number());
                            // Same masking as the card number, guarded by a length above 8. A
                            // 10-character number keeps four characters at each end with two
                            // asterisks between.
                            if (dataBean.getAccount_info().getAccount_number().length() > 8) {
                                for (int i = 4; i < dataBean.getAccount_info().getAccount_number().length() - 4; i++) {
                                    text.replace(i, i + 1, "*");
                                }
                            }
                            // channel_id selects the text label placed before the masked number.
                            // Ids other than 1, 2 or 3 leave the account view untouched.
                            if (dataBean.getAccount_info().getChannel_id() == 1) {
                                transactionDetailAccount.setText("徽商 " + text.toString());
                            } else if (dataBean.getAccount_info().getChannel_id() == 2) {
                                transactionDetailAccount.setText("平安 " + text.toString());
                            } else if (dataBean.getAccount_info().getChannel_id() == 3) {
                                transactionDetailAccount.setText("银联 " + text.toString());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(IOException e) {
                // On failure only the dialog is closed; the views keep whatever init set.
                closeLoadingDialog();
            }
        });
    }

    /**
     * Loads one salary record and fills the amount, time, serial number, time row visibility,
     * payer, remark, pay date, masked receiving account and the popup breakdown. recordType
     * decides whether the breakdown uses the fixed fifteen rows or the custom fields.
     */
    public void getAccountStatementDetail(String id, String recordType) {
        showLoadingDialog();

        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/salary_record/" + id, SharedpreferenceUtils.getStringData(TransactionDetailActivity.this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String result) {
                closeLoadingDialog();
                AccountStatementBean bean = GsonUtil.parseJsonWithGson(result, AccountStatementBean.class);
                if (bean != null && bean.getData() != null) {
                    AccountStatementBean.DataBean statementBean = bean.getData();
                    if (bean.getData() != null) {
                        if (statementBean.getAmount() != null) {
                            // The amount is first set as sent. If the caller passed a "direction"
                            // extra, it is rewritten with that prefix; for example, direction "+"
                            // and amount "100.00" give "+100.00".
                            transactionDetailAmount.setText(statementBean.getAmount());
                        }
                        if (getIntent().getStringExtra("direction") != null) {
                            if (statementBean.getAmount() != null) {
                                transactionDetailAmount.setText(getIntent().getStringExtra("direction") + statementBean.getAmount());
                            }
                        }
                    }
                    if (statementBean.getRelated_datetime() != null) {
                        transactionDetailTime.setText(statementBean.getRelated_datetime());
                    }

                    // Batch records show the sub order number and all others show the order
                    // number. Comparing from the literal side also handles a null salary type,
                    // which falls through to the order number.
                    if ("batch".equals(bean.getData().getSalary_type())) {
                        if (statementBean.getSub_order_number() != null) {
                            if (statementBean.getSub_order_number() != null) {
                                transactionDetailSno.setText(statementBean.getSub_order_number());
                            }
                        }
                    } else {
                        if (statementBean.getOrder_number() != null) {
                            if (statementBean.getOrder_number() != null) {
                                transactionDetailSno.setText(statementBean.getOrder_number());
                            }
                        }
                    }

                    // Visibility of the time row is decided in two passes: process status first,
                    // then salary type may override it. For example, a not_project_day record with
                    // status success is hidden here and shown again below.
                    if (statementBean.getProcess_status() != null) {
                        if (statementBean.getProcess_status().equals("success")) {
                            transactionDetailTimeLayout.setVisibility(View.GONE);
                        } else {
                            transactionDetailTimeLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    if (statementBean.getSalary_type() != null) {
                        // project_day always hides the time row and not_project_day always shows
                        // it. single hides it only on success, and batch hides it on success and
                        // shows it for any other status. Other types keep the result of the status
                        // pass.
                        if (statementBean.getSalary_type().equals("project_day")) {
                            //项目日薪
                            transactionDetailTimeLayout.setVisibility(View.GONE);
                        } else if (statementBean.getSalary_type().equals("not_project_day")) {
                            //非项目日薪
                            transactionDetailTimeLayout.setVisibility(View.VISIBLE);
                        } else if (statementBean.getSalary_type().equals("single")) {
                            //个人薪资
                            if (statementBean.getProcess_status() != null) {
                                if (statementBean.getProcess_status().equals("success")) {
                                    transactionDetailTimeLayout.setVisibility(View.GONE);
                                }
                            }
                        } else if (statementBean.getSalary_type().equals("batch")) {
                            //班组薪资
                            if (statementBean.getProcess_status() != null) {
                                if (statementBean.getProcess_status().equals("success")) {
                                    transactionDetailTimeLayout.setVisibility(View.GONE);
                                } else if (statementBean.getProcess_status().equals("received")) {
                                    transactionDetailTimeLayout.setVisibility(View.VISIBLE);
                                } else {
                                    transactionDetailTimeLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }


                    if (statementBean.getPayer_name() != null) {
                        transactionDetailPayer.setText(statementBean.getPayer_name());
                    }

                    if (statementBean.getAccount_number_out() != null) {
                        transactionDetailPayerNum.setText(statementBean.getAccount_number_out());
                    }

                    if (statementBean.getRemark() != null) {
                        transactionDetailMark.setText(statementBean.getRemark());
                    }

                    if (statementBean.getCreate_datetime() != null) {
                        transactionPayDate.setText(statementBean.getCreate_datetime());
                    }


                    // The receiving account is masked like the withdrawal account number and
                    // labelled by channel_id 1, 2 or 3. Other ids leave the account view
                    // unchanged.
                    if (statementBean.getAccount_number_in() != null) {
                        StringBuilder text = new StringBuilder();
                        text.append(statementBean.getAccount_number_in());
                        if (statementBean.getAccount_number_in().length() > 8) {
                            for (int i = 4; i < statementBean.getAccount_number_in().length() - 4; i++) {
                                text.replace(i, i + 1, "*");
                            }
                        }
                        if (statementBean.getChannel_id() == 1) {
                            transactionDetailAccount.setText("徽商 " + text.toString());
                        } else if (statementBean.getChannel_id() == 2) {
                            transactionDetailAccount.setText("平安 " + text.toString());
                        } else if (statementBean.getChannel_id() == 3) {
                            transactionDetailAccount.setText("银联 " + text.toString());
                        }
                    }

                    // Kept in the field so the payroll block of the latest response stays
                    // reachable after the callback returns.
                    mPayrollBean = bean.getData().getPayroll();
                    if (mPayrollBean != null) {
                        // For day_salary, each payroll field is formatted with its unit into the
                        // matching seeded row; for example, a performance of 50 becomes "50元".
                        // Missing hours or hourly price keep whatever the SalaryFeeBean
                        // constructor set, while every other missing field becomes "0".
                        if (recordType.equals("day_salary")) {
                            if (mPayrollBean.getWork_hour() != null) {
                                feeList.get(0).feeAmount = mPayrollBean.getWork_hour() + "小时";
                            }
                            if (mPayrollBean.getWork_hour_price() != null) {
                                feeList.get(1).feeAmount = mPayrollBean.getWork_hour_price() + "元/小时";
                            }
                            if (mPayrollBean.getPerformance() != null) {
                                feeList.get(2).feeAmount = mPayrollBean.getPerformance() + "元";
                            } else {
                                feeList.get(2).feeAmount = "0";
                            }
                            if (mPayrollBean.getNight_shift_allowance() != null) {
                                feeList.get(3).feeAmount = mPayrollBean.getNight_shift_allowance() + "元";
                            } else {
                                feeList.get(3).feeAmount = "0";
                            }
                            if (mPayrollBean.getPost_subsidy() != null) {
                                feeList.get(4).feeAmount = mPayrollBean.getPost_subsidy() + "元";
                            } else {
                                feeList.get(4).feeAmount = "0";
                            }
                            if (mPayrollBean.getHigh_temperature_allowance() != null) {
                                feeList.get(5).feeAmount = mPayrollBean.getHigh_temperature_allowance() + "元";
                            } else {
                                feeList.get(5).feeAmount = "0";
                            }
                            if (mPayrollBean.getTax_standard() != null) {
                                feeList.get(6).feeAmount = mPayrollBean.getTax_standard() + "元";
                            } else {
                                feeList.get(6).feeAmount = "0";
                            }
                            if (mPayrollBean.getTax_difference() != null) {
                                feeList.get(7).feeAmount = mPayrollBean.getTax_difference() + "元";
                            } else {
                                feeList.get(7).feeAmount = "0";
                            }
                            if (mPayrollBean.getShould_pay_tax() != null) {
                                feeList.get(8).feeAmount = mPayrollBean.getShould_pay_tax() + "元";
                            } else {
                                feeList.get(8).feeAmount = "0";
                            }
                            if (mPayrollBean.getBuckle_insurance_fee() != null) {
                                feeList.get(9).feeAmount = mPayrollBean.getBuckle_insurance_fee() + "元";
                            } else {
                                feeList.get(9).feeAmount = "0";
                            }
                            if (mPayrollBean.getBuckle_clothing_fee() != null) {
                                feeList.get(10).feeAmount = mPayrollBean.getBuckle_clothing_fee() + "元";
                            } else {
                                feeList.get(10).feeAmount = "0";
                            }
                            if (mPayrollBean.getOther_buckle_fee() != null) {
                                feeList.get(11).feeAmount = mPayrollBean.getOther_buckle_fee() + "元";
                            } else {
                                feeList.get(11).feeAmount = "0";
                            }
                            if (mPayrollBean.getAbsenteeism_deductions() != null) {
                                feeList.get(12).feeAmount = mPayrollBean.getAbsenteeism_deductions() + "元";
                            } else {
                                feeList.get(12).feeAmount = "0";
                            }
                            if (mPayrollBean.getBreach_of_contract() != null) {
                                feeList.get(13).feeAmount = mPayrollBean.getBreach_of_contract() + "元";
                            } else {
                                feeList.get(13).feeAmount = "0";
                            }
                            if (mPayrollBean.getThe_electricity_and_water() != null) {
                                feeList.get(14).feeAmount = mPayrollBean.getThe_electricity_and_water() + "元";
                            } else {
                                feeList.get(14).feeAmount = "0";
                            }
                        } else {
                            // Other types append one row per custom field, showing a null value as
                            // an empty string. HashMap iteration order is unspecified, so row
                            // order can differ from the order the server sent.
                            HashMap<String, String> map = bean.getData().getPayroll().getCustom_fields();
                            if (map != null) {
                                for (Map.Entry entry : map.entrySet()) {
                                    String text1 = "";
                                    if (entry.getValue() != null) {
                                        text1 = entry.getValue().toString();
                                    }
                                    feeList.add(new SalaryFeeBean(entry.getKey().toString(), text1));
                                }
                            }
                        }
                        // The popup receives the record amount and is told to refresh after its
                        // rows were changed.
                        salaryListPopurWindow.setSalary(statementBean.getAmount());
                        salaryListPopurWindow.notifyDataSetChanged();
                    } else {
                        // Without payroll data, the day_salary rows are all set to zero with their
                        // units. Other types add nothing, so their list stays empty.
                        if (recordType.equals("day_salary")) {
                            feeList.get(0).feeAmount = "0 小时";
                            feeList.get(1).feeAmount = "0 元/小时";
                            feeList.get(2).feeAmount = "0 元";
                            feeList.get(3).feeAmount = "0 元";
                            feeList.get(4).feeAmount = "0 元";
                            feeList.get(5).feeAmount = "0 元";
                            feeList.get(6).feeAmount = "0 元";
                            feeList.get(7).feeAmount = "0 元";
                            feeList.get(8).feeAmount = "0 元";
                            feeList.get(9).feeAmount = "0 元";
                            feeList.get(10).feeAmount = "0 元";
                            feeList.get(11).feeAmount = "0 元";
                            feeList.get(12).feeAmount = "0 元";
                            feeList.get(13).feeAmount = "0 元";
                            feeList.get(14).feeAmount = "0 元";
                        }

                        salaryListPopurWindow.setSalary(statementBean.getAmount());
                        salaryListPopurWindow.notifyDataSetChanged();
                    }
                    // Only non-day_salary records can reach an empty list here, since day_salary
                    // always holds fifteen rows. In that case the popup switches to its empty
                    // state.
                    if (feeList.size() == 0) {
                        salaryListPopurWindow.emptyLayoutVisible();
                    } else {
                        salaryListPopurWindow.emptyLayoutGone();
                    }
                }
            }

            @Override
            public void onFail(IOException e) {
                // Failure only closes the dialog; feeList keeps its seeded or empty state and the
                // popup is not refreshed.
                closeLoadingDialog();
            }
        });
    }

    /**
     * Views bound by ButterKnife from the layout ids. init and both request callbacks read and
     * write them.
     */
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.transaction_detail_type)
    TextView transactionDetailType;
    @BindView(R.id.transaction_detail_amount)
    TextView transactionDetailAmount;
    @BindView(R.id.transaction_detail_time_text)
    TextView transactionDetailTimeText;
    @BindView(R.id.transaction_detail_time)
    TextView transactionDetailTime;
    @BindView(R.id.transaction_detail_time_layout)
    LinearLayout transactionDetailTimeLayout;
    @BindView(R.id.transaction_detail_sno)
    TextView transactionDetailSno;
    @BindView(R.id.transaction_detail_fee)
    TextView transactionDetailFee;
    @BindView(R.id.transaction_detail_fee_layout)
    LinearLayout transactionDetailFeeLayout;
    @BindView(R.id.transaction_detail_payer)
    TextView transactionDetailPayer;
    @BindView(R.id.transaction_detail_payer_num)
    TextView transactionDetailPayerNum;
    @BindView(R.id.transaction_detail_payee)
    TextView transactionDetailPayee;
    @BindView(R.id.transaction_detail_payer_layout)
    LinearLayout transactionDetailPayerLayout;
    @BindView(R.id.transaction_detail_payer_num_layout)
    LinearLayout transactionDetailPayerNumLayout;
    @BindView(R.id.transaction_detail_payee_layout)
    LinearLayout transactionDetailPayeeLayout;
    @BindView(R.id.transaction_detail_payee_num)
    TextView transactionDetailPayeeNum;
    @BindView(R.id.transaction_detail_payee_num_layout)
    LinearLayout transactionDetailPayeeNumLayout;
    @BindView(R.id.transaction_detail_mark)
    TextView transactionDetailMark;
    @BindView(R.id.transaction_detail_account)
    TextView transactionDetailAccount;
    @BindView(R.id.transaction_detail_account_layout)
    LinearLayout transactionDetailAccountLayout;
    @BindView(R.id.transaction_pay_date)
    TextView transactionPayDate;
    @BindView(R.id.transaction_detail_pay_date_layout)
    LinearLayout transactionDetailPayDateLayout;
    @BindView(R.id.transaction_detail_salary_list)
    LinearLayout transactionDetailSalaryList;

    /**
     * Handles a tap only when ClickUtil.isFastClick() returns true; any other tap does nothing.
     */
    @OnClick({R.id.app_title_nav_back, R.id.transaction_detail_salary_list})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    // Closes this screen through the shared activity helper.
                    ActivityUtils.getInstance().finishCurrentActivity(TransactionDetailActivity.this);
                    break;
                case R.id.transaction_detail_salary_list:
                    // initPopWin does nothing when the popup already exists. The background is
                    // dimmed to 0.4 before the popup is shown at the bottom centre anchored on the
                    // salary list row, and the dismiss listener restores it.
                    initPopWin();
                    AppUtils.bgAlpha(TransactionDetailActivity.this, 0.4f);
                    salaryListPopurWindow.showAtLocation(transactionDetailSalaryList, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
            }

        }
    }

    /**
     * Creates the popup only once, with feeList, and registers the dismiss listener. Later calls
     * return without doing anything, so the listener is registered only once.
     */
    public void initPopWin() {
        if (salaryListPopurWindow == null) {
            salaryListPopurWindow = new SalaryListPopurWindow(this, feeList);
            //添加pop窗口关闭事件
            salaryListPopurWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full opacity after the 0.4 dimming applied when the popup was
                    // opened.
                    AppUtils.bgAlpha(TransactionDetailActivity.this, 1f);

                }
            });
        }
    }
}
