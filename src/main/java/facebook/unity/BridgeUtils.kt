/*
 * Standalone helpers with four concerns: recursive type resolution and annotation wrapping over
 * the type model, exact Long arithmetic and inclusive range checks that throw on bad values, a
 * Koin scope lookup, and view-tree text collection with matching. It also has a reflective bridge
 * that forwards messages to Unity. The only shared state is unityPlayerClass, which
 * sendUnityMessage fills on first use. collectTexts returns lowercase strings, and
 * containsAnyMatch can compare two such lists.
 */
package facebook.unity

import android.content.ComponentCallbacks
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import annotations.AnnotationCollection
import app.coroutines.Analytics
import app.tasks.TypeContext
import builtins.BuiltInNames
import com.facebook.appevents.m_2
import component.KoinScopeComponent
import context.GlobalContext
import descriptors.ClassDescriptor
import descriptors.TypeAliasDescriptor
import hierarchy.ViewHierarchyUtils
import model.DefinitelyNotNullType
import model.KotlinType
import naming.FqNameUnsafe
import resolve.BuiltInUtils
import scope.Scope
import scopes.DescriptorScope
import scopes.KindFilter
import scopes.ScopeDefaults
import strings.StringUtils
import time.FieldValueException
import time.TimeField
import time.TimeFieldType
import types.AdsType
import types.AnnotationImpl
import types.Annotations
import types.TypeConstructor
import types.annotationsAttribute
import types.originalAnnotations
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale

/**
 * sendUnityMessage caches the class here after the first successful lookup, so later calls skip
 * Class.forName; it stays null while the class cannot be loaded.
 */
@JvmField
var unityPlayerClass: Class<*>? = null

// Resolves the type it expands to, keeping nullability; returns null when a type constructor repeats.
fun resolveSuperType(
    type: KotlinType,
    visited: HashSet<TypeConstructor>
): KotlinType? {
    val currentType = type
    val constructor = TypeContext.typeConstructor(currentType)
    // add returns false for a constructor already in visited, which stops recursion through cycles
    // and yields null.
    if (!visited.add(constructor)) return null

    val typeAliasDescriptor = m_2.k0(constructor)
    return if (typeAliasDescriptor != null) {
        val resolvedAliasType = m_2.j0(typeAliasDescriptor)
        // A null from the nested expansion propagates, so a repeat anywhere in the chain makes the
        // whole result null.
        val expandedType = resolveSuperType(resolvedAliasType, visited) ?: return null

        val isAliasTypeParameter =
            m_2.A0(TypeContext.typeConstructor(resolvedAliasType)) || (resolvedAliasType is DefinitelyNotNullType && m_2.G0(resolvedAliasType))

        if (expandedType is DefinitelyNotNullType && m_2.G0(expandedType) && m_2.F0(currentType) && isAliasTypeParameter) {
            TypeContext.makeNullable(resolvedAliasType)
        } else if (!m_2.F0(expandedType) && TypeContext.isNullable(currentType)) {
            TypeContext.makeNullable(expandedType)
        } else {
            expandedType
        }
    } else if (!m_2.A0(constructor)) {
        currentType
    } else {
        // A missing upper bound also yields null; otherwise the bound is resolved recursively with
        // the same visited set.
        val upperBoundType = m_2.l0(currentType) ?: return null
        val maxedBound = resolveSuperType(upperBoundType, visited) ?: return null

        if (!m_2.F0(currentType)) {
            maxedBound
        } else {
            if (m_2.F0(maxedBound) || (maxedBound is DefinitelyNotNullType && m_2.G0(maxedBound))) {
                currentType
            } else {
                TypeContext.makeNullable(maxedBound)
            }
        }
    }
}

fun Any?.equalsSafe(other: Any?): Boolean {
    // Identity is checked first, so the same reference, including two nulls, counts as equal
    // without calling equals; a single null side is unequal.
    if (this === other) return true
    if (this == null || other == null) return false
    return this == other
}

// Bit 0 of mask selects the default kind filter instead of the given one.
fun DescriptorScope.collection(kindFilter: KindFilter, mask: Int): Collection<*> {
    // For example, mask 1 or 3 uses KindFilter.ALL, while mask 0 or 2 keeps kindFilter; names are
    // never filtered.
    val filter = if ((mask and 1) != 0) KindFilter.ALL else kindFilter
    return this.getDescriptors(filter, ScopeDefaults.acceptAllNames)
}

/**
 * Components with their own scope use it; anything else falls back to the root scope of the global
 * Koin application, which throws IllegalStateException if none has been started.
 */
val ComponentCallbacks.koinScope: Scope
    get() = when (this) {
        is KoinScopeComponent -> this.scope
        else -> (GlobalContext.getKoinApplicationOrNull()
            ?: throw IllegalStateException(
                "KoinApplication has not been started".toString()
            )).scopeRegistry.rootScope
    }

