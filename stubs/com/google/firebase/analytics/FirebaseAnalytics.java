// Stand-in for Firebase Analytics (not served on Maven Central): FirebaseAnalytics.getInstance,
// logEvent and setUserProperty. Nothing is sent anywhere: each accepted event is recorded in memory, in
// order, where a test reads it (getLoggedEvents, getUserProperties). Names are checked as Firebase
// checks them (1-40 characters for events, 1-24 for user properties; letters, digits and '_',
// starting with a letter; no "firebase_", "google_" or "ga_" prefix); an invalid one is dropped with a
// log line, as Firebase drops it.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_"};
    private static final int MAX_EVENT_NAME_LENGTH = 40;
    private static final int MAX_USER_PROPERTY_NAME_LENGTH = 24;
    private static final int MAX_USER_PROPERTY_VALUE_LENGTH = 36;

    private static volatile FirebaseAnalytics instance;

    /** One logged event: its name, a copy of its parameters, and when it was logged. */
    public static final class Event {
        public final String name;
        public final Bundle params;
        public final long timestampMillis;

        Event(String name, Bundle params, long timestampMillis) {
            this.name = name;
            this.params = params;
            this.timestampMillis = timestampMillis;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    private final List<Event> events = new ArrayList<>();
    private final Map<String, String> userProperties = new LinkedHashMap<>();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) instance = new FirebaseAnalytics();
            }
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Only the name's form is checked here; Firebase also rejects reserved event names such as
        // session_start.
        if (!isValidName(name, MAX_EVENT_NAME_LENGTH)) {
            Log.w(TAG, "Invalid event name, event dropped: " + name);
            return;
        }
        // Parameters are kept unchecked in this stub, whereas Firebase limits an event to 25
        // parameters, parameter names to 40 characters and string values to 100.
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        synchronized (this) {
            events.add(new Event(name, copy, System.currentTimeMillis()));
        }
    }

    public void setUserProperty(String name, String value) {
        if (!isValidName(name, MAX_USER_PROPERTY_NAME_LENGTH)) {
            Log.w(TAG, "Invalid user property name, property dropped: " + name);
            return;
        }
        if (value != null && value.length() > MAX_USER_PROPERTY_VALUE_LENGTH) {
            Log.w(TAG, "User property value too long, property dropped: " + name);
            return;
        }
        synchronized (this) {
            if (value == null) userProperties.remove(name);
            else userProperties.put(name, value);
        }
    }

    /** Stand-in only: the events logged so far, oldest first. */
    public static List<Event> getLoggedEvents() {
        FirebaseAnalytics analytics = instance;
        if (analytics == null) return Collections.emptyList();
        synchronized (analytics) {
            return Collections.unmodifiableList(new ArrayList<>(analytics.events));
        }
    }

    /** Stand-in only: the user properties set so far. */
    public static Map<String, String> getUserProperties() {
        FirebaseAnalytics analytics = instance;
        if (analytics == null) return Collections.emptyMap();
        synchronized (analytics) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(analytics.userProperties));
        }
    }

    /** Stand-in only: forgets the logged events and user properties. */
    public static void clearRecords() {
        FirebaseAnalytics analytics = instance;
        if (analytics == null) return;
        synchronized (analytics) {
            analytics.events.clear();
            analytics.userProperties.clear();
        }
    }

    private static boolean isValidName(String name, int maxLength) {
        if (name == null || name.isEmpty() || name.length() > maxLength) return false;
        if (!Character.isLetter(name.charAt(0))) return false;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!(Character.isLetterOrDigit(c) || c == '_') || c > 0x7F) return false;
        }
        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) return false;
        }
        return true;
    }
}
