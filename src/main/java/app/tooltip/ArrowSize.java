/*
 * Immutable arrow dimensions for a tooltip, with the three-argument constructor defaulting offset
 * to zero.
 */
package app.tooltip;

public final class ArrowSize {
	public final int width;
	public final int height;
	public final int offset;

	/**
	 * TooltipController.build passes this to Paint.setColor, so it is used as the arrow colour.
	 */
	public final int radius;

	public ArrowSize(int width, int height, int radius) {
		this(width, height, radius, 0);
	}

	public ArrowSize(int width, int height, int radius, int offset) {
		this.width = width;
		this.height = height;
		this.radius = radius;
		this.offset = offset;
	}
}
