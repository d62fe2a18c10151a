// Stand-in for the Freshchat Android SDK (com.freshchat.consumer.sdk), which is not served on Maven
// Central (its vendor serves it from elsewhere). Written from the app's calls; keeps its state in
// memory, see FreshchatStandIn.
package com.freshchat.consumer.sdk;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A user event the SDK broadcasts (LocalBroadcastManager, action
 * {@link Freshchat#FRESHCHAT_EVENTS}); Freshchat.getEventFromBundle reads it back from the
 * broadcast's extras.
 */
public class Event {
  /** The kinds of events the stand-in broadcasts. */
  public enum EventName {
    /**
     * Only these two names exist in this stub, while the SDK's EventName has many more; fromBundle
     * turns any other name into null.
     */
    FCEventMessageSent,
    FCEventFAQListOpen
  }

  static final String EXTRA_EVENT_NAME = "freshchat.event.name";
  static final String EXTRA_EVENT_PROPERTIES = "freshchat.event.properties";

  private final EventName eventName;
  private final Bundle properties;

  Event(@NonNull EventName eventName, @Nullable Bundle properties) {
    this.eventName = eventName;
    this.properties = properties == null ? new Bundle() : properties;
  }

  @NonNull
  public EventName getEventName() {
    return eventName;
  }

  /** The event's details, for example the channel tag of a sent message. */
  @NonNull
  public Bundle getProperties() {
    return properties;
  }

  Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putString(EXTRA_EVENT_NAME, eventName.name());
    bundle.putBundle(EXTRA_EVENT_PROPERTIES, properties);
    return bundle;
  }

  @Nullable
  static Event fromBundle(@Nullable Bundle bundle) {
    if (bundle == null) {
      return null;
    }
    String name = bundle.getString(EXTRA_EVENT_NAME);
    if (name == null) {
      return null;
    }
    try {
      return new Event(EventName.valueOf(name), bundle.getBundle(EXTRA_EVENT_PROPERTIES));
    } catch (IllegalArgumentException unknownName) {
      return null;
    }
  }
}
