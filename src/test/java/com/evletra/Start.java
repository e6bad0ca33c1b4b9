/*
 * The three public static address fields are rewritten through reflection before the launcher is
 * built, since launch may send requests. Each round settles, prints the current screen, and then
 * takes its started intents in order. Intents with no component are only printed, and the first
 * with a component stops this screen and is set up as the next. The run ends when a screen starts
 * no activity.
 */
package com.evletra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import webservices.WebServices;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start of one app, run as: mvn -q test -Dtest=Start -Dapp=APP (not part of the normal test run).
 * It does the host's part: starts the replacement web services on loopback and points the app's
 * three addresses at them, launches the app's launcher activity under Robolectric, lets its timers
 * and background work run, follows each activity that it opens and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Without -Dapp, dohcollections is started.
        String app = System.getProperty("app", "dohcollections");
        WebServices server = new WebServices(0);
        Class<?> variables = Class.forName("com.evletra." + app + ".Device.GeneralVariable");
        for (String name : new String[]{"UserIDWebService", "AdmobIDWebService", "updateWebService"}) {
            Field field = variables.getField(name);
            // The fields are static, so null is the target; each keeps its old value run through
            // server.local.
            field.set(null, server.local((String) field.get(null)));
        }
        // dohcollections starts at LoginActivity, every other app at MainActivity.
        String launcher = "com.evletra." + app + (app.equals("dohcollections") ? ".LoginActivity" : ".MainActivity");
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup();
        while (screen != null) {
            settle();
            print(screen.get());
            ActivityController<? extends Activity> next = null;
            // Reading stops at the first intent with a component, and later ones on this screen
            // stay unread.
            for (Intent intent; next == null && (intent = shadowOf(screen.get()).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() == null) {
                    System.out.println("intent started: " + intent.getAction() + " " + intent.getData() + " " + intent.getExtras());
                } else {
                    screen.pause().stop();
                    // isFinishing tells whether the screen called finish before moving on.
                    System.out.println(screen.get().getClass().getSimpleName() + (screen.get().isFinishing() ? " finished" : " stopped"));
                    // Built with the intent so the next screen sees its data and extras.
                    next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
                }
            }
            screen = next;
        }
        server.stop();
    }

    // Three seconds of the activity's timers, while its background work runs for real.
    private static void settle() throws InterruptedException {
        // Thirty rounds of 100 ms on the looper clock and 100 ms of real sleep: timers see three
        // seconds pass while real background threads get three seconds to post results.
        for (int i = 0; i < 30; i++) {
            Host.idleFor(100);
            Thread.sleep(100);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An empty TextView prints nothing, since it is neither image, list nor group.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text: " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            // A BitmapDrawable counts as a thumbnail; any other drawable, or none, counts as the
            // placeholder.
            System.out.println(indent + (((ImageView) view).getDrawable() instanceof BitmapDrawable ? "image: thumbnail" : "image: placeholder"));
        } else if (view instanceof ListView) {
            ListView list = (ListView) view;
            System.out.println(indent + "list: " + list.getAdapter().getCount() + " rows, first ones:");
            // Only rows laid out as children are printed, at most four, even when the adapter
            // counts more.
            for (int i = 0; i < Math.min(4, list.getChildCount()); i++) {
                System.out.println(indent + "  row " + i + ":");
                print(list.getChildAt(i), indent + "    ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
