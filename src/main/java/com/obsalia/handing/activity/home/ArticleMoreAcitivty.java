/*
 * Lists the articles of the stored merchant page by page in a pull-to-refresh list. getArticle
 * requests page mPage with the user token. Each successful reply appends the new items, rebuilds
 * the shown list without duplicates, toggles the empty view and stops load-more once the server
 * count is reached. Pull-down refresh resets to page 1 and clears everything before fetching,
 * while pull-up simply fetches the next page. Tapping an item opens AircleDetailAcitivty with only
 * the id, so the detail screen falls back to type 0 and shows no apply button.
 */
package com.obsalia.handing.activity.home;

import android.os.Bundle;
import android.view.View;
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
import com.obsalia.handing.adapter.AircleAdapter;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.home.AircleBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.CollectionUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;
import java.util.ArrayList;

public class ArticleMoreAcitivty extends XTBaseActivity {

    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.article_pullfresh)
    SmartRefreshLayout articlePullfresh;
    @BindView(R.id.article_more_list)
    RecyclerView articleMoreList;
    @BindView(R.id.article_more_empty)
    RelativeLayout articleEmpty;

    /**
     * 1-based page number for the next request. It is incremented on every response with code 0
     * and data.
     */
    int mPage = 1;

    AircleAdapter mAircleAdapter;

    public ArrayList<AircleBean.DataBeanX.DataBean> mAircleList;
    /**
     * Collects every item shown since the last reset and serves as the input to deduplication. It
     * is cleared only by resetData.
     */
    public ArrayList<AircleBean.DataBeanX.DataBean> mTempList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_more;
    }

    @Override
    protected void init() {
        appTitle.setText("全部文章");
        initAdapter();
        getArticle();
    }

    public void initAdapter() {
        mAircleList = new ArrayList<AircleBean.DataBeanX.DataBean>();
        // The adapter shares mAircleList itself, so every change to the list must be followed by
        // notifyDataSetChanged.
        mAircleAdapter = new AircleAdapter(this, mAircleList, 0, new AircleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id, boolean mIsApplied, int articleType) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // Only "id" is passed, so the detail screen reads its type and applied extras as
                // their defaults.
                ActivityUtils.getInstance().goToActivity(ArticleMoreAcitivty.this, AircleDetailAcitivty.class, bundle);
            }

            @Override
            public void onApplyClick(String id) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        articleMoreList.setLayoutManager(layoutManager);
        articleMoreList.setAdapter(mAircleAdapter);
        articlePullfresh.setRefreshFooter(new ClassicsFooter(this));
        articlePullfresh.setRefreshHeader(new ClassicsHeader(this));
        articlePullfresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reset must come first: it sets mPage back to 1 and empties both lists, so
                // the fetch replaces rather than appends.
                resetData();
                getArticle();
            }
        });

        articlePullfresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
               // Uses the current mPage, which the previous successful reply has already advanced.
               getArticle();
            }
        });
    }

    private void resetData(){
        mPage=1;
        mAircleList.clear();
        mAircleAdapter.notifyDataSetChanged();
        // Re-enables load-more after finishLoadMoreWithNoMoreData switched it off.
        articlePullfresh.resetNoMoreData();
        mTempList.clear();
    }

    @OnClick(R.id.app_title_nav_back)
    public void onViewClicked(View view) {
        if (!ClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.app_title_nav_back:
                ActivityUtils.getInstance().finishCurrentActivity(this);
                break;
        }
    }

    public void getArticle() {
        // The merchant id and page number go in the query string, and the user token is passed
        // alongside.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/article?merchant_id=" + SharedpreferenceUtils.getStringData(this, "SP_USER_MERCHANT_TOKEN") + "&page=" + mPage, SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String result) {
                AircleBean aircleDetailBean = GsonUtil.parseJsonWithGson(result, AircleBean.class);
                // Both indicators are stopped before the code is checked, so the spinner ends even
                // when the reply carries an error code.
                if (articlePullfresh.isLoading()) {
                    articlePullfresh.finishLoadMore();
                }
                if (articlePullfresh.isRefreshing()) {
                    articlePullfresh.finishRefresh();
                }
                if (aircleDetailBean.getCode() == 0 && aircleDetailBean.getData() != null) {
                    mPage++;
                    mAircleList.addAll(aircleDetailBean.getData().getData());
                    // mTempList gains the whole current list each time, so it holds repeats. For
                    // example, after page 1 returns [A,B] it holds [A,B]; page 2 returning [C]
                    // makes it [A,B,A,B,C], and the shown list is rebuilt from
                    // CollectionUtils.removeDuplicateList of that.
                    mTempList.addAll(mAircleList);
                    mAircleList.clear();
                    mAircleList.addAll(CollectionUtils.removeDuplicateList(mTempList));
                    mAircleAdapter.notifyDataSetChanged();

                    // An empty result hides the refresh layout itself, so the user cannot pull to
                    // refresh from the empty view.
                    if (mAircleList.size() == 0) {
                        articleEmpty.setVisibility(View.VISIBLE);
                        articlePullfresh.setVisibility(View.GONE);
                    } else {
                        articleEmpty.setVisibility(View.GONE);
                        articlePullfresh.setVisibility(View.VISIBLE);
                    }
                    // Compares the server's total count with the deduplicated size. For example, a
                    // count of 25 with 25 items shown disables load-more until resetData.
                    if (aircleDetailBean.getData().getCount() <= mAircleList.size()) {
                        articlePullfresh.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFail(IOException exception) {
                // A failure only stops the indicators; mPage is unchanged, so the next load
                // retries the same page.
                if (articlePullfresh.isLoading()) {
                    articlePullfresh.finishLoadMore();
                }
                if (articlePullfresh.isRefreshing()) {
                    articlePullfresh.finishRefresh();
                }
            }
        });
    }
}
