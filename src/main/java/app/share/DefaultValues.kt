/*
 * Declares a class with no members whose only constructor takes a nullable
 * DefaultConstructorMarker.
 */
package app.share

import kotlin.jvm.internal.DefaultConstructorMarker

internal class DefaultValues(marker: DefaultConstructorMarker?)
