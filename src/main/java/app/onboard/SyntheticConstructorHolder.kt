/*
 * Holds no state; its constructor ignores the nullable DefaultConstructorMarker it takes.
 */
package app.onboard

import kotlin.jvm.internal.DefaultConstructorMarker

class SyntheticConstructorHolder(@Suppress("UNUSED_PARAMETER") x: DefaultConstructorMarker?)
