// Stand-in for the Google Mobile Ads SDK: it shows no ad.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
