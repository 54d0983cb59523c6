package com.kwad.sdk.api;

/** Stand-in for the Kuaishou SDK's self-rendered ad. */
public class KsNativeAd {
}
