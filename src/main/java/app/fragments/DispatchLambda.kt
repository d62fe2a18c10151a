/*
 * Packs many zero-argument callbacks into one class. The integer kind, fixed at construction,
 * picks a branch of invoke, and that branch casts target to the type it needs, so each kind must
 * be created with a matching target or the cast fails. Kinds 0 to 26 have their own branches, and
 * any other value falls through to the last one. Results differ by branch (Unit, maps, lists,
 * arrays, iterators or new objects), so callers must know what their kind returns.
 */
package app.fragments

import android.content.Context
import android.net.Uri
import app.ads3.PreferenceOwner
import app.billing.PreferenceStore
import app.lambdas.IndexedLambda
import app.utils.ContextExtensions
import co.solvaza.library.views.BaseApplication
import co.solvaza.library.views.directStore.CommonDirectStoreActivity
import co.solvaza.library.views.directStore.CommonDirectStoreActivityNoBinding
import com.solrilin.nfctools.databinding.FragmentAddUrlRecordBinding
import com.solrilin.nfctools.databinding.FragmentAddWifiRecordBinding
import java.lang.reflect.Modifier
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

/** Zero-argument lambda whose body is chosen by [kind] and which works on [target]. */
class DispatchLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    override operator fun invoke(): Any? {
        // Shared fallback for kinds 2 and 3, which return this empty map rather than null when
        // their lookup chain yields nothing.
        val emptyResult = emptyMap<Any?, Any?>()
        return when (kind) {
            // Kinds 0 and 1 simulate a tap on the back view of the URL or Wi-Fi record binding,
            // which runs whatever click listener that view has, and then return Unit.
            0 -> {
                (target as FragmentAddUrlRecordBinding).ivBack.performClick()
                Unit
            }
            1 -> {
                (target as FragmentAddWifiRecordBinding).ivBack.performClick()
                Unit
            }
            2 -> {
                val argument = (target as S3.k_2).d
                val enumArgument = argument as? Y3.k_2
                // Each step is guarded: if d is not a Y3.k_2, or S3.e.b.get returns null, the
                // chain stops with null and the branch returns the empty map. The result is
                // therefore always a Map with at most one entry, keyed by S3.c.c_3.
                val retention = if (enumArgument != null) {
                    S3.e.b.get(h4.h_2.e((enumArgument as O3.z_2).c.name).b()) as J3.o_2?
                } else {
                    null
                }
                val value = if (retention != null) {
                    n4.j_2(h4.c.j(F3.s_2.v), h4.h_2.e(retention.name))
                } else {
                    null
                }
                val map = if (value != null) mapOf(Pair(S3.c.c_3, value)) else null
                map ?: emptyResult
            }
            3 -> {
                val argument = (target as S3.l_2).d
                // Y3.e is tested first and contributes every element from a(), while a Y3.k_2 is
                // wrapped as a one-element list. Any other argument, including null, gives the
                // empty map, and so does a null result from S3.e.a.
                val targets = when (argument) {
                    is Y3.e -> S3.e.a((argument as O3.l_2).a())
                    is Y3.k_2 -> S3.e.a(listOf(argument))
                    else -> null
                }
                val map = if (targets != null) mapOf(Pair(S3.c.b, targets)) else null
                map ?: emptyResult
            }
            4 -> {
                val scope = target as V3.d
                val values = (m4.e.l(scope.c.i, V3.s_2.m[0]) as Map<*, *>).values as Iterable<a4.L_2>
                val results = ArrayList<x4.r_2>()
                // Values are visited in the map's iteration order, and those for which the call
                // returns null are dropped, so the array can be shorter than the map.
                for (item in values) {
                    val result = scope.b.a.d.a(scope.c, item)
                    if (result != null) {
                        results.add(result)
                    }
                }
                (com.facebook.appevents.m_2.Q0(results) as Collection<s4.q_2>).toTypedArray()
            }
            5 -> {
                val serializer = target as Z4.e
                val descriptor = com.facebook.appevents.m_2.u(
                    "kotlinx.serialization.Polymorphic",
                    b5.c.a,
                    emptyArray<b5.p_2>(),
                    IndexedLambda(serializer, 27)
                )
                val context = serializer.a
                b5.b_2(descriptor, context)
            }
            6 -> {
                val descriptor = target as b5.r_2
                val x = descriptor.k
                d5.q0.e(descriptor, x)
            }
            // Kinds 7 and 8 return a fresh iterator over an array or Iterable target; a target of
            // any other type fails the cast.
            7 -> {
                (target as Array<*>).iterator()
            }
            8 -> {
                (target as Iterable<*>).iterator()
            }
            9 -> {
                val context = target as Context
                // The details URL is built by appending this context's package name after id=, so
                // it always names the running app's own package.
                val str = "https://play.google.com/store/apps/details?id=" + context.packageName
                ContextExtensions.openUri(
                    context,
                    Uri.parse(str),
                    null
                )
                Unit
            }
            10 -> {
                val changeOptions = k4.v_2.e
                val renderer = target as k4.y_2
                val options = renderer.e_3
                val copy = k4.F_2()
                val declaredFields = k4.F_2::class.java.declaredFields
                // Copies every non-static observable option into a fresh options object
                for (field in declaredFields) {
                    // Static fields are skipped, so only per-instance values of the current
                    // options are read. Fields whose value is not a v3.a_2, null ones included,
                    // keep whatever the new k4.F_2() gave them.
                    if (field.modifiers and Modifier.STATIC == 0) {
                        field.isAccessible = true
                        val property = field.get(options) as? v3.a_2
                        if (property != null) {
                            val name = field.name
                            name.startsWith("is", false)
                            val ownerClass = k4.F_2::class
                            val propertyName = field.name
                            var capitalized = field.name
                            if (capitalized.length > 0) {
                                capitalized = Character.toUpperCase(capitalized[0]).toString() + capitalized.substring(1)
                            }
                            val getterName = "get" + capitalized
                            kotlin.jvm.internal.z_2(ownerClass, propertyName, getterName)
                            val value = property.a
                            field.set(copy, k4.D_2(value, copy))
                        }
                    }
                }
                // changeOptions runs only after every field is copied, so it works on the copy
                // rather than on the renderer's own options object. The flag a is set afterwards,
                // and a new k4.y_2 is built from the copy.
                changeOptions.invoke(copy)
                copy.a = true
                k4.y_2(copy)
            }
            11 -> {
                // Kinds 11, 14, 19 and 20 each build a new PreferenceStore from a different owner
                // type on every call, and nothing is reused between invocations.
                PreferenceStore((target as PreferenceOwner).owner)
            }
            12 -> {
                (target as z4.C0_2).getType()
            }
            13 -> {
                val constant = target as n4.t_2
                // The list starts with Comparable, parameterised by constant.d with IN_VARIANCE.
                // Number is appended only when constant.c holds one of the four integer types; for
                // example, a c containing the LONG type gives two entries.
                val comparableType = constant.b.e().j("Comparable").h()
                val supertypes = mutableListOf(
                    n3.d.o(
                        comparableType,
                        listOf(z4.E0_2(z4.T0_2.IN_VARIANCE, constant.d)),
                        null,
                        2
                    )
                )
                val module = constant.b
                // A missing built-in type is reported and then fails
                val intType = module.e().s(F3.o_2.INT) ?: run {
                    F3.l_2.a(58)
                    throw NullPointerException()
                }
                val longType = module.e().s(F3.o_2.LONG) ?: run {
                    F3.l_2.a(59)
                    throw NullPointerException()
                }
                val byteType = module.e().s(F3.o_2.BYTE) ?: run {
                    F3.l_2.a(56)
                    throw NullPointerException()
                }
                val shortType = module.e().s(F3.o_2.SHORT) ?: run {
                    F3.l_2.a(57)
                    throw NullPointerException()
                }
                // All four lookups finish before this list is built, so a missing one fails the
                // branch even when constant.c would not need it. Number is looked up only when the
                // check passes.
                val integerTypes = listOf(intType, longType, byteType, shortType)
                if (integerTypes.any { constant.c.contains(it) }) {
                    val numberType = module.e().j("Number").h() ?: run {
                        F3.l_2.a(55)
                        throw NullPointerException()
                    }
                    supertypes.add(numberType)
                }
                supertypes
            }
            14 -> {
                PreferenceStore(target as BaseApplication)
            }
            15 -> {
                // e_3 must be non-null here or !! throws NullPointerException. Every certificate
                // from a() must also be an X509Certificate, or the map throws ClassCastException.
                val handshake = (target as q5.m_2).e_3!!
                (handshake.a() as Iterable<Certificate>).map { it as X509Certificate }
            }
            16 -> {
                val scope = target as s4.k_2
                val declared = scope.h()
                val generated = ArrayList<Any?>(3)
                val containingClass = scope.b
                val supertypes = containingClass.c().c() as Iterable<z4.M_2>
                val inherited = supertypes.flatMap { m6.h_2.c(it.y(), null, 3) as Iterable<Any?> }
                // Only the I3.d members of all supertypes are kept and grouped by name. Same-named
                // members from different supertypes therefore land in one group, in first-seen
                // order.
                val byName = inherited.filterIsInstance<I3.d>().groupBy { it.getName() }
                for ((name, members) in byName) {
                    // Each name's members are split into I3.y_2 members and the rest. Only the
                    // I3.y_2 group is matched against declared members with that name; the other
                    // group gets an empty list.
                    for ((sameKind, group) in members.groupBy { it is I3.y_2 }) {
                        val overridingUtil = l4.u_2.e_3
                        val fromDeclared = if (sameKind) {
                            (declared as Iterable<Any?>).filter { (it as L3.q_2).getName() == name }
                        } else {
                            emptyList()
                        }
                        overridingUtil.h(name, group, fromDeclared, containingClass, s4.j_2(generated, scope))
                    }
                }
                // This merge runs after every h call, so whatever those calls leave in generated
                // through their s4.j_2 argument is included alongside declared.
                g3.F_2.Q(declared, J4.t_2.c(generated))
            }
            17 -> {
                val scope = target as s4.v_2
                scope.i(m6.h_2.c(scope.b, null, 3))
            }
            18 -> {
                val projection = (target as z4.N0_2).g()
                z4.N0_2.e(projection)
            }
            19 -> {
                PreferenceStore(target as CommonDirectStoreActivity)
            }
            20 -> {
                PreferenceStore(target as CommonDirectStoreActivityNoBinding)
            }
            21 -> {
                val classIds = (target as v4.v_2).j.d.keys as Iterable<h4.c>
                // A key survives only when its b.e().d() is true and it is not in v4.m_2.d; the
                // survivors are mapped through i() in key order.
                classIds.filter {
                    it.b.e().d() && !v4.m_2.d.contains(it)
                }.map {
                    it.i()
                }
            }
            22 -> {
                val owner = target as x4.h_2
                // A HashSet stores a name only once, even when several supertypes, or both a
                // function and a property, supply it.
                val names = HashSet<Any?>()
                val descriptor = owner.d
                for (supertype in descriptor.o.c() as Collection<z4.M_2>) {
                    for (member in m6.h_2.c(supertype.y(), null, 3) as Collection<I3.m_2>) {
                        if (member is I3.d0 || member is I3.X_2) {
                            names.add(member.getName())
                        }
                    }
                }

                val classProto = descriptor.f
                for (function in classProto.q as List<c4.y_2>) {
                    names.add(m3.b_2.k(descriptor.m.b, function.f_2))
                }

                for (property in classProto.r as List<c4.G_2>) {
                    names.add(m3.b_2.k(descriptor.m.b, property.f_2))
                }

                g3.Z_2.e(names, names)
            }
            23 -> {
                val scope = target as x4.q_2
                val extraNames = scope.n()
                // When n() is null, the branch returns null without reading m() or the keys.
                // Otherwise the three name sources are combined with two nested e calls.
                if (extraNames != null) {
                    g3.Z_2.e(g3.Z_2.e(scope.m(), scope.c.c.keys), extraNames)
                } else {
                    null
                }
            }
            24 -> {
                val scope = target as x4.v_2
                val map = scope.k.a.e.d(
                    scope.l,
                    scope.k.b
                )
                g3.F_2.d0(map)
            }
            25 -> {
                z4.i_2((target as z4.l_2).h())
            }
            26 -> {
                m5.a_2.k((target as z4.b0_2).a)
            }
            else -> {
                // Every kind outside 0 to 26, negative values included, lands here and needs a
                // z4.B0_2 target; its toString text is passed along with
                // CANNOT_COMPUTE_ERASED_BOUND.
                B4.m_2.c(
                    B4.l_2.CANNOT_COMPUTE_ERASED_BOUND,
                    (target as z4.B0_2).toString()
                )
            }
        }
    }
}
