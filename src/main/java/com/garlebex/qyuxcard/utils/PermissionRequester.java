/*
 * Requests runtime permissions through AndPermission and reports the outcome to a
 * PermissionCallback. requestPermissions starts a request with code 100, which permissionListener
 * handles. If the system asks for a rationale, rationaleListener shows a dialog whose buttons
 * resume or cancel the request. A failed request whose permissions turn out to be held is still
 * reported as granted, and a permanently denied one also opens the app settings dialog.
 */
package com.garlebex.qyuxcard.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class PermissionRequester {
    private static final String TAG = PermissionRequester.class.getSimpleName();

    private Activity activity;
    private PermissionCallback callback;

    public PermissionRequester(Activity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void requestPermissions(String[]... permissions) {
        // Every request uses code 100, so callers see the same requestCode in both callbacks; each
        // String[] argument is one permission group.
        AndPermission
                .with(activity)
                .requestCode(100)
                .permission(permissions)
                .callback(permissionListener)
                .rationale(rationaleListener)
                .start();
    }


    /**
     * Field initializers run before the constructor body, so both listeners exist before
     * requestPermissions can be called; they read activity and callback only when they fire.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // Successful request permission callback.
            callback.onGranted(requestCode);
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Failed request permission callback.

            if (AndPermission.hasPermission(activity, deniedPermissions)) {
                callback.onGranted(requestCode);
            } else {
                callback.onDenied(requestCode);

                // 权限被永久拒绝时，弹出系统设置对话框
                if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                    // Shown only when a permission was denied with "don't ask again"; 300 is the
                    // request code for the settings screen's result.
                    AndPermission.defaultSettingDialog(activity, 300).show();
                }
            }
        }
    };


    /**
     * 显示权限说明对话框
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(activity)
                    .setTitle("")
                    .setMessage("我们需要的一些必要权限被禁止，请授权给我们，否则部分功能将无法使用")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // resume continues the pending request; the other button calls cancel
                            // to stop it.
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // 直接取消
                            dialog.cancel();
                            rationale.cancel();
                        }
                    })
                    .show();
        }
    };


    /**
     * Implemented by the caller; requestCode is always 100 from this class.
     */
    public interface PermissionCallback {
        void onGranted(int requestCode);

        void onDenied(int requestCode);
    }
}
