/*
 * Robolectric tests for LoginActivity as a splash screen. After setup it waits and then starts
 * MainActivity when online or WifiActivity when offline, and its privacy link opens a view intent
 * or WifiActivity and stops the timed navigation. Host drives the clock, and next() pops the
 * activity the splash started most recently.
 */
package com.evletra.dohcollections;

import android.content.Intent;
import android.net.Uri;

import com.evletra.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Built in setUp but not created; each test calls setup() itself after setting connectivity.
     */
    private ActivityController<LoginActivity> splash;

    @Before
    public void setUp() {
        // Background work runs inline, so only Host.idleFor decides when the delayed navigation
        // fires.
        Host.inlineBackgroundWork();
        splash = Robolectric.buildActivity(LoginActivity.class);
    }

    private Intent next() {
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void opensMainActivityAfterTwoAndAHalfSecondsWhenOnlineAndFinishesOnStop() {
        splash.setup();
        // 2400 ms is just short of the delay, so nothing has started yet; the next 100 ms brings
        // the clock to 2500, where MainActivity must start.
        Host.idleFor(2400);
        assertNull(next());
        Host.idleFor(100);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // The activity finishes only once it is paused and stopped, not when MainActivity is
        // started.
        splash.pause().stop();
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void opensWifiActivityWhenOffline() {
        // Connectivity is set before setup, so the offline branch is chosen when the delay ends.
        Host.offline();
        splash.setup();
        Host.idleFor(2500);
        assertEquals(WifiActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void privacyLinkOpensThePolicyOnlineOrWifiActivityOfflineAndCancelsNavigation() {
        splash.setup();
        splash.get().findViewById(R.id.loginPrivacyPolicyTextView).performClick();
        Intent browser = next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://appmaker.example/privacypolicy.html"), browser.getData());

        // The same link chooses WifiActivity instead when the device is offline at the moment of
        // the click.
        Host.offline();
        splash.get().findViewById(R.id.loginPrivacyPolicyTextView).performClick();
        assertEquals(WifiActivity.class.getName(), next().getComponent().getClassName());

        // Waiting past the 2500 ms delay starts nothing, so the privacy click cancelled the
        // pending navigation; stopping then leaves the activity unfinished.
        Host.idleFor(3000);
        assertNull(next());
        splash.pause().stop();
        assertFalse(splash.get().isFinishing());
    }
}
