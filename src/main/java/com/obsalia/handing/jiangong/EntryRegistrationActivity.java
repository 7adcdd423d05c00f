/*
 * Shows a paged list of employees for the current token and reloads it from page 1 whenever the
 * screen resumes, on pull-to-refresh, or when the status filter changes. getEmployList appends
 * each successful page to mEmployList, which EmployeeAdapter displays, and advances mPage.
 * Load-more fetches the next page without clearing. A lazily built EmployStatusPopurWindow sets
 * mType, which is sent as the status query parameter. Tapping a row opens EmployDetailActivity
 * with the employee id, and the add button opens EnteringEmployInfoActivity.
 */
package com.obsalia.handing.jiangong;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.jiangong.adapter.EmployeeAdapter;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 入职登记：监工录入的员工列表
 */
public class EntryRegistrationActivity extends XTBaseActivity {

    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.entry_registration_status)
    TextView entryRegistrationStatus;
    @BindView(R.id.entry_registration_pullfresh)
    SmartRefreshLayout entryRegistrationPullfresh;
    @BindView(R.id.entry_registration_list)
    RecyclerView entryRegistrationList;
    @BindView(R.id.entry_registration_empty)
    TextView entryRegistrationEmpty;

    /**
     * The next page to request. It starts at 1, rises only after a successful response, and
     * resetData puts it back to 1.
     */
    int mPage = 1;
    /**
     * 员工状态：""全部，incumbency在职，dimission离职
     */
    String mType = "";

    EmployeeAdapter mEmployeeAdapter;
    /**
     * This list is handed to EmployeeAdapter, and every change to it here is followed by
     * notifyDataSetChanged.
     */
    public ArrayList<EmployListResponse.DataBeanX.DataBean> mEmployList;
    /**
     * Built on the first status tap with the mType at that moment, then reused for later taps.
     */
    EmployStatusPopurWindow mStatusPopurWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_entry_registration;
    }

    @Override
    protected void init() {
        appTitle.setText("入职登记");
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, for example after the add or detail screens, clears the
        // list and fetches page 1 again. resetData uses mEmployList and mEmployeeAdapter, so
        // initAdapter must already have run.
        resetData();
        getEmployList();
    }

    public void initAdapter() {
        mEmployList = new ArrayList<>();
        // A row tap passes the employee id to EmployDetailActivity under the key "id".
        mEmployeeAdapter = new EmployeeAdapter(this, R.layout.listitem_employee, mEmployList, new EmployeeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                ActivityUtils.getInstance().goToActivity(EntryRegistrationActivity.this, EmployDetailActivity.class, bundle);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        entryRegistrationList.setLayoutManager(layoutManager);
        entryRegistrationList.setAdapter(mEmployeeAdapter);
        entryRegistrationPullfresh.setRefreshFooter(new ClassicsFooter(this));
        entryRegistrationPullfresh.setRefreshHeader(new ClassicsHeader(this));
        entryRegistrationPullfresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetData();
                getEmployList();
            }
        });
        entryRegistrationPullfresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getEmployList();
            }
        });
    }

    private void resetData() {
        // The list is cleared and the adapter notified at once, so stale rows vanish before the
        // reload. resetNoMoreData turns load-more back on after an earlier
        // finishLoadMoreWithNoMoreData.
        mPage = 1;
        mEmployList.clear();
        mEmployeeAdapter.notifyDataSetChanged();
        entryRegistrationPullfresh.resetNoMoreData();
    }

    @OnClick({R.id.app_title_nav_back, R.id.entry_registration_status, R.id.entry_registration_add})
    public void onViewClicked(View view) {
        // The click is handled only when ClickUtil.isFastClick() returns true; otherwise it is
        // ignored.
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    ActivityUtils.getInstance().finishCurrentActivity(this);
                    break;
                case R.id.entry_registration_status:
                    if (mStatusPopurWindow == null) {
                        // The listener reads the activity's current mType field. Picking the type
                        // already in use does nothing and leaves the popup open. A different type
                        // updates the label, closes the popup and reloads from page 1.
                        mStatusPopurWindow = new EmployStatusPopurWindow(this, mType, new EmployStatusPopurWindow.PopListener() {
                            @Override
                            public void onPopClick(String type) {
                                if (!type.equals(mType)) {
                                    mType = type;
                                    if (type.equals(EmployStatusPopurWindow.TYPE_INCUMBENCY)) {
                                        entryRegistrationStatus.setText("在职");
                                    } else if (type.equals(EmployStatusPopurWindow.TYPE_DIMISSION)) {
                                        entryRegistrationStatus.setText("离职");
                                    } else {
                                        entryRegistrationStatus.setText("全部");
                                    }
                                    mStatusPopurWindow.dismiss();
                                    resetData();
                                    getEmployList();
                                }
                            }
                        });
                    }
                    mStatusPopurWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    break;
                case R.id.entry_registration_add:
                    ActivityUtils.getInstance().goToActivity(this, EnteringEmployInfoActivity.class);
                    break;
            }
        }
    }

    /**
     * 获取录入的员工列表
     */
    public void getEmployList() {
        // mType and mPage are joined into the query as they are. For example, "incumbency" and 2
        // give status=incumbency&page=2, and the empty "all" value gives status=&page=1. The token
        // is read from the "USER_TOKEN" preference.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/supervisor_person_incumbency?status=" + mType + "&page=" + mPage,
                SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String result) {
                        EmployListResponse response = GsonUtil.parseJsonWithGson(result, EmployListResponse.class);
                        // Both indicators are stopped before the code is checked, so a spinner
                        // ends even when the server returns an error.
                        if (entryRegistrationPullfresh.isLoading()) {
                            entryRegistrationPullfresh.finishLoadMore();
                        }
                        if (entryRegistrationPullfresh.isRefreshing()) {
                            entryRegistrationPullfresh.finishRefresh();
                        }
                        // mPage advances only on this path. An error code leaves it unchanged, so
                        // the next load-more asks for the same page again.
                        if (response.getCode() == 0 && response.getData() != null) {
                            mPage++;
                            if (response.getData().getData() != null) {
                                mEmployList.addAll(response.getData().getData());
                            }
                            mEmployeeAdapter.notifyDataSetChanged();
                            // The empty view follows the whole accumulated list, not just this
                            // page.
                            if (mEmployList.size() == 0) {
                                entryRegistrationEmpty.setVisibility(View.VISIBLE);
                            } else {
                                entryRegistrationEmpty.setVisibility(View.GONE);
                            }
                            // count is the server's total. For example, with count 25, once the
                            // appended pages reach 25 items load-more is switched off. A count of
                            // 0 with an empty list shows the empty view and disables load-more
                            // straight away.
                            if (response.getData().getCount() <= mEmployList.size()) {
                                entryRegistrationPullfresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            showMsg(response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                        // On a network failure both indicators are ended whichever was running,
                        // and the list and mPage are left untouched.
                        entryRegistrationPullfresh.finishLoadMore();
                        entryRegistrationPullfresh.finishRefresh();
                    }
                });
    }
}
