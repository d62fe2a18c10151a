/*
 * Full-size overlay that positions its single content child beside an anchor view and draws a
 * triangular arrow between them. TooltipController.build fills the public fields before the view
 * is attached. onMeasure measures the child, and onLayout places it from window coordinates,
 * builds arrowPath and records the arrow point and child size. dispatchDraw paints the arrow over
 * the children once layout has run. A touch seen by onInterceptTouchEvent, or the controller's
 * timer, calls dismiss, which detaches everything and cancels the timer.
 */
package app.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.dispatch.DelayedActionHolder;

public final class TooltipView extends ViewGroup {

	/**
	 * Rewritten on each layout with the arrow tip, or with a point on the child's edge when there
	 * is no arrow.
	 */
	public Point anchorPoint;
	public int[] tooltipSize;
	public int[] parentLocation;
	public int[] anchorLocation;
	public DelayedActionHolder delayedAction;
	public ArrowSize arrowSize;
	public Paint paint;

	public View contentView;
	public View anchor;
	public Path arrowPath;

	public int placement;
	public int margin;
	public boolean hasArrow;
	public boolean keepInBounds;
	public boolean dismissOnTouch;
	/**
	 * Makes dismiss run once even if both touch and timer trigger it.
	 */
	public boolean dismissed;
	public boolean attached;
	/**
	 * Set at the start of onLayout; before that arrowPath is still empty, so dispatchDraw skips
	 * it.
	 */
	public boolean laidOut;

	public TooltipView(Context context) {
		super(context);
	}

	private Point getAnchorPoint() {
		return anchorPoint;
	}

	private int[] getTooltipSize() {
		return tooltipSize;
	}

	/**
	 * Needs a ViewGroup parent, since it casts getParent(). It removes the child, then itself,
	 * then cancels the controller's posted dismissTask.
	 */
	public void dismiss() {
		if (dismissed) return;
		dismissed = true;
		removeView(contentView);
		((ViewGroup) getParent()).removeView(this);
		((TooltipController) delayedAction.target).handler.removeCallbacks(
				((TooltipController) delayedAction.target).dismissTask);
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);

		// Drawn after the children, so the arrow paints over the content.
		if (hasArrow && laidOut) canvas.drawPath(arrowPath, paint);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		attached = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returns false so the event still reaches the children; only the first touch while
		// attached triggers dismissal.
		if (dismissOnTouch && !dismissed && attached) dismiss();
		return false;
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		laidOut = true;
		View childView = getChildAt(0);

		// Subtracting this view's window position from the anchor's gives the anchor in this
		// view's coordinates: an anchor at (300, 500) with this view at (0, 80) gives childLeft
		// 300, childTop 420.
		anchor.getLocationInWindow(anchorLocation);
		getLocationInWindow(parentLocation);

		int childLeft = anchorLocation[0] - parentLocation[0];
		int childTop = anchorLocation[1] - parentLocation[1];

		int childWidth = childView.getMeasuredWidth();
		int childHeight = childView.getMeasuredHeight();

		// Integer.MIN_VALUE marks that no arrow tip was computed, which selects the fallback point
		// below.
		int arrowTipX = Integer.MIN_VALUE;
		int arrowTipY = Integer.MIN_VALUE;

		// Cleared so paths from earlier layouts don't accumulate.
		arrowPath.reset();

