/*
 * Mutable width and height pair that defaults to 1x1 and prints as width "x" height, e.g.
 * "2.0x3.0".
 */
package animation;

public final class SizeF {

    public SizeF() {
        this(1, 1);
    }

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float width;
    public float height;

    @Override
    public final String toString() {
        return width + "x" + height;
    }
}
