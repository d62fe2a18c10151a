// Stand-in for AndroidX Media3 (androidx.media3:media3-common/-exoplayer/-ui), served on Google Maven only,
// not on Maven Central. Written from the splash screen's calls: it holds the player's state and shows a
// plain placeholder, decoding no video.
package androidx.media3.exoplayer;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;

/**
 * The state of a player, without decoding. prepare() makes a player with a media item READY (and
 * playing when play-when-ready is set); with none it ENDs at once. After release() every call is
 * ignored and the player stays IDLE.
 */
final class StandInPlayer implements ExoPlayer {
  private MediaItem mediaItem;
  private boolean playWhenReady;
  private int repeatMode = REPEAT_MODE_OFF;
  private int playbackState = STATE_IDLE;
  private long positionMs;
  private boolean released;

  StandInPlayer() {}

  @Override
  public void setMediaItem(MediaItem mediaItem) {
    if (released) {
      return;
    }
    this.mediaItem = mediaItem;
    positionMs = 0;
    if (playbackState != STATE_IDLE) {
      playbackState = mediaItem != null ? STATE_READY : STATE_ENDED;
    }
  }

  @Nullable
  @Override
  public MediaItem getCurrentMediaItem() {
    return mediaItem;
  }

  @Override
  public void setPlayWhenReady(boolean playWhenReady) {
    if (!released) {
      this.playWhenReady = playWhenReady;
    }
  }

  @Override
  public boolean getPlayWhenReady() {
    return playWhenReady;
  }

  @Override
  public void setRepeatMode(int repeatMode) {
    if (released) {
      return;
    }
    if (repeatMode != REPEAT_MODE_OFF && repeatMode != REPEAT_MODE_ONE && repeatMode != REPEAT_MODE_ALL) {
      throw new IllegalArgumentException("Unknown repeat mode " + repeatMode);
    }
    this.repeatMode = repeatMode;
  }

  @Override
  public int getRepeatMode() {
    return repeatMode;
  }

  /** Only item 0 exists (one media item); a position below 0 is an error. */
  @Override
  public void seekTo(int mediaItemIndex, long positionMs) {
    if (released) {
      return;
    }
    if (mediaItemIndex < 0 || positionMs < 0) {
      throw new IllegalArgumentException("index " + mediaItemIndex + ", position " + positionMs);
    }
    if (mediaItemIndex == 0) {
      this.positionMs = positionMs;
    }
  }

  @Override
  public long getCurrentPosition() {
    // The position stays where seekTo left it while playing; the library's player reports a
    // position that moves forward with playback.
    return positionMs;
  }

  @Override
  public void prepare() {
    if (released || playbackState != STATE_IDLE) {
      return;
    }
    // Goes straight to its final state with no BUFFERING step; the library's player reports
    // BUFFERING first and reaches READY only later, once media has loaded.
    playbackState = mediaItem != null ? STATE_READY : STATE_ENDED;
  }

  @Override
  public void play() {
    setPlayWhenReady(true);
  }

  @Override
  public void pause() {
    setPlayWhenReady(false);
  }

  @Override
  public boolean isPlaying() {
    return !released && playWhenReady && playbackState == STATE_READY;
  }

  @Override
  public int getPlaybackState() {
    return playbackState;
  }

  @Override
  public void release() {
    released = true;
    playWhenReady = false;
    playbackState = STATE_IDLE;
  }

  boolean isReleased() {
    return released;
  }
}
