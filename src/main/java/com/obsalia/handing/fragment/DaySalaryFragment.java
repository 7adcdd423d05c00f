/*
 * Shows the signed-in user's day-salary wallet: how many day-salary records are unreceived and
 * their total, the records received today, and a paged history grouped under month header rows.
 * onResume calls getDateFromNet, which clears all list state with resetData and then starts two
 * requests in parallel. getUnReceiveDaySalaryStatus fills the counter, the amount and the button
 * label. getReceiveDaySalaryList fills today's list and then starts loading history. Each history
 * page inserts month headers and asks getReceiveDaySalaryInMonthListSum for each new month's
 * totals, which later replace the header's placeholders. Tapping the button claims one unreceived
 * record (getUnReceiveDaySalaryList, then getSalary) and reloads the same way; every request sends
 * the USER_TOKEN stored in shared preferences.
 */
package com.obsalia.handing.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.date.TransactionDetailActivity;
import com.obsalia.handing.activity.usercount.LoginActivity;
import com.obsalia.handing.adapter.DaySalaryAdapter;
import com.obsalia.handing.base.BaseBean;
import com.obsalia.handing.base.BaseFragment;
import com.obsalia.handing.bean.LiuShuiModel;
import com.obsalia.handing.bean.date.DaySalaryInMonthBean;
import com.obsalia.handing.bean.date.DaySalaryInMonthSumBean;
import com.obsalia.handing.bean.date.ReceiveDaySalaryBean;
import com.obsalia.handing.bean.date.ReceiveDaySalaryStatusBean;
import com.obsalia.handing.bean.date.ReceiveMonthSalaryBean;
import com.obsalia.handing.bean.date.SalaryApply;
import com.obsalia.handing.bean.date.TempSalaryModel;
import com.obsalia.handing.bean.date.UnReceiveMonthSalaryBean;
import com.obsalia.handing.dialog.msgdialog.CLDialogBuilder;
import com.obsalia.handing.dialog.msgdialog.DialogUtils;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.CollectionUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;
import com.obsalia.handing.utils.TimeUtils;
import com.obsalia.handing.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 日日薪钱包
 */
public class DaySalaryFragment extends BaseFragment {
    /**
     * Bundle keys used by newInstance to store the two strings and by onCreate to read them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.date_salary_img)
    ImageView dateSalaryImg;
    @BindView(R.id.date_get_rixing)
    TextView dateGetRixing;
    @BindView(R.id.date_day_salary_count)
    TextView dateDaySalaryCount;
    @BindView(R.id.date_zuori_yue)
    TextView dateZuoRiYue;
    @BindView(R.id.day_salary_nodatatext)
    TextView daySalaryNoDataText;
    @BindView(R.id.day_salary_nodata_layout)
    RelativeLayout daySalaryNodataLayout;
    @BindView(R.id.day_salary_alreceive)
    LinearLayout daySalaryAlreceive;
    @BindView(R.id.day_salary_receive_recy)
    RecyclerView daySalaryReceiveRecy;
    @BindView(R.id.day_in_month_pullfresh)
    SmartRefreshLayout dayInMonthPullfresh;

    private String mParam1;

    private String mParam2;

    /**
     * Passes the two strings through the arguments bundle, which Android keeps when it recreates
     * the fragment.
     */
    public static DaySalaryFragment newInstance(String param1, String param2) {
        DaySalaryFragment fragment = new DaySalaryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_date;
    }

    /**
     * Builds both lists and their adapters. resetData, reached from onResume, dereferences
     * dayInMonthList, dayList and the adapters, so they have to exist by then.
     */
    @Override
    protected void initView() {
        initDate();
    }

    public void initDate() {
        initDaySalaryReceiveInMonthList();
        initDaySalaryReceiveList();
    }

    @BindView(R.id.day_salary_receive_month_recy)
    RecyclerView daySalaryReceiveMonthRecy;
    @BindView(R.id.day_salary_receive_month_layout)
    LinearLayout daySalaryReceiveMonthLayout;
    @BindView(R.id.day_salary_receive_not_data)
    TextView daySalaryReceiveNotData;


