package meterreadings

import app.meterreading.button.MeterReadingButtonParent

/**
 * Adds nothing to MeterReadingButtonParent.
 */
internal interface MeterReadingsScope : MeterReadingButtonParent
