/*
 * o_2 implementation whose constructor calls C5.g_2.c(), then throws.
 */
package app.httpclient;

import D5.o_2;

public final class DefaultConnectionKeepAlive implements o_2 {
  public DefaultConnectionKeepAlive() {
    C5.g_2.c();
    throw null;
  }
}
