/*
 * Like its counterpart, it has no body, and its single constructor accepts a nullable
 * DefaultConstructorMarker and ignores it.
 */
package app.listeners

import kotlin.jvm.internal.DefaultConstructorMarker

class SyntheticCtorMarkerB(marker: DefaultConstructorMarker?)
