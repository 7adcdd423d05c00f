// Part of the stand-in for the app's server: shifts, clocking on and off (plain, face-checked, with a photo),
// sign records, the face-check order for the face SDK's stand-in, and the trace service's iBeacon sightings.
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

import static server.AppServer.fail;
import static server.AppServer.map;
import static server.AppServer.ok;

public class SignApi {

    static final String FACE_APP_ID = "TIDA0001";
    static final String FACE_VERSION = "1.0.0";

    /** A face-check order handed out for one sign. */
    static class FaceOrder {
        String phone;
        String signature;
    }

    static void register(AppServer s) {
        Store st = s.store;
        Map<String, FaceOrder> faceOrders = new HashMap<>();

        s.get("/person/check_config", r -> {
            Store.Join j = join(r.user, r.company());
            if (j == null) {
                return fail(2000, "您暂未加入企业");
            }
            if (!j.day_salary) {
                return fail(2002, "您暂未开通日薪");
            }
            return ok(config(r.company(), shift(r.company(), j)));
        });

        s.put("/person/check_config", r -> {
            Store.Join j = join(r.user, r.company());
            if (j == null) {
                return fail(2000, "您暂未加入企业");
            }
            for (Store.Shift sh : r.company().shifts) {
                if (sh.id.equals(r.text("to_check_config_id"))) {
                    j.check_config = sh.id;
                    return ok("切换成功", config(r.company(), sh));
                }
            }
            return fail(4004, "班次不存在");
        });

        s.post("/person/is_work_sign", r -> {
            Store.Join j = join(r.user, r.company());
            if (j == null) {
                return fail(2000, "您暂未加入企业");
            }
            Store.Shift sh = shift(r.company(), j);
            LocalDateTime now = st.now();
            String onOff = window(sh, now);
            return ok(map("signtime", onOff != null,
                    "on_or_off", onOff,
                    "is", onOff != null && signed(st, r.user, r.company(), sh, onOff, now) == null,
                    "location", inRange(sh, coordinate(r.param("latitude")), coordinate(r.param("longitude"))),
                    "has_image", sh.has_image));
        });

        s.post("/person/user_work_sign", r -> {
            Store.Join j = join(r.user, r.company());
            if (j == null) {
                return fail(2000, "您暂未加入企业");
            }
            Store.Shift sh = shift(r.company(), j);
            String refused = refusal(st, r.user, r.company(), sh, r.text("sign_work"));
            if (refused != null) {
                return fail(3001, refused);
            }
            Double lat = coordinate(r.param("latitude"));
            Double lng = coordinate(r.param("longitude"));
            if (!inRange(sh, lat, lng)) {
                return fail(3002, "不在打卡范围内");
            }
            if (sh.has_image) {
                JsonObject face = r.json == null || !r.json.has("face") ? null : r.json.getAsJsonObject("face");
                FaceOrder o = face == null || !face.has("order_no") ? null : faceOrders.get(face.get("order_no").getAsString());
                if (!"Image".equals(r.text("method")) || o == null || !o.phone.equals(r.user.phone)
                        || !face.has("signature") || !o.signature.equals(face.get("signature").getAsString())) {
                    return fail(3003, "请先完成人脸识别");
                }
                faceOrders.remove(face.get("order_no").getAsString());
            }
            addSign(st, r.user, r.company(), sh, r.text("sign_work"), sh.has_image ? "Image" : "General", lat, lng, null);
            return ok("打卡成功", null);
        });

        // The photo sign comes through the app's upload call, which sends no token header: the token is a form field.
        s.open("POST", "/person/user_work_sign_image", r -> {
            Store.Token t = st.tokens.get(r.text("token"));
            if (t == null) {
                return fail(1002, AppServer.EXPIRED_MSG);
            }
            Store.Join j = join(t.user, t.company);
            if (j == null) {
                return fail(2000, "您暂未加入企业");
            }
            AppServer.Upload image = r.files.get("image");
            if (image == null || image.bytes.length == 0) {
                return fail(4000, "请上传照片");
            }
            Store.Shift sh = shift(t.company, j);
            String refused = refusal(st, t.user, t.company, sh, r.text("work"));
            if (refused != null) {
                return fail(3001, refused);
            }
            addSign(st, t.user, t.company, sh, r.text("work"), "Image", null, null, s.saveFile(image.filename, image.bytes));
            return ok("打卡成功", null);
        });

        s.get("/person/user_work_sign_records", r -> {
            if (join(r.user, r.company()) == null) {
                return fail(2000, "您暂未加入企业");
            }
            LocalDate day = Store.parseDate(r.text("year") + "-" + r.text("month") + "-" + r.text("day"));
            if (day == null) {
                return fail(4000, "参数错误");
            }
            TreeSet<String> monthDays = new TreeSet<>();
            List<Object> daySigns = new ArrayList<>();
            for (Store.WorkSign w : mine(st, r.user, r.company())) {
                if (YearMonth.from(w.sign_datetime).equals(YearMonth.from(day))) {
                    monthDays.add(w.sign_datetime.toLocalDate().format(Store.DATE));
                }
                if (w.sign_datetime.toLocalDate().equals(day)) {
                    daySigns.add(map("sign_time", w.sign_datetime.format(Store.DATE_TIME), "sign_method", w.sign_method,
                            "on_or_off", w.on_or_off));
                }
            }
            return ok(map("query_month_signs", new ArrayList<>(monthDays), "query_day_signs", daySigns));
        });

        s.get("/person/user_week_work_sign", r -> {
            if (join(r.user, r.company()) == null) {
                return fail(2000, "您暂未加入企业");
            }
            LocalDate today = st.now().toLocalDate();
            LocalDate monday = today.with(DayOfWeek.MONDAY);
            TreeSet<LocalDate> days = new TreeSet<>();
            List<String> week = new ArrayList<>();
            for (Store.WorkSign w : mine(st, r.user, r.company())) {
                LocalDate d = w.sign_datetime.toLocalDate();
                days.add(d);
                if (!d.isBefore(monday) && !d.isAfter(today)) {
                    week.add(w.sign_datetime.format(Store.DATE_TIME));
                }
            }
            return ok(map("count", days.size(), "record", week));
        });

        s.get("/person/work_sign_signature", r -> {
            if (join(r.user, r.company()) == null) {
                return fail(2000, "您暂未加入企业");
            }
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String ticket = UUID.randomUUID().toString().replace("-", "");
            String orderNo = "WS" + st.nextId() + System.currentTimeMillis();
            FaceOrder o = new FaceOrder();
            o.phone = r.user.phone;
            o.signature = sha1(FACE_APP_ID, r.user.phone, nonce, FACE_VERSION, ticket);
            faceOrders.put(orderNo, o);
            return ok(map("compare", r.user.avatar != null,
                    "face_id", UUID.randomUUID().toString().replace("-", ""),
                    "order_no", orderNo,
                    "appid", FACE_APP_ID,
                    "version", FACE_VERSION,
                    "nonce_str", nonce,
                    "user_id", r.user.phone,
                    "signature", o.signature,
                    "nonce_ticket", ticket,
                    "sign_ticket", sha1(ticket, orderNo)));
        });

        s.post("/person/ibeacon/trace", r -> {
            if (r.company() == null) {
                return fail(2000, "您暂未加入企业");
            }
            if (!r.text("uuid").equalsIgnoreCase(r.company().ibeacon_uuid)) {
                return fail(4000, "不是本企业的iBeacon");
            }
            Store.Trace t = new Store.Trace();
            t.phone = r.user.phone;
            t.merchant = r.company().id;
            t.uuid = r.text("uuid");
            t.major = number(r.text("major"));
            t.minor = number(r.text("minor"));
            t.rssi = number(r.text("rssi"));
            t.time = st.now();
            st.traces.add(t);
            return ok("上报成功", null);
        });
    }

