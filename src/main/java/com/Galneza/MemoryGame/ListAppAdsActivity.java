/*
 * Shows app names from one string array and, when a row is tapped, sends an ACTION_VIEW intent for
 * the Play Store details page of the package at the same position in a second array.
 */
package com.Galneza.MemoryGame;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** Lists apps by name; a tap opens that app's store page. */
public class ListAppAdsActivity extends AppCompatActivity {
    private static final String URL_STORE = "https://play.google.com/store/apps/details?id=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_app_ads);

        // Kept final so the click listener can read it. It must list the packages in the same
        // order as app_names, and have at least as many, because the tapped row's position picks
        // the package.
        final String[] packages = getResources().getStringArray(R.array.app_packages);
        ListView lvApps = findViewById(R.id.lvApps);
        lvApps.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.app_names)));
        lvApps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The package is appended to URL_STORE, so position 0 holding
                // com.Galneza.MemoryGame opens the store page for that id.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL_STORE + packages[position])));
            }
        });
    }
}
