/*
 * Drives the work clock-in screen. On init it fetches the shift configuration, the weekly sign
 * summary and today's sign records. After that, a one-second clock timer and a one-minute status
 * poll keep the clock button in step with the server. The configuration decides whether location
 * is tracked, and each fix feeds both the reverse-geocoded address label and the coordinates sent
 * with status checks and sign requests. A button tap checks permissions and re-checks status, then
 * signs directly or first fetches a face-verification signature, runs the SDK and posts the sign.
 * A successful sign refreshes records, weekly summary and status, while calendar selection
 * re-queries records for the picked date.
 */
package com.obsalia.handing.activity.date;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.obsalia.handing.R;
import com.obsalia.handing.activity.home.ChangeShiftActivity;
import com.obsalia.handing.adapter.DaKaListAdapter;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.date.UserWeekWorkSignInfoBean;
import com.obsalia.handing.bean.date.UserWorkSignInfoBean;
import com.obsalia.handing.bean.home.ShiftConfigBean;
import com.obsalia.handing.bean.home.TencentSign;
import com.obsalia.handing.bean.request.SignInfoRequest;
import com.obsalia.handing.bean.request.SignInfoRespond;
import com.obsalia.handing.bean.request.TencentWorkSignRequest;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.tencentface.FaceConfig;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.AppTextUtils;
import com.obsalia.handing.utils.ClickUtil;
import com.obsalia.handing.utils.FileUtil;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.MyLog;
import com.obsalia.handing.utils.SharedpreferenceUtils;
import com.obsalia.handing.utils.TimeUtils;
import com.obsalia.handing.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Implements the calendar selection and year-change callbacks, the permission callbacks, the map's
 * my-location listener and the geocoder listener, so each of those sources calls back into this
 * one instance and shares its fields.
 */