    static Store.Join join(Store.User u, Store.Company c) {
        return u == null || c == null ? null : u.join(c.id);
    }

    /** The shift the user chose in the company, else the company's default one. */
    static Store.Shift shift(Store.Company c, Store.Join j) {
        Store.Shift found = null;
        for (Store.Shift sh : c.shifts) {
            if (sh.id.equals(j.check_config) || (found == null && sh.is_default)) {
                found = sh;
            }
        }
        return found == null ? c.shifts.get(0) : found;
    }

    static Map<String, Object> config(Store.Company c, Store.Shift chosen) {
        List<Object> others = new ArrayList<>();
        for (Store.Shift sh : c.shifts) {
            if (sh != chosen) {
                others.add(map("id", sh.id, "config_name", sh.config_name,
                        "workon_start_time", sh.workon_start_time, "workon_end_time", sh.workon_end_time,
                        "workoff_start_time", sh.workoff_start_time, "workoff_end_time", sh.workoff_end_time,
                        "work_address", sh.work_address, "is_default", false));
            }
        }
        return map("default_check_config_info", map("id", chosen.id, "config_name", chosen.config_name,
                        "workon_start_time", chosen.workon_start_time, "workon_end_time", chosen.workon_end_time,
                        "workoff_start_time", chosen.workoff_start_time, "workoff_end_time", chosen.workoff_end_time,
                        "work_address", chosen.work_address, "is_location", chosen.is_location, "distance", chosen.distance,
                        "latitude", chosen.latitude, "longitude", chosen.longitude, "project", chosen.project),
                "other_check_config_info", others);
    }

