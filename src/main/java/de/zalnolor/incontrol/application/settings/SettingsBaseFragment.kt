/*
 * Base for settings screens: inflates the shared settings layout and hands its LinearLayout to
 * subclasses as entryContainer, which they fill with entries.
 */
package de.zalnolor.incontrol.application.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.LinearBinding
import de.zalnolor.incontrol.common.BaseFragment
import de.zalnolor.zuhauseplus.R

abstract class SettingsBaseFragment : BaseFragment() {

    lateinit var entryContainer: LinearLayout

    /**
     * Final so every subclass gets the same layout; entryContainer exists only after this has run.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<LinearBinding>(inflater, R.layout.fragment_settings_base, container, false, null)
        entryContainer = binding.entryContainer
        return binding.root
    }
}
