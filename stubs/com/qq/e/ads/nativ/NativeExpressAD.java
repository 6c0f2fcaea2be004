/*
 * Stand-in for Tencent's GDT ad SDK (not served by any registry here): loads native express ads on
 * the main looper, count views at a time; an empty position id has no ad. nextAdPatternType picks
 * the kind of the next loads: 1 picture, 2 video.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds ads locally on the main looper instead of fetching them from Tencent's servers as the
 * real SDK does. An empty position id gives onNoAD; otherwise it returns count views typed by
 * nextAdPatternType, read when loadAD is called. The size, app id and video option are ignored.
 */
public class NativeExpressAD {
    public static int nextAdPatternType = 1;

    private final Context mContext;
    private final String mPosId;
    private final NativeExpressADListener mListener;

    public NativeExpressAD(Context context, ADSize adSize, String appId, String posId, NativeExpressADListener listener) {
        this.mContext = context;
        this.mPosId = posId;
        this.mListener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
    }

    public void loadAD(final int count) {
        final int adPatternType = nextAdPatternType;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mPosId)) {
                    mListener.onNoAD(new AdError(5004, "no ad for position " + mPosId));
                    return;
                }
                List<NativeExpressADView> adList = new ArrayList<NativeExpressADView>();
                for (int i = 0; i < count; i++) {
                    adList.add(new NativeExpressADView(mContext, mListener, adPatternType));
                }
                mListener.onADLoaded(adList);
            }
        });
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> adList);

        void onRenderFail(NativeExpressADView nativeExpressADView);

        void onRenderSuccess(NativeExpressADView nativeExpressADView);

        void onADExposure(NativeExpressADView nativeExpressADView);

        void onADClicked(NativeExpressADView nativeExpressADView);

        void onADClosed(NativeExpressADView nativeExpressADView);

        void onADLeftApplication(NativeExpressADView nativeExpressADView);

        void onADOpenOverlay(NativeExpressADView nativeExpressADView);

        void onADCloseOverlay(NativeExpressADView nativeExpressADView);

        void onNoAD(AdError adError);
    }
}
