/*
 * Gives a fragment whose only content is the fragment_transparent layout, with no state or
 * listeners.
 */
package de.zalnolor.incontrol.application.transparent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import de.zalnolor.zuhauseplus.R

@AndroidEntryPoint
class TransparentFragment : Hilt_TransparentFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_transparent, container, false)
    }
}
