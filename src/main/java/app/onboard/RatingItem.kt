/*
 * Holds one rating entry with a score, text and name; toString labels it Item.
 */
package app.onboard

data class RatingItem(
    val rating: Float,
    val content: String,
    val name: String
) {
    override fun toString(): String = "Item(rating=$rating, content=$content, name=$name)"
}
