/*
 * Lazily created singleton for the ad module; getContext returns AresSDK's stored context, which
 * is null until AresSDK.init runs.
 */
package com.zeus.sdk.ad;

import android.content.Context;

import com.zeus.sdk.AresSDK;

/**
 * 广告模块的入口
 */
public class AresAdSdk {
    private static AresAdSdk sInstance;

    private AresAdSdk() {
    }

    public static synchronized AresAdSdk getInstance() {
        if (sInstance == null) {
            sInstance = new AresAdSdk();
        }
        return sInstance;
    }

    public Context getContext() {
        return AresSDK.getInstance().getContext();
    }
}