    /** "on" or "off" when now lies in that window of the shift (a window may run past midnight), else null. */
    static String window(Store.Shift sh, LocalDateTime now) {
        if (within(sh.workon_start_time, sh.workon_end_time, now.toLocalTime())) {
            return "on";
        }
        if (within(sh.workoff_start_time, sh.workoff_end_time, now.toLocalTime())) {
            return "off";
        }
        return null;
    }

    static boolean within(String start, String end, LocalTime t) {
        LocalTime a = LocalTime.parse(start);
        LocalTime b = LocalTime.parse(end);
        if (a.isAfter(b)) {
            return !t.isBefore(a) || !t.isAfter(b);
        }
        return !t.isBefore(a) && !t.isAfter(b);
    }

    /** The user's sign of this kind made since the current window opened, or null. */
    static Store.WorkSign signed(Store st, Store.User u, Store.Company c, Store.Shift sh, String onOff, LocalDateTime now) {
        LocalDateTime opened = now.toLocalDate().atTime(LocalTime.parse("on".equals(onOff) ? sh.workon_start_time : sh.workoff_start_time));
        if (opened.isAfter(now)) {
            opened = opened.minusDays(1);
        }
        for (Store.WorkSign w : mine(st, u, c)) {
            if (w.on_or_off.equals(onOff) && !w.sign_datetime.isBefore(opened) && !w.sign_datetime.isAfter(now)) {
                return w;
            }
        }
        return null;
    }

    /** Why a sign of this kind cannot be made now, or null when it is due. */
    static String refusal(Store st, Store.User u, Store.Company c, Store.Shift sh, String work) {
        LocalDateTime now = st.now();
        String onOff = window(sh, now);
        if (onOff == null) {
            return "不在打卡时间内";
        }
        String label = "on".equals(onOff) ? "上班打卡" : "下班打卡";
        if (signed(st, u, c, sh, onOff, now) != null) {
            return "已完成" + label;
        }
        if (!onOff.equals(work)) {
            return "现在是" + label + "时间";
        }
        return null;
    }

    static void addSign(Store st, Store.User u, Store.Company c, Store.Shift sh, String onOff, String method, Double lat, Double lng, String image) {
        Store.WorkSign w = new Store.WorkSign();
        w.id = st.nextId();
        w.phone = u.phone;
        w.merchant = c.id;
        w.shift_id = sh.id;
        w.on_or_off = onOff;
        w.sign_method = method;
        w.latitude = lat;
        w.longitude = lng;
        w.image = image;
        w.sign_datetime = st.now();
        st.work_signs.add(w);
    }

    /** The user's signs in the company, oldest first. */
    static List<Store.WorkSign> mine(Store st, Store.User u, Store.Company c) {
        List<Store.WorkSign> list = new ArrayList<>();
        for (Store.WorkSign w : st.work_signs) {
            if (w.phone.equals(u.phone) && w.merchant == c.id) {
                list.add(w);
            }
        }
        list.sort(Comparator.comparing(w -> w.sign_datetime));
        return list;
    }

    /** In range of the shift's centre, or the shift asks for no location. */
    static boolean inRange(Store.Shift sh, Double lat, Double lng) {
        if (!sh.is_location) {
            return true;
        }
        return lat != null && lng != null && distance(sh.latitude, sh.longitude, lat, lng) <= sh.distance;
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static Double coordinate(String s) {
        try {
            return s == null || s.trim().isEmpty() ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** SHA-1 (upper-case hex) of the values sorted and joined, the face service's way of signing. */
    static String sha1(String... values) {
        try {
            String[] sorted = values.clone();
            Arrays.sort(sorted);
            byte[] d = MessageDigest.getInstance("SHA-1").digest(String.join("", sorted).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
