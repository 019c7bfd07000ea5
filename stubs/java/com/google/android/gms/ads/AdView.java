// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A plain View that draws nothing here, whereas the SDK's AdView is a ViewGroup that hosts the
 * loaded ad.
 */
public class AdView extends View {
    private final Ad ad = new Ad();

    public AdView(Context context) {
        super(context);
    }

    /**
     * The size is ignored here, while the SDK records it to lay out the banner.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        ad.setAdUnitId(adUnitId);
    }

    public void setAdListener(AdListener adListener) {
        ad.setAdListener(adListener);
    }

    public void loadAd(AdRequest adRequest) {
        ad.loadAd(adRequest);
    }
}
