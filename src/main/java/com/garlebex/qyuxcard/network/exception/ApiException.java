/*
 * Checked exception built by HttpExceptionFunc.toApiException. Its code is a server code, an HTTP
 * status, or one of HttpExceptionFunc's own codes, and it carries text for display.
 */
package com.garlebex.qyuxcard.network.exception;

/**
 * 交给界面的请求错误：displayMessage 是给用户看的文字
 */
public class ApiException extends Exception {

    private final int code;
    private String displayMessage;

    public ApiException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
