/*
 * Tile that inflates an icon, header and info-box layout into itself and fills it through bind.
 * Each of the three parts is set independently. A non-null argument fills and shows its view. A
 * null argument only hides the view and leaves its previous content in place.
 */
package de.zalnolor.incontrol.commonui.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import app.databinding.AttentionInfoBinding

open class CommonTile(context: Context) : LinearLayout(context) {
    /**
     * Assigned in init, so it is always set before any bind call.
     */
    lateinit var binding: AttentionInfoBinding

    init {
        binding = AttentionInfoBinding.inflate(LayoutInflater.from(context), this, true)
        // Lets children draw outside the tile's bounds.
        clipChildren = false
    }

    private fun setImage(@DrawableRes imageRes: Int?) =
        binding.icon.apply {
            if (imageRes != null) {
                setImageResource(imageRes)
                isVisible = true
            } else {
                isVisible = false
            }
        }

    private fun setHeader(header: String?) =
        binding.messageText.apply {
            if (header != null) {
                text = header
                isVisible = true
            } else {
                isVisible = false
            }
        }

    private fun setAdditionalInfo(additionalInfo: String?) =
        binding.infoBox.apply {
            if (additionalInfo != null) {
                setText(additionalInfo)
                isVisible = true
            } else {
                isVisible = false
            }
        }

    fun bind(@DrawableRes imageRes: Int?, header: String?, additionalInfo: String?) {
        setImage(imageRes)
        setHeader(header)
        setAdditionalInfo(additionalInfo)
    }
}