    /**
     * Both adapters use type 1; the history adapter's list also holds month header rows, which are
     * built with 0 as their first constructor argument.
     */
    DaySalaryAdapter daySalaryInMonthAdapter;
    DaySalaryAdapter mDaySalaryAdapter;
    /**
     * dayInMonthList holds history records plus inserted month headers and only grows between
     * resets; dayList holds today's received records and is replaced on each load.
     */
    ArrayList<LiuShuiModel> dayInMonthList;
    ArrayList<LiuShuiModel> dayList;

    /**
     * Sets up the history list and the pull-to-refresh layout that wraps it. Tapping a row opens
     * TransactionDetailActivity with the record id and fixed "Day", "+" and "day_salary" extras.
     */
    private void initDaySalaryReceiveInMonthList() {
        dayInMonthList = new ArrayList<>();
        daySalaryInMonthAdapter = new DaySalaryAdapter(getActivity(), dayInMonthList);
        daySalaryInMonthAdapter.setType(1);
        LinearLayoutManager meLinearLayoutManager = new LinearLayoutManager(getActivity());
        daySalaryReceiveMonthRecy.setLayoutManager(meLinearLayoutManager);
        daySalaryReceiveMonthRecy.setAdapter(daySalaryInMonthAdapter);
        daySalaryInMonthAdapter.setOnItemCheckListner(new DaySalaryAdapter.ICallBack() {
            @Override
            public void onItemClick(LiuShuiModel liuShuiModel) {
                Bundle bundle = new Bundle();
                // Prefixing "" turns the numeric record id into the string the bundle needs.
                bundle.putString("id", "" + liuShuiModel.getRecord_id());
                bundle.putString("Fragment", "Day");
                bundle.putString("direction", "+");
                bundle.putString("recordType", "day_salary");
                ActivityUtils.getInstance().goToActivity(getActivity(), TransactionDetailActivity.class, bundle);

            }
        });
        daySalaryReceiveMonthRecy.setLayoutManager(meLinearLayoutManager);
        dayInMonthPullfresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        dayInMonthPullfresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Refresh clears all state, including resetting the page to 1, then reloads the status and
        // today's list; history is not requested here because getReceiveDaySalaryList starts it
        // when it finishes.
        dayInMonthPullfresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetData();
                dayList.clear();
                getUnReceiveDaySalaryStatus();
                getReceiveDaySalaryList();
            }
        });
        // Requests mPage, which each successful history response has already advanced past the
        // last page received.
        dayInMonthPullfresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getReceiveDaySalaryInMonthList(mPage);

            }
        });

    }

    /**
     * Today's list uses the same adapter class and detail screen; its clicks also pass "Activity"
     * = "MainActivity".
     */
    private void initDaySalaryReceiveList() {
        dayList = new ArrayList<>();
        mDaySalaryAdapter = new DaySalaryAdapter(getActivity(), dayList);
        mDaySalaryAdapter.setType(1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        daySalaryReceiveRecy.setLayoutManager(linearLayoutManager);
        daySalaryReceiveRecy.setAdapter(mDaySalaryAdapter);
        mDaySalaryAdapter.setOnItemCheckListner(new DaySalaryAdapter.ICallBack() {
            @Override
            public void onItemClick(LiuShuiModel liuShuiModel) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + liuShuiModel.getRecord_id());
                bundle.putString("Activity", "MainActivity");
                bundle.putString("direction", "+");
                bundle.putString("Fragment", "Day");
                bundle.putString("recordType", "day_salary");
                ActivityUtils.getInstance().goToActivity(getActivity(), TransactionDetailActivity.class, bundle);
            }
        });
        daySalaryReceiveRecy.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Acts only when ClickUtil.isFastClick returns true. Without a stored token it opens login.
     * Otherwise the button's own text serves as state: any label but "暂未开通" claims a record, and
     * that label opens a confirm dialog whose second button calls daySalaryApply with the dialog
     * so the response can dismiss it.
     */
    @OnClick({R.id.date_get_rixing})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastClick()) {

            if (TextUtils.isEmpty(SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"))) {
                ActivityUtils.getInstance().goToActivity(getActivity(), LoginActivity.class);
            } else {
                if (view.getId() == R.id.date_get_rixing) {
                    //申请领取日薪

                    if (!dateGetRixing.getText().toString().equals("暂未开通")) {
                        //领取日薪
                        getUnReceiveDaySalaryList();
                    } else {
                        DialogUtils.showCLDialogWithTwoBtn(getActivity(), "您暂未开通日薪，是否申请开通日薪", "取消", new DialogUtils.CLDialogListener() {
                            @Override
                            public void onClickDialogbtn(CLDialogBuilder builder) {
                                builder.dismiss();
                            }
                        }, "申请", new DialogUtils.CLDialogListener() {
                            @Override
                            public void onClickDialogbtn(CLDialogBuilder builder) {
                                // The dialog stays open until daySalaryApply gets a parsed
                                // response; a network failure leaves it showing.
                                daySalaryApply(builder);
                            }
                        });
                    }

                }
            }
        }
    }

    /**
     * 领取日日薪
     */
    public void getReceiveDaySalary() {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        // Posts an empty parameter map. On code 0 with data it sets the "get_day_salary"
        // preference and splits pay_date on '-', so parts 1 and 2 of a year-month-day string
        // become the month and day in the toast; it then resets and reloads.
        OKHttpManager.getInstance().okhttpByPostWhithHead("/person/receive_day_salary_record", SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"),
                params, new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String response) {
                        closeLoadingDialog();
                        ReceiveDaySalaryBean receiveDaySalaryBean = GsonUtil.parseJsonWithGson(response, ReceiveDaySalaryBean.class);
                        if (receiveDaySalaryBean.getCode() == 0) {
                            if (receiveDaySalaryBean.getData() != null) {
                                SharedpreferenceUtils.saveBooleanData(getActivity(), "get_day_salary", true);
                                String str[] = receiveDaySalaryBean.getData().getPay_date().split("-");
                                ToastUtil.showToast(getActivity(), "已领取" + str[1] + "月" + str[2] + "日工资￥" + receiveDaySalaryBean.getData().getAmount());
                                resetData();
                                getUnReceiveDaySalaryStatus();
                                getReceiveDaySalaryList();
                            }
                        } else {
                            if (receiveDaySalaryBean.getMsg() != null) {
                                ToastUtil.showToast(getActivity(), receiveDaySalaryBean.getMsg());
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
     * Next history page to request: 1 after resetData, and increased by one on every successful
     * response whatever its body code.
     */
    int mPage = 1;

    /**
     * Fetches one page of day-salary history and merges it into dayInMonthList, adding a month
     * header before the first record of each month not yet headed. Refresh and load-more spinners
     * are stopped before parsing, so they stop even when the body reports an error.
     */
    public void getReceiveDaySalaryInMonthList(final int page) {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/salary_record?query_type=day_salary&page=" + page, SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String response) {
                mPage++;
                if (dayInMonthPullfresh.isLoading()) {
                    dayInMonthPullfresh.finishLoadMore();
                }
                if (dayInMonthPullfresh.isRefreshing()) {
                    dayInMonthPullfresh.finishRefresh();
                }

                DaySalaryInMonthBean daySalaryInMonthBean = GsonUtil.parseJsonWithGson(response, DaySalaryInMonthBean.class);
                if (daySalaryInMonthBean.getCode() == 0) {
                    if (daySalaryInMonthBean.getData() != null && daySalaryInMonthBean.getData().getData() != null)

                    {

                        // tempDayInMonthList and tempList are working data for this page only;
                        // tempHasDateList carries the months already headed across pages.
                        tempDayInMonthList.clear();
                        tempList.clear();
                        for (int i = 0; i < daySalaryInMonthBean.getData().getData().size(); i++) {
                            // Records without create_datetime are skipped entirely, so they
                            // neither show nor take part in header placement; this keeps
                            // tempDayInMonthList parallel to the records appended here.
                            if (daySalaryInMonthBean.getData().getData().get(i).getCreate_datetime() != null) {
                                dayInMonthList.add(new LiuShuiModel(daySalaryInMonthBean.getData().getData().get(i).getId(), daySalaryInMonthBean.getData().getData().get(i).getAmount(),
                                        daySalaryInMonthBean.getData().getData().get(i).getCreate_datetime(), daySalaryInMonthBean.getData().getData().get(i).getPay_date(),
                                        daySalaryInMonthBean.getData().getData().get(i).getSalary_type(),
                                        daySalaryInMonthBean.getData().getData().get(i).getProcess_status(), daySalaryInMonthBean.getData().getData().get(i).getChannel_id()
                                        , daySalaryInMonthBean.getData().getData().get(i).getAccount_number_in(), 1));
                                // The month key is the first two '-' parts of create_datetime,
                                // giving "year-month" for a value that starts year-month-day.
                                String[] str = daySalaryInMonthBean.getData().getData().get(i).getCreate_datetime().split("-");
                                tempList.add(str[0] + "-" + str[1]);
                                tempDayInMonthList.add(new TempSalaryModel(daySalaryInMonthBean.getData().getData().get(i).getCreate_datetime(), false));
                            }
                        }

                        // Leaves one key per month, so each month gets at most one header from
                        // this page.
                        tempList = CollectionUtils.removeDuplicateList(tempList);


                        // 已插入过月份标题的月份不再重复插入
                        for (int i = 0; i < tempHasDateList.size(); i++) {
                            int size = tempList.size();
                            for (int j = 0; j < size; j++) {
                                {
                                    if (tempHasDateList.get(i).equals(tempList.get(j))) {
                                        // Removing at j shifts the next key into slot j, so j and
                                        // size are stepped back to look at that slot again instead
                                        // of skipping it.
                                        tempList.remove(j);
                                        size--;
                                        j--;
                                    }
                                }
                            }
                        }


                        for (int i = 0; i < tempDayInMonthList.size(); i++) {
                            if (!tempDayInMonthList.get(i).isType()) {
                                int size = tempList.size();
                                for (int j = 0; j < size; j++) {
                                    if ((tempDayInMonthList.get(i).getCreate_datetime().split("-")[0] + "-" + tempDayInMonthList.get(i).getCreate_datetime().split("-")[1]).equals(tempList.get(j))) {
                                        String str[] = tempList.get(j).split("-");
                                        // Header row: label in "年/月" form, with empty strings as
                                        // placeholders for the total amount and count that the sum
                                        // request fills in later.
                                        dayInMonthList.add(index, new LiuShuiModel(0, str[0] + "年" + str[1] + "月", "", ""));
                                        index = index + 1;
                                        // Recorded in tempHasDateList so later pages add no second
                                        // header, and dropped from tempList so later records on
                                        // this page add none either.
                                        tempHasDateList.add(tempList.get(j));
                                        getReceiveDaySalaryInMonthListSum(tempList.get(j));
                                        tempList.remove(j);
                                        size--;
                                        j--;
                                    }

                                }

                            }
                            index = index + 1;
                        }
                        // Resyncs the cursor to the end of the list so the next page's placement
                        // starts after every existing row.
                        index = dayInMonthList.size();
                        daySalaryInMonthAdapter.notifyDataSetChanged();

                    }

                    // The empty state replaces the refresh layout only when both today's adapter
                    // and the history adapter report no data.
                    if (mDaySalaryAdapter.getData().size() == 0 && daySalaryInMonthAdapter.getData().size() == 0) {
                        daySalaryNoDataText.setVisibility(View.VISIBLE);
                        daySalaryNodataLayout.setVisibility(View.VISIBLE);
                        dayInMonthPullfresh.setVisibility(View.GONE);
                    } else {
                        daySalaryNoDataText.setVisibility(View.GONE);
                        daySalaryNodataLayout.setVisibility(View.GONE);
                        dayInMonthPullfresh.setVisibility(View.VISIBLE);
                    }
                    // Header rows are not records, so the loaded record count is rows minus one
                    // per headed month. Example: a server count of 25 with 20 records and 2
                    // headers gives 22 − 2 = 20, so loading continues; at 25 records load-more is
                    // marked finished.
                    if (daySalaryInMonthBean.getData() != null && daySalaryInMonthBean.getData().getCount() <= dayInMonthList.size() - tempHasDateList.size()) {
                        dayInMonthPullfresh.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFail(IOException e) {
                // mPage is not advanced on failure, so the next load-more retries the same page.
                closeLoadingDialog();
                if (dayInMonthPullfresh.isLoading()) {
                    dayInMonthPullfresh.finishLoadMore();
                }
                if (dayInMonthPullfresh.isRefreshing()) {
                    dayInMonthPullfresh.finishRefresh();
                }
            }
        });
    }

    /**
     * 日的领取记录总汇
     */
    public void getReceiveDaySalaryInMonthListSum(final String pay_month) {
        // Asks for the totals of one "year-month". The answer arrives later, so it finds the
        // header row by its label and replaces it with one that carries the total amount and
        // count. If resetData has cleared the list meanwhile, nothing matches and the result is
        // dropped; on failure the header keeps its empty placeholders.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/salary_record?query_type=day_salary&calculate_data=true&" + "pay_month=" + pay_month, SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String response) {
                DaySalaryInMonthSumBean daySalaryInMonthSumBean = GsonUtil.parseJsonWithGson(response, DaySalaryInMonthSumBean.class);
                if (daySalaryInMonthSumBean.getCode() == 0) {
                    if (daySalaryInMonthSumBean.getData() != null) {

                        for (int i = 0; i < dayInMonthList.size(); i++) {
                            // isType() == 0 selects only header rows, since records are built with
                            // 1.
                            if (dayInMonthList.get(i).isType() == 0) {
                                String str[] = pay_month.split("-");
                                if (dayInMonthList.get(i).getYear_month_date().equals(str[0] + "年" + str[1] + "月")) {
                                    dayInMonthList.set(i, new LiuShuiModel(0, str[0] + "年" + str[1] + "月", daySalaryInMonthSumBean.getData().getTotal_amount(), daySalaryInMonthSumBean.getData().getTotal_number()));
                                }

                            }
                        }
                        daySalaryInMonthAdapter.notifyDataSetChanged();

                    }
                }
            }

            @Override
            public void onFail(IOException e) {
            }
        });
    }

    /**
     * 请求今日已领取
     */
    public void getReceiveDaySalaryList() {
        String createDate = "";
        // The date is built from TimeUtils parts, with monthFormat applied to the month only, and
        // is used to request records received and created today.
        createDate = TimeUtils.getYear() + "-" + TimeUtils.monthFormat(TimeUtils.getMonth()) + "-" + TimeUtils.getDay();
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/salary_record?query_type=day_salary&process_status=received&create_date=" + createDate, SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String response) {

                final DaySalaryInMonthBean modle = GsonUtil.parseJsonWithGson(response, DaySalaryInMonthBean.class);
                if (modle.getCode() == 0) {

                    if (modle.getData() != null && modle.getData().getData() != null) {
                        // Today's list is rebuilt from scratch on each successful response; when
                        // the data levels are null it keeps what it had, which callers have
                        // already cleared through resetData.
                        dayList.clear();
                        for (int i = 0; i < modle.getData().getData().size(); i++) {
                            dayList.add(new LiuShuiModel(modle.getData().getData().get(i).getId(), modle.getData().getData().get(i).getAmount(),
                                    modle.getData().getData().get(i).getCreate_datetime(), modle.getData().getData().get(i).getPay_date(),
                                    modle.getData().getData().get(i).getSalary_type(), modle.getData().getData().get(i).getProcess_status(),
                                    modle.getData().getData().get(i).getChannel_id(), modle.getData().getData().get(i).getAccount_number_in(), 1));

                        }
                        // Shows the list or the "no data" text depending on whether any record
                        // came back.
                        if (dayList.size() > 0) {
                            mDaySalaryAdapter.notifyDataSetChanged();
                            daySalaryReceiveNotData.setVisibility(View.GONE);
                            daySalaryReceiveRecy.setVisibility(View.VISIBLE);
                        } else {
                            daySalaryReceiveNotData.setVisibility(View.VISIBLE);
                            daySalaryReceiveRecy.setVisibility(View.GONE);
                        }
                    }


                } else {
                    // Shows the server's message on the UI thread when the body code is not 0.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(modle.getMsg());
                        }
                    });
                }

                // Loads the monthly list only after today's list has been handled, including when
                // the body's code is nonzero or the request failed on the network.
                getReceiveDaySalaryInMonthList(mPage);

            }

            @Override
            public void onFail(IOException e) {
                getReceiveDaySalaryInMonthList(mPage);
            }
        });
    }

    /**
     * 日薪申请状态请求
     */
    public void getDaySalaryApply() {
        // Only ever switches the label to "暂未开通", when the server says day salary is not enabled;
        // any other answer, or a failure, leaves the current label.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/day_salary_apply", SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String response) {
                SalaryApply salaryApply = GsonUtil.parseJsonWithGson(response, SalaryApply.class);
                if (salaryApply.getCode() == 0) {
                    if (salaryApply.getData() != null && !salaryApply.getData().isDay_salary_status()) {
                        dateGetRixing.setText("暂未开通");
                    }
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    /**
     * 申请开通日薪
     */
    public void daySalaryApply(final CLDialogBuilder builder) {
        // Posts an empty body. On any parsed response it dismisses the dialog, when one was
        // passed, and toasts either "已提交申请" or the server's message.
        HashMap<String, String> params = new HashMap<>();
        OKHttpManager.getInstance().okhttpByPostWhithHead("/person/day_salary_apply", SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"),
                params, new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String response) {
                        BaseBean baseBean = GsonUtil.parseJsonWithGson(response, BaseBean.class);
                        if (baseBean.getCode() == 0) {
                            if (builder != null) {
                                builder.dismiss();
                                showToast("已提交申请");
                            }
                        } else {
                            if (builder != null) {
                                builder.dismiss();
                                showToast(baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(IOException e) {

                    }
                });

    }

    /**
     * 是否有未领取的日薪
     */
    ReceiveDaySalaryStatusBean mReceiveDaySalaryStatusBean;

    /**
     * Stores the parsed response in the field above, then reads three nested data levels. A
     * non-empty list shows the unreceived count and amount from calculate_data and sets the label
     * to "立即领取". An empty list hides the count, shows "0.00" and checks whether day salary is
     * enabled; a null top level only checks that. Null middle levels change nothing.
     */
    public void getUnReceiveDaySalaryStatus() {

        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/receive_salary?query_type=day_salary&process_status=unreceived", SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String response) {
                mReceiveDaySalaryStatusBean = GsonUtil.parseJsonWithGson(response, ReceiveDaySalaryStatusBean.class);

                if (mReceiveDaySalaryStatusBean.getData() != null) {
                    if (mReceiveDaySalaryStatusBean.getData().getData() != null && mReceiveDaySalaryStatusBean.getData().getData().getData() != null) {

                        if (mReceiveDaySalaryStatusBean.getData().getData().getData().size() > 0) {
                            dateDaySalaryCount.setText(mReceiveDaySalaryStatusBean.getData().getCalculate_data().getTotal_number() + "");
                            dateDaySalaryCount.setVisibility(View.VISIBLE);
                            dateZuoRiYue.setText(mReceiveDaySalaryStatusBean.getData().getCalculate_data().getTotal_amount() + "");
                            dateGetRixing.setText("立即领取");
                        } else {
                            dateDaySalaryCount.setVisibility(View.GONE);
                            dateZuoRiYue.setText("0.00");
                            //会员日薪钱包是否开通
                            getDaySalaryApply();
                        }

                    }
                } else {
                    getDaySalaryApply();
                }

            }


            @Override
            public void onFail(IOException e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so returning from login or the detail screen
        // shows fresh data.
        getDateFromNet();
    }

    /**
     * Skipped when the fragment has no activity. Without a token it shows the empty state and the
     * "暂未开通" label, although a click then goes to login first. With a token it clears all state
     * and shows the sections before the two requests answer.
     */
    public void getDateFromNet() {
        if (getActivity() != null) {
            if (TextUtils.isEmpty(SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"))) {
                daySalaryNoDataText.setVisibility(View.VISIBLE);
                dateGetRixing.setText("暂未开通");
                daySalaryNodataLayout.setVisibility(View.VISIBLE);
                dayInMonthPullfresh.setVisibility(View.GONE);
            } else {
                resetData();
                daySalaryReceiveMonthLayout.setVisibility(View.VISIBLE);
                daySalaryNodataLayout.setVisibility(View.GONE);
                daySalaryAlreceive.setVisibility(View.VISIBLE);
                dayInMonthPullfresh.setVisibility(View.VISIBLE);
                daySalaryNoDataText.setVisibility(View.GONE);
                getUnReceiveDaySalaryStatus();
                getReceiveDaySalaryList();
            }
        }
    }

    /**
     * Header bookkeeping shared by the history callbacks: per-page records and month keys, months
     * already headed across all pages, and the insertion cursor, which equals dayInMonthList's
     * size between pages.
     */
    ArrayList<TempSalaryModel> tempDayInMonthList = new ArrayList<>();
    ArrayList<String> tempList = new ArrayList<>();
    ArrayList<String> tempHasDateList = new ArrayList<>();
    int index = 0;

    /**
     * Has to run before any full reload. The history handler appends rather than replaces, and its
     * header placement assumes index equals the list size. It also clears the no-more-data mark so
     * load-more works again.
     */
    public void resetData() {
        tempList.clear();
        tempHasDateList.clear();
        tempDayInMonthList.clear();
        mPage = 1;
        dayInMonthList.clear();
        dayList.clear();
        dayInMonthPullfresh.resetNoMoreData();
        daySalaryInMonthAdapter.clear();
        index = 0;
    }

    /**
     * Uses the same endpoint as the status request, parsed as UnReceiveMonthSalaryBean. When count
     * is above 0 it claims only the first record, so each tap receives one record; a count of 0
     * toasts "暂无日薪可领".
     */
    public void getUnReceiveDaySalaryList() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/receive_salary?query_type=day_salary&process_status=unreceived", SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String response) {
                UnReceiveMonthSalaryBean unReceiveMonthSalaryBean = GsonUtil.parseJsonWithGson(response, UnReceiveMonthSalaryBean.class);

                if (unReceiveMonthSalaryBean.getData() != null && unReceiveMonthSalaryBean.getData().getData() != null && unReceiveMonthSalaryBean.getData().getData() != null) {
                    if (unReceiveMonthSalaryBean.getData().getData().getCount() > 0) {
                        getSalary(unReceiveMonthSalaryBean.getData().getData().getData().get(0).getId());
                    } else {
                        showToast("暂无日薪可领");
                    }
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    /**
     * Sends a PUT with the id both in the path and as "ID". On code 0 with data it resets state,
     * reloads today's list (which then reloads history) and the status, and toasts the amount;
     * otherwise it toasts the server's message.
     */
    public void getSalary(final int id) {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ID", id + "");
        OKHttpManager.getInstance().okhttpByPutWhithHead("/person/receive_salary/" + id, SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"), params, new OKHttpManager.OKHttpJsonObjectListener() {

            @Override
            public void onSuccess(String response) {
                closeLoadingDialog();
                ReceiveMonthSalaryBean receiveMonthSalaryBean = GsonUtil.parseJsonWithGson(response, ReceiveMonthSalaryBean.class);

                if (receiveMonthSalaryBean.getCode() == 0) {

                    if (receiveMonthSalaryBean.getData() != null) {
                        resetData();
                        getReceiveDaySalaryList();
                        ToastUtil.showToast(getActivity(), "成功领取¥" + receiveMonthSalaryBean.getData().getAmount());
                        getUnReceiveDaySalaryStatus();
                    }

                } else {
                    if (receiveMonthSalaryBean.getMsg() != null) {
                        ToastUtil.showToast(getActivity(), receiveMonthSalaryBean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });
    }
}
