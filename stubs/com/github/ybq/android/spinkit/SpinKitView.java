// Stand-in for SpinKit (com.github.ybq:Android-SpinKit), which is not served on Maven Central
// (JitPack only). Written from the app's binding (loading_view_ds): a plain indeterminate
// ProgressBar in place of the animated spinner.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** An indeterminate progress spinner. */
public class SpinKitView extends ProgressBar {
  public SpinKitView(Context context) {
    this(context, null);
  }

  public SpinKitView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.progressBarStyle);
  }

  public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setIndeterminate(true);
  }

  public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    setIndeterminate(true);
  }
}
