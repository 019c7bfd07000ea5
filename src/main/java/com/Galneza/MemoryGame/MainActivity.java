/*
 * Hosts a memory game that runs as a local HTML page inside a WebView, with native controls around
 * it for sound and ads. onCreate sets up the banner and interstitial ads first, then wires the
 * volume and ad buttons, then configures and loads the page. The native side talks to the page
 * only by loading javascript: URLs that call setSound, and the shared isPlaying flag holds the
 * sound state those calls mirror. The ad button and the "Yes" choice in the back-press dialog both
 * open ListAppAdsActivity and then try to show the interstitial, which reloads itself after each
 * close.
 */
package com.Galneza.MemoryGame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = MainActivity.class.getName();

    private ImageView ivVolume;
    private ImageView ivAd;
    private WebView wvGame;
    private boolean isLoadAgain = false;
    /**
     * Asset path of the game page, loaded once at the end of onCreate.
     */
    private String url = "file:///android_asset/MemoryGame/memory-game-master/index.html";
    /**
     * Sound state shared by the volume button and onResume; the page learns it only through
     * setSound calls.
     */
    private boolean isPlaying = true;

    private InterstitialAd mInterstitialAd;
    private static final String ID_APP = "ca-app-pub-0000000000000000~0000000000";
    private static final String ID_AD_BANNER = "ca-app-pub-0000000000000000/0000000000";
    private static final String ID_AD_FULL = "ca-app-pub-0000000000000000/1111111111";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initAds();
        ivVolume = findViewById(R.id.ivVolume);
        ivVolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state and pushes it to the page; a boolean concatenates as its
                // literal, so a click while playing shows the mute icon and loads
                // javascript:setSound(false).
                isPlaying = !isPlaying;
                if (!isPlaying) {
                    ivVolume.setImageResource(R.mipmap.ic_mute);
                } else {
                    ivVolume.setImageResource(R.mipmap.ic_volume);
                }
                wvGame.loadUrl("javascript:setSound(" + isPlaying + ")");
            }
        });
        ivAd = findViewById(R.id.ivAd);
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button hides itself while the other screen is up; onResume shows it again on
                // return.
                ivAd.setVisibility(View.GONE);
                Intent intent = new Intent(MainActivity.this, ListAppAdsActivity.class);
                startActivity(intent);
                // Runs after startActivity, so a loaded interstitial shows over the new screen;
                // when none is loaded the list screen still opens without it.
                showInterstitial();
            }
        });

        wvGame = findViewById(R.id.wvGame);
        // JavaScript must be on, or neither the game nor the setSound calls would run.
        wvGame.getSettings().setJavaScriptEnabled(true);

        // These file-URL access settings exist only from API 16, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            wvGame.getSettings().setAllowFileAccessFromFileURLs(true);
            wvGame.getSettings().setAllowUniversalAccessFromFileURLs(true);
        }
        // Lets the page use localStorage and sessionStorage.
        wvGame.getSettings().setDomStorageEnabled(true);
        // Installs the client that turns page alert() calls into log lines.
        wvGame.setWebChromeClient(new MyWebChromeClient());
        wvGame.loadUrl(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate always runs before a resume, so the views are already assigned.
        if (ivAd != null) {
            ivAd.setVisibility(View.VISIBLE);
        }

        // Each resume turns sound back on, in the flag, the icon and the page, whatever the user
        // chose before leaving.
        isPlaying = true;
        ivVolume.setImageResource(R.mipmap.ic_volume);
        wvGame.loadUrl("javascript:setSound(true)");
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; the dialog decides whether to finish.
        showDialogConfirm();
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            Log.e("MainActivity", message);
            result.confirm();

            return true;
        }
    }

    private void initAds() {
        Log.e("TDV", "initAds()>>ID_APP: " + ID_APP);
        Log.e("TDV", "initAds()>>ID_AD_BANNER: " + ID_AD_BANNER);
        Log.e("TDV", "initAds()>>ID_AD_FULL: " + ID_AD_FULL);

        // Runs before any ad view loads a request.
        MobileAds.initialize(getApplicationContext(), ID_APP);

        // The banner is built in code and added to the adMobView container; it is made visible
        // only in onAdLoaded.
        final RelativeLayout layout = findViewById(R.id.adMobView);
        final AdView mAdView = new AdView(this);

        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(ID_AD_BANNER);
        layout.addView(mAdView);

        // One extras bundle limits ad content to a G rating and is shared by the banner and
        // interstitial requests.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("TDV", "Ad is loaded!");
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
                Log.e("TDV", "Ad is closed!");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("TDV", "Ad failed to load! error code: " + errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                Log.e("TDV", "Ad left application!");
            }

            @Override
            public void onAdOpened() {
                Log.e("TDV", "Ad is opened!");
            }
        });




        // Loaded at startup so showInterstitial can find an ad ready later.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(ID_AD_FULL);

        AdRequest adRequestInter = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        mInterstitialAd.loadAd(adRequestInter);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e(TAG, "mInterstitialAd>>onAdClosed");
                // Reloads with the same request after each close so a fresh ad is ready for the
                // next showInterstitial call; that next show depends on this load succeeding.
                mInterstitialAd.loadAd(adRequestInter);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.e(TAG, "mInterstitialAd>>onAdFailedToLoad");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.e(TAG, "mInterstitialAd>>onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                // Hides the ad button while the interstitial is on screen; onResume shows it
                // again.
                if (ivAd != null) {
                    ivAd.setVisibility(View.GONE);
                }

                Log.e(TAG, "mInterstitialAd>>onAdOpened");

                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e(TAG, "mInterstitialAd>>onAdLoaded");
            }
        });
    }

    private void showInterstitial() {
        // Showing is skipped, with no retry, whenever no load has finished yet, for instance while
        // loading or after a failed load.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public void showDialogConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        // Labels run against the builder's roles: the positive button, "No and Exit", finishes the
        // activity, and the negative button, "Yes", opens ListAppAdsActivity and tries the
        // interstitial.
        builder.setMessage("Do you want to support us? " +
                "If YES, please click \"Yes\" to display the ad for help us")
                .setCancelable(false)
                .setPositiveButton("No and Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(MainActivity.this, ListAppAdsActivity.class);
                        startActivity(intent);
                        showInterstitial();
                    }
                });
        AlertDialog alert = builder.create();
        // These calls override the builder's setCancelable(false), so back or a touch outside
        // dismisses the dialog and the game stays open.
        alert.setCancelable(true);
        alert.setCanceledOnTouchOutside(true);
        alert.show();
    }
}
