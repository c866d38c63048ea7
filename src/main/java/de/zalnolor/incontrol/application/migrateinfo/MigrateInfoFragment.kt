/*
 * Handles MigrateInfoEvent values. Next and back requests go to a MigrateInfoParentCallbacks
 * owner, and a key request calls urlGenerator.track() and then opens a fixed web page in an
 * external viewer. The owner is resolved in onViewCreated: the hosting activity if it implements
 * the interface, otherwise the nearest matching parent. While the fragment is resumed, the
 * activity's action bar is hidden.
 */
package de.zalnolor.incontrol.application.migrateinfo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

import migrationinfo.BackRequested
import migrationinfo.MigrateInfoEvent
import migrationinfo.MigrateInfoParentCallbacks
import selection.EmptyArguments
import migrationinfo.MyEnergyKeyRequested
import migrationinfo.NextRequested

import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.zuhauseplus.R

import javax.inject.Inject

import urls.UrlGenerator

class MigrateInfoFragment : ViewModelFragment<EmptyArguments, ViewDataBinding, MigrateInfoEvent, MigrateInfoViewModel>(R.layout.fragment_migrate_info, MigrateInfoViewModel::class.java) {

    @Inject
    lateinit var urlGenerator: UrlGenerator

    lateinit var parent: MigrateInfoParentCallbacks

    override fun onEvent(event: MigrateInfoEvent) {
        when(event) {
            is MyEnergyKeyRequested -> {
                // ACTION_VIEW with an https data URI lets the system choose an app, usually a
                // browser, to show the page. track is called before the activity starts.
                val myEnergyKeyIntent= Intent(Intent.ACTION_VIEW)
                urlGenerator.track()
                myEnergyKeyIntent.data = Uri.parse("https://www.utility.example/myenergykey/")
                startActivity(myEnergyKeyIntent)
            }
            is NextRequested -> parent.next()
            is BackRequested -> parent.back()
        }
    }

    /**
     * Hides the bar again on each resume. A null activity skips the call.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity?)?.also { activity ->
            activity.supportActionBar?.hide()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prefer the hosting activity, else the nearest parent that handles the callbacks
        parent = (requireActivity() as? MigrateInfoParentCallbacks)
            ?: parentSequence().first { it is MigrateInfoParentCallbacks } as MigrateInfoParentCallbacks
    }

}
