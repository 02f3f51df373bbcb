/* Replacement for the Firebase Realtime Database (com.google.firebase.database), whose server can't be had here:
 * a reference to a location in the local JSON tree of FirebaseDatabase; writes complete at once. */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import java.util.Random;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastPushTime;
    private static long pushCounter = new Random().nextLong() >>> 24;

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public DatabaseReference child(String path) {
        StringBuilder joined = new StringBuilder(this.path);
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) continue;
            if (joined.length() > 0) joined.append('/');
            joined.append(segment);
        }
        return new DatabaseReference(database, joined.toString());
    }

    /** A new child whose 20-character key (8 from the time in ms, 12 from a counter) sorts after every earlier one. */
    public DatabaseReference push() {
        long time;
        long counter;
        synchronized (DatabaseReference.class) {
            lastPushTime = Math.max(lastPushTime, System.currentTimeMillis());
            time = lastPushTime;
            counter = ++pushCounter;
        }
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--, time >>>= 6) key[i] = PUSH_CHARS.charAt((int) (time & 63));
        for (int i = 19; i >= 8; i--, counter >>>= 6) key[i] = PUSH_CHARS.charAt((int) (counter & 63));
        return child(new String(key));
    }

    /** Stores value as Gson turns it into JSON; null (or an empty object/array) removes the node. */
    public Task<Void> setValue(Object value) {
        return database.write(path, value == null ? null : FirebaseDatabase.GSON.toJsonTree(value));
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public String getKey() {
        return FirebaseDatabase.keyOf(path);
    }
}
