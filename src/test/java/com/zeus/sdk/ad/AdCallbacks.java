/*
 * Plays the game in the ad tests: builds an activity, inits AresSDK with no pay listener,
 * registers itself with ChannelCallbackHelper and records each callback, while static helpers
 * advance the main looper and search view trees.
 */
package com.zeus.sdk.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdChannel;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.AresAdListener;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The game's ad listener in the tests: records each callback.
 */
public class AdCallbacks implements AresAdListener {
    public final List<String> types = new ArrayList<String>();
    /**
     * Summary of the latest callback, such as GDT_AD SHOW_AD 0 BANNER home true.
     */
    public String last;
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** As a game does: AresSDK initialised on its Activity, and this listener set. */
    public AdCallbacks() {
        // A null pay listener is allowed, since AresSDK.onResult then only logs.
        AresSDK.getInstance().init(activity, null);
        // Replaces any listener set earlier on the shared singleton.
        ChannelCallbackHelper.getInstance().setAdListener(this);
    }

    @Override
    public void onAdCallback(AdChannel adChannel, AdCallbackType callbackType, int code, String msg,
                             AdType adType, String eventType, boolean isReward) {
        types.add(callbackType.name());
        last = adChannel + " " + callbackType + " " + code + " " + adType + " " + eventType + " " + isReward;
    }

    public int count(String type) {
        return Collections.frequency(types, type);
    }

    public static void idleFor(long millis) {
        // Advances the main looper's clock by millis and runs tasks due by then; 0 runs only those
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The first view of the given type in a view tree, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        // Depth-first, parent before children, so the first match in that order wins.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
