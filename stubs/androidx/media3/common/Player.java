// Stand-in for AndroidX Media3 (androidx.media3:media3-common/-exoplayer/-ui), served on Google Maven only,
// not on Maven Central. Written from the splash screen's calls: it holds the player's state and shows a
// plain placeholder, decoding no video.
package androidx.media3.common;

import androidx.annotation.Nullable;

/** A player of one media item: what it plays, whether it plays, and how it repeats. */
public interface Player {
  int STATE_IDLE = 1;
  int STATE_BUFFERING = 2;
  int STATE_READY = 3;
  int STATE_ENDED = 4;

  int REPEAT_MODE_OFF = 0;
  int REPEAT_MODE_ONE = 1;
  int REPEAT_MODE_ALL = 2;

  void setMediaItem(MediaItem mediaItem);

  @Nullable
  MediaItem getCurrentMediaItem();

  void setPlayWhenReady(boolean playWhenReady);

  boolean getPlayWhenReady();

  void setRepeatMode(int repeatMode);

  int getRepeatMode();

  void seekTo(int mediaItemIndex, long positionMs);

  long getCurrentPosition();

  void prepare();

  void play();

  void pause();

  boolean isPlaying();

  int getPlaybackState();

  void release();
}
