/*
 * Tests a cached interstitial with AdCallbacks as listener: caching on the first check, showing in
 * a dialog, click and reward, close and recache, loading with nothing cached, the reward guide
 * toast, and the error for an empty position id.
 */
package com.zeus.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.zeus.sdk.ad.tool.PluginTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class YSDKInterstitialAd2Test {
    private Activity activity;
    private AdCallbacks callbacks;

    @Before
    public void setUp() {
        callbacks = new AdCallbacks();
        activity = callbacks.activity;
    }

    @After
    public void tearDown() {
        // The guide switch is static, so it is turned off again for the next test.
        PluginTools.setAdGuideSwitch(false);
    }

    /**
     * The first hasInterstitialAd returns false and starts the request; the idle lets the answer
     * arrive.
     */
    private YSDKInterstitialAd2 cachedAd(String posId, boolean isReward) {
        YSDKInterstitialAd2 ad = new YSDKInterstitialAd2(activity, "appId", posId);
        ad.setParams("pass", isReward);
        assertFalse(ad.hasInterstitialAd());
        AdCallbacks.idleFor(0);
        return ad;
    }

    /**
     * loadAd shows a cached ad as a dialog at once, so the newest dialog is the ad's.
     */
    private Dialog show(YSDKInterstitialAd2 ad) {
        ad.loadAd();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the first view in the dialog's content frame, where the ad sits.
     */
    private void click(Dialog dialog) {
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    @Test
    public void interstitialIsCachedShownClickedAndClosed() {
        YSDKInterstitialAd2 ad = cachedAd("interPos", true);
        assertEquals(Arrays.asList("REQUEST_AD", "READY_AD"), callbacks.types);
        assertTrue(ad.hasInterstitialAd());

        Dialog dialog = show(ad);
        assertTrue(dialog.isShowing());
        assertEquals("GDT_AD SHOW_AD 0 INTERSTITIAL pass true", callbacks.last);

        click(dialog);
        assertEquals(1, callbacks.count("CLICK_AD"));
        assertEquals("GDT_AD ON_REWARD 0 INTERSTITIAL pass true", callbacks.last);

        dialog.dismiss();
        // CLOSE_AD is posted, so it arrives only when the looper runs.
        AdCallbacks.idleFor(0);
        assertEquals("GDT_AD CLOSE_AD 0 INTERSTITIAL pass true", callbacks.last);
        // Within two seconds of closing, a second request is made and the ad is cached again.
        AdCallbacks.idleFor(2000);
        assertEquals(2, callbacks.count("REQUEST_AD"));
        assertTrue(ad.hasInterstitialAd());
        ad.destroyAd();
        assertFalse(ad.hasInterstitialAd());
    }

    @Test
    public void loadAdWithoutReadyAdLoadsAndShowsOnArrival() {
        YSDKInterstitialAd2 ad = new YSDKInterstitialAd2(activity, "appId", "interPos");
        ad.setParams("pass", false);
        // With nothing cached, loadAd requests an ad and shows it on arrival.
        ad.loadAd();
        AdCallbacks.idleFor(0);
        assertEquals(Arrays.asList("REQUEST_AD", "READY_AD", "SHOW_AD"), callbacks.types);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rewardOnlyOncePerShowAndOnlyForRewardAds() {
        YSDKInterstitialAd2 ad = cachedAd("interPos", true);
        Dialog dialog = show(ad);
        click(dialog);
        // A second click in the same show gives no second reward.
        click(dialog);
        assertEquals(1, callbacks.count("ON_REWARD"));
        dialog.dismiss();
        AdCallbacks.idleFor(0);
        AdCallbacks.idleFor(2000);
        click(show(ad));
        assertEquals(2, callbacks.count("ON_REWARD"));

        // CLICK_AD count 4 is two clicks and then one click on the reward ad's two shows, plus one
        // here; the plain ad adds no reward.
        YSDKInterstitialAd2 plain = cachedAd("interPos", false);
        click(show(plain));
        assertEquals(4, callbacks.count("CLICK_AD"));
        assertEquals(2, callbacks.count("ON_REWARD"));
    }

    @Test
    public void guideToastOnlyForRewardAdsWithTheSwitchOn() {
        show(cachedAd("interPos", true));
        show(cachedAd("interPos", false));
        PluginTools.setAdGuideSwitch(true);
        show(cachedAd("interPos", false));
        // No toast so far: the switch was off for the first two, and the third is not a reward ad.
        assertNull(ShadowToast.getLatestToast());
        show(cachedAd("interPos", true));
        assertEquals("点击广告才能获得奖励！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPositionIdGivesError1302() {
        cachedAd("", true);
        assertEquals("GDT_AD ERROR_AD 1302 INTERSTITIAL pass true", callbacks.last);
    }
}
