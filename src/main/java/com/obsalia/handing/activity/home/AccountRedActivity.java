/*
 * Sets the screen title and a vertical RecyclerView that shows mRedList through RedAccountAdapter.
 * The empty-state text is shown when the list has no items. The back button finishes the activity.
 */
package com.obsalia.handing.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.adapter.RedAccountAdapter;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.HistroyRedAccount;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;

import java.util.ArrayList;

/**
 * 红包账户
 */
public class AccountRedActivity extends XTBaseActivity {

    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.account_red_list)
    RecyclerView accountRedList;
    @BindView(R.id.account_red_empty)
    TextView accountRedEmpty;

    /**
     * Passed to the adapter as its data. It is created empty in init.
     */
    public ArrayList<HistroyRedAccount.DataBeanX> mRedList;
    RedAccountAdapter mRedAccountAdapter;

    @Override
    protected void init() {
        appTitle.setText("红包账户");
        mRedList = new ArrayList<>();
        mRedAccountAdapter = new RedAccountAdapter(this, R.layout.listitem_red_account, mRedList);
        // LinearLayoutManager is vertical by default.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        accountRedList.setLayoutManager(layoutManager);
        accountRedList.setAdapter(mRedAccountAdapter);
        // Runs once in init, right after the list is created empty, so the empty text is shown.
        // Nothing in this class changes that visibility later.
        if (mRedList.size() == 0) {
            accountRedEmpty.setVisibility(View.VISIBLE);
        } else {
            accountRedEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_red;
    }

    @OnClick(R.id.app_title_nav_back)
    public void onViewClicked(View view) {
        // Acts only when ClickUtil.isFastClick() returns true.
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_title_nav_back:
                    ActivityUtils.getInstance().finishCurrentActivity(this);
                    break;
            }
        }
    }
}
