package coroutines

class RootNode(parent: ParentHandle?) : NodeList(true) {
    val isRoot: Boolean

    /**
     * attachTo must run first because parentLink() is read right after it.
     */
    init {
        attachTo(parent)
        // Walks up the parent chain until a node reports itself as tail
        var root = false
        // isRoot stays false with no parent or when no ancestor reports itself as tail.
        var node = (parentLink() as? ParentLinkNode)?.job
        while (node != null) {
            if (node.isTail()) {
                root = true
                break
            }
            node = (node.parentLink() as? ParentLinkNode)?.job
        }
        isRoot = root
    }

    override fun isTail(): Boolean = isRoot
}
