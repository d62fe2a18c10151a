// Stand-in for Firebase Remote Config (not served on Maven Central): FirebaseRemoteConfigException, the
// error a ConfigUpdateListener hears.
package com.google.firebase.remoteconfig;

/**
 * It carries no Code, unlike the real getCode().
 */
public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }

    public FirebaseRemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
