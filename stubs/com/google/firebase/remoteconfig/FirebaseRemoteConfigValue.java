// Stand-in for Firebase Remote Config (not served on Maven Central): FirebaseRemoteConfigValue, one
// parameter's value and where it came from (remote, default, or static when the key has neither).
package com.google.firebase.remoteconfig;

/**
 * The real interface also offers asByteArray().
 */
public interface FirebaseRemoteConfigValue {
    long asLong() throws IllegalArgumentException;

    double asDouble() throws IllegalArgumentException;

    String asString();

    boolean asBoolean() throws IllegalArgumentException;

    int getSource();
}
