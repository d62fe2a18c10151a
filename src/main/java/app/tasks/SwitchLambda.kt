/*
 * Packs many unrelated zero-argument callbacks into one class. The constructor fixes a case number
 * and two untyped values, and invoke casts those values to the types that case expects and runs
 * only that branch. Some branches resolve functions by name and JVM signature, build type-argument
 * projections or annotation strings, or rebuild declarations. Others validate record-entry forms,
 * open or save tags on the tag screens, build serializer descriptors, load an ad, or query
 * billing. No state is shared between cases, and pairing an index with values of the wrong types
 * fails at the branch's first cast.
 */
package app.tasks

import C3.G0_2
import C3.O0_2
import C3.z0_2
import I3.E_2
import I3.L_2
import I3.f0_2
import L3.Z_2
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.ads3.BillingManager
import com.android.billingclient.api.K_2
import com.android.billingclient.api.g0_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.internal.play_billing.zze
import com.solrilin.nfctools.MainActivity
import com.solrilin.nfctools.R
import com.solrilin.nfctools.databinding.FragmentAddEmailRecordBinding
import com.solrilin.nfctools.databinding.FragmentAddLocationRecordBinding
import com.solrilin.nfctools.databinding.FragmentAddSocialNetworkRecordBinding
import com.solrilin.nfctools.databinding.FragmentAddTextRecordBinding
import com.solrilin.nfctools.databinding.FragmentAddUrlRecordBinding
import com.solrilin.nfctools.ui.read.ReadTagDetailActivity
import com.solrilin.nfctools.ui.read.ReadTagItem
import com.solrilin.nfctools.ui.read.RecordDetailDialogFragment
import com.solrilin.nfctools.ui.write.addrecord.AddEmailRecordFragment
import com.solrilin.nfctools.ui.write.addrecord.AddLocationRecordFragment
import com.solrilin.nfctools.ui.write.addrecord.AddSocialNetworkRecordFragment
import com.solrilin.nfctools.ui.write.addrecord.AddTextRecordFragment
import com.solrilin.nfctools.ui.write.addrecord.AddUrlRecordFragment
import items.ListItem
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import readtag.RecordDialogListener
import readtag.RecordListItem
import readtag.SaveTagNameBlock
import savedtags.SavedTagListItem
import urlprefix.UrlPrefix
import validation.isEmailAddress
import validation.isWebUrl
import z4.N0_2
import z4.S0_2
import z4.T0_2

/**
 * Zero-argument function whose behaviour is selected by [caseIndex];
 * [receiver] and [argument] are the values the selected branch works on.
 */
class SwitchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Every branch returns from inside the when, so nothing follows it. Branches that only act on
     * the UI or billing return Unit so the result type can stay Any?.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // A null list value is treated as empty, so the result is then an empty list.
                // Otherwise each element is mapped through z0 with the same argument.
                val value = (receiver as A4.p_2).e.value as List<*>?
                return (value ?: emptyList<Any?>()).map { (it as S0_2).z0(argument as A4.j_2) }
            }
            1 -> {
                // Finds the single function of the container matching the name and JVM signature.
                val function = receiver as C3.S_2
                val container = function.g
                val name = argument as String
                val signature = function.h
                val members: Collection<*>
                val matching: List<Any?>
                // The JVM name <init> takes a separate path. Its candidates come from
                // container.j() instead of a lookup by name, and some of their signatures are
                // rewritten before they are compared.
                if (name == "<init>") {
                    members = g3.F_2.d0(container.j()) as Collection<*>
                    matching = members.filter { member ->
                        val descriptor = member as I3.l_2
                        // For members that pass both checks, the mapped signature must satisfy the
                        // constructor-impl and )V checks, or require throws
                        // IllegalArgumentException with the message below. The compared signature
                        // is then rebuilt from M4.C_2.F on the mapped signature with "V", followed
                        // by a string derived from the class id.
                        val memberSignature = if (descriptor.P() && l4.l_2.c(descriptor.f())) {
                            val mapped = O0_2.c(descriptor).a()
                            require(M4.A_2.n(mapped, "constructor-impl", false) && M4.A_2.g(mapped, ")V")) {
                                "Invalid signature of $descriptor: $mapped"
                            }
                            // The !! throws a NullPointerException when p4.e.f finds nothing for
                            // descriptor.f().
                            val classId = p4.e.f(descriptor.f())!!
                            M4.C_2.F(mapped, "V") + g4.b_2.b(classId.c())
                        } else {
                            O0_2.c(descriptor).a()
                        }
                        memberSignature == signature
                    }
                } else {
                    // For any other name, the candidates found under that name are kept only when
                    // their mapped signature equals the stored one exactly.
                    members = container.k(h4.h_2.e(name))
                    matching = members.filter { O0_2.c(it as I3.y_2).a() == signature }
                }
                // Zero matches and several matches are both errors. The message lists every
                // candidate, one per line, or says no members found when the list is empty. For
                // example, two candidates with an equal signature still throw.
                if (matching.size != 1) {
                    val allMembers = members.joinToString(separator = "\n", transform = C3.c.m)
                    throw G0_2(
                        "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                            if (allMembers.isEmpty()) " no members found" else "\n$allMembers"
                    )
                }
                // matching holds exactly one element at this point, because the check above throws
                // for every other size.
                return g3.F_2.U(matching) as I3.y_2
            }
            2 -> {
                val type = receiver as C3.C0_2
                val arguments = type.a.s0()
                // A type with no arguments returns early, so the lazy value below is never created
                // for it.
                if (arguments.isEmpty()) return emptyList<Any?>()
                // PUBLICATION mode may let concurrent callers each compute the value, but all of
                // them get the first result that is published. One instance is shared by every
                // argument's z0_2.
                val javaTypeLazy = lazy(LazyThreadSafetyMode.PUBLICATION, C3.B0_2(type, 0))
                return arguments.mapIndexed { index, projection ->
                    projection as z4.C0_2
                    // When a() is true, the projection maps to the constant z3.z_2.d. Otherwise it
                    // gets its own type, and its variance is copied from c().
                    if (projection.a()) {
                        z3.z_2.d
                    } else {
                        val argumentType = C3.C0_2(
                            projection.type,
                            if (argument as Function0<*>? == null) null else z0_2(type, index, javaTypeLazy)
                        )
                        when (projection.c()) {
                            T0_2.INVARIANT -> z3.x.a(argumentType)
                            T0_2.IN_VARIANCE -> z3.z_2(z3.A_2.IN, argumentType)
                            T0_2.OUT_VARIANCE -> z3.z_2(z3.A_2.OUT, argumentType)
                        }
                    }
                }
            }
            3 -> {
                // Produces text of the form @pkg.Name(x, y), with each map entry rendered by
                // D3.e.f. An empty map gives @pkg.Name(). A class with no canonical name, such as
                // an anonymous one, is appended as null.
                return buildString {
                    append('@')
                    append((receiver as Class<*>).canonicalName)
                    (argument as Map<*, *>).entries.joinTo(this, ", ", "(", ")", transform = D3.e.f)
                }
            }
            4 -> {
                val settings = receiver as H3.j_2
                val module = settings.a
                // settings.b is a function applied to the module, and its result becomes the
                // containing declaration.
                val containingDeclaration = settings.b.invoke(module) as I3.m_2
                // The descriptor has to exist before t0 is called, because the H3.b_2 object
                // passed to t0 is built from the descriptor itself.
                val descriptor = L3.o_2(
                    containingDeclaration,
                    H3.j_2.g,
                    E_2.ABSTRACT,
                    I3.h_2.INTERFACE,
                    g3.v_2.c(module.e().e()) as Collection<*>,
                    f0_2.a,
                    false,
                    argument as y4.u_2
                )
                descriptor.t0(H3.b_2(argument as y4.u_2, descriptor), g3.J_2.a, null)
                return descriptor
            }
            5 -> {
                val builtIns: F3.l_2 = receiver as H3.o_2
                val builtInsModule = builtIns.k()
                return H3.x(builtInsModule, argument as y4.u_2, A4.n(builtIns, 13))
            }
            6 -> {
                val settings = receiver as H3.x
                // lookupModule and providerModule read the same settings.g().a. The module serves
                // both as the lookup target and inside the L_2 argument.
                val lookupModule = settings.g().a
                val classId = H3.j_2.h
                val providerModule = settings.g().a
                return z3.H_2.J(lookupModule, classId, L_2(argument as y4.u_2, providerModule)).h()
            }
            7 -> {
                // Copies the resolver components with one component replaced.
                val replacedComponent = S3.j_2.a
                val descriptor = receiver as V3.k_2
                val context = descriptor.l
                val components = context.a
                val newComponents = U3.a_2(
                    components.a, components.b, components.c, components.d, components.e_3,
                    components.f_2, replacedComponent, components.h, components.i, components.j,
                    components.k, components.l, components.m, components.n, components.o,
                    components.p, components.q, components.r, components.s, components.t,
                    components.u, components.v, components.w
                )
                val newContext = U3.f(newComponents, context.b, context.c)
                // The new descriptor keeps the old f_3() and j values but uses the rebuilt context
                // and the given argument.
                return V3.k_2(newContext, descriptor.f_3(), descriptor.j, argument as I3.g_2)
            }
            8 -> {
                val aliasConstructor = receiver as Z_2
                val underlyingConstructorDescriptor = argument as I3.f
                val annotations = (underlyingConstructorDescriptor as J3.b_2).annotations
                val underlyingImpl = underlyingConstructorDescriptor as L3.A_2
                val kind = underlyingImpl.kind
                val typeAliasDescriptor = aliasConstructor.F
                val source = (typeAliasDescriptor as L3.r_2).source
                val result: L3.A_2 = Z_2(
                    aliasConstructor.E, aliasConstructor.F, underlyingConstructorDescriptor,
                    aliasConstructor, annotations, kind, source, null
                )
                val typeAlias = typeAliasDescriptor as x4.u_2
                // Without a substitutor no constructor can be finished. The branch then returns
                // null, and the partly built result is discarded.
                val substitutor = if (typeAlias.t0() == null) null else N0_2.d(typeAlias.u0())
                if (substitutor == null) return null
                var dispatchReceiver: L3.d? = null
                val receiverParameter = underlyingImpl.j
                if (receiverParameter != null) {
                    // The dispatch receiver goes through the same substitutor as the context
                    // receivers below. A null receiver parameter leaves it null.
                    dispatchReceiver = (receiverParameter as L3.d).b(substitutor)
                }
                val contextReceivers = underlyingImpl.d0().map { (it as L3.d).b(substitutor) }
                val aliasDescriptor = typeAliasDescriptor as L3.g_2
                result.x0(
                    null, dispatchReceiver, contextReceivers, aliasDescriptor.j(), aliasConstructor.z(),
                    aliasConstructor.g!!, E_2.FINAL, aliasDescriptor.f
                )
                return result
            }
            9 -> {
                val record = ((argument as ListItem) as RecordListItem).record
                val activity = receiver as ReadTagDetailActivity
                // A tagId of -1 counts as not saved, and the dialog receives this flag under
                // EXTRA_IS_SAVED.
                val isSaved = activity.tagId != -1L
                val recordDetailDialog = RecordDetailDialogFragment()
                val bundle = Bundle()
                bundle.putParcelable("data", record)
                bundle.putBoolean("EXTRA_IS_SAVED", isSaved)
                recordDetailDialog.arguments = bundle
                recordDetailDialog.pendingHolder = RecordDialogListener(activity, 1)
                recordDetailDialog.isCancelable = true
                // Before show, a new fragment's tag is null, so the dialog is added to the
                // fragment manager without a tag.
                recordDetailDialog.show(activity.supportFragmentManager, recordDetailDialog.tag)
                return Unit
            }
            10 -> {
                val viewModel = (receiver as ReadTagDetailActivity).detailViewModel
                val name = argument as String
                // Any earlier job gets a(null) before it is replaced. When no tag is loaded,
                // statusData is set to false and no new job starts.
                viewModel.job?.a(null)
                val tag = viewModel.tagData.value as ReadTagItem?
                if (tag == null) {
                    viewModel.statusData.value = false
                } else {
                    // The launched job is kept in viewModel.job, so the next call can reach it
                    // through the line above.
                    viewModel.job = com.facebook.appevents.m_2.N0(
                        viewModel.viewModelScope, null, null, SaveTagNameBlock(viewModel, name, tag, null), 3
                    )
                }
                return Unit
            }
            11 -> {
                val binding = receiver as FragmentAddEmailRecordBinding
                // A null text is treated as an empty string before the email check.
                val hasError = !(binding.edtTo.text ?: "").isEmailAddress()
                // The error display is switched on only while the address fails the check, and the
                // message is cleared as soon as it passes.
                binding.tfEmailTo.isErrorEnabled = hasError
                if (hasError)
                    binding.tfEmailTo.error = (argument as AddEmailRecordFragment).resources.getString(R.string.msg_email_error)
                else
                    binding.tfEmailTo.error = null
                return Unit
            }
            12 -> {
                val binding = receiver as FragmentAddLocationRecordBinding
                // The location field uses the same pattern, and only an empty text counts as an
                // error.
                val hasError = (binding.edtLocation.text ?: "").isEmpty()
                binding.tfLayout.isErrorEnabled = hasError
                if (hasError)
                    binding.tfLayout.error = (argument as AddLocationRecordFragment).resources.getString(R.string.msg_error_empty_text)
                else
                    binding.tfLayout.error = null
                return Unit
            }
            13 -> {
                val binding = receiver as FragmentAddSocialNetworkRecordBinding
                val hasError = binding.edtUserName.text.toString().isEmpty()
                binding.tfLayout.isErrorEnabled = hasError
                if (hasError)
                    binding.tfLayout.error = (argument as AddSocialNetworkRecordFragment).resources.getString(R.string.msg_error_empty_text)
                else
                    binding.tfLayout.error = null
                return Unit
            }
            14 -> {
                val binding = receiver as FragmentAddTextRecordBinding
                val isValid = binding.edtText.text.toString().isNotEmpty()
                binding.tfLayout.isErrorEnabled = isValid
                if (isValid)
                    binding.tfLayout.error = null
                else
                    binding.tfLayout.error = (argument as AddTextRecordFragment).resources.getString(R.string.msg_error_empty_text)
                return Unit
            }
            15 -> {
                val binding = receiver as FragmentAddUrlRecordBinding
                var url = binding.edtUrl.text.toString()
                val fragment = argument as AddUrlRecordFragment
                val prefix = fragment.viewModel.selectedPrefix.value as UrlPrefix?
                // Any prefix other than the first one is prepended to the entered text.
                if (prefix != g3.F_2.E(UrlPrefix.prefixes)) {
                    // For example, with prefix P selected and example.com entered, the string P
                    // followed by example.com is validated. A null prefix adds nothing, so the
                    // text is then checked as typed.
                    url = (prefix?.prefix ?: "") + url
                }
                val isValid = url.isNotEmpty() && url.isWebUrl()
                binding.tfLayout.isErrorEnabled = isValid
                if (isValid)
                    binding.tfLayout.error = null
                else
                    binding.tfLayout.error = fragment.resources.getString(R.string.msg_error_invalid_url)
                return Unit
            }
            16 -> {
                return (receiver as U3.f).a.o.e().i((argument as S3.b_2).a).h()
            }
            17 -> {
                val additionalAnnotations = (argument as I3.i_2).annotations
                val context = receiver as U3.f
                // Cases 17 and 18 both call context.a.q.b with the lazily held context.d value.
                // Case 17 passes the argument's annotations, and case 18 passes the argument
                // itself.
                return context.a.q.b(context.d.value as R3.H_2, additionalAnnotations)
            }
            18 -> {
                val context = receiver as U3.f
                return context.a.q.b(context.d.value as R3.H_2, argument as J3.i_2)
            }
            19 -> {
                return V3.s_2((receiver as U3.e).a, argument as Y3.m_2)
            }
            20 -> {
                val finder = (receiver as U3.f).a.b
                val packageFqName: h4.d = (argument as V3.y_2).o.e_3
                finder as N3.c
                return null
            }
            21 -> {
                val serializer = receiver as d5.G_2
                // If serializer.b is already set, it is returned as is. Otherwise a new descriptor
                // is built under the name in argument, sized to the number of values. For values A
                // and B it has two elements, A and B, each added with false. This branch does not
                // assign the new descriptor to serializer.b.
                var descriptor: b5.p_2? = serializer.b
                if (descriptor == null) {
                    val values = serializer.a
                    val enumDescriptor = d5.F_2(argument as String, values.size)
                    descriptor = enumDescriptor
                    for (value in values) {
                        enumDescriptor.j(value.name, false)
                    }
                }
                return descriptor
            }
            22 -> {
                val kind = b5.C_2.a
                val typeParameters = arrayOf<b5.p_2>()
                val builder = b5.q_2(argument as d5.m0_2, 1)
                // The descriptor is named by receiver, has kind b5.C_2.a and no type parameters,
                // and its builder wraps argument.
                return com.facebook.appevents.m_2.u(receiver as String, kind, typeParameters, builder)
            }
            23 -> {
                // The view is read from the ObjectRef when invoke runs, not when the lambda is
                // built, so a view assigned later is still used. A null view skips loading.
                val adView = (receiver as Ref.ObjectRef<*>).element as AdView?
                adView?.loadAd(argument as AdRequest)
                return Unit
            }
            24 -> {
                val manager = receiver as BillingManager
                val client = manager.billingClient
                val productType = argument as String?
                if (productType == null) {
                    throw IllegalArgumentException("Product type must be set")
                }
                // Each failure path logs a result with client.w and passes that same result,
                // together with zzco.zzl(), to manager.a. When h returns non-null, this branch
                // reports nothing itself.
                if (!client.a()) {
                    val result = g0_2.k
                    client.w(2, 9, result)
                    manager.a(result, zzco.zzl())
                } else if (TextUtils.isEmpty(productType)) {
                    zze.zzl("BillingClient", "Please provide a valid product type.")
                    val result = g0_2.f
                    client.w(50, 9, result)
                    manager.a(result, zzco.zzl())
                } else if (com.android.billingclient.api.e.h(
                        K_2(client, productType, manager), 30000L,
                        com.android.billingclient.api.C_2(client, manager), client.u(), client.l()
                    ) == null
                ) {
                    val result = client.i()
                    client.w(25, 9, result)
                    manager.a(result, zzco.zzl())
                }
                return Unit
            }
            25 -> {
                val manager = receiver as BillingManager
                // The call hands both the argument and the manager to the client.
                manager.billingClient.f(argument as com.android.billingclient.api.z_2, manager)
                return Unit
            }
            26 -> {
                (receiver as MainActivity).showTagDetail(argument as ReadTagItem)
                return Unit
            }
            27 -> {
                // Case 26 passes a full tag item to showTagDetail, while this case passes only the
                // saved tag's id through the named tagId parameter.
                val tagId = ((argument as ListItem) as SavedTagListItem).tagId
                (receiver as MainActivity).showTagDetail(tagId = tagId)
                return Unit
            }
            else -> {
                // Any caseIndex outside 0 to 27, including a negative one, lands in this branch.
                val context = (receiver as v4.S_2).a
                return context.a.e.b(argument as c4.Q_2, context.b)
            }
        }
    }
}
