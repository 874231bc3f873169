package com.jallezo.herbert.utils;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

public class Tools
{

    public static int dpToPx(Context context, int dp)
    {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }


    /**
     * Turns an arrow between 0° and 180°. Returns true when it now points to an open section
     * (180°), false when it is back at 0°.
     */
    public static boolean toggleArrow(View view)
    {
        if (view.getRotation() == 0)
        {
            view.setRotation(180);
            return true;
        }
        else
        {
            view.setRotation(0);
            return false;
        }
    }


    /**
     * Scrolls so the target view's top is at the top of the scroll view. The target may sit
     * anywhere inside the scroll view's content.
     */
    public static void nestedScrollTo(final NestedScrollView nested, final View targetView)
    {
        nested.post(new Runnable()
        {
            @Override
            public void run()
            {
                int top = 0;
                View v = targetView;
                // sums the offsets up to the scroll view's own child
                while (v != null && v != nested)
                {
                    top += v.getTop();
                    ViewParent parent = v.getParent();
                    v = (parent instanceof View && parent != nested) ? (View) parent : null;
                }
                nested.smoothScrollTo(0, top);
            }
        });
    }

}
