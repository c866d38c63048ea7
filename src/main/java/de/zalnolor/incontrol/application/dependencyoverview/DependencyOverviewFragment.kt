/*
 * Forwards the dependency-overview view model's events to a DependencyOverviewListener that is
 * looked up once the view exists. ShowLicense passes its arguments to showLicense, and Back calls
 * onBackPressed on the listener.
 */
package de.zalnolor.incontrol.application.dependencyoverview

import android.os.Bundle
import android.view.View
import app.callbacks.action.Back
import app.callbacks.action.DependencyOverviewEvent
import app.callbacks.action.DependencyOverviewArguments
import androidx.databinding.ViewDataBinding
import app.callbacks.action.ShowLicense
import app.meterreading3.resolveDependency
import dagger.hilt.android.AndroidEntryPoint
import license.LicenseListener as DependencyOverviewListener

@AndroidEntryPoint
class DependencyOverviewFragment : Hilt_DependencyOverviewFragment<DependencyOverviewArguments, ViewDataBinding, DependencyOverviewEvent, DependencyOverviewViewModel>() {

    lateinit var parent: DependencyOverviewListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // parent is only assigned here, so an event handled before onViewCreated would read an
        // uninitialized lateinit and throw.
        parent = resolveDependency(this, DependencyOverviewListener::class.java)
    }

    override fun onEvent(event: DependencyOverviewEvent) {
        when (event) {
            is ShowLicense -> parent.showLicense(event.arguments)
            is Back -> parent.onBackPressed()
        }
    }
}
