// Stand-in for the Freshchat Android SDK (com.freshchat.consumer.sdk), which is not served on Maven
// Central (its vendor serves it from elsewhere). Written from the app's calls; keeps its state in
// memory, see FreshchatStandIn.
package com.freshchat.consumer.sdk;

import androidx.annotation.NonNull;

/** The chat account (app id, app key, domain) and which features the chat screens offer. */
public class FreshchatConfig {
  private final String appId;
  private final String appKey;
  private String domain;
  private boolean cameraCaptureEnabled;
  private boolean gallerySelectionEnabled;
  private boolean responseExpectationEnabled;

  public FreshchatConfig(@NonNull String appId, @NonNull String appKey) {
    this.appId = appId;
    this.appKey = appKey;
  }

  public String getAppId() {
    return appId;
  }

  public String getAppKey() {
    return appKey;
  }

  public String getDomain() {
    return domain;
  }

  public FreshchatConfig setDomain(String domain) {
    this.domain = domain;
    return this;
  }

  public boolean isCameraCaptureEnabled() {
    return cameraCaptureEnabled;
  }

  public FreshchatConfig setCameraCaptureEnabled(boolean enabled) {
    this.cameraCaptureEnabled = enabled;
    return this;
  }

  public boolean isGallerySelectionEnabled() {
    return gallerySelectionEnabled;
  }

  public FreshchatConfig setGallerySelectionEnabled(boolean enabled) {
    this.gallerySelectionEnabled = enabled;
    return this;
  }

  public boolean isResponseExpectationEnabled() {
    return responseExpectationEnabled;
  }

  public FreshchatConfig setResponseExpectationEnabled(boolean enabled) {
    this.responseExpectationEnabled = enabled;
    return this;
  }
}
