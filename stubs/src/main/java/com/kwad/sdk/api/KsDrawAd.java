package com.kwad.sdk.api;

/** Stand-in for the Kuaishou SDK's draw (vertical video) ad. */
public class KsDrawAd {
}
