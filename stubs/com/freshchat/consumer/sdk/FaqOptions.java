// Stand-in for the Freshchat Android SDK (com.freshchat.consumer.sdk), which is not served on Maven
// Central (its vendor serves it from elsewhere). Written from the app's calls; keeps its state in
// memory, see FreshchatStandIn.
package com.freshchat.consumer.sdk;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Which FAQs the FAQ screen shows (by tags, as articles or categories) and its contact-us filter. */
public class FaqOptions {
  /** What the tags of filterByTags select. */
  public enum FilterType {
    ARTICLE,
    CATEGORY
  }

  private List<String> tags = new ArrayList<>();
  private String filteredViewTitle;
  private FilterType filterType = FilterType.ARTICLE;
  private List<String> contactUsTags = new ArrayList<>();
  private String contactUsTitle;

  /**
   * Only the tag filters are kept here, while the SDK's FaqOptions also has display switches such
   * as showFaqCategoriesAsGrid and showContactUsOnFaqScreens.
   */
  @NonNull
  public FaqOptions filterByTags(List<String> tags, String filteredViewTitle, FilterType type) {
    this.tags = tags == null ? new ArrayList<>() : new ArrayList<>(tags);
    this.filteredViewTitle = filteredViewTitle;
    this.filterType = type == null ? FilterType.ARTICLE : type;
    return this;
  }

  @NonNull
  public FaqOptions filterContactUsByTags(List<String> tags, String contactUsTitle) {
    this.contactUsTags = tags == null ? new ArrayList<>() : new ArrayList<>(tags);
    this.contactUsTitle = contactUsTitle;
    return this;
  }

  public List<String> getTags() {
    return Collections.unmodifiableList(tags);
  }

  public String getFilteredViewTitle() {
    return filteredViewTitle;
  }

  public FilterType getFilterType() {
    return filterType;
  }

  public List<String> getContactUsTags() {
    return Collections.unmodifiableList(contactUsTags);
  }

  public String getContactUsTitle() {
    return contactUsTitle;
  }
}
