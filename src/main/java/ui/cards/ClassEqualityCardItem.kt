/*
 * Makes all instances of one concrete card class equal, with a matching class-based hash, for
 * cards that hold no data.
 */
package ui.cards

abstract class ClassEqualityCardItem : BaseCardItem() {
    override fun isSameItem(other: Any?): Boolean = this::class.java == other!!.javaClass
    override fun equals(other: Any?): Boolean = other != null && this::class.java == other.javaClass
    override fun hashCode(): Int = this::class.java.hashCode()
}
