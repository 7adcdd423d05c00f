/*
 * Lets the user pick another company and switch the session to it. init sets the title, builds an
 * empty adapter over changeCompanyList, and then requests the list; the other_merchant entries in
 * the reply are added to that adapter. Tapping an entry sends a PUT with its merchant id. When the
 * server returns a new token, the screen stores that token with the entry's names and ids in
 * shared preferences and closes. Both requests send USER_TOKEN, and network failures are ignored
 * with no message.
 */
package com.obsalia.handing.activity.date;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.adapter.ChangeCompanyAdapter;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.TokenBean;
import com.obsalia.handing.bean.date.CompanyBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChangeCompanyActivity extends XTBaseActivity {
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.company_recy)
    RecyclerView companyRecy;
    /**
     * Shared with the adapter when it is built; this class adds entries only through
     * changeCompanyAdapter.addAll.
     */
    ArrayList<CompanyBean.DataBean.OtherMerchantBean> changeCompanyList;
    ChangeCompanyAdapter changeCompanyAdapter;

    @Override
    protected void init() {
        appTitle.setText("切换企业");
        // The adapter must exist before getCompanyList runs, because the success callback adds
        // straight into changeCompanyAdapter.
        initRecyViwe();
        getCompanyList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_company;
    }

    @OnClick(R.id.app_title_nav_back)
    public void onViewClicked() {
        // Finishes only when ClickUtil.isFastClick() returns true; other clicks are ignored.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        ActivityUtils.getInstance().finishCurrentActivity(this);
    }


    /**
     * 初始化 rencyview
     */
    private void initRecyViwe() {
        changeCompanyList = new ArrayList<CompanyBean.DataBean.OtherMerchantBean>();
        changeCompanyAdapter = new ChangeCompanyAdapter(this, R.layout.listitem_change_company, changeCompanyList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        companyRecy.setLayoutManager(layoutManager);
        companyRecy.setAdapter(changeCompanyAdapter);
        // Passes all five fields of the tapped entry. Only the merchant id goes to the server; the
        // rest are stored locally after a successful switch.
        changeCompanyAdapter.setOnItemClickListner(new ChangeCompanyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CompanyBean.DataBean.OtherMerchantBean dataBean) {
                changeCompany(dataBean.getMerchant(), dataBean.getCompany_name(), dataBean.getChannel_name(), dataBean.getChannel_id(), dataBean.getSummary_account_id());
            }
        });
        companyRecy.setLayoutManager(layoutManager);
    }

    /**
     * 获取企业列表
     */
    private void getCompanyList() {

        // Sends the current token. Code 0 appends other_merchant to whatever the adapter already
        // holds, and a null list leaves the adapter unchanged. Any other code shows the server
        // message.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/work_record",
                SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String response) {
                        CompanyBean companyBean = GsonUtil.parseJsonWithGson(response, CompanyBean.class);
                        if (companyBean.getCode() == 0) {
                            if (companyBean.getData() != null && companyBean.getData() != null) {
                                if (companyBean.getData().getOther_merchant() != null) {
                                    changeCompanyAdapter.addAll(companyBean.getData().getOther_merchant());
                                }
                            }
                        } else {
                            showMsg(companyBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {

                    }
                });

    }


    /**
     * 切换企业
     */
    private void changeCompany(String id, String companyName, String channelName, String channel_id, String summary_account_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("merchant_id", id);

        // The PUT replaces the session token: a reply with code 0 and a token saves that token
        // under USER_TOKEN, so later requests act for the new company. Code 0 without a token
        // changes nothing and keeps the screen open.
        OKHttpManager.getInstance().okhttpByPutWhithHead("/person/work_record",
                SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), params, new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String response) {
                        TokenBean tokenBean = GsonUtil.parseJsonWithGson(response, TokenBean.class);
                        if (tokenBean.getCode() == 0) {
                            if (tokenBean.getData() != null && tokenBean.getData().getToken() != null) {
                                SharedpreferenceUtils.saveStringData(ChangeCompanyActivity.this, "USER_TOKEN", tokenBean.getData().getToken());
                                // Stores the chosen merchant id under SP_USER_MERCHANT_TOKEN.
                                // WelcomeActivity writes its own default to this key and to
                                // SP_USER_CHANNEL_ID on every launch.
                                SharedpreferenceUtils.saveStringData(ChangeCompanyActivity.this, "SP_USER_MERCHANT_TOKEN", id);
                                SharedpreferenceUtils.saveStringData(ChangeCompanyActivity.this, "SP_USER_MERCHANT_NAME", companyName);
                                SharedpreferenceUtils.saveStringData(ChangeCompanyActivity.this, "SP_USER_CHANNEL_NAME", channelName);
                                SharedpreferenceUtils.saveStringData(ChangeCompanyActivity.this, "SP_USER_CHANNEL_ID", channel_id);
                                SharedpreferenceUtils.saveStringData(ChangeCompanyActivity.this, "SP_USER_SUMMARY_ACCOUNT_ID", summary_account_id);
                                ActivityUtils.getInstance().finishCurrentActivity(ChangeCompanyActivity.this);
                            }
                        } else {
                            showMsg(tokenBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {

                    }
                });


    }


}
