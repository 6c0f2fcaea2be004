/*
 * Stand-in for Tencent's GDT ad SDK (not served by any registry here): an interstitial that loads
 * on the main looper (an empty position id has no ad) and shows a loaded ad once, in a Dialog whose
 * content click is the ad's click and whose dismissal is its close.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final Activity mActivity;
    private final String mPosId;
    private final UnifiedInterstitialADListener mListener;
    private boolean mLoaded;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.mActivity = activity;
        this.mPosId = posId;
        this.mListener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mPosId)) {
                    mListener.onNoAD(new AdError(5004, "no ad for position " + mPosId));
                } else {
                    mLoaded = true;
                    mListener.onADReceive();
                }
            }
        });
    }

    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        Dialog dialog = new Dialog(mActivity);
        View content = new View(mActivity);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onADClicked();
            }
        });
        dialog.setContentView(content);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mListener.onADClosed();
            }
        });
        dialog.show();
        mListener.onADOpened();
        mListener.onADExposure();
    }

    public void destroy() {
        mLoaded = false;
    }
}
