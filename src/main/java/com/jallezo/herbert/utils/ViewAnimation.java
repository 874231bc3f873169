/*
 * Height, fade, scale and rotation animations for views, all timed from one DURATION. expand
 * measures the view's natural height at the parent's width and then grows it from 0 with an
 * Animation that rewrites the layout height on each frame; collapse runs the same way down from
 * the current measured height and ends in GONE. The remaining methods use the view's animate() for
 * alpha, scale and rotation.
 */
package com.jallezo.herbert.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ViewAnimation
{

    private static final int DURATION = 200;                // ms

    public interface AnimListener
    {
        void onFinish();
    }


    /**
     * Grows the view from 0 to its own height and then calls the listener.
     */
    public static void expand(final View v, final AnimListener animListener)
    {
        // Exact parent width with an unspecified height measures wrapping content at the height it
        // will really take. The parent must already be laid out, or its width is 0.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Setting height 0 before VISIBLE keeps the view from showing at full size before the
        // first frame.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                // back to wrap_content at the end, so later content changes still fit
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds()
            {
                return true;
            }
        };
        a.setDuration(DURATION);
        a.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation)
            {
                if (animListener != null) animListener.onFinish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        v.startAnimation(a);
    }


    /**
     * Shrinks the view to 0 and leaves it GONE.
     */
    public static void collapse(final View v)
    {
        // Uses the last measured height, so the view must have been laid out; a view that was
        // never measured collapses from 0.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                if (interpolatedTime == 1)
                {
                    v.setVisibility(View.GONE);
                    // WRAP_CONTENT once the view is GONE, so it has its natural height if other
                    // code makes it VISIBLE again.
                    v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                else
                {
                    // With 200 px at interpolatedTime 0.25 the height is 200 - 50 = 150.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds()
            {
                return true;
            }
        };
        a.setDuration(DURATION);
        v.startAnimation(a);
    }


    public static void fadeOutIn(final View view)
    {
        // Resetting alpha to 1 makes the fade-out start from fully visible, even if an earlier
        // fade left it part-way.
        view.setAlpha(1f);
        view.animate().alpha(0f).setDuration(DURATION).withEndAction(new Runnable()
        {
            @Override
            public void run()
            {
                view.animate().alpha(1f).setDuration(DURATION);
            }
        });
    }


    /**
     * Turns the view round by the given number of full turns.
     */
    public static void rotateFab(View v, int turns)
    {
        // Twice DURATION, so 400 ms; rotationBy adds to the current rotation, so a call with 1 and
        // then one with -1 come back to the start.
        v.animate().setDuration(DURATION * 2).rotationBy(360f * turns);
    }


    public static void showIn(View v)
    {
        v.setVisibility(View.VISIBLE);
        v.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(DURATION);
    }


    /**
     * Fades and shrinks the view; it stays VISIBLE so showIn can bring it straight back.
     */
    public static void showOut(View v)
    {
        v.animate().alpha(0f).scaleX(0f).scaleY(0f).setDuration(DURATION);
    }

}
