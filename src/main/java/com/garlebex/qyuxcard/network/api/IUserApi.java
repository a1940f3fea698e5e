package com.garlebex.qyuxcard.network.api;

import com.garlebex.qyuxcard.domain.SimpleModel;
import com.garlebex.qyuxcard.domain.UserModel;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface IUserApi {

    /**
     * 登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<UserModel> login(@FieldMap Map<String, String> params);


    /**
     * 注册
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<UserModel> register(@FieldMap Map<String, String> params);


    /**
     * 获取注册短信验证码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> getRegisterSmCode(@FieldMap Map<String, String> params);

    /**
     * 获取用户信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<UserModel> getUserInfo(@FieldMap Map<String, String> params);

    /**
     * 修改登录密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> changeLoginPwd(@FieldMap Map<String, String> params);

    /**
     * 修改支付密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> changePayPwd(@FieldMap Map<String, String> params);

    /**
     * 找回密码，获取验证码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> getFindPwdSmCode(@FieldMap Map<String, String> params);

    /**
     * 找回密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> findPwd(@FieldMap Map<String, String> params);

    /**
     * 退出登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> loginOut(@FieldMap Map<String, String> params);

    /**
     * 修改头像
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> uploadHeadPic(@FieldMap Map<String, String> params);

    /**
     * 获取支付密码短信验证码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> getPayPwdSmCode(@FieldMap Map<String, String> params);


    /**
     * 编辑个人信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> editUserInfo(@FieldMap Map<String, String> params);

}
