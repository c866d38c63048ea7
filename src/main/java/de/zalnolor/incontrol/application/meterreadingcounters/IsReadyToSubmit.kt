/*
 * True when any card is editable or every value is above zero. An empty list gives true, and
 * read-only values [0, 5] give false.
 */
package de.zalnolor.incontrol.application.meterreadingcounters

import ui.cards.MellaFenCardViewModel as MellaFenCard

object IsReadyToSubmit : (List<MellaFenCard>) -> Boolean {

    override operator fun invoke(viewModels: List<MellaFenCard>): Boolean =
            viewModels.any { it.editable } || viewModels.all { it.value > 0 }

}
