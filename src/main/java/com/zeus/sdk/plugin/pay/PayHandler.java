/*
 * Checks a payment request field by field and, if every check passes, shows a tip and reports
 * result code 10 with callback parameters through AresSDK; no real payment is made. If a check
 * fails, only that check's tip is shown and no result is reported. checkPay likewise hands result
 * code 10 with "1" straight to the caller's listener.
 */
package com.zeus.sdk.plugin.pay;

import android.text.TextUtils;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.plugin.ifc.IPay;
import com.zeus.sdk.tools.InnerTools;

/**
 * Default pay plugin: validates the pay parameters and always reports success.
 */
public class PayHandler implements IPay {

    @Override
    public boolean isSupportMethod(String method) {

        // Returns true for any method name.
        return true;
    }

    @Override
    public void pay(PayParams payParams) {
        String tipStr;
        // Checks run in this order and only the first failure sets tipStr, so empty productId plus
        // buyNum 2 reports only productId.
        if (TextUtils.isEmpty(payParams.getProductId())) {
            tipStr = "支付参数错误，productId不可为空，请修改！！！";
        } else if (!payParams.getProductId().matches("[0-9]+")) {
            tipStr = "支付参数错误，productId非纯数字，请修改！！！";
        } else if (TextUtils.isEmpty(payParams.getProductName())) {
            tipStr = "支付参数错误，productName不可为空，请修改！！！";
        } else if (payParams.getProductName().matches(".*[\\#\\'\\&\\/\\?\\$\\^\\*\\:\\）\\（\\<\\>\\,\\\\\\|\\%\\+\\!\\-\\=\\)\\(\\@\\`\\·\\、\\.\\;\\}\\{\\[\\]\\ ]+.*")) {
            tipStr = "支付参数错误，productName包含特殊字符，请修改！！！";
        } else if (TextUtils.isEmpty(payParams.getProductDesc())) {
            tipStr = "支付参数错误，productDesc不可为空，请修改！！！";
        } else if (payParams.getProductDesc().matches(".*[\\#\\'\\&\\/\\?\\$\\^\\*\\:\\）\\（\\<\\>\\,\\\\\\|\\%\\+\\!\\-\\=\\)\\(\\@\\`\\·\\、\\.\\;\\}\\{\\[\\]\\ ]+.*")) {
            tipStr = "支付参数错误，productDesc包含特殊字符，请修改！！！";
        } else if (payParams.getBuyNum() != 1) {
            tipStr = "支付参数错误，buyNum固定为1，请修改！！！";
        } else if (payParams.getPrice() <= 0) {
            tipStr = "支付参数错误，price必须大于0，请修改！！！";
        } else if (!TextUtils.isEmpty(payParams.getOrderID()) && !payParams.getOrderID().matches("[0-9a-zA-Z_]+")) {
            tipStr = "支付参数错误，orderID只可以包含数字和字母，请修改！！！（单机游戏不需要传此字段）";
        } else {
            InnerTools.tip("支付接口调用成功，未打渠道包的情况下默认返回支付成功，确认可以收到支付成功的回调，并且游戏可以正常发货。");
            AresSDK.getInstance().onResult(10, InnerTools.getCallbackParams(payParams));
            // Returning here skips the error tip below.
            return;
        }

        InnerTools.tip(tipStr);
    }

    @Override
    public void checkPay(AresPayListener listener) {
        // A null listener only gets a tip, with no callback.
        if (listener == null) {
            InnerTools.tip("checkPay接口参数错误，AresPayListener对象不可以传null，请修改！！！");
        } else {
            InnerTools.tip("checkPay接口调用成功，未打渠道包的情况下默认返回成功，并返回productId，值固定为1，确认可以收到成功的回调，并且游戏可以正常发货。");
            listener.onResult(10, "1");
        }
    }

}
