/*
 * Receives the three taps a GDPR layer offers: settings, data protection and accept all.
 */
package app.callbacks.preview

interface GdprLayerListener {
    fun onSettings()

    fun onDataProtection()

    fun onAcceptAll()
}
