/*
 * Loads a web page whose address is looked up through HelperRemoteSettings by the prefs key given
 * to newInstance. onCreate reads that key from the arguments. onCreateView maps it to a remote key
 * and a toolbar title, then asks HelperRemoteSettings for the saved address, with the remote key's
 * entry in remote_config_defaults as the fallback. It loads the address into a WebView with
 * JavaScript and a wide viewport turned on, and getDefaultValue reads the fallback straight from
 * the XML resource.
 */
package com.jallezo.herbert.calcparaeletronicafree.layouts;

import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jallezo.herbert.calcparaeletronicafree.R;
import com.jallezo.herbert.calcparaeletronicafree.helper.HelperRemoteSettings;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Shows an external web page whose address is saved by HelperRemoteSettings under the given prefs
 * key: "URL_SAVED_DATASHEETS", "URL_SAVED_ICPINOUT" or "URL_SAVED_STANDARDS". Until a fetch has
 * saved one, the address is the remote key's default in res/xml/remote_config_defaults.
 */
public class LayoutWebViewExt extends Fragment {
    /**
     * Bundle key under which newInstance stores the prefs key for onCreate to read.
     */
    private static final String ARG_PARAM1_PREFS_KEY = "param1_prefs_key";

    private final HelperRemoteSettings HelperRemoteSettings = new HelperRemoteSettings();

    private String mParam1_prefs_key;

    public LayoutWebViewExt() {
        // Required empty public constructor
    }

    /**
     * The key travels in the arguments Bundle, so it survives when the framework recreates the
     * fragment through the empty constructor.
     */
    public static LayoutWebViewExt newInstance(String prefsKey) {
        LayoutWebViewExt fragment = new LayoutWebViewExt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_PREFS_KEY, prefsKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1_prefs_key = getArguments().getString(ARG_PARAM1_PREFS_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_webview_ext, container, false);

        // The prefs key and the remote key it is saved from (HelperRemoteSettings.startRemoteConfig)
        String remoteKey;
        int title;
        // A switch on a null String throws NullPointerException, so the fragment needs a key in
        // its arguments. Any key other than the two below falls to the datasheets case.
        switch (mParam1_prefs_key) {
            case "URL_SAVED_ICPINOUT":
                remoteKey = "url_icpinout_key";
                title = R.string.main_bt_ic_pinouts;
                break;
            case "URL_SAVED_STANDARDS":
                remoteKey = "url_standards_key";
                title = R.string.main_bt_standards;
                break;
            default:
                remoteKey = "url_datasheets_key";
                title = R.string.main_bt_datasheets;
                break;
        }

        // Needs toolbar_MainActivity in the host activity. The toolbar is made visible in case an
        // earlier screen hid it.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar_MainActivity);
        toolbar.setTitle(getString(title));
        toolbar.setVisibility(View.VISIBLE);

        // The default argument is evaluated first, so getDefaultValue parses the XML on every view
        // creation, even when a saved address exists.
        String url = HelperRemoteSettings.getRemoteConfig(getActivity(), mParam1_prefs_key, getDefaultValue(remoteKey));

        WebView webView = view.findViewById(R.id.webView_frag_webview_ext);
        // Links stay inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Overview mode together with a wide viewport zooms the page out so its full width fits
        // the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl(url);

        return view;
    }

    // The value of remoteKey in res/xml/remote_config_defaults (<entry><key/><value/></entry>), or ""
    private String getDefaultValue(String remoteKey) {
        XmlResourceParser parser = getResources().getXml(R.xml.remote_config_defaults);
        // tag holds the name of the element whose text is being read. Each end tag resets it to
        // null, so whitespace between elements is not taken as a key or a value.
        String tag = null;
        // key keeps the last key text seen, so a value is matched to the key that came before it
        // in the same entry.
        String key = null;
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && remoteKey.equals(key)) {
                    return parser.getText();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse or read error is logged, and the method goes on to return "".
            Log.e("LayoutWebViewExt", "remote_config_defaults unreadable", e);
        } finally {
            // The finally block closes the parser on every path, including the early return of a
            // found value.
            parser.close();
        }
        // Also returned when no entry has remoteKey as its key.
        return "";
    }
}
