// Stand-in for the app's backend (app.php / app.do), which can't be had: the state it keeps in memory and the
// answer to every mod/action the app sends (network/UCardParamsHelper, YueLifeParamsHelper), as the JSON that the app's domain classes read.
package backend;

import com.garlebex.qyuxcard.base.Constants;
import com.garlebex.qyuxcard.domain.InstallmentHistoryModel;
import com.garlebex.qyuxcard.domain.InstallmentOrderListModel;
import com.garlebex.qyuxcard.domain.LocalOilStationModel;
import com.garlebex.qyuxcard.domain.MemberUcardModel;
import com.garlebex.qyuxcard.domain.UCardItemModel;
import com.garlebex.qyuxcard.domain.UCardValueModel;
import com.garlebex.qyuxcard.domain.UCcardRechargeOrderInfoModel;
import com.garlebex.qyuxcard.domain.UCcardStoredOrderInfoModel;
import com.garlebex.qyuxcard.domain.UserInfoModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.ToIntFunction;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class Backend {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Pattern PHONE = Pattern.compile("1\\d{10}");
    static final long SMS_VALID_MILLIS = 10 * 60 * 1000;
    static final double STATION_RADIUS_METRES = 20000;
    static final String ALIPAY_APP_ID = "2017000000000001";
    static final String ALIPAY_MERCHANT_KEY = "QYUXCardAlipayMerchantKey";
    static final String WX_PARTNER_ID = "1900000109";
    static final String WX_API_KEY = "QYUXCardWeiXinPayApiKey000000000";

    /** A refused request: answered as {code, msg}. */
    static class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Member {
        final UserInfoModel info = new UserInfoModel();
        String loginHash, payHash;
    }

    static class SmsCode {
        String code;
        long expires;
    }

    static class PayAttempt {
        String bpoa_order, bdo_order, paytype, createTime;
    }

    /** Seed data, read from backend/seed.json. */
    static class Seed {
        List<UCardValueModel> faceValues;
        List<UCardItemModel> installmentItems;
        List<LocalOilStationModel> stations;
        List<JsonObject> trades, shops;
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final String baseUrl;
    private final Seed seed;
    private int seq, memberSeq = 10000;

    private final Map<String, Member> members = new HashMap<>();          // by phone (login name)
    private final Map<String, Member> sessions = new HashMap<>();         // sessionid -> member
    private final Map<String, SmsCode> smsCodes = new HashMap<>();        // purpose:phone -> code
    private final Map<String, String> lastSms = new HashMap<>();          // phone -> last code sent
    private final Map<String, byte[]> headpics = new HashMap<>();         // file name -> image
    private final List<MemberUcardModel> cards = new ArrayList<>();
    private final List<UCcardStoredOrderInfoModel> storedOrders = new ArrayList<>();
    private final List<UCcardRechargeOrderInfoModel> rechargeOrders = new ArrayList<>();
    private final Map<String, Integer> rechargeOwners = new HashMap<>(); // bdo_order -> me_id (the card may be deleted)
    private final List<PayAttempt> payAttempts = new ArrayList<>();
    private final List<InstallmentOrderListModel> installments = new ArrayList<>();
    private final List<InstallmentHistoryModel> activations = new ArrayList<>();
    private final Map<String, String> gasCardSecrets = new HashMap<>();  // secret -> "gg_type gg_value"

    Backend(String baseUrl) {
        this.baseUrl = baseUrl;
        try (Reader r = new InputStreamReader(Backend.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("backend/seed.json", e);
        }
    }

    // ---------------------------------------------------------------- for tests

    synchronized int addMember(String phone, String loginPwd, String payPwd, String nickname, String availableValue, String... ucardValueAndMurlMoney) {
        if (members.containsKey(phone)) throw new IllegalArgumentException("member exists: " + phone);
        Member m = newMember(phone, loginPwd, payPwd, nickname);
        m.info.me_availableValue = money(new BigDecimal(availableValue));
        if (ucardValueAndMurlMoney.length > 0) m.info.mi_ucardValue = money(new BigDecimal(ucardValueAndMurlMoney[0]));
        if (ucardValueAndMurlMoney.length > 1) m.info.murl_money = money(new BigDecimal(ucardValueAndMurlMoney[1]));
        return m.info.me_id;
    }

    synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    synchronized String gasCardSecret(String secret) {
        return gasCardSecrets.get(secret);
    }

    /** A payment service reports an order paid: order is a bdo_order or the bpoa_order of one of its attempts. */
    synchronized boolean markPaid(String order) {
        String bdoOrder = order;
        for (PayAttempt a : payAttempts) if (a.bpoa_order.equals(order)) bdoOrder = a.bdo_order;
        for (UCcardRechargeOrderInfoModel o : rechargeOrders) {
            if (o.bdo_order.equals(bdoOrder) && o.bdo_state != 2) {
                o.bdo_state = 2;
                o.bdo_payresult = "支付成功";
                return true;
            }
        }
        return false;
    }

    synchronized byte[] headpic(String file) {
        return headpics.get(file);
    }

    synchronized byte[] headpicOf(String phone) {
        Member m = members.get(phone);
        return m == null ? null : headpics.get(m.info.me_headpic.substring(m.info.me_headpic.lastIndexOf('/') + 1));
    }

    // ---------------------------------------------------------------- requests

    /** Answers one decrypted envelope {mod, action, sessionid?, params?}; form holds the other form fields. */
    synchronized JsonObject handle(JsonObject envelope, Map<String, String> form) {
        try {
            JsonObject p = envelope.has("params") && envelope.get("params").isJsonObject()
                    ? envelope.getAsJsonObject("params") : new JsonObject();
            String sid = str(envelope, "sessionid");
            return action(str(envelope, "mod") + "/" + str(envelope, "action"), sid, p, form);
        } catch (Refused r) {
            return fail(r.code, r.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return fail(0, "服务器繁忙，请稍后再试");
        }
    }

    private JsonObject action(String action, String sid, JsonObject p, Map<String, String> form) {
        switch (action) {
            // --- imember
            case "imember/login": return login(p);
            case "imember/reg_sendsmcode": return regSendSmCode(p);
            case "imember/reg_authsmcode": return register(p);
            case "imember/retrieve_login_password_sendsmcode": return retrieveSendSmCode(p);
            case "imember/retrieve_login_password_authsmcode": return retrievePassword(p);
            case "imember/userinfo": return userModel(me(sid), "获取成功", null);
            case "imember/logout": me(sid); sessions.remove(sid); return ok("已退出登录");
            case "imember/modify_login_pay_password": return changeLoginPwd(me(sid), p);
            case "imember/modify_login_pay_password_sendsmcode": return payPwdSendSmCode(me(sid));
            case "imember/modify_login_pay_password_authsmcode": return changePayPwd(me(sid), p);
            case "imember/modify_member_info": return editMemberInfo(me(sid), p);
            case "imember/member_upload_headpic": return uploadHeadpic(me(sid), form.get("me_headpic"));
            // --- iucard
            case "iucard/member_ucard_list": return list(page(cardsOf(me(sid)), p, "page", "pagesize", 20));
            case "iucard/member_ucard_add": return saveCard(me(sid), null, p);
            case "iucard/member_ucard_edit": { Member m = me(sid); return saveCard(m, card(m, num(p, "mu_id")), p); }
            case "iucard/member_ucard_del": { Member m = me(sid); cards.remove(card(m, num(p, "mu_id"))); return ok("油卡已删除"); }
            // --- iucard_recharge
            case "iucard_recharge/ucard_direct_item_list": return list(seed.faceValues);
            case "iucard_recharge/create_ucard_stored_order": return createStoredOrder(me(sid), p);
            case "iucard_recharge/confirm_ucard_stored_order": return confirmStoredOrder(me(sid), p);
            case "iucard_recharge/cancle_ucard_stored_order": return cancelStoredOrder(me(sid), p);
            case "iucard_recharge/ucard_stored_order_list": return history(sid, storedOrders, o -> o.me_id, p);
            case "iucard_recharge/ucard_stored_order_info": return orderInfo(storedOrder(me(sid), num(p, "muro_id")));
            case "iucard_recharge/create_ucard_recharge_order": return createRechargeOrder(me(sid), p);
            case "iucard_recharge/confirm_ucard_recharge_order": return confirmRechargeOrder(me(sid), p);
            case "iucard_recharge/ucard_recharge_order_list": return history(sid, rechargeOrders, this::ownerOf, p);
            case "iucard_recharge/ucard_recharge_order_info": return orderInfo(rechargeOrder(me(sid), num(p, "bdo_id"), null));
            // --- iinstallment
            case "iinstallment/ucaritem_list": me(sid); return list(page(seed.installmentItems, p, "page", "pagesize", 20));
            case "iinstallment/create_order": return createInstallmentOrder(me(sid), p);
            case "iinstallment/member_installment_list": return history(sid, installments, o -> o.me_id, p);
            case "iinstallment/member_system_activation_list": return history(sid, activations, o -> o.me_id, p);
            // --- stations (BenBen key) and YueLife (app.do)
            case "ipetrolstation/petrol_station_list": return stations(p);
            case "iog/og_shop_trade": return list(seed.trades);
            case "iog/og_shop_list": return shops(p);
            default: throw new Refused(0, "不支持的请求：" + action);
        }
    }

    // ---------------------------------------------------------------- members, sessions, SMS

    private JsonObject login(JsonObject p) {
        String phone = str(p, "me_userno"), pwd = str(p, "me_password");
        check(!empty(phone) && !empty(pwd), "请输入手机号和密码");
        Member m = members.get(phone);
        check(m != null && m.loginHash.equals(hash(m, pwd)), "手机号或密码错误");
        return userModel(m, "登录成功", newSession(m));
    }

    private JsonObject regSendSmCode(JsonObject p) {
        String phone = phone(p, "me_userno");
        check(!members.containsKey(phone), "该手机号已注册");
        sendSms(phone, "reg");
        return ok("验证码已发送至" + mask(phone));
    }

    private JsonObject register(JsonObject p) {
        String phone = phone(p, "me_userno"), pwd = str(p, "me_password");
        check(!members.containsKey(phone), "该手机号已注册");
        checkPassword(pwd);
        checkSms(phone, "reg", str(p, "smcode"));
        // the pay password starts as the login password; it is changed with an SMS code
        Member m = newMember(phone, pwd, pwd, "易途用户" + phone.substring(7));
        return userModel(m, "注册成功", newSession(m));
    }

    private JsonObject retrieveSendSmCode(JsonObject p) {
        String phone = phone(p, "me_userno");
        check(members.containsKey(phone), "该手机号未注册");
        sendSms(phone, "retrieve");
        return ok("验证码已发送至" + mask(phone));
    }

    private JsonObject retrievePassword(JsonObject p) {
        String phone = phone(p, "me_userno"), pwd = str(p, "me_password");
        Member m = members.get(phone);
        check(m != null, "该手机号未注册");
        checkPassword(pwd);
        checkSms(phone, "retrieve", str(p, "smcode"));
        m.loginHash = hash(m, pwd);
        return ok("密码已重置，请使用新密码登录");
    }

    private JsonObject changeLoginPwd(Member m, JsonObject p) {
        check(m.loginHash.equals(hash(m, str(p, "me_password_old"))), "原登录密码错误");
        String pwd = str(p, "me_password_new");
        checkPassword(pwd);
        m.loginHash = hash(m, pwd);
        return ok("登录密码修改成功");
    }

    private JsonObject payPwdSendSmCode(Member m) {
        sendSms(m.info.me_userno, "pay");
        return ok("验证码已发送至" + mask(m.info.me_userno));
    }

    private JsonObject changePayPwd(Member m, JsonObject p) {
        check(m.payHash.equals(hash(m, str(p, "me_paypassword_old"))), "原支付密码错误");
        String pwd = str(p, "me_paypassword_new");
        checkPassword(pwd);
        checkSms(m.info.me_userno, "pay", str(p, "smcode"));
        m.payHash = hash(m, pwd);
        return ok("支付密码修改成功");
    }

    private JsonObject editMemberInfo(Member m, JsonObject p) {
        String nick = str(p, "me_nickname"), email = str(p, "me_email"), phone = str(p, "me_phone");
        if (nick != null) {
            check(!nick.trim().isEmpty(), "昵称不能为空");
            check(nick.trim().length() <= 20, "昵称不能超过20个字");
        }
        check(empty(email) || email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "邮箱格式不正确");
        check(empty(phone) || PHONE.matcher(phone).matches(), "请输入正确的手机号");
        if (nick != null) m.info.me_nickname = nick.trim();
        if (str(p, "me_realname") != null) m.info.me_realname = str(p, "me_realname");
        if (phone != null) m.info.me_phone = phone;
        if (email != null) m.info.me_email = email;
        return ok("个人信息修改成功");
    }

    private JsonObject uploadHeadpic(Member m, String base64) {
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(base64 == null ? "" : base64);
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        check(image.length > 0, "头像数据有误，请重新选择");
        String file = m.info.me_id + "_" + (++seq) + ".jpg";
        headpics.put(file, image);
        m.info.me_headpic = baseUrl + "upload/headpic/" + file;
        return ok("头像上传成功");
    }

    private Member newMember(String phone, String loginPwd, String payPwd, String nickname) {
        Member m = new Member();
        UserInfoModel i = m.info;
        i.me_id = ++memberSeq;
        i.me_userno = phone;
        i.me_phone = phone;
        i.me_nickname = nickname;
        i.me_realname = "";
        i.me_email = "";
        i.me_headpic = "";
        i.me_state = "1";
        i.me_uniquekey = hex(bytes(16));
        i.me_availableValue = "0";
        i.mi_ucardValue = "0";
        i.murl_money = "0";
        m.loginHash = hash(m, loginPwd);
        m.payHash = hash(m, payPwd);
        members.put(phone, m);
        return m;
    }

    private String newSession(Member m) {
        String sid = hex(bytes(16));
        sessions.put(sid, m);
        return sid;
    }

    private Member me(String sid) {
        Member m = sid == null ? null : sessions.get(sid);
        if (m == null) throw new Refused(2, "登录已失效，请重新登录");
        return m;
    }

    private void sendSms(String phone, String purpose) {
        SmsCode c = new SmsCode();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.expires = System.currentTimeMillis() + SMS_VALID_MILLIS;
        smsCodes.put(purpose + ":" + phone, c);
        lastSms.put(phone, c.code);
        // This stub only prints the code to standard output and keeps it for lastSmsCode; nothing
        // is sent to the phone, although the reply says the code was sent.
        System.out.println("SMS to " + phone + ": " + c.code);
    }

    private void checkSms(String phone, String purpose, String code) {
        SmsCode c = smsCodes.get(purpose + ":" + phone);
        check(c != null && c.code.equals(code) && System.currentTimeMillis() < c.expires, "验证码错误或已过期");
        smsCodes.remove(purpose + ":" + phone);
    }

    private static void checkPassword(String pwd) {
        check(pwd != null && pwd.length() >= 6 && pwd.length() <= 20, "密码长度须为6-20位");
    }

    private JsonObject userModel(Member m, String msg, String sessionid) {
        JsonObject o = ok(msg);
        if (sessionid != null) o.addProperty("sessionid", sessionid);
        o.add("userinfo", gson.toJsonTree(m.info));
        return o;
    }

    // ---------------------------------------------------------------- oil cards

    /** 1 = Sinopec (19 digits starting 1000), 2 = PetroChina (16 digits starting 9), 0 = not a card number. */
    static int cardType(String no) {
        if (no == null) return 0;
        if (no.matches("1000\\d{15}")) return 1;
        if (no.matches("9\\d{15}")) return 2;
        return 0;
    }

    private JsonObject saveCard(Member m, MemberUcardModel card, JsonObject p) {
        String no = str(p, "mu_cardNO") == null ? "" : str(p, "mu_cardNO").replace(" ", "");
        String name = str(p, "mu_userName"), phone = str(p, "mu_phoneNO");
        int type = cardType(no);
        check(type != 0, "油卡号有误：中石化卡为1000开头的19位数字，中石油卡为9开头的16位数字");
        check(!empty(name) && !name.trim().isEmpty(), "请输入持卡人姓名");
        check(phone != null && PHONE.matcher(phone).matches(), "请输入正确的持卡人手机号");
        for (MemberUcardModel c : cardsOf(m)) check(c == card || !c.mu_cardNO.equals(no), "该油卡已添加");
        boolean added = card == null;
        if (added) {
            card = new MemberUcardModel();
            card.mu_id = ++seq;
            card.me_id = m.info.me_id;
            card.mu_state = "1";
            card.mu_totalValue = "0";
            cards.add(card);
        }
        card.mu_cardNO = no;
        card.mu_cardType = type;
        card.mu_userName = name.trim();
        card.mu_phoneNO = phone;
        return ok(added ? "油卡添加成功" : "油卡修改成功");
    }

    private List<MemberUcardModel> cardsOf(Member m) {
        return cards.stream().filter(c -> c.me_id == m.info.me_id).collect(Collectors.toList());
    }

    private MemberUcardModel card(Member m, int muId) {
        for (MemberUcardModel c : cardsOf(m)) if (c.mu_id == muId) return c;
        throw new Refused(0, "油卡不存在");
    }

    // ---------------------------------------------------------------- top-up orders

    private UCardValueModel faceValue(int udiId) {
        for (UCardValueModel v : seed.faceValues) if (v.udi_id == udiId) return v;
        throw new Refused(0, "充值面值不存在");
    }

    private UCardValueModel sellable(JsonObject p) {
        UCardValueModel v = faceValue(num(p, "udi_id"));
        check(v.udi_state == 1, "该面值暂时缺货");
        return v;
    }

    private JsonObject createStoredOrder(Member m, JsonObject p) {
        MemberUcardModel c = card(m, num(p, "mu_id"));
        UCardValueModel v = sellable(p);
        UCcardStoredOrderInfoModel o = new UCcardStoredOrderInfoModel();
        o.muro_id = ++seq;
        o.muro_order = orderNo(o.muro_id);
        o.me_id = m.info.me_id;
        o.mu_id = c.mu_id;
        o.mu_cardNO = c.mu_cardNO;
        o.mu_cardType = c.mu_cardType;
        o.mu_userName = c.mu_userName;
        o.mu_phoneNO = c.mu_phoneNO;
        o.muro_money = v.udi_ucardvalue;
        o.muro_proid = String.valueOf(v.udi_id);
        o.muro_passageway = "余额支付";
        o.muro_state = 0; // awaiting confirmation
        o.muro_remark = "";
        o.muro_createTime = now();
        storedOrders.add(o);
        return orderInfo(o);
    }

    private UCcardStoredOrderInfoModel storedOrder(Member m, int muroId) {
        for (UCcardStoredOrderInfoModel o : storedOrders) if (o.muro_id == muroId && o.me_id == m.info.me_id) return o;
        throw new Refused(0, "订单不存在");
    }

    private JsonObject confirmStoredOrder(Member m, JsonObject p) {
        UCcardStoredOrderInfoModel o = storedOrder(m, num(p, "muro_id"));
        check(o.muro_state == 0, o.muro_state == 4 ? "订单已取消" : "订单已确认，请勿重复提交");
        BigDecimal pay = new BigDecimal(faceValue(Integer.parseInt(o.muro_proid)).udi_payment);
        BigDecimal available = new BigDecimal(m.info.me_availableValue);
        check(available.compareTo(pay) >= 0, "可用余额不足");
        m.info.me_availableValue = money(available.subtract(pay));
        o.muro_state = 1; // 待充值
        return ok("订单已确认，等待充值");
    }

    private JsonObject cancelStoredOrder(Member m, JsonObject p) {
        UCcardStoredOrderInfoModel o = storedOrder(m, num(p, "muro_id"));
        check(o.muro_state == 0, o.muro_state == 4 ? "订单已取消" : "订单已确认，不能取消");
        o.muro_state = 4; // 放弃支付
        o.muro_remark = "用户取消订单";
        return ok("订单已取消");
    }

    private JsonObject createRechargeOrder(Member m, JsonObject p) {
        MemberUcardModel c = card(m, num(p, "mu_id"));
        UCardValueModel v = sellable(p);
        UCcardRechargeOrderInfoModel o = new UCcardRechargeOrderInfoModel();
        o.bdo_id = ++seq;
        o.bdo_order = orderNo(o.bdo_id);
        o.mu_id = c.mu_id;
        o.mu_cardNO = c.mu_cardNO;
        o.mu_cardType = c.mu_cardType;
        o.mu_userName = c.mu_userName;
        o.mu_phoneNO = c.mu_phoneNO;
        o.bdo_ucarvalue = v.udi_ucardvalue;
        o.bdo_payment = v.udi_payment;
        o.bdo_state = 1;         // 待支付
        o.bdo_rechargestate = 0; // 待充值
        o.bdo_payType = 0;
        o.bdo_payresult = "";
        o.bdo_cancelReason = "";
        o.bdo_createTime = now();
        o.bdo_rechargefinishTime = "";
        rechargeOrders.add(o);
        rechargeOwners.put(o.bdo_order, m.info.me_id);
        return orderInfo(o);
    }

    private int ownerOf(UCcardRechargeOrderInfoModel o) {
        return rechargeOwners.getOrDefault(o.bdo_order, -1);
    }

    private UCcardRechargeOrderInfoModel rechargeOrder(Member m, int bdoId, String bdoOrder) {
        for (UCcardRechargeOrderInfoModel o : rechargeOrders) {
            if ((bdoOrder == null ? o.bdo_id == bdoId : o.bdo_order.equals(bdoOrder))
                    && ownerOf(o) == m.info.me_id) return o;
        }
        throw new Refused(0, "订单不存在");
    }

    private JsonObject confirmRechargeOrder(Member m, JsonObject p) {
        String bdoOrder = str(p, "bdo_order"), paytype = str(p, "paytype");
        UCcardRechargeOrderInfoModel o = rechargeOrder(m, 0, bdoOrder == null ? "" : bdoOrder);
        check(o.bdo_state != 2, "订单已支付，请勿重复支付");
        check("alipay".equals(paytype) || "weixinpay".equals(paytype), "不支持的支付方式");
        PayAttempt a = new PayAttempt();
        a.bpoa_order = orderNo(++seq);
        a.bdo_order = o.bdo_order;
        a.paytype = paytype;
        a.createTime = now();
        payAttempts.add(a);
        o.bdo_payType = "alipay".equals(paytype) ? 1 : 2;
        JsonObject r = ok("支付订单已生成");
        r.addProperty("bdo_order", o.bdo_order);
        r.addProperty("bpoa_order", a.bpoa_order);
        String subject = "油卡直充" + o.bdo_ucarvalue + "元";
        if ("alipay".equals(paytype)) {
            r.addProperty("PayInfo", alipayOrderString(a.bpoa_order, o.bdo_payment, subject));
        } else {
            weixinPayReq(r, a.bpoa_order);
        }
        return r;
    }

    /** An Alipay app-pay order string: sorted params, URL-encoded values, and a sign over the raw values (the real one is
     *  RSA2 with the merchant's private key; this stand-in signs with HMAC-SHA256 of its own merchant key, nobody verifies it). */
    private String alipayOrderString(String outTradeNo, String payment, String subject) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", outTradeNo);
        biz.addProperty("total_amount", new BigDecimal(payment).setScale(2, RoundingMode.HALF_UP).toPlainString());
        biz.addProperty("subject", subject);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        biz.addProperty("timeout_express", "30m");
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", ALIPAY_APP_ID);
        params.put("biz_content", biz.toString());
        params.put("charset", "utf-8");
        params.put("format", "json");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "HMAC-SHA256");
        params.put("timestamp", now());
        params.put("version", "1.0");
        StringBuilder raw = new StringBuilder(), encoded = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (raw.length() > 0) { raw.append('&'); encoded.append('&'); }
            raw.append(e.getKey()).append('=').append(e.getValue());
            encoded.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(ALIPAY_MERCHANT_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sign = Base64.getEncoder().encodeToString(mac.doFinal(raw.toString().getBytes(StandardCharsets.UTF_8)));
            return encoded + "&sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** WeChat APP pay request fields, signed as WeChat does: MD5 of the sorted fields plus "&key=", upper case. */
    private void weixinPayReq(JsonObject r, String bpoaOrder) {
        Map<String, String> f = new TreeMap<>();
        f.put("appid", Constants.WX_APP_ID);
        f.put("noncestr", hex(bytes(16)));
        f.put("package", "Sign=WXPay");
        f.put("partnerid", WX_PARTNER_ID);
        // This stub makes up the prepay id from the attempt's order number and random hex.
        // WeChat's APP pay takes the prepay id from a unified-order call to WeChat, so WeChat does
        // not know this one.
        f.put("prepayid", "wx" + bpoaOrder + hex(bytes(5)));
        f.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        String raw = f.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((raw + "&key=" + WX_API_KEY).getBytes(StandardCharsets.UTF_8));
            f.put("sign", hex(md5).toUpperCase());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        f.remove("appid");
        f.forEach(r::addProperty);
    }

    private JsonObject orderInfo(Object order) {
        JsonObject o = ok("获取成功");
        o.add("order_info", gson.toJsonTree(order));
        return o;
    }

    // ---------------------------------------------------------------- installments

    private JsonObject createInstallmentOrder(Member m, JsonObject p) {
        int uiId = num(p, "ui_id");
        UCardItemModel item = null;
        for (UCardItemModel i : seed.installmentItems) if (i.ui_id == uiId) item = i;
        check(item != null, "套餐不存在");
        check(item.ui_state == 1, "该套餐已下架");
        String name = str(p, "username"), idcard = str(p, "idcard"), bankCard = str(p, "creditcard"), phone = str(p, "phoneno");
        check(!empty(name) && !name.trim().isEmpty(), "请输入姓名");
        check(idcard != null && idcard.matches("\\d{17}[\\dXx]"), "请输入正确的身份证号");
        check(bankCard != null && bankCard.matches("\\d{12,19}"), "请输入正确的银行卡号");
        check(phone != null && PHONE.matcher(phone).matches(), "请输入正确的手机号");

        BigDecimal perValue = new BigDecimal(item.ui_ucardPerValue);
        InstallmentOrderListModel o = new InstallmentOrderListModel();
        o.mi_id = ++seq;
        o.io_id = o.mi_id;
        o.io_order = orderNo(o.mi_id);
        o.me_id = m.info.me_id;
        o.mi_createTime = now();
        o.mi_updateTime = o.mi_createTime;
        o.mi_periodTotal = item.ui_periodNum;
        o.mi_repayment = item.ui_repayment;
        o.mi_installment = money(new BigDecimal(item.ui_repayment).multiply(new BigDecimal(item.ui_periodNum)));
        o.mi_installmentFee = item.ui_installmentFee;
        o.mi_managementFee = item.ui_managementFee;
        o.mi_ucardValue = item.ui_ucardValue;
        o.mi_ucardPerValue = item.ui_ucardPerValue;
        o.mi_remark = item.ui_remark;
        o.mi_repaymentSystem = "1";
        o.mi_repaymentday = String.valueOf(Math.min(LocalDateTime.now().getDayOfMonth(), 28));
        o.mi_state = 1; // 分期成功
        o.mib_id = o.mi_id;
        o.mib_bankCardNO = bankCard.substring(0, 4) + "********" + bankCard.substring(bankCard.length() - 4);
        installments.add(o);

        // the first month's value is released into the available balance at once
        BigDecimal before = new BigDecimal(m.info.me_availableValue);
        InstallmentHistoryModel a = new InstallmentHistoryModel();
        a.musa_id = ++seq;
        a.me_id = m.info.me_id;
        a.mi_id = o.mi_id;
        a.musa_share_io_id = o.io_id;
        a.rmo_period = 1;
        a.musa_bdo_id = "";
        a.musa_money = item.ui_ucardPerValue;
        a.musa_money_before = money(before);
        a.musa_money_after = money(before.add(perValue));
        a.musa_state = 2; // 激活成功
        a.musa_remark = "第1期油卡额度激活";
        a.musa_createTime = now();
        activations.add(a);
        m.info.me_availableValue = a.musa_money_after;
        m.info.mi_ucardValue = money(new BigDecimal(m.info.mi_ucardValue).add(new BigDecimal(item.ui_ucardValue)).subtract(perValue));

        JsonObject r = ok("分期订单已签约");
        r.addProperty("html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>信用套餐分期</title></head><body>"
                + "<h3>信用套餐分期签约成功</h3><table>"
                + row("订单号", o.io_order) + row("套餐", item.ui_remark)
                + row("油卡总额", item.ui_ucardValue + "元") + row("分期", item.ui_periodNum + "期，每月还款" + item.ui_repayment + "元")
                + row("每月释放", item.ui_ucardPerValue + "元") + row("姓名", name.trim())
                + row("身份证号", idcard.substring(0, 6) + "********" + idcard.substring(14)) + row("银行卡号", o.mib_bankCardNO)
                + row("手机号", mask(phone)) + row("签约时间", o.mi_createTime)
                + "</table><p>首期" + item.ui_ucardPerValue + "元已激活到您的可用油卡余额。</p></body></html>");
        return r;
    }

    private static String row(String k, String v) {
        return "<tr><td>" + html(k) + "</td><td>" + html(v) + "</td></tr>";
    }

    // ---------------------------------------------------------------- stations and shops

    private JsonObject stations(JsonObject p) {
        String[] loc = (str(p, "location") == null ? "" : str(p, "location")).split(",");
        double lat, lon;
        try {
            lat = Double.parseDouble(loc[0].trim());
            lon = Double.parseDouble(loc[1].trim());
        } catch (RuntimeException e) {
            throw new Refused(0, "定位信息有误");
        }
        List<JsonObject> near = new ArrayList<>();
        for (LocalOilStationModel s : seed.stations) {
            double d = Math.round(distance(lat, lon, s.lat, s.lon));
            if (d > STATION_RADIUS_METRES) continue;
            JsonObject o = gson.toJsonTree(s).getAsJsonObject();
            o.addProperty("distance", d);
            near.add(o);
        }
        near.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        return list(page(near, p, "pagenumber", "pagesize", 10));
    }

    private JsonObject shops(JsonObject p) {
        int trId = num(p, "tr_id");
        String city = str(p, "sh_citycode2");
        double lat, lon;
        try {
            lat = Double.parseDouble(str(p, "lati"));
            lon = Double.parseDouble(str(p, "longi"));
        } catch (RuntimeException e) {
            throw new Refused(0, "定位信息有误");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : seed.shops) {
            if (trId > 0 && s.get("tr_id").getAsInt() != trId) continue;
            if (!empty(city) && !city.equals(s.get("sh_citycode2").getAsString())) continue;
            JsonObject o = s.deepCopy();
            o.addProperty("distance", String.valueOf(Math.round(distance(lat, lon,
                    s.get("sh_latitude").getAsDouble(), s.get("sh_longitude").getAsDouble()))));
            found.add(o);
        }
        found.sort(Comparator.comparingLong(o -> o.get("distance").getAsLong()));
        return list(page(found, p, "page", "pageSize", 20));
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    // ---------------------------------------------------------------- temporary gas-card secrets (plain form, plain JSON)

    synchronized JsonObject scanGasCard(Map<String, String> form) {
        String type = form.get("gg_type"), value = form.get("gg_value"), secret = form.get("gg_secretcode");
        if (!"中石化".equals(type) && !"中石油".equals(type)) return fail(0, "请选择油卡类型");
        if (!Set.of("100", "200", "500", "1000").contains(value)) return fail(0, "请选择正确的面值");
        if (secret == null || secret.trim().isEmpty()) return fail(0, "卡密不能为空");
        if (gasCardSecrets.putIfAbsent(secret.trim(), type + " " + value) != null) return fail(0, "该卡密已存在");
        return ok("添加成功");
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject ok(String msg) {
        return fail(1, msg);
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private JsonObject list(List<?> items) {
        JsonObject o = ok("获取成功");
        o.add("catalog", gson.toJsonTree(items));
        return o;
    }

    private static <T> List<T> page(List<T> all, JsonObject p, String pageKey, String sizeKey, int defaultSize) {
        int page = Math.max(1, num(p, pageKey, 1)), size = num(p, sizeKey, defaultSize);
        if (size < 1) size = defaultSize;
        long from = (long) (page - 1) * size;
        if (from >= all.size()) return Collections.emptyList();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    /** One page of the member's records, newest first. */
    private <T> JsonObject history(String sid, List<T> all, ToIntFunction<T> owner, JsonObject p) {
        int meId = me(sid).info.me_id;
        List<T> mine = all.stream().filter(t -> owner.applyAsInt(t) == meId).collect(Collectors.toList());
        Collections.reverse(mine);
        return list(page(mine, p, "page", "pagesize", 20));
    }

    private static void check(boolean ok, String msg) {
        if (!ok) throw new Refused(0, msg);
    }

    private static String phone(JsonObject p, String key) {
        String phone = str(p, key);
        check(phone != null && PHONE.matcher(phone).matches(), "请输入正确的手机号");
        return phone;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        return num(o, key, -1);
    }

    private static int num(JsonObject o, String key, int def) {
        try {
            String s = str(o, key);
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String money(BigDecimal d) {
        return d.stripTrailingZeros().toPlainString();
    }

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private String orderNo(int id) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%06d", id);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String hash(Member m, String pwd) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest((m.info.me_uniquekey + ":" + pwd).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
