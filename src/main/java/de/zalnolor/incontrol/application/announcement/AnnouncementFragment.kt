/*
 * Shows the announcement screen and closes its host when the view model sends AnnouncementEmpty,
 * the only event handled. The AnnouncementParent host is resolved in onViewCreated, so parent is
 * set only once the view exists and onEvent relies on that order.
 */
package de.zalnolor.incontrol.application.announcement

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.announcement.AnnouncementArguments
import app.announcement.AnnouncementEmpty
import app.announcement.AnnouncementEvent
import app.announcement.AnnouncementParent
import app.meterreading3.resolveDependency

class AnnouncementFragment : Hilt_AnnouncementFragment<AnnouncementArguments, ViewDataBinding, AnnouncementEvent, AnnouncementViewModel>() {

    private lateinit var parent: AnnouncementParent

    override fun onEvent(event: AnnouncementEvent) {
        when (event) {
            is AnnouncementEmpty -> parent.close()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = resolveDependency(this, AnnouncementParent::class.java)
    }
}
