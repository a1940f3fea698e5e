/*
 * Intercepts every call and returns the same response with its body wrapped in a
 * ProgressResponseBody; headers and status pass through unchanged.
 */
package com.garlebex.qyuxcard.network.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body()))
                .build();
    }
}
