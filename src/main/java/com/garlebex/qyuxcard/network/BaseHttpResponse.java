/*
 * Gson model for the server's response envelope, with plain getters and setters.
 */
package com.garlebex.qyuxcard.network;

import com.google.gson.annotations.SerializedName;

/**
 * 服务器响应：code == 1 为成功，否则 msg 为错误信息
 */
public class BaseHttpResponse<T> {

    private int code;
    private String msg;

    /**
     * The payload arrives under the JSON key catalog, not data.
     */
    @SerializedName("catalog")
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
