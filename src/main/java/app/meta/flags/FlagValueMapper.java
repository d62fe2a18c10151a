/*
 * One class whose behaviour is chosen by the int kind fixed at construction. findValueByNumber
 * maps a number to a constant of the enum table picked by kind, and returns null for numbers
 * outside that table. accept and toString also branch on kind, while the remaining overrides
 * return fixed values whatever the kind. FlagConstants shares two instances, with kinds 0 and 5;
 * both fall into the default branch of every switch.
 */
package app.meta.flags;

import O2.e;

import P4.M_2;

import c4.A_2;
import c4.I_2;
import c4.N_2;
import c4.V_2;
import c4.b0_2;
import c4.c0_2;
import c4.f0_2;
import c4.i_2;
import c4.p_2;
import c4.q_2;
import c4.z_2;

import j4.u_2;
import j4.v_2;

public final class FlagValueMapper implements C.b_2, P2.a_2, P2.b_2, v_2 {
  /**
   * Read by accept, findValueByNumber and toString; final, so an instance never changes branch.
   */
  public final int kind;

  public FlagValueMapper(int kind) {
    this.kind = kind;
  }

  private final void ignore(Object value) {}

  @Override
  public final boolean a(float progress) {
    throw new IllegalStateException("not implemented");
  }

  @Override
  public final void accept(Object obj) {
    // Kind 8 drops the argument; every other kind casts it to Throwable, so a non-Throwable
    // argument raises ClassCastException, then wraps it in e and passes it to M_2.e0.
    switch (kind) {
      case 8:
        break;
      default:
        Throwable error = (Throwable) obj;
        M_2.e0(new e(error));
    }
  }

  @Override
  public final M.a_2 b() {
    throw new IllegalStateException("not implemented");
  }

  @Override
  public final boolean c(float progress) {
    return false;
  }

  @Override
  public final float d() {
    return 0.0f;
  }

  @Override
  public final float e() {
    return 1.0f;
  }

  @Override
  public final u_2 findValueByNumber(int number) {
    // Each case checks numbers from 0 upward and returns null for anything past its last constant
    // or below 0. For example, kind 17 with number 2 gives p_2.RETURNS_NOT_NULL, and number 3
    // gives null, so callers must handle null.
    switch (kind) {
      case 15:
        // Kind 15 has no table here and defers entirely to c4.c.a(number).
        return c4.c.a(number);
      case 16:
        if (number == 0) {
          return i_2.CLASS;
        }
        if (number == 1) {
          return i_2.INTERFACE;
        }
        if (number == 2) {
          return i_2.ENUM_CLASS;
        }
        if (number == 3) {
          return i_2.ENUM_ENTRY;
        }
        if (number == 4) {
          return i_2.ANNOTATION_CLASS;
        }
        if (number == 5) {
          return i_2.OBJECT;
        }
        if (number != 6) {
          return null;
        }
        return i_2.COMPANION_OBJECT;
      case 17:
        if (number == 0) {
          return p_2.RETURNS_CONSTANT;
        }
        if (number == 1) {
          return p_2.CALLS;
        }
        if (number != 2) {
          return null;
        }
        return p_2.RETURNS_NOT_NULL;
      case 18:
        if (number == 0) {
          return q_2.AT_MOST_ONCE;
        }
        if (number == 1) {
          return q_2.EXACTLY_ONCE;
        }
        if (number != 2) {
          return null;
        }
        return q_2.AT_LEAST_ONCE;
      case 19:
        if (number == 0) {
          return c4.v_2.TRUE;
        }
        if (number == 1) {
          return c4.v_2.FALSE;
        }
        if (number != 2) {
          return null;
        }
        return c4.v_2.NULL;
      case 20:
        if (number == 0) {
          return z_2.DECLARATION;
        }
        if (number == 1) {
          return z_2.FAKE_OVERRIDE;
        }
        if (number == 2) {
          return z_2.DELEGATION;
        }
        if (number != 3) {
          return null;
        }
        return z_2.SYNTHESIZED;
      case 21:
        if (number == 0) {
          return A_2.FINAL;
        }
        if (number == 1) {
          return A_2.OPEN;
        }
        if (number == 2) {
          return A_2.ABSTRACT;
        }
        if (number != 3) {
          return null;
        }
        return A_2.SEALED;
      case 22:
        if (number == 0) {
          return I_2.CLASS;
        }
        if (number == 1) {
          return I_2.PACKAGE;
        }
        if (number != 2) {
          return null;
        }
        return I_2.LOCAL;
      case 23:
        if (number == 0) {
          return N_2.IN;
        }
        if (number == 1) {
          return N_2.OUT;
        }
        if (number == 2) {
          return N_2.INV;
        }
        if (number != 3) {
          return null;
        }
        return N_2.STAR;
      case 24:
        if (number == 0) {
          return V_2.IN;
        }
        if (number == 1) {
          return V_2.OUT;
        }
        if (number != 2) {
          return null;
        }
        return V_2.INV;
      case 25:
        if (number == 0) {
          return b0_2.WARNING;
        }
        if (number == 1) {
          return b0_2.ERROR;
        }
        if (number != 2) {
          return null;
        }
        return b0_2.HIDDEN;
      case 26:
        if (number == 0) {
          return c0_2.LANGUAGE_VERSION;
        }
        if (number == 1) {
          return c0_2.COMPILER_VERSION;
        }
        if (number != 2) {
          return null;
        }
        return c0_2.API_VERSION;
      // Every kind not listed lands here, including 0 and 5 from FlagConstants. For example,
      // LEVEL_FIVE.findValueByNumber(3) returns f0_2.PUBLIC, and 6 returns null.
      default:
        if (number == 0) {
          return f0_2.INTERNAL;
        }
        if (number == 1) {
          return f0_2.PRIVATE;
        }
        if (number == 2) {
          return f0_2.PROTECTED;
        }
        if (number == 3) {
          return f0_2.PUBLIC;
        }
        if (number == 4) {
          return f0_2.PRIVATE_TO_THIS;
        }
        if (number != 5) {
          return null;
        }
        return f0_2.LOCAL;
    }
  }

  @Override
  public final boolean isEmpty() {
    // Reports empty for every kind.
    return true;
  }

  @Override
  public final String toString() {
    // Only kinds 7 and 8 get fixed names; others use Object's class-name-and-hash form.
    switch (kind) {
      case 7:
        return "EmptyAction";
      case 8:
        return "EmptyConsumer";
      default:
        return super.toString();
    }
  }
}
