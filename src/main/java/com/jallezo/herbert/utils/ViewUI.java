package com.jallezo.herbert.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.jallezo.herbert.R;
import com.jallezo.herbert.helper.HelperRateApp;

/**
 * Small UI jobs shared by every screen: keyboard, scrolling, dialogs, links to other apps and the
 * light/dark theme choice kept in the "prefs" file.
 */
public class ViewUI
{

    private static final String PREFS_NAME = "prefs";                                  // shared preferences name
    private static final String KEY_THEME_DARK = "key_theme_dark";                      // "true" or "false"



    // ****************** keyboard and scrolling ******************

    public static void hideKeyboard(Activity activity)
    {
        // Nothing focused means no keyboard to hide.
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (view != null && imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    public static void scrollToResult(final NestedScrollView nestedScrollView)
    {
        // Posted, so the results just written are laid out before the scroll reaches the bottom.
        nestedScrollView.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (nestedScrollView.getChildCount() > 0)
                    nestedScrollView.smoothScrollTo(0, nestedScrollView.getChildAt(0).getHeight());
            }
        });
    }


    public static void customToast(Activity activity, String message)
    {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }



    // ****************** theme ******************

    /**
     * Never null: a key not stored yet gives "".
     */
    public static String getUIPrefs(Context context, String key)
    {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        return settings.getString(key, "");
    }


    public static boolean isDarkTheme(Context context)
    {
        return getUIPrefs(context, KEY_THEME_DARK).equals("true");
    }


    /**
     * Stores the choice and recreates the activity, which applies AppTheme.Dark when it reads
     * "true".
     */
    public static void toggleTheme(Context context, boolean dark, SwitchCompat switchCompat)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, 0).edit();
        editor.putString(KEY_THEME_DARK, dark ? "true" : "false");
        // commit(), so the recreated activity reads the new value.
        editor.commit();

        switchCompat.setChecked(dark);

        if (context instanceof Activity)
            ((Activity) context).recreate();
    }


    public static void setSystemBarColor(Activity activity, int colorRes)
    {
        // Api-level selection: the status bar colour exists from Lollipop
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }


    public static void setSystemBarLight(Activity activity)
    {
        // Api-level selection: dark status bar icons exist from Marshmallow
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }



    // ****************** links to other apps ******************

    /**
     * An empty or unusable url, or no app to open it, does nothing.
     */
    public static void goToURL(Activity activity, String url)
    {
        startIntent(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }


    public static String getFacebookPageURL(Context context)
    {
        return context.getString(R.string.url_facebook_page);
    }


    /**
     * pro true opens the store page of the pro app, false the page of this app. Without the store
     * app the web page is opened instead.
     */
    public static void goToPlayStore(Context context, boolean pro)
    {
        String packageName = pro ? context.getString(R.string.package_name_pro) : context.getPackageName();

        if (!startIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))))
            startIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_play_store_details) + packageName)));
    }


    public static void sendEmail(Activity activity)
    {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.developer_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        startIntent(activity, intent);
    }


    public static void invite(Activity activity)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.message_invite) + " "
                + activity.getString(R.string.url_play_store_details) + activity.getPackageName());
        startIntent(activity, Intent.createChooser(intent, activity.getString(R.string.string_Invite)));
    }


    // returns false when no app takes the intent
    private static boolean startIntent(Context context, Intent intent)
    {
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try
        {
            context.startActivity(intent);
            return true;
        }
        catch (ActivityNotFoundException e)
        {
            return false;
        }
    }



    // ****************** dialogs ******************

    /**
     * Rate now and never both stop the question for good; later starts the wait again.
     */
    public static void showRateDialog(final Context context)
    {
        final Dialog dialog = newDialog(context, R.layout.dialog_rate);

        dialog.findViewById(R.id.dialog_rate_bt_rate).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                new HelperRateApp().setOptOut(context);
                goToPlayStore(context, false);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.dialog_rate_bt_later).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                new HelperRateApp().storeAskLaterDate(context);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.dialog_rate_bt_never).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                new HelperRateApp().setOptOut(context);
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    public static void showNewsDialog(Context context, String message)
    {
        final Dialog dialog = newDialog(context, R.layout.dialog_news);

        ((TextView) dialog.findViewById(R.id.dialog_news_content)).setText(message);
        setCloseButton(dialog, R.id.dialog_news_bt_close);

        dialog.show();
    }


    public static void showRewardDialog(Activity activity, int days)
    {
        final Dialog dialog = newDialog(activity, R.layout.dialog_reward);

        ((TextView) dialog.findViewById(R.id.dialog_reward_content)).setText(String.format(activity.getString(R.string.message_reward_days), days));
        setCloseButton(dialog, R.id.dialog_reward_bt_close);

        dialog.show();
    }


    public static void showProDialog(final Activity activity)
    {
        final Dialog dialog = newDialog(activity, R.layout.dialog_pro);

        dialog.findViewById(R.id.dialog_pro_bt_get).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                goToPlayStore(activity, true);
                dialog.dismiss();
            }
        });
        setCloseButton(dialog, R.id.dialog_pro_bt_close);

        dialog.show();
    }


    private static Dialog newDialog(Context context, int layout)
    {
        Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        return dialog;
    }


    private static void setCloseButton(final Dialog dialog, int buttonId)
    {
        dialog.findViewById(buttonId).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
    }

}
