/*
 * Wraps a unified interstitial ad in a load-then-show cycle driven by flags. loadAd(false) shows a
 * ready ad or requests one. When a requested ad arrives, onADReceive shows it at once only if
 * mNowShow is set and the latest load was not a cache load. loadAd(true) only prefetches, and one
 * is posted after each close and whenever hasInterstitialAd finds nothing ready. Events go to
 * ChannelCallbackHelper tagged with the setParams values. In reward mode the first click per show
 * also fires ON_REWARD, and the first exposure may show a hint toast.
 */
package com.zeus.sdk.ad;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.ad.tool.ToastUtils;
import com.zeus.sdk.tools.LogUtils;

/**
 * 插屏广告新接口
 */

public class YSDKInterstitialAd2 implements YSDKBaseInterstitialAd {
    private static final String TAG = YSDKInterstitialAd2.class.getName();

    private UnifiedInterstitialAD mInterstitialAd;

    /**
     * True from onADReceive until onADExposure; loadAd uses it to choose between show and request.
     */
    private boolean mReady = false;
    /**
     * Starts true so the first non-cache load shows on arrival. It is cleared after that show and
     * set again by onNoAD.
     */
    private boolean mNowShow = true;
    /**
     * Holds the isCache argument of the latest loadAd call, read when the ad arrives.
     */
    private boolean mCache = false;
    private boolean mShowTips = false;
    /**
     * Both flags are reset only when loadAd actually calls show, so the hint and the reward fire
     * at most once per show.
     */
    private boolean mOnReward = false;

    private String mEventType;
    private boolean mIsReward;

    public YSDKInterstitialAd2(Activity activity, String appId, String interstitialPosId) {
        init(activity, appId, interstitialPosId);
    }

    private void init(Activity activity, String appId, String interstitialPosId) {
        this.mInterstitialAd = new UnifiedInterstitialAD(activity, appId, interstitialPosId,
                mUnifiedInterstitialADListener);
    }

    private UnifiedInterstitialADListener mUnifiedInterstitialADListener = new UnifiedInterstitialADListener() {

        @Override
        public void onADReceive() {
            mReady = true;
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.READY_AD,
                    0, "interstitial ad ready.", AdType.INTERSTITIAL,
                    mEventType, mIsReward);
            // Trace: loadAd(false) while not ready sets mCache false and calls loadAD. On arrival
            // mReady is true, so loadAd() calls show, and then mNowShow becomes false.
            if (mNowShow && !mCache) {
                loadAd();
                mNowShow = false;
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            // Re-arms immediate display for the next ad that arrives after a failed request.
            mNowShow = true;
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.ERROR_AD,
                    1302,
                    "interstitial ad error,code=" + adError.getErrorCode() + ",msg="
                            + adError.getErrorMsg(),
                    AdType.INTERSTITIAL, mEventType, mIsReward);
        }

        @Override
        public void onADOpened() {

        }

        @Override
        public void onADExposure() {
            // Clearing readiness makes the next loadAd request a fresh ad rather than re-showing
            // this one.
            mReady = false;
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.SHOW_AD,
                    0, "interstitial ad show.", AdType.INTERSTITIAL,
                    mEventType, mIsReward);
            // Shown only in reward mode, when PluginTools.adGuideSwitch() allows it, and only once
            // per show.
            if (mIsReward && PluginTools.adGuideSwitch() && !mShowTips) {
                mShowTips = true;
                ToastUtils.showLong(AresAdSdk.getInstance().getContext(), INTERSTITIAL_GUIDE_HINT);
            }
        }

        @Override
        public void onADClicked() {
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.CLICK_AD,
                    0, "interstitial ad click.", AdType.INTERSTITIAL,
                    mEventType, mIsReward);
            if (mIsReward && !mOnReward) {
                mOnReward = true;
                ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.ON_REWARD,
                        0, "on interstitial ad click reward.",
                        AdType.INTERSTITIAL, mEventType, mIsReward);
            }
        }

        @Override
        public void onADLeftApplication() {

        }

        @Override
        public void onADClosed() {
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.CLOSE_AD,
                    0, "interstitial ad close.", AdType.INTERSTITIAL,
                    mEventType, mIsReward);
            // Prefetches a replacement 2000 ms after close. mReady is already false after
            // exposure, so this issues a new request.
            PluginTools.post(new Runnable() {
                @Override
                public void run() {
                    loadAd(true);
                }
            }, 2000L);
        }
    };

    /**
     * Toast text shown on the first exposure of a reward-mode ad.
     */
    private static final String INTERSTITIAL_GUIDE_HINT =
            "点击广告才能获得奖励！";

    /**
     * 设置广告事件参数
     *
     * @param eventType 广告事件
     * @param isReward  是否是激励形式的广告
     */
    @Override
    public void setParams(String eventType, boolean isReward) {
        this.mEventType = eventType;
        this.mIsReward = isReward;
    }

    @Override
    public boolean hasInterstitialAd() {
        // A false result also queues a cache load, so a later check may find an ad ready.
        if (this.mInterstitialAd != null && this.mReady) {
            LogUtils.d(TAG, "hasInterstitialAd:true");
            return true;
        } else {
            LogUtils.d(TAG, "hasInterstitialAd:false");
            PluginTools.post(new Runnable() {
                @Override
                public void run() {
                    loadAd(true);
                }
            });
            return false;
        }
    }

    @Override
    public void loadAd() {
        loadAd(false);
    }

    @Override
    public void loadAd(boolean isCache) {
        LogUtils.d(TAG, "loadAd:isReady=" + this.mReady + ",isCache=" + isCache);
        // Recorded even when ready; a cache call on a ready ad changes only this flag.
        this.mCache = isCache;
        if (this.mInterstitialAd != null) {
            if (this.mReady) {
                // A cache load on a ready ad neither shows it nor requests another.
                if (!isCache) {
                    mShowTips = false;
                    mOnReward = false;
                    this.mInterstitialAd.show();
                }
            } else {
                this.mInterstitialAd.loadAD();
                ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.REQUEST_AD,
                        0, "interstitial ad request.",
                        AdType.INTERSTITIAL, mEventType, mIsReward);
            }
        }
    }

    /**
     * 释放广告资源
     */
    @Override
    public void destroyAd() {
        if (this.mInterstitialAd != null) {
            // After destroy every path null-checks the field, so hasInterstitialAd returns false
            // and loads do nothing.
            this.mInterstitialAd.destroy();
            this.mInterstitialAd = null;
        }
    }
}
