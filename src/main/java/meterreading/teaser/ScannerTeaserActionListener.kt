/*
 * Holds the MeterReadingView2 that the teaser click listeners call for their actions.
 */
package meterreading.teaser

import app.meterreading5.MeterReadingView2

class ScannerTeaserActionListener(val actions: MeterReadingView2)
