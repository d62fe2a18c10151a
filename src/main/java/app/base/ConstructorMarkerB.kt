/*
 * Empty class whose constructor accepts and ignores a nullable DefaultConstructorMarker.
 */
package app.base

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarkerB(marker: DefaultConstructorMarker?) {

}
