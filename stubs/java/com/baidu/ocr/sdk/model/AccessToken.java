// Stand-in for the Baidu OCR SDK's AccessToken (not served by any registry): the token OCR.initAccessToken grants.
package com.baidu.ocr.sdk.model;

public class AccessToken {

    private final String accessToken;
    private final long expiresIn;

    public AccessToken(String accessToken, long expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** seconds */
    public long getExpiresIn() {
        return expiresIn;
    }
}
