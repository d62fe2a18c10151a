/*
 * Declares four lookups keyed by an x4.i_2 value, each returning an untyped Collection;
 * resolveSupertypes also takes an h_2.
 */
package app.resolve;

import h4.h_2;

import java.util.Collection;

public interface ClassResolver {
  Collection resolveConstructors(x4.i_2 classId);

  Collection resolveMembers(x4.i_2 classId);

  Collection resolveNested(x4.i_2 classId);

  Collection resolveSupertypes(h_2 supertype, x4.i_2 subclass);
}
