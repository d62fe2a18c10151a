/*
 * IOException wrapping an optional cause, with its message taken from that cause.
 */
package app.analytics

import java.io.IOException

class IoRethrowException(cause:Throwable? = null): IOException(cause)
