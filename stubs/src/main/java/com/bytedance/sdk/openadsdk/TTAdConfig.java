// Stand-in for the CSJ ad SDK's init config (outside ad service, not rebuilt).
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    final String appId;
    final String appName;
    final boolean debug;

    TTAdConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        debug = b.debug;
    }

    public static final class Builder {
        String appId;
        String appName;
        boolean debug;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
