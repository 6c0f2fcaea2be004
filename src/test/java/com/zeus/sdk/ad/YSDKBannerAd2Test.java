/*
 * Drives banners through YSDKAd with AdCallbacks as listener, checking callback order, the view
 * placed in the container, user click and close, replacement by a new banner, and the error for an
 * empty position id.
 */
package com.zeus.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.zeus.sdk.YSDKAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class YSDKBannerAd2Test {
    private Activity activity;
    private AdCallbacks callbacks;
    private YSDKAd ysdkAd;
    private FrameLayout container;

    @Before
    public void setUp() {
        callbacks = new AdCallbacks();
        activity = callbacks.activity;
        ysdkAd = new YSDKAd(activity, "appId");
        container = new FrameLayout(activity);
    }

    @Test
    public void bannerShowsIsClickedAndCloses() {
        ysdkAd.showBanner(container, "bannerPos", "home", true);
        // The banner answers on the main looper, so nothing arrives until it runs.
        AdCallbacks.idleFor(0);
        assertEquals(Arrays.asList("REQUEST_AD", "READY_AD", "SHOW_AD"), callbacks.types);
        assertEquals("GDT_AD SHOW_AD 0 BANNER home true", callbacks.last);
        UnifiedBannerView banner = (UnifiedBannerView) container.getChildAt(0);
        assertEquals(1, container.getChildCount());

        // Clicking the banner view reports CLICK_AD with the show's event type and reward flag.
        banner.performClick();
        assertEquals("GDT_AD CLICK_AD 0 BANNER home true", callbacks.last);

        // The banner's first child is its close view; clicking it reports CLOSE_AD and the banner
        // leaves the container.
        banner.getChildAt(0).performClick();
        assertEquals("GDT_AD CLOSE_AD 0 BANNER home true", callbacks.last);
        assertEquals(0, container.getChildCount());

        // YSDKAd holds no banner now: a new banner elsewhere leaves the old container alone
        View gameView = new View(activity);
        container.addView(gameView);
        ysdkAd.showBanner(new FrameLayout(activity), "bannerPos", "home", true);
        assertSame(gameView, container.getChildAt(0));
    }

    @Test
    public void newBannerReplacesTheShownOne() {
        ysdkAd.showBanner(container, "bannerPos", "home", false);
        AdCallbacks.idleFor(0);
        FrameLayout other = new FrameLayout(activity);
        // Showing in another container destroys the first banner: container empties and other gets
        // the new one.
        ysdkAd.showBanner(other, "bannerPos", "home", false);
        AdCallbacks.idleFor(0);
        assertEquals(0, container.getChildCount());
        assertEquals(1, other.getChildCount());
    }

    @Test
    public void emptyPositionIdGivesError1302() {
        // An empty position id gives no ad, reported to the game as ERROR_AD with code 1302.
        ysdkAd.showBanner(container, "", "home", false);
        AdCallbacks.idleFor(0);
        assertEquals("GDT_AD ERROR_AD 1302 BANNER home false", callbacks.last);
    }
}
