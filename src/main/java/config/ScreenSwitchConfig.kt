package config

// A remote-config key with its value, as MyPair.toPair() hands it on
data class ScreenSwitchConfig(val first: Any?, val second: Any?)
