/*
 * Stand-in for Tencent's GDT ad SDK (not served by any registry here): one native express ad.
 * render() answers on the main looper; a click is the ad's click (a video ad also opens its page,
 * a Dialog); the close child's click is the ad's close.
 */
package com.qq.e.ads.nativ;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Draws no ad content and plays no video: render() just posts onRenderSuccess and then
 * onADExposure. The media listener only ever gets the page open and close calls, from a Dialog
 * that a click opens only for pattern type 2 ads. destroy() only drops that listener.
 */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener mListener;
    private final AdData mBoundData;
    private NativeExpressMediaListener mMediaListener;

    NativeExpressADView(final Context context, final NativeExpressAD.NativeExpressADListener listener, int adPatternType) {
        super(context);
        this.mListener = listener;
        this.mBoundData = new AdData(adPatternType);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked(NativeExpressADView.this);
                if (mBoundData.getAdPatternType() == 2 && mMediaListener != null) {
                    openVideoPage(context);
                }
            }
        });
        View closeView = new View(context);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClosed(NativeExpressADView.this);
            }
        });
        addView(closeView);
    }

    private void openVideoPage(Context context) {
        Dialog videoPage = new Dialog(context);
        videoPage.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mMediaListener.onVideoPageClose(NativeExpressADView.this);
            }
        });
        videoPage.show();
        mMediaListener.onVideoPageOpen(this);
    }

    public AdData getBoundData() {
        return mBoundData;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mMediaListener = mediaListener;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onRenderSuccess(NativeExpressADView.this);
                mListener.onADExposure(NativeExpressADView.this);
            }
        });
    }

    public void destroy() {
        mMediaListener = null;
    }

    public static class AdData {
        private final int mAdPatternType;

        AdData(int adPatternType) {
            this.mAdPatternType = adPatternType;
        }

        public int getAdPatternType() {
            return mAdPatternType;
        }
    }
}
