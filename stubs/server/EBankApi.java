// Part of the stand-in for the app's server: the e-account (open it by SMS code, banks and branches, bound cards,
// pay password and withdrawal pages, card replacement).
package server;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import static server.AppServer.fail;
import static server.AppServer.map;
import static server.AppServer.ok;

public class EBankApi {

    static final String UNION_REG = "union_REGIST";
    /** The fee of one withdrawal. */
    static final BigDecimal FEE = new BigDecimal("2.00");
    /** The bank's pages (pay password, withdrawal); they come back to the app's transaction_url. */
    static final String BANK_PAGES = "https://m.partnerbank.example/#/";

    static void register(AppServer s) {
        Store st = s.store;

        AppServer.Handler unionCode = r -> {
            String phone = r.text("phone");
            if (!"REGIST".equals(r.text("type"))) {
                return fail(4000, "参数错误");
            }
            if (!AccountApi.isPhone(phone)) {
                return fail(4000, "请输入正确的手机号码");
            }
            if (r.user.account != null) {
                return fail(3009, "您已开通电子账户");
            }
            s.sendSms(phone, UNION_REG);
            return ok("验证码已发送", map("phone", phone));
        };
        s.get("/app/union_code", unionCode);
        s.post("/app/union_code", unionCode);

        s.post("/person/union_create_account", r -> {
            Store.User u = r.user;
            if (u.account != null) {
                return fail(3009, "您已开通电子账户");
            }
            if (r.text("username").isEmpty() || r.text("id_number").isEmpty()) {
                return fail(4000, "姓名和身份证号不能为空");
            }
            if (!s.checkSms(r.text("phone"), UNION_REG, r.text("code"))) {
                return fail(2007, "验证码错误");
            }
            u.username = r.text("username");
            u.id_number = r.text("id_number");
            u.account = newAccount(st, 3, "623668");
            u.account.is_active = false;
            return ok("开户成功", map("token", st.newToken(u, r.company())));
        });

        s.get("/app/query_bank_info", r -> ok(binData(s, st, r.text("card_number"))));

        s.get("/app/bank_card_bin", r -> ok(binData(s, st, r.text("card_number"))));

        s.get("/app/search_branch_name", r -> {
            String q = r.text("branch_bank_name");
            List<String> found = new ArrayList<>();
            for (String b : st.branches) {
                if (!q.isEmpty() && b.contains(q)) {
                    found.add(b);
                }
            }
            return ok(map("count", found.size(), "data", found.subList(0, Math.min(10, found.size()))));
        });

        s.open("GET", "/app/support_bank_list", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Bank b : st.banks) {
                list.add(map("id", b.id, "bank", map("id", b.id, "bank_name", b.bank_name)));
            }
            return ok(list);
        });

        s.get("/person/bind_bank_card", r -> {
            if (r.user.account == null) {
                return fail(2201, "您暂未开通电子账户");
            }
            List<Object> list = new ArrayList<>();
            for (Store.Card c : r.user.account.cards) {
                list.add(map("bank_card", map("id", c.id, "bank_name", c.bank_name, "card_number", c.card_number)));
            }
            return ok(list);
        });

        s.post("/person/push_bank_sms_code", r -> {
            String phone = r.text("phone");
            if (!AccountApi.isPhone(phone)) {
                return fail(4000, "请输入正确的手机号码");
            }
            String seq = String.format("%04d", st.nextId() % 10000);
            s.sendSms(phone, r.text("event") + "|" + seq);
            return ok("验证码已发送", map("sms_seq", seq));
        });

        s.post("/person/person_account", r -> {
            Store.User u = r.user;
            if (u.account != null) {
                return fail(3009, "您已开通电子账户");
            }
            if (r.text("customer_name").isEmpty() || r.text("idno").isEmpty()) {
                return fail(4000, "姓名和身份证号不能为空");
            }
            String phone = r.text("bank_reserved_phone");
            if (!s.checkSms(phone, "OpenBankD_OpenAccount|" + r.text("sms_seq"), r.text("sms_code"))) {
                return fail(2007, "验证码错误");
            }
            u.username = r.text("customer_name");
            u.id_number = r.text("idno");
            u.account = newAccount(st, 1, "621288");
            u.account.cards.add(card(st, r.text("bank_name"), r.text("card_no"), phone));
            return ok("开户成功", map("token", st.newToken(u, r.company()),
                    "data", map("account_number", u.account.account_number)));
        });

        s.post("/person/pay_password_manage", r -> {
            if (r.user.account == null) {
                return fail(2201, "您暂未开通电子账户");
            }
            String action = r.text("action");
            if (!"reset".equals(action) && !"update".equals(action)) {
                return fail(4000, "参数错误");
            }
            return ok(map("REDIRECT_URL", BANK_PAGES + "payPassword?action=" + action
                    + "&account_number=" + r.user.account.account_number
                    + "&transaction_url=" + r.text("transaction_url")));
        });

        s.post("/person/withdraw", r -> {
            Store.User u = r.user;
            if (u.account == null) {
                return fail(2201, "您暂未开通电子账户");
            }
            Store.Card card = null;
            for (Store.Card c : u.account.cards) {
                if (c.card_number.equals(r.text("card_no"))) {
                    card = c;
                }
            }
            if (card == null) {
                return fail(4000, "银行卡号码和银行名字获取失败");
            }
            BigDecimal amount = Store.number(r.text("amount"));
            if (amount == null || amount.signum() == 0) {
                return fail(4000, "请输入正确的金额");
            }
            if (amount.add(FEE).compareTo(st.balance(u)) > 0) {
                return fail(4000, "提现金额与手续费" + Store.money(FEE) + "元不能大于余额");
            }
            Store.Withdraw w = new Store.Withdraw();
            w.amount = amount.toPlainString();
            w.fee = FEE.toPlainString();
            w.card_number = card.card_number;
            st.addWithdraw(u, w, LocalDateTime.now());
            return ok(map("decrypt_data", map("REDIRECT_URL", BANK_PAGES + "withdrawPwd?order_number=" + w.order_number
                    + "&amount=" + w.amount + "&transaction_url=" + r.text("transaction_url"))));
        });

        s.post("/person/replace_bank_card", r -> {
            Store.User u = r.user;
            if (u.account == null) {
                return fail(2201, "您暂未开通电子账户");
            }
            String phone = r.text("reserved_phone");
            if (!s.checkSms(phone, "OpenBankD_BindingCard|" + r.text("sms_seq"), r.text("sms_code"))) {
                return fail(2007, "验证码错误");
            }
            u.account.cards.clear();
            Store.Card c = card(st, r.text("bank_name"), r.text("card_number"), phone);
            u.account.cards.add(c);
            return ok("换绑成功", map("bank_card", map("card_number", c.card_number, "account_type", "I")));
        });
    }

    /** The seeded bin the card number starts with, or null. */
    static Store.CardBin bin(Store st, String cardNumber) {
        for (Store.CardBin b : st.card_bins) {
            if (cardNumber.startsWith(b.prefix)) {
                return b;
            }
        }
        return null;
    }

    /** The bank of a card number as the lookups answer it; null (no data) when the bank is not supported. */
    static Object binData(AppServer s, Store st, String cardNumber) {
        Store.CardBin b = bin(st, cardNumber);
        return b == null ? null : map("bank_name", b.bank_name, "bank_short_name", b.bank_short_name,
                "bank_icon_url", s.url(b.bank_icon_url));
    }

    static Store.Account newAccount(Store st, int channel, String prefix) {
        Store.Account a = new Store.Account();
        a.account_number = prefix + String.format("%010d", st.nextId());
        a.channel = channel;
        a.is_active = true;
        return a;
    }

    static Store.Card card(Store st, String bankName, String cardNumber, String phone) {
        Store.Card c = new Store.Card();
        c.id = st.nextId();
        c.bank_name = bankName;
        c.card_number = cardNumber;
        c.bank_reserved_phone = phone;
        return c;
    }
}
