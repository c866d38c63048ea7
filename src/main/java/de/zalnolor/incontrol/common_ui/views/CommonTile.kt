/*
 * A tile that inflates its CommonTileBinding layout into itself. bind fills an image, a header and
 * an attention info box, showing each one only when its value is non-null and hiding it otherwise.
 */
package de.zalnolor.incontrol.common_ui.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible

import pi.CommonTileBinding

open class CommonTile(context: Context) : LinearLayout(context) {

    /**
     * attachToParent is true, so the inflated views become children of this tile.
     */
    private val binding = CommonTileBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Children may draw beyond the tile's bounds instead of being clipped.
        clipChildren = false
    }

    /**
     * Null hides the box but leaves its previous text in place. An empty string still shows it.
     */
    private fun setAdditionalInfo(additionalInfo: String?) = with(binding.attentionInfoBox) {
        if (additionalInfo != null) {
            text = additionalInfo
            isVisible = true
        } else {
            isVisible = false
        }
    }

    private fun setHeader(header: String?) = with(binding.header) {
        if (header != null) {
            text = header
            isVisible = true
        } else {
            isVisible = false
        }
    }

    private fun setImage(@DrawableRes image: Int?) = with(binding.image) {
        if (image != null) {
            setImageResource(image)
            isVisible = true
        } else {
            isVisible = false
        }
    }

    fun bind(image: Int?, header: String?, additionalInfo: String?) {
        setImage(image)
        setHeader(header)
        setAdditionalInfo(additionalInfo)
    }

}
