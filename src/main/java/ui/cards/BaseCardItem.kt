/*
 * Common card base that gives every card a release that does nothing.
 */
package ui.cards

import app.contractitem.ContractItem

abstract class BaseCardItem : ContractItem {
    override fun release() = Unit
}
