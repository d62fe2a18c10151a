// Stand-in for Firebase Remote Config (not served on Maven Central): FirebaseRemoteConfigInfo, the state
// of the last fetch.
package com.google.firebase.remoteconfig;

/**
 * The real interface also gives the fetch time and settings.
 */
public interface FirebaseRemoteConfigInfo {
    int getLastFetchStatus();
}
