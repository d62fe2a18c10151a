/*
 * m_2 implementation whose constructor calls C5.g_2.c(), then throws.
 */
package app.httpclient;

import D5.m_2;

public final class DefaultCookieHandler implements m_2 {
  public DefaultCookieHandler() {
    C5.g_2.c();
    throw null;
  }
}
