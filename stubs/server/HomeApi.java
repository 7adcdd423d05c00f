// Part of the stand-in for the app's server: home tab (banners, articles, position applications) and the e-account summary.
package server;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import static server.AppServer.fail;
import static server.AppServer.map;
import static server.AppServer.ok;

public class HomeApi {

    static final int PAGE_SIZE = 10;

    static void register(AppServer s) {
        Store st = s.store;

        s.get("/person/banners", r -> {
            List<Object> list = new ArrayList<>();
            int company = r.company() == null ? 0 : r.company().id;
            for (Store.Banner b : st.banners) {
                if (b.merchant == 0 || b.merchant == company) {
                    list.add(map("image", s.url(b.image), "image_url", s.url(b.image), "link_url", s.url(b.link_url)));
                }
            }
            return ok(list);
        });

        s.get("/person/banners_config", r -> ok(st.banners_config));

        s.get("/person/person_article_permission", r -> {
            List<Object> list = new ArrayList<>();
            if (r.company() != null) {
                for (Store.ArticleType t : st.article_types) {
                    if (r.company().article_types.contains(t.article_type)) {
                        list.add(map("article_type", t.article_type, "article_type_zh", t.article_type_zh));
                    }
                }
            }
            return ok(list);
        });

        s.get("/person/article", r -> {
            Store.Company c = r.text("merchant_id").isEmpty() ? r.company() : st.company(r.text("merchant_id"));
            if (c == null) {
                return ok(map("count", 0, "data", new ArrayList<>()));
            }
            String type = r.text("article_type");
            List<Store.Article> found = new ArrayList<>();
            for (Store.Article a : st.articles) {
                if (a.merchant == c.id && (type.isEmpty() || type.equals(String.valueOf(a.article_type)))) {
                    found.add(a);
                }
            }
            found.sort((x, y) -> {
                int byTime = y.update_datetime.compareTo(x.update_datetime);
                return byTime != 0 ? byTime : y.id - x.id;
            });
            List<Object> page = new ArrayList<>();
            for (Store.Article a : page(found, r)) {
                page.add(map("id", a.id,
                        "title", a.title,
                        "cover_image_url", s.url(a.cover_image_url),
                        "abstract", a.abstract_text,
                        "update_datetime", a.update_datetime.format(Store.DATE_TIME),
                        "author", a.author,
                        "is_applied", applied(st, r.user, a.id),
                        "article_type", a.article_type,
                        "merchant", a.merchant));
            }
            return ok(map("count", found.size(), "data", page));
        });

        s.get("/person/article/{id}", r -> {
            Store.Article a = article(st, r.var("id"));
            if (a == null) {
                return fail(4004, "文章不存在");
            }
            return ok(map("id", a.id,
                    "title", a.title,
                    "author", a.author,
                    "update_datetime", a.update_datetime.format(Store.DATE_TIME),
                    "content", a.content,
                    "cover_image_url", s.url(a.cover_image_url),
                    "article_type", a.article_type,
                    "is_applied", applied(st, r.user, a.id)));
        });

        s.post("/person/apply_position/{id}", r -> {
            Store.Article a = article(st, r.var("id"));
            if (a == null) {
                return fail(4004, "文章不存在");
            }
            if (r.user.account == null) {
                return fail(3003, "您未开户，请先开户再操作");
            }
            if (applied(st, r.user, a.id)) {
                return fail(4009, "您已报名该职位");
            }
            if (r.text("username").isEmpty() || r.text("phone").isEmpty() || r.text("age").isEmpty()) {
                return fail(4000, "请填写完整的报名信息");
            }
            Store.PositionApply p = new Store.PositionApply();
            p.article_id = a.id;
            p.user_phone = r.user.phone;
            p.username = r.text("username");
            p.phone = r.text("phone");
            p.age = r.text("age");
            p.gender = r.text("gender");
            p.address = r.text("address");
            p.time = LocalDateTime.now();
            st.position_applies.add(p);
            return ok("报名成功", null);
        });

        s.get("/app/account", r -> {
            Store.Account acc = r.user.account;
            if (acc == null) {
                return fail(2201, "您暂未开通电子账户");
            }
            return ok(map("bank_data", map("total", Store.money(st.balance(r.user))),
                    "account_data", map("account_number", acc.account_number, "channel", acc.channel,
                            "channel_name", Store.channelName(acc.channel)),
                    "is_bind_card", !acc.cards.isEmpty(),
                    "is_active", acc.is_active));
        });
    }

    static Store.Article article(Store st, String id) {
        for (Store.Article a : st.articles) {
            if (String.valueOf(a.id).equals(id)) {
                return a;
            }
        }
        return null;
    }

    static boolean applied(Store st, Store.User u, int articleId) {
        for (Store.PositionApply p : st.position_applies) {
            if (p.article_id == articleId && p.user_phone.equals(u.phone)) {
                return true;
            }
        }
        return false;
    }

    /** The page asked for with page (from 1) and limit_number (default 10). */
    static <T> List<T> page(List<T> all, AppServer.Req r) {
        int page = intOr(r.text("page"), 1);
        int size = intOr(r.text("limit_number"), PAGE_SIZE);
        int from = Math.max(0, (page - 1) * size);
        if (from >= all.size() || size <= 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int intOr(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
