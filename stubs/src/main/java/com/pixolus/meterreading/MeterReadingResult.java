// Stand-in for the pixolus meter-reading SDK's MeterReadingResult (SDK not served): one counter's
// reading as text.
package com.pixolus.meterreading;

public class MeterReadingResult {
    private final String readingString;

    public MeterReadingResult(String readingString) {
        this.readingString = readingString;
    }

    /** The reading with everything but digits and the decimal point removed, e.g. "0123 4.5 kWh" gives "01234.5". */
    public String cleanReadingString() {
        return readingString.replaceAll("[^0-9.]", "");
    }
}
