package com.evletra.slimecollections.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

/**
 * Thumbnails are cached in the app cache dir under the video name, so cache eviction causes a
 * fresh download.
 */
public class ImageLoader
{
    public static void load(Context _context, ImageView imageView, videoInfo _videoInfo, TextView textView, String tag)
    {
        try
        {
            // get access to directory application in device ...
            File cacheDir=_context.getCacheDir();

            // get information of file if exists in this directory and foldar ...
            File f = new File(cacheDir, _videoInfo.name );

            // the views now show this video, a download for another row leaves them alone ...
            imageView.setTag(_videoInfo);

            // if bitmap file not exists then will call downloadFile to download it ...
            if (!f.exists())
            {
                // The download runs asynchronously and receives the views so it can fill them when
                // finished, unless they show another video by then.
                downloadFile downloadFileX = new downloadFile(_context, _videoInfo, imageView, textView, tag);
                downloadFileX.execute();
            }
            else
            {
                // Empty catch: any failure leaves the cell showing whatever it held before.
                String fullPath=cacheDir.getAbsolutePath()+"/"+_videoInfo.name;
                imageView.setImageURI(Uri.parse(fullPath));
                textView.setText(tag);
            }
        }
        catch (Exception ex){}

    }
}
