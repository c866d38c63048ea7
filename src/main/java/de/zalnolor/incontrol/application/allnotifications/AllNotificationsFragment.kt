package de.zalnolor.incontrol.application.allnotifications

import allnotifications.AllNotificationsEvent
import allnotifications.AllNotificationsParent
import allnotifications.SingletonScreen
import android.os.Bundle
import android.view.View
import app.meterreading3.resolveDependency

class AllNotificationsFragment : Hilt_AllNotificationsFragment() {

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
