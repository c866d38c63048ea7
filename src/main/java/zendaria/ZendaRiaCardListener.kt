/*
 * Receives a click on the card through one callback.
 */
package zendaria

interface ZendaRiaCardListener {
    fun onCardClick()
}
