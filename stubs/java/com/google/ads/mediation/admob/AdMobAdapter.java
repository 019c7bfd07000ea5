// Stand-in for the Google Mobile Ads SDK.
package com.google.ads.mediation.admob;

/**
 * An empty class in this stub, unlike the SDK's real AdMob mediation adapter.
 */
public class AdMobAdapter {
}
