/*
 * Shows a record's image from the app cache directory, along with its tag text. When no cached
 * file with the record's name exists, it starts a downloadFile task to fetch the image instead.
 * Any exception leaves the views unchanged.
 */
package com.evletra.dohsupergenie.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

public class ImageLoader {

    public static void load(Context context, ImageView imageView,videoInfo info,TextView textView,String tag)
    {
        try
        {
            File cacheDir=context.getCacheDir();
            File f=new File(cacheDir,info.name);
            // Rejects names that resolve outside the cache directory, such as ones with ../ parts,
            // before anything is read or downloaded.
            if(!isInsideFolder(cacheDir,f))
            {
                return;
            }
            // The view keeps the record it shows, so that a download for a row it no longer
            // shows leaves it alone.
            imageView.setTag(info);
            if(!f.exists())
            {
                downloadFile downloadFile=new downloadFile(context,info,imageView,textView,tag);
                downloadFile.execute();
            }
            else
            {
                String s=cacheDir.getAbsolutePath()+"/"+info.name;
                imageView.setImageURI(Uri.parse(s));
                textView.setText(tag);
            }
        }
        catch (Exception ex)
        {

        }
    }

    private static boolean isInsideFolder(File folder, File file) throws IOException
    {
        String base=folder.getCanonicalPath();
        String target=file.getCanonicalPath();
        // The separator is added so that a sibling path such as cache2/x does not pass as inside
        // cache.
        return target.startsWith(base.endsWith(File.separator) ? base : base+File.separator);
    }
}
