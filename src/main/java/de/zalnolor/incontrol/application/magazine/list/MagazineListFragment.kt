/*
 * Forwards a selected message's detail arguments from the list view model to the host's
 * MessageClickListener. The listener is resolved in onViewCreated, so a ShowMessageDetailScreen
 * handled before that would read an uninitialized lateinit.
 */
package de.zalnolor.incontrol.application.magazine.list

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.meterreading3.resolveDependency
import app.magazinelist.MagazineListAction
import app.magazinelist.MagazineListArguments
import app.magazinelist.MessageClickListener
import app.magazinelist.ShowMessageDetailScreen

class MagazineListFragment : Hilt_MagazineListFragment<MagazineListArguments, ViewDataBinding, MagazineListAction, MagazineListViewModel>() {

    private lateinit var parent: MessageClickListener

    override fun onEvent(event: MagazineListAction) {
        // Only ShowMessageDetailScreen is acted on, and any other MagazineListAction has no
        // effect.
        when (val action = event) {
            is ShowMessageDetailScreen -> parent.onMessageClick(action.arguments)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = resolveDependency(this, MessageClickListener::class.java)
    }
}
