// Stand-in for the Baidu OCR SDK's OCR entry point (not served by any registry). There is no recognition service
// here: the "picture" is the file the camera stand-in (ui.camera.CameraActivity) wrote, and recognition reads the
// card number from that file's bytes (bank card: the first run of 12-19 digits; ID card: the first 17 digits
// followed by a digit or X); with none found it answers onError. initAccessToken grants a fresh random token valid
// for 30 days; recognising without a granted token fails as the real SDK does. Answers come on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OCR {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final Pattern BANK_CARD_NUMBER = Pattern.compile("(?<![0-9])[0-9]{12,19}(?![0-9])");
    private static final Pattern ID_CARD_NUMBER = Pattern.compile("(?<![0-9Xx])[0-9]{17}[0-9Xx](?![0-9Xx])");

    private static final long TOKEN_LIFETIME = 2592000;
    private static final int ERROR_ACCESS_TOKEN = 110;
    private static final int ERROR_IMAGE = 216201;
    private static final int ERROR_NOT_RECOGNIZED = 216630;

    private static OCR instance;

    private AccessToken accessToken;

    private OCR() {
    }

    public static synchronized OCR getInstance() {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        final AccessToken token = new AccessToken("24." + UUID.randomUUID().toString().replace("-", ""), TOKEN_LIFETIME);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                accessToken = token;
                listener.onResult(token);
            }
        });
    }

    public void recognizeBankCard(final BankCardParams params, final OnResultListener<BankCardResult> listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String number = read(params.getImageFile(), BANK_CARD_NUMBER, "未识别出银行卡号");
                    listener.onResult(new BankCardResult(number));
                } catch (OCRError error) {
                    listener.onError(error);
                }
            }
        });
    }

    public void recognizeIDCard(final IDCardParams params, final OnResultListener<IDCardResult> listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String number = read(params.getImageFile(), ID_CARD_NUMBER, "未识别出身份证号");
                    listener.onResult(new IDCardResult(new Word(number.toUpperCase())));
                } catch (OCRError error) {
                    listener.onError(error);
                }
            }
        });
    }

    private String read(File picture, Pattern number, String notFound) throws OCRError {
        if (accessToken == null) {
            throw new OCRError(ERROR_ACCESS_TOKEN, "Access token invalid or no longer valid");
        }
        if (picture == null || !picture.isFile()) {
            throw new OCRError(ERROR_IMAGE, "图片文件不存在: " + picture);
        }
        String content;
        try (RandomAccessFile file = new RandomAccessFile(picture, "r")) {
            byte[] bytes = new byte[(int) file.length()];
            file.readFully(bytes);
            content = new String(bytes, "ISO-8859-1");
        } catch (IOException e) {
            throw new OCRError(ERROR_IMAGE, "图片文件无法读取: " + e.getMessage());
        }
        Matcher matcher = number.matcher(content);
        if (!matcher.find()) {
            throw new OCRError(ERROR_NOT_RECOGNIZED, notFound);
        }
        return matcher.group();
    }

    /** Frees the SDK: the granted token is dropped. */
    public void release() {
        accessToken = null;
    }
}
