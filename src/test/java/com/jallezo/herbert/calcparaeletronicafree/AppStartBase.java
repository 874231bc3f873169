package com.jallezo.herbert.calcparaeletronicafree;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts MainActivity as Android would and drives it through its views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppStartBase {
    protected MainActivity a;

    /** Robolectric's package has no install time; a device has the time of the install. */
    @Before
    public void installNow() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis();
    }

    @After
    public void clearRemote() {
        System.clearProperty("remoteconfig.file");
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0);
    }

    /** The remote config "server" answers with these key=value lines. */
    protected static void remote(String... lines) throws IOException {
        File file = File.createTempFile("remoteconfig", ".properties");
        file.deleteOnExit();
        try (Writer w = new FileWriter(file)) {
            for (String line : lines) w.write(line + "\n");
        }
        System.setProperty("remoteconfig.file", file.getPath());
    }

    /** A start after the first run: policy accepted and ad consent chosen there. */
    protected MainActivity startAccepted() {
        prefs().edit().putBoolean("key_privacy_policy_accepted", true).commit();
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.PERSONALIZED);
        return start();
    }

    protected MainActivity start() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    protected static void idle() {
        later(500);
    }

    protected static void later(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    protected void back() {
        a.onBackPressed();
        idle();
    }

    protected Fragment screen() {
        return a.getSupportFragmentManager().findFragmentById(R.id.activity_main_frag_container);
    }

    protected String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected int visibility(int id) {
        return a.findViewById(id).getVisibility();
    }

    protected String title() {
        return String.valueOf(((android.support.v7.widget.Toolbar) a.findViewById(R.id.toolbar_MainActivity)).getTitle());
    }

    /** The Intent last handed to the system, or null. */
    protected Intent handedOut() {
        return shadowOf(a).getNextStartedActivity();
    }

    protected static ConsentStatus consentStatus() {
        final ConsentStatus[] status = new ConsentStatus[1];
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).requestConsentInfoUpdate(new String[0],
                new ConsentInfoUpdateListener() {
                    @Override public void onConsentInfoUpdated(ConsentStatus consentStatus) { status[0] = consentStatus; }
                    @Override public void onFailedToUpdateConsentInfo(String error) { }
                });
        idle();
        return status[0];
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static boolean showing(Dialog dialog, int viewId) {
        return dialog != null && dialog.isShowing() && dialog.findViewById(viewId) != null;
    }

    protected static final int GONE = View.GONE;
    protected static final int VISIBLE = View.VISIBLE;
}
