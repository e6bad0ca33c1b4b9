/*
 * Tests call these around each step of the app. The network seen through the shadow connectivity
 * service is switched on or off, AsyncTask background parts run inline on the calling thread, and
 * the main looper is driven by hand. In Robolectric's paused looper, onPostExecute and timers run
 * only when idle or idleFor is called, so a test idles after starting work.
 */
package com.evletra;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQuery;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import static org.robolectric.Shadows.shadowOf;

/** The host's part in tests: the network, the main thread's clock and the background work. */
public class Host {

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void offline() {
        online(false);
    }

    public static void online(boolean connected) {
        // Connected gives a WiFi network in the CONNECTED state; disconnected sets no active
        // network at all, which reads as offline.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    /** Runs every AsyncTask's background part at once on this thread; the list gathers them. */
    public static List<Runnable> inlineBackgroundWork() {
        final List<Runnable> tasks = new ArrayList<>();
        // Replaces any executor set earlier, so only the newest list keeps growing.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable task) {
                tasks.add(task);
                // doInBackground has finished when execute returns, while onPostExecute is still
                // queued on the main looper.
                task.run();
            }
        });
        return tasks;
    }

    /** Opens the helper's database again with a factory that gathers every cursor made on it. */
    public static List<Cursor> cursorsOf(SQLiteOpenHelper helper) {
        final List<Cursor> cursors = new ArrayList<>();
        // The helper is closed first so the next open uses the new params.
        helper.close();
        helper.setOpenParams(new SQLiteDatabase.OpenParams.Builder().setCursorFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String table, SQLiteQuery query) {
                Cursor cursor = new SQLiteCursor(driver, table, query);
                cursors.add(cursor);
                return cursor;
            }
        }).build());
        return cursors;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Advances the looper clock by millis, running whatever falls due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
