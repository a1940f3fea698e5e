/*
 * Retrofit converter factory that chooses how responses are decoded. With a QYAppType, each body
 * goes to JsonResponseBodyConverter together with that type's key. With null, PlainJsonConverter
 * reads the body straight as JSON. Either way, the Gson adapter for the declared return type is
 * looked up once each time Retrofit asks for a converter.
 */
package com.garlebex.qyuxcard.network.converterfactory;

import com.garlebex.qyuxcard.base.Constants;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 响应转换：先用该类型的密钥解密再由 Gson 解析；类型为 null 时响应是明文 JSON
 */
public class JsonConverterFactory extends Converter.Factory {

    private final Constants.QYAppType mQYAppType;
    private final Gson mGson;

    private JsonConverterFactory(Constants.QYAppType qyAppType, Gson gson) {
        this.mQYAppType = qyAppType;
        this.mGson = gson;
    }

    public static JsonConverterFactory create(Constants.QYAppType qyAppType, Gson gson) {
        return new JsonConverterFactory(qyAppType, gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Resolved for the full declared type, generic parameters included, e.g. BaseHttpResponse
        // of a list type.
        TypeAdapter<?> adapter = mGson.getAdapter(TypeToken.get(type));
        if (mQYAppType == null) {
            return new PlainJsonConverter<>(mGson, adapter);
        }
        return new JsonResponseBodyConverter<>(mQYAppType, mGson, adapter);
    }

    private static class PlainJsonConverter<T> implements Converter<ResponseBody, T> {
        private final Gson mGson;
        private final TypeAdapter<T> adapter;

        PlainJsonConverter(Gson gson, TypeAdapter<T> adapter) {
            this.mGson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                // Reads the character stream directly. The finally block closes the body even when
                // parsing throws, which releases the connection.
                return adapter.read(mGson.newJsonReader(value.charStream()));
            } finally {
                value.close();
            }
        }
    }
}
