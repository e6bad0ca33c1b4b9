/*
 * Calls setAppInfoToDataBase and Admob.init before attaching the ListViewAdapter, so both run
 * before the list reads any video.
 */
package com.evletra.geniecollections;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.evletra.geniecollections.Advertisement.Admob;
import com.evletra.geniecollections.Device.DataBaseSystem;
import com.evletra.geniecollections.Device.ListViewAdapter;

/**
 * Launcher: sets the app going, then lists its videos.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DataBaseSystem.setAppInfoToDataBase(this);
        Admob.init(this);

        ListView listView = (ListView) findViewById(R.id.mainListView);
        listView.setAdapter(new ListViewAdapter(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on each resume, including the return from the YouTube player.
        Admob.Show();
    }
}
