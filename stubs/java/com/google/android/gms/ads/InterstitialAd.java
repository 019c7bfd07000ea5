// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd extends Ad {
    public InterstitialAd(Context context) {
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A loaded ad opens and closes at once, and is then used up. */
    public void show() {
        if (loaded) {
            loaded = false;
            // Both callbacks run at once inside show(). The SDK opens a full-screen ad and calls
            // onAdClosed only after the user dismisses it.
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
