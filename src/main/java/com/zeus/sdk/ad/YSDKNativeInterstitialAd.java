/*
 * Shows one native express ad from the ad SDK as an interstitial inside a dialog, and reports each
 * stage (request, ready, show, click, reward, close, error) through ChannelCallbackHelper. The
 * constructor builds the dialog and ad client, and SDK listener callbacks drive the state.
 * hasNativeAd and loadAd(true) preload a view. show() then either displays the ready view or
 * requests one and displays it when onADLoaded fires. mReady, mShowing, mNativeExpressADView (the
 * newest loaded view) and mShowingADView (the view on screen) are shared by all these paths.
 * hideNativeAd ends a showing and schedules the next preload.
 */
package com.zeus.sdk.ad;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;
import com.zeus.sdk.ad.tool.DimensUtils;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.ad.tool.ToastUtils;
import com.zeus.sdk.tools.LogUtils;

import java.util.List;

public class YSDKNativeInterstitialAd implements DialogInterface.OnDismissListener {
    private static final String TAG = YSDKNativeInterstitialAd.class.getName();
    private Activity mActivity;
    private String mAppId;
    private String mPosId;

    private NativeExpressAD mNativeExpressAD;
    private NativeExpressADView mNativeExpressADView;
    private NativeExpressADView mShowingADView;
    private AdDialog mAdDialog;

    private final FrameLayout mContainer;

    private final ImageView mImageView;

    /**
     * Set by every loadAd call; true means the pending request only preloads, false means
     * onADLoaded should display the ad as soon as it arrives.
     */
    private boolean mCache = false;
    private boolean mReady = false;
    private String mEventType;
    private boolean mIsReward;
    private boolean mShowing;
    /**
     * The guide toast and the reward both fire at most once per showing; loadAd clears these flags
     * each time it opens the dialog.
     */
    private boolean mShowTips = false;
    private boolean mOnReward = false;
    private boolean mIsVideo = false;

    private static final String INTERSTITIAL_GUIDE_HINT = "点击广告才能获得奖励！";

