/*
 * Shows the all-notifications screen and closes its host when the view model sends
 * SingletonScreen, the one event handled here. The host, an AllNotificationsParent, is resolved in
 * onViewCreated and kept in parent. This means onEvent relies on the view existing first: an event
 * arriving earlier would read the unset lateinit and throw.
 */
package de.zalnolor.incontrol.application.allnotifications

import allnotifications.AllNotificationsArguments
import allnotifications.AllNotificationsEvent
import androidx.databinding.ViewDataBinding
import allnotifications.AllNotificationsParent
import allnotifications.SingletonScreen
import android.os.Bundle
import android.view.View
import app.meterreading3.resolveDependency

class AllNotificationsFragment : Hilt_AllNotificationsFragment<AllNotificationsArguments, ViewDataBinding, AllNotificationsEvent, AllNotificationsViewModel>() {

    private lateinit var parent: AllNotificationsParent

    override fun onEvent(event: AllNotificationsEvent) {
        when (event) {
            is SingletonScreen -> parent.close()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = resolveDependency(this, AllNotificationsParent::class.java)
    }
}