fun collectTexts(view: View): ArrayList<String> {
    val texts = ArrayList<String>()
    // EditText is tested before TextView because it is a TextView subclass; its text is never
    // collected and nothing below it is searched.
    if (view is EditText) return texts
    if (view is TextView) {
        val text = view.text.toString()
        // Only texts of 1 to 99 characters are kept, lowercased with the default locale, e.g. "Buy
        // Now" becomes "buy now".
        if (text.isNotEmpty() && text.length < 100) {
            texts.add(text.lowercase(Locale.getDefault()))
        }
        return texts
    }
    // Any other view recurses into each child and appends the results in child order.
    for (child in ViewHierarchyUtils.getChildren(view)) {
        texts.addAll(collectTexts(child))
    }
    return texts
}

fun ArrayList<String>.containsAnyMatch(others: ArrayList<String>): Boolean {
    // Returns true as soon as any pair matches under StringUtils.matches with false as the third
    // argument; an empty list on either side gives false.
    return any { text ->
        others.any { other ->
            StringUtils.matches(text, other, false)
        }
    }
}

fun Annotations.replaceAnnotation(annotations: AnnotationCollection): Annotations {
    // Reference identity, not equality, short-circuits: the receiver comes back unchanged only for
    // the very same collection.
    if (this.originalAnnotations === annotations) return this

    var newAnnotations = this
    val original = this.annotationsAttribute
    if (original != null) {
        newAnnotations = newAnnotations.removeAnnotation(original)
    }
    // An empty collection is not added, so the call then only removes the old attribute.
    if (annotations.iterator().hasNext() || !annotations.isEmpty()) {
        newAnnotations = newAnnotations.addAnnotation(AnnotationImpl(annotations))
    }
    return newAnnotations
}

fun AdsType.isInsideBuiltIns(): Boolean {
    // True for a value class that is also inline and whose top-level declaration differs from
    // BuiltInNames.exemptClassName, or for a multi-field value class type.
    val descriptor = this.constructor.declaration
    if (descriptor != null &&
        ((BuiltInUtils.isValueClass(descriptor) && BuiltInUtils.isInlineClass(descriptor) &&
            FqNameUnsafe.topLevelDeclarationOf(descriptor as ClassDescriptor) != BuiltInNames.exemptClassName) ||
            BuiltInUtils.isMultiFieldValueClassType(this))
    ) {
        return true
    }

    val declaration = this.constructor.declaration
    // Otherwise a type alias is expanded and checked again recursively; any other declaration
    // gives false.
    return if (declaration is TypeAliasDescriptor) {
        Analytics.expandedTypeOf(declaration).isInsideBuiltIns()
    } else {
        false
    }
}

fun Long.addExact(param: Long): Long {
    val result = this + param
    // Overflow occurs only when both operands share a sign and the result's sign differs; e.g.
    // Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE and throws.
    if ((this xor result) < 0 && (this xor param) >= 0) {
        throw ArithmeticException("The calculation caused an overflow: $this + $param")
    }
    return result
}

fun Long.subtractExact(param: Long): Long {
    val result = this - param
    // Overflow needs operands of opposite sign and a result whose sign differs from this; e.g.
    // Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE and throws.
    if ((this xor result) < 0 && (this xor param) < 0) {
        throw ArithmeticException("The calculation caused an overflow: $this - $param")
    }
    return result
}

fun Long.toIntExact(): Int {
    // For example, 2147483648L throws, while 2147483647L converts unchanged.
    if (Int.MIN_VALUE > this || this > Int.MAX_VALUE) {
        throw ArithmeticException("Value cannot fit in an int: $this")
    }
    return this.toInt()
}

fun sendUnityMessage(methodName: String, message: String) {
    // Any failure, such as the Unity class not loading or the reflective call failing, is logged
    // and swallowed, so callers never see an exception.
    try {
        if (unityPlayerClass == null) {
            unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
        }
        val sendMessageMethod: Method = unityPlayerClass!!.getMethod(
            "UnitySendMessage",
            String::class.java,
            String::class.java,
            String::class.java
        )
        // The message always targets the UnityFacebookSDKPlugin object, with methodName selecting
        // the method there.
        sendMessageMethod.invoke(unityPlayerClass, "UnityFacebookSDKPlugin", methodName, message)
    } catch (e: Exception) {
        Log.e("m6.h", "Failed to send message to Unity", e)
    }
}

fun AnnotationCollection.toAnnotations(): Annotations {
    // Empty input returns the shared Annotations.EMPTY; otherwise one AnnotationImpl wraps the
    // whole collection.
    return if (this.isEmpty()) {
        Annotations.EMPTY
    } else {
        Annotations.create(listOf(AnnotationImpl(this)))
    }
}

fun checkRangeInclusive(from: TimeField, actual: Int, min: Int, max: Int) {
    // Both bounds are inclusive: with min 1 and max 12, 12 passes and 13 throws
    // FieldValueException.
    if (actual < min || actual > max) {
        throw FieldValueException(from.type, actual, min, max)
    }
}

fun checkRangeInclusive(from: TimeFieldType, actual: Int, min: Int, max: Int) {
    // Same check, but the caller passes the field type directly instead of taking it from a
    // TimeField.
    if (actual < min || actual > max) {
        throw FieldValueException(from, actual, min, max)
    }
}
