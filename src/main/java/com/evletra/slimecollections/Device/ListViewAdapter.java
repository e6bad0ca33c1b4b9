/*
 * Feeds the video list view from the local database through DataBaseSystem. getCount and getView
 * query the database on each call, so rows added with AddVideo are counted the next time the list
 * asks. getView reuses row views through a cellView holder stored in each view's tag. It binds a
 * click listener that plays the video through YouTubeIntents and hands thumbnail loading to
 * ImageLoader.
 */
package com.evletra.slimecollections.Device;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeIntents;
import com.evletra.slimecollections.R;

public class ListViewAdapter extends BaseAdapter
{

    // Constructor ...
    public ListViewAdapter(Context _context)
    {
        // initial context ...
        context =_context;

        // get layout inflater ...
        layoutInflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        cellView _cellView = null;

        // A recycled row already carries its cellView in its tag, so findViewById runs only when a
        // row is first inflated.
        if(convertView == null)
        {
            _cellView = new cellView();
            convertView = layoutInflater.inflate(R.layout.cell , null);

            _cellView._cellView = (ImageView) convertView.findViewById(R.id.cellView);
            _cellView.tv=(TextView)convertView.findViewById(R.id.cellText);

            // save this .
            convertView.setTag(_cellView);
        }
        else
        {
            _cellView = (cellView) convertView.getTag();
        }

        // Now we can fill the layout with the right values ...
        final videoInfo _videoInfo=DataBaseSystem.video(context,position);

        // The listener is replaced on every bind, so a recycled row plays the video now at this
        // position, not the one it showed before.
        _cellView._cellView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Set to intent ...
                Intent videoIntent= YouTubeIntents.createPlayVideoIntentWithOptions(context, _videoInfo.name, true, true);
                context.startActivity(videoIntent);

                // Save position ...
                GeneralVariable.videoPosition=position;
            }
        });
        // The name field serves both as the video ID passed to YouTubeIntents above and as the
        // cached thumbnail's file name in ImageLoader.
        ImageLoader.load(context,_cellView._cellView,_videoInfo,_cellView.tv, _videoInfo.tag);

        return convertView;
    }

    static class cellView
    {
        public ImageView _cellView;
        public TextView tv;
    }

    public LayoutInflater layoutInflater;
    public Context context;
    public View x;
    public TextView cellText;
}
