/*
 * Shows the signed-in user's profile page: avatar, name and company, today's work hours, account
 * balance, and yesterday's income and expenses. onResume drives the refresh. When a token is
 * stored, it fires independent GET requests through OKHttpManager with the token as a header. Each
 * callback parses the JSON with GsonUtil and writes into a bound TextView, with "0.00" as the
 * fallback for absent amounts. The balance comes from one of two paths, chosen by the stored
 * channel name. onViewClicked routes taps to other activities when logged in and to the login
 * screen otherwise.
 */
package com.obsalia.handing.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.home.ContactUsAcitivty;
import com.obsalia.handing.activity.home.UserFundActivity;
import com.obsalia.handing.activity.mine.AboutActivity;
import com.obsalia.handing.activity.mine.MineCompanyActivity;
import com.obsalia.handing.activity.mine.SafeSettingActivity;
import com.obsalia.handing.activity.mine.SettingActivity;
import com.obsalia.handing.activity.mine.WorkingHoursActivity;
import com.obsalia.handing.activity.mine.XyCentreActivity;
import com.obsalia.handing.activity.usercount.LoginActivity;
import com.obsalia.handing.activity.usercount.UserInfoActivity;
import com.obsalia.handing.base.BaseFragment;
import com.obsalia.handing.bean.MockAccountBean;
import com.obsalia.handing.bean.UserBean;
import com.obsalia.handing.bean.YesDataBen;
import com.obsalia.handing.bean.home.BindCardInfo;
import com.obsalia.handing.bean.response.WorkHourRecordResponse;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.pingan.bean.BalanceAmountResponse;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.AppUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.SharedpreferenceUtils;
import com.obsalia.handing.utils.TimeUtils;

import java.io.IOException;

