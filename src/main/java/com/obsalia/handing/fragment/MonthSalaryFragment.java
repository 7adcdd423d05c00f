/*
 * Shows a user's monthly salary: how many entries are unclaimed and their total, the records
 * received as of today, and a paged history in which a month title row comes before each month's
 * first record. onResume and pull-to-refresh reset all lists and counters, fetch the unclaimed
 * summary, then fetch the received list. The reply or failure of that received list starts the
 * paged history from mPage. Each history page appends records, inserts titles for months not yet
 * titled, and asks for a per-month total that later fills the title row. The claim button finds
 * the first unclaimed entry, claims it with a PUT, then resets and reloads.
 */
package com.obsalia.handing.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.obsalia.handing.base.BaseFragment;
import com.obsalia.handing.bean.LiuShuiModel;
import com.obsalia.handing.bean.date.DaySalaryInMonthBean;
import com.obsalia.handing.bean.date.DaySalaryInMonthSumBean;
import com.obsalia.handing.bean.date.ReceiveMonthSalaryBean;
import com.obsalia.handing.bean.date.TempSalaryModel;
import com.obsalia.handing.bean.date.TodayMonthBean;
import com.obsalia.handing.bean.date.UnReceiveMonthSalaryBean;
import com.obsalia.handing.bean.date.UnReceiveMonthSalarySumBean;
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
 * Use the {@link MonthSalaryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MonthSalaryFragment extends BaseFragment {

    /**
     * Holds the number of unclaimed entries as text, and is hidden when that number is zero.
     */
    @BindView(R.id.date_day_salary_count)
    TextView dateDaySalaryCount;
    /**
     * Holds the unclaimed total amount, or 0.00 when the unclaimed count is zero.
     */
    @BindView(R.id.date_zuori_yue)
    TextView dateZuoRiYue;
    /**
     * Lists the received records returned for today's date, backed by dayList.
     */
    @BindView(R.id.day_salary_receive_recy)
    RecyclerView daySalaryReceiveRecy;
    @BindView(R.id.day_salary_alreceive)
    LinearLayout daySalaryAlreceive;
    /**
     * Shown instead of the history when the history is empty or no user token is stored.
     */
    @BindView(R.id.day_salary_nodata_layout)
    RelativeLayout daySalaryNodataLayout;
    @BindView(R.id.month_salary_receive_month_recy)
    RecyclerView monthSalaryReceiveMonthRecy;
    @BindView(R.id.day_salary_receive_not_data)
    TextView daySalaryReceiveNotData;
    @BindView(R.id.month_salary_receive_month_layout)
    LinearLayout monthSalaryReceiveMonthLayout;
    /**
     * Pull-to-refresh restarts the history from page 1, and load-more fetches page mPage.
     */
    @BindView(R.id.month_salary_pullfresh)
    SmartRefreshLayout monthSalaryPullfresh;
    @BindView(R.id.month_salary_text)
    TextView monthSalaryText;
    /**
     * Bundle keys under which newInstance stores its two arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * History rows in display order, mixing record rows with month title rows; title rows are the
     * ones whose isType() returns 0.
     */
    ArrayList<LiuShuiModel> mMonthList;
    DaySalaryAdapter mMonthSalaryAdapter;
    public MonthSalaryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MonthSalaryFragment.
     */
    public static MonthSalaryFragment newInstance(String param1, String param2) {
        MonthSalaryFragment fragment = new MonthSalaryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_month_salary;
    }

    @Override
    protected void initView() {

        initDate();

    }

    /**
     * Creates both lists, both adapters and the refresh listeners; resetData and every network
     * callback dereference these objects, so they must exist before any request runs.
     */
    public void initDate() {
        initMonthSalaryRec();
        initDaySalaryReceiveList();
    }

    private void initMonthSalaryRec() {
        mMonthList = new ArrayList<>();
        mMonthSalaryAdapter = new DaySalaryAdapter(getActivity(), mMonthList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        monthSalaryReceiveMonthRecy.setLayoutManager(manager);
        monthSalaryReceiveMonthRecy.setAdapter(mMonthSalaryAdapter);
        // A tapped history record opens its transaction detail as an incoming salary record, with
        // the record id passed as a string.
        mMonthSalaryAdapter.setOnItemCheckListner(new DaySalaryAdapter.ICallBack() {
            @Override
            public void onItemClick(LiuShuiModel model) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + model.getRecord_id());
                bundle.putString("direction", "+");
                bundle.putString("recordType", "salary");
                ActivityUtils.getInstance().goToActivity(getActivity(), TransactionDetailActivity.class, bundle);
            }
        });
        monthSalaryReceiveMonthRecy.setLayoutManager(manager);


        monthSalaryPullfresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        monthSalaryPullfresh.setRefreshHeader(new ClassicsHeader(getActivity()));

        // A refresh clears everything and then reloads in the same order as getDateFromNet, so the
        // history restarts at page 1 once the received list answers.
        monthSalaryPullfresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetData();
                getUnReceiveDaySalaryStatus();
                getReceiveDaySalaryList();
            }
        });
        // Load-more asks for the current mPage directly; mPage has already moved past every page
        // that answered successfully.
        monthSalaryPullfresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getReceiveMonthSalaryList(mPage);
            }
        });
    }

    private void initDaySalaryReceiveList() {

        dayList = new ArrayList<>();
        mDaySalaryAdapter = new DaySalaryAdapter(getActivity(), dayList);
        // Only the received-as-of-today list sets adapter type 2; the history adapter never calls
        // setType.
        mDaySalaryAdapter.setType(2);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        daySalaryReceiveRecy.setLayoutManager(manager);
        daySalaryReceiveRecy.setAdapter(mDaySalaryAdapter);
        mDaySalaryAdapter.setOnItemCheckListner(new DaySalaryAdapter.ICallBack() {
            @Override
            public void onItemClick(LiuShuiModel model) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + model.getRecord_id());
                // Unlike the history click, this one also tells the detail screen which activity
                // it came from.
                bundle.putString("Activity", "MainActivity");
                bundle.putString("direction", "+");
                bundle.putString("recordType", "salary");
                ActivityUtils.getInstance().goToActivity(getActivity(), TransactionDetailActivity.class, bundle);
            }
        });

        daySalaryReceiveRecy.setLayoutManager(manager);

    }

    /**
     * Next history page to request. It starts at 1, rises after each successful page response and
     * goes back to 1 in resetData.
     */
    int mPage = 1;

    public void getReceiveMonthSalaryList(int page) {
        // Fetches one page of monthly salary records; the user token read from shared preferences
        // is sent as a header.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/salary_record?query_type=month_salary&page=" + page, SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String json) {
                // The page counter advances on any successful HTTP reply, before the code is
                // checked, so a reply with a nonzero code still moves on to the next page.
                mPage++;
                // Both spinners are stopped here, because this method serves both the initial or
                // refreshed load and load-more.
                if (monthSalaryPullfresh.isLoading()) {
                    monthSalaryPullfresh.finishLoadMore();
                }
                if (monthSalaryPullfresh.isRefreshing()) {
                    monthSalaryPullfresh.finishRefresh();
                }
                DaySalaryInMonthBean bean = GsonUtil.parseJsonWithGson(json, DaySalaryInMonthBean.class);
                if (bean.getCode() == 0) {
                    if (bean.getData() != null) {
                        if (bean.getData().getData() != null) {
                            // The per-page scratch lists are cleared for each page, while
                            // tempHasDateList is kept so that a month titled on an earlier page
                            // gets no second title.
                            tempMonthList.clear();
                            tempList.clear();
                            for (int i = 0; i < bean.getData().getData().size(); i++) {
                                // Records without a create time are left out of both mMonthList
                                // and tempMonthList, which keeps the two in step for the title
                                // pass below.
                                if (bean.getData().getData().get(i).getCreate_datetime() != null){
                                    mMonthList.add(new LiuShuiModel(bean.getData().getData().get(i).getId(),
                                            bean.getData().getData().get(i).getAmount(),
                                            bean.getData().getData().get(i).getCreate_datetime(),
                                            bean.getData().getData().get(i).getPay_date(),
                                            bean.getData().getData().get(i).getSalary_type(),
                                            bean.getData().getData().get(i).getProcess_status(),
                                            bean.getData().getData().get(i).getChannel_id(),
                                            bean.getData().getData().get(i).getAccount_number_in(), 1));

                                    // Relies on create_datetime having at least two dash-separated
                                    // parts, year and month first; dates[1] is read without a
                                    // length check.
                                    String dates[] = bean.getData().getData().get(i).getCreate_datetime().split("-");

                                    // Collects the year-month key, such as yyyy-MM, of every
                                    // record on this page, one entry per record before
                                    // de-duplication.
                                    tempList.add(dates[0] + "-" + dates[1]);
                                    // Each entry is created with false, so the isType check in the
                                    // title pass lets every record of this page through.
                                    tempMonthList.add(new TempSalaryModel(bean.getData().getData().get(i).getCreate_datetime(), false));

                                }

                            }
                            // Leaves one key per month present on this page.
                            tempList = CollectionUtils.removeDuplicateList(tempList);

                            //去掉已经插入过月份标题的月份
                            for (int i = 0; i < tempHasDateList.size(); i++) {
                                // On a match, j and size step back after the removal so that the
                                // element shifted into slot j is still checked.
                                int size = tempList.size();
                                for (int j = 0; j < size; j++) {
                                    if (tempHasDateList.get(i).equals((tempList.get(j)))) {
                                        tempList.remove(j);
                                        j--;
                                        size--;
                                    }

                                }
                            }

                            //在每个新月份的第一条记录前插入月份标题
                            for (int i = 0; i < tempMonthList.size(); i++) {
                                // index is the position in mMonthList of the i-th record of this
                                // page. Every title inserted before that record moves it one slot
                                // further on, so index is bumped once per title and once per
                                // record.
                                if (!tempMonthList.get(i).isType()) {
                                    int size = tempList.size();
                                    for (int j = 0; j < size; j++) {
                                        // Compares the record's year-month key with the months
                                        // still waiting for a title; a month is removed from
                                        // tempList once it is titled, so only its first record on
                                        // the page matches.
                                        if ((tempMonthList.get(i).getCreate_datetime().split("-")[0] + "-" + tempMonthList.get(i).getCreate_datetime().split("-")[1]).equals(tempList.get(j))) {
                                            String date[] = tempList.get(j).split("-");

                                            // The title row starts with empty amount and count
                                            // strings; getReceiveMonthSalarySum fills them in
                                            // later. Example: a first page with records in months
                                            // A, A, B and index 0 gives title A at 0, records at 1
                                            // and 2, title B at 3 and the record at 4.
                                            mMonthList.add(index, new LiuShuiModel(0, date[0] + "年" + date[1] + "月", "", ""));
                                            index++;
                                            // Records that this month now has a title, for later
                                            // pages and for the no-more-data count below.
                                            tempHasDateList.add(tempList.get(j));
                                            // One total request is sent per newly titled month;
                                            // each reply updates only the title row carrying that
                                            // month's label.
                                            getReceiveMonthSalarySum(tempList.get(j));
                                            tempList.remove(j);
                                            j--;
                                            size--;

                                        }
                                    }
                                }
                                // Steps past the record itself to the slot of the next record of
                                // this page.
                                index++;
                            }
                            // The next page's records are appended at the end, so its title pass
                            // starts from the current size.
                            index = mMonthList.size();
                            if (mMonthList.size() > 0) {
                                monthSalaryReceiveMonthLayout.setVisibility(View.VISIBLE);
                                daySalaryNodataLayout.setVisibility(View.GONE);
                                monthSalaryText.setVisibility(View.VISIBLE);

                            } else {
                                monthSalaryReceiveMonthLayout.setVisibility(View.GONE);
                                daySalaryNodataLayout.setVisibility(View.VISIBLE);
                                monthSalaryText.setVisibility(View.GONE);
                            }
                            mMonthSalaryAdapter.notifyDataSetChanged();
                            // Compares the server's count with the record rows only;
                            // tempHasDateList has one entry per title row, so subtracting its size
                            // removes the titles. Example: a count of 25 with 20 records and 3
                            // titles gives 23 - 3 = 20, which is less than 25, so load-more stays
                            // enabled.
                            if (bean.getData().getCount() <= mMonthList.size() - tempHasDateList.size()) {
                                monthSalaryPullfresh.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(IOException e) {
                // On failure mPage is unchanged, so the next load-more asks for the same page
                // again.
                if (monthSalaryPullfresh.isLoading()) {
                    monthSalaryPullfresh.finishLoadMore();
                }
                if (monthSalaryPullfresh.isRefreshing()) {
                    monthSalaryPullfresh.finishRefresh();
                }
            }
        });

    }

    public void getReceiveMonthSalarySum(String pay_month) {
        // Asks for the computed totals of one month, with pay_month given as a yyyy-MM key built
        // from the history.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/salary_record?query_type=month_salary&calculate_data=true&pay_month=" + pay_month, SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String json) {
                DaySalaryInMonthSumBean bean = GsonUtil.parseJsonWithGson(json, DaySalaryInMonthSumBean.class);
                if (bean.getCode() == 0) {
                    if (bean.getData() != null) {
                        for (int i = 0; i < mMonthList.size(); i++) {
                            // Only title rows are checked; they are matched by their label text,
                            // which is rebuilt from pay_month in the same year-month form that the
                            // title pass uses.
                            if (mMonthList.get(i).isType() == 0) {
                                String date[] = pay_month.split("-");
                                if (mMonthList.get(i).getYear_month_date().equals(date[0] + "年" + date[1] + "月")) {
                                    // Replaces the title row with one that has the same label plus
                                    // the month's total amount and record count.
                                    mMonthList.set(i, new LiuShuiModel(0, date[0] + "年" + date[1] + "月", bean.getData().getTotal_amount(), bean.getData().getTotal_number()));
                                }
                            }
                        }
                        mMonthSalaryAdapter.notifyDataSetChanged();

                    }
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    /**
     * Create times of the records on the current history page, one entry per record kept in
     * mMonthList.
     */
    ArrayList<TempSalaryModel> tempMonthList = new ArrayList<>();
    /**
     * Year-month keys from the current page that still need a title row.
     */
    ArrayList<String> tempList = new ArrayList<>();
    /**
     * Year-month keys that already have a title row in mMonthList; it is cleared only in
     * resetData.
     */
    ArrayList<String> tempHasDateList = new ArrayList<>();

    ArrayList<LiuShuiModel> dayList;
    DaySalaryAdapter mDaySalaryAdapter;

    /**
     * Insertion cursor into mMonthList for the title pass; it is 0 after a reset and the list size
     * after each page.
     */
    int index = 0;

    public ArrayList<LiuShuiModel> mTempList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // Every time the fragment resumes, it reloads from scratch, discarding any pages loaded
        // earlier.
        getDateFromNet();
    }

    public void getDateFromNet() {

        // Nothing is loaded while the fragment has no activity, since the token is read through
        // it.
        if (getActivity() != null) {

            if (!TextUtils.isEmpty(SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"))) {

                resetData();
                // The received section is shown only when a token is stored.
                daySalaryAlreceive.setVisibility(View.VISIBLE);

                //获取未领取月薪统计
                getUnReceiveDaySalaryStatus();
                //获取已领取月薪列表
                getReceiveDaySalaryList();
            } else {
                // With no token the history is hidden and the no-data layout is shown; the lists
                // are not cleared here.
                monthSalaryReceiveMonthLayout.setVisibility(View.GONE);
                monthSalaryText.setVisibility(View.GONE);
                daySalaryNodataLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void resetData() {
        // Clears the history, its title bookkeeping and its page state so that the next history
        // request rebuilds the list from page 1.
        tempList.clear();
        tempHasDateList.clear();
        tempMonthList.clear();
        mPage = 1;
        mMonthList.clear();
        // Re-enables load-more after an earlier page had reported that no more data was left.
        monthSalaryPullfresh.resetNoMoreData();
        mMonthSalaryAdapter.clear();
        mTempList.clear();
        // With the list emptied, the title pass must start inserting at position 0 again.
        index = 0;
    }

    public void getUnReceiveDaySalaryStatus() {
        // Fetches the unclaimed monthly salary summary and uses only its computed count and
        // amount.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/receive_salary?query_type=month_salary&process_status=unreceived", SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String json) {
                UnReceiveMonthSalarySumBean bean = GsonUtil.parseJsonWithGson(json, UnReceiveMonthSalarySumBean.class);
                if (bean.getData() != null) {
                    if (bean.getData() != null) {
                        if (bean.getData() != null) {
                            // A positive count shows the count badge and the total; otherwise the
                            // badge is hidden and the amount reads 0.00.
                            if (bean.getData().getCalculate_data().getTotal_number() > 0) {
                                dateDaySalaryCount.setText("" + bean.getData().getCalculate_data().getTotal_number());
                                dateDaySalaryCount.setVisibility(View.VISIBLE);
                                dateZuoRiYue.setText("" + bean.getData().getCalculate_data().getTotal_amount());
                            } else {
                                dateDaySalaryCount.setVisibility(View.GONE);
                                dateZuoRiYue.setText("0.00");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    public void getUnReceiveDaySalaryList() {
        // Uses the same endpoint as the summary request but parses the reply as a list, so that an
        // entry can be picked to claim.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/receive_salary?query_type=month_salary&process_status=unreceived", SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String json) {
                UnReceiveMonthSalaryBean bean = GsonUtil.parseJsonWithGson(json, UnReceiveMonthSalaryBean.class);
                if (bean.getData() != null) {
                    if (bean.getData().getData() != null) {
                        if (bean.getData().getData() != null) {
                            if (bean.getData().getData().getCount() > 0) {
                                // Claims only the first unclaimed entry returned; each tap claims
                                // at most one.
                                getReceiveMonthSalary(bean.getData().getData().getData().get(0).getId());
                            } else {
                                // Shows a toast saying no monthly salary is available to claim.
                                showToast("暂无月薪可领");
                            }
                        }
                    }
                }

            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    @OnClick({R.id.date_get_rixing})
    public void onViewClicked(View view) {
        // The click is handled only when ClickUtil.isFastClick returns true.
        if (ClickUtil.isFastClick()) {
            if (!TextUtils.isEmpty(SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"))) {

                switch (view.getId()) {
                    case R.id.date_get_rixing:
                        //领取月薪
                        getUnReceiveDaySalaryList();
                        break;
                }
            } else {
                // Without a stored token the tap opens the login screen instead of claiming.
                ActivityUtils.getInstance().goToActivity(getActivity(), LoginActivity.class);
            }
        }

    }

    public void getReceiveMonthSalary(int id) {
        // The loading dialog is closed in both the success and the failure callback.
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        // The entry id is sent both in the PUT body and in the path.
        map.put("ID", "" + id);
        OKHttpManager.getInstance().okhttpByPutWhithHead("/person/receive_salary/" + id, SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"), map, new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String json) {
                closeLoadingDialog();
                ReceiveMonthSalaryBean bean = GsonUtil.parseJsonWithGson(json, ReceiveMonthSalaryBean.class);
                // A nonzero code shows the server's message, if there is one, and leaves the lists
                // unchanged.
                if (bean.getCode() == 0) {
                    if (bean.getData() != null) {
                        // After a successful claim the lists are reset and reloaded;
                        // getReceiveDaySalaryList also restarts the history, and the summary is
                        // fetched again so that the count and amount drop.
                        resetData();
                        getReceiveDaySalaryList();
                        // The toast shows the claimed amount after a currency sign.
                        ToastUtil.showToast(getActivity(), "成功领取¥" + bean.getData().getAmount());
                        getUnReceiveDaySalaryStatus();

                    }
                } else {
                    if (bean.getMsg() != null) {
                        ToastUtil.showToast(getActivity(), bean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(IOException e) {
                // A network failure only closes the dialog, with no message shown.
                closeLoadingDialog();
            }
        });

    }

    //获取已领取月薪列表
    public void getReceiveDaySalaryList() {
        // Today's date is built as year-month-day, with the month passed through
        // TimeUtils.monthFormat.
        String relatedDate = TimeUtils.getYear() + "-" + TimeUtils.monthFormat(TimeUtils.getMonth()) + "-" + TimeUtils.getDay();
        // Asks for received monthly salary records related to today, with limit_number set to 100
        // and no page parameter, so this list comes from this one request.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/salary_record?query_type=month_salary&limit_number=100&process_status=received&related_date=" + relatedDate, SharedpreferenceUtils.getStringData(getActivity(),
                "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String json) {
                TodayMonthBean bean = GsonUtil.parseJsonWithGson(json, TodayMonthBean.class);
                if (bean.getCode() == 0) {
                    if (bean.getData() != null) {
                        if (bean.getData().getData() != null) {
                            // dayList is replaced, not appended to, on each successful reply that
                            // has data.
                            dayList.clear();
                            for (int i = 0; i < bean.getData().getData().size(); i++) {
                                dayList.add(new LiuShuiModel(bean.getData().getData().get(i).getId(),
                                        bean.getData().getData().get(i).getAmount(),
                                        bean.getData().getData().get(i).getCreate_datetime(),
                                        bean.getData().getData().get(i).getPay_date(),
                                        bean.getData().getData().get(i).getSalary_type(),
                                        bean.getData().getData().get(i).getProcess_status(),
                                        bean.getData().getData().get(i).getChannel_id(),
                                        bean.getData().getData().get(i).getAccount_number_in(),
                                        1));

                            }
                            // An empty result shows the no-data text in place of the list.
                            if (dayList.size() > 0) {
                                mDaySalaryAdapter.notifyDataSetChanged();
                                daySalaryReceiveNotData.setVisibility(View.GONE);
                                daySalaryReceiveRecy.setVisibility(View.VISIBLE);
                            } else {
                                daySalaryReceiveNotData.setVisibility(View.VISIBLE);
                                daySalaryReceiveRecy.setVisibility(View.GONE);
                            }
                        }


                    }
                }

                // The paged monthly list is only requested from here, after the received list
                // answers, whatever its code was, or fails. A reset followed by this method
                // therefore rebuilds both lists in that order.
                getReceiveMonthSalaryList(mPage);
            }

            @Override
            public void onFail(IOException e) {
                // The history is still requested when this call fails, so a failure here does not
                // stop the paged list from loading.
                getReceiveMonthSalaryList(mPage);
            }
        });

    }
}