public class DaKaActivity extends XTBaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, EasyPermissions.PermissionCallbacks, AMap.OnMyLocationChangeListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.daka_list_more)
    CheckBox dakaListMore;
    @BindView(R.id.calendarView_week)
    CalendarView calendarViewWeek;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.dakarili_cur_date)
    TextView dakariliCurDate;
    @BindView(R.id.calendarLayout_week)
    CalendarLayout calendarLayoutWeek;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.daka_daka)
    ImageView dakaDaka;
    @BindView(R.id.daka_daka_not_range)
    ImageView dakaDakaNotRange;
    @BindView(R.id.daka_daka_success)
    ImageView dakaDakaSuccess;
    @BindView(R.id.daka_daka_text)
    TextView dakaDakaText;
    @BindView(R.id.daka_username)
    TextView dakaUsername;
    @BindView(R.id.daka_company)
    TextView dakaCompany;
    @BindView(R.id.daka_day)
    TextView dakaDay;
    @BindView(R.id.daka_address_img)
    ImageView dakaAddressImg;
    @BindView(R.id.daka_address)
    TextView dakaAddress;
    @BindView(R.id.daka_check_range)
    TextView dakaCheckRange;
    @BindView(R.id.daka_address_layout)
    LinearLayout dakaAddressLayout;
    @BindView(R.id.daka_rili_layout)
    LinearLayout dakaRiliLayout;
    @BindView(R.id.daka_week_layout)
    LinearLayout dakaWeekLayout;
    @BindView(R.id.daka_day_layout)
    LinearLayout dakaDayLayout;
    @BindView(R.id.daka_list)
    RecyclerView dakaListRecy;
    @BindView(R.id.daka_curtime)
    TextView dakaCurtime;
    @BindView(R.id.daka_bottom_layout)
    ConstraintLayout dakaBottomLayout;
    @BindView(R.id.daka_map)
    MapView dakaMap;

    @BindView(R.id.home_cb_daka)
    CheckBox homeCbDaka;
    /**
     * Wraps daKaList; setData2View replaces the list contents through this adapter.
     */
    DaKaListAdapter daKaListAdapter;
    /**
     * Date shown in the month calendar: set to today in init and updated by onCalendarSelect;
     * riLiInIt places every marked day in this year and month.
     */
    int selectcDay = 0, selectcMonth = 0, selectcYear = 0;
    /**
     * Created only in getShiftInfo when the configuration requires location; getAddress is reached
     * only from the location listener registered at that same point, so it never runs before this
     * exists.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Range radius and centre from the configuration; mCircleCenter stays null until a
     * location-enabled configuration arrives, and until then the range button only shows a toast.
     */
    double mCircleR = 0;
    LatLng mCircleCenter;
    /**
     * Ticks the on-screen clock once a second; its task posts to timerHandler because
     * TimerTask.run executes on the Timer's own background thread.
     */
    Timer mTimer;
    TimerTask mTimerTask;
    TimerHandler timerHandler;
    private static final String TAG = "obsalia";
    /**
     * True when the last records reply handled was for today's date; written in getQianDaoInfo's
     * callback.
     */
    boolean mInCurDay = false;
    /**
     * Empty until getRiLiStatus finds a non-null project in the configuration; when non-empty, the
     * compact view shows the day strip while mSignTime is below 8.
     */
    String project = "";
    ArrayList<UserWorkSignInfoBean.DataBean.QueryDaySignsBean> daKaList;
    /**
     * All four must be held before addWorkSign runs; they are requested together under code 1331.
     */
    String[] mPerms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    /**
     * While true, both timer tasks keep firing but post nothing, so neither the clock nor the
     * status poll runs in the background.
     */
    boolean mPause = false;
    /**
     * Status poll: first run 2000 ms after initTimer, then every 60000 ms.
     */
    Timer mIfCanWorkSignTimer;
    TimerTask mIfCanWorkSignTask;
    /**
     * Weekly sign count from the last weekly summary; 8 or more switches the compact view from the
     * day strip to the week calendar.
     */
    int mSignTime;
    /**
     * Newest location fix, mutated in place; while it is null, status and sign requests are sent
     * without coordinates.
     */
    LatLonPoint mLatLonPoint;

    @Override
    protected void init() {

        // Order matters: the list, timers and map handle are set up before the requests below,
        // because getShiftInfo's callback uses aMap and the records callback fills the adapter.
        appTitle.setText("上班打卡");

        selectcDay = TimeUtils.getDay();
        selectcMonth = TimeUtils.getMonth();
        selectcYear = TimeUtils.getYear();
        dakariliCurDate.setText("- " + selectcYear + "年" + selectcMonth + "月" + " -");
        initListRecyViwe();
        initTimer();
        initMap();

        // Three independent requests: getShiftInfo follows up with getSignInfo, and
        // getWeekWorkSignInfo chains into getRiLiStatus, which sets the compact view.
        getShiftInfo();
        getWeekWorkSignInfo();
        getQianDaoInfo(TimeUtils.getYear(), TimeUtils.getMonth(), TimeUtils.getDay());


        // Toggles between the month calendar and the compact strip. The compact choice repeats
        // getRiLiStatus: with a project, 8 or more signs shows the week calendar and fewer shows
        // the day strip; without a project the week calendar is shown.
        dakaListMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The current view is read from whether the month calendar is shown, not from
                // isChecked, so the toggle follows whatever is visible.
                if (dakaRiliLayout.isShown()) {
                    if (!project.equals("")) {
                        if (mSignTime >= 8) {
                            dakaDayLayout.setVisibility(View.GONE);
                            dakaWeekLayout.setVisibility(View.VISIBLE);
                            dakaDay.setVisibility(View.GONE);
                        } else {
                            dakaDayLayout.setVisibility(View.VISIBLE);
                            dakaDay.setVisibility(View.VISIBLE);
                            dakaWeekLayout.setVisibility(View.GONE);
                        }
                        dakaRiliLayout.setVisibility(View.GONE);
                    } else {
                        dakaDayLayout.setVisibility(View.GONE);
                        dakaWeekLayout.setVisibility(View.VISIBLE);
                        dakaDay.setVisibility(View.GONE);
                        dakaRiliLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Back to the month calendar; the count text stays visible only when a project
                    // is set.
                    if (!project.equals("")) {
                        dakaDay.setVisibility(View.VISIBLE);
                    } else {
                        dakaDay.setVisibility(View.GONE);
                    }
                    dakaDayLayout.setVisibility(View.GONE);
                    dakaWeekLayout.setVisibility(View.GONE);
                    dakaRiliLayout.setVisibility(View.VISIBLE);

                }
            }
        });

        //姓名，公司
        dakaUsername.setText("Hi~" + SharedpreferenceUtils.getStringData(DaKaActivity.this, "USER_NAME"));
        // Both labels come from values cached in shared preferences, not from a request on this
        // screen.
        dakaCompany.setText(SharedpreferenceUtils.getStringData(DaKaActivity.this, "SP_USER_MERCHANT_NAME"));
    }

    /**
     * Creates the backing list and adapter once; later updates go through the adapter's clear and
     * addAll.
     */
    private void initListRecyViwe() {
        daKaList = new ArrayList<>();
        daKaListAdapter = new DaKaListAdapter(this, R.layout.listitem_daka_day, daKaList);

        // Vertical scrolling is disabled on the layout manager, so the record list itself never
        // scrolls.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        dakaListRecy.setLayoutManager(linearLayoutManager);
        dakaListRecy.setAdapter(daKaListAdapter);
    }

    /**
     * One handler for all listed views; a click is acted on only when ClickUtil.isFastClick()
     * returns true.
     */
    @OnClick({R.id.app_title_nav_back, R.id.daka_check_range, R.id.daka_daka, R.id.daka_work_shift, R.id.daka_daka_success})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastClick()) {
            Bundle bundle;
            switch (view.getId()) {
                case R.id.app_title_nav_back://返回
                    ActivityUtils.getInstance().finishCurrentActivity(this);
                    break;
                case R.id.daka_check_range://查看并校正范围
                    bundle = new Bundle();
                    // Centre and radius come from getShiftInfo; before a location-enabled
                    // configuration loads, the user sees a failure toast instead of the range
                    // screen.
                    if (mCircleCenter != null) {
                        bundle.putDouble("CircleCenterLat", mCircleCenter.latitude);
                        bundle.putDouble("CircleCenterLon", mCircleCenter.longitude);
                        bundle.putDouble("CircleCenterR", mCircleR);
                        ActivityUtils.getInstance().goToActivity(this, CheckWorkSignRangeActivity.class, bundle);
                    } else {
                        ToastUtil.showToast(this, "获取范围失败");
                    }
                    break;
                case R.id.daka_daka://打卡
                    // The active button is visible only after getSignInfo found the user inside
                    // the sign time and not yet signed; if the success image is showing instead,
                    // the tap just reports the completed state.
                    if (dakaDaka.isShown()) {
                        // If any permission is missing all are requested; onPermissionsGranted
                        // then continues to addWorkSign once every one is granted.
                        if (!EasyPermissions.hasPermissions(this, mPerms)) {
                            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1331, mPerms)
                                    .setRationale("需要权限")
                                    .build());
                        } else {
                            addWorkSign();
                        }
                    } else if (dakaDakaSuccess.isShown()) {
                        showMsg("已" + dakaDakaText.getText().toString());
                    }
                    break;
                case R.id.daka_work_shift://班次设置
                    // Request code 5555 is not checked on return; onActivityResult reacts only to
                    // the result code.
                    ActivityUtils.getInstance().goToActivityForResult(this, ChangeShiftActivity.class, 5555);

                    break;
                case R.id.daka_daka_success:
                    if (dakaDakaSuccess.isShown()) {
                        showMsg(dakaDakaText.getText().toString());
                    }
                    break;
            }
        }
    }

    /**
     * Builds the compact view from the weekly summary. It stores the count in mSignTime, then
     * shows the week calendar for 8 or more signs, or else the day strip with one box ticked per
     * sign. For example, a count of 3 ticks the first three children of dakaDayLayout, and a count
     * above the child total stops at the last child. Finally the week calendar marks are rebuilt
     * from every parseable record.
     */
    private void initUnableGetDailyWageLayout(UserWeekWorkSignInfoBean.DataBean modle) {

        mSignTime = modle.getCount();
        if (modle.getCount() >= 8) {

            dakaDay.setVisibility(View.GONE);
            if (modle.getRecord() != null) {
                Map<String, Calendar> map = new HashMap<>();
                for (int i = 0; i < modle.getRecord().size(); i++) {
                    if (modle.getRecord().get(i) == null) {
                        continue;
                    }
                    // A record is split on '-' into year, month and remainder, and the day is the
                    // first space-separated token of the remainder. A record written as
                    // year-month-day, a space and a time therefore yields its day, and a record
                    // with fewer than three parts is skipped.
                    String openedMdEx[] = modle.getRecord().get(i).split("-");
                    String[] cdayAndtime;
                    if (openedMdEx.length >= 3) {
                        cdayAndtime = openedMdEx[2].split(" ");
                    } else {
                        continue;
                    }
                    // Marks are keyed by the Calendar's toString(), so several record entries on
                    // the same day collapse into one mark. Year and month come from the record, as
                    // a week can start in the month before.
                    int y = Integer.parseInt(openedMdEx[0]);
                    int m = Integer.parseInt(openedMdEx[1]);
                    map.put(getSchemeCalendar(y, m, Integer.parseInt(cdayAndtime[0]), 0xFF36363C, "签").toString(),
                            getSchemeCalendar(y, m, Integer.parseInt(cdayAndtime[0]), 0xFF36363C, "签"));
                }
                calendarViewWeek.setSchemeDate(map);
            }

            dakaWeekLayout.setVisibility(View.VISIBLE);
            dakaDayLayout.setVisibility(View.GONE);

        } else {//显示当日签到

            dakaDay.setVisibility(View.VISIBLE);
            dakaDay.setText("已打卡" + modle.getCount() + "天，累计打卡满7天开始领日薪");


            for (int i = 0; i < modle.getCount(); i++) {
                if (i >= dakaDayLayout.getChildCount()) {
                    break;
                } else {
                    CheckBox ch = (CheckBox) dakaDayLayout.getChildAt(i);
                    ch.setChecked(true);
                }
            }
            // The boxes are made non-clickable after ticking, so only code changes their state.
            for (int i = 0; i < dakaDayLayout.getChildCount(); i++) {
                dakaDayLayout.getChildAt(i).setClickable(false);
            }

            dakaWeekLayout.setVisibility(View.GONE);
            dakaDayLayout.setVisibility(View.VISIBLE);
        }

        // Runs after both branches, so the week calendar marks are refreshed from the latest
        // records, using each record's own year and month.
        if (modle.getRecord() != null) {
            Map<String, Calendar> map = new HashMap<>();
            for (int i = 0; i < modle.getRecord().size(); i++) {
                if (modle.getRecord().get(i) == null) {
                    continue;
                }
                String openedMdEx[] = modle.getRecord().get(i).split("-");
                String[] cdayAndtime;
                if (openedMdEx.length >= 3) {
                    cdayAndtime = openedMdEx[2].split(" ");
                } else {
                    continue;
                }
                int y = Integer.parseInt(openedMdEx[0]);
                int m = Integer.parseInt(openedMdEx[1]);
                map.put(getSchemeCalendar(y, m, Integer.parseInt(cdayAndtime[0]), 0xFF36363C, "签").toString(),
                        getSchemeCalendar(y, m, Integer.parseInt(cdayAndtime[0]), 0xFF36363C, "签"));
            }
            calendarViewWeek.setSchemeDate(map);
        }


    }

    //日历控件
    public void riLiInIt(List<String> opendmd) {

        // The listeners are registered on each call, so calendar selection only reacts after the
        // first records reply has arrived.
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        // Each record contributes only its day number; the mark is placed in the selected year and
        // month.
        int y = selectcYear;
        int m = selectcMonth;
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < opendmd.size(); i++) {
            // Only the text before the first space is split on '-'; fewer than three parts means
            // the record is skipped.
            String openedMdEx[] = opendmd.get(i).split(" ")[0].split("-");
            int openedDay;
            if (openedMdEx.length >= 3) {
                openedDay = Integer.parseInt(openedMdEx[2]);
            } else {
                continue;
            }
            // A record whose day number equals today's day of the month gets no mark, whichever
            // month is selected.
            if (openedDay == TimeUtils.getDay()) {
                continue;
            } else {
                map.put(getSchemeCalendar(y, m, openedDay, 0xFF36363C, "签").toString(),
                        getSchemeCalendar(y, m, openedDay, 0xFF36363C, "签"));

            }
        }
        // Hands the whole map to the month calendar in one call.
        calendarView.setSchemeDate(map);

    }

    /**
     * Builds one marked calendar date; callers call it twice, using one result's toString() as the
     * map key and the other as the value.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);

        return calendar;
    }

    /**
     * Dates outside the calendar's range are ignored.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Selecting a date re-queries its records; for today, getSignInfo also runs so the button
        // can leave the not-in-time state that getQianDaoInfo sets for other days.
        getQianDaoInfo(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        // Compares unpadded year-month-day strings, so a selection of month 5, day 9 matches only
        // when TimeUtils returns 5 and 9 and the same year.
        if ((calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay())
                .equals(TimeUtils.getYear() + "-" + TimeUtils.getMonth() + "-" + TimeUtils.getDay())) {
            getSignInfo();
        }
        // The request above is sent before these fields change; riLiInIt reads them when the reply
        // is handled and uses the newly selected month.
        selectcDay = calendar.getDay();
        selectcMonth = calendar.getMonth();
        selectcYear = calendar.getYear();
        dakariliCurDate.setText("- " + calendar.getYear() + "年" + calendar.getMonth() + "月" + " -");
    }

    /**
     * Header shows the new year with the calendar's current month.
     */
    @Override
    public void onYearChange(int year) {
        dakariliCurDate.setText("- " + year + "年" + calendarView.getCurMonth() + "月" + " -");
    }

    /**
     * Month signs become calendar marks and day signs replace the list; a null part leaves its
     * view as it was.
     */
    private void setData2View(UserWorkSignInfoBean.DataBean dataBean) {
        if (dataBean != null) {
            if (dataBean.getQuery_month_signs() != null && dataBean.getQuery_month_signs() != null) {
                riLiInIt(dataBean.getQuery_month_signs());
            }
            if (dataBean.getQuery_day_signs() != null && dataBean.getQuery_day_signs() != null) {
                daKaListAdapter.clear();
                daKaListAdapter.addAll(dataBean.getQuery_day_signs());
            }
        }
    }

    public void getQianDaoInfo(int year, int month, int day) {
        // Queries one date's records, with the merchant id and user token read from shared
        // preferences.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/user_work_sign_records?year=" + year + "&month=" + month + "&day=" + day + "&merchant_id=" + SharedpreferenceUtils.getStringData(DaKaActivity.this, "SP_USER_MERCHANT_TOKEN"), SharedpreferenceUtils.getStringData(DaKaActivity.this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String respond) {
                UserWorkSignInfoBean modle = GsonUtil.parseJsonWithGson(respond, UserWorkSignInfoBean.class);
                if (modle.getData() != null) {
                    setData2View(modle.getData());
                }

                // For any date other than today the button is forced into the not-in-time look;
                // for today it is left to getSignInfo.
                if (year == TimeUtils.getYear() && month == TimeUtils.getMonth() && day == TimeUtils.getDay()) {
                    mInCurDay = true;
                } else {
                    mInCurDay = false;
                    dakaDakaNotRange.setVisibility(View.VISIBLE);
                    dakaDaka.setVisibility(View.INVISIBLE);
                    dakaDakaText.setText("不在打卡时间内");
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Continues only for request 1331, and only when the granted list is as long as mPerms, so
        // a partial grant does nothing.
        if (requestCode == 1331 && perms.size() == mPerms.length) {
            addWorkSign();
        }
    }

    /**
     * Denial leaves the screen unchanged; a later tap on the button requests again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_da_ka;
    }

    /**
     * Forward geocoding is not used; only reverse results update the screen.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {


    }

    public void getAddress(final LatLonPoint latLonPoint) {
        // 第一个参数表示一个Latlng(纬度、经度)，第二参数表示范围多少米，第三个参数表示坐标系类型
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                GeocodeSearch.AMAP);
        // Asynchronous; the address arrives in onRegeocodeSearched.
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            // The point is created once and then updated, so every later status or sign request
            // reads the newest fix.
            if (mLatLonPoint == null) {
                mLatLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
            } else {
                mLatLonPoint.setLatitude(location.getLatitude());
                mLatLonPoint.setLongitude(location.getLongitude());
            }

            // 定位回调监听
            Bundle bundle = location.getExtras();
            // Reverse geocoding runs only when the fix carries extras, but a fix without extras
            // still updates mLatLonPoint above.
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                String errorInfo = bundle.getString("errorInfo");
                // 定位类型，可能为GPS WIFI等
                int locationType = bundle.getInt("locationType");
                // A separate point is passed, so later in-place updates of mLatLonPoint do not
                // touch this query's point.
                getAddress(new LatLonPoint(location.getLatitude(), location.getLongitude()));
                MyLog.myLog("定位信息， code: " + errorCode + " errorInfo: " + errorInfo + " locationType: " + locationType);
            } else {
                Log.e("amap", "定位信息， bundle is null ");
            }

        } else {
            Log.e("amap", "定位失败");
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

        // The label changes only for rCode 1000 with a non-empty formatted address; any other
        // outcome keeps the previous text.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String addressName = result.getRegeocodeAddress().getFormatAddress();

                if (!TextUtils.isEmpty(addressName)) {
                    dakaAddress.setText(addressName);
                }
            }
        }

    }


    /**
     * Both timers post to timerHandler instead of touching views: message 0 updates the clock and
     * message 1 triggers getSignInfo.
     */
    private void initTimer() {
        // 获取 TimerHandler 格式的对象

        this.timerHandler = new TimerHandler();
        // 获取 Timer 格式的对象
        this.mTimer = new Timer();
        // 获取自定义的 TimerTask 格式的对象
        this.mTimerTask = new TimerTask() {
            public void run() {
                if (!mPause) {
                    timerHandler.sendEmptyMessage(0);
                }
            }
        };

        // 立即开始执行，之后每隔 1000 毫秒执行一次
        this.mTimer.schedule(mTimerTask, 0, 1000);

        // 获取 Timer 格式的对象
        this.mIfCanWorkSignTimer = new Timer();
        this.mIfCanWorkSignTask = new TimerTask() {
            public void run() {
                if (!mPause) {
                    timerHandler.sendEmptyMessage(1);
                }
            }
        };
        // First status poll 2 s after start, then once a minute, so the button can trail a
        // server-side change by up to a minute plus the request time.
        this.mIfCanWorkSignTimer.schedule(mIfCanWorkSignTask, 2000, 60000);
    }

    /**
     * Created in initTimer with the no-argument constructor, so it handles messages on the looper
     * of the thread that ran init.
     */
    class TimerHandler extends Handler {
        // 重写这个方法 在这里处理UI更新
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any what other than 0 is treated as the status poll.
            if (msg.what == 0) {
                dakaCurtime.setText(TimeUtils.getTime());
            } else {
                //每隔一分钟更新一下
                getSignInfo();
            }
        }
    }

    private void stopTimer() {

        // Cancelling both each Timer and its task stops future runs; messages already queued are
        // removed separately in onDestroy.
        if (this.mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (this.mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;

        }

        if (this.mIfCanWorkSignTimer != null) {
            mIfCanWorkSignTimer.cancel();
            mIfCanWorkSignTimer = null;
        }
        if (this.mIfCanWorkSignTask != null) {
            mIfCanWorkSignTask.cancel();
            mIfCanWorkSignTask = null;

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must receive the activity lifecycle calls; this and the overrides below
        // forward them.
        dakaMap.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        dakaMap.onResume();
        // Both timers resume posting on their next tick.
        mPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        dakaMap.onPause();
        // The timers keep running while paused but post nothing.
        mPause = true;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        dakaMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dakaMap.onDestroy();
        // Queued clock and poll messages are dropped, then both timers are cancelled.
        timerHandler.removeCallbacksAndMessages(null);
        stopTimer();
    }

    /**
     * Map handle; getShiftInfo's callback uses it to enable location, so initMap must run before
     * that reply.
     */
    private AMap aMap;

    private void initMap() {
        if (aMap == null) {
            aMap = dakaMap.getMap();
        }
    }

    public void getSignInfo() {

        // Asks the server whether signing is allowed now. It sends the merchant id, the latest
        // coordinates when known, a fixed location flag and the current time, then sets the
        // button, success image and address icon from the reply.
        SignInfoRequest modle = new SignInfoRequest();
        modle.setMerchant_id(SharedpreferenceUtils.getStringData(DaKaActivity.this, "SP_USER_MERCHANT_TOKEN"));
        if (mLatLonPoint != null) {
            modle.setLatitude(mLatLonPoint.getLatitude());
            modle.setLongitude(mLatLonPoint.getLongitude());
        }
        modle.setLocation("true");
        modle.setSigntime(AppTextUtils.timeCut());
        Gson gson = new Gson();
        MyLog.myLog(gson.toJson(modle));
        OKHttpManager.getInstance().okhttpJsonByPost("/person/is_work_sign", SharedpreferenceUtils.getStringData(DaKaActivity.this, "USER_TOKEN"), gson.toJson(modle), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String respond) {
                SignInfoRespond modle = GsonUtil.parseJsonWithGson(respond, SignInfoRespond.class);

                if (modle.getCode() == 0) {
                    if (modle.getData() != null) {
                        // Inside the time window the address icon follows the location flag, then
                        // isIs decides between the active button and the success image.
                        if (modle.getData().isSigntime()) {//在时间范围内
                            if (modle.getData().isLocation()) {
                                dakaAddressImg.setBackgroundResource(R.drawable.clockin_ic_address_1);
                            } else {
                                dakaAddressImg.setBackgroundResource(R.drawable.clockin_ic_address_2);
                            }
                            if (modle.getData().isIs()) {//true=不显示打卡成功图片，false=显示打卡成功图片
                                dakaDakaSuccess.setVisibility(View.INVISIBLE);
                                dakaDakaText.setVisibility(View.VISIBLE);
                                dakaCurtime.setVisibility(View.VISIBLE);
                                dakaDaka.setVisibility(View.VISIBLE);
                                // on_or_off chooses clock-in or clock-out wording; any value other
                                // than "on" or "off" keeps the previous text.
                                if (modle.getData().getOn_or_off().equals("on")) {
                                    dakaDakaNotRange.setVisibility(View.INVISIBLE);
                                    dakaDaka.setVisibility(View.VISIBLE);
                                    dakaDakaText.setText("上班打卡");
                                } else if (modle.getData().getOn_or_off().equals("off")) {
                                    dakaDakaNotRange.setVisibility(View.INVISIBLE);
                                    dakaDaka.setVisibility(View.VISIBLE);
                                    dakaDakaText.setText("下班打卡");
                                }
                            } else {
                                dakaCurtime.setVisibility(View.INVISIBLE);
                                dakaDakaText.setVisibility(View.INVISIBLE);
                                dakaDakaSuccess.setVisibility(View.VISIBLE);
                                dakaDaka.setVisibility(View.INVISIBLE);
                                // The success image works the same way, with a separate drawable
                                // for each direction.
                                if (modle.getData().getOn_or_off().equals("on")) {
                                    dakaDakaNotRange.setVisibility(View.INVISIBLE);
                                    dakaDakaText.setText("完成上班打卡");
                                    dakaDakaSuccess.setBackgroundResource(R.drawable.clockin_btn_succeed_1);
                                } else if (modle.getData().getOn_or_off().equals("off")) {
                                    dakaDakaNotRange.setVisibility(View.INVISIBLE);
                                    dakaDakaText.setText("完成下班打卡");
                                    dakaDakaSuccess.setBackgroundResource(R.drawable.clockin_btn_succeed_2);
                                }
                            }

                        } else {//不在时间范围
                            // Outside the time window the not-in-time image replaces both the
                            // button and the success image, while the text and clock stay visible.
                            dakaDakaNotRange.setVisibility(View.VISIBLE);
                            dakaDaka.setVisibility(View.INVISIBLE);
                            dakaDakaText.setText("不在打卡时间内");
                            dakaDakaSuccess.setVisibility(View.INVISIBLE);
                            dakaDakaText.setVisibility(View.VISIBLE);
                            dakaCurtime.setVisibility(View.VISIBLE);
                            if (modle.getData().isLocation()) {
                                dakaAddressImg.setBackgroundResource(R.drawable.clockin_ic_address_1);
                            } else {
                                dakaAddressImg.setBackgroundResource(R.drawable.clockin_ic_address_2);
                            }
                        }
                    }
                } else {
                    // The error message is toasted on the UI thread; a null message shows nothing.
                    if (modle.getMsg() != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(DaKaActivity.this, modle.getMsg());
                            }
                        });
                    }
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    public void addWorkSign() {

        // Re-checks status with the same request as getSignInfo. If signing is allowed, it fetches
        // a face-verification signature when has_image is set, or otherwise signs directly with
        // method General and no face data. This reply's on_or_off is carried through to the sign
        // request.
        SignInfoRequest modle = new SignInfoRequest();
        modle.setMerchant_id(SharedpreferenceUtils.getStringData(DaKaActivity.this, "SP_USER_MERCHANT_TOKEN"));
        if (mLatLonPoint != null) {
            modle.setLatitude(mLatLonPoint.getLatitude());
            modle.setLongitude(mLatLonPoint.getLongitude());
        }
        modle.setLocation("true");
        modle.setSigntime(AppTextUtils.timeCut());
        Gson gson = new Gson();
        OKHttpManager.getInstance().okhttpJsonByPost("/person/is_work_sign", SharedpreferenceUtils.getStringData(DaKaActivity.this, "USER_TOKEN"), gson.toJson(modle), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String respond) {
                SignInfoRespond modle = GsonUtil.parseJsonWithGson(respond, SignInfoRespond.class);

                if (modle.getCode() == 0) {
                    if (modle.getData() != null) {
                        // When getIs() is false nothing happens, for example on a tap after the
                        // sign has already succeeded.
                        if (modle.getData().getIs()) {
                            if (modle.getData().isHas_image()) {//是否需要人脸识别
                                getTencentSign(modle.getData().getOn_or_off());
                            } else {
                                addWorkSignGen(null, "", "", "General", modle.getData().getOn_or_off());
                            }
                        }
                    }
                } else {
                    if (modle.getMsg() != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(DaKaActivity.this, modle.getMsg());
                            }
                        });
                    }
                }

            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    public void openCloudFaceService(FaceVerifyStatus.Mode mode, TencentSign.DataBean dataBean, String faceIdStr, String compareTypeStr, String onOff) {
        /***
         * 对比类型
         */
        final String compareType = compareTypeStr;
        /***
         * 刷脸的设置界面
         */
        Bundle wbArgs = new Bundle();
        // The SDK input combines face id, order number, app id, version, nonce, user id and
        // signature from the signature reply with the mode and FaceConfig's licence.
        wbArgs.putSerializable("inputData", new WbCloudFaceVerifySdk.InputData(
                faceIdStr,
                dataBean.getOrder_no(),
                dataBean.getAppid(),
                dataBean.getVersion(),
                dataBean.getNonce_str(),
                dataBean.getUser_id(),
                dataBean.getSignature(),
                mode,
                FaceConfig.keyLicence
        ));
        // SDK options: no built-in success or failure page, black theme, video upload on,
        // eye-close detection and voice prompts off, plus the compare type chosen in
        // getTencentSign.
        wbArgs.putBoolean("showSuccessPage", false);
        wbArgs.putBoolean("showFailPage", false);
        wbArgs.putString("colorMode", "black");
        wbArgs.putBoolean("videoUpload", true);
        wbArgs.putBoolean("enableCloseEyes", false);
        wbArgs.putBoolean("playVoice", false);
        wbArgs.putString("compareType", compareType);

        // Directory where a successful verification's user image is decoded to.
        final String savePath = getFilesDir().getPath() + "/credit/";

        // initSdk is asynchronous; verification may start only inside onLoginSuccess.
        WbCloudFaceVerifySdk.getInstance().initSdk(this, wbArgs, new WbCloudFaceVeirfyLoginListner() {
            @Override
            public void onLoginSuccess() {
                Log.i(TAG, "onLoginSuccess");
                closeLoadingDialog();
                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(DaKaActivity.this, new WbCloudFaceVeirfyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        if (result != null) {
                            if (result.isSuccess()) {
                                Log.d(TAG, "刷脸成功! Sign=" + result.getSign() + "; liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                                Toast.makeText(DaKaActivity.this, "刷脸成功", Toast.LENGTH_SHORT).show();

                                try {
                                    // A failure to save the image is only printed; the sign
                                    // request still goes ahead.
                                    FileUtil.decoderBase64File(result.getUserImageString(), savePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Posts the sign with the same signature data and method Image;
                                // the video and image fields are sent as empty strings.
                                addWorkSignGen(dataBean, "", "", "Image", onOff);

                            } else {
                                // On a failed verification no sign is posted; the SDK's
                                // description is toasted, and compare-server errors also log live
                                // rate and similarity.
                                WbFaceError error = result.getError();
                                if (error != null) {
                                    MyLog.myLog("刷脸失败！domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                                    if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                        MyLog.myLog("对比失败，liveRate=" + result.getLiveRate()
                                                + "; similarity=" + result.getSimilarity());
                                    }

                                    Toast.makeText(DaKaActivity.this, error.getDesc(), Toast.LENGTH_LONG).show();
                                } else {
                                    Log.e(TAG, "sdk返回error为空！");
                                }
                            }
                        } else {
                            Log.e(TAG, "sdk返回结果为空！");
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError e) {
                Log.i(TAG, "onLoginFailed!");
                closeLoadingDialog();
                if (e != null) {

                    Log.d(TAG, "登录失败！domain=" + e.getDomain() + " ;code= " + e.getCode() + " ;desc=" + e.getDesc() + ";reason=" + e.getReason());
                    MyLog.myLog("登录失败！domain=" + e.getDomain() + " ;code= " + e.getCode() + " ;desc=" + e.getDesc() + ";reason=" + e.getReason());

                    // Parameter errors are toasted; every other login failure is only logged.
                    if (e.getDomain().equals("WBFaceErrorDomainParams")) {
                        Toast.makeText(DaKaActivity.this, "传入参数有误！" + e.getDesc(), Toast.LENGTH_SHORT).show();
                        MyLog.myLog("传入参数有误！" + e.getDesc());
                    } else {
                        MyLog.myLog("登录刷脸sdk失败！" + e.getDesc());
                    }
                } else {
                    Log.e(TAG, "sdk返回error为空！");
                }
            }
        });
    }

    public void getTencentSign(String onOff) {
        // Fetches type-A signature data for the merchant and passes it to openCloudFaceService.
        // The compare flag selects sourceImage or idCard, both in REFLECTION mode, and onOff
        // passes through unchanged to the final sign.
        showLoadingDialog();
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/work_sign_signature?type=A&merchant_id=" + SharedpreferenceUtils.getStringData(DaKaActivity.this, "SP_USER_MERCHANT_TOKEN"), SharedpreferenceUtils.getStringData(DaKaActivity.this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String respond) {
                // The dialog is closed here before verification starts; openCloudFaceService's
                // login callbacks close it again.
                closeLoadingDialog();
                TencentSign modle = GsonUtil.parseJsonWithGson(respond, TencentSign.class);
                if (modle.getCode() == 0) {
                    //数据返回成功，可调起刷脸SDK
                    if (modle.getData() != null) {
                        //获取当前用户人脸信息比对类型
                        if (modle.getData().getCompare()) {
                            //照片比对方式
                            openCloudFaceService(FaceVerifyStatus.Mode.REFLECTION, modle.getData(), modle.getData().getFace_id(), "sourceImage", onOff);
                        } else {
                            //身份证比对方式
                            openCloudFaceService(FaceVerifyStatus.Mode.REFLECTION, modle.getData(), modle.getData().getFace_id(), "idCard", onOff);
                        }
                    }
                } else {
                    if (modle.getMsg() != null) {
                        showMsg(modle.getMsg());
                    }
                }
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });
    }

    public void addWorkSignGen(TencentSign.DataBean dataBean, String videoStr, String imageStr, String method, String onOff) {
        // Posts the sign itself with time, method, direction, merchant id and, when known,
        // coordinates as strings.
        TencentWorkSignRequest modle = new TencentWorkSignRequest();

        modle.setSigntime(AppTextUtils.timeCut());
        modle.setMethod(method);
        modle.setSign_work(onOff);
        modle.setMerchant_id(SharedpreferenceUtils.getStringData(DaKaActivity.this, "SP_USER_MERCHANT_TOKEN"));
        if (mLatLonPoint != null) {
            modle.setLatitude("" + mLatLonPoint.getLatitude());
            modle.setLongitude("" + mLatLonPoint.getLongitude());
        }
        //视频base64
        modle.setVideo(videoStr);
        //图片base64
        modle.setImage(imageStr);


        // Face fields are copied from dataBean; on the General path dataBean is null, so an empty
        // face object is sent.
        TencentWorkSignRequest.FaceBean faceBean = new TencentWorkSignRequest.FaceBean();
        if (dataBean != null) {
            faceBean.setNonce_str(dataBean.getNonce_str());
            faceBean.setNonce_ticket(dataBean.getNonce_ticket());
            faceBean.setOrder_no(dataBean.getOrder_no());
            faceBean.setSign_ticket(dataBean.getSign_ticket());
            faceBean.setSignature(dataBean.getSignature());
            faceBean.setUser_id(dataBean.getUser_id());
            faceBean.setVersion(dataBean.getVersion());
        }
        //人脸信息
        modle.setFace(faceBean);

        Gson gson = new Gson();
        // The loading dialog stays up until the reply or the failure callback closes it.
        showLoadingDialog();
        MyLog.myLog(gson.toJson(modle));
        OKHttpManager.getInstance().okhttpJsonByPost("/person/user_work_sign", SharedpreferenceUtils.getStringData(DaKaActivity.this, "USER_TOKEN"), gson.toJson(modle), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String respond) {
                closeLoadingDialog();
                // The reply is parsed as TencentSign only for its code and message.
                TencentSign modle = GsonUtil.parseJsonWithGson(respond, TencentSign.class);
                if (modle.getCode() == 0) {
                    //打卡成功，刷新数据
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(DaKaActivity.this, modle.getMsg());
                        }
                    });

                    // After a successful sign, today's records, the weekly summary and the status
                    // are all re-fetched so the calendar, strip and button match the server.
                    getQianDaoInfo(TimeUtils.getYear(), TimeUtils.getMonth(), TimeUtils.getDay());
                    getWeekWorkSignInfo();
                    getSignInfo();
                } else {
                    if (modle.getMsg() != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(DaKaActivity.this, modle.getMsg());
                            }
                        });
                    }
                }
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(DaKaActivity.this, "服务器连接失败");
                    }
                });
            }
        });
    }

    public void getWeekWorkSignInfo() {
        // Fetches the weekly sign summary and, on code 0 with data, passes it to getRiLiStatus,
        // which fetches the configuration again before updating the compact view.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/user_week_work_sign?merchant_id=" + SharedpreferenceUtils.getStringData(DaKaActivity.this, "SP_USER_MERCHANT_TOKEN"), SharedpreferenceUtils.getStringData(DaKaActivity.this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String respond) {
                UserWeekWorkSignInfoBean modle = GsonUtil.parseJsonWithGson(respond, UserWeekWorkSignInfoBean.class);
                if (modle.getCode() == 0) {
                    if (modle.getData() != null) {
                        getRiLiStatus(modle);
                    }
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    public void getShiftInfo() {
        // Loads the check configuration. If location is required it enables my-location on the
        // map, registers the location and geocode listeners and stores the range; otherwise it
        // hides the address and range views.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/check_config", SharedpreferenceUtils.getStringData(DaKaActivity.this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String respond) {
                ShiftConfigBean modle = GsonUtil.parseJsonWithGson(respond, ShiftConfigBean.class);
                if (modle.getCode() == 0) {
                    if (modle.getData() != null && modle.getData().getDefault_check_config_info() != null) {
                        if (modle.getData().getDefault_check_config_info().isIs_location()) {  //是否需要进行定位(true=显示地址信息， false隐藏)
                            // Enabling my-location together with the listener below is what starts
                            // onMyLocationChange callbacks.
                            aMap.setMyLocationEnabled(true);
                            dakaAddressLayout.setVisibility(View.VISIBLE);

                            aMap.setOnMyLocationChangeListener(DaKaActivity.this);
                            geocoderSearch = new GeocodeSearch(DaKaActivity.this);
                            geocoderSearch.setOnGeocodeSearchListener(DaKaActivity.this);

                            // Radius and centre are used only for the range screen.
                            mCircleR = modle.getData().getDefault_check_config_info().getDistance();//基地半径
                            mCircleCenter = new LatLng(modle.getData().getDefault_check_config_info().getLatitude(), modle.getData().getDefault_check_config_info().getLongitude());
                            dakaCheckRange.setVisibility(View.VISIBLE);

                        } else {
                            dakaAddressLayout.setVisibility(View.GONE);
                            dakaCheckRange.setVisibility(View.GONE);
                            dakaAddressImg.setVisibility(View.INVISIBLE);
                        }
                    }
                    // Runs for every code-0 reply, with or without configuration data, so the
                    // button state is refreshed after each configuration load.
                    getSignInfo();
                } else {
                    DaKaActivity.this.showMsg(modle.getMsg());
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the configuration and then the status when the shift screen returns result code
        // 1212254, whatever the request code.
        if (resultCode == 1212254) {
            getShiftInfo();
        }
    }

    public void getRiLiStatus(UserWeekWorkSignInfoBean mWorkSignModle) {
        // Fetches the configuration again to choose the compact view. A non-null project is stored
        // in project, then initUnableGetDailyWageLayout applies the weekly summary and sets
        // mSignTime. The final visibility rule below uses both values.
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/check_config", SharedpreferenceUtils.getStringData(DaKaActivity.this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String respond) {
                ShiftConfigBean modle = GsonUtil.parseJsonWithGson(respond, ShiftConfigBean.class);
                if (modle.getCode() == 0) {
                    if (modle.getData() != null && modle.getData().getDefault_check_config_info() != null) {


                        if (modle.getData().getDefault_check_config_info().getProject() != null) {//显示按天打卡
                            project = modle.getData().getDefault_check_config_info().getProject();
                        } else {//显示按周打卡
                            // Without a project, the count text is hidden and the week calendar is
                            // shown.
                            dakaDay.setVisibility(View.GONE);
                            if (mWorkSignModle.getData().getRecord() != null) {
                                Map<String, String> map = new HashMap<>();
                                for (int i = 0; i < mWorkSignModle.getData().getRecord().size(); i++) {
                                    if (mWorkSignModle.getData().getRecord().get(i) == null) {
                                        continue;
                                    }
                                    String openedMdEx[] = mWorkSignModle.getData().getRecord().get(i).split("-");
                                    String[] cdayAndtime;
                                    if (openedMdEx.length >= 3) {
                                        cdayAndtime = openedMdEx[2].split(" ");
                                    } else {
                                        continue;
                                    }
                                    map.put(cdayAndtime[0], cdayAndtime[0]);
                                }
                            }

                            dakaWeekLayout.setVisibility(View.VISIBLE);
                            dakaDayLayout.setVisibility(View.GONE);
                        }

                        // Runs in both branches; whatever visibility it sets is then overridden by
                        // the block below.
                        initUnableGetDailyWageLayout(mWorkSignModle.getData());
                    }
                    // Final visibility examples: with a project and mSignTime 5, the day strip and
                    // count text show; with a project and 9, the week calendar shows; with no
                    // project, the week calendar always shows. The month calendar is hidden in
                    // every case.
                    if (!project.equals("")) {
                        if (mSignTime >= 8) {
                            dakaDayLayout.setVisibility(View.GONE);
                            dakaWeekLayout.setVisibility(View.VISIBLE);
                            dakaDay.setVisibility(View.GONE);
                        } else {
                            dakaDayLayout.setVisibility(View.VISIBLE);
                            dakaDay.setVisibility(View.VISIBLE);
                            dakaWeekLayout.setVisibility(View.GONE);
                        }
                        dakaRiliLayout.setVisibility(View.GONE);
                    } else {
                        dakaDayLayout.setVisibility(View.GONE);
                        dakaWeekLayout.setVisibility(View.VISIBLE);
                        dakaDay.setVisibility(View.GONE);
                        dakaRiliLayout.setVisibility(View.GONE);
                    }

                } else {


                    // On a non-zero code the day strip is shown instead, with every box ticked.
                    dakaDayLayout.setVisibility(View.VISIBLE);
                    dakaWeekLayout.setVisibility(View.GONE);

                    // Clickability is switched on before ticking and off again afterwards, leaving
                    // the boxes ticked and not editable by the user.
                    for (int i = 0; i < dakaDayLayout.getChildCount(); i++) {
                        dakaDayLayout.getChildAt(i).setClickable(true);
                    }


                    for (int i = 0; i < dakaDayLayout.getChildCount(); i++) {
                        CheckBox ch = (CheckBox) dakaDayLayout.getChildAt(i);
                        ch.setChecked(true);
                    }

                    for (int i = 0; i < dakaDayLayout.getChildCount(); i++) {
                        dakaDayLayout.getChildAt(i).setClickable(false);
                    }


                    // The count comes from the weekly summary passed in, not from this
                    // configuration reply.
                    dakaDay.setText("已打卡" + mWorkSignModle.getData().getCount() + "天，累计打卡满7天开始领日薪");
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

}
