// Stand-in for Firebase Remote Config (not served on Maven Central): FirebaseRemoteConfig as the app
// uses it, answering as Remote Config does offline with no published template. setDefaultsAsync (a map
// or an XML defaults resource) stores the defaults; fetch()/fetchAndActivate() complete successfully
// with a template that holds no parameters (a fetch within the minimum fetch interval is answered from
// the cache), activate() reports whether a newer fetched template became active; getValue and the
// typed getters return the active value, else the default the code set, else the static default, each
// with its source; addOnConfigUpdateListener registers a listener (no real-time update ever arrives
// offline) and returns its registration. Tasks are Play services Tasks (play-services-tasks).
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final int LAST_FETCH_STATUS_FAILURE = 1;
    public static final int LAST_FETCH_STATUS_THROTTLED = 2;

    private static final String TAG = "FirebaseRemoteConfig";
    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static volatile FirebaseRemoteConfig instance;

    /** A template: its parameters and when it was fetched. */
    private static final class Template {
        final Map<String, String> params;
        final long fetchTimeMillis;

        Template(Map<String, String> params, long fetchTimeMillis) {
            this.params = params;
            this.fetchTimeMillis = fetchTimeMillis;
        }
    }

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Map<String, String> defaults = Collections.emptyMap();
    /**
     * The templates, defaults and fetch state live only in this instance, so they last only as
     * long as the process; the real client keeps its fetched, active and default configs in files
     * that outlive it.
     */
    private Template fetched;
    private Template active;
    private int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;
    private long lastSuccessfulFetchMillis = -1;
    private final Set<ConfigUpdateListener> updateListeners = new CopyOnWriteArraySet<>();

    private FirebaseRemoteConfig() {
    }

    /**
     * No FirebaseApp is needed here, whereas the real getInstance() looks up the default
     * FirebaseApp and throws IllegalStateException when it has not been initialized.
     */
    public static FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            synchronized (FirebaseRemoteConfig.class) {
                if (instance == null) instance = new FirebaseRemoteConfig();
            }
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        if (settings == null) throw new NullPointerException("settings");
        synchronized (this) {
            this.settings = settings;
        }
        // Tasks from this class are already complete when returned (Tasks.forResult), unlike those
        // of the real setters, fetch and activate, which complete later after disk or network
        // work.
        return Tasks.forResult(null);
    }

    /** Replaces the defaults with {@code defaults}; values are kept as strings (byte arrays as UTF-8). */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        Map<String, String> values = new HashMap<>();
        if (defaults != null) {
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                Object value = entry.getValue();
                if (entry.getKey() == null || value == null) continue;
                values.put(entry.getKey(), value instanceof byte[]
                        ? new String((byte[]) value, StandardCharsets.UTF_8) : value.toString());
            }
        }
        synchronized (this) {
            this.defaults = values;
        }
        return Tasks.forResult(null);
    }

    /**
     * Replaces the defaults with those of an XML resource of the form
     * {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>}.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> values = new HashMap<>();
        try {
            Context context = ActivityThread.currentApplication();
            if (context == null) throw new IllegalStateException("No application is running.");
            parseDefaults(context.getResources(), resourceId, values);
        } catch (Exception e) {
            Log.e(TAG, "Caught exception while parsing XML resource. Skipping setDefaults.", e);
            return Tasks.forResult(null);
        }
        synchronized (this) {
            this.defaults = values;
        }
        return Tasks.forResult(null);
    }

    private static void parseDefaults(Resources resources, int resourceId, Map<String, String> into)
            throws Exception {
        XmlResourceParser parser = resources.getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) into.put(key, value);
                        else Log.w(TAG, "An entry in the defaults XML has an invalid key and/or value tag.");
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                }
                event = parser.next();
            }
        } finally {
            parser.close();
        }
    }

    public Task<Void> fetch() {
        long interval;
        synchronized (this) {
            interval = settings.getMinimumFetchIntervalInSeconds();
        }
        return fetch(interval);
    }

    /**
     * Fetches unless a fetch succeeded less than {@code minimumFetchIntervalInSeconds} ago (then the
     * cached template stands). With no published template, the fetched template holds no parameters.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        synchronized (this) {
            doFetch(minimumFetchIntervalInSeconds);
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> activate() {
        boolean activated;
        synchronized (this) {
            activated = doActivate();
        }
        return Tasks.forResult(activated);
    }

    public Task<Boolean> fetchAndActivate() {
        boolean activated;
        synchronized (this) {
            doFetch(settings.getMinimumFetchIntervalInSeconds());
            activated = doActivate();
        }
        return Tasks.forResult(activated);
    }

    private void doFetch(long minimumFetchIntervalInSeconds) {
        long now = System.currentTimeMillis();
        if (lastSuccessfulFetchMillis >= 0
                && now - lastSuccessfulFetchMillis < minimumFetchIntervalInSeconds * 1000L) {
            return; // answered from the cache: the last fetched template stands
        }
        // Every fetch that is not skipped succeeds with no parameters, so lastFetchStatus only
        // ever becomes SUCCESS; a real fetch can fail its Task and record FAILURE or THROTTLED
        // when the backend cannot be reached or refuses.
        fetched = new Template(Collections.<String, String>emptyMap(), now);
        lastSuccessfulFetchMillis = now;
        lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
    }

    private boolean doActivate() {
        if (fetched == null) return false;
        if (active != null && active.fetchTimeMillis >= fetched.fetchTimeMillis) return false;
        active = fetched;
        return true;
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        synchronized (this) {
            if (active != null && active.params.containsKey(key)) {
                return new Value(active.params.get(key), VALUE_SOURCE_REMOTE);
            }
            if (defaults.containsKey(key)) {
                return new Value(defaults.get(key), VALUE_SOURCE_DEFAULT);
            }
        }
        return new Value("", VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public long getLong(String key) {
        Long value = firstParsed(key, Value::parseLong);
        return value != null ? value : 0L;
    }

    public double getDouble(String key) {
        Double value = firstParsed(key, Value::parseDouble);
        return value != null ? value : 0.0;
    }

    public boolean getBoolean(String key) {
        Boolean value = firstParsed(key, Value::parseBoolean);
        return value != null && value;
    }

    private interface Parser<T> {
        T parse(String raw);
    }

    /** The active value if it parses, else the default if it parses, else null (logged). */
    private <T> T firstParsed(String key, Parser<T> parser) {
        String activeRaw;
        String defaultRaw;
        synchronized (this) {
            activeRaw = active != null ? active.params.get(key) : null;
            defaultRaw = defaults.get(key);
        }
        if (activeRaw != null) {
            T parsed = parser.parse(activeRaw);
            if (parsed != null) return parsed;
        }
        if (defaultRaw != null) {
            T parsed = parser.parse(defaultRaw);
            if (parsed != null) return parsed;
        }
        if (activeRaw != null || defaultRaw != null) {
            Log.w(TAG, "No value of the requested type exists for parameter key \"" + key + "\".");
        }
        return null;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        final int status;
        synchronized (this) {
            status = lastFetchStatus;
        }
        return () -> status;
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        if (listener == null) throw new NullPointerException("configUpdateListener");
        updateListeners.add(listener);
        return () -> updateListeners.remove(listener);
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        static Long parseLong(String raw) {
            try {
                return Long.valueOf(raw.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        static Double parseDouble(String raw) {
            try {
                return Double.valueOf(raw.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        static Boolean parseBoolean(String raw) {
            String trimmed = raw.trim();
            if (TRUE_REGEX.matcher(trimmed).matches()) return Boolean.TRUE;
            if (FALSE_REGEX.matcher(trimmed).matches()) return Boolean.FALSE;
            return null;
        }

        @Override
        public long asLong() {
            if (source == VALUE_SOURCE_STATIC) return 0L;
            Long parsed = parseLong(value);
            if (parsed == null) throw new IllegalArgumentException(
                    "[Value: " + value + "] cannot be converted to a long.");
            return parsed;
        }

        @Override
        public double asDouble() {
            if (source == VALUE_SOURCE_STATIC) return 0.0;
            Double parsed = parseDouble(value);
            if (parsed == null) throw new IllegalArgumentException(
                    "[Value: " + value + "] cannot be converted to a double.");
            return parsed;
        }

        @Override
        public String asString() {
            return source == VALUE_SOURCE_STATIC ? "" : value;
        }

        @Override
        public boolean asBoolean() {
            if (source == VALUE_SOURCE_STATIC) return false;
            Boolean parsed = parseBoolean(value);
            if (parsed == null) throw new IllegalArgumentException(
                    "[Value: " + value + "] cannot be converted to a boolean.");
            return parsed;
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
