/*
 * Shows the user's fund records as a paged list grouped under month headers, with filters for
 * record type, account and month. Every reload after the first goes through resetPara, which
 * returns paging and grouping state to page 1, and then getLiuShuiList. Load-more calls
 * getLiuShuiList again with the page number left by the last successful response. Each page's
 * records are appended to accountStatementList, and a header row is inserted before the first
 * record of each month that has no header yet. getMonthListSum then fetches that month's income
 * and expenditure totals and swaps them into the header. The two popups and the month picker
 * change mType, mChannelId or mCurYear/mCurMonth before reloading.
 */
package com.obsalia.handing.activity.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.date.TransactionDetailActivity;
import com.obsalia.handing.adapter.AccountStatementAdapter;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.LiuShuiBean;
import com.obsalia.handing.bean.LiuShuiModel;
import com.obsalia.handing.bean.LiuShuiSumBean;
import com.obsalia.handing.bean.date.TempSalaryModel;
import com.obsalia.handing.customer.AccountTypePopurWindow;
import com.obsalia.handing.customer.TransactionCardPopurWindow;
import com.obsalia.handing.network.NetWorkUtils;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.CollectionUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;
import com.obsalia.handing.utils.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 资金记录
 */
public class AccountStatementActivity extends XTBaseActivity {
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.account_statement_recy)
    RecyclerView accountStatementRecy;
    @BindView(R.id.account_statement_date_title)
    LinearLayout account_statementDateTitle;
    @BindView(R.id.account_statement_title_time)
    TextView accountStatementTitleTime;
    @BindView(R.id.account_statement_pullfresh)
    SmartRefreshLayout accountStatementPullfresh;
    @BindView(R.id.account_statement_type)
    TextView accountStatementType;
    @BindView(R.id.account_statement_net_failed)
    ConstraintLayout accountStatementNetFailed;
    /**
     * Passed to the adapter in init; holds record rows, built with a last argument of 1, and month
     * header rows, built with 0, in display order.
     */
    ArrayList<LiuShuiModel> accountStatementList;
    AccountStatementAdapter accountStatementAdapter;
    /**
     * Creation timestamps of the latest page only; cleared at the start of each successful page
     * parse.
     */
    ArrayList<String> accountStatementTempList;
    /**
     * Year-month keys of the latest page, made from the first two '-' parts of each timestamp,
     * that still wait for a header; entries are removed as headers are inserted.
     */
    ArrayList<String> tempList;
    /**
     * Year-month keys that already got a header since the last resetPara, so a month spanning two
     * pages is headed only once.
     */
    ArrayList<String> tempHasDateList = new ArrayList<>();
    TimePickerView pvTime;
    int mMonth;
    int mYear;
    /**
     * Next page to request; advanced after each successful parse and set back to 1 by resetPara.
     */
    int mPage = 1;
    /**
     * Sent as limit_number on list requests.
     */
    String mPageLimit = "10";
    /**
     * Record-type filter chosen in the type popup; "" sends empty record_type and query_type.
     */
    String mType = "";
    /**
     * Month and year sent with every list request; both stay empty until a month is picked in the
     * picker, and resetPara empties them again.
     */
    String mCurMonth = "";
    String mCurYear = "";
    /**
     * Sent as channel_id on list and totals requests; replaced by the account-type popup's choice.
     */
    String mChannelId = "all";

    /**
     * Gets one entry per received record and is not emptied by resetPara; the header loop reads it
     * by the page-local index i.
     */
    ArrayList<TempSalaryModel> tempDayInMonthList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_statement;
    }


    /**
     * Type filter popup; its choice sets mType and reloads from page 1.
     */
    TransactionCardPopurWindow transactionCardPopurWindow;
    AccountTypePopurWindow mAccountTypePopurWindow;

    @Override
    protected void init() {
        // Connectivity is checked once here. A list answer with code 0 shows the list again, e.g.
        // after a tap on the retry layout.
        if (NetWorkUtils.isOpenNetwork(this)){

            accountStatementPullfresh.setVisibility(View.VISIBLE);
            accountStatementNetFailed.setVisibility(View.GONE);
        }else {
            accountStatementPullfresh.setVisibility(View.GONE);
            accountStatementNetFailed.setVisibility(View.VISIBLE);
        }
        appTitle.setText("资金记录");
        // initPopWin has to run before the adapter is built below, because the adapter receives
        // transactionCardPopurWindow; initTimePicker likewise prepares pvTime for onShowWheel.
        initPopWin();
        initAccountTypePopWin();
        initTimePicker();
        mMonth = TimeUtils.getMonth();
        mYear = TimeUtils.getYear();
        accountStatementList = new ArrayList<>();
        accountStatementTempList = new ArrayList<>();
        tempList = new ArrayList<>();
        accountStatementAdapter = new AccountStatementAdapter(this, accountStatementList, transactionCardPopurWindow);
        accountStatementAdapter.setOnItemCheckListner(new AccountStatementAdapter.ICallBack() {
            @Override
            public void onItemClick(int pos, String data,String typeName) {
                Bundle bundle = new Bundle();
                // The adapter's pos argument is sent as the string extra "id", together with
                // direction and record type, to TransactionDetailActivity.
                bundle.putString("id", pos + "");
                bundle.putString("direction",data);
                bundle.putString("Activity","AccountStatementActivity");
                bundle.putString("recordType",typeName);
                ActivityUtils.getInstance().goToActivity(AccountStatementActivity.this, TransactionDetailActivity.class, bundle);
            }

            @Override
            public void onShowWheel() {
                pvTime.show();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        accountStatementRecy.setLayoutManager(linearLayoutManager);
        accountStatementRecy.setAdapter(accountStatementAdapter);
        accountStatementPullfresh.setRefreshFooter(new ClassicsFooter(AccountStatementActivity.this));
        accountStatementPullfresh.setRefreshHeader(new ClassicsHeader(AccountStatementActivity.this));
        // Pull-down refresh is switched off here; reloads come from the refresh button, the retry
        // layout, the two popups and the month picker.
        accountStatementPullfresh.setEnableRefresh(false);
        accountStatementPullfresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetPara();
                getLiuShuiList(mPage, mPageLimit, mType);
            }
        });
        accountStatementPullfresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No reset here: mPage was already advanced by the last successful response, so
                // this asks for the next page and appends to the list.
                getLiuShuiList(mPage, mPageLimit, mType);
            }
        });


        // First load: page 1, all types, no month, channel "all".
        getLiuShuiList(mPage, mPageLimit, mType);
    }

    /**
     * 获取对账流水列表
     */
    private void getLiuShuiList(int page, String limit, String type) {
        String recodType = "";
        String queryType = "";
        // Withdraw, recharge and batch salary types go in record_type and the other salary types
        // in query_type. Any other value, including "", sends both parameters empty.
        if ("withdraw".equals(type)) {
            recodType = "withdraw";
        } else if ("withdraw_fee".equals(type)) {
            recodType = "withdraw_fee";
        } else if ("month_salary".equals(type)) {
            queryType = "month_salary";
        } else if ("day_salary".equals(type)) {
            queryType = "day_salary";
        } else if ("recharge".equals(type) || "batch_salary".equals(type)) {
            recodType = type;
        }
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/account_statement?record_type=" + recodType + "&query_type=" + queryType + "&page=" + page + "&month=" + mCurMonth + "&year=" + mCurYear + "&limit_number=" + limit + "&channel_id=" + mChannelId, SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String obj) {
                // Spinners are stopped before parsing, so they end even when the response code is
                // not 0.
                if (accountStatementPullfresh.isLoading()) {
                    accountStatementPullfresh.finishLoadMore();
                }
                if (accountStatementPullfresh.isRefreshing()) {
                    accountStatementPullfresh.finishRefresh();
                }
                LiuShuiBean liuShuiBean = GsonUtil.parseJsonWithGson(obj, LiuShuiBean.class);
                if (liuShuiBean.getCode() == 0 && liuShuiBean.getData() != null) {
                    accountStatementPullfresh.setVisibility(View.VISIBLE);
                    accountStatementNetFailed.setVisibility(View.GONE);
                    if (liuShuiBean.getData().getData() != null) {
                        // Only this page's timestamps and months are kept here; tempHasDateList
                        // carries the months headed on earlier pages.
                        accountStatementTempList.clear();
                        tempList.clear();
                        for (int i = 0; i < liuShuiBean.getData().getData().size(); i++) {

                            // Records are appended in server order after any rows from earlier
                            // pages; the header pass below then inserts header rows among them.
                            accountStatementList.add(new LiuShuiModel(liuShuiBean.getData().getData().get(i).getRecord_id(),
                                    liuShuiBean.getData().getData().get(i).getAmount(),
                                    liuShuiBean.getData().getData().get(i).getCreate_datetime(),
                                    liuShuiBean.getData().getData().get(i).getRecord_type(),
                                    liuShuiBean.getData().getData().get(i).getDirection(),
                                    liuShuiBean.getData().getData().get(i).getAccount_info(),
                                    1));
                            accountStatementTempList.add(liuShuiBean.getData().getData().get(i).getCreate_datetime());
                            // create_datetime must contain at least one '-', or split[1] throws; a
                            // timestamp of the form YYYY-MM-DD gives the key YYYY-MM.
                            String[] split = liuShuiBean.getData().getData().get(i).getCreate_datetime().split("-");
                            tempList.add(split[0] + "-" + split[1]);
                            tempDayInMonthList.add(new TempSalaryModel(liuShuiBean.getData().getData().get(i).getCreate_datetime(), false));


                        }
                        tempList = CollectionUtils.removeDuplicateList(tempList);
                        // Drops months that already received a header on an earlier page; j is
                        // stepped back after each removal so the element shifted into slot j is
                        // checked too.
                        for (int k = 0; k < tempHasDateList.size(); k++) {
                            int size = tempList.size();
                            for (int j = 0; j < size; j++) {
                                if (tempHasDateList.get(k).equals(tempList.get(j))) {
                                    tempList.remove(j);
                                    --size;
                                    --j;
                                }
                            }
                        }

                        // index starts at the list size before this page (0 after resetPara) and
                        // walks over this page's records, pointing at record i. Example on an
                        // empty list with records in months M, M, N: i=0 inserts the M header at 0
                        // (index 1, then 2), i=1 finds M already removed (index 3), i=2 inserts
                        // the N header at 3 (index 4, then 5), giving H_M, r0, r1, H_N, r2.
                        for (int i = 0; i < accountStatementTempList.size(); i++) {
                            if (!tempDayInMonthList.get(i).isType()) {
                                int size = tempList.size();
                                // The month key of record i is rebuilt from its timestamp and
                                // compared with each month still waiting for a header.
                                for (int j = 0; j < size; j++) {
                                    if ((accountStatementTempList.get(i).split("-")[0] + "-" + accountStatementTempList.get(i).split("-")[1]).equals(tempList.get(j))) {
                                        String[] split2 = tempList.get(j).split("-");
                                        // Inserting before the record shifts it down by one, which
                                        // this extra index++ accounts for.
                                        accountStatementList.add(index, new LiuShuiModel(0, split2[0] + "年" + split2[1] + "月"));
                                        index++;
                                        //记录已添加过的月份
                                        tempHasDateList.add(tempList.get(j));
                                        // Totals for this month arrive later and are written into
                                        // this header by getMonthListSum.
                                        getMonthListSum(tempList.get(j));
                                        // Removing the month means later records of the same month
                                        // on this page get no second header.
                                        tempList.remove(j);
                                        --j;
                                        --size;
                                    }
                                }
                            }
                            index++;
                        }


                    }

                    // The next page's records start at the current end of the list.
                    index = accountStatementList.size();
                    // With nothing to show, the date-title layout appears, the title time is
                    // hidden and load-more ends.
                    if (accountStatementList.size() == 0) {
                        account_statementDateTitle.setVisibility(View.VISIBLE);
                        accountStatementTitleTime.setVisibility(View.GONE);
                        accountStatementPullfresh.finishLoadMoreWithNoMoreData();
                    } else {
                        account_statementDateTitle.setVisibility(View.GONE);
                    }

                    // A page with zero (or no) records also ends load-more, even when earlier pages
                    // filled the list.
                    if (liuShuiBean.getData().getData() == null || liuShuiBean.getData().getData().size() == 0) {
                        accountStatementPullfresh.finishLoadMoreWithNoMoreData();
                    }
                    accountStatementAdapter.notifyDataSetChanged();
                    // Increments only after a successful parse. Failures (onFail) leave the page
                    // number where it was.
                    mPage++;
                }


            }

            @Override
            public void onFail(IOException e) {
                // On failure only the spinners stop; list, headers and page number stay as they
                // were, so the next load-more asks for the same page again.
                if (accountStatementPullfresh.isLoading()) {
                    accountStatementPullfresh.finishLoadMore();
                }
                if (accountStatementPullfresh.isRefreshing()) {
                    accountStatementPullfresh.finishRefresh();
                }
            }
        });


    }

    //标记日期位置（如果日期一样，不再添加日期）
    int index = 0;

    //重置参数
    public void resetPara() {
        // Every reload path calls this before getLiuShuiList, so paging restarts at page 1 and
        // header bookkeeping starts empty. The month filter is cleared too, so refresh, retry and
        // filter changes drop any picked month.
        mMonth = TimeUtils.getMonth();
        mYear = TimeUtils.getYear();
        mPage = 1;
        mCurYear = "";
        mCurMonth = "";
        tempList.clear();
        tempHasDateList.clear();
        accountStatementAdapter.clear();
        accountStatementAdapter.notifyDataSetChanged();
        accountStatementTempList.clear();
        //清空加载更多标志
        accountStatementPullfresh.resetNoMoreData();
        index = 0;
    }

    public void initPopWin() {
        if (transactionCardPopurWindow == null) {
            // Built once with mType's value at that moment; a choice sets mType before resetPara,
            // updates the label and reloads page 1.
            transactionCardPopurWindow = new TransactionCardPopurWindow(this, mType, new TransactionCardPopurWindow.PopListener() {
                @Override
                public void onPopClick(String channelId) {
                    mType = channelId;
                    if (transactionCardPopurWindow != null) {
                        transactionCardPopurWindow.dismiss();
                    }
                    resetPara();
                    // "month_salary" and "batch_salary" show the same label but send different
                    // parameters.
                    if (channelId.equals("recharge")) {
                        accountStatementType.setText("充值");
                    } else if (channelId.equals("withdraw")) {
                        accountStatementType.setText("提现");
                    } else if (channelId.equals("day_salary")) {
                        accountStatementType.setText("日薪发放");
                    } else if (channelId.equals("month_salary")) {
                        accountStatementType.setText("薪资发放");
                    } else if (channelId.equals("batch_salary")) {
                        accountStatementType.setText("薪资发放");
                    } else if (channelId.equals("withdraw_fee")) {
                        accountStatementType.setText("提现手续费");
                    } else {
                        accountStatementType.setText("全部");
                    }
                    getLiuShuiList(mPage, mPageLimit, mType);
                }
            });
            // Restores the full window opacity that bgAlpha(0.3f) lowered when the popup was
            // shown.
            transactionCardPopurWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bgAlpha(1f);
                }
            });
        }
    }

    public void initAccountTypePopWin() {
        if (mAccountTypePopurWindow == null) {
            // Same pattern as the type popup, but the choice goes to mChannelId, which is sent as
            // channel_id; the type label is left unchanged.
            mAccountTypePopurWindow = new AccountTypePopurWindow(this, mChannelId, new AccountTypePopurWindow.PopListener() {
                @Override
                public void onPopClick(String channelId) {
                    mChannelId = channelId;
                    if (mAccountTypePopurWindow != null) {
                        mAccountTypePopurWindow.dismiss();
                    }
                    resetPara();
                    getLiuShuiList(mPage, mPageLimit, mType);
                }
            });
            mAccountTypePopurWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bgAlpha(1f);
                }
            });
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void bgAlpha(float bgAlpha) {
        // Dims or restores the whole activity window behind a popup: 0.3 when a popup opens, 1
        // when it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.app_title_nav_back, R.id.account_statement_reflish, R.id.account_statement_time_layout, R.id.account_statement_type_layout, R.id.account_statement_type, R.id.account_statement_account_type_layout, R.id.account_statement_net_failed})
    public void onViewClicked(View view) {
        // Clicks are handled only when ClickUtil.isFastClick() returns true; a click it rejects is
        // dropped.
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    ActivityUtils.getInstance().finishCurrentActivity(AccountStatementActivity.this);
                    break;
                case R.id.account_statement_type_layout:
                case R.id.account_statement_type:
                    // The popup is anchored at the bottom of the root layout, and the window stays
                    // dimmed until its dismiss listener restores it.
                    transactionCardPopurWindow.showAtLocation(findViewById(R.id.account_statement_roof), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    bgAlpha(0.3f);
                    break;
                case R.id.account_statement_time_layout:
                    pvTime.show();
                    break;
                // The refresh button and the retry layout both reload from page 1 with the current
                // type and account filters.
                case R.id.account_statement_reflish:
                    resetPara();
                    getLiuShuiList(mPage, mPageLimit, mType);
                    break;
                case R.id.account_statement_net_failed:
                    resetPara();
                    getLiuShuiList(mPage, mPageLimit, mType);
                    break;
                case R.id.account_statement_account_type_layout:
                    mAccountTypePopurWindow.showAtLocation(findViewById(R.id.account_statement_roof), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    bgAlpha(0.3f);
                    break;
            }
        }
    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(AccountStatementActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // resetPara clears mCurYear and mCurMonth, so it must run before they are set from
                // the picked date below.
                resetPara();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar.MONTH is zero-based: picking the third month gives 2, stored as mMonth
                // 3 and sent as month=3 without a leading zero.
                int curMonth = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);
                mMonth = curMonth + 1;
                mYear = year;
                mPage = 1;
                accountStatementAdapter.clear();
                mCurYear = mYear + "";
                mCurMonth = mMonth + "";
                getLiuShuiList(mPage, mPageLimit, mType);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // The dialog is used only when isDialog(true) gave the picker one; its container is
        // stretched to full width at the bottom with no side margins.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Dims the screen behind the picker to the same 0.3 used for the popups.
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    public void getMonthListSum(String pay_month) {

        String recodType = "";
        String queryType = "";
        if ("withdraw".equals(mType)) {
            recodType = "withdraw";
        } else if ("withdraw_fee".equals(mType)) {
            recodType = "withdraw_fee";
        } else if ("month_salary".equals(mType)) {
            queryType = "month_salary";
        } else if ("day_salary".equals(mType)) {
            queryType = "day_salary";
        } else if ("recharge".equals(mType) || "batch_salary".equals(mType)) {
            recodType = mType;
        }

        // pay_month is a YYYY-MM key from the list parse; a value without a '-' is ignored and no
        // totals are requested.
        String[] split = pay_month.split("-");
        if (split.length >= 2) {
            // account_change=true together with year and month requests the totals for that month,
            // using the same type mapping and account as the list request.
            OKHttpManager.getInstance().okhttpByGetWhithHead("/app/account_statement?account_change=true&record_type=" + recodType + "&query_type=" + queryType + "&year=" + split[0] + "&month=" + split[1] + "&channel_id=" + mChannelId, SharedpreferenceUtils.getStringData(AccountStatementActivity.this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
                @Override
                public void onSuccess(String obj) {
                    closeLoadingDialog();
                    LiuShuiSumBean liuShuiBean = GsonUtil.parseJsonWithGson(obj, LiuShuiSumBean.class);
                    // A null bean, a non-zero code or missing data leaves the header without
                    // totals; the failure branch does the same.
                    if (liuShuiBean != null && liuShuiBean.getCode() == 0 && liuShuiBean.getData() != null) {
                        if (liuShuiBean.getCode() == 0 && liuShuiBean.getData() != null) {
                            // Scans every row for the header whose text matches this month and
                            // replaces it with a header carrying income and expenditure. Matching
                            // on text finds the right row even after later inserts have shifted
                            // positions.
                            for (int i = 0; i < accountStatementList.size(); i++) {
                                if (accountStatementList.get(i).isType() == 0) {
                                    String[] split1 = pay_month.split("-");
                                    if (accountStatementList.get(i).getYear_month_date().equals(split1[0] + "年" + split1[1] + "月")) {

                                        accountStatementList.set(i, new LiuShuiModel(0, split1[0] + "年" + split1[1] + "月", liuShuiBean.getData().getIncome_amount(), liuShuiBean.getData().getExpenditures_amount()));
                                    }

                                }

                            }
                            accountStatementAdapter.notifyDataSetChanged();
                        }


                    }


                }

                @Override
                public void onFail(IOException e) {

                }
            });


        }


    }
}
