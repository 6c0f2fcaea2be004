/*
 * Wraps a unified banner view for one placement. The constructor clears the caller's container,
 * creates the view with the listener below and attaches it. Listener events and loadAd are
 * forwarded to ChannelCallbackHelper as request, ready, show, click, close and error callbacks,
 * tagged with the event type and reward flag from setParams, so setParams should come before
 * loadAd for those tags to be set. On close the owning YSDKAd is told and the view is destroyed.
 * After that mBannerAd is null and loadAd does nothing, so another banner needs a new instance.
 */
package com.zeus.sdk.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.zeus.sdk.YSDKAd;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;

/**
 * banner广告新接口
 */

public class YSDKBannerAd2 implements YSDKBaseBannerAd {

    private static final String TAG = YSDKBannerAd2.class.getName();

    /**
     * Set once in init and nulled by destroyAd. Every later use null-checks it, so calls after
     * destroy are no-ops.
     */
    private UnifiedBannerView mBannerAd;

    private ViewGroup mContainer;
    /**
     * Echoed into every callback; null and false until setParams is called.
     */
    private String mEventType;
    private boolean mIsReward;
    /**
     * May be null; onADClosed checks it before use.
     */
    private YSDKAd mYSDKAd;

    public YSDKBannerAd2(Activity activity, ViewGroup container, String appId, String bannerPosId, YSDKAd ysdkAd) {
        init(activity, container, appId, bannerPosId);
        this.mYSDKAd = ysdkAd;
    }

    private void init(Activity activity, ViewGroup container, String appId, String bannerPosId) {
        this.mContainer = container;
        // Unlike addContainerView, this dereferences container without a check, so the container
        // must be non-null.
        container.removeAllViews();
        this.mBannerAd = new UnifiedBannerView(activity, appId, bannerPosId, mUnifiedBannerADListener);
        addContainerView();
    }

    private void addContainerView() {
        if (mContainer != null && mBannerAd != null) {
            // Clearing first also detaches the banner itself if it is already attached, so
            // re-adding it on each received ad does not fail on a view that still has a parent.
            mContainer.removeAllViews();
            mContainer.addView(mBannerAd);
        }
    }

    private UnifiedBannerADListener mUnifiedBannerADListener = new UnifiedBannerADListener() {
        @Override
        public void onNoAD(AdError adError) {
            // Every no-fill is reported with code 1302. The SDK's own error code and message go
            // only into the text.
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.ERROR_AD,
                    1302,
                    "banner ad error,code=" + adError.getErrorCode() + ",msg="
                            + adError.getErrorMsg(),
                    AdType.BANNER, mEventType, mIsReward);
        }

        @Override
        public void onADReceive() {
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.READY_AD,
                    0, "banner ad ready.", AdType.BANNER, mEventType,
                    mIsReward);
            // Re-attaches on every received ad, so the banner is back in the container even if its
            // views were removed after init.
            addContainerView();
        }

        @Override
        public void onADExposure() {
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.SHOW_AD,
                    0, "banner ad show.", AdType.BANNER, mEventType,
                    mIsReward);
        }

        @Override
        public void onADClicked() {
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.CLICK_AD,
                    0, "banner ad click.", AdType.BANNER, mEventType,
                    mIsReward);
        }

        @Override
        public void onADLeftApplication() {

        }

        @Override
        public void onADOpenOverlay() {

        }

        @Override
        public void onADCloseOverlay() {

        }

        @Override
        public void onADClosed() {
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.CLOSE_AD,
                    0, "banner ad close.", AdType.BANNER, mEventType,
                    mIsReward);
            // The owner is notified after the close callback and before destroyAd tears the view
            // down.
            if (mYSDKAd != null) {
                mYSDKAd.closeAd(AdType.BANNER);
            }
            destroyAd();
        }
    };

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

    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        if (mBannerAd != null) {
            mBannerAd.loadAD();
            // The request callback fires right after loadAD is issued, not when an ad arrives.
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.REQUEST_AD,
                    0, "banner ad request.", AdType.BANNER, mEventType,
                    mIsReward);
        }
    }

    /**
     * 清除容器中的view并释放广告资源
     */
    @Override
    public void destroyAd() {
        if (mContainer != null) {
            mContainer.removeAllViews();
        }
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }
}
