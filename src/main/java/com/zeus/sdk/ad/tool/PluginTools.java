/*
 * Posts work to the main looper, now or after a delay, and holds the process-wide switch for
 * reward-ad guide tips.
 */
package com.zeus.sdk.ad.tool;

import android.os.Handler;
import android.os.Looper;

/**
 * 广告插件工具
 */
public class PluginTools {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Static, so a value set in one test lasts into the next unless reset.
     */
    private static boolean sAdGuideSwitch = false;

    public static void post(Runnable runnable) {
        sHandler.post(runnable);
    }

    public static void post(Runnable runnable, long delayMillis) {
        sHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * 激励广告的引导提示开关，游戏设置，默认关闭
     */
    public static boolean adGuideSwitch() {
        return sAdGuideSwitch;
    }

    public static void setAdGuideSwitch(boolean adGuideSwitch) {
        sAdGuideSwitch = adGuideSwitch;
    }
}
