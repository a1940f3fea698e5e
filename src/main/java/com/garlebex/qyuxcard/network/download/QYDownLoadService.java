/*
 * Runs an APK self-update as an Android service. Each start command shows a custom progress
 * notification and asks ApkDownloadPresenter to download Constants.apkUrl, with this service as
 * its callback. Progress redraws the notification only when the whole percentage changes. On
 * success the file's package name and signatures are compared with the installed app before the
 * system installer opens; on failure a toast is shown, the notification removed and the service
 * stopped.
 */
package com.garlebex.qyuxcard.network.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.Constants;
import com.garlebex.qyuxcard.presenter.ApkDownloadPresenter;
import com.garlebex.qyuxcard.contract.DownloadContract;
import com.garlebex.qyuxcard.utils.ToastUtils;

import java.io.File;
import java.util.Arrays;

public class QYDownLoadService extends Service implements DownloadContract.Callback {


    private final static String TAG = QYDownLoadService.class.getSimpleName();
    ApkDownloadPresenter mDownloadPresenter;

    /**
     * Static, so these notification objects are shared by every instance and replaced on each
     * start.
     */
    private static Notification notification;
    private static RemoteViews views;
    private static NotificationManager notificationManager;
    /**
     * Fixed id, so each notify replaces the same notification and cancel removes it.
     */
    private static int notificationId = 66266;
    /**
     * Last percentage shown; starting at 0 means a first 0% update is not redrawn.
     */
    private long oldProgress = 0;

    private void initNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        views = new RemoteViews(getPackageName(), R.layout.notification_download);
        Notification.Builder notificationBuilder = new Notification.Builder(getApplicationContext());
        notificationBuilder.setAutoCancel(true)//自动消失
                .setSmallIcon(R.mipmap.ic_launcher)//必须设置
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_LIGHTS)//灯光提示
                .setContent(views);
        notification = notificationBuilder.build();
        notification.contentIntent = PendingIntent.getActivity(this, 0, new Intent(Intent.ACTION_VIEW), 0);
        // Posts the notification at once, before any progress has arrived.
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; the service only runs through start commands.
        return null;
    }

    @Override
    public void onError(String errMsg) {
        ToastUtils.showToast(this, errMsg);
        notificationManager.cancel(notificationId);
        stopSelf();
    }

    @Override
    public void onProgress(long currentByte, long totalByte) {
        // The cast truncates: 1536 of 2048 bytes gives 75, and 2047 of 2048 gives 99.
        int rate = (int) (currentByte / (double) totalByte * 100.0);
        // Skipping unchanged percentages avoids a notification update for every chunk read.
        if (oldProgress != rate) {
            String showContent = String.format("已下载%d%%", rate);
            views.setTextViewText(R.id.tvProcess, showContent);
            views.setProgressBar(R.id.pbDownload, 100, rate, false);
            // The notification holds the same RemoteViews, so re-posting it shows the new text and
            // bar.
            notificationManager.notify(notificationId, notification);
        }
        oldProgress = rate;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command builds a new notification and presenter and begins another download.
        initNotification();
        mDownloadPresenter = new ApkDownloadPresenter(this, this);
        mDownloadPresenter.downloadApk(Constants.apkUrl);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Accepts the file only if it parses as a package with at least one signature, has this app's
     * package name, and has signatures equal to the installed app's, compared element by element
     * in order.
     */
    private boolean isSignedLikeThisApp(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || !getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            return Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onSuccess(File file) {
        // The check comes before any install intent, so a rejected file never reaches the
        // installer.
        if (!isSignedLikeThisApp(file)) {
            onError("安装包校验失败");
            return;
        }
        Intent installAppIntent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required when an activity is started from a service context.
        installAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android 7.0 a file URI passed to another app throws, so a FileProvider content URI
        // is used; the authority must match the provider declared for this app.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0的file提供
            Uri fileUri = FileProvider.getUriForFile(
                    getApplicationContext(),
                    "com.garlebex.qyuxcard.fileprovider",
                    file);
            //添加这一句表示对目标应用临时授权该URI的读取权限
            installAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //设置intent的data和Type
            installAppIntent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            // Older versions accept a plain file URI.
            installAppIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(installAppIntent);
        notificationManager.cancel(notificationId);
        // The installer now has the file, so the notification is removed and the service ends.
        stopSelf();
    }
}
