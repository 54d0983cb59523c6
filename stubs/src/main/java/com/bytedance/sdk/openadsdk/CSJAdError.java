// Stand-in for the CSJ ad SDK's splash error (outside ad service, not rebuilt).
package com.bytedance.sdk.openadsdk;

public final class CSJAdError {
}
