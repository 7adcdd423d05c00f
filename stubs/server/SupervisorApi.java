// Part of the stand-in for the app's server: a supervisor's employee entry (supervisor flag, factories, headmen, entered employees).
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static server.AppServer.fail;
import static server.AppServer.map;
import static server.AppServer.ok;

/**
 * Registers the supervisor routes on the given AppServer, and all of them read and write the
 * shared in-memory Store. Every route except the employee detail first calls supervisor to check
 * that the caller supervises the company the request resolves, and answers code 4003 otherwise.
 * Entry checks the name, the 18-character ID number, the factory, the optional headman and the
 * join date, and refuses an ID number already entered for the company with 4009. It takes the
 * gender from the seventeenth character (odd gives M) and saves the employee under the caller's
 * phone. Listing and detail then find employees by that phone, and listing returns the newest
 * first.
 */
public class SupervisorApi {

    static void register(AppServer s) {
        Store st = s.store;

        s.get("/person/supervisor_info", r -> ok(map("is_supervisor", supervisor(r))));

        s.get("/person/supervisor_factories", r -> {
            if (!supervisor(r)) {
                return fail(4003, "您不是该企业的驻厂主管");
            }
            List<Object> list = new ArrayList<>();
            for (Store.Factory f : r.company().factories) {
                list.add(map("factory_id", f.factory_id, "simple_name", f.simple_name));
            }
            return ok(list);
        });

        s.get("/person/merchant_headmen", r -> {
            if (!supervisor(r)) {
                return fail(4003, "您不是该企业的驻厂主管");
            }
            List<Object> list = new ArrayList<>();
            for (Store.Headman h : r.company().headmen) {
                list.add(map("id", h.id, "username", h.username));
            }
            return ok(list);
        });

        s.post("/person/supervisor_person_incumbency", r -> {
            if (!supervisor(r)) {
                return fail(4003, "您不是该企业的驻厂主管");
            }
            Store.Company c = r.company();
            String username = r.text("username");
            String idNumber = r.text("id_number").toUpperCase();
            if (username.isEmpty() || idNumber.isEmpty()) {
                return fail(4000, "请填写员工姓名和身份证号");
            }
            if (!idNumber.matches("[0-9]{17}[0-9X]")) {
                return fail(4000, "身份证号格式不正确");
            }
            Store.Factory factory = factory(c, r.text("factory_id"));
            if (factory == null) {
                return fail(4000, "请选择所属工厂");
            }
            String headmanId = r.text("headman_id");
            if (!headmanId.isEmpty() && headman(c, headmanId) == null) {
                return fail(4000, "工头不存在");
            }
            LocalDate joinDate = Store.parseDate(r.text("join_date"));
            if (joinDate == null) {
                return fail(4000, "请选择入职日期");
            }
            for (Store.Employee e : st.employees) {
                if (e.merchant == c.id && e.id_number.equals(idNumber)) {
                    return fail(4009, "该员工已录入，请勿重复录入");
                }
            }
            Store.Employee e = new Store.Employee();
            e.id = st.nextId();
            e.supervisor = r.user.phone;
            e.merchant = c.id;
            e.factory_id = factory.factory_id;
            e.headman_id = headmanId;
            e.username = username;
            e.id_number = idNumber;
            e.gender = (idNumber.charAt(16) - '0') % 2 == 1 ? "M" : "F";
            e.status = "incumbency";
            e.join_date = joinDate.format(Store.DATE);
            st.employees.add(e);
            return ok("录入成功", map("id", e.id,
                    "supervisor_name", r.user.username,
                    "headman_name", headmanName(c, e),
                    "username", e.username,
                    "join_date", e.join_date,
                    "id_number", e.id_number,
                    "gender_zh", genderZh(e),
                    "phone", phone(st, e)));
        });

        s.get("/person/supervisor_person_incumbency", r -> {
            if (!supervisor(r)) {
                return fail(4003, "您不是该企业的驻厂主管");
            }
            String status = r.text("status");
            List<Store.Employee> found = new ArrayList<>();
            for (Store.Employee e : st.employees) {
                if (e.merchant == r.company().id && e.supervisor.equals(r.user.phone)
                        && (status.isEmpty() || status.equals(e.status))) {
                    found.add(0, e);
                }
            }
            List<Object> page = new ArrayList<>();
            for (Store.Employee e : HomeApi.page(found, r)) {
                page.add(map("id", e.id, "username", e.username, "id_number", e.id_number,
                        "status", e.status, "status_zh", statusZh(e)));
            }
            return ok(map("count", found.size(), "data", page));
        });

        s.get("/person/supervisor_person_info/{id}", r -> {
            Store.Employee e = null;
            for (Store.Employee x : st.employees) {
                if (String.valueOf(x.id).equals(r.var("id")) && x.supervisor.equals(r.user.phone)) {
                    e = x;
                }
            }
            if (e == null) {
                return fail(4004, "员工不存在");
            }
            Store.Company c = st.company(e.merchant);
            Store.User sup = st.user(e.supervisor);
            return ok(map("id", e.id,
                    "person_name", e.username,
                    "status", e.status,
                    "status_zh", statusZh(e),
                    "gender_zh", genderZh(e),
                    "id_number", e.id_number,
                    "phone", phone(st, e),
                    "factory_simple_name", factory(c, e.factory_id).simple_name,
                    "supervisor_name", sup.username,
                    "headman_name", headmanName(c, e),
                    "join_date", e.join_date));
        });
    }

    /** The user supervises the company the token names. */
    static boolean supervisor(AppServer.Req r) {
        return r.company() != null && r.user.supervisor_of.contains(r.company().id);
    }

    static Store.Factory factory(Store.Company c, String id) {
        for (Store.Factory f : c.factories) {
            if (f.factory_id.equals(id)) {
                return f;
            }
        }
        return null;
    }

    static Store.Headman headman(Store.Company c, String id) {
        for (Store.Headman h : c.headmen) {
            if (h.id.equals(id)) {
                return h;
            }
        }
        return null;
    }

    static String headmanName(Store.Company c, Store.Employee e) {
        Store.Headman h = headman(c, e.headman_id);
        return h == null ? "" : h.username;
    }

    static String genderZh(Store.Employee e) {
        return "M".equals(e.gender) ? "男" : "女";
    }

    static String statusZh(Store.Employee e) {
        return "dimission".equals(e.status) ? "离职" : "在职";
    }

    /** The phone of the registered user with this ID number, or "". */
    static String phone(Store st, Store.Employee e) {
        for (Store.User u : st.users) {
            if (e.id_number.equalsIgnoreCase(u.id_number)) {
                return u.phone;
            }
        }
        return "";
    }
}
