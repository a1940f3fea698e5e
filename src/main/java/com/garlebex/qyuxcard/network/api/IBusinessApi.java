/*
 * Declares Retrofit endpoints for business data, each returning an RxJava 1 Observable whose
 * request runs when subscribed. Three of them post the caller's map as form fields, and two share
 * the relative path app.do, so only the fields tell those requests apart. getApkVersionInfo
 * instead takes its whole URL at call time and yields the raw body unparsed.
 */
package com.garlebex.qyuxcard.network.api;

import com.garlebex.qyuxcard.domain.BusinessShopModel;
import com.garlebex.qyuxcard.domain.BusinessTypeModel;
import com.garlebex.qyuxcard.domain.TempAddOilCardPassWordModel;
import com.garlebex.qyuxcard.network.BaseHttpResponse;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface IBusinessApi {

    /**
     * 获取业务大类监测
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.do")
    Observable<BaseHttpResponse<List<BusinessTypeModel>>> getBusinessTypeList(@FieldMap Map<String, String> params);

    /**
     * 获取APK版本信息
     *
     * @param url
     * @return
     */
    @GET
    Observable<ResponseBody> getApkVersionInfo(@Url String url);

    /**
     * 获取商家列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.do")
    Observable<BusinessShopModel> getBusinessShopList(@FieldMap Map<String, String> params);

    /**
     * 临时添加油卡密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?mod=test&action=scan_gascard")
    Observable<TempAddOilCardPassWordModel> tempAddOilCardPassWord(@FieldMap Map<String, String> params);
}
