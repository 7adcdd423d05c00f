/*
 * Shows a list of occupations read from a bundled asset file and returns the chosen one to the
 * caller. init parses "workcode.json" into a WordCodeBean, copies its data into supWordList and
 * shows that list through PaWorkListAdapter in a vertical RecyclerView. Tapping an item adds its
 * name and code to the launching intent and finishes with result code 666. The back button
 * finishes without adding anything.
 */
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
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.pingan.adapter.PaWorkListAdapter;
import com.obsalia.handing.pingan.bean.WordCodeBean;
import com.obsalia.handing.universaladapter.recyclerview.OnItemClickListener;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.ResourceUtils;

import java.util.ArrayList;

/**
 * 功能描述：职业选择界面
 */

public class PAOpenAccountWorkCodeActivity extends XTBaseActivity {


    @BindView(R.id.app_title_nav_back)
    ImageView appTitleNavBack;
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.sup_banklist)
    RecyclerView supBanklist;
    PaWorkListAdapter supBankListAdapter;

    /**
     * The list the adapter is built from; the click handler reads it by the clicked position to
     * get the name and code.
     */
    public ArrayList<WordCodeBean.DataBean> supWordList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sup_banklist;
    }

    @Override
    protected void init() {
        appTitle.setText("职业选择");
        // The whole asset is read into one string before Gson maps it onto WordCodeBean.
        String s_bank_list = ResourceUtils.ReadAssetString(this , "workcode.json");
        WordCodeBean bankListBean = GsonUtil.parseJsonWithGson(s_bank_list , WordCodeBean.class);
        supWordList = new ArrayList<>();
        supWordList.addAll(bankListBean.getData());
        supBankListAdapter = new PaWorkListAdapter(this, R.layout.listitem_sup_banklist, supWordList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        supBanklist.setLayoutManager(layoutManager);
        supBanklist.setAdapter(supBankListAdapter);
        supBankListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Reuses the intent that started this screen as the result intent, so any extras
                // it already carried go back to the caller along with the two added here.
                Intent intent = getIntent();
                intent.putExtra("workCodeName", supWordList.get(position).getName());
                intent.putExtra("workCodeId", supWordList.get(position).getCode());
                // Finishes with result code 666, which the caller's result handling has to compare
                // against to read the extras.
                ActivityUtils.getInstance().finishCurrentActivity(PAOpenAccountWorkCodeActivity.this, intent, 666);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @OnClick(R.id.app_title_nav_back)
    public void onViewClicked() {
        ActivityUtils.getInstance().finishCurrentActivity(this);
    }
}
