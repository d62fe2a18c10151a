// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): AdActivity, the SDK's own
// full-screen activity. The app only checks whether an activity is one; the stand-in shows its
// full-screen placeholders without starting it.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
