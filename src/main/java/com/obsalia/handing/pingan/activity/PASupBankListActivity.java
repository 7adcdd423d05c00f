package com.obsalia.handing.pingan.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.adapter.SupBankListAdapter;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.home.SupBankListBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.universaladapter.recyclerview.OnItemClickListener;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.GsonUtil;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 平安支持银行
 */
public class PASupBankListActivity extends XTBaseActivity {

    @BindView(R.id.app_title_nav_back)
    ImageView appTitleNavBack;
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.sup_banklist)
    RecyclerView supBanklist;

    public ArrayList<SupBankListBean.DataBean> supBankList;
    SupBankListAdapter supBankListAdapter;

    @Override
    protected void init() {
        appTitle.setText("支持银行");
        supBankList = new ArrayList<>();
        supBankListAdapter = new SupBankListAdapter(this, R.layout.listitem_sup_banklist, supBankList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        supBanklist.setLayoutManager(layoutManager);
        supBanklist.setAdapter(supBankListAdapter);

        supBankListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object object, int position) {
                Intent i = getIntent();
                i.putExtra("bankKaiHuName", supBankList.get(position).getBank().getBank_name());
                i.putExtra("bankKaiHuId", supBankList.get(position).getId());
                ActivityUtils.getInstance().finishCurrentActivity(PASupBankListActivity.this, i, 666);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object object, int position) {
                return false;
            }
        });
        getSupBankList();
    }

    @OnClick(R.id.app_title_nav_back)
    public void onViewClicked() {
        ActivityUtils.getInstance().finishCurrentActivity(PASupBankListActivity.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sup_banklist;
    }

    void getSupBankList() {
        OKHttpManager.getInstance().okhttpByGet("/app/support_bank_list" + "?support_bank_type=open_account", new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String jsonStr) {
                SupBankListBean bean = GsonUtil.parseJsonWithGson(jsonStr, SupBankListBean.class);
                if (bean.getCode() == 0) {
                    if (bean.getData() != null) {
                        supBankList.addAll(bean.getData());
                        supBankListAdapter.notifyDataSetChanged();
                    }
                } else {
                    showMsg(bean.getMsg());
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }
}
