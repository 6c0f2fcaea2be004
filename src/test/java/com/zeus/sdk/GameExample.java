/*
 * Runs a game through the SDK on a Robolectric activity: init with a pay listener, set an ad
 * listener, then drive a banner, a reward interstitial, a native interstitial, two payments, a pay
 * check and a Unity soft-input report. Results are only printed and nothing is asserted, so the
 * run fails only if a step throws.
 */
package com.zeus.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;
import com.zeus.sdk.ad.YSDKInterstitialAd2;
import com.zeus.sdk.ad.YSDKNativeInterstitialAd;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.AresAdListener;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;
import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.plugin.pay.PayHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A game using the SDK, with Robolectric as its Android host: mvn -B test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    private final AresPayListener payListener = new AresPayListener() {
        @Override
        public void onResult(int code, String msg) {
            System.out.println("pay result: " + code + " " + msg);
        }
    };

    @Test
    public void play() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Init comes first because InnerTools.tip and AresAdSdk.getContext read the context stored
        // here.
        AresSDK.getInstance().init(activity, payListener);
        ChannelCallbackHelper.getInstance().setAdListener(new AresAdListener() {
            @Override
            public void onAdCallback(AdChannel adChannel, AdCallbackType callbackType, int code, String msg,
                                     AdType adType, String eventType, boolean isReward) {
                System.out.println("ad: " + callbackType + " " + code + " " + msg);
            }
        });

        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        YSDKAd ysdkAd = new YSDKAd(activity, "appId");
        ysdkAd.showBanner(container, "bannerPosId", "home", false);
        // The banner answers through the main looper, so idle runs its callbacks before closing.
        idle();
        ysdkAd.closeAd(AdType.BANNER);
        // Expected 0, since the tests show a destroyed banner removed from its container.
        System.out.println("banner closed, views in its container: " + container.getChildCount());

        YSDKInterstitialAd2 interstitial = new YSDKInterstitialAd2(activity, "appId", "interstitialPosId");
        interstitial.setParams("pass", true);
        // The first hasInterstitialAd starts caching, so after the idle loadAd shows a ready ad.
        interstitial.hasInterstitialAd();
        idle();
        interstitial.loadAd();
        idle();

        YSDKNativeInterstitialAd nativeAd = new YSDKNativeInterstitialAd(activity, "appId", "nativePosId");
        nativeAd.setParams("revive", false);
        // Likewise hasNativeAd starts caching, and show displays the ad once it has arrived.
        nativeAd.hasNativeAd();
        idle();
        nativeAd.show();
        idle();
        nativeAd.hideNativeAd();

        PayHandler payHandler = new PayHandler();
        // A valid order tips success and reports to payListener; the empty productId below only
        // tips.
        payHandler.pay(order("1001"));
        System.out.println("tip: " + ShadowToast.getTextOfLatestToast());
        payHandler.pay(order(""));
        System.out.println("tip: " + ShadowToast.getTextOfLatestToast());
        payHandler.checkPay(payListener);

        UnityPlayer player = new UnityPlayer();
        // Type 1 sets the text and then closes the soft input, per UnityPlayerClosure11Test.
        player.reportSoftInputStr("hello", 1, false);
        System.out.println("unity player received: " + player.received);
    }

    /**
     * Runs the main-looper tasks already due, without advancing the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PayParams order(String productId) {
        PayParams params = new PayParams();
        params.setProductId(productId);
        params.setProductName("金币");
        params.setProductDesc("一百金币");
        params.setBuyNum(1);
        params.setPrice(600);
        params.setOrderID("order_01");
        return params;
    }
}
