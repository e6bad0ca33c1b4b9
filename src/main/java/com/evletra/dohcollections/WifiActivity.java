package com.evletra.dohcollections;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shown instead of the list when the device is offline.
 */
public class WifiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout only; nothing here checks the connection again or leaves this screen.
        setContentView(R.layout.activity_wifi);
    }
}
