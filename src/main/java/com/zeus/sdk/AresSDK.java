/*
 * One lazily created instance holds the application context and the game's pay listener; init must
 * run before getContext or onResult are used.
 */
package com.zeus.sdk;

import android.content.Context;

import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.tools.LogUtils;

/**
 * SDK入口：保存游戏的context和支付回调
 */
public class AresSDK {
    private static final String TAG = AresSDK.class.getName();

    private static AresSDK sInstance;

    private Context mContext;
    private AresPayListener mPayListener;

    private AresSDK() {
    }

    public static synchronized AresSDK getInstance() {
        if (sInstance == null) {
            sInstance = new AresSDK();
        }
        return sInstance;
    }

    public void init(Context context, AresPayListener listener) {
        // The application context outlives the activity passed in; a null context throws here.
        this.mContext = context.getApplicationContext();
        this.mPayListener = listener;
    }

    public Context getContext() {
        return mContext;
    }

    public void onResult(int code, String msg) {
        LogUtils.d(TAG, "onResult:code=" + code + ",msg=" + msg);
        // With a null listener the result is only logged.
        if (mPayListener != null) {
            mPayListener.onResult(code, msg);
        }
    }
}
