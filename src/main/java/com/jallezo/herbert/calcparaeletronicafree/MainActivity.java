package com.jallezo.herbert.calcparaeletronicafree;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.FirebaseApp;
import com.jallezo.herbert.calcparaeletronicafree.helper.HelperEUConsent;
import com.jallezo.herbert.calcparaeletronicafree.helper.HelperRemoteSettings;
import com.jallezo.herbert.calcparaeletronicafree.helper.HelperVideoReward;
import com.jallezo.herbert.fragment_menu_tools;
import com.jallezo.herbert.helper.HelperLanguage;
import com.jallezo.herbert.helper.HelperRateApp;
import com.jallezo.herbert.lists.fragment_list_cardview;
import com.jallezo.herbert.lists.fragment_list_expandable;
import com.jallezo.herbert.utils.ViewUI;

/**
 * The only activity: a toolbar, the fragment container every screen replaces and the ad banner.
 * Until the privacy policy is accepted it shows the policy as its root screen and starts nothing
 * else but the consent update; on Accept the policy screen relaunches it with the same intent.
 */
public class MainActivity extends AppCompatActivity implements
        fragment_main_content.OnFragmentInteractionListener,
        fragment_privacy_policy.OnFragmentInteractionListener,
        fragment_config_list.OnFragmentInteractionListener,
        fragment_menu_tools.OnFragmentInteractionListener,
        fragment_list_cardview.OnFragmentInteractionListener,
        fragment_list_expandable.OnFragmentInteractionListener {

    private static final String PREFS_NAME = "prefs";
    private static final String KEY_PRIVACY_POLICY_ACCEPTED = "key_privacy_policy_accepted";

    private final HelperLanguage HelperLanguage = new HelperLanguage();
    private final HelperVideoReward HelperVideoReward = new HelperVideoReward();

    private boolean privacyPolicyAccepted;
    private boolean adRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Language and theme must be set before the first view is inflated.
        HelperLanguage.loadLanguage(this);
        setTheme(ViewUI.isDarkTheme(this) ? R.style.AppTheme_Dark : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        privacyPolicyAccepted = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_PRIVACY_POLICY_ACCEPTED, false);

        // Updates the consent location on every start, so the policy screen knows whether it needs
        // its consent step. The dialog itself is only shown once the policy is accepted.
        new HelperEUConsent(this).initialise(privacyPolicyAccepted);

        if (savedInstanceState == null) {
            // The root screen gets no back stack entry, so Back on it finishes the activity.
            Fragment root = privacyPolicyAccepted
                    ? fragment_main_content.newInstance("Foo")
                    : fragment_privacy_policy.newInstance(false);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_main_frag_container, root)
                    .commit();
        }

        // First run: no remote settings, rate prompt or ads on top of the policy.
        if (!privacyPolicyAccepted) return;

        FirebaseApp.initializeApp(this);
        new HelperRemoteSettings().startRemoteConfig(this);
        // Once per app start, not when the activity is only re-created (theme switch).
        if (savedInstanceState == null) new HelperRateApp().onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Hides the banner during ad-free time, else shows it. Not during the first run, where
        // the policy screen keeps it hidden.
        if (privacyPolicyAccepted) HelperVideoReward.onStart(this);
        // Requested once, where the banner is shown: not while ad-free time is left, and at the
        // first start after it, also when it ran out while this activity lived on.
        if (privacyPolicyAccepted && !adRequested && !HelperVideoReward.hasTimeLeftPro(this)) {
            AdView adView = findViewById(R.id.adView_banner_MainActivity_bottom);
            adView.loadAd(new AdRequest.Builder().build());
            adRequested = true;
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragManager = getSupportFragmentManager();
        if (fragManager.getBackStackEntryCount() > 0) {
            fragManager.popBackStack();
        } else {
            finish();
        }
    }

    // One method serves the listener interfaces of every fragment; none sends anything yet.
    @Override
    public void onFragmentInteraction(Uri uri) {
    }
}
