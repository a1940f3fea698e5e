/*
 * Unchecked, so it can be thrown inside Rx operators; HttpExceptionFunc copies its code and msg
 * into an ApiException.
 */
package com.garlebex.qyuxcard.network.exception;

/**
 * 服务器返回的业务错误（code != 1）
 */
public class ServerException extends RuntimeException {

    private final int code;
    private final String msg;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
