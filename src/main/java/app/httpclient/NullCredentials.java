/*
 * Final m_2 implementation with no members, fields or behaviour.
 */
package app.httpclient;

import D5.m_2;

public final class NullCredentials implements m_2 {}
