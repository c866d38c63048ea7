package ui.cards

/**
 * Receives the taps on personal menu cards.
 */
interface CardActionHandler {
    fun onItemClicked(item: CardItem)
}
