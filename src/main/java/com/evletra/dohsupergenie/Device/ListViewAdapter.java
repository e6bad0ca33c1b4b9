/*
 * Feeds the video list, where each row shows the thumbnail and tag of the video at that position,
 * read from DataBaseSystem and filled in by ImageLoader. Rows are recycled through a holder kept
 * in the row view's tag. A tap on a thumbnail starts the YouTube player and records the position
 * in GeneralVariable.videoPosition.
 */
package com.evletra.dohsupergenie.Device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeIntents;
import com.evletra.dohsupergenie.R;

public class ListViewAdapter extends BaseAdapter {

    public TextView cellText;
    public View x;
    public Context context;
    public LayoutInflater layoutInflater;
    public ListViewAdapter (Context _context){
        context = _context;
        layoutInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // The count is read from the database on every call and is not cached.
        return DataBaseSystem.videoCount(context);
    }

    @Override
    public Object getItem(int position) {
        // getView looks rows up by position, so no item object or id is offered.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final cellView myCell;

        if (convertView == null){
            myCell = new cellView();
            convertView = layoutInflater.inflate(R.layout.cell, null);

            myCell._cellView = (ImageView)convertView.findViewById(R.id.cellView);
            myCell.tv = (TextView)convertView.findViewById(R.id.cellText);

            // The holder goes in the row's own tag, which leaves the image view's tag free for the
            // check in downloadFile.
            convertView.setTag(myCell);
        }else {
            myCell = (cellView)convertView.getTag();
        }

        // A recycled row may now stand for another position, so the video is fetched again on each
        // bind; the listener below captures this object.
        final videoInfo videoInfoX = DataBaseSystem.video(context,position);

        //command for click on every listViewItem
        myCell._cellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(context, videoInfoX.name, true, true));
                GeneralVariable.videoPosition = position;
            }
        });
        ImageLoader.load(context,myCell._cellView , videoInfoX, myCell.tv, videoInfoX.tag);
        return convertView;
    }

    static class cellView{
        //for cell imageView
        public ImageView _cellView;
        //text for every cell
        public TextView tv;
    }
}
