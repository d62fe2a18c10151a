package app.nfc.write

import kotlin.jvm.internal.DefaultConstructorMarker

// Companion holder, created only through the default-constructor marker.
class DefaultArgsMarker(marker: DefaultConstructorMarker?)
