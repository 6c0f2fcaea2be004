/*
 * Tests PayHandler.pay and checkPay, recording each result given to the AresSDK pay listener as
 * code and message. A valid order tips success and reports its JSON; each bad field gets its own
 * tip and no result; checkPay answers the listener it is given.
 */
package com.zeus.sdk.plugin.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.param.PayParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayHandlerTest {
    private final List<String> results = new ArrayList<String>();
    /**
     * Set as the AresSDK pay listener in setUp and also passed straight to checkPay.
     */
    private final AresPayListener listener = new AresPayListener() {
        @Override
        public void onResult(int code, String msg) {
            results.add(code + " " + msg);
        }
    };

    @Before
    public void setUp() {
        // Re-init before each test so results reach this listener and tips have a context.
        AresSDK.getInstance().init(Robolectric.buildActivity(Activity.class).setup().get(), listener);
    }

    private static PayParams order(String productId, String name, String desc, int buyNum, int price, String orderID) {
        PayParams params = new PayParams();
        params.setProductId(productId);
        params.setProductName(name);
        params.setProductDesc(desc);
        params.setBuyNum(buyNum);
        params.setPrice(price);
        params.setOrderID(orderID);
        return params;
    }

    @Test
    public void goodOrderTipsAndReportsTheOrder() {
        new PayHandler().pay(order("1001", "金币", "一百金币", 1, 600, "order_01"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付接口调用成功"));
        // Code 10 with the order as JSON, keys in the order InnerTools.getCallbackParams puts
        // them.
        assertEquals(Arrays.asList("10 {\"productId\":\"1001\",\"productName\":\"金币\",\"productDesc\":\"一百金币\","
                + "\"buyNum\":1,\"price\":600,\"orderID\":\"order_01\"}"), results);
    }

    @Test
    public void eachWrongFieldHasItsOwnTipAndNoResult() {
        // Each order breaks one field, matching tips by index: empty or non-numeric productId,
        // empty or spaced name, empty or #-bearing description, buyNum 2, price 0, and an orderID
        // with a hyphen.
        PayParams[] wrong = {
                order("", "金币", "一百金币", 1, 600, "o1"),
                order("10a", "金币", "一百金币", 1, 600, "o1"),
                order("1001", "", "一百金币", 1, 600, "o1"),
                order("1001", "金 币", "一百金币", 1, 600, "o1"),
                order("1001", "金币", "", 1, 600, "o1"),
                order("1001", "金币", "一百#金币", 1, 600, "o1"),
                order("1001", "金币", "一百金币", 2, 600, "o1"),
                order("1001", "金币", "一百金币", 1, 0, "o1"),
                order("1001", "金币", "一百金币", 1, 600, "o-1"),
        };
        String[] tips = {"productId不可为空", "productId非纯数字", "productName不可为空", "productName包含特殊字符",
                "productDesc不可为空", "productDesc包含特殊字符", "buyNum固定为1", "price必须大于0", "orderID只可以包含"};
        for (int i = 0; i < wrong.length; i++) {
            new PayHandler().pay(wrong[i]);
            // The toast text is the failure message, showing what was tipped.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(tips[i]));
        }
        assertEquals(0, results.size());

        // An empty orderID passes and gives the first result.
        new PayHandler().pay(order("1001", "金币", "一百金币", 1, 600, ""));
        assertEquals(1, results.size());
    }

    @Test
    public void checkPayAnswersTheListenerOrTipsForNull() {
        // Clearing the stored listener shows that checkPay answers the one passed in, here with
        // code 10 and message 1.
        AresSDK.getInstance().init(AresSDK.getInstance().getContext(), null);
        new PayHandler().checkPay(listener);
        assertEquals(Arrays.asList("10 1"), results);
        new PayHandler().checkPay(null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("checkPay接口参数错误"));
        assertEquals(1, results.size());
    }
}
