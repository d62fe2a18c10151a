package settings

/** One row of the library's settings list: the code picks what a tap does. */
data class SettingItem(val code: Int, val name: String, val icon: Int)
