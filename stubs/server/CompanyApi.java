// Part of the stand-in for the app's server: the companies a user has joined (list, switch, join, leave) and a company's card for the QR scan.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.AppServer.fail;
import static server.AppServer.map;
import static server.AppServer.ok;

public class CompanyApi {

    static void register(AppServer s) {
        Store st = s.store;

        s.get("/person/work_record", r -> {
            List<Object> defaults = new ArrayList<>();
            List<Object> others = new ArrayList<>();
            for (Store.Join j : r.user.joins) {
                Map<String, Object> item = item(st, r.user, j);
                others.add(item);
                if (Integer.valueOf(j.merchant).equals(r.user.default_company)) {
                    defaults.add(item);
                }
            }
            return ok(map("default_merchant", defaults, "other_merchant", others));
        });

        // Switch: the chosen company becomes the default and a token for it is answered.
        s.put("/person/work_record", r -> {
            Store.Company c = st.company(r.text("merchant_id"));
            if (c == null) {
                return fail(4004, "找不到企业");
            }
            if (r.user.join(c.id) == null) {
                return fail(2000, "您暂未加入该企业");
            }
            r.user.default_company = c.id;
            return ok("切换成功", map("token", st.newToken(r.user, c)));
        });

        // Join
        s.post("/person/work_record", r -> {
            Store.Company c = st.company(r.text("merchant_id"));
            if (c == null) {
                return fail(4004, "找不到企业");
            }
            if (r.user.join(c.id) != null) {
                return fail(4009, "您已加入该企业");
            }
            Store.Join j = new Store.Join();
            j.merchant = c.id;
            r.user.joins.add(j);
            if (r.user.default_company == null) {
                r.user.default_company = c.id;
            }
            return ok("加入成功", null);
        });

        // Leave (id is the company's id)
        s.delete("/person/work_record", r -> {
            Store.Company c = st.company(r.text("id"));
            Store.Join j = c == null ? null : r.user.join(c.id);
            if (j == null) {
                return fail(4004, "找不到企业");
            }
            r.user.joins.remove(j);
            if (Integer.valueOf(c.id).equals(r.user.default_company)) {
                r.user.default_company = r.user.joins.isEmpty() ? null : r.user.joins.get(0).merchant;
            }
            return ok("删除成功", null);
        });

        s.get("/merchant/user/{id}", r -> {
            Store.Company c = st.company(r.var("id"));
            if (c == null) {
                return fail(4004, "找不到企业");
            }
            return ok(map("id", c.id, "username", c.name, "avatar", s.url(c.avatar)));
        });
    }

    static Map<String, Object> item(Store st, Store.User u, Store.Join j) {
        Store.Company c = st.company(j.merchant);
        return map("merchant", String.valueOf(c.id),
                "company_name", c.name,
                "channel_id", String.valueOf(c.channelId()),
                "channel_name", Store.channelName(c.channelId()),
                "summary_account_id", c.summary_account_id,
                "merchant_link", c.mark_id,
                "status", j.status,
                "is_default", Integer.valueOf(j.merchant).equals(u.default_company));
    }
}
