/*
 * Runs the app's start-up and update path against a WebServices instance on loopback, so the IDs,
 * video rows and thumbnails come from the stub's data file. Each test first points the three
 * service addresses at that server, sets both IDs to X, collects background work in a list the
 * tests count and seeds the database offline. laterRun then acts as a later launch, online or not.
 */
package com.evletra.toygeniecollection;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evletra.Host;
import com.evletra.toygeniecollection.Device.DataBase;
import com.evletra.toygeniecollection.Device.DataBaseSystem;
import com.evletra.toygeniecollection.Device.GeneralVariable;
import com.evletra.toygeniecollection.Device.HardWare;
import com.evletra.toygeniecollection.Device.ImageLoader;
import com.evletra.toygeniecollection.Device.videoInfo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import webservices.WebServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ToyGenieCollectionServerTest {
    /**
     * Built once for all tests, since each start reads the data files and binds a port; port 0
     * takes any free one.
     */
    private static WebServices server;
    private final Context context = Host.context();
    private List<Runnable> requests;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WebServices(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // Repeated before every test because the server-down test repoints the addresses; local
        // keeps path and query, so rewriting an already rewritten address only swaps the port.
        pointAt(server);
        GeneralVariable.userID = "X";
        GeneralVariable.admobID = "X";
        requests = Host.inlineBackgroundWork();
        Host.offline();
        // Seeding offline leaves only the bundled rows and the X and "0" defaults that later
        // asserts compare against.
        DataBaseSystem.setAppInfoToDataBase(context);
    }

    private static void pointAt(WebServices webServices) {
        GeneralVariable.UserIDWebService = webServices.local(GeneralVariable.UserIDWebService);
        GeneralVariable.AdmobIDWebService = webServices.local(GeneralVariable.AdmobIDWebService);
        GeneralVariable.updateWebService = webServices.local(GeneralVariable.updateWebService);
    }

    private String stored(String key) {
        return new DataBase(context).getValueFromAppInfoTable(key);
    }

    /**
     * Connectivity is set before the start-up step runs again, and Host.idle lets the queued work
     * finish before any assert.
     */
    private void laterRun(boolean online) {
        Host.online(online);
        DataBaseSystem.setAppInfoToDataBase(context);
        Host.idle();
    }

    @Test
    public void laterRunOnlineStoresTheIDsAndNewVideosOncePerDate() {
        laterRun(true);
        String today = HardWare.getCurrentDateFromDevice(context);
        assertNotNull(GeneralVariable.userID);
        // The stub's counter starts at 1000 and increments before answering, so the first call
        // returns 1001 in place of X.
        assertFalse(GeneralVariable.userID.equals("X"));
        assertEquals(GeneralVariable.userID, stored("USER_ID"));
        assertEquals("ca-app-pub-0000000000000000/1000000000", GeneralVariable.admobID);
        assertEquals(GeneralVariable.admobID, stored("ADMOB_ID"));
        // The server's rows join the 60 bundled ones, making 62.
        assertEquals(62, DataBaseSystem.videoCount(context));
        assertEquals("collection61", DataBaseSystem.video(context, 0).name);
        assertEquals(today, DataBaseSystem.getLastUpdateOfVideos(context));
        assertEquals(today, DataBaseSystem.getLastUpdateOfAdmob(context));

        // A second online run on the same date must send nothing, since both stored dates already
        // equal today.
        requests.clear();
        laterRun(true);
        assertEquals(0, requests.size());
        assertEquals(62, DataBaseSystem.videoCount(context));
    }

    @Test
    public void nothingChangesOfflineOrWithTheServerDown() throws Exception {
        laterRun(false);
        assertEquals(0, requests.size());

        // Starting and then stopping a server leaves a port with nothing listening, so every
        // request fails.
        WebServices down = new WebServices(0);
        down.stop();
        pointAt(down);
        laterRun(true);
        // All three requests still go out, yet their failures change neither IDs, dates nor video
        // count.
        assertEquals(3, requests.size());
        assertEquals("X", stored("USER_ID"));
        assertEquals("X", stored("ADMOB_ID"));
        assertEquals("0", DataBaseSystem.getLastUpdateOfVideos(context));
        assertEquals("0", DataBaseSystem.getLastUpdateOfAdmob(context));
        assertEquals(60, DataBaseSystem.videoCount(context));
    }

    @Test
    public void aMissingThumbnailIsDownloadedAndShownAndAFailedOneLeavesNoFile() {
        ImageView imageView = new ImageView(context);
        TextView textView = new TextView(context);
        // The stub answers /thumbnail.png with 200 and the PNG; the file is cached under the
        // videoInfo's first argument.
        ImageLoader.load(context, imageView, new videoInfo("fresh", "Fresh tag", server.local("http://host/thumbnail.png")), textView, "Fresh tag");
        Host.idle();
        assertTrue(new File(context.getCacheDir(), "fresh").isFile());
        assertNotNull(imageView.getDrawable());
        assertEquals("Fresh tag", textView.getText().toString());

        imageView = new ImageView(context);
        // gone.png matches no route, so the stub answers 404; neither a file nor an image remains,
        // but the tag is still set.
        ImageLoader.load(context, imageView, new videoInfo("gone", "Gone tag", server.local("http://host/gone.png")), textView, "Gone tag");
        Host.idle();
        assertFalse(new File(context.getCacheDir(), "gone").exists());
        assertNull(imageView.getDrawable());
        assertEquals("Gone tag", textView.getText().toString());
    }
}
