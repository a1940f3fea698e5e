/*
 * Declares one Retrofit download call whose URL is given at call time; @Streaming leaves the body
 * unbuffered, so the caller must read and close it.
 */
package com.garlebex.qyuxcard.network.api;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface IDownLoadApi {

    /**
     * 下载文件
     *
     * @param fileUrl
     * @return
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadApk(@Url String fileUrl);
}
