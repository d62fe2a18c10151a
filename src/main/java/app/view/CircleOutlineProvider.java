/*
 * Gives a CircleImageView its outline, used for shadows and clipping: either the background's
 * outline or a round rect shaped as a circle.
 */
package app.view;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleOutlineProvider extends ViewOutlineProvider {
    public final CircleImageView circleView;

    public CircleOutlineProvider(final CircleImageView circleView) {
        super();
        this.circleView = circleView;
    }

    @Override
    public final void getOutline(final View view, final Outline outline) {
        // When t is set, the view's background outline is used instead of the computed circle.
        if (this.circleView.t) {
            BACKGROUND.getOutline(view, outline);
        }
        else {
            final Rect rect = new Rect();
            // roundOut fills rect with the smallest integer rectangle enclosing b; half its width
            // is the corner radius, so a width of 101 gives 50.5.
            this.circleView.b.roundOut(rect);
            outline.setRoundRect(rect, rect.width() / 2.0f);
        }
    }
}
