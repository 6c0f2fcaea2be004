/*
 * Shows at most one banner at a time for the activity and app id it was built with: each
 * showBanner first destroys the banner it holds, then builds, configures and loads a new one.
 */
package com.zeus.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.zeus.sdk.ad.YSDKBannerAd2;
import com.zeus.sdk.ad.YSDKBaseBannerAd;
import com.zeus.sdk.ad.base.AdType;

/**
 * YSDK渠道的广告插件，持有banner广告
 */
public class YSDKAd {
    private Activity mActivity;
    private String mAppId;

    private YSDKBaseBannerAd mBannerAd;

    public YSDKAd(Activity activity, String appId) {
        this.mActivity = activity;
        this.mAppId = appId;
    }

    public void showBanner(ViewGroup container, String bannerPosId, String eventType, boolean isReward) {
        closeAd(AdType.BANNER);
        mBannerAd = new YSDKBannerAd2(mActivity, container, mAppId, bannerPosId, this);
        mBannerAd.setParams(eventType, isReward);
        mBannerAd.loadAd();
    }

    public void closeAd(AdType adType) {
        if (adType == AdType.BANNER && mBannerAd != null) {
            mBannerAd.destroyAd();
            // Clearing the field makes a later closeAd or showBanner skip the already destroyed
            // banner.
            mBannerAd = null;
        }
    }
}
