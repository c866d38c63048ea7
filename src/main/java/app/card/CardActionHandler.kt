package app.card

/**
 * Receives the tap on a menu card.
 */
interface CardActionHandler {
    fun onItemClicked(item: CardItem)
}
