package preferencekeys

/**
 * The name under which a preference is stored inside its module.
 */
open class ViewScanBase(val key: String)
