/*
 * A single Comparator whose kind, fixed at construction, picks which pair of types it compares and
 * how. Kinds 0 to 2 order by a nullable field so that larger values come first. Kinds 3 to 5, 7, 9
 * to 12, 14 and any other value hand both arguments to a static helper of a library class. Kinds
 * 6, 8 and 13 use natural ordering.
 */
package anr

import K0.g_2
import O0.b_2
import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.extractor.metadata.mp4.SlowMotionData
import com.applovin.impl.r7
import com.applovin.impl.s7
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.google.firebase.firestore.model.Document
import com.google.firebase.firestore.model.DocumentKey
import com.google.firebase.firestore.model.FieldIndex
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.firestore.util.Util
import java.io.File

/**
 * Each branch casts both arguments to its expected type, so pairing a kind with other types throws
 * ClassCastException at the first comparison.
 */
class ReportComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            0 -> {
                val o1 = o1 as g_2
                val o2 = o2 as g_2

                // A null g on the first argument returns -1 without reading the second. Otherwise
                // a null g on the second returns 1, and two non-null values are compared and
                // negated, so g 9 sorts before g 5 because -(5.compareTo(9)) is 1.
                val ts1 = o1.g
                if (ts1 == null) {
                    return -1
                } else {
                    val ts2 = o2.g
                    return if (ts2 == null) 1 else -ts1.compareTo(ts2!! as Long)
                }
            }
            // Same ordering as kind 0, applied to the same type.
            1 -> {
                val o1 = o1 as g_2
                val o2 = o2 as g_2

                val ts1 = o1.g
                if (ts1 == null) {
                    return -1
                } else {
                    val ts2 = o2.g
                    return if (ts2 == null) 1 else -ts1.compareTo(ts2!! as Long)
                }
            }
            2 -> {
                val o1 = o1 as b_2

                val o2 = o2 as b_2

                // Mirrors kind 0, but reads the c field of b_2.
                val ts1 = o1.c
                if (ts1 == null) {
                    return -1
                } else {
                    val ts2 = o2.c
                    return if (ts2 == null) 1 else -ts1.compareTo(ts2!! as Long)
                }
            }
            3 -> {
                return LeastRecentlyUsedCacheEvictor.a(o1 as CacheSpan, o2 as CacheSpan)
            }
            4 -> {
                return SlowMotionData.Segment.a(o1 as SlowMotionData.Segment, o2 as SlowMotionData.Segment)
            }
            5 -> {
                return r7.b(o1 as s7, o2 as s7)
            }
            6 -> {
                // Ascending numeric order of the two Double values.
                return (o1 as Double).compareTo(o2 as Double)
            }
            7 -> {
                return Document.a(o1 as Document, o2 as Document)
            }
            8 -> {
                return (o1 as DocumentKey).compareTo(o2 as DocumentKey)
            }
            9 -> {
                return FieldIndex.a(o1 as FieldIndex, o2 as FieldIndex)
            }
            10 -> {
                return FieldIndex.IndexOffset.a(o1 as MutableDocument, o2 as MutableDocument)
            }
            11 -> {
                return AsyncQueue.a(o1 as AsyncQueue.DelayedTask, o2 as AsyncQueue.DelayedTask)
            }
            12 -> {
                return Util.a(o1 as Comparable<Any?>, o2 as Comparable<Any?>)
            }
            13 -> {
                // Natural ordering of any Comparable; unlike kind 12, it calls compareTo directly.
                return (o1 as Comparable<Any?>).compareTo(o2 as Comparable<Any?>)
            }
            14 -> {
                return CrashlyticsReportPersistence.d(o1 as File, o2 as File)
            }
            else -> {
                // Reached by kind 15 and by every value not listed above, including negative ones.
                return CrashlyticsReportPersistence.c(o1 as File, o2 as File)
            }
        }
    }
}
