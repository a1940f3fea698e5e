/*
 * Turns a Retrofit response body into a typed object in two stages: the body text is first
 * decrypted according to the app type fixed at construction, then parsed by the Gson type adapter
 * for T.
 */
package com.garlebex.qyuxcard.network.converterfactory;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.garlebex.qyuxcard.base.BaseParamsHelper;
import com.garlebex.qyuxcard.base.Constants;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    /**
     * Passed to BaseParamsHelper.decryptResponse for every response.
     */
    private final Constants.QYAppType mQYAppType;
    private final Gson mGson;
    private final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(Constants.QYAppType qyAppType, Gson gson, TypeAdapter<T> adapter) {
        this.mQYAppType = qyAppType;
        this.mGson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads the whole body into memory and closes it, so decryption and parsing work
        // on this text and the original body is not read again.
        String response = value.string();
        // 回复里有会话和个人信息：只在打开了 QYRequest 的调试日志（setprop log.tag.QYRequest DEBUG）时写入
        if (Log.isLoggable("QYRequest", Log.DEBUG)) Log.d("QYRequest", "解密前的服务器数据=============：" + response);
        response = BaseParamsHelper.decryptResponse(mQYAppType, response);
        if (Log.isLoggable("QYRequest", Log.DEBUG)) Log.d("QYRequest", "解密后的服务器数据=============：" + response);
        // Rewraps the decrypted text with the original content type so Gson can read it as a
        // character stream.
        ResponseBody decryptValue = ResponseBody.create(value.contentType(), response);
        JsonReader jsonReader = mGson.newJsonReader(decryptValue.charStream());
        try {
            return adapter.read(jsonReader);
        } finally {
            // Closing in finally releases the rebuilt body even when the adapter throws on
            // malformed JSON.
            decryptValue.close();
        }
    }
}
