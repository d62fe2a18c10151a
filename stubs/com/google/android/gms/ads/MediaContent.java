// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): MediaContent, the main media of
// a native ad (here the placeholder's image), shown by a MediaView.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    Drawable getMainImage();
}
