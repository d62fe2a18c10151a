/*
 * Declares an empty class whose constructor takes and discards a nullable
 * DefaultConstructorMarker.
 */
package app.ui.sheet

import kotlin.jvm.internal.DefaultConstructorMarker

class SyntheticConstructorMarker(marker: DefaultConstructorMarker?)
