package com.kwad.sdk.api;

/** Stand-in for the Kuaishou SDK's template feed ad. */
public class KsFeedAd {
}
