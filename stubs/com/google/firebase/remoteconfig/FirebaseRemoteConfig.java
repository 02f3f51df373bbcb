/* Replacement for Firebase Remote Config (com.google.firebase.remoteconfig), whose server can't be had here:
 * only the members the app calls. Its activated values are read at start from a settings file
 * (stubs/remote-config.properties, or the file the system property remote.config names), as the real one
 * loads its last activated values; fetchAndActivate() reads the file again. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private Properties activated = new Properties();

    private FirebaseRemoteConfig() {
        load();
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Reads the settings file and activates its values; null when it can't be read, else whether they changed. */
    private Boolean load() {
        Properties values = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("remote.config", "stubs/remote-config.properties"))) {
            values.load(in);
        } catch (IOException e) {
            return null;
        }
        boolean changed = !values.equals(activated);
        activated = values;
        return changed;
    }

    /** A key with no value gives the empty string, as in the real one. */
    public String getString(String key) {
        return activated.getProperty(key, "");
    }

    /** Completes with whether the activated values changed; fails when the settings file can't be read. */
    public Task<Boolean> fetchAndActivate() {
        Boolean changed = load();
        return changed == null ? Tasks.forException(new IOException("remote config settings can't be read")) : Tasks.forResult(changed);
    }
}
