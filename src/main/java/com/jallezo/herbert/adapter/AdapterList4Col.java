/*
 * Feeds a list view with rows of four text columns, taken from four parallel string arrays at the
 * row index. The row count is col1's length, so the other three arrays must be at least as long.
 * getItem returns only the first column's text.
 */
package com.jallezo.herbert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallezo.herbert.R;

/**
 * A table of four columns; row i shows entry i of each column array.
 */
public class AdapterList4Col extends BaseAdapter
{

    private Context ctx;
    private String[] col1, col2, col3, col4;

    public AdapterList4Col(Context context, String[] col1, String[] col2, String[] col3, String[] col4)
    {
        this.ctx = context;
        this.col1 = col1;
        this.col2 = col2;
        this.col3 = col3;
        this.col4 = col4;
    }

    @Override
    public int getCount()
    {
        return col1.length;
    }

    @Override
    public Object getItem(int position)
    {
        return col1[position];
    }

    @Override
    public long getItemId(int position)
    {
        // The row index doubles as the id, so an id follows the position, not the data in that
        // row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row is reused as it is. Every column's TextView is set again below, so no
        // text from an earlier row remains.
        if (convertView == null)
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_list_4col, parent, false);

        ((TextView) convertView.findViewById(R.id.textView_c1_item_list_4col)).setText(col1[position]);
        ((TextView) convertView.findViewById(R.id.textView_c2_item_list_4col)).setText(col2[position]);
        ((TextView) convertView.findViewById(R.id.textView_c3_item_list_4col)).setText(col3[position]);
        ((TextView) convertView.findViewById(R.id.textView_c4_item_list_4col)).setText(col4[position]);

        return convertView;
    }

}
