/*
 * Lets the user pick one bank card from a list and hands the choice back to the caller. init
 * creates an empty supBankList and binds it to the RecyclerView through SupBankListAdapter. When
 * the Intent carries "userBankList", init copies each card's id and bank name into new list
 * entries. Tapping an entry writes its bank name and id into the Intent that launched this screen
 * and finishes with that Intent; the back button finishes without it. getSupBankList calls the
 * support_bank_list endpoint and shows the server's msg when the code is not 0.
 */
package com.obsalia.handing.activity.home;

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
import com.obsalia.handing.bean.home.UserBankBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.universaladapter.recyclerview.OnItemClickListener;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.GsonUtil;

import java.io.IOException;
import java.util.ArrayList;

public class UserBankListActivity extends XTBaseActivity {


    @BindView(R.id.app_title_nav_back)
    ImageView appTitleNavBack;
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.user_banklist)
    RecyclerView userBanklist;

    SupBankListAdapter supBankListAdapter;
    /**
     * This is the same list object handed to SupBankListAdapter, so adding to it and then calling
     * notifyDataSetChanged is how rows appear.
     */
    public ArrayList<SupBankListBean.DataBean> supBankList;
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_banklist;
    }

    @Override
    protected void init() {
        appTitle.setText("选择银行卡");
        supBankList = new ArrayList<>();
        supBankListAdapter = new SupBankListAdapter(this, R.layout.listitem_sup_banklist, supBankList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        userBanklist.setLayoutManager(linearLayoutManager);
        userBanklist.setAdapter(supBankListAdapter);
        supBankListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int pos) {
                // Reuses this screen's launch Intent instead of a new one, so the extras it
                // already carried, including userBankList, go back together with the chosen bank
                // name and id.
                Intent intent = getIntent();
                // pos indexes supBankList directly, which lines up because the adapter renders
                // that same list in order.
                intent.putExtra("bankKaiHuName", supBankList.get(pos).getBank().getBank_name());
                intent.putExtra("bankKaiHuId", supBankList.get(pos).getBank().getId());
                ActivityUtils.getInstance().finishCurrentActivity(UserBankListActivity.this, intent, 666);
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int pos) {
                return false;
            }
        });
        // The extra is cast without a type check to a list of BankCardBean. Only id and bank_name
        // are copied into each new BankBean.
        if (getIntent().getSerializableExtra("userBankList") != null) {
            ArrayList<UserBankBean.DataBean.BankCardBean> bankCardBeans = (ArrayList<UserBankBean.DataBean.BankCardBean>) getIntent().getSerializableExtra("userBankList");
            for (int i = 0; i < bankCardBeans.size(); i++) {
                SupBankListBean.DataBean dataBean = new SupBankListBean.DataBean();
                dataBean.setBank(new SupBankListBean.DataBean.BankBean(bankCardBeans.get(i).getId(), bankCardBeans.get(i).getBank_name()));
                supBankList.add(dataBean);
            }
            // One notify after the loop refreshes all rows at once; without it the RecyclerView
            // would keep showing the empty list.
            supBankListAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.app_title_nav_back)
    public void onViewClicked() {
        ActivityUtils.getInstance().finishCurrentActivity(this);
    }

    void getSupBankList() {
        OKHttpManager.getInstance().okhttpByGet("/app/support_bank_list?support_bank_type=open_account", new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String response) {
                SupBankListBean supBankListBean = GsonUtil.parseJsonWithGson(response, SupBankListBean.class);
                int resultStatus = supBankListBean.getCode();
                // Code 0 counts as success. Any other code shows the response's msg through
                // showMsg.
                if (resultStatus == 0) {
                    supBankListBean.getData();
                } else {
                    String msg = supBankListBean.getMsg();
                    showMsg(msg);
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }
}
