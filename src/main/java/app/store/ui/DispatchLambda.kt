/*
 * Implements a single one-argument function whose behaviour is picked by the integer kind fixed at
 * construction. Each branch casts receiver, state and the argument to the types that variant
 * expects, so a kind paired with the wrong objects fails with ClassCastException only when
 * invoked. Kinds 0 to 3 handle a click on a RecyclerView row: they move the adapter's single
 * selection, refresh the old and new rows, and forward the click to the adapter's callback. The
 * remaining kinds cover several separate tasks: cancelling a posted Runnable, resolving functions,
 * nested classes, package classes and enum entries for class scopes, enhancing type qualifiers,
 * building a sealed-class serial descriptor, handling a login activity result, starting a billing
 * sync, detaching a cache editor and filling the SKU list.
 */
package app.store.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads3.AdManager
import app.analytics.AugmentedSkuDetails
import app.analytics.BillingConnectionState
import app.callbacks.StoreCallback
import app.lambdas.SerializerLambdas
import app.listeners.SkuItemAdapter
import app.listeners.SkuItemViewHolder
import app.startup.AppUtils
import app.startup.BillingSyncTask
import app.startup.NetworkReload
import app.store.SkuListAdapter
import app.store.items.ItemAdapter
import app.store.items.ItemViewHolder
import app.store.settings.StoreItemAdapter
import app.store.settings.StoreItemViewHolder
import cache.CacheEditor
import cache.JournalCache
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.BaseApplication
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginFragment
import com.solrilin.nfctools.ui.directstore.settingstore.StoreActivity
import descriptors.MethodDescriptor
import descriptors.SourceElement
import deserialized.DeserializedAnnotations
import deserialized.DeserializedClass
import deserialized.EnumEntries
import enhancement.QualifierCache
import enhancement.TypeAndQualifiers
import enhancement.TypeEnhancer
import enhancement.TypeQualifiers
import handlers.HandlerDispatcher
import header.HeaderKind
import impl.DeclarationImpl
import impl.EnumEntryClass
import javacontext.LazyContext
import javaimpl.ClassIds
import javaimpl.ReflectedJavaClass
import javaload.ClassRequest
import javamodel.LightClassOrigin
import javascope.ClassLookupRequest
import javascope.ClassLookupResult
import javascope.ClassMemberScope
import javascope.ClassNotFound
import javascope.FoundClass
import javascope.LazyClassDeclaration
import javascope.PackageScope
import javascope.ScopeLambdas
import javascope.SyntheticClassFound
import kotlinclass.KotlinClassResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import loading.ClassLoading
import locks.OwnedMutex
import naming.ClassIdentifier
import naming.SimpleName
import proto.EnumEntryProto
import resolve.DescriptorIds
import runtime.ReflectedKotlinClass
import runtime.ReflectedKotlinClassFactory
import runtime.RuntimeClassFinder
import runtime.RuntimeKotlinClassFinder
import runtime.RuntimeSourceFactory
import storage.LockBasedStorage
import support.ResolveSupport
import support.WorkDispatchers
import synthetic.SyntheticParts
import types.TypeLambdas
import typesystem.TypeSystem

/**
 * One-argument function whose behaviour is chosen by [kind]; [receiver] and [state]
 * hold the values each variant works on.
 */
