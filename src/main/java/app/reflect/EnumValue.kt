/*
 * Wraps an enum constant together with an optional classifier type.
 */
package app.reflect

class EnumValue(
    classifier: ReflectType?,
    val value: Enum<*>
) : AdsDefaults(classifier, null),
    EnumEntryHolder
