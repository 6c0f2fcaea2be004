/*
 * Tests native interstitials shown in an AdDialog with AdCallbacks as listener: caching and
 * showing, the delayed close image, picture versus video clicks, a load while an ad is shown, and
 * the error for an empty position id. The static NativeExpressAD.nextAdPatternType picks the
 * pattern of the next ad, and the video tests set it to 2.
 */
package com.zeus.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class YSDKNativeInterstitialAdTest {
    private Activity activity;
    private AdCallbacks callbacks;
    private YSDKNativeInterstitialAd ad;

    @Before
    public void setUp() {
        callbacks = new AdCallbacks();
        activity = callbacks.activity;
    }

    @After
    public void tearDown() {
        // Reset so a test's 2 does not carry into later tests.
        NativeExpressAD.nextAdPatternType = 1;
    }

    /** Caches a native ad and shows it: the dialog that holds it. */
    private Dialog cacheAndShow(String posId) {
        // A field, so tests can query or destroy the same ad afterwards.
        ad = new YSDKNativeInterstitialAd(activity, "appId", posId);
        ad.setParams("revive", true);
        assertFalse(ad.hasNativeAd());
        AdCallbacks.idleFor(0);
        // Shows only if the ad arrived, which an empty position id prevents.
        if (ad.hasNativeAd()) {
            ad.show();
            AdCallbacks.idleFor(0);
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void nativeAdIsCachedShownAndClosedByItsCloseImage() {
        Dialog dialog = cacheAndShow("nativePos");
        assertTrue(dialog instanceof AdDialog);
        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList("REQUEST_AD", "READY_AD", "SHOW_AD"), callbacks.types);
        assertEquals("GDT_AD SHOW_AD 0 INTERSTITIAL revive true", callbacks.last);
        View adView = AdCallbacks.find(dialog.getWindow().getDecorView(), NativeExpressADView.class);
        ViewGroup container = (ViewGroup) adView.getParent();
        // The close image is the second child of the ad container's parent.
        ImageView close = (ImageView) ((ViewGroup) container.getParent()).getChildAt(1);
        assertNotNull(close.getDrawable());
        assertEquals(View.GONE, close.getVisibility());
        // Hidden at first, it is visible by 500 ms.
        AdCallbacks.idleFor(500);
        assertEquals(View.VISIBLE, close.getVisibility());

        close.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, container.getChildCount());
        assertEquals("GDT_AD CLOSE_AD 0 INTERSTITIAL revive true", callbacks.last);
        // Within two seconds a new native ad is requested and cached.
        AdCallbacks.idleFor(2000);
        assertEquals(2, callbacks.count("REQUEST_AD"));
        assertTrue(ad.hasNativeAd());
        ad.destroyAd();
        assertFalse(ad.hasNativeAd());
    }

    @Test
    public void pictureAdClickRewardsAndHidesTheAdOneSecondLater() {
        Dialog dialog = cacheAndShow("nativePos");
        AdCallbacks.find(dialog.getWindow().getDecorView(), NativeExpressADView.class).performClick();
        // Indexes 3 and 4 come after the REQUEST_AD, READY_AD and SHOW_AD entries: a picture-ad
        // click reports CLICK_AD then ON_REWARD.
        assertEquals(Arrays.asList("CLICK_AD", "ON_REWARD"), callbacks.types.subList(3, 5));
        // The dialog hides 1000 ms after the click: still shown at 999, gone at 1000.
        AdCallbacks.idleFor(999);
        assertTrue(dialog.isShowing());
        AdCallbacks.idleFor(1);
        assertFalse(dialog.isShowing());
        assertEquals("GDT_AD CLOSE_AD 0 INTERSTITIAL revive true", callbacks.last);
    }

    @Test
    public void videoAdClickHidesTheDialogUntilTheVideoPageCloses() {
        NativeExpressAD.nextAdPatternType = 2;
        Dialog dialog = cacheAndShow("nativePos");
        AdCallbacks.find(dialog.getWindow().getDecorView(), NativeExpressADView.class).performClick();
        // A video-ad click opens a video page, now the newest dialog.
        Dialog videoPage = ShadowDialog.getLatestDialog();
        AdCallbacks.idleFor(600);
        assertFalse(dialog.isShowing());
        videoPage.dismiss();
        // Dismissing the video page brings the ad dialog back without a CLOSE_AD.
        AdCallbacks.idleFor(0);
        assertTrue(dialog.isShowing());
        assertEquals(0, callbacks.count("CLOSE_AD"));
    }

    @Test
    public void aLoadWhileTheAdIsShownKeepsTheShownAdAndTheNewOne() {
        NativeExpressAD.nextAdPatternType = 2;
        Dialog dialog = cacheAndShow("nativePos");
        View shown = AdCallbacks.find(dialog.getWindow().getDecorView(), NativeExpressADView.class);
        // Once shown, the ad no longer counts as cached; the idle lets a second ad arrive while
        // the first stays on screen.
        assertFalse(ad.hasNativeAd());
        AdCallbacks.idleFor(0);
        shown.performClick();
        Dialog videoPage = ShadowDialog.getLatestDialog();
        AdCallbacks.idleFor(600);
        videoPage.dismiss();
        AdCallbacks.idleFor(0);
        assertTrue(dialog.isShowing());
        ad.hideNativeAd();
        // Hiding the shown ad leaves the second one cached.
        assertTrue(ad.hasNativeAd());
    }

    @Test
    public void emptyPositionIdGivesError1502() {
        // The native ad reports 1502 where banner and interstitial report 1302.
        cacheAndShow("");
        assertEquals("GDT_AD ERROR_AD 1502 INTERSTITIAL revive true", callbacks.last);
    }
}
