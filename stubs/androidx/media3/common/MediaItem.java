// Stand-in for AndroidX Media3 (androidx.media3:media3-common/-exoplayer/-ui), served on Google Maven only,
// not on Maven Central. Written from the splash screen's calls: it holds the player's state and shows a
// plain placeholder, decoding no video.
package androidx.media3.common;

import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A piece of media to play, here only its URI. */
public final class MediaItem {
  /** Where the media is. */
  public static final class LocalConfiguration {
    public final Uri uri;

    LocalConfiguration(Uri uri) {
      this.uri = uri;
    }
  }

  public final String mediaId;
  @Nullable public final LocalConfiguration localConfiguration;

  private MediaItem(String mediaId, @Nullable LocalConfiguration localConfiguration) {
    this.mediaId = mediaId;
    this.localConfiguration = localConfiguration;
  }

  @NonNull
  public static MediaItem fromUri(@NonNull Uri uri) {
    return new MediaItem("", new LocalConfiguration(uri));
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof MediaItem)) {
      return false;
    }
    MediaItem that = (MediaItem) other;
    Uri a = localConfiguration == null ? null : localConfiguration.uri;
    Uri b = that.localConfiguration == null ? null : that.localConfiguration.uri;
    return mediaId.equals(that.mediaId) && (a == null ? b == null : a.equals(b));
  }

  @Override
  public int hashCode() {
    return 31 * mediaId.hashCode() + (localConfiguration == null ? 0 : localConfiguration.uri.hashCode());
  }
}