public class UserFragment extends BaseFragment {


    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.user_company)
    TextView userCompany;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_yesout)
    TextView userYesout;
    @BindView(R.id.user_yesin)
    TextView userYesin;
    @BindView(R.id.user_workhour)
    TextView userWorkHour;
    @BindView(R.id.user_amount)
    TextView userAmount;
    @BindView(R.id.user_version)
    TextView userVersion;

    /**
     * The framework recreates fragments through this no-argument constructor, so creation data
     * goes through the arguments Bundle rather than constructor parameters.
     */
    public UserFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle so they survive recreation; onCreate reads them
     * back.
     */
    public static UserFragment newInstance(String param1, String param2) {
        UserFragment fragment = new UserFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is made with the plain constructor, and then both
        // parameter fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"))) {
            TextUtils.isEmpty(SharedpreferenceUtils.getStringData(getActivity(), "USER_NAME"));


        }
        // Prefixes the version name with "V"; a version name of 1.2.0 shows as V1.2.0.
        userVersion.setText("V"+AppUtils.getInstance().getVersionName(getActivity()));

    }


    @Override
    public void initPresenter() {

    }

    /**
     * Loads the avatar from the cached USER_INFO bean only when both a token and that bean exist.
     * Glide shows a loading drawable while fetching and img_user on error, crops to a circle and
     * caches on disk.
     */
    private void getUserInfo() {
        if (!TextUtils.isEmpty(SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"))) {
            UserBean.DataBean dataBean = (UserBean.DataBean) SharedpreferenceUtils.getBean(getActivity(), "USER_INFO");
            if (dataBean != null) {
                Glide.with(getActivity()).load(dataBean.getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.dialog_loading_img).error(R.drawable.img_user).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userImg);

            }

        }
    }

    @OnClick({R.id.user_img, R.id.user_qiye, R.id.user_anquan, R.id.user_anquan_layout, R.id.user_about, R.id.user_setting, R.id.relativeLayout2, R.id.user_gongshi, R.id.user_contact_us, R.id.user_xy})
    public void onViewClicked(View view) {
        // Every tap is dropped unless ClickUtil.isFastClick() returns true.
        if (ClickUtil.isFastClick()) {
            // With no stored token, every listed view leads to the login screen instead of its own
            // target.
            if (!TextUtils.isEmpty(SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"))) {


                switch (view.getId()) {
                    case R.id.user_img:
                        ActivityUtils.getInstance().goToActivity(getActivity(), UserInfoActivity.class);
                        break;
                    case R.id.user_xy:
                        ActivityUtils.getInstance().goToActivity(getActivity(), XyCentreActivity.class);
                        break;
                    case R.id.user_qiye:
                        ActivityUtils.getInstance().goToActivity(getActivity(), MineCompanyActivity.class);
                        break;
                    case R.id.user_gongshi:
                        ActivityUtils.getInstance().goToActivity(getActivity(), WorkingHoursActivity.class);
                        break;
                    case R.id.user_setting:
                        ActivityUtils.getInstance().goToActivity(getActivity(), SettingActivity.class);

                        break;
                    case R.id.user_contact_us:
                        ActivityUtils.getInstance().goToActivity(getActivity(), ContactUsAcitivty.class);

                        break;
                    case R.id.user_about:

                        ActivityUtils.getInstance().goToActivity(getActivity(), AboutActivity.class);

                        break;
                    // This entry does not open the fund screen directly; goUserFund checks the
                    // account first.
                    case R.id.relativeLayout2:
                        goUserFund();
                        break;
                    case R.id.user_anquan:
                        ActivityUtils.getInstance().goToActivity(getActivity(), SafeSettingActivity.class);
                        break;
                }
            } else {
                ActivityUtils.getInstance().goToActivity(getActivity(), LoginActivity.class);
            }
        }

    }

    /**
     * 模拟户余额
     */

    private void getUserYuE() {
        // Balance path for other channels: requests /app/account and shows the bank total. Code 0
        // with missing data, bank_data or total leaves the text unchanged, any other code shows
        // "0.00", and a network failure is ignored.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/account", SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String json) {
                MockAccountBean mockAccountBean = GsonUtil.parseJsonWithGson(json, MockAccountBean.class);

                if (mockAccountBean.getCode() == 0) {
                    if (mockAccountBean.getData() != null) {
                        if (mockAccountBean.getData().getBank_data() != null) {
                            if (mockAccountBean.getData().getBank_data().getTotal() != null) {
                                // The string "0" is shown as "0.00"; any other total, for example
                                // "12.5", is shown exactly as received.
                                if (mockAccountBean.getData().getBank_data().getTotal().equals("0")) {
                                    userAmount.setText("0.00");

                                } else {

                                    userAmount.setText(mockAccountBean.getData().getBank_data().getTotal());
                                }
                            }
                        }
                    }
                } else {
                    userAmount.setText("0.00");
                }

            }

            @Override
            public void onFail(IOException e) {
            }
        });


    }

    /**
     * 去资金页面的接口
     */
    private void goUserFund() {
        // Opens UserFundActivity only after /app/account returns code 0 with a non-null total. Any
        // other outcome, including a failed request, leaves the user on this page with no message.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/account", SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String json) {

                MockAccountBean mockAccountBean = GsonUtil.parseJsonWithGson(json, MockAccountBean.class);

                if (mockAccountBean.getCode() == 0) {
                    if (mockAccountBean.getData() != null) {
                        if (mockAccountBean.getData().getBank_data() != null) {
                            if (mockAccountBean.getData().getBank_data().getTotal() != null) {
                                ActivityUtils.getInstance().goToActivity(getActivity(), UserFundActivity.class);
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
     * Lets callers outside this fragment replace the balance text; the view has to be bound
     * already.
     */
    public void setYue(String amount) {

        userAmount.setText(amount);

    }

    /**
     * Writes the same stored company and user name that onResume writes.
     */
    public void setUserInfo() {
        userCompany.setText(SharedpreferenceUtils.getStringData(getActivity(), "SP_USER_MERCHANT_NAME"));
        userName.setText(SharedpreferenceUtils.getStringData(getActivity(), "USER_NAME"));

    }


    /**
     * All the requests below repeat each time the fragment resumes, not only on first creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"))) {
            if (!TextUtils.isEmpty(SharedpreferenceUtils.getStringData(getActivity(), "USER_NAME"))) {
                getUserInfo();

            }

            // Today's date is joined from the TimeUtils year, month and day with hyphens and sent
            // as the work-hour query date.
            getWordHourDay(TimeUtils.getYear() + "-" + TimeUtils.getMonth() + "-" + TimeUtils.getDay());

            // If the stored channel name contains the fixed channel text, the balance is read
            // through the bound-card path (getBindCard, then getBalanceAmount); otherwise it comes
            // from /app/account. Both branches also load yesterday's figures.
            if (SharedpreferenceUtils.getStringData(getActivity(), "SP_USER_CHANNEL_NAME").contains("平安")) {
                getBindCard();
                getYesDate();
            } else {
                getUserYuE();
                getYesDate();

            }
        }
        // Runs whether or not a token exists, so these labels always show whatever name and
        // company are stored.
        userCompany.setText(SharedpreferenceUtils.getStringData(getActivity(), "SP_USER_MERCHANT_NAME"));
        userName.setText(SharedpreferenceUtils.getStringData(getActivity(), "USER_NAME"));

    }

    /**
     * 获取绑定平安银行信息，查看卡类型
     */
    private void getBindCard() {
        // This dialog is closed in the success callbacks of this request, getBalanceAmount and
        // getYesDate, and when this request fails.
        showLoadingDialog();
        // Queries the bound card. Code 0 with a card whose number is null shows "0.00", a card of
        // type "II" triggers the balance query, and any other type shows "0.00". A non-zero code
        // toasts the server message, and missing data or card leaves the balance unchanged.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/bind_pa_bank_card", SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"),
                new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String json) {
                        closeLoadingDialog();
                        BindCardInfo info = GsonUtil.parseJsonWithGson(json, BindCardInfo.class);
                        if (info.getCode() == 0) {
                            if (info.getData() != null) {
                                if (info.getData().getBank_card() != null) {
                                    if (info.getData().getBank_card().getCard_number() != null) {
                                        // Only type "II" accounts have their balance fetched; a
                                        // card of any other type, for example "I", shows "0.00".
                                        if (info.getData().getBank_card().getAccount_type().equals("II")) {
                                            getBalanceAmount();
                                        } else {
                                            userAmount.setText("0.00");
                                        }
                                    } else {
                                        userAmount.setText("0.00");
                                    }


                                }
                            }
                        } else {
                            showToast(info.getMsg());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * 获取余额
     */
    private void getBalanceAmount() {
        // Shows availBalance when it is non-empty, otherwise "0.00"; a non-zero code or a failed
        // request leaves the current text.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/pa_balance_query",
                SharedpreferenceUtils.getStringData(getActivity(),
                        "USER_TOKEN"),
                new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String json) {
                        closeLoadingDialog();
                        BalanceAmountResponse response = GsonUtil.parseJsonWithGson(json, BalanceAmountResponse.class);
                        if (response.getCode() == 0) {
                            if (response.getData().getAvailBalance() != null && !TextUtils.isEmpty(response.getData().getAvailBalance())) {
                                userAmount.setText(response.getData().getAvailBalance());

                            } else {
                                userAmount.setText("0.00");
                            }
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                    }
                });
    }


    /**
     * 获取昨日收入支出
     */
    private void getYesDate() {
        // Start and end dates are the same TimeUtils.getYseDate() value, so the statement covers a
        // single day.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/app/account_statement?start_date_str=" + TimeUtils.getYseDate()
                        + "&end_date_str=" + TimeUtils.getYseDate() + "&account_change=true",
                SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"),
                new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String json) {
                        closeLoadingDialog();
                        YesDataBen yesDataBen = GsonUtil.parseJsonWithGson(json, YesDataBen.class);
                        if (yesDataBen != null) {

                            // The two amounts are handled separately: a null or empty value shows
                            // "0.00", and anything else is shown as received. A non-zero code or
                            // missing data leaves both labels unchanged.
                            if (yesDataBen.getCode() == 0) {
                                if (yesDataBen.getData() != null) {
                                    if (yesDataBen.getData().getExpenditures_amount() == null
                                            || TextUtils.isEmpty(yesDataBen.getData().getExpenditures_amount())) {
                                        userYesout.setText("0.00");

                                    } else {
                                        userYesout.setText(yesDataBen.getData().getExpenditures_amount());

                                    }

                                    if (yesDataBen.getData().getIncome_amount() == null
                                            || TextUtils.isEmpty(yesDataBen.getData().getIncome_amount())) {
                                        userYesin.setText("0.00");

                                    } else {
                                        userYesin.setText(yesDataBen.getData().getIncome_amount());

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
     * 查询工时
     */
    public void getWordHourDay(String date) {

        // Public so other code can request a different date. The merchant id is the stored
        // SP_USER_MERCHANT_TOKEN value, and the user token goes in the header.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/work_hour_records?query_date="
                        + date + "&merchant_id="
                        + SharedpreferenceUtils.getStringData(getActivity(), "SP_USER_MERCHANT_TOKEN"),
                SharedpreferenceUtils.getStringData(getActivity(), "USER_TOKEN"),
                new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String json) {
                        WorkHourRecordResponse response = GsonUtil.parseJsonWithGson(json, WorkHourRecordResponse.class);

                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                // A non-empty record list puts hours and amount into the sentence;
                                // for example, hours 8 and amount 200 appear as 8 and 200. An
                                // empty list shows the fixed no-record text, and a non-zero code
                                // or null data changes nothing.
                                if (response.getData().getData().size() > 0) {
                                    userWorkHour.setText("今日记录工时" + response.getData().getHours() + "小时,金额" + response.getData().getAmount() + "元");
                                } else {
                                    userWorkHour.setText("今日暂未记工时");

                                }
                            }

                        }

                    }

                    // Failures are ignored, leaving the last work-hour text on screen.
                    @Override
                    public void onFail(IOException e) {
                    }
                });
    }
}
