/* Replacement for the Firebase Realtime Database (com.google.firebase.database), whose server can't be had here:
 * an immutable copy of the JSON at one location of the local tree, read into classes with Gson. */
package com.google.firebase.database;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** The children ordered by key (array elements by index). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> entry : new TreeMap<>(((JsonObject) value).asMap()).entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
            }
        } else if (value instanceof JsonArray) {
            JsonArray array = (JsonArray) value;
            for (int i = 0; i < array.size(); i++) {
                if (!array.get(i).isJsonNull()) children.add(new DataSnapshot(String.valueOf(i), array.get(i)));
            }
        }
        return children;
    }

    /** The value mapped into valueType by Gson, or null when there is none. */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : FirebaseDatabase.GSON.fromJson(value, valueType);
    }

    static JsonElement childOf(JsonElement node, String key) {
        if (node instanceof JsonObject) return ((JsonObject) node).get(key);
        if (node instanceof JsonArray) {
            JsonArray array = (JsonArray) node;
            try {
                int index = Integer.parseInt(key);
                JsonElement child = index >= 0 && index < array.size() ? array.get(index) : null;
                return child == null || child.isJsonNull() ? null : child;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
