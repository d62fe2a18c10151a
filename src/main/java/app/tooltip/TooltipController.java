package app.tooltip;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.dispatch.TaggedCallbackHandler;

/**
 * A controller for a single {@link TooltipView}.
 */
public final class TooltipController {

	public final DismissRunnable dismissTask;
	public final Context context;
	public final Handler handler;
	public final TaggedCallbackHandler delayedAction;

	public ViewGroup rootView;
	public View anchorView;
	public View overlayView;
	public TooltipView tooltipView;

	public int gravity;
	public ArrowSize style;
	public final boolean keepInBounds;
	public final boolean dismissOnTouch;
	public int offsetX;
	public int offsetY;

	public TooltipController(@NonNull Context context) {
		this.context = context;
		handler = new Handler();
		// dismissTask gets this controller, so it can be cancelled through
		// handler.removeCallbacks, as TooltipView.dismiss does.
		dismissTask = new DismissRunnable(this, 0);
		// TooltipView.dismiss casts its delayedAction's target to TooltipController; that cast
		// only holds while the target is a controller.
		delayedAction = new TaggedCallbackHandler(this, 14);
		// placement above the anchor
		gravity = 1;
		dismissOnTouch = true;
		keepInBounds = true;
		offsetY = 0;
		offsetX = 0;
	}

}
