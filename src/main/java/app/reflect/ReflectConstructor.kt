/*
 * Wraps a Java constructor, exposing its type parameters as ReflectTypeParameter wrappers.
 */
package app.reflect

import java.lang.reflect.Constructor

class ReflectConstructor(override val member: Constructor<*>) : ReflectMember(), MemberHolder {
    override val typeParameters: List<ReflectTypeParameter>
        get() = member.typeParameters.map(::ReflectTypeParameter)
}
