/*
 * Channel tag sent with ad callbacks; GDT_AD is its only value.
 */
package com.zeus.sdk.ad.base;

/**
 * 广告渠道
 */
public enum AdChannel {
    GDT_AD
}
