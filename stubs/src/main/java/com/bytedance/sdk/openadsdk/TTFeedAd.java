// Stand-in for the CSJ ad SDK's feed ad, rendered like an express ad here (outside ad service, not rebuilt).
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeExpressAd {
}
