/*
 * Ad formats the callbacks tell apart: BANNER and INTERSTITIAL.
 */
package com.zeus.sdk.ad.base;

/**
 * 广告类型
 */
public enum AdType {
    BANNER,
    INTERSTITIAL
}
