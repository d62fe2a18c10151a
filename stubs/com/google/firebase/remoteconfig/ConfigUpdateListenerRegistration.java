// Stand-in for Firebase Remote Config (not served on Maven Central): ConfigUpdateListenerRegistration,
// which removes a ConfigUpdateListener again.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
