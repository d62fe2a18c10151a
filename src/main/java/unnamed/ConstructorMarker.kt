/*
 * An empty class whose private constructor stops any outside code from creating it.
 */
package unnamed

class ConstructorMarker private constructor()
