/*
 * Process-wide mutable settings and session state shared by the network and UI code. The server
 * address is read on every call by the URL helpers and by RetrofitHelper. Login state is restored
 * by QYApplication and cleared by CommonUtils. The enum holds per-app key parameters for request
 * encryption.
 */
package com.garlebex.qyuxcard.base;

import com.baidu.location.BDLocation;

public class Constants {

    /** 服务器地址（设置）：app.php、app.do、index.php 与版本文件都在它下面 */
    public static String serverUrl = "http://app.qyuxcard.example/";

    /** 版本文件地址 */
    public static String getVersionUrl() {
        // Unlike RetrofitHelper.create, these helpers do not add a missing trailing slash, so
        // serverUrl must end with one.
        return serverUrl + "app/app_version.xml";
    }

    /** 帮助中心页面地址 */
    public static String getHelpUrl() {
        return serverUrl + "app/help.html";
    }

    /** 业务员页面地址 */
    public static String getSalesmanUrl() {
        return serverUrl + "app/salesman.html";
    }

    public static String sessionid;
    public static boolean isLogin = false;
    public static String apkUrl;
    public static String serverPhoneNO = "4005550100";
    public static BDLocation baiduLocation;

    /** 微信开放平台 AppID */
    public static final String WX_APP_ID = "wx0000000000000000";

    /** 请求加密类型：每种有自己的密钥（口令、迭代次数、16 字节盐 = IV） */
    public enum QYAppType {
        UXCard("QYUXCard@2017#android", 1000, "QYUXCardSalt2017"),
        YueLife("QYYueLife@2017#android", 1000, "QYYueLifeSalt017"),
        BenBen("QYBenBen@2017#android", 1000, "QYBenBenSalt2017");

        /**
         * Read by BaseParamsHelper before each AesHelper.setKey call.
         */
        public final String password;
        public final int iterations;
        public final String salt;

        QYAppType(String password, int iterations, String salt) {
            this.password = password;
            this.iterations = iterations;
            this.salt = salt;
        }
    }
}
