package app.ui.sheet

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Companion holder referenced by
 * [com.solrilin.nfctools.ui.other.SetPasswordDialogFragment].
 */
class SetPasswordDialogCompanion(marker: DefaultConstructorMarker?)
