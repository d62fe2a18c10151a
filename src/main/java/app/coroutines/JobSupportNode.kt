/*
 * Base for nodes that a JobSupport keeps as its state or in its node list; each node reports
 * itself active with no list of its own, and disposes by detaching from its job. job must be set
 * before parent, dispose or toString run.
 */
package app.coroutines

import app.coroutines.internal.LinkedListNode
import app.coroutines.internal.RemovedNode

internal abstract class JobSupportNode() :
    NodeBase(),
    DisposeHandle,
    Incomplete {
    lateinit var job: JobSupport

    final override val isActive: Boolean
        get() = true

    final override val list: NodeList?
        get() = null

    open val parent: Job
        get() = job

    // Detaches this node from its job: resets the job's state when this node is that state,
    // otherwise unlinks the node from the job's list
    final override fun dispose() {
        val jobSupport = job
        while (true) {
            val state = jobSupport.state
            if (state !is JobSupportNode) {
                if (state is Incomplete && state.list != null) {
                    while (true) {
                        val nextNode = next
                        // A RemovedNode successor or a self-link leaves nothing to unlink, so the
                        // method returns.
                        if (nextNode is RemovedNode) return
                        if (nextNode === this) return
                        nextNode as LinkedListNode
                        // The successor's RemovedNode wrapper is reused when present, otherwise
                        // created and cached on it.
                        var removed = LinkedListNode.removedRefUpdater.get(nextNode) as RemovedNode?
                        if (removed == null) {
                            removed = RemovedNode(nextNode)
                            LinkedListNode.removedRefUpdater.lazySet(nextNode, removed)
                        }
                        val nextUpdater = LinkedListNode.nextUpdater
                        do {
                            // Swinging next to the marker is the removal step, and correctPrev
                            // then repairs the successor's back link; if next changed meanwhile,
                            // the outer loop rereads it.
                            if (nextUpdater.compareAndSet(this, nextNode, removed)) {
                                nextNode.correctPrev()
                                return
                            }
                        } while (nextUpdater.get(this) === nextNode)
                    }
                }
                return
            }
            if (state !== this) return
            val stateUpdater = JobSupport.stateUpdater
            do {
                // As the job's sole node state, this node is replaced by EMPTY_ACTIVE; if the
                // state changes first, the loop rereads it.
                if (stateUpdater.compareAndSet(jobSupport, state, EMPTY_ACTIVE)) return
            } while (stateUpdater.get(jobSupport) === state)
        }
    }

    final override fun toString(): String {
        return javaClass.simpleName + "@" + Analytics.hexAddress(this) + "[job@" + Analytics.hexAddress(job) + "]"
    }
}
