/*
 * Lists ListLanguage items as rows showing a flag drawable and a name. Tapping a row has
 * HelperLanguage switch the app to the code in LANG_CODES at the item's own position value. That
 * value, not the row's place in this list, picks the code, so the two orders can differ.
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
import com.jallezo.herbert.helper.HelperLanguage;
import com.jallezo.herbert.utils.ListLanguage;

import java.util.ArrayList;

/**
 * Rows of the language list: flag and name. A tap on a row asks to switch to its language; the
 * rows follow array_settings_languages, whose order is the one of LANG_CODES.
 */
public class AdapterListLang extends BaseAdapter
{

    /**
     * Index k holds the code for an item whose getPosition returns k. For example, position 2
     * gives "de", and a position of 9 or more throws.
     */
    private static final String[] LANG_CODES = {"ar", "en", "de", "es", "fr", "it", "pl", "pt", "ru"};

    private Context ctx;
    private ArrayList<ListLanguage> items;

    public AdapterListLang(Context context, ArrayList<ListLanguage> items)
    {
        this.ctx = context;
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_list_language, parent, false);

        final ListLanguage item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.imageView_item_list_language)).setImageResource(item.getFlag());
        ((TextView) convertView.findViewById(R.id.textView_item_list_language)).setText(item.getName());

        // The listener is set again on every getView call, so a recycled row switches to the
        // language of the item it now shows.
        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A new HelperLanguage is made on each tap. The item captured in this getView call
                // selects the code.
                new HelperLanguage().changeLanguage(ctx, LANG_CODES[item.getPosition()]);
            }
        });

        return convertView;
    }

}
