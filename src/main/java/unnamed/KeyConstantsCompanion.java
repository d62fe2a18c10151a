/*
 * Holds no state, and its constructor ignores the argument it is given.
 */
package unnamed;

/** Companion of KeyConstants; the constants themselves are static fields there. */
public final class KeyConstantsCompanion {
    public KeyConstantsCompanion(Object marker) {
    }
}
