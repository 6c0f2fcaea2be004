/*
 * Banner ad contract: set event type and reward flag, load, destroy.
 */
package com.zeus.sdk.ad;

/**
 * banner广告接口
 */
public interface YSDKBaseBannerAd {
    void setParams(String eventType, boolean isReward);

    void loadAd();

    void destroyAd();
}
