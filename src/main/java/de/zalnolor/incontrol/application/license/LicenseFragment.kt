/*
 * Closes the license screen: the only event handled here is the dismiss action, which is forwarded
 * to the parent navigator's onBackPressed.
 */
package de.zalnolor.incontrol.application.license

import android.os.Bundle
import android.view.View

import app.meterreading3.resolveDependency

import license.LicenseDismissAction
import license.LicenseEvent
import license.LicenseArguments
import license.LicenseListener as ParentNavigator
import androidx.databinding.ViewDataBinding

class LicenseFragment : Hilt_LicenseFragment<LicenseArguments, ViewDataBinding, LicenseEvent, LicenseViewModel>() {
    lateinit var parent: ParentNavigator

    override fun onEvent(event: LicenseEvent) = when (event) {
        is LicenseDismissAction -> parent.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolved after super.onViewCreated; an event handled before this point would read the
        // uninitialised lateinit parent and throw.
        parent = resolveDependency(this, ParentNavigator::class.java)
    }
}
