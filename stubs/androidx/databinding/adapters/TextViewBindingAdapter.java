// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime and
// databinding-adapters), which is served on Google Maven only, not on Maven Central. Written from the
// checked-in binding classes' calls (src/main/java/com/solrilin/nfctools/databinding).
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import androidx.databinding.InverseBindingListener;

/** The TextView binding adapters the bindings call: text, and text-change callbacks. */
public class TextViewBindingAdapter {
  /**
   * The view tag key under which a TextView keeps the watcher setTextWatcher gave it, so that a
   * new call replaces it. An application resource id is required; type 0xff is never assigned.
   */
  private static final int WATCHER_TAG_KEY = 0x7fff0db2;

  private TextViewBindingAdapter() {}

  /** Sets the text unless the view already shows the same characters (keeps cursor and watchers quiet). */
  public static void setText(TextView view, CharSequence text) {
    CharSequence old = view.getText();
    if (sameText(old, text)) {
      return;
    }
    view.setText(text);
  }

  /**
   * Compares characters only, so new text with the same characters but different spans is not set;
   * the library's adapter compares a Spanned with equals and sets it when its spans differ.
   */
  private static boolean sameText(CharSequence a, CharSequence b) {
    boolean aEmpty = a == null || a.length() == 0;
    boolean bEmpty = b == null || b.length() == 0;
    if (aEmpty || bEmpty) {
      return aEmpty == bEmpty;
    }
    if (a.length() != b.length()) {
      return false;
    }
    for (int i = 0; i < a.length(); i++) {
      if (a.charAt(i) != b.charAt(i)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Replaces the watcher a previous call added with one that calls the given callbacks; with no
   * callback at all, only removes it. textAttrChanged hears every text change (two-way binding).
   */
  public static void setTextWatcher(TextView view, BeforeTextChanged before, OnTextChanged on,
      AfterTextChanged after, InverseBindingListener textAttrChanged) {
    TextWatcher watcher = null;
    if (before != null || on != null || after != null || textAttrChanged != null) {
      watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
          if (before != null) {
            before.beforeTextChanged(s, start, count, afterCount);
          }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
          if (on != null) {
            on.onTextChanged(s, start, beforeCount, count);
          }
          if (textAttrChanged != null) {
            textAttrChanged.onChange();
          }
        }

        @Override
        public void afterTextChanged(Editable s) {
          if (after != null) {
            after.afterTextChanged(s);
          }
        }
      };
    }
    Object old = view.getTag(WATCHER_TAG_KEY);
    view.setTag(WATCHER_TAG_KEY, watcher);
    if (old instanceof TextWatcher) {
      view.removeTextChangedListener((TextWatcher) old);
    }
    if (watcher != null) {
      view.addTextChangedListener(watcher);
    }
  }

  public interface BeforeTextChanged {
    void beforeTextChanged(CharSequence s, int start, int count, int after);
  }

  public interface OnTextChanged {
    void onTextChanged(CharSequence s, int start, int before, int count);
  }

  public interface AfterTextChanged {
    void afterTextChanged(Editable s);
  }
}
