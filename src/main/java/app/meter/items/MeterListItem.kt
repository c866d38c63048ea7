package app.meter.items

/**
 * A row of the meter reading list: a year header or a reading. Rows compare by value, so each
 * kind defines equals, hashCode and toString.
 */
abstract class MeterListItem {

    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    abstract override fun toString(): String
}
