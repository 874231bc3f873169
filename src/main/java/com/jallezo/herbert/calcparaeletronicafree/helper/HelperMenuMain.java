package com.jallezo.herbert.calcparaeletronicafree.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jallezo.herbert.calcparaeletronicafree.R;
import com.jallezo.herbert.calcparaeletronicafree.fragment_be_pro;
import com.jallezo.herbert.calcparaeletronicafree.fragment_config_language;
import com.jallezo.herbert.calcparaeletronicafree.fragment_config_list;
import com.jallezo.herbert.calcparaeletronicafree.fragment_main_content;
import com.jallezo.herbert.calcparaeletronicafree.fragment_privacy_policy;
import com.jallezo.herbert.calcparaeletronicafree.fragment_safety;
import com.jallezo.herbert.calcparaeletronicafree.fragment_videoad_dashboard;
import com.jallezo.herbert.calcparaeletronicafree.layouts.LayoutWebViewExt;
import com.jallezo.herbert.fragment_change_log;
import com.jallezo.herbert.fragment_menu_calculators;
import com.jallezo.herbert.fragment_menu_tools;

/**
 * Main Menu Fragment Handler : Encapsulates handling code for fragments
 */
public class HelperMenuMain {
    /**
     * context must be a FragmentActivity, because of the cast below. Each tag replaces the content
     * of activity_main_frag_container, and unknown tags fall back to the main content. Every call,
     * even one returning to the main content, adds a back stack entry, so Back undoes it. commit()
     * runs later, not at once, and fails if the activity has already saved its state.
     */
    public static void handleFragments(Context context, String fragsTag){
        //Get access to fragment manager
        FragmentManager fragManager = ((FragmentActivity) context).getSupportFragmentManager();
        //Start transaction by creating and manipulating fragments
        FragmentTransaction fragTrans = fragManager.beginTransaction();

        //Handle all fragments by a switch case statement for multi layered return stack
        switch(fragsTag){
            case "fragment_menu_calculators": //Needed to initiate the fragment_menu_calculators
                fragTrans.replace(R.id.activity_main_frag_container, new fragment_menu_calculators());
                break;
            case "fragment_tools_menu_converters": //Needed to initiate the fragment_tools_menu_converters
                // All tools menus use one fragment class, and the tag passed to newInstance
                // selects which menu it shows.
                fragTrans.replace(R.id.activity_main_frag_container, fragment_menu_tools.newInstance("fragment_tools_menu_converters"));
                break;
            case "fragment_tools_menu_pinouts":
                fragTrans.replace(R.id.activity_main_frag_container, fragment_menu_tools.newInstance("fragment_tools_menu_pinouts")); //Needed to initiate the fragment_tools_menu_pinouts
                break;
            case "fragment_tools_menu_lists":
                fragTrans.replace(R.id.activity_main_frag_container, fragment_menu_tools.newInstance("fragment_tools_menu_lists")); //Needed to initiate the fragment_tools_menu_lists
                break;
            case "fragment_tools_menu_theory":
                fragTrans.replace(R.id.activity_main_frag_container, fragment_menu_tools.newInstance("fragment_tools_menu_theory")); //Needed to initiate the fragment_tools_menu_theory
                break;
            case "fragment_tools_menu_guides":
                fragTrans.replace(R.id.activity_main_frag_container, fragment_menu_tools.newInstance("fragment_tools_menu_guides")); //Needed to initiate the fragment_tools_menu_guides
                break;
            case "fragment_change_log":
                fragTrans.replace(R.id.activity_main_frag_container, new fragment_change_log()); //Needed to initiate the fragment_change_log
                break;
            case "fragment_be_pro":
                //Replaces the existing Fragment with the indicated Fragment and its Tag
                fragTrans.replace(R.id.activity_main_frag_container, new fragment_be_pro());
                break;
            case "fragment_privacy_policy":
                //Get the shared preferences -> needed too to show back button if privacy policy is declined
                SharedPreferences mSharedPrefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                // Defaults to false when the key has never been written.
                boolean privacyPolicyAccepted = mSharedPrefs.getBoolean("key_privacy_policy_accepted", false);
                fragTrans.replace(R.id.activity_main_frag_container, fragment_privacy_policy.newInstance(privacyPolicyAccepted));
                break;
            case "fragment_config_language": //Needed to initiate the fragment for language config
                fragTrans.replace(R.id.activity_main_frag_container, new fragment_config_language());
                break;
            case "fragment_config_list":
                // The remaining reward is read once here and passed in as an argument, so the
                // fragment gets the value as of this call.
                fragTrans.replace(R.id.activity_main_frag_container, fragment_config_list.newInstance(new HelperVideoReward().getRewardRemaining(context), "Foo"));
                break;
            case "fragment_videoad_dashboard":
                fragTrans.replace(R.id.activity_main_frag_container, new fragment_videoad_dashboard());
                break;
            // The three saved-URL tags share one branch, and the tag itself is passed on to
            // LayoutWebViewExt.
            case "URL_SAVED_ICPINOUT":
            case "URL_SAVED_DATASHEETS":
            case "URL_SAVED_STANDARDS":
                fragTrans.replace(R.id.activity_main_frag_container, LayoutWebViewExt.newInstance(fragsTag));
                break;
            case "fragment_safety":
                fragTrans.replace(R.id.activity_main_frag_container, new fragment_safety());
                break;
            // Same result as the default branch.
            case "fragment_main_content":
                fragTrans.replace(R.id.activity_main_frag_container, fragment_main_content.newInstance("Foo"));
                break;
            //Default case which indicates the content_main fragment
            default:
                //Replaces the existing Fragment with the indicated Fragment and its Tag
                fragTrans.replace(R.id.activity_main_frag_container, fragment_main_content.newInstance("Foo"));
                break;
        }
        //Push the old Fragment transaction back to the transaction backstack which was replaced by the new Fragment transaction
        fragTrans.addToBackStack(null).commit();
    }

}
