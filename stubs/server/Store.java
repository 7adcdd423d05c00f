// Part of the stand-in for the app's server: its in-memory state, seeded from seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class Store {

    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    // ---- seeded data (field names are the seed's keys)

    public List<Company> companies = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<ArticleType> article_types = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public BannersConfig banners_config = new BannersConfig();
    public List<Bank> banks = new ArrayList<>();
    public List<CardBin> card_bins = new ArrayList<>();
    public List<String> branches = new ArrayList<>();
    public List<SalaryRecord> salary_records = new ArrayList<>();
    /** Every change to an account's balance; balances and statements are derived from this list. */
    public List<Movement> movements = new ArrayList<>();
    public List<Withdraw> withdrawals = new ArrayList<>();
    public List<WorkHour> work_hours = new ArrayList<>();
    public List<WorkSign> work_signs = new ArrayList<>();
    /** ID numbers that already hold a Ping An account (opened here or elsewhere); the bank opens no second one. */
    public List<String> pingan_id_numbers = new ArrayList<>();
    /** Employees supervisors entered. */
    public List<Employee> employees = new ArrayList<>();

    // ---- state made while running

    public transient Map<String, Token> tokens = new HashMap<>();
    public transient List<PositionApply> position_applies = new ArrayList<>();
    public transient List<DaySalaryApply> day_salary_applies = new ArrayList<>();
    public transient Map<String, byte[]> files = new HashMap<>();
    public transient List<Trace> traces = new ArrayList<>();
    /** The server's clock: signs are timed and checked against the shifts' windows by it (tests may set it). */
    public transient Clock clock = Clock.systemDefaultZone();
    private transient int lastId;

    // ---- kinds

    public static class Company {
        public int id;
        public String name;
        public String avatar;
        /** "union", "pingan" or "huishang" */
        public String channel;
        public String mark_id;
        public String ibeacon_uuid;
        public String summary_account_id;
        /** the employer's paying account */
        public String account_number;
        public List<Integer> article_types = new ArrayList<>();
        public List<Shift> shifts = new ArrayList<>();
        public List<Factory> factories = new ArrayList<>();
        public List<Headman> headmen = new ArrayList<>();

        public int channelId() {
            return Store.channelId(channel);
        }
    }

    public static class Shift {
        public String id;
        public String config_name;
        public String workon_start_time;
        public String workon_end_time;
        public String workoff_start_time;
        public String workoff_end_time;
        public String work_address;
        public boolean is_default;
        public boolean is_location;
        /** radius in metres */
        public double distance;
        public double latitude;
        public double longitude;
        public String project;
        /** a face check before each sign */
        public boolean has_image;
    }

    public static class Factory {
        public String factory_id;
        public String simple_name;
    }

    public static class Headman {
        public String id;
        public String username;
    }

    public static class User {
        public String phone;
        /** null until set (first SMS login) */
        public String password;
        public String username;
        public String id_number;
        public String age;
        public String gender;
        public String avatar;
        public List<Join> joins = new ArrayList<>();
        public Integer default_company;
        public List<Integer> supervisor_of = new ArrayList<>();
        /** null when the user has no e-account */
        public Account account;

        public Join join(int merchant) {
            for (Join j : joins) {
                if (j.merchant == merchant) {
                    return j;
                }
            }
            return null;
        }
    }

    /** A company the user has joined. */
    public static class Join {
        public int merchant;
        public String status = "在职";
        public boolean day_salary;
        /** the shift the user chose; null for the company's default */
        public String check_config;
    }

    public static class Account {
        public String account_number;
        /** 1 徽商, 2 平安, 3 银联 */
        public int channel;
        public boolean is_active;
        public boolean is_set_pay_pwd;
        /** Ping An: "II" (opened here, cards.get(0) is the bound card) or "I" (the bound card itself) */
        public String account_type;
        /** Ping An: the balance query is signed */
        public boolean balance_signed;
        public List<Card> cards = new ArrayList<>();
    }

    public static class Card {
        public int id;
        public String bank_name;
        public String card_number;
        public String bank_reserved_phone;
        public String branch_bank_name;
    }

    public static class ArticleType {
        public int article_type;
        public String article_type_zh;
    }

    public static class Article {
        public int id;
        public int merchant;
        public int article_type;
        public String title;
        public String author;
        @SerializedName("abstract")
        public String abstract_text;
        public String content;
        public String cover_image_url;
        public Integer days_ago;
        public String time;
        public transient LocalDateTime update_datetime;
    }

    public static class Banner {
        /** 0 = every company */
        public int merchant;
        public String image;
        public String link_url;
    }

    public static class BannersConfig {
        /** 1 circle, 2 the app's own indicator, else rectangle */
        public int indicator_dot_shape;
        public String indicator_color;
    }

    public static class Bank {
        public int id;
        public String bank_name;
    }

    public static class CardBin {
        public String prefix;
        public String bank_name;
        public String bank_short_name;
        public String bank_icon_url;
    }

    /** A salary the employer paid to a phone number. */
    public static class SalaryRecord {
        public int id;
        public String phone;
        public int merchant;
        /** "day_salary" or "month_salary" */
        public String query_type;
        /** project_day / not_project_day (day), single / batch (month) */
        public String salary_type;
        public String amount;
        /** "success" (paid straight in), "received" (claimed) or "unreceived" */
        public String process_status;
        public String remark;
        public Integer days_ago;
        public Integer months_ago;
        public Integer day;
        public String time;
        public Integer received_days_ago;
        /** day salary: the breakdown fields; month salary: {"custom_fields": {...}} */
        public Map<String, Object> payroll;
        public transient LocalDateTime create_datetime;
        public transient LocalDateTime related_datetime;
        public transient String account_number_in;
        public transient int channel_id;

        public boolean reached() {
            return "received".equals(process_status) || "success".equals(process_status);
        }
    }

    /** One change of an account's balance. */
    public static class Movement {
        public int id;
        public String phone;
        /** recharge, withdraw, withdraw_fee, day_salary, salary */
        public String record_type;
        /** "+" or "-" */
        public String direction;
        public String amount;
        public Integer days_ago;
        public String time;
        /** the salary record or withdrawal behind it (its own id for a recharge) */
        public int record_id;
        public transient LocalDateTime create_datetime;
        public transient String account_number;
        public transient int channel_id;
    }

    public static class Withdraw {
        public int id;
        public String phone;
        public String amount;
        public String fee;
        public String card_number;
        public Integer days_ago;
        public String time;
        public transient String order_number;
        public transient LocalDateTime create_datetime;
        public transient String account_number;
        public transient int channel_id;
    }

    public static class WorkHour {
        public int id;
        public String phone;
        public int merchant;
        public String work_hour;
        public String hour_price;
        public Integer days_ago;
        public transient LocalDate count_date;
    }

    /** An employee a supervisor entered for a company. */
    public static class Employee {
        public int id;
        /** the supervisor's phone */
        public String supervisor;
        public int merchant;
        public String factory_id;
        /** "" for none */
        public String headman_id;
        public String username;
        public String id_number;
        /** "M" or "F" */
        public String gender;
        /** "incumbency" or "dimission" */
        public String status;
        public String join_date;
    }

    /** A clock-on or clock-off. */
    public static class WorkSign {
        public int id;
        public String phone;
        public int merchant;
        public String shift_id;
        /** "on" or "off" */
        public String on_or_off;
        /** "General", or "Image" (face check or photo) */
        public String sign_method;
        public Double latitude;
        public Double longitude;
        /** the photo's address (photo sign) */
        public String image;
        public Integer days_ago;
        public String time;
        public transient LocalDateTime sign_datetime;
    }

    /** An iBeacon sighting the trace service reported. */
    public static class Trace {
        public String phone;
        public int merchant;
        public String uuid;
        public int major;
        public int minor;
        public int rssi;
        public LocalDateTime time;
    }

    public static class Token {
        public String token;
        public User user;
        public Company company;
    }

    public static class PositionApply {
        public int article_id;
        public String user_phone;
        public String username;
        public String phone;
        public String age;
        public String gender;
        public String address;
        public LocalDateTime time;
    }

    public static class DaySalaryApply {
        public String phone;
        public int merchant;
        public LocalDateTime time;
    }

    // ---- loading

    /** A fresh store from the classpath resource /seed.json, or else the file stubs/server/seed.json. */
    public static Store load() {
        try {
            InputStream in = Store.class.getResourceAsStream("/seed.json");
            if (in == null) {
                in = Files.newInputStream(Paths.get("stubs/server/seed.json"));
            }
            String seed;
            try (InputStream r = in) {
                seed = new String(r.readAllBytes(), StandardCharsets.UTF_8);
            }
            Store s = new Gson().fromJson(seed, Store.class);
            s.tokens = new HashMap<>();
            s.position_applies = new ArrayList<>();
            s.day_salary_applies = new ArrayList<>();
            s.files = new HashMap<>();
            // the seeded pictures (avatars, banners, covers, bank icons) are plain one-colour placeholders
            Matcher picture = Pattern.compile("/files/([\\w.]+\\.png)").matcher(seed);
            while (picture.find()) {
                s.files.computeIfAbsent(picture.group(1), Store::placeholder);
            }
            s.prepare();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    private static byte[] placeholder(String name) {
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 120, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Turns the seed's relative dates into dates, gives ids, and books the seeded money onto the accounts. */
    private void prepare() {
        for (Article a : articles) {
            a.id = nextId();
            a.update_datetime = when(a.days_ago, null, null, a.time);
        }
        for (User u : users) {
            if (u.account != null) {
                for (Card c : u.account.cards) {
                    c.id = nextId();
                }
            }
        }
        List<Movement> seeded = movements;
        movements = new ArrayList<>();
        for (Movement m : seeded) {
            User u = user(m.phone);
            addMovement(u, m.record_type, m.direction, new BigDecimal(m.amount), 0, when(m.days_ago, null, null, m.time));
            Movement added = movements.get(movements.size() - 1);
            added.record_id = added.id;
        }
        for (SalaryRecord r : salary_records) {
            r.id = nextId();
            r.create_datetime = when(r.days_ago, r.months_ago, r.day, r.time);
            if (r.reached()) {
                User u = user(r.phone);
                credit(u, r, r.received_days_ago == null ? r.create_datetime : when(r.received_days_ago, null, null, r.time));
            } else {
                r.channel_id = company(r.merchant).channelId();
            }
        }
        List<Withdraw> seededWithdrawals = withdrawals;
        withdrawals = new ArrayList<>();
        for (Withdraw w : seededWithdrawals) {
            addWithdraw(user(w.phone), w, when(w.days_ago, null, null, w.time));
        }
        for (WorkSign w : work_signs) {
            w.id = nextId();
            w.sign_datetime = when(w.days_ago, null, null, w.time);
        }
        for (WorkHour w : work_hours) {
            w.id = nextId();
            w.count_date = LocalDate.now().minusDays(w.days_ago == null ? 0 : w.days_ago);
        }
        for (Employee e : employees) {
            e.id = nextId();
        }
    }

    /** days_ago (+ time), or months_ago + day of that month (kept within the month and not after today). */
    static LocalDateTime when(Integer daysAgo, Integer monthsAgo, Integer day, String time) {
        LocalDate today = LocalDate.now();
        LocalDate d;
        if (monthsAgo != null) {
            YearMonth ym = YearMonth.from(today).minusMonths(monthsAgo);
            int dd = Math.min(day == null ? 1 : day, ym.lengthOfMonth());
            if (monthsAgo == 0) {
                dd = Math.min(dd, today.getDayOfMonth());
            }
            d = ym.atDay(dd);
        } else {
            d = today.minusDays(daysAgo == null ? 0 : daysAgo);
        }
        LocalTime t = time == null ? LocalTime.of(10, 0) : LocalTime.parse(time);
        return LocalDateTime.of(d, t);
    }

    // ---- lookups

    public LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    public synchronized int nextId() {
        return ++lastId;
    }

    public User user(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public Company company(Integer id) {
        if (id == null) {
            return null;
        }
        for (Company c : companies) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public Company company(String id) {
        try {
            return id == null ? null : company(Integer.valueOf(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String newToken(User u, Company c) {
        Token t = new Token();
        t.token = UUID.randomUUID().toString().replace("-", "");
        t.user = u;
        t.company = c;
        tokens.put(t.token, t);
        return t.token;
    }

    /** Ends every session of the user (after a password change). */
    public void dropTokens(User u) {
        tokens.values().removeIf(t -> t.user == u);
    }

    public SalaryRecord salaryRecord(int id) {
        for (SalaryRecord r : salary_records) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    public Withdraw withdraw(int id) {
        for (Withdraw w : withdrawals) {
            if (w.id == id) {
                return w;
            }
        }
        return null;
    }

    // ---- money

    /** The balance of the user's account: the sum of its movements. */
    public BigDecimal balance(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Movement m : movements) {
            if (m.phone.equals(u.phone)) {
                BigDecimal a = new BigDecimal(m.amount);
                sum = "+".equals(m.direction) ? sum.add(a) : sum.subtract(a);
            }
        }
        return sum;
    }

    public Movement addMovement(User u, String recordType, String direction, BigDecimal amount, int recordId, LocalDateTime at) {
        Movement m = new Movement();
        m.id = nextId();
        m.phone = u.phone;
        m.record_type = recordType;
        m.direction = direction;
        m.amount = money(amount);
        m.record_id = recordId;
        m.create_datetime = at;
        m.account_number = u.account == null ? null : u.account.account_number;
        m.channel_id = u.account == null ? 0 : u.account.channel;
        movements.add(m);
        return m;
    }

    /** Marks a salary record as having reached the user's account at the given time and books it. */
    public void credit(User u, SalaryRecord r, LocalDateTime at) {
        if (!r.reached()) {
            r.process_status = "received";
        }
        r.related_datetime = at;
        r.account_number_in = u.account.account_number;
        r.channel_id = u.account.channel;
        addMovement(u, "day_salary".equals(r.query_type) ? "day_salary" : "salary", "+", new BigDecimal(r.amount), r.id, at);
    }

    /** Books a withdrawal (amount and fee leave the account) and keeps its record. */
    public Withdraw addWithdraw(User u, Withdraw w, LocalDateTime at) {
        w.id = nextId();
        w.phone = u.phone;
        w.create_datetime = at;
        w.order_number = "TX" + at.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + w.id;
        w.account_number = u.account.account_number;
        w.channel_id = u.account.channel;
        w.amount = money(new BigDecimal(w.amount));
        w.fee = money(new BigDecimal(w.fee == null ? "0" : w.fee));
        withdrawals.add(w);
        addMovement(u, "withdraw", "-", new BigDecimal(w.amount), w.id, at);
        if (new BigDecimal(w.fee).signum() > 0) {
            addMovement(u, "withdraw_fee", "-", new BigDecimal(w.fee), w.id, at);
        }
        return w;
    }

    public static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** "union" 3, "pingan" 2, "huishang" 1 */
    public static int channelId(String channel) {
        if ("pingan".equals(channel)) {
            return 2;
        }
        if ("huishang".equals(channel)) {
            return 1;
        }
        return 3;
    }

    public static String channelName(int channelId) {
        if (channelId == 1) {
            return "徽商银行";
        }
        if (channelId == 2) {
            return "平安银行";
        }
        return "银联";
    }

    /** A date written as y-m-d with any separators and with or without leading zeros; null if it is not one. */
    public static LocalDate parseDate(String s) {
        if (s == null) {
            return null;
        }
        String[] p = s.trim().split("[^0-9]+");
        try {
            if (p.length >= 3) {
                return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    /** A month written as y-m (any separator); null if it is not one. */
    public static YearMonth parseMonth(String s) {
        if (s == null) {
            return null;
        }
        String[] p = s.trim().split("[^0-9]+");
        try {
            if (p.length >= 2) {
                return YearMonth.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    /** A positive or zero number, or null. */
    public static BigDecimal number(String s) {
        try {
            BigDecimal v = new BigDecimal(s.trim());
            return v.signum() < 0 ? null : v;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
