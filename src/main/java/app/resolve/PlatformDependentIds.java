/*
 * Holds one shared h4.d built from the "kotlin.internal.PlatformDependent" string.
 */
package app.resolve;

public abstract class PlatformDependentIds {
  public static final h4.d PLATFORM_DEPENDENT_CLASS_ID = new h4.d("kotlin.internal.PlatformDependent");
}
