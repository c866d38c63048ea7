package de.zalnolor.incontrol.application.magazine.list

import android.os.Bundle
import android.view.View
import base.resolveDependency
import magazinelist.MagazineListEvent
import app.magazinelist.MessageClickListener
import app.magazinelist.ShowMessageDetailAction

class MagazineListFragment : Hilt_MagazineListFragment() {

    private lateinit var parent: MessageClickListener

    override fun onEvent(event: Any) {
        // Only MagazineListEvent is expected here; opening a detail is left to the parent found in
        // onViewCreated.
        when (val action = event as MagazineListEvent) {
            is ShowMessageDetailAction -> parent.onMessageClick(action.arguments)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = resolveDependency(this, MessageClickListener::class.java)
    }
}
