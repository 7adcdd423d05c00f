// Part of the stand-in for the app's server: the Ping An account (ID photo upload and check, OTPs, opening,
// balance-query signing, the one-type card) and the photo upload service the token points to.
package server;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static server.AppServer.fail;
import static server.AppServer.map;
import static server.AppServer.ok;

public class PingAnApi {

    static final String OPEN_OTP = "open_account_otp";
    static final String SIGN_OTP = "balance_sign_otp";
    static final String UPLOAD = "/wefile/upload";

    static class UpToken {
        String phone;
        String project;
        String uuid;
        long expiredTime;
    }

    static class IdImages {
        String phone;
        String username;
        String id_number;
    }

    static class Otp {
        String phone;
        String type;
        String business_no;
        String sent_to;
    }

    static void register(AppServer s) {
        Store st = s.store;
        Map<String, UpToken> upTokens = new HashMap<>();
        // fileId -> phone of the user who uploaded it
        Map<String, String> fileOwners = new HashMap<>();
        Map<String, IdImages> imageOrders = new HashMap<>();
        Map<String, Otp> otps = new HashMap<>();
        // phone -> "id_number|username|phone" that passed pa_userinfo_validate
        Map<String, String> checkedInfo = new HashMap<>();

        s.get("/person/pa_token", r -> {
            UpToken t = new UpToken();
            t.phone = r.user.phone;
            t.project = "handing_" + r.text("file_type");
            t.uuid = UUID.randomUUID().toString();
            t.expiredTime = Instant.now().getEpochSecond() + 1800;
            String token = UUID.randomUUID().toString().replace("-", "");
            upTokens.put(token, t);
            return ok(map("wefileUrl", s.baseUrl() + UPLOAD,
                    "project", t.project,
                    "expiredTime", t.expiredTime,
                    "uuid", t.uuid,
                    "wefileToken", token));
        });

        s.open("POST", UPLOAD, r -> {
            UpToken t = upTokens.get(r.text("weFileToken"));
            if (t == null || !t.uuid.equals(r.text("uuid")) || !t.project.equals(r.text("project"))) {
                return map("responseCode", "100401", "responseMsg", "token无效");
            }
            if (Instant.now().getEpochSecond() > t.expiredTime) {
                return map("responseCode", "100402", "responseMsg", "token已过期");
            }
            AppServer.Upload file = r.files.get("file");
            if (file == null || file.bytes.length == 0) {
                return map("responseCode", "100400", "responseMsg", "文件为空");
            }
            upTokens.remove(r.text("weFileToken"));
            String url = s.saveFile(r.text("fileName").isEmpty() ? file.filename : r.text("fileName"), file.bytes);
            String fileId = url.substring(url.lastIndexOf('/') + 1);
            fileOwners.put(fileId, t.phone);
            return map("responseCode", "000000", "responseMsg", "成功", "data", map("fileId", fileId));
        });

        s.post("/person/pa_image_validate", r -> {
            String username = r.text("username");
            String idNumber = r.text("id_number");
            if (username.isEmpty() || idNumber.isEmpty()) {
                return fail(4000, "请填写姓名和身份证号");
            }
            if (!isIdNumber(idNumber)) {
                return fail(4000, "身份证号码格式错误");
            }
            String front = r.text("front_file_id");
            String back = r.text("back_file_id");
            if (!r.user.phone.equals(fileOwners.get(front)) || !r.user.phone.equals(fileOwners.get(back)) || front.equals(back)) {
                return fail(3001, "身份证照片未上传完成，请重新选择");
            }
            IdImages o = new IdImages();
            o.phone = r.user.phone;
            o.username = username;
            o.id_number = idNumber;
            String no = "IMG" + st.nextId() + System.currentTimeMillis();
            imageOrders.put(no, o);
            return ok(map("imageOrderNo", no));
        });

        s.post("/person/pa_otp", r -> {
            String type = r.text("type");
            String phone;
            if (OPEN_OTP.equals(type)) {
                phone = r.text("phone");
                if (!AccountApi.isPhone(phone)) {
                    return fail(4000, "请输入正确的手机号码");
                }
                if (r.text("username").isEmpty() || r.text("id_number").isEmpty() || r.text("bind_card").isEmpty()) {
                    return fail(4000, "请填写完整的开户信息");
                }
            } else if (SIGN_OTP.equals(type)) {
                Store.Account acc = r.user.account;
                if (acc == null || acc.channel != 2 || acc.cards.isEmpty()) {
                    return fail(3003, "您暂未开通平安银行账户");
                }
                phone = acc.cards.get(0).bank_reserved_phone;
            } else {
                return fail(4000, "参数错误");
            }
            Otp o = new Otp();
            o.phone = r.user.phone;
            o.type = type;
            o.business_no = "BN" + st.nextId() + System.currentTimeMillis();
            o.sent_to = phone;
            String otpOrderNo = "OTP" + st.nextId() + System.currentTimeMillis();
            otps.put(otpOrderNo, o);
            s.sendSms(phone, otpOrderNo);
            return ok("验证码已发送", map("businessNo", o.business_no, "otpOrderNo", otpOrderNo));
        });

        s.post("/person/pa_userinfo_validate", r -> {
            if (r.text("username").isEmpty() || !isIdNumber(r.text("id_number"))) {
                return fail(4000, "姓名或身份证号码有误");
            }
            if (!AccountApi.isPhone(r.text("phone"))) {
                return fail(4000, "请输入正确的手机号码");
            }
            if (r.text("occupation").isEmpty()) {
                return fail(4000, "请选择职业");
            }
            if (r.text("home_address").isEmpty()) {
                return fail(4000, "请填写居住地址");
            }
            if (r.text("work_address").isEmpty()) {
                return fail(4000, "请填写工作单位");
            }
            checkedInfo.put(r.user.phone, r.text("id_number") + "|" + r.text("username") + "|" + r.text("phone"));
            return ok("校验通过", null);
        });

        s.post("/person/pa_create_account", r -> {
            String idNumber = r.text("id_number");
            String phone = r.text("phone");
            if (!(idNumber + "|" + r.text("username") + "|" + phone).equals(checkedInfo.get(r.user.phone))) {
                return fail(3002, "请先完成身份信息校验");
            }
            if (!otpMatches(s, otps, r, OPEN_OTP, phone)) {
                return fail(3005, "验证码错误或已失效");
            }
            if (st.pingan_id_numbers.contains(idNumber)) {
                return fail(3009, "该身份证已开立平安银行账户");
            }
            if (r.user.account != null) {
                return fail(3010, "您已开通电子账户");
            }
            IdImages images = imageOrders.get(r.text("image_order_no"));
            if (images == null || !images.phone.equals(r.user.phone) || !images.id_number.equals(idNumber)
                    || !images.username.equals(r.text("username"))) {
                return fail(3001, "身份证影像校验未通过，请重新上传");
            }
            Store.CardBin bin = bin(st, r.text("bind_card"));
            if (bin == null) {
                return fail(3006, "不支持的银行卡");
            }
            if (r.text("ibs").isEmpty()) {
                return fail(3007, "未获取到您的位置，请开启定位后重试");
            }
            Store.Account acc = EBankApi.newAccount(st, 2, "623058");
            acc.account_type = "II";
            acc.cards.add(EBankApi.card(st, bin.bank_name, r.text("bind_card"), phone));
            r.user.account = acc;
            checkedInfo.remove(r.user.phone);
            st.pingan_id_numbers.add(idNumber);
            return ok("开户成功", map("accountNo", acc.account_number));
        });

        s.post("/person/pa_balance_query_sign", r -> {
            Store.Account acc = r.user.account;
            if (acc == null || acc.channel != 2 || !acc.account_number.equals(r.text("account"))) {
                return fail(3003, "您暂未开通平安银行账户");
            }
            if (!otpMatches(s, otps, r, SIGN_OTP, acc.cards.get(0).bank_reserved_phone)) {
                return fail(3005, "验证码错误或已失效");
            }
            acc.balance_signed = true;
            return ok("签约成功", null);
        });

        s.get("/person/pa_balance_query", r -> {
            Store.Account acc = r.user.account;
            if (acc == null || acc.channel != 2 || !"II".equals(acc.account_type)) {
                return fail(3003, "您暂未开通平安银行账户");
            }
            if (!acc.balance_signed) {
                return fail(3011, "请先签约余额查询");
            }
            return ok(map("availBalance", Store.money(st.balance(r.user))));
        });

        s.get("/person/bind_pa_bank_card", r -> {
            Store.Account acc = r.user.account;
            if (acc == null || acc.channel != 2 || acc.cards.isEmpty()) {
                return ok(map());
            }
            return ok(map("bank_card", bankCard(acc)));
        });

        s.post("/person/bind_pa_bank_card", r -> {
            if (r.text("username").isEmpty() || r.text("id_number").isEmpty()) {
                return fail(4000, "姓名或身份证号码有误");
            }
            if (r.user.account != null) {
                return fail(3010, "您已开通电子账户");
            }
            String number = r.text("card_number");
            Store.CardBin bin = bin(st, number);
            if (bin == null) {
                return fail(3006, "不支持的银行卡");
            }
            Store.Account acc = EBankApi.newAccount(st, 2, "");
            acc.account_number = number;
            acc.account_type = "I";
            acc.cards.add(EBankApi.card(st, bin.bank_name, number, r.user.phone));
            r.user.account = acc;
            return ok("绑定成功", map("bank_card", bankCard(acc)));
        });

        s.put("/person/bind_pa_bank_card", r -> {
            Store.Account acc = r.user.account;
            if (acc == null || acc.channel != 2 || acc.cards.isEmpty()) {
                return fail(3003, "您暂未开通平安银行账户");
            }
            String number = r.text("card_number");
            Store.CardBin bin = bin(st, number);
            if (bin == null) {
                return fail(3006, "不支持的银行卡");
            }
            if (number.equals(acc.cards.get(0).card_number)) {
                return fail(4009, "该卡已是当前绑定卡");
            }
            acc.cards.set(0, EBankApi.card(st, bin.bank_name, number, acc.cards.get(0).bank_reserved_phone));
            if ("I".equals(acc.account_type)) {
                acc.account_number = number;
            }
            return ok("修改成功", map("bank_card", bankCard(acc)));
        });
    }

    /** The OTP order and business named in the request are of this type and this user, and the code is the one sent for it. */
    static boolean otpMatches(AppServer s, Map<String, Otp> otps, AppServer.Req r, String type, String phone) {
        String otpOrderNo = r.text("otp_order_no");
        Otp o = otps.get(otpOrderNo);
        if (o == null || !o.type.equals(type) || !o.phone.equals(r.user.phone) || !o.sent_to.equals(phone)
                || !o.business_no.equals(r.text("business_no"))) {
            return false;
        }
        if (!s.checkSms(o.sent_to, otpOrderNo, r.text("otp_value"))) {
            return false;
        }
        otps.remove(otpOrderNo);
        return true;
    }

    static boolean isIdNumber(String id) {
        return id.matches("\\d{17}[\\dXx]");
    }

    /** The card's bank, or null for a number no supported bank issues. */
    static Store.CardBin bin(Store st, String number) {
        return number.matches("\\d{16,19}") ? EBankApi.bin(st, number) : null;
    }

    static Map<String, Object> bankCard(Store.Account acc) {
        Store.Card c = acc.cards.get(0);
        return map("card_number", c.card_number, "bank_name", c.bank_name, "account_type", acc.account_type);
    }
}
