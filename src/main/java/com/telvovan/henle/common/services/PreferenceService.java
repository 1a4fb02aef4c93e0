/*
 * Reads and writes app flags and settings in the context's default SharedPreferences, with one key
 * per setting. Each setter writes with apply(), so later getters in the same process see the
 * change at once, while the write to disk happens asynchronously. Each getter supplies its own
 * default when the key is absent, so a flag that was never set reads as false or as true depending
 * on the method. getDeviceId() also writes: it creates and stores a random identifier the first
 * time it is needed.
 */
package com.telvovan.henle.common.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

public class PreferenceService {
    /**
     * These strings are the keys actually stored, so renaming one loses the saved value; for
     * example, FIRST_LAUNCH is stored under "FIRSTLAUNCH", without an underscore.
     */
    private static final String INTRO = "INTRO";
    private static final String ONBOARDING = "ONBOARDING";
    private static final String TRANSFER_MESSAGE = "TRANSFER_MESSAGE";
    private static final String FIRST_LAUNCH = "FIRSTLAUNCH";
    private static final String FIRST_SCORE_OPENING = "FIRST_SCORE_OPENING";
    private static final String METRONOME_TEMPO = "METRONOME_TEMPO";
    private static final String ABOUT_LIVE = "ABOUT_LIVE";
    private static final String ABOUT_DEV = "ABOUT_DEV";

    /**
     * These keys are public so that other code can refer to them directly.
     */
    public final static String PERFORMANCE_MODE = "PERFORMANCE_MODE";
    public final static String DEVICE_ID = "DEVICE_ID";
    public final static String PRINT_LAYOUT = "PRINT_LAYOUT";
    private final Context context;

    public PreferenceService(Context context) {
        this.context = context;
    }

    public void onboarding(boolean onboarding) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(ONBOARDING, onboarding).apply();
    }

    public boolean onboarding() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(ONBOARDING, false);
    }

    /**
     * The matching getter, isShowTransferredMessage(), returns true until this has been called.
     */
    public void transferredMessage(boolean show) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(TRANSFER_MESSAGE, show).apply();
    }

    public boolean performance() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PERFORMANCE_MODE, false);
    }

    public void performance(boolean performance) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PERFORMANCE_MODE, performance).apply();
    }

    public void printLayout(boolean printLayout) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PRINT_LAYOUT, printLayout).apply();
    }

    public boolean isIntroSeen() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(INTRO, false);
    }

    /**
     * A new UUID is generated on every call, but it is stored and returned only when no non-empty
     * id is saved. Example: the first call saves and returns UUID A; the second call generates B,
     * finds A saved and returns A.
     */
    public String getDeviceId() {
        String deviceId = UUID.randomUUID().toString();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // An empty stored string counts as missing, so it is overwritten with the new UUID.
        if (!preferences.contains(DEVICE_ID) || preferences.getString(DEVICE_ID, "").length() <= 0) {
            preferences.edit().putString(DEVICE_ID, deviceId).apply();
        } else {
            deviceId = preferences.getString(DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    /**
     * Marks the intro as seen; nothing in this class resets it to false.
     */
    public void intro() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(INTRO, true).apply();
    }

    public void firstLaunch(boolean isFirst) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(FIRST_LAUNCH, isFirst).apply();
    }

    /**
     * Defaults to true, so a fresh install reports a first launch until firstLaunch(false) is
     * stored.
     */
    public boolean isFirstLaunch() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(FIRST_LAUNCH, true);
    }

    /**
     * Stores false, so isFirstScoreOpening() changes from its default of true to false after this
     * call.
     */
    public void firstScoreOpened() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(FIRST_SCORE_OPENING, false).apply();
    }


    public boolean isFirstScoreOpening() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(FIRST_SCORE_OPENING, true);
    }

    public boolean isShowTransferredMessage() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(TRANSFER_MESSAGE, true);
    }

    public boolean isPrintLayout() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PRINT_LAYOUT, false);
    }

    /**
     * Both values are written through one editor, so they are applied together.
     */
    public void aboutVersion(int aboutLive, int aboutDev) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putInt(ABOUT_LIVE, aboutLive)
            .putInt(ABOUT_DEV, aboutDev)
            .apply();
    }

    /**
     * Returns 1 while aboutVersion() has never been called; getAboutDev() has the same default.
     */
    public int getAboutLive() {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(ABOUT_LIVE, 1);
    }

    public int getAboutDev() {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(ABOUT_DEV, 1);
    }

    public int getMetronomeTempo() {
        // The tempo is 92 until setMetronomeTempo() stores another value.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(METRONOME_TEMPO, 92);
    }

    public void setMetronomeTempo(int metronomeTempo) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(METRONOME_TEMPO, metronomeTempo).apply();
    }

}
