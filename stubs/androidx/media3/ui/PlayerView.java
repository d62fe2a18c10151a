// Stand-in for AndroidX Media3 (androidx.media3:media3-common/-exoplayer/-ui), served on Google Maven only,
// not on Maven Central. Written from the splash screen's calls: it holds the player's state and shows a
// plain placeholder, decoding no video.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.media3.common.Player;

/** Shows a player: here a plain black placeholder filling the view, over which no video is drawn. */
public class PlayerView extends FrameLayout {
  private final View placeholder;
  @Nullable private Player player;

  public PlayerView(Context context) {
    this(context, null);
  }

  public PlayerView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    placeholder = new View(context);
    placeholder.setBackgroundColor(Color.BLACK);
    addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  /** The player whose video this view would show; null detaches it. */
  public void setPlayer(@Nullable Player player) {
    // Only stores the player; the library's view also attaches its video surface and listeners to
    // the new player and detaches them from the previous one.
    this.player = player;
  }

  @Nullable
  public Player getPlayer() {
    return player;
  }
}
