/*
 * Static helpers with no state of their own. clearUserSession resets both the Constants session
 * fields and the saved SessionId that QYApplication restores at start, so logout survives a
 * restart.
 */
package com.garlebex.qyuxcard.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.Constants;

public class CommonUtils {

    /**
     * Indexed by star count from 0 to 5, so it must keep exactly six entries in this order.
     */
    private static final int[] STAR_RESOURCE_IDS = {
            R.mipmap.qy_star_0, R.mipmap.qy_star_1, R.mipmap.qy_star_2,
            R.mipmap.qy_star_3, R.mipmap.qy_star_4, R.mipmap.qy_star_5
    };

    /**
     * 退出登录：清除内存和本地保存的会话
     */
    public static void clearUserSession(Context context) {
        Constants.isLogin = false;
        Constants.sessionid = null;
        PrefsUtils.remove(context, "SessionId");
    }

    /**
     * 是否为 http/https 网址
     */
    public static boolean isUrl(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String url = text.trim();
        // Both checks must pass on the trimmed text: the scheme must be http or https, and the
        // whole string must match the web URL pattern. Surrounding spaces are ignored.
        return URLUtil.isNetworkUrl(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    public static String defaultIfEmpty(String text, String defaultText) {
        return TextUtils.isEmpty(text) ? defaultText : text;
    }

    /**
     * 评分（0~5）对应的星级图片
     */
    public static int getStarResourceId(String scoreAvg) {
        int stars = 0;
        try {
            // Rounds to the nearest whole star, e.g. "3.5" gives 4 and "2.4" gives 2. Null or
            // non-numeric text leaves 0.
            stars = (int) Math.round(Double.parseDouble(scoreAvg));
        } catch (NumberFormatException | NullPointerException e) {
            // 没有评分
        }
        // Clamped so that out-of-range scores such as 7 or -1 still index the array.
        stars = Math.max(0, Math.min(5, stars));
        return STAR_RESOURCE_IDS[stars];
    }
}
