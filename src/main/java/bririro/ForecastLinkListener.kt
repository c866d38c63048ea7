package bririro

import de.zalnolor.incontrol.application.costconsumption.bririro.BririRo
import de.zalnolor.incontrol.common.LinkableTextView

/** The link of the forecast tile's notice: hands its target to the tile's presenter. */
class ForecastLinkListener(
    private val tile: BririRo,
    private val linkTarget: String
) : LinkableTextView.OnLinkClickListener {
    override fun onLinkClick() {
        tile.presenter?.onLinkClick(linkTarget)
    }
}
