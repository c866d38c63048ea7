package chart

/**
 * Told when the cost circle's value animation has finished.
 */
interface CircularBarChartListener {
    fun onFinished()
}
