/*
 * Pay plugin contract: query method support, pay an order, check pay through a listener.
 */
package com.zeus.sdk.plugin.ifc;

import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.param.PayParams;

/**
 * 支付插件接口
 */
public interface IPay {
    boolean isSupportMethod(String method);

    void pay(PayParams payParams);

    void checkPay(AresPayListener listener);
}
