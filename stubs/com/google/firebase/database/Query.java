/* Replacement for the Firebase Realtime Database (com.google.firebase.database), whose server can't be had here:
 * a location in the local JSON tree of FirebaseDatabase, which can be read once (get) or watched (snapshots). */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Query {
    final FirebaseDatabase database;
    /** Segments joined by '/', "" for the root. */
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(database.read(path));
    }
}
