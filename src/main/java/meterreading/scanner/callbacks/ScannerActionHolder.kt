package meterreading.scanner.callbacks

import app.meterreading5.MeterReadingView2

/**
 * Simple holder for the presenter that the scanner permission actions are forwarded to.
 */
class ScannerActionHolder(val presenter : MeterReadingView2)
