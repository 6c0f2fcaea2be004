/*
 * Interstitial contract: set params, check for a ready ad, load with or without caching, destroy.
 */
package com.zeus.sdk.ad;

/**
 * 插屏广告接口
 */
public interface YSDKBaseInterstitialAd {
    void setParams(String eventType, boolean isReward);

    boolean hasInterstitialAd();

    void loadAd();

    void loadAd(boolean isCache);

    void destroyAd();
}
