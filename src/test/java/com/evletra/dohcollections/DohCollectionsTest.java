/*
 * Robolectric tests of dohcollections with no server. Each test starts offline, with AsyncTasks
 * run inline and both IDs set to "X", so start-up seeds the database and defaults without sending
 * a request. The tests cover seeding, the order of the video store, app-info writes, when Admob
 * shows an interstitial, that DataBase closes its cursors, and what MainActivity's list shows and
 * starts.
 */
package com.evletra.dohcollections;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.evletra.Host;
import com.evletra.dohcollections.Advertisement.Admob;
import com.evletra.dohcollections.Device.DataBase;
import com.evletra.dohcollections.Device.DataBaseSystem;
import com.evletra.dohcollections.Device.GeneralVariable;
import com.evletra.dohcollections.Device.videoInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DohCollectionsTest {
    private final Context context = Host.context();

    @Before
    public void setUp() {
        Host.offline();
        // The returned list is not needed; the call only makes background work run inline.
        Host.inlineBackgroundWork();
        GeneralVariable.userID = "X";
        GeneralVariable.admobID = "X";
    }

    private String stored(String key) {
        return new DataBase(context).getValueFromAppInfoTable(key);
    }

    @Test
    public void startUpSeedsTheBundledVideosAndDefaultsOnceAndMakesTheFolder() {
        com.evletra.dohcollections.Device.System.initialization(context);
        // Start-up seeds sixty videos, keeps the "X" IDs and stores "0" for both last-update
        // dates.
        assertEquals(60, DataBaseSystem.videoCount(context));
        videoInfo newest = DataBaseSystem.video(context, 0);
        assertEquals("34g6Ik15lvY", newest.name);
        assertEquals("Doh Collections 1", newest.tag);
        assertEquals("https://i.ytimg.com/vi/34g6Ik15lvY/maxresdefault.jpg", newest.path);
        assertEquals("X", stored("USER_ID"));
        assertEquals("X", stored("ADMOB_ID"));
        assertEquals("0", DataBaseSystem.getLastUpdateOfVideos(context));
        assertEquals("0", DataBaseSystem.getLastUpdateOfAdmob(context));
        assertTrue(new File(context.getFilesDir(), GeneralVariable.appID).isDirectory());

        // A second call finds the store filled and adds nothing.
        DataBaseSystem.setAppInfoToDataBase(context);
        assertEquals(60, DataBaseSystem.videoCount(context));
    }

    @Test
    public void storeShowsAHigherIDFirstAndUpdatesAppInfo() {
        DataBaseSystem.setAppInfoToDataBase(context);
        // Id 60 sorts before every seeded video, so it takes position 0 and the former first moves
        // to 1.
        DataBaseSystem.AddVideo(context, new videoInfo("60", "newName", "New tag", "http://thumb"));
        assertEquals("New tag", DataBaseSystem.video(context, 0).tag);
        assertEquals("Doh Collections 1", DataBaseSystem.video(context, 1).tag);
        DataBaseSystem.updateAppInfo(context, "USER_ID", "42");
        assertEquals("42", stored("USER_ID"));
        // Dates are stored and read back as the text given.
        DataBaseSystem.setLastUpdateOfVideos(context, "2026-12-01");
        DataBaseSystem.setLastUpdateOfAdmob(context, "2026-12-02");
        assertEquals("2026-12-01", DataBaseSystem.getLastUpdateOfVideos(context));
        assertEquals("2026-12-02", DataBaseSystem.getLastUpdateOfAdmob(context));
    }

    @Test
    public void admobShowsALoadedAdFromTheFifthCallOnlyWhenAnAdIDIsSet() {
        // Admob's state is static, so it is reset before counting.
        Admob.mInterstitialAd = null;
        Admob.threshold = 0;
        Admob.adLoaded = false;
        Admob.init(context);
        for (int i = 0; i < 5; i++)
            Admob.Show();
        // With admobID still "X", init makes no ad and Show leaves the count at 0.
        assertNull(Admob.mInterstitialAd);
        assertEquals(0, Admob.threshold);

        GeneralVariable.admobID = "ca-app-pub-test";
        Admob.init(context);
        // Lets the ad's load finish, which sets adLoaded.
        Host.idle();
        for (int i = 0; i < 4; i++)
            Admob.Show();
        assertEquals(4, Admob.threshold);
        assertTrue(Admob.adLoaded);
        // The fifth call shows the loaded ad, resets the count to 0 and clears adLoaded; the next
        // idle loads another ad.
        Admob.Show();
        assertEquals(0, Admob.threshold);
        assertFalse(Admob.adLoaded);
        Host.idle();
        assertTrue(Admob.adLoaded);
    }

    @Test
    public void dataBaseClosesEveryCursorItReads() {
        DataBase db = new DataBase(context);
        // Set up before any read so that every cursor made is recorded.
        List<Cursor> cursors = Host.cursorsOf(db);
        db.getValueFromAppInfoTable("USER_ID");
        db.getValueFromVideoTable(0);
        db.insertRecordIntoAppInfoTable("USER_ID", "X");
        db.insertRecordIntoVideoTable(new videoInfo("1", "name", "tag", "http://thumb"));
        db.getValueFromAppInfoTable("USER_ID");
        db.getValueFromVideoTable(0);
        db.getVideoCountInDataBase();
        // Five cursors: two app-info reads, two video reads and the count; the inserts make none.
        assertEquals(5, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void mainActivityListsNewestFirstAndATapPlaysThatVideo() {
        com.evletra.dohcollections.Device.System.initialization(context);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.mainListView);
        assertEquals(60, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(1, null, list);
        assertEquals("Doh Collections 2", row.getText().toString());

        // Tapping position 1 opens the watch link of the second video, yLwgSW6Z0Po, and records
        // the position.
        list.performItemClick(row, 1, 1);
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=yLwgSW6Z0Po"), shadowOf(activity).getNextStartedActivity().getData());
        assertEquals(1, GeneralVariable.videoPosition);
    }
}
