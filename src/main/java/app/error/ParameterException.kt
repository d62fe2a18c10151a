/*
 * Declares a Throwable subclass that carries only a message.
 */
package app.error

class ParameterException(s: String) : Throwable(s)
