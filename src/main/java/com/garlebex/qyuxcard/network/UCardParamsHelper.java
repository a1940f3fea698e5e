/*
 * Builds the request parameter maps for a member card service. Most static methods assemble a JSON
 * envelope with a module name under "mod", an operation under "action", often a "sessionid", and a
 * nested "params" object, then pass it with an app type to the inherited getParamsMap and return
 * its result. No state is kept between calls; the one shared input is the static
 * Constants.sessionid, read when each map is built, so it must already hold the current session
 * before those methods run. Three methods depart from the pattern: getLocalOilStationListMap
 * passes the BenBen app type, uploadHeadPicMap puts the picture beside the JSON passed to
 * encryptJson rather than inside it, and tempAddOilCardPassWordMap returns plain keys with no
 * envelope. Every JSONException is caught inside the method that raised it, so none reaches the
 * caller.
 */
package com.garlebex.qyuxcard.network;

import com.garlebex.qyuxcard.base.BaseParamsHelper;
import com.garlebex.qyuxcard.base.Constants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static builders, and each call creates its own JSONObject instances, so requests
 * built one after another never share JSON state.
 */
public class UCardParamsHelper extends BaseParamsHelper {

    private static final String TAG = "UCardParamsHelper";

    /**
     * 登录
     * @param userNo
     * @param password
     * @return
     */
    public static Map<String, String> getLoginMap(String userNo, String password) {
        // Login sends no sessionid, unlike most calls here. The user number and password go into
        // params exactly as given: userNo "1001" and password "abc" give params
        // {"me_userno":"1001","me_password":"abc"}. A null argument makes JSONObject.put remove
        // that key rather than store null.
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("me_userno", userNo);
            params.put("me_password", password);
            json.put("mod", "imember");
            json.put("action", "login");
            json.put("params", params);
        } catch (JSONException e) {
            // The exception is printed and swallowed. The method then goes on to return a map
            // built from whatever keys were set before the failure, and every builder below
            // handles it the same way.
            e.printStackTrace();
        }
        // The app type travels with the JSON into getParamsMap. Every envelope builder in this
        // class passes UXCard except the petrol station list, which passes BenBen.
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 退出登录
     * @return
     */
    public static Map<String, String> getLoginOutMap() {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            // me_userno is an empty string here and in the other session calls that take no user
            // input. The member is therefore named in the envelope only through sessionid.
            params.put("me_userno", "");
            json.put("mod", "imember");
            json.put("action", "logout");
            // Constants.sessionid is read at this moment, so a map built before the session
            // changes keeps the old value. If the field is null, JSONObject.put removes the key,
            // and the envelope then has no sessionid at all.
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 获取用户信息
     * @return
     */
    public static Map<String, String> getUserInfoMap() {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("me_userno", "");
            json.put("mod", "imember");
            // Same envelope as logout apart from the action name.
            json.put("action", "userinfo");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 上传头像
     * @param headPic
     * @return
     */
    public static Map<String, String> uploadHeadPicMap(String headPic) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("me_userno", "");
            json.put("mod", "imember");
            json.put("action", "member_upload_headpic");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is passed to encryptJson and getParamsMap is not used here, so the returned map
        // holds exactly the three keys set below.
        String encryptDataString = encryptJson(Constants.QYAppType.UXCard, json);
        // A new HashMap belongs to the caller. A null headPic is stored as a null value, since
        // HashMap allows it.
        Map<String, String> map = new HashMap<>();
        map.put("client", "android");
        // The picture value sits at the top level beside data, outside the JSON that was given to
        // encryptJson.
        map.put("me_headpic", headPic);
        map.put("data", encryptDataString);
        return map;
    }

    /**
     * 修改登录密码
     * @param old
     * @param newP
     * @return
     */
    public static Map<String, String> changeLoginPwdMap(String old, String newP) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            // Only the old and new login passwords are sent, with no SMS code, unlike
            // changePayPwdMap. These keys are me_password_old and me_password_new; the pay
            // password change uses the me_paypassword_ prefix instead.
            params.put("me_password_old", old);
            params.put("me_password_new", newP);
            json.put("mod", "imember");
            json.put("action", "modify_login_pay_password");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 获取支付密码验证码
     * @return
     */
    public static Map<String, String> getPayPwdSmCodeMap() {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("me_userno", "");
            json.put("mod", "imember");
            // Pairs with changePayPwdMap. This call sends the _sendsmcode action, and that one
            // sends the _authsmcode action with the code under smcode.
            json.put("action", "modify_login_pay_password_sendsmcode");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 修改支付密码
     * @param old
     * @param newP
     * @param smCode
     * @return
     */
    public static Map<String, String> changePayPwdMap(String old, String newP, String smCode) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("me_paypassword_old", old);
            params.put("me_paypassword_new", newP);
            // The code is passed as given, with no format or length check, alongside the old and
            // new pay passwords.
            params.put("smcode", smCode);
            json.put("mod", "imember");
            json.put("action", "modify_login_pay_password_authsmcode");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 获取找回密码验证码
     * @param userNo
     * @return
     */
    public static Map<String, String> getFindPwdSmCodeMap(String userNo) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            // First half of the retrieve pair, completed by findPwdMap with the _authsmcode
            // action. Unlike the register pair, both halves also include sessionid, which is
            // dropped if the field is null.
            params.put("me_userno", userNo);
            json.put("mod", "imember");
            json.put("action", "retrieve_login_password_sendsmcode");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 找回密码
     * @param userNo
     * @param newPwd
     * @param smCode
     * @return
     */
    public static Map<String, String> findPwdMap(String userNo, String newPwd, String smCode) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("me_userno", userNo);
            // The new password goes under me_password, the same key login uses, not a _new key.
            params.put("me_password", newPwd);
            params.put("smcode", smCode);
            json.put("mod", "imember");
            json.put("action", "retrieve_login_password_authsmcode");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 获取注册验证码
     * @param userNo
     * @return
     */
    public static Map<String, String> getRegisterSmCodeMap(String userNo) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            // Registration sends no sessionid. The user number given here should match the one
            // later passed to registerMap, since both go under me_userno.
            params.put("me_userno", userNo);
            json.put("mod", "imember");
            json.put("action", "reg_sendsmcode");
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 注册
     * @param userNo
     * @param password
     * @param smCode
     * @return
     */
    public static Map<String, String> registerMap(String userNo, String password, String smCode) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("me_userno", userNo);
            params.put("me_password", password);
            // The same three keys as findPwdMap. Only the action reg_authsmcode and the missing
            // sessionid tell the two requests apart.
            params.put("smcode", smCode);
            json.put("mod", "imember");
            json.put("action", "reg_authsmcode");
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 编辑用户信息
     * @param nickName
     * @param realName
     * @param phoneNo
     * @param email
     * @return
     */
    public static Map<String, String> editUserInfoMap(String nickName, String realName, String phoneNo, String email) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            // All four fields are set on every call. A null argument removes its key, so the
            // request omits that field instead of sending an empty value.
            params.put("me_nickname", nickName);
            params.put("me_realname", realName);
            params.put("me_phone", phoneNo);
            params.put("me_email", email);
            json.put("mod", "imember");
            json.put("action", "modify_member_info");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 获取卡列表
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String, String> getMemberUcardListMap(int page, int pageSize) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            // page and pageSize are sent as given with no range check: page 1 and pageSize 10 give
            // params {"page":1,"pagesize":10}. The other paged lists in the iucard,
            // iucard_recharge and iinstallment modules use these same two keys.
            params.put("page", page);
            params.put("pagesize", pageSize);
            json.put("mod", "iucard");
            json.put("action", "member_ucard_list");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 添加或编辑油卡
     * @param cardId
     * @param cardNo
     * @param cardUserName
     * @param cardUserPhone
     * @return
     */
    public static Map<String, String> addOrEditOilCardMap(int cardId, String cardNo, String cardUserName, String cardUserPhone) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            // cardId 0 means a new card, so no mu_id is sent. Any other value, negative included,
            // is sent as mu_id: cardId 7 adds "mu_id":7.
            if(cardId != 0){
                params.put("mu_id", cardId);
            }
            // The field keys use mixed case (mu_cardNO, mu_userName, mu_phoneNO), and these exact
            // spellings are what get sent.
            params.put("mu_cardNO", cardNo);
            params.put("mu_userName", cardUserName);
            params.put("mu_phoneNO", cardUserPhone);
            json.put("mod", "iucard");
            // The same cardId test picks the action, so mu_id is present exactly when
            // member_ucard_edit is chosen. When cardId is 0, the action is member_ucard_add.
            if(cardId != 0){
                json.put("action", "member_ucard_edit");
            }else{
                json.put("action", "member_ucard_add");
            }
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 删除油卡
     * @param cardId
     * @return
     */
    public static Map<String, String> delCardMap(int cardId) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            // mu_id is sent whatever cardId is, 0 included, with no check.
            params.put("mu_id", cardId);
            json.put("mod", "iucard");
            json.put("action", "member_ucard_del");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 获取充值面值列表
     * @return
     */
    public static Map<String, String> getUCardValueListMap() {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            // The recharge value list sends no sessionid, and its only param is the empty
            // me_userno.
            params.put("me_userno", "");
            json.put("mod", "iucard_recharge");
            json.put("action", "ucard_direct_item_list");
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 创建储值订单
     * @param cardId
     * @param rechargeValueId
     * @return
     */
    public static Map<String, String> createUCcardStoredOrderMap(int cardId, int rechargeValueId) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("mu_id", cardId);
            // udi_id carries the chosen recharge value id. The params match
            // createUCcardRechargeOrderMap, and only the action name tells stored and recharge
            // orders apart.
            params.put("udi_id", rechargeValueId);
            json.put("mod", "iucard_recharge");
            json.put("action", "create_ucard_stored_order");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 确认储值订单
     * @param orderId
     * @return
     */
    public static Map<String, String> confirmUcardStoredOrderMap(int orderId) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            // Stored orders are named by an int under muro_id, shared by the confirm, cancel and
            // detail calls. Recharge orders use bdo_order or bdo_id instead.
            params.put("muro_id", orderId);
            json.put("mod", "iucard_recharge");
            json.put("action", "confirm_ucard_stored_order");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 取消储值订单
     * @param orderId
     * @return
     */
    public static Map<String, String> cancelUcardStoredOrderMap(int orderId) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("muro_id", orderId);
            json.put("mod", "iucard_recharge");
            // The action string is sent exactly as written, so it must stay in this form for the
            // request to keep its current meaning.
            json.put("action", "cancle_ucard_stored_order");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 获取储值订单详情
     * @param orderId
     * @return
     */
    public static Map<String, String> getUcardStoredOrderDetailMap(int orderId) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("muro_id", orderId);
            json.put("mod", "iucard_recharge");
            json.put("action", "ucard_stored_order_info");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 获取储值订单列表
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String, String> getUcardStoredOrderListMap(int page, int pageSize) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            // Paging for stored orders uses the same page and pagesize keys as the card list.
            params.put("page", page);
            params.put("pagesize", pageSize);
            json.put("mod", "iucard_recharge");
            json.put("action", "ucard_stored_order_list");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 创建充值订单
     * @param cardId
     * @param rechargeValueId
     * @return
     */
    public static Map<String, String> createUCcardRechargeOrderMap(int cardId, int rechargeValueId) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("mu_id", cardId);
            params.put("udi_id", rechargeValueId);
            json.put("mod", "iucard_recharge");
            json.put("action", "create_ucard_recharge_order");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 确认充值订单
     * @param orderNo
     * @param payType
     * @return
     */
    public static Map<String, String> confirmUcardRechargeOrderMap(String orderNo, String payType) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            // Confirming a recharge order names it by its order number string under bdo_order, not
            // by the int id used for details. payType is sent as given.
            params.put("bdo_order", orderNo);
            params.put("paytype", payType);
            json.put("mod", "iucard_recharge");
            json.put("action", "confirm_ucard_recharge_order");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 获取充值订单详情
     * @param orderId
     * @return
     */
    public static Map<String, String> getUCcardRechargeOrderDetailMap(int orderId) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            // Details are looked up by the int id under bdo_id.
            params.put("bdo_id", orderId);
            json.put("mod", "iucard_recharge");
            json.put("action", "ucard_recharge_order_info");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 获取充值订单列表
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String, String> getUCcardRechargeOrderListMap(int page, int pageSize) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("page", page);
            params.put("pagesize", pageSize);
            json.put("mod", "iucard_recharge");
            json.put("action", "ucard_recharge_order_list");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 获取商品项列表
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String, String> getUCardItemListMap(int page, int pageSize) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            // Item listing lives in the iinstallment module, not a card module, and still requires
            // sessionid.
            params.put("page", page);
            params.put("pagesize", pageSize);
            json.put("mod", "iinstallment");
            json.put("action", "ucaritem_list");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 创建分期订单
     * @param itemId
     * @param creditcard
     * @param phoneno
     * @param idcard
     * @param username
     * @return
     */
    public static Map<String, String> createIinstallmentOrderMap(int itemId, String creditcard, String phoneno, String idcard, String username) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            // The item id goes under ui_id. The card number, phone, id card and name go in as
            // given, with no format check, and each null argument drops its key.
            params.put("ui_id", itemId);
            params.put("creditcard", creditcard);
            params.put("phoneno", phoneno);
            params.put("idcard", idcard);
            params.put("username", username);
            json.put("mod", "iinstallment");
            json.put("action", "create_order");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 获取账单列表
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String, String> getInstallmentOrderListMap(int page, int pageSize) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            // Same paging as the other lists; only the action member_installment_list differs from
            // the activation history call.
            params.put("page", page);
            params.put("pagesize", pageSize);
            json.put("mod", "iinstallment");
            json.put("action", "member_installment_list");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 获取激活历史账单列表
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String, String> getInstallmentHistoryListMap(int page, int pageSize) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            // Same paging keys as getInstallmentOrderListMap, under the action
            // member_system_activation_list.
            params.put("page", page);
            params.put("pagesize", pageSize);
            json.put("mod", "iinstallment");
            json.put("action", "member_system_activation_list");
            json.put("sessionid", Constants.sessionid);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.UXCard, json);
    }

    /**
     * 获取本地加油站列表
     * @param lati
     * @param longi
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String, String> getLocalOilStationListMap(Double lati, Double longi, int page, int pageSize) {
        // The coordinates are joined as "latitude,longitude": 31.5 and 121.25 give "31.5,121.25".
        // Double.toString switches to exponent form for magnitudes below 0.001, so 0.0001 becomes
        // "1.0E-4". A null lati or longi throws a NullPointerException on unboxing before any JSON
        // is built.
        String location = Double.toString(lati) + "," + Double.toString(longi);
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("location", location);
            // This call names the page key pagenumber, not page as the other lists do.
            params.put("pagenumber", page);
            params.put("pagesize", pageSize);
            json.put("mod", "ipetrolstation");
            json.put("action", "petrol_station_list");
            // No sessionid is added here, so station listing does not depend on
            // Constants.sessionid.
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.BenBen, json);
    }

    /**
     * 临时添加油卡密码值
     * @param gi_type
     * @param gi_value
     * @param gi_secretcode
     * @return
     */
    public static Map<String, String> tempAddOilCardPassWordMap(String gi_type, String gi_value, String gi_secretcode) {
        // Returns a plain HashMap with no envelope, sessionid, encryptJson or getParamsMap step.
        // Values are stored as given, and the keys use the gg_ prefix even though the parameters
        // are named gi_.
        Map<String, String> map = new HashMap<>();
        map.put("gg_type", gi_type);
        map.put("gg_value", gi_value);
        map.put("gg_secretcode", gi_secretcode);
        return map;
    }

}
