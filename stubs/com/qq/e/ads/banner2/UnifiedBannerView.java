/*
 * Stand-in for Tencent's GDT ad SDK (not served by any registry here): a banner view that
 * answers on the main looper as the ad service and a user would. An empty position id has no ad.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String mPosId;
    private final UnifiedBannerADListener mListener;

    public UnifiedBannerView(Activity activity, String appId, String posId, final UnifiedBannerADListener listener) {
        super(activity);
        this.mPosId = posId;
        this.mListener = listener;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        View closeView = new View(activity);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClosed();
            }
        });
        addView(closeView);
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mPosId)) {
                    mListener.onNoAD(new AdError(5004, "no ad for position " + mPosId));
                } else {
                    mListener.onADReceive();
                    mListener.onADExposure();
                }
            }
        });
    }

    /**
     * Does nothing in this stub, unlike the GDT SDK, which releases the banner here.
     */
    public void destroy() {
    }
}
