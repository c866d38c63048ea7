/*
 * Shows a help tile with a hidden button that, once the presenter supplies a value through
 * showHelpUri, opens that value as a tel: link. onCreateView inflates the tile and sets its text,
 * and onResume notifies the presenter. The click listener is attached only right after helpUri has
 * been assigned.
 */
package de.zalnolor.incontrol.featureapphelpcontact.dsc

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.HelpTileBinding
import de.zalnolor.zuhauseplus.R
import dschelp.DscHelpPresenter
import dschelp.DscHelpView
import javax.inject.Inject
import utils.inject
import utils.setClickListener

class DscHelpFragment : Fragment(), DscHelpView {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    @Inject
    lateinit var presenter: DscHelpPresenter

    lateinit var binding: HelpTileBinding

    var helpUri: Uri? = null

    /**
     * Uses binding, so it works only after onCreateView has run.
     */
    override fun showHelpUri(helpUri: Uri?) {
        this.helpUri = helpUri
        setClickListener(this::onHelpClick, binding.helpButton)
        binding.helpButton.visibility = View.VISIBLE
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach makes presenter available for the rest of the lifecycle.
        inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HelpTileBinding.inflate(inflater)

        binding.infoText.setText(getString(R.string.info_box_help_dsc))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    private fun onHelpClick() {
        val phoneUri = helpUri!!
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("tel:$phoneUri"))
        // The activity is started only when some app can handle the tel: view intent, which avoids
        // ActivityNotFoundException.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }
}
