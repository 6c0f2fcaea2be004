/*
 * Game-side ad callback with channel, event, code, message, ad type, event type and reward flag.
 */
package com.zeus.sdk.ad.base;

/**
 * 游戏的广告回调
 */
public interface AresAdListener {
    void onAdCallback(AdChannel adChannel, AdCallbackType callbackType, int code, String msg,
                      AdType adType, String eventType, boolean isReward);
}
