/*
 * IOException holding an optional cause; without a cause the message is null.
 */
package app.analytics

import java.io.IOException

class IoWrapperException(cause:Throwable? = null): IOException(cause)
