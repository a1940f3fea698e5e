/*
 * Builds the request parameter maps for the business listing calls. Each method fills a JSONObject
 * with a module name under "mod", an operation under "action" and, where needed, a nested "params"
 * object or a top-level "sessionid". It then hands that object, with the YueLife app type, to the
 * inherited getParamsMap. A JSONException is only printed, so whatever part of the JSON was
 * already built still goes to getParamsMap.
 */
package com.garlebex.qyuxcard.network;

import com.garlebex.qyuxcard.base.BaseParamsHelper;
import com.garlebex.qyuxcard.base.Constants;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class YueLifeParamsHelper extends BaseParamsHelper{

    private static final String TAG = "YueLifeParamsHelper";

    /**
     * 获取商家列表
     * @param trId
     * @param cityCode
     * @param lati
     * @param longi
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String, String> getBusinessShopListMap(int trId, String cityCode, String lati, String longi, int page, int pageSize) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            // Arguments are copied one to one; org.json's put drops a key when its value is null,
            // so a null city code or coordinate leaves that key out.
            params.put("tr_id", trId);
            params.put("sh_citycode2", cityCode);
            params.put("lati", lati);
            params.put("longi", longi);
            params.put("page", page);
            params.put("pageSize", pageSize);
            json.put("mod", "iog");
            json.put("action", "og_shop_list");
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.YueLife, json);
    }

    /**
     * 获取商务类别列表
     * @return
     */
    public static Map<String, String> getBusinessTypeListMap() {
        JSONObject json = new JSONObject();
        try {
            // This request carries only mod and action, with no params object.
            json.put("mod", "iog");
            json.put("action", "og_shop_trade");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.YueLife, json);
    }

    /**
     * 获取商户列表
     * @param sessionId
     * @return
     */
    public static Map<String, String> getShopListMap(String sessionId) {
        JSONObject json = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            // Always asks for the first page of 20 with an empty name filter, whatever the caller
            // needs.
            params.put("sh_name", "");
            params.put("page", 1);
            params.put("pageSize", 20);
            json.put("mod", "ishop");
            json.put("action", "list");
            json.put("sessionid", sessionId);
            json.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getParamsMap(Constants.QYAppType.YueLife, json);
    }
}
