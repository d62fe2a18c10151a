package app.ads3

/** Callback that does nothing. */
val UnitAction: () -> Unit = {}
