// Stand-in for Firebase Remote Config (not served on Maven Central): ConfigUpdateListener, told of
// real-time config updates and errors.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
