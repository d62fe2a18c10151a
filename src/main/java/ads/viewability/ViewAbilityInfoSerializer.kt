/*
 * Returns the generated serializer instance as a KSerializer; the private constructor means no
 * instance can be created outside the class.
 */
package ads.viewability

import kotlinx.serialization.KSerializer

class ViewAbilityInfoSerializer private constructor() {
    fun serializer(): KSerializer<*> {
        return ViewAbilityInfoGenerated.INSTANCE
    }
}
