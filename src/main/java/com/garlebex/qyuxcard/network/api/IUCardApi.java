/*
 * Declares the Retrofit service for the card features: every call is a form-encoded POST to the
 * same relative path app.php, with its whole request body built from one string map of form
 * fields. Because the path is shared, nothing in the interface tells the operations apart;
 * whatever selects the operation has to travel in the map or be added outside this interface.
 * Calls that return a list come back wrapped in BaseHttpResponse, while calls that return one
 * order, payment or simple result are parsed straight into that model. Every result is an RxJava 1
 * Observable, so no request goes out until something subscribes to it.
 */
package com.garlebex.qyuxcard.network.api;

import com.garlebex.qyuxcard.domain.IinstallmentOrderModel;
import com.garlebex.qyuxcard.domain.InstallmentHistoryModel;
import com.garlebex.qyuxcard.domain.InstallmentOrderListModel;
import com.garlebex.qyuxcard.domain.LocalOilStationModel;
import com.garlebex.qyuxcard.domain.MemberUcardModel;
import com.garlebex.qyuxcard.domain.SimpleModel;
import com.garlebex.qyuxcard.domain.UCardItemModel;
import com.garlebex.qyuxcard.domain.UCardValueModel;
import com.garlebex.qyuxcard.domain.UCcardRechargeOrderInfoModel;
import com.garlebex.qyuxcard.domain.UCcardRechargeOrderModel;
import com.garlebex.qyuxcard.domain.UCcardStoredOrderInfoModel;
import com.garlebex.qyuxcard.domain.UCcardStoredOrderModel;
import com.garlebex.qyuxcard.domain.UcardRechargeOrderAliPayModel;
import com.garlebex.qyuxcard.domain.UcardRechargeOrderWeiXinPayModel;
import com.garlebex.qyuxcard.network.BaseHttpResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Methods here have no bodies; a Retrofit instance generates the implementation, and the base URL
 * it was built with decides where app.php resolves. Each map entry becomes one name=value pair,
 * URL-encoded into the form body, so the caller owns every field name and value, and nothing in
 * this interface checks them. Each new subscription to a returned Observable sends its own
 * request. A new operation needs the same two annotations and a return type that matches the JSON
 * the server sends for it: a list inside BaseHttpResponse, or a bare model.
 */
public interface IUCardApi {


    /**
     * 获取油卡卡充值项
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<BaseHttpResponse<List<UCardItemModel>>> getUCardItemList(@FieldMap Map<String, String> params);

    /**
     * 获取油卡卡充值面值
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<BaseHttpResponse<List<UCardValueModel>>> getUCardValueList(@FieldMap Map<String, String> params);

    /**
     * 创建充值订单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<UCcardRechargeOrderModel> createUCcardRechargeOrder(@FieldMap Map<String, String> params);

    /**
     * 确认微信充值订单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<UcardRechargeOrderWeiXinPayModel> confirmUcardRechargeOrderWeiXinPay(@FieldMap Map<String, String> params);

    /**
     * 确认支付宝充值订单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<UcardRechargeOrderAliPayModel> confirmUcardRechargeOrderAliPay(@FieldMap Map<String, String> params);

    /**
     * 创建存储限额订单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<UCcardStoredOrderModel> createUCcardStoredOrder(@FieldMap Map<String, String> params);

    /**
     * 确认存储限额
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> confirmUcardStoredOrder(@FieldMap Map<String, String> params);

    /**
     * 取消存储限额订单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> cancelUcardStoredOrder(@FieldMap Map<String, String> params);

    /**
     * 获取油卡卡充值历史记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<BaseHttpResponse<List<UCcardRechargeOrderInfoModel>>> getUCcardRechargeOrderList(@FieldMap Map<String, String> params);

    /**
     * 获取油卡卡充值历史记录详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<UCcardRechargeOrderModel> getUCcardRechargeOrderDetail(@FieldMap Map<String, String> params);

    /**
     * 获取油卡卡充存储限额订单记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<BaseHttpResponse<List<UCcardStoredOrderInfoModel>>> getUcardStoredOrderList(@FieldMap Map<String, String> params);

    /**
     * 获取油卡卡充存储限额订单记录详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<UCcardStoredOrderModel> getUcardStoredOrderDetail(@FieldMap Map<String, String> params);

    /**
     * 获取本地油站列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<BaseHttpResponse<List<LocalOilStationModel>>> getLocalOilStationList(@FieldMap Map<String, String> params);

    /**
     * 创建分期付款订单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<IinstallmentOrderModel> createIinstallmentOrder(@FieldMap Map<String, String> params);

    /**
     * 获取分期付款历史加油记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<BaseHttpResponse<List<InstallmentHistoryModel>>> getInstallmentHistoryList(@FieldMap Map<String, String> params);


    /**
     * 获取分期付款订单记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<BaseHttpResponse<List<InstallmentOrderListModel>>> getInstallmentOrderList(@FieldMap Map<String, String> params);


    /**
     * 获取会员油卡列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<BaseHttpResponse<List<MemberUcardModel>>> getMemberUcardList(@FieldMap Map<String, String> params);


    /**
     * 添加油卡
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> addOilCard(@FieldMap Map<String, String> params);

    /**
     * 删除油卡
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> delOilCard(@FieldMap Map<String, String> params);
}