		switch (placement) {
			case 0: {
				// left of the anchor
				childTop = childTop +
						(anchor.getHeight() - childHeight) / 2;
				// Example: anchor top 420 and height 40, child 100x60, margin 8, arrow height 10
				// gives childTop 420 + (40 - 60) / 2 = 410 and childLeft 300 - 8 - 100 - 10 = 182.
				// The tip is then at (292, 440), 8 px left of the anchor at its vertical centre.
				childLeft = childLeft -
						margin -
						childWidth -
						(hasArrow ? arrowSize.height : 0);

				// arrow location
				if (hasArrow) {
					arrowTipX = childLeft + childWidth + arrowSize.height;
					arrowTipY = childTop + childHeight / 2;
					// build arrow path
					arrowPath.moveTo(arrowTipX, arrowTipY);
					// Triangle with its tip pointing at the anchor and its base of width
					// arrowSize.width lying along the child's right edge.
					arrowPath.lineTo(arrowTipX - arrowSize.height, arrowTipY + arrowSize.width / 2);
					arrowPath.lineTo(arrowTipX - arrowSize.height, arrowTipY - arrowSize.width / 2);
					arrowPath.lineTo(arrowTipX, arrowTipY);
				}
				break;
			}
			case 2: {
				// right of the anchor
				childTop = childTop +
						(anchor.getHeight() - childHeight) / 2;
				// Mirror of the left case: the child starts past the anchor's right edge, the
				// margin and the arrow height, and the tip sits margin px right of the anchor.
				childLeft = childLeft +
						margin +
						anchor.getWidth() +
						(hasArrow ? arrowSize.height : 0);

				// arrow location
				if (hasArrow) {
					arrowTipX = childLeft - arrowSize.height;
					arrowTipY = childTop + childHeight / 2;
					// build arrow path
					arrowPath.moveTo(arrowTipX, arrowTipY);
					arrowPath.lineTo(arrowTipX + arrowSize.height, arrowTipY + arrowSize.width / 2);
					arrowPath.lineTo(arrowTipX + arrowSize.height, arrowTipY - arrowSize.width / 2);
					arrowPath.lineTo(arrowTipX, arrowTipY);
				}
				break;
			}
			case 1: {
				// above the anchor
				childLeft = childLeft +
						(anchor.getWidth() - childWidth) / 2;
				// Centres the child horizontally over the anchor and lifts it by margin, its
				// height and the arrow height, so the tip ends margin px above the anchor.
				childTop = childTop -
						margin -
						childHeight -
						(hasArrow ? arrowSize.height : 0);

				// arrow location
				if (hasArrow) {
					arrowTipX = childLeft + childWidth / 2;
					arrowTipY = childTop + childHeight + arrowSize.height;
					// build arrow path
					arrowPath.moveTo(arrowTipX, arrowTipY);
					arrowPath.lineTo(arrowTipX - arrowSize.width / 2, arrowTipY - arrowSize.height);
					arrowPath.lineTo(arrowTipX + arrowSize.width / 2, arrowTipY - arrowSize.height);
					arrowPath.lineTo(arrowTipX, arrowTipY);
				}
				break;
			}
			case 3: {
				// below the anchor
				childLeft = childLeft +
						(anchor.getWidth() - childWidth) / 2;
				// Places the child below the anchor's bottom edge, leaving margin plus arrow
				// height, and the tip points up from the child's top edge.
				childTop = childTop +
						margin +
						anchor.getHeight() +
						(hasArrow ? arrowSize.height : 0);

				// arrow location
				if (hasArrow) {
					arrowTipX = childLeft + childWidth / 2;
					arrowTipY = childTop - arrowSize.height;
					// build arrow path
					arrowPath.moveTo(arrowTipX, arrowTipY);
					arrowPath.lineTo(arrowTipX - arrowSize.width / 2, arrowTipY + arrowSize.height);
					arrowPath.lineTo(arrowTipX + arrowSize.width / 2, arrowTipY + arrowSize.height);
					arrowPath.lineTo(arrowTipX, arrowTipY);
				}
				break;
			}
			// An unknown placement leaves the child at the anchor's top-left with no arrow, and
			// the fallback switch below leaves the MIN_VALUE point unchanged too.
			default: {
				break;
			}
		}

		// Clamping only works across the placement axis, insetting by margin. With b 800, childTop
		// 770 and height 60, 830 > 800 gives childTop 800 - 60 - 8 = 732. arrowPath was built
		// before this step and does not move with the child.
		if (keepInBounds)
			switch (placement) {
				case 2:
				case 0: {
					// out of parent bounds
					if (childTop + childHeight > b) {
						childTop = b - childHeight - margin;
					} else if (childTop < t) childTop = t + margin;
					break;
				}
				case 1:
				case 3: {
					// out of parent bounds
					if (childLeft + childWidth > r) {
						childLeft = r - childWidth - margin;
					} else if (childLeft < l) childLeft = l + margin;
					break;
				}
			}

		// hasn't been set
		if (arrowTipX == Integer.MIN_VALUE || arrowTipY == Integer.MIN_VALUE)
			switch (placement) {
				case 0: {
					arrowTipX = childLeft + childView.getMeasuredWidth();
					arrowTipY = childTop + childView.getMeasuredHeight();
					break;
				}
				case 2: {
					arrowTipX = childLeft;
					arrowTipY = childTop + childView.getMeasuredHeight() / 2;
					break;
				}
				case 1: {
					arrowTipX = childLeft + childView.getMeasuredWidth() / 2;
					arrowTipY = childTop + childView.getMeasuredHeight();
					break;
				}
				case 3: {
					arrowTipX = childLeft + childView.getMeasuredWidth() / 2;
					arrowTipY = childTop;
					break;
				}
			}

		// These fields are overwritten on each layout and read only through the private getters.
		anchorPoint.set(arrowTipX, arrowTipY);
		tooltipSize[0] = childView.getMeasuredWidth();
		tooltipSize[1] = childView.getMeasuredHeight();

		childView.layout(childLeft, childTop,
				childLeft + childView.getMeasuredWidth(),
				childTop + childView.getMeasuredHeight());
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super.onMeasure sizes this view from the incoming specs; the child at index 0, added by
		// TooltipController.build, must exist and is measured with the same specs.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		View view = getChildAt(0);
		measureChild(view, widthMeasureSpec, heightMeasureSpec);
	}

}
