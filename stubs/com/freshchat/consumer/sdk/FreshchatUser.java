// Stand-in for the Freshchat Android SDK (com.freshchat.consumer.sdk), which is not served on Maven
// Central (its vendor serves it from elsewhere). Written from the app's calls; keeps its state in
// memory, see FreshchatStandIn.
package com.freshchat.consumer.sdk;

/**
 * The chat user. Its restore id is null until the user's first message starts a conversation
 * (see Freshchat.sendMessage), as a restore id only exists for a user the server knows.
 */
public class FreshchatUser {
  private String externalId;
  private String restoreId;
  private String firstName;
  private String lastName;
  private String email;

  public String getExternalId() {
    return externalId;
  }

  public String getRestoreId() {
    return restoreId;
  }

  void setRestoreId(String restoreId) {
    this.restoreId = restoreId;
  }

  void setExternalId(String externalId) {
    this.externalId = externalId;
  }

  public String getFirstName() {
    return firstName;
  }

  public FreshchatUser setFirstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  public String getLastName() {
    return lastName;
  }

  public FreshchatUser setLastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  public String getEmail() {
    return email;
  }

  public FreshchatUser setEmail(String email) {
    this.email = email;
    return this;
  }
}
