package com.solrilin.nfctools.ui.write

/** Asks WriteActivity to go back. */
object OnBackValue
