/*
 * Defines the integer result codes for network requests, grouped into nested interfaces by feature
 * area, where each request gets a success code followed by its failure code one higher. Interface
 * fields are implicitly public static final, so each value is a compile-time constant read as
 * MsgCode.Group.name. The groups use separate ranges (100001–100024 for user, 110001–110038 for
 * card, 20001–20006 for business, 90001–90004 for other), so no two codes here collide.
 */
package com.garlebex.qyuxcard.network;

public class MsgCode {

    /**
     * Account codes in the 1000xx range: every pair starts on an odd number, so login is
     * 100001/100002 and the last pair, editUserInfo, ends at 100024.
     */
    public interface BenBenUser{

        // 登录
        int login_success = 100001;
        int login_faild = 100002;
        // 退出登录
        int loginOut_success = 100003;
        int loginOut_faild = 100004;
        // 获取用户信息
        int getUserInfo_success = 100005;
        int getUserInfo_faild = 100006;
        // 上传头像
        int uploadHeadPic_success = 100007;
        int uploadHeadPic_faild = 100008;
        // 修改登录密码
        int changeLoginPwd_success = 100009;
        int changeLoginPwd_faild = 100010;
        // 获取支付密码验证码
        int getPayPwdSmCode_success = 100011;
        int getPayPwdSmCode_faild = 100012;
        // 修改支付密码
        int changePayPwd_success = 100013;
        int changePayPwd_faild = 100014;
        // 获取找回密码验证码
        int getFindPwdSmCode_success = 100015;
        int getFindPwdSmCode_faild = 100016;
        // 找回密码
        int findPwd_success = 100017;
        int findPwd_faild = 100018;
        // 获取注册验证码
        int getRegisterSmCode_success = 100019;
        int getRegisterSmCode_faild = 100020;
        // 注册
        int register_success = 100021;
        int register_faild = 100022;
        // 编辑用户信息
        int editUserInfo_success = 100023;
        int editUserInfo_faild = 100024;

    }

    /**
     * Card, order and installment codes in the 1100xx range, kept clear of the user range by the
     * 110000 base; a new pair added here would continue at 110039/110040.
     */
    public interface BenBenUCard{

        // 获取卡列表
        int getMemberUcardList_success = 110001;
        int getMemberUcardList_faild = 110002;
        // 添加或编辑油卡
        int addOrEditOilCard_success = 110003;
        int addOrEditOilCard_faild = 110004;
        // 删除油卡
        int delOilCard_success = 110005;
        int delOilCard_faild = 110006;
        // 获取充值面值列表
        int getUCardValueList_success = 110007;
        int getUCardValueList_faild = 110008;
        // 创建储值订单
        int createUCcardStoredOrder_success = 110009;
        int createUCcardStoredOrder_faild = 110010;
        // 确认储值订单
        int confirmUcardStoredOrder_success = 110011;
        int confirmUcardStoredOrder_faild = 110012;
        // 取消储值订单
        int cancelUcardStoredOrder_success = 110013;
        int cancelUcardStoredOrder_faild = 110014;
        // 获取储值订单详情
        int getUcardStoredOrderDetail_success = 110015;
        int getUcardStoredOrderDetail_faild = 110016;
        // 获取储值订单列表
        int getUcardStoredOrderList_success = 110017;
        int getUcardStoredOrderList_faild = 110018;
        // 创建充值订单
        int createUCcardRechargeOrder_success = 110019;
        int createUCcardRechargeOrder_faild = 110020;
        // 确认微信充值订单
        int confirmUcardRechargeOrderWeiXinPay_success = 110021;
        int confirmUcardRechargeOrderWeiXinPay_faild = 110022;
        // 确认支付宝充值订单
        int confirmUcardRechargeOrderAliPay_success = 110023;
        int confirmUcardRechargeOrderAliPay_faild = 110024;
        // 获取充值订单详情
        int getUCcardRechargeOrderDetail_success = 110025;
        int getUCcardRechargeOrderDetail_faild = 110026;
        // 获取充值订单列表
        int getUCcardRechargeOrderList_success = 110027;
        int getUCcardRechargeOrderList_faild = 110028;
        // 获取商品项列表
        int getUCardItemList_success = 110029;
        int getUCardItemList_faild = 110030;
        // 创建分期订单
        int createIinstallmentOrder_success = 110031;
        int createIinstallmentOrder_faild = 110032;
        // 获取账单列表
        int getInstallmentOrderList_success = 110033;
        int getInstallmentOrderList_faild = 110034;
        // 获取激活历史账单列表
        int getInstallmentHistoryList_success = 110035;
        int getInstallmentHistoryList_faild = 110036;
        // 获取本地加油站列表
        int getLocalOilStationList_success = 110037;
        int getLocalOilStationList_faild = 110038;

    }

    /**
     * Business codes use a five-digit 200xx base rather than the six-digit pattern of the user and
     * card groups; they still cannot collide, since 20001–20006 lie below 100001.
     */
    public interface Business{

        // 获取商家列表
        int getBusinessShopList_success = 20001;
        int getBusinessShopList_faild = 20002;
        // 获取商户列表
        int getShopList_success = 20003;
        int getShopList_faild = 20004;
        // 获取商务类别列表
        int getBusinessTypeList_success = 20005;
        int getBusinessTypeList_faild = 20006;

    }

    /**
     * Miscellaneous codes in the 900xx range, which sits between the business range and the user
     * range.
     */
    public interface Other{

        // 获取App版本信息
        int getApkVersionInfo_success = 90001;
        int getApkVersionInfo_faild = 90002;
        // 临时添加油卡密码值
        int tempAddOilCardPassWord_success = 90003;
        int tempAddOilCardPassWord_faild = 90004;

    }

}
