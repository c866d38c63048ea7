/*
 * A ViewScanBase whose key is fixed to "problematic_reading_dates", with no accessors of its own.
 */
package app.prefs

import preferencekeys.ViewScanBase

class ProblematicDatesPreference : ViewScanBase("problematic_reading_dates")
