package mathutils

/**
 * The change from reference to value in percent of the reference (100 to 110 is +10.0); null where
 * the reference is 0.
 */
fun percentChange(reference: Double, value: Double): Double? =
    if (reference == 0.0) null else (value - reference) / reference * 100
