package com.jallezo.herbert.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jallezo.herbert.utils.ViewUI;

import java.util.Date;

/**
 * Decides on each start whether to show the rate dialog. Install date, launch count, opt-out and
 * ask-later date are kept in the "prefs" file.
 */
public class HelperRateApp
{

    private static final String PREF_NAME = "prefs";                         // shared preferences name
    private static final String TAG = "HelperRateApp";                       // class log tag




    // *************** These are values that cannot be changed at runtime ***************



    // Number of days(3*24*60*60*1000) that must have elapsed since install and since the user selected
    // remindLaterButton. only if the number of days is exceeded can the dialog be shown again.
    private static final int mCriteriaInstallDays = 3;


    // Number of times the app must be launched before the dialog will be shown.
    private static final int mCriteriaLaunchTimes = 5;






    // Shared Preferences Key
    private static final String KEY_INSTALL_DATE = "key_rta_install_date";

    @SuppressWarnings("WeakerAccess")
    private static final String KEY_LAUNCH_TIMES = "key_rta_launch_times";

    private static final String KEY_OPT_OUT = "key_rta_opt_out";

    @SuppressWarnings("WeakerAccess")
    private static final String KEY_ASK_LATER_DATE = "key_rta_ask_later_date";



    // Holds date of install
    private static Date mInstallDate = new Date();

    // Holds number of times the app has been launched
    @SuppressWarnings("WeakerAccess")
    private static int mLaunchTimes = 0;

    // Holds boolean for if user has opted out of seeing the dialog
    private static boolean mOptOut = false;

    @SuppressWarnings("WeakerAccess")
    private static Date mAskLaterDate = new Date();






    /**
     * Call once per app start; each call counts as one launch.
     */
    public void onCreate(Context context)
    {

        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0); 	// Get SharedPreferences object
        SharedPreferences.Editor editor = pref.edit();                          // Get SharedPreferences editor


        //Load opt out flag
        mOptOut = pref.getBoolean(KEY_OPT_OUT, false);
        if (mOptOut)
        {
            // Returns before counting, so launches are no longer counted after opting out.
            return;     // Get Out if they've said no to rating
        }


        // store install date if not stored yet
        if (pref.getLong(KEY_INSTALL_DATE, 0) == 0L)
        {
            // Only queued on the editor; the apply() below writes it together with the new launch
            // count.
            storeInstallDate(context, editor);
        }


        // Increment launch times
        int launchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
        launchTimes++;
        editor.putInt(KEY_LAUNCH_TIMES, launchTimes);
        editor.apply();

        // ************** Load SharedPreferences data values into static variables *********************

        mInstallDate 	= new Date(pref.getLong(KEY_INSTALL_DATE, 0));             		// Calculates install date
        mLaunchTimes 	= pref.getInt(KEY_LAUNCH_TIMES, 0);
        mOptOut 		= pref.getBoolean(KEY_OPT_OUT, false);
        // With no ask-later date stored this is 0, the epoch, so the ask-later check passes.
        mAskLaterDate 	= new Date(pref.getLong(KEY_ASK_LATER_DATE, 0));

        if(shouldShowRateDialog())
        {
            showRateDialog(context);		        // show rate dialog
        }

    }



    private boolean shouldShowRateDialog()
    {

        if (mOptOut)
        {
            return false;
        }
        else
        {

            //Check if launch times criteria is matched
            if (mLaunchTimes >= mCriteriaLaunchTimes)
            {
                // Five or more launches show the dialog whatever the day checks say.
                return true;
            }

            //Then Check if install days and ask later days criteria are matched
            long threshold = mCriteriaInstallDays * 24L * 60 * 60 * 1000;
            // Both the install and the last "later" must be at least three days back:
            // 3*24*60*60*1000 = 259,200,000 ms. The 24L keeps the product in long arithmetic.
            return new Date().getTime() - mInstallDate.getTime() >= threshold
                    && new Date().getTime() - mAskLaterDate.getTime() >= threshold;

        }

    }



    private void showRateDialog(Context context)
    {
        ViewUI.showRateDialog(context);

    }






    /**
     * Resets install date and launch count only; opt-out and ask-later date stay. The next
     * onCreate stores the install date again.
     */
    public void clearSharedPreferences(Context context)
    {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(KEY_INSTALL_DATE);
        editor.remove(KEY_LAUNCH_TIMES);
        editor.apply();
    }


    @SuppressWarnings("WeakerAccess")
    public void setOptOut(Context context)
    {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(KEY_OPT_OUT, true);
        editor.apply();
        // The static flag is updated as well, so a later check in this process sees it without
        // reloading.
        mOptOut = true;
    }


    /**
     * Uses the package's first install time; if the lookup fails, the current time is stored
     * instead. The caller must apply the editor.
     */
    private void storeInstallDate(Context context, SharedPreferences.Editor editor)
    {
        Date now		= new Date();
        PackageManager packMan = context.getPackageManager();
        PackageInfo info;
        try
        {
            info	= packMan.getPackageInfo(context.getPackageName(), 0);

            now = new Date(info.firstInstallTime);					        // first installation time
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        editor.putLong(KEY_INSTALL_DATE, now.getTime());			// determined time is stored in shared preferences



    }



    @SuppressWarnings("WeakerAccess")
    public void storeAskLaterDate(Context context)
    {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        // Restarts the three-day wait. This only matters while launches stay below five.
        editor.putLong(KEY_ASK_LATER_DATE, System.currentTimeMillis());
        editor.apply();
    }


    private void printStatus(Context context)
    {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        log("*** RateThisApp Status ***");
        log("Install Date: " + new Date(pref.getLong(KEY_INSTALL_DATE, 0)));
        log("Ask Later Date: " + new Date(pref.getLong(KEY_ASK_LATER_DATE, 0)));
        log("Launch Times: " + pref.getInt(KEY_LAUNCH_TIMES, 0));
        log("Opt out: " + pref.getBoolean(KEY_OPT_OUT, false));
    }

    private void log(String message)
    {
    }

}
