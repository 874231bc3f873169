/*
 * Shows an ArrayList of ListItemMenu entries as RecyclerView rows with an icon drawable and a
 * title. It adds no click handling of its own. It only inflates rows and binds them, reading
 * iconDrawable and title straight from the item at each position.
 */
package com.jallezo.herbert.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallezo.herbert.R;
import com.jallezo.herbert.utils.ListItemMenu;

import java.util.ArrayList;

/**
 * Rows of a tools menu: icon and title. Taps are caught by the fragment's touch listener.
 */
public class AdapterListToolsMenu extends RecyclerView.Adapter<AdapterListToolsMenu.ViewHolder>
{

    private Context ctx;
    private ArrayList<ListItemMenu> items;

    public AdapterListToolsMenu(Context context, ArrayList<ListItemMenu> items)
    {
        this.ctx = context;
        this.items = items;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView icon;
        TextView title;

        ViewHolder(View v)
        {
            super(v);
            icon = v.findViewById(R.id.imageView_item_list_tools_menu);
            title = v.findViewById(R.id.textView_item_list_tools_menu);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params, while RecyclerView attaches the row itself.
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_list_tools_menu, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        ListItemMenu item = items.get(position);
        holder.icon.setImageDrawable(item.iconDrawable);
        holder.title.setText(item.title);
    }

    @Override
    public int getItemCount()
    {
        // Counts the list held by reference, so changes to it show only after the adapter is
        // notified.
        return items.size();
    }

}
