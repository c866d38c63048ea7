/*
 * True when any card is editable, so an empty list gives false; it drives hasSelection.
 */
package de.zalnolor.incontrol.application.meterreadingcounters

import ui.cards.MellaFenCardViewModel as MellaFenCard

object AnyCounterSelected : (List<MellaFenCard>) -> Boolean {

    override operator fun invoke(viewModels: List<MellaFenCard>): Boolean =
            viewModels.any { it.editable }

}
