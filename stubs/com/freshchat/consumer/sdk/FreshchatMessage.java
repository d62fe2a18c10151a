// Stand-in for the Freshchat Android SDK (com.freshchat.consumer.sdk), which is not served on Maven
// Central (its vendor serves it from elsewhere). Written from the app's calls; keeps its state in
// memory, see FreshchatStandIn.
package com.freshchat.consumer.sdk;

import androidx.annotation.NonNull;

/** A message sent on the user's behalf to the conversation channel named by its tag. */
public class FreshchatMessage {
  private String tag;
  private String message;

  @NonNull
  public FreshchatMessage setTag(String tag) {
    this.tag = tag;
    return this;
  }

  @NonNull
  public FreshchatMessage setMessage(String message) {
    this.message = message;
    return this;
  }

  public String getTag() {
    return tag;
  }

  public String getMessage() {
    return message;
  }
}
