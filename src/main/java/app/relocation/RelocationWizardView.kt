/*
 * View contract for showing an error string resource or opening the relocation website.
 */
package app.relocation

import app.ui3.EventSink

interface RelocationWizardView : EventSink {
    fun showErrorResource(resId: Int)

    fun showRelocationWebsite()
}
