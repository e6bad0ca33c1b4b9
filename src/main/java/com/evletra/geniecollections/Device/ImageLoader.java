package com.evletra.geniecollections.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader {

    // shows the cached thumbnail if present, otherwise downloads it first
    public static void load(final Context _context, final ImageView imageView, final videoInfo _videoInfo, final TextView textView, final String Tag) {

        try {
            File dir = _context.getCacheDir();
            // The cache file is named after the video's name field, so videos with the same name
            // share one thumbnail file.
            File file = new File(dir, _videoInfo.name);
            imageView.setTag(_videoInfo);
            if (!file.exists()) {
                // After downloading, downloadFile is given the views and tag so that it can fill
                // them in while the view's tag is still this video.
                downloadFile downloadFileX = new downloadFile(_context, _videoInfo, imageView, textView, Tag);
                downloadFileX.execute();
            } else {
                String _path = dir.getAbsolutePath()+"/" + _videoInfo.name;
                imageView.setImageURI(Uri.parse(_path));
                textView.setText(Tag);
            }
        } catch (Exception ignored) {
        }
    }
}
