package chart

import lifecycle.LiveDataHolder

/**
 * The monthly consumption chart's settings: provider holds the month names of the x axis.
 */
class ChartSettings(val provider: LiveDataHolder)
