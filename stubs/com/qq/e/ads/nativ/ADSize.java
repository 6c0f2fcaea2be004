/*
 * Stand-in for Tencent's GDT ad SDK (not served by any registry here): a native ad's size in dp.
 */
package com.qq.e.ads.nativ;

public class ADSize {
    /**
     * Width and height are ignored here, while the SDK's ADSize keeps them for sizing the ad.
     */
    public ADSize(int width, int height) {
    }
}
