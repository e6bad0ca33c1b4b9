/*
 * doInBackground writes the response body to a cache file named after the video and returns
 * whether that worked. onPostExecute then fills the views on the main thread. Errors never escape
 * as exceptions; they become false. Because the file name depends only on the video's name, a
 * later download for that video replaces the earlier file.
 */
package com.evletra.geniecollections.Device;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a thumbnail from videoInfo.path into the cache folder under videoInfo.name, then shows
 * it as ImageLoader does for a cached file. A failed download leaves no file behind and still shows
 * the tag. Nothing is shown once the image view shows another video.
 */
public class downloadFile extends AsyncTask<Void, Void, Boolean> {
    private final Context context;
    private final videoInfo _videoInfo;
    private final ImageView imageView;
    private final TextView textView;
    private final String tag;

    public downloadFile(Context _context, videoInfo _videoInfo, ImageView imageView, TextView textView, String tag) {
        this.context = _context;
        this._videoInfo = _videoInfo;
        this.imageView = imageView;
        this.textView = textView;
        this.tag = tag;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // The file is created outside the try so the catch can reach it and remove a partial file.
        File file = new File(context.getCacheDir(), _videoInfo.name);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(_videoInfo.path).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                // A status other than 200 is thrown as an IOException and so joins the failure
                // path.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    // The output is closed before returning, so every byte is written before the
                    // image is read.
                    out.close();
                }
            } finally {
                connection.disconnect();
            }
            return true;
        } catch (IOException e) {
            // Removes whatever part was written. If the file was never opened, there is nothing to
            // delete.
            file.delete();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean downloaded) {
        // Only the same object passes this check; a videoInfo with equal fields still counts as a
        // different video.
        if (imageView.getTag() != _videoInfo) {
            return;
        }
        if (downloaded) {
            // Points at the same cache path that doInBackground wrote to.
            imageView.setImageURI(Uri.parse(context.getCacheDir().getAbsolutePath() + "/" + _videoInfo.name));
        }
        // Shows the tag given to the constructor, which may differ from _videoInfo.tag.
        textView.setText(tag);
    }
}
