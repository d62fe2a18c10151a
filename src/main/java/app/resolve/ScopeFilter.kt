/*
 * EXCLUDE_ANNOTATED answers filter queries. Four of its methods always return an empty list, and
 * only c decides anything, based on kind and the member's annotations.
 */
package app.resolve

import h4.h_2
import x4.i_2
import x4.t_2

class EXCLUDE_ANNOTATED(val kind: Int) : K3.b_2, K3.d, K3.f {

    /**
     * a, b, d and e ignore their arguments and never return entries, whatever the kind.
     */
    override fun a(name: h_2, classDescriptor: i_2): Collection<Nothing> {
        return emptyList()
    }

    override fun b(classDescriptor: i_2): Collection<Nothing> {
        return emptyList()
    }

    override fun c(classDescriptor: i_2, t: t_2): Boolean {
        // Kind 1 accepts every member; the other kinds reject annotated ones.
        return when (kind) {
            1 -> true
            else -> !t.annotations.d(K3.e.a)
        }
    }

    override fun d(classDescriptor: i_2): Collection<Nothing> {
        return emptyList()
    }

    override fun e(classDescriptor: i_2): Collection<Nothing> {
        return emptyList()
    }

    companion object {
        /**
         * Only ALL (kind 1) behaves differently; NONE, ANNOTATION_FILTER and DEFAULT give the same
         * c result.
         */
        @JvmField
        val NONE = EXCLUDE_ANNOTATED(0)

        @JvmField
        val ALL = EXCLUDE_ANNOTATED(1)

        @JvmField
        val ANNOTATION_FILTER = EXCLUDE_ANNOTATED(2)

        @JvmField
        val DEFAULT = EXCLUDE_ANNOTATED(3)
    }
}
