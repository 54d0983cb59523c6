// Stand-in for the CSJ ad SDK's init config (outside ad service, not rebuilt).
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    final String appId;

    TTAdConfig(Builder b) {
        appId = b.appId;
    }

    public static final class Builder {
        String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            // The app name is ignored here; the SDK's config keeps it.
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
