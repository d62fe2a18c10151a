/*
 * Two shared FlagValueMapper instances, built with kinds 0 and 5.
 */
package app.meta.flags;

public final class FlagConstants {
  public static final FlagValueMapper LEVEL_ZERO = new FlagValueMapper(0);
  public static final FlagValueMapper LEVEL_FIVE = new FlagValueMapper(5);
}
