/*
 * Declares three lookups keyed by h4.d or h4.c names, returning Collection, g_2 or boolean.
 */
package app.resolve;

import I3.g_2;

import h4.h_2;

import java.util.Collection;

public interface PackageResolver {
  Collection findPackageClasses(h4.d name);

  g_2 loadPackageFacade(h4.c facadeFqName);

  boolean hasPackage(h4.d name, h_2 part);
}
