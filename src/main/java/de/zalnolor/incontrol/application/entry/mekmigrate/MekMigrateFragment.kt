/*
 * Maps MekMigrateEvent values to a help dialog or to calls on a MekMigrateParentCallbacks owner,
 * and hides the activity's action bar while the fragment is resumed. The owner is resolved in
 * onViewCreated. The hosting activity wins when it implements the interface; otherwise the
 * fragment searches up its parent sequence.
 */
package de.zalnolor.incontrol.application.entry.mekmigrate

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import de.zalnolor.incontrol.application.ViewModelFragment
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import androidx.databinding.ViewDataBinding
import app.parcelable.SavedStateMarker
import de.zalnolor.zuhauseplus.R

import mekmigration.MekMigrateEvent
import mekmigration.MekMigrateEventA
import mekmigration.MekMigrateEventC
import mekmigration.MekMigrateParentCallbacks
import mekmigration.ShowHelpshiftDialog

class MekMigrateFragment : ViewModelFragment<SavedStateMarker, ViewDataBinding, MekMigrateEvent, MekMigrateFragmentViewModel>(R.layout.fragment_entry_mek_migrate, MekMigrateFragmentViewModel::class.java) {

    /**
     * Set in onViewCreated, and read by the MekMigrateEventA and MekMigrateEventC branches, so
     * those events need the view to have been created first.
     */
    lateinit var parent: MekMigrateParentCallbacks

    override fun onEvent(event: MekMigrateEvent) {
        when (event) {
            is MekMigrateEventA -> parent.actionA()
            is MekMigrateEventC -> parent.actionC()
            is ShowHelpshiftDialog -> {
                DialogBuilder(requireActivity()).apply {
                    setTitle(R.string.has_helpshift_message_title)
                    setMessage(R.string.has_helpshift_message_body)
                    setPositiveButton(R.string.open_conversation) { _, _ -> event.openConversation() }
                    setNegativeButton(R.string.open_faq) { _, _ -> event.openFAQ() }
                    create().show()
                }
            }
        }
    }

    /**
     * Runs on every resume, so returning to this screen hides the bar again. A null activity or an
     * absent action bar skips the call.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity?)?.also { activity ->
            activity.supportActionBar?.hide()
        }
    }

    /**
     * If neither the activity nor any parent implements the interface, first throws
     * NoSuchElementException. The cast after it cannot fail, because the predicate already checked
     * the type.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prefer the hosting activity, else the nearest parent that handles the callbacks
        parent = (requireActivity() as? MekMigrateParentCallbacks)
            ?: parentSequence().first { it is MekMigrateParentCallbacks } as MekMigrateParentCallbacks
    }
}
