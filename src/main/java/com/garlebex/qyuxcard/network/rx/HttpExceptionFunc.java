/*
 * Maps any throwable from a request chain to an ApiException with a code and a display message.
 * call wraps the result in an error Observable, which matches the function type onErrorResumeNext
 * takes. MyObserver and FileSubscriber call toApiException directly.
 */
package com.garlebex.qyuxcard.network.rx;

import android.text.TextUtils;

import com.garlebex.qyuxcard.network.exception.ApiException;
import com.garlebex.qyuxcard.network.exception.ServerException;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.text.ParseException;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

import retrofit2.HttpException;

import rx.Observable;
import rx.functions.Func1;

/**
 * 把请求中的各种异常转换成带提示文字的 ApiException
 */
public class HttpExceptionFunc<T> implements Func1<Throwable, Observable<T>> {

    /** 解析错误 */
    public static final int PARSE_ERROR = 1001;
    /** 网络错误 */
    public static final int NETWORK_ERROR = 1002;
    /** 未知错误 */
    public static final int UNKNOWN = 1000;

    @Override
    public Observable<T> call(Throwable throwable) {
        return Observable.error(toApiException(throwable));
    }

    public static ApiException toApiException(Throwable e) {
        // An already converted error passes through, so converting twice along a chain keeps the
        // first code and message.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        ApiException ex;
        if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            ex = new ApiException(e, serverException.getCode());
            // An empty server msg falls back to generic text.
            ex.setDisplayMessage(TextUtils.isEmpty(serverException.getMsg()) ? "服务器返回错误" : serverException.getMsg());
        } else if (e instanceof HttpException) {
            ex = new ApiException(e, ((HttpException) e).code());
            // The HTTP status becomes the code and also appears in the message, e.g. 404 for a
            // missing page.
            ex.setDisplayMessage("网络错误（" + ((HttpException) e).code() + "）");
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException || e instanceof JSONException
                || e instanceof ParseException || e instanceof XmlPullParserException) {
            // These types are checked before IOException because MalformedJsonException is an
            // IOException subclass. In the other order, malformed JSON would be reported as a
            // network failure.
            ex = new ApiException(e, PARSE_ERROR);
            ex.setDisplayMessage("数据解析错误");
        } else if (e instanceof IOException) {
            // Remaining IOExceptions, such as timeouts or unreachable hosts, count as network
            // errors.
            ex = new ApiException(e, NETWORK_ERROR);
            ex.setDisplayMessage("网络连接失败，请检查网络");
        } else {
            ex = new ApiException(e, UNKNOWN);
            ex.setDisplayMessage("未知错误");
        }
        return ex;
    }
}
