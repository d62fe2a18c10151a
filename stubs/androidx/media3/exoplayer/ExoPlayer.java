// Stand-in for AndroidX Media3 (androidx.media3:media3-common/-exoplayer/-ui), served on Google Maven only,
// not on Maven Central. Written from the splash screen's calls: it holds the player's state and shows a
// plain placeholder, decoding no video.
package androidx.media3.exoplayer;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.media3.common.Player;

/** The player the app builds; Builder.build gives a StandInPlayer. */
public interface ExoPlayer extends Player {
  /** Builds a player for a context. */
  final class Builder {
    private boolean built;

    public Builder(@NonNull Context context) {
      if (context == null) {
        throw new NullPointerException("context");
      }
    }

    @NonNull
    public ExoPlayer build() {
      if (built) {
        throw new IllegalStateException("build() was already called");
      }
      built = true;
      return new StandInPlayer();
    }
  }
}
