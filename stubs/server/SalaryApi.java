// Part of the stand-in for the app's server: day and month salary (lists, sums, claims, day-salary applications) and the account statement.
package server;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.AppServer.fail;
import static server.AppServer.map;
import static server.AppServer.ok;

public class SalaryApi {

    static void register(AppServer s) {
        Store st = s.store;

        s.get("/person/salary_record", r -> {
            String status = r.text("process_status").isEmpty() ? "received" : r.text("process_status");
            LocalDate createDate = Store.parseDate(r.param("create_date"));
            LocalDate relatedDate = Store.parseDate(r.param("related_date"));
            YearMonth payMonth = Store.parseMonth(r.param("pay_month"));
            List<Store.SalaryRecord> found = new ArrayList<>();
            for (Store.SalaryRecord rec : records(st, r, queryType(r), status)) {
                if (createDate != null && !rec.create_datetime.toLocalDate().equals(createDate)) {
                    continue;
                }
                if (relatedDate != null && (rec.related_datetime == null || !rec.related_datetime.toLocalDate().equals(relatedDate))) {
                    continue;
                }
                if (payMonth != null && !YearMonth.from(rec.create_datetime).equals(payMonth)) {
                    continue;
                }
                found.add(rec);
            }
            found.sort((x, y) -> {
                int c = y.create_datetime.compareTo(x.create_datetime);
                return c != 0 ? c : y.id - x.id;
            });
            if ("true".equals(r.text("calculate_data"))) {
                return ok(map("total_amount", Store.money(sum(found)), "total_number", String.valueOf(found.size())));
            }
            List<Object> page = new ArrayList<>();
            for (Store.SalaryRecord rec : HomeApi.page(found, r)) {
                page.add(record(s, rec));
            }
            return ok(map("count", found.size(), "data", page));
        });

        s.get("/person/receive_salary", r -> {
            String status = r.text("process_status").isEmpty() ? "unreceived" : r.text("process_status");
            List<Store.SalaryRecord> found = records(st, r, queryType(r), status);
            found.sort((x, y) -> {
                int c = x.create_datetime.compareTo(y.create_datetime);
                return c != 0 ? c : x.id - y.id;
            });
            List<Object> list = new ArrayList<>();
            for (Store.SalaryRecord rec : found) {
                list.add(record(s, rec));
            }
            return ok(map("data", map("count", found.size(), "data", list),
                    "calculate_data", map("total_number", found.size(), "total_amount", Store.money(sum(found)))));
        });

        s.put("/person/receive_salary/{id}", r -> {
            Store.SalaryRecord rec = st.salaryRecord(HomeApi.intOr(r.var("id"), -1));
            if (rec == null || !rec.phone.equals(r.user.phone)) {
                return fail(4004, "记录不存在");
            }
            if (rec.reached()) {
                return fail(4009, "该笔薪资已领取");
            }
            if (r.user.account == null) {
                return fail(2201, "您暂未开通电子账户");
            }
            st.credit(r.user, rec, LocalDateTime.now());
            return ok("领取成功", map("id", rec.id, "amount", rec.amount));
        });

        s.post("/person/receive_day_salary_record", r -> {
            List<Store.SalaryRecord> found = records(st, r, "day_salary", "unreceived");
            if (found.isEmpty()) {
                return fail(4004, "暂无日薪可领");
            }
            if (r.user.account == null) {
                return fail(2201, "您暂未开通电子账户");
            }
            found.sort((x, y) -> x.create_datetime.compareTo(y.create_datetime));
            Store.SalaryRecord rec = found.get(0);
            st.credit(r.user, rec, LocalDateTime.now());
            return ok("领取成功", map("id", rec.id, "pay_date", rec.create_datetime.format(Store.DATE), "amount", rec.amount));
        });

        s.get("/person/day_salary_apply", r -> {
            Store.Join j = r.company() == null ? null : r.user.join(r.company().id);
            if (j == null) {
                return fail(2000, "您暂未加入企业");
            }
            return ok(map("day_salary_status", j.day_salary, "is_applied", pendingApply(st, r) != null));
        });

        s.post("/person/day_salary_apply", r -> {
            Store.Join j = r.company() == null ? null : r.user.join(r.company().id);
            if (j == null) {
                return fail(2000, "您暂未加入企业");
            }
            if (j.day_salary) {
                return fail(4009, "您已开通日薪");
            }
            if (pendingApply(st, r) != null) {
                return fail(4009, "您已提交申请，请耐心等待审核");
            }
            Store.DaySalaryApply a = new Store.DaySalaryApply();
            a.phone = r.user.phone;
            a.merchant = r.company().id;
            a.time = LocalDateTime.now();
            st.day_salary_applies.add(a);
            return ok("已提交申请", null);
        });

        s.get("/app/salary_record/{id}", r -> {
            int id = HomeApi.intOr(r.var("id"), -1);
            Store.SalaryRecord rec = st.salaryRecord(id);
            if (rec == null || !rec.phone.equals(r.user.phone)) {
                // a recharge is listed under its own movement id, which no salary record shares
                for (Store.Movement m : st.movements) {
                    if (m.id == id && "recharge".equals(m.record_type) && m.phone.equals(r.user.phone)) {
                        String time = m.create_datetime.format(Store.DATE_TIME);
                        return ok(map("id", m.id, "amount", m.amount, "create_datetime", time, "related_datetime", time,
                                "order_number", orderNumber("CZ", m.create_datetime, m.id),
                                "account_number_in", m.account_number, "channel_id", m.channel_id));
                    }
                }
                return fail(4004, "记录不存在");
            }
            Map<String, Object> m = record(s, rec);
            m.put("payroll", rec.payroll);
            return ok(m);
        });

        s.get("/app/withdraw_record/{id}", r -> {
            Store.Withdraw w = st.withdraw(HomeApi.intOr(r.var("id"), -1));
            if (w == null || !w.phone.equals(r.user.phone)) {
                return fail(4004, "记录不存在");
            }
            return ok(map("id", w.id,
                    "amount", w.amount,
                    "fee", w.fee,
                    "create_datetime", w.create_datetime.format(Store.DATE_TIME),
                    "order_number", w.order_number,
                    "bank_card", map("card_number", w.card_number),
                    "account_info", map("account_number", w.account_number, "channel_id", w.channel_id,
                            "channel_name", Store.channelName(w.channel_id))));
        });

        s.get("/app/account_statement", r -> {
            if (r.user.account == null) {
                return fail(2201, "您暂未开通电子账户");
            }
            String recordType = r.text("record_type");
            String queryType = r.text("query_type");
            String channel = r.text("channel_id");
            YearMonth month = r.text("year").isEmpty() || r.text("month").isEmpty() ? null
                    : Store.parseMonth(r.text("year") + "-" + r.text("month"));
            LocalDate start = Store.parseDate(r.param("start_date_str"));
            LocalDate end = Store.parseDate(r.param("end_date_str"));
            List<Store.Movement> found = new ArrayList<>();
            for (Store.Movement m : st.movements) {
                if (!m.phone.equals(r.user.phone)) {
                    continue;
                }
                if (!recordType.isEmpty() && !recordType.equals(m.record_type)) {
                    continue;
                }
                if (!queryType.isEmpty() && !statementType(queryType).equals(m.record_type)) {
                    continue;
                }
                if (!channel.isEmpty() && !"all".equals(channel) && !channel.equals(String.valueOf(m.channel_id))) {
                    continue;
                }
                LocalDate d = m.create_datetime.toLocalDate();
                if (month != null && !YearMonth.from(d).equals(month)) {
                    continue;
                }
                if ((start != null && d.isBefore(start)) || (end != null && d.isAfter(end))) {
                    continue;
                }
                found.add(m);
            }
            if ("true".equals(r.text("account_change"))) {
                BigDecimal in = BigDecimal.ZERO;
                BigDecimal out = BigDecimal.ZERO;
                for (Store.Movement m : found) {
                    if ("+".equals(m.direction)) {
                        in = in.add(new BigDecimal(m.amount));
                    } else {
                        out = out.add(new BigDecimal(m.amount));
                    }
                }
                return ok(map("income_amount", Store.money(in), "expenditures_amount", Store.money(out)));
            }
            found.sort((x, y) -> {
                int c = y.create_datetime.compareTo(x.create_datetime);
                return c != 0 ? c : y.id - x.id;
            });
            List<Object> page = new ArrayList<>();
            for (Store.Movement m : HomeApi.page(found, r)) {
                page.add(map("record_id", m.record_id,
                        "amount", m.amount,
                        "create_datetime", m.create_datetime.format(Store.DATE_TIME),
                        "record_type", m.record_type,
                        "direction", m.direction,
                        "account_info", map("account_number", m.account_number, "channel_id", m.channel_id,
                                "channel_name", Store.channelName(m.channel_id))));
            }
            return ok(map("count", found.size(), "data", page));
        });
    }

