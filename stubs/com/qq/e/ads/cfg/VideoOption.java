/*
 * Stand-in for Tencent's GDT ad SDK (not served by any registry here): video ad options, which
 * the stand-in's ads do not play.
 */
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        /**
         * Both settings are ignored here, while the SDK's builder carries them into the built
         * option for video playback.
         */
        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
