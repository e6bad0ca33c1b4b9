/*
 * Splash screen that, 2.5 seconds after each resume, opens the main screen (setting up ads first)
 * when the device is online, or the no-connection screen otherwise. A tap on the privacy policy
 * text clears shouldNavigate. That stops the delayed jump and keeps onStop from finishing the
 * activity, so the user can come back to it. The tap itself opens the policy through a view intent
 * when online, or the no-connection screen when not. onResume also runs the app-wide
 * initialization every time the activity returns.
 */
package com.evletra.dohcollections;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evletra.dohcollections.Advertisement.Admob;
import com.evletra.dohcollections.Device.HardWare;

public class LoginActivity extends AppCompatActivity {

    public boolean shouldNavigate;

    public TextView PrivacyPolicyTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getSupportActionBar().hide();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    public Context context;

    @Override
    public void onResume() {
        super.onResume();
        com.evletra.dohcollections.Device.System.initialization(this);

        // Reset on every resume so that coming back from the privacy policy schedules a fresh
        // navigation.
        shouldNavigate = true;

        PrivacyPolicyTextView = (TextView) findViewById(R.id.loginPrivacyPolicyTextView);
        PrivacyPolicyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouldNavigate = false;

                if (HardWare.isDeviceConnectedToInternet(context)) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://appmaker.example/privacypolicy.html"));
                    startActivity(browserIntent);
                } else {
                    Intent intent = new Intent(context, WifiActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Assigned before any click or the delayed task can run; both run later on the main thread
        // and read it.
        context = this;
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {

                // Checked when the task runs, not when it is posted, so a click during the 2.5
                // seconds, or leaving the splash (which finishes it in onStop), cancels navigation.
                if (shouldNavigate && !isFinishing()) {
                    if (HardWare.isDeviceConnectedToInternet(context)) {
                    /*Admob*/
                        Admob.init(context);
                    /*Navigate*/
                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, WifiActivity.class);
                        startActivity(intent);
                    }
                }

            }
        }, 2500);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Once it has navigated, the splash finishes, so it stays out of the back stack. After a
        // privacy policy tap it is kept, so Back returns to it and onResume schedules navigation
        // again.
        if (shouldNavigate)
            finish();
    }
}
