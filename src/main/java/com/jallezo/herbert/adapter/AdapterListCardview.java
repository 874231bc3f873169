/*
 * Fills a list of cards, one per icon resource id, each with an image and six text rows. The
 * constructor packs the six row arrays into one array so getView can fill the text views in a
 * loop, pairing ROW_IDS[i] with rows[i]. Every row array must have at least as many entries as
 * icons.
 */
package com.jallezo.herbert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallezo.herbert.R;

/**
 * One card per icon, with the six row texts of the same index beside it.
 */
public class AdapterListCardview extends BaseAdapter
{

    /**
     * Order matters: the view at entry i is filled from the i-th row array passed to the
     * constructor.
     */
    private static final int[] ROW_IDS = {R.id.textView_row1_item_list_cardview, R.id.textView_row2_item_list_cardview,
            R.id.textView_row3_item_list_cardview, R.id.textView_row4_item_list_cardview,
            R.id.textView_row5_item_list_cardview, R.id.textView_row6_item_list_cardview};

    private Context ctx;
    private int[] icons;
    private String[][] rows;

    public AdapterListCardview(Context context, int[] icons, String[] row1, String[] row2, String[] row3, String[] row4, String[] row5, String[] row6)
    {
        this.ctx = context;
        this.icons = icons;
        // rows[i][position] then holds row i+1 of the card at that position.
        this.rows = new String[][]{row1, row2, row3, row4, row5, row6};
    }

    @Override
    public int getCount()
    {
        return icons.length;
    }

    @Override
    public Object getItem(int position)
    {
        return icons[position];
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_list_cardview, parent, false);

        ((ImageView) convertView.findViewById(R.id.imageView_item_list_cardview)).setImageResource(icons[position]);
        // For position 2, the loop sets the six views to row1[2] through row6[2].
        for (int i = 0; i < ROW_IDS.length; i++)
            ((TextView) convertView.findViewById(ROW_IDS[i])).setText(rows[i][position]);

        return convertView;
    }

}