    public YSDKNativeInterstitialAd(Activity activity, String appId, String nativePosId) {
        this.mActivity = activity;
        this.mAppId = appId;
        this.mPosId = nativePosId;
        FrameLayout adView = new FrameLayout(mActivity);
        // The close button is a 20dp square at the right edge, layered over mContainer in the same
        // FrameLayout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DimensUtils.dip2px(activity, 20.0F), DimensUtils.dip2px(activity, 20.0F));
        layoutParams.gravity = Gravity.RIGHT;
        mContainer = new FrameLayout(mActivity);
        adView.addView(mContainer);
        mImageView = new ImageView(mActivity);
        // Hidden until 500 ms after the dialog opens (see loadAd), and hidden again by
        // hideNativeAd.
        mImageView.setVisibility(View.GONE);
        mImageView.setImageResource(mActivity.getResources().getIdentifier("ares_native_close", "drawable", mActivity.getPackageName()));
        mImageView.setContentDescription("关闭");
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideNativeAd();
            }
        });
        adView.addView(mImageView, layoutParams);
        initDialog(mActivity, adView);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The ad is three quarters of the screen width, so a 1080 px wide screen gives 810 px,
        // converted to dip when the ADSize is built in init.
        int currentNativeAdWidth = dm.widthPixels * 3 / 4;
        init(mActivity, currentNativeAdWidth);
    }

    private void initDialog(Activity activity, FrameLayout adView) {
        if (adView != null) {
            this.mAdDialog = new AdDialog(activity);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            mAdDialog.addContentView(adView, layoutParams);
            // The listener is this object, whose onDismiss does nothing, so dismissing the dialog
            // alone does not count as a close.
            mAdDialog.setOnDismissListener(this);
        }
    }

    private void init(Activity activity, int currentNativeAdWidth){
        LogUtils.d(TAG,"init gdt native ad");
        mNativeExpressAD = new NativeExpressAD(activity, new ADSize(DimensUtils.px2dip(activity, currentNativeAdWidth), ViewGroup.LayoutParams.WRAP_CONTENT), mAppId, mPosId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                // Destroys the previously loaded view unless it is still on screen; the showing
                // view is destroyed later by hideNativeAd or by the next display.
                if (mNativeExpressADView != null && mNativeExpressADView != mShowingADView) {
                    mNativeExpressADView.destroy();
                }
                if (adList != null) {
                    //获取广告view
                    mNativeExpressADView = adList.get(0);
                    if (mNativeExpressADView != null) {
                        // The video flag chooses how a click is handled, and video views get
                        // mMediaListener so the dialog can come back when the video page closes.
                        if (mNativeExpressADView.getBoundData().getAdPatternType() == 2) {
                            mNativeExpressADView.setMediaListener(mMediaListener);
                            LogUtils.d(TAG, "is video");
                            mIsVideo = true;
                        } else {
                            mIsVideo = false;
                        }
                        mReady = true;
                        ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.READY_AD, 0, "native ad ready.", AdType.INTERSTITIAL, mEventType, mIsReward);
                        // When the request came from show() (mCache false), the loaded ad is
                        // displayed at once by re-entering loadAd, which now finds mReady true.
                        if (!mCache) {
                            loadAd();
                        }
                    }
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                // mReady is cleared only when the event belongs to the newest loaded view, so a
                // view preloaded while another is on screen stays usable.
                if (nativeExpressADView == mNativeExpressADView) {
                    mReady = false;
                }
                ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.SHOW_AD, 0, "native ad show.", AdType.INTERSTITIAL, mEventType, mIsReward);
                // The guide toast appears only for reward showings with the guide switch on, and
                // only once per showing through mShowTips.
                if (mIsReward && PluginTools.adGuideSwitch() && !mShowTips) {
                    mShowTips = true;
                    ToastUtils.showLong(AresAdSdk.getInstance().getContext(), INTERSTITIAL_GUIDE_HINT);
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                if (nativeExpressADView == mNativeExpressADView) {
                    mReady = false;
                }
                ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.CLICK_AD, 0, "native ad click.", AdType.INTERSTITIAL, mEventType, mIsReward);
                // A click on a reward showing grants ON_REWARD once; later clicks in the same
                // showing report CLICK_AD only.
                if (mIsReward && !mOnReward) {
                    mOnReward = true;
                    ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.ON_REWARD, 0, "on interstitial ad click reward.", AdType.INTERSTITIAL, mEventType, mIsReward);
                }
                // A non-video ad is fully closed 1 s after the click. A video ad only has its
                // dialog dismissed after 600 ms, so its view is kept, and onVideoPageClose can
                // show the dialog again.
                if (!mIsVideo) {
                    PluginTools.post(new Runnable() {
                        @Override
                        public void run() {
                            hideNativeAd();
                        }
                    }, 1000);
                } else {
                    PluginTools.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdDialog != null && mAdDialog.isShowing()) {
                                mAdDialog.dismiss();
                            }
                        }
                    }, 600);
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                // Closing from the SDK goes through the same path as the close button, so CLOSE_AD
                // and the delayed preload run once per showing.
                hideNativeAd();
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onNoAD(AdError adError) {
                // Every failed request is reported as ERROR_AD with code 1502, carrying the SDK's
                // own code and message in the text.
                ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.ERROR_AD, 1502, "native no ad:code=" + adError.getErrorCode() + ",msg=" + adError.getErrorMsg(), AdType.INTERSTITIAL, mEventType, mIsReward);
            }
        });
        // Video ads start muted, and the autoplay policy value is passed to the SDK as written.
        mNativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());

    }

    private NativeExpressMediaListener mMediaListener = new NativeExpressMediaListener() {

        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {

        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {

        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            // Shows the dialog again after a clicked video opened its page and the 600 ms task
            // dismissed the dialog; nothing is done if it is still open.
            if (mAdDialog != null && !mAdDialog.isShowing()) {
                mAdDialog.show();
            }
        }
    };

    /**
     * Stores the event type and reward flag that every later callback reports; call it before
     * show() so a showing is tagged correctly.
     */
    public void setParams(String eventType, boolean isReward) {
        this.mEventType = eventType;
        this.mIsReward = isReward;
    }

    public boolean hasNativeAd() {
        boolean hasAd = false;
        // Returns false whenever the view is missing or already used, and then posts a preload. A
        // true answer does not start any request.
        if (mNativeExpressAD != null && mNativeExpressADView != null && mReady) {
            LogUtils.d(TAG, "hasNativeAd:true");
            hasAd = true;
        } else {
            LogUtils.d(TAG, "hasNativeAd:false");
            PluginTools.post(new Runnable() {
                @Override
                public void run() {
                    loadAd(true);
                }
            });
        }
        return hasAd;
    }

    /**
     * Display is only an uncached loadAd: it shows a ready view, or otherwise requests one that
     * onADLoaded will show.
     */
    public void show() {
        loadAd();
    }

    private void loadAd() {
        loadAd(false);
    }

    public void loadAd(boolean isCache) {
        LogUtils.d(TAG, "isCache:" + isCache);
        this.mCache = isCache;
        if (mNativeExpressAD != null) {
            try {
                // With a ready view and isCache true, nothing happens, because the preload is
                // already done.
                if (mNativeExpressADView != null && mReady) {
                    if (!isCache) {
                        if (mContainer != null) {
                            // Clears the container so it holds only the view being shown.
                            mContainer.removeAllViews();
                            mContainer.setVisibility(View.VISIBLE);
                            // The view is rendered before it is added to the container, then
                            // centred inside it.
                            mNativeExpressADView.render();
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.CENTER;
                            mContainer.addView(mNativeExpressADView, layoutParams);
                            // Any view left from an earlier showing is destroyed before the new
                            // view takes its place as the showing view.
                            if (mShowingADView != null) {
                                mShowingADView.destroy();
                            }
                            mShowingADView = mNativeExpressADView;
                            mShowing = true;
                            // Once a view has been put on screen it can no longer count as ready,
                            // so hasNativeAd returns false until a new load finishes.
                            mReady = false;
                            // The dialog is opened only while the activity is not finishing. The
                            // per-showing tip and reward flags are reset only when the dialog
                            // really opens.
                            if (mAdDialog != null && !mAdDialog.isShowing() && activityIsAlive()){
                                mShowTips = false;
                                mOnReward = false;
                                mAdDialog.show();
                                PluginTools.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mImageView != null) {
                                            mImageView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }, 500);
                            }
                        } else {
                            // ERROR_AD is reported here only when mContainer is null.
                            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.ERROR_AD, 1502, "native container is null.", AdType.INTERSTITIAL, mEventType, mIsReward);
                        }
                    }
                } else {
                    // With no ready view, a single ad is requested, and REQUEST_AD is reported
                    // right after the call is made.
                    mNativeExpressAD.loadAD(1);
                    ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.REQUEST_AD, 0, "native ad request.", AdType.INTERSTITIAL, mEventType, mIsReward);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.ERROR_AD, 1502, "native ad error," + e.getMessage(), AdType.INTERSTITIAL, mEventType, mIsReward);
            }
        }
    }

    private boolean activityIsAlive() {
        // The activity is checked only for being finishing, not for being destroyed.
        return mActivity != null && !mActivity.isFinishing();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    /**
     * Safe to call more than once: the dialog and views are reset each time, but mShowing limits
     * the destroy, CLOSE_AD and preload to the first call after a showing.
     */
    public void hideNativeAd() {
        if (mAdDialog != null && mAdDialog.isShowing()) {
            mAdDialog.dismiss();
        }
        if (mContainer != null) {
            mContainer.removeAllViews();
            mContainer.setVisibility(View.GONE);
        }
        if (mImageView != null) {
            mImageView.setVisibility(View.GONE);
        }
        if (mShowing) {
            mShowing = false;
            // If no newer view was loaded during the showing, the cached view is the one being
            // destroyed, so it is cleared and marked not ready.
            if (mNativeExpressADView == mShowingADView) {
                mReady = false;
                mNativeExpressADView = null;
            }
            mShowingADView.destroy();
            mShowingADView = null;
            ChannelCallbackHelper.getInstance().onAdCallback(AdChannel.GDT_AD, AdCallbackType.CLOSE_AD, 0, "native ad close.", AdType.INTERSTITIAL, mEventType, mIsReward);
            // Two seconds after a close, a new ad is preloaded without being displayed.
            PluginTools.post(new Runnable() {
                @Override
                public void run() {
                    loadAd(true);
                }
            }, 2000);
        }
    }

    public void destroyAd() {
        LogUtils.d(TAG, "destroyAd");
        // The showing view is destroyed here only when it differs from the cached view, which
        // avoids destroying the same view twice.
        if (mShowingADView != null && mShowingADView != mNativeExpressADView) {
            mShowingADView.destroy();
        }
        if (mNativeExpressADView != null) {
            mNativeExpressADView.destroy();
            mNativeExpressADView = null;
        }
        if (mNativeExpressAD != null) {
            // With the ad client cleared, later loadAd calls, including the delayed preloads, do
            // nothing, and hasNativeAd keeps returning false.
            mNativeExpressAD = null;
        }
        if (mContainer != null) {
            mContainer.removeAllViews();
            mContainer.setVisibility(View.GONE);
        }
        if (mAdDialog != null) {
            mAdDialog.dismiss();
            mAdDialog.cancel();
            mAdDialog = null;
        }
        mShowing = false;
        mShowingADView = null;
        // After this the instance cannot show ads again; the activity reference is dropped and a
        // new object must be built.
        mActivity = null;
    }
}
