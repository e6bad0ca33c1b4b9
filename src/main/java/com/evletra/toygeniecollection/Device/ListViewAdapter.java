/*
 * Feeds a list of videos straight from the database: getCount and getView query DataBaseSystem on
 * every call, so the list shows the stored rows each time it redraws. Rows reuse inflated views
 * through a holder kept in the view's tag, and ImageLoader fills each row's image and caption.
 * Tapping the image plays the record's name as a video ID through the YouTube player library and
 * stores the row's position in GeneralVariable.
 */
package com.evletra.toygeniecollection.Device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeIntents;
import com.evletra.toygeniecollection.R;

public class ListViewAdapter extends BaseAdapter{

    public Context context;
    public LayoutInflater layoutInflater;
    public TextView cellText;
    public View x;

    public ListViewAdapter(Context _context)
    {
        this.context = _context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return DataBaseSystem.videoCount(context);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Holder for a row's image and caption, attached to the row view so that recycled rows skip
     * the findViewById lookups.
     */
    static class cellView{
        public ImageView _cellView;
        public TextView tv;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final cellView myCell;
        if (convertView ==null){
            myCell = new cellView();
            convertView = layoutInflater.inflate(R.layout.cell,null);
            myCell._cellView = (ImageView) convertView.findViewById(R.id.cellView);
            myCell.tv = (TextView) convertView.findViewById(R.id.cellText);
            convertView.setTag(myCell);
        }
        else {
            myCell = (cellView) convertView.getTag();
        }

        // Reads this position's record, highest ID first, on every bind; the click listener
        // captures this record, so a tap uses the data currently shown in the row.
        final videoInfo videoInfoX = DataBaseSystem.video(context, position);
        myCell._cellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two true flags request full-screen playback and ask the player to finish
                // when the video ends.
                context.startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(
                        context,videoInfoX.name,true,true));
                GeneralVariable.videoPosition = position;
            }
        });

        ImageLoader.load(context,myCell._cellView,videoInfoX,myCell.tv,videoInfoX.tag);


        return convertView;
    }
}
