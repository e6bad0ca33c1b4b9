/*
 * Builds the tag list once in onCreate by reading each stored video by index, then on a tap reads
 * the video at the tapped position again for its YouTube id. Both reads must therefore see the
 * videos in the same order.
 */
package com.evletra.dohcollections;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evletra.dohcollections.Advertisement.Admob;
import com.evletra.dohcollections.Device.DataBaseSystem;
import com.evletra.dohcollections.Device.GeneralVariable;
import com.google.android.youtube.player.YouTubeIntents;

/**
 * Plain list of the stored videos' tags, newest ID first; a tap plays that video.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The array is sized by the stored count, so with no videos both the array and the list
        // are empty.
        String[] tags = new String[DataBaseSystem.videoCount(this)];
        for (int i = 0; i < tags.length; i++)
            tags[i] = DataBaseSystem.video(this, i).tag;

        ListView listView = (ListView) findViewById(R.id.mainListView);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, tags));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The two true flags ask for fullscreen play that closes the player when the video
                // ends.
                startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(MainActivity.this,
                        DataBaseSystem.video(MainActivity.this, position).name, true, true));
                GeneralVariable.videoPosition = position;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the return from the player.
        Admob.Show();
    }
}
