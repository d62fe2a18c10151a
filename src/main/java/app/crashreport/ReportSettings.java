/*
 * Holds one global mutable flag, enabled, shared statically; starts false.
 */
package app.crashreport;

public abstract class ReportSettings {
  public static boolean enabled;
}
