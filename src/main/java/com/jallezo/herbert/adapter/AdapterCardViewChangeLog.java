/*
 * Binds three parallel string arrays to change log cards in a RecyclerView. Each position inflates
 * item_cardview_changelog and fills the title, description and date from the same index of the
 * three arrays. The item count comes from the title array alone, so desc and date must each be at
 * least as long, or binding throws ArrayIndexOutOfBoundsException.
 */
package com.jallezo.herbert.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallezo.herbert.R;

/**
 * One card per change log entry: title, date and description of the same index.
 */
public class AdapterCardViewChangeLog extends RecyclerView.Adapter<AdapterCardViewChangeLog.ViewHolder>
{

    private String[] title, desc, date;

    public AdapterCardViewChangeLog(String[] title, String[] desc, String[] date)
    {
        this.title = title;
        this.desc = desc;
        this.date = date;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView title, desc, date;

        ViewHolder(View v)
        {
            super(v);
            title = v.findViewById(R.id.textView_title_item_changelog);
            desc = v.findViewById(R.id.textView_desc_item_changelog);
            date = v.findViewById(R.id.textView_date_item_changelog);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cardview_changelog, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        holder.title.setText(title[position]);
        holder.desc.setText(desc[position]);
        holder.date.setText(date[position]);
    }

    @Override
    public int getItemCount()
    {
        // Only the title array's length counts. With arrays of 3, 3 and 2 entries, three cards are
        // created, and binding position 2 fails on date.
        return title.length;
    }

}
