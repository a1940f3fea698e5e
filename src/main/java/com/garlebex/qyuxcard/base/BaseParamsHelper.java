/*
 * Turns request JSON into the encrypted form sent to the server, reverses this for responses, and
 * parses the update descriptor XML. Both directions take key parameters from a QYAppType and go
 * through AesHelper, whose key is held statically. Each setKey and cipher call therefore runs
 * together under a lock on AesHelper.class. Encryption failures throw, while decryption falls back
 * to returning its input unchanged.
 */
package com.garlebex.qyuxcard.base;

import android.util.Xml;

import com.garlebex.qyuxcard.domain.VersionModel;
import com.garlebex.qyuxcard.utils.AesHelper;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 请求参数的加密与响应的解密
 */
public class BaseParamsHelper {

    /**
     * 请求参数：{client: "android", data: 加密后的请求 JSON}
     */
    protected static Map<String, String> getParamsMap(Constants.QYAppType type, JSONObject json) {
        Map<String, String> map = new HashMap<>();
        map.put("client", "android");
        map.put("data", encryptJson(type, json));
        return map;
    }

    /**
     * 用该类型的密钥加密请求 JSON，返回大写十六进制串
     */
    protected static String encryptJson(Constants.QYAppType type, JSONObject json) {
        // AesHelper 的密钥是静态的，设密钥和加密必须一起完成
        synchronized (AesHelper.class) {
            try {
                AesHelper.setKey(type.password, type.iterations, type.salt);
                return AesHelper.encryptToHex(json.toString());
            } catch (Exception e) {
                // Wrapped as unchecked, so callers building parameters need no try block; no value
                // is returned when encryption fails.
                throw new IllegalStateException("请求参数加密失败", e);
            }
        }
    }

    /**
     * 用该类型的密钥解密服务器返回的十六进制串；不是密文或解不开时原样返回
     */
    public static String decryptResponse(Constants.QYAppType type, String response) {
        if (response == null) {
            return null;
        }
        String hex = response.trim();
        // Only an even-length string of hex digits can be ciphertext. Plain JSON such as
        // {"code":0}, odd-length text, or a blank body is returned untouched, and it is the
        // original untrimmed response that comes back.
        if (hex.isEmpty() || hex.length() % 2 != 0 || !hex.matches("[0-9A-Fa-f]+")) {
            return response;
        }
        synchronized (AesHelper.class) {
            try {
                AesHelper.setKey(type.password, type.iterations, type.salt);
                return AesHelper.decryptFromHex(hex);
            } catch (Exception e) {
                // Any decryption failure hands back the raw text instead of throwing.
                return response;
            }
        }
    }

    /**
     * 解析版本文件 &lt;update&gt;&lt;version/&gt;&lt;url/&gt;&lt;description/&gt;&lt;/update&gt;
     */
    public static VersionModel getVersionModel(InputStream in) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "UTF-8");
        VersionModel model = new VersionModel();
        // Reacts to start tags by name alone, at any depth, without checking the root element; if
        // a tag repeats, its last value wins.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            switch (parser.getName()) {
                case "version":
                    // nextText moves the parser to this element's end tag, so the loop continues
                    // after it.
                    model.version = parser.nextText().trim();
                    break;
                case "url":
                    model.url = parser.nextText().trim();
                    break;
                case "description":
                    model.description = parser.nextText().trim();
                    break;
            }
        }
        // version is required, while url and description stay null when missing. HttpExceptionFunc
        // maps this exception to PARSE_ERROR.
        if (model.version == null) {
            throw new XmlPullParserException("版本文件中没有 version");
        }
        return model;
    }
}
