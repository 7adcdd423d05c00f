// Part of the stand-in for the app's server: work hours the user records for the token's company.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import static server.AppServer.fail;
import static server.AppServer.map;
import static server.AppServer.ok;

/**
 * Registers routes that add, edit, delete and summarize the caller's work-hour records in the
 * shared Store. mine keeps only records with the caller's phone and the request's company, and it
 * feeds both the month summary and the day list. own matches only the path id and the caller's
 * phone, so edit and delete do not look at the company. Hours of zero or above 24 are refused, and
 * hours are stored with one decimal. Each amount is hours times price, rounded half-up to two
 * places (7.5 × 20.00 gives 150.00), and the totals add up these rounded amounts.
 */
public class WorkHourApi {

    static void register(AppServer s) {
        Store st = s.store;

        s.get("/person/work_hour_month_count", r -> {
            if (r.company() == null) {
                return fail(2000, "您暂未加入企业");
            }
            YearMonth ym = Store.parseMonth(r.text("query_year") + "-" + r.text("query_month"));
            if (ym == null) {
                return fail(4000, "参数错误");
            }
            BigDecimal hours = BigDecimal.ZERO;
            BigDecimal amount = BigDecimal.ZERO;
            TreeSet<LocalDate> days = new TreeSet<>();
            int count = 0;
            for (Store.WorkHour w : mine(st, r)) {
                if (YearMonth.from(w.count_date).equals(ym)) {
                    count++;
                    hours = hours.add(new BigDecimal(w.work_hour));
                    amount = amount.add(amount(w));
                    days.add(w.count_date);
                }
            }
            List<String> recordDays = new ArrayList<>();
            for (LocalDate d : days) {
                recordDays.add(d.format(Store.DATE));
            }
            return ok(map("record_count", count, "hour_count", hours(hours), "amount_count", Store.money(amount),
                    "record_days", recordDays));
        });

        s.get("/person/work_hour_records", r -> {
            if (r.company() == null) {
                return fail(2000, "您暂未加入企业");
            }
            LocalDate day = Store.parseDate(r.param("query_date"));
            if (day == null) {
                return fail(4000, "参数错误");
            }
            BigDecimal hours = BigDecimal.ZERO;
            BigDecimal amount = BigDecimal.ZERO;
            List<Object> list = new ArrayList<>();
            for (Store.WorkHour w : mine(st, r)) {
                if (w.count_date.equals(day)) {
                    hours = hours.add(new BigDecimal(w.work_hour));
                    amount = amount.add(amount(w));
                    list.add(map("id", w.id, "count_date", w.count_date.format(Store.DATE), "work_hour", w.work_hour,
                            "hour_price", w.hour_price, "amount", Store.money(amount(w))));
                }
            }
            return ok(map("data", list, "amount", Store.money(amount), "hours", hours(hours)));
        });

        s.post("/person/work_hour_records", r -> {
            if (r.company() == null) {
                return fail(2000, "您暂未加入企业");
            }
            LocalDate day = Store.parseDate(r.param("count_date"));
            BigDecimal hour = Store.number(r.text("work_hour"));
            BigDecimal price = Store.number(r.text("hour_price"));
            if (day == null) {
                return fail(4000, "请选择日期");
            }
            if (hour == null || hour.signum() == 0 || hour.compareTo(BigDecimal.valueOf(24)) > 0) {
                return fail(4000, "请输入正确的工时");
            }
            if (price == null) {
                return fail(4000, "请输入正确的工时单价");
            }
            Store.WorkHour w = new Store.WorkHour();
            w.id = st.nextId();
            w.phone = r.user.phone;
            w.merchant = r.company().id;
            w.count_date = day;
            w.work_hour = hours(hour);
            w.hour_price = Store.money(price);
            st.work_hours.add(w);
            return ok("添加成功", null);
        });

        s.put("/person/work_hour_record/{id}", r -> {
            Store.WorkHour w = own(st, r);
            if (w == null) {
                return fail(4004, "记录不存在");
            }
            BigDecimal hour = Store.number(r.text("work_hour"));
            BigDecimal price = Store.number(r.text("hour_price"));
            if (hour == null || hour.signum() == 0 || hour.compareTo(BigDecimal.valueOf(24)) > 0) {
                return fail(4000, "请输入正确的工时");
            }
            if (price == null) {
                return fail(4000, "请输入正确的工时单价");
            }
            w.work_hour = hours(hour);
            w.hour_price = Store.money(price);
            return ok("修改成功", null);
        });

        s.delete("/person/work_hour_record/{id}", r -> {
            Store.WorkHour w = own(st, r);
            if (w == null) {
                return fail(4004, "记录不存在");
            }
            st.work_hours.remove(w);
            return ok("删除成功", null);
        });
    }

    /** The user's records in the token's company. */
    static List<Store.WorkHour> mine(Store st, AppServer.Req r) {
        List<Store.WorkHour> list = new ArrayList<>();
        for (Store.WorkHour w : st.work_hours) {
            if (w.phone.equals(r.user.phone) && w.merchant == r.company().id) {
                list.add(w);
            }
        }
        return list;
    }

    static Store.WorkHour own(Store st, AppServer.Req r) {
        for (Store.WorkHour w : st.work_hours) {
            if (String.valueOf(w.id).equals(r.var("id")) && w.phone.equals(r.user.phone)) {
                return w;
            }
        }
        return null;
    }

    /** hours × price */
    static BigDecimal amount(Store.WorkHour w) {
        return new BigDecimal(w.work_hour).multiply(new BigDecimal(w.hour_price)).setScale(2, RoundingMode.HALF_UP);
    }

    /** hours with one decimal, e.g. "8.0", "7.5" */
    static String hours(BigDecimal h) {
        return h.setScale(1, RoundingMode.HALF_UP).toPlainString();
    }
}
