/*
 * Routes many unrelated callbacks through one object, whose behaviour is chosen by the integer
 * kind and whose target field holds the state that kind works on. That state can be a map, a
 * stack, a fragment, an ad cache task, a download state, a file or descriptor, and more. The
 * secondary constructors set target for a few kinds: a String array for 24, a Stack for 25, null
 * for 17 and a HashMap for any other kind. The primary constructor accepts any target. Each method
 * casts target to the type it expects, so pairing a method with the wrong kind or target fails at
 * that cast.
 */
package app.dispatch

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater

import app.adcache.AdCacheTask
import app.adcache.PrimaryAdCache
import app.ads2.AdUnitInfo
import app.ads3.AdsInitializer
import app.ads3.PremiumState
import app.adsprimary.PrimaryCachedAd
import app.adsprimary.PrimaryCachedRewardedAd
import app.adsprimary.PrimaryRewardCallback
import app.adssecondary.SecondaryCachedAd
import app.adssecondary.SecondaryCachedRewardedAd
import app.adssecondary.SecondaryRewardCallback
import app.annotations.AnnotationList
import app.bytes.ByteConcat
import app.bytes.ByteNode
import app.descriptors.CallableMemberKind
import app.descriptors.CopiedFunction
import app.descriptors.CopyBuilder
import app.descriptors.DeclarationOwner
import app.descriptors.DescriptorModifier
import app.descriptors.DescriptorParameter
import app.descriptors.DescriptorVisibility
import app.download.DownloadState
import app.executors.ExecutorHolder
import app.functions.ValueFunction
import app.http.ConnectionManager
import app.http.ConnectionRequest
import app.httproute.Route
import app.httpscheme.SchemeRegistry
import app.metadata.MarkerClasses
import app.names.ClassRef
import app.names.DeclarationName
import app.nfc.NativeAdBinder
import app.resources.LayoutResIds
import app.savetag.SaveTagViewModel
import app.savetag.SavedTagItem
import app.secondarycache.SecondaryAdCache
import app.sources.SourceRef
import app.startup.AppUtils
import app.types.TypeReference
import app.validation.Checks
import app.visitors.AnnotationVisitor
import app.visitors.ArgumentVisitor

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.bytedance.sdk.component.LD.Lxb.IeN
import com.bytedance.sdk.component.LD.Lxb.LD_2
import com.bytedance.sdk.component.LD.Lxb.VVE
import com.bytedance.sdk.component.LD.Lxb.lk
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.play_billing.zzco
import com.solrilin.nfctools.databinding.FragmentAddSocialNetworkRecordBinding
import com.solrilin.nfctools.databinding.FragmentAddTextRecordBinding
import com.solrilin.nfctools.databinding.FragmentAddUrlRecordBinding
import com.solrilin.nfctools.databinding.FragmentAddWifiRecordBinding
import com.solrilin.nfctools.databinding.FragmentNfcToolsBinding
import com.solrilin.nfctools.ui.importrecord.ListImportTagFragment
import com.solrilin.nfctools.ui.nfc.NfcToolsFragment
import com.solrilin.nfctools.ui.savetag.SaveTagFragment
import com.solrilin.nfctools.ui.write.addrecord.AddRecordFragment
import com.solrilin.nfctools.ui.write.addrecord.AddSocialNetworkRecordFragment
import com.solrilin.nfctools.ui.write.addrecord.AddTextRecordFragment
import com.solrilin.nfctools.ui.write.addrecord.AddUrlRecordFragment
import com.solrilin.nfctools.ui.write.addrecord.AddWifiRecordFragment

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Stack

import kotlin.jvm.internal.Ref

/**
 * kind is fixed at construction, while target is a var that validateProducts replaces; methods
 * without a kind switch rely on the caller supplying the right target.
 */
