// Stand-in for lib_zxing's BarCodeActivity (the camera scanner; not served by any registry). There is no camera
// here: the frame it "sees" is the picture file named by the setting framePath (tests set it). It decodes that
// picture with zxing core and returns the extras lib_zxing returns: int "result_type" (1 decoded, 2 not) and
// String "result_string". With no frame set it returns RESULT_CANCELED, as when the user backs out.
// Under Robolectric the picture's pixels are there only with NATIVE graphics (@GraphicsMode(NATIVE) on the test).
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.EnumMap;
import java.util.Map;

public class BarCodeActivity extends Activity {

    private static final String RESULT_TYPE = "result_type";
    private static final String RESULT_STRING = "result_string";
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAILED = 2;

    /** Path of the picture in front of the camera, or null when it sees nothing. */
    public static String framePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (framePath == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String text = decode(framePath);
        Bundle bundle = new Bundle();
        bundle.putInt(RESULT_TYPE, text != null ? RESULT_SUCCESS : RESULT_FAILED);
        bundle.putString(RESULT_STRING, text != null ? text : "");
        Intent data = new Intent();
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    private static String decode(String path) {
        // the bytes are read here: under Robolectric BitmapFactory.decodeFile's close needs java.io opened to reflection
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(image, hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
