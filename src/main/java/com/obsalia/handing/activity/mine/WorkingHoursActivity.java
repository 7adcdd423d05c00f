/*
 * Shows the user's work-hour records: a month calendar with marked days and monthly totals, a list
 * of one day's records, and dialogs to add, edit or delete a record. The selected date is kept in
 * curYear, curMonth and curDay, with the month 1-based. The calendar, the year-month picker and
 * the add button all read or write these fields. Each date change and each successful add, edit or
 * delete calls getWordHourDay and getWordHourMonth, whose callbacks refill the list, the totals
 * and the calendar markers. The list, the adapter and pvTime are all used by callbacks and clicks,
 * so init creates them first.
 */
package com.obsalia.handing.activity.mine;

import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.obsalia.handing.R;
import com.obsalia.handing.adapter.WorkHoursAdapter;
import com.obsalia.handing.base.BaseBean;
import com.obsalia.handing.base.XTBaseActivity;
import com.obsalia.handing.bean.request.AddWordHourRequest;
import com.obsalia.handing.bean.request.WordHourUpdateRequest;
import com.obsalia.handing.bean.response.WordHourResponse;
import com.obsalia.handing.bean.response.WorkHourRecordResponse;
import com.obsalia.handing.bean.response.WorkHoursResponse;
import com.obsalia.handing.customer.DateWheelPopurWindow;
import com.obsalia.handing.customer.SpacesItemDecoration;
import com.obsalia.handing.dialog.DialogButtonListener;
import com.obsalia.handing.dialog.WorkHoursDialog;
import com.obsalia.handing.dialog.msgdialog.CLDialogBuilder;
import com.obsalia.handing.dialog.msgdialog.DialogUtils;
import com.obsalia.handing.network.OKHttpManager;
import com.obsalia.handing.utils.ActivityUtils;
import com.obsalia.handing.utils.AppUtils;
import com.obsalia.handing.utils.DensityUtils;
import com.obsalia.handing.utils.GsonUtil;
import com.obsalia.handing.utils.MyLog;
import com.obsalia.handing.utils.SharedpreferenceUtils;
import com.obsalia.handing.utils.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的工时记录
 */
