/*
 * Not a data class, so instances compare by reference; every field defaults to a non-null value.
 */
package app.analytics

class NamedItemList(
	val id: String? = "",
	var name: String? = "",
	var items: List<String>? = mutableListOf(),
	val count: Int? = 0,
	val timestamp: Long? = 0L,
	val description: String? = "")
