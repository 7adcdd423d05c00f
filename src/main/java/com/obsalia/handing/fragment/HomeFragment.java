/*
 * Builds the home screen: a banner carousel and its indicator style loaded from the server, a
 * tabbed article pager whose tabs come from a permission endpoint, and a pull-to-refresh layout
 * that drives every article page. Shortcut taps are routed to login when no USER_TOKEN is stored;
 * otherwise they open feature screens, some only after further server checks or runtime
 * permissions. Every request sends the stored token, acts only on a parsed code of 0 or on
 * specific codes, and ignores network failures. initView starts the banner, pager, tabs and
 * refresh in that order, and onResume refreshes account and supervisor state. listFragment and
 * tabString are filled together by initAircleViewPageSize and read by MyAdapter, the refresh
 * listeners and onHiddenChanged.
 */
package com.obsalia.handing.fragment;

import android.Manifest;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.UnionWebActivity;
import com.obsalia.handing.activity.WebActivity;
import com.obsalia.handing.activity.date.DaKaActivity;
import com.obsalia.handing.activity.home.ArticleMoreAcitivty;
import com.obsalia.handing.activity.home.UnionRegisterEBankActivity;
import com.obsalia.handing.activity.home.UserFundActivity;
import com.obsalia.handing.activity.mine.AddCompanyFromScanActivity;
import com.obsalia.handing.activity.mine.WorkingHoursActivity;
import com.obsalia.handing.activity.usercount.LoginActivity;
import com.obsalia.handing.adapter.ImageAdapter;
import com.obsalia.handing.base.BaseFragment;
import com.obsalia.handing.bean.MockAccountBean;
import com.obsalia.handing.bean.home.ArticlePermissionBean;
import com.obsalia.handing.bean.home.BannerBean;
import com.obsalia.handing.bean.home.BannerConfigBean;
import com.obsalia.handing.bean.home.ShiftConfigBean;
import com.obsalia.handing.customer.indicator.MyIndicator;
import com.obsalia.handing.dialog.msgdialog.CLDialogBuilder;
import com.obsalia.handing.dialog.msgdialog.DialogUtils;
import com.obsalia.handing.jiangong.EntryRegistrationActivity;
import com.obsalia.handing.jiangong.SupervisorBean;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.pingan.activity.PAOpenAccountStep1Activity;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.AppUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.DensityUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.indicator.RoundLinesIndicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Bundle keys under which newInstance stores its two string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.banner)
    Banner banner;
    /**
     * Filled by getBanner in the same order as mList, so index i here and in bannerUrls belongs to
     * the i-th banner item.
     */
    private List<String> bannerImgs = new ArrayList<>();
    /**
     * The banner click handler reads this list by position; an empty entry means that banner opens
     * nothing.
     */
    private List<String> bannerUrls = new ArrayList<>();
    @BindView(R.id.home_get_tab_width)
    TextView homeGetTabWidth;
    @BindView(R.id.article_more_empty)
    RelativeLayout article_more_empty;
    /**
     * Created in initAircleViewPage, which must run before the article-permission response
     * arrives, because initAircleViewPageSize calls notifyDataSetChanged on its adapter.
     */
    IndicatorViewPager indicatorViewPager;
    @BindView(R.id.home_article_indicator)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.home_article_viewpager)
    ViewPager mArticleViewPager;
    @BindView(R.id.article_pullfresh)
    SmartRefreshLayout articlePullfresh;
    @BindView(R.id.indicator)
    RoundLinesIndicator indicator;
    @BindView(R.id.home_work_supervisor)
    TextView homeWorkSupervisor;
    @BindView(R.id.home_banner_nor)
    ImageView homeBannerNor;
    /**
     * Shares mList with the fragment: getBanner appends to mList and hands the same list back
     * through setDatas.
     */
    ImageAdapter mAdapter;
    List<BannerBean.DataBean> mList = new ArrayList<>();
    /**
     * Six permissions requested together under code 1331 before DaKaActivity opens;
     * onPermissionsGranted checks that all six came back granted.
     */
    String[] mPerms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.CHANGE_WIFI_STATE};



    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        // Factory that stores both strings in the argument Bundle under ARG_PARAM1 and ARG_PARAM2.
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // The adapter starts on the empty mList; banner items appear only after getBanner
        // succeeds.
        mAdapter = new ImageAdapter(mList, getActivity());
        banner.setAdapter(mAdapter)
                .addBannerLifecycleObserver(this) //添加生命周期观察者
                .setIndicator(new CircleIndicator(getActivity()))
                .setOnBannerListener((data, position) -> {
                    // Guards against a click position past the end of bannerUrls; with 3 stored
                    // links a click at position 3 does nothing.
                    if (position < bannerUrls.size()) {
                        Bundle bundle = new Bundle();
                        // Only a non-empty link opens WebActivity, passed under the "webUrl" key.
                        if (!TextUtils.isEmpty(bannerUrls.get(position))) {
                            bundle.putString("webUrl", bannerUrls.get(position));
                            ActivityUtils.getInstance().goToActivity(getActivity(), WebActivity.class, bundle);
                        }
                    }

                });
        getBanner();
        // Must stay ahead of getAirclePermission so indicatorViewPager and its adapter exist when
        // the tab data arrives.
        initAircleViewPage();
        getAirclePermission();
        initRefresh();

    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 1331 is the request made in getShiftInfo. DaKaActivity opens only when this
        // callback lists all six entries of mPerms; a partial grant, such as 4 of 6, leaves the
        // user on the home screen.
        if (requestCode == 1331) {
            if (perms.size() == 6) {
                ActivityUtils.getInstance().goToActivity(getActivity(), DaKaActivity.class);
            }
        } else if (requestCode == 1441) {
            // Codes 1441 and 1431 navigate without checking how many permissions were granted.
            ActivityUtils.getInstance().goToActivity(getActivity(), AddCompanyFromScanActivity.class);
        } else if (requestCode == 1431) {
            ActivityUtils.getInstance().goToActivity(getActivity(), PAOpenAccountStep1Activity.class);
        }
    }

    /**
     * Denials are ignored: no message is shown and no screen opens.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode
            , @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied; without this line neither callback fires.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * One handler for five shortcut views, dispatched by view id.
     */
    @OnClick({R.id.home_article_more, R.id.home_my_account, R.id.home_work_sign, R.id.home_work_supervisor, R.id.home_my_word_hour})
    public void onViewClicked(View view) {
        // The click is handled only when ClickUtil.isFastClick returns true; otherwise it is
        // dropped.
        if (ClickUtil.isFastClick()) {
            // A stored USER_TOKEN is the login test. With an empty or absent token every one of
            // the five shortcuts opens LoginActivity instead.
            if (!TextUtils.isEmpty(SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"))) {
                switch (view.getId()) {
                    case R.id.home_my_word_hour:
                        ActivityUtils.getInstance().goToActivity(getActivity(), WorkingHoursActivity.class);
                        break;
                    case R.id.home_article_more:
                        ActivityUtils.getInstance().goToActivity(getActivity(), ArticleMoreAcitivty.class);
                        break;

                    case R.id.home_my_account:
                        if (TextUtils.isEmpty(SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"))) {
                            ActivityUtils.getInstance().goToActivity(getActivity(), LoginActivity.class);
                        } else {
                            // getUserAccount decides between the fund screen, an activation dialog
                            // and electronic-bank registration, based on the server reply.
                            getUserAccount();
                        }
                        break;
                    case R.id.home_work_sign:
                        // Goes through the server's check_config reply and a permission check
                        // before DaKaActivity can open.
                        getShiftInfo();

                        break;
                    case R.id.home_work_supervisor:
                        // This shortcut is only visible when getSupervisorInfo reports the user as
                        // a supervisor.
                        ActivityUtils.getInstance().goToActivity(getActivity(), EntryRegistrationActivity.class);
                        break;
                }
            } else {
                ActivityUtils.getInstance().goToActivity(getActivity(), LoginActivity.class);

            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume while a token is stored: it refreshes the cached account number,
        // the supervisor button and the activation prompt. Without a token none of these run, so
        // the supervisor button keeps whatever visibility it already has.
        if (!TextUtils.isEmpty(SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"))) {
            getUserYuE();
            getSupervisorInfo();
            getUserAccount1();
            // Both selection keys are reset to empty strings on every resume with a token.
            SharedpreferenceUtils.saveStringData(getActivity(), "SP_SELECT_FACTORY", "");
            SharedpreferenceUtils.saveStringData(getActivity(), "SP_SELECT_HEADMAN", "");
        }
    }

    /**
     * Its length is the page count MyAdapter reports, so the pager shows no tabs until
     * initAircleViewPageSize replaces this empty array.
     */
    String[] tabString = new String[]{};
    /**
     * MyAdapter holds this same list object, so clearing and refilling it here changes what the
     * adapter serves.
     */
    List<Fragment> listFragment = new ArrayList<>();

    public void initAircleViewPage() {

        // Selected-tab bar in colorPrimary, 3 dp thick and 25 dp wide, converted to pixels for the
        // current screen density.
        ColorBar colorBar = new ColorBar(getActivity(), getResources().getColor(R.color.colorPrimary), DensityUtils.dp2px(getActivity(), 3.0f));
        colorBar.setWidth(DensityUtils.dp2px(getActivity(), 25.0f));
        scrollIndicatorView.setScrollBar(colorBar);
        // Tab text fades between 0xFF35353B for the selected tab and 0xFFbcbcc1 for the others.
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(0xFF35353B, 0xFFbcbcc1));

        // Keeps up to two pages on each side of the current one alive instead of destroying them
        // when they scroll away.
        mArticleViewPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, mArticleViewPager);
        indicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager(), listFragment));
        scrollIndicatorView.setSplitAuto(false);
    }

    /**
     * Rebuilds tabs and pages from the server list so that fragment i and tabString[i] describe
     * the same article type; three entries give three pages and a tabString of length 3. The clear
     * is needed because the list is reused: without it, repeated calls would leave old fragments
     * in front and break that pairing.
     */
    public void initAircleViewPageSize(ArticlePermissionBean bean) {
        listFragment.clear();
        tabString = new String[bean.getData().size()];
        for (int i = 0; i < bean.getData().size(); i++) {
            listFragment.add(HomeArticleFragment.newInstance(bean.getData().get(i).getArticle_type()));
            tabString[i] = bean.getData().get(i).getArticle_type_zh();
        }
        // Combined with getItemPosition returning POSITION_NONE, this makes the pager drop and
        // rebuild every page from the new list.
        indicatorViewPager.getAdapter().notifyDataSetChanged();

    }

    /**
     * Serves tab views from tabString and pages from the shared listFragment.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        List<Fragment> listFragment;

        public MyAdapter(FragmentManager fragmentManager, List<Fragment> listFragment) {
            super(fragmentManager);
            this.listFragment = listFragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as changed, so a notify recreates all pages rather than keeping
            // fragments from the previous tab set.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            // The count comes from tabString rather than listFragment; initAircleViewPageSize
            // keeps both the same length.
            return tabString.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // The tab layout is reused when one is passed in; its root must be a TextView for
                // the cast below.
                convertView = getLayoutInflater().inflate(R.layout.tab_home_article_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabString[position]);

            getTextWidth(textView);
            DisplayUtil.dip2px(getActivity(), 8.0f);

            return convertView;

        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return listFragment.get(position);
        }


        /**
         * Measures the rendered text with the view's own Paint and returns the right edge of its
         * bounds, so bounds with left 2 and width 40 give 42. A null view gives 0.
         */
        private int getTextWidth(TextView textView) {
            if (textView == null) return 0;
            Rect bounds = new Rect();
            String text = textView.getText().toString();

            Paint paint = textView.getPaint();

            paint.getTextBounds(text, 0, text.length(), bounds);

            return bounds.left + bounds.width();
        }


    }

    /**
     * Both listeners cast each entry to HomeArticleFragment, which holds because
     * initAircleViewPageSize adds only that type.
     */
    public void initRefresh() {
        articlePullfresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        articlePullfresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        articlePullfresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets each article page and then fetches again, covering every
                // tab, not only the visible one.
                for (int i = 0; i < listFragment.size(); i++) {
                    ((HomeArticleFragment) listFragment.get(i)).resetData();
                    ((HomeArticleFragment) listFragment.get(i)).getArticle();
                }

                // Closes the header after 2000 ms; the listener does not wait for the article
                // requests to finish.
                if (articlePullfresh.isRefreshing()) {
                    articlePullfresh.finishRefresh(2000);
                }
            }
        });
        articlePullfresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more calls getArticle on every page without resetData, so each page fetches
                // from its current state.
                for (int i = 0; i < listFragment.size(); i++) {
                    ((HomeArticleFragment) listFragment.get(i)).getArticle();
                }
                if (articlePullfresh.isLoading()) {
                    // Like refresh, the footer closes after a fixed 2000 ms delay, independent of
                    // the requests.
                    articlePullfresh.finishLoadMore(2000);
                }
            }
        });
    }

    /**
     * Asks the server whether the user may open the sign screen. Code 0 goes on to the permission
     * check; 2002, 2000 and any other code each show a message; network failures do nothing.
     */
    public void getShiftInfo() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/check_config"
                , SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN")
                , new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String response) {
                        ShiftConfigBean bean = GsonUtil.parseJsonWithGson(response, ShiftConfigBean.class);
                        if (bean.getCode() == 0) {
                            // If any of the six permissions is missing, all six are requested
                            // under code 1331 and navigation continues in onPermissionsGranted;
                            // otherwise DaKaActivity opens at once.
                            if (!EasyPermissions.hasPermissions(getActivity(), mPerms)) {
                                EasyPermissions.requestPermissions(new PermissionRequest.Builder(HomeFragment.this, 1331, mPerms)
                                        .setRationale("需要权限")
                                        .build());
                            } else {
                                ActivityUtils.getInstance().goToActivity(getActivity(), DaKaActivity.class);
                            }

                        } else if (bean.getCode() == 2002) {
                            showMsg("您暂未开通日薪，请联系相关负责人");
                        } else if (bean.getCode() == 2000) {
                            showMsg("您暂未加入企业");
                        } else {
                            // Any other code shows the server's own message text.
                            showMsg(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {

                    }
                });
    }


    /**
     * Loads banner items and appends them to bannerImgs, bannerUrls and mList in the same order,
     * then hands mList back to the adapter.
     */
    public void getBanner() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/banners"
                , SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN")
                , new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String response) {
                        BannerBean bean = GsonUtil.parseJsonWithGson(response, BannerBean.class);
                        if (bean.getCode() == 0) {
                            if (bean.getData() != null) {
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    bannerImgs.add(bean.getData().get(i).getImage());
                                    bannerUrls.add(bean.getData().get(i).getLink_url());
                                }
                                mList.addAll(bean.getData());
                                mAdapter.setDatas(mList);
                                // An empty banner list hides the carousel and shows the fixed
                                // placeholder image instead.
                                if (mList.size() == 0) {
                                    banner.setVisibility(View.GONE);
                                    homeBannerNor.setVisibility(View.VISIBLE);
                                } else {
                                    banner.setVisibility(View.VISIBLE);
                                    homeBannerNor.setVisibility(View.GONE);
                                }
                                // The indicator config is fetched only after banner data arrived
                                // with code 0 and non-null data.
                                getBannerConfig();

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

    /**
     * Replaces the CircleIndicator set in initView: shape 1 keeps a circle, 2 uses MyIndicator,
     * and any other value, including 0, uses a rectangle.
     */
    public void getBannerConfig() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/banners_config"
                , SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN")
                , new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String response) {
                        BannerConfigBean bean = GsonUtil.parseJsonWithGson(response, BannerConfigBean.class);
                        if (bean.getCode() == 0) {
                            if (bean.getData() != null) {
                                if (bean.getData().getIndicator_dot_shape() == 1) {
                                    banner.setIndicator(new CircleIndicator(getActivity()));
                                } else if (bean.getData().getIndicator_dot_shape() == 2) {
                                    banner.setIndicator(new MyIndicator(getActivity()));
                                } else {
                                    banner.setIndicator(new RectangleIndicator(getActivity()));

                                }
                                // The indicator colour must be a string that Color.parseColor
                                // accepts, such as #RRGGBB.
                                banner.setIndicatorSelectedColor(Color.parseColor(bean.getData().getIndicator_color()));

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

    /**
     * Caches the account number under SP_USER_BANK_NUM only when data, bank_data, account_data and
     * account_number are all non-null. bank_data must be present even though its contents are not
     * read; when any check fails, the stored value is left as it was.
     */
    private void getUserYuE() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/account"
                , SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN")
                , new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String response) {
                        MockAccountBean bean = GsonUtil.parseJsonWithGson(response, MockAccountBean.class);
                        if (bean.getCode() == 0) {
                            if (bean.getData() != null) {
                                if (bean.getData().getBank_data() != null) {
                                    if (bean.getData().getAccount_data() != null) {
                                        if (bean.getData().getAccount_data().getAccount_number() != null) {
                                            SharedpreferenceUtils.saveStringData(getActivity()
                                                    , "SP_USER_BANK_NUM", bean.getData().getAccount_data().getAccount_number());

                                        }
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

    /**
     * Same endpoint as getUserAccount1 but driven by a tap. An active account opens
     * UserFundActivity, an inactive one gets a two-button dialog, code 2201 opens
     * UnionRegisterEBankActivity, and other codes show the server message.
     */
    private void getUserAccount() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/account"
                , SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN")
                , new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String response) {
                        MockAccountBean bean = GsonUtil.parseJsonWithGson(response, MockAccountBean.class);
                        if (bean.getCode() == 0) {
                            if (bean.getData() != null) {
                                if (bean.getData().isIs_active()) {
                                    ActivityUtils.getInstance().goToActivity(getActivity(), UserFundActivity.class);

                                } else {
                                    DialogUtils.showCLDialogWithTwoBtn(getActivity(), "您暂未激活电子账户，请去设置交易密码", "取消", new DialogUtils.CLDialogListener() {
                                        @Override
                                        public void onClickDialogbtn(CLDialogBuilder clDialogBuilder) {
                                            clDialogBuilder.dismiss();
                                            // Cancel dismisses the dialog and then finishes every
                                            // activity tracked by ActivityUtils.
                                            ActivityUtils.getInstance().finishAllActivity();
                                        }
                                    }, "确定", new DialogUtils.CLDialogListener() {
                                        @Override
                                        public void onClickDialogbtn(CLDialogBuilder clDialogBuilder) {
                                            clDialogBuilder.dismiss();
                                            Bundle bundle = new Bundle();
                                            // The web page address carries the stored SP_MARK_ID,
                                            // the user token and the primary colour as hex with
                                            // the '#' removed; UnionWebActivity reads it from the
                                            // "webUrl" key.
                                            bundle.putString("webUrl", "https://m.wallet-portal.example/?mark_id=" + SharedpreferenceUtils.getStringData(getActivity(), "SP_MARK_ID") + "#/pwd?token=" + SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN")
                                                    + "&bgColor=" + AppUtils.toHexEncoding(getResources().getColor(R.color.colorPrimary)).replace("#", ""));
                                            ActivityUtils.getInstance().goToActivity(getActivity(), UnionWebActivity.class, bundle);
                                        }
                                    });


                                }

                            }

                        } else if (bean.getCode() == 2201) {
                            ActivityUtils.getInstance().goToActivity(getActivity(), UnionRegisterEBankActivity.class);
                        } else {
                            showMsg(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {

                    }
                });
    }

    /**
     * Runs from onResume and only reacts to an inactive account, with a one-button dialog. Because
     * it runs on every resume, the prompt comes back each time the screen resumes while the
     * account stays inactive; other replies change nothing.
     */
    private void getUserAccount1() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/account"
                , SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN")
                , new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String response) {
                        MockAccountBean bean = GsonUtil.parseJsonWithGson(response, MockAccountBean.class);
                        if (bean.getCode() == 0) {
                            if (bean.getData() != null) {
                                if (!bean.getData().isIs_active()) {
                                    DialogUtils.showCLDialogWithOneBtn(getActivity(), "您暂未激活电子账户，请去设置交易密码", "确定", new DialogUtils.CLDialogListener() {
                                        @Override
                                        public void onClickDialogbtn(CLDialogBuilder clDialogBuilder) {
                                            clDialogBuilder.dismiss();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("webUrl", "https://m.wallet-portal.example/?mark_id=" + SharedpreferenceUtils.getStringData(getActivity(), "SP_MARK_ID") + "#/pwd?token=" + SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN")
                                                    + "&bgColor=" + AppUtils.toHexEncoding(getResources().getColor(R.color.colorPrimary)).replace("#", ""));
                                            ActivityUtils.getInstance().goToActivity(getActivity(), UnionWebActivity.class, bundle);
                                        }
                                    });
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
     * Shows the supervisor shortcut only when the server marks the user as a supervisor. A
     * non-zero code or null data leaves its visibility unchanged.
     */
    private void getSupervisorInfo() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/supervisor_info"
                , SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN")
                , new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String response) {
                        SupervisorBean bean = GsonUtil.parseJsonWithGson(response, SupervisorBean.class);
                        if (bean.getCode() == 0) {
                            if (bean.getData() != null) {
                                if (bean.getData().isIs_supervisor()) {
                                    homeWorkSupervisor.setVisibility(View.VISIBLE);
                                } else {
                                    homeWorkSupervisor.setVisibility(View.GONE);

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
     * Fetches the article types this user may see and rebuilds the tabs from them; a non-zero code
     * or null data leaves the current tabs in place.
     */
    public void getAirclePermission() {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/person_article_permission"
                , SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN")
                , new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String response) {
                        ArticlePermissionBean bean = GsonUtil.parseJsonWithGson(response, ArticlePermissionBean.class);
                        if (bean.getCode() == 0) {
                            if (bean.getData() != null) {
                                initAircleViewPageSize(bean);

                            }

                        }
                    }

                    @Override
                    public void onFail(IOException e) {

                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, every article page is reset and refetched, the
        // same work as pull-to-refresh but without the refresh header.
        if (!hidden) {
            if (listFragment != null) {
                for (int i = 0; i < listFragment.size(); i++) {
                    ((HomeArticleFragment) listFragment.get(i)).resetData();
                    ((HomeArticleFragment) listFragment.get(i)).getArticle();
                }
            }
        }
    }
}
