/*
 * Three fire-and-forget calls share one private AsyncTask. Each call builds its address from a
 * GeneralVariable web-service field plus appID, fetches the body on a background thread, and gets
 * the trimmed text in an onPostExecute override that writes into DataBaseSystem and
 * GeneralVariable. Callers get nothing back, and results land later on the main thread. The ad-ID
 * and video calls also record today's date as their last update.
 */
package com.evletra.slimecollections.Server;

import android.content.Context;
import android.os.AsyncTask;

import com.evletra.slimecollections.Device.DataBaseSystem;
import com.evletra.slimecollections.Device.GeneralVariable;
import com.evletra.slimecollections.Device.HardWare;
import com.evletra.slimecollections.Device.videoInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the web services for a user ID, an ad ID and new videos. Each request runs off the main
 * thread and its plain-text answer is stored on the main thread; a failed request changes nothing,
 * so the next launch asks again.
 */
public class getInfoFromServer
{

    /**
     * An empty or missing answer leaves both the stored USER_ID and GeneralVariable.userID as they
     * were.
     */
    public static void getUserIDFromServer(final Context context)
    {
        new Request(GeneralVariable.UserIDWebService) {
            @Override
            protected void onPostExecute(String answer)
            {
                if (answer != null && !answer.isEmpty())
                {
                    // The database is written before the in-memory copy, so both end up with the
                    // same answer.
                    DataBaseSystem.updateAppInfo(context, "USER_ID", answer);
                    GeneralVariable.userID = answer;
                }
            }
        }.execute();
    }

    public static void getAdmobIDFromServer(final Context context)
    {
        new Request(GeneralVariable.AdmobIDWebService) {
            @Override
            protected void onPostExecute(String answer)
            {
                if (answer != null && !answer.isEmpty())
                {
                    DataBaseSystem.updateAppInfo(context, "ADMOB_ID", answer);
                    GeneralVariable.admobID = answer;
                    // The date is stamped only on success, so a failed request leaves the last ad
                    // update as it was.
                    DataBaseSystem.setLastUpdateOfAdmob(context, HardWare.getCurrentDateFromDevice(context));
                }
            }
        }.execute();
    }

    // one video a line, "id,name,tag,path"; a line whose id is below the stored count is already held
    public static void getUpdateFromServer(final Context context)
    {
        new Request(GeneralVariable.updateWebService) {
            @Override
            protected void onPostExecute(String answer)
            {
                if (answer != null)
                {
                    for (String line : answer.split("\n"))
                    {
                        String[] field = line.trim().split(",");
                        if (field.length == 4 && field[0].matches("[0-9]+")
                                && Integer.parseInt(field[0]) >= DataBaseSystem.videoCount(context))
                                {
                            DataBaseSystem.AddVideo(context, new videoInfo(field[0], field[1], field[2], field[3]));
                        }
                    }
                    // This is stamped whenever an answer arrived, even if no line was added, so an
                    // empty body still counts.
                    DataBaseSystem.setLastUpdateOfVideos(context, HardWare.getCurrentDateFromDevice(context));
                }
            }
        }.execute();
    }

    // GET of the web service with appID appended; the answer's text, or null when the request fails
    private static class Request extends AsyncTask<Void, Void, String>
    {
        private final String address;

        Request(String webService)
        {
            // appID is joined by plain concatenation, with no separator added.
            address = webService + GeneralVariable.appID;
        }

        @Override
        protected String doInBackground(Void... params)
        {
            try
            {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try
                {
                    // A non-200 status becomes an IOException, so it ends in the same null as a
                    // network failure.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                    {
                        throw new IOException("HTTP " + connection.getResponseCode());
                    }
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                    StringBuilder answer = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null)
                    {
                        // readLine drops line endings and each is put back as a single \n, so CRLF
                        // answers split like LF ones.
                        answer.append(line).append('\n');
                    }
                    // trim drops the last added newline and any outer whitespace.
                    return answer.toString().trim();
                }
                finally
                {
                    // This runs on success and after the non-200 throw.
                    connection.disconnect();
                }
            }
            catch (IOException e)
            {
                return null;
            }
        }
    }
}
