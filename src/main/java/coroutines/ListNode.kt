/*
 * Lock-free list node that serves as an active incomplete state whose list is itself.
 */
package coroutines

import internals.LockFreeLinkedListNode

class ListNode : LockFreeLinkedListNode(), IncompleteState {
    override fun toString(): String = super.toString()
    override fun isActive():Boolean = true
    override fun getList(): ListNode = this
}
