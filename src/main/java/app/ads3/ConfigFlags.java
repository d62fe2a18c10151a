/*
 * Built from two boolean flags that the constructor accepts but does not store.
 */
package app.ads3;

public final class ConfigFlags
{
  public ConfigFlags(boolean paramBoolean1, boolean paramBoolean2) {}
}
