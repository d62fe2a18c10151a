// Stand-in for the Freshchat Android SDK (com.freshchat.consumer.sdk), which is not served on Maven
// Central (its vendor serves it from elsewhere). Written from the app's calls; keeps its state in
// memory, see FreshchatStandIn.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the chat stand-in was given, for tests to read back; not part of the real SDK.
 * {@link #userSendsMessage} plays the user typing in the chat screen.
 */
public final class FreshchatStandIn {
  private static final List<FaqOptions> faqRequests = new ArrayList<>();
  private static final List<SentMessage> messages = new ArrayList<>();

  private FreshchatStandIn() {}

  /** The config the app's last init call gave, or null before init. */
  @Nullable
  public static FreshchatConfig getConfig() {
    Freshchat freshchat = Freshchat.peekInstance();
    return freshchat == null ? null : freshchat.getConfig();
  }

  /** Every showFAQs call's options, oldest first. */
  @NonNull
  public static synchronized List<FaqOptions> getFaqRequests() {
    return new ArrayList<>(faqRequests);
  }

  /** Every message of the conversation, oldest first: those the app sent and those the user typed. */
  @NonNull
  public static synchronized List<SentMessage> getMessages() {
    return new ArrayList<>(messages);
  }

  /**
   * The user sends a message from the chat screen: it joins the conversation (the user gets a
   * restore id) and an FCEventMessageSent event is broadcast, as the app listens for.
   */
  public static void userSendsMessage(@NonNull Context context, @NonNull String channelTag,
      @NonNull String text) {
    recordMessage(new FreshchatMessage().setTag(channelTag).setMessage(text), true);
    Freshchat.getInstance(context).startConversation();
    Bundle properties = new Bundle();
    properties.putString("tag", channelTag);
    Freshchat.broadcast(context, new Event(Event.EventName.FCEventMessageSent, properties));
  }

  /** Forgets all records, the config and the user. */
  public static synchronized void reset() {
    faqRequests.clear();
    messages.clear();
    Freshchat.dropInstance();
  }

  static synchronized void recordFaq(FaqOptions options) {
    faqRequests.add(options);
  }

  static synchronized void recordMessage(FreshchatMessage message, boolean fromUser) {
    messages.add(new SentMessage(message.getTag(), message.getMessage(), fromUser));
  }

  /** One message: its channel tag, its text, and whether the user (not the app) sent it. */
  public static final class SentMessage {
    public final String tag;
    public final String text;
    public final boolean fromUser;

    SentMessage(String tag, String text, boolean fromUser) {
      this.tag = tag;
      this.text = text;
      this.fromUser = fromUser;
    }

    @NonNull
    @Override
    public String toString() {
      return (fromUser ? "user" : "app") + "@" + tag + ": " + text;
    }
  }
}