    static String queryType(AppServer.Req r) {
        return r.text("query_type").isEmpty() ? "day_salary" : r.text("query_type");
    }

    /** The movement type a salary query type is booked under. */
    static String statementType(String queryType) {
        return "month_salary".equals(queryType) ? "salary" : queryType;
    }

    /** The user's records of one type from the token's company; status "received" also takes the ones paid straight in ("success"). */
    static List<Store.SalaryRecord> records(Store st, AppServer.Req r, String queryType, String status) {
        List<Store.SalaryRecord> found = new ArrayList<>();
        for (Store.SalaryRecord rec : st.salary_records) {
            if (!rec.phone.equals(r.user.phone) || r.company() == null || rec.merchant != r.company().id
                    || !rec.query_type.equals(queryType)) {
                continue;
            }
            if ("received".equals(status) ? rec.reached() : status.equals(rec.process_status)) {
                found.add(rec);
            }
        }
        return found;
    }

    static BigDecimal sum(List<Store.SalaryRecord> list) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.SalaryRecord rec : list) {
            sum = sum.add(new BigDecimal(rec.amount));
        }
        return sum;
    }

    static Store.DaySalaryApply pendingApply(Store st, AppServer.Req r) {
        for (Store.DaySalaryApply a : st.day_salary_applies) {
            if (a.phone.equals(r.user.phone) && a.merchant == r.company().id) {
                return a;
            }
        }
        return null;
    }

    static Map<String, Object> record(AppServer s, Store.SalaryRecord rec) {
        Store.Company c = s.store.company(rec.merchant);
        Store.User payee = s.store.user(rec.phone);
        String order = orderNumber("SR", rec.create_datetime, rec.id);
        return map("id", rec.id,
                "amount", rec.amount,
                "create_datetime", rec.create_datetime.format(Store.DATE_TIME),
                "related_datetime", rec.related_datetime == null ? null : rec.related_datetime.format(Store.DATE_TIME),
                "pay_date", rec.create_datetime.format(Store.DATE),
                "salary_type", rec.salary_type,
                "process_status", rec.process_status,
                "channel_id", rec.channel_id,
                "account_number_in", rec.account_number_in,
                "account_number_out", c.account_number,
                "merchant", c.id,
                "merchant_name", c.name,
                "payer_name", c.name,
                "payee_name", payee == null ? null : payee.username,
                "payee_phone", rec.phone,
                "order_number", order,
                "sub_order_number", "batch".equals(rec.salary_type) ? order + "-01" : null,
                "remark", rec.remark);
    }

    /** A salary record's or a recharge's order number: prefix, day, id. */
    static String orderNumber(String prefix, LocalDateTime at, int id) {
        return prefix + at.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", id);
    }
}
