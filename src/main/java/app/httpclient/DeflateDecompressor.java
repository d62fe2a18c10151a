/*
 * Final BaseAuthHandler subclass adding no members; construction runs the base constructor.
 */
package app.httpclient;

public final class DeflateDecompressor extends BaseAuthHandler {}
