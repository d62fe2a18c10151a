/*
 * hasNext reports whether nextIndex still points inside the routes list.
 */
package app.routing

import okhttp3.Route

class RouteSelector(
    val routes: List<Route>,
) {

    var nextIndex: Int = 0

    fun hasNext(): Boolean {
        return nextIndex < routes.size
    }
}
