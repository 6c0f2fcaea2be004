/*
 * Ad events passed to the game, from request through reward.
 */
package com.zeus.sdk.ad.base;

/**
 * 广告回调类型
 */
public enum AdCallbackType {
    REQUEST_AD,
    READY_AD,
    SHOW_AD,
    CLICK_AD,
    CLOSE_AD,
    ERROR_AD,
    ON_REWARD
}
