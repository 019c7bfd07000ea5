// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** A load answers later, on the main thread. */
class Ad {
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private String adUnitId;
    AdListener adListener = new AdListener() {
    };
    boolean loaded;

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The request is ignored and only a non-empty ad unit id decides success. The SDK
                // instead fetches an ad over the network, which can fail for other reasons.
                loaded = !TextUtils.isEmpty(adUnitId);
                if (loaded) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }
}
