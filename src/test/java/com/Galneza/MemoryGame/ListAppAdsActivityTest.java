package com.Galneza.MemoryGame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListAppAdsActivityTest {
    @Test
    public void listsAppsAndATapOpensTheStorePage() {
        ListAppAdsActivity activity = Robolectric.setupActivity(ListAppAdsActivity.class);
        ListView lvApps = activity.findViewById(R.id.lvApps);
        assertEquals(1, lvApps.getCount());
        assertEquals("Memory Game", lvApps.getItemAtPosition(0));

        lvApps.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.Galneza.MemoryGame",
                intent.getDataString());
    }
}
