/*
 * Has no members; its constructor discards the nullable DefaultConstructorMarker it receives.
 */
package app.onboard

import kotlin.jvm.internal.DefaultConstructorMarker

class SyntheticConstructorHolderC(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?)
