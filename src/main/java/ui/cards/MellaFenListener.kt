/*
 * Callbacks a counter card reports to: a changed value together with its card, and a tap on the
 * card's info.
 */
package ui.cards

interface MellaFenListener {
    fun onValueChanged(item: MellaFenCardViewModel, value: Int)

    fun onInfoClicked(item: MellaFenCardViewModel)
}
