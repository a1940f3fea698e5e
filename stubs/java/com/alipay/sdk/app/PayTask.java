// Stand-in for the Alipay SDK's PayTask (not served by any registry): a billing stand-in with no cashier and no
// money. It answers every payment as not paid: resultStatus "6001" (the user left the cashier). Only a test's own
// call to setPaidForTest(true) makes it answer "9000" (paid); no app code calls it. An empty order, or one that is not a
// signed Alipay order (no out_trade_no in its biz_content, or no sign), is "4000" (订单支付失败) even then.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {

    private static volatile boolean paid;

    /** For tests only: whether the next payments succeed. */
    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }

    /** The real SDK shows its cashier over this activity; the stand-in has no cashier. */
    public PayTask(Activity activity) {
    }

    /** Blocks like the real call (run it off the main thread); the keys are resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        if (TextUtils.isEmpty(orderInfo)) {
            answer.put("resultStatus", "4000");
            answer.put("result", "");
            answer.put("memo", "订单信息为空，支付失败");
        } else if (orderField(orderInfo, "out_trade_no").isEmpty() || !orderInfo.matches("(.*&)?sign=[^&]+(&.*)?")) {
            answer.put("resultStatus", "4000");
            answer.put("result", "");
            answer.put("memo", "订单支付失败");
        } else if (paid) {
            answer.put("resultStatus", "9000");
            answer.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\","
                    + "\"out_trade_no\":\"" + orderField(orderInfo, "out_trade_no") + "\","
                    + "\"total_amount\":\"" + orderField(orderInfo, "total_amount") + "\"}}");
            answer.put("memo", "");
        } else {
            answer.put("resultStatus", "6001");
            answer.put("result", "");
            answer.put("memo", "用户中途取消");
        }
        return answer;
    }

    /** A field of the order's biz_content JSON, or "" when the order has none. */
    private static String orderField(String orderInfo, String name) {
        String decoded;
        try {
            decoded = URLDecoder.decode(orderInfo, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            decoded = orderInfo;
        }
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(decoded);
        return matcher.find() ? matcher.group(1) : "";
    }
}
