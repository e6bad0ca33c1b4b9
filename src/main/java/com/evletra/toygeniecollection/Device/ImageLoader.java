package com.evletra.toygeniecollection.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

/**
 * Thumbnails are cached in the app cache dir under the video name.
 */
public class ImageLoader {
    public static void load(Context _context, ImageView imageView, videoInfo _videoInfo, TextView textView,String tag)
    {
        try
        {
            File cacheDir = _context.getCacheDir();
            File file = new File(cacheDir,_videoInfo.name);

            // When no cached file exists, download runs asynchronously and fills the views later,
            // unless by then they have been recycled for another row, whose record the tag holds.
            imageView.setTag(_videoInfo);
            if (!file.exists()) {
                downloadFile downloadFileX= new downloadFile(_context,_videoInfo,
                        imageView,textView,tag);
                downloadFileX.execute();

            }
            else
            {
                String path = cacheDir.getAbsolutePath()+"/"+_videoInfo.name;
                Uri uri = Uri.parse(path);
                imageView.setImageURI(uri);
                textView.setText(tag);
            }
        }catch (Exception e){}
    }
}
