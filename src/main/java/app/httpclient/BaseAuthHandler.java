/*
 * Abstract m_2 implementation whose constructor first calls C5.g_2.c(), then throws.
 */
package app.httpclient;

import D5.m_2;

public abstract class BaseAuthHandler implements m_2 {
  public BaseAuthHandler() {
    C5.g_2.c();
    throw null;
  }
}
