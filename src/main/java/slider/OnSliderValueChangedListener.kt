package slider

/**
 * Told the position the number slider settled on.
 */
fun interface OnSliderValueChangedListener {
    fun onSliderValueChanged(value: Int)
}
