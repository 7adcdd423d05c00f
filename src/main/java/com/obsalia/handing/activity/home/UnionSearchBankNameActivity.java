/*
 * Searches bank branches by name as the user types and returns the tapped result to the screen
 * that opened this one. init() first builds the non-scrolling result list, then attaches a watcher
 * that sends a search for every non-empty edit. searchBranch() replaces the adapter contents with
 * the response and toggles the empty-state views. Tapping an item puts the chosen string into the
 * result intent under "bankKaiHuName" and finishes. The item click reads searchList by position,
 * so it depends on the adapter's clear() and addAll() acting on that same list.
 */
package com.obsalia.handing.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.handing.R;
import com.obsalia.handing.adapter.UnionBranchSearchAdapter;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.home.UnionSearchBranchBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.universaladapter.recyclerview.OnItemClickListener;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;
import java.util.ArrayList;

public class UnionSearchBankNameActivity extends XTBaseActivity {
    UnionBranchSearchAdapter mAdapter;//查询结果列表适配器
    @BindView(R.id.union_bank_name_search)
    EditText unionBankNameSearch;//支行名称输入框
    @BindView(R.id.union_search_branch_clean)
    ImageView unionSearchBranchClean;//一键清除
    @BindView(R.id.union_search_branch_empty)
    ImageView unionSsearchBranchEmpty;//查询无数据的
    @BindView(R.id.daka_list)
    RecyclerView dakaList;//查询到的数据列表
    @BindView(R.id.union_search_branch_instructions)
    TextView unionSearchBranchInstructions;//搜索到约XXX条结果，仅展示前10条
    @BindView(R.id.union_search_branch_search_text)
    TextView unionSearchBranchSearchText;//没有找到“XXXX”
    ArrayList<String> searchList;//显示的数据集合

    @Override
    protected void init() {
        //初始化recyclerviwe
        initListRecyViwe();

        unionBankNameSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon and the result-count line are shown only while the box has text.
                if (s.length() > 0) {
                    unionSearchBranchClean.setVisibility(View.VISIBLE);
                    unionSearchBranchInstructions.setVisibility(View.VISIBLE);
                } else {
                    unionSearchBranchClean.setVisibility(View.GONE);
                    unionSearchBranchInstructions.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty edit sends its own request with no delay. Typing "abc" one letter
                // at a time sends "a", "ab" and "abc", and their replies may arrive in any order.
                if (s.length() > 0) {
                    searchBranch(s.toString());//查询支行
                }
            }
        });
    }

    @OnClick({R.id.union_search_branch, R.id.union_search_branch_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Cancel finishes without putting anything in the result.
            case R.id.union_search_branch://取消
                ActivityUtils.getInstance().finishCurrentActivity(this);
                break;
            case R.id.union_search_branch_clean://一键清除

                // Setting empty text fires the watcher, which hides the icon and count line and
                // skips the search because the text is empty. The list is then emptied here.
                unionBankNameSearch.setText("");
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 搜索到的支行列表初始化
     */
    private void initListRecyViwe(){
        searchList = new ArrayList<>();
        //构造适配器
        mAdapter = new UnionBranchSearchAdapter(this, R.layout.listitem_search_branch,searchList);
        // Vertical scrolling is turned off for the list.
        LinearLayoutManager mLinearLayoutManager=new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false; //禁止滑动
            }
        };
        dakaList.setLayoutManager(mLinearLayoutManager);
        dakaList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String item, int position) {
                // The intent that started this screen is reused as the result carrier. It goes to
                // finishCurrentActivity together with 666.
                Intent intent = getIntent();
                intent.putExtra("bankKaiHuName", searchList.get(position));
                ActivityUtils.getInstance().finishCurrentActivity(UnionSearchBankNameActivity.this, intent, 666);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String item, int position) {

                return false;
            }
        });
    }
    /**
     * 根据支行名称搜索支行信息
     */
    private void searchBranch(final String branch_bank_name){
        // The typed name is URI-encoded into the query, and the saved "USER_TOKEN" value goes in
        // as the header argument.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/search_branch_name?branch_bank_name="+Uri.encode(branch_bank_name), SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String s) {
                closeLoadingDialog();
                UnionSearchBranchBean unionSearchBranchBean = GsonUtil.parseJsonWithGson(s, UnionSearchBranchBean.class);
                if (unionSearchBranchBean.getCode() == 0) {
                    // An answer for an earlier text, or one that comes after the box was cleared,
                    // leaves the list as it is.
                    if (unionSearchBranchBean.getData() != null && branch_bank_name.equals(unionBankNameSearch.getText().toString())) {
                       mAdapter.clear();
                       mAdapter.addAll(unionSearchBranchBean.getData().getData());
                       mAdapter.notifyDataSetChanged();
                       // The count shown comes from the response's data.getCount().
                       unionSearchBranchInstructions.setText("搜索到约" + unionSearchBranchBean.getData().getCount() + "条结果，仅展示前10条\\n\n如没有符合的结果，请输入更多关键字进行缩小范围");

                       // After filling, a zero-size adapter means no match. For example, a search
                       // for "xyz" that returns an empty list shows the empty image and the text
                       // 没有找到"xyz". Otherwise both are hidden.
                       if(mAdapter.getSize()==0){
                           unionSsearchBranchEmpty.setVisibility(View.VISIBLE);
                           unionSearchBranchSearchText.setVisibility(View.VISIBLE);
                           unionSearchBranchSearchText.setText("没有找到\""+branch_bank_name+"\"");
                       }else{
                           unionSsearchBranchEmpty.setVisibility(View.GONE);
                           unionSearchBranchSearchText.setVisibility(View.GONE);
                       }
                    }
                }else{
                    // Any code other than 0 shows the server's msg as a toast, and the list is
                    // left as it was.
                    showToast(unionSearchBranchBean.getMsg());
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_union_search_bank_name;
    }

}
