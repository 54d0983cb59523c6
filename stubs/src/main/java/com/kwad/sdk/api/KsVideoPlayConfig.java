package com.kwad.sdk.api;

/** Stand-in for the Kuaishou SDK's play options: whether sound is on. */
public final class KsVideoPlayConfig {
    public final boolean videoSoundEnable;

    private KsVideoPlayConfig(boolean videoSoundEnable) {
        this.videoSoundEnable = videoSoundEnable;
    }

    public static final class Builder {
        private boolean videoSoundEnable = true;

        public Builder videoSoundEnable(boolean enable) {
            videoSoundEnable = enable;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(videoSoundEnable);
        }
    }
}
