/*
 * Robolectric tests for the local side of the app. They cover first-run seeding, reading and
 * updating videos and app info, the interstitial counter in Admob, thumbnail loading from the
 * cache, cursor handling in DataBase, and the main list. Every test starts offline with background
 * work run inline and both IDs set to "X", so no network result can change what the store holds.
 */
package com.evletra.geniecollections;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evletra.Host;
import com.evletra.geniecollections.Advertisement.Admob;
import com.evletra.geniecollections.Device.DataBase;
import com.evletra.geniecollections.Device.DataBaseSystem;
import com.evletra.geniecollections.Device.GeneralVariable;
import com.evletra.geniecollections.Device.ImageLoader;
import com.evletra.geniecollections.Device.videoInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GenieCollectionsTest {
    private final Context context = Host.context();

    @Before
    public void setUp() {
        Host.offline();
        Host.inlineBackgroundWork();
        GeneralVariable.userID = "X";
        GeneralVariable.admobID = "X";
    }

    private String stored(String key) {
        return new DataBase(context).getValueFromAppInfoTable(key);
    }

    @Test
    public void firstRunSeedsTheBundledVideosAndDefaultsOnce() {
        // A first run fills the empty store with 60 bundled videos, leaves both IDs at "X" and
        // sets both update dates to "0".
        DataBaseSystem.setAppInfoToDataBase(context);
        assertEquals(60, DataBaseSystem.videoCount(context));
        videoInfo newest = DataBaseSystem.video(context, 0);
        assertEquals("8o07UcENEdE", newest.name);
        assertEquals("Genie Collections 1", newest.tag);
        assertEquals("https://i.ytimg.com/vi/8o07UcENEdE/maxresdefault.jpg", newest.path);
        assertEquals("X", stored("USER_ID"));
        assertEquals("X", stored("ADMOB_ID"));
        assertEquals("0", DataBaseSystem.getLastUpdateOfVideos(context));
        assertEquals("0", DataBaseSystem.getLastUpdateOfAdmob(context));

        // Seeding a second time must not add duplicates; the count stays 60.
        DataBaseSystem.setAppInfoToDataBase(context);
        assertEquals(60, DataBaseSystem.videoCount(context));
    }

    @Test
    public void storeShowsAHigherIDFirstAndUpdatesAppInfo() {
        DataBaseSystem.setAppInfoToDataBase(context);
        // A video stored with ID "60" comes out at index 0, ahead of the bundled newest, which
        // moves to index 1.
        DataBaseSystem.AddVideo(context, new videoInfo("60", "newName", "New tag", "http://thumb"));
        assertEquals("New tag", DataBaseSystem.video(context, 0).tag);
        assertEquals("Genie Collections 1", DataBaseSystem.video(context, 1).tag);
        DataBaseSystem.updateAppInfo(context, "USER_ID", "42");
        assertEquals("42", stored("USER_ID"));
        DataBaseSystem.setLastUpdateOfVideos(context, "2026-12-01");
        DataBaseSystem.setLastUpdateOfAdmob(context, "2026-12-02");
        assertEquals("2026-12-01", DataBaseSystem.getLastUpdateOfVideos(context));
        assertEquals("2026-12-02", DataBaseSystem.getLastUpdateOfAdmob(context));
    }

    @Test
    public void admobShowsALoadedAdFromTheFifthCallOnlyWhenAnAdIDIsSet() {
        // Admob keeps static state that outlives a test, so it is reset before init.
        Admob.mInterstitialAd = null;
        Admob.threshold = 0;
        Admob.adLoaded = false;
        // With admobID still "X", init loads no interstitial, so five Show calls neither create an
        // ad nor move threshold off 0.
        Admob.init(context);
        for (int i = 0; i < 5; i++)
            Admob.Show();
        assertNull(Admob.mInterstitialAd);
        assertEquals(0, Admob.threshold);

        // With an ad ID set and queued work idled, an ad loads; four Show calls only count
        // threshold up to 4.
        GeneralVariable.admobID = "ca-app-pub-test";
        Admob.init(context);
        Host.idle();
        for (int i = 0; i < 4; i++)
            Admob.Show();
        assertEquals(4, Admob.threshold);
        assertTrue(Admob.adLoaded);
        // The fifth call resets threshold to 0 and uses the ad, clearing adLoaded; idling loads
        // the next one.
        Admob.Show();
        assertEquals(0, Admob.threshold);
        assertFalse(Admob.adLoaded);
        Host.idle();
        assertTrue(Admob.adLoaded);
    }

    @Test
    public void imageLoaderShowsACachedThumbnailWithItsTagThoughAnEarlierDownloadForTheViewEnds() throws Exception {
        // Places a thumbnail in the cache under cachedName, so the second load below needs no
        // download.
        Files.copy(Paths.get("stubs/webservices/thumbnail.png"), new File(context.getCacheDir(), "cachedName").toPath());
        ImageView imageView = new ImageView(context);
        TextView textView = new TextView(context);
        // Both loads target the same views; the first starts a download for an uncached name. The
        // later cached load must win, keeping its image and tag after that download ends.
        ImageLoader.load(context, imageView, new videoInfo("otherName", "Other tag", "http://thumb"), textView, "Other tag");
        ImageLoader.load(context, imageView, new videoInfo("cachedName", "Cached tag", "http://thumb"), textView, "Cached tag");
        Host.idle();
        assertNotNull(imageView.getDrawable());
        assertEquals("Cached tag", textView.getText().toString());
    }

    @Test
    public void dataBaseClosesEveryCursorItReads() {
        DataBase db = new DataBase(context);
        // Collects each cursor this DataBase opens from here on.
        List<Cursor> cursors = Host.cursorsOf(db);
        db.getValueFromAppInfoTable("USER_ID");
        db.getValueFromVideoTable(0);
        db.insertRecordIntoAppInfoTable("USER_ID", "X");
        db.insertRecordIntoVideoTable(new videoInfo("1", "name", "tag", "http://thumb"));
        db.getValueFromAppInfoTable("USER_ID");
        db.getValueFromVideoTable(0);
        db.getVideoCountInDataBase();
        // There are five cursors because the four value reads and the count each open one and the
        // two inserts open none, and every one must be closed.
        assertEquals(5, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void mainActivityListsNewestFirstAndATapPlaysThatVideo() {
        // The list shows the bundled videos newest first, so row 1 is the second one. Idling lets
        // the row finish loading before its text is read.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.mainListView);
        assertEquals(60, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        Host.idle();
        assertEquals("Genie Collections 2", ((TextView) row.findViewById(R.id.cellText)).getText().toString());

        // Tapping the cell starts a view intent for that video's watch URL and records its index,
        // 1, in GeneralVariable.videoPosition.
        row.findViewById(R.id.cellView).performClick();
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=mMW1khY5fbk"), shadowOf(activity).getNextStartedActivity().getData());
        assertEquals(1, GeneralVariable.videoPosition);
    }
}
