package com.jallezo.herbert.utils;

import android.graphics.drawable.Drawable;

/**
 * One row of a tools menu. position is the index in the menu's source arrays, kept while the list
 * is filtered.
 */
public class ListItemMenu
{
    public int position;
    public int iconID;
    public String title;
    public Drawable iconDrawable;

    public int getPosition()
    {
        return position;
    }

    public String getTitle()
    {
        return title;
    }
}