class DispatchLambda(
    val kind: Int,
    val receiver: Any?,
    val state: Any?
) : (Any?) -> Any? {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(it: Any?): Any? {
        // Any kind not listed, whether negative or above 16, falls through to the enum-entry
        // branch at the end.
        return when (kind) {
            // Row click for a TrialItemViewHolder in a LuckyAdapter. The takeIf drops clicks that
            // arrive while the holder has no adapter position (NO_POSITION), so the block runs
            // only for a real row.
            0 -> {
                (receiver as TrialItemViewHolder).bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.also { position ->
                    val adapter = state as LuckyAdapter
                    // Both rows are notified only when the selection actually moves. For example,
                    // with row 2 selected, a click on 5 sets selectedPosition to 5 and rebinds
                    // rows 2 and 5. Clicking 5 again skips the refresh but still fires the
                    // callback. A previous value of NO_POSITION means nothing was selected, so
                    // only the new row is redrawn.
                    val previous = adapter.selectedPosition
                    if (previous != position) {
                        adapter.selectedPosition = position
                        if (previous != RecyclerView.NO_POSITION) {
                            adapter.notifyItemChanged(previous)
                        }
                        val current = adapter.selectedPosition
                        if (current != RecyclerView.NO_POSITION) {
                            adapter.notifyItemChanged(current)
                        }
                    }
                    // getOrNull covers a position past the end of items, for example after the
                    // list shrank. In that case no callback fires, although the selection has
                    // already been moved above.
                    adapter.items.getOrNull(position)?.let { item ->
                        adapter.clickCallback?.invoke(position, item)
                    }
                }
                Unit
            }

            // Same selection, refresh and callback sequence as kind 0, for SkuItemViewHolder rows
            // in a SkuItemAdapter.
            1 -> {
                (receiver as SkuItemViewHolder).bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.also { position ->
                    val adapter = state as SkuItemAdapter
                    val previous = adapter.selectedPosition
                    if (previous != position) {
                        adapter.selectedPosition = position
                        if (previous != RecyclerView.NO_POSITION) {
                            adapter.notifyItemChanged(previous)
                        }
                        val current = adapter.selectedPosition
                        if (current != RecyclerView.NO_POSITION) {
                            adapter.notifyItemChanged(current)
                        }
                    }
                    adapter.items.getOrNull(position)?.let { item ->
                        adapter.clickCallback?.invoke(position, item)
                    }
                }
                Unit
            }

            // Same sequence for StoreItemViewHolder rows in a StoreItemAdapter. The click is
            // forwarded through clickCallback as in the other row kinds.
            2 -> {
                (receiver as StoreItemViewHolder).bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.also { position ->
                    val adapter = state as StoreItemAdapter
                    val previous = adapter.selectedPosition
                    if (previous != position) {
                        adapter.selectedPosition = position
                        if (previous != RecyclerView.NO_POSITION) {
                            adapter.notifyItemChanged(previous)
                        }
                        val current = adapter.selectedPosition
                        if (current != RecyclerView.NO_POSITION) {
                            adapter.notifyItemChanged(current)
                        }
                    }
                    adapter.items.getOrNull(position)?.let { item ->
                        adapter.storeCallback?.let { callback: StoreCallback ->
                            (callback.owner as StoreActivity).binding
                        }
                        adapter.clickCallback?.invoke(position, item)
                    }
                }
                Unit
            }

            // Same sequence for ItemViewHolder rows in an ItemAdapter.
            3 -> {
                (receiver as ItemViewHolder).bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.also { position ->
                    val adapter = state as ItemAdapter
                    val previous = adapter.selectedPosition
                    if (previous != position) {
                        adapter.selectedPosition = position
                        if (previous != RecyclerView.NO_POSITION) {
                            adapter.notifyItemChanged(previous)
                        }
                        val current = adapter.selectedPosition
                        if (current != RecyclerView.NO_POSITION) {
                            adapter.notifyItemChanged(current)
                        }
                    }
                    adapter.items.getOrNull(position)?.let { item ->
                        adapter.clickCallback?.invoke(position, item)
                    }
                }
                Unit
            }

            // Removes pending posts of the Runnable held in state from the dispatcher's handler.
            // It returns Unit whether or not one was queued.
            4 -> {
                (receiver as HandlerDispatcher).handler.removeCallbacks(state as Runnable)
                Unit
            }

            // Function lookup by name. If the receiver function already carries the requested
            // name, it is the only result. Otherwise the scope's declared functions come first,
            // followed by its inherited ones.
            5 -> {
                val accessorName = it as SimpleName
                val function = receiver as MethodDescriptor
                if ((function as DeclarationImpl).name == accessorName) listOf(function)
                else (state as ClassMemberScope).run {
                    declaredFunctions(accessorName) + inheritedFunctions(accessorName)
                }
            }

            // Resolves a nested classifier of a class scope by trying three categories in order:
            // real nested classes through the class finder, then generated names through
            // SyntheticParts, then enum entries. The first category that lists the name decides
            // the outcome, and a miss inside it yields null.
            6 -> {
                val className = it as SimpleName
                val scope = receiver as ClassMemberScope
                val owner = scope.owner
                val context = state as LazyContext
                if (className in scope.nestedClassNames()) {
                    val classFinder = context.components.classFinder
                    // The !! requires the owner to have a class id; if classIdOf returns null, a
                    // NullPointerException is thrown here.
                    val classId = DescriptorIds.classIdOf(owner)!!.nested(className)
                    val request = ClassRequest(classId, outerClass = scope.jClass)
                    (classFinder as RuntimeClassFinder).findClass(request)?.let { klass ->
                        LazyClassDeclaration(context, scope.owner, klass)
                    }
                } else if (className in scope.generatedClassNames()) {
                    // generateNestedClass appends its results into the list being built. Zero
                    // results give null, one is returned, and more than one throws
                    // IllegalStateException through error.
                    val resolvedClasses = buildList {
                        (context.components.syntheticParts as SyntheticParts).generateNestedClass(context, owner, className, this)
                    }
                    when (resolvedClasses.size) {
                        0 -> null
                        1 -> resolvedClasses.single()
                        else -> error("Multiple classes with same name are generated: $resolvedClasses")
                    }
                } else {
                    // An enum entry becomes an EnumEntryClass. Its member names are wrapped in a
                    // value created by the storage manager rather than computed here, and its
                    // annotations and source come from the field.
                    scope.enumEntries()[className]?.let { field ->
                        val memberNames = (context.components.storageManager as LockBasedStorage)
                            .createLazyValue(ScopeLambdas(scope, 2))
                        val components = context.components
                        EnumEntryClass.create(
                            components.storageManager,
                            scope.owner,
                            className,
                            memberNames,
                            ResolveSupport.resolveAnnotations(context, field),
                            (components.sourceFactory as RuntimeSourceFactory).source(field)
                        )
                    }
                }
            }

            // Looks up a class by name in a package. It first finds a Kotlin binary class, then
            // deserializes it, and if that fails it falls back to the Java class. The result is a
            // class descriptor, a LazyClassDeclaration or null.
            7 -> {
                val request = it as ClassLookupRequest
                val scope = receiver as PackageScope
                val classId = ClassIdentifier(scope.packageFragment.fqName, request.name)
                var found: Any? = null
                val context = state as LazyContext
                var jClass = request.jClass
                // When the request carries a Java class, its fully qualified name is loaded
                // through the finder's class loader. A failed load gives a null result instead of
                // an exception; without a Java class, the search uses the class id.
                val kotlinClass: KotlinClassResult? = if (jClass != null) {
                    val finder = context.components.kotlinClassFinder
                    val metadataVersion = scope.jvmMetadataVersion
                    val runtimeFinder = finder as RuntimeKotlinClassFinder
                    val className = (jClass as ReflectedJavaClass).fqName.asString()
                    ClassLoading.tryLoadClass(runtimeFinder.classLoader, className)
                        ?.let { ReflectedKotlinClassFactory.create(it) }
                        ?.let { KotlinClassResult(it) }
                } else {
                    val finder = context.components.kotlinClassFinder
                    val metadataVersion = scope.jvmMetadataVersion
                    (finder as RuntimeKotlinClassFinder).findKotlinClass(classId, metadataVersion)
                }
                val binaryClass = kotlinClass?.binaryClass
                val binaryClassId = binaryClass?.let { ClassIds.of((it as ReflectedKotlinClass).klass) }
                // Nested and local binary classes are not looked up here
                if (binaryClassId == null || binaryClassId.relativeName.parent().isRoot() && !binaryClassId.isLocal) {
                    // Classifies the lookup. No binary class gives ClassNotFound. A CLASS header
                    // is deserialized, and missing class data or a null descriptor turn it into
                    // ClassNotFound. Any other header kind gives SyntheticClassFound, which leaves
                    // the result null.
                    val lookup: ClassLookupResult = if (binaryClass == null) {
                        ClassNotFound
                    } else {
                        val reflected = binaryClass as ReflectedKotlinClass
                        if (reflected.header.kind == HeaderKind.CLASS) {
                            val resolver = scope.context.components.descriptorResolver
                            val classData = resolver.readClassData(binaryClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                val components = resolver.components()
                                val reflectedClassId = ClassIds.of(reflected.klass)
                                components.classDeserializer.deserializeClass(reflectedClassId, classData)
                            }
                            if (descriptor != null) FoundClass(descriptor) else ClassNotFound
                        } else {
                            SyntheticClassFound
                        }
                    }
                    when (lookup) {
                        is FoundClass -> found = lookup.descriptor
                        is SyntheticClassFound -> Unit
                        is ClassNotFound -> {
                            // A search by class id runs only when the request brought no Java
                            // class, so a supplied jClass is never replaced.
                            if (jClass == null) {
                                jClass = (context.components.classFinder as RuntimeClassFinder).findClass(ClassRequest(classId, null))
                            }
                            if (LightClassOrigin.BINARY == null) {
                                val message = "Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: " +
                                    jClass + "\nClassId: " + classId + "\nfindKotlinClass(JavaClass) = "
                                val finder = context.components.kotlinClassFinder
                                val metadataVersion = scope.jvmMetadataVersion
                                val runtimeFinder = finder as RuntimeKotlinClassFinder
                                val className = (jClass as ReflectedJavaClass).fqName.asString()
                                val kotlinClassForJavaClass = ClassLoading.tryLoadClass(runtimeFinder.classLoader, className)
                                    ?.let { ReflectedKotlinClassFactory.create(it) }
                                    ?.let { KotlinClassResult(it) }
                                throw IllegalStateException(
                                    message +
                                        (if (kotlinClassForJavaClass != null) kotlinClassForJavaClass.binaryClass else found) +
                                        "\nfindKotlinClass(ClassId) = " +
                                        ResolveSupport.findKotlinClass(context.components.kotlinClassFinder, classId, scope.jvmMetadataVersion) +
                                        '\n'
                                )
                            }
                            // The Java fallback is accepted only if the class's parent name equals
                            // this package. For example, a.b.C in package a.b passes, while a root
                            // name or a.b.c.D does not and leaves found as null.
                            val lookedUp = jClass
                            val fqName = if (lookedUp != null) (lookedUp as ReflectedJavaClass).fqName else null
                            if (lookedUp != null && fqName != null && !fqName.isRoot() && fqName.parent() == scope.packageFragment.fqName) {
                                found = LazyClassDeclaration(context, scope.packageFragment, lookedUp)
                            }
                        }
                    }
                }
                found
            }

            8 -> {
                (receiver as OwnedMutex).unlock(state)
                Unit
            }

            // Qualifiers by index. A cached entry wins, and the return exits invoke immediately
            // with it; a null cache is tolerated. Otherwise the array is read, and an out-of-range
            // index yields NONE. For example, index 3 with a two-element array and no cached entry
            // returns NONE.
            9 -> {
                val index = (it as Number).toInt()
                (receiver as QualifierCache?)?.byIndex?.get(index)?.let { return it }
                (state as Array<TypeQualifiers>).getOrNull(index) ?: TypeQualifiers.NONE
            }

            // Extracts nullability for the argument against the type carried in state.
            10 -> {
                val type = (state as TypeAndQualifiers).type
                (receiver as TypeEnhancer).extractNullability(it, type)
            }

            // Builds one TypeAndQualifiers for each type argument of the owner's type, pairing
            // constructor parameters with arguments by position. zip stops at the shorter list.
            // The result is null when the type or its constructor is missing.
            11 -> {
                val typeQualifiersForOwner = it as TypeAndQualifiers
                val enhancer = receiver as TypeEnhancer
                val skip = enhancer.shouldSkip()
                val typeSystem = state as TypeSystem
                val type = typeQualifiersForOwner.type
                // Example: if the enhancer says to skip and the type has ignored arguments, the
                // result is null. With skip false, any non-null type proceeds.
                if ((!skip || type == null || !typeSystem.hasIgnoredArguments(type)) && type != null) {
                    typeSystem.typeConstructor(type)?.let { constructor ->
                        typeSystem.parameters(constructor).zip(typeSystem.arguments(type)) { parameter, argument ->
                            if (typeSystem.isStarProjection(argument)) {
                                // A star projection has no argument type, so it keeps the owner's
                                // qualifiers unchanged. Other arguments merge the owner's
                                // qualifiers with the annotations found on the argument type.
                                TypeAndQualifiers(null, typeQualifiersForOwner.qualifiers, parameter)
                            } else {
                                val argumentType = typeSystem.argumentType(argument)
                                TypeAndQualifiers(
                                    argumentType,
                                    enhancer.qualifierExtractor().merge(typeQualifiersForOwner.qualifiers, enhancer.typeAnnotations(argumentType)),
                                    parameter
                                )
                            }
                        }
                    }
                } else {
                    null
                }
            }

            // Describes a sealed serializer with two elements: a string "type" discriminator and a
            // contextual "value" element. The value's name wraps the base class simple name; for
            // base Shape it is kotlinx.serialization.Sealed<Shape>, and a null simpleName is
            // printed as null. Its contents are built by a SerializerLambdas over the subclass
            // serializers.
            12 -> {
                val builder = it as ClassSerialDescriptorBuilder
                builder.element("type", String.serializer().descriptor)
                val serializer = receiver as SealedClassSerializer<*>
                val serialName = "kotlinx.serialization.Sealed<" + serializer.baseClass.simpleName + ">"
                val subclassSerializers = state as Array<KSerializer<*>>
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        serialName,
                        SerialKind.CONTEXTUAL,
                        builderAction = SerializerLambdas(subclassSerializers, 28)
                    )
                )
                // Copies the serializer's own annotations onto the class descriptor being built.
                builder.annotations = serializer._annotations
                Unit
            }

            // Only RESULT_OK is passed to the login client, under the login request code. Any
            // other result code, cancel included, finishes the host activity instead.
            13 -> {
                val result = it as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    (receiver as LoginFragment).loginClient.onActivityResult(
                        CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                        result.resultCode,
                        result.data
                    )
                } else {
                    (state as FragmentActivity).finish()
                }
                Unit
            }

            14 -> {
                // Does nothing unless the argument is true.
                if (it as Boolean) {
                    val reloadLiveData = NetworkReload.reloadLiveData
                    // Comparing with true treats a null LiveData value as no reload requested.
                    val reloadRequested = reloadLiveData.value == true
                    val application = receiver as BaseApplication
                    if (reloadRequested) {
                        val controller = application.adsController()
                        // Ads are initialized only when a controller exists and may request ads.
                        // Otherwise the pending reload flag is cleared to false.
                        if (controller != null && (controller as AdManager).canRequestAds()) {
                            application.adsController()?.let { (it as AdManager).initAds(null) }
                        } else {
                            reloadLiveData.value = false
                        }
                    }
                    // Each call creates a new scope on the background dispatcher, launches the
                    // billing sync in it and discards the returned job.
                    val scope = CoroutineScope(WorkDispatchers.background)
                    scope.launch(block = BillingSyncTask(state as BillingConnectionState, application, null))
                }
                Unit
            }

            15 -> {
                val cache = receiver as JournalCache
                val editor = state as CacheEditor
                // Detaches the editor while holding the cache's monitor, so it runs one at a time
                // with any other code synchronized on the same cache object.
                synchronized(cache) {
                    editor.detach()
                }
                Unit
            }

            16 -> {
                val skuList = it as List<AugmentedSkuDetails>
                AppUtils.log("Sku list ${skuList.size}")
                val storeConfig = StoreConfigItem.findStore("")
                val iapItems = IAPItem.parseStoreConfigList("")
                val productIds = storeConfig?.items ?: emptyList()
                // The output order follows the store config's product ids, not the incoming list,
                // and ids without a matching SKU are dropped. For example, config ids [a, b, c]
                // with SKUs for c and a give [a, c]. A missing store config gives an empty list.
                val matched = productIds.mapNotNull { productId ->
                    skuList.find { it.skuDetails.productId == productId }
                }
                // The !! requires every matched product to have an IAP item with the same id.
                // Otherwise a NullPointerException is thrown and the adapter keeps its old items.
                val skuInfos = matched.map { skuDetailsWithValue ->
                    SkuInfo(
                        skuDetailsWithValue,
                        iapItems.find { it.item == skuDetailsWithValue.skuDetails.productId }!!
                    )
                }
                (state as SkuListAdapter).replaceItems(skuInfos)
                Unit
            }

            else -> {
                // Looks up an enum entry by name in the deserialized protos. An unknown name gives
                // null. A known one becomes an EnumEntryClass whose annotations are supplied
                // through a TypeLambdas over the owner and the entry proto, with no source
                // element.
                val entryName = it as SimpleName
                val entries = receiver as EnumEntries
                val entry = entries.protosByName[entryName] as EnumEntryProto?
                if (entry != null) {
                    val owner = state as DeserializedClass
                    EnumEntryClass.create(
                        owner.context.components.storageManager,
                        owner,
                        entryName,
                        entries.memberNames,
                        DeserializedAnnotations(owner.context.components.storageManager, TypeLambdas(1, owner, entry)),
                        SourceElement.NONE
                    )
                } else {
                    null
                }
            }
        }
    }
}
