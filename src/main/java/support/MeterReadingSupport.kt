/*
 * Two callbacks without arguments or results: contactSupport and onConfirmed.
 */
package support

interface MeterReadingSupport {
    fun contactSupport()
    fun onConfirmed()
}
