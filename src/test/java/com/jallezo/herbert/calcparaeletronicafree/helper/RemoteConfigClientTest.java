package com.jallezo.herbert.calcparaeletronicafree.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jallezo.herbert.calcparaeletronicafree.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * The remote-config client that HelperRemoteSettings rests on: defaults from
 * remote_config_defaults, a local file in the server's place, activation and precedence.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigClientTest {

    private FirebaseRemoteConfig config;

    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        config = FirebaseRemoteConfig.getInstance();
        config.setDefaults(R.xml.remote_config_defaults);
    }

    @After
    public void tearDown() {
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
    }

    private String writeConfigFile(String text) throws Exception {
        File file = File.createTempFile("remoteconfig", ".properties");
        file.deleteOnExit();
        Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        writer.write(text);
        writer.close();
        return file.getPath();
    }

    @Test
    public void defaultsThenFetchedValuesOnceActivated() throws Exception {
        // Defaults from the XML; an empty <value/> and an unknown key both give "".
        assertEquals("3.0.4", config.getString("last_version_key"));
        assertEquals("https://www.iec.ch/", config.getString("url_standards_key"));
        assertEquals("", config.getString("news_message_en_key"));
        assertEquals("", config.getString("no_such_key"));
        assertFalse("nothing fetched yet", config.activateFetched());

        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY,
                writeConfigFile("last_version_key=3.1.0\nnews_message_ru_key=Новости\nlast_news=7\n"));
        Task<Void> task = config.fetch(43200);
        assertTrue(task.isSuccessful());
        // Fetched values are not current until activated.
        assertEquals("3.0.4", config.getString("last_version_key"));

        assertTrue(config.activateFetched());
        assertEquals("3.1.0", config.getString("last_version_key"));
        assertEquals("Новости", config.getString("news_message_ru_key"));
        assertEquals("7", config.getString("last_news"));
        // A key the file lacks still falls back to its default.
        assertEquals("https://www.iec.ch/", config.getString("url_standards_key"));
        assertFalse("already activated", config.activateFetched());
    }

    @Test
    public void failedFetchLeavesActivatedValues() throws Exception {
        Task<Void> unset = config.fetch(0);
        assertTrue(unset.isComplete());
        assertFalse(unset.isSuccessful());

        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, writeConfigFile("number_reviews=1234\n"));
        assertTrue(config.fetch(0).isSuccessful());
        assertTrue(config.activateFetched());

        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, "/nonexistent/remoteconfig.properties");
        Task<Void> unreadable = config.fetch(0);
        assertFalse(unreadable.isSuccessful());
        assertTrue(unreadable.getException() != null);
        assertFalse(config.activateFetched());
        assertEquals("1234", config.getString("number_reviews"));
    }
}
