// Stand-in for the CSJ ad SDK's ad request (outside ad service, not rebuilt).
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    final String codeId;
    final int adCount;
    final int width;
    final int height;

    AdSlot(Builder b) {
        codeId = b.codeId;
        adCount = Math.max(1, b.adCount);
        width = b.width;
        height = b.height;
    }

    public static final class Builder {
        String codeId;
        int adCount = 1;
        int width;
        int height;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Orientation is ignored in this stub, whereas the SDK's builder stores it on the request.
         */
        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
