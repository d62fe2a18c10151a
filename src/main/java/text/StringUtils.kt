/*
 * Null, empty or whitespace-only text counts as blank, and trim drops leading and trailing
 * whitespace.
 */
package text

/** Text helpers the search binding uses. */
object StringUtils {
    fun isBlankText(text: String?): Boolean = text.isNullOrBlank()

    fun trimText(text: String): CharSequence = text.trim()
}
