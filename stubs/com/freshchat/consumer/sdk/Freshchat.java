// Stand-in for the Freshchat Android SDK (com.freshchat.consumer.sdk), which is not served on Maven
// Central (its vendor serves it from elsewhere). Written from the app's calls; keeps its state in
// memory, see FreshchatStandIn.
package com.freshchat.consumer.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import java.util.UUID;

/**
 * The chat SDK's entry point. Nothing leaves the device: the account given to init, the messages
 * sent and the FAQ screens asked for are kept in memory (FreshchatStandIn reads them back), and
 * showFAQs opens a placeholder screen, StandInFaqActivity.
 */
public class Freshchat {
  /** The LocalBroadcastManager action the SDK's user events are broadcast with. */
  public static final String FRESHCHAT_EVENTS = "com.freshchat.consumer.sdk.FreshchatEvents";

  private static Freshchat instance;

  private final Context context;
  private final FreshchatUser user = new FreshchatUser();
  private FreshchatConfig config;

  private Freshchat(Context context) {
    this.context = context;
  }

  @NonNull
  public static synchronized Freshchat getInstance(@NonNull Context context) {
    if (instance == null) {
      Context app = context.getApplicationContext();
      instance = new Freshchat(app != null ? app : context);
    }
    return instance;
  }

  static synchronized Freshchat peekInstance() {
    return instance;
  }

  static synchronized void dropInstance() {
    instance = null;
  }

  /** Selects the chat account. A blank app id or key is logged, as no chat could reach it. */
  public void init(@NonNull FreshchatConfig config) {
    if (isBlank(config.getAppId()) || isBlank(config.getAppKey())) {
      Log.w("Freshchat", "init: app id or app key is blank; chat cannot reach an account");
    }
    // Only stores the config; the SDK sets up its link to the account here, while this stub
    // contacts nothing.
    this.config = config;
  }

  @Nullable
  FreshchatConfig getConfig() {
    return config;
  }

  @NonNull
  public FreshchatUser getUser() {
    return user;
  }

  /**
   * Opens the FAQ screen filtered as the options say: here an intent with action
   * {@link StandInFaqActivity#ACTION_FAQ} for the placeholder StandInFaqActivity, which shows the
   * filter. Also broadcasts an FCEventFAQListOpen event.
   */
  public static void showFAQs(@NonNull Context context, @NonNull FaqOptions options) {
    FreshchatStandIn.recordFaq(options);
    Intent intent = StandInFaqActivity.intentFor(context, options);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
    Bundle properties = new Bundle();
    properties.putStringArrayList("tags", new java.util.ArrayList<>(options.getTags()));
    broadcast(context, new Event(Event.EventName.FCEventFAQListOpen, properties));
  }

  /**
   * Sends a message to the channel its tag names. The first message starts the user's
   * conversation, which gives the user a restore id.
   */
  public static void sendMessage(@NonNull Context context, @NonNull FreshchatMessage message) {
    FreshchatStandIn.recordMessage(message, false);
    getInstance(context).startConversation();
  }

  /** The event a FRESHCHAT_EVENTS broadcast carries in its extras, or null. */
  @Nullable
  public static Event getEventFromBundle(@Nullable Bundle bundle) {
    return Event.fromBundle(bundle);
  }

  synchronized void startConversation() {
    if (user.getRestoreId() == null) {
      // The restore id is a random UUID made on the device. The SDK gets it from its servers and
      // announces it with a FRESHCHAT_USER_RESTORE_ID_GENERATED broadcast, which this stub never
      // sends.
      user.setRestoreId(UUID.randomUUID().toString());
    }
  }

  static void broadcast(Context context, Event event) {
    Intent intent = new Intent(FRESHCHAT_EVENTS);
    intent.putExtras(event.toBundle());
    LocalBroadcastManager.getInstance(context.getApplicationContext() != null
        ? context.getApplicationContext() : context).sendBroadcast(intent);
  }

  private static boolean isBlank(String s) {
    return s == null || s.trim().isEmpty();
  }
}
