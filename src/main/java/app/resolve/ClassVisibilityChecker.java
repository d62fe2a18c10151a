/*
 * Declares one boolean check taking an x4.i_2 and a t_2.
 */
package app.resolve;

import x4.t_2;

public interface ClassVisibilityChecker {
  boolean isVisible(x4.i_2 classId, t_2 accessor);
}
