/*
 * Holds no state; its only constructor ignores the nullable marker argument.
 */
package app.onboard

import kotlin.jvm.internal.DefaultConstructorMarker

class SyntheticConstructorHolderB(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?)
