/*
 * Hosts three tabs (home, salary, user) in one container and switches between them by hiding and
 * showing fragments rather than replacing them. onCreate builds or restores the fragments and then
 * fetches the iBeacon UUID, while init fills the tab bar whose selections drive switchTo. Opening
 * the user tab also refreshes UserFragment and fetches account data. Both network calls send the
 * USER_TOKEN from shared preferences and write their results back there.
 */
package com.obsalia.handing.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obsalia.handing.R;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.MockAccountBean;
import com.obsalia.handing.customer.TabEntity;
import com.obsalia.handing.fragment.HomeFragment;
import com.obsalia.handing.fragment.SalaryFragment;
import com.obsalia.handing.fragment.UserFragment;
import com.obsalia.handing.ibeacon.IbeaconUUId;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends XTBaseActivity {
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    private String[] mTitles;
    /**
     * Both icon arrays are indexed in parallel with mTitles in initTab, so they must keep the same
     * length and order as the titles.
     */
    private int[] mIconUnselectIds = {
            R.drawable.tab_home_nor, R.drawable.tab_salary_nor,
            R.drawable.tab_mine_nor};
    private int[] mIconSelectIds = {
            R.drawable.tab_home_sel, R.drawable.tab_salary_sel,
            R.drawable.tab_mine_sel};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    HomeFragment homeFragment;
    UserFragment userFragment;
    SalaryFragment salaryFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initFragment ends with tabLayout.setCurrentTab, which needs tabLayout already bound and
        // given its tab data, so it runs only after super.onCreate.
        initFragment(savedInstanceState);
        getIBeacon_uuid();
    }

    @Override
    protected void init() {
        mTitles = new String[]{getString(R.string.tab_home), getString(R.string.tab_date), getString(R.string.tab_user)};
        initTab();
    }

    private void initTab() {
        // Tab index i here is the same position switchTo receives: 0 home, 1 salary, 2 user.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchTo(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Each case hides the other two fragments and shows one, so exactly one is visible. A position
     * other than 0, 1 or 2 matches no case, and its transaction is never committed.
     * commitAllowingStateLoss lets a switch run even after the activity state has been saved.
     */
    private void switchTo(int position) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                fragmentTransaction.hide(userFragment);
                fragmentTransaction.hide(salaryFragment);
                fragmentTransaction.show(homeFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case 1:
                fragmentTransaction.hide(homeFragment);
                fragmentTransaction.show(salaryFragment);
                fragmentTransaction.hide(userFragment);
                fragmentTransaction.commitAllowingStateLoss();

                break;
            case 2:
                fragmentTransaction.hide(homeFragment);
                fragmentTransaction.show(userFragment);
                fragmentTransaction.hide(salaryFragment);
                fragmentTransaction.commitAllowingStateLoss();
                // Only the user tab reloads data on every selection: selecting tab 2 calls
                // setUserInfo after the commit.
                setUserInfo();
                break;
        }
    }

    /**
     * Used to change tabs from outside the tab bar; it swaps the fragment and also moves the tab
     * bar selection so the two stay in step.
     */
    public void setCurrentFragment(int position) {
        this.switchTo(position);
        tabLayout.setCurrentTab(position);
    }

    private void initFragment(Bundle savedInstanceState) {
        // Defaults to the first tab. On restore the saved CURRENT_TAB_POSITION is used, and getInt
        // returns 0 if that key was never saved.
        int currentTabPos = 0;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (savedInstanceState != null) {
            // These tags must match the ones passed to add below, or the restored fields come back
            // null.
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("homeFragment");
            userFragment = (UserFragment) getSupportFragmentManager().findFragmentByTag("userFragment");
            salaryFragment = (SalaryFragment) getSupportFragmentManager().findFragmentByTag("salaryFragment");
            currentTabPos = savedInstanceState.getInt("CURRENT_TAB_POSITION");
        } else {
            homeFragment = new HomeFragment();
            userFragment = new UserFragment();
            salaryFragment = new SalaryFragment();
            // All three fragments are added once and kept; later tab changes only toggle
            // visibility, so each fragment keeps its state.
            fragmentTransaction.add(R.id.fl_body, homeFragment, "homeFragment");
            fragmentTransaction.add(R.id.fl_body, salaryFragment, "salaryFragment");
            fragmentTransaction.add(R.id.fl_body, userFragment, "userFragment");
        }
        // On restore this commits an empty transaction, and switchTo then opens a second
        // transaction to set visibility.
        fragmentTransaction.commit();
        switchTo(currentTabPos);
        tabLayout.setCurrentTab(currentTabPos);
    }

    private void setUserInfo() {
        if (userFragment != null)
            userFragment.setUserInfo();

        // Failures and non-zero codes are ignored, so previously stored values stay. Example: a
        // response with data but no bank_data still saves the account number.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/account",
                SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(final String response) {
                        MockAccountBean mockAccountBean = GsonUtil.parseJsonWithGson(response, MockAccountBean.class);
                        if (mockAccountBean.getCode() == 0) {
                            if (mockAccountBean.getData() != null) {
                                if(mockAccountBean.getData().getBank_data()!=null&&mockAccountBean.getData().getBank_data().getTotal()!=null){
                                    SharedpreferenceUtils.saveStringData(MainActivity.this, "USER_AMOUNT", mockAccountBean.getData().getBank_data().getTotal());
                                }
                                if(mockAccountBean.getData().getAccount_data()!=null&&mockAccountBean.getData().getAccount_data().getAccount_number()!=null){
                                    SharedpreferenceUtils.saveStringData(MainActivity.this, "SP_USER_ACCOUNT_NUM", mockAccountBean.getData().getAccount_data().getAccount_number());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                    }
                });
    }


    /**
     * 获取ibeacon的UUID并保存到本地
     */
    public void getIBeacon_uuid() {
        // Only a response with code 0 and non-null data overwrites SP_IBEACON_UUID; otherwise the
        // stored UUID is kept.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/ibeacon/uuid",
                SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String response) {
                        IbeaconUUId ibeaconUUId = GsonUtil.parseJsonWithGson(response, IbeaconUUId.class);
                        if (ibeaconUUId.getCode() == 0 && ibeaconUUId.getData() != null) {
                        SharedpreferenceUtils.saveStringData(MainActivity.this,"SP_IBEACON_UUID",ibeaconUUId.getData());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
