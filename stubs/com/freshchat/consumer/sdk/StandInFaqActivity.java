// Stand-in for the Freshchat Android SDK (com.freshchat.consumer.sdk), which is not served on Maven
// Central (its vendor serves it from elsewhere). Written from the app's calls; keeps its state in
// memory, see FreshchatStandIn.
package com.freshchat.consumer.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * The placeholder FAQ screen Freshchat.showFAQs opens (the real SDK has its own screens). It shows
 * the title and the tags it was asked to filter by. Declared in src/main/AndroidManifest.xml.
 */
public class StandInFaqActivity extends Activity {
  public static final String ACTION_FAQ = "freshchat.FAQ";
  public static final String EXTRA_TAGS = "freshchat.faq.tags";
  public static final String EXTRA_TITLE = "freshchat.faq.title";
  public static final String EXTRA_FILTER_TYPE = "freshchat.faq.filterType";
  public static final String EXTRA_CONTACT_US_TAGS = "freshchat.faq.contactUsTags";
  public static final String EXTRA_CONTACT_US_TITLE = "freshchat.faq.contactUsTitle";

  static Intent intentFor(Context context, FaqOptions options) {
    Intent intent = new Intent(ACTION_FAQ);
    intent.setClassName(context.getPackageName(), StandInFaqActivity.class.getName());
    intent.putStringArrayListExtra(EXTRA_TAGS, new ArrayList<>(options.getTags()));
    intent.putExtra(EXTRA_TITLE, options.getFilteredViewTitle());
    intent.putExtra(EXTRA_FILTER_TYPE, options.getFilterType().name());
    intent.putStringArrayListExtra(EXTRA_CONTACT_US_TAGS, new ArrayList<>(options.getContactUsTags()));
    intent.putExtra(EXTRA_CONTACT_US_TITLE, options.getContactUsTitle());
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    String title = intent.getStringExtra(EXTRA_TITLE);
    List<String> tags = intent.getStringArrayListExtra(EXTRA_TAGS);
    String contactUs = intent.getStringExtra(EXTRA_CONTACT_US_TITLE);
    StringBuilder text = new StringBuilder(title != null ? title : "FAQs");
    if (tags != null && !tags.isEmpty()) {
      text.append('\n').append(intent.getStringExtra(EXTRA_FILTER_TYPE)).append(": ")
          .append(String.join(", ", tags));
    }
    if (contactUs != null) {
      text.append('\n').append(contactUs);
    }
    TextView view = new TextView(this);
    view.setGravity(Gravity.CENTER);
    view.setText(text);
    setContentView(view);
  }
}
