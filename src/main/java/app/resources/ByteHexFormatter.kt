/*
 * A function object whose id picks its behaviour: id 0 formats a number as two lowercase hex
 * digits, and any other id only casts to Boolean and returns Unit.
 */
package app.resources

internal class ByteHexFormatter(
    private val `$id`: Int
) : (Any?) -> Any {
    companion object {
        val hexFormatter = ByteHexFormatter(0)
        val unitFirst = ByteHexFormatter(1)
        val unitSecond = ByteHexFormatter(2)
    }

    override fun invoke(p2: Any?): Any = when(`$id`) {
        // Converting to Byte first keeps the output to two digits: 255 becomes byte -1 and prints
        // "ff", and 10 prints "0a".
        0 -> String.format("%02x".toString(), (p2 as Number).toByte())
        1 -> {
            p2 as Boolean
            Unit
        }
        else -> {
            p2 as Boolean
            Unit
        }
    }
}
