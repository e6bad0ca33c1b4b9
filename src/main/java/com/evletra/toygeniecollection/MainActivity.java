/*
 * Launcher activity: sets the main layout, runs the app's start-up and then gives the main list a
 * ListViewAdapter.
 */
package com.evletra.toygeniecollection;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.evletra.toygeniecollection.Device.ListViewAdapter;

/**
 * Launcher: sets the app going, then lists its videos.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This is called before the adapter exists, so the list is made only after start-up
        // returns.
        com.evletra.toygeniecollection.Device.System.initialization(this);

        ListView listView = (ListView) findViewById(R.id.mainListView);
        listView.setAdapter(new ListViewAdapter(this));
    }
}
