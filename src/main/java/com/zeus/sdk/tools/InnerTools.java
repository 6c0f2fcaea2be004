/*
 * Helpers for developer tips, shown as a log line plus a long toast, and for the order JSON that
 * goes back with pay results.
 */
package com.zeus.sdk.tools;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.ad.tool.ToastUtils;
import com.zeus.sdk.param.PayParams;

import org.json.JSONException;
import org.json.JSONObject;

public class InnerTools {
    private static final String TAG = InnerTools.class.getName();

    /**
     * 给游戏开发者的提示
     */
    public static void tip(String tip) {
        LogUtils.d(TAG, tip);
        // Uses the context AresSDK.init stored, so init must run first.
        ToastUtils.showLong(AresSDK.getInstance().getContext(), tip);
    }

    /**
     * 支付回调参数：订单的json字符串
     */
    public static String getCallbackParams(PayParams payParams) {
        JSONObject json = new JSONObject();
        // PayHandlerTest expects this string with keys in put order, from productId 1001 to
        // orderID order_01.
        try {
            json.put("productId", payParams.getProductId());
            json.put("productName", payParams.getProductName());
            json.put("productDesc", payParams.getProductDesc());
            json.put("buyNum", payParams.getBuyNum());
            json.put("price", payParams.getPrice());
            json.put("orderID", payParams.getOrderID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
