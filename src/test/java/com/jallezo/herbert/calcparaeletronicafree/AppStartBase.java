package com.jallezo.herbert.calcparaeletronicafree;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts MainActivity as Android would and drives it through its views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppStartBase {
    protected MainActivity a;
    protected ActivityController<MainActivity> controller;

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
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        a = controller.get();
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

    /** The last Snackbar's text, or null. */
    protected String snackbar() {
        TextView text = a.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The address this WebView loaded last. */
    protected String loaded(int webViewId) {
        return shadowOf((WebView) a.findViewById(webViewId)).getLastLoadedUrl();
    }

    /** Home → calculators menu → the tile at this position. */
    protected void open(int tile) {
        startAccepted();
        click(R.id.float_bt_calcs_frag_main);
        RecyclerView grid = a.findViewById(R.id.recyclerView_frag_calc_menu);
        grid.scrollToPosition(tile);
        idle();
        grid.findViewHolderForAdapterPosition(tile).itemView.performClick();
        idle();
    }

    /** Picks an entry of the popup menu this view opens. */
    protected void popup(int anchorId, int itemId) {
        click(anchorId);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        idle();
    }

    /** Picks an entry of the screen's own toolbar menu. */
    protected void menu(int itemId) {
        popup(R.id.lyt_spinner_toolbar_calculator, itemId);
    }

    protected View row(int container, int index) {
        return ((ViewGroup) a.findViewById(container)).getChildAt(index);
    }

    /** The n-th view of this type in v, v included, in screen order. */
    protected static View find(View v, Class<?> type, int n) {
        return all(v, type, new java.util.ArrayList<View>()).get(n);
    }

    private static java.util.List<View> all(View v, Class<?> type, java.util.List<View> found) {
        if (type.isInstance(v)) found.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), type, found);
        return found;
    }

    /** Types into the first field of input row index. */
    protected void input(int index, String value) {
        ((EditText) find(row(R.id.lyt_inputs_frag_calculator, index), EditText.class, 0)).setText(value);
    }

    /** The box of input row index. */
    protected CheckBox box(int index) {
        return (CheckBox) find(row(R.id.lyt_inputs_frag_calculator, index), CheckBox.class, 0);
    }

    /** Clicks the box of input row index: ticks it, or unticks it when ticked. */
    protected void tick(int index) {
        box(index).performClick();
        idle();
    }

    protected void choose(int index, int spinnerId, int position) {
        ((Spinner) row(R.id.lyt_inputs_frag_calculator, index).findViewById(spinnerId)).setSelection(position);
        idle();
    }

    protected void calculate() {
        click(R.id.bt_calculate_lyt_frag_calculator);
    }

    /** Presses Share: the text it hands to the system, inside the chooser's Intent. */
    protected String shared() {
        click(R.id.bt_share_lyt_frag_calculator);
        return ((Intent) handedOut().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * Presses Reset: the first input row is empty, the first result row shows what the screen's
     * reset sets, and Share then hands on an empty text.
     */
    protected void resetClears(String clearedResult) {
        click(R.id.bt_reset_lyt_frag_calculator);
        assertEquals("", text(R.id.editText_calc_inputs_type_a));
        assertEquals(clearedResult, text(R.id.textView_value_calc_results_type_a));
        assertEquals("", shared());
    }

    /** Result row index: value and, where the row has one, its unit. */
    protected String result(int index) {
        View r = row(R.id.lyt_results_frag_calculator, index);
        String value = ((TextView) r.findViewById(R.id.textView_value_calc_results_type_a)).getText().toString();
        Spinner unit = r.findViewById(R.id.spinner_value_calc_results_type_a);
        return unit.getVisibility() == View.VISIBLE ? value + " " + unit.getSelectedItem() : value;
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
