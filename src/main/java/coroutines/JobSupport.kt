/*
 * Base node attached to a NodeList job. It always reports itself active and has no list of its
 * own. The job field must be set before dispose or toString is called.
 */
package coroutines

import app.util.QuatatoUtils

abstract class JobSupport : JobNodeBase(), DisposableHandle, IncompleteState {

    lateinit var job: NodeList

    final override fun isActive(): Boolean = true

    final override fun getList(): ListNode? = null

    final override fun dispose() {
        val jobNode = job
        while (true) {
            // Rereads the job state on each pass, so a concurrent change is seen before acting.
            val state = jobNode.state()

            if (state === this) {
                // Replaces the state only while it still refers to this node
                val updater = NodeList.stateUpdater
                while (true) {
                    // Swaps the state for TRUE_FLAG only if it still points at this node.
                    if (updater.compareAndSet(jobNode, state, QuatatoUtils.TRUE_FLAG)) {
                        return
                    }
                    // If the compare-and-set failed but the state is unchanged, it retries. If the
                    // state changed, the outer loop rereads it.
                    if (updater.get(jobNode) !== state) {
                        break
                    }
                }
            } else if (state is IncompleteState) {
                // Only a state that owns a list still holds this node, so only that case calls
                // removeNode.
                if(state.getList() != null) {
                    removeNode()
                }
                return
            } else {
                return
            }
        }

    }

    final override fun toString(): String = "${this.javaClass.simpleName}@${Logger.identityHex(this)}[job@${Logger.identityHex(job)}]"
}
