package app.routing

import java.io.IOException

// Runtime exception reporting that a route failed to connect; keeps the first
// and the most recent connect exception.
class RouteException(
    val firstConnectException: IOException
) : RuntimeException(firstConnectException) {
    /**
     * Starts as firstConnectException until a later failure is assigned here.
     */
    var lastConnectException: IOException = firstConnectException

}
