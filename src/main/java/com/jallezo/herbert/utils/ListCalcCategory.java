package com.jallezo.herbert.utils;

import android.graphics.drawable.Drawable;

/**
 * One tile of the calculators grid.
 */
public class ListCalcCategory
{
    public int image;               // drawable id
    public String title;
    public Drawable imageDrw;
}
