package app.onboard

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A companion with no members, built once by its holder with a null marker, like the
 * SyntheticConstructorHolder classes in app.onboard.
 */
class OnboardPage(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?)
