/*
 * Configures and shows one TooltipView through chained setters. Callers set the root, overlay,
 * content view, gravity, offset, arrow style and dismiss delay. build then copies that state into
 * a new TooltipView, and show adds the view to the root and posts dismissTask. Setter calls made
 * after build don't reach the view already built. TooltipView casts delayedAction.target to this
 * class to reach handler and dismissTask, so it can cancel the pending dismissal.
 */
package app.tooltip;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.dispatch.DelayedActionHolder;

/**
 * A controller for a single {@link TooltipView}.
 */
public final class TooltipController {

	public final DismissRunnable dismissTask;
	public final Context context;
	public final Handler handler;
	public final DelayedActionHolder delayedAction;

	public ViewGroup rootView;
	public View anchorView;
	public View overlayView;
	public View contentView;
	public TooltipView tooltipView;

	public int gravity;
	public ArrowSize style;
	public final boolean keepInBounds;
	public final boolean dismissOnTouch;
	public int offsetX;
	public int offsetY;
	public long dismissTime;

	public TooltipController(@NonNull Context context) {
		this.context = context;
		// The no-argument Handler binds to the calling thread's Looper, so the controller must be
		// constructed on a thread that has one, such as the main thread.
		handler = new Handler();
		dismissTask = new DismissRunnable(this, 0);
		delayedAction = new DelayedActionHolder(this);
		// placement above the anchor
		gravity = 1;
		dismissOnTouch = true;
		// Both flags are final and set to true here, so every view built by this controller clamps
		// to bounds and dismisses on touch.
		keepInBounds = true;
		offsetY = 0;
		offsetX = 0;
	}

	public TooltipController setOverlayView(View view) {
		overlayView = view;
		return this;
	}

	// Maps android.view.Gravity to TooltipView's placement: 0 left, 1 above, 2 right, 3 below.
	public TooltipController gravity(int gravity) {
		// Only exact matches change placement; a combined value such as Gravity.TOP | Gravity.LEFT
		// (51) or Gravity.CENTER matches no case and keeps the previous placement.
		switch (gravity) {
			case Gravity.LEFT: this.gravity = 0; break;
			case Gravity.TOP: this.gravity = 1; break;
			case Gravity.RIGHT: this.gravity = 2; break;
			case Gravity.BOTTOM: this.gravity = 3; break;
		}
		return this;
	}

	public TooltipController setContentView(View view) {
		contentView = view;
		return this;
	}

	public TooltipController setRootView(ViewGroup view) {
		rootView = view;
		return this;
	}

	/**
	 * Defaults to 0, in which case show posts dismissTask with no delay.
	 */
	public TooltipController setDismissTimeInMillis(long time) {
		dismissTime = time;
		return this;
	}

	/**
	 * Used as the margin only for left or right placement; above and below take offsetY instead.
	 */
	public TooltipController setOffsetX(int offset) {
		offsetX = offset;
		return this;
	}

	public TooltipController setTooltipArrowCustom(ArrowSize style) {
		this.style = style;
		return this;
	}

	/**
	 * Requires setContentView and setOverlayView first. Calling build twice with the same content
	 * view would add a child that already has a parent, which ViewGroup.addView rejects.
	 */
	public TooltipController build() {
		TooltipView view = new TooltipView(context);
		view.anchor = overlayView;
		view.contentView = contentView;
		view.addView(contentView);
		view.arrowSize = style;
		// A null style gives a view with no arrow and a default paint colour.
		view.hasArrow = style != null;
		// ArrowSize's radius holds the arrow colour.
		view.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		if (style != null) view.paint.setColor(style.radius);
		view.arrowPath = new Path();
		view.anchorPoint = new Point();
		view.tooltipSize = new int[2];
		view.parentLocation = new int[2];
		view.anchorLocation = new int[2];
		view.placement = gravity;
		// The margin is the gap along the placement axis: offsetX for left (0) or right (2),
		// offsetY for above or below.
		view.margin = (gravity == 0 || gravity == 2) ? offsetX : offsetY;
		view.keepInBounds = keepInBounds;
		view.dismissOnTouch = dismissOnTouch;
		view.delayedAction = delayedAction;
		tooltipView = view;
		return this;
	}

	/**
	 * Requires build and setRootView first. MATCH_PARENT makes the overlay cover the root, so
	 * touches anywhere in it pass through TooltipView's interception.
	 */
	public void show() {
		rootView.addView(tooltipView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// TooltipView.dismiss removes this callback, so the timer doesn't fire after a touch has
		// already dismissed the view.
		handler.postDelayed(dismissTask, dismissTime);
	}
}
