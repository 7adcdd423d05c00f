// Part of the stand-in for the app's server: SMS codes, register, log in, passwords, the user's data, the iBeacon uuid.
package server;

import static server.AppServer.fail;
import static server.AppServer.map;
import static server.AppServer.ok;

public class AccountApi {

    static final String REG = "person_reg_type";
    static final String LOGIN = "person_login_type";
    static final String FORGET = "person_forget_pwd";

    static void register(AppServer s) {
        Store st = s.store;

        s.open("POST", "/app/sms_code", r -> {
            String phone = r.text("phone");
            String action = r.text("action");
            if (!isPhone(phone)) {
                return fail(4000, "请输入正确的手机号码");
            }
            if (REG.equals(action)) {
                if (st.user(phone) != null) {
                    return fail(2005, "该手机号已注册");
                }
            } else if (LOGIN.equals(action) || FORGET.equals(action)) {
                if (st.user(phone) == null) {
                    return fail(2001, "该手机号未注册");
                }
            } else {
                return fail(4000, "参数错误");
            }
            s.sendSms(phone, action);
            return ok("验证码已发送", null);
        });

        s.open("GET", "/person/check_user_existed", r -> {
            if (st.user(r.text("phone")) == null) {
                return fail(2001, "该手机号未注册");
            }
            return ok("该手机号已注册", null);
        });

        s.open("POST", "/person/register", r -> {
            String phone = r.text("phone");
            String password = r.text("password");
            if (!isPhone(phone)) {
                return fail(4000, "请输入正确的手机号码");
            }
            if (st.user(phone) != null) {
                return fail(2005, "该手机号已注册");
            }
            if (password.isEmpty()) {
                return fail(4000, "请输入注册密码");
            }
            if (!"1".equals(r.text("agree_ws_pact"))) {
                return fail(4000, "请先同意用户隐私政策和用户服务协议");
            }
            if (!s.checkSms(phone, REG, r.text("code"))) {
                return fail(2007, "验证码错误");
            }
            Store.User u = new Store.User();
            u.phone = phone;
            u.password = password;
            st.users.add(u);
            return ok("注册成功", map("token", st.newToken(u, null)));
        });

        s.open("POST", "/person/login_pwd", r -> {
            Store.User u = st.user(r.text("phone"));
            if (u == null) {
                return fail(2001, "该手机号未注册");
            }
            if (u.password == null) {
                return fail(2008, "该账号未设置密码，请使用验证码登录");
            }
            if (!u.password.equals(r.text("password"))) {
                return fail(2006, "密码错误");
            }
            return ok("登录成功", map("token", st.newToken(u, st.company(u.default_company)), "is_first_login_code", 0));
        });

        s.open("POST", "/person/login_code", r -> {
            String phone = r.text("phone");
            Store.User u = st.user(phone);
            if (u == null) {
                return fail(2001, "该手机号未注册");
            }
            if (!s.checkSms(phone, LOGIN, r.text("code"))) {
                return fail(2007, "验证码错误");
            }
            return ok("登录成功", map("token", st.newToken(u, st.company(u.default_company)),
                    "is_first_login_code", u.password == null ? 1 : 0));
        });

        // The password of a user who came in by SMS code without one (the set-password screen).
        s.post("/person/set_pwd", r -> {
            String password = r.text("password");
            if (password.isEmpty()) {
                return fail(4000, "请输入密码");
            }
            r.user.password = password;
            return ok("设置密码成功", null);
        });

        s.open("POST", "/person/forget_pwd", r -> {
            String phone = r.text("phone");
            Store.User u = st.user(phone);
            if (u == null) {
                return fail(2001, "该手机号未注册");
            }
            if (r.text("password").isEmpty()) {
                return fail(4000, "请输入新密码");
            }
            if (!s.checkSms(phone, FORGET, r.text("code"))) {
                return fail(2007, "验证码错误");
            }
            u.password = r.text("password");
            st.dropTokens(u);
            return ok("密码重置成功", null);
        });

        s.post("/person/reset_pwd", r -> {
            Store.User u = r.user;
            if (r.text("new_pwd").isEmpty()) {
                return fail(4000, "请输入新密码");
            }
            if (u.password == null || !u.password.equals(r.text("raw_pwd"))) {
                return fail(2006, "旧密码错误");
            }
            u.password = r.text("new_pwd");
            st.dropTokens(u);
            return ok("修改密码成功", null);
        });

        s.get("/person/user", r -> {
            Store.User u = r.user;
            return ok(map("username", u.username,
                    "id_number", u.id_number,
                    "phone", u.phone,
                    "account_number", u.account == null ? null : u.account.account_number,
                    "is_set_pay_pwd", u.account != null && u.account.is_set_pay_pwd,
                    "age", u.age,
                    "gender", u.gender,
                    "avatar", s.url(u.avatar)));
        });

        s.get("/person/ibeacon/uuid", r -> {
            if (r.company() == null) {
                return fail(2000, "您暂未加入企业");
            }
            return ok(r.company().ibeacon_uuid);
        });
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
