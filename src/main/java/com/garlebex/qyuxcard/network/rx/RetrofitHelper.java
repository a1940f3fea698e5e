/*
 * Builds a new Retrofit service on every call, choosing the HTTP client and response converter by
 * the kind of API. Three variants are encrypted and differ only in QYAppType, one reads plain
 * JSON, and two have no converter and return raw bodies. The two HTTP clients are built once and
 * shared. create reads Constants.serverUrl each time, so a changed address applies to services
 * created afterwards, while existing ones keep the old address.
 */
package com.garlebex.qyuxcard.network.rx;

import com.garlebex.qyuxcard.base.Constants;
import com.garlebex.qyuxcard.network.converterfactory.JsonConverterFactory;
import com.garlebex.qyuxcard.network.download.ProgressInterceptor;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 各类接口的 Retrofit 实例；服务器地址每次都从 Constants.serverUrl 读取
 */
public class RetrofitHelper {

    private static final RetrofitHelper INSTANCE = new RetrofitHelper();

    private final Gson mGson = new Gson();
    private final OkHttpClient mClient;
    private final OkHttpClient mDownLoadClient;

    private RetrofitHelper() {
        // Allows 15 s to connect and 20 s per read and write. A timeout surfaces as an
        // IOException, which HttpExceptionFunc reports as a network error.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        // newBuilder keeps the main client's timeouts and connection pool and only adds
        // ProgressInterceptor.
        mDownLoadClient = mClient.newBuilder()
                .addInterceptor(new ProgressInterceptor())
                .build();
    }

    public static RetrofitHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 会员、油卡接口（app.php），UXCard 密钥
     */
    public <T> T createBenBenAESRetrofitWithApi(Class<T> api) {
        return create(mClient, JsonConverterFactory.create(Constants.QYAppType.UXCard, mGson)).create(api);
    }

    /**
     * 悦生活接口（app.do），YueLife 密钥
     */
    public <T> T createYueLifeAESRetrofitWithApi(Class<T> api) {
        return create(mClient, JsonConverterFactory.create(Constants.QYAppType.YueLife, mGson)).create(api);
    }

    /**
     * 附近油站接口（app.php），BenBen 密钥
     */
    public <T> T createLocalOilStationAESRetrofitWithApi(Class<T> api) {
        return create(mClient, JsonConverterFactory.create(Constants.QYAppType.BenBen, mGson)).create(api);
    }

    /**
     * 明文 JSON 接口
     */
    public <T> T createTempRetrofitWithApi(Class<T> api) {
        return create(mClient, JsonConverterFactory.create(null, mGson)).create(api);
    }

    /**
     * 原样返回 ResponseBody（版本文件等）
     */
    public <T> T createNormalRetrofitWithApi(Class<T> api) {
        // With no converter, Retrofit handles only its built-in types, so these APIs must declare
        // ResponseBody or Void.
        return create(mClient, null).create(api);
    }

    /**
     * 文件下载，带下载进度
     */
    public <T> T createDownLoadRetrofitWithApi(Class<T> api) {
        return create(mDownLoadClient, null).create(api);
    }

    private Retrofit create(OkHttpClient client, Converter.Factory converterFactory) {
        // Retrofit rejects a base URL whose path does not end in a slash, so one is appended, e.g.
        // a base ending in /api becomes /api/.
        String baseUrl = Constants.serverUrl.endsWith("/") ? Constants.serverUrl : Constants.serverUrl + "/";
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        if (converterFactory != null) {
            builder.addConverterFactory(converterFactory);
        }
        return builder.build();
    }
}
