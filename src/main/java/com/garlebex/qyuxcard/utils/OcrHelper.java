/*
 * Wraps the Baidu OCR SDK for bank-card and ID-card recognition. initAccessToken2 asks the SDK for
 * a token and saves its expiry time in preferences. checkTokenStatus reads that value back and
 * gates the scan starters, which open the SDK's CameraActivity to take a photo into a fixed
 * private file. The caller then passes that file to recognizeBankCard or recognizeIdCard, and the
 * results or error messages come back through the single OcrCallback method.
 */
package com.garlebex.qyuxcard.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;

import java.io.File;

public class OcrHelper {
    private static final String TAG=OcrHelper.class.getSimpleName();

    public static void startBankCardScan(Activity activity) {
        boolean fulfill = checkTokenStatus(activity);
        if (!fulfill) {
            // Without a saved expiry no camera opens; the user sees a toast and the caller gets
            // nothing back.
            ToastUtils.showToast(activity, "token还未成功获取");
            return;
        }
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                getOutputFile(activity.getApplication()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                "bankCard");
        // The photo result returns to the activity's onActivityResult with request code 110; the
        // ID-card front scan uses 102.
        activity.startActivityForResult(intent, 110);
    }
    public static void startIdCardFrontScan(Activity activity) {
        boolean fulfill = checkTokenStatus(activity);
        if (!fulfill) {
            ToastUtils.showToast(activity, "token还未成功获取");
            return;
        }
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                getOutputFile(activity.getApplication()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                "IDCardFront");
        activity.startActivityForResult(intent, 102);
    }public static void recognizeBankCard(String filePath,final OcrCallback callback) {
        BankCardParams params = new BankCardParams();
        params.setImageFile(new File(filePath));
        OCR.getInstance().recognizeBankCard(params, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                // A null result gives an empty string, not null.
                String number = result != null ? result.getBankCardNumber() : "";
                callback.onResult(number);
            }

            @Override
            public void onError(OCRError error) {
                // Errors go through the same callback as successes, so the caller receives the
                // error message text in place of a number and cannot tell the two apart from the
                // call alone.
                callback.onResult("" + error.getMessage());
            }
        });
    }

    public static void recognizeIdCard(String idCardSide,String filePath,final OcrCallback callback) {
        IDCardParams params = new IDCardParams();
        params.setImageFile(new File(filePath));
        params.setIdCardSide(idCardSide);
        // Asks the SDK to detect image rotation, so a photo taken at an angle can still be read.
        params.setDetectDirection(true);
        params.setImageQuality(20);
        OCR.getInstance().recognizeIDCard(params, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                String idNumber = result != null ? result.getIdNumber().toString() : "";
                callback.onResult(idNumber);
            }

            @Override
            public void onError(OCRError error) {
                callback.onResult("" + error.getMessage());
            }
        });
    }


    public static void initAccessToken2(final Context context) {
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // 调用成功，返回AccessToken对象
                final String token = accessToken.getAccessToken();
                final long expiresIn = accessToken.getExpiresIn();
                // expiresIn is in seconds, so a value of 2592000 stores now plus 2592000000 ms as
                // a formatted time. The token string itself is not saved here.
                PrefsUtils.saveString(context,"baiduOcrExpiresIn",TimeUtils.formatTime(String.valueOf(System.currentTimeMillis() + expiresIn * 1000)));
            }

            @Override
            public void onError(OCRError ocrError) {
                // 调用失败
                ocrError.printStackTrace();
                Log.i(TAG, "onError: ================================licence方式获取token失败");
            }
        }, context);
    }
    public static File getOutputFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    public static boolean checkTokenStatus(Context context) {
        String expiresIn = PrefsUtils.getStringOrDefault(context,"baiduOcrExpiresIn","");
        // Passes when a value is stored and TimeUtils.parseTime on it returns more than zero.
        boolean has =!TextUtils.isEmpty(expiresIn)&&TimeUtils.parseTime(expiresIn)>0;
        if (!has) {
            Log.i(TAG, "checkTokenStatus: ===================== token还未成功获取");
        }
        return has;
    }

    /**
     * Receives a recognized number, an empty string or an error message.
     */
    public interface OcrCallback{
        void  onResult(String content);
    }
}