class TaggedCallbackHandler(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : CopyBuilder, AnnotationVisitor, lk, ConnectionManager, AdViewParentApi, OnUserEarnedRewardListener,
    InstallReferrerStateListener, ValueFunction {

    /**
     * Copies a into a String array of the same size and uses kind 24, whose toString prints that
     * array as alternating pairs.
     */
    constructor(headers: io.grpc.okhttp.internal.e) : this(
        headers.a.toArray(arrayOfNulls<String>(headers.a.size)),
        24,
    )

    /**
     * Kind 17 gets a null target, 25 gets the Stack that pushNode needs, and every other kind gets
     * the HashMap that putIgnoreCase fills and toString prints for kind 5.
     */
    constructor(kind: Int) : this(
        when (kind) {
            17 -> null
            25 -> Stack<Any>()
            else -> HashMap<Any?, Any?>()
        },
        kind,
    )

    /**
     * Every builder setter in this class, down to keepOverrides, ignores its argument and returns
     * this, so a chain of calls changes nothing before build.
     */
    override fun setKind(kind: CallableMemberKind): CopyBuilder {
        return this
    }

    override fun markSignatureChanged(): CopyBuilder {
        return this
    }

    override fun hideForResolution(): CopyBuilder {
        return this
    }

    override fun preserveSource(): CopyBuilder {
        return this
    }

    override fun hideOnClash(): CopyBuilder {
        return this
    }

    override fun setOwner(owner: DeclarationOwner): CopyBuilder {
        return this
    }

    // Adds the node to the stack, merging smaller entries so that the tree stays balanced by depth
    fun pushNode(f: ByteNode) {
        // A balanced node is pushed whole, while an unbalanced ByteConcat is split and its left
        // and right children are pushed recursively in that order, so only balanced nodes reach
        // the stack.
        if (f.isBalanced) {
            val size = f.size()
            val depthLengths = ByteConcat.minLengthByDepth
            var depth = Arrays.binarySearch(depthLengths, size)
            if (depth < 0) {
                // These two steps turn a missed binarySearch into the index of the largest table
                // entry not above size: insertion point 4 comes back as -5, the increment makes it
                // -4, and -(-4)-1 gives 3, while an exact hit keeps its own index.
                depth++
                depth = -depth - 1
            }
            // limit is the table entry just above the bucket of f; a top node shorter than this is
            // merged with f instead of being left under it.
            val limit = depthLengths[depth + 1]
            val stack = target as Stack<ByteNode>
            if (!stack.isEmpty() && stack.peek().size() < limit) {
                // Top nodes shorter than the bucket's own entry are first folded into one node,
                // and each popped node goes on the left so the older bytes stay first.
                val smallerLimit = depthLengths[depth]
                var merged: ByteNode = stack.pop()
                while (!stack.isEmpty() && stack.peek().size() < smallerLimit) {
                    val left = stack.pop()
                    merged = ByteConcat(left, merged)
                }
                // f is joined on the right because the stack holds earlier content below it.
                var concat = ByteConcat(merged, f)
                while (!stack.isEmpty()) {
                    val lengths = ByteConcat.minLengthByDepth
                    // Each round recomputes the bucket of the growing concat and compares the top
                    // with the entry one step above; the first top node at least that long stops
                    // the merging, so the larger nodes lower down stay untouched.
                    var nextDepth = Arrays.binarySearch(lengths, concat.totalLength)
                    if (nextDepth < 0) {
                        nextDepth++
                        nextDepth = -nextDepth - 1
                    }
                    nextDepth++
                    val nextLimit = lengths[nextDepth]
                    if (stack.peek().size() >= nextLimit) {
                        break
                    }
                    val left = stack.pop()
                    concat = ByteConcat(left, concat)
                }
                // The merged node replaces everything that was popped, and return skips the plain
                // push below.
                stack.push(concat)
                return
            }
            // Reached when the stack is empty or its top is at least limit long, so f becomes its
            // own entry.
            stack.push(f)
        } else if (f is ByteConcat) {
            pushNode(f.left)
            pushNode(f.right)
        } else {
            // Any other unbalanced node type is rejected, with its class name in the message.
            var className: String = f.javaClass.toString()
            throw IllegalArgumentException(
                "Has a new type of ByteString been created? Found ".plus(className)
            )
        }
    }

    override fun setName(name: DeclarationName): CopyBuilder {
        return this
    }

    override fun setParameter(parameter: DescriptorParameter): CopyBuilder {
        return this
    }

    override fun markSynthesized(): CopyBuilder {
        return this
    }

    override fun setModifier(modifier: DescriptorModifier): CopyBuilder {
        return this
    }

    override fun dropOriginal(): CopyBuilder {
        return this
    }

    override fun setItems(items: List<*>): CopyBuilder {
        return this
    }

    override fun setAdditionalAnnotations(additionalAnnotations: AnnotationList): CopyBuilder {
        return this
    }

    override fun visitEnd() {
    }

    // Upper-cased advertising id, or an empty string when it cannot be read
    override fun apply(value: Any?): Any? {
        // target must be a Context for this kind.
        val context = target as Context
        var result = ""
        try {
            // getAdvertisingIdInfo blocks while it asks Google Play services and must not run on
            // the main thread; any exception it throws is swallowed, so the caller gets the
            // initial result.
            val id = AdvertisingIdClient.getAdvertisingIdInfo(context).id
            // A null id becomes empty before case conversion, and Locale.ROOT keeps the
            // upper-casing independent of the device locale.
            result = (id ?: "").uppercase(Locale.ROOT)
        } catch (e: Exception) {
        }
        return result
    }

    fun putResult() {
        // Stores the finished task's ad in its cache's ads map under the ad unit id, so a later
        // result for the same unit replaces the earlier one. Kinds 15 and 16 go to the primary
        // cache as plain and rewarded ads, 21 goes to the secondary cache as a plain ad, and any
        // other kind goes there as a rewarded ad.
        when (kind) {
            15 -> {
                val task = target as AdCacheTask
                (task.cache as PrimaryAdCache).ads.put((task.adUnit as AdUnitInfo).adUnitId, task.ad as PrimaryCachedAd)
            }

            16 -> {
                val task = target as AdCacheTask
                (task.cache as PrimaryAdCache).ads.put((task.adUnit as AdUnitInfo).adUnitId, task.ad as PrimaryCachedRewardedAd)
            }

            21 -> {
                val task = target as AdCacheTask
                (task.cache as SecondaryAdCache).ads.put((task.adUnit as AdUnitInfo).adUnitId, task.ad as SecondaryCachedAd)
            }

            else -> {
                val task = target as AdCacheTask
                (task.cache as SecondaryAdCache).ads.put((task.adUnit as AdUnitInfo).adUnitId, task.ad as SecondaryCachedRewardedAd)
            }
        }
    }

    override fun setVisibility(visibility: DescriptorVisibility): CopyBuilder {
        return this
    }

    override fun setType(type: TypeReference): CopyBuilder {
        return this
    }

    override fun visitAnnotation(classRef: ClassRef, source: SourceRef): ArgumentVisitor? {
        // when compares classRef with equals, so only the marker class sets the shared BooleanRef;
        // returning null means no annotation arguments are visited.
        when (classRef) {
            MarkerClasses.marker -> {
                (target as Ref.BooleanRef).element = true
            }
        }
        return null
    }

    /**
     * Both connection-manager methods throw UnsupportedOperationException on every call.
     */
    override fun requestConnection(route: Route, state: Any?): ConnectionRequest {
        throw UnsupportedOperationException()
    }

    override fun getSchemeRegistry(): SchemeRegistry {
        throw UnsupportedOperationException()
    }

    fun logException(e: IllegalStateException) {
        // Every branch makes the same call, so kind does not change how the exception is logged.
        when (kind) {
            3 -> {
                AppUtils.logException(e)
            }

            4 -> {
                AppUtils.logException(e)
            }

            6 -> {
                AppUtils.logException(e)
            }

            8 -> {
                AppUtils.logException(e)
            }

            9 -> {
                AppUtils.logException(e)
            }

            10 -> {
                AppUtils.logException(e)
            }

            11 -> {
                AppUtils.logException(e)
            }

            else -> {
                AppUtils.logException(e)
            }
        }
    }

    override fun toString(): String {
        when (kind) {
            5 -> {
                return (target as HashMap<*, *>).toString()
            }

            24 -> {
                val sb = StringBuilder()
                val array = target as Array<String?>
                // Only complete pairs are printed because array.size / 2 drops an odd last
                // element, so [a, 1, b] gives "a: 1\n"; inside this loop both bounds checks always
                // pass.
                for (i in 0 until array.size / 2) {
                    sb.append(if (i * 2 >= 0 && i * 2 < array.size) array[i * 2] else null)
                        .append(": ")
                    sb.append(if (i * 2 + 1 >= 0 && i * 2 + 1 < array.size) array[i * 2 + 1] else null)
                        .append("\n")
                }
                return sb.toString()
            }

            else -> {
                // Kinds other than 5 and 24 fall back to the default Object text.
                return super.toString()
            }
        }
    }

    fun showNativeAd(ad: NativeAd) {
        // Each kind shows the ad only while the host activity exists and is not destroyed,
        // finishing or changing configuration; otherwise the ad is destroyed, so it is not kept
        // for a screen that is going away.
        when (kind) {
            3 -> {
                val x = target as ListImportTagFragment
                val activity = x.activity
                if (activity != null) {
                    if (!activity.isDestroyed && !activity.isFinishing && !activity.isChangingConfigurations) {
                        // The list screens store the ad and then rebuild their items from the
                        // current tag data; when no tag data is loaded yet, the ad only waits in
                        // nativeAds.
                        x.nativeAds.add(ad)

                        val savedTagItem =
                            (x.tagViewModel.value as SaveTagViewModel).tagsLiveData.value as SavedTagItem?
                        if (savedTagItem != null) {
                            ListImportTagFragment.updateItems(x, savedTagItem.items)
                        }
                    } else ad.destroy()
                }
            }

            4 -> {
                val x = target as NfcToolsFragment
                val activity = x.activity
                if (activity != null) {
                    if (!activity.isDestroyed && !activity.isFinishing && !activity.isChangingConfigurations) {
                        // A null binding means the fragment has no view at the moment, so nothing
                        // is shown.
                        val binding = x.binding as FragmentNfcToolsBinding?
                        if (binding != null) {
                            // Clearing the container first keeps a single ad view in it when ads
                            // arrive more than once.
                            binding.nativeAdsContainer.removeAllViews()
                            // Inflating with a null parent leaves the layout root's layout params
                            // unapplied; addView attaches the view right after.
                            val adView = LayoutInflater.from(binding.nativeAdsContainer.context)
                                .inflate(
                                    LayoutResIds.item_native_ads_nfc_tools, null
                                ) as NativeAdView
                            binding.nativeAdsContainer.addView(adView)
                            NativeAdBinder.bindNativeAd(adView, ad)
                        }
                    } else {
                        ad.destroy()
                    }
                }
            }

            6 -> {
                val x = target as SaveTagFragment
                val activity = x.activity
                if (activity != null) {
                    if (!activity.isDestroyed && !activity.isFinishing && !activity.isChangingConfigurations) {
                        x.nativeAds.add(ad)
                        val savedTagItem = x.getTagViewModel().tagsLiveData.value as SavedTagItem?
                        if (savedTagItem != null) {
                            SaveTagFragment.updateItems(x, savedTagItem.items)
                        }
                    } else ad.destroy()
                }
            }

            8 -> {
                val x = target as AddRecordFragment
                val activity = x.activity
                if (activity != null) {
                    if (!activity.isDestroyed && !activity.isFinishing && !activity.isChangingConfigurations) {
                        // The ad is stored and the item list is rebuilt with the premium flag
                        // currently held in premiumState.
                        x.nativeAds.add(ad)
                        x.populateItems((x.premiumState.value as PremiumState).premium)
                    } else ad.destroy()
                }
            }

            9 -> {
                val x = target as AddSocialNetworkRecordFragment
                val activity = x.activity
                if (activity != null) {
                    if (!activity.isDestroyed && !activity.isFinishing && !activity.isChangingConfigurations) {
                        val binding = x.binding as FragmentAddSocialNetworkRecordBinding?
                        if (binding != null) {
                            binding.nativeAdsContainer.removeAllViews()
                            // The add-record forms all use the large native ad layout, while the
                            // NFC tools screen uses its own layout.
                            val layoutRes = LayoutResIds.item_native_ads_large

                            val adView = LayoutInflater.from(binding.nativeAdsContainer.context)
                                .inflate(
                                    layoutRes, null
                                ) as NativeAdView
                            binding.nativeAdsContainer.addView(adView)
                            NativeAdBinder.bindNativeAd(adView, ad)

                        }
                    } else {
                        ad.destroy()
                    }
                }
            }

            10 -> {
                val x = target as AddTextRecordFragment
                val activity = x.activity
                if (activity != null) {
                    if (!activity.isDestroyed && !activity.isFinishing && !activity.isChangingConfigurations) {
                        val binding = x.binding as FragmentAddTextRecordBinding?
                        if (binding != null) {
                            binding.nativeAdsContainer.removeAllViews()
                            val layoutRes = LayoutResIds.item_native_ads_large

                            val adView = LayoutInflater.from(binding.nativeAdsContainer.context)
                                .inflate(
                                    layoutRes, null
                                ) as NativeAdView
                            binding.nativeAdsContainer.addView(adView)
                            NativeAdBinder.bindNativeAd(adView, ad)

                        }
                    } else {
                        ad.destroy()
                    }
                }
            }

            11 -> {
                val x = target as AddUrlRecordFragment
                val activity = x.activity
                if (activity != null) {
                    if (!activity.isDestroyed && !activity.isFinishing && !activity.isChangingConfigurations) {
                        val binding = x.binding as FragmentAddUrlRecordBinding?
                        if (binding != null) {
                            binding.nativeAdsContainer.removeAllViews()
                            val layoutRes = LayoutResIds.item_native_ads_large

                            val adView = LayoutInflater.from(binding.nativeAdsContainer.context)
                                .inflate(
                                    layoutRes, null
                                ) as NativeAdView
                            binding.nativeAdsContainer.addView(adView)
                            NativeAdBinder.bindNativeAd(adView, ad)

                        }
                    } else {
                        ad.destroy()
                    }
                }
            }

            else -> {
                val x = target as AddWifiRecordFragment
                val activity = x.activity
                if (activity != null) {
                    if (!activity.isDestroyed && !activity.isFinishing && !activity.isChangingConfigurations) {
                        val binding = x.binding as FragmentAddWifiRecordBinding?
                        if (binding != null) {
                            binding.nativeAdsContainer.removeAllViews()
                            val layoutRes = LayoutResIds.item_native_ads_large

                            val adView = LayoutInflater.from(binding.nativeAdsContainer.context)
                                .inflate(
                                    layoutRes, null
                                ) as NativeAdView
                            binding.nativeAdsContainer.addView(adView)
                            NativeAdBinder.bindNativeAd(adView, ad)

                        }
                    } else {
                        ad.destroy()
                    }
                }
            }
        }
    }

    override fun shutdown() {
        target as ExecutorHolder
        throw NullPointerException()
    }

    override fun keepOverrides(): CopyBuilder {
        return this
    }

    fun putIgnoreCase(key: String, v: Any?) {
        // Keys are lower-cased with Locale.ROOT, so "ID" and "id" share one entry and the later
        // value wins, and device locales with special case rules cannot change the key.
        Checks.notNull(key, "ID")
        (target as HashMap<String, Any?>).put(key.lowercase(Locale.ROOT), v)
    }

    fun validateProducts(productsList: java.util.ArrayList<com.android.billingclient.api.y_2>) {
        // An empty list is rejected before any type check.
        if (productsList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }

        // Distinct values of b are collected, leaving out play_pass_subs, and more than one is
        // rejected: b values subs and play_pass_subs pass, while inapp and subs fail.
        val productTypes = HashSet<String>()
        for (product in productsList) {
            if ("play_pass_subs" != product.b) {
                productTypes.add(product.b)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        // target is replaced only after both checks have passed.
        target = zzco.zzk(productsList)
    }

    override fun build(): CopiedFunction {
        // Returns the current target as the built result, so target must already hold that object.
        return this.target as PurchaseStateCompanion
    }

    @Throws(IOException::class)
    fun openChannel(): FileChannel {
        // Kind 27 reads from a File and any other kind expects a ParcelFileDescriptor; the caller
        // owns the returned channel, and closing it closes the underlying stream.
        when (kind) {
            27 -> {
                return FileInputStream(target as File).channel
            }

            else -> {
                val descriptor = target as ParcelFileDescriptor
                // statSize is -1 when the descriptor is not a regular file, such as a pipe or
                // socket, and the descriptor is closed before the throw; in the other case
                // AutoCloseInputStream closes the descriptor together with its stream.
                if (descriptor.statSize == -1L) {
                    descriptor.close()
                    throw IllegalArgumentException("Not a file: $descriptor")
                } else return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
            }
        }
    }

    /**
     * Copies a response body into outputFile, starting at startOffset, and records the outcome in
     * the shared DownloadState. The success flag is the value of ZU, and a failed or missing
     * response resets expectedLength to defaultLength.
     */
    override fun Lxb(call: LD_2, response: IeN?) {
        if (response != null) {
            var inputStream: InputStream? = null
            var raf: VVE? = null
            try {
                (target as DownloadState).successful = response.ZU()
                // An unsuccessful response writes nothing, and the return still runs the finally
                // block, which closes the response.
                if (!(target as DownloadState).successful) {
                    // Failed response: fall back to the default length
                    (target as DownloadState).successful = false
                    (target as DownloadState).expectedLength = (target as DownloadState).defaultLength

                    return
                }
                raf = response.lc()
                // expectedLength becomes the value of raf.Lxb plus startOffset, and the final
                // check compares it with the length of cacheFile.
                if ((target as DownloadState).successful && raf != null) {
                    (target as DownloadState).expectedLength = raf.Lxb() + (target as DownloadState).startOffset
                    inputStream = raf.lk()
                }
                if (inputStream != null) {
                    var read = 0
                    var total = 0L
                    // Bytes collect in an 8192-byte buffer; read counts how much of the buffer is
                    // filled and total counts every byte received since startOffset.
                    val buffer = ByteArray(0x2000)
                    var fileStartPos =
                        (target as DownloadState).startOffset // start position in the file
                    while (true) {
                        val bytesRead = inputStream.read(buffer, read, buffer.size - read)
                        if (bytesRead == -1) {
                            break
                        }
                        read += bytesRead
                        total += bytesRead.toLong()
                        // The buffer is flushed when total reaches a multiple of its size or the
                        // last expected byte: with startOffset 1000 and expectedLength 21000,
                        // writes happen at totals 8192, 16384 and 20000.
                        val shouldSync =
                            total % buffer.size == 0L ||
                                total == (target as DownloadState).expectedLength - (target as DownloadState).startOffset
                        (target as DownloadState).dataSource.STP()
                        (target as DownloadState).dataSource.NXR()
                        if (shouldSync) {
                            // Holding the shared lock keeps each seek and its write together, so
                            // no other holder of the lock can move the file position between them.
                            synchronized((target as DownloadState).lock) {
                                with((target as DownloadState).outputFile) {
                                    val position = fileStartPos.toInt()
                                    (target as DownloadState).dataSource.STP()
                                    // A failed seek or write goes to the outer catch, which
                                    // marks the download unsuccessful.
                                    seek(position.toLong())
                                    write(buffer, 0, read)
                                    // After each write the file position advances by the bytes
                                    // written and the buffer is refilled from its start.
                                    fileStartPos += read
                                    read = 0
                                }
                            }
                        }
                    }
                    (target as DownloadState).dataSource.NXR()
                }
            } catch (e: Throwable) {
                // Failed download: fall back to the default length
                (target as DownloadState).successful = false
                (target as DownloadState).expectedLength = (target as DownloadState).defaultLength

            } finally {
                // Cleanup runs after success or failure, and errors raised during it are ignored.
                // Completion is reported only when the download succeeded and cacheFile holds
                // exactly expectedLength bytes.
                try {
                    inputStream?.close()
                    raf?.close()
                    response.close()
                    if ((target as DownloadState).successful && (target as DownloadState).cacheFile.length() == (target as DownloadState).expectedLength) {
                        DownloadState.complete((target as DownloadState))
                    }
                } catch (e: Throwable) {
                }
            }
        } else {
            (target as DownloadState).successful = false
            (target as DownloadState).expectedLength = (target as DownloadState).defaultLength
        }
    }

    /**
     * A transport error sets expectedLength to -1, while the response path uses defaultLength.
     */
    override fun Lxb(call: LD_2, e: IOException) {
        (target as DownloadState).successful = false
        (target as DownloadState).expectedLength = -1L
    }

    override fun onConfigurationChanged(newConfiguration: Configuration) {
        // Passes the new configuration on to the AdView held in target.
        AdView.`access$001`(target as AdView, newConfiguration)
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // Kind 20 notifies the primary callback's listener and any other kind the secondary one;
        // the type and amount in rewardItem are not passed on.
        when (kind) {
            20 -> {
                (target as PrimaryRewardCallback).listener.onUserEarnedReward()
            }

            else -> {
                (target as SecondaryRewardCallback).listener.onUserEarnedReward()
            }
        }
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val x = target as AdsInitializer

        // Only the OK response code is handled; any other code leaves the referrer unread.
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                // installReferrerClient is dereferenced with !!, so a null client throws into the
                // outer catch, where the error is only printed.
                try {
                    // Connection established.
                    val referrerDetails: ReferrerDetails = x.installReferrerClient!!.installReferrer

                    // Full referrer string. For example: "utm_source=…&utm_medium=…&utm_term=…&utm_content=……"
                    val referrerUrl: String = referrerDetails.installReferrer
                    AppUtils.log("referrerUrl=$referrerUrl")

                    // onReady receives the raw referrer string before it is parsed.
                    x.onReady?.invoke(referrerUrl)

                    // Prefixing a placeholder URL and a question mark lets Uri read the referrer
                    // as a query: "utm_source=a&utm_medium=b" yields utm_source a and utm_medium
                    // b.
                    val uri = Uri.parse("http://example.com/pro?$referrerUrl")

                    val utmSource = uri.getQueryParameter("utm_source")

                    val analytics = x.analytics
                    try {
                        // Each utm parameter that is present is logged and stored as a user
                        // property with an Android_ prefix; absent parameters are skipped.
                        if (utmSource != null) {
                            AppUtils.log("utm_source: $utmSource")
                            analytics.setUserProperty("Android_utm_source", utmSource)
                        }

                        val utmMedium = uri.getQueryParameter("utm_medium")
                        if (utmMedium != null) {
                            AppUtils.log("utm_medium: $utmMedium")
                            analytics.setUserProperty("Android_utm_medium", utmMedium)
                        }

                        val utmTerm = uri.getQueryParameter("utm_term")
                        if (utmTerm != null) {
                            AppUtils.log("utm_term: $utmTerm")
                            analytics.setUserProperty("Android_utm_term", utmTerm)
                        }

                        val utmContent = uri.getQueryParameter("utm_content")
                        if (utmContent != null) {
                            AppUtils.log("utm_content: $utmContent")
                            analytics.setUserProperty("Android_utm_content", utmContent)
                        }

                        val utmCampaign = uri.getQueryParameter("utm_campaign")
                        if (utmCampaign != null) {
                            AppUtils.log("utm_campaign: $utmCampaign")
                            analytics.setUserProperty("Android_utm_campaign", utmCampaign)
                        }
                        // The referrer connection is ended only after the user properties have
                        // been set.
                        x.installReferrerClient?.endConnection()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * On disconnect the client connection is ended, and this handler makes no attempt to
     * reconnect.
     */
    override fun onInstallReferrerServiceDisconnected() {
        (target as AdsInitializer).installReferrerClient?.endConnection()
    }

}
