/*
 * IOException with an optional cause; a non-null cause also supplies its message.
 */
package app.analytics

import java.io.IOException

class IoCauseException(cause:Throwable? = null): IOException(cause)
