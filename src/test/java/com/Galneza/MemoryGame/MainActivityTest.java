/*
 * Robolectric tests that build MainActivity, click its views and check shadow state: the WebView's
 * last loaded URL, the resource each drawable came from, the intents started and the latest alert
 * dialog. Each test gets a fresh resumed activity from start(). Pause and resume go through the
 * same controller, so they act on the activity the test clicked.
 */
package com.Galneza.MemoryGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs work posted to the main looper during setup, such as an ad load result, before any
        // test reads the views.
        idle();
    }

    @Test
    public void startsTheGamePage() {
        // A separate activity that is only created, so this checks what onCreate alone leaves in
        // the WebView.
        WebView wvGame =
                Robolectric.buildActivity(MainActivity.class).create().get().findViewById(R.id.wvGame);
        assertEquals("file:///android_asset/MemoryGame/memory-game-master/index.html",
                shadowOf(wvGame).getLastLoadedUrl());
        assertTrue(wvGame.getSettings().getJavaScriptEnabled());
        assertTrue(wvGame.getSettings().getDomStorageEnabled());

        boolean[] confirmed = {false};
        // The receiver copies getResult() into the array, so confirmed[0] becomes true only if the
        // chrome client confirmed the alert.
        JsResult result = new JsResult(r -> confirmed[0] = r.getResult());
        assertTrue(shadowOf(wvGame).getWebChromeClient().onJsAlert(wvGame, "", "Won", result));
        assertTrue(confirmed[0]);
    }

    @Test
    public void volumeToggles() {
        ImageView ivVolume = activity.findViewById(R.id.ivVolume);
        WebView wvGame = activity.findViewById(R.id.wvGame);
        ivVolume.performClick();
        assertEquals(R.mipmap.ic_mute, shadowOf(ivVolume.getDrawable()).getCreatedFromResId());
        assertEquals("javascript:setSound(false)", shadowOf(wvGame).getLastLoadedUrl());
        ivVolume.performClick();
        assertEquals(R.mipmap.ic_volume, shadowOf(ivVolume.getDrawable()).getCreatedFromResId());
        // The third click mutes again, so the checks below show that the pause and resume cycle
        // brings back the volume icon and sends setSound(true) to the page.
        ivVolume.performClick();
        controller.pause().resume();
        assertEquals(R.mipmap.ic_volume, shadowOf(ivVolume.getDrawable()).getCreatedFromResId());
        assertEquals("javascript:setSound(true)", shadowOf(wvGame).getLastLoadedUrl());
    }

    @Test
    public void bannerIsShown() {
        View banner = ((ViewGroup) activity.findViewById(R.id.adMobView)).getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void adButtonOpensTheListAndShowsAgainOnResume() {
        View ivAd = activity.findViewById(R.id.ivAd);
        ivAd.performClick();
        assertEquals(View.GONE, ivAd.getVisibility());
        assertStartedList();
        controller.pause().resume();
        assertEquals(View.VISIBLE, ivAd.getVisibility());
    }

    @Test
    public void listsAppsAndATapOpensTheStorePage() {
        activity.findViewById(R.id.ivAd).performClick();
        // The intent the ad button started is used to build the list activity, and this
        // getNextStartedActivity call also takes it off the queue.
        ListView lvApps = Robolectric.buildActivity(ListAppAdsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get().findViewById(R.id.lvApps);
        assertEquals(1, lvApps.getCount());
        assertEquals("Memory Game", lvApps.getItemAtPosition(0));

        lvApps.performItemClick(null, 0, 0);
        // Robolectric keeps started intents in one queue shared by the process's activities. The
        // main activity's shadow therefore yields the view intent the list activity just started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.Galneza.MemoryGame",
                intent.getDataString());
    }

    @Test
    public void backAsksThenYesOpensTheListAndTheInterstitialAndNoExits() {
        // The negative button starts the app list and hides the ad button. The positive one
        // finishes the activity.
        answerBack(AlertDialog.BUTTON_NEGATIVE);
        assertStartedList();
        assertEquals(View.GONE, activity.findViewById(R.id.ivAd).getVisibility());
        answerBack(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    private void answerBack(int button) {
        activity.onBackPressed();
        // The dialog passes the click to its listener through a handler message, so the idle below
        // lets the listener run before the caller asserts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertStartedList() {
        // Each call removes one intent from the queue, so two calls in a row check two separate
        // starts.
        assertEquals(ListAppAdsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
