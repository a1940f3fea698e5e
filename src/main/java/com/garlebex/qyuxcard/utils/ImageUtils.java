/*
 * Supports choosing an avatar. openCamera and pickImageFromGallery start an external app, and the
 * caller turns the result into a file path: lastPhotoPath for the camera, getPathFromUri for the
 * gallery. loadOrientedBitmap then decodes the image small and upright, and bitmapToBase64 encodes
 * it as text. lastPhotoPath is static, so it holds only the latest capture and is reset if the
 * process dies while the camera is open.
 */
package com.garlebex.qyuxcard.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照、相册选图与头像图片处理
 */
public class ImageUtils {

    /** 最近一次拍照的保存路径 */
    public static String lastPhotoPath;

    /**
     * Must equal the FileProvider authority declared in the manifest, or getUriForFile throws.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.garlebex.qyuxcard.fileprovider";
    /** 上传头像的最大边长 */
    private static final int MAX_SIZE = 800;

    /**
     * 拍照，结果在 onActivityResult 中以 requestCode 0 返回，照片在 lastPhotoPath
     */
    public static void openCamera(Activity activity) {
        // 7.0 起经 FileProvider 把应用目录下的文件交给相机；之前的系统相机只能写公共可写的目录
        boolean useProvider = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        // Before Android 7, the app's external pictures directory is used. On Android 7 and later,
        // or when that directory is unavailable (null), photos go to photos under internal
        // storage.
        File dir = useProvider ? null : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), "photos");
        }
        // The result of mkdirs is ignored; an existing directory is fine.
        dir.mkdirs();
        // The timestamp gives each capture its own file name.
        File photo = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        lastPhotoPath = photo.getAbsolutePath();
        Uri uri = useProvider
                ? FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, photo)
                : Uri.fromFile(photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write to and read the content Uri handed to it.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity, "未找到相机应用");
        }
    }

    /**
     * 从相册选图，结果在 onActivityResult 中以 requestCode 1 返回
     */
    public static void pickImageFromGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            activity.startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity, "未找到相册应用");
        }
    }

    /**
     * 按 EXIF 方向摆正并缩小后的图片；读不出时返回 null
     */
    public static Bitmap loadOrientedBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass reads only the dimensions and allocates no pixels.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size until the longer side fits in MAX_SIZE. E.g. for 3000x4000,
        // 4000/4 is 1000, still too large, and 4000/8 is 500, so the size is 8 and the decoded
        // image is about 375x500. An unreadable file leaves both sizes at -1, and the size stays
        // 1.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            // Only pure rotations are handled; mirrored orientations and a missing tag leave
            // degrees at 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
            }
        } catch (IOException e) {
            // 没有 EXIF 信息，按原方向
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // filter true smooths the rotated pixels. createBitmap may return the same object, so
            // the source is recycled only when a new bitmap was made.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            bitmap = rotated;
        }
        return bitmap;
    }

    /**
     * 图片压成 JPEG 后的 Base64（不换行），前面加上 prefix；图片为空时返回 ""
     */
    public static String bitmapToBase64(Bitmap bitmap, String prefix) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compresses at JPEG quality 80. NO_WRAP omits the line breaks that Base64.DEFAULT inserts
        // every 76 characters.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return (prefix == null ? "" : prefix) + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 相册返回的 Uri 对应的文件路径；拿不到路径时把图片复制到缓存目录；失败返回 null
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // A file Uri already carries the path.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // Asks the provider for the DATA column. A missing column, a null or empty value, or a
            // thrown RuntimeException all fall through to copying the content.
            cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path = index < 0 ? null : cursor.getString(index);
                // A returned path is used only when this app can read the file; otherwise the
                // content is copied.
                if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // 该提供者不给路径，下面复制内容
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A fixed cache name means each copy overwrites the previous one, so an earlier returned
        // path then shows the newer image.
        File copy = new File(context.getCacheDir(), "picked_image.jpg");
        try (InputStream in = resolver.openInputStream(uri)) {
            // A null stream from the provider is treated as failure.
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(copy)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
