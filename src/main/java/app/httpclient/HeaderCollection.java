/*
 * Wraps a collection of D5.c headers as an m_2; the no-argument constructor stores null.
 */
package app.httpclient;

import D5.m_2;

import java.util.Collection;

public final class HeaderCollection implements m_2 {
  public final Collection headers;

  public HeaderCollection(final Collection<? extends D5.c> headers) {
    this.headers = headers;
  }

  public HeaderCollection() {
    this(null);
  }
}
