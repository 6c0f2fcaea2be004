/*
 * Game-side callback receiving a pay result code and message.
 */
package com.zeus.sdk.base;

/**
 * 游戏的支付回调
 */
public interface AresPayListener {
    void onResult(int code, String msg);
}
