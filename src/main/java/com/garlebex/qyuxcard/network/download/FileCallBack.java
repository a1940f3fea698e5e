/*
 * Writes a downloaded response body to an APK file and reports the outcome and progress through
 * abstract callbacks that a subclass implements. Creating an instance at once subscribes to
 * FileLoadEvent posts on RxBus, keyed by this object, so progress() runs while the body is read
 * elsewhere. saveFile ends that subscription on success, and onSaveError ends it on an
 * IOException. The file goes to a download folder on external storage when it is mounted, and
 * otherwise to app-private internal storage.
 */
package com.garlebex.qyuxcard.network.download;

import android.content.Context;
import android.os.Environment;

import com.garlebex.qyuxcard.network.exception.ApiException;
import com.garlebex.qyuxcard.network.rx.HttpExceptionFunc;
import com.garlebex.qyuxcard.utils.SdCardUtils;
import com.garlebex.qyuxcard.utils.ToastUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.functions.Action1;

public abstract class FileCallBack<T> {

    private static final String TAG = FileCallBack.class.getSimpleName();
    /**
     * Fixed name, so each download replaces the previous file in the same place.
     */
    private String fileName = "QYUXCard.apk";
    /**
     * When true, the copy loop stops early and, on external storage only, the partial file is
     * deleted afterwards.
     */
    private boolean cancelUpdate = false;
    Context mContext;

    public FileCallBack(Context context) {
        this.mContext = context;
        // Subscribing in the constructor means progress events are received from creation, before
        // saveFile is called.
        subscribeLoadProgress();
    }

    public abstract void onNext(T t);

    public abstract void onCompleted();

    public abstract void onStart();

    public abstract void onSuccess(File file);

    public abstract void onError(ApiException apiException);

    public abstract void progress(long bytesLoad, long total);


    /**
     * Copies the body to the target file in 1024-byte chunks, then calls onSuccess with that file;
     * an IOException while creating or writing goes to onError through onSaveError instead.
     */
    public void saveFile(ResponseBody body) {
        InputStream is = null;
        FileOutputStream fos = null;
        byte[] buf = new byte[1024];
        int len = 0;
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        File file = null;
        try {
            is = body.byteStream();
            if (is == null) {
                ToastUtils.showToast(mContext, "网络连接异常，请检查网络连接");
            } else {
                if (SdCardUtils.isSdCardMounted()) {
                    File dir = new File(Environment.getExternalStorageDirectory(), "/download");
                    if (!dir.exists() && !dir.isDirectory()) {
                        dir.mkdir();
                    }
                    file = new File(dir, fileName);
                    // An older file with the same name is removed so the new one is created fresh.
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();//生成文件,
                    fos = new FileOutputStream(file);
                } else {
                    // Without external storage the file is written to the app's private files
                    // directory, and getFileStreamPath returns the File for that same name so
                    // onSuccess still gets a path.
                    fos = mContext.openFileOutput(fileName, Context.MODE_PRIVATE);
                    file = mContext.getFileStreamPath(fileName);
                }
                bis = new BufferedInputStream(is);
                bos = new BufferedOutputStream(fos);

                // read returns -1 at end of stream; the cancel flag is checked before each write,
                // so a cancel drops the chunk just read.
                while ((len = bis.read(buf)) != -1) {
                    if (cancelUpdate) {
                        break;
                    }
                    bos.write(buf, 0, len);
                }
                // The streams are only closed in finally, after onSuccess has run, so this flush
                // is what puts the last buffered bytes in the file before the callback sees it.
                bos.flush();
                fos.flush();
            }
            onSuccess(file);
            unsubscribe();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            onSaveError(e, "文件不存在");
        } catch (IOException e) {
            e.printStackTrace();
            onSaveError(e, "文件下载异常");
        } finally {
            // A failure while closing only shows a toast; onError is not called for it.
            try {
                if (null != bos) {
                    bos.close();
                }
                if (null != fos) {
                    fos.close();
                }
                if (null != is) {
                    is.close();
                }
                if (null != bis) {
                    bis.close();
                }
            } catch (IOException e) {
                ToastUtils.showToast(mContext, "文件下载异常");
            }
        }
        // Only the external copy is deleted on cancel; a partial file in internal storage stays.
        if (cancelUpdate && SdCardUtils.isSdCardMounted()) {// 取消
            file.delete(); // 删除文件
        }
    }

    /**
     * 保存失败：取消进度订阅，把提示交给 onError
     */
    private void onSaveError(IOException e, String displayMessage) {
        // Unsubscribing first stops further progress callbacks before onError runs.
        unsubscribe();
        // The exception is tagged as a network error, and the display message replaces its default
        // text for the user.
        ApiException apiException = new ApiException(e, HttpExceptionFunc.NETWORK_ERROR);
        apiException.setDisplayMessage(displayMessage);
        onError(apiException);
    }

    /**
     * 订阅文件下载进度
     */
    public void subscribeLoadProgress() {
        // Each FileLoadEvent delivers bytes read so far and the total length to progress(); errors
        // from the bus are ignored by the empty second action.
        Subscription subscription = RxBus.getInstance()
                .doSubscribe(FileLoadEvent.class,
                        new Action1<FileLoadEvent>() {
                            @Override
                            public void call(FileLoadEvent fileLoadEvent) {
                                progress(fileLoadEvent.getBytesLoaded(), fileLoadEvent.getTotal());
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                            }
                        });
        // Stored under this instance so unsubscribe can remove it by the same key.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    /**
     * 取消事件的订阅
     */
    public void unsubscribe() {
        RxBus.getInstance().unSubscribe(this);
    }
}
