/*
 * Lazily created singleton relaying ad callbacks to the one listener the game sets, logging each
 * callback first.
 */
package com.zeus.sdk.ad.plugin;

import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.AresAdListener;
import com.zeus.sdk.tools.LogUtils;

/**
 * 把渠道的广告回调交给游戏
 */
public class ChannelCallbackHelper {
    private static final String TAG = ChannelCallbackHelper.class.getName();

    private static ChannelCallbackHelper sInstance;

    /**
     * One listener only; setAdListener replaces any earlier one, as each new AdCallbacks does in
     * the tests.
     */
    private AresAdListener mAdListener;

    private ChannelCallbackHelper() {
    }

    public static synchronized ChannelCallbackHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ChannelCallbackHelper();
        }
        return sInstance;
    }

    public void setAdListener(AresAdListener listener) {
        this.mAdListener = listener;
    }

    public void onAdCallback(AdChannel adChannel, AdCallbackType callbackType, int code, String msg,
                             AdType adType, String eventType, boolean isReward) {
        // The log line carries all seven arguments, so dropped callbacks still show up.
        LogUtils.d(TAG, "onAdCallback:channel=" + adChannel + ",type=" + callbackType + ",code=" + code
                + ",msg=" + msg + ",adType=" + adType + ",eventType=" + eventType + ",isReward=" + isReward);
        // Until a listener is set, or after it is set to null, callbacks are only logged.
        if (mAdListener != null) {
            mAdListener.onAdCallback(adChannel, callbackType, code, msg, adType, eventType, isReward);
        }
    }
}
