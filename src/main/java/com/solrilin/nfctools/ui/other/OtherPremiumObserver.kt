/*
 * Turns each observed premium value into badge visibility, as a function that returns Unit.
 */
package com.solrilin.nfctools.ui.other

import android.view.View

/**
 * Follows the premium flag on the tools tab: the premium badges on copy and import (the two
 * premium-only tools) show only while the user is not premium.
 */
class OtherPremiumObserver(private val fragment: OtherFragment) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // A null value counts as not premium, so the badges show.
        val isPremium = value as Boolean? ?: false
        // Skipped while the binding is null, so a value that arrives after the view is gone
        // changes nothing.
        fragment.binding?.apply {
            val badge = if (isPremium) View.GONE else View.VISIBLE
            ltCopyTag.visibility = badge
            ltImportRecord.visibility = badge
        }
        return Unit
    }
}
