// Stand-in for the Baidu OCR SDK's CameraActivity (not served by any registry). There is no camera here: the
// picture it "takes" is the file named by the setting picturePath (tests set it). It copies that file to the
// output path the caller gave and returns RESULT_OK with the content type; with no picture (or if the copy
// fails) it returns RESULT_CANCELED, as when the user backs out of the real camera.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {

    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";

    /** Path of the picture the camera sees, or null when it sees nothing. */
    public static String picturePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String outputPath = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        if (picturePath != null && outputPath != null && copy(new File(picturePath), new File(outputPath))) {
            Intent data = new Intent();
            data.putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE));
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static boolean copy(File picture, File output) {
        if (!picture.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(picture); OutputStream out = new FileOutputStream(output)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
