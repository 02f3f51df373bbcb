/*
 * Wraps one private SharedPreferences file with a typed getter and saver per key; each getter
 * falls back to a fixed default when its key is absent. The generated preset is stored as Gson
 * JSON and rebuilt into a Sensitivity on read.
 */
package com.apps.sensibilidade20.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.apps.sensibilidade20.domain.model.Sensitivity;
import com.google.gson.Gson;

/**
 * The app's small settings, kept in SharedPreferences. Written with Java getters so that callers can
 * read each value both as a property (prefs.subscription) and as a call (prefs.getSubscription()).
 */
public class Prefs {
    /**
     * Renaming the file or any key below leaves earlier values unread, so the getters return their
     * defaults.
     */
    private static final String FILE = "sensibilidade_prefs";
    private static final String SUBSCRIPTION = "subscription";
    private static final String TICKET = "ticket";
    private static final String TICKET_RAFFLES = "ticket_raffles";
    private static final String COIN = "coin";
    private static final String TAP_ADS = "tap_ads";
    private static final String TAP_ADS_BUTTON = "tap_ads_button";
    private static final String SELECTED_BUTTON = "selected_button";
    private static final String GENERATED_SENSITIVITY = "generated_sensitivity";
    private static final String DARK_THEME = "dark_theme";

    private final SharedPreferences storage;

    public Prefs(Context context) {
        // MODE_PRIVATE makes the file readable only by this app.
        storage = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public boolean getSubscription() {
        return storage.getBoolean(SUBSCRIPTION, false);
    }

    public void saveSubscription(boolean subscription) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        storage.edit().putBoolean(SUBSCRIPTION, subscription).apply();
    }

    public int getTicket() {
        // Counters read 0 until first saved.
        return storage.getInt(TICKET, 0);
    }

    public void saveTicket(int ticket) {
        storage.edit().putInt(TICKET, ticket).apply();
    }

    public int getTicketRaffles() {
        return storage.getInt(TICKET_RAFFLES, 0);
    }

    public void saveTicketRaffles(int ticket) {
        storage.edit().putInt(TICKET_RAFFLES, ticket).apply();
    }

    public int getCoin() {
        return storage.getInt(COIN, 0);
    }

    public void saveCoin(int coin) {
        storage.edit().putInt(COIN, coin).apply();
    }

    public int getTapAds() {
        return storage.getInt(TAP_ADS, 0);
    }

    public void saveTapAds(int tapAds) {
        storage.edit().putInt(TAP_ADS, tapAds).apply();
    }

    public int getTapAdsButton() {
        return storage.getInt(TAP_ADS_BUTTON, 0);
    }

    public void saveTapAdsButton(int tapAds) {
        storage.edit().putInt(TAP_ADS_BUTTON, tapAds).apply();
    }

    /** The preset list shown: 1 is the DPI list, 2 the normal one (the first time). */
    public int getSelectedButton() {
        // Returns 2 until a choice is saved.
        return storage.getInt(SELECTED_BUTTON, 2);
    }

    public void saveSelectedButton(int button) {
        storage.edit().putInt(SELECTED_BUTTON, button).apply();
    }

    /** The last generated preset; an empty Sensitivity when none was generated or it was saved. */
    public Sensitivity getGeneratedSensitivity() {
        String json = storage.getString(GENERATED_SENSITIVITY, null);
        // Gson rebuilds the object from its fields, so renaming a Sensitivity field drops that
        // value from JSON saved before the rename.
        return json == null ? new Sensitivity() : new Gson().fromJson(json, Sensitivity.class);
    }

    public void saveGeneratedSensitivity(Sensitivity sensitivity) {
        // Overwrites the previous preset; the whole object is serialized on each save.
        storage.edit().putString(GENERATED_SENSITIVITY, new Gson().toJson(sensitivity)).apply();
    }

    public boolean getDarkTheme() {
        // Light theme unless dark was saved.
        return storage.getBoolean(DARK_THEME, false);
    }

    public void saveDarkTheme(boolean dark) {
        storage.edit().putBoolean(DARK_THEME, dark).apply();
    }
}
