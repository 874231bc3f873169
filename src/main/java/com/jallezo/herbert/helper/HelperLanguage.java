/*
 * Keeps the user's chosen UI language in the "prefs" shared preferences under one key and applies
 * it to a context's resources. changeLanguage asks for confirmation in a dialog; on yes,
 * saveLanguage stores the code and restarts the current activity from its own launch intent.
 * getLangCode returns the saved code, or else the device language if it is one of nine supported
 * codes, or else "en". loadLanguage turns that code into the default locale and the context's
 * resource locale, and getLangString maps it to a display label.
 */
package com.jallezo.herbert.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jallezo.herbert.R;

import java.util.Locale;

public class HelperLanguage
{

    /**
     * HelperRateApp uses the same "prefs" file, so keys stored there must not collide with this
     * key.
     */
    private static final String PREFS_NAME = "prefs";										// shared preferences name
    private static final String KEY_LANGUAGE_OPTION = "key_lang_op";						// language option key name



    // ****************** change language by alert dialog ******************

    public void changeLanguage(final Context context, final String lang)
    {
        final Dialog dialog = new Dialog(context);									// dialog to save menu settings
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_restart);
        dialog.setCancelable(true);

        // Copying the window's current attributes keeps every other setting and changes only the
        // width and height.
        WindowManager.LayoutParams lp	= new WindowManager.LayoutParams();
        Window window		= dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width			= WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height			= WindowManager.LayoutParams.WRAP_CONTENT;




        // The dialog_restart layout must contain this id and both button ids, or findViewById
        // returns null and the next call throws.
        TextView dialog_warning_content	= (TextView)dialog.findViewById(R.id.dialog_warning_content);
        dialog_warning_content.setText(context.getString(R.string.string_dialog_warning_content_restart_required));




        dialog.findViewById(R.id.dialog_warning_bt_close).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.dialog_warning_bt_yes).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Dismissing before saveLanguage matters because saveLanguage finishes the
                // activity that owns this dialog.
                dialog.dismiss();
                saveLanguage(context, lang);	// call save language method
            }
        });


        dialog.show();

        // The size is applied after show(), once the dialog's window is displayed.
        dialog.getWindow().setAttributes(lp);

    }



    // ****************** get device language code ******************

    public String getLangCode(Context context){

        String 			country;

        // Resources.getSystem() gives the device locale, which loadLanguage's change to the app
        // context does not touch.
        Locale 		locale = Resources.getSystem().getConfiguration().locale;
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        String language =  locale.getLanguage();

        // if saved value of language no exist, get from locale

        switch (language){
            case "ar":
            case "en":
            case "de":
            case "es":
            case "fr":
            case "it":
            case "pl":
            case "pt":
            case "ru":
                country =  language;
                break;

            default:
                country =  "en";
                break;
        }


        // A saved choice always wins over the device language, for example a saved "fr" on a "de"
        // device returns "fr".
        country =  settings.getString(KEY_LANGUAGE_OPTION, country);
        // returning country code (eg. en, ar, ..)
        return country;

    }




    // ****************** get language display name ******************

    public String getLangString(Context context){


        String 			country = getLangCode(context);
        String 		language;


        // Only a saved code can be outside the supported list here, and any such code shows as
        // "English, EN".
        switch (country){
            case "ar":
                language = "عربى ,AR";
                break;
            case "en":
                language = "English, EN";
                break;

            case "de":
                language = "Deutsch, DE";
                break;

            case "es":
                language = "Español, ES";;
                break;

            case "fr":
                language = "Français, FR";
                break;

            case "it":
                language = "Italiano, IT";
                break;

            case "pl":
                language = "Polski, PL";
                break;

            case "pt":
                language = "Português, PT";
                break;

            case "ru":
                language = "Русский, RU";
                break;

            default:
                language = "English, EN";
                break;
        }



        // returning language display name (eg. "English, EN")
        return language;

    }




    // ****************** save changed language ******************

    private void saveLanguage(Context context, String lang)
    {
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so the restarted activity already reads the new code.
        SharedPreferences.Editor editor	= context.getSharedPreferences(PREFS_NAME, 0).edit();
        editor.putString(KEY_LANGUAGE_OPTION, lang);
        editor.apply();

        // The context must be an Activity or this cast throws ClassCastException.
        Activity a				= (Activity) context;
        Intent AppIntent			= a.getIntent();
        // Finishing and then starting the activity's own intent rebuilds the screen so its text
        // can be loaded again in the new language.
        a.finish();

        context.startActivity(AppIntent);
    }


    // ****************** load selected language ******************

    public void loadLanguage(Context context)
    {

        String lang					= getLangCode(context); 		// get language saved preference

        // Only a language is set, with no country, so "pt" stays a plain Portuguese locale.
        Locale locale				= new Locale(lang);
        // Locale.setDefault changes the default for the whole process, which also affects
        // locale-dependent formatting.
        Locale.setDefault(locale);
        Configuration config	= new Configuration();

        // Api-level selection
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            config.setLocale(locale);
        else
            config.locale		= locale;

        // The context's own resources take the locale on every API level; the context that
        // createConfigurationContext makes from API 24 would be dropped here and change nothing.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());

    }


}
