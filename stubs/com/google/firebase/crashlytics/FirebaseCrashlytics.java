// Stand-in for Firebase Crashlytics (not served on Maven Central): FirebaseCrashlytics.getInstance, log
// and recordException. Nothing is uploaded: log lines (the last 64 KB, as Crashlytics keeps) and
// recorded non-fatal exceptions stay in memory, where a test reads them.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final int MAX_LOG_CHARS = 64 * 1024;
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final ArrayDeque<String> logLines = new ArrayDeque<>();
    private int logChars;
    private final List<Throwable> exceptions = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        if (message == null) return;
        synchronized (this) {
            logLines.addLast(message);
            // Counted in characters here; Crashlytics measures its 64 KB in bytes.
            logChars += message.length();
            while (logChars > MAX_LOG_CHARS && logLines.size() > 1) {
                logChars -= logLines.removeFirst().length();
            }
        }
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null value was passed to recordException. Ignoring.");
            return;
        }
        synchronized (this) {
            // Every exception is kept here; Crashlytics keeps only the latest eight non-fatals per
            // session.
            exceptions.add(throwable);
        }
    }

    /** Stand-in only: the log lines kept, oldest first. */
    public synchronized List<String> getLoggedMessages() {
        return Collections.unmodifiableList(new ArrayList<>(logLines));
    }

    /** Stand-in only: the exceptions recorded, oldest first. */
    public synchronized List<Throwable> getRecordedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(exceptions));
    }

    /** Stand-in only: forgets the log lines and exceptions. */
    public synchronized void clearRecords() {
        logLines.clear();
        logChars = 0;
        exceptions.clear();
    }
}
