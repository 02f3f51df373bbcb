/* Replacement for the Firebase Realtime Database (com.google.firebase.database), whose server can't be had here:
 * the whole database is one JSON tree kept in memory and saved after every write to a JSON file (named by the
 * system property firebase.database.file, default target/firebase-database.json), read back on first use. */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

public class FirebaseDatabase {
    static final Gson GSON = new Gson();
    private static FirebaseDatabase instance;

    private final File file;
    private JsonElement root;
    private final List<Listener> listeners = new ArrayList<>();

    /** A watched location and the copy of its value last handed out (snapshots never change it). */
    private static class Listener {
        final String path;
        final Consumer<DataSnapshot> callback;
        JsonElement last;

        Listener(String path, Consumer<DataSnapshot> callback) {
            this.path = path;
            this.callback = callback;
        }
    }

    private FirebaseDatabase(File file) {
        this.file = file;
        if (file.exists()) {
            try {
                root = prune(JsonParser.parseString(Files.readString(file.toPath(), StandardCharsets.UTF_8)));
            } catch (IOException e) {
                throw new IllegalStateException("Can't read " + file, e);
            }
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(new File(System.getProperty("firebase.database.file", "target/firebase-database.json")));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    synchronized DataSnapshot read(String path) {
        JsonElement value = find(path);
        return new DataSnapshot(keyOf(path), value == null ? null : value.deepCopy());
    }

    /** Stores value (null removes) at path, saves the file and tells the listeners whose location changed. */
    synchronized Task<Void> write(String path, JsonElement value) {
        root = set(root, segments(path), 0, prune(value));
        for (Listener listener : listeners) notifyIfChanged(listener);
        try {
            File dir = file.getAbsoluteFile().getParentFile();
            if (dir != null) dir.mkdirs();
            Files.writeString(file.toPath(), GSON.toJson(root == null ? new JsonObject() : root), StandardCharsets.UTF_8);
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /** Registers callback for the location at path and calls it at once with its current snapshot. The
     * callback is called under the database lock, so it must not block. */
    synchronized Object addListener(String path, Consumer<DataSnapshot> callback) {
        Listener listener = new Listener(path, callback);
        listeners.add(listener);
        JsonElement value = find(path);
        listener.last = value == null ? null : value.deepCopy();
        callback.accept(new DataSnapshot(keyOf(path), listener.last));
        return listener;
    }

    synchronized void removeListener(Object listener) {
        listeners.remove(listener);
    }

    private void notifyIfChanged(Listener listener) {
        JsonElement value = find(listener.path);
        if (Objects.equals(value, listener.last)) return;
        listener.last = value == null ? null : value.deepCopy();
        listener.callback.accept(new DataSnapshot(keyOf(listener.path), listener.last));
    }

    private JsonElement find(String path) {
        JsonElement node = root;
        for (String segment : segments(path)) {
            node = DataSnapshot.childOf(node, segment);
            if (node == null) return null;
        }
        return node;
    }

    /** Returns node with value put at segs[i..]; empty objects left behind are dropped (null). */
    private static JsonElement set(JsonElement node, String[] segs, int i, JsonElement value) {
        if (i == segs.length) return value;
        JsonObject object = new JsonObject();
        if (node instanceof JsonObject) {
            object = (JsonObject) node;
        } else if (node instanceof JsonArray) {
            JsonArray array = (JsonArray) node;
            for (int n = 0; n < array.size(); n++) object.add(String.valueOf(n), array.get(n));
        }
        JsonElement child = set(object.get(segs[i]), segs, i + 1, value);
        if (child == null) object.remove(segs[i]);
        else object.add(segs[i], child);
        return object.size() == 0 ? null : object;
    }

    /** Drops nulls and empty objects/arrays, as Firebase stores no empty nodes; null when nothing is left. */
    private static JsonElement prune(JsonElement value) {
        if (value == null || value instanceof JsonNull) return null;
        if (value instanceof JsonObject) {
            JsonObject result = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) value).entrySet()) {
                JsonElement child = prune(entry.getValue());
                if (child != null) result.add(entry.getKey(), child);
            }
            return result.size() == 0 ? null : result;
        }
        if (value instanceof JsonArray) {
            JsonArray result = new JsonArray();
            for (JsonElement element : (JsonArray) value) {
                JsonElement child = prune(element);
                result.add(child == null ? JsonNull.INSTANCE : child);
            }
            return result.size() == 0 ? null : result;
        }
        return value;
    }

    static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    static String keyOf(String path) {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }
}