public class WorkingHoursActivity extends XTBaseActivity implements CalendarView.OnYearChangeListener
        , CalendarView.OnCalendarSelectListener {
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.working_hours_month_record)
    TextView workingHoursMonthRecord;
    @BindView(R.id.working_hours_month_hours)
    TextView workingHoursMonthHours;
    @BindView(R.id.working_hours_month_sum)
    TextView workingHoursMonthSum;
    @BindView(R.id.working_hours_commit)
    TextView workingHoursCommit;
    @BindView(R.id.work_hours_scroll)
    ScrollView workHoursScroll;
    @BindView(R.id.working_hours_calendarView)
    CalendarView workingHoursCalendarView;
    @BindView(R.id.working_hours_cur_date)
    TextView workingHoursCurDate;
    @BindView(R.id.working_hours_day_emptypage_layout)
    RelativeLayout workingHoursDayEmptypageLayout;
    @BindView(R.id.working_hours_day_sum)
    TextView workingHoursDaySum;
    @BindView(R.id.working_hours_recy)
    RecyclerView workingHoursRecy;
    @BindView(R.id.working_hours_recy_layout)
    RelativeLayout workingHoursRecyLayout;
    @BindView(R.id.working_hours_day_sum_layout)
    RelativeLayout workingHoursDaySumLayout;
    /**
     * Selected date, with the month 1-based as shown in the labels. It is set by init,
     * onCalendarSelect and the picker, and read by the add, update and delete refreshes and by the
     * dialog titles.
     */
    int curYear;
    int curMonth;
    int curDay;
    WorkHoursDialog workHoursDialog;
    /**
     * The same list instance is handed to mWorkHoursAdapter, so getWordHourDay clears and refills
     * it in place and then notifies the adapter, rather than replacing it.
     */
    ArrayList<WorkHourRecordResponse.DataBeanX.DataBean> workHoursList;
    WorkHoursAdapter mWorkHoursAdapter;
    /**
     * Year-month picker built by initTimePicker. onViewClicked shows it, so it has to exist before
     * the date label can be clicked.
     */
    TimePickerView pvTime;
    /**
     * Only read by onCalendarSelect, which updates it only when it is not null.
     */
    DateWheelPopurWindow dateWheelPopurWindow;

    @Override
    protected void init() {
        // Must run before the queries below, because the success callback of getWordHourDay fills
        // workHoursList and notifies mWorkHoursAdapter.
        initListRecyViwe();
        appTitle.setText("记工时");
        curYear = TimeUtils.getYear();
        curMonth = TimeUtils.getMonth();
        curDay = TimeUtils.getDay();
        workingHoursCurDate.setText(curYear + "年" + curMonth + "月");
        initTimePicker();
        // Loads the month summary and today's records. The day string is year-month-day without
        // zero padding, so month 3 and day 5 end the string as -3-5.
        getWordHourMonth(TimeUtils.getYear(), TimeUtils.getMonth());
        getWordHourDay(TimeUtils.getYear() + "-" + TimeUtils.getMonth() + "-" + TimeUtils.getDay());
        float screenHeight = AppUtils.getInstance().getScreenHeight(WorkingHoursActivity.this);
        // View.setOnScrollChangeListener exists only from API 23 (M). Below that level the title
        // is simply shown, without fading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            appTitle.setVisibility(View.VISIBLE);
            appTitle.setAlpha(0f);
            workHoursScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    // Alpha is the vertical scroll offset divided by a third of the screen height.
                    // On an 1800-pixel screen, a 300-pixel scroll gives 300 / 600 = 0.5, and 600
                    // pixels gives full opacity.
                    appTitle.setAlpha(i1 / (screenHeight / 3));
                }
            });
        } else {
            appTitle.setVisibility(View.VISIBLE);
        }

    }

    private void initListRecyViwe() {
        workHoursList = new ArrayList<>();
        mWorkHoursAdapter = new WorkHoursAdapter(this, R.layout.listitem_word_hour, workHoursList);
        // Vertical scrolling is turned off so the list lays out inside the outer ScrollView and
        // moves with the page instead of scrolling on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mWorkHoursAdapter.setOnItemClickListner(new WorkHoursAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String time, String hourSum, String id) {
                // Type 1 opens the dialog in edit mode, prefilled with the tapped row's values. It
                // keeps the record id, which the update URL needs.
                goWorkHoursDialog(time, hourSum, id, 1);
            }

            @Override
            public void onItemDeleteClick(final String id) {
                // A record is deleted only after confirmation. The cancel button just closes the
                // dialog; the delete button closes it and then sends the request.
                DialogUtils.showCLDialogWithTwoBtn(WorkingHoursActivity.this, "是否确认删除该笔工时记录？", "取消"
                        , new DialogUtils.CLDialogListener() {
                            @Override
                            public void onClickDialogbtn(CLDialogBuilder cBuilder) {
                                cBuilder.dismiss();
                            }
                        }, "删除", new DialogUtils.CLDialogListener() {
                            @Override
                            public void onClickDialogbtn(CLDialogBuilder cBuilder) {
                                cBuilder.dismiss();
                                deleteWordHour(id);
                            }
                        });
            }
        });
        // Converts 7.5 dp to pixels for the spacing between rows.
        workingHoursRecy.addItemDecoration(new SpacesItemDecoration(DensityUtils.dp2px(WorkingHoursActivity.this, 7.5f)));
        workingHoursRecy.setLayoutManager(layoutManager);
        workingHoursRecy.setAdapter(mWorkHoursAdapter);
    }

    /**
     * Fetches the month summary for the given year and 1-based month. The merchant id comes from
     * the preference key SP_USER_MERCHANT_TOKEN, and the USER_TOKEN preference is passed with the
     * request.
     */
    public void getWordHourMonth(int query_year, int query_month) {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/work_hour_month_count?query_year=" + query_year +
                        "&query_month=" + query_month + "&merchant_id=" + SharedpreferenceUtils.getStringData(WorkingHoursActivity.this, "SP_USER_MERCHANT_TOKEN")
                , SharedpreferenceUtils.getStringData(WorkingHoursActivity.this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String data) {
                        WordHourResponse response = GsonUtil.parseJsonWithGson(data, WordHourResponse.class);
                        // A reply without data leaves the calendar markers and the totals
                        // unchanged.
                        if (response.getData() != null) {
                            setData2View(response.getData());
                            // The numeric counts are concatenated with an empty string because
                            // TextView.setText(int) would treat a number as a string resource id.
                            workingHoursMonthRecord.setText(response.getData().getRecord_count() + "");
                            workingHoursMonthHours.setText(response.getData().getHour_count() + "");
                            workingHoursMonthSum.setText(response.getData().getAmount_count());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {

                    }
                });

    }

    /**
     * Called on every successful month query. In this class the calendar's select listener is
     * registered only here, so taps on the calendar reach onCalendarSelect only after a month
     * reply with data has arrived.
     */
    private void setData2View(WordHourResponse.DataBean data) {
        //设置年份切换与日期选择监听，并标记有工时记录的日期
        workingHoursCalendarView.setOnYearChangeListener(this);
        workingHoursCalendarView.setOnCalendarSelectListener(this);
        // Each marker is keyed by the string form of a Calendar built the same way as its value.
        // Every recorded day gets the same color and text.
        Map<String, Calendar> map = new HashMap();
        // Entries are split on dashes as year-month-day. Strings with fewer than three parts are
        // skipped, while a non-numeric part makes Integer.parseInt throw NumberFormatException.
        for (int i = 0; i < data.getRecord_days().size(); i++) {
            String[] split = data.getRecord_days().get(i).split("-");
            if (split.length >= 3) {
                int year = Integer.parseInt(split[0]);
                int month = Integer.parseInt(split[1]);
                int day = Integer.parseInt(split[2]);
                map.put(getSchemeCalendar(year, month, day, 0xFFF36F61, "签").toString(),
                        getSchemeCalendar(year, month, day, 0xFFF36F61, "签"));
            }
        }
        // Hands the collected markers to the calendar so that the recorded days are drawn marked.
        workingHoursCalendarView.setSchemeDate(map);

    }


    /**
     * Builds one marker for a day, taking year, month and day exactly as given.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Loads one day's records and rebuilds the list section. The empty page shows when there are
     * no rows; otherwise the list and the day total show.
     */
    public void getWordHourDay(String query_date) {
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/work_hour_records?query_date=" + query_date +
                        "&merchant_id=" + SharedpreferenceUtils.getStringData(WorkingHoursActivity.this, "SP_USER_MERCHANT_TOKEN")
                , SharedpreferenceUtils.getStringData(WorkingHoursActivity.this, "USER_TOKEN"), new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String data) {
                        WorkHourRecordResponse response = GsonUtil.parseJsonWithGson(data, WorkHourRecordResponse.class);
                        // A non-zero code shows the server message and leaves the list as it was.
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                workHoursList.clear();
                                workHoursList.addAll(response.getData().getData());
                                mWorkHoursAdapter.notifyDataSetChanged();
                                workingHoursDaySum.setText(response.getData().getAmount());
                                if (workHoursList.size() > 0) {
                                    workingHoursDayEmptypageLayout.setVisibility(View.GONE);
                                    workingHoursRecyLayout.setVisibility(View.VISIBLE);
                                    workingHoursDaySumLayout.setVisibility(View.VISIBLE);
                                } else {
                                    workingHoursDayEmptypageLayout.setVisibility(View.VISIBLE);
                                    workingHoursRecyLayout.setVisibility(View.GONE);
                                    workingHoursDaySumLayout.setVisibility(View.GONE);
                                }
                                // The button wording changes to its add-another form once the day
                                // has at least one record.
                                if (response.getData().getData().size() > 0) {
                                    workingHoursCommit.setText("再记一笔");
                                } else {
                                    workingHoursCommit.setText("记一笔");
                                }
                                // Three or more records disable the add button and switch it to
                                // the faded background, so at most three can be added this way.
                                // With two records the button stays enabled.
                                if (response.getData().getData().size() >= 3) {
                                    workingHoursCommit.setBackgroundResource(R.drawable.shape_radius_23_f0c4c6);
                                    workingHoursCommit.setEnabled(false);
                                } else {
                                    workingHoursCommit.setBackgroundResource(R.drawable.shape_radius_23_primary);
                                    workingHoursCommit.setEnabled(true);
                                }
                            }
                        } else {
                            showMsg(response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {

                    }
                });

    }

    /**
     * Creates a record on the selected date, curYear-curMonth-curDay. The parameter order is hours
     * then price, the reverse of updateWordHour.
     */
    public void addWordHour(String work_hour, String hour_price, final WorkHoursDialog workDialog) {
        AddWordHourRequest request = new AddWordHourRequest();
        request.setCount_date(curYear + "-" + curMonth + "-" + curDay);
        request.setHour_price(hour_price);
        request.setMerchant_id(SharedpreferenceUtils.getStringData(WorkingHoursActivity.this, "SP_USER_MERCHANT_TOKEN"));
        request.setWork_hour(work_hour);
        MyLog.myLog(new Gson().toJson(request));
        OKHttpManager.getInstance().okhttpJsonByPost(
                "/person/work_hour_records", SharedpreferenceUtils.getStringData(this, "USER_TOKEN")
                , new Gson().toJson(request), new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String data) {
                        BaseBean baseBean = GsonUtil.parseJsonWithGson(data, BaseBean.class);
                        if (baseBean.getCode() == 0) {
                            // Reloads both the day list and the month summary so that the new
                            // record, the totals and the calendar marker all appear.
                            getWordHourDay(curYear + "-" + curMonth + "-" + curDay);
                            getWordHourMonth(curYear, curMonth);
                            showMsg("添加成功");
                            // The dialog is closed only on success, and only if one was passed in.
                            if (workDialog != null) {
                                workDialog.dismiss();
                            }
                        } else {
                            showMsg(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {

                    }
                });
    }

    /**
     * Changes the price and hours of the record with this id, sent with PUT to the record's path.
     * Unlike addWordHour, it sends neither the date nor the merchant.
     */
    public void updateWordHour(String hour_price, String work_hour, String id, final WorkHoursDialog workDialog) {
        WordHourUpdateRequest request = new WordHourUpdateRequest();
        request.setHour_price(hour_price);
        request.setWork_hour(work_hour);
        OKHttpManager.getInstance().okhttpByPutJsonWhithHead(
                "/person/work_hour_record/" + id, SharedpreferenceUtils.getStringData(this, "USER_TOKEN")
                , new Gson().toJson(request), new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String data) {
                        WorkHoursResponse baseBean = GsonUtil.parseJsonWithGson(data, WorkHoursResponse.class);
                        if (baseBean.getCode() == 0) {
                            if (workDialog != null) {
                                workDialog.dismiss();
                            }
                            showMsg("修改成功");
                            // Reloads the selected day and month so that the edited values and the
                            // totals show.
                            getWordHourDay(curYear + "-" + curMonth + "-" + curDay);
                            getWordHourMonth(curYear, curMonth);
                        } else {
                            showMsg(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {

                    }
                });
    }

    /**
     * Deletes by id. There is no toast on success; the selected day and month are reloaded so that
     * the row, the totals and the marker update.
     */
    public void deleteWordHour(String id) {
        OKHttpManager.getInstance().okhttpByDeleteWhithHead(
                "/person/work_hour_record/" + id, SharedpreferenceUtils.getStringData(this, "USER_TOKEN")
                , new OKHttpManager.OKHttpJsonObjectListener() {
                    @Override
                    public void onSuccess(String data) {
                        BaseBean baseBean = GsonUtil.parseJsonWithGson(data, BaseBean.class);
                        if (baseBean.getCode() == 0) {
                            getWordHourDay(curYear + "-" + curMonth + "-" + curDay);
                            getWordHourMonth(curYear, curMonth);
                        } else {
                            showMsg(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(IOException e) {

                    }
                });

    }

    /**
     * Type 0 adds a record on the selected date, and any other value edits the record with this
     * id. In both cases the title names the selected month and day.
     */
    private void goWorkHoursDialog(String time, String hourSum, final String id, final int type) {
        workHoursDialog = new WorkHoursDialog(this, time, hourSum);
        workHoursDialog.setOnDialogButtonClickListener(new DialogButtonListener() {
            @Override
            public void positiveListener(View v) {
                // getTime supplies the hours and getSigPrice the unit price. Each call passes them
                // in the differing parameter order of its request method.
                if (type == 0) {
                    addWordHour(workHoursDialog.getTime(), workHoursDialog.getSigPrice(), workHoursDialog);
                } else {
                    updateWordHour(workHoursDialog.getSigPrice(), workHoursDialog.getTime(), id, workHoursDialog);
                }
                workHoursDialog.dismiss();
            }

            @Override
            public void negativeListener(View v) {
                workHoursDialog.dismiss();
            }
        });
        if (type == 0) {
            workHoursDialog.setDialogTitle("您正在记录" + curMonth + "月" + curDay + "日的工时");
        } else {
            workHoursDialog.setDialogTitle("您正在修改" + curMonth + "月" + curDay + "日的工时");
        }
        workHoursDialog.show();
    }


    @OnClick({R.id.app_title_nav_back, R.id.working_hours_commit, R.id.working_hours_cur_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_nav_back:
                ActivityUtils.getInstance().finishCurrentActivity(this);
                break;
            case R.id.working_hours_commit:
                // Add mode starts with empty hours, price and id.
                goWorkHoursDialog("", "", "", 0);
                break;
            case R.id.working_hours_cur_date:
                // pvTime is built during init by initTimePicker.
                pvTime.show();
                break;
        }
    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Stores the tapped date and updates the month label, then reloads that day's list and
        // that month's summary.
        curYear = calendar.getYear();
        curMonth = calendar.getMonth();
        curDay = calendar.getDay();
        workingHoursCurDate.setText(curYear + "年" + curMonth + "月");
        getWordHourDay(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
        getWordHourMonth(calendar.getYear(), calendar.getMonth());
        // Keeps the wheel popup, when one exists, in step with the chosen year and month.
        if (dateWheelPopurWindow != null) {
            dateWheelPopurWindow.setCurrentItemMonth(curMonth);
            dateWheelPopurWindow.setCurrentItemYear(curYear);
        }
    }

    @Override
    public void onYearChange(int year) {

    }

    /**
     * Builds the year-month picker dialog once. Picking a month keeps the selected day where it
     * fits, scrolls the calendar there and reloads both queries.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        java.util.Calendar startDate = java.util.Calendar.getInstance();
        java.util.Calendar endDate = java.util.Calendar.getInstance();
        // java.util.Calendar months are 0-based, so month 0 is January. The range runs from the
        // start of 1980 to the start of 2050.
        startDate.set(1980, 0, 1);
        endDate.set(2050, 0, 1);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                calendar.setTime(date);
                int month = calendar.get(java.util.Calendar.MONTH);
                int year = calendar.get(java.util.Calendar.YEAR);
                // Converts the 0-based MONTH field to the 1-based month used everywhere else, so
                // index 2 becomes 3.
                curMonth = month + 1;
                curYear = year;
                workingHoursCurDate.setText(curYear + "年" + curMonth + "月");
                // curDay keeps the previously selected day, cut to the picked month's last day;
                // only the year and month come from the picker.
                curDay = Math.min(curDay, calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
                // With day 31 selected and a 30-day month picked, curDay becomes 30 before the
                // calendar scrolls and both queries run.
                workingHoursCalendarView.scrollToCalendar(curYear, curMonth, curDay);
                getWordHourMonth(curYear, curMonth);
                getWordHourDay(curYear + "-" + curMonth + "-" + curDay);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isAlphaGradient(true)
                .build();

        // Restyles the picker dialog. Its container spans the full width at the bottom, and the
        // window sits at the bottom with picker_view_slide_anim and a 0.3 dim behind it.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_working_hours;
    }
}
