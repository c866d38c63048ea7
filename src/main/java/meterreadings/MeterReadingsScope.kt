/*
 * Adds no members of its own; it only extends MeterReadingButtonParent under this screen's name.
 */
package meterreadings

import app.meterreading.button.MeterReadingButtonParent

interface MeterReadingsScope : MeterReadingButtonParent
