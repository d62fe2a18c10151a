/*
 * Carries a controller and an action kind to run later. Only kind 0 acts; any other kind falls
 * through the switch and does nothing.
 */
package app.tooltip;

/**
 * Posted on a {@link TooltipController}'s handler; kind 0 dismisses the controller's tooltip.
 */
public final class DismissRunnable implements Runnable {

	public final TooltipController controller;
	public final int kind;

	public DismissRunnable(TooltipController controller, int kind) {
		this.controller = controller;
		this.kind = kind;
	}

	@Override
	public void run() {
		switch (kind) {
			case 0:
				controller.tooltipView.dismiss();
				break;
		}
	}
}
